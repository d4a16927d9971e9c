/*
 * Fills ShopNum0Fragment's WebView field with the view found by id under the given root, and
 * clears it on unbind.
 */
package com.obriza.client.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.tencent.smtt.sdk.WebView;

public class ShopNum0Fragment_ViewBinding implements Unbinder {
  private ShopNum0Fragment target;

  public ShopNum0Fragment_ViewBinding(ShopNum0Fragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    ShopNum0Fragment target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
