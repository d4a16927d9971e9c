/*
 * Wires HuosZuanActivity to its layout: it fills mTvHuosDone and routes clicks on the buy button,
 * the image icon and the shop row to onViewClicked through debouncing listeners. The clicked views
 * are kept in fields so that unbind can detach every listener and clear the target.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class HuosZuanActivity_ViewBinding implements Unbinder {
  private HuosZuanActivity target;

  private View view7f080acd;

  private View view7f080274;

  private View view7f080774;

  public HuosZuanActivity_ViewBinding(HuosZuanActivity target) {
    // Binds against the window's decor view, so the layout must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HuosZuanActivity_ViewBinding(final HuosZuanActivity target, View source) {
    this.target = target;

    View view;
    // The buy button is both a field and a click source; if the view is missing, findRequiredView
    // throws with this description.
    view = Utils.findRequiredView(source, R.id.tv_huos_done, "field 'mTvHuosDone' and method 'onViewClicked'");
    target.mTvHuosDone = Utils.castView(view, R.id.tv_huos_done, "field 'mTvHuosDone'", TextView.class);
    view7f080acd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_huos_gzjg, "method 'onViewClicked'");
    view7f080274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huos_goto, "method 'onViewClicked'");
    view7f080774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuosZuanActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHuosDone = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    view7f080acd.setOnClickListener(null);
    view7f080acd = null;
    view7f080274.setOnClickListener(null);
    view7f080274 = null;
    view7f080774.setOnClickListener(null);
    view7f080774 = null;
  }
}
