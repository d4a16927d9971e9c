/*
 * Shows a two-tab pager of shop orders, pending shipment and shipped, where each page is a
 * ShopOderFragment built from its tab index and status code. initView reveals the body, calls
 * setBaseGone, then connects an adapter on the child fragment manager to the bound pager and tab
 * strip. The bound views must therefore exist before initView runs.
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

public class ShopMainFragment extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    /**
     * These arrays are parallel: tab i shows mTitles[i] and passes mStatus[i] to its page, so tab
     * 1 is shipped with status "2"; getCount follows mTitles, so both arrays need the same length.
     */
    private String[] mTitles = {"待发货","已发货"};
    private String[] mStatus = {"1","2"};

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
            return ShopOderFragment.newInstance(i,mStatus[i]);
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
