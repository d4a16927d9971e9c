/*
 * Binds ShopFragment's header layout, search box, tab layout and view pager to its fields, and
 * each lookup throws if the id is missing or has the wrong type. unbind sets all four fields to
 * null and throws if the binding has already been cleared.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    target.mLlShopHead = Utils.findRequiredViewAsType(source, R.id.ll_shop_head, "field 'mLlShopHead'", LinearLayout.class);
    target.mEtShopShou = Utils.findRequiredViewAsType(source, R.id.et_shop_shou, "field 'mEtShopShou'", ClearEditText.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the null check above.
    this.target = null;

    target.mLlShopHead = null;
    target.mEtShopShou = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
