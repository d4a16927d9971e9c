/*
 * Binds EsopRuleActivity's mImg to the required img view under a source view, which defaults to
 * the activity's window decor view. unbind clears the field and throws if it is called a second
 * time.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class EsopRuleActivity_ViewBinding implements Unbinder {
  private EsopRuleActivity target;

  @UiThread
  public EsopRuleActivity_ViewBinding(EsopRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EsopRuleActivity_ViewBinding(EsopRuleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if img is missing or is not an ImageView.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EsopRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
  }
}
