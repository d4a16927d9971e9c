/*
 * Connects YuesAddrDialog to the views in its window: it assigns the header text view and the
 * list, and sends clicks on the close icon to onViewClicked. unbind clears those references and
 * the click listener, and it can run successfully only once.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class YuesAddrDialog_ViewBinding implements Unbinder {
  private YuesAddrDialog target;

  private View view7f080300;

  /**
   * Looks views up from the dialog window's decor view, so the layout must already be in place; a
   * required view that is missing raises an error.
   */
  public YuesAddrDialog_ViewBinding(YuesAddrDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuesAddrDialog_ViewBinding(final YuesAddrDialog target, View source) {
    this.target = target;

    View view;
    target.mTvYuesCity = Utils.findRequiredViewAsType(source, R.id.tv_yues_city, "field 'mTvYuesCity'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_yues_miss, "method 'onViewClicked'");
    view7f080300 = view;
    // The debouncing listener collapses rapid repeated taps into a single call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YuesAddrDialog target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvYuesCity = null;
    target.mListView = null;

    // Removes the listener so the close icon no longer holds a reference to the dialog.
    view7f080300.setOnClickListener(null);
    view7f080300 = null;
  }
}
