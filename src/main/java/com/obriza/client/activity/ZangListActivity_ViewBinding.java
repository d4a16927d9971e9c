/*
 * Wires ZangListActivity's list and empty-state views from a root view and routes clicks on the
 * tv_zang_goto view to the activity's onViewClicked. unbind clears those references, detaches the
 * listener, and can run only once per binding.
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

public class ZangListActivity_ViewBinding implements Unbinder {
    private ZangListActivity target;
    private View view7f080cb0;

    @UiThread
    public ZangListActivity_ViewBinding(ZangListActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set; a
        // required view that can't be found makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZangListActivity_ViewBinding(final ZangListActivity target, View source) {
        this.target = target;

        View view;
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_zang_goto, "method 'onViewClicked'");
        // Kept in a field only so unbind can remove this listener later.
        view7f080cb0 = view;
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
        ZangListActivity target = this.target;
        // A second unbind fails here because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvListView = null;
        target.mLlListNone = null;

        view7f080cb0.setOnClickListener(null);
        view7f080cb0 = null;
    }
}
