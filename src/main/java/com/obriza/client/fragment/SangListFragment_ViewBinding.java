/*
 * Binds the search box, list view and empty view to the fragment's fields and routes clicks on
 * tv_dins_goto to onViewClicked through a debouncing listener. unbind undoes all of this and
 * throws if it is called a second time.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.widget.ClearEditText;

public class SangListFragment_ViewBinding implements Unbinder {

  private SangListFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View tvDinsGotoView;

  public SangListFragment_ViewBinding(final SangListFragment target, View source) {
    this.target = target;
    target.mEtDinsShou = Utils.findRequiredViewAsType(source, R.id.et_dins_shou, "field 'mEtDinsShou'", ClearEditText.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    // A required lookup, so binding fails if the layout has no tv_dins_goto.
    View view = Utils.findRequiredView(source, R.id.tv_dins_goto, "method 'onViewClicked'");
    tvDinsGotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
  }

  @Override
  public void unbind() {
    SangListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mEtDinsShou = null;
    target.mLvListView = null;
    target.mLlListNone = null;
    // Removing the listener stops it from calling into the released fragment.
    tvDinsGotoView.setOnClickListener(null);
    tvDinsGotoView = null;
  }
}
