/*
 * Binds the two views and three click targets of HahaSystDialog. Fields are assigned before the
 * listeners are attached, so a click can never reach onViewClicked while a field is still null.
 * The root, back and transfer views all route to the same onViewClicked, which branches on the
 * view id. unbind clears both fields and removes all three listeners.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class HahaSystDialog_ViewBinding implements Unbinder {
  private HahaSystDialog target;

  private View view7f08025c;

  private View view7f080aa1;

  private View view7f0808bb;

  public HahaSystDialog_ViewBinding(HahaSystDialog target) {
    // This constructor is usable only after the dialog's content view has been set, because the
    // decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public HahaSystDialog_ViewBinding(final HahaSystDialog target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the layout lacks the id, rather than leaving a null field
    // to fail later.
    target.mTvHahaNums = Utils.findRequiredViewAsType(source, R.id.tv_haha_nums, "field 'mTvHahaNums'", TextView.class);
    target.mEtHahaNums = Utils.findRequiredViewAsType(source, R.id.et_haha_nums, "field 'mEtHahaNums'", ClearEditText.class);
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
    // The transfer view is the only click that can start the network request.
    view = Utils.findRequiredView(source, R.id.tv_haha_syst, "method 'onViewClicked'");
    view7f080aa1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HahaSystDialog target = this.target;
    // Guards against double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHahaNums = null;
    target.mEtHahaNums = null;

    // The listeners are detached from the views as well as the references being cleared, because
    // the views may outlive this binding.
    view7f0808bb.setOnClickListener(null);
    view7f0808bb = null;
    view7f08025c.setOnClickListener(null);
    view7f08025c = null;
    view7f080aa1.setOnClickListener(null);
    view7f080aa1 = null;
  }
}
