/*
 * Connects LoginActivity's annotated fields to views found under a root view, and routes clicks on
 * nine views to its onViewClicked. Each required lookup fails if the id is absent or the view has
 * the wrong type, so the layout and the field declarations must agree. The clickable views are
 * also kept in private fields, because unbind must clear their listeners after nulling the
 * activity's fields. Clicks pass through DebouncingOnClickListener, which ignores rapid repeated
 * clicks.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvLogsCodeView;

  private View tvLogsDoneView;

  private View llRootView;

  private View tvLogsWangView;

  private View tvLogsRegsView;

  private View tvLogsMimaView;

  private View ivLogsWeisView;

  private View ivLogsAlisView;

  private View ivLogsDousView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEtLogsMobi = Utils.findRequiredViewAsType(source, R.id.et_logs_mobi, "field 'mEtLogsMobi'", ClearEditText.class);
    target.mFlLogsCode = Utils.findRequiredViewAsType(source, R.id.fl_logs_code, "field 'mFlLogsCode'", FrameLayout.class);
    target.mEtLogsCode = Utils.findRequiredViewAsType(source, R.id.et_logs_code, "field 'mEtLogsCode'", ClearEditText.class);
    // A view that is both a field and a click target is looked up once, then cast to the field
    // type, so one view object serves both roles.
    view = Utils.findRequiredView(source, R.id.tv_logs_code, "field 'mTvLogsCode' and method 'onViewClicked'");
    target.mTvLogsCode = Utils.castView(view, R.id.tv_logs_code, "field 'mTvLogsCode'", TextView.class);
    tvLogsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlLogsMima = Utils.findRequiredViewAsType(source, R.id.fl_logs_mima, "field 'mFlLogsMima'", FrameLayout.class);
    target.mEtLogsMima = Utils.findRequiredViewAsType(source, R.id.et_logs_mima, "field 'mEtLogsMima'", ClearEditText.class);
    target.mCbLogsMima = Utils.findRequiredViewAsType(source, R.id.cb_logs_mima, "field 'mCbLogsMima'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_logs_done, "field 'mTvLogsDone' and method 'onViewClicked'");
    target.mTvLogsDone = Utils.castView(view, R.id.tv_logs_done, "field 'mTvLogsDone'", TextView.class);
    tvLogsDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbLogsUser = Utils.findRequiredViewAsType(source, R.id.cb_logs_user, "field 'mCbLogsUser'", CheckBox.class);
    target.mTvLogsUser = Utils.findRequiredViewAsType(source, R.id.tv_logs_user, "field 'mTvLogsUser'", TextView.class);
    target.mTlMainTabs = Utils.findRequiredViewAsType(source, R.id.tl_main_tabs, "field 'mTlMainTabs'", CommonTabLayout.class);
    // ll_root_view has no field; it is bound only so a tap on it reaches onViewClicked, which
    // hides the keyboard.
    view = Utils.findRequiredView(source, R.id.ll_root_view, "method 'onViewClicked'");
    llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logs_wang, "method 'onViewClicked'");
    tvLogsWangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logs_regs, "method 'onViewClicked'");
    tvLogsRegsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logs_mima, "method 'onViewClicked'");
    tvLogsMimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logs_weis, "method 'onViewClicked'");
    ivLogsWeisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logs_alis, "method 'onViewClicked'");
    ivLogsAlisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logs_dous, "method 'onViewClicked'");
    ivLogsDousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the injected fields so the activity no longer references its views.
    target.mEtLogsMobi = null;
    target.mFlLogsCode = null;
    target.mEtLogsCode = null;
    target.mTvLogsCode = null;
    target.mFlLogsMima = null;
    target.mEtLogsMima = null;
    target.mCbLogsMima = null;
    target.mTvLogsDone = null;
    target.mCbLogsUser = null;
    target.mTvLogsUser = null;
    target.mTlMainTabs = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that point back at the activity.
    tvLogsCodeView.setOnClickListener(null);
    tvLogsCodeView = null;
    tvLogsDoneView.setOnClickListener(null);
    tvLogsDoneView = null;
    llRootView.setOnClickListener(null);
    llRootView = null;
    tvLogsWangView.setOnClickListener(null);
    tvLogsWangView = null;
    tvLogsRegsView.setOnClickListener(null);
    tvLogsRegsView = null;
    tvLogsMimaView.setOnClickListener(null);
    tvLogsMimaView = null;
    ivLogsWeisView.setOnClickListener(null);
    ivLogsWeisView = null;
    ivLogsAlisView.setOnClickListener(null);
    ivLogsAlisView = null;
    ivLogsDousView.setOnClickListener(null);
    ivLogsDousView = null;
  }
}
