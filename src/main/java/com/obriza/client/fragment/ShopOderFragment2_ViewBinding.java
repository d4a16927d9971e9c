/*
 * Binds ShopOderFragment2's list view and empty-state layout to the views with those ids in the
 * given root view. findRequiredViewAsType throws if a view is missing or has the wrong type.
 * unbind nulls the fields and works once only.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class ShopOderFragment2_ViewBinding implements Unbinder {
  private ShopOderFragment2 target;

  public ShopOderFragment2_ViewBinding(ShopOderFragment2 target, View source) {
    this.target = target;

    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopOderFragment2 target = this.target;
    // The target is nulled before the fields, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;
  }
}
