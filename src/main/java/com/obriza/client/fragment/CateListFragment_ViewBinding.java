/*
 * Binds CateListFragment's list view and empty-state layout by id from the inflated view, and
 * nulls them on unbind; because unbind also drops its target, a second unbind throws
 * IllegalStateException.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class CateListFragment_ViewBinding implements Unbinder {
    private CateListFragment target;

    public CateListFragment_ViewBinding(CateListFragment target, View source) {
        this.target = target;

        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CateListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvListView = null;
        target.mLlListNone = null;
    }
}
