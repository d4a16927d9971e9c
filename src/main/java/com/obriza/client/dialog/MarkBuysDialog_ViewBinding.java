/*
 * Binds MarkBuysDialog's views by id and routes clicks on the submit label, the root view and the
 * back icon to onViewClicked. unbind undoes all of this. The one-argument constructor searches the
 * dialog window's decor view, so the dialog's content must already be set when it runs. Every
 * lookup is a required one, so a layout that lacks any of these ids fails at binding time rather
 * than later.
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

public class MarkBuysDialog_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null value means the bindings were already released.
   */
  private MarkBuysDialog target;

  private View buysView;
  private View rootView;
  private View backView;

  public MarkBuysDialog_ViewBinding(MarkBuysDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  public MarkBuysDialog_ViewBinding(MarkBuysDialog target, View view) {
    this.target = target;

    target.mTlMarkTabs = Utils.findRequiredViewAsType(view, R.id.tl_mark_tabs, "field 'mTlMarkTabs'", SegmentTabLayout.class);
    target.mTvMarkMain = Utils.findRequiredViewAsType(view, R.id.tv_mark_main, "field 'mTvMarkMain'", TextView.class);
    // The submit label is both a field and a click target. It is found once as a plain View, then
    // cast for the field and kept so its listener can be removed later.
    View buys = Utils.findRequiredView(view, R.id.tv_mark_buys, "field 'mTvMarkBuys' and method 'onViewClicked'");
    target.mTvMarkBuys = Utils.castView(buys, R.id.tv_mark_buys, "field 'mTvMarkBuys'", TextView.class);
    buysView = buys;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach onViewClicked.
    buysView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvMarkCoin = Utils.findRequiredViewAsType(view, R.id.tv_mark_coin, "field 'mTvMarkCoin'", TextView.class);
    target.mTvMarkNums = Utils.findRequiredViewAsType(view, R.id.tv_mark_nums, "field 'mTvMarkNums'", TextView.class);
    target.mEtMarkCoin = Utils.findRequiredViewAsType(view, R.id.et_mark_coin, "field 'mEtMarkCoin'", ClearEditText.class);
    target.mEtMarkNums = Utils.findRequiredViewAsType(view, R.id.et_mark_nums, "field 'mEtMarkNums'", ClearEditText.class);
    target.mEtMarkPass = Utils.findRequiredViewAsType(view, R.id.et_mark_pass, "field 'mEtMarkPass'", ClearEditText.class);
    // The root view and the back icon are click targets only, so they are kept here but never
    // stored on the dialog.
    rootView = Utils.findRequiredView(view, R.id.root_view, "method 'onViewClicked'");
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    backView = Utils.findRequiredView(view, R.id.iv_home_back, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    MarkBuysDialog target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlMarkTabs = null;
    target.mTvMarkMain = null;
    target.mTvMarkBuys = null;
    target.mTvMarkCoin = null;
    target.mTvMarkNums = null;
    target.mEtMarkCoin = null;
    target.mEtMarkNums = null;
    target.mEtMarkPass = null;

    // Removing the listeners stops these views from holding a reference to the dialog after
    // unbinding.
    buysView.setOnClickListener(null);
    buysView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
