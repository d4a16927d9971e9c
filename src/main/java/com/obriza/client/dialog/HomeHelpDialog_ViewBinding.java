/*
 * Connects HomeHelpDialog's annotated fields and click handler to views found by id. The
 * one-argument constructor searches the dialog window's decor view. The two-argument constructor
 * assigns both TextViews and routes clicks on the help text and the back icon to onViewClicked.
 * unbind clears the fields and detaches both listeners, and it can succeed only once per binding.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class HomeHelpDialog_ViewBinding implements Unbinder {
  private HomeHelpDialog target;

  private View tvHomeHelpView;

  private View ivHomeBackView;

  public HomeHelpDialog_ViewBinding(HomeHelpDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeHelpDialog_ViewBinding(final HomeHelpDialog target, View source) {
    this.target = target;

    View view;
    target.mTvHomeMess = Utils.findRequiredViewAsType(source, R.id.tv_home_mess, "field 'mTvHomeMess'", TextView.class);
    // The help view is both a field and a click target, so it is looked up once, cast to TextView,
    // and also kept in tvHomeHelpView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_home_help, "field 'mTvHomeHelp' and method 'onViewClicked'");
    target.mTvHomeHelp = Utils.castView(view, R.id.tv_home_help, "field 'mTvHomeHelp'", TextView.class);
    tvHomeHelpView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding to
    // onViewClicked, which keeps the help request from being sent twice by a double tap.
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
  }

  @Override
  public void unbind() {
    HomeHelpDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHomeMess = null;
    target.mTvHomeHelp = null;

    tvHomeHelpView.setOnClickListener(null);
    tvHomeHelpView = null;
    ivHomeBackView.setOnClickListener(null);
    ivHomeBackView = null;
  }
}
