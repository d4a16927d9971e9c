/*
 * Hosts a search field above a four-tab pager of YuesXianFragment pages, one for each status from
 * "1" to "4". Pressing search on the keyboard hides the keyboard and sends an app-wide broadcast
 * carrying the typed text. Each page registers a receiver for that action and reloads its list
 * using the text as a filter, so a single search reaches every page. The done button opens
 * YuesXianActivity.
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
import com.obriza.client.activity.YuesXianActivity;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.widget.ClearEditText;

public class YuesXainFragment extends BaseFragment {
    @BindView(R.id.et_yues_shou)
    ClearEditText mEtYuesShou;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab titles. Their length also fixes the page count.
     */
    private String[] mTitles = {"审核中", "待提现", "已提现", "未通过"};
    /**
     * Status sent by the page at the same index as its title. Both arrays must stay aligned.
     */
    private String[] mStatus = {"1", "2", "3", "4"};

    @Override
    protected int initLayout() {
        return R.layout.fragment_yues_xain;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseGone();
        initListener();
        initViewPager();
    }

    private void initListener() {
        mEtYuesShou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action hides the keyboard and broadcasts. The method returns
                // true for every action, so other editor actions are consumed as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtYuesShou);

                    // The action is the package name with "yues" appended and no separator. It
                    // must match the filter that YuesXianFragment registers, or no page will hear
                    // the search.
                    Intent intent = new Intent(mContext.getPackageName() + "yues");
                    // The receiver reads the search text back under the key "yuesShou".
                    intent.putExtra("yuesShou", mEtYuesShou.getValue());
                    mContext.sendBroadcast(intent);
                }
                return true;
            }
        });
    }

    private void initViewPager() {
        MyPagerAdapter mPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setViewPager(mViewPager, mTitles);

        // Stepping to page 1 and back ends on the first tab after two real page changes. Setting 0
        // alone would not register as a change.
        mViewPager.setCurrentItem(1);
        mViewPager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_yues_done)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yues_done:
                ActivityUtils.launchActivity(mContext, YuesXianActivity.class);
                break;
            default:
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its index and the status at that index.
            return YuesXianFragment.newInstance(position, mStatus[position]);
        }

        @Override
        public int getCount() {
            return mTitles == null ? 0 : mTitles.length;
        }
    }
}
