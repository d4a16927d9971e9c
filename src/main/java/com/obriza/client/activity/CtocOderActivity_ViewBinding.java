/*
 * Binds the views of a CtocOderActivity into its fields and sends taps on five of them to its
 * onViewClicked method, following ButterKnife's Unbinder contract. The constructor finds each view
 * by id under a root view and assigns it to the matching activity field. For each clickable view
 * it also keeps its own reference, so that unbind can later remove the listener it attached.
 * unbind may run once: it clears the activity's fields and those listeners, and any later call
 * throws.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class CtocOderActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this object fills. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private CtocOderActivity target;

    /**
     * These five fields hold the clickable views only so that unbind can remove their listeners.
     * Each one is the same object as the matching activity field.
     */
    private View view7f0809e5;
    private View view7f080bef;
    private View view7f08028e;
    private View view7f080b1d;
    private View view7f080b16;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * layout. The content must already be set on the window, or the required lookups below fail.
     */
    public CtocOderActivity_ViewBinding(CtocOderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a missing id or a view of the wrong class throws, and the
     * quoted text names the field in that error.
     */
    public CtocOderActivity_ViewBinding(final CtocOderActivity target, View source) {
        this.target = target;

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

        View view;
        // Uses a two-step lookup and cast instead of the one-step lookup because the raw View is
        // also stored and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_buys_mobi, "field 'mTvBuysMobi' and method 'onViewClicked'");
        target.mTvBuysMobi = Utils.castView(view, R.id.tv_buys_mobi, "field 'mTvBuysMobi'", TextView.class);
        view7f0809e5 = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a fast double
        // tap reaches the activity once. The tapped view is passed along so onViewClicked can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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

        view = Utils.findRequiredView(source, R.id.iv_mark_shot, "field 'mIvMarkShot' and method 'onViewClicked'");
        target.mIvMarkShot = Utils.castView(view, R.id.iv_mark_shot, "field 'mIvMarkShot'", ImageView.class);
        view7f08028e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These two views get no listener, so no reference to them is kept for unbind.
        target.mLlMarkHand = Utils.findRequiredViewAsType(source, R.id.ll_mark_hand, "field 'mLlMarkHand'", LinearLayout.class);
        target.mTvMarkHand = Utils.findRequiredViewAsType(source, R.id.tv_mark_hand, "field 'mTvMarkHand'", TextView.class);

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

        target.mTvMarkPays = Utils.findRequiredViewAsType(source, R.id.tv_mark_pays, "field 'mTvMarkPays'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the field to a local and then clears it before doing anything else, so any later
        // call fails the check below.
        CtocOderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these fields means the activity no longer holds on to the view tree after
        // unbinding.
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
        target.mIvMarkShot = null;
        target.mLlMarkHand = null;
        target.mTvMarkHand = null;
        target.mTvMarkNone = null;
        target.mTvMarkDone = null;
        target.mTvMarkPays = null;

        // Each anonymous listener holds the activity, so it is detached from its view before the
        // stored reference is dropped.
        view7f0809e5.setOnClickListener(null);
        view7f0809e5 = null;
        view7f080bef.setOnClickListener(null);
        view7f080bef = null;
        view7f08028e.setOnClickListener(null);
        view7f08028e = null;
        view7f080b1d.setOnClickListener(null);
        view7f080b1d = null;
        view7f080b16.setOnClickListener(null);
        view7f080b16 = null;
    }
}
