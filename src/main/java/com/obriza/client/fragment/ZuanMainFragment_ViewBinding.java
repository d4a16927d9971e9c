/*
 * Wires a ZuanMainFragment to its inflated layout and later undoes it. The constructor finds three
 * required views by id and stores them in the fragment's fields. It then gives two clickable views
 * debouncing listeners that forward to target.onViewClicked, and keeps those two views so unbind
 * can detach the listeners. Unbind clears the fields and listeners and may run only once.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.widget.ClearEditText;

public class ZuanMainFragment_ViewBinding implements Unbinder {
  private ZuanMainFragment target;

  private View view7f0802bb;

  private View view7f080bd1;

  public ZuanMainFragment_ViewBinding(final ZuanMainFragment target, View source) {
    this.target = target;

    View view;
    target.mEtQuanShou = Utils.findRequiredViewAsType(source, R.id.et_quan_shou, "field 'mEtQuanShou'", ClearEditText.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_quan_done, "method 'onViewClicked'");
    // Kept only so unbind can remove this listener; the fragment never sees this reference.
    view7f0802bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quan_goto, "method 'onViewClicked'");
    view7f080bd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ZuanMainFragment target = this.target;
    // target is nulled below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtQuanShou = null;
    target.mLvListView = null;
    target.mLlListNone = null;

    view7f0802bb.setOnClickListener(null);
    view7f0802bb = null;
    view7f080bd1.setOnClickListener(null);
    view7f080bd1 = null;
  }
}
