/*
 * Shows a tabbed screen of order lists. A ViewPager filled by an inner FragmentPagerAdapter is
 * linked to a SlidingTabLayout whose labels come from mTitles. Each page's fragment is chosen by
 * position and receives the matching code from mStatus, and the opening page comes from the
 * launching intent's "id" extra. A separate method posts to the order-count endpoint and, on
 * success, rebuilds mTitles with counts and stores the response data in mDataBean. Page start and
 * end are reported to the analytics agent in onResume and onPause.
 */
package com.obriza.client.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.DinsNumsBean;
import com.obriza.client.fragment.ChouListFragment;
import com.obriza.client.fragment.PintListFragment;
import com.obriza.client.fragment.SangListFragment;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class DinsDinsActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab labels, one per page. getCount reads this array's length, so it decides how many pages
     * exist.
     */
    private String[] mTitles = {"平台券", "专享券", "套餐券", "幸运礼盒"};
    /**
     * Status codes handed to the page fragments by index, so every position the adapter serves
     * must be below this array's length.
     */
    private String[] mStatus = {"0", "1", "2", "3"};

    @Override
    protected int initLayout() {
        return R.layout.activity_dins_dins;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("券的订单");
        setBaseBack(R.drawable.shape_reds_done);
        initViewPager();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void initDinsTabsData() {
        // Posts an empty JSON body, and tag(this) attaches the activity to the request.
        String url = Constant.URL + "app/userOrder/findOrderCount";
        HashMap map = new HashMap<>();
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<DinsNumsBean>() {
                    @Override
                    public void onSuccess(int requestId, DinsNumsBean bean) {
                        // Callbacks can arrive after the activity is finishing, so they return
                        // early instead of updating its views.
                        if (isFinishing())
                            return;
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            DinsNumsBean.DataBean dataBean = bean.getData();
                            mDataBean = dataBean;
                            mTitles = new String[3];
                            // Each title becomes its label plus a count; for example, a platform
                            // total of 5 turns the first label into 平台券(5).
                            mTitles[0] = String.format("%s(%s)", "平台券", dataBean.getPlatformCouponTotal());
                            mTitles[1] = String.format("%s(%s)", "商户券", dataBean.getShopCouponTotal());
                            mTitles[2] = String.format("%s(%s)", "幸运礼盒", dataBean.getLuckyBoxTotal());
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int requestId, String desc) {
                        if (isFinishing())
                            return;
                        showErrorBody();
                    }
                });
    }

    private void initViewPager() {
        // The adapter is set before the tab layout is linked, because the tab layout builds its
        // tabs from the pager's pages together with the titles given.
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager, mTitles);
        // Falls back to page 0 when the intent carries no "id" extra; otherwise the value goes to
        // the pager unchanged.
        mViewPager.setCurrentItem(getIntent().getIntExtra("id", 0));
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 1 and 2 both use SangListFragment and differ only in the position and
            // status they receive. Every position from 3 up goes to ChouListFragment; for example,
            // position 3 gets status "3".
            if (position == 0) {
                return PintListFragment.newInstance(position, mStatus[position]);
            } else if (position == 1) {
                return SangListFragment.newInstance(position, mStatus[position]);
            } else if (position == 2) {
                return SangListFragment.newInstance(position, mStatus[position]);
            }else {
                return ChouListFragment.newInstance(position, mStatus[position]);
            }
        }

        @Override
        public int getCount() {
            // With the default four titles this returns 4, matching the four status codes.
            return mTitles == null ? 0 : mTitles.length;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start and end use the same page name so that the analytics agent can pair them into one
        // visit.
        MobclickAgent.onPageStart("券的订单");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("券的订单");
    }

    /**
     * Holds the count data from the last successful count request and is null until then.
     */
    private DinsNumsBean.DataBean mDataBean;

}
