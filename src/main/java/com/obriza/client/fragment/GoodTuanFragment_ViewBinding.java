/*
 * Binds GoodTuanFragment's seven annotated view fields from the inflated layout and sends clicks
 * on ll_addr_item to onViewClicked; unbind nulls those fields, detaches the listener and throws if
 * called a second time.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class GoodTuanFragment_ViewBinding implements Unbinder {
  private GoodTuanFragment target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View llAddrItemView;

  @UiThread
  public GoodTuanFragment_ViewBinding(final GoodTuanFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or its view has another type, and the
    // message names the field.
    target.mTvAddrArea = Utils.findRequiredViewAsType(source, R.id.tv_addr_area, "field 'mTvAddrArea'", TextView.class);
    target.mTvAddrAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr_addr, "field 'mTvAddrAddr'", TextView.class);
    target.mTvAddrName = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'mTvAddrName'", TextView.class);
    target.mTvAddrMobi = Utils.findRequiredViewAsType(source, R.id.tv_addr_mobi, "field 'mTvAddrMobi'", TextView.class);
    target.mTvAddrGoto = Utils.findRequiredViewAsType(source, R.id.tv_addr_goto, "field 'mTvAddrGoto'", TextView.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_addr_item, "method 'onViewClicked'");
    llAddrItemView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodTuanFragment target = this.target;
    // The target is cleared first, so a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddrArea = null;
    target.mTvAddrAddr = null;
    target.mTvAddrName = null;
    target.mTvAddrMobi = null;
    target.mTvAddrGoto = null;
    target.mLvListView = null;
    target.mLlListNone = null;

    llAddrItemView.setOnClickListener(null);
    llAddrItemView = null;
  }
}
