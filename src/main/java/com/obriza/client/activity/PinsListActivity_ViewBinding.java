/*
 * Binds PinsListActivity's list view and empty-state layout by id, looking them up in the window's
 * decor view unless another root is given; a missing or wrongly typed view fails at bind time.
 * unbind clears both fields and the stored target, and a second call throws IllegalStateException.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class PinsListActivity_ViewBinding implements Unbinder {
    private PinsListActivity target;

    @UiThread
    public PinsListActivity_ViewBinding(PinsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PinsListActivity_ViewBinding(PinsListActivity target, View source) {
        this.target = target;
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PinsListActivity target = this.target;
        // The cleared target doubles as the already-unbound flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLvListView = null;
        target.mLlListNone = null;
    }
}
