/*
 * Binds TaskNum0Activity's list view and empty view into its fields, and sends debounced clicks on
 * iv_task_done and tv_task_goto to onViewClicked. unbind clears both and throws
 * IllegalStateException on a second call.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class TaskNum0Activity_ViewBinding implements Unbinder {
  private TaskNum0Activity target;

  private View ivTaskDone;

  private View tvTaskGoto;

  public TaskNum0Activity_ViewBinding(TaskNum0Activity target) {
    // Views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TaskNum0Activity_ViewBinding(final TaskNum0Activity target, View source) {
    this.target = target;

    View view;
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    // Both click ids land in the same onViewClicked, which branches on view id; a missing id fails
    // here with an error naming that method.
    view = Utils.findRequiredView(source, R.id.iv_task_done, "method 'onViewClicked'");
    ivTaskDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_goto, "method 'onViewClicked'");
    tvTaskGoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskNum0Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;

    // Listeners are detached before the view references are dropped, because each listener holds
    // the activity.
    ivTaskDone.setOnClickListener(null);
    ivTaskDone = null;
    tvTaskGoto.setOnClickListener(null);
    tvTaskGoto = null;
  }
}
