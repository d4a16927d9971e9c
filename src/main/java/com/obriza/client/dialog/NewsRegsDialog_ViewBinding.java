/*
 * Binds NewsRegsDialog's logo ImageView and routes taps on the close icon and the root area to
 * onViewClicked through debounced listeners. The two clickable views are kept only so unbind can
 * detach them. unbind clears the logo field and the listeners, and throws if it is repeated.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class NewsRegsDialog_ViewBinding implements Unbinder {
  private NewsRegsDialog target;

  private View ivBaseMissView;
  private View llRootViewView;

  /**
   * Uses the window's decor view, so the dialog's content must already be set.
   */
  public NewsRegsDialog_ViewBinding(NewsRegsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsRegsDialog_ViewBinding(final NewsRegsDialog target, View source) {
    this.target = target;

    View view;
    target.mIvRegsLogo = Utils.findRequiredViewAsType(source, R.id.iv_regs_logo, "field 'mIvRegsLogo'", ImageView.class);
    // Neither clickable view is stored in the dialog; they are looked up only for their clicks.
    view = Utils.findRequiredView(source, R.id.iv_base_miss, "method 'onViewClicked'");
    ivBaseMissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_root_view, "method 'onViewClicked'");
    llRootViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsRegsDialog target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRegsLogo = null;

    // Detaching ll_root_view's listener stops a later tap from opening LoginActivity through an
    // unbound dialog.
    ivBaseMissView.setOnClickListener(null);
    ivBaseMissView = null;
    llRootViewView.setOnClickListener(null);
    llRootViewView = null;
  }
}
