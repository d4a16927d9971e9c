/*
 * Looks up GroupBuyRuleActivity's two image views in a root view and stores them in its fields;
 * unbind nulls them again.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class GroupBuyRuleActivity_ViewBinding implements Unbinder {
  private GroupBuyRuleActivity target;

  public GroupBuyRuleActivity_ViewBinding(GroupBuyRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyRuleActivity_ViewBinding(GroupBuyRuleActivity target, View source) {
    this.target = target;

    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupBuyRuleActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBg = null;
    target.mImg = null;
  }
}
