/*
 * Shows the help centre as two tabs over a ViewPager of fragments: a tutorial tab backed by
 * HelpPlayFragment and a questions tab backed by HelpListFragment. Titles and status codes are
 * parallel arrays, so index i gives both the tab label and the status passed to that tab's
 * fragment.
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
import com.obriza.client.fragment.HelpListFragment;
import com.obriza.client.fragment.HelpPlayFragment;

/**
 * 帮助中心
 */
public class HelpListActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private String[] mTitles = {"新手教程", "常见问题"};

    /**
     * Paired with mTitles by index: status "2" goes to the tutorial tab and "1" to the questions
     * tab.
     */
    private String[] mStatus = {"2", "1"};


    @Override
    protected int initLayout() {
        return R.layout.activity_help_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("新手指南");
        setBaseBack(R.drawable.shape_reds_done);

        initViewPager();
    }

    /**
     * tablayout+ViewPager+Fragment
     */
    private void initViewPager() {
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager, mTitles);

        // Ends with page 0 current after the pager has switched through page 1.
        mViewPager.setCurrentItem(1);
        mViewPager.setCurrentItem(0);

    }

    //viewpager适配器
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position yet;
            // position 0 gets the tutorial fragment, and every other position gets the list
            // fragment.
            if (position == 0) {
                return HelpPlayFragment.newInstance(position, mStatus[position]);
            } else {
                return HelpListFragment.newInstance(position, mStatus[position]);
            }
        }

        @Override
        public int getCount() {
            // The page count follows the titles array, so mStatus must be at least as long.
            return mTitles == null ? 0 : mTitles.length;
        }
    }
}
