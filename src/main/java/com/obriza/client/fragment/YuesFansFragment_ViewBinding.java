/*
 * Binds the filter label, the list view and the empty-state layout of YuesFansFragment by id, and
 * sends clicks on the label to onViewClicked. unbind sets the fields to null, removes the click
 * listener, and throws if it runs a second time.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class YuesFansFragment_ViewBinding implements Unbinder {
  private YuesFansFragment target;

  /**
   * The label view is kept here so that unbind can remove its click listener after the fragment's
   * own field has been cleared.
   */
  private View tvQuanTypeView;

  public YuesFansFragment_ViewBinding(final YuesFansFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_quan_type, "field 'mTvQuanType' and method 'onViewClicked'");
    target.mTvQuanType = Utils.castView(view, R.id.tv_quan_type, "field 'mTvQuanType'", TextView.class);
    tvQuanTypeView = view;
    // DebouncingOnClickListener forwards the click to onViewClicked and passes the clicked view as
    // p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YuesFansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQuanType = null;
    target.mLvListView = null;
    target.mLlListNone = null;

    tvQuanTypeView.setOnClickListener(null);
    tvQuanTypeView = null;
  }
}
