/*
 * Looks up the LRecyclerView and the empty-state LinearLayout of a CtocOderFragment by id and
 * assigns them to its fields. unbind nulls both fields and clears the target, so a later unbind
 * throws IllegalStateException.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class CtocOderFragment_ViewBinding implements Unbinder {
  private CtocOderFragment target;

  public CtocOderFragment_ViewBinding(CtocOderFragment target, View source) {
    this.target = target;

    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CtocOderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;
  }
}
