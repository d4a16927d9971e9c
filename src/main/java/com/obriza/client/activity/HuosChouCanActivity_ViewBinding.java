/*
 * Binds the single LRecyclerView of HuosChouCanActivity to its mLvListView field and clears it
 * again in unbind. The lookup throws if lv_list_view is missing or has another class. unbind
 * throws when called a second time, because the first call nulls target.
 */
package com.obriza.client.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class HuosChouCanActivity_ViewBinding implements Unbinder {
  private HuosChouCanActivity target;

  @UiThread
  public HuosChouCanActivity_ViewBinding(HuosChouCanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuosChouCanActivity_ViewBinding(HuosChouCanActivity target, View source) {
    this.target = target;

    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuosChouCanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
  }
}
