/*
 * Looks up the four view fields of CateFragment by id and routes clicks on the et_cate_shou view
 * to its onViewClicked method. It uses a DebouncingOnClickListener, which suppresses rapid repeat
 * clicks. unbind nulls the view fields, detaches that listener and forgets the target, so calling
 * unbind twice throws IllegalStateException.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class CateFragment_ViewBinding implements Unbinder {
    private CateFragment target;
    private View viewEtCateShou;

    public CateFragment_ViewBinding(final CateFragment target, View source) {
        this.target = target;

        target.mLlCateHead = Utils.findRequiredViewAsType(source, R.id.ll_cate_head, "field 'mLlCateHead'", LinearLayout.class);
        target.mLvListTabs = Utils.findRequiredViewAsType(source, R.id.lv_list_tabs, "field 'mLvListTabs'", RecyclerView.class);
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
        // The view is found as a plain View because only its click events are needed, not a typed
        // field.
        View view = Utils.findRequiredView(source, R.id.et_cate_shou, "method 'onViewClicked'");
        // The clicked view is kept so that unbind can remove its listener later.
        viewEtCateShou = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so that onViewClicked can switch on its id.
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlCateHead = null;
        target.mLvListTabs = null;
        target.mLvListView = null;
        target.mLlListNone = null;

        // Removing the listener stops the view from calling back into a fragment whose bindings
        // are already cleared.
        viewEtCateShou.setOnClickListener(null);
        viewEtCateShou = null;
    }
}
