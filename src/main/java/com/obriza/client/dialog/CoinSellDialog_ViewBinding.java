/*
 * Connects CoinSellDialog's view fields and click handler to its layout. The constructor looks up
 * each required view by id and stores it in the dialog's package-visible fields. It gives
 * tv_mark_sell, root_view and iv_home_back a debouncing listener that forwards to onViewClicked.
 * unbind undoes all of this and may run only once per binding.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class CoinSellDialog_ViewBinding implements Unbinder {
  private CoinSellDialog target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View sellView;
  private View rootView;
  private View backView;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog's layout must already be
   * in place for the required lookups to find their ids.
   */
  public CoinSellDialog_ViewBinding(CoinSellDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoinSellDialog_ViewBinding(final CoinSellDialog target, View source) {
    this.target = target;

    // Each findRequired lookup throws if the id is absent or the view has another type, naming the
    // quoted field or method in the message.
    target.mTvMarkMain = Utils.findRequiredViewAsType(source, R.id.tv_mark_main, "field 'mTvMarkMain'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_mark_sell, "field 'mTvMarkSell' and method 'onViewClicked'");
    target.mTvMarkSell = Utils.castView(view, R.id.tv_mark_sell, "field 'mTvMarkSell'", TextView.class);
    sellView = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap on the submit
    // label reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvMarkCoin = Utils.findRequiredViewAsType(source, R.id.tv_mark_coin, "field 'mTvMarkCoin'", TextView.class);
    target.mTvMarkNums = Utils.findRequiredViewAsType(source, R.id.tv_mark_nums, "field 'mTvMarkNums'", TextView.class);
    target.mEtMarkMins = Utils.findRequiredViewAsType(source, R.id.et_mark_mins, "field 'mEtMarkMins'", ClearEditText.class);
    target.mEtMarkCoin = Utils.findRequiredViewAsType(source, R.id.et_mark_coin, "field 'mEtMarkCoin'", ClearEditText.class);
    target.mEtMarkNums = Utils.findRequiredViewAsType(source, R.id.et_mark_nums, "field 'mEtMarkNums'", ClearEditText.class);
    target.mEtMarkPass = Utils.findRequiredViewAsType(source, R.id.et_mark_pass, "field 'mEtMarkPass'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CoinSellDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMarkMain = null;
    target.mTvMarkSell = null;
    target.mTvMarkCoin = null;
    target.mTvMarkNums = null;
    target.mEtMarkMins = null;
    target.mEtMarkCoin = null;
    target.mEtMarkNums = null;
    target.mEtMarkPass = null;

    // Listeners are removed so these views no longer hold a reference back to the dialog.
    sellView.setOnClickListener(null);
    sellView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
