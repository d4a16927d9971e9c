/*
 * Binds the detail activity's amount text, sliding tab layout and view pager by id, failing if a
 * required view is missing or of the wrong type, and clears the three fields on unbind.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;

public class ShareGiftDetailActivity_ViewBinding implements Unbinder {
  private ShareGiftDetailActivity target;

  public ShareGiftDetailActivity_ViewBinding(ShareGiftDetailActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShareGiftDetailActivity_ViewBinding(ShareGiftDetailActivity target, View source) {
    this.target = target;

    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShareGiftDetailActivity target = this.target;
    // unbind works once; a repeat call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoney = null;
    target.mTab = null;
    target.mViewpager = null;
  }
}
