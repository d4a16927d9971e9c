/*
 * Connects GoodNewsDialog to its layout. It stores the two images, the name text, the open button
 * and the done row in the dialog's fields. Clicks on the open, none and done buttons all go to one
 * onViewClicked method through debouncing listeners. unbind clears the fields and removes every
 * listener, and it may run only once.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class GoodNewsDialog_ViewBinding implements Unbinder {
  private GoodNewsDialog target;

  private View view7f080b79;

  private View view7f080b77;

  private View view7f080b75;

  @UiThread
  public GoodNewsDialog_ViewBinding(GoodNewsDialog target) {
    // Uses the dialog window's decor view as the root for every lookup, so the dialog's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodNewsDialog_ViewBinding(final GoodNewsDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has the wrong type.
    target.mIvNewsSuns = Utils.findRequiredViewAsType(source, R.id.iv_news_suns, "field 'mIvNewsSuns'", ImageView.class);
    target.mIvNewsLogo = Utils.findRequiredViewAsType(source, R.id.iv_news_logo, "field 'mIvNewsLogo'", ImageView.class);
    target.mTvNewsName = Utils.findRequiredViewAsType(source, R.id.tv_news_name, "field 'mTvNewsName'", TextView.class);
    // tv_news_open is both a field and a click target. It is found once here, and the description
    // names both uses so that a missing-view error says what needed it.
    view = Utils.findRequiredView(source, R.id.tv_news_open, "field 'mTvNewsOpen' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView before assigning it to the field.
    target.mTvNewsOpen = Utils.castView(view, R.id.tv_news_open, "field 'mTvNewsOpen'", TextView.class);
    view7f080b79 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_news_done gets no listener. The dialog only changes its visibility.
    target.mLlNewsDone = Utils.findRequiredViewAsType(source, R.id.ll_news_done, "field 'mLlNewsDone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_news_none, "method 'onViewClicked'");
    view7f080b77 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news_done, "method 'onViewClicked'");
    view7f080b75 = view;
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
    GoodNewsDialog target = this.target;
    // Clearing target before anything else makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvNewsSuns = null;
    target.mIvNewsLogo = null;
    target.mTvNewsName = null;
    target.mTvNewsOpen = null;
    target.mLlNewsDone = null;

    // Each listener is removed before its field is cleared, so the views stop calling back into
    // the dialog.
    view7f080b79.setOnClickListener(null);
    view7f080b79 = null;
    view7f080b77.setOnClickListener(null);
    view7f080b77 = null;
    view7f080b75.setOnClickListener(null);
    view7f080b75 = null;
  }
}
