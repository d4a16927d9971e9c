/*
 * Connects a GoodCnfoActivity to the views of its layout. The constructor looks up each required
 * view by id, stores it in the matching activity field, and sends clicks on three views to the
 * activity's onViewClicked. It keeps references to those three clickable views so that unbind can
 * detach their listeners. The constructor needs the activity's content view to be set already, and
 * unbind may be called once; a second call throws.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class GoodCnfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets this to null and uses that to detect a repeated call.
     */
    private GoodCnfoActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners. The last two have no field
     * on the activity, so these are the only references to them here.
     */
    private View tvGoodDoneView;
    private View tvGoodSohaView;
    private View tvQianDoneView;

    /**
     * Uses the window's decor view as the search root, so every id below must exist somewhere in
     * the activity's view tree once its content view is set.
     */
    public GoodCnfoActivity_ViewBinding(GoodCnfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing or the view has another type, and the quoted text
     * names the field or method in the message. A layout change that drops or retypes a view
     * therefore fails here rather than later with a null field.
     */
    public GoodCnfoActivity_ViewBinding(final GoodCnfoActivity target, View source) {
        this.target = target;

        View view;
        target.mIvGoodLogo = Utils.findRequiredViewAsType(source, R.id.iv_good_logo, "field 'mIvGoodLogo'", ImageView.class);
        target.mTvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'mTvGoodName'", TextView.class);
        target.mTvGoodCoin = Utils.findRequiredViewAsType(source, R.id.tv_good_coin, "field 'mTvGoodCoin'", TextView.class);
        target.mTvGoodYuan = Utils.findRequiredViewAsType(source, R.id.tv_good_yuan, "field 'mTvGoodYuan'", TextView.class);
        target.mEtGoodNums = Utils.findRequiredViewAsType(source, R.id.et_good_nums, "field 'mEtGoodNums'", ClearEditText.class);
        target.mEtGoodName = Utils.findRequiredViewAsType(source, R.id.et_good_name, "field 'mEtGoodName'", ClearEditText.class);
        target.mEtGoodCard = Utils.findRequiredViewAsType(source, R.id.et_good_card, "field 'mEtGoodCard'", ClearEditText.class);
        target.mTvGoodName1 = Utils.findRequiredViewAsType(source, R.id.tv_good_name1, "field 'mTvGoodName1'", TextView.class);
        target.mTvGoodCoin1 = Utils.findRequiredViewAsType(source, R.id.tv_good_coin1, "field 'mTvGoodCoin1'", TextView.class);
        target.mTvGoodYuan1 = Utils.findRequiredViewAsType(source, R.id.tv_good_yuan1, "field 'mTvGoodYuan1'", TextView.class);
        target.mTvGoodYous1 = Utils.findRequiredViewAsType(source, R.id.tv_good_yous1, "field 'mTvGoodYous1'", TextView.class);
        target.mTvGoodText = Utils.findRequiredViewAsType(source, R.id.tv_good_text, "field 'mTvGoodText'", TextView.class);
        // tv_good_done is both stored in mTvGoodDone and made clickable, so it is found once and
        // then cast instead of being looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_good_done, "field 'mTvGoodDone' and method 'onViewClicked'");
        target.mTvGoodDone = Utils.castView(view, R.id.tv_good_done, "field 'mTvGoodDone'", TextView.class);
        tvGoodDoneView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a double tap in one frame reaches onViewClicked once. The activity tells the
        // three buttons apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvQianCoin = Utils.findRequiredViewAsType(source, R.id.tv_qian_coin, "field 'mTvQianCoin'", TextView.class);
        target.mCbGoodZhes = Utils.findRequiredViewAsType(source, R.id.cb_good_zhes, "field 'mCbGoodZhes'", CheckBox.class);
        target.mTvGoodYue0 = Utils.findRequiredViewAsType(source, R.id.tv_good_yue0, "field 'mTvGoodYue0'", TextView.class);
        target.mTvGoodZhes = Utils.findRequiredViewAsType(source, R.id.tv_good_zhes, "field 'mTvGoodZhes'", TextView.class);
        target.mCbGoodZuan = Utils.findRequiredViewAsType(source, R.id.cb_good_zuan, "field 'mCbGoodZuan'", CheckBox.class);
        target.mTvGoodYue1 = Utils.findRequiredViewAsType(source, R.id.tv_good_yue1, "field 'mTvGoodYue1'", TextView.class);
        target.mTvGoodZuan = Utils.findRequiredViewAsType(source, R.id.tv_good_zuan, "field 'mTvGoodZuan'", TextView.class);
        target.mCbGoodXian = Utils.findRequiredViewAsType(source, R.id.cb_good_xian, "field 'mCbGoodXian'", CheckBox.class);
        target.mTvGoodYue2 = Utils.findRequiredViewAsType(source, R.id.tv_good_yue2, "field 'mTvGoodYue2'", TextView.class);
        target.mTvGoodXian = Utils.findRequiredViewAsType(source, R.id.tv_good_xian, "field 'mTvGoodXian'", TextView.class);
        target.mEtGoodXian = Utils.findRequiredViewAsType(source, R.id.et_good_xian, "field 'mEtGoodXian'", ClearEditText.class);
        target.mTvXiaoCoin = Utils.findRequiredViewAsType(source, R.id.tv_xiao_coin, "field 'mTvXiaoCoin'", TextView.class);
        // This view only gets a click handler; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.tv_good_soha, "method 'onViewClicked'");
        tvGoodSohaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qian_done, "method 'onViewClicked'");
        tvQianDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies and clears target before the nulling starts, so a second unbind sees null and
        // throws instead of running again.
        GoodCnfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvGoodLogo = null;
        target.mTvGoodName = null;
        target.mTvGoodCoin = null;
        target.mTvGoodYuan = null;
        target.mEtGoodNums = null;
        target.mEtGoodName = null;
        target.mEtGoodCard = null;
        target.mTvGoodName1 = null;
        target.mTvGoodCoin1 = null;
        target.mTvGoodYuan1 = null;
        target.mTvGoodYous1 = null;
        target.mTvGoodText = null;
        target.mTvGoodDone = null;
        target.mTvQianCoin = null;
        target.mCbGoodZhes = null;
        target.mTvGoodYue0 = null;
        target.mTvGoodZhes = null;
        target.mCbGoodZuan = null;
        target.mTvGoodYue1 = null;
        target.mTvGoodZuan = null;
        target.mCbGoodXian = null;
        target.mTvGoodYue2 = null;
        target.mTvGoodXian = null;
        target.mEtGoodXian = null;
        target.mTvXiaoCoin = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so these
        // views no longer keep it reachable through them.
        tvGoodDoneView.setOnClickListener(null);
        tvGoodDoneView = null;
        tvGoodSohaView.setOnClickListener(null);
        tvGoodSohaView = null;
        tvQianDoneView.setOnClickListener(null);
        tvQianDoneView = null;
    }
}
