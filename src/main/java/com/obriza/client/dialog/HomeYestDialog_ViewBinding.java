/*
 * Connects HomeYestDialog's six count TextViews and its back-icon click to views in its layout.
 * The one-argument constructor uses the dialog window's decor view as the search root, so the
 * content must already be set. The two-argument constructor requires every id to be present and
 * throws if one is missing. unbind nulls the six fields and detaches the back listener, and a
 * second call throws.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class HomeYestDialog_ViewBinding implements Unbinder {
  private HomeYestDialog target;

  private View ivHomeBackView;

  public HomeYestDialog_ViewBinding(HomeYestDialog target) {
    // The decor view holds the whole window, so any view in the dialog's content can be found by
    // id from it.
    this(target, target.getWindow().getDecorView());
  }

  public HomeYestDialog_ViewBinding(final HomeYestDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if an id is missing or its view is not a TextView,
    // which catches layout mismatches before build writes to the fields.
    target.mTvHomeMilk = Utils.findRequiredViewAsType(source, R.id.tv_home_milk, "field 'mTvHomeMilk'", TextView.class);
    target.mTvHomeBaby = Utils.findRequiredViewAsType(source, R.id.tv_home_baby, "field 'mTvHomeBaby'", TextView.class);
    target.mTvHomeUser = Utils.findRequiredViewAsType(source, R.id.tv_home_user, "field 'mTvHomeUser'", TextView.class);
    target.mTvYestMilk = Utils.findRequiredViewAsType(source, R.id.tv_yest_milk, "field 'mTvYestMilk'", TextView.class);
    target.mTvYestBaby = Utils.findRequiredViewAsType(source, R.id.tv_yest_baby, "field 'mTvYestBaby'", TextView.class);
    target.mTvYestUser = Utils.findRequiredViewAsType(source, R.id.tv_yest_user, "field 'mTvYestUser'", TextView.class);
    // The back icon is a click target only, with no field, so its view is kept here solely so that
    // unbind can remove the listener.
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
    HomeYestDialog target = this.target;
    // target is cleared at once, so any repeated unbind fails here before touching fields or
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHomeMilk = null;
    target.mTvHomeBaby = null;
    target.mTvHomeUser = null;
    target.mTvYestMilk = null;
    target.mTvYestBaby = null;
    target.mTvYestUser = null;

    ivHomeBackView.setOnClickListener(null);
    ivHomeBackView = null;
  }
}
