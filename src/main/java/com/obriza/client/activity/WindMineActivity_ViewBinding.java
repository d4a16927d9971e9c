/*
 * Connects WindMineActivity to its layout: it looks up the two lists and the empty-state view into
 * the activity's fields and attaches debounced click listeners to three text views that all call
 * onViewClicked. Construction does the binding; unbind reverses it once and refuses a second call.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class WindMineActivity_ViewBinding implements Unbinder {
    private WindMineActivity target;

    /**
     * The clicked views are kept so unbind can remove their listeners and release the references.
     */
    private View view7f080c71;
    private View view7f080c6e;
    private View view7f080c6b;

    public WindMineActivity_ViewBinding(WindMineActivity target) {
        // With no explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WindMineActivity_ViewBinding(final WindMineActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an exception naming the field or method if the id is absent
        // or has the wrong type, rather than leaving a null field.
        target.mLvListHots = Utils.findRequiredViewAsType(source, R.id.lv_list_hots, "field 'mLvListHots'", RecyclerView.class);
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_wind_nums, "method 'onViewClicked'");
        view7f080c71 = view;
        // The debouncing listener drops rapid repeated clicks, so a double tap does not start the
        // target screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wind_guan, "method 'onViewClicked'");
        view7f080c6e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wind_done, "method 'onViewClicked'");
        view7f080c6b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WindMineActivity target = this.target;
        // A null target means unbind already ran; clearing it first makes any later call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvListHots = null;
        target.mLvListView = null;
        target.mLlListNone = null;

        // Listeners are removed before the view references are dropped so the views no longer hold
        // the activity through target.
        view7f080c71.setOnClickListener(null);
        view7f080c71 = null;
        view7f080c6e.setOnClickListener(null);
        view7f080c6e = null;
        view7f080c6b.setOnClickListener(null);
        view7f080c6b = null;
    }
}
