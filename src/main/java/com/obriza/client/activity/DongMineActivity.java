/*
 * Loads a user's profile from the community userCenter endpoint and shows it. The header views get
 * the avatar, name, sign, counts and a follow widget, and a two-tab pager is built whose tab
 * titles carry counts from the response. initData starts the request, and the async callback fills
 * mDataBean, which the click handler later reads. The callback calls initViewPager only when the
 * totals block is present, so the pager stays empty until then. The loading, success, login and
 * error bodies come from BaseActivity and are switched by the response outcome.
 */
package com.obriza.client.activity;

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
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.DongMineBean;
import com.obriza.client.fragment.DongMineFragment;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.DongGuanView;
import com.obriza.client.widget.RoundImageView;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
public class DongMineActivity extends BaseActivity {

    /**
     * Set from the "id" intent extra on each load; being public and static, it holds the id of the
     * last opened profile across instances.
     */
    public static String mUserIdid;
    @BindView(R.id.iv_quan_head)
    RoundImageView mIvQuanHead;
    @BindView(R.id.tv_quan_name)
    TextView mTvQuanName;
    @BindView(R.id.tv_quan_sign)
    TextView mTvQuanSign;
    @BindView(R.id.tv_quan_zans)
    TextView mTvQuanZans;
    @BindView(R.id.tv_quan_fans)
    TextView mTvQuanFans;
    @BindView(R.id.tv_quan_guan)
    TextView mTvQuanGuan;
    @BindView(R.id.tv_guan_done)
    DongGuanView mTvGuanDone;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    /**
     * Null until a successful response; onTextClick checks it before reading any user field.
     */
    private DongMineBean.DataBean mDataBean;
    /**
     * Filled from the response totals; its length of two also fixes the pager's page count.
     */
    private String[] mTitles = new String[2];
    /**
     * Indexed by pager position in getItem, so it needs at least as many entries as mTitles.
     */
    private String[] mStatus = {"0", "1"};

    @Override
    protected int initLayout() {
        return R.layout.activity_dong_mine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading body stays until the request callback swaps it for the success, login or
        // error body.
        showLoadingBody();
        setBaseMain("个人主页");
    }

    @Override
    protected void initData() {
        super.initData();
        initDongMineData();
    }

    private void initDongMineData() {
        String requestUrl = Constant.URL + "community/userCenter";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        // With no id extra, the uid param is left out and only the token is sent.
        mUserIdid = getIntent().getStringExtra("id");
        if (!StringUtils.isNull(mUserIdid))
            params.put("uid", mUserIdid);
        OkDroid.getInstance().get()
                .url(requestUrl)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<DongMineBean>() {
                    @Override
                    public void onSuccess(int what, DongMineBean result) {
                        // Skips all UI updates when the response arrives after the activity has
                        // begun finishing.
                        if (isFinishing()) return;
                        // Only code 200 with a data block counts as success; a 200 with null data
                        // falls through to the error body.
                        if (result.getCode() == 200 && result.getData() != null) {
                            showSuccessBody();
                            DongMineBean.DataBean dataBean = result.getData();
                            mDataBean = dataBean;
                            DongMineBean.DataBean.UserBean user = dataBean.getUser();
                            if (user != null) {
                                GlideUtils.loadWithDefult(user.getAvatar_fm(), mIvQuanHead);
                                mTvQuanName.setText(user.getNickname_fm());
                                mTvQuanSign.setText(user.getSign());
                                mTvQuanFans.setText(user.getFollowed());
                                mTvQuanGuan.setText(user.getFollow());
                                mTvGuanDone.initData(user.getId(), user.getIs_self(), user.getIs_follow(),1);
                            }
                            DongMineBean.DataBean.TotalBean total = dataBean.getTotal();
                            if (total != null) {
                                mTvQuanZans.setText(total.getLike());
                                // For example, a moment total of 12 makes the first tab title "动态
                                // 12".
                                mTitles[0] = "动态 " + total.getMoment();
                                mTitles[1] = "收藏 " + total.getMy_collect();
                                // Built only when totals exist; each successful response creates a
                                // fresh adapter.
                                initViewPager();
                            }
                        } else if (result.getCode() == 501 || result.getCode() == 508){
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int what, String error) {
                        if (isFinishing()) return;
                        showErrorBody();
                    }
                });
    }

    private void initViewPager() {
        PagerAdapter mAdapter = new PagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager, mTitles);
        // Registered before the item changes below, so those changes reach updateTabSelection.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTabSelection(position);
            }
        });
        // ViewPager reports onPageSelected only when the item changes, so stepping to 1 and back
        // to 0 fires it for page 0 and styles the first tab as selected.
        mViewPager.setCurrentItem(1);
        mViewPager.setCurrentItem(0);
    }

    private void updateTabSelection(int position) {
        // The selected title gets 18sp fake bold and the rest get 15sp plain; for example,
        // position 1 leaves tab 0 at 15 and enlarges tab 1.
        for (int i = 0; i < mTitles.length; i++) {
            boolean select = (i == position);
            TextView title = mTabLayout.getTitleView(i);
            // getTitleView can return null; those tabs are skipped.
            if (title != null) {
                title.setTextSize(select ? 18 : 15);
                title.getPaint().setFakeBoldText(select);
            }
        }
    }

    private class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its position and the mStatus entry at that position.
            return DongMineFragment.newInstance(position, mStatus[position]);
        }

        @Override
        public int getCount() {
            // mTitles is never reassigned, so this always returns 2.
            return mTitles == null ? 0 : mTitles.length;
        }
    }

    @OnClick({R.id.iv_quan_head, R.id.tv_quan_name, R.id.tv_quan_sign, R.id.tv_quan_fans, R.id.tv_quan_guan})
    public void onTextClick(View view) {
        // Clicks that come before the profile loads, or when there is no user block, only show a
        // toast.
        if (mDataBean == null || mDataBean.getUser() == null) {
            showToast("个人主页为空");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_quan_head:
            case R.id.tv_quan_name:
            case R.id.tv_quan_sign:
                // The head, name and sign views open the edit screen only when is_self is 1.
                if (mDataBean.getUser().getIs_self() == 1)
                    ActivityUtils.launchActivity(mContext, EditMineActivity.class);
                break;
            case R.id.tv_quan_fans:
                if (mDataBean.getUser().getIs_self() == 1)
                    ActivityUtils.launchActivity(mContext, DongGuanActivity.class, "index", 0);
                break;
            case R.id.tv_quan_guan:
                if (mDataBean.getUser().getIs_self() == 1)
                    ActivityUtils.launchActivity(mContext, DongGuanActivity.class, "index", 1);
                break;
        }
    }
}
