/*
 * Runs a product search screen: a two-column staggered grid of goods, filtered by a keyword and by
 * a category picked from a popup, loaded ten at a time, with a cart-count badge. initView sets up
 * the listeners and the grid, then requests the category list. initData runs again on search,
 * pull-to-refresh and a category choice; it restarts paging whenever mDataBean is null and
 * refreshes the badge when an appToken is stored. The list request and the load-more check share
 * mCurrentPage, mListBeen and mDataBean. Adding an item first flies a copy of its image to the
 * cart, then posts the add and recounts the cart.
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

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.GoodShouAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.CateGoodBean;
import com.obriza.client.bean.CateTabsBean;
import com.obriza.client.bean.GoodNumsBean;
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
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The selected category lives in the static mGoodPins, so every instance shares it; onDestroy puts
 * it back to "全部".
 */
public class GoodShouActivity extends BaseActivity {

    //当前选中的分类
    public static String mGoodPins = "全部";

    //标题栏位置
    @BindView(R.id.ll_good_head)
    LinearLayout mLlGoodHead;
    //搜索
    @BindView(R.id.et_good_shou)
    ClearEditText mEtGoodShou;

    //购买数量
    @BindView(R.id.fl_good_nums)
    FrameLayout mFlGoodNums;
    /**
     * Badge with the cart count; it is hidden when the server reports zero.
     */
    @BindView(R.id.tv_good_nums)
    TextView mTvGoodNums;
    //物资分类
    @BindView(R.id.tv_good_pins)
    TextView mTvGoodPins;
    @BindView(R.id.iv_good_pins)
    ImageView mIvGoodPins;
    //列表
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    //空白布局
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    /**
     * Root frame that holds the temporary flying icon during the add-to-cart animation, and the
     * origin of that icon's coordinates.
     */
    @BindView(R.id.fl_root_view)
    FrameLayout mFlRootView;

    private StaggeredGridLayoutManager mManager;
    /**
     * Wraps mListAdapter for LRecyclerView; both adapters are notified after each list change.
     */
    private LRecyclerAdapter mBaseAdapter;

    private GoodShouAdapter mListAdapter;

    /**
     * Last successful page response; null means the next initData starts again from page 1.
     */
    private CateGoodBean.DataBean mDataBean;
    /**
     * Passed to mListAdapter when it is created, and only changed in place afterward, never
     * reassigned.
     */
    private List<CateGoodBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();

    /**
     * Next page to request; it goes up by one after each successful page load.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent to the server, also used by the load-more check.
     */
    private int mTotleCount = 10;

    /**
     * Category names for the popup, with "全部" first, built from mPinsBean.
     */
    private List<String> mPinsBeen = new ArrayList<>();
    /**
     * Raw categories, searched by name to find the id and uiType for the list request.
     */
    private List<CateTabsBean.DataBean> mPinsBean = new ArrayList<>();

    private PathMeasure mPathMeasure;
    /**
     * Reused buffer that PathMeasure.getPosTan fills with the icon's x and y on each animation
     * frame.
     */
    private float[] mCurrentPosition = new float[2];

    @Override
    protected int initLayout() {
        return R.layout.activity_good_shou;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the static category so the next instance starts with all goods shown.
        mGoodPins = "全部";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading body stays until a category or list response shows a success, login or error
        // body.
        showLoadingBody();
        setBaseMain("");
        setBaseBack(R.color.transparent);
        setBaseHead(mLlGoodHead);

        // The listeners and the grid must exist before any response arrives, because the callbacks
        // use mLvListView and the adapters.
        initListener();
        initRecyclerView();
        // Only the categories are requested here; the list and the cart count are requested by
        // initData.
        initGoodPinsData();
    }

