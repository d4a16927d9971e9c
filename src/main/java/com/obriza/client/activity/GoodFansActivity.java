/*
 * Shows one numbered set of a series. It fetches the current set from efun/next, fills the header
 * views from the reply, and hosts a list tab and an info tab in a ViewPager. The series id, set
 * number and direction are kept in static fields. The last, next and refresh buttons only change
 * the direction and reload, and each successful reply overwrites the id and number, so the next
 * relative request starts from the set the server returned. When the reply has a non-zero swing
 * time, a second request to efun/open runs and shows its results in a dialog.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GoodFansBean;
import com.obriza.client.bean.GoodInfoBean;
import com.obriza.client.dialog.GoodFansDialog;
import com.obriza.client.dialog.GoodSkusDialog;
import com.obriza.client.fragment.FansInfoFragment;
import com.obriza.client.fragment.FansListFragment;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一番赏详情页面
 */
public class GoodFansActivity extends BaseActivity {
    @BindView(R.id.iv_fans_logo)
    ImageView mIvFansLogo;
    @BindView(R.id.iv_fans_last)
    ImageView mIvFansLast;
    @BindView(R.id.iv_fans_next)
    ImageView mIvFansNext;
    @BindView(R.id.tv_fans_name)
    TextView mTvFansName;
    @BindView(R.id.tv_fans_page)
    TextView mTvFansPage;
    @BindView(R.id.tv_fans_nums)
    TextView mTvFansNums;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    /**
     * These are static, so the values outlive this activity and are shared by every instance; a
     * second instance replaces them. Together they form the parameters of the next efun/next
     * request.
     */
    public static String mFansIdid;
    public static String mFansNono;
    public static String mFansType;

