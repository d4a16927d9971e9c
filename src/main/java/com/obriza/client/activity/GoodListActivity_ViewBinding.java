/*
 * Binds GoodListActivity's header, edit field, two lists, empty view and four numbered pai text
 * and icon pairs, and sends clicks on six views to onViewClicked(View). All lookups and listener
 * setup happen once, in the constructor. Views that carry a listener are kept here so unbind() can
 * detach them. unbind() also nulls the activity's fields and fails if it runs a second time.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.widget.ClearEditText;

public class GoodListActivity_ViewBinding implements Unbinder {
  private GoodListActivity target;

  private View goodShouView;
  private View goodPai0LayoutView;
  private View goodPai1LayoutView;
  private View goodPai2LayoutView;
  private View goodPai3LayoutView;
  private View goodNumsIconView;

  /**
   * Looks up views under the window's decor view, so the activity's content view must already be
   * set or the required lookups throw.
   */
  public GoodListActivity_ViewBinding(GoodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodListActivity_ViewBinding(final GoodListActivity target, View source) {
    this.target = target;

    View view;
    target.mLlGoodHead = Utils.findRequiredViewAsType(source, R.id.ll_good_head, "field 'mLlGoodHead'", LinearLayout.class);
    // The edit field is both a field and a click target, so it is looked up once and cast; its
    // listener makes a tap on the field call onViewClicked with this view.
    view = Utils.findRequiredView(source, R.id.et_good_shou, "field 'mEtGoodShou' and method 'onViewClicked'");
    target.mEtGoodShou = Utils.castView(view, R.id.et_good_shou, "field 'mEtGoodShou'", ClearEditText.class);
    goodShouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlGoodNums = Utils.findRequiredViewAsType(source, R.id.fl_good_nums, "field 'mFlGoodNums'", FrameLayout.class);
    target.mTvGoodNums = Utils.findRequiredViewAsType(source, R.id.tv_good_nums, "field 'mTvGoodNums'", TextView.class);
    // mLvListFen1 is a plain RecyclerView and mLvListView is an LRecyclerView; if the layout holds
    // another widget type for either id, the cast inside findRequiredViewAsType throws.
    target.mLvListFen1 = Utils.findRequiredViewAsType(source, R.id.lv_list_fen1, "field 'mLvListFen1'", RecyclerView.class);
    target.mFlRootView = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'mFlRootView'", FrameLayout.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    // Only the text and icon children are stored; clicks are taken on the enclosing ll_good_pai
    // layouts bound below, so onViewClicked receives the layout and not these children.
    target.mTvGoodPai0 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai0, "field 'mTvGoodPai0'", TextView.class);
    target.mIvGoodPai0 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai0, "field 'mIvGoodPai0'", ImageView.class);
    target.mTvGoodPai1 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai1, "field 'mTvGoodPai1'", TextView.class);
    target.mIvGoodPai1 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai1, "field 'mIvGoodPai1'", ImageView.class);
    target.mTvGoodPai2 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai2, "field 'mTvGoodPai2'", TextView.class);
    target.mIvGoodPai2 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai2, "field 'mIvGoodPai2'", ImageView.class);
    target.mTvGoodPai3 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai3, "field 'mTvGoodPai3'", TextView.class);
    target.mIvGoodPai3 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai3, "field 'mIvGoodPai3'", ImageView.class);
    // Every listener drops repeat clicks that arrive before the previous one has been handled; all
    // six call the same method, which can only tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_good_pai0, "method 'onViewClicked'");
    goodPai0LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_pai1, "method 'onViewClicked'");
    goodPai1LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_pai2, "method 'onViewClicked'");
    goodPai2LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_pai3, "method 'onViewClicked'");
    goodPai3LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_good_nums, "method 'onViewClicked'");
    goodNumsIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls the activity's view fields, then detaches and clears the
   * six listener views held here.
   */
  @Override
  public void unbind() {
    GoodListActivity target = this.target;
    // target is cleared first, so a repeated call stops here instead of calling methods on the
    // listener views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlGoodHead = null;
    target.mEtGoodShou = null;
    target.mFlGoodNums = null;
    target.mTvGoodNums = null;
    target.mLvListFen1 = null;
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

    // Detaching each listener ends the anonymous listener's hold on the activity before the view
    // reference is dropped.
    goodShouView.setOnClickListener(null);
    goodShouView = null;
    goodPai0LayoutView.setOnClickListener(null);
    goodPai0LayoutView = null;
    goodPai1LayoutView.setOnClickListener(null);
    goodPai1LayoutView = null;
    goodPai2LayoutView.setOnClickListener(null);
    goodPai2LayoutView = null;
    goodPai3LayoutView.setOnClickListener(null);
    goodPai3LayoutView = null;
    goodNumsIconView.setOnClickListener(null);
    goodNumsIconView = null;
  }
}
