/*
 * Binds BoxsMainFragment to its view. The constructor looks up the required pager and tab layout
 * by id under source, and sends clicks on tv_boxs_done to the fragment's onViewClicked through a
 * DebouncingOnClickListener. unbind nulls the two fields and removes that click listener.
 */
package com.obriza.client.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;

public class BoxsMainFragment_ViewBinding implements Unbinder {
  private BoxsMainFragment target;

  private View view2131233244;

  @UiThread
  public BoxsMainFragment_ViewBinding(final BoxsMainFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_boxs_done, "method 'onViewClicked'");
    // The clicked view is kept so that unbind can remove its listener.
    view2131233244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxsMainFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    view2131233244.setOnClickListener(null);
    view2131233244 = null;
  }
}
