/*
 * Binds a TaskViewActivity to its layout. Five views are found in the given root and stored in the
 * activity's fields. The video view and the tag text view also get debouncing click listeners that
 * forward to onViewClicked. Those two views are kept in this object's own fields so that unbind
 * can detach their listeners after nulling the activity's fields. unbind works once, and a second
 * call throws because target is already null.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.MyVideoView;

public class TaskViewActivity_ViewBinding implements Unbinder {
  private TaskViewActivity target;

  private View view2131235053;

  private View view2131234045;

  public TaskViewActivity_ViewBinding(TaskViewActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must be set
    // before this is built.
    this(target, target.getWindow().getDecorView());
  }

  public TaskViewActivity_ViewBinding(final TaskViewActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click listener. castView then checks that the
    // found view is a MyVideoView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.vv_task_view, "field 'mVvTaskView' and method 'onViewClicked'");
    target.mVvTaskView = Utils.castView(view, R.id.vv_task_view, "field 'mVvTaskView'", MyVideoView.class);
    view2131235053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvTaskCove = Utils.findRequiredViewAsType(source, R.id.iv_task_cove, "field 'mIvTaskCove'", ImageView.class);
    target.mIvTaskPlay = Utils.findRequiredViewAsType(source, R.id.iv_task_play, "field 'mIvTaskPlay'", ImageView.class);
    target.mPbTaskLoad = Utils.findRequiredViewAsType(source, R.id.pb_task_load, "field 'mPbTaskLoad'", ProgressBar.class);
    // The tag view is bound the same way as the video view: as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_task_tags, "field 'mTvTaskTags' and method 'onViewClicked'");
    target.mTvTaskTags = Utils.castView(view, R.id.tv_task_tags, "field 'mTvTaskTags'", TextView.class);
    view2131234045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind hit the exception above instead
    // of detaching the listeners twice.
    this.target = null;

    target.mVvTaskView = null;
    target.mIvTaskCove = null;
    target.mIvTaskPlay = null;
    target.mPbTaskLoad = null;
    target.mTvTaskTags = null;

    view2131235053.setOnClickListener(null);
    view2131235053 = null;
    view2131234045.setOnClickListener(null);
    view2131234045 = null;
  }
}
