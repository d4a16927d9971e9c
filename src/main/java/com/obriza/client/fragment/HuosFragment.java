/*
 * Hosts a three-tab pager of coupon lists under a search field and turns the search text into a
 * broadcast. Three things send it: a text change that StringUtils.isNull accepts, the keyboard's
 * search action and the search button. Each sends an intent whose action is the package name plus
 * "huos", with the field's text under "huosShou". The selected tab index is kept in shared
 * preferences under "huosTabs". It is saved on each page change, restored when the fragment is
 * shown again and reset to 0 when the fragment is destroyed.
 */
package com.obriza.client.fragment;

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
import com.obriza.client.base.BaseFragment;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

public class HuosFragment extends BaseFragment {

    @BindView(R.id.et_huos_shou)
    ClearEditText mEtHuosShou;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab titles; their count sets the adapter's page count, here three.
     */
    private String[] mTitles = {"专享券", "幸运礼盒", "套餐券"};
    /**
     * Type string handed to each child fragment by index, so it needs at least as many entries as
     * mTitles.
     */
    private String[] mStatus = {"=", "=", "="};

    @Override
    protected int initLayout() {
        return R.layout.fragment_huos;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseGone();
        initListener();
        initViewPager();
    }

    private void initListener() {
        mEtHuosShou.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String content) {
                // Broadcasts only when StringUtils.isNull accepts the new text; other edits send
                // nothing, and the search runs again with the field's current value.
                if (StringUtils.isNull(content)) {
                    Intent intent = new Intent(mContext.getPackageName() + "huos");
                    intent.putExtra("huosShou", mEtHuosShou.getValue());
                    mContext.sendBroadcast(intent);
                }
            }
        });
        mEtHuosShou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action hides the keyboard and broadcasts, but returning true
                // consumes every editor action, search or not.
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
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager, mTitles);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Saves the index for onHiddenChanged to restore; choosing the third tab stores 2.
                SPUtils.saveInt(mContext, "huosTabs", position);
            }
        });
    }

    @OnClick(R.id.tv_huos_shou)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_huos_shou:
                // Drops a repeat click within three seconds of the last accepted one.
                if (isFastClick()) {
                    return;
                }
                KeyboardTool.getInstance(mContext).hideKeyboard(mEtHuosShou);
                Intent intent = new Intent(mContext.getPackageName() + "huos");
                intent.putExtra("huosShou", mEtHuosShou.getValue());
                mContext.sendBroadcast(intent);
                break;
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Indexes 0 and 1 get their own fragment types, and every index from 2 up gets
            // HuosTaosFragment; each takes the mStatus entry at the same index.
            if (position == 0) {
                return HuosZuanFragment.newInstance(position, mStatus[position]);
            } else if (position == 1) {
                return HuosChouFragment.newInstance(position, mStatus[position]);
            } else {
                return HuosTaosFragment.newInstance(position, mStatus[position]);
            }
        }

        @Override
        public int getCount() {
            return mTitles == null ? 0 : mTitles.length;
        }
    }

    /**
     * Time in milliseconds of the last accepted click; it starts at 0, so the first click always
     * passes.
     */
    private double mLastTime;

    private boolean isFastClick() {
        // Example: an accepted click at 10000 ms stores 10000. A click at 12000 gives 2000 < 3000
        // and is dropped without updating the time, while one at 13500 passes and stores 13500.
        if ((System.currentTimeMillis() - mLastTime) < 3000) {
            return true;
        }
        mLastTime = System.currentTimeMillis();
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Runs only when the fragment becomes visible, restoring the tab that onPageSelected
            // saved.
            int huosTab = SPUtils.getInt(mContext, "huosTabs");
            mViewPager.setCurrentItem(huosTab);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the saved index means a later instance restores tab 0.
        SPUtils.saveInt(mContext, "huosTabs", 0);
    }
}
