/*
 * Butter Knife binding that finds the two title text views, the pager and the tab strip by id and
 * assigns them to MarkFragment's fields. unbind nulls them, and a second call throws because
 * target is already cleared.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;

public class MarkFragment_ViewBinding implements Unbinder {
  private MarkFragment target;

  public MarkFragment_ViewBinding(MarkFragment target, View source) {
    this.target = target;

    target.mTxtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'mTxtLeft'", TextView.class);
    target.mTxtMore = Utils.findRequiredViewAsType(source, R.id.txt_more, "field 'mTxtMore'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Throws if the view is missing or has a different type, so the layout must contain every
    // bound view.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    MarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtLeft = null;
    target.mTxtMore = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
