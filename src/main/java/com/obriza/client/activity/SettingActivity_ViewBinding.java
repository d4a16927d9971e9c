/*
 * Binds SettingActivity's two TextView fields and sends clicks on seven rows to its onViewClicked.
 * Each view is looked up under the given root, or under the window's decor view. Every clickable
 * view is kept in its own field so that unbind can later remove its listener. The listeners are
 * DebouncingOnClickListener instances, which ignore further clicks on any debounced view until the
 * main thread re-enables them, so a fast double tap does not open two screens or send two toggle
 * requests.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the six fields below serve the same
   * purpose for their rows.
   */
  private View viewMineMor1;

  private View viewMineMor2;

  private View viewMineMor3;

  private View viewMineMor4;

  private View viewMineMor5;

  private View viewMineMor6;

  private View viewMineMor9;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup, and each result is copied into its field before the
    // next lookup.
    View view;
    target.mTvMineHuan = Utils.findRequiredViewAsType(source, R.id.tv_mine_huan, "field 'mTvMineHuan'", TextView.class);
    target.mTvMineBans = Utils.findRequiredViewAsType(source, R.id.tv_mine_bans, "field 'mTvMineBans'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // method being bound.
    view = Utils.findRequiredView(source, R.id.tv_mine_mor1, "method 'onViewClicked'");
    viewMineMor1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_mor2, "method 'onViewClicked'");
    viewMineMor2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_mor3, "method 'onViewClicked'");
    viewMineMor3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_mor4, "method 'onViewClicked'");
    viewMineMor4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_mor5, "method 'onViewClicked'");
    viewMineMor5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_mor6, "method 'onViewClicked'");
    viewMineMor6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The push row is bound even when initView later hides it; a hidden view receives no clicks.
    view = Utils.findRequiredView(source, R.id.tv_mine_mor9, "method 'onViewClicked'");
    viewMineMor9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.mTvMineHuan = null;
    target.mTvMineBans = null;

    // Removing each listener drops the link from the view back to the activity that the anonymous
    // listener holds.
    viewMineMor1.setOnClickListener(null);
    viewMineMor1 = null;
    viewMineMor2.setOnClickListener(null);
    viewMineMor2 = null;
    viewMineMor3.setOnClickListener(null);
    viewMineMor3 = null;
    viewMineMor4.setOnClickListener(null);
    viewMineMor4 = null;
    viewMineMor5.setOnClickListener(null);
    viewMineMor5 = null;
    viewMineMor6.setOnClickListener(null);
    viewMineMor6 = null;
    viewMineMor9.setOnClickListener(null);
    viewMineMor9 = null;
  }
}
