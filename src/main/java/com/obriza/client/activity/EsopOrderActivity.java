/*
 * Order list screen with a search field above four tabs, each an EsopOrderFragment made for one
 * status code. Searches do not reach the fragments directly: the field sends a broadcast whose
 * action is the package name plus "esop", with the query in the "esop_order" extra. The first tab
 * shown comes from the intent's "tab" extra.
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
import com.obriza.client.fragment.EsopOrderFragment;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

public class EsopOrderActivity extends BaseActivity {
    @BindView(R.id.ll_dins_head)
    LinearLayout mLlDinsHead;
    @BindView(R.id.et_dins_shou)
    ClearEditText mEtDinsShou;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * mStatus pairs with mTitles by index, so both must keep the same length and order: getCount
     * reads mTitles while getItem indexes mStatus.
     */
    private String[] mTitles = {"全部", "待发货", "待收货", "已完成"};
    private String[] mStatus = {"0", "2", "7", "6"};

    @Override
    protected int initLayout() {
        return R.layout.activity_esop_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("");
        setBaseBack(R.drawable.shape_base_tran);
        setBaseHead(mLlDinsHead);

        initListener();
        initViewPager();
    }

    private void initListener() {
        mEtDinsShou.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String value) {
                // A broadcast goes out on change only when StringUtils.isNull reports the text as
                // empty, so clearing the field resends an empty query; typed text is sent only on
                // the search action.
                if (StringUtils.isNull(value)) {
                    Intent intent = new Intent(mContext.getPackageName() + "esop");
                    intent.putExtra("esop_order", mEtDinsShou.getValue());
                    mContext.sendBroadcast(intent);
                }
            }
        });

        mEtDinsShou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action hides the keyboard and sends the query, yet true is
                // returned for every action, so all of them count as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtDinsShou);
                    Intent intent = new Intent(mContext.getPackageName() + "esop");
                    intent.putExtra("esop_order", mEtDinsShou.getValue());
                    mContext.sendBroadcast(intent);
                }
                return true;
            }
        });
    }

    private void initViewPager() {
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager, mTitles);
        // With no "tab" extra the pager opens on page 0.
        mViewPager.setCurrentItem(getIntent().getIntExtra("tab", 0));
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // For example, position 2 builds a fragment for status "7".
            return EsopOrderFragment.newInstance(mStatus[i]);
        }

        @Override
        public int getCount() {
            return mTitles == null ? 0 : mTitles.length;
        }
    }
}
