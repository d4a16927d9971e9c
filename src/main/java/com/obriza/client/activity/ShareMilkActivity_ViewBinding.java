/*
 * Connects ShareMilkActivity's nine annotated view fields to views found by id in a source view
 * and wires the tv_mark_sell view to onViewClicked through a debouncing click listener. The sell
 * view is held in sellView only so unbind can detach its listener. unbind clears the target first,
 * nulls every bound field and the listener, and throws if called a second time.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class ShareMilkActivity_ViewBinding implements Unbinder {
  private ShareMilkActivity target;

  private View sellView;

  public ShareMilkActivity_ViewBinding(ShareMilkActivity target) {
    // Without a source view, ids are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShareMilkActivity_ViewBinding(final ShareMilkActivity target, View source) {
    this.target = target;

    target.mTvHahaDhcs = Utils.findRequiredViewAsType(source, R.id.tv_haha_dhcs, "field 'mTvHahaDhcs'", TextView.class);
    target.mTvHahaNums = Utils.findRequiredViewAsType(source, R.id.tv_haha_nums, "field 'mTvHahaNums'", TextView.class);
    target.mTvHahaCoin = Utils.findRequiredViewAsType(source, R.id.tv_haha_coin, "field 'mTvHahaCoin'", TextView.class);
    target.mTvHahaTota = Utils.findRequiredViewAsType(source, R.id.tv_haha_tota, "field 'mTvHahaTota'", TextView.class);
    target.mTvMarkCoin = Utils.findRequiredViewAsType(source, R.id.tv_mark_coin, "field 'mTvMarkCoin'", TextView.class);
    target.mTvMarkNums = Utils.findRequiredViewAsType(source, R.id.tv_mark_nums, "field 'mTvMarkNums'", TextView.class);
    target.mTlMarkTabs = Utils.findRequiredViewAsType(source, R.id.tl_mark_tabs, "field 'mTlMarkTabs'", SegmentTabLayout.class);
    target.mEtMarkNums = Utils.findRequiredViewAsType(source, R.id.et_mark_nums, "field 'mEtMarkNums'", ClearEditText.class);
    target.mEtMarkCoin = Utils.findRequiredViewAsType(source, R.id.et_mark_coin, "field 'mEtMarkCoin'", ClearEditText.class);
    View view;
    // The sell view binds no field, only the click handler, which is why its error text names just
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_mark_sell, "method 'onViewClicked'");
    sellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareMilkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat unbind fail at the null check.
    this.target = null;

    target.mTvHahaDhcs = null;
    target.mTvHahaNums = null;
    target.mTvHahaCoin = null;
    target.mTvHahaTota = null;
    target.mTvMarkCoin = null;
    target.mTvMarkNums = null;
    target.mTlMarkTabs = null;
    target.mEtMarkNums = null;
    target.mEtMarkCoin = null;

    sellView.setOnClickListener(null);
    sellView = null;
  }
}
