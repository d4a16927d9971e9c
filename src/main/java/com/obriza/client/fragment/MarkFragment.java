/*
 * A two-tab pager of MarkMarkFragment pages with a left button that opens the order screen and a
 * right button that opens a sell dialog. Both buttons act only once the most recently created page
 * has loaded its mDataBean. The right button's label follows the selected tab, and on the second
 * tab its first two taps only show a hint. Before opening the order screen it saves the
 * "mark_tabs" value that MarkMainFragment reads as its starting tab.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.activity.MainOderActivity;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.dialog.MarkSellDialog;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.SPUtils;

public class MarkFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.txt_left)
    TextView mTxtLeft;
    @BindView(R.id.txt_more)
    TextView mTxtMore;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private String[] mTitles = {"求购", "出售"};
    /**
     * Paired with mTitles by index: tab 0 gets "sell" and tab 1 gets "buy".
     */
    private String[] mStatus = {"sell", "buy"};
    /**
     * The fragment most recently built by getItem. FragmentPagerAdapter calls getItem only for
     * pages not yet created, so this need not be the page on screen.
     */
    private MarkMarkFragment mFragment;
    /**
     * Counts the hints shown on the second tab.
     */
    private int mSellNums;

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseGone();
        mTxtLeft.setText("订单中心");
        mTxtMore.setText("我要求购");
        initListener();
        initViewPager();
    }

    private void initListener() {
        //点击左侧按钮
        mTxtLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFragment != null && mFragment.mDataBean != null) {
                    // MarkMainFragment reads "mark_tabs" as its starting tab; index 2 there is the
                    // "uncomplete" tab.
                    SPUtils.saveInt(mContext, "mark_tabs", 2);
                    ActivityUtils.launchActivity(mContext, MainOderActivity.class, "id", 0);
                }
            }
        });
        mTxtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFragment != null && mFragment.mDataBean != null) {
                    // On tab 1 the first two taps raise mSellNums to 1 and then 2 and show the
                    // hint; from the third tap on, the dialog opens.
                    if (mViewPager.getCurrentItem() == 1 && mSellNums < 2) {
                        mSellNums = mSellNums + 1;
                        showSuccess("请前往【求购区】，点击【卖给TA】直接出售！");
                        return;
                    }
                    MarkSellDialog sellDialog = new MarkSellDialog(mContext);
                    // The dialog gets the loaded data and the current tab index.
                    sellDialog.build(mFragment.mDataBean, mViewPager.getCurrentItem()).show();
                }

            }
        });
    }

    private void initViewPager() {
        MarkPagerAdapter pagerAdapter = new MarkPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager, mTitles);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mTxtMore.setText("我要求购");
                        break;
                    case 1:
                        mTxtMore.setText("我要出售");
                        break;
                }
            }
        });
    }

    private class MarkPagerAdapter extends FragmentPagerAdapter {

        public MarkPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            mFragment = MarkMarkFragment.newInstance(position, mStatus[position]);
            return mFragment;
        }

        @Override
        public int getCount() {
            // Two pages, one for each title.
            return mTitles == null ? 0 : mTitles.length;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_mark;
    }
}
