/*
 * Connects WindNewsActivity's annotated fields and its click handler to the views of its layout,
 * and undoes that on unbind. The constructor looks up each view by id, stores the three fields on
 * the activity and routes clicks on the two buttons into onViewClicked. unbind clears those fields
 * and listeners, and it may run only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.widget.ClearEditText;

public class WindNewsActivity_ViewBinding implements Unbinder {
  private WindNewsActivity target;

  private View viewTvWindDone;

  private View viewTvWindGoto;

  public WindNewsActivity_ViewBinding(WindNewsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WindNewsActivity_ViewBinding(final WindNewsActivity target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field if the view is missing or has the
    // wrong type.
    target.mEtWindShou = Utils.findRequiredViewAsType(source, R.id.et_wind_shou, "field 'mEtWindShou'", ClearEditText.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_wind_done, "method 'onViewClicked'");
    viewTvWindDone = view;
    // The debouncing listener drops a repeated click that arrives before it re-enables itself, so
    // one tap does not open a screen or popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wind_goto, "method 'onViewClicked'");
    viewTvWindGoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WindNewsActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtWindShou = null;
    target.mLvListView = null;
    target.mLlListNone = null;

    viewTvWindDone.setOnClickListener(null);
    viewTvWindDone = null;
    viewTvWindGoto.setOnClickListener(null);
    viewTvWindGoto = null;
  }
}
