/*
 * Connects QianSuccDialog's fields and click handling to its views. The constructor looks up each
 * required view under a root view and assigns six of them to the dialog's fields. It also gives
 * five clickable views listeners that forward the tap to onViewClicked. Those views are kept in
 * fields so unbind can detach the listeners. unbind may run only once, because it clears target
 * first and throws if target is already null.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class QianSuccDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the sign that the bindings were cleared.
   */
  private QianSuccDialog target;

  /**
   * Each clickable view is kept only so unbind can remove its listener later.
   */
  private View viewIvBaseMiss;

  private View viewLlQianPint;

  private View viewLlQianJuns;

  private View viewLlQianYuan;

  private View viewLlQianNone;

  public QianSuccDialog_ViewBinding(QianSuccDialog dialog) {
    // Searches the dialog window's decor view, so any id in the dialog's whole view tree can be
    // found.
    this(dialog, dialog.getWindow().getDecorView());
  }

  public QianSuccDialog_ViewBinding(final QianSuccDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field or method in that error.
    target.mIvQianGifs = Utils.findRequiredViewAsType(source, R.id.iv_qian_gifs, "field 'mIvQianGifs'", ImageView.class);
    target.mTvQianPin0 = Utils.findRequiredViewAsType(source, R.id.tv_qian_pin0, "field 'mTvQianPin0'", TextView.class);
    target.mTvQianPin1 = Utils.findRequiredViewAsType(source, R.id.tv_qian_pin1, "field 'mTvQianPin1'", TextView.class);
    target.mTvQianYuan = Utils.findRequiredViewAsType(source, R.id.tv_qian_yuan, "field 'mTvQianYuan'", TextView.class);
    target.mTvQianNon0 = Utils.findRequiredViewAsType(source, R.id.tv_qian_non0, "field 'mTvQianNon0'", TextView.class);
    target.mTvQianNon1 = Utils.findRequiredViewAsType(source, R.id.tv_qian_non1, "field 'mTvQianNon1'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_base_miss, "method 'onViewClicked'");
    viewIvBaseMiss = view;
    // The debouncing base class keeps a quick double tap from running onViewClicked twice, for
    // example launching two activities before dismiss takes effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qian_pint, "method 'onViewClicked'");
    viewLlQianPint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qian_juns, "method 'onViewClicked'");
    viewLlQianJuns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qian_yuan, "method 'onViewClicked'");
    viewLlQianYuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qian_none, "method 'onViewClicked'");
    viewLlQianNone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QianSuccDialog target = this.target;
    // A second call throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQianGifs = null;
    target.mTvQianPin0 = null;
    target.mTvQianPin1 = null;
    target.mTvQianYuan = null;
    target.mTvQianNon0 = null;
    target.mTvQianNon1 = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // dialog.
    viewIvBaseMiss.setOnClickListener(null);
    viewIvBaseMiss = null;
    viewLlQianPint.setOnClickListener(null);
    viewLlQianPint = null;
    viewLlQianJuns.setOnClickListener(null);
    viewLlQianJuns = null;
    viewLlQianYuan.setOnClickListener(null);
    viewLlQianYuan = null;
    viewLlQianNone.setOnClickListener(null);
    viewLlQianNone = null;
  }
}
