/*
 * Binds LogsMobiActivity. The phone input and agreement checkbox are looked up by id into its
 * fields, and the agreement link and done button get debounced listeners that call onViewClicked
 * with the tapped view. unbind clears the fields and listeners, and throws if it is called twice.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class LogsMobiActivity_ViewBinding implements Unbinder {
  private LogsMobiActivity target;

  /**
   * These two views are kept here only so unbind can detach their listeners, because the activity
   * has no fields for them.
   */
  private View tvLogsUserView;

  private View tvLogsDoneView;

  public LogsMobiActivity_ViewBinding(LogsMobiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogsMobiActivity_ViewBinding(final LogsMobiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type, and the description string names the field in that error.
    target.mEtLogsMobi = Utils.findRequiredViewAsType(source, R.id.et_logs_mobi, "field 'mEtLogsMobi'", ClearEditText.class);
    target.mCbLogsUser = Utils.findRequiredViewAsType(source, R.id.cb_logs_user, "field 'mCbLogsUser'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_logs_user, "method 'onViewClicked'");
    tvLogsUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logs_done, "method 'onViewClicked'");
    tvLogsDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LogsMobiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails at the null check instead of running
    // again.
    this.target = null;

    target.mEtLogsMobi = null;
    target.mCbLogsUser = null;

    tvLogsUserView.setOnClickListener(null);
    tvLogsUserView = null;
    tvLogsDoneView.setOnClickListener(null);
    tvLogsDoneView = null;
  }
}
