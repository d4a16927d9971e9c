/*
 * Binds EditSignActivity's signature field from the layout with no click handlers; unbind clears
 * that field and throws if it is called twice.
 */
package com.obriza.client.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class EditSignActivity_ViewBinding implements Unbinder {
  private EditSignActivity target;

  /**
   * Searches from the window decor view, so setContentView must have run first.
   */
  public EditSignActivity_ViewBinding(EditSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditSignActivity_ViewBinding(EditSignActivity target, View source) {
    this.target = target;

    target.mEtMineSign = Utils.findRequiredViewAsType(source, R.id.et_mine_sign, "field 'mEtMineSign'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    EditSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMineSign = null;
  }
}
