/*
 * Assigns the list view and the empty-state layout from the inflated view to the fragment's bound
 * fields, failing at once if either id is missing or has the wrong type. unbind nulls both fields
 * and throws if the bindings were already cleared.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class FansInfoFragment_ViewBinding implements Unbinder {
    private FansInfoFragment target;

    public FansInfoFragment_ViewBinding(FansInfoFragment target, View source) {
        this.target = target;

        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FansInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind hits the exception above.
        this.target = null;

        target.mLvListView = null;
        target.mLlListNone = null;
    }
}
