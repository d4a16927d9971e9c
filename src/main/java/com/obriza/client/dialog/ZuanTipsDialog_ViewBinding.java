/*
 * Binds a ZuanTipsDialog to its layout. The constructor looks up three required views by id and
 * stores them in the dialog's fields, then sends clicks on iv_zuan_miss to the dialog's
 * onViewClicked. unbind undoes this by nulling the fields and detaching the click listener, and it
 * can run only once per binding.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class ZuanTipsDialog_ViewBinding implements Unbinder {
  private ZuanTipsDialog target;

  private View view2131231139;

  @UiThread
  public ZuanTipsDialog_ViewBinding(ZuanTipsDialog target) {
    // The views are searched under the decor view of the dialog's window, so the dialog must
    // already have a window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZuanTipsDialog_ViewBinding(final ZuanTipsDialog target, View source) {
    this.target = target;

    View view;
    target.mTvZuanMain = Utils.findRequiredViewAsType(source, R.id.tv_zuan_main, "field 'mTvZuanMain'", TextView.class);
    target.mTvZuanText = Utils.findRequiredViewAsType(source, R.id.tv_zuan_text, "field 'mTvZuanText'", TextView.class);
    target.mIvZuanDesc = Utils.findRequiredViewAsType(source, R.id.iv_zuan_desc, "field 'mIvZuanDesc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_zuan_miss, "method 'onViewClicked'");
    // The clicked view is kept in a field so that unbind can remove its listener later.
    view2131231139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZuanTipsDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvZuanMain = null;
    target.mTvZuanText = null;
    target.mIvZuanDesc = null;

    view2131231139.setOnClickListener(null);
    view2131231139 = null;
  }
}
