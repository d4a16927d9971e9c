/*
 * Binds the list and empty-state views of ShopZuanFragment from its inflated layout and clears
 * them on unbind. The constructor finds each id in source and casts it, failing with the field
 * name when a view is missing. unbind nulls both fields and throws on a second call, because
 * target is cleared on the first.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class ShopZuanFragment_ViewBinding implements Unbinder {
  private ShopZuanFragment target;

  public ShopZuanFragment_ViewBinding(ShopZuanFragment target, View source) {
    this.target = target;

    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopZuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;
  }
}
