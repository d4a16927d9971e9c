/*
 * Binds the list view and the empty-state view of CoinCoinFragment's layout into its fields and
 * sets both back to null in unbind, which may run only once because a second call finds target
 * already null and throws. The header's search box and summary view are not bound here.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class CoinCoinFragment_ViewBinding implements Unbinder {
  private CoinCoinFragment target;

  public CoinCoinFragment_ViewBinding(CoinCoinFragment target, View source) {
    this.target = target;

    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoinCoinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;
  }
}
