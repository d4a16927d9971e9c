/*
 * ButterKnife view binder for YuesXianFragment. It assigns the list view and the empty-state
 * layout from the root view and throws if either id is missing or of the wrong class. No click
 * listeners are bound. unbind nulls both fields.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class YuesXianFragment_ViewBinding implements Unbinder {
  private YuesXianFragment target;

  @UiThread
  public YuesXianFragment_ViewBinding(YuesXianFragment target, View source) {
    this.target = target;

    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuesXianFragment target = this.target;
    // target is cleared on the first unbind, so any second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;
  }
}
