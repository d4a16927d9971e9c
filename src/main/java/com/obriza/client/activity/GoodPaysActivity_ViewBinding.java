/*
 * Looks up, in a source view, every view field GoodPaysActivity declares for its order page,
 * assigns those views to the activity, and wires three of them to the activity's onViewClicked
 * through debouncing listeners. The constructor fills the fields and the listeners in one pass.
 * unbind reverses this by clearing each field and detaching the three listeners, and it can run
 * only once, because it clears target at its start.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.widget.ClearEditText;

/**
 * Binds the address, goods list and deduction rows of the order confirmation page. tv_good_done
 * and tv_addr_goto are both fields and click targets.
 */
public class GoodPaysActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a second unbind call is detected.
     */
    private GoodPaysActivity target;

    /**
     * The click targets are kept so unbind can detach their listeners.
     */
    private View goodSohaView;
    private View goodDoneView;
    private View addrGotoView;

    /**
     * Using the window's decor view as the source makes every id resolve against the whole
     * activity layout.
     */
    public GoodPaysActivity_ViewBinding(GoodPaysActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodPaysActivity_ViewBinding(final GoodPaysActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is missing or its view is of another type, and
        // the quoted text names the field in that error. A layout change that drops one of these
        // ids therefore fails at binding time rather than later.
        target.mTvAddrAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr_addr, "field 'mTvAddrAddr'", TextView.class);
        target.mTvAddrArea = Utils.findRequiredViewAsType(source, R.id.tv_addr_area, "field 'mTvAddrArea'", TextView.class);
        // This view is found once and serves both as the mTvAddrGoto field and as a click source,
        // which is why its description names both.
        view = Utils.findRequiredView(source, R.id.tv_addr_goto, "field 'mTvAddrGoto' and method 'onViewClicked'");
        target.mTvAddrGoto = Utils.castView(view, R.id.tv_addr_goto, "field 'mTvAddrGoto'", TextView.class);
        addrGotoView = view;
        // The debouncing listener drops a click that comes before it re-enables itself on the main
        // thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvAddrMobi = Utils.findRequiredViewAsType(source, R.id.tv_addr_mobi, "field 'mTvAddrMobi'", TextView.class);
        target.mTvAddrName = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'mTvAddrName'", TextView.class);
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mTvXiaoCoin = Utils.findRequiredViewAsType(source, R.id.tv_xiao_coin, "field 'mTvXiaoCoin'", TextView.class);
        target.mTvGoodCoin = Utils.findRequiredViewAsType(source, R.id.tv_good_coin, "field 'mTvGoodCoin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_good_done, "field 'mTvGoodDone' and method 'onViewClicked'");
        target.mTvGoodDone = Utils.castView(view, R.id.tv_good_done, "field 'mTvGoodDone'", TextView.class);
        goodDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSvGoodInfo = Utils.findRequiredViewAsType(source, R.id.sv_good_info, "field 'mSvGoodInfo'", NestedScrollView.class);
        target.mCbGoodZhes = Utils.findRequiredViewAsType(source, R.id.cb_good_zhes, "field 'mCbGoodZhes'", CheckBox.class);
        target.mTvGoodZhes = Utils.findRequiredViewAsType(source, R.id.tv_good_zhes, "field 'mTvGoodZhes'", TextView.class);
        target.mCbGoodZuan = Utils.findRequiredViewAsType(source, R.id.cb_good_zuan, "field 'mCbGoodZuan'", CheckBox.class);
        target.mTvGoodZuan = Utils.findRequiredViewAsType(source, R.id.tv_good_zuan, "field 'mTvGoodZuan'", TextView.class);
        target.mCbGoodXian = Utils.findRequiredViewAsType(source, R.id.cb_good_xian, "field 'mCbGoodXian'", CheckBox.class);
        target.mEtGoodXian = Utils.findRequiredViewAsType(source, R.id.et_good_xian, "field 'mEtGoodXian'", ClearEditText.class);
        target.mTvGoodXian = Utils.findRequiredViewAsType(source, R.id.tv_good_xian, "field 'mTvGoodXian'", TextView.class);
        target.mTvGoodYue0 = Utils.findRequiredViewAsType(source, R.id.tv_good_yue0, "field 'mTvGoodYue0'", TextView.class);
        target.mTvGoodYue2 = Utils.findRequiredViewAsType(source, R.id.tv_good_yue2, "field 'mTvGoodYue2'", TextView.class);
        target.mTvGoodYue1 = Utils.findRequiredViewAsType(source, R.id.tv_good_yue1, "field 'mTvGoodYue1'", TextView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
        // tv_good_soha has no field, only a click, so it is kept only in goodSohaView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_good_soha, "method 'onViewClicked'");
        goodSohaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodPaysActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAddrAddr = null;
        target.mTvAddrArea = null;
        target.mTvAddrGoto = null;
        target.mTvAddrMobi = null;
        target.mTvAddrName = null;
        target.mLvListView = null;
        target.mTvXiaoCoin = null;
        target.mTvGoodCoin = null;
        target.mTvGoodDone = null;
        target.mSvGoodInfo = null;
        target.mCbGoodZhes = null;
        target.mTvGoodZhes = null;
        target.mCbGoodZuan = null;
        target.mTvGoodZuan = null;
        target.mCbGoodXian = null;
        target.mEtGoodXian = null;
        target.mTvGoodXian = null;
        target.mTvGoodYue0 = null;
        target.mTvGoodYue2 = null;
        target.mTvGoodYue1 = null;
        target.mLlListNone = null;

        // Each listener captures the activity, so detaching them stops the views from keeping it
        // reachable after unbind.
        goodSohaView.setOnClickListener(null);
        goodSohaView = null;
        goodDoneView.setOnClickListener(null);
        goodDoneView = null;
        addrGotoView.setOnClickListener(null);
        addrGotoView = null;
    }
}
