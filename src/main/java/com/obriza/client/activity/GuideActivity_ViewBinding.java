/*
 * Connects GuideActivity to its layout: each annotated field is looked up by id, and the done and
 * countdown views get click listeners that forward to onViewClicked through
 * DebouncingOnClickListener, which debounces repeated taps. unbind reverses all of this and may
 * run only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Kept so unbind can detach the done view's listener; view7f080a9a holds the countdown view for
   * the same purpose.
   */
  private View view7f080a98;

  private View view7f080a9a;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted description if the id is missing or the view has
    // another type.
    target.mLlGuideDian = Utils.findRequiredViewAsType(source, R.id.ll_guide_dian, "field 'mLlGuideDian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_guide_done, "field 'mTvGuideDone' and method 'onViewClicked'");
    target.mTvGuideDone = Utils.castView(view, R.id.tv_guide_done, "field 'mTvGuideDone'", TextView.class);
    view7f080a98 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guide_tags, "field 'mTvGuideTags' and method 'onViewClicked'");
    target.mTvGuideTags = Utils.castView(view, R.id.tv_guide_tags, "field 'mTvGuideTags'", TextView.class);
    view7f080a9a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind finds target already cleared by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlGuideDian = null;
    target.mTvGuideDone = null;
    target.mTvGuideTags = null;
    target.mViewPager = null;

    view7f080a98.setOnClickListener(null);
    view7f080a98 = null;
    view7f080a9a.setOnClickListener(null);
    view7f080a9a = null;
  }
}
