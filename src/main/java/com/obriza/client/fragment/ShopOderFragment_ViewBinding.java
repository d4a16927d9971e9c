/*
 * Binds ShopOderFragment's list view and empty-state layout to the views with those ids in the
 * given root. findRequiredViewAsType throws when a view is missing or of another type. unbind
 * clears both fields and may run once.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class ShopOderFragment_ViewBinding implements Unbinder {
  private ShopOderFragment target;

  public ShopOderFragment_ViewBinding(ShopOderFragment target, View source) {
    this.target = target;

    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopOderFragment target = this.target;
    // Because the target is nulled on the first call, any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;
  }
}
