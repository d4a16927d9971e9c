/*
 * Connects a GoodBoxsDialog to its layout. The logo image and the name and time texts are found by
 * id into the dialog's fields. The close, none and done views get debounced listeners that all
 * forward to onViewClicked, which tells them apart by id. unbind clears the fields, removes the
 * three listeners and throws if called a second time.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class GoodBoxsDialog_ViewBinding implements Unbinder {
  private GoodBoxsDialog target;

  /**
   * The three listener views are kept only so that unbind can remove their listeners.
   */
  private View view2131231370;

  private View view2131233246;

  private View view2131233244;

  /**
   * Searches from the window's decor view, so the dialog's content must already be set.
   */
  public GoodBoxsDialog_ViewBinding(GoodBoxsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodBoxsDialog_ViewBinding(final GoodBoxsDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the view is absent or
    // has another type.
    target.mIvBoxsLogo = Utils.findRequiredViewAsType(source, R.id.iv_boxs_logo, "field 'mIvBoxsLogo'", ImageView.class);
    target.mTvBoxsName = Utils.findRequiredViewAsType(source, R.id.tv_boxs_name, "field 'mTvBoxsName'", TextView.class);
    target.mTvBoxsTime = Utils.findRequiredViewAsType(source, R.id.tv_boxs_time, "field 'mTvBoxsTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_main_miss, "method 'onViewClicked'");
    view2131231370 = view;
    // The debounced listener drops a click that arrives while another is still being dispatched.
    // This keeps a double tap on done from opening GoodPaysActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_boxs_none, "method 'onViewClicked'");
    view2131233246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_boxs_done, "method 'onViewClicked'");
    view2131233244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and then nulling the field makes any second unbind throw.
    GoodBoxsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBoxsLogo = null;
    target.mTvBoxsName = null;
    target.mTvBoxsTime = null;

    // Removing the listeners stops the views from keeping the dialog reachable after unbind.
    view2131231370.setOnClickListener(null);
    view2131231370 = null;
    view2131233246.setOnClickListener(null);
    view2131233246 = null;
    view2131233244.setOnClickListener(null);
    view2131233244 = null;
  }
}
