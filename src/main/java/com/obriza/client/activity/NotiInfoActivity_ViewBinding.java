/*
 * Looks up the three text views of NotiInfoActivity in the window's decor view and stores them in
 * its fields. unbind sets those fields back to null. No click listeners are installed, so there is
 * nothing else to undo. A missing id or a view that is not a TextView throws while binding.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class NotiInfoActivity_ViewBinding implements Unbinder {
  private NotiInfoActivity target;

  public NotiInfoActivity_ViewBinding(NotiInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotiInfoActivity_ViewBinding(NotiInfoActivity target, View source) {
    this.target = target;

    target.mTvNotiName = Utils.findRequiredViewAsType(source, R.id.tv_noti_name, "field 'mTvNotiName'", TextView.class);

    target.mTvNotiTime = Utils.findRequiredViewAsType(source, R.id.tv_noti_time, "field 'mTvNotiTime'", TextView.class);

    target.mTvNotiText = Utils.findRequiredViewAsType(source, R.id.tv_noti_text, "field 'mTvNotiText'", TextView.class);
  }

  @Override
  public void unbind() {
    NotiInfoActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNotiName = null;
    target.mTvNotiTime = null;
    target.mTvNotiText = null;
  }
}
