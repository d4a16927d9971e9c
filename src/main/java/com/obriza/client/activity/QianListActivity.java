/*
 * Shows a coupon browsing screen with a search field, a banner carousel loaded from the server,
 * and four swipeable tabs whose pages are fragments built by the inner pager adapter. initView
 * sets things up in a fixed order: base page chrome, search listeners, the pager with its tabs,
 * and last the banner request. Search text is not filtered here; it is broadcast under an action
 * made from the package name plus "shou" for any registered receiver. Tab styling follows the
 * pager through updateTabSelection, which relies on mTitles, mStatus and the children of
 * mLlHomeTabs sharing the same indexes.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.HomeBansBean;
import com.obriza.client.fragment.HuosChouFragment;
import com.obriza.client.fragment.HuosTaosFragment;
import com.obriza.client.fragment.HuosZuanFragment;
import com.obriza.client.fragment.QianMainFragment;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.BannerView;
import com.obriza.client.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QianListActivity extends BaseActivity {

    @BindView(R.id.ll_good_head)
    LinearLayout mLlGoodHead;
    @BindView(R.id.ll_home_tabs)
    LinearLayout mLlHomeTabs;
    @BindView(R.id.et_good_shou)
    ClearEditText mEtGoodShou;
    @BindView(R.id.bv_good_bans)
    BannerView mBvGoodBans;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab titles; their count of 4 sets both the number of tabs and the adapter's page count, and
     * each index must line up with a child of mLlHomeTabs.
     */
    private final String[] mTitles = {"平台券", "幸运礼盒", "专享券", "套餐券"};
    /**
     * Per-page value passed to each fragment's newInstance by page position, so it must be at
     * least as long as mTitles.
     */
    private final String[] mStatus = {"shou", "shou", "shou", "shou"};

    /**
     * Shows the content body at once instead of waiting for the banner request, so a slow or
     * failed banner fetch only changes the body state later, from its callback.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("");
        setBaseBack(R.drawable.shape_base_tran);
        setBaseHead(mLlGoodHead);
        initListener();
        initViewPager();
        initGoodBansData();
    }

    private void initListener() {
        mEtGoodShou.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String text) {
                // Broadcasts only when StringUtils.isNull(text) is true; any other text change is
                // ignored here and reaches receivers only through the search action below.
                if (!StringUtils.isNull(text)) return;
                // Receivers must register for the package name with "shou" appended directly, and
                // read the query from the "shouShou" extra.
                Intent intent = new Intent(mContext.getPackageName() + "shou");
                intent.putExtra("shouShou", mEtGoodShou.getValue());
                mContext.sendBroadcast(intent);
            }
        });
        mEtGoodShou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the keyboard, then broadcasts the current field value with the same action
                // and extra as the text-change path.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtGoodShou);
                    // 商品搜索
                    Intent intent = new Intent(mContext.getPackageName() + "shou");
                    intent.putExtra("shouShou", mEtGoodShou.getValue());
                    mContext.sendBroadcast(intent);
                }
                // Returns true for every editor action, not only search, so the default IME
                // handling never runs for this field.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 获取轮播数据
     */
    private void initGoodBansData() {
        String infoUrl = Constant.URL + "app/homePage/bannerByType";
        Map infoMap = new HashMap<>();
        infoMap.put("appType", "4");
        infoMap.put("location", "4");
        // Each callback checks isFinishing first, so a response that arrives after the screen
        // closes touches no views.
        OkDroid.getInstance().post().url(infoUrl)
                .jsonParams(infoMap).tag(this).enqueue(new GsonResHandler<HomeBansBean>() {
            @Override
            public void onSuccess(int statusCode, HomeBansBean homeBansBean) {
                if (isFinishing()) return;
                // Only code 200 with a data list fills the banner; 501 or 508 switch to the login
                // body and any other code to the error body.
                if (homeBansBean.getCode() == 200
                        && homeBansBean.getData() != null) {
                    showSuccessBody();
                    final List<HomeBansBean.DataBean> dataBeen = homeBansBean.getData();
                    // An empty list returns without touching the banner, leaving the success body
                    // shown with no slides.
                    if (dataBeen == null || dataBeen.size() == 0) return;
                    // Image URLs are collected in list order, so banner position i matches
                    // dataBeen.get(i) in the click listener below.
                    List<String> bans = new ArrayList<>();
                    for (int i = 0; i < dataBeen.size(); i++) {
                        bans.add(dataBeen.get(i).getBannerImg());
                    }
                    mBvGoodBans.initData(bans, 8, 10).isAutoPlay();
                    mBvGoodBans.listener(new BannerView.OnResultListener() {
                        @Override
                        public void onResult(int position) {
                            // 按banner类型跳转
                            final HomeBansBean.DataBean dataBean = dataBeen.get(position);
                            // Types 2 and 3 open the bean's HTTP URL in WebViewActivity, type 4
                            // opens MainActivity with id 1, and any other type does nothing on
                            // click.
                            switch (dataBean.getBannerType()) {
                                case 2:
                                case 3:
                                    ActivityUtils.launchActivity(mContext,
                                            WebViewActivity.class, "url", dataBean.getHttpUrl());
                                    break;
                                case 4:
                                    ActivityUtils.launchActivity(mContext,
                                            MainActivity.class, "id", 1);
                                    break;
                            }
                        }
                    });
                } else if (homeBansBean.getCode() == 501 || homeBansBean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if (isFinishing()) return;
                showErrorBody();
            }
        });
    }

    private void initViewPager() {
        final MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // The tab layout takes its labels from mTitles, whose length must match the adapter's page
        // count.
        mTabLayout.setViewPager(mViewPager, mTitles);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // 更新标签状态
                updateTabSelection(position);
            }
        });
        // Moving to page 1 and back to 0 makes the pager report a page selection, so
        // updateTabSelection styles the tabs for page 0 at start instead of waiting for the first
        // swipe.
        mViewPager.setCurrentItem(1);
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_qian_list;
    }

    /**
     * Builds one fragment per tab: positions 0, 1 and 2 each get their own fragment type, and
     * every position from 3 up gets HuosTaosFragment; each receives its position and its mStatus
     * entry.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return QianMainFragment.newInstance(position, mStatus[position]);
            } else if (position == 1) {
                return HuosChouFragment.newInstance(position, mStatus[position]);
            } else if (position == 2) {
                return HuosZuanFragment.newInstance(position, mStatus[position]);
            } else {
                return HuosTaosFragment.newInstance(position, mStatus[position]);
            }
        }

        @Override
        public int getCount() {
            // Page count is mTitles.length, which is 4.
            return mTitles == null ? 0 : mTitles.length;
        }
    }

    /**
     * Every title view that exists gets size 15 and fake bold text, selected or not; only the
     * colour differs, and it is applied to the same-index child of mLlHomeTabs rather than the
     * title view. For index 2 the third child turns white and the others light gray. The cast
     * needs each of the first mTitles.length children to be a TextView.
     */
    private void updateTabSelection(int index) {
        for (int i = 0; i < mTitles.length; i++) {
            boolean isSelect = i == index;
            TextView msgView = mTabLayout.getTitleView(i);
            if (msgView != null) {
                msgView.setTextSize(15);
                msgView.getPaint().setFakeBoldText(true);
                TextView textView = (TextView) mLlHomeTabs.getChildAt(i);
                textView.setTextColor(getResources().getColor(
                        isSelect ? R.color.color_white : R.color.light_gray));
            }
        }
    }
}
