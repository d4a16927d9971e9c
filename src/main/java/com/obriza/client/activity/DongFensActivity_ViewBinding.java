/*
 * Binds the refresh list and the empty placeholder that DongFensActivity uses, and clears both
 * again on unbind.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class DongFensActivity_ViewBinding implements Unbinder {
    private DongFensActivity target;

    /**
     * Looks the views up from the window's decor view, so the activity's content must already be
     * set.
     */
    public DongFensActivity_ViewBinding(DongFensActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DongFensActivity_ViewBinding(DongFensActivity target, View source) {
        this.target = target;

        // Each lookup fails if the view is missing from the layout or has another type.
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DongFensActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvListView = null;
        target.mLlListNone = null;
    }
}
