/*
 * Shows a total amount fetched from the server and hosts a four-tab pager whose pages are
 * YuesFansFragment instances, each built from the tab index and a status string from "0" to "3".
 * initView shows the body and builds the pager. initData then posts to rebateTotalMoney and maps
 * the reply code to the success, login or error body. Two click targets either open a help dialog
 * with an image or launch YuesFantActivity. mTitles and mStatus are read in parallel by index, so
 * they must keep the same length and order.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.activity.YuesFantActivity;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.AlisInfoBean;
import com.obriza.client.dialog.ZuanTipsDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;

import java.util.HashMap;

public class YuesMainFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.tv_quan_num0)
    TextView mTvQuanNum0;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab titles. Their count is also the page count returned by getCount.
     */
    private String[] mTitles = {"待审核", "审核中", "待返利", "已返利"};
    /**
     * Status value for each page, looked up by position in getItem. Entry i belongs to mTitles[i];
     * a shorter array would make getItem throw for the last tabs.
     */
    private String[] mStatus = {"0", "1", "2", "3"};

    @Override
    protected int initLayout() {
        return R.layout.fragment_yues_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseGone();
        initViewPager();
    }

    @Override
    protected void initData() {
        super.initData();
        initYuesInfoData();
    }

    private void initViewPager() {
        MyPagerAdapter mPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setViewPager(mViewPager, mTitles);

        // Moving to page 1 and then back to 0 makes the pager change pages twice and end on the
        // first tab. Setting 0 alone while already on 0 would not count as a page change.
        mViewPager.setCurrentItem(1);
        mViewPager.setCurrentItem(0);
    }

    private void initYuesInfoData() {
        String url = Constant.URL + "app/personCenter/rebateTotalMoney";
        // Left empty, so the request is sent with no parameters.
        HashMap<String, String> params = new HashMap<>();
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<AlisInfoBean>() {
                    @Override
                    public void onSuccess(int statusCode, AlisInfoBean bean) {
                        // The reply can arrive after the fragment is detached. The callback
                        // returns early then, because touching views or body states would act on a
                        // fragment that is gone.
                        if (!isAdded()) {
                            return;
                        }
                        // Code 200 with non-null data shows the returned string unchanged. Codes
                        // 501 or 508 switch to the login body. Any other outcome, including 200
                        // with null data, shows the error body.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            String data = bean.getData();
                            mTvQuanNum0.setText(data);
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String e) {
                        if (!isAdded()) {
                            return;
                        }
                        showErrorBody();
                    }
                });
    }

    /**
     * A single handler serves both bound views and picks the action by view id.
     */
    @OnClick({R.id.iv_quan_help, R.id.tv_quan_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_quan_help:
                ZuanTipsDialog dialog = new ZuanTipsDialog(mContext);
                // Empty title and message, so the dialog carries only the FAQ image.
                dialog.build("", "", R.mipmap.icon_yues_main_faq_img);
                dialog.show();
                break;
            case R.id.tv_quan_done:
                ActivityUtils.launchActivity(mContext, YuesFantActivity.class);
                break;
            default:
        }
    }

    /**
     * Built on the child fragment manager so the pages belong to this fragment rather than to the
     * activity.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks for positions 0 to getCount()-1, which is why mStatus needs at least
            // as many entries as mTitles.
            return YuesFansFragment.newInstance(position, mStatus[position]);
        }

        @Override
        public int getCount() {
            return mTitles == null ? 0 : mTitles.length;
        }
    }
}
