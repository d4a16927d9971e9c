/*
 * Hosts a four-tab screen where each tab swaps one fragment into the fl_main_main container.
 * initView builds the tabs from mTitles and the fragment list, which must keep the same order and
 * length because they are paired by position. It then selects the tab given by the int extra "id",
 * defaulting to 0. onNewIntent reselects the tab when a new intent reaches this instance, and
 * resume and pause report the page to Umeng analytics.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.bean.TabEntity;
import com.obriza.client.fragment.TaosMainFragment;
import com.obriza.client.fragment.XianMainFragment;
import com.obriza.client.fragment.ZhesMainFragment;
import com.obriza.client.fragment.ZuanMainFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class QuanListActivity extends BaseActivity {

    @BindView(R.id.tl_main_tabs)
    CommonTabLayout mTlMainTabs;

    private String[] mTitles = {"直购券", "抵扣券", "专享券", "套餐券"};

    @Override
    protected int initLayout() {
        return R.layout.activity_quan_list;
    }

    /**
     * Does not call super, so nothing is written to the bundle and initView builds the tabs and
     * fragments fresh after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("我的券包");
        initListener();
    }

    private void initListener() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new XianMainFragment());
        fragments.add(new ZhesMainFragment());
        fragments.add(new ZuanMainFragment());
        fragments.add(new TaosMainFragment());

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            tabs.add(new TabEntity(mTitles[i], 0, 0));
        }
        mTlMainTabs.setTabData(tabs, this, R.id.fl_main_main, fragments);
        // An "id" of 0 or no extra opens the first tab; 3 opens the last.
        mTlMainTabs.setCurrentTab(getIntent().getIntExtra("id", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mTlMainTabs.setCurrentTab(intent.getIntExtra("id", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must pair with onPageEnd in onPause under the same page name for the visit to be
        // recorded.
        MobclickAgent.onPageStart("我的券包");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的券包");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
