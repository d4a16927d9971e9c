/*
 * Binds the two views ZuanLeisActivity marks with @BindView by looking them up by id under a root
 * view and writing its fields directly. The one-argument constructor uses the window's decor view
 * as that root. Required lookups fail at bind time if a view is missing or of another type.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class ZuanLeisActivity_ViewBinding implements Unbinder {
  private ZuanLeisActivity target;

  public ZuanLeisActivity_ViewBinding(ZuanLeisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZuanLeisActivity_ViewBinding(ZuanLeisActivity target, View source) {
    this.target = target;

    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZuanLeisActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;
  }
}
