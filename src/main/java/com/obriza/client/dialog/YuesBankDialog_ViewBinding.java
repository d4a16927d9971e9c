/*
 * Connects YuesBankDialog to its window: it assigns the list and routes clicks on both the close
 * icon and the done button to the same onViewClicked, which tells them apart by view id. unbind
 * removes both listeners and the list reference, and it can run successfully only once.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class YuesBankDialog_ViewBinding implements Unbinder {
  private YuesBankDialog target;

  private View view7f080300;

  private View view7f080c9b;

  public YuesBankDialog_ViewBinding(YuesBankDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public YuesBankDialog_ViewBinding(final YuesBankDialog target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_yues_miss, "method 'onViewClicked'");
    view7f080300 = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same handler as the close icon; onViewClicked branches on tv_yues_done to open the bank card
    // screen.
    view = Utils.findRequiredView(source, R.id.tv_yues_done, "method 'onViewClicked'");
    view7f080c9b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YuesBankDialog target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    // Both click listeners are removed so neither view keeps a reference to the dialog.
    view7f080300.setOnClickListener(null);
    view7f080300 = null;
    view7f080c9b.setOnClickListener(null);
    view7f080c9b = null;
  }
}
