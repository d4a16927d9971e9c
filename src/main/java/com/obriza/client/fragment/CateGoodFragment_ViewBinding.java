/*
 * Connects CateGoodFragment to its inflated layout. The constructor fills fourteen view fields by
 * id, which must therefore not be private. It also sends clicks on four views to the fragment's
 * single onViewClicked method, which receives the clicked view as its argument. Each click view is
 * kept in its own field so that unbind can later remove the listener it was given. unbind clears
 * the fourteen fields, removes all four listeners and drops the target. A second unbind throws
 * IllegalStateException. The constructor fails at the first id that is missing from the layout,
 * and the exception message names the field or method that needed it.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class CateGoodFragment_ViewBinding implements Unbinder {
    private CateGoodFragment target;
    private View viewCbGoodZans;
    private View viewLlGoodPai0;
    private View viewLlGoodPai1;
    private View viewIvGoodNums;

    public CateGoodFragment_ViewBinding(final CateGoodFragment target, View source) {
        this.target = target;

        // Each lookup also checks the view's class, so a layout change that alters a view's type
        // fails here rather than at first use.
        target.mFlGoodNums = Utils.findRequiredViewAsType(source, R.id.fl_good_nums, "field 'mFlGoodNums'", FrameLayout.class);
        target.mTvGoodNums = Utils.findRequiredViewAsType(source, R.id.tv_good_nums, "field 'mTvGoodNums'", TextView.class);
        target.mLvListFen0 = Utils.findRequiredViewAsType(source, R.id.lv_list_fen0, "field 'mLvListFen0'", RecyclerView.class);
        target.mLvListFen1 = Utils.findRequiredViewAsType(source, R.id.lv_list_fen1, "field 'mLvListFen1'", RecyclerView.class);
        target.mLvListFen2 = Utils.findRequiredViewAsType(source, R.id.lv_list_fen2, "field 'mLvListFen2'", RecyclerView.class);
        target.mFlRootView = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'mFlRootView'", FrameLayout.class);
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
        target.mTvGoodPai0 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai0, "field 'mTvGoodPai0'", TextView.class);
        target.mIvGoodPai0 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai0, "field 'mIvGoodPai0'", ImageView.class);
        target.mTvGoodPai1 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai1, "field 'mTvGoodPai1'", TextView.class);
        target.mIvGoodPai1 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai1, "field 'mIvGoodPai1'", ImageView.class);
        target.mTvGoodSais = Utils.findRequiredViewAsType(source, R.id.tv_good_sais, "field 'mTvGoodSais'", TextView.class);
        target.mIvGoodSais = Utils.findRequiredViewAsType(source, R.id.iv_good_sais, "field 'mIvGoodSais'", ImageView.class);
        // The local variable is reused for each click target, while the matching field keeps a
        // separate reference for unbind.
        View view = Utils.findRequiredView(source, R.id.cb_good_zans, "method 'onViewClicked'");
        viewCbGoodZans = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // All four targets call the same method, so onViewClicked must tell them apart by the id
        // of the view it receives.
        view = Utils.findRequiredView(source, R.id.ll_good_pai0, "method 'onViewClicked'");
        viewLlGoodPai0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_good_pai1, "method 'onViewClicked'");
        viewLlGoodPai1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This is the last click target. The image view bound earlier to mFlGoodNums and
        // mTvGoodNums is not part of this group.
        view = Utils.findRequiredView(source, R.id.iv_good_nums, "method 'onViewClicked'");
        viewIvGoodNums = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Undoes the constructor in the same order: view fields first, then the click listeners.
     */
    @Override
    public void unbind() {
        CateGoodFragment target = this.target;
        // Guards against a double unbind, so a repeated lifecycle call shows up instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlGoodNums = null;
        target.mTvGoodNums = null;
        target.mLvListFen0 = null;
        target.mLvListFen1 = null;
        target.mLvListFen2 = null;
        target.mFlRootView = null;
        target.mLvListView = null;
        target.mLlListNone = null;
        target.mTvGoodPai0 = null;
        target.mIvGoodPai0 = null;
        target.mTvGoodPai1 = null;
        target.mIvGoodPai1 = null;
        target.mTvGoodSais = null;
        target.mIvGoodSais = null;

        // Each listener is removed before its field is nulled, so no click can reach a fragment
        // whose bindings are already cleared.
        viewCbGoodZans.setOnClickListener(null);
        viewCbGoodZans = null;
        viewLlGoodPai0.setOnClickListener(null);
        viewLlGoodPai0 = null;
        viewLlGoodPai1.setOnClickListener(null);
        viewLlGoodPai1 = null;
        viewIvGoodNums.setOnClickListener(null);
        viewIvGoodNums = null;
    }
}
