/*
 * Binds MyEditText's three views and routes clicks on both icons to onViewClicked through
 * debouncing listeners. The clicked views are kept so that unbind can remove their listeners.
 * unbind also clears the fields and the target, so a second unbind throws.
 */
package com.obriza.client.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class MyEditText_ViewBinding implements Unbinder {
  private MyEditText target;

  private View subsClickView;
  private View addsClickView;

  public MyEditText_ViewBinding(MyEditText target) {
    // Uses the target itself as the root for view lookup.
    this(target, target);
  }

  public MyEditText_ViewBinding(final MyEditText target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the string names the field and method for that
    // failure message.
    view = Utils.findRequiredView(source, R.id.iv_edit_subs, "field 'mIvEditSubs' and method 'onViewClicked'");
    target.mIvEditSubs = Utils.castView(view, R.id.iv_edit_subs, "field 'mIvEditSubs'", ImageView.class);
    subsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_adds, "field 'mIvEditAdds' and method 'onViewClicked'");
    target.mIvEditAdds = Utils.castView(view, R.id.iv_edit_adds, "field 'mIvEditAdds'", ImageView.class);
    addsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtEditNums = Utils.findRequiredViewAsType(source, R.id.et_edit_nums, "field 'mEtEditNums'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    MyEditText target = this.target;
    // Clearing target below marks the binding as used, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEditSubs = null;
    target.mIvEditAdds = null;
    target.mEtEditNums = null;

    subsClickView.setOnClickListener(null);
    subsClickView = null;
    addsClickView.setOnClickListener(null);
    addsClickView = null;
  }
}
