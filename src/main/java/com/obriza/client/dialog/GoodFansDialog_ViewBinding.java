/*
 * Connects GoodFansDialog to its layout. It looks up the list and the empty view by id and sends
 * clicks on both buttons to onViewClicked through debouncing listeners. unbind undoes this work
 * and may run only once.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class GoodFansDialog_ViewBinding implements Unbinder {
  private GoodFansDialog target;

  private View view7f080a57;

  private View view7f080a53;

  @UiThread
  public GoodFansDialog_ViewBinding(GoodFansDialog target) {
    // The dialog window's decor view is the root that gets searched, so the dialog's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodFansDialog_ViewBinding(final GoodFansDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fans_none, "method 'onViewClicked'");
    // The button is kept in a field so that unbind can remove its listener later.
    view7f080a57 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_done, "method 'onViewClicked'");
    view7f080a53 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodFansDialog target = this.target;
    // target is cleared before anything else, so a second call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;

    view7f080a57.setOnClickListener(null);
    view7f080a57 = null;
    view7f080a53.setOnClickListener(null);
    view7f080a53 = null;
  }
}
