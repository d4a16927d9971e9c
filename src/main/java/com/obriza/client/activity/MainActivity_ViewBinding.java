/*
 * Binds MainActivity's tab bar field by id, searching the window's decor view when no root is
 * given. unbind nulls the field and throws if the binding was already cleared.
 */
package com.obriza.client.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.obriza.client.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTlMainTabs = Utils.findRequiredViewAsType(source, R.id.tl_main_tabs, "field 'mTlMainTabs'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlMainTabs = null;
  }
}
