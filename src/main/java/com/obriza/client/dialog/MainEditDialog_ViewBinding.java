/*
 * Connects MainEditDialog's text field and click handler to views in its layout. The one-argument
 * constructor searches the dialog window's decor view. The two-argument constructor assigns the
 * ClearEditText and routes clicks on the root view, back icon and submit view to onViewClicked.
 * unbind nulls the field and detaches all three listeners, and it can run only once.
 */
package com.obriza.client.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class MainEditDialog_ViewBinding implements Unbinder {
  private MainEditDialog target;

  private View rootView;

  private View ivHomeBackView;

  private View tvMainMainView;

  public MainEditDialog_ViewBinding(MainEditDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainEditDialog_ViewBinding(final MainEditDialog target, View source) {
    this.target = target;

    View view;
    // The ClearEditText is the only field; a missing id or a different view type throws at bind
    // time.
    target.mEtMainText = Utils.findRequiredViewAsType(source, R.id.et_main_text, "field 'mEtMainText'", ClearEditText.class);
    // The root view is bound for clicks only, so that tapping outside the field still reaches
    // onViewClicked and hides the keyboard.
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_back, "method 'onViewClicked'");
    ivHomeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the three click views gets its own listener instance that forwards to the same
    // onViewClicked, where the view id selects the action.
    view = Utils.findRequiredView(source, R.id.tv_main_main, "method 'onViewClicked'");
    tvMainMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainEditDialog target = this.target;
    // target is cleared first, so a second unbind throws before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMainText = null;

    // All three listeners are removed before their references are dropped, so none of them can
    // call into the dialog after unbind.
    rootView.setOnClickListener(null);
    rootView = null;
    ivHomeBackView.setOnClickListener(null);
    ivHomeBackView = null;
    tvMainMainView.setOnClickListener(null);
    tvMainMainView = null;
  }
}
