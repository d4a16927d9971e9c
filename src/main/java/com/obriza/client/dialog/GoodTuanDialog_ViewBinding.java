/*
 * Binds GoodTuanDialog's QR ImageView by id and hooks the close icon and the two text actions to
 * onViewClicked through debounced listeners, all looked up under the given source view. unbind may
 * run once: it clears the image field and detaches and drops all three listeners.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class GoodTuanDialog_ViewBinding implements Unbinder {
  private GoodTuanDialog target;

  private View view2131233389;

  private View view2131233398;

  private View view2131231248;

  public GoodTuanDialog_ViewBinding(GoodTuanDialog target) {
    // The single-argument form searches the dialog window's decor view, so the layout must already
    // be installed.
    this(target, target.getWindow().getDecorView());
  }

  public GoodTuanDialog_ViewBinding(final GoodTuanDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at bind time, with the quoted field or method name
    // in the message.
    target.mIvGoodTwos = Utils.findRequiredViewAsType(source, R.id.iv_good_twos, "field 'mIvGoodTwos'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_base_miss, "method 'onViewClicked'");
    view2131231248 = view;
    // All three listeners call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_none, "method 'onViewClicked'");
    view2131233398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_done, "method 'onViewClicked'");
    view2131233389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodTuanDialog target = this.target;
    // Clearing target first makes a repeat unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoodTwos = null;

    view2131231248.setOnClickListener(null);
    view2131231248 = null;
    view2131233398.setOnClickListener(null);
    view2131233398 = null;
    view2131233389.setOnClickListener(null);
    view2131233389 = null;
  }
}
