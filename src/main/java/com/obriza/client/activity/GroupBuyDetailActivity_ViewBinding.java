/*
 * Looks up GroupBuyDetailActivity's address, banner, goods, count and list views in a root view
 * and stores them in its fields, with typed lookups that fail if a view is missing or of the wrong
 * class. The address "goto" view and the buy view are also stored in fields of their own so they
 * can be unbound, and their clicks both call onClicked with the clicked view. unbind nulls every
 * field and removes both listeners, and may be called only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.youth.banner.Banner;

public class GroupBuyDetailActivity_ViewBinding implements Unbinder {
  private GroupBuyDetailActivity target;

  /**
   * Held only so unbind can remove the address "goto" click listener.
   */
  private View view2131231342;

  /**
   * Held only so unbind can remove the buy click listener.
   */
  private View view2131231021;

  /**
   * Uses the window's decor view as root, so the activity's content view must be set before this
   * runs.
   */
  public GroupBuyDetailActivity_ViewBinding(GroupBuyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyDetailActivity_ViewBinding(final GroupBuyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvAddrArea = Utils.findRequiredViewAsType(source, R.id.tv_addr_area, "field 'mTvAddrArea'", TextView.class);
    target.mTvAddrAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr_addr, "field 'mTvAddrAddr'", TextView.class);
    target.mTvAddrName = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'mTvAddrName'", TextView.class);
    target.mTvAddrMobi = Utils.findRequiredViewAsType(source, R.id.tv_addr_mobi, "field 'mTvAddrMobi'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks the found view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_addr_goto, "field 'mTvAddrGoto' and method 'onClicked'");
    target.mTvAddrGoto = Utils.castView(view, R.id.tv_addr_goto, "field 'mTvAddrGoto'", TextView.class);
    view2131231342 = view;
    // onClicked receives the clicked view, so it can tell the goto and buy clicks apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The banner view comes from the com.youth.banner library, so the layout must declare that
    // class at this id.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mIvGoodLogo = Utils.findRequiredViewAsType(source, R.id.iv_good_logo, "field 'mIvGoodLogo'", ImageView.class);
    target.mTvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'mTvGoodName'", TextView.class);
    target.mCoinTip = Utils.findRequiredViewAsType(source, R.id.coin_tip, "field 'mCoinTip'", TextView.class);
    target.mTvGoodCoin = Utils.findRequiredViewAsType(source, R.id.tv_good_coin, "field 'mTvGoodCoin'", TextView.class);
    target.mDikou = Utils.findRequiredViewAsType(source, R.id.dikou, "field 'mDikou'", TextView.class);
    target.mCommon = Utils.findRequiredViewAsType(source, R.id.common, "field 'mCommon'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mLlGoodText = Utils.findRequiredViewAsType(source, R.id.ll_good_text, "field 'mLlGoodText'", LinearLayout.class);
    target.mTvGoodText = Utils.findRequiredViewAsType(source, R.id.tv_good_text, "field 'mTvGoodText'", TextView.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    // Same pattern as the goto view: one lookup, a typed cast for the field, and a debounced click
    // into onClicked.
    view = Utils.findRequiredView(source, R.id.buy, "field 'mBuy' and method 'onClicked'");
    target.mBuy = Utils.castView(view, R.id.buy, "field 'mBuy'", TextView.class);
    view2131231021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyDetailActivity target = this.target;
    // Guards against a second unbind; target is nulled first so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddrArea = null;
    target.mTvAddrAddr = null;
    target.mTvAddrName = null;
    target.mTvAddrMobi = null;
    target.mTvAddrGoto = null;
    target.mBanner = null;
    target.mIvGoodLogo = null;
    target.mTvGoodName = null;
    target.mCoinTip = null;
    target.mTvGoodCoin = null;
    target.mDikou = null;
    target.mCommon = null;
    target.mCount = null;
    target.mLlGoodText = null;
    target.mTvGoodText = null;
    target.mRecycle = null;
    target.mBuy = null;

    // Both listeners are removed so the views no longer hold the activity through their click
    // callbacks.
    view2131231342.setOnClickListener(null);
    view2131231342 = null;
    view2131231021.setOnClickListener(null);
    view2131231021 = null;
  }
}
