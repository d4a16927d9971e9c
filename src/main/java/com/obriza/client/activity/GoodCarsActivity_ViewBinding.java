/*
 * Connects the views of a GoodCarsActivity to its fields by id and routes taps on three of them to
 * its onViewClicked method. Unlike views that only receive a click listener, these three are also
 * stored on activity fields through a cast. Each is kept here as well, so that unbind can remove
 * its listener. unbind nulls all eleven activity fields, detaches the three listeners and may run
 * only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class GoodCarsActivity_ViewBinding implements Unbinder {
    private GoodCarsActivity target;

    /**
     * References to the three clickable views, used only by unbind to remove their listeners.
     */
    private View view7f0809c9;
    private View view7f0800a2;
    private View view7f080a6d;

    /**
     * Searches under the window decor view, so the layout must already be set.
     */
    public GoodCarsActivity_ViewBinding(GoodCarsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodCarsActivity_ViewBinding(final GoodCarsActivity target, View source) {
        this.target = target;

        View view;
        target.mTvAddrArea = Utils.findRequiredViewAsType(source, R.id.tv_addr_area, "field 'mTvAddrArea'", TextView.class);
        target.mTvAddrAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr_addr, "field 'mTvAddrAddr'", TextView.class);
        target.mTvAddrName = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'mTvAddrName'", TextView.class);
        target.mTvAddrMobi = Utils.findRequiredViewAsType(source, R.id.tv_addr_mobi, "field 'mTvAddrMobi'", TextView.class);
        // One lookup serves both the field and the listener. castView throws if the view found is
        // not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_addr_goto, "field 'mTvAddrGoto' and method 'onViewClicked'");
        target.mTvAddrGoto = Utils.castView(view, R.id.tv_addr_goto, "field 'mTvAddrGoto'", TextView.class);
        view7f0809c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
        // The checkbox uses a plain click listener. A CheckBox toggles itself before its click
        // listener runs, so onViewClicked sees the new checked state.
        view = Utils.findRequiredView(source, R.id.cb_good_xuan, "field 'mCbGoodXuan' and method 'onViewClicked'");
        target.mCbGoodXuan = Utils.castView(view, R.id.cb_good_xuan, "field 'mCbGoodXuan'", CheckBox.class);
        view7f0800a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvGoodCoin = Utils.findRequiredViewAsType(source, R.id.tv_good_coin, "field 'mTvGoodCoin'", TextView.class);
        // This view shares onViewClicked with the other two, so the handler must branch on the
        // View it receives.
        view = Utils.findRequiredView(source, R.id.tv_good_done, "field 'mTvGoodDone' and method 'onViewClicked'");
        target.mTvGoodDone = Utils.castView(view, R.id.tv_good_done, "field 'mTvGoodDone'", TextView.class);
        view7f080a6d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvGoodTips = Utils.findRequiredViewAsType(source, R.id.tv_good_tips, "field 'mTvGoodTips'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes any later call fail this check.
        GoodCarsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAddrArea = null;
        target.mTvAddrAddr = null;
        target.mTvAddrName = null;
        target.mTvAddrMobi = null;
        target.mTvAddrGoto = null;
        target.mLvListView = null;
        target.mLlListNone = null;
        target.mCbGoodXuan = null;
        target.mTvGoodCoin = null;
        target.mTvGoodDone = null;
        target.mTvGoodTips = null;


        // Without this, each view would keep its listener, and through it the activity, alive
        // after unbind.
        view7f0809c9.setOnClickListener(null);
        view7f0809c9 = null;

        view7f0800a2.setOnClickListener(null);
        view7f0800a2 = null;

        view7f080a6d.setOnClickListener(null);
        view7f080a6d = null;
    }
}
