/*
 * Shows one tab per level entry fetched from the server. initData posts the stored token once, and
 * a reply with code 1 stores the entries in mDataBeen and copies their names into mTitles.
 * initViewPager then links a pager adapter and the sliding tab bar to those two arrays. The
 * adapter builds one InviteFragment per entry, so both arrays must be filled, with equal length,
 * before it is attached.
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
import com.obriza.client.bean.InviteInfoBean;
import com.obriza.client.fragment.InviteFragment;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteInfoActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    /**
     * Null until the first successful reply, and it also works as the flag that stops initData
     * from fetching again.
     */
    private List<InviteInfoBean.DataBean> mDataBeen;
    private String[] mTitles;

    @Override
    protected int initLayout() {
        return R.layout.activity_invite_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("等级说明");
    }

    @Override
    protected void initData() {
        super.initData();
        if (mDataBeen == null) initInviteInfoData();
    }

    /**
     * 等级说明数据请求
     */
    protected void initInviteInfoData() {
        String url = Constant.URL + "/user/getLevelExplain";
        Map<String, String> params = new HashMap<>();
        // The token comes from preferences under appToken, and an empty string is sent when none
        // is stored.
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        PostBuilder postEnqueue = OkDroid.getInstance().post().url(url).params(params).tag(this);
        postEnqueue.enqueue(new GsonResHandler<InviteInfoBean>() {

            @Override
            public void onSuccess(int statusCode, InviteInfoBean response) {
                // A reply can arrive after the user has left, so a finishing activity ignores it
                // and no view is touched.
                if (InviteInfoActivity.this == null || InviteInfoActivity.this.isFinishing())
                    return;
                // Any code other than 1, or a missing data list, shows the server's message as an
                // error and leaves mDataBeen null, so a later initData call retries.
                if (response.getCode() == 1 && response.getData() != null) {
                    showSuccessBody();
                    mDataBeen = response.getData();
                    // Titles follow the entries in order; for example, three entries give a
                    // three-element array whose index i labels tab i.
                    mTitles = new String[mDataBeen.size()];
                    for (int i = 0; i < mDataBeen.size(); i++) {
                        mTitles[i] = mDataBeen.get(i).getName();
                    }
                    initViewPager();
                } else {
                    showErrorBody();
                    showError(response.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (InviteInfoActivity.this == null || InviteInfoActivity.this.isFinishing())
                    return;
                // A 401 status switches to the login body and any other failure shows the error
                // body; mDataBeen stays null either way.
                if (statusCode == 401) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }
        });
    }

    private void initViewPager() {
        //设置viewPager
        mViewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        //设置TabLayout关联的ViewPager和标题数组
        mTabLayout.setViewPager(mViewPager, mTitles);
    }

    private class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount()-1, which stays inside mDataBeen because mTitles
            // was sized from it.
            return InviteFragment.newInstance(position, mDataBeen.get(position));
        }

        @Override
        public int getCount() {
            // Reports zero pages until the titles exist, so an adapter attached early builds no
            // fragments.
            return mTitles == null ? 0 : mTitles.length;
        }
    }
}