    /**
     * Titles of the two tabs. Their length also sets the adapter's page count.
     */
    private String[] mTitles = new String[]{"赏池预览", "抽奖记录"};
    /**
     * Initial direction handed to each fragment, by position, when the adapter creates it.
     */
    private String[] mStatus = new String[]{"=", "="};
    private FansListFragment mListFragment;
    private FansInfoFragment mInfoFragment;
    /**
     * Last successful reply. The draw buttons and the efun/open request read it, so it stays null
     * until the first reply with code 200 and data.
     */
    private GoodInfoBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_good_fans;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("一番赏");
        // The id and number come from the launching intent. The direction starts at "=", which is
        // also the value the refresh button sends.
        mFansIdid = getIntent().getStringExtra("series_id");
        mFansNono = getIntent().getStringExtra("series_no");
        mFansType = "=";
        // mListFragment and mInfoFragment are set when the adapter instantiates their pages.
        // The response and click handlers below call them and rely on that having happened.
        initViewPager();
    }

    @Override
    protected void initData() {
        super.initData();
        // Every reload goes through here, including the button handlers, so super.initData runs
        // again each time.
        initGoodFansData();
    }

    // 一番赏主页
    private void initGoodFansData() {
        // Sends the stored id, number and direction with the saved app token; the token is an
        // empty string when none is stored.
        String url = Constant.URL + "efun/next";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("series_id", mFansIdid);
        params.put("series_no", mFansNono);
        params.put("to", mFansType);

        OkDroid.getInstance()
                .get()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<GoodInfoBean>() {
                    @Override
                    public void onSuccess(int tag, GoodInfoBean bean) {
                        // The reply can arrive after the activity has started finishing, and
                        // returning early keeps it from touching the views then.
                        if (isFinishing()) {
                            return;
                        }

                        // Only code 200 with data fills the page. Codes 501 and 508 show the login
                        // body, and any other code, including 200 without data, shows the error
                        // body.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            GoodInfoBean.DataBean data = bean.getData();
                            // Stores the reply, id and number first, because chouGoodFansData and
                            // the click handlers read these fields.
                            mDataBean = data;
                            mFansIdid = data.getSeries_id();
                            mFansNono = data.getSeries_no();

                            GlideUtils.loadWithDefult(data.getGoods_thumb(), mIvFansLogo);
                            mTvFansName.setText(data.getGoods_name());
                            mTvFansPage.setText("第" + data.getSeries_no() + "箱 共" + data.getSeriesNum() + "箱");
                            // Schedule element 0 is shown as the remaining count and element 1
                            // after the slash. For example, a schedule of "12" and "80" shows 本套剩
                            // 12/80.
                            mTvFansNums.setText("本套剩 " + data.getSchedule().get(0) + "/" + data.getSchedule().get(1));
                            // 详情页面上一套 下一套
                            if (data.getSeries_no().equals("1")) {
                                mIvFansLast.setEnabled(false);
                                mIvFansLast.setImageResource(R.drawable.ic_fans_last1);
                            } else {
                                mIvFansLast.setEnabled(true);
                                mIvFansLast.setImageResource(R.drawable.ic_fans_last);
                            }
                            // The buttons are toggled by string comparison. With series_no "1" and
                            // seriesNum "5", last is disabled and next is enabled; with "5" of "5"
                            // only next is disabled; with "1" of "1" both are disabled.
                            if (data.getSeries_no().equals(data.getSeriesNum())) {
                                mIvFansNext.setEnabled(false);
                                mIvFansNext.setImageResource(R.drawable.ic_fans_next1);
                            } else {
                                mIvFansNext.setEnabled(true);
                                mIvFansNext.setImageResource(R.drawable.ic_fans_next);
                            }
                            // Runs only after mDataBean is set above, because the open request
                            // sends its id.
                            if (data.getSwing_time() != 0) {
                                chouGoodFansData();
                            }
                            // Passes the reply's id to the info tab at position 1, which needs
                            // mInfoFragment to be instantiated already.
                            mInfoFragment.setInstance(1, mDataBean.getId());

                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }

                    }

                    @Override
                    public void onFailed(int tag, String errMsg) {
                        if (isFinishing()) {
                            return;
                        }

                        // A failed request ends in the same error body as an unexpected code.
                        showErrorBody();
                    }
                });
    }

    private void initViewPager() {
        // viewpager
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // setViewPager reads the pager's adapter and checks the title count against its page
        // count, so the adapter must be set first.
        mTabLayout.setViewPager(mViewPager, mTitles);
        mTabLayout.setCurrentTab(0);
    }

    @OnClick({R.id.iv_fans_last, R.id.iv_fans_next, R.id.iv_fans_shua, R.id.iv_fans_num0,
            R.id.iv_fans_num1, R.id.iv_fans_num2, R.id.iv_fans_num3})
    public void onViewClicked(View view) {
        // Last, next and refresh only change the direction and reload. The list tab gets the new
        // direction at once, before the reply arrives, while the header changes only when the
        // reply comes in.
        switch (view.getId()) {
            case R.id.iv_fans_last:// 上一套
                mFansType = "<";
                initData();
                mListFragment.setInstance(0, mFansType);
                break;
            case R.id.iv_fans_next:// 下一套
                mFansType = ">";
                initData();
                mListFragment.setInstance(0, mFansType);
                break;
            case R.id.iv_fans_shua:// 刷新
                mFansType = "=";
                initData();
                mListFragment.setInstance(0, mFansType);
                break;
            case R.id.iv_fans_num0://抽1抽
                // Each draw button opens the dialog with the last reply and a fixed count given as
                // a string.
                new GoodSkusDialog(mContext).build(mDataBean)
                        .setGoodNums("1")
                        .show();
                break;
            case R.id.iv_fans_num1://抽3抽
                new GoodSkusDialog(mContext).build(mDataBean)
                        .setGoodNums("3")
                        .show();
                break;
            case R.id.iv_fans_num2://抽5抽
                new GoodSkusDialog(mContext).build(mDataBean)
                        .setGoodNums("5")
                        .show();
                break;
            case R.id.iv_fans_num3://抽本套剩余数量
                // Uses schedule element 0, the remaining count shown in the header, so a set with
                // "12" left opens the dialog for 12.
                new GoodSkusDialog(mContext).build(mDataBean)
                        .setGoodNums(mDataBean.getSchedule().get(0))
                        .show();
                break;
        }
    }

    // 随机抽一抽
    private void chouGoodFansData() {
        String url = Constant.URL + "efun/open";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        // Only the stored reply's goods id is sent, together with the token.
        params.put("goods_id", mDataBean.getId());

        OkDroid.getInstance()
                .get()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<GoodFansBean>() {
                    @Override
                    public void onSuccess(int tag, GoodFansBean bean) {
                        if (isFinishing()) {
                            return;
                        }

                        // hintLoading runs only on this path. The other paths call showLogin, or
                        // showError with either the server message or, in onFailed, the failure
                        // text.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            hintLoading();
                            List<GoodFansBean.DataBean> data = bean.getData();
                            // An empty result list shows no dialog.
                            if (data != null && data.size() != 0) {
                                new GoodFansDialog(mContext).build(data).show();
                            }
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int tag, String errMsg) {
                        if (isFinishing()) {
                            return;
                        }

                        showError(errMsg);
                    }
                });
    }

    // 赏池预览，抽奖记录的处理
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                mListFragment = FansListFragment.newInstance(position, mStatus[position]);
                return mListFragment;
            } else {
                mInfoFragment = FansInfoFragment.newInstance(position, mStatus[position]);
                return mInfoFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Restored fragments skip getItem, so the fields are taken from the instantiated item.
            Object item = super.instantiateItem(container, position);
            // Position 0 is cast to the list fragment and any other position to the info fragment,
            // matching getItem.
            if (position == 0) {
                mListFragment = (FansListFragment) item;
            } else {
                mInfoFragment = (FansInfoFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            // mTitles is set when the activity is constructed, so this returns 2.
            return mTitles == null ? 0 : mTitles.length;
        }
    }
}
