/*
 * Connects a HomeFragment instance to its inflated layout. The constructor looks up each required
 * view by id and casts twelve of them into the fragment's fields. It also attaches a debounced
 * click listener to twenty views, and every one of those listeners forwards to the single
 * target.onViewClicked(View) method. The binding keeps its own references to the clickable views
 * so that unbind() can detach those listeners later. Calls go construct, then unbind exactly once:
 * a second unbind throws, and after it the fragment's bound fields are null.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.obriza.client.R;
import com.obriza.client.widget.BannerView;
import com.obriza.client.widget.NoticeView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); unbind() sets it to null and uses that null as the
   * marker that the bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * Each of these View fields keeps one clickable view so unbind() can remove the listener set on
   * it. Of the twenty, only the tv_home_dins view also has a matching field in HomeFragment.
   */
  private View tvHomeDinsView;

  private View etHomeShouView;

  private View tvHomeScanView;

  private View tvHomeCodeView;

  private View tvHomeQuanView;

  private View tvHomeYaosView;

  private View ivHomeGoto0View;

  private View ivHomeGoto1View;

  private View ivHomeGoto2View;

  private View ivHomeGoto3View;

  private View tvHomeVipsView;

  private View ivHomePintView;

  private View llVipsLogo0View;

  private View llVipsLogo1View;

  private View tvHomeZuanView;

  private View llZuanLogo0View;

  private View llZuanLogo1View;

  private View llMoreLogo0View;

  private View llMoreLogo1View;

  private View llMoreLogo2View;

  /**
   * Every lookup here is required, so a layout lacking any of these ids makes the constructor
   * throw at that lookup, before the later fields or listeners are set.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each click target; its value is copied into that target's own
    // field before the next lookup overwrites it.
    View view;
    // The quoted text only feeds the exception message naming the missing field;
    // findRequiredViewAsType also casts, so a view of another class under this id throws as well.
    target.mAlHomeBars = Utils.findRequiredViewAsType(source, R.id.al_home_bars, "field 'mAlHomeBars'", AppBarLayout.class);
    target.mLlHomeHead = Utils.findRequiredViewAsType(source, R.id.ll_home_head, "field 'mLlHomeHead'", LinearLayout.class);
    target.mLlHomeTabs = Utils.findRequiredViewAsType(source, R.id.ll_home_tabs, "field 'mLlHomeTabs'", LinearLayout.class);
    target.mBvHomeBans = Utils.findRequiredViewAsType(source, R.id.bv_home_bans, "field 'mBvHomeBans'", BannerView.class);
    target.mBvHomeChao = Utils.findRequiredViewAsType(source, R.id.bv_home_chao, "field 'mBvHomeChao'", ImageView.class);
    // tv_home_dins is both a bound field and a click target, so it is found once as a plain View
    // and then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_home_dins, "field 'mTvHomeDins' and method 'onViewClicked'");
    target.mTvHomeDins = Utils.castView(view, R.id.tv_home_dins, "field 'mTvHomeDins'", TextView.class);
    tvHomeDinsView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicking after the previous one, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls this same method with the clicked view, so
        // HomeFragment must tell the sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mNvHomeNoti = Utils.findRequiredViewAsType(source, R.id.nv_home_noti, "field 'mNvHomeNoti'", NoticeView.class);
    target.mNvHomeUser = Utils.findRequiredViewAsType(source, R.id.nv_home_user, "field 'mNvHomeUser'", NoticeView.class);
    target.mNvHomeGood = Utils.findRequiredViewAsType(source, R.id.nv_home_good, "field 'mNvHomeGood'", NoticeView.class);
    target.mNvHomeShop = Utils.findRequiredViewAsType(source, R.id.nv_home_shop, "field 'mNvHomeShop'", NoticeView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // From here on the views are click targets only: the fragment gets no field for them, just the
    // listener, which is why the description string names only the method.
    view = Utils.findRequiredView(source, R.id.et_home_shou, "method 'onViewClicked'");
    etHomeShouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_scan, "method 'onViewClicked'");
    tvHomeScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_code, "method 'onViewClicked'");
    tvHomeCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_quan, "method 'onViewClicked'");
    tvHomeQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_yaos, "method 'onViewClicked'");
    tvHomeYaosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four goto views, like the numbered logo rows further down, are bound one by one with
    // identical listeners; adding another means a new field, a lookup here and a matching cleanup
    // in unbind().
    view = Utils.findRequiredView(source, R.id.iv_home_goto0, "method 'onViewClicked'");
    ivHomeGoto0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_goto1, "method 'onViewClicked'");
    ivHomeGoto1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_goto2, "method 'onViewClicked'");
    ivHomeGoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_goto3, "method 'onViewClicked'");
    ivHomeGoto3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_vips, "method 'onViewClicked'");
    tvHomeVipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_pint, "method 'onViewClicked'");
    ivHomePintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vips_logo0, "method 'onViewClicked'");
    llVipsLogo0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vips_logo1, "method 'onViewClicked'");
    llVipsLogo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_zuan, "method 'onViewClicked'");
    tvHomeZuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zuan_logo0, "method 'onViewClicked'");
    llZuanLogo0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zuan_logo1, "method 'onViewClicked'");
    llZuanLogo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_logo0, "method 'onViewClicked'");
    llMoreLogo0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_logo1, "method 'onViewClicked'");
    llMoreLogo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the twenty click targets; unbind() releases them in this same order.
    view = Utils.findRequiredView(source, R.id.ll_more_logo2, "method 'onViewClicked'");
    llMoreLogo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is cleared before anything else, so a second call
    // finds null and throws IllegalStateException instead of clearing twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be released while the fragment object
    // itself stays alive.
    target.mAlHomeBars = null;
    target.mLlHomeHead = null;
    target.mLlHomeTabs = null;
    target.mBvHomeBans = null;
    target.mBvHomeChao = null;
    target.mTvHomeDins = null;
    target.mNvHomeNoti = null;
    target.mNvHomeUser = null;
    target.mNvHomeGood = null;
    target.mNvHomeShop = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listener holds target and would otherwise keep the fragment reachable from the view.
    tvHomeDinsView.setOnClickListener(null);
    tvHomeDinsView = null;
    etHomeShouView.setOnClickListener(null);
    etHomeShouView = null;
    tvHomeScanView.setOnClickListener(null);
    tvHomeScanView = null;
    tvHomeCodeView.setOnClickListener(null);
    tvHomeCodeView = null;
    tvHomeQuanView.setOnClickListener(null);
    tvHomeQuanView = null;
    tvHomeYaosView.setOnClickListener(null);
    tvHomeYaosView = null;
    ivHomeGoto0View.setOnClickListener(null);
    ivHomeGoto0View = null;
    ivHomeGoto1View.setOnClickListener(null);
    ivHomeGoto1View = null;
    ivHomeGoto2View.setOnClickListener(null);
    ivHomeGoto2View = null;
    ivHomeGoto3View.setOnClickListener(null);
    ivHomeGoto3View = null;
    tvHomeVipsView.setOnClickListener(null);
    tvHomeVipsView = null;
    ivHomePintView.setOnClickListener(null);
    ivHomePintView = null;
    llVipsLogo0View.setOnClickListener(null);
    llVipsLogo0View = null;
    llVipsLogo1View.setOnClickListener(null);
    llVipsLogo1View = null;
    tvHomeZuanView.setOnClickListener(null);
    tvHomeZuanView = null;
    llZuanLogo0View.setOnClickListener(null);
    llZuanLogo0View = null;
    llZuanLogo1View.setOnClickListener(null);
    llZuanLogo1View = null;
    llMoreLogo0View.setOnClickListener(null);
    llMoreLogo0View = null;
    llMoreLogo1View.setOnClickListener(null);
    llMoreLogo1View = null;
    llMoreLogo2View.setOnClickListener(null);
    llMoreLogo2View = null;
  }
}
