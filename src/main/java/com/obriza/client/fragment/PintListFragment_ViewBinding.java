/*
 * Connects a PintListFragment to its inflated layout for ButterKnife. The constructor looks up the
 * three required views by id, assigns them into the fragment's fields and sends clicks on
 * tv_dins_goto to onViewClicked. unbind reverses all of this and may be called only once.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.widget.ClearEditText;

public class PintListFragment_ViewBinding implements Unbinder {
    private PintListFragment target;

    /**
     * Kept so that unbind can detach the click listener from this same view.
     */
    private View viewDinsGoto;

    public PintListFragment_ViewBinding(final PintListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.mEtDinsShou = Utils.findRequiredViewAsType(source, R.id.et_dins_shou, "field 'mEtDinsShou'", ClearEditText.class);
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_dins_goto, "method 'onViewClicked'");
        viewDinsGoto = view;
        // DebouncingOnClickListener ignores repeat clicks until the current one has been handled,
        // so a rapid double tap opens the popup once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PintListFragment target = this.target;
        // A second unbind is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtDinsShou = null;
        target.mLvListView = null;
        target.mLlListNone = null;

        // Removing the listener stops the view from holding the fragment through the anonymous
        // class.
        viewDinsGoto.setOnClickListener(null);
        viewDinsGoto = null;
    }
}
