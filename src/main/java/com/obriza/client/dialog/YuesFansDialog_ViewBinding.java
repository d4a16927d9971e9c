/*
 * Routes taps on four views of a YuesFansDialog to its onViewClicked: the close icon and the three
 * option texts. The dialog has no bound view fields, so only click listeners are attached here and
 * later removed. The constructor must run before unbind, and unbind may run only once.
 */
package com.obriza.client.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class YuesFansDialog_ViewBinding implements Unbinder {
  private YuesFansDialog target;

  private View ivFansMiss;

  private View tvFansJing;

  private View tvFansPins;

  private View tvFansTaos;

  public YuesFansDialog_ViewBinding(YuesFansDialog target) {
    // Uses the dialog window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public YuesFansDialog_ViewBinding(final YuesFansDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so all four views must exist in
    // the dialog's layout.
    view = Utils.findRequiredView(source, R.id.iv_fans_miss, "method 'onViewClicked'");
    ivFansMiss = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives while one is still being
    // handled, so a double tap does not call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_jing, "method 'onViewClicked'");
    tvFansJing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_pins, "method 'onViewClicked'");
    tvFansPins = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_taos, "method 'onViewClicked'");
    tvFansTaos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target makes a second unbind throw instead of detaching listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removes every listener so the views stop referencing the dialog through the anonymous
    // listener classes.
    ivFansMiss.setOnClickListener(null);
    ivFansMiss = null;
    tvFansJing.setOnClickListener(null);
    tvFansJing = null;
    tvFansPins.setOnClickListener(null);
    tvFansPins = null;
    tvFansTaos.setOnClickListener(null);
    tvFansTaos = null;
  }
}
