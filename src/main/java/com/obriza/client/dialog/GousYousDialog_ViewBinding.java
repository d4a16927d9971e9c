/*
 * Binds GousYousDialog's LRecyclerView and empty-state layout by id, and routes the close icon and
 * confirm button to onViewClicked through debounced listeners. unbind, valid once, clears both
 * fields and removes both listeners.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class GousYousDialog_ViewBinding implements Unbinder {
  private GousYousDialog target;

  private View view2131231370;

  private View view2131233429;

  public GousYousDialog_ViewBinding(GousYousDialog target) {
    // Uses the dialog window's decor view as the search root, so the layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public GousYousDialog_ViewBinding(final GousYousDialog target, View source) {
    this.target = target;

    View view;
    // The dialog's build uses these two fields, so binding must come first; a missing id or wrong
    // view type throws here.
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_main_miss, "method 'onViewClicked'");
    view2131231370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gous_done, "method 'onViewClicked'");
    view2131233429 = view;
    // Debouncing keeps a rapid double tap on confirm from sending two claim requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GousYousDialog target = this.target;
    // target is cleared first so that a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;

    view2131231370.setOnClickListener(null);
    view2131231370 = null;
    view2131233429.setOnClickListener(null);
    view2131233429 = null;
  }
}
