/*
 * Binds TaskLookActivity's views to its fields and click handler. The constructor looks up five
 * required views into the activity's fields and sends clicks on five other views to its single
 * onViewClicked method. unbind undoes both steps. The click views are kept in fields here only so
 * unbind can remove their listeners. unbind may run once: it clears target, and a second call
 * throws IllegalStateException.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class TaskLookActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private TaskLookActivity target;

  /**
   * Click views are held only so unbind can detach their listeners later.
   */
  private View tvTaskHelp;

  private View llTaskNum0;

  private View llTaskNum1;

  private View llTaskNum2;

  private View tvTaskDone;

  public TaskLookActivity_ViewBinding(TaskLookActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public TaskLookActivity_ViewBinding(final TaskLookActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is absent or the
    // view has another class, so the layout and the field types must stay in step.
    target.mLlTaskHead = Utils.findRequiredViewAsType(source, R.id.ll_task_head, "field 'mLlTaskHead'", LinearLayout.class);
    target.mTvTaskNoti = Utils.findRequiredViewAsType(source, R.id.tv_task_noti, "field 'mTvTaskNoti'", TextView.class);
    target.mLvListLine = Utils.findRequiredViewAsType(source, R.id.lv_list_line, "field 'mLvListLine'", RecyclerView.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_task_help, "method 'onViewClicked'");
    tvTaskHelp = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // reaches onViewClicked once; all five click views share that one method, which must tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_num0, "method 'onViewClicked'");
    llTaskNum0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_num1, "method 'onViewClicked'");
    llTaskNum1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_num2, "method 'onViewClicked'");
    llTaskNum2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_done, "method 'onViewClicked'");
    tvTaskDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTaskHead = null;
    target.mTvTaskNoti = null;
    target.mLvListLine = null;
    target.mLvListView = null;
    target.mLlListNone = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listener holds the activity and would otherwise keep it reachable from the view.
    tvTaskHelp.setOnClickListener(null);
    tvTaskHelp = null;
    llTaskNum0.setOnClickListener(null);
    llTaskNum0 = null;
    llTaskNum1.setOnClickListener(null);
    llTaskNum1 = null;
    llTaskNum2.setOnClickListener(null);
    llTaskNum2 = null;
    tvTaskDone.setOnClickListener(null);
    tvTaskDone = null;
  }
}
