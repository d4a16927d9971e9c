/*
 * Shows a two-tab pager of detail fragments plus a total amount that other code sets through
 * setTotalMoney. Titles and fragments are paired by index when the pager is set up. initView sets
 * the title, the back drawable and a number font on the amount before building the pager.
 */
package com.obriza.client.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.fragment.ShareGiftDetailFragment;

import java.util.ArrayList;

/**
 * FileName：ShareGiftDetailActivity
 * Description：邀请有礼明细
 */
public class ShareGiftDetailActivity extends BaseActivity {
    @BindView(R.id.tab)
    SlidingTabLayout mTab;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.money)
    TextView mMoney;

    private String[] mTitles = {"已到账奖励", "待解锁奖励"};
    private ArrayList<Fragment> mFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("奖金明细");
        setBaseBack(R.drawable.shape_base_tran);
        mMoney.setTypeface(Typeface.createFromAsset(getAssets(), "font_nums.ttf"));
        initFragment();
    }

    private void initFragment() {
        mFragment = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            // Each fragment gets its tab index, 0 or 1, from newInstants, so both tabs reuse one
            // fragment class.
            mFragment.add(ShareGiftDetailFragment.newInstants(i));
        }
        mTab.setViewPager(mViewpager, mTitles, this, mFragment);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_share_gift_detail;
    }

    /**
     * Sets the amount text exactly as given, with no formatting applied here.
     */
    public void setTotalMoney(String total){
        mMoney.setText(total);
    }
}
