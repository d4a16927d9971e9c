/*
 * Points ServiceActivity's BannerView field at the view with id bv_kefu_code under the given root,
 * or under the window's decor view when no root is passed, and unbind clears that field again.
 */
package com.obriza.client.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.BannerView;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  public ServiceActivity_ViewBinding(ServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
    this.target = target;

    target.mBvKefuCode = Utils.findRequiredViewAsType(source, R.id.bv_kefu_code, "field 'mBvKefuCode'", BannerView.class);
  }

  @Override
  public void unbind() {
    ServiceActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBvKefuCode = null;
  }
}
