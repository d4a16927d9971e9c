/*
 * Binds MainOderActivity. The tab bar field is looked up by id, and the back view gets a debounced
 * listener that calls onViewClicked. unbind nulls the field, detaches the listener and throws on a
 * second call. The one-argument constructor searches the window's decor view.
 */
package com.obriza.client.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.obriza.client.R;

public class MainOderActivity_ViewBinding implements Unbinder {
  private MainOderActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View tvMainBackView;

  public MainOderActivity_ViewBinding(MainOderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainOderActivity_ViewBinding(final MainOderActivity target, View source) {
    this.target = target;

    View view;
    target.mTlMainTabs = Utils.findRequiredViewAsType(source, R.id.tl_main_tabs, "field 'mTlMainTabs'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_main_back, "method 'onViewClicked'");
    tvMainBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainOderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlMainTabs = null;

    tvMainBackView.setOnClickListener(null);
    tvMainBackView = null;
  }
}
