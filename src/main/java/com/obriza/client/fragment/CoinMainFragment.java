/*
 * Shows a three-tab order screen: the first two tabs hold CoinSellFragment pages for buy and sell,
 * and the third a CoinOderFragment for completed orders. After building the pager it selects the
 * tab index stored in preferences under coin_tabs, which CoinFragment sets to 2 before opening the
 * order screen.
 */
package com.obriza.client.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.utils.SPUtils;

public class CoinMainFragment extends BaseFragment {
  @BindView(R.id.view_pager)
  ViewPager mViewPager;
  @BindView(R.id.tab_layout)
  SlidingTabLayout mTabLayout;
  private String[] mTitles = new String[]{"求购中", "出售中", "已完成"};
  private String[] mStatus = new String[]{"buy", "sell", "complete"};

  @Override
  protected void initView(Bundle savedInstanceState) {
    showSuccessBody();
    setBaseGone();
    initViewPager();
  }

  private void initViewPager() {
    OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getChildFragmentManager());
    mViewPager.setAdapter(pagerAdapter);
    mTabLayout.setViewPager(mViewPager, mTitles);
    // The stored index is only read here, never cleared, so the same tab is chosen again each time
    // the view is built.
    int currentTab = SPUtils.getInt(mContext, "coin_tabs");
    mTabLayout.setCurrentTab(currentTab);
  }

  @Override
  protected int initLayout() {
    return R.layout.fragment_main_main;
  }

  private class OrderPagerAdapter extends FragmentPagerAdapter {

    public OrderPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      Fragment fragment = null;
      // Positions 0 and 1 share one case; any other position, with three titles only 2, gets a
      // CoinOderFragment.
      switch (position) {
        case 0: //求购中
        case 1: //出售中
          fragment = CoinSellFragment.newInstance(position, mStatus[position]);
          break;
        default:
          fragment =  CoinOderFragment.newInstance(position,mStatus[position]);
          break;
      }
      return fragment;
    }

    @Override
    public int getCount() {
      return mTitles == null ? 0 : mTitles.length;
    }
  }
}
