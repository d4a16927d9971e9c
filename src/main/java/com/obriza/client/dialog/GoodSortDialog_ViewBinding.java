/*
 * Wires a GoodSortDialog to its layout. The constructor looks up two ClearEditText fields and
 * three RecyclerView fields by id and assigns them straight into the dialog, then attaches
 * debounced click listeners to two text views, both forwarding to onViewClicked. unbind reverses
 * this once, clearing the dialog's fields and detaching the listeners. The two click views are
 * kept in fields so unbind can reach them.
 */
package com.obriza.client.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class GoodSortDialog_ViewBinding implements Unbinder {
  private GoodSortDialog target;

  private View view2131233832;

  private View view2131233830;

  /**
   * Searches from the dialog window's decor view, so the dialog's content must already be set when
   * this runs.
   */
  public GoodSortDialog_ViewBinding(GoodSortDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodSortDialog_ViewBinding(final GoodSortDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view is not the
    // requested type, so a layout change fails here rather than as a later null.
    target.mEtSortMins = Utils.findRequiredViewAsType(source, R.id.et_sort_mins, "field 'mEtSortMins'", ClearEditText.class);
    target.mEtSortMaxs = Utils.findRequiredViewAsType(source, R.id.et_sort_maxs, "field 'mEtSortMaxs'", ClearEditText.class);
    target.mLvListSort0 = Utils.findRequiredViewAsType(source, R.id.lv_list_sort0, "field 'mLvListSort0'", RecyclerView.class);
    target.mLvListSort1 = Utils.findRequiredViewAsType(source, R.id.lv_list_sort1, "field 'mLvListSort1'", RecyclerView.class);
    target.mLvListSort2 = Utils.findRequiredViewAsType(source, R.id.lv_list_sort2, "field 'mLvListSort2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_none, "method 'onViewClicked'");
    view2131233832 = view;
    // The debouncing listener drops repeat taps that arrive before the previous click is handled,
    // so one tap dispatches one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_done, "method 'onViewClicked'");
    view2131233830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodSortDialog target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSortMins = null;
    target.mEtSortMaxs = null;
    target.mLvListSort0 = null;
    target.mLvListSort1 = null;
    target.mLvListSort2 = null;

    // Listeners are detached as well as the references dropped, so the views no longer call back
    // into the dialog.
    view2131233832.setOnClickListener(null);
    view2131233832 = null;
    view2131233830.setOnClickListener(null);
    view2131233830 = null;
  }
}