    //初始化事件
    private void initListener() {
        mEtGoodShou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search key triggers a reload, but returning true consumes every editor
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtGoodShou);
                    // Nulling mDataBean makes initData restart from page 1 with the new keyword.
                    mDataBean = null;
                    initData();
                }
                return true;
            }
        });

        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A full last page means more may exist. After two full pages mCurrentPage is 3
                // and the list holds 20 = (3-1)*10, so page 3 is requested; if page 2 returned 7
                // items the size is 17, and setNoMore stops loading.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initGoodListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    //初始化列表
    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        mListAdapter = new GoodShouAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);

        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // Puts 10dp gaps around items and the screen edges, but not around the header and footer.
        int space = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration itemDecoration = new SpaceDecoration(space);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(itemDecoration);

        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new GoodShouAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, final int position) {
                CateGoodBean.DataBean.RecordsBean records = mListBeen.get(position);
                switch (view.getId()) {
                    case R.id.ll_root_view:
                        // Items whose supplierId is not "2" open GoodInfoActivity without checks;
                        // supplier "2" items need a stored appToken and nonzero stock, and open
                        // GoodCnfoActivity.
                        if (!StringUtils.isEqual(records.getSupplierId(), "2")) {
                            ActivityUtils.launchActivity(mContext, GoodInfoActivity.class, "id", records.getId());
                        } else {
                            if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                                showLogin();
                                return;
                            }
                            if (records.getStock() == 0) {
                                showError("已售罄");
                                return;
                            }
                            ActivityUtils.launchActivity(mContext, GoodCnfoActivity.class, "id", records.getId());
                        }
                        break;
                    case R.id.iv_good_done:
                        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                            showLogin();
                            return;
                        }
                        // The add button also requires login. Items not from supplier "2" animate
                        // into the cart, while supplier "2" items open GoodCnfoActivity instead of
                        // being added here.
                        if (!StringUtils.isEqual(records.getSupplierId(), "2")) {

                            // Casts the clicked view so its drawable can be copied for the flying
                            // icon.
                            initGoodAddsAnimator((ImageView) view, records);
                        } else {
                            ActivityUtils.launchActivity(mContext, GoodCnfoActivity.class, "id", records.getId());
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A null mDataBean means a fresh query, so paging goes back to page 1 and load-more is
        // re-armed; otherwise the list is left as it is and only the badge refreshes.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initGoodListData();
        }
        // The cart count is requested only when an appToken is stored, so logged-out users get no
        // badge update.
        if (!StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
            initGoodNumsData();
        }
    }

    //获取类型数据
    private void initGoodPinsData() {
        String urlString = Constant.URL + "app/thirdPartyItem/shoppingType";
        Map<String, String> params = new HashMap<>();
        OkDroid.getInstance().post()
                .url(urlString)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<CateTabsBean>() {
                    @Override
                    public void onSuccess(int statusCode, CateTabsBean cateTabsBean) {
                        if (isFinishing()) return;
                        if (cateTabsBean.getCode() == 200 && cateTabsBean.getData() != null) {
                            showSuccessBody();

                            List<CateTabsBean.DataBean> dataBeen = cateTabsBean.getData();
                            mPinsBean = dataBeen;
                            mPinsBeen.clear();
                            // mPinsBean has already been replaced at this point, but an empty
                            // result leaves the popup list empty, with no "全部" entry.
                            if (dataBeen == null || dataBeen.size() == 0) return;
                            mPinsBeen.add("全部");
                            for (int i = 0; i < dataBeen.size(); i++) {
                                CateTabsBean.DataBean dataBean = dataBeen.get(i);
                                mPinsBeen.add(dataBean.getName());
                            }
                        } else if (cateTabsBean.getCode() == 501 || cateTabsBean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String errorMsg) {
                        if (isFinishing()) return;
                        showErrorBody();
                    }
                });
    }

    //获取商品数据
    private void initGoodListData() {
        String urlString = Constant.URL + "app/thirdPartyItem/search";
        Map<String, String> params = new HashMap<>();
        params.put("keyWord", mEtGoodShou.getValue());
        params.put("id", "0");
        params.put("uiType", "0");
        // The last category whose name equals mGoodPins supplies the id and uiType; with no match,
        // as before the categories load, both stay "0".
        for (CateTabsBean.DataBean dataBean : mPinsBean) {
            if (StringUtils.isEqual(dataBean.getName(), mGoodPins)) {
                params.put("id", dataBean.getId());
                params.put("uiType", dataBean.getUiType() + "");
            }
        }
        params.put("pageNum", mCurrentPage + "");
        params.put("pageSize", mTotleCount + "");
        OkDroid.getInstance().post()
                .url(urlString)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<CateGoodBean>() {
                    @Override
                    public void onSuccess(int statusCode, CateGoodBean cateGoodBean) {
                        if (isFinishing()) return;
                        // Stops the refresh or load-more indicator on every response, before the
                        // code is checked.
                        mLvListView.refreshComplete(10);
                        if (cateGoodBean.getCode() == 200 && cateGoodBean.getData() != null) {
                            showSuccessBody();

                            CateGoodBean.DataBean dataBean = cateGoodBean.getData();
                            mDataBean = dataBean;
                            List<CateGoodBean.DataBean.RecordsBean> dataBeen = dataBean.getRecords();

                            // Page 1 replaces the list only at this point, so the old items stay
                            // on screen until the new page arrives.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }

                            // The page advances only on code 200 with data, so a failed load-more
                            // retries the same page.
                            mCurrentPage++;
                            if (dataBeen != null) {
                                mListBeen.addAll(dataBeen);
                            }

                            // Both the inner adapter and the wrapping adapter are told that the
                            // whole list changed.
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                        } else if (cateGoodBean.getCode() == 501 || cateGoodBean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String errorMsg) {
                        if (isFinishing()) return;
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }

    @OnClick({R.id.iv_good_nums, R.id.ll_good_pins})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_good_nums:
                if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, GoodCarsActivity.class);
                break;
            case R.id.ll_good_pins:
                BasePinsWindow pinsWindow = new BasePinsWindow(mContext);
                pinsWindow.initData(mPinsBeen);
                int offsetY = CommonUtils.dp2px(mContext, 10);
                pinsWindow.showView(mTvGoodPins, 0, 0, offsetY);
                pinsWindow.setListener(new BasePinsWindow.OnItemListener() {
                    @Override
                    public void onItem(int position, String pins) {
                        // Stores the choice in the static field read by initGoodListData, then
                        // reloads from page 1.
                        mGoodPins = pins;
                        mTvGoodPins.setText(mGoodPins);
                        mDataBean = null;
                        initData();
                    }
                });
                break;
        }
    }

    //加入购物车
    private void initGoodAddsData(final CateGoodBean.DataBean.RecordsBean records) {
        String urlString = Constant.URL + "app/goodspool/cart/add";
        Map<String, String> params = new HashMap<>();
        params.put("goodsPoolId", records.getId());
        params.put("supplierId", records.getSupplierId());
        params.put("skuNum", "0");
        OkDroid.getInstance().post()
                .url(urlString)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean baseBean) {
                        if (isFinishing()) return;
                        // On success the badge is recounted from the server rather than raised
                        // locally.
                        if (baseBean.getCode() == 200) {
                            hintLoading();
                            initGoodNumsData();
                        } else if (baseBean.getCode() == 501 || baseBean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String errorMsg) {
                        if (isFinishing()) return;
                        showError(errorMsg);
                    }
                });
    }

    //获取购物车数量
    private void initGoodNumsData() {
        String urlString = Constant.URL + "app/goodspool/cart/count";
        Map<String, String> params = new HashMap<>();
        OkDroid.getInstance().post()
                .url(urlString)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<GoodNumsBean>() {
                    @Override
                    public void onSuccess(int statusCode, GoodNumsBean numsBean) {
                        if (isFinishing()) return;
                        if (numsBean.getCode() == 200 && numsBean.getData() != null) {
                            hintLoading();
                            GoodNumsBean.DataBean dataBean = numsBean.getData();
                            // A zero count hides the badge but still writes the text, so the text
                            // is current if the badge is shown later.
                            if (StringUtils.isZero(dataBean.getCount())) {
                                mTvGoodNums.setVisibility(View.GONE);
                                mTvGoodNums.setText(dataBean.getCount());
                            } else {
                                mTvGoodNums.setVisibility(View.VISIBLE);
                                mTvGoodNums.setText(dataBean.getCount());
                            }
                        } else if (numsBean.getCode() == 501 || numsBean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(numsBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String errorMsg) {
                        if (isFinishing()) return;
                        showError(errorMsg);
                    }
                });
    }

    //加入购物车的动画
    private void initGoodAddsAnimator(ImageView imageView, final CateGoodBean.DataBean.RecordsBean records) {
        // A 50×50 px copy of the tapped image is added at the root frame's top-left corner and
        // moved by translation.
        ImageView icon = new ImageView(mContext);
        icon.setImageDrawable(imageView.getDrawable());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(50, 50);
        mFlRootView.addView(icon, params);

        final int[] root = new int[2];
        mFlRootView.getLocationInWindow(root);
        int[] position = new int[2];
        imageView.getLocationInWindow(position);
        int[] end = new int[2];
        mFlGoodNums.getLocationInWindow(end);

        // The start point is the tapped image's center and the end point is a fifth of the way
        // across the cart frame's top edge, both measured from the root frame. The widths are
        // halved in integer math before the conversion to float.
        float startX = position[0] - root[0] + imageView.getWidth() / 2;
        float startY = position[1] - root[1] + imageView.getHeight() / 2;
        float endX = end[0] - root[0] + mFlGoodNums.getWidth() / 5;
        float endY = end[1] - root[1];


        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits at the horizontal midpoint and at the start height. From
        // (100,400) to (300,50), for example, it is (200,400), so the icon leaves level and then
        // curves up toward the cart.
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        mPathMeasure = pathMeasure;
        // Animates a distance along the path from 0 to its full length over 500 ms at constant
        // speed; each frame maps that distance to a point on the curve.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                pathMeasure.getPosTan(value, mCurrentPosition, null);
                icon.setTranslationX(mCurrentPosition[0]);
                icon.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The icon is removed and the add-to-cart request is sent only when the flight
                // ends.
                mFlRootView.removeView(icon);
                initGoodAddsData(records);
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
