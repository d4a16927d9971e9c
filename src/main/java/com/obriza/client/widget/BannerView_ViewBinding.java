/*
 * Assigns BannerView's three bound fields from the views with matching ids under a source view,
 * and nulls them on unbind. The one-argument constructor searches the banner itself. unbind may
 * run once; a second call throws IllegalStateException because target is already null.
 */
package com.obriza.client.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class BannerView_ViewBinding implements Unbinder {
  private BannerView target;

  public BannerView_ViewBinding(BannerView target) {
    this(target, target);
  }

  public BannerView_ViewBinding(BannerView target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.bans_pager, "field 'mViewPager'", ViewPager.class);
    target.mLlBansDian = Utils.findRequiredViewAsType(source, R.id.ll_bans_dian, "field 'mLlBansDian'", LinearLayout.class);
    target.mTvBansNums = Utils.findRequiredViewAsType(source, R.id.tv_bans_nums, "field 'mTvBansNums'", TextView.class);
  }

  @Override
  public void unbind() {
    BannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mLlBansDian = null;
    target.mTvBansNums = null;
  }
}
