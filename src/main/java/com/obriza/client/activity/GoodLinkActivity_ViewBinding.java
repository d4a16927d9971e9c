/*
 * Binds GoodLinkActivity's three display views under the source view and sends clicks on
 * tv_good_done to onViewClicked. That view is kept only in goodDoneView, not in an activity field,
 * so that unbind() can remove its listener. unbind() then nulls the activity's fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class GoodLinkActivity_ViewBinding implements Unbinder {
  private GoodLinkActivity target;

  private View goodDoneView;

  public GoodLinkActivity_ViewBinding(GoodLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodLinkActivity_ViewBinding(final GoodLinkActivity target, View source) {
    this.target = target;

    View view;
    target.mIvGoodLogo = Utils.findRequiredViewAsType(source, R.id.iv_good_logo, "field 'mIvGoodLogo'", ImageView.class);
    target.mTvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'mTvGoodName'", TextView.class);
    target.mTvGoodYous = Utils.findRequiredViewAsType(source, R.id.tv_good_yous, "field 'mTvGoodYous'", TextView.class);
    // The quoted text names only the method because no activity field takes this view; it shows up
    // in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_good_done, "method 'onViewClicked'");
    goodDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodLinkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoodLogo = null;
    target.mTvGoodName = null;
    target.mTvGoodYous = null;

    goodDoneView.setOnClickListener(null);
    goodDoneView = null;
  }
}
