/*
 * Binds a ShopInfoActivity's banner and text views from a layout hierarchy into its fields, each
 * lookup required and type-checked, and attaches debounced click listeners to two text views that
 * forward to onViewClicked. unbind may be called once; it nulls every bound field and detaches
 * both listeners, and a repeat call throws.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.BannerView;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ShopInfoActivity target;

  /**
   * Retained only so unbind can take the listeners off these two views.
   */
  private View mNoneView;
  private View mDoneView;

  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mBvShopHead = Utils.findRequiredViewAsType(source, R.id.bv_shop_head, "field 'mBvShopHead'", BannerView.class);
    target.mTvShopMain = Utils.findRequiredViewAsType(source, R.id.tv_shop_main, "field 'mTvShopMain'", TextView.class);
    target.mTvShopSubs = Utils.findRequiredViewAsType(source, R.id.tv_shop_subs, "field 'mTvShopSubs'", TextView.class);
    target.mTvShopMilk = Utils.findRequiredViewAsType(source, R.id.tv_shop_milk, "field 'mTvShopMilk'", TextView.class);
    target.mTvShopNews = Utils.findRequiredViewAsType(source, R.id.tv_shop_news, "field 'mTvShopNews'", TextView.class);
    target.mTvShopHots = Utils.findRequiredViewAsType(source, R.id.tv_shop_hots, "field 'mTvShopHots'", TextView.class);
    target.mTvShopSell = Utils.findRequiredViewAsType(source, R.id.tv_shop_sell, "field 'mTvShopSell'", TextView.class);
    target.mTvShopNums = Utils.findRequiredViewAsType(source, R.id.tv_shop_nums, "field 'mTvShopNums'", TextView.class);
    target.mTvShopMsge = Utils.findRequiredViewAsType(source, R.id.tv_shop_msge, "field 'mTvShopMsge'", TextView.class);
    target.mTvShopText = Utils.findRequiredViewAsType(source, R.id.tv_shop_text, "field 'mTvShopText'", TextView.class);
    // Fetched untyped because the view is both cast into mTvShopNone and given a click listener;
    // the description string feeds the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_shop_none, "field 'mTvShopNone' and method 'onViewClicked'");
    target.mTvShopNone = Utils.castView(view, R.id.tv_shop_none, "field 'mTvShopNone'", TextView.class);
    mNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners forward the clicked view to one onViewClicked, so the handler receives
        // which of the two was tapped.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_done, "field 'mTvShopDone' and method 'onViewClicked'");
    target.mTvShopDone = Utils.castView(view, R.id.tv_shop_done, "field 'mTvShopDone'", TextView.class);
    mDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopInfoActivity target = this.target;
    // Because the field is cleared before the targets are nulled, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBvShopHead = null;
    target.mTvShopMain = null;
    target.mTvShopSubs = null;
    target.mTvShopMilk = null;
    target.mTvShopNews = null;
    target.mTvShopHots = null;
    target.mTvShopSell = null;
    target.mTvShopNums = null;
    target.mTvShopMsge = null;
    target.mTvShopText = null;
    target.mTvShopNone = null;
    target.mTvShopDone = null;

    // Detaching the listeners drops the references these views hold to the anonymous listeners
    // that capture the activity.
    mNoneView.setOnClickListener(null);
    mNoneView = null;
    mDoneView.setOnClickListener(null);
    mDoneView = null;
  }
}
