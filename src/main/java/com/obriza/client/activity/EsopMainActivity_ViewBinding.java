/*
 * Binds the tab_layout view of EsopMainActivity into mTabLayout, searching the window's decor view
 * unless a root is given, and clears it on unbind.
 */
package com.obriza.client.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.obriza.client.R;

public class EsopMainActivity_ViewBinding implements Unbinder {
  private EsopMainActivity target;

  public EsopMainActivity_ViewBinding(EsopMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EsopMainActivity_ViewBinding(EsopMainActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    EsopMainActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
