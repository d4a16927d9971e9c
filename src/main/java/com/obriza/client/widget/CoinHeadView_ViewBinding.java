/*
 * Assigns CoinHeadView's eight text view fields from the views with matching ids under a source
 * view, and nulls them all on unbind. The one-argument constructor uses the header itself as the
 * source, matching how CoinHeadView binds against its own inflated root. unbind clears target
 * before touching the fields, so a second call throws IllegalStateException instead of running
 * twice.
 */
package com.obriza.client.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class CoinHeadView_ViewBinding implements Unbinder {
  private CoinHeadView target;

  public CoinHeadView_ViewBinding(CoinHeadView target) {
    this(target, target);
  }

  public CoinHeadView_ViewBinding(CoinHeadView target, View source) {
    this.target = target;

    // Each lookup passes its field name as the description, so a missing or wrongly typed view can
    // be traced to the field that needed it.
    target.mTvCoinNews = Utils.findRequiredViewAsType(source, R.id.tv_coin_news, "field 'mTvCoinNews'", TextView.class);
    target.mTvCoinCent = Utils.findRequiredViewAsType(source, R.id.tv_coin_cent, "field 'mTvCoinCent'", TextView.class);
    target.mTvCoinOlds = Utils.findRequiredViewAsType(source, R.id.tv_coin_olds, "field 'mTvCoinOlds'", TextView.class);
    target.mTvCoinRate = Utils.findRequiredViewAsType(source, R.id.tv_coin_rate, "field 'mTvCoinRate'", TextView.class);
    target.mTvCoinFees = Utils.findRequiredViewAsType(source, R.id.tv_coin_fees, "field 'mTvCoinFees'", TextView.class);
    target.mTvCoinSums = Utils.findRequiredViewAsType(source, R.id.tv_coin_sums, "field 'mTvCoinSums'", TextView.class);
    target.mTvCoinBuys = Utils.findRequiredViewAsType(source, R.id.tv_coin_buys, "field 'mTvCoinBuys'", TextView.class);
    target.mTvCoinSell = Utils.findRequiredViewAsType(source, R.id.tv_coin_sell, "field 'mTvCoinSell'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be nulled after this.target is cleared.
    CoinHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCoinNews = null;
    target.mTvCoinCent = null;
    target.mTvCoinOlds = null;
    target.mTvCoinRate = null;
    target.mTvCoinFees = null;
    target.mTvCoinSums = null;
    target.mTvCoinBuys = null;
    target.mTvCoinSell = null;
  }
}
