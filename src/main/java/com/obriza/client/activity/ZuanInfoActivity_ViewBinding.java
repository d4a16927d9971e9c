/*
 * Binds ZuanInfoActivity's list and empty-state views and forwards clicks on the shop row, the
 * done button and the filter label to onViewClicked, which branches on the view id. Each clicked
 * view is held in a field so unbind can remove its listener. After unbind the activity's list
 * fields are null and the binding can't be reused; a second unbind throws IllegalStateException.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class ZuanInfoActivity_ViewBinding implements Unbinder {
    private ZuanInfoActivity target;
    private View view7f0807e1;
    private View view7f080cc1;
    private View view7f080bd1;

    @UiThread
    public ZuanInfoActivity_ViewBinding(ZuanInfoActivity target) {
        // Uses the window's decor view as root, so the activity layout must be set first; a
        // missing required view makes construction throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZuanInfoActivity_ViewBinding(final ZuanInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_zuan_goto, "method 'onViewClicked'");
        view7f0807e1 = view;
        // DebouncingOnClickListener ignores quick repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zuan_done, "method 'onViewClicked'");
        view7f080cc1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quan_goto, "method 'onViewClicked'");
        view7f080bd1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZuanInfoActivity target = this.target;
        // Guards against a second unbind; target is nulled right after so this check catches it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvListView = null;
        target.mLlListNone = null;

        view7f0807e1.setOnClickListener(null);
        view7f0807e1 = null;
        view7f080cc1.setOnClickListener(null);
        view7f080cc1 = null;
        view7f080bd1.setOnClickListener(null);
        view7f080bd1 = null;
    }
}
