/*
 * Shows a three-tab pager of auction records (in progress, not won, won), where each page is a
 * ShopOderFragment2 built from its tab index and status string. initView reveals the body, calls
 * setBaseGone, then connects an adapter on the child fragment manager to the bound pager and tab
 * strip.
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

public class ShopMainFragment2 extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    /**
     * These arrays are parallel: page i gets mStatus[i], so tab 2 ("已中奖") opens ShopOderFragment2
     * with "success"; getCount follows mTitles, so both arrays must stay the same length.
     */
    private String[] mTitles = {"竞拍中","未中奖","已中奖"};
    private String[] mStatus = {"auctioning","failed","success"};

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseGone();
        initViewPager();
    }



    private void initViewPager() {
        OrderPagerAdapter adapter = new OrderPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager, mTitles);
    }

    private class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            return ShopOderFragment2.newInstance(i,mStatus[i]);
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
