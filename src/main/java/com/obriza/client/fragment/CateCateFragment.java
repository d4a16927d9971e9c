/*
 * Loads the child categories of one parent category and shows them as swipeable tabs. The parent
 * id arrives through newInstance. initData posts it to the classificationList endpoint, and a
 * successful reply fills parallel title and key arrays. initViewPager then builds a pager with one
 * CateListFragment per child. The keys have the form "<parentId>-<childId>". A reply code of 501
 * or 508 switches to the login body, and any other non-200 code or a network failure switches to
 * the error body.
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
import com.obriza.client.bean.CateFensBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CateCateFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private String[] mTitles;
    private String[] mStatus;
    private String mPosition;
    private String mCateType;
    private List<CateFensBean.DataBeanX.DataBean> mDataBean;


    /**
     * Values are kept in fields and in the arguments Bundle. mCateType is sent as the request id
     * and also prefixes every child tab key.
     */
    public static CateCateFragment newInstance(int position, String id) {
        CateCateFragment mFragment = new CateCateFragment();
        mFragment.mPosition = String.valueOf(position);
        mFragment.mCateType = id;
        Bundle args = new Bundle();
        args.putString("position", mFragment.mPosition);
        args.putString("id", id);
        mFragment.setArguments(args);
        return mFragment;
    }


    @Override
    protected int initLayout() {
        return R.layout.fragment_cate_cate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseGone();
    }

    @Override
    protected void initData() {
        super.initData();
        // mDataBean is set in onSuccess before the emptiness check. An empty list therefore stops
        // later fetches, while a null list keeps it null and lets the next initData call request
        // again.
        if (mDataBean == null) {
            initCateFensData();
        }
    }

    private void initCateFensData() {
        // Android recreates fragments through the no-argument constructor, so the fields set in
        // newInstance can be lost; the arguments Bundle survives and refills them here.
        Bundle args = getArguments();
        if (args != null) {
            mPosition = args.getString("position");
            mCateType = args.getString("id");
        }
        String url = Constant.URL + "app/thirdPartyItem/classificationList";
        Map<String, String> params = new HashMap<>();
        params.put("id", mCateType);
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<CateFensBean>() {
            @Override
            public void onSuccess(int statusCode, final CateFensBean response) {
                // The reply can arrive after the fragment is detached, when touching its views or
                // its child FragmentManager would fail.
                if (!isAdded()) return;
                if (response.getCode() == 200 && response.getData() != null) {
                    showSuccessBody();
                    List<CateFensBean.DataBeanX.DataBean> data = response.getData().getData();
                    mDataBean = data;
                    if (data == null || data.size() == 0) return;
                    mTitles = new String[data.size()];
                    mStatus = new String[data.size()];
                    for (int i = 0; i < data.size(); i++) {
                        CateFensBean.DataBeanX.DataBean bean = data.get(i);
                        mTitles[i] = bean.getName();
                        // For example, parent id "7" and child id "12" give the key "7-12", which
                        // is passed to the matching CateListFragment.
                        mStatus[i] = String.format("%s-%s", mCateType, bean.getId());
                    }
                    initViewPager();
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String error_msg) {
                if (!isAdded()) return;
                showErrorBody();
            }
        });
    }

    private void initViewPager() {
        // The child FragmentManager scopes the page fragments to this fragment rather than to the
        // activity.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager, mTitles);
        // The pager ends on page 0. With only one title, ViewPager clamps the request for page 1
        // to page 0 as well.
        mViewPager.setCurrentItem(1);
        mViewPager.setCurrentItem(0);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // mStatus is filled at the same length as mTitles, so every index below getCount has a
            // key. FragmentPagerAdapter calls this only when no fragment for that position is
            // already attached.
            return CateListFragment.newInstance(position, mStatus[position]);
        }

        @Override
        public int getCount() {
            // Reports zero pages until the first successful reply has filled mTitles.
            return mTitles == null ? 0 : mTitles.length;
        }
    }

}
