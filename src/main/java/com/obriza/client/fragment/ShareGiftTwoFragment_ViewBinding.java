/*
 * Wires a ShareGiftTwoFragment to its inflated layout. The constructor finds each required view by
 * id, casts it and stores it in the fragment's fields. It then attaches debounced click listeners
 * to the task, down and home views, and all three forward to the fragment's onViewClicked. The
 * binding keeps the target and the three clickable views so that unbind can later clear every
 * field and detach each listener.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.NoticeView;

public class ShareGiftTwoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already cleared.
   */
  private ShareGiftTwoFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; view7f08012c and view7f0801ed play
   * the same role for the down and home views.
   */
  private View view7f08097a;

  private View view7f08012c;

  private View view7f0801ed;

  public ShareGiftTwoFragment_ViewBinding(final ShareGiftTwoFragment target, View source) {
    this.target = target;

    View view;
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'mNotice'", NoticeView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
    // The task view is both a field and a click target, so it is found as a plain View first, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.task, "field 'mTask' and method 'onViewClicked'");
    target.mTask = Utils.castView(view, R.id.task, "field 'mTask'", TextView.class);
    view7f08097a = view;
    // The debouncing listener suppresses a second click that arrives right after the first, so one
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mQiu1 = Utils.findRequiredView(source, R.id.qiu1, "field 'mQiu1'");
    target.mQiu2 = Utils.findRequiredView(source, R.id.qiu2, "field 'mQiu2'");
    target.mFuli1 = Utils.findRequiredViewAsType(source, R.id.fuli1, "field 'mFuli1'", TextView.class);
    target.mFuli3 = Utils.findRequiredViewAsType(source, R.id.fuli3, "field 'mFuli3'", TextView.class);
    target.mRules = Utils.findRequiredViewAsType(source, R.id.rules, "field 'mRules'", TextView.class);
    target.mImgFei = Utils.findRequiredViewAsType(source, R.id.img_fei, "field 'mImgFei'", ImageView.class);
    target.mLlTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'mLlTask'", LinearLayout.class);
    // down and home are click targets only, so no fragment field is set for them.
    view = Utils.findRequiredView(source, R.id.down, "method 'onViewClicked'");
    view7f08012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home, "method 'onViewClicked'");
    view7f0801ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShareGiftTwoFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotice = null;
    target.mNum = null;
    target.mTask = null;
    target.mProgress = null;
    target.mQiu1 = null;
    target.mQiu2 = null;
    target.mFuli1 = null;
    target.mFuli3 = null;
    target.mRules = null;
    target.mImgFei = null;
    target.mLlTask = null;

    // Removing the listeners keeps the views from holding the fragment through the anonymous
    // listener classes.
    view7f08097a.setOnClickListener(null);
    view7f08097a = null;
    view7f08012c.setOnClickListener(null);
    view7f08012c = null;
    view7f0801ed.setOnClickListener(null);
    view7f0801ed = null;
  }
}
