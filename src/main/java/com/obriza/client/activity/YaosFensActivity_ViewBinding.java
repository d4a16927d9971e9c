/*
 * Binds YaosFensActivity's views with Butter Knife: the constructor finds the list and empty view
 * in the root view, assigns them to the activity's fields, and routes clicks on tv_addr_done to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener and
 * works only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class YaosFensActivity_ViewBinding implements Unbinder {
  private YaosFensActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f0809c7;

  public YaosFensActivity_ViewBinding(YaosFensActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public YaosFensActivity_ViewBinding(final YaosFensActivity target, View source) {
    this.target = target;

    View view;
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addr_done, "method 'onViewClicked'");
    view7f0809c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YaosFensActivity target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;

    // Detaches the listener so the view no longer calls back into the activity.
    view7f0809c7.setOnClickListener(null);
    view7f0809c7 = null;
  }
}
