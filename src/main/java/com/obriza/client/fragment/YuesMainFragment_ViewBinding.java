/*
 * ButterKnife view binder for YuesMainFragment. The constructor finds the tab layout, amount text
 * and pager in the given root view and assigns them to the fragment's fields. It then routes
 * clicks on the help icon and the done button to onViewClicked through debouncing listeners.
 * unbind nulls the fields and detaches both listeners, and it may run only once.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;

public class YuesMainFragment_ViewBinding implements Unbinder {
  private YuesMainFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0802bd;

  private View view7f080bcf;

  @UiThread
  public YuesMainFragment_ViewBinding(final YuesMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // class, naming the field in the message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mTvQuanNum0 = Utils.findRequiredViewAsType(source, R.id.tv_quan_num0, "field 'mTvQuanNum0'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_quan_help, "method 'onViewClicked'");
    view7f0802bd = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly, so a double tap does not
    // open two dialogs or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quan_done, "method 'onViewClicked'");
    view7f080bcf = view;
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
    YuesMainFragment target = this.target;
    // target is nulled by the first call, so any later unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mTvQuanNum0 = null;
    target.mViewPager = null;

    view7f0802bd.setOnClickListener(null);
    view7f0802bd = null;
    view7f080bcf.setOnClickListener(null);
    view7f080bcf = null;
  }
}
