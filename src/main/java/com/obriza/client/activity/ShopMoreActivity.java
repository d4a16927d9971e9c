/*
 * Shows a tabbed pager of three shop fragments, one per entry in mTitles. The title bar follows
 * the selected tab. The adapter builds each page from the "shopId" intent extra. The "id" extra
 * picks the page shown first.
 */
package com.obriza.client.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.fragment.ShopChouFragment;
import com.obriza.client.fragment.ShopTaosFragment;
import com.obriza.client.fragment.ShopZuanFragment;

public class ShopMoreActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    /**
     * Tab labels and page count both come from this array; adding an entry adds a page, which
     * getItem serves with ShopTaosFragment.
     */
    private String[] mTitles = new String[]{"幸运礼盒", "专享券", "套餐券"};
    private String[] mStatus = new String[]{"=", "=", "="};

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The body is shown and the title set to the first tab's label before the pager is wired,
        // so the screen has a title even before any page change.
        showSuccessBody();
        setBaseMain(mTitles[0]);
        initViewPager();
    }

    private void initViewPager() {
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // The tab strip takes the pager and the same titles, so tab count and labels stay in step
        // with the adapter.
        mTabLayout.setViewPager(mViewPager, mTitles);
        // 页面切换的监听事件
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // position indexes mTitles directly; this is within range because getCount returns
                // mTitles.length.
                setBaseMain(mTitles[position]);
            }
        });
        //设置初始化页面
        mViewPager.setCurrentItem(getIntent().getIntExtra("id", 0));
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_shop_more;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets the same shopId extra, which is null if the intent lacks it; every
            // position from 2 up gets ShopTaosFragment.
            if (position == 0) {
                return ShopChouFragment.newInstance(10, getIntent().getStringExtra("shopId"));
            } else if (position == 1) {
                return ShopZuanFragment.newInstance(10, getIntent().getStringExtra("shopId"));
            } else {
                return ShopTaosFragment.newInstance(10, getIntent().getStringExtra("shopId"));
            }
        }

        @Override
        public int getCount() {
            // mTitles is set at construction, so this yields 3 here.
            return mTitles == null ? 0 : mTitles.length;
        }
    }
}
