/*
 * Loads product categories from the server and builds a tab pager from them: a leading
 * all-categories tab followed by one tab per category, each page a HomeListFragment. initView only
 * shows the loading state. initData sends the request while mDataBean is null, and a 200 response
 * with data fills mTitles and mStatus before initViewPager connects the adapter, the tab strip and
 * a listener that restyles the selected title. Codes 501 and 508 show the login body, and other
 * failures show the error body.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.HomeTabsBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;

import java.util.HashMap;
import java.util.List;

public class ShopNum1Fragment extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    private String mPosition;
    private String mShopType;

    public static ShopNum1Fragment newInstance(int position, String shopType) {
        ShopNum1Fragment fragment = new ShopNum1Fragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mShopType = shopType;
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

        if (mDataBean == null){
            initShopTabsData();
        }
    }

    private List<HomeTabsBean.DataBean> mDataBean;
    /**
     * 获取商品分类种类
     */
    private void initShopTabsData() {
        String url = Constant.URL + "app/homePage/hotList";
        HashMap<String, String> params = new HashMap<>();
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<HomeTabsBean>() {
                    @Override
                    public void onSuccess(int requestCode, HomeTabsBean resObj) {
                        if (!isAdded()) {
                            return;
                        }
                        if (resObj.getCode() == 200 && resObj.getData() != null) {
                            showSuccessBody();
                            List<HomeTabsBean.DataBean> data = resObj.getData();
                            mDataBean = data;
                            // mDataBean is stored before this check, so an empty list shows the
                            // success body with no pager and also stops later initData calls from
                            // refetching.
                            if (data == null || data.size() == 0) return;
                            // Each array has one extra slot for the all tab: two categories give
                            // length 3, with index 0 holding "全部" and status "", and index i+1
                            // holding category i's name and shop type id.
                            mTitles = new String[data.size()+1];
                            mStatus = new String[data.size()+1];
                            mTitles[0] = "全部";
                            mStatus[0] = "";
                            for (int i=0;i<data.size();i++){
                                mTitles[i+1] = data.get(i).getTypeName();
                                mStatus[i+1] = data.get(i).getShopTypeId();
                            }

                            initViewPager();
                        } else if (resObj.getCode() == 501 || resObj.getCode() == 508){
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String msg) {
                        if (!isAdded()) {
                            return;
                        }
                        showErrorBody();
                    }
                });
    }

    private String[] mTitles;
    private String[] mStatus;

    private void initViewPager() {
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager, mTitles);
        // onPageSelected passes each newly selected page to updateTabSelection, so the title
        // styling follows the current page.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTabSelection(position);
            }
        });
        // The pager starts on page 0, so setting 0 alone would not fire onPageSelected; moving to
        // 1 and back forces the selected style onto the first tab. Page 1 exists here, because at
        // least one category was added after the all tab.
        mViewPager.setCurrentItem(1);
        mViewPager.setCurrentItem(0);
    }

    /**
     * 更新tab显示样式
     */
    private void updateTabSelection(int position) {
        // The selected title gets size 16 and fake bold, and the others get 14 and plain text;
        // with three tabs and position 2, tabs 0 and 1 become 14 and plain. Indexes with no title
        // view are skipped.
        for (int i = 0; i < mTitles.length; i++) {
            boolean isSelected = i == position;
            TextView tv = mTabLayout.getTitleView(i);
            if (tv != null) {
                tv.setTextSize(isSelected ? 16 : 14);
                tv.getPaint().setFakeBoldText(isSelected);
            }
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // Page 0 passes the empty status of the all tab; from page 1 on, each page passes its
            // category's shop type id.
            return HomeListFragment.newInstance(i,mStatus[i]);
        }

        @Override
        public int getCount() {
            return mTitles == null ? 0 : mTitles.length;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_shop_num1;
    }

}
