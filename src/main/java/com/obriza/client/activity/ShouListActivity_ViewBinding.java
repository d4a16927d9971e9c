/*
 * Attaches ten views of ShouListActivity by id and routes clicks on the clear-history text to
 * onViewClicked. Each typed lookup throws if the view is missing or of another type, so a layout
 * lacking any of these ids fails at bind time. unbind nulls every field, detaches the click
 * listener and throws if called twice.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class ShouListActivity_ViewBinding implements Unbinder {
  private ShouListActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it, since that listener holds
   * target.
   */
  private View tvShouHistView;

  public ShouListActivity_ViewBinding(ShouListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShouListActivity_ViewBinding(final ShouListActivity target, View source) {
    this.target = target;

    View view;
    target.mLlShouHead = Utils.findRequiredViewAsType(source, R.id.ll_shou_head, "field 'mLlShouHead'", LinearLayout.class);
    target.mEtShouShou = Utils.findRequiredViewAsType(source, R.id.et_shou_shou, "field 'mEtShouShou'", ClearEditText.class);
    target.mLlShouView = Utils.findRequiredViewAsType(source, R.id.ll_shou_view, "field 'mLlShouView'", LinearLayout.class);
    target.mLlShouHist = Utils.findRequiredViewAsType(source, R.id.ll_shou_hist, "field 'mLlShouHist'", LinearLayout.class);
    target.mLvListHist = Utils.findRequiredViewAsType(source, R.id.lv_list_hist, "field 'mLvListHist'", RecyclerView.class);
    target.mLlShouType = Utils.findRequiredViewAsType(source, R.id.ll_shou_type, "field 'mLlShouType'", LinearLayout.class);
    target.mLvListType = Utils.findRequiredViewAsType(source, R.id.lv_list_type, "field 'mLvListType'", RecyclerView.class);
    target.mTlMainTabs = Utils.findRequiredViewAsType(source, R.id.tl_main_tabs, "field 'mTlMainTabs'", CommonTabLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Looked up without a type check, because only its click is needed and the activity keeps no
    // field for it.
    view = Utils.findRequiredView(source, R.id.tv_shou_hist, "method 'onViewClicked'");
    tvShouHistView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs a posted
    // re-enable, so a rapid double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShouListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlShouHead = null;
    target.mEtShouShou = null;
    target.mLlShouView = null;
    target.mLlShouHist = null;
    target.mLvListHist = null;
    target.mLlShouType = null;
    target.mLvListType = null;
    target.mTlMainTabs = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener drops the reference to the activity that the click handler captured.
    tvShouHistView.setOnClickListener(null);
    tvShouHistView = null;
  }
}
