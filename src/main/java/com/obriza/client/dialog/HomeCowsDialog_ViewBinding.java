/*
 * Binds HomeCowsDialog's three count labels and its click targets. Two of the labels are both
 * fields and click targets, so one lookup serves both the field and the listener. The back view is
 * bound for clicks only. unbind clears the fields and detaches all three listeners.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class HomeCowsDialog_ViewBinding implements Unbinder {
  private HomeCowsDialog target;

  private View view7f080ab0;

  private View view7f080abb;

  private View view7f08025c;

  public HomeCowsDialog_ViewBinding(HomeCowsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeCowsDialog_ViewBinding(final HomeCowsDialog target, View source) {
    this.target = target;

    // The big-cow label is bound as a field only, without a click listener.
    target.mTvHomeBigs = Utils.findRequiredViewAsType(source, R.id.tv_home_bigs, "field 'mTvHomeBigs'", TextView.class);
    View view;
    // A single required lookup serves both the field and the click binding. castView then checks
    // that the view is a TextView before assigning the field.
    view = Utils.findRequiredView(source, R.id.tv_home_baby, "field 'mTvHomeBaby' and method 'onViewClicked'");
    target.mTvHomeBaby = Utils.castView(view, R.id.tv_home_baby, "field 'mTvHomeBaby'", TextView.class);
    view7f080ab0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_olds, "field 'mTvHomeOlds' and method 'onViewClicked'");
    target.mTvHomeOlds = Utils.castView(view, R.id.tv_home_olds, "field 'mTvHomeOlds'", TextView.class);
    view7f080abb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back is bound only for its click, which dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.iv_home_back, "method 'onViewClicked'");
    view7f08025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeCowsDialog target = this.target;
    // The null target shows that unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHomeBigs = null;
    target.mTvHomeBaby = null;
    target.mTvHomeOlds = null;

    // Detaching the listeners keeps the views from calling onViewClicked on the released dialog.
    view7f080ab0.setOnClickListener(null);
    view7f080ab0 = null;
    view7f080abb.setOnClickListener(null);
    view7f080abb = null;
    view7f08025c.setOnClickListener(null);
    view7f08025c = null;
  }
}
