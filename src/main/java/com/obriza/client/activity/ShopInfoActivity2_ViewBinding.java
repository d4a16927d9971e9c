/*
 * Looks up each required view in a layout hierarchy, casts it to its widget type and stores it in
 * the matching field of a ShopInfoActivity2: a banner, a run of text views, a refreshable list
 * with its empty placeholder, a root layout and a round image. Two text views also get debounced
 * click listeners that forward to the activity's onViewClicked. unbind reverses all of this and
 * may run once per instance, after the constructor.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.widget.BannerView;
import com.obriza.client.widget.RoundImageView;

public class ShopInfoActivity2_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind clears it; null means the bindings were already released.
   */
  private ShopInfoActivity2 target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View mNoneView;
  private View mDoneView;

  public ShopInfoActivity2_ViewBinding(ShopInfoActivity2 target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShopInfoActivity2_ViewBinding(final ShopInfoActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted string names the field in that error.
    target.mBvShopHead = Utils.findRequiredViewAsType(source, R.id.bv_shop_head, "field 'mBvShopHead'", BannerView.class);
    target.mTvShopMain = Utils.findRequiredViewAsType(source, R.id.tv_shop_main, "field 'mTvShopMain'", TextView.class);
    target.mTvShopSubs = Utils.findRequiredViewAsType(source, R.id.tv_shop_subs, "field 'mTvShopSubs'", TextView.class);
    target.mTvShopCoin = Utils.findRequiredViewAsType(source, R.id.tv_shop_coin, "field 'mTvShopCoin'", TextView.class);
    target.mTvShopRmbs = Utils.findRequiredViewAsType(source, R.id.tv_shop_rmbs, "field 'mTvShopRmbs'", TextView.class);
    target.mTvShopNums = Utils.findRequiredViewAsType(source, R.id.tv_shop_nums, "field 'mTvShopNums'", TextView.class);
    target.mTvShopCans = Utils.findRequiredViewAsType(source, R.id.tv_shop_cans, "field 'mTvShopCans'", TextView.class);
    target.mTvShopJoin = Utils.findRequiredViewAsType(source, R.id.tv_shop_join, "field 'mTvShopJoin'", TextView.class);
    target.mTvShopMilk = Utils.findRequiredViewAsType(source, R.id.tv_shop_milk, "field 'mTvShopMilk'", TextView.class);
    target.mTvShopSell = Utils.findRequiredViewAsType(source, R.id.tv_shop_sell, "field 'mTvShopSell'", TextView.class);
    target.mTvShopNews = Utils.findRequiredViewAsType(source, R.id.tv_shop_news, "field 'mTvShopNews'", TextView.class);
    target.mTvShopHots = Utils.findRequiredViewAsType(source, R.id.tv_shop_hots, "field 'mTvShopHots'", TextView.class);
    target.mTvShopRule = Utils.findRequiredViewAsType(source, R.id.tv_shop_rule, "field 'mTvShopRule'", TextView.class);
    target.mTvShopMsge = Utils.findRequiredViewAsType(source, R.id.tv_shop_msge, "field 'mTvShopMsge'", TextView.class);
    target.mTvShopText = Utils.findRequiredViewAsType(source, R.id.tv_shop_text, "field 'mTvShopText'", TextView.class);
    // Looked up untyped first because this view is both cast into a field and given a listener;
    // the description names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.tv_shop_none, "field 'mTvShopNone' and method 'onViewClicked'");
    target.mTvShopNone = Utils.castView(view, R.id.tv_shop_none, "field 'mTvShopNone'", TextView.class);
    mNoneView = view;
    // The debouncing listener ignores further clicks until its re-enable has run on the main
    // thread, so a rapid double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable views call the same onViewClicked and pass the clicked view, so the
        // single handler receives which one was tapped.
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
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    target.mLlShopRoot = Utils.findRequiredViewAsType(source, R.id.ll_shop_root, "field 'mLlShopRoot'", LinearLayout.class);
    // The last three fields are filled from the share_head, share_name and share_nums ids; only
    // the first is cast to RoundImageView, the other two to TextView.
    target.mIvShopHead = Utils.findRequiredViewAsType(source, R.id.iv_share_head, "field 'mIvShopHead'", RoundImageView.class);
    target.mIvShopName = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'mIvShopName'", TextView.class);
    target.mIvShopNums = Utils.findRequiredViewAsType(source, R.id.tv_share_nums, "field 'mIvShopNums'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first; a second unbind then finds null and
    // throws instead of nulling fields again.
    ShopInfoActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBvShopHead = null;
    target.mTvShopMain = null;
    target.mTvShopSubs = null;
    target.mTvShopCoin = null;
    target.mTvShopRmbs = null;
    target.mTvShopNums = null;
    target.mTvShopCans = null;
    target.mTvShopJoin = null;
    target.mTvShopMilk = null;
    target.mTvShopSell = null;
    target.mTvShopNews = null;
    target.mTvShopHots = null;
    target.mTvShopRule = null;
    target.mTvShopMsge = null;
    target.mTvShopText = null;
    target.mTvShopNone = null;
    target.mTvShopDone = null;
    target.mLvListView = null;
    target.mLlListNone = null;
    target.mLlShopRoot = null;
    target.mIvShopHead = null;
    target.mIvShopName = null;
    target.mIvShopNums = null;

    // Removing the listeners stops these views from referencing the anonymous listeners, which
    // capture the activity; the view references are dropped afterwards.
    mNoneView.setOnClickListener(null);
    mNoneView = null;
    mDoneView.setOnClickListener(null);
    mDoneView = null;
  }
}
