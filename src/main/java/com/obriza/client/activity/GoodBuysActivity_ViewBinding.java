/*
 * Binds GoodBuysActivity's list view and empty-state layout to its fields by id, and unbind sets
 * both to null. Both lookups throw if a view is missing or has another type.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class GoodBuysActivity_ViewBinding implements Unbinder {
    private GoodBuysActivity target;

    /**
     * Uses the activity's decor view as the root, so the content view must be set first.
     */
    public GoodBuysActivity_ViewBinding(GoodBuysActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodBuysActivity_ViewBinding(GoodBuysActivity target, View source) {
        this.target = target;

        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GoodBuysActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mLvListView = null;
        target.mLlListNone = null;

    }
}
