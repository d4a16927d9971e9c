/*
 * Connects CoinDateDialog to its layout. It stores the date picker in mDpCoinDate and wires the
 * cancel and confirm buttons to onViewClicked through debounced click listeners. Those views are
 * kept so unbind can clear the field and detach the listeners, and a second unbind is refused.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.DatePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class CoinDateDialog_ViewBinding implements Unbinder {
  private CoinDateDialog target;

  private View viewTvMainNone;

  private View viewTvMainDone;

  public CoinDateDialog_ViewBinding(CoinDateDialog target) {
    // Searches from the window's decor view, so the dialog content must be set before the required
    // lookups run.
    this(target, target.getWindow().getDecorView());
  }

  public CoinDateDialog_ViewBinding(final CoinDateDialog target, View source) {
    this.target = target;

    View view;
    target.mDpCoinDate = Utils.findRequiredViewAsType(source, R.id.dp_coin_date, "field 'mDpCoinDate'", DatePicker.class);
    view = Utils.findRequiredView(source, R.id.tv_main_none, "method 'onViewClicked'");
    viewTvMainNone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_done, "method 'onViewClicked'");
    viewTvMainDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CoinDateDialog target = this.target;
    // Throws on a second call, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDpCoinDate = null;

    viewTvMainNone.setOnClickListener(null);
    viewTvMainNone = null;
    viewTvMainDone.setOnClickListener(null);
    viewTvMainDone = null;
  }
}
