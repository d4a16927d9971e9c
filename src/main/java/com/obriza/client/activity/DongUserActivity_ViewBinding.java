/*
 * Looks up DongUserActivity's list view and empty placeholder by id in the window's decor view,
 * assigns them to its fields, and nulls both fields on unbind.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class DongUserActivity_ViewBinding implements Unbinder {
  private DongUserActivity target;

  public DongUserActivity_ViewBinding(DongUserActivity target) {
    // The one-argument form binds against the activity's decor view, so it needs the content view
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  public DongUserActivity_ViewBinding(DongUserActivity target, View source) {
    this.target = target;

    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DongUserActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;
  }
}
