/*
 * Binds a TaskNum1Activity to its views. The constructor finds the list view and the empty-state
 * layout in the given root and stores them in the activity's fields. It also wires the two
 * clickable views so that taps reach the activity's onViewClicked through debouncing listeners.
 * unbind undoes all of this, and it works only once: a second call finds target cleared and
 * throws.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class TaskNum1Activity_ViewBinding implements Unbinder {
  private TaskNum1Activity target;

  private View view2131231284;

  private View view2131234032;

  public TaskNum1Activity_ViewBinding(TaskNum1Activity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TaskNum1Activity_ViewBinding(final TaskNum1Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has the wrong type,
    // and the message names the field or method.
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_task_done, "method 'onViewClicked'");
    view2131231284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_goto, "method 'onViewClicked'");
    view2131234032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskNum1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the exception above.
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;

    // The clickable views are held in this object's own fields so their listeners can be detached
    // here after the activity's fields are nulled.
    view2131231284.setOnClickListener(null);
    view2131231284 = null;
    view2131234032.setOnClickListener(null);
    view2131234032 = null;
  }
}
