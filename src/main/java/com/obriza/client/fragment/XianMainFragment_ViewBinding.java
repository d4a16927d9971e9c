/*
 * Connects XianMainFragment to its layout. The constructor looks up the list view and the
 * empty-state layout by id and assigns them to the fragment. It also attaches
 * DebouncingOnClickListener instances to the iv_quan_done and tv_quan_goto views, which forward
 * clicks to onViewClicked. The two clicked views are kept in fields so that unbind can detach
 * their listeners after clearing the fragment's view fields.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class XianMainFragment_ViewBinding implements Unbinder {
  private XianMainFragment target;

  private View view7f0802bb;

  private View view7f080bd1;

  public XianMainFragment_ViewBinding(final XianMainFragment target, View source) {
    this.target = target;

    View view;
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    // findRequiredView fails when the id is missing from source; the description string names the
    // handler method for that error.
    view = Utils.findRequiredView(source, R.id.iv_quan_done, "method 'onViewClicked'");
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
    XianMainFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;

    // Detaching the listeners drops their captured reference to the fragment, and the view fields
    // are then cleared.
    view7f0802bb.setOnClickListener(null);
    view7f0802bb = null;
    view7f080bd1.setOnClickListener(null);
    view7f080bd1 = null;
  }
}
