/*
 * Wires GoodSansActivity's layout into its fields and its click handler. The constructor looks up
 * nine views by id and assigns them to the activity's fields. It then attaches listeners to three
 * clickable views, and all three forward to target.onViewClicked. unbind undoes both steps and may
 * run only once, since it clears the stored target and throws on any later call.
 */
package com.obriza.client.activity;

import android.view.View;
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

public class GoodSansActivity_ViewBinding implements Unbinder {
  private GoodSansActivity target;

  /**
   * These three clickable views are kept here only so unbind can detach their listeners; the
   * activity has no fields for them.
   */
  private View cbGoodZans;

  private View llGoodPai0;

  private View llGoodPai1;

  public GoodSansActivity_ViewBinding(GoodSansActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoodSansActivity_ViewBinding(final GoodSansActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is absent from source or
    // the view is not of the given class.
    target.mLlGoodHead = Utils.findRequiredViewAsType(source, R.id.ll_good_head, "field 'mLlGoodHead'", LinearLayout.class);
    target.mEtGoodShou = Utils.findRequiredViewAsType(source, R.id.et_good_shou, "field 'mEtGoodShou'", ClearEditText.class);
    target.mLvListFen0 = Utils.findRequiredViewAsType(source, R.id.lv_list_fen0, "field 'mLvListFen0'", RecyclerView.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    target.mTvGoodPai0 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai0, "field 'mTvGoodPai0'", TextView.class);
    target.mIvGoodPai0 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai0, "field 'mIvGoodPai0'", ImageView.class);
    target.mTvGoodPai1 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai1, "field 'mTvGoodPai1'", TextView.class);
    target.mIvGoodPai1 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai1, "field 'mIvGoodPai1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cb_good_zans, "method 'onViewClicked'");
    cbGoodZans = view;
    // The activity tells the three views apart by the id of the clicked view, and
    // DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_pai0, "method 'onViewClicked'");
    llGoodPai0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_pai1, "method 'onViewClicked'");
    llGoodPai1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodSansActivity target = this.target;
    // A null target means unbind already ran, and clearing it before resetting the fields makes
    // every later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlGoodHead = null;
    target.mEtGoodShou = null;
    target.mLvListFen0 = null;
    target.mLvListView = null;
    target.mLlListNone = null;
    target.mTvGoodPai0 = null;
    target.mIvGoodPai0 = null;
    target.mTvGoodPai1 = null;
    target.mIvGoodPai1 = null;

    // Removing the listeners drops the anonymous callbacks that hold the activity, so these views
    // no longer keep it reachable.
    cbGoodZans.setOnClickListener(null);
    cbGoodZans = null;
    llGoodPai0.setOnClickListener(null);
    llGoodPai0 = null;
    llGoodPai1.setOnClickListener(null);
    llGoodPai1 = null;
  }
}
