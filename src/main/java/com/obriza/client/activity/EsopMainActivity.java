/*
 * Two-tab screen that shows EsopHomeFragment and EsopMineFragment under a CommonTabLayout and
 * requests an agreement text at startup. initView sets the home header and builds the tabs.
 * initData posts the agreeType ESOP_AREA request, whose response picks the success, login or error
 * body and may open a GoodRuleDialog. The tab listener keeps the header title and background in
 * step with the selected tab.
 */
package com.obriza.client.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.AlisInfoBean;
import com.obriza.client.bean.TabEntity;
import com.obriza.client.dialog.GoodRuleDialog;
import com.obriza.client.fragment.EsopHomeFragment;
import com.obriza.client.fragment.EsopMineFragment;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EsopMainActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;

    /**
     * The titles are empty, so the tabs are told apart only by their icons; the loop in
     * initViewPager takes its length from this array.
     */
    private final String[] mTitles = {"", ""};
    private final ArrayList<Fragment> mFragment = new ArrayList<>();
    /**
     * The icon arrays share their index with mTitles and mFragment: 0 is home, 1 is mine.
     */
    private final int[] mNormalId = {
            R.mipmap.icon_esop_home, R.mipmap.icon_esop_mine
    };
    private final int[] mSelectId = {
            R.mipmap.icon_esop_home_sel, R.mipmap.icon_esop_mine_sel
    };
    private final ArrayList<CustomTabEntity> mTabBeans = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("");
        setBaseBack(R.drawable.bg_esop_home_head);
        initViewPager();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_esop_main;
    }

    @Override
    protected void initData() {
        super.initData();

        initEsopMainData();
    }

    private void initEsopMainData() {
        String url = Constant.URL + "app/appLogin/getAgree";
        Map<String, String> map = new HashMap<>();
        map.put("agreeType", "ESOP_AREA");

        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<AlisInfoBean>() {
                    @Override
                    public void onSuccess(int id, AlisInfoBean response) {
                        // The response can arrive after the activity starts finishing; returning
                        // early keeps it from touching views or showing a dialog then.
                        if (isFinishing()) return;

                        // Only code 200 with non-null data counts as success; 501 and 508 switch
                        // to the login body, and any other code, like a failure in onFailed, shows
                        // the error body.
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();

                            response.getData();
                            // The dialog is shown unless the stored "goodRule4" value equals "4";
                            // when nothing is stored, the default "" differs, so it is shown.
                            String goodRule4 = SPUtils.getString(mContext, "goodRule4", "");
                            if (!StringUtils.isEqual(goodRule4, "4")) {
                                new GoodRuleDialog(mContext)
                                        .build(4, response.getData(), R.color.color_black)
                                        .show();
                            }
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int id, String error) {
                        if (isFinishing()) return;
                        showErrorBody();
                    }
                });
    }

    private void initViewPager() {
        mFragment.add(new EsopHomeFragment());
        mFragment.add(new EsopMineFragment());

        for (int i = 0; i < mTitles.length; i++) {
            mTabBeans.add(new TabEntity(mTitles[i], mSelectId[i], mNormalId[i]));
        }

        // The layout puts the fragments into the R.id.fragment container and switches between them
        // as tabs are chosen.
        mTabLayout.setTabData(mTabBeans, this, R.id.fragment, mFragment);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 restores the home header set in initView; the other tab uses the
                // "个人中心" title and the shape_base_tran background.
                if (position == 0) {
                    setBaseMain("");
                    setBaseBack(R.drawable.bg_esop_home_head);
                } else {
                    setBaseMain("个人中心");
                    setBaseBack(R.drawable.shape_base_tran);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
