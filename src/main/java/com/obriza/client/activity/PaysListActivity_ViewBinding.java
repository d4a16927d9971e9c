/*
 * Finds the list view and the empty-state layout by id, in the activity's window or a given root
 * view, and assigns them to the activity's fields; unbind nulls those fields and lets go of the
 * activity.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class PaysListActivity_ViewBinding implements Unbinder {
  private PaysListActivity target;

  public PaysListActivity_ViewBinding(PaysListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaysListActivity_ViewBinding(PaysListActivity target, View source) {
    this.target = target;

    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaysListActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind must run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;
  }
}
