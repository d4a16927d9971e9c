/*
 * Binds a MarkMainFragment's view pager and sliding tab layout from its inflated view and clears
 * them again on unbind. The constructor looks each view up by id as a required view of the given
 * type, and unbind may run only once for each binding.
 */
package com.obriza.client.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;

public class MarkMainFragment_ViewBinding implements Unbinder {
  private MarkMainFragment target;

  public MarkMainFragment_ViewBinding(MarkMainFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    MarkMainFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means a second unbind call reaches the exception above
    // instead of nulling the fields again.
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
