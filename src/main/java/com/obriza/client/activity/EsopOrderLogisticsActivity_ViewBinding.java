/*
 * Connects EsopOrderLogisticsActivity's fields and click handler to the views of its layout. The
 * one-argument constructor uses the window's decor view as the root, looks up five views by id and
 * attaches a debouncing listener to the copy button that forwards clicks to onViewClicked. unbind
 * undoes this by nulling the fields and detaching the listener, and it works once only.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

/**
 * EsopOrderLogisticsActivity ViewBinding
 */

public class EsopOrderLogisticsActivity_ViewBinding implements Unbinder {
  private EsopOrderLogisticsActivity target;

  private View viewTvDinsCopy;

  public EsopOrderLogisticsActivity_ViewBinding(EsopOrderLogisticsActivity target) {
    // Lookups run against the decor view, so the activity's layout must already be set;
    // findRequiredView fails on any missing id.
    this(target, target.getWindow().getDecorView());
  }

  public EsopOrderLogisticsActivity_ViewBinding(final EsopOrderLogisticsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvDinsName = Utils.findRequiredViewAsType(source, R.id.tv_dins_name, "field 'mTvDinsName'", TextView.class);
    target.mTvDinsCode = Utils.findRequiredViewAsType(source, R.id.tv_dins_code, "field 'mTvDinsCode'", TextView.class);
    target.mTvDinsShou = Utils.findRequiredViewAsType(source, R.id.tv_dins_shou, "field 'mTvDinsShou'", TextView.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    // The copy button has no field on the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_dins_copy, "method 'onViewClicked'");
    viewTvDinsCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EsopOrderLogisticsActivity target = this.target;
    // A null target marks the binding as already cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDinsName = null;
    target.mTvDinsCode = null;
    target.mTvDinsShou = null;
    target.mLvListView = null;
    target.mLlListNone = null;

    viewTvDinsCopy.setOnClickListener(null);
    viewTvDinsCopy = null;
  }
}
