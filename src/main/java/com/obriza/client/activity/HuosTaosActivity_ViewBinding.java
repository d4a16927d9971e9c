/*
 * Connects the activity's annotated fields and click handler to views in its layout. The
 * constructor looks up the quantity field, the total text and the buy button by id, failing if any
 * is missing or of the wrong type. It routes taps on the buy button, shop row and share icon to
 * onViewClicked. unbind reverses this by clearing the activity's fields and detaching each
 * listener, and it may run only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.MyEditText;

public class HuosTaosActivity_ViewBinding implements Unbinder {
  private HuosTaosActivity target;

  private View tvHuosDoneView;

  private View llHuosGotoView;

  private View ivHuosFensView;

  public HuosTaosActivity_ViewBinding(HuosTaosActivity target) {
    // Without an explicit root view, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HuosTaosActivity_ViewBinding(final HuosTaosActivity target, View source) {
    this.target = target;

    View view;
    target.mEtHuosNums = Utils.findRequiredViewAsType(source, R.id.et_huos_nums, "field 'mEtHuosNums'", MyEditText.class);
    target.mTvHuosReal = Utils.findRequiredViewAsType(source, R.id.tv_huos_real, "field 'mTvHuosReal'", TextView.class);
    // The buy button is both a field and a click target, so it is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_huos_done, "field 'mTvHuosDone' and method 'onViewClicked'");
    target.mTvHuosDone = Utils.castView(view, R.id.tv_huos_done, "field 'mTvHuosDone'", TextView.class);
    tvHuosDoneView = view;
    // The debouncing listener filters out rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huos_goto, "method 'onViewClicked'");
    llHuosGotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_huos_fens, "method 'onViewClicked'");
    ivHuosFensView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuosTaosActivity target = this.target;
    // A second call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtHuosNums = null;
    target.mTvHuosReal = null;
    target.mTvHuosDone = null;

    tvHuosDoneView.setOnClickListener(null);
    tvHuosDoneView = null;
    llHuosGotoView.setOnClickListener(null);
    llHuosGotoView = null;
    ivHuosFensView.setOnClickListener(null);
    ivHuosFensView = null;
  }
}
