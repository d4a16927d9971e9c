/*
 * Binds HuosFragment's three view fields and its search-button click to views found under a root
 * view, and undoes that binding on unbind.
 */
package com.obriza.client.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class HuosFragment_ViewBinding implements Unbinder {
  private HuosFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View tvHuosShouView;

  public HuosFragment_ViewBinding(final HuosFragment target, View source) {
    this.target = target;

    View view;
    target.mEtHuosShou = Utils.findRequiredViewAsType(source, R.id.et_huos_shou, "field 'mEtHuosShou'", ClearEditText.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Only the click target is kept here; the other views go straight into the fragment's fields,
    // and a missing id fails at lookup.
    view = Utils.findRequiredView(source, R.id.tv_huos_shou, "method 'onViewClicked'");
    tvHuosShouView = view;
    // The debouncing listener passes clicks to onViewClicked, where isFastClick adds its own
    // three-second guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HuosFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtHuosShou = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    tvHuosShouView.setOnClickListener(null);
    tvHuosShouView = null;
  }
}
