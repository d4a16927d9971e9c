/*
 * Fetches the list of coupon types from the server and builds one tab per type, each tab hosting a
 * QianListFragment made from that type's getPerson value. initData starts the request only while
 * mDataBean is null. The success callback fills mTitles and mStatus and then sets the pager
 * adapter, so the adapter only exists once both arrays do. A failure or an unexpected code shows
 * the error body, and codes 501 or 508 show the login body.
 */
package com.obriza.client.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.QianTabsBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QianMainFragment extends BaseFragment {


    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Tab labels and per-tab values are filled together from one response, so index i in both
     * arrays refers to the same coupon type.
     */
    private String[] mTitles;
    private List<QianTabsBean.DataBean> mDataBean;
    private String mQianType;
    private String mPosition;
    private String[] mStatus;


    public static QianMainFragment newInstance(int position, String title) {
        QianMainFragment fragment = new QianMainFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mQianType = title;
        return fragment;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseGone();
    }

    @Override
    protected void initData() {
        super.initData();
        // mDataBean stays null until a successful response, so later initData calls do not fetch
        // again.
        if (mDataBean == null) {
            initQianTabsData();
        }
    }

    private void initQianTabsData() {
        String url = Constant.URL + "app/sysPlatformCoupons/findType";
        Map<String, Object> maps = new HashMap<String, Object>();
        OkDroid.getInstance().post().url(url).jsonParams(maps).tag(this).enqueue(new GsonResHandler<QianTabsBean>() {
            @Override
            public void onSuccess(int statusCode, QianTabsBean bean) {
                // Replies that arrive after the fragment is detached are dropped before they touch
                // any view.
                if (!isAdded()) return;
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    List<QianTabsBean.DataBean> dataBean = bean.getData();
                    mDataBean = dataBean;
                    // mDataBean is stored before this check, so an empty list still stops later
                    // fetches and leaves the pager without an adapter.
                    if (dataBean == null || dataBean.size() == 0) return;
                    mTitles = new String[dataBean.size()];
                    mStatus = new String[dataBean.size()];
                    for (int i = 0; i < dataBean.size(); i++) {
                        mTitles[i] = dataBean.get(i).getCouponName();
                        mStatus[i] = dataBean.get(i).getPerson();
                    }
                    initViewPager();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMsg) {
                if (!isAdded()) return;
                showErrorBody();
            }
        });

    }

    private void initViewPager() {
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager, mTitles);
        // The pager clamps the index to the page count, so this always ends on the first page;
        // with two or more pages it passes through a selection change on the way.
        mViewPager.setCurrentItem(1);
        mViewPager.setCurrentItem(0);
    }


    @Override
    protected int initLayout() {
        return R.layout.fragment_qian_main;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions follow the order of mStatus, so tab i passes the person value of coupon
            // type i.
            return QianListFragment.newInstance(position, mStatus[position]);
        }

        @Override
        public int getCount() {
            // Zero until the response fills mTitles.
            return mTitles == null ? 0 : mTitles.length;
        }
    }
}
