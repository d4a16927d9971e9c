/*
 * Binds the views of MarkOderActivity's layout to its fields and sends clicks on five of them to
 * its single onViewClicked handler, then undoes all of it in unbind. The constructor looks up each
 * view by id and fails with an exception naming the field when a view is missing or of the wrong
 * type. It also keeps its own references to the clickable views so their listeners can be removed
 * later. unbind may run only once after construction; a second call throws.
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

/**
 * Holds the target only between construction and unbind, and a null target marks bindings that are
 * already cleared.
 */
public class MarkOderActivity_ViewBinding implements Unbinder {
  private MarkOderActivity target;

  /**
   * These five views are kept apart from the target's typed fields because unbind clears those
   * fields first but still needs these views to detach their click listeners.
   */
  private View buysMobiView;
  private View sellMobiView;
  private View markShotView;
  private View markNoneView;
  private View markDoneView;

  /**
   * Searches from the activity window's decor view, so the activity's content view must already be
   * set or every required lookup fails.
   */
  public MarkOderActivity_ViewBinding(MarkOderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarkOderActivity_ViewBinding(final MarkOderActivity target, View source) {
    this.target = target;

    View view;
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
    // A clickable view is found untyped and then cast, so one lookup serves both the field and the
    // listener, and the description string names both for the failure message.
    view = Utils.findRequiredView(source, R.id.tv_buys_mobi, "field 'mTvBuysMobi' and method 'onViewClicked'");
    target.mTvBuysMobi = Utils.castView(view, R.id.tv_buys_mobi, "field 'mTvBuysMobi'", TextView.class);
    buysMobiView = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread's
    // next pass, so a fast double tap reaches onViewClicked once. The clicked view is passed on so
    // the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSellName = Utils.findRequiredViewAsType(source, R.id.tv_sell_name, "field 'mTvSellName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sell_mobi, "field 'mTvSellMobi' and method 'onViewClicked'");
    target.mTvSellMobi = Utils.castView(view, R.id.tv_sell_mobi, "field 'mTvSellMobi'", TextView.class);
    sellMobiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMarkTime = Utils.findRequiredViewAsType(source, R.id.tv_mark_time, "field 'mTvMarkTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mark_shot, "field 'mIvMarkShot' and method 'onViewClicked'");
    target.mIvMarkShot = Utils.castView(view, R.id.iv_mark_shot, "field 'mIvMarkShot'", ImageView.class);
    markShotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlMarkHand = Utils.findRequiredViewAsType(source, R.id.ll_mark_hand, "field 'mLlMarkHand'", LinearLayout.class);
    target.mTvMarkHand = Utils.findRequiredViewAsType(source, R.id.tv_mark_hand, "field 'mTvMarkHand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mark_none, "field 'mTvMarkNone' and method 'onViewClicked'");
    target.mTvMarkNone = Utils.castView(view, R.id.tv_mark_none, "field 'mTvMarkNone'", TextView.class);
    markNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mark_done, "field 'mTvMarkDone' and method 'onViewClicked'");
    target.mTvMarkDone = Utils.castView(view, R.id.tv_mark_done, "field 'mTvMarkDone'", TextView.class);
    markDoneView = view;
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
    MarkOderActivity target = this.target;
    // The target is copied to a local and the field is nulled first, so a repeated unbind fails
    // here before it touches any view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener classes hold.
    buysMobiView.setOnClickListener(null);
    buysMobiView = null;
    sellMobiView.setOnClickListener(null);
    sellMobiView = null;
    markShotView.setOnClickListener(null);
    markShotView = null;
    markNoneView.setOnClickListener(null);
    markNoneView = null;
    markDoneView.setOnClickListener(null);
    markDoneView = null;
  }
}
