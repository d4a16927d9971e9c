/*
 * Connects a QianListFragment to its inflated layout for ButterKnife by assigning the list view
 * and the empty-state layout into the fragment's fields, with no click handlers bound. unbind
 * clears both fields and throws if it is called a second time.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class QianListFragment_ViewBinding implements Unbinder {
    private QianListFragment target;

    public QianListFragment_ViewBinding(QianListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has another type.
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QianListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvListView = null;
        target.mLlListNone = null;
    }
}
