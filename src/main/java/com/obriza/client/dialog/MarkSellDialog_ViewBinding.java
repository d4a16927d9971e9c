/*
 * Wires a MarkSellDialog to its layout. The constructor looks up each required view and stores it
 * in the dialog's fields. It also attaches debounced click listeners that all forward to the
 * dialog's onViewClicked, which tells the views apart by id. The three clickable views are kept
 * here so unbind can detach their listeners. unbind must come after the constructor and only once,
 * since a second call throws.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class MarkSellDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private MarkSellDialog target;

  /**
   * Kept only so unbind can remove the click listeners; root_view and iv_home_back have no field
   * in the dialog.
   */
  private View tvMarkSellView;
  private View rootView;
  private View ivHomeBackView;

  /**
   * Searches from the dialog window's decor view, so the dialog's content view must already be set
   * when this constructor runs.
   */
  public MarkSellDialog_ViewBinding(MarkSellDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarkSellDialog_ViewBinding(final MarkSellDialog target, View source) {
    this.target = target;

    View view;
    target.mTlMarkTabs = Utils.findRequiredViewAsType(source, R.id.tl_mark_tabs, "field 'mTlMarkTabs'", SegmentTabLayout.class);
    target.mTvMarkMain = Utils.findRequiredViewAsType(source, R.id.tv_mark_main, "field 'mTvMarkMain'", TextView.class);
    // tv_mark_sell is both a field and a click source: the same View is cast for the field and
    // then gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_mark_sell, "field 'mTvMarkSell' and method 'onViewClicked'");
    target.mTvMarkSell = Utils.castView(view, R.id.tv_mark_sell, "field 'mTvMarkSell'", TextView.class);
    tvMarkSellView = view;
    // The debouncing listener ignores repeat clicks until the main loop resets it, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMarkCoin = Utils.findRequiredViewAsType(source, R.id.tv_mark_coin, "field 'mTvMarkCoin'", TextView.class);
    target.mTvMarkNums = Utils.findRequiredViewAsType(source, R.id.tv_mark_nums, "field 'mTvMarkNums'", TextView.class);
    target.mEtMarkMins = Utils.findRequiredViewAsType(source, R.id.et_mark_mins, "field 'mEtMarkMins'", ClearEditText.class);
    target.mEtMarkCoin = Utils.findRequiredViewAsType(source, R.id.et_mark_coin, "field 'mEtMarkCoin'", ClearEditText.class);
    target.mEtMarkNums = Utils.findRequiredViewAsType(source, R.id.et_mark_nums, "field 'mEtMarkNums'", ClearEditText.class);
    target.mEtMarkPass = Utils.findRequiredViewAsType(source, R.id.et_mark_pass, "field 'mEtMarkPass'", ClearEditText.class);
    // root_view is looked up only to take clicks; the dialog stores no reference to it.
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_back, "method 'onViewClicked'");
    ivHomeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarkSellDialog target = this.target;
    // Guards against a second unbind, which would otherwise touch views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlMarkTabs = null;
    target.mTvMarkMain = null;
    target.mTvMarkSell = null;
    target.mTvMarkCoin = null;
    target.mTvMarkNums = null;
    target.mEtMarkMins = null;
    target.mEtMarkCoin = null;
    target.mEtMarkNums = null;
    target.mEtMarkPass = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the dialog once it is unbound.
    tvMarkSellView.setOnClickListener(null);
    tvMarkSellView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    ivHomeBackView.setOnClickListener(null);
    ivHomeBackView = null;
  }
}
