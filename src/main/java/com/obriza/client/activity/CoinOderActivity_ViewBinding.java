/*
 * Connects CoinOderActivity to its layout. It finds sixteen text views by id and stores them in
 * the activity's fields. Four of them, the two mobile numbers and the none and done labels, also
 * get debouncing click listeners that forward to onViewClicked. Each clickable view is kept in its
 * own field so unbind can later detach its listener. unbind clears the activity's fields and
 * listeners, and throws if called a second time.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class CoinOderActivity_ViewBinding implements Unbinder {
    private CoinOderActivity target;

    /**
     * view7f0809e5 holds the buyer mobile view, view7f080bef the seller mobile view, view7f080b1d
     * the none label and view7f080b16 the done label; each is kept so unbind can remove its
     * listener.
     */
    private View view7f0809e5;
    private View view7f080bef;
    private View view7f080b1d;
    private View view7f080b16;

    public CoinOderActivity_ViewBinding(CoinOderActivity target) {
        // Without a given root, the lookup starts from the activity window's decor view, so the
        // activity's content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CoinOderActivity_ViewBinding(final CoinOderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
        // TextView, so a layout mismatch fails at bind time instead of on first use.
        target.mTvMarkMain = Utils.findRequiredViewAsType(source, R.id.tv_mark_main, "field 'mTvMarkMain'", TextView.class);
        target.mTvMarkSubs = Utils.findRequiredViewAsType(source, R.id.tv_mark_subs, "field 'mTvMarkSubs'", TextView.class);
        target.mTvMarkCode = Utils.findRequiredViewAsType(source, R.id.tv_mark_code, "field 'mTvMarkCode'", TextView.class);
        target.mTvMarkGood = Utils.findRequiredViewAsType(source, R.id.tv_mark_good, "field 'mTvMarkGood'", TextView.class);
        target.mTvMarkTips = Utils.findRequiredViewAsType(source, R.id.tv_mark_tips, "field 'mTvMarkTips'", TextView.class);
        target.mTvMarkType = Utils.findRequiredViewAsType(source, R.id.tv_mark_type, "field 'mTvMarkType'", TextView.class);
        target.mTvMarkCoin = Utils.findRequiredViewAsType(source, R.id.tv_mark_coin, "field 'mTvMarkCoin'", TextView.class);
        target.mTvMarkNums = Utils.findRequiredViewAsType(source, R.id.tv_mark_nums, "field 'mTvMarkNums'", TextView.class);
        target.mTvMarkTota = Utils.findRequiredViewAsType(source, R.id.tv_mark_tota, "field 'mTvMarkTota'", TextView.class);
        target.mTvBuysName = Utils.findRequiredViewAsType(source, R.id.tv_buys_name, "field 'mTvBuysName'", TextView.class);
        // Views that need both a field and a listener are found once with findRequiredView.
        // castView then checks the type for the field, while the untyped reference receives the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_buys_mobi, "field 'mTvBuysMobi' and method 'onViewClicked'");
        target.mTvBuysMobi = Utils.castView(view, R.id.tv_buys_mobi, "field 'mTvBuysMobi'", TextView.class);
        view7f0809e5 = view;
        // A DebouncingOnClickListener ignores a click that follows another too quickly, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so onViewClicked tells the four sources
                // apart by id.
                target.onViewClicked(p0);
            }
        });
        target.mTvSellName = Utils.findRequiredViewAsType(source, R.id.tv_sell_name, "field 'mTvSellName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sell_mobi, "field 'mTvSellMobi' and method 'onViewClicked'");
        target.mTvSellMobi = Utils.castView(view, R.id.tv_sell_mobi, "field 'mTvSellMobi'", TextView.class);
        view7f080bef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvMarkTime = Utils.findRequiredViewAsType(source, R.id.tv_mark_time, "field 'mTvMarkTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mark_none, "field 'mTvMarkNone' and method 'onViewClicked'");
        target.mTvMarkNone = Utils.castView(view, R.id.tv_mark_none, "field 'mTvMarkNone'", TextView.class);
        view7f080b1d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mark_done, "field 'mTvMarkDone' and method 'onViewClicked'");
        target.mTvMarkDone = Utils.castView(view, R.id.tv_mark_done, "field 'mTvMarkDone'", TextView.class);
        view7f080b16 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CoinOderActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be undone only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.mTvMarkMain = null;
        target.mTvMarkSubs = null;
        target.mTvMarkCode = null;
        target.mTvMarkGood = null;
        target.mTvMarkTips = null;
        target.mTvMarkType = null;
        target.mTvMarkCoin = null;
        target.mTvMarkNums = null;
        target.mTvMarkTota = null;
        target.mTvBuysName = null;
        target.mTvBuysMobi = null;
        target.mTvSellName = null;
        target.mTvSellMobi = null;
        target.mTvMarkTime = null;
        target.mTvMarkNone = null;
        target.mTvMarkDone = null;

        // Clearing each listener removes the views' references back to the activity held by the
        // anonymous listeners.
        view7f0809e5.setOnClickListener(null);
        view7f0809e5 = null;
        view7f080bef.setOnClickListener(null);
        view7f080bef = null;
        view7f080b1d.setOnClickListener(null);
        view7f080b1d = null;
        view7f080b16.setOnClickListener(null);
        view7f080b16 = null;
    }
}
