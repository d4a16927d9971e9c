/*
 * Binds CoinFragment's two title-bar text views, its pager and its tab strip from the given source
 * view, and sets all four fields back to null in unbind. Each lookup is required, so a missing id
 * or wrong view type fails during binding, and a second unbind throws because target is already
 * null.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;

public class CoinFragment_ViewBinding implements Unbinder {
  private CoinFragment target;

  public CoinFragment_ViewBinding(CoinFragment target, View source) {
    this.target = target;

    target.mTxtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'mTxtLeft'", TextView.class);
    target.mTxtMore = Utils.findRequiredViewAsType(source, R.id.txt_more, "field 'mTxtMore'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    CoinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtLeft = null;
    target.mTxtMore = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
