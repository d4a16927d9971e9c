/*
 * Binds the views and click handlers of a HahaMilkDialog once its layout exists. The constructor
 * looks up each required view by id and stores it in the dialog's fields. It then wires the root,
 * back and coin views to the dialog's onViewClicked through debounced listeners, and keeps its own
 * references to those three views. unbind reverses this and may be called only once.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class HahaMilkDialog_ViewBinding implements Unbinder {
  private HahaMilkDialog target;

  private View view7f08025c;

  private View view7f0808bb;

  private View view7f080a9c;

  /**
   * Uses the dialog window's decor view as the search root, so the window must already have its
   * content view set or the lookups fail.
   */
  public HahaMilkDialog_ViewBinding(HahaMilkDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public HahaMilkDialog_ViewBinding(final HahaMilkDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mTvHahaNums = Utils.findRequiredViewAsType(source, R.id.tv_haha_nums, "field 'mTvHahaNums'", TextView.class);
    target.mEtHahaMobi = Utils.findRequiredViewAsType(source, R.id.et_haha_mobi, "field 'mEtHahaMobi'", ClearEditText.class);
    target.mEtHahaNums = Utils.findRequiredViewAsType(source, R.id.et_haha_nums, "field 'mEtHahaNums'", ClearEditText.class);
    target.mEtHahaPass = Utils.findRequiredViewAsType(source, R.id.et_haha_pass, "field 'mEtHahaPass'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
    view7f0808bb = view;
    // Butter Knife's debouncing listener drops a click that follows another one too quickly, so a
    // fast double tap reaches onViewClicked only once.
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
    view = Utils.findRequiredView(source, R.id.tv_haha_coin, "method 'onViewClicked'");
    view7f080a9c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HahaMilkDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHahaNums = null;
    target.mEtHahaMobi = null;
    target.mEtHahaNums = null;
    target.mEtHahaPass = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the released dialog.
    view7f0808bb.setOnClickListener(null);
    view7f0808bb = null;
    view7f08025c.setOnClickListener(null);
    view7f08025c = null;
    view7f080a9c.setOnClickListener(null);
    view7f080a9c = null;
  }
}
