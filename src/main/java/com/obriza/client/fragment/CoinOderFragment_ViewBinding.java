/*
 * Finds the list view and the empty-state layout of a CoinOderFragment in the given view and
 * stores them on its fields. unbind nulls both fields and the target; a second unbind throws
 * IllegalStateException.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class CoinOderFragment_ViewBinding implements Unbinder {
  private CoinOderFragment target;

  public CoinOderFragment_ViewBinding(CoinOderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The string
    // names the field in that failure.
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoinOderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;
  }
}
