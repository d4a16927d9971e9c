/*
 * Five-tab screen for the market, welfare, exchange, C2C and trading fragments, hosted in
 * fl_container. The starting tab comes from the launching intent's "id" extra, and later intents
 * delivered to onNewIntent switch tabs the same way. A back view calls onBackPressed, and instance
 * state is not saved.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.bean.TabEntity;
import com.obriza.client.fragment.CoinMainFragment;
import com.obriza.client.fragment.CtocMainFragment;
import com.obriza.client.fragment.MarkMainFragment;
import com.obriza.client.fragment.ShopMainFragment;
import com.obriza.client.fragment.ShopMainFragment2;

import java.util.ArrayList;

/**
 * 主页面
 */
public class MainOderActivity extends BaseActivity {

    @BindView(R.id.tl_main_tabs)
    CommonTabLayout mTlMainTabs;

    private String[] mTitles = {"集市", "福利区", "兑换区", "C2C", "交易"};
    /**
     * The welfare and exchange tabs share the shop icons. All three arrays line up by index with
     * the fragment list.
     */
    private int[] mNormalId = {R.drawable.tab_mark_normal, R.drawable.tab_shop_normal, R.drawable.tab_shop_normal, R.drawable.tab_ctoc_normal, R.drawable.tab_coin_normal};
    private int[] mSelectId = {R.drawable.tab_mark_select, R.drawable.tab_shop_select, R.drawable.tab_shop_select, R.drawable.tab_ctoc_select, R.drawable.tab_coin_select};

    private ArrayList<Fragment> mFragment;
    private ArrayList<CustomTabEntity> mTabBeans = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseGone();

        // The order matters: mFragment is null until initFragment runs, and initListener passes it
        // to setTabData.
        initFragment();
        initListener();
    }

    private void initFragment() {
        mFragment = new ArrayList<>();
        mFragment.add(new MarkMainFragment());//集市
        mFragment.add(new ShopMainFragment2());//福利区
        mFragment.add(new ShopMainFragment());//兑换区
        mFragment.add(new CtocMainFragment());//C2C
        mFragment.add(new CoinMainFragment());//交易区
    }

    /**
     * 初始化底部菜单
     */
    private void initListener() {
        for (int i = 0; i < mTitles.length; i++) {
            // Tabs are appended to a field list, so this must run only once per activity. Here it
            // is called only from initView.
            mTabBeans.add(new TabEntity(mTitles[i], mSelectId[i], mNormalId[i]));
        }

        mTlMainTabs.setTabData(mTabBeans, this, R.id.fl_container, mFragment);

        Intent mIntent = getIntent();

        if (mIntent != null) {
            // For example, an "id" extra of 3 opens C2C, and without the extra tab 0, the market,
            // is shown.
            mTlMainTabs.setCurrentTab(mIntent.getIntExtra("id", 0));
        }


    }

    @Override
    protected int initLayout() {
        return R.layout.activity_main_oder;
    }

    @OnClick(R.id.tv_main_back)
    public void onViewClicked(View view) {
        onBackPressed();
    }

    /**
     * The empty body skips the superclass call, so no view or fragment state is written to
     * outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int id = intent.getIntExtra("id", 0);
        mTlMainTabs.setCurrentTab(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
