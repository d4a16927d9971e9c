/*
 * Binds CoinMainFragment's pager and tab strip from the source view and clears both in unbind,
 * which throws IllegalStateException if the bindings were already cleared by an earlier call.
 */
package com.obriza.client.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;

public class CoinMainFragment_ViewBinding implements Unbinder {
  private CoinMainFragment target;

  public CoinMainFragment_ViewBinding(CoinMainFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    CoinMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
