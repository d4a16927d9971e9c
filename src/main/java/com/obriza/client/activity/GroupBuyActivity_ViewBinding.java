/*
 * Looks up GroupBuyActivity's bound views in a root view, stores them in its fields and routes
 * clicks on the rule view to onClicked; unbind reverses both steps.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class GroupBuyActivity_ViewBinding implements Unbinder {
  private GroupBuyActivity target;

  private View view2131231811;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public GroupBuyActivity_ViewBinding(GroupBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyActivity_ViewBinding(final GroupBuyActivity target, View source) {
    this.target = target;

    View view;
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", LinearLayout.class);
    target.mRecycleNum = Utils.findRequiredViewAsType(source, R.id.recycle_num, "field 'mRecycleNum'", RecyclerView.class);
    target.mRecycleImg = Utils.findRequiredViewAsType(source, R.id.recycle_img, "field 'mRecycleImg'", RecyclerView.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    // findRequiredView throws if the view is missing; the text only names the target for that
    // error message.
    view = Utils.findRequiredView(source, R.id.rule, "method 'onClicked'");
    view2131231811 = view;
    // DebouncingOnClickListener drops a click that arrives straight after another, so rapid taps
    // open the rule screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHead = null;
    target.mRecycleNum = null;
    target.mRecycleImg = null;
    target.mLvListView = null;
    target.mLlListNone = null;

    // Clearing the listener stops the view from keeping the activity reachable through the click
    // callback.
    view2131231811.setOnClickListener(null);
    view2131231811 = null;
  }
}
