/*
 * Wires EditPassActivity's views by id in the constructor and detaches them in unbind. Seven
 * fields are looked up as required views of a given type. Three views (the send-code button, the
 * root view and the done button) get debouncing click listeners that all forward to onViewClicked,
 * which tells them apart by id. The clicked views are kept in fields so unbind can remove their
 * listeners; unbind also nulls every bound field and may run only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class EditPassActivity_ViewBinding implements Unbinder {
  private EditPassActivity target;

  private View viewLoginCode;

  private View viewRoot;

  private View viewPassDone;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public EditPassActivity_ViewBinding(EditPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPassActivity_ViewBinding(final EditPassActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPassTips = Utils.findRequiredViewAsType(source, R.id.tv_pass_tips, "field 'mTvPassTips'", TextView.class);
    target.mEtPassNews = Utils.findRequiredViewAsType(source, R.id.et_pass_news, "field 'mEtPassNews'", ClearEditText.class);
    target.mEtPassOlds = Utils.findRequiredViewAsType(source, R.id.et_pass_olds, "field 'mEtPassOlds'", ClearEditText.class);
    target.mTvLoginTips = Utils.findRequiredViewAsType(source, R.id.tv_login_tips, "field 'mTvLoginTips'", TextView.class);
    target.mFlLoginCode = Utils.findRequiredViewAsType(source, R.id.fl_login_code, "field 'mFlLoginCode'", FrameLayout.class);
    target.mEtLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'mEtLoginCode'", ClearEditText.class);
    // The send-code view is both a bound field and a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_login_code, "field 'mTvLogsCode' and method 'onViewClicked'");
    target.mTvLogsCode = Utils.castView(view, R.id.tv_login_code, "field 'mTvLogsCode'", TextView.class);
    viewLoginCode = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, which limits duplicate requests from quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The root view is bound only for its click, which hides the keyboard.
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass_done, "method 'onViewClicked'");
    viewPassDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditPassActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPassTips = null;
    target.mEtPassNews = null;
    target.mEtPassOlds = null;
    target.mTvLoginTips = null;
    target.mFlLoginCode = null;
    target.mEtLoginCode = null;
    target.mTvLogsCode = null;

    // Removing the listeners drops the references from the views back to the activity.
    viewLoginCode.setOnClickListener(null);
    viewLoginCode = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
    viewPassDone.setOnClickListener(null);
    viewPassDone = null;
  }
}
