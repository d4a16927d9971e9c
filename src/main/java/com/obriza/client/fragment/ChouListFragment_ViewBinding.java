/*
 * Wires a ChouListFragment's search box, list and empty-state views from the given source view
 * into its fields, and sends clicks on tv_dins_goto to its onViewClicked method. Each lookup is
 * required, so a missing id or wrong view type fails while binding; unbind undoes all of it and
 * can run only once.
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

public class ChouListFragment_ViewBinding implements Unbinder {
  private ChouListFragment target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View viewDinsGoto;

  public ChouListFragment_ViewBinding(final ChouListFragment target, View source) {
    this.target = target;

    View view;
    target.mEtDinsShou = Utils.findRequiredViewAsType(source, R.id.et_dins_shou, "field 'mEtDinsShou'", ClearEditText.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dins_goto, "method 'onViewClicked'");
    viewDinsGoto = view;
    // DebouncingOnClickListener filters out rapid repeat clicks and hands each accepted one to
    // doClick, which passes the clicked view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChouListFragment target = this.target;
    // The first unbind sets target to null, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDinsShou = null;
    target.mLvListView = null;
    target.mLlListNone = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    viewDinsGoto.setOnClickListener(null);
    viewDinsGoto = null;
  }
}
