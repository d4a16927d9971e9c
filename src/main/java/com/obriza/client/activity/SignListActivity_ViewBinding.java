/*
 * Binds SignListActivity's list and empty-state views by id from the window into its fields, and
 * unbind clears them again; unbind may run only once, and this screen binds no click handlers.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class SignListActivity_ViewBinding implements Unbinder {
    private SignListActivity target;

    public SignListActivity_ViewBinding(SignListActivity activity) {
        // Uses the window's decor view, so the content view must be set before binding.
        this(activity, activity.getWindow().getDecorView());
    }

    public SignListActivity_ViewBinding(SignListActivity target, View source) {
        this.target = target;

        // Either lookup throws if its id is missing or the view has another type.
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SignListActivity target = this.target;
        // A second unbind fails here rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvListView = null;
        target.mLlListNone = null;
    }
}
