/*
 * Binds DinsLokeActivity's six view fields by id and attaches a click listener to the copy button
 * that calls the activity's onViewClicked. unbind later clears those fields and removes the
 * listener. All binding happens in the constructor, and unbind may run only once after it.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class DinsLokeActivity_ViewBinding implements Unbinder {
    private DinsLokeActivity target;

    private View tvDinsCopyView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public DinsLokeActivity_ViewBinding(DinsLokeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DinsLokeActivity_ViewBinding(final DinsLokeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the stated type, and the
        // message names the field.
        target.mLvListHead = Utils.findRequiredViewAsType(source, R.id.lv_list_head, "field 'mLvListHead'", RecyclerView.class);
        target.mTvDinsName = Utils.findRequiredViewAsType(source, R.id.tv_dins_name, "field 'mTvDinsName'", TextView.class);
        target.mTvDinsCode = Utils.findRequiredViewAsType(source, R.id.tv_dins_code, "field 'mTvDinsCode'", TextView.class);
        target.mTvDinsShou = Utils.findRequiredViewAsType(source, R.id.tv_dins_shou, "field 'mTvDinsShou'", TextView.class);
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);

        View view;
        // The copy button is kept in a field only so unbind can detach its listener. Clicks are
        // debounced before they reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_dins_copy, "method 'onViewClicked'");
        tvDinsCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DinsLokeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes any second unbind fail at the check above.
        this.target = null;

        target.mLvListHead = null;
        target.mTvDinsName = null;
        target.mTvDinsCode = null;
        target.mTvDinsShou = null;
        target.mLvListView = null;
        target.mLlListNone = null;

        // Detaching the listener drops the anonymous class's reference to the activity, so the
        // button no longer keeps it reachable.
        tvDinsCopyView.setOnClickListener(null);
        tvDinsCopyView = null;
    }
}
