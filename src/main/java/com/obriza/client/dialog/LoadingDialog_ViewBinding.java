/*
 * Connects LoadingDialog's six annotated views and its click handler to views in its layout. The
 * one-argument constructor searches the dialog window's decor view. The two-argument constructor
 * requires each id to be present and to match the field type. Clicks on the done button and the
 * root view both go to onViewClicked. unbind nulls every field and detaches both listeners, and a
 * second call throws.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  private View tvLoadDoneView;

  private View llRootView;

  public LoadingDialog_ViewBinding(LoadingDialog target) {
    // The decor view covers the whole window, including the content set in LoadingDialog's
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public LoadingDialog_ViewBinding(final LoadingDialog target, View source) {
    this.target = target;

    View view;
    // Five of the six fields are display-only lookups. A missing id or a wrong type throws at bind
    // time, not later when a show method changes visibility.
    target.mLlLoadLogo = Utils.findRequiredViewAsType(source, R.id.ll_load_logo, "field 'mLlLoadLogo'", LinearLayout.class);
    target.mIvLoadGifs = Utils.findRequiredViewAsType(source, R.id.iv_load_gifs, "field 'mIvLoadGifs'", ImageView.class);
    target.mPbLoadLogo = Utils.findRequiredViewAsType(source, R.id.pb_load_logo, "field 'mPbLoadLogo'", ProgressBar.class);
    target.mIvLoadLogo = Utils.findRequiredViewAsType(source, R.id.iv_load_logo, "field 'mIvLoadLogo'", ImageView.class);
    target.mTvLoadName = Utils.findRequiredViewAsType(source, R.id.tv_load_name, "field 'mTvLoadName'", TextView.class);
    // The done button is both a field and a click target, so the same found view is cast into
    // mTvLoadDone and kept in tvLoadDoneView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_load_done, "field 'mTvLoadDone' and method 'onViewClicked'");
    target.mTvLoadDone = Utils.castView(view, R.id.tv_load_done, "field 'mTvLoadDone'", TextView.class);
    tvLoadDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root view has no field, only a listener. Taps on it go to onViewClicked, where no case
    // matches them.
    view = Utils.findRequiredView(source, R.id.ll_root_view, "method 'onViewClicked'");
    llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoadingDialog target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here and does not
    // touch views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlLoadLogo = null;
    target.mIvLoadGifs = null;
    target.mPbLoadLogo = null;
    target.mIvLoadLogo = null;
    target.mTvLoadName = null;
    target.mTvLoadDone = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released dialog.
    tvLoadDoneView.setOnClickListener(null);
    tvLoadDoneView = null;
    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
