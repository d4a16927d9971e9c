/*
 * ButterKnife view binder for YuesXainFragment. The constructor assigns its search field, tab
 * layout and pager from the root view. It also routes clicks on the done button to onViewClicked
 * through a debouncing listener that drops rapid repeat taps. unbind clears the fields and that
 * listener and is allowed only once.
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
import com.obriza.client.widget.ClearEditText;

public class YuesXainFragment_ViewBinding implements Unbinder {
  private YuesXainFragment target;

  /**
   * The done button is kept so unbind can remove its listener.
   */
  private View view7f080c9b;

  @UiThread
  public YuesXainFragment_ViewBinding(final YuesXainFragment target, View source) {
    this.target = target;

    View view;
    // This lookup throws if the id is missing or the view is not a ClearEditText, so the layout
    // must contain these ids with these classes.
    target.mEtYuesShou = Utils.findRequiredViewAsType(source, R.id.et_yues_shou, "field 'mEtYuesShou'", ClearEditText.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_yues_done, "method 'onViewClicked'");
    view7f080c9b = view;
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
    YuesXainFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtYuesShou = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    view7f080c9b.setOnClickListener(null);
    view7f080c9b = null;
  }
}
