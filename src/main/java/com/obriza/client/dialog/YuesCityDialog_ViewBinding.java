/*
 * Connects a YuesCityDialog to its views. It stores the header TextView and the ListView in the
 * dialog's fields and routes taps on the close icon to onViewClicked. unbind undoes both steps and
 * can run only once.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class YuesCityDialog_ViewBinding implements Unbinder {
  private YuesCityDialog target;

  private View ivYuesMiss;

  public YuesCityDialog_ViewBinding(YuesCityDialog target) {
    // Uses the dialog window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public YuesCityDialog_ViewBinding(final YuesCityDialog target, View source) {
    this.target = target;

    View view;
    target.mTvYuesCity = Utils.findRequiredViewAsType(source, R.id.tv_yues_city, "field 'mTvYuesCity'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    // Keeps the close icon so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_yues_miss, "method 'onViewClicked'");
    ivYuesMiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YuesCityDialog target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvYuesCity = null;
    target.mListView = null;

    ivYuesMiss.setOnClickListener(null);
    ivYuesMiss = null;
  }
}
