/*
 * Binds DongMineActivity's annotated fields to views under a given root and routes clicks on the
 * head, name, sign, fans and follow views to onTextClick. The constructor looks up each id with
 * findRequiredView, so a layout lacking any of them fails at bind time. It keeps the clickable
 * views so that unbind can detach their listeners. unbind clears everything and may be called only
 * once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.widget.DongGuanView;
import com.obriza.client.widget.RoundImageView;

public class DongMineActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private DongMineActivity target;

  /**
   * These five views are kept only so unbind can remove the listeners this constructor sets.
   */
  private View ivQuanHeadView;
  private View tvQuanNameView;
  private View tvQuanSignView;
  private View tvQuanFansView;
  private View tvQuanGuanView;

  public DongMineActivity_ViewBinding(DongMineActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public DongMineActivity_ViewBinding(final DongMineActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_quan_head, "field 'mIvQuanHead' and method 'onTextClick'");
    // The same view serves as both field and click source; castView checks that it is a
    // RoundImageView.
    target.mIvQuanHead = Utils.castView(view, R.id.iv_quan_head, "field 'mIvQuanHead'", RoundImageView.class);
    ivQuanHeadView = view;
    // The debouncing listener filters rapid repeat clicks and forwards to onTextClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quan_name, "field 'mTvQuanName' and method 'onTextClick'");
    target.mTvQuanName = Utils.castView(view, R.id.tv_quan_name, "field 'mTvQuanName'", TextView.class);
    tvQuanNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quan_sign, "field 'mTvQuanSign' and method 'onTextClick'");
    target.mTvQuanSign = Utils.castView(view, R.id.tv_quan_sign, "field 'mTvQuanSign'", TextView.class);
    tvQuanSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // This view is not clickable, so it is looked up and cast in one step and not stored here.
    target.mTvQuanZans = Utils.findRequiredViewAsType(source, R.id.tv_quan_zans, "field 'mTvQuanZans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_quan_fans, "field 'mTvQuanFans' and method 'onTextClick'");
    target.mTvQuanFans = Utils.castView(view, R.id.tv_quan_fans, "field 'mTvQuanFans'", TextView.class);
    tvQuanFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quan_guan, "field 'mTvQuanGuan' and method 'onTextClick'");
    target.mTvQuanGuan = Utils.castView(view, R.id.tv_quan_guan, "field 'mTvQuanGuan'", TextView.class);
    tvQuanGuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    target.mTvGuanDone = Utils.findRequiredViewAsType(source, R.id.tv_guan_done, "field 'mTvGuanDone'", DongGuanView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    DongMineActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mIvQuanHead = null;
    target.mTvQuanName = null;
    target.mTvQuanSign = null;
    target.mTvQuanZans = null;
    target.mTvQuanFans = null;
    target.mTvQuanGuan = null;
    target.mTvGuanDone = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    // Listeners are removed so the views no longer hold callbacks into the target.
    ivQuanHeadView.setOnClickListener(null);
    ivQuanHeadView = null;
    tvQuanNameView.setOnClickListener(null);
    tvQuanNameView = null;
    tvQuanSignView.setOnClickListener(null);
    tvQuanSignView = null;
    tvQuanFansView.setOnClickListener(null);
    tvQuanFansView = null;
    tvQuanGuanView.setOnClickListener(null);
    tvQuanGuanView = null;
  }
}
