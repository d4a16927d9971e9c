/*
 * Binds GoodVopsFragment's thirteen view fields, including mFlRootView, and attaches a debounced
 * click listener to six views. All six forward to the same onViewClicked, which has to tell them
 * apart by the id of the view it receives. unbind nulls every field, detaches each listener and
 * throws if it is called a second time.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class GoodVopsFragment_ViewBinding implements Unbinder {
  private GoodVopsFragment target;

  /**
   * One field per clickable view, held only so that unbind can detach that view's listener.
   */
  private View ivGoodMoreView;

  private View llGoodPai0View;

  private View llGoodPai1View;

  private View llGoodPai2View;

  private View llGoodPai3View;

  private View ivGoodNumsView;

  @UiThread
  public GoodVopsFragment_ViewBinding(final GoodVopsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or its view has a different type,
    // naming the field in the message.
    target.mFlGoodNums = Utils.findRequiredViewAsType(source, R.id.fl_good_nums, "field 'mFlGoodNums'", FrameLayout.class);
    target.mTvGoodNums = Utils.findRequiredViewAsType(source, R.id.tv_good_nums, "field 'mTvGoodNums'", TextView.class);
    target.mFlRootView = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'mFlRootView'", FrameLayout.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    target.mTvGoodPai0 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai0, "field 'mTvGoodPai0'", TextView.class);
    target.mIvGoodPai0 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai0, "field 'mIvGoodPai0'", ImageView.class);
    target.mTvGoodPai1 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai1, "field 'mTvGoodPai1'", TextView.class);
    target.mIvGoodPai1 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai1, "field 'mIvGoodPai1'", ImageView.class);
    target.mTvGoodPai2 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai2, "field 'mTvGoodPai2'", TextView.class);
    target.mIvGoodPai2 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai2, "field 'mIvGoodPai2'", ImageView.class);
    target.mTvGoodPai3 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai3, "field 'mTvGoodPai3'", TextView.class);
    target.mIvGoodPai3 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai3, "field 'mIvGoodPai3'", ImageView.class);
    // The view variable is reused for each clickable view, and each view gets its own listener
    // instance that forwards the clicked view as p0.
    view = Utils.findRequiredView(source, R.id.iv_good_more, "method 'onViewClicked'");
    ivGoodMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four numbered rows share the same handler, so onViewClicked tells them apart only by
    // view id.
    view = Utils.findRequiredView(source, R.id.ll_good_pai0, "method 'onViewClicked'");
    llGoodPai0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_pai1, "method 'onViewClicked'");
    llGoodPai1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_pai2, "method 'onViewClicked'");
    llGoodPai2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_pai3, "method 'onViewClicked'");
    llGoodPai3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sixth and last clickable view also goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_good_nums, "method 'onViewClicked'");
    ivGoodNumsView = view;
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
    GoodVopsFragment target = this.target;
    // The target reference is cleared before any field, so a repeated unbind throws instead of
    // touching fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen bound fields are set to null so the fragment holds no views after unbinding.
    target.mFlGoodNums = null;
    target.mTvGoodNums = null;
    target.mFlRootView = null;
    target.mLvListView = null;
    target.mLlListNone = null;
    target.mTvGoodPai0 = null;
    target.mIvGoodPai0 = null;
    target.mTvGoodPai1 = null;
    target.mIvGoodPai1 = null;
    target.mTvGoodPai2 = null;
    target.mIvGoodPai2 = null;
    target.mTvGoodPai3 = null;
    target.mIvGoodPai3 = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment.
    ivGoodMoreView.setOnClickListener(null);
    ivGoodMoreView = null;
    llGoodPai0View.setOnClickListener(null);
    llGoodPai0View = null;
    llGoodPai1View.setOnClickListener(null);
    llGoodPai1View = null;
    llGoodPai2View.setOnClickListener(null);
    llGoodPai2View = null;
    llGoodPai3View.setOnClickListener(null);
    llGoodPai3View = null;
    ivGoodNumsView.setOnClickListener(null);
    ivGoodNumsView = null;
  }
}
