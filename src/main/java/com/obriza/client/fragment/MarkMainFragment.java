/*
 * A six-tab pager whose titles and status strings match by index. Tabs 0 and 1 ("buy", "sell") use
 * MarkSellFragment, and tabs 2 to 5 use MarkOderFragment. After the pager is attached, the tab
 * strip jumps to the index stored under "mark_tabs", which MarkFragment sets to 2 before opening
 * the order screen.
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

public class MarkMainFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private String[] mTitles = {"求购中", "出售中", "交易中", "已完成", "已取消", "申诉中"};
    private String[] mStatus = {"buy", "sell", "uncomplete", "complete", "cancel", "complain"};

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
        // Selected after setViewPager so the strip already has its tabs when the stored index is
        // applied.
        int tabs = SPUtils.getInt(mContext, "mark_tabs");
        mTabLayout.setCurrentTab(tabs);
    }

    private class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Position 0 or 1 builds a MarkSellFragment; any other position builds a
            // MarkOderFragment, each given the status at the same index, e.g. position 3 gets
            // "complete".
            if (position == 0 || position == 1) {
                fragment = MarkSellFragment.newInstance(position, mStatus[position]);
            } else {
                fragment = MarkOderFragment.newInstance(position, mStatus[position]);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mTitles == null ? 0 : mTitles.length;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_main_main;
    }
}
