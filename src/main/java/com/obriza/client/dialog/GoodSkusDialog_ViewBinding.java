/*
 * Connects GoodSkusDialog's five view fields by id under a root view, and sends clicks on the back
 * and done views to its onViewClicked; unbind reverses this once. The dialog's build writes
 * straight into these fields, so binding must happen before build runs.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.MyEditText;

public class GoodSkusDialog_ViewBinding implements Unbinder {
  private GoodSkusDialog target;

  /**
   * Kept only so unbind can detach their listeners; neither view is a field on the dialog.
   */
  private View viewIvMainBack;
  private View viewTvGoodDone;

  @UiThread
  public GoodSkusDialog_ViewBinding(GoodSkusDialog target) {
    // With no explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodSkusDialog_ViewBinding(final GoodSkusDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws, and the message
    // names the field.
    target.mIvGoodLogo = Utils.findRequiredViewAsType(source, R.id.iv_good_logo, "field 'mIvGoodLogo'", ImageView.class);
    target.mTvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'mTvGoodName'", TextView.class);
    target.mTvGoodCoin = Utils.findRequiredViewAsType(source, R.id.tv_good_coin, "field 'mTvGoodCoin'", TextView.class);
    target.mEtGoodNums = Utils.findRequiredViewAsType(source, R.id.et_good_nums, "field 'mEtGoodNums'", MyEditText.class);
    target.mLvListSkus = Utils.findRequiredViewAsType(source, R.id.lv_list_skus, "field 'mLvListSkus'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_main_back, "method 'onViewClicked'");
    viewIvMainBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back and done share one handler, which switches on the clicked view's id.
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
    GoodSkusDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the dialog's view references so it no longer holds the views.
    target.mIvGoodLogo = null;
    target.mTvGoodName = null;
    target.mTvGoodCoin = null;
    target.mEtGoodNums = null;
    target.mLvListSkus = null;

    // Detaching the listeners drops their references to the dialog.
    viewIvMainBack.setOnClickListener(null);
    viewIvMainBack = null;
    viewTvGoodDone.setOnClickListener(null);
    viewTvGoodDone = null;
  }
}
