/*
 * Connects PiaoListActivity's fields and click handler to its views and releases them on unbind.
 * The constructor finds lv_list_view and ll_list_none and routes tv_piao_done clicks to
 * onViewClicked. unbind clears those fields and the listener.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class PiaoListActivity_ViewBinding implements Unbinder {
  private PiaoListActivity target;

  private View tvPiaoDoneView;

  public PiaoListActivity_ViewBinding(PiaoListActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PiaoListActivity_ViewBinding(final PiaoListActivity target, View source) {
    this.target = target;

    View view;
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_piao_done, "method 'onViewClicked'");
    // The button is kept only so unbind can detach its listener.
    tvPiaoDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PiaoListActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;

    tvPiaoDoneView.setOnClickListener(null);
    tvPiaoDoneView = null;
  }
}
