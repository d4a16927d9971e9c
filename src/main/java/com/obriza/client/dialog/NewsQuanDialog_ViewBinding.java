/*
 * Binds NewsQuanDialog's close icon to its mIvUpdateMiss field. The close icon and the two
 * navigation buttons send taps to onViewClicked through debounced listeners. All three clickable
 * views are kept so unbind can detach them. unbind clears the field and the listeners, and throws
 * if it is called twice.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class NewsQuanDialog_ViewBinding implements Unbinder {
  private NewsQuanDialog target;

  private View ivBaseMissView;
  private View ivQuanNoneView;
  private View ivQuanDoneView;

  /**
   * Looks up views from the window's decor view, so the dialog's content must be set first.
   */
  public NewsQuanDialog_ViewBinding(NewsQuanDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsQuanDialog_ViewBinding(final NewsQuanDialog target, View source) {
    this.target = target;

    View view;
    // iv_base_miss is stored in the field mIvUpdateMiss and also forwards clicks.
    view = Utils.findRequiredView(source, R.id.iv_base_miss, "field 'mIvUpdateMiss' and method 'onViewClicked'");
    target.mIvUpdateMiss = Utils.castView(view, R.id.iv_base_miss, "field 'mIvUpdateMiss'", ImageView.class);
    ivBaseMissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The navigation buttons have no fields in the dialog and are looked up only for their clicks.
    view = Utils.findRequiredView(source, R.id.iv_quan_none, "method 'onViewClicked'");
    ivQuanNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quan_done, "method 'onViewClicked'");
    ivQuanDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsQuanDialog target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUpdateMiss = null;

    // Removing the listeners stops the views from launching activities through a dialog that is no
    // longer bound.
    ivBaseMissView.setOnClickListener(null);
    ivBaseMissView = null;
    ivQuanNoneView.setOnClickListener(null);
    ivQuanNoneView = null;
    ivQuanDoneView.setOnClickListener(null);
    ivQuanDoneView = null;
  }
}
