/*
 * Shows a searchable, sortable two-column product list with a horizontal strip of featured items
 * above it, and lets the user add products to a cart. initView wires the search box,
 * pull-to-refresh, load-more and item clicks. Each fetch goes through initData, which starts a
 * reload from page 1 only when mDataBean has been cleared. initGoodListData posts the keyword, the
 * single active sort key and the page to the server. Its success handler appends records, replaces
 * the featured strip, and shows the cart entry icon depending on the response. Adding to the cart
 * needs a stored token, and a successful add is followed by a cart-count request that updates the
 * badge.
 */
package com.obriza.client.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.WindHotsAdapter;
import com.obriza.client.adapter.WindZuanAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.GoodNumsBean;
import com.obriza.client.bean.WindMineBean;
import com.obriza.client.bean.WindZuanBean;
import com.obriza.client.dialog.GoodRuleDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WindZuanActivity extends BaseActivity {
    @BindView(R.id.iv_good_pai0)
    ImageView mIvGoodPai0;
    @BindView(R.id.tv_good_pai0)
    TextView mTvGoodPai0;
    @BindView(R.id.iv_good_pai1)
    ImageView mIvGoodPai1;
    @BindView(R.id.tv_good_pai1)
    TextView mTvGoodPai1;
    @BindView(R.id.iv_good_pai2)
    ImageView mIvGoodPai2;
    @BindView(R.id.tv_good_pai2)
    TextView mTvGoodPai2;
    @BindView(R.id.iv_good_pai3)
    ImageView mIvGoodPai3;
    @BindView(R.id.tv_good_pai3)
    TextView mTvGoodPai3;
    @BindView(R.id.et_wind_shou)
    ClearEditText mEtWindShou;
    @BindView(R.id.lv_list_hots)
    RecyclerView mLvListHots;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.tv_good_nums)
    TextView mTvGoodNums;
    @BindView(R.id.fl_good_nums)
    FrameLayout mFlGoodNums;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    @BindView(R.id.fl_root_view)
    FrameLayout mFlRootView;
    /**
     * Layout manager for the featured strip; set in initRecyclerView to a single horizontal row.
     */
    private StaggeredGridLayoutManager mHotsManager;
    private WindHotsAdapter mHotsAdapter;
    /**
     * Featured items behind mHotsAdapter; cleared and refilled on every successful list response,
     * including later pages.
     */
    private List<WindMineBean.DataBean.BoutiqueFromBean> mHotsBeen = new ArrayList<>();
    private StaggeredGridLayoutManager mManager;
    private WindZuanAdapter mListAdapter;
    /**
     * Accumulated product records across pages; handed to WindZuanAdapter at construction, mutated
     * in place on each response, and followed by notify calls on both adapters.
     */
    private List<WindZuanBean.DataBean.FromBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * LRecyclerAdapter wrapping mListAdapter, so LRecyclerView can add its refresh and load-more
     * rows around the product items.
     */
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Next page number to request: reset to 1 by initData and incremented after each successful
     * list response.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent as pageSize, also used by the load-more check to tell whether the last page
     * came back full.
     */
    private int mTotleCount = 10;
    /**
     * Last successful list response; while non-null, initData does not fetch, so callers set it to
     * null to force a reload from page 1.
     */
    private WindZuanBean.DataBean mDataBean;
    /**
     * Time in milliseconds of the last sort click that isFastClick let through.
     */
    private double mLastTime;
    /**
     * Sort state for each of the four sort headers, one of "", "asc" or "desc"; onViewClicked
     * keeps at most one of them non-empty.
     */
    private String mGoodPai0 = "";
    private String mGoodPai1 = "";
    private String mGoodPai2 = "";
    private String mGoodPai3 = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_wind_zuan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading body stays until the first list response calls showSuccessBody,
        // showLoginBody or showErrorBody.
        showLoadingBody();
        setBaseMain("钻石专区");
        setBaseBack(R.drawable.shape_reds_done);
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        // A search from the keyboard hides it and forces a page-1 reload that uses the box's
        // current text as the keyword.
        mEtWindShou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtWindShou);
                    mDataBean = null;
                    initData();
                }
                // Returns true for every action id, so the box consumes all editor actions, not
                // only search.
                return true;
            }
        });
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing mDataBean makes initData reset to page 1 and re-enable load-more before
                // fetching.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads more only if every earlier page came back full: after one full page
                // mCurrentPage is 2, so 10 == (2-1)*10 and page 2 is fetched; if page 1 held 7
                // records, 7 != 10 and the footer switches to no-more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initGoodListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        //商品列表显示布局管理器
        mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new WindZuanAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        //设置item间距
        int apart = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration decoration = new SpaceDecoration(apart);
        // Spacing of 10dp between items and along the side edges, but not around the header and
        // footer rows or at the start.
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(false);
        mLvListView.addItemDecoration(decoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        // The empty-state layout is handed to LRecyclerView to show when the list has no items.
        mLvListView.setEmptyView(mLlListNone);

        //商品精品显示布局管理器
        mHotsManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mHotsAdapter = new WindHotsAdapter(mContext, mHotsBeen);
        mLvListHots.setLayoutManager(mHotsManager);
        mLvListHots.setAdapter(mHotsAdapter);
        int appars = CommonUtils.dip2px(mContext, 8);
        SpaceDecoration decor = new SpaceDecoration(appars);
        decor.setPaddingEdgeSide(true);
        decor.setPaddingHeaderFooter(false);
        decor.setPaddingStart(false);
        mLvListHots.addItemDecoration(decor);

        mHotsAdapter.setOnLookClickListener(new WindHotsAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View v, int position) {
                // Position indexes mHotsBeen directly, which holds only while the adapter shows
                // exactly this list.
                WindMineBean.DataBean.BoutiqueFromBean dataBean = mHotsBeen.get(position);
                switch (v.getId()) {
                    case R.id.ll_root_view:
                        //商品详情
                        Bundle bundle = new Bundle();
                        bundle.putString("id", dataBean.getId());
                        bundle.putString("goodId2", dataBean.getUserShopGoodsId());
                        // The viewer's own id comes from the "mineCode" preference, or "" if it is
                        // unset, and goes to the detail screen as userId2.
                        String userId = SPUtils.getString(mContext, "mineCode", "");
                        bundle.putString("userId2", userId);
                        bundle.putInt("isFabu", 1);
                        ActivityUtils.launchActivity(mContext, GoodInfoActivity.class, bundle);
                        break;
                }
            }
        });

        mListAdapter.setOnLookClickListener(new WindZuanAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View v, int position) {
                // Here too the position indexes mListBeen directly; this adapter is not the
                // LRecyclerAdapter wrapper, so header rows do not shift the index.
                WindZuanBean.DataBean.FromBean.RecordsBean dataBean = mListBeen.get(position);
                switch (v.getId()) {
                    case R.id.iv_good_done:
                        //添加购物车
                        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                            showLogin();
                            return;
                        }
                        initGoodAddsData(dataBean);
                        break;
                    case R.id.ll_root_view:
                        //商品详情
                        Bundle bundle = new Bundle();
                        // Product taps open WindChusActivity with only the shop-goods id, unlike
                        // featured taps, which open GoodInfoActivity with more extras.
                        bundle.putString("goodId2", dataBean.getUserShopGoodsId());
                        ActivityUtils.launchActivity(mContext, WindChusActivity.class, bundle);
                        break;
                }

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // When mDataBean is non-null, a call only runs super.initData; a full reload needs it
        // cleared first, as the search, refresh and sort handlers do.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initGoodListData();
        }
    }

    /******
     * 商品列表数据
     *******/
    private void initGoodListData() {
        String url = Constant.URL + "app/openShop/userGoods/hotSearch";
        Map<String, String> map = new HashMap<>();
        // The current search text is sent on every page, so pages fetched by load-more use
        // whatever the box holds at that moment.
        map.put("keyword", mEtWindShou.getValue());
        // All four sort keys are always sent; inactive ones go as "", and at most one holds "asc"
        // or "desc".
        map.put("couponSort", mGoodPai0);
        map.put("hotSort", mGoodPai1);
        map.put("saleSort", mGoodPai2);
        map.put("priceSort", mGoodPai3);
        map.put("pageNum", "" + mCurrentPage);
        map.put("pageSize", "" + mTotleCount);
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<WindZuanBean>() {
            @Override
            public void onSuccess(int statusCode, WindZuanBean bean) {
                // A response that arrives after the activity has started finishing is dropped, so
                // no views are touched.
                if (isFinishing()) return;
                // Ends the refresh or load-more indicator on both success and failure; 10 matches
                // mTotleCount.
                mLvListView.refreshComplete(10);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    WindZuanBean.DataBean dataBean = bean.getData();
                    mDataBean = dataBean;
                    // getFrom() is dereferenced without a null check, so a response whose data
                    // lacks "from" throws here.
                    List<WindZuanBean.DataBean.FromBean.RecordsBean> records = dataBean.getFrom().getRecords();
                    // Page 1 replaces the list and later pages append. mCurrentPage is advanced
                    // before the null check, so a page with null records still counts as fetched.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    mCurrentPage++;
                    if (records != null) {
                        mListBeen.addAll(records);
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();

                    //商品精品数据
                    List<WindMineBean.DataBean.BoutiqueFromBean> boutiqueFrom = dataBean.getBoutiqueFrom();
                    // The featured strip reflects only the latest response, whatever page it was.
                    mHotsBeen.clear();
                    if (boutiqueFrom != null) {
                        mHotsBeen.addAll(boutiqueFrom);
                    }
                    mHotsAdapter.notifyDataSetChanged();

                    // The rule dialog is built on every successful response unless the "goodRule2"
                    // preference equals "2".
                    String goodRule = SPUtils.getString(mContext, "goodRule2", "");
                    if (!StringUtils.isEqual(goodRule, "2")) {//判断是否要显示规则
                        new GoodRuleDialog(mContext).build(2, R.drawable.ic_good_rule0).show();
                    }

                    // The cart entry icon appears only when the response reports isShop.
                    if (dataBean.isShop()) {
                        findViewById(R.id.iv_good_nums).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.iv_good_nums).setVisibility(View.GONE);
                    }
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if (isFinishing()) return;
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

    /**
     * The four sort headers share one pattern: throttle the click, reset the other three to
     * unsorted (black text and neutral icon), advance this header's state, then reload from page
     * 1.
     */
    @OnClick({R.id.ll_good_pai0, R.id.ll_good_pai1, R.id.ll_good_pai2, R.id.ll_good_pai3, R.id.iv_good_nums})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_good_pai0:
                //排序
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
                // Each click cycles "" to "asc" to "desc" and back to "". For example, two clicks
                // from unsorted leave "desc" with the second icon in red, and a third returns to
                // unsorted in black.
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
                // Forces initData to reset to page 1 and fetch with the new sort.
                mDataBean = null;
                initData();
                break;
            case R.id.ll_good_pai1:
                //排序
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
                //排序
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
                //排序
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
            case R.id.iv_good_nums:
                // The cart screen also needs a stored appToken, or the login prompt is shown
                // instead.
                if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, WindMineActivity.class);
                break;
        }
    }

    /**
     * A 500 ms throttle shared by all four sort headers. A rejected click does not move mLastTime,
     * so steady clicking still gets one through every 500 ms.
     */
    private boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Example: mLastTime 1000, click at 1300 gives 300 < 500, rejected; click at 1600 gives
        // 600, accepted and mLastTime becomes 1600.
        if ((time - mLastTime) < 500) {
            return true;
        } else {
            mLastTime = time;
            return false;
        }
    }

    /******
     * 加入购物车
     *******/
    private void initGoodAddsData(WindZuanBean.DataBean.FromBean.RecordsBean dataBean) {
        // Posts the record's goods-pool id with an empty supplierId and skuNum "0".
        String url = Constant.URL + "app/goodspool/cart/add";
        Map<String, String> map = new HashMap<>();
        map.put("goodsPoolId", dataBean.getId());
        map.put("supplierId", "");
        map.put("skuNum", "0");
        // The shop-goods id and the record's user id are added only when the shop-goods id is
        // non-empty, so plain pool items are sent without them.
        if (!StringUtils.isNull(dataBean.getUserShopGoodsId())) {
            map.put("userShopGoodsId", dataBean.getUserShopGoodsId());
            map.put("userId", dataBean.getUserId());
        }
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean bean) {
                if (isFinishing()) return;
                if (bean.getCode() == 200) {
                    showSuccess("加入成功");
                    // The badge is refreshed by a second request only after the server confirms
                    // the add, never optimistically.
                    initGoodNumsData();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if (isFinishing()) return;
                showError(msg);
            }
        });
    }


    /******
     * 加入购物车数量
     *******/
    private void initGoodNumsData() {
        // Posts an empty JSON body; the count comes back from the server.
        String url = Constant.URL + "app/goodspool/cart/count";
        HashMap<String, String> map = new HashMap<>();
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<GoodNumsBean>() {
            @Override
            public void onSuccess(int statusCode, GoodNumsBean bean) {
                if (isFinishing()) return;
                if (bean.getCode() == 200 && bean.getData() != null) {
                    GoodNumsBean.DataBean data = bean.getData();
                    // A count that StringUtils.isZero accepts hides the badge; any other value is
                    // shown as the server's text.
                    if (StringUtils.isZero(data.getCount())) {
                        mTvGoodNums.setVisibility(View.GONE);
                        mTvGoodNums.setText(data.getCount());
                    } else {
                        mTvGoodNums.setVisibility(View.VISIBLE);
                        mTvGoodNums.setText(data.getCount());
                    }
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if (isFinishing()) return;
                showError(msg);
            }
        });
    }

    /******
     * 加入购物车动画
     *******/
    private PathMeasure mPathMeasure;
    /**
     * Two-element buffer that getPosTan fills with the current x and y, reused on every frame;
     * mPathMeasure and this buffer are shared fields, so a second concurrent animation overwrites
     * them.
     */
    private float[] mCurrentPosition = new float[2];

    /**
     * Flies a 50x50-pixel copy of the product image from the item toward the cart badge along a
     * curve, then removes it and posts the add-to-cart request when the animation ends.
     */
    private void initGoodAddsAnimator(ImageView mGoodIcon, WindZuanBean.DataBean.FromBean.RecordsBean dataBean) {
        final ImageView frameImage = new ImageView(mContext);
        frameImage.setImageDrawable(mGoodIcon.getDrawable());
        // The copy is added to the root FrameLayout at its default top-left spot, so later
        // translations act as absolute positions within the root.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(50, 50);
        mFlRootView.addView(frameImage, layoutParams);

        // 父容器位置
        int[] rootLocation = new int[2];
        mFlRootView.getLocationInWindow(rootLocation);

        // 开始掉落的商品
        int[] goodsLocation = new int[2];
        mGoodIcon.getLocationInWindow(goodsLocation);

        // 需要加入购物车的位置
        int[] numsLocation = new int[2];
        mFlGoodNums.getLocationInWindow(numsLocation);
        // Every point is converted to root-relative coordinates by subtracting the root's window
        // location. The start is the centre of the product icon.
        float startX = goodsLocation[0] - rootLocation[0] + mGoodIcon.getWidth() / 2;
        float startY = goodsLocation[1] - rootLocation[1] + mGoodIcon.getHeight() / 2;
        // The end is one fifth of the way across the badge container, on its top edge. For
        // example, root at (0,100) and container at (300,900), 100 wide, gives (20+300, 800).
        float endX = numsLocation[0] - rootLocation[0] + mFlGoodNums.getWidth() / 5;
        float endY = numsLocation[1] - rootLocation[1];
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits at the horizontal midpoint but at the start height, so the curve
        // leaves level and bends down toward the badge.
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        mPathMeasure = new PathMeasure(path, false);
        // 沿路径长度推进
        ValueAnimator animator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        animator.setDuration(500L).setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // Maps the distance travelled to a point on the curve; the tangent output is null
                // because it is not needed.
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // The copy's top-left corner, not its centre, follows the curve.
                frameImage.setTranslationX(mCurrentPosition[0]);
                frameImage.setTranslationY(mCurrentPosition[1]);
            }
        });
        animator.start();
        // The listener is added after start() on the same thread, before any frame runs, so the
        // end callback still fires.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The temporary view is removed before the request is sent, and cancellation adds
                // nothing, since only the end callback acts.
                mFlRootView.removeView(frameImage);
                initGoodAddsData(dataBean);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
