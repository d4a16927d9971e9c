/*
 * Binds HandMilkDialog's two labels and two input fields, then connects its root, back and submit
 * views to onViewClicked. The three views are kept here only so that unbind can detach their
 * listeners. Because binding runs before build, build can write straight to the fields.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class HandMilkDialog_ViewBinding implements Unbinder {
  private HandMilkDialog target;

  private View view7f08025c;

  private View view7f080aaa;

  private View view7f0808bb;

  public HandMilkDialog_ViewBinding(HandMilkDialog target) {
    // The decor view becomes the lookup root, which requires the dialog's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public HandMilkDialog_ViewBinding(final HandMilkDialog target, View source) {
    this.target = target;

    // Each required lookup fails at once when the id is missing or the view type differs.
    target.mTvHandCoin = Utils.findRequiredViewAsType(source, R.id.tv_hand_coin, "field 'mTvHandCoin'", TextView.class);
    target.mTvHandNums = Utils.findRequiredViewAsType(source, R.id.tv_hand_nums, "field 'mTvHandNums'", TextView.class);
    target.mEtHandCoin = Utils.findRequiredViewAsType(source, R.id.et_hand_coin, "field 'mEtHandCoin'", ClearEditText.class);
    target.mEtHandNums = Utils.findRequiredViewAsType(source, R.id.et_hand_nums, "field 'mEtHandNums'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
    view7f0808bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_back, "method 'onViewClicked'");
    view7f08025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This submit view is the only one whose click leads to the processMilk request.
    view = Utils.findRequiredView(source, R.id.tv_hand_milk, "method 'onViewClicked'");
    view7f080aaa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HandMilkDialog target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHandCoin = null;
    target.mTvHandNums = null;
    target.mEtHandCoin = null;
    target.mEtHandNums = null;

    // The click listeners are removed so the views stop calling the dialog once it is released.
    view7f0808bb.setOnClickListener(null);
    view7f0808bb = null;
    view7f08025c.setOnClickListener(null);
    view7f08025c = null;
    view7f080aaa.setOnClickListener(null);
    view7f080aaa = null;
  }
}
