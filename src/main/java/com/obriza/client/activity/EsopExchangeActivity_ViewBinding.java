/*
 * Binds the views of EsopExchangeActivity into its fields and wires the get_code, all and sure
 * views to its single onClicked handler. unbind undoes all of it. The instance keeps the three
 * clicked views so unbind can detach their listeners, and unbind may run only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class EsopExchangeActivity_ViewBinding implements Unbinder {
  private EsopExchangeActivity target;

  private View mGetCodeView;

  private View mAllView;

  private View mSureView;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
   * activity's window.
   */
  public EsopExchangeActivity_ViewBinding(EsopExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EsopExchangeActivity_ViewBinding(final EsopExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.mCb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'mCb'", CheckBox.class);
    target.mLlZhi = Utils.findRequiredViewAsType(source, R.id.ll_zhi, "field 'mLlZhi'", LinearLayout.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    // get_code both fills mGetCode and gets a listener, so it is fetched once as a plain View and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onClicked'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    mGetCodeView = view;
    // Each listener passes the clicked view to onClicked, letting the one method tell get_code,
    // all and sure apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et, "field 'mEt'", ClearEditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.all, "method 'onClicked'");
    mAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClicked'");
    mSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EsopExchangeActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCb = null;
    target.mLlZhi = null;
    target.mPhone = null;
    target.mGetCode = null;
    target.mTip = null;
    target.mEt = null;
    target.mCode = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // referencing the activity.
    mGetCodeView.setOnClickListener(null);
    mGetCodeView = null;
    mAllView.setOnClickListener(null);
    mAllView = null;
    mSureView.setOnClickListener(null);
    mSureView = null;
  }
}
