/*
 * Connects GoodYaosActivity's annotated view fields and its click handler to views found under a
 * root view, and undoes that in unbind. The constructor looks up each required view by id, casts
 * it and assigns the seven fields. It gives each of the ten clickable views a debouncing listener
 * that forwards to onViewClicked, and keeps those views in fields so unbind can detach the
 * listeners later. unbind may run only once; a second call throws.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.obriza.client.R;

public class GoodYaosActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private GoodYaosActivity target;

  /**
   * Every clickable view is kept so unbind can remove its listener; iv_main_back is also assigned
   * to a field, while the other nine only carry the click.
   */
  private View ivMainBackView;
  private View ivYaosEnd0View;
  private View ivYaosEnd1View;
  private View ivYaosEnd2View;
  private View tvYaosMid0View;
  private View tvYaosMid1View;
  private View ivYaosYao0View;
  private View ivYaosYao1View;
  private View ivYaosYao2View;
  private View ivYaosYao3View;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the activity's whole
   * view tree.
   */
  public GoodYaosActivity_ViewBinding(GoodYaosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodYaosActivity_ViewBinding(final GoodYaosActivity target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing or the view has another type, naming the field
    // in the message, rather than leaving a field null.
    target.mAlYaosBars = Utils.findRequiredViewAsType(source, R.id.al_yaos_bars, "field 'mAlYaosBars'", AppBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_main_back, "field 'mIvMainBack' and method 'onViewClicked'");
    target.mIvMainBack = Utils.castView(view, R.id.iv_main_back, "field 'mIvMainBack'", ImageView.class);
    ivMainBackView = view;
    // The debouncing listener drops any debounced click that arrives before the main thread has
    // run the re-enable posted by the previous one, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMainName = Utils.findRequiredViewAsType(source, R.id.tv_main_name, "field 'mTvMainName'", TextView.class);
    target.mIvYaosLogo = Utils.findRequiredViewAsType(source, R.id.iv_yaos_logo, "field 'mIvYaosLogo'", ImageView.class);
    target.mLvListYaos = Utils.findRequiredViewAsType(source, R.id.lv_list_yaos, "field 'mLvListYaos'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    // From here on, views are bound only for clicks; all ten route to the same onViewClicked,
    // which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_yaos_end0, "method 'onViewClicked'");
    ivYaosEnd0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yaos_end1, "method 'onViewClicked'");
    ivYaosEnd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yaos_end2, "method 'onViewClicked'");
    ivYaosEnd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaos_mid0, "method 'onViewClicked'");
    tvYaosMid0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaos_mid1, "method 'onViewClicked'");
    tvYaosMid1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yaos_yao0, "method 'onViewClicked'");
    ivYaosYao0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yaos_yao1, "method 'onViewClicked'");
    ivYaosYao1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yaos_yao2, "method 'onViewClicked'");
    ivYaosYao2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yaos_yao3, "method 'onViewClicked'");
    ivYaosYao3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies and nulls target first, so a second unbind call throws instead of clearing twice.
    GoodYaosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view fields and listeners drops the references between the views and the
    // activity once the layout is torn down.
    target.mAlYaosBars = null;
    target.mIvMainBack = null;
    target.mTvMainName = null;
    target.mIvYaosLogo = null;
    target.mLvListYaos = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    // Detaching each listener stops later clicks from reaching onViewClicked on an unbound
    // activity.
    ivMainBackView.setOnClickListener(null);
    ivMainBackView = null;
    ivYaosEnd0View.setOnClickListener(null);
    ivYaosEnd0View = null;
    ivYaosEnd1View.setOnClickListener(null);
    ivYaosEnd1View = null;
    ivYaosEnd2View.setOnClickListener(null);
    ivYaosEnd2View = null;
    tvYaosMid0View.setOnClickListener(null);
    tvYaosMid0View = null;
    tvYaosMid1View.setOnClickListener(null);
    tvYaosMid1View = null;
    ivYaosYao0View.setOnClickListener(null);
    ivYaosYao0View = null;
    ivYaosYao1View.setOnClickListener(null);
    ivYaosYao1View = null;
    ivYaosYao2View.setOnClickListener(null);
    ivYaosYao2View = null;
    ivYaosYao3View.setOnClickListener(null);
    ivYaosYao3View = null;
  }
}
