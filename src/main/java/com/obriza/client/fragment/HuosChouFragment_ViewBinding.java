/*
 * Connects HuosChouFragment to its inflated layout. The constructor looks up the two filter rows,
 * the list and the empty view by id and assigns them to the fragment's fields, then sends
 * iv_huos_more clicks to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class HuosChouFragment_ViewBinding implements Unbinder {
  private HuosChouFragment target;

  /**
   * Keeps the more button so unbind can detach its click listener.
   */
  private View view7f080277;

  public HuosChouFragment_ViewBinding(final HuosChouFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.mLvListFen0 = Utils.findRequiredViewAsType(source, R.id.lv_list_fen0, "field 'mLvListFen0'", RecyclerView.class);
    target.mLvListFen1 = Utils.findRequiredViewAsType(source, R.id.lv_list_fen1, "field 'mLvListFen1'", RecyclerView.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_huos_more, "method 'onViewClicked'");
    view7f080277 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HuosChouFragment target = this.target;
    // target is cleared below, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListFen0 = null;
    target.mLvListFen1 = null;
    target.mLvListView = null;
    target.mLlListNone = null;

    view7f080277.setOnClickListener(null);
    view7f080277 = null;
  }
}
