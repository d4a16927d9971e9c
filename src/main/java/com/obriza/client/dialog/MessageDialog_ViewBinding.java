/*
 * Binds MessageDialog's three TextViews from its layout. Taps on the cancel text, confirm text and
 * close icon go to onViewClicked through debounced listeners. The clickable views are kept so
 * unbind can detach them. unbind clears the dialog's fields and throws if it is called a second
 * time.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  private View tvMessNoneView;
  private View tvMessDoneView;
  private View ivMessMissView;

  /**
   * Uses the window's decor view as the search root, so the dialog's content view must be set
   * first.
   */
  public MessageDialog_ViewBinding(MessageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageDialog_ViewBinding(final MessageDialog target, View source) {
    this.target = target;

    View view;
    target.mTvMessText = Utils.findRequiredViewAsType(source, R.id.tv_mess_text, "field 'mTvMessText'", TextView.class);
    // Found once and used both as the mTvMessNone field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_mess_none, "field 'mTvMessNone' and method 'onViewClicked'");
    target.mTvMessNone = Utils.castView(view, R.id.tv_mess_none, "field 'mTvMessNone'", TextView.class);
    tvMessNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mess_done, "field 'mTvMessDone' and method 'onViewClicked'");
    target.mTvMessDone = Utils.castView(view, R.id.tv_mess_done, "field 'mTvMessDone'", TextView.class);
    tvMessDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon has no field in the dialog; it is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.iv_mess_miss, "method 'onViewClicked'");
    ivMessMissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageDialog target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessText = null;
    target.mTvMessNone = null;
    target.mTvMessDone = null;

    tvMessNoneView.setOnClickListener(null);
    tvMessNoneView = null;
    // Setting null here also removes a dial listener that MessageDialog.build may have installed,
    // since it replaced this same slot.
    tvMessDoneView.setOnClickListener(null);
    tvMessDoneView = null;
    ivMessMissView.setOnClickListener(null);
    ivMessMissView = null;
  }
}
