/*
 * Finds NotiListActivity's LRecyclerView and empty-state layout in the window's decor view and
 * stores them in the activity's fields. unbind nulls both fields and throws if it is called a
 * second time. Neither view gets a click listener here.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class NotiListActivity_ViewBinding implements Unbinder {
  private NotiListActivity target;

  public NotiListActivity_ViewBinding(NotiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotiListActivity_ViewBinding(NotiListActivity target, View source) {
    this.target = target;

    // Fails while binding if lv_list_view is absent or is not an LRecyclerView.
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);

    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotiListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;
  }
}
