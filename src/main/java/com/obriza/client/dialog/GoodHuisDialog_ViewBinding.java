/*
 * Connects GoodHuisDialog to its layout. It stores the two text views that show the offer and
 * sends clicks on the close icon and the done button to onViewClicked through debouncing
 * listeners. unbind releases all of these and can be called only once.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class GoodHuisDialog_ViewBinding implements Unbinder {
  private GoodHuisDialog target;

  private View view7f08028a;

  private View view7f080ac8;

  @UiThread
  public GoodHuisDialog_ViewBinding(GoodHuisDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content view must be set
    // before this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodHuisDialog_ViewBinding(final GoodHuisDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_huis_text is missing from the layout or is not a TextView.
    target.mTvHuisText = Utils.findRequiredViewAsType(source, R.id.tv_huis_text, "field 'mTvHuisText'", TextView.class);
    target.mTvHuisCoin = Utils.findRequiredViewAsType(source, R.id.tv_huis_coin, "field 'mTvHuisCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_main_miss, "method 'onViewClicked'");
    // The view is kept so that unbind can remove its listener.
    view7f08028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huis_done, "method 'onViewClicked'");
    view7f080ac8 = view;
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
    GoodHuisDialog target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHuisText = null;
    target.mTvHuisCoin = null;

    view7f08028a.setOnClickListener(null);
    view7f08028a = null;
    view7f080ac8.setOnClickListener(null);
    view7f080ac8 = null;
  }
}
