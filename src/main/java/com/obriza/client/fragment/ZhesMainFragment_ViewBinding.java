/*
 * Connects ZhesMainFragment to its inflated layout. The constructor looks up the list and
 * empty-state views and assigns them to the fragment's fields. It also attaches debounced click
 * listeners to the two buttons, and both forward to onViewClicked. The clicked views are kept so
 * unbind can detach their listeners; after unbind, the fragment's bound fields are null.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class ZhesMainFragment_ViewBinding implements Unbinder {
    private ZhesMainFragment target;

    private View view2131231419;
    private View view2131233745;

    public ZhesMainFragment_ViewBinding(final ZhesMainFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has a different type, and the
        // quoted field name goes into that error.
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_quan_done, "method 'onViewClicked'");
        view2131231419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quan_goto, "method 'onViewClicked'");
        view2131233745 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ZhesMainFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvListView = null;
        target.mLlListNone = null;

        view2131231419.setOnClickListener(null);
        view2131231419 = null;
        view2131233745.setOnClickListener(null);
        view2131233745 = null;
    }
}
