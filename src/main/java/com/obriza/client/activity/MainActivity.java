/*
 * Four-tab home screen. A CommonTabLayout switches the home, category, shop and mine fragments
 * inside fl_main_main, with titles and icons read from parallel arrays by index. Intents at
 * creation and through onNewIntent may carry a data Uri whose "type" query parameter opens another
 * screen, and onNewIntent also selects the tab given by the "id" extra. Back sends the task to the
 * background instead of finishing, and an update check starts on creation.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.bean.TabEntity;
import com.obriza.client.fragment.CateFragment;
import com.obriza.client.fragment.HomeFragment;
import com.obriza.client.fragment.MineFragment;
import com.obriza.client.fragment.ShopFragment;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.utils.UpdateUtils;

import java.util.ArrayList;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tl_main_tabs)
    CommonTabLayout mTlMainTabs;

    /**
     * These arrays must keep the same length and order as the fragment list, because tab i uses
     * mTitles[i], mSelect[i], mNormal[i] and fragment i.
     */
    private String[] mTitles = {"首页", "分类", "店铺", "我的"};
    private int[] mNormal = {R.drawable.tab_home_normal, R.drawable.tab_cate_normal, R.drawable.tab_shop_normal, R.drawable.tab_mine_normal};
    private int[] mSelect = {R.drawable.tab_home_select, R.drawable.tab_cate_select, R.drawable.tab_shop_select, R.drawable.tab_mine_select};

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseGone();

        initListener();

        launchActivity(getIntent());

        //检测更新
        UpdateUtils.instance().checkUpdate(mContext);
    }

    private void initListener() {
        ArrayList<Fragment> mFragment = new ArrayList<>();
        mFragment.add(new HomeFragment());
        mFragment.add(new CateFragment());
        mFragment.add(new ShopFragment());
        mFragment.add(new MineFragment());

        ArrayList<CustomTabEntity> mTabBeans = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            // TabEntity takes the selected icon before the normal one.
            mTabBeans.add(new TabEntity(mTitles[i], mSelect[i], mNormal[i]));
        }
        mTlMainTabs.setTabData(mTabBeans, this, R.id.fl_main_main, mFragment);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing "id" extra gives 0, the first tab.
        int id = intent.getIntExtra("id", 0);
        mTlMainTabs.setCurrentTab(id);

        launchActivity(intent);
    }

    private void launchActivity(Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        // For example, a Uri ending "?type=notification" opens NotiListActivity. A missing or
        // unknown type does nothing.
        String type = data.getQueryParameter("type");
        if (StringUtils.isNull(type)) {
            return;
        }
        switch (type) {
            case "notification":
                //消息通知
                startActivity(new Intent(mContext, NotiListActivity.class));
                break;
        }
    }

    /**
     * The empty body skips the superclass call, so no view or fragment state is written to
     * outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true after moveTaskToBack keeps the activity alive, because the default
            // back handling never runs.
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
