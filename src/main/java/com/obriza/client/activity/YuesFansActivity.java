/*
 * Hosts a two-tab page that shows YuesMainFragment on the first tab and YuesXainFragment on the
 * second, inside the layout's frame container. The launching intent's "id" extra picks the opening
 * tab. An intent delivered later to the running activity switches tabs the same way. Page start
 * and end are reported to the analytics agent on resume and pause.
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
import com.obriza.client.fragment.YuesMainFragment;
import com.obriza.client.fragment.YuesXainFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 功    能：返利中心活动
 */
public class YuesFansActivity extends BaseActivity {

    @BindView(R.id.tl_main_tabs)
    CommonTabLayout mTlMainTabs;

    /**
     * Tab titles, in the same order as the fragments built in initListener; the two lists must
     * stay the same length.
     */
    private String[] mTitles = {"返利中心", "提现申请"};

    @Override
    protected int initLayout() {
        return R.layout.activity_yues_fans;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("返利中心");
        setBaseBack(R.drawable.shape_base_tran);
        //初始化选项卡
        initListener();
    }

    /**
     * 初始化选项卡和页面
     */
    private void initListener() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new YuesMainFragment());
        fragments.add(new YuesXainFragment());
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            tabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        // Entry i of tabEntities selects fragment i, which is shown in fl_main_main.
        mTlMainTabs.setTabData(tabEntities, this, R.id.fl_main_main, fragments);
        // A missing "id" extra opens the first tab; for example, id 1 opens the second tab.
        mTlMainTabs.setCurrentTab(getIntent().getIntExtra("id", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this override, a relaunch that reuses this instance would keep showing the old
        // tab; the new intent's "id" is applied, defaulting to 0.
        mTlMainTabs.setCurrentTab(intent.getIntExtra("id", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must pair with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("返利中心");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("返利中心");
    }

    /**
     * Nothing is written to outState, so a recreated activity rebuilds its tabs from initView.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不保存状态
    }

}
