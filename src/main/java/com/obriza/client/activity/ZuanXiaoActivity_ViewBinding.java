/*
 * Looks up ZuanXiaoActivity's list and empty-state views from a root view and stores them in its
 * fields. It also routes clicks on seven text views to the single target.onViewClicked handler.
 * The constructor keeps a reference to each clicked view so that unbind can detach its listener
 * and clear every field.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class ZuanXiaoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ZuanXiaoActivity target;

  /**
   * Each view7f080… field holds one clickable view only so unbind can remove its listener later.
   */
  private View view7f080cc4;

  private View view7f080cc1;

  private View view7f080cc3;

  private View view7f080ccc;

  private View view7f080ccd;

  private View view7f080cce;

  private View view7f080ccf;

  public ZuanXiaoActivity_ViewBinding(ZuanXiaoActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ZuanXiaoActivity_ViewBinding(final ZuanXiaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // so a layout change fails at bind time.
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    // All seven views share one handler, so onViewClicked must tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.tv_zuan_help, "method 'onViewClicked'");
    view7f080cc4 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuan_done, "method 'onViewClicked'");
    view7f080cc1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuan_goto, "method 'onViewClicked'");
    view7f080cc3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuan_num0, "method 'onViewClicked'");
    view7f080ccc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuan_num1, "method 'onViewClicked'");
    view7f080ccd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuan_num2, "method 'onViewClicked'");
    view7f080cce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuan_num3, "method 'onViewClicked'");
    view7f080ccf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZuanXiaoActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which hold the
    // activity.
    view7f080cc4.setOnClickListener(null);
    view7f080cc4 = null;
    view7f080cc1.setOnClickListener(null);
    view7f080cc1 = null;
    view7f080cc3.setOnClickListener(null);
    view7f080cc3 = null;
    view7f080ccc.setOnClickListener(null);
    view7f080ccc = null;
    view7f080ccd.setOnClickListener(null);
    view7f080ccd = null;
    view7f080cce.setOnClickListener(null);
    view7f080cce = null;
    view7f080ccf.setOnClickListener(null);
    view7f080ccf = null;
  }
}
