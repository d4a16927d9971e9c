/*
 * Binds the header, search field, tab strip and pager of EsopOrderActivity into its fields by id
 * and clears them again in unbind. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches the given root. Each lookup fails if its id is missing or the
 * view has a different type.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class EsopOrderActivity_ViewBinding implements Unbinder {
  private EsopOrderActivity target;

  public EsopOrderActivity_ViewBinding(EsopOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EsopOrderActivity_ViewBinding(EsopOrderActivity target, View source) {
    this.target = target;

    target.mLlDinsHead = Utils.findRequiredViewAsType(source, R.id.ll_dins_head, "field 'mLlDinsHead'", LinearLayout.class);
    target.mEtDinsShou = Utils.findRequiredViewAsType(source, R.id.et_dins_shou, "field 'mEtDinsShou'", ClearEditText.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EsopOrderActivity target = this.target;
    // Once target is null the binding counts as cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlDinsHead = null;
    target.mEtDinsShou = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
