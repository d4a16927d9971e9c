/*
 * Assigns DongCateActivity's list view and empty-state layout from its layout, throwing at once if
 * either id is missing. unbind clears both references and throws if it is called a second time.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class DongCateActivity_ViewBinding implements Unbinder {
    private DongCateActivity target;

    public DongCateActivity_ViewBinding(DongCateActivity target) {
        // With no source view given, the activity window's decor view is the root for lookups.
        this(target, target.getWindow().getDecorView());
    }

    public DongCateActivity_ViewBinding(DongCateActivity target, View source) {
        this.target = target;

        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DongCateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLvListView = null;
        target.mLlListNone = null;
    }
}
