/*
 * Binds MarkMarkFragment's list view and its empty-state layout from the inflated view, and nulls
 * them on unbind. Each lookup is required and typed, and unbind throws if it is called a second
 * time.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class MarkMarkFragment_ViewBinding implements Unbinder {
  private MarkMarkFragment target;

  public MarkMarkFragment_ViewBinding(MarkMarkFragment target, View source) {
    this.target = target;

    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MarkMarkFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first is what makes the check above catch a repeated unbind.
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;
  }
}
