/*
 * Shows C2C orders under a sliding tab strip, with one pager page per order status. initView shows
 * the content body and builds the pager. The adapter creates each page with
 * CtocOderFragment.newInstance, passing the page index and the status string at that index of
 * mStatus. Tab labels come from mTitles at the same index, so the two arrays must stay the same
 * length and order.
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

/**
 * C2C订单界面，按订单状态分标签页显示
 */
public class CtocMainFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Parallel arrays: position 1 pairs the second tab label with status "complete", position 3
     * the fourth with "complain".
     */
    private String[] mTitles = {"交易中", "已完成", "已取消", "申诉中"};
    private String[] mStatus = {"uncomplete", "complete", "cancel", "complain"};

    @Override
    protected int initLayout() {
        return R.layout.fragment_main_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseGone();
        initViewPager();
    }

    private void initViewPager() {
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        OrderPagerAdapter mAdapter = new OrderPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager,mTitles);
    }

    //适配器类
    private class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions run below getCount, which is the length of mTitles, so mStatus needs at
            // least that many entries.
            return CtocOderFragment.newInstance(position,mStatus[position]);
        }

        @Override
        public int getCount() {
            return mTitles == null ? 0 : mTitles.length;
        }
    }
}
