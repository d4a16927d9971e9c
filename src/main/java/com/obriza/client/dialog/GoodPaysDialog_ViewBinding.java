/*
 * Connects the two buttons of GoodPaysDialog, tv_pays_weis and tv_pays_alis, to its onViewClicked
 * method through debouncing click listeners. No views are stored on the dialog itself. unbind
 * removes both listeners and may be called only once.
 */
package com.obriza.client.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class GoodPaysDialog_ViewBinding implements Unbinder {
  private GoodPaysDialog target;

  private View view7f080b94;

  private View view7f080b83;

  @UiThread
  public GoodPaysDialog_ViewBinding(GoodPaysDialog target) {
    // Uses the dialog window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodPaysDialog_ViewBinding(final GoodPaysDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_pays_weis is not in the layout. The view is kept so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_pays_weis, "method 'onViewClicked'");
    view7f080b94 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pays_alis, "method 'onViewClicked'");
    view7f080b83 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodPaysDialog target = this.target;
    // Clearing target first makes a second unbind throw. There are no fields to clear here, only
    // the two listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view7f080b94.setOnClickListener(null);
    view7f080b94 = null;
    view7f080b83.setOnClickListener(null);
    view7f080b83 = null;
  }
}
