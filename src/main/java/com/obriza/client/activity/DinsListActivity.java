/*
 * Shows the goods order list as six swipeable tabs, each holding a DinsListFragment built from its
 * tab index and a status code, above a search field whose text reaches those pages by broadcast.
 * initView wires the search listeners first, then builds the pager and links it to the tab strip.
 * The tab shown first comes from the intent's "id" extra. Page views are reported to the analytics
 * agent between onResume and onPause under one fixed page name.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.fragment.DinsListFragment;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;
import com.umeng.analytics.MobclickAgent;

public class DinsListActivity extends BaseActivity {

    @BindView(R.id.ll_dins_head)
    LinearLayout mLlDinsHead;
    @BindView(R.id.et_dins_shou)
    ClearEditText mEtDinsShou;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * mTitles and mStatus are matched by index: the tab at position 2 shows the third title, and
     * its fragment gets status "2". The adapter counts from mTitles but reads mStatus, so both
     * arrays must keep the same length.
     */
    private String[] mTitles = {"全部", "待付款", "待发货", "待收货", "已完成", "已退款"};
    private String[] mStatus = {"0", "1", "2", "3", "4", "5"};

    @Override
    protected int initLayout() {
        return R.layout.activity_dins_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("");
        setBaseBack(R.drawable.shape_base_tran);
        setBaseHead(mLlDinsHead);

        // 初始化监听
        initListener();

        // 初始化ViewPager
        initViewPager();
    }

    private void initListener() {
        mEtDinsShou.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String value) {
                // Only an emptied field triggers a broadcast here, for example after clearing it,
                // so the pages can return to an unfiltered list without the search key; typing
                // text alone sends nothing.
                if (StringUtils.isNull(value)) {
                    // The action is the package name with "dins" appended and no separator, e.g.
                    // "com.obriza.clientdins". Receivers must register exactly this string.
                    Intent mineIntent = new Intent(mContext.getPackageName() + "dins");
                    mineIntent.putExtra("dinsShou", mEtDinsShou.getValue());
                    mContext.sendBroadcast(mineIntent);
                }
            }
        });

        mEtDinsShou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing the keyboard's search key hides the keyboard, then broadcasts the
                // current text on the same action string as above.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtDinsShou);
                    Intent mineIntent = new Intent(mContext.getPackageName() + "dins");
                    mineIntent.putExtra("dinsShou", mEtDinsShou.getValue());
                    mContext.sendBroadcast(mineIntent);
                }
                // Returns true for every action id, not only search, so the editor treats each
                // action as consumed.
                return true;
            }
        });
    }

    private void initViewPager() {
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager, mTitles);
        // Without an "id" extra, position 0, the first tab, is shown.
        mViewPager.setCurrentItem(getIntent().getIntExtra("id", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("商品订单");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("商品订单");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Creates a new fragment for the position. FragmentPagerAdapter calls this only when
            // it holds no fragment for that position yet.
            return DinsListFragment.newInstance(position, mStatus[position]);
        }

        @Override
        public int getCount() {
            return mTitles == null ? 0 : mTitles.length;
        }
    }
}
