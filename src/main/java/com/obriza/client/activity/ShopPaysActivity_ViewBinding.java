/*
 * Connects a ShopPaysActivity to its layout. The constructor finds fourteen views by id and
 * assigns them to the activity's @BindView fields. It also attaches click listeners that forward
 * to onViewClicked on the four ids in its @OnClick list. ll_addr_none is both a field and a click
 * target, while ll_addr_item, tv_shop_none and tv_shop_done only receive listeners. unbind sets
 * the fields to null and clears the listeners, and may run only once.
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
import com.obriza.client.widget.MyEditText;

public class ShopPaysActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ShopPaysActivity target;

  /**
   * The four click targets are kept here so that unbind can remove their listeners, including
   * views the activity has no field for.
   */
  private View viewLlAddrNone;
  private View viewLlAddrItem;
  private View viewTvShopNone;
  private View viewTvShopDone;

  public ShopPaysActivity_ViewBinding(ShopPaysActivity target) {
    // The decor view is used as the root, so lookups cover the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ShopPaysActivity_ViewBinding(final ShopPaysActivity target, View source) {
    this.target = target;

    target.mTvAddrName = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'mTvAddrName'", TextView.class);
    target.mTvAddrMobi = Utils.findRequiredViewAsType(source, R.id.tv_addr_mobi, "field 'mTvAddrMobi'", TextView.class);
    target.mTvAddrCity = Utils.findRequiredViewAsType(source, R.id.tv_addr_city, "field 'mTvAddrCity'", TextView.class);
    target.mTvAddrCode = Utils.findRequiredViewAsType(source, R.id.tv_addr_code, "field 'mTvAddrCode'", TextView.class);
    // The placeholder is looked up once, type-checked as a LinearLayout through castView, stored
    // in the field, and given the listener on the same instance.
    View view = Utils.findRequiredView(source, R.id.ll_addr_none, "field 'mLlAddrNone' and method 'onViewClicked'");
    target.mLlAddrNone = Utils.castView(view, R.id.ll_addr_none, "field 'mLlAddrNone'", LinearLayout.class);
    viewLlAddrNone = view;
    // DebouncingOnClickListener ignores a click while an earlier one is still pending. The tapped
    // view is handed to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvShopHead = Utils.findRequiredViewAsType(source, R.id.iv_shop_head, "field 'mIvShopHead'", ImageView.class);
    target.mTvShopMain = Utils.findRequiredViewAsType(source, R.id.tv_shop_main, "field 'mTvShopMain'", TextView.class);
    target.mTvShopSubs = Utils.findRequiredViewAsType(source, R.id.tv_shop_subs, "field 'mTvShopSubs'", TextView.class);
    target.mTvShopMilk = Utils.findRequiredViewAsType(source, R.id.tv_shop_milk, "field 'mTvShopMilk'", TextView.class);
    target.mEtShopNums = Utils.findRequiredViewAsType(source, R.id.et_shop_nums, "field 'mEtShopNums'", MyEditText.class);
    target.mTvFreeMilk = Utils.findRequiredViewAsType(source, R.id.tv_free_milk, "field 'mTvFreeMilk'", TextView.class);
    target.mTvPaysMilk = Utils.findRequiredViewAsType(source, R.id.tv_pays_milk, "field 'mTvPaysMilk'", TextView.class);
    target.mTvFreeCoin = Utils.findRequiredViewAsType(source, R.id.tv_free_coin, "field 'mTvFreeCoin'", TextView.class);
    target.mTvPaysCoin = Utils.findRequiredViewAsType(source, R.id.tv_pays_coin, "field 'mTvPaysCoin'", TextView.class);
    // A listener-only binding: the lookup is still required, so a layout without ll_addr_item
    // throws here.
    view = Utils.findRequiredView(source, R.id.ll_addr_item, "method 'onViewClicked'");
    viewLlAddrItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_none, "method 'onViewClicked'");
    viewTvShopNone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_done, "method 'onViewClicked'");
    viewTvShopDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopPaysActivity target = this.target;
    // A second unbind fails here instead of working on listener fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddrName = null;
    target.mTvAddrMobi = null;
    target.mTvAddrCity = null;
    target.mTvAddrCode = null;
    target.mLlAddrNone = null;
    target.mIvShopHead = null;
    target.mTvShopMain = null;
    target.mTvShopSubs = null;
    target.mTvShopMilk = null;
    target.mEtShopNums = null;
    target.mTvFreeMilk = null;
    target.mTvPaysMilk = null;
    target.mTvFreeCoin = null;
    target.mTvPaysCoin = null;

    // Clearing each listener releases the anonymous listener, which captures target, so the views
    // no longer refer to the activity.
    viewLlAddrNone.setOnClickListener(null);
    viewLlAddrNone = null;
    viewLlAddrItem.setOnClickListener(null);
    viewLlAddrItem = null;
    viewTvShopNone.setOnClickListener(null);
    viewTvShopNone = null;
    viewTvShopDone.setOnClickListener(null);
    viewTvShopDone = null;
  }
}
