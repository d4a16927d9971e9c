/*
 * Shows one item's detail screen: it loads the item by series id and number from a server, fills a
 * horizontal list of its SKUs and a logo, and hosts two paged fragments under a sliding tab bar
 * inside a collapsing app bar. initView reads the ids from the intent and builds the toolbar, list
 * and pager. initData then starts the load. Its success handler updates the shared ids, passes the
 * item id to the second fragment, and may chain a second request that shows a result dialog. Click
 * handlers reuse the last loaded data to open rule and SKU dialogs, switch tabs or reload.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.obriza.client.R;
import com.obriza.client.adapter.GoodYaosAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GoodFansBean;
import com.obriza.client.bean.GoodInfoBean;
import com.obriza.client.dialog.GoodRuleDialog;
import com.obriza.client.dialog.GoodSkusDialog;
import com.obriza.client.dialog.GoodYaosDialog;
import com.obriza.client.fragment.FansInfoFragment;
import com.obriza.client.fragment.FansListFragment;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.GetBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.interfaces.AppBarStateListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodYaosActivity extends BaseActivity {


    @BindView(R.id.al_yaos_bars)
    AppBarLayout mAlYaosBars;
    @BindView(R.id.iv_main_back)
    ImageView mIvMainBack;
    @BindView(R.id.tv_main_name)
    TextView mTvMainName;
    @BindView(R.id.iv_yaos_logo)
    ImageView mIvYaosLogo;
    @BindView(R.id.lv_list_yaos)
    RecyclerView mLvListYaos;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    /**
     * Backing list for mYaosAdapter; it is cleared and refilled in place on each load, so the
     * adapter keeps the same list reference.
     */
    private List<GoodInfoBean.DataBean.SkuBean> mYaosBeen = new ArrayList<>();
    private GoodYaosAdapter mYaosAdapter;
    private LinearLayoutManager mYaosManager;
    /**
     * Tab titles; their length sets the page count in MyPagerAdapter, and mStatus is indexed by
     * the same position, so both arrays need the same length.
     */
    private String[] mTitles = {"商品", "记录"};
    /**
     * Hold the live page fragments; MyPagerAdapter sets them from both getItem and
     * instantiateItem, and they stay null until the pager creates the pages.
     */
    private FansListFragment mListFragment;
    private FansInfoFragment mInfoFragment;
    /**
     * Static, so every instance of this activity shares these values and a newer instance
     * overwrites an older one's; they are sent as request parameters and replaced by the server's
     * values after each successful load.
     */
    public static String mFansIdid;
    public static String mFansNono;
    public static String mFansType;
    private String[] mStatus = {"=", "="};
    /**
     * Last successfully loaded data; null before the first load and after a refresh click, and the
     * dialog buttons do nothing while it is null.
     */
    private GoodInfoBean.DataBean mDataBean;

    @Override
    protected void initView(Bundle bundle) {
        // Shows the loading state until the request in initGoodFansData settles it as success,
        // login or error.
        showLoadingBody();
        setBaseGone();

        mFansIdid = getIntent().getStringExtra("series_id");
        mFansNono = getIntent().getStringExtra("series_no");
        // The refresh click resets mFansType to this same value before reloading.
        mFansType = "=";
        initActionBar();
        initViewPager();
    }

    private void initActionBar() {
        mIvMainBack.setImageResource(R.drawable.ic_base_back0);
        // The title is drawn transparent while the bar is expanded and turns black only once it
        // collapses, so it is visible only in the collapsed toolbar.
        mTvMainName.setTextColor(getResources().getColor(R.color.transparent));
        mAlYaosBars.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        mIvMainBack.setImageResource(R.drawable.ic_base_back0);
                        mTvMainName.setTextColor(getResources().getColor(R.color.transparent));

                        // Assumes the app bar's behavior is an AppBarLayout.Behavior; a drag
                        // callback returning true lets the user drag the app bar by touch. A new
                        // callback is installed each time the bar reaches the expanded state.
                        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAlYaosBars.getLayoutParams();
                        ((AppBarLayout.Behavior) params.getBehavior()).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                            @Override
                            public boolean canDrag(AppBarLayout appBarLayout) {
                                return true;
                            }
                        });

                        break;
                    case COLLAPSED:
                        mIvMainBack.setImageResource(R.drawable.ic_base_back1);
                        mTvMainName.setTextColor(getResources().getColor(R.color.color_black));

                        break;
                }
            }
        });

        // Horizontal and not reversed, so SKUs scroll left to right.
        mYaosManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mYaosAdapter = new GoodYaosAdapter(mContext, mYaosBeen);
        mLvListYaos.setLayoutManager(mYaosManager);
        mLvListYaos.setAdapter(mYaosAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initGoodFansData();
    }

    /**
     * Requests the item for the current series id, number and mFansType; the token comes from
     * shared preferences, with an empty default when none is stored.
     */
    private void initGoodFansData() {
        String url = Constant.URL + "efun/next";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("series_id", mFansIdid);
        params.put("series_no", mFansNono);
        params.put("to", mFansType);
        GetBuilder builder = OkDroid.getInstance().get().url(url).params(params);
        builder.tag(this).enqueue(new GsonResHandler<GoodInfoBean>() {
            @Override
            public void onSuccess(int i, GoodInfoBean fansBean) {
                // Skips all view updates when the response arrives after the activity began
                // finishing.
                if (isFinishing()) {
                    return;
                }
                if (fansBean.getCode() == 200 && fansBean.getData() != null) {
                    showSuccessBody();
                    mDataBean = fansBean.getData();

                    // After this, a reload or any other reader of these static fields uses the ids
                    // returned by the server, not the ones from the intent.
                    mFansIdid = mDataBean.getSeries_id();
                    mFansNono = mDataBean.getSeries_no();
                    // Requires that the pager has already created the second page, since
                    // mInfoFragment is assigned only by MyPagerAdapter.
                    mInfoFragment.setInstance(1, mDataBean.getId());
                    // Uses the first image only, so the response must contain at least one goods
                    // image.
                    GlideUtils.loadWithDefult(mDataBean.getGoods_img().get(0), mIvYaosLogo);


                    // A nonzero swing_time chains the second request, which may show a result
                    // dialog on top.
                    if (mDataBean.getSwing_time() != 0) {
                        chouGoodFansData();
                    }
                    // Checked before the list is refilled. On the first load the list is empty, so
                    // the rule dialog opens; if that load returns three SKUs, the next reload
                    // finds size 3 and skips it. A load that returns no SKUs leaves the list
                    // empty, so the dialog shows again next time.
                    if (mYaosBeen.size() == 0) {
                        new GoodRuleDialog(mContext).build(mDataBean.getIntroduce()).show();
                    }
                    List<GoodInfoBean.DataBean.SkuBean> bean = mDataBean.getSku();
                    // Clearing even when sku is null means a response without SKUs empties the
                    // list rather than keeping stale entries.
                    mYaosBeen.clear();
                    if (bean != null) {
                        mYaosBeen.addAll(bean);
                    }
                    mYaosAdapter.notifyDataSetChanged();

                } else if (fansBean.getCode() == 501 || fansBean.getCode() == 508) {
                    //token失效，请登录
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (isFinishing()) {
                    return;
                }

                showErrorBody();
            }
        });
    }

    private void initViewPager() {
        // Using the activity's fragment manager means that, after recreation, the adapter gets
        // back the existing page fragments instead of calling getItem.
        MyPagerAdapter viewPageAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(viewPageAdapter);
        mTabLayout.setViewPager(mViewPager, mTitles);
        mTabLayout.setCurrentTab(1);
        mTabLayout.setCurrentTab(0);
    }

    @OnClick({R.id.iv_main_back, R.id.iv_yaos_end0,
            R.id.iv_yaos_end1, R.id.iv_yaos_end2,
            R.id.tv_yaos_mid0, R.id.tv_yaos_mid1,
            R.id.iv_yaos_yao0, R.id.iv_yaos_yao1,
            R.id.iv_yaos_yao2, R.id.iv_yaos_yao3})
    public void onViewClicked(View view) {
        // Every dialog case breaks out early while mDataBean is null. Clicks before the first
        // successful load, or after a refresh, have no effect until data arrives.
        switch (view.getId()) {
            case R.id.iv_main_back:
                finish();
                break;
            //玩法
            case R.id.iv_yaos_end0:
                if (mDataBean == null) break;
                new GoodRuleDialog(mContext).build(mDataBean.getIntroduce()).show();
                break;
            //魔盒
            case R.id.iv_yaos_end1:
                // Stores the tab index before launching so the target screen can read it; the
                // intent extra id is 2.
                SPUtils.saveInt(mContext, "boxs_tabs", 1);
                ActivityUtils.launchActivity(mContext, DinsListActivity.class, "id", 2);
                break;
            //刷新
            case R.id.iv_yaos_end2:
                // Resets the state and reloads; mDataBean is cleared first, so dialog buttons are
                // ignored until the new response arrives.
                mFansType = "=";
                mDataBean = null;
                initData();
                // Runs right after the request is queued, not after it completes, so the list
                // fragment is reset with the restored mFansType while the load is still pending.
                mListFragment.setInstance(0, mFansType);
                break;
            //商品
            case R.id.tv_yaos_mid0:
                mAlYaosBars.setExpanded(false);
                mTabLayout.setCurrentTab(0);
                break;
            //记录
            case R.id.tv_yaos_mid1:
                mAlYaosBars.setExpanded(false);
                mTabLayout.setCurrentTab(1);
                break;

            //单次摇一摇
            case R.id.iv_yaos_yao0:
                if (mDataBean == null) break;
                // The four shake buttons differ only in the count passed as text: 1, 3, 5 or 10.
                new GoodSkusDialog(mContext).build(mDataBean).setGoodNums("1").show();
                break;
            //3倍摇一摇
            case R.id.iv_yaos_yao1:
                if (mDataBean == null) break;
                new GoodSkusDialog(mContext).build(mDataBean).setGoodNums("3").show();
                break;
            //5倍摇一摇
            case R.id.iv_yaos_yao2:
                if (mDataBean == null) break;
                new GoodSkusDialog(mContext).build(mDataBean).setGoodNums("5").show();
                break;
            //10倍摇一摇
            case R.id.iv_yaos_yao3:
                if (mDataBean == null) break;
                new GoodSkusDialog(mContext).build(mDataBean).setGoodNums("10").show();
                break;
        }
    }

    /**
     * Second request for the loaded goods id; it needs mDataBean to be set, which holds because
     * its only caller runs after assigning it.
     */
    private void chouGoodFansData() {
        String url = Constant.URL + "efun/open";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("goods_id", mDataBean.getId());
        GetBuilder builder = OkDroid.getInstance().get().url(url).params(params);
        builder.tag(this).enqueue(new GsonResHandler<GoodFansBean>() {
            @Override
            public void onSuccess(int i, GoodFansBean fansBean) {
                if (isFinishing()) {
                    return;
                }
                if (fansBean.getCode() == 200 && fansBean.getData() != null) {
                    // hintLoading clears the loading indicator; a list with no entries shows
                    // nothing else.
                    hintLoading();
                    List<GoodFansBean.DataBean> bean = fansBean.getData();
                    if (bean != null && bean.size() != 0) {
                        new GoodYaosDialog(mContext).build(bean).show();
                    }
                } else if (fansBean.getCode() == 501 || fansBean.getCode() == 508) {
                    //token失效，请登录
                    showLogin();
                } else {
                    // Unlike the main load, failures here go through showLogin and showError with
                    // the message, not the page-body variants.
                    showError(fansBean.getMsg());
                }
            }

            @Override
            public void onFailed(int i, String error) {
                if (isFinishing()) {
                    return;
                }

                showError(error);

            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_good_yaos;
    }


    /**
     * Builds the two pages: position 0 is a FansListFragment and any other position a
     * FansInfoFragment, each given its position and the mStatus entry at that index.
     */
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
            // FragmentPagerAdapter reuses an existing fragment without calling getItem, for
            // example after the activity is recreated. The fields are therefore refreshed here to
            // point at whichever fragment is actually attached.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                mListFragment = (FansListFragment) item;
            } else {
                mInfoFragment = (FansInfoFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            // Two pages, one per title; the null check gives zero pages if mTitles is ever null.
            return mTitles == null ? 0 : mTitles.length;
        }

    }
}
