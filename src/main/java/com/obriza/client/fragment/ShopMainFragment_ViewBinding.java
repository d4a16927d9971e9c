/*
 * Fills ShopMainFragment's pager and tab strip fields with the views found by id under the given
 * root, and clears them again on unbind.
 */
package com.obriza.client.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;

public class ShopMainFragment_ViewBinding implements Unbinder {
  private ShopMainFragment target;

  public ShopMainFragment_ViewBinding(ShopMainFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    ShopMainFragment target = this.target;
    // unbind works only once, because the target reference is cleared before the fields are; a
    // second call throws instead of reaching a fragment that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
