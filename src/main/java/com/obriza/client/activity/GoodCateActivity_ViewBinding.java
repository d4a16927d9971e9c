/*
 * Looks up the five views of the activity's layout by id and assigns them to its fields, checking
 * each view's type. unbind sets those fields to null and works only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class GoodCateActivity_ViewBinding implements Unbinder {
  private GoodCateActivity target;

  public GoodCateActivity_ViewBinding(GoodCateActivity target) {
    // Without a source view, the lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GoodCateActivity_ViewBinding(GoodCateActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is missing or has another type.
    target.mLvListFen0 = Utils.findRequiredViewAsType(source, R.id.lv_list_fen0, "field 'mLvListFen0'", RecyclerView.class);
    target.mLvListFen1 = Utils.findRequiredViewAsType(source, R.id.lv_list_fen1, "field 'mLvListFen1'", RecyclerView.class);
    target.mFlRootView = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'mFlRootView'", FrameLayout.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodCateActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListFen0 = null;
    target.mLvListFen1 = null;
    target.mFlRootView = null;
    target.mLvListView = null;
    target.mLlListNone = null;
  }
}
