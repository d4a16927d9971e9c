/*
 * Binds the search field, tab strip and pager of HuosListActivity to its fields, and routes taps
 * on tv_huos_shou to its onViewClicked method. The constructor fails at once if any of the four
 * ids is missing or a typed view has the wrong class. unbind nulls the three fields, detaches the
 * click listener and may run only once.
 */
package com.obriza.client.activity;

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

public class HuosListActivity_ViewBinding implements Unbinder {
  private HuosListActivity target;

  /**
   * Kept so unbind can remove the listener; the activity has no field for this view.
   */
  private View tvHuosShouView;

  @UiThread
  public HuosListActivity_ViewBinding(HuosListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuosListActivity_ViewBinding(final HuosListActivity target, View source) {
    this.target = target;

    View view;
    target.mEtHuosShou = Utils.findRequiredViewAsType(source, R.id.et_huos_shou, "field 'mEtHuosShou'", ClearEditText.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_huos_shou, "method 'onViewClicked'");
    tvHuosShouView = view;
    // This debounced listener forwards to onViewClicked, which applies its own three-second
    // throttle on top.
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
    HuosListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtHuosShou = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    tvHuosShouView.setOnClickListener(null);
    tvHuosShouView = null;
  }
}
