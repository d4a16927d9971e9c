/*
 * Connects CoinBuysDialog to its layout. The constructor finds each required view under the source
 * view and stores it in the dialog's fields. It gives the action button, root view and back icon
 * debounced click listeners that all forward to onViewClicked. unbind reverses this by clearing
 * the fields and detaching the listeners, and may run only once.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class CoinBuysDialog_ViewBinding implements Unbinder {
  private CoinBuysDialog target;

  private View viewTvMarkBuys;

  private View viewRootView;

  private View viewIvHomeBack;

  public CoinBuysDialog_ViewBinding(CoinBuysDialog target) {
    // Searches from the window's decor view, so the dialog content must be set before these
    // required lookups run.
    this(target, target.getWindow().getDecorView());
  }

  public CoinBuysDialog_ViewBinding(final CoinBuysDialog target, View source) {
    this.target = target;

    View view;
    target.mTvMarkMain = Utils.findRequiredViewAsType(source, R.id.tv_mark_main, "field 'mTvMarkMain'", TextView.class);
    // tv_mark_buys is both a field and a click target, so it is found once and then cast. The view
    // is also kept in viewTvMarkBuys so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_mark_buys, "field 'mTvMarkBuys' and method 'onViewClicked'");
    target.mTvMarkBuys = Utils.castView(view, R.id.tv_mark_buys, "field 'mTvMarkBuys'", TextView.class);
    viewTvMarkBuys = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvMarkCoin = Utils.findRequiredViewAsType(source, R.id.tv_mark_coin, "field 'mTvMarkCoin'", TextView.class);
    target.mTvMarkNums = Utils.findRequiredViewAsType(source, R.id.tv_mark_nums, "field 'mTvMarkNums'", TextView.class);
    target.mEtMarkCoin = Utils.findRequiredViewAsType(source, R.id.et_mark_coin, "field 'mEtMarkCoin'", ClearEditText.class);
    target.mEtMarkNums = Utils.findRequiredViewAsType(source, R.id.et_mark_nums, "field 'mEtMarkNums'", ClearEditText.class);
    target.mEtMarkPass = Utils.findRequiredViewAsType(source, R.id.et_mark_pass, "field 'mEtMarkPass'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
    viewRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_back, "method 'onViewClicked'");
    viewIvHomeBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CoinBuysDialog target = this.target;
    // A second call throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMarkMain = null;
    target.mTvMarkBuys = null;
    target.mTvMarkCoin = null;
    target.mTvMarkNums = null;
    target.mEtMarkCoin = null;
    target.mEtMarkNums = null;
    target.mEtMarkPass = null;

    // Listeners are removed through the stored views, not through the target's fields, which were
    // nulled above.
    viewTvMarkBuys.setOnClickListener(null);
    viewTvMarkBuys = null;
    viewRootView.setOnClickListener(null);
    viewRootView = null;
    viewIvHomeBack.setOnClickListener(null);
    viewIvHomeBack = null;
  }
}
