/*
 * Shows a two-column, paged list of products with a banner carousel, a platform filter, four
 * mutually exclusive sort toggles and a cart badge. Every list request goes through
 * initGoodMiaoData, which reads shared state: the search text, the four sort fields, the page
 * counter and the platform name held in GoodShouActivity.mGoodPins. Callers start a fresh list by
 * setting mDataBean to null and calling initData, which resets to page 1; load-more calls
 * initGoodMiaoData directly to append the next page. Tapping a product's add icon flies a copy of
 * its image to the cart, and only when that animation ends is the add-to-cart request sent,
 * followed by a badge refresh.
 */
package com.obriza.client.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.GoodCarsActivity;
import com.obriza.client.activity.GoodInfoActivity;
import com.obriza.client.activity.GoodShouActivity;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.activity.WebViewActivity;
import com.obriza.client.adapter.GoodMiaoAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.CateGoodBean;
import com.obriza.client.bean.CateTabsBean;
import com.obriza.client.bean.GoodNumsBean;
import com.obriza.client.bean.HomeBansBean;
import com.obriza.client.dialog.BasePinsWindow;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.BannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 秒杀商品列表
 */
public class GoodMiaoFragment extends BaseFragment {
    /**
     * Parent that hosts the temporary flying image; all animation coordinates are measured
     * relative to this view's window position.
     */
    @BindView(R.id.fl_root_view)
    FrameLayout mFlRootView;
    @BindView(R.id.bv_good_bans)
    BannerView mBvGoodBans;
    @BindView(R.id.tv_good_pai0)
    TextView mTvGoodPai0;
    @BindView(R.id.iv_good_pai0)
    ImageView mIvGoodPai0;
    @BindView(R.id.tv_good_pai1)
    TextView mTvGoodPai1;
    @BindView(R.id.iv_good_pai1)
    ImageView mIvGoodPai1;
    @BindView(R.id.tv_good_pai2)
    TextView mTvGoodPai2;
    @BindView(R.id.iv_good_pai2)
    ImageView mIvGoodPai2;
    @BindView(R.id.tv_good_pai3)
    TextView mTvGoodPai3;
    @BindView(R.id.iv_good_pai3)
    ImageView mIvGoodPai3;
    /**
     * Cart badge text, hidden when the server count is judged zero and shown with the count
     * otherwise.
     */
    @BindView(R.id.tv_good_nums)
    TextView mTvGoodNums;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    /**
     * Cart container used as the landing point of the add-to-cart animation.
     */
    @BindView(R.id.fl_good_nums)
    FrameLayout mFlGoodNums;

    private String mPosition;
    private String mGoodType;
    private GoodMiaoAdapter mListAdapter;

    private LRecyclerAdapter mBaseAdapter;
    private StaggeredGridLayoutManager mManager;
    /**
     * Backing list shared with GoodMiaoAdapter, so it is cleared and appended in place rather than
     * replaced.
     */
    private List<CateGoodBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Next page to request; it is set to 1 on a fresh load and incremented after every successful
     * list response, even an empty one.
     */
    private int mCurrentPage = 1;
    /**
     * Used as the page size sent to the server and as the divisor in the load-more test, not as a
     * total item count.
     */
    private int mTotleCount = 10;
    /**
     * Holds the last successful list payload; null means the next initData call must reload from
     * page 1.
     */
    private CateGoodBean.DataBean mDataBean;


    /**
     * Sort states for coupon, click count, sales and price, each "", "asc" or "desc"; the click
     * handlers keep at most one of them non-empty.
     */
    private String mGoodPai0 = "";
    private String mGoodPai1 = "";
    private String mGoodPai2 = "";
    private String mGoodPai3 = "";

    /**
     * Registered in initView through initMyReceiver and unregistered in onDestroy, so those two
     * calls must stay paired.
     */
    private MyReceiver mMyReceiver;
    /**
     * Platform names in server order, fed to the platform popup.
     */
    private List<String> mPinsBeen = new ArrayList<>();

    /**
     * Platform entries whose names are matched against GoodShouActivity.mGoodPins to find the
     * category id sent with list requests.
     */
    private List<CateTabsBean.DataBean> mPinsBean=new ArrayList<>();//平台集合

