/*
 * Shows the user's follows as two swipeable tabs, shops and lucky gift boxes, linked to a sliding
 * tab strip. Each page is a DongGuanFragment built from its tab index and a matching status
 * string. The activity loads nothing itself.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.fragment.DongGuanFragment;

public class DongGuanActivity extends BaseActivity {

    @BindView(R.id.ll_dong_head)
    LinearLayout mLlDongHead;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * mTitles and mStatus are parallel: tab i shows mTitles[i] and its fragment gets mStatus[i],
     * so both arrays need the same length.
     */
    private String[] mTitles = {"店铺", "幸运礼盒"};
    private String[] mStatus = {"1", "2"};

    @Override
    protected int initLayout() {
        return R.layout.activity_dong_guan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Nothing is fetched here, so the success body is shown at once.
        showSuccessBody();
        setBaseMain("我的关注");
        initViewPager();
    }

    private void initViewPager() {
        MyPagerAdapter mMyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mMyPagerAdapter);
        mTabLayout.setViewPager(mViewPager, mTitles);
        // Selects tab 1 and then tab 0, leaving the first tab current.
        mViewPager.setCurrentItem(1);
        mViewPager.setCurrentItem(0);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position yet.
            return DongGuanFragment.newInstance(position, mStatus[position]);
        }

        @Override
        public int getCount() {
            // The tab count follows mTitles, so mStatus must have at least as many entries.
            return (mTitles == null) ? 0 : mTitles.length;
        }
    }

}
