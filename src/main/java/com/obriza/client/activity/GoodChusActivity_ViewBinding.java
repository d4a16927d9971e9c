/*
 * Binds GoodChusActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the two sort headers and the cart icon to onViewClicked. The constructor fills
 * everything at once and unbind reverses it; a second unbind throws because target is already
 * null.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class GoodChusActivity_ViewBinding implements Unbinder {
  private GoodChusActivity target;

  /**
   * The three clicked views are kept so unbind can detach their listeners.
   */
  private View view7f080760;

  private View view7f080761;

  private View view7f080246;

  public GoodChusActivity_ViewBinding(GoodChusActivity target) {
    // Searches the activity's whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public GoodChusActivity_ViewBinding(final GoodChusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has another type, naming the quoted
    // field in the message.
    target.mFlGoodNums = Utils.findRequiredViewAsType(source, R.id.fl_good_nums, "field 'mFlGoodNums'", FrameLayout.class);
    target.mTvGoodNums = Utils.findRequiredViewAsType(source, R.id.tv_good_nums, "field 'mTvGoodNums'", TextView.class);
    target.mFlRootView = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'mFlRootView'", FrameLayout.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    target.mTvGoodPai0 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai0, "field 'mTvGoodPai0'", TextView.class);
    target.mIvGoodPai0 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai0, "field 'mIvGoodPai0'", ImageView.class);
    target.mTvGoodPai1 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai1, "field 'mTvGoodPai1'", TextView.class);
    target.mIvGoodPai1 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai1, "field 'mIvGoodPai1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_good_pai0, "method 'onViewClicked'");
    view7f080760 = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts runs on the main
    // thread. For the sort headers this comes on top of the activity's own 1000 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_pai1, "method 'onViewClicked'");
    view7f080761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_good_nums, "method 'onViewClicked'");
    view7f080246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodChusActivity target = this.target;
    // Clearing target first marks the binding as spent, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlGoodNums = null;
    target.mTvGoodNums = null;
    target.mFlRootView = null;
    target.mLvListView = null;
    target.mLlListNone = null;
    target.mTvGoodPai0 = null;
    target.mIvGoodPai0 = null;
    target.mTvGoodPai1 = null;
    target.mIvGoodPai1 = null;

    // Removing the listeners stops these views from holding references to the activity.
    view7f080760.setOnClickListener(null);
    view7f080760 = null;
    view7f080761.setOnClickListener(null);
    view7f080761 = null;
    view7f080246.setOnClickListener(null);
    view7f080246 = null;
  }
}
