/*
 * Binds YuesSuctActivity's single type image into its field. There are no click handlers, so
 * unbind only nulls that field and throws if called a second time.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class YuesSuctActivity_ViewBinding implements Unbinder {
  private YuesSuctActivity target;

  public YuesSuctActivity_ViewBinding(YuesSuctActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public YuesSuctActivity_ViewBinding(YuesSuctActivity target, View source) {
    this.target = target;

    target.mIvYuesType = Utils.findRequiredViewAsType(source, R.id.iv_yues_type, "field 'mIvYuesType'", ImageView.class);
  }

  @Override
  public void unbind() {
    YuesSuctActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYuesType = null;
  }
}
