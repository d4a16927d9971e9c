/*
 * Attaches the tab strip and the view pager of ShopMoreActivity to its fields by id and clears
 * them again in unbind.
 */
package com.obriza.client.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;

public class ShopMoreActivity_ViewBinding implements Unbinder {
  private ShopMoreActivity target;

  /**
   * Searches from the window's decor view, covering the whole inflated layout.
   */
  public ShopMoreActivity_ViewBinding(ShopMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopMoreActivity_ViewBinding(ShopMoreActivity target, View source) {
    this.target = target;

    // Binding fails with an exception if R.id.tab_layout is not a SlidingTabLayout or is missing.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopMoreActivity target = this.target;
    // Guards against a repeated unbind, which finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
