/*
 * Binds DinsLookActivity's annotated view fields and its copy-button click handler by looking each
 * view up by id inside a source view, and clears those bindings again in unbind. The one-argument
 * constructor uses the window's decor view as the source. The copy view is kept in a field so that
 * unbind can detach its listener.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class DinsLookActivity_ViewBinding implements Unbinder {
  private DinsLookActivity target;

  private View tvLookCopyView;

  public DinsLookActivity_ViewBinding(DinsLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DinsLookActivity_ViewBinding(final DinsLookActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of the wrong type, makes Utils throw an
    // error that names the quoted field.
    target.mTvLookName = Utils.findRequiredViewAsType(source, R.id.tv_look_name, "field 'mTvLookName'", TextView.class);
    target.mTvLookCode = Utils.findRequiredViewAsType(source, R.id.tv_look_code, "field 'mTvLookCode'", TextView.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_look_copy, "method 'onViewClicked'");
    tvLookCopyView = view;
    // The debouncing listener ignores repeat clicks until the previous click has been reset, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DinsLookActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLookName = null;
    target.mTvLookCode = null;
    target.mLvListView = null;
    target.mLlListNone = null;

    tvLookCopyView.setOnClickListener(null);
    tvLookCopyView = null;
  }
}
