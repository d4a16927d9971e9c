/*
 * Connects a ZuanHuanDialog to its layout. It fills six view fields, four TextViews and one
 * LinearLayout for amounts and state, and sends the two button taps to onViewClicked. unbind
 * clears those fields and listeners and may run only once.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class ZuanHuanDialog_ViewBinding implements Unbinder {
  private ZuanHuanDialog target;

  private View tvZuanNone;

  private View tvZuanDone;

  public ZuanHuanDialog_ViewBinding(ZuanHuanDialog target) {
    // Uses the dialog window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ZuanHuanDialog_ViewBinding(final ZuanHuanDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The string names the field in that error.
    target.mTvZuanNum0 = Utils.findRequiredViewAsType(source, R.id.tv_zuan_num0, "field 'mTvZuanNum0'", TextView.class);
    target.mTvZuanNum1 = Utils.findRequiredViewAsType(source, R.id.tv_zuan_num1, "field 'mTvZuanNum1'", TextView.class);
    target.mTvZuanNum2 = Utils.findRequiredViewAsType(source, R.id.tv_zuan_num2, "field 'mTvZuanNum2'", TextView.class);
    target.mTvZuanNum3 = Utils.findRequiredViewAsType(source, R.id.tv_zuan_num3, "field 'mTvZuanNum3'", TextView.class);
    target.mLlZuanDone = Utils.findRequiredViewAsType(source, R.id.ll_zuan_done, "field 'mLlZuanDone'", LinearLayout.class);
    target.mTvZuanTips = Utils.findRequiredViewAsType(source, R.id.tv_zuan_tips, "field 'mTvZuanTips'", TextView.class);
    // The two buttons are kept only in this object, so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_zuan_none, "method 'onViewClicked'");
    tvZuanNone = view;
    // ButterKnife's debouncing listener ignores a second click that arrives while one is being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuan_done, "method 'onViewClicked'");
    tvZuanDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local first, so the dialog's fields can still be cleared after
    // this.target is set to null.
    ZuanHuanDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, calling build on the dialog would hit null fields.
    target.mTvZuanNum0 = null;
    target.mTvZuanNum1 = null;
    target.mTvZuanNum2 = null;
    target.mTvZuanNum3 = null;
    target.mLlZuanDone = null;
    target.mTvZuanTips = null;

    tvZuanNone.setOnClickListener(null);
    tvZuanNone = null;
    tvZuanDone.setOnClickListener(null);
    tvZuanDone = null;
  }
}
