/*
 * Binds YuesListActivity's five views into its fields and sends clicks on tv_yues_fans and
 * tv_yues_xian through debouncing listeners to the single onViewClicked, which tells them apart by
 * view id. viewFans and viewXian keep the two button views so unbind can detach their listeners.
 * unbind also nulls the activity's fields and may run only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class YuesListActivity_ViewBinding implements Unbinder {
  private YuesListActivity target;

  private View viewFans;

  private View viewXian;

  /**
   * Searches the window's decor view, so it has to be called after the activity's content view is
   * set.
   */
  public YuesListActivity_ViewBinding(YuesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuesListActivity_ViewBinding(final YuesListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails on a missing view or a wrong type, naming the quoted field in its
    // message, rather than leaving the field null.
    target.mTvYuesNums = Utils.findRequiredViewAsType(source, R.id.tv_yues_nums, "field 'mTvYuesNums'", TextView.class);
    target.mTvYuesDais = Utils.findRequiredViewAsType(source, R.id.tv_yues_dais, "field 'mTvYuesDais'", TextView.class);
    target.mCbYuesNums = Utils.findRequiredViewAsType(source, R.id.cb_yues_nums, "field 'mCbYuesNums'", CheckBox.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yues_fans, "method 'onViewClicked'");
    viewFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yues_xian, "method 'onViewClicked'");
    viewXian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YuesListActivity target = this.target;
    // Clearing target first makes a second call throw instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvYuesNums = null;
    target.mTvYuesDais = null;
    target.mCbYuesNums = null;
    target.mLvListView = null;
    target.mLlListNone = null;

    viewFans.setOnClickListener(null);
    viewFans = null;
    viewXian.setOnClickListener(null);
    viewXian = null;
  }
}
