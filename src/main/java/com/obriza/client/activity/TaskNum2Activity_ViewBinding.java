/*
 * Finds the list view and the empty-state layout in the given root and stores them in a
 * TaskNum2Activity's fields. unbind nulls both fields again and throws if it is called a second
 * time. No click listeners are attached.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class TaskNum2Activity_ViewBinding implements Unbinder {
  private TaskNum2Activity target;

  public TaskNum2Activity_ViewBinding(TaskNum2Activity target) {
    // The window's decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TaskNum2Activity_ViewBinding(TaskNum2Activity target, View source) {
    this.target = target;

    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskNum2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;
  }
}
