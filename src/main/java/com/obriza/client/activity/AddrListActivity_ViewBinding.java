/*
 * Binds AddrListActivity's views: it looks up the list view and the empty-state layout under the
 * given root, which defaults to the window's decor view, and routes clicks on tv_addr_done to
 * onViewClicked through a debouncing listener. unbind may run only once, since a second call
 * throws IllegalStateException; it nulls the bound fields and removes the click listener.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class AddrListActivity_ViewBinding implements Unbinder {
  private AddrListActivity target;

  /**
   * Kept so unbind can detach the click listener from the done button.
   */
  private View view7f0809c7;

  public AddrListActivity_ViewBinding(AddrListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddrListActivity_ViewBinding(final AddrListActivity target, View source) {
    this.target = target;

    View view;
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addr_done, "method 'onViewClicked'");
    view7f0809c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddrListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;

    view7f0809c7.setOnClickListener(null);
    view7f0809c7 = null;
  }
}
