/*
 * Shows a three-tab screen whose tabs swap between three fragments hosted in the R.id.fragment
 * container, plus a share button that opens a share dialog. initView reveals the body and sets the
 * title, then initFragment builds the tab entries and styles every title view, then initListener
 * attaches the tab handler. The position field is shared by the initial styling and the handler,
 * so the selected title gets the select background and all others the normal one. The share button
 * is made visible only while the second tab, index 1, is selected.
 */
package com.obriza.client.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.TabEntity;
import com.obriza.client.dialog.ShareSdkDialog;
import com.obriza.client.fragment.ShareGiftOneFragment;
import com.obriza.client.fragment.ShareGiftThreeFragment;
import com.obriza.client.fragment.ShareGiftTwoFragment;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;

import java.util.ArrayList;

/**
 * FileName：ShareGiftActivity
 * Description：分享有礼
 */
public class ShareGiftActivity extends BaseActivity {
    @BindView(R.id.tab)
    CommonTabLayout mTab;
    @BindView(R.id.share)
    ImageView mShare;

    /**
     * Tab titles; their length drives every loop here, so the fragment list built in initFragment
     * must hold the same number of entries in the same order.
     */
    private String[] mTitles = {"会员推新", "新人专享","网格邀请"};
    /**
     * Icon ids per tab; only the first mTitles.length entries are read, so indices 0 to 2 are
     * used.
     */
    private int[] mNormalId = {R.drawable.tab_mark_normal,
            R.drawable.tab_shop_normal,
            R.drawable.tab_shop_normal,
            R.drawable.tab_ctoc_normal,
            R.drawable.tab_coin_normal};
    private int[] mSelectId = {R.drawable.tab_mark_select,
            R.drawable.tab_shop_select,
            R.drawable.tab_shop_select,
            R.drawable.tab_ctoc_select,
            R.drawable.tab_coin_select};
    private ArrayList<CustomTabEntity> mTabBeans = new ArrayList<>();
    private ArrayList<Fragment> mFragment;
    /**
     * Index of the selected tab, starting at 0; read when styling titles and overwritten by
     * onTabSelect.
     */
    private int position = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("邀请有礼");
        initFragment();
        initListener();
    }

    private void initFragment() {
        mFragment = new ArrayList<>();
        mFragment.add(new ShareGiftOneFragment());
        mFragment.add(new ShareGiftTwoFragment());
        mFragment.add(new ShareGiftThreeFragment());
        for (int i = 0; i < mTitles.length; i++) {
            mTabBeans.add(new TabEntity(mTitles[i], mSelectId[i], mNormalId[i]));
        }
        // Styling follows this call, since the loop below reads title views from the tab layout
        // after it has been given its entries.
        mTab.setTabData(mTabBeans, this, R.id.fragment, mFragment);
        for (int i = 0; i < mTitles.length; i++) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTab.getTitleView(i).getLayoutParams();
            // Sizes are given in dp and converted with dip2px, so each title is 100 by 22 dp with
            // 5 dp of margin on each side.
            layoutParams.width = CommonUtils.dip2px(mContext, 100);
            layoutParams.height = CommonUtils.dip2px(mContext, 22);
            layoutParams.leftMargin = CommonUtils.dip2px(mContext, 5);
            layoutParams.rightMargin = CommonUtils.dip2px(mContext, 5);
            mTab.getTitleView(i).setLayoutParams(layoutParams);
            mTab.getTitleView(i).setGravity(Gravity.CENTER);
            mTab.getTitleView(i).getPaint().setFakeBoldText(true);
            mTab.getTitleView(i).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_yb.ttf"));
            // Initial backgrounds follow position, which is 0 here, so the first title starts
            // selected.
            if (i == position) {
                mTab.getTitleView(i).setBackgroundResource(R.drawable.bg_share_gift_tab_select);
            } else {
                mTab.getTitleView(i).setBackgroundResource(R.drawable.bg_share_gift_tab_normal);
            }
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_share_gift;
    }

    private void initListener() {
        mTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ShareGiftActivity.this.position = position;
                // Only index 1 shows the share button; tabs 0 and 2 hide it with GONE so it takes
                // no space in the layout.
                mShare.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                // Repaints every title so exactly one carries the select background.
                for (int i = 0; i < mTitles.length; i++) {
                    if (i == position) {
                        mTab.getTitleView(i).setBackgroundResource(R.drawable.bg_share_gift_tab_select);
                    } else {
                        mTab.getTitleView(i).setBackgroundResource(R.drawable.bg_share_gift_tab_normal);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @OnClick({R.id.share})
    public void onViewClicked(View view) {
        // Builds a share payload with type "5", a code and a name read from preferences (empty
        // strings when absent) and a fixed image URL, then shows the dialog.
        if (view.getId() == R.id.share) {
            ShareSdkDialog sdkDialog = new ShareSdkDialog(mContext);
            GoodPaysBean.DataBean dataBean = new GoodPaysBean.DataBean();
            dataBean.setGoodType("5");
            dataBean.setGoodCode(SPUtils.getString(mContext,"mineYaos",""));
            dataBean.setGoodLogo("https://cdn.sharegift.example/weixin/images/static/xrzxflShareImg.png");
            dataBean.setGoodName(String.format("%s%s%s", "【抢劵吧】", SPUtils.getString(mContext,"mineName",""), "邀你一起赚奖金！"));
            sdkDialog.build(dataBean).show();
        }
    }
}
