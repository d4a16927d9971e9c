/*
 * Fills ShopNum1Fragment's tab strip and pager fields with the views found by id under the given
 * root, and clears both on unbind.
 */
package com.obriza.client.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;

public class ShopNum1Fragment_ViewBinding implements Unbinder {
  private ShopNum1Fragment target;

  public ShopNum1Fragment_ViewBinding(ShopNum1Fragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopNum1Fragment target = this.target;
    // unbind works only once, because the target reference is cleared before the fields are; a
    // second call throws instead of reaching a fragment that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
