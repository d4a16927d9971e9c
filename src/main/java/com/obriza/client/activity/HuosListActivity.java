/*
 * Hosts three tabs of lists in a ViewPager under a SlidingTabLayout and forwards search text from
 * an input field by broadcast. A search is broadcast when the keyboard's search action fires, and
 * when the text changes to a value that StringUtils.isNull accepts. A tap on the search button
 * also broadcasts, at most once per three seconds. The pager adapter reads the title and status
 * arrays by position. The page named by the id extra is selected after the listener that styles
 * the tab titles has been registered.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.fragment.HuosChouFragment;
import com.obriza.client.fragment.HuosTaosFragment;
import com.obriza.client.fragment.HuosZuanFragment;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

public class HuosListActivity extends BaseActivity {

    @BindView(R.id.et_huos_shou)
    ClearEditText mEtHuosShou;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab labels; their count also fixes the number of pages, so mStatus needs at least as many
     * entries.
     */
    private String[] mTitles = {"幸运礼盒", "专享券", "套餐券"};
    /**
     * Passed to each fragment by position; every entry currently holds the same value.
     */
    private String[] mStatus = {"huos", "huos", "huos"};

    @Override
    protected void initView(Bundle savedInstanceState) {

        showSuccessBody();
        setBaseMain("活动列表");
        setBaseBack(R.color.color_black);

        initListener();
        initViewPager();

    }

    private void initListener() {
        mEtHuosShou.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String value) {
                if (StringUtils.isNull(value)) {
                    // The action is the package name followed directly by huos, and the text goes
                    // in the huosShou extra; all three search paths build this same intent.
                    Intent intent = new Intent(mContext.getPackageName() + "huos");
                    intent.putExtra("huosShou", mEtHuosShou.getValue());
                    mContext.sendBroadcast(intent);
                }
            }
        });
        mEtHuosShou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the search action sends a broadcast, but true is returned for every action,
                // so other IME actions are consumed too.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtHuosShou);
                    Intent intent = new Intent(mContext.getPackageName() + "huos");
                    intent.putExtra("huosShou", mEtHuosShou.getValue());
                    mContext.sendBroadcast(intent);
                }
                return true;
            }
        });
    }

    private void initViewPager() {
        MyPagerAdapter mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setViewPager(mViewPager, mTitles);
        // Registered before setCurrentItem so that a page change caused by the id extra also
        // restyles the titles.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTabSelection(position);

            }
        });
        // The id extra is read as a tab index, defaulting to the first tab when absent.
        mViewPager.setCurrentItem(getIntent().getIntExtra("id",0));

    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTitles.length; i++) {
            boolean select = (i == position);
            // The selected tab gets size 18 with fake-bold paint and the others 16 without it; a
            // null title view is skipped.
            TextView title = mTabLayout.getTitleView(i);
            if (title != null) {
                title.setTextSize(select ? 18 : 16);
                title.getPaint().setFakeBoldText(select);
            }
        }
    }

    @OnClick(R.id.tv_huos_shou)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_huos_shou) {
            // Taps within three seconds of the last accepted tap are dropped before the keyboard
            // is hidden or anything is sent.
            if (isFastClick()) {
                return;
            }
            KeyboardTool.getInstance(mContext).hideKeyboard(mEtHuosShou);
            Intent intent = new Intent(mContext.getPackageName() + "huos");
            intent.putExtra("huosShou", mEtHuosShou.getValue());
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * Time of the last accepted tap in milliseconds; it starts at 0, so the first tap passes.
     */
    private double mLastTime;

    private boolean isFastClick() {
        // Example: with a tap accepted at 10000 ms, a tap at 11500 ms gives 1500 < 3000 and is
        // dropped without moving mLastTime, so a tap at 13000 ms (difference 3000) is accepted.
        if ((System.currentTimeMillis() - mLastTime) < 3000) {
            return true;
        }
        mLastTime=System.currentTimeMillis();

        return false;
    }
    @Override
    protected int initLayout() {
        return R.layout.fragment_huos;
    }
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 and 1 map to their own fragment classes; any other position, here only
            // 2, gets HuosTaosFragment.
            Fragment fragment = null;
            if (position == 0) {
                fragment = HuosChouFragment.newInstance(position, mStatus[position]);
            } else if (position == 1) {
                fragment = HuosZuanFragment.newInstance(position, mStatus[position]);
            } else {
                fragment = HuosTaosFragment.newInstance(position, mStatus[position]);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mTitles == null ? 0 : mTitles.length;
        }
    }
}
