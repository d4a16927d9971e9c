/*
 * Connects TaosMainFragment to its inflated layout. The constructor looks up the three bound views
 * and attaches debounced click listeners to two views, each forwarding to onViewClicked. The
 * clickable views are kept so that unbind can detach their listeners and clear the fragment's
 * fields.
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

public class TaosMainFragment_ViewBinding implements Unbinder {
  private TaosMainFragment target;

  private View viewSource;

  private View viewSource0;

  /**
   * A required lookup throws if the view is missing from the layout or has a different type, so
   * the layout must contain each of these ids.
   */
  public TaosMainFragment_ViewBinding(final TaosMainFragment target, View source) {
    this.target = target;

    View view;
    target.mEtQuanShou = Utils.findRequiredViewAsType(source, R.id.et_quan_shou, "field 'mEtQuanShou'", ClearEditText.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_quan_done, "method 'onViewClicked'");
    // Kept only so that unbind can remove this listener later.
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quan_goto, "method 'onViewClicked'");
    viewSource0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaosMainFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtQuanShou = null;
    target.mLvListView = null;
    target.mLlListNone = null;

    // Removes the click listeners so the views stop calling back into the fragment after
    // unbinding.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource0.setOnClickListener(null);
    viewSource0 = null;
  }
}
