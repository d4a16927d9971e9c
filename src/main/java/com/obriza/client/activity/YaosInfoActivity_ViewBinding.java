/*
 * Binds YaosInfoActivity's views with Butter Knife: the constructor finds the balance text, list
 * and empty view in the root view and assigns them to the activity. It then attaches a debouncing
 * click listener to both iv_quan_done and tv_quan_goto, each calling onViewClicked, which tells
 * them apart by view id. unbind nulls the fields, detaches both listeners and throws if called a
 * second time.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class YaosInfoActivity_ViewBinding implements Unbinder {
  private YaosInfoActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View view7f0802bb;

  private View view7f080bd1;

  public YaosInfoActivity_ViewBinding(YaosInfoActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public YaosInfoActivity_ViewBinding(final YaosInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvQuanNums = Utils.findRequiredViewAsType(source, R.id.tv_quan_nums, "field 'mTvQuanNums'", TextView.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_quan_done, "method 'onViewClicked'");
    view7f0802bb = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quan_goto, "method 'onViewClicked'");
    view7f080bd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YaosInfoActivity target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQuanNums = null;
    target.mLvListView = null;
    target.mLlListNone = null;

    // Detaching both listeners stops the views from calling back into the activity.
    view7f0802bb.setOnClickListener(null);
    view7f0802bb = null;
    view7f080bd1.setOnClickListener(null);
    view7f080bd1 = null;
  }
}
