/*
 * Connects PinsImgsActivity's mViewPager to the view with id view_pager, searching the activity's
 * decor view by default or a given root view. unbind clears the field and the stored target, and a
 * second call throws IllegalStateException.
 */
package com.obriza.client.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class PinsImgsActivity_ViewBinding implements Unbinder {
  private PinsImgsActivity target;

  @UiThread
  public PinsImgsActivity_ViewBinding(PinsImgsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinsImgsActivity_ViewBinding(PinsImgsActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinsImgsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
