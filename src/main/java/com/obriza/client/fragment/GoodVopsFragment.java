/*
 * Shows a two-column grid of member items that can be filtered, sorted, searched and paged, and
 * lets the user add items to a purchase list with a flying-icon animation. initView shows the
 * loading state, wires the refresh and load-more listeners, builds the grid, registers a broadcast
 * receiver and fetches the category tabs. initData is the single entry point for reloading:
 * clearing mDataBean first makes it restart at page 1. Sort taps, category picks, pull-to-refresh
 * and search broadcasts all take this route. After a successful add, the cart count badge is
 * refreshed from the server.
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
import com.obriza.client.adapter.GoodVopsAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.CateGoodBean;
import com.obriza.client.bean.CateTabsBean;
import com.obriza.client.bean.GoodNumsBean;
import com.obriza.client.dialog.BasePinsWindow;
import com.obriza.client.http.OkDroid;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paging state is shared by the listeners and the network callbacks: mCurrentPage is the next page
 * to request, and mListBeen holds every record loaded so far. The list is cleared only when page 1
 * comes back.
 */
public class GoodVopsFragment extends BaseFragment {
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
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.fl_good_nums)
    FrameLayout mFlGoodNums;
    @BindView(R.id.tv_good_nums)
    TextView mTvGoodNums;
    @BindView(R.id.fl_root_view)
    FrameLayout mFlRootView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    /**
     * Registered in initMyReceiver and unregistered in onDestroy, so both must stay paired on the
     * same mContext.
     */
    private MyReceiver mMyReceiver;
    /**
     * Backing list handed by reference to GoodVopsAdapter, so it is mutated in place and followed
     * by notify calls rather than replaced.
     */
    private List<CateGoodBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    private GoodVopsAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    /**
     * mTotleCount is the page size sent to the server and also the expected item count of every
     * full page that load-more checks against.
     */
    private int mCurrentPage = 1, mTotleCount = 10;
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Last page payload. Null means "reload from page 1" to initData, so every filter or sort
     * change nulls it before calling initData.
     */
    private CateGoodBean.DataBean mDataBean;

    /**
     * One sort key per header column, each "", "asc" or "desc". At most one is non-empty at a time
     * because tapping a column clears the other three.
     */
    private String mGoodPai0 = "", mGoodPai1 = "", mGoodPai2 = "", mGoodPai3 = "";
    /**
     * mPinsBeen holds only the tab names shown in the picker popup, while mPinsBean holds the full
     * tab objects used to map a picked name back to its id.
     */
    private List<String> mPinsBeen = new ArrayList<>();
    private List<CateTabsBean.DataBean> mPinsBean = new ArrayList<>();
    /**
     * Time of the last accepted sort tap in milliseconds, used by isFastClick to drop taps within
     * 500 ms.
     */
    private double mLastTime;
    /**
     * mGoodShou is the search text sent as "name", set only by the broadcast receiver. mPosition
     * and mGoodType are filled in by newInstance.
     */
    private String mGoodShou = "", mPosition, mGoodType;
    private PathMeasure mPathMeasure;
    /**
     * Reused output buffer for PathMeasure.getPosTan on every animation frame, avoiding a new
     * array per frame.
     */
    private float[] mCurrentPosition = new float[2];//当前的位置

    /**
     * Sets fields directly on the new instance instead of using an arguments Bundle, so these
     * values exist only for this object.
     */
    public static GoodVopsFragment newInstance(int position, String goodType) {
        GoodVopsFragment fragment = new GoodVopsFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mGoodType = goodType;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts in the loading state. The state switches to success when the tabs or the item
        // list come back with code 200, and to error on any failure.
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
        initMyReceiver();
        // Only the category tabs are requested here. The item list itself is loaded through
        // initData, which BaseFragment is expected to invoke.
        initGoodFensData();
    }

    //注册广播
    private void initMyReceiver() {
        mMyReceiver = new MyReceiver();
        IntentFilter mIntentFilter = new IntentFilter();
        // The action is the package name with "shou" appended, so senders must build the same
        // string to trigger a new search.
        mIntentFilter.addAction(mContext.getPackageName() + "shou");
        mContext.registerReceiver(mMyReceiver, mIntentFilter);
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the cached page forces initData to reset to page 1 and clear noMore
                // instead of just refreshing the cart count.
                mDataBean = null;
                initData();
            }
        });

        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A full history means every loaded page was full. For example, after page 1
                // returns 10 records, mCurrentPage is 2 and (2-1)*10 = 10 equals the list size, so
                // page 2 is requested. If page 1 returned 7, then 7 ≠ 10 and the list is marked as
                // having no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initGoodVopsData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // Two columns in a staggered vertical grid, so item heights may differ between columns.
        mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new GoodVopsAdapter(mContext, mListBeen);

        mLvListView.setLayoutManager(mManager);
        // LRecyclerAdapter wraps the real adapter to add the refresh header and load-more footer.
        // That is why both adapters get notified after data changes.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        final int spacing = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration decoration = new SpaceDecoration(spacing);
        // Spacing of 10 dp is applied on the outer edges but not around the header or footer, nor
        // at the start.
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(false);

        mLvListView.addItemDecoration(decoration);

        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);

        // The empty view is shown by LRecyclerView when the wrapped adapter has no items, such as
        // after a filter returns no records.
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new GoodVopsAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View mView, int position) {
                // The position indexes mListBeen directly, so it must be a data position, not one
                // offset by the wrapper's header.
                CateGoodBean.DataBean.RecordsBean recordsBean = mListBeen.get(position);
                switch (mView.getId()) {
                    case R.id.iv_good_done:
                        // Adding requires a stored appToken. Without one, the login prompt is
                        // shown and neither the animation nor the request runs.
                        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                            showLogin();
                            return;
                        }
                        // The add request is sent only when the fly animation ends, so the badge
                        // update follows the visual.
                        initGoodAddsAnimator((ImageView) mView, recordsBean);
                        break;
                    case R.id.ll_root_view:
                        ActivityUtils.launchActivity(mContext, GoodInfoActivity.class, "id", recordsBean.getId());
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Only a reset (mDataBean null) reloads the list. Calls with a cached page only refresh
        // the cart badge, which avoids duplicate page requests.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initGoodVopsData();
        }
        // The cart count is fetched only when logged in, so guests never trigger the login prompt
        // from the count request.
        if (!StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
            initGoodNumsData();
        }
    }

    //分类接口
    private void initGoodFensData() {
        String url = Constant.URL + "app/homePage/membershipLabelList";
        Map<String, Object> mParams = new HashMap<>();
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(mParams)
                .tag(this)
                .enqueue(new GsonResHandler<CateTabsBean>() {
                    @Override
                    public void onSuccess(int statusCode, CateTabsBean bean) {
                        if (!isAdded()) return;
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            List<CateTabsBean.DataBean> mBean = bean.getData();
                            // The tab list is replaced even when empty, so an empty response
                            // leaves no category to match and the item request falls back to
                            // category "0".
                            mPinsBean = mBean;
                            mPinsBeen.clear();
                            // The early return skips name collection but keeps the success state
                            // and the cleared name list.
                            if (mBean == null || mBean.size() == 0) return;
                            for (int i = 0; i < mBean.size(); i++) {
                                CateTabsBean.DataBean tabBean = mBean.get(i);
                                mPinsBeen.add(tabBean.getName());
                            }
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, final String message) {
                        if (!isAdded()) return;
                        showErrorBody();
                    }
                });
    }

    //生活特权
    private void initGoodVopsData() {
        String url = Constant.URL + "app/thirdPartyItem/itemList";
        Map<String, Object> mParams = new HashMap<>();
        // All four sort keys are always sent. Empty strings mean that column is unsorted.
        mParams.put("name", mGoodShou);
        mParams.put("isMember", "1");
        mParams.put("couponSort", mGoodPai0);
        mParams.put("clickCountSort", mGoodPai1);
        mParams.put("salesVolumeSort", mGoodPai2);
        mParams.put("priceSort", mGoodPai3);
        // Default category "0" is sent when no tab name matches the static selection in
        // GoodShouActivity.mGoodPins, including before the tabs have loaded.
        mParams.put("category1Id", "0");
        //筛选 是否选中
        for (CateTabsBean.DataBean tabBean : mPinsBean) {
            if (StringUtils.isEqual(tabBean.getName(), GoodShouActivity.mGoodPins)) {
                mParams.put("category1Id", tabBean.getId());
                break;
            }
        }
        // Page and page size are sent as strings. mCurrentPage is advanced only on a successful
        // response, so a failed request retries the same page next time.
        mParams.put("page", mCurrentPage + "");
        mParams.put("pageSize", mTotleCount + "");
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(mParams)
                .tag(this)
                .enqueue(new GsonResHandler<CateGoodBean>() {
                    @Override
                    public void onSuccess(int statusCode, CateGoodBean bean) {
                        if (!isAdded()) return;
                        // The refresh or load-more indicator is stopped on every outcome, success
                        // or failure, so the spinner never stays stuck.
                        mLvListView.refreshComplete(10);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            CateGoodBean.DataBean mBean = bean.getData();
                            mDataBean = mBean;
                            List<CateGoodBean.DataBean.RecordsBean> mRecords = mBean.getRecords();
                            // A page-1 response replaces the list. Any other page appends to it.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            // Incremented before appending, so it always points at the next page
                            // to request, which the load-more size check relies on.
                            mCurrentPage++;
                            // A null record list still advances the page. The list size then falls
                            // short of the page multiple, so the next load-more ends paging.
                            if (mRecords != null) mListBeen.addAll(mRecords);
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, final String message) {
                        if (!isAdded()) return;
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }

    @OnClick({R.id.ll_good_pai0, R.id.ll_good_pai1, R.id.ll_good_pai2, R.id.ll_good_pai3, R.id.iv_good_nums,
            R.id.iv_good_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_good_more:
                // A fresh popup is built on each tap from the current tab names. If the tabs have
                // not loaded yet, it shows an empty list.
                BasePinsWindow mPinsWindow = new BasePinsWindow(mContext);
                mPinsWindow.initData(mPinsBeen);
                final int y = CommonUtils.dp2px(mContext, 0);
                // Anchored under the second sort column with zero offsets, since dp2px of 0 is 0.
                mPinsWindow.showView(mTvGoodPai1, 0, 0, y);
                mPinsWindow.setListener(new BasePinsWindow.OnItemListener() {
                    @Override
                    public void onItem(int id, String goodPins) {
                        // The picked name is stored in the static field shared with
                        // GoodShouActivity. The next item request resolves it back to a category
                        // id through mPinsBean.
                        GoodShouActivity.mGoodPins = goodPins;
                        mDataBean = null;
                        initData();
                    }
                });
                break;
            // The purchase list screen needs a token, and guests get the login prompt instead.
            case R.id.iv_good_nums:
                if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, GoodCarsActivity.class);
                break;
            // Each sort column cycles "" → "asc" → "desc" → "". The text turns red with a
            // direction icon while active and goes back to black when cleared. The other columns
            // are reset first so only one sort is sent.
            case R.id.ll_good_pai0:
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
                // Changing the sort restarts from page 1 so the new ordering is not mixed with
                // records loaded under the old one.
                mDataBean = null;
                initData();
                break;
            case R.id.ll_good_pai1:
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
            case R.id.ll_good_pai2:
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
            case R.id.ll_good_pai3:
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
     * Debounces sort taps: a tap within 500 ms of the last accepted one is ignored. Only accepted
     * taps move mLastTime, so a burst of rapid taps keeps being rejected until 500 ms pass after
     * the first.
     */
    private boolean isFastClick() {
        if (System.currentTimeMillis() - mLastTime < 500) {
            return true;
        } else {
            mLastTime = System.currentTimeMillis();
            return false;
        }
    }

    //加入购物车 /添加商品至采购单
    private void initGoodAddsData(CateGoodBean.DataBean.RecordsBean mBean) {
        String url = Constant.URL + "app/goodspool/cart/add";
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("goodsPoolId", mBean.getId());
        mParams.put("supplierId", mBean.getSupplierId());
        // The SKU count is always sent as "0"; the item id and supplier id come from the tapped
        // record.
        mParams.put("skuNum", "0");
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(mParams)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean bean) {
                        if (!isAdded()) return;
                        if (bean.getCode() == 200) {
                            // On success the cart count is fetched again so the badge shows the
                            // new total.
                            hintLoading();
                            initGoodNumsData();
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            // Codes 501 and 508 here open the login prompt rather than changing
                            // the page body, since the list itself is still valid.
                            showLogin();
                        } else {
                            showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, final String message) {
                        if (!isAdded()) return;
                        showError(message);
                    }
                });
    }

    //获取采购单中商品数量
    private void initGoodNumsData() {
        String url = Constant.URL + "app/goodspool/cart/count";
        Map<String, Object> mParams = new HashMap<>();
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(mParams)
                .tag(this)
                .enqueue(new GsonResHandler<GoodNumsBean>() {
                    @Override
                    public void onSuccess(int statusCode, GoodNumsBean bean) {
                        if (!isAdded()) return;
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            hintLoading();
                            GoodNumsBean.DataBean mBean = bean.getData();
                            // A zero count hides the badge, but the text is still set, so it is
                            // correct once a later count makes it visible.
                            if (StringUtils.isZero(mBean.getCount())) {
                                mTvGoodNums.setVisibility(View.GONE);
                                mTvGoodNums.setText(mBean.getCount());
                            } else {
                                mTvGoodNums.setVisibility(View.VISIBLE);
                                mTvGoodNums.setText(mBean.getCount());
                            }
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, final String message) {
                        if (!isAdded()) return;
                        showError(message);
                    }
                });
    }

    private void initGoodAddsAnimator(ImageView mImageView, CateGoodBean.DataBean.RecordsBean mBean) {
        // A temporary copy of the tapped icon is flown across the root FrameLayout so the real
        // list item never moves.
        final ImageView mNewImageView = new ImageView(mContext);
        mNewImageView.setImageDrawable(mImageView.getDrawable());
        // The flying copy is a fixed 50×50 pixels and is added at the root's top-left. It is
        // positioned purely by translation, so the path coordinates must be relative to the root.
        final FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(50, 50);
        mFlRootView.addView(mNewImageView, mLayoutParams);
        //获取树根布局的位置
        int[] mRootPosition = new int[2];
        // Window coordinates of the root are subtracted from both endpoints to turn them into
        // root-relative offsets.
        mFlRootView.getLocationInWindow(mRootPosition);
        //获取开始的坐标
        int[] mStartPosition = new int[2];
        mImageView.getLocationInWindow(mStartPosition);

        //获取结束的坐标
        int[] mEndPosition = new int[2];//创建终点位置的数组
        mFlGoodNums.getLocationInWindow(mEndPosition); //得到 mFlGoodNums 的位置

        //得到小球开始和结束的坐标
        final float mStartX = mStartPosition[0] - mRootPosition[0] + mImageView.getWidth() / 2;
        final float mStartY = mStartPosition[1] - mRootPosition[1] + mImageView.getHeight() / 2;

        // The end point is one fifth across the badge container and at its top edge, not its
        // centre.
        final float mEndX = mEndPosition[0] - mRootPosition[0] + mFlGoodNums.getWidth() / 5;
        final float mEndY = mEndPosition[1] - mRootPosition[1];
        Path mPath = new Path();
        mPath.moveTo(mStartX, mStartY);
        float mNewX = (mStartX + mEndX) / 2;
        // The quadratic control point sits at the horizontal midpoint but at the start height. For
        // example, a start of (120, 340) and an end of (300, 50) give a control point of (210,
        // 340), so the icon first moves sideways and then curves up.
        mPath.quadTo(mNewX, mStartY, mEndX, mEndY);
        // The path is open, and the measure is kept both locally for the listener and in the
        // field.
        final PathMeasure pathMeasure = mPathMeasure = new PathMeasure(mPath, false);
        // Animating the distance along the path and converting it to a point each frame gives
        // constant speed along the curve over the 500 ms, rather than constant speed in x or y.
        final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, mPathMeasure.getLength());//创建一个值动画，从 0 到 path 的总长度
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());//设置时间插值器，LinearInterpolator 为匀速，还有加速和减速插值器
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();//获取当前点坐标值
                // 获取当前点的坐标
                pathMeasure.getPosTan(
                        value,// 当前的位置（长度）
                        mCurrentPosition,  // 当前的坐标
                        null);             //  当前的tan值(用于计算旋转的角度)
                // Translation is measured from the copy's top-left at the root origin, so the
                // copy's corner, not its centre, follows the path.
                mNewImageView.setTranslationX(mCurrentPosition[0]);//动态设置当前点的x轴坐标
                mNewImageView.setTranslationY(mCurrentPosition[1]);//动态设置当前点的y轴坐标
            }
        });
        animator.start();
        // The listener is attached right after start(). The end callback still fires because the
        // animation runs over later frames.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The copy is removed before the add request is sent, so overlapping taps each
                // clean up only their own view.
                mFlRootView.removeView(mNewImageView);
                initGoodAddsData(mBean);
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
        // Resets the shared category selection to its default label so the next screen using
        // GoodShouActivity.mGoodPins starts unfiltered.
        GoodShouActivity.mGoodPins = "全部";
        // Unregisters on the same context the receiver was registered with in initMyReceiver.
        mContext.unregisterReceiver(mMyReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_good_vops;
    }

    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The search text comes from the "goodShou" extra. A missing extra yields null, which
            // is sent as the name parameter.
            mGoodShou = intent.getStringExtra("goodShou");
            // Any new search resets paging and reloads page 1 with the current sort and category.
            mDataBean = null;
            initData();
        }
    }
}
