/*
 * Hosts three YousListFragment pages in a ViewPager behind a sliding tab strip. Page i gets the
 * title mTitles[i] and the status mStatus[i], so the two arrays must keep the same length and
 * order. The tab selected at start is read from the stored preference yous_tabs.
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

public class YousMainFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private String[] mTitles = {"未使用", "已使用", "已过期"};
    private String[] mStatus = {"1", "2", "3"};


    @Override
    protected int initLayout() {
        return R.layout.fragment_yous_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseGone();
        initViewPager();
    }

    private void initViewPager() {

        // The child fragment manager is used because the pages are nested inside this fragment.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager,mTitles);
        int tab = SPUtils.getInt(mContext, "yous_tabs");
        mTabLayout.setCurrentTab(tab);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for pages the fragment manager does not already
            // hold. For example, position 1 creates a list with status "2".
            return YousListFragment.newInstance(position,mStatus[position]);
        }

        @Override
        public int getCount() {
            return mTitles == null ? 0 : mTitles.length;
        }
    }
}