    /**
     * The position is stored as a string; both values are assigned directly to fields rather than
     * passed through arguments.
     */
    public static GoodMiaoFragment newInstance(int position, String goodType) {
        GoodMiaoFragment fragment = new GoodMiaoFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mGoodType = goodType;
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_good_miao;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts in the loading state; the banner and platform requests switch the body to
        // success, error or login as their responses arrive, while the product list and cart count
        // are fetched in initData rather than here.
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
        initMyReceiver();
        initGoodBansData();
        initGoodFensData();
    }

    /**
     * Search text sent as the "name" filter; empty until a broadcast supplies one.
     */
    private String mGoodShou = "";
    /**
     * Reused buffer for the x and y that PathMeasure writes on each animation frame.
     */
    private float[] mCurrentPosition = new float[2];

    private PathMeasure mPathMeasure;

    /**
     * Receives a new search term, stores it and reloads the list from page 1 with the current sort
     * and platform choices.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the extra is absent this becomes null and is put into the request map as such.
            mGoodShou = intent.getStringExtra("goodShou");
            mDataBean = null;
            initData();
        }
    }

    private void initMyReceiver() {
        mMyReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The action is the app's package name followed by "shou", so the sender must build the
        // same string.
        intentFilter.addAction(mContext.getPackageName() + "shou");
        mContext.registerReceiver(mMyReceiver, intentFilter);
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the cached payload makes initData restart at page 1 instead of only
                // refreshing the cart count.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A full last page means more may exist. After page 1 returns 10 items,
                // mCurrentPage is 2 and 10 == 10 * (2 - 1), so page 2 is requested; if page 1
                // returned 7 items, 7 != 10 and the list is marked as having no more.
                if (mListBeen.size() == mTotleCount * (mCurrentPage - 1)) {
                    initGoodMiaoData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // Two staggered columns laid out vertically.
        mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new GoodMiaoAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // 10 dp of spacing converted to pixels, applied on the outer edges and at the start but
        // not around the header and footer.
        int space = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration spaceDecoration = new SpaceDecoration(space);
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(spaceDecoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        // The list widget swaps to this layout when it has no items.
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new GoodMiaoAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int postion) {
                // The position indexes mListBeen directly, so it must match the adapter's data
                // order.
                CateGoodBean.DataBean.RecordsBean bean = mListBeen.get(postion);
                switch (view.getId()) {
                    case R.id.iv_good_done:
                        // Both add-to-cart and the cart button treat an empty stored token as
                        // logged out and ask the user to log in.
                        String appToken = SPUtils.getString(mContext, "appToken", "");
                        if (StringUtils.isNull(appToken)) {
                            showLogin();
                        } else {
                            // The add request is not sent here; it is triggered when the flight
                            // animation ends.
                            initGoodAddsAnimator((ImageView) view, bean);
                        }
                        break;
                    case R.id.ll_root_view:
                        // Opens the product detail screen, passing the product id under the "id"
                        // key.
                        ActivityUtils.launchActivity(mContext, GoodInfoActivity.class, "id", bean.getId());
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Only a null payload restarts paging; when a list is already loaded, a plain initData
        // call refreshes just the cart badge.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initGoodMiaoData();
        }
        // The cart count endpoint is called only for logged-in users.
        String appToken = SPUtils.getString(mContext, "appToken", "");
        if (!StringUtils.isNull(appToken)) {
            initGoodNumsData();
        }
    }


    /**
     * 获取顶部轮播图
     */
    private void initGoodBansData() {
        // Fixed appType and location values select which banner set the server returns.
        String url = Constant.URL + "app/homePage/bannerByType";
        Map<String, String> map = new HashMap<>();
        map.put("appType", "4");
        map.put("location", "5");
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<HomeBansBean>() {
                    @Override
                    public void onSuccess(int statusCode, HomeBansBean bean) {
                        // Every response handler first checks isAdded so views are not touched
                        // after the fragment is detached; codes 501 and 508 lead to the login
                        // state and any other non-200 code to the error state.
                        if (!isAdded()) return;
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                showSuccessBody();
                                List<HomeBansBean.DataBean> dataBeen = bean.getData();
                                if (dataBeen == null) return;
                                if (dataBeen.size() == 0) return;
                                // Image URLs are collected in the same order as dataBeen, so a
                                // banner position maps back to the same entry on click.
                                List<String> imgs = new ArrayList<>();
                                for (int i = 0; i < dataBeen.size(); i++) {
                                    imgs.add(dataBeen.get(i).getBannerImg());
                                }
                                mBvGoodBans
                                        .initData(imgs, 8, 10)
                                        .isAutoPlay();
                                mBvGoodBans
                                        .listener(new BannerView.OnResultListener() {
                                            @Override
                                            public void onResult(int position) {
                                                // The click listener captures this response's list,
                                                // so positions refer to the banners currently shown.
                                                HomeBansBean.DataBean dataBean = dataBeen.get(position);
                                                int bannerType = dataBean.getBannerType();
                                                // Types 2 and 3 open the entry's URL in a web view,
                                                // type 4 opens MainActivity with id 1, and any other
                                                // type does nothing.
                                                switch (bannerType) {
                                                    case 2:
                                                    case 3:
                                                        ActivityUtils.launchActivity(mContext, WebViewActivity.class,
                                                                "url", dataBean.getHttpUrl());
                                                        break;
                                                    case 4:
                                                        ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 1);
                                                        break;
                                                }
                                            }
                                        });
                            } else {
                                showErrorBody();
                            }
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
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

    /**
     * 获取平台分类
     */
    private void initGoodFensData() {
        // Fetches the platform list with an empty JSON body.
        String url = Constant.URL + "app/thirdPartyItem/bigLabelList";
        HashMap<String, String> map = new HashMap<>();
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<CateTabsBean>() {

                    @Override
                    public void onSuccess(int statusCode, CateTabsBean bean) {
                        if (!isAdded()) return;
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                showSuccessBody();
                                List<CateTabsBean.DataBean> dataBeen = bean.getData();
                                // The entry list and the name list are rebuilt together from the
                                // same response so their indexes line up; the name list is cleared
                                // first so repeated loads do not duplicate names.
                                mPinsBean = dataBeen;
                                mPinsBeen.clear();
                                if (dataBeen != null && dataBeen.size() != 0) {
                                    for (int i = 0; i < dataBeen.size(); i++) {
                                        CateTabsBean.DataBean dataBean = dataBeen.get(i);
                                        String name = dataBean.getName();
                                        mPinsBeen.add(name);
                                    }
                                }
                            } else {
                                showErrorBody();
                            }
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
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

    /**
     * 获取商品列表
     */
    private void initGoodMiaoData() {
        String url = Constant.URL + "app/thirdPartyItem/itemList";
        Map<String, String> map = new HashMap<>();
        map.put("name", mGoodShou);//商品名称
        map.put("isBigGoods", "1");
        map.put("couponSort", mGoodPai0);// 优惠券
        map.put("clickCountSort", mGoodPai1);//点击量
        map.put("salesVolumeSort", mGoodPai2);//销量
        map.put("priceSort", mGoodPai3);//价格
        map.put("category1Id", "0");//类别ID,0-全部
        // Category 0 is sent unless a platform name equals GoodShouActivity.mGoodPins; if several
        // entries share that name the last one's id wins, and before the platform list arrives the
        // default 0 is always used.
        for (CateTabsBean.DataBean dataBean : mPinsBean) {
            if (StringUtils.isEqual(dataBean.getName(), GoodShouActivity.mGoodPins)){
                map.put("category1Id", dataBean.getId());
            }
        }
        // Page number and page size travel as strings because the request map is string to string.
        map.put("page", "" + mCurrentPage);
        map.put("pageSize", "" + mTotleCount);
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<CateGoodBean>() {

                    @Override
                    public void onSuccess(int statusCode, CateGoodBean bean) {
                        if (!isAdded()) return;
                        // Called on success and failure alike so the pull-to-refresh or load-more
                        // indicator always stops.
                        mLvListView.refreshComplete(10);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                showSuccessBody();
                                CateGoodBean.DataBean dataBean = bean.getData();
                                mDataBean = dataBean;
                                List<CateGoodBean.DataBean.RecordsBean> beanList = dataBean.getRecords();
                                // A first-page response replaces the list; later pages append to
                                // it.
                                if (mCurrentPage == 1) {
                                    mListBeen.clear();
                                }
                                // The counter advances before the records are checked, so a null
                                // or empty page still moves it on, which then makes the load-more
                                // size test fail and ends paging.
                                mCurrentPage++;
                                if (beanList != null) {
                                    mListBeen.addAll(beanList);
                                }
                                // Both the inner adapter and the wrapping LRecyclerAdapter are
                                // notified so header, footer and item positions stay in step.
                                mListAdapter.notifyDataSetChanged();
                                mBaseAdapter.notifyDataSetChanged();
                            } else {
                                showErrorBody();
                            }
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (!isAdded()) return;
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }

    private double mLastTime;

    /**
     * Returns true when fewer than 500 ms have passed since the last accepted click. The time is
     * updated only when a click is accepted: accepted at 1000 ms, a tap at 1300 ms is dropped and
     * a tap at 1600 ms is accepted.
     */
    private boolean isFastClick() {
        if ((System.currentTimeMillis() - mLastTime) < 500) {
            return true;
        }
        mLastTime = System.currentTimeMillis();
        return false;
    }

    @OnClick({R.id.iv_good_more, R.id.ll_good_pai0, R.id.ll_good_pai1, R.id.ll_good_pai2, R.id.ll_good_pai3,
            R.id.iv_good_nums})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_good_more://更多平台
                BasePinsWindow basePinsWindow = new BasePinsWindow(mContext);
                // The popup lists the platform names loaded by initGoodFensData; it is empty if
                // that request has not finished.
                basePinsWindow.initData(mPinsBeen);
                basePinsWindow.showView(mTvGoodPai0, 0, 0, CommonUtils.dp2px(mContext, 0));
                basePinsWindow.setListener(new BasePinsWindow.OnItemListener() {
                    @Override
                    public void onItem(int position, String name) {
                        // The choice is stored in the static field on GoodShouActivity, which
                        // initGoodMiaoData reads to pick the category id, so it is shared with any
                        // other code using that field.
                        GoodShouActivity.mGoodPins = name;
                        mDataBean = null;
                        initData();
                    }
                });
                break;
            case R.id.iv_good_nums://购物车
                // Opening the cart requires a stored token, otherwise the login prompt is shown.
                if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                    showLogin();
                } else {
                    ActivityUtils.launchActivity(mContext, GoodCarsActivity.class);
                }
                break;
            // Coupon sort. The other three sorts are reset to "" with black text and the neutral
            // icon before this one cycles "" to "asc" to "desc" and back to "", so only one sort
            // field is ever sent non-empty.
            case R.id.ll_good_pai0://优惠券
                // Rapid taps are ignored so the sort state does not skip a step and fire
                // overlapping reloads.
                if (isFastClick()) return;
                mGoodPai1 = "";
                mTvGoodPai1.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai1.setImageResource(R.drawable.ic_good_pai0);
                mGoodPai2 = "";
                mTvGoodPai2.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai2.setImageResource(R.drawable.ic_good_pai0);
                mGoodPai3 = "";
                mTvGoodPai3.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai3.setImageResource(R.drawable.ic_good_pai0);
                // Red text with ic_good_pai1 marks ascending, red with ic_good_pai2 descending,
                // and black with ic_good_pai0 unsorted.
                switch (mGoodPai0) {
                    case "":
                        mGoodPai0 = "asc";
                        mTvGoodPai0.setTextColor(mContext.getResources().getColor(R.color.color_red));
                        mIvGoodPai0.setImageResource(R.drawable.ic_good_pai1);
                        break;
                    case "asc":
                        mGoodPai0 = "desc";
                        mTvGoodPai0.setTextColor(mContext.getResources().getColor(R.color.color_red));
                        mIvGoodPai0.setImageResource(R.drawable.ic_good_pai2);
                        break;
                    case "desc":
                        mGoodPai0 = "";
                        mTvGoodPai0.setTextColor(mContext.getResources().getColor(R.color.color_black));
                        mIvGoodPai0.setImageResource(R.drawable.ic_good_pai0);
                        break;
                }
                // The sort change takes effect through a fresh page-1 reload.
                mDataBean = null;
                initData();
                break;
            // Click-count sort, following the same reset-others-then-cycle rule as the coupon
            // sort.
            case R.id.ll_good_pai1://点击量
                if (isFastClick()) return;
                mGoodPai0 = "";
                mTvGoodPai0.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai0.setImageResource(R.drawable.ic_good_pai0);
                mGoodPai2 = "";
                mTvGoodPai2.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai2.setImageResource(R.drawable.ic_good_pai0);
                mGoodPai3 = "";
                mTvGoodPai3.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai3.setImageResource(R.drawable.ic_good_pai0);
                switch (mGoodPai1) {
                    case "":
                        mGoodPai1 = "asc";
                        mTvGoodPai1.setTextColor(mContext.getResources().getColor(R.color.color_red));
                        mIvGoodPai1.setImageResource(R.drawable.ic_good_pai1);
                        break;
                    case "asc":
                        mGoodPai1 = "desc";
                        mTvGoodPai1.setTextColor(mContext.getResources().getColor(R.color.color_red));
                        mIvGoodPai1.setImageResource(R.drawable.ic_good_pai2);
                        break;
                    case "desc":
                        mGoodPai1 = "";
                        mTvGoodPai1.setTextColor(mContext.getResources().getColor(R.color.color_black));
                        mIvGoodPai1.setImageResource(R.drawable.ic_good_pai0);
                        break;
                }
                mDataBean = null;
                initData();
                break;
            // Sales sort, following the same reset-others-then-cycle rule.
            case R.id.ll_good_pai2://销量
                if (isFastClick()) return;
                mGoodPai0 = "";
                mTvGoodPai0.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai0.setImageResource(R.drawable.ic_good_pai0);
                mGoodPai1 = "";
                mTvGoodPai1.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai1.setImageResource(R.drawable.ic_good_pai0);
                mGoodPai3 = "";
                mTvGoodPai3.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai3.setImageResource(R.drawable.ic_good_pai0);
                switch (mGoodPai2) {
                    case "":
                        mGoodPai2 = "asc";
                        mTvGoodPai2.setTextColor(mContext.getResources().getColor(R.color.color_red));
                        mIvGoodPai2.setImageResource(R.drawable.ic_good_pai1);
                        break;
                    case "asc":
                        mGoodPai2 = "desc";
                        mTvGoodPai2.setTextColor(mContext.getResources().getColor(R.color.color_red));
                        mIvGoodPai2.setImageResource(R.drawable.ic_good_pai2);
                        break;
                    case "desc":
                        mGoodPai2 = "";
                        mTvGoodPai2.setTextColor(mContext.getResources().getColor(R.color.color_black));
                        mIvGoodPai2.setImageResource(R.drawable.ic_good_pai0);
                        break;
                }
                mDataBean = null;
                initData();
                break;
            // Price sort, following the same reset-others-then-cycle rule.
            case R.id.ll_good_pai3://价格
                if (isFastClick()) return;
                mGoodPai0 = "";
                mTvGoodPai0.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai0.setImageResource(R.drawable.ic_good_pai0);
                mGoodPai1 = "";
                mTvGoodPai1.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai1.setImageResource(R.drawable.ic_good_pai0);
                mGoodPai2 = "";
                mTvGoodPai2.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai2.setImageResource(R.drawable.ic_good_pai0);
                switch (mGoodPai3) {
                    case "":
                        mGoodPai3 = "asc";
                        mTvGoodPai3.setTextColor(mContext.getResources().getColor(R.color.color_red));
                        mIvGoodPai3.setImageResource(R.drawable.ic_good_pai1);
                        break;
                    case "asc":
                        mGoodPai3 = "desc";
                        mTvGoodPai3.setTextColor(mContext.getResources().getColor(R.color.color_red));
                        mIvGoodPai3.setImageResource(R.drawable.ic_good_pai2);
                        break;
                    case "desc":
                        mGoodPai3 = "";
                        mTvGoodPai3.setTextColor(mContext.getResources().getColor(R.color.color_black));
                        mIvGoodPai3.setImageResource(R.drawable.ic_good_pai0);
                        break;
                }
                mDataBean = null;
                initData();
                break;
        }
    }

    /**
     * 加入购物车
     */
    private void initGoodAddsData(CateGoodBean.DataBean.RecordsBean bean) {
        // Sends the product id and supplier id from the tapped list item; on success the badge is
        // refreshed through initGoodNumsData, while 501 or 508 prompts login and other failures
        // show the server or network message.
        String url = Constant.URL + "app/goodspool/cart/add";
        Map<String, String> map = new HashMap<>();
        map.put("goodsPoolId", bean.getId());//商品id
        map.put("supplierId", bean.getSupplierId());//供应商id
        // The quantity is sent as "0".
        map.put("skuNum", "0");//数量
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean bean) {
                        if (!isAdded()) return;
                        if (bean.getCode() == 200) {
                            // Only the loading indicator is dismissed here; the body state is left
                            // as it is.
                            hintLoading();
                            initGoodNumsData();
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (!isAdded()) return;
                        showError(error_msg);
                    }
                });
    }

    /**
     * 获取购物车数量
     */
    private void initGoodNumsData() {
        String url = Constant.URL + "app/goodspool/cart/count";
        HashMap<String, String> map = new HashMap<>();
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<GoodNumsBean>() {

                    @Override
                    public void onSuccess(int statusCode, GoodNumsBean bean) {
                        if (!isAdded()) return;
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                hintLoading();
                                GoodNumsBean.DataBean dataBean = bean.getData();
                                String count = dataBean.getCount();
                                // When the count is judged zero by StringUtils.isZero the badge is
                                // hidden but still given the text; otherwise it is shown with the
                                // count.
                                if (StringUtils.isZero(count)) {
                                    mTvGoodNums.setVisibility(View.GONE);
                                    mTvGoodNums.setText(dataBean.getCount());
                                } else {
                                    mTvGoodNums.setVisibility(View.VISIBLE);
                                    mTvGoodNums.setText(dataBean.getCount());
                                }
                            } else {
                                showError(bean.getMsg());
                            }
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (!isAdded()) return;
                        showError(error_msg);
                    }
                });
    }

    /**
     * 加入购物车动画
     */
    private void initGoodAddsAnimator(ImageView view, CateGoodBean.DataBean.RecordsBean bean) {
        ImageView imageView = new ImageView(mContext);
        imageView.setImageDrawable(view.getDrawable());
        // The flying copy is 50 by 50 pixels, since FrameLayout.LayoutParams takes pixels, and
        // sits at the root's top-left so its translation equals a position inside the root.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(50, 50);
        mFlRootView.addView(imageView, layoutParams);


        int[] parentLocation = new int[2];
        mFlRootView.getLocationInWindow(parentLocation);
        int[] startLocation = new int[2];
        view.getLocationInWindow(startLocation);
        int[] endLocation = new int[2];
        mFlGoodNums.getLocationInWindow(endLocation);
        // Start is the centre of the tapped icon, converted from window coordinates to root
        // coordinates by subtracting the root's window offset. For example, an icon at window x
        // 300 and width 60 inside a root at x 0 starts at x 330.
        float startX = startLocation[0] - parentLocation[0] + view.getWidth() / 2;
        float startY = startLocation[1] - parentLocation[1] + view.getHeight() / 2;
        // The target is one fifth of the way across the cart container, on its top edge.
        float toX = endLocation[0] - parentLocation[0] + mFlGoodNums.getWidth() / 5;
        float toY = endLocation[1] - parentLocation[1];
        // 从商品图标到购物车的二次贝塞尔曲线
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point uses the horizontal midpoint but the start height, so the image keeps
        // level at first and then curves toward the cart.
        path.quadTo((startX + toX) / 2, startY, toX, toY);

        // The local copy is what the update listener uses, so each running animation follows its
        // own path even if a later tap replaces the field.
        final PathMeasure pathMeasure = mPathMeasure = new PathMeasure(path, false);
        // Animates the distance along the path from 0 to its full length over 500 ms at constant
        // speed, so the image moves evenly along the curve.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // Writes the x and y at the current distance into the shared buffer, which is read
                // straight after on the same thread.
                pathMeasure.getPosTan(value, mCurrentPosition, null);
                imageView.setTranslationX(mCurrentPosition[0]);
                imageView.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.start();
        // The listener is attached after start() but on the same thread, before any frame runs, so
        // the end callback still reaches it.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The temporary image is removed first and then the add request is sent, so the
                // cart call happens only after the flight finishes.
                mFlRootView.removeView(imageView);
                initGoodAddsData(bean);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared platform choice so the next screen that reads
        // GoodShouActivity.mGoodPins starts from "全部".
        GoodShouActivity.mGoodPins="全部";
        // Pairs with the registration in initMyReceiver so the receiver is not left attached to
        // the context.
        mContext.unregisterReceiver(mMyReceiver);
    }
}
