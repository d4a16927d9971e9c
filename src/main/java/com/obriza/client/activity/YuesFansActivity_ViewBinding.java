/*
 * Finds the tab layout of YuesFansActivity by id and assigns it to mTlMainTabs. unbind clears that
 * field and throws if called a second time.
 */
package com.obriza.client.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.obriza.client.R;

public class YuesFansActivity_ViewBinding implements Unbinder {
  private YuesFansActivity target;

  @UiThread
  public YuesFansActivity_ViewBinding(YuesFansActivity target) {
    // Searches the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuesFansActivity_ViewBinding(YuesFansActivity target, View source) {
    this.target = target;

    target.mTlMainTabs = Utils.findRequiredViewAsType(source, R.id.tl_main_tabs, "field 'mTlMainTabs'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuesFansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlMainTabs = null;
  }
}
