/*
 * Binds the list and empty-state views of ShopSnfoActivity by id, failing if either is missing or
 * of another type. unbind nulls both fields and refuses a second call.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class ShopSnfoActivity_ViewBinding implements Unbinder {
  private ShopSnfoActivity target;

  public ShopSnfoActivity_ViewBinding(ShopSnfoActivity target) {
    // With no view given, lookups start at the window's decor view, so the content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSnfoActivity_ViewBinding(ShopSnfoActivity target, View source) {
    this.target = target;

    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopSnfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;
  }
}
