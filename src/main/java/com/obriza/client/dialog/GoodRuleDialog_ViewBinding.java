/*
 * Connects GoodRuleDialog's views to its fields and click handlers by looking each one up by id
 * under a root view, and undoes that in unbind. The constructor stores the dialog, fills its image
 * and text fields, and sends clicks from three views to the dialog's one onViewClicked. It keeps
 * those three views in fields so unbind can detach their listeners. unbind may run once; a second
 * call throws.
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

public class GoodRuleDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private GoodRuleDialog target;

  /**
   * These views are kept so unbind can remove their click listeners; tv_good_none is also stored
   * on the dialog as mTvGoodNone.
   */
  private View viewTvGoodNone;
  private View viewIvGoodMiss;
  private View viewTvGoodDone;

  @UiThread
  public GoodRuleDialog_ViewBinding(GoodRuleDialog target) {
    // With no explicit root, views are searched under the window's decor view, so the dialog's
    // content must already be in place or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodRuleDialog_ViewBinding(final GoodRuleDialog target, View source) {
    this.target = target;

    View view;
    target.mIvGoodRule = Utils.findRequiredViewAsType(source, R.id.iv_good_rule, "field 'mIvGoodRule'", ImageView.class);
    // tv_good_none is both a field and a click source, so it is fetched once as a plain View and
    // then cast, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_good_none, "field 'mTvGoodNone' and method 'onViewClicked'");
    target.mTvGoodNone = Utils.castView(view, R.id.tv_good_none, "field 'mTvGoodNone'", TextView.class);
    viewTvGoodNone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same handler, which must tell them apart by the id of the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_good_miss, "method 'onViewClicked'");
    viewIvGoodMiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_done, "method 'onViewClicked'");
    viewTvGoodDone = view;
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
    GoodRuleDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only mIvGoodRule and mTvGoodNone exist as fields on the dialog; iv_good_miss and
    // tv_good_done only have click handlers.
    target.mIvGoodRule = null;
    target.mTvGoodNone = null;

    // Removing the listeners drops the anonymous listeners, each of which references the dialog.
    viewTvGoodNone.setOnClickListener(null);
    viewTvGoodNone = null;
    viewIvGoodMiss.setOnClickListener(null);
    viewIvGoodMiss = null;
    viewTvGoodDone.setOnClickListener(null);
    viewTvGoodDone = null;
  }
}
