/*
 * Connects MineKefuDialog to its layout. It injects the number TextView and sends taps on the
 * close icon and the confirm button to onViewClicked through debounced listeners. unbind nulls the
 * field, detaches both listeners and throws if it is called again.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class MineKefuDialog_ViewBinding implements Unbinder {
  private MineKefuDialog target;

  private View ivMainMissView;
  private View tvKefuDoneView;

  /**
   * The decor view is the search root, so the dialog's content must already be set.
   */
  public MineKefuDialog_ViewBinding(MineKefuDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineKefuDialog_ViewBinding(final MineKefuDialog target, View source) {
    this.target = target;

    View view;
    target.mTvKefuMobi = Utils.findRequiredViewAsType(source, R.id.tv_kefu_mobi, "field 'mTvKefuMobi'", TextView.class);
    // Neither clickable view has a field in the dialog; these references exist only so unbind can
    // detach them.
    view = Utils.findRequiredView(source, R.id.iv_main_miss, "method 'onViewClicked'");
    ivMainMissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu_done, "method 'onViewClicked'");
    tvKefuDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineKefuDialog target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvKefuMobi = null;

    ivMainMissView.setOnClickListener(null);
    ivMainMissView = null;
    tvKefuDoneView.setOnClickListener(null);
    tvKefuDoneView = null;
  }
}
