/*
 * Looks up ZuanZuanActivity's list and empty-state views from a root view (the window's decor view
 * by default) and stores them in its fields; unbind sets both fields back to null.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class ZuanZuanActivity_ViewBinding implements Unbinder {
  private ZuanZuanActivity target;

  public ZuanZuanActivity_ViewBinding(ZuanZuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZuanZuanActivity_ViewBinding(ZuanZuanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has the wrong class.
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZuanZuanActivity target = this.target;
    // A second call to unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;
  }
}
