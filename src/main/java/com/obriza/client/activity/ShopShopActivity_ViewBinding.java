/*
 * Binds the list view of ShopShopActivity from its layout and clears it again. The one-argument
 * constructor starts the lookup at the window's decor view, and unbind may run only once per
 * binding.
 */
package com.obriza.client.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class ShopShopActivity_ViewBinding implements Unbinder {
  private ShopShopActivity target;

  public ShopShopActivity_ViewBinding(ShopShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopShopActivity_ViewBinding(ShopShopActivity target, View source) {
    this.target = target;

    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopShopActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
  }
}
