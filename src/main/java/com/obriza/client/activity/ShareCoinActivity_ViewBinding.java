/*
 * Looks up ShareCoinActivity's seven views under the given root, or under the decor view by
 * default, and stores each one cast to its field's type; unbind nulls all seven fields.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class ShareCoinActivity_ViewBinding implements Unbinder {
  private ShareCoinActivity target;

  public ShareCoinActivity_ViewBinding(ShareCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareCoinActivity_ViewBinding(ShareCoinActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the field.
    target.mTvHahaNums = Utils.findRequiredViewAsType(source, R.id.tv_haha_nums, "field 'mTvHahaNums'", TextView.class);
    target.mTvHahaCoin = Utils.findRequiredViewAsType(source, R.id.tv_haha_coin, "field 'mTvHahaCoin'", TextView.class);
    target.mTvHahaTota = Utils.findRequiredViewAsType(source, R.id.tv_haha_tota, "field 'mTvHahaTota'", TextView.class);
    target.mTvHahaYest = Utils.findRequiredViewAsType(source, R.id.tv_haha_yest, "field 'mTvHahaYest'", TextView.class);
    target.mTvHahaMore = Utils.findRequiredViewAsType(source, R.id.tv_haha_more, "field 'mTvHahaMore'", TextView.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareCoinActivity target = this.target;
    // The first call nulls target, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared: no click listeners are bound for this activity, so there is nothing
    // to detach.
    target.mTvHahaNums = null;
    target.mTvHahaCoin = null;
    target.mTvHahaTota = null;
    target.mTvHahaYest = null;
    target.mTvHahaMore = null;
    target.mLvListView = null;
    target.mLlListNone = null;
  }
}
