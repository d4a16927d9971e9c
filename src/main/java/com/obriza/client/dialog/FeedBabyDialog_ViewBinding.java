/*
 * Connects a FeedBabyDialog to its layout. Two text views and two ClearEditText inputs are found
 * by id and stored in the dialog's fields. The root view, the back view and the feed button get
 * debounced listeners that all call onViewClicked, where the view id selects close, feed or
 * nothing. unbind clears the fields and removes the three listeners. A second call to unbind
 * throws.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class FeedBabyDialog_ViewBinding implements Unbinder {
  private FeedBabyDialog target;

  /**
   * These three views are kept only so that unbind can detach their listeners.
   */
  private View view2131232955;

  private View view2131231324;

  private View view2131233375;

  /**
   * Searches from the window's decor view, so the dialog's content must be set before binding.
   */
  public FeedBabyDialog_ViewBinding(FeedBabyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBabyDialog_ViewBinding(final FeedBabyDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field if the view is missing or
    // has the wrong type.
    target.mTvFeedCoin = Utils.findRequiredViewAsType(source, R.id.tv_feed_coin, "field 'mTvFeedCoin'", TextView.class);
    target.mTvFeedNums = Utils.findRequiredViewAsType(source, R.id.tv_feed_nums, "field 'mTvFeedNums'", TextView.class);
    target.mEtFeedCoin = Utils.findRequiredViewAsType(source, R.id.et_feed_coin, "field 'mEtFeedCoin'", ClearEditText.class);
    target.mEtFeedNums = Utils.findRequiredViewAsType(source, R.id.et_feed_nums, "field 'mEtFeedNums'", ClearEditText.class);
    view =
        Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
    view2131232955 = view;
    // The debounced listener ignores a second click that arrives while one is still being
    // dispatched, which keeps a fast double tap from sending two feed requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_back, "method 'onViewClicked'");
    view2131231324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_baby, "method 'onViewClicked'");
    view2131233375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBabyDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFeedCoin = null;
    target.mTvFeedNums = null;
    target.mEtFeedCoin = null;
    target.mEtFeedNums = null;

    // Detaching the listeners drops the views' references to the dialog.
    view2131232955.setOnClickListener(null);
    view2131232955 = null;
    view2131231324.setOnClickListener(null);
    view2131231324 = null;
    view2131233375.setOnClickListener(null);
    view2131233375 = null;
  }
}
