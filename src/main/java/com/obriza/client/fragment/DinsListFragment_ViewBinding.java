/*
 * Looks up the fragment's list view and empty-state layout in the inflated view and assigns them
 * to its fields, then clears those fields again on unbind.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class DinsListFragment_ViewBinding implements Unbinder {

    private DinsListFragment target;

    public DinsListFragment_ViewBinding(DinsListFragment target, View source) {
        this.target = target;

        // ButterKnife's helper throws if the id is missing from the layout or the view has a
        // different type.
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DinsListFragment target = this.target;
        // Unbinding works once; a second call finds the target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvListView = null;
        target.mLlListNone = null;
    }

}
