/*
 * Hosts the box lists as tabbed pages and collects the items picked on them. initData fetches the
 * tab list from box/navi once and builds a title and a type for each tab. It then fills the
 * ViewPager with one BoxsListFragment per type, and each page reads and changes the static
 * mXuanBeen. Pressing tv_boxs_done passes the picked items and their count to GoodPaysActivity.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.activity.GoodPaysActivity;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BoxsListBean;
import com.obriza.client.bean.BoxsMainBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxsMainFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Items picked across all pages. It is static so that every BoxsListFragment adds to and
     * removes from the same list, and each initData replaces it with an empty list.
     */
    public static List<BoxsListBean.DataBean.ListBean> mXuanBeen = new ArrayList<>();

    private String[] mTitles;//标题
    private String[] mStatus;//状态
    private List<BoxsMainBean.DataBean> mDataBean;//数据

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseGone();
    }

    @Override
    protected void initData() {
        super.initData();
        // The tab list is fetched only while mDataBean is still null, that is, until the first
        // successful reply. The selection below is reset on every call.
        if (mDataBean == null) initBoxsMainData();

        // Starts a new empty selection and shows its count, 0, in the counter.
        mXuanBeen = new ArrayList<>();
        TextView nums = getView().findViewById(R.id.tv_boxs_nums);
        nums.setText("已选择" + mXuanBeen.size() + "件");
    }

    /**
     * 获取信息
     */
    private void initBoxsMainData() {
        String url = Constant.URL + "box/navi";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        OkDroid.getInstance().get().url(url).params(params).tag(this).enqueue(new GsonResHandler<BoxsMainBean>() {
            @Override
            public void onSuccess(int statusCode, BoxsMainBean bean) {
                if (!isAdded()) return;
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    mDataBean = bean.getData();

                    if (mDataBean != null) {
                        mTitles = new String[mDataBean.size()];
                        mStatus = new String[mDataBean.size()];
                        for (int i = 0; i < mDataBean.size(); i++) {
                            BoxsMainBean.DataBean boxsBean = mDataBean.get(i);
                            // Each title is the name followed by the sum in brackets, so name A
                            // with sum 5 gives A (5). The type at the same index becomes that
                            // page's request type.
                            mTitles[i] = boxsBean.getName() + " (" + boxsBean.getSum() + ")";
                            mStatus[i] = boxsBean.getType();
                        }
                        // The pager is set up only when there is at least one tab.
                        if (mTitles.length > 0) initViewPager();
                    }
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (!isAdded()) return;
                showErrorBody();
            }
        });
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(myPagerAdapter);
        // 设置Table的关联的Page
        mTabLayout.setViewPager(mViewPager, mTitles);
        // Reopens the tab index stored under boxs_tabs in SPUtils.
        int boxs_tabs = SPUtils.getInt(mContext, "boxs_tabs");
        mTabLayout.setCurrentTab(boxs_tabs);
    }

    @OnClick(R.id.tv_boxs_done)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_boxs_done://确认订单
                // An empty selection shows an error and launches nothing.
                if (mXuanBeen.size() == 0) {
                    showError("请选择需要发货的玩具");
                    return;
                }
                Bundle bundle = new Bundle();
                // The selected list is wrapped in a new BoxsListBean.DataBean so it travels as one
                // Serializable under boxs_info. The count goes as a string under good_nums.
                BoxsListBean.DataBean dataBean = new BoxsListBean.DataBean();
                dataBean.setList(mXuanBeen);
                bundle.putSerializable("boxs_info", dataBean);
                bundle.putString("good_nums", mXuanBeen.size() + "");
                ActivityUtils.launchActivity(mContext, GoodPaysActivity.class, bundle);
                break;
        }
    }
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each position gets a new page, which takes its type from mStatus at the same index.
            return BoxsListFragment.newInstance(position, mStatus[position]);
        }

        @Override
        public int getCount() {
            // Reports zero pages until the titles exist.
            return mTitles == null ? 0 : mTitles.length;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_boxs_main;
    }
}
