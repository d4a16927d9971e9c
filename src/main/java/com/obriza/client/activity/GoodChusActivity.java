/*
 * Shows a two-column staggered list of window-recommended goods, fetched page by page with sort
 * settings taken from two header toggles, and lets the user add items to the cart or open their
 * detail screens. initData drives loading: when mDataBean is null it restarts at page 1 and bumps
 * mListGeneration, then initGoodListData appends each returned page to mListBeen, which the
 * wrapped adapters render. Pull-to-refresh and each accepted sort tap clear mDataBean and call
 * initData. Load-more asks for the next page only if the last page came back full. Cart actions
 * need a stored appToken and refetch the cart count after a successful add.
 */
package com.obriza.client.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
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
import com.obriza.client.adapter.GoodShouAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.CateGoodBean;
import com.obriza.client.bean.GoodNumsBean;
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
 * 橱窗推荐
 */
public class GoodChusActivity extends BaseActivity {

    /**
     * Frame around the cart icon; initView hides it, and the add animation uses it as its target
     * position.
     */
    @BindView(R.id.fl_good_nums)
    FrameLayout           mFlGoodNums;
    @BindView(R.id.tv_good_nums)
    TextView              mTvGoodNums;
    @BindView(R.id.fl_root_view)
    FrameLayout           mFlRootView;
    @BindView(R.id.lv_list_view)
    LRecyclerView         mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout          mLlListNone;
    @BindView(R.id.tv_good_pai0)
    TextView              mTvGoodPai0;
    @BindView(R.id.iv_good_pai0)
    ImageView             mIvGoodPai0;
    @BindView(R.id.tv_good_pai1)
    TextView              mTvGoodPai1;
    @BindView(R.id.iv_good_pai1)
    ImageView             mIvGoodPai1;
    ///数据信息
    private LRecyclerAdapter                        mBaseAdapter;
    /**
     * Renders mListBeen; mBaseAdapter wraps it for LRecyclerView, and both are notified after each
     * page arrives.
     */
    private GoodShouAdapter                         mListAdapter;
    private StaggeredGridLayoutManager              mManager;
    /**
     * Data of the last page that loaded; null tells initData to restart from page 1, so refresh
     * and sort taps clear it first.
     */
    private CateGoodBean.DataBean                   mDataBean;
    private List<CateGoodBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Number of the next page to request; reset to 1 on restart and incremented after each
     * successful list response.
     */
    private int    mCurrentPage = 1;
    /**
     * Page size sent as pageSize, also used by load-more to tell whether the last page was full.
     */
    private int    mTotleCount  = 10;
    /**
     * Value sent as sort: "" for none, "2" from the first header, "3" from the second; only
     * onViewClicked changes it.
     */
    private String mGoodSort    = "";
    /**
     * Value sent as sequence, stepping from "" to "1" to "2" and back to "" as the active header
     * is tapped.
     */
    private String mGoodPais    = "";
    /**
     * Time in milliseconds of the last accepted sort tap; it starts at 0, so the first tap always
     * passes isFastClick.
     */
    private double mLastTime;
    /**
     * Bumped whenever the list restarts from page 1, so list responses from an earlier load are
     * ignored.
     */
    private int    mListGeneration;

    //添加购物车动画
    private PathMeasure mPathMeasure;
    //当前位置
    private float[]     mCurrentPosition = new float[2];

    @Override
    protected int initLayout() {
        return R.layout.activity_good_chus;
    }

    @Override
    protected void initView(Bundle bundle) {
        // The loading state stays until the first list response switches the body to content,
        // login or error.
        showLoadingBody();
        setBaseMain("橱窗推荐");
        initListener();
        initRecyclerView();
        // Hides the cart count frame, the same view bound to mFlGoodNums, once setup is done.
        findViewById(R.id.fl_good_nums).setVisibility(View.GONE);

    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing mDataBean makes initData restart the list at page 1 instead of keeping
                // the loaded pages.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A full last page means more may follow. After page 1 returns 10 records,
                // mCurrentPage is 2 and 10 == (2 - 1) * 10, so page 2 is requested. Had it
                // returned 7, 7 != 10 and the list is marked as having no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initGoodListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        ///设置适配器
        mListAdapter = new GoodShouAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // 10 dp converted to pixels sets the gap between items, applied at the edges but not
        // around header or footer.
        int spaceDivider = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration spacing = new SpaceDecoration(spaceDivider);
        spacing.setPaddingEdgeSide(true);
        spacing.setPaddingHeaderFooter(false);
        spacing.setPaddingStart(true);
        mLvListView.addItemDecoration(spacing);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
        //添加点击事件
        mListAdapter.setOnLookClickListener(new GoodShouAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View v, int position) {
                // position indexes mListBeen directly, so it has to match the adapter's item
                // positions.
                CateGoodBean.DataBean.RecordsBean dataBean = mListBeen.get(position);
                switch (v.getId()) {
                    //加入购物车
                    case R.id.iv_good_done:
                        // Adding to the cart needs a stored appToken; without one the login prompt
                        // is shown and nothing else happens.
                        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                            showLogin();
                            return;
                        }
                        // Items whose supplierId is not "2" are added straight away; items with
                        // "2" open GoodCnfoActivity with their id instead.
                        if (!StringUtils.isEqual(dataBean.getSupplierId(), "2")) {
                            initGoodAddsData(dataBean);
                        } else {
                            ActivityUtils.launchActivity(mContext, GoodCnfoActivity.class, "id", dataBean.getId());
                        }
                        break;
                    //查看详情
                    case R.id.ll_root_view:
                        // Items with a supplierId other than "2" open GoodInfoActivity with the
                        // record id, admin goods id, admin user id and admin type. Items with "2"
                        // first need a token, and a stock of 0 shows an error instead of opening
                        // GoodCnfoActivity.
                        if (!StringUtils.isEqual(dataBean.getSupplierId(), "2")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", dataBean.getId());
                            bundle.putString("goodId", dataBean.getAdminGoodsId());
                            bundle.putString("userId", dataBean.getAdminUserId());
                            bundle.putString("type", dataBean.getAdminType());
                            ActivityUtils.launchActivity(mContext, GoodInfoActivity.class, bundle);
                        } else {
                            if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                                showLogin();
                                return;
                            }
                            if (dataBean.getStock() == 0) {
                                showError("已售罄");
                                return;
                            }
                            ActivityUtils.launchActivity(mContext, GoodCnfoActivity.class, "id", dataBean.getId());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Only a cleared mDataBean restarts the list. The page resets to 1, the generation is
        // bumped so in-flight list replies are dropped, and the no-more flag is cleared before
        // page 1 is requested.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mListGeneration++;
            mLvListView.setNoMore(false);
            initGoodListData();
        }
        // The cart count is fetched on every initData call while an appToken is stored.
        if (!StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
            initGoodNumsData();
        }
    }

    /**
     * 获取列表信息
     */
    private void initGoodListData() {
        String url = Constant.URL + "app/goodspool/data/window";
        // Captures the generation when the request is sent. For example, page 2 is requested at
        // generation 3, then a sort tap moves it to 4: the late page 2 reply is discarded instead
        // of being appended to the new page 1.
        final int generation = mListGeneration;
        Map<Object, Object> params = new HashMap<>();
        // Admin fields come from the launching intent's extras goodId, userId and type and are
        // sent as adminId, userId and adminType.
        params.put("adminId", getIntent().getStringExtra("goodId"));
        params.put("userId", getIntent().getStringExtra("userId"));
        params.put("adminType", getIntent().getStringExtra("type"));
        //排序方式
        params.put("sort", mGoodSort);
        //升降序
        params.put("sequence", mGoodPais);
        //页数
        params.put("pageNum", "" + mCurrentPage);
        //条数
        params.put("pageSize", "" + mTotleCount);
        // Each callback checks isFinishing before touching views, since the reply can arrive after
        // the activity is closing.
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<CateGoodBean>() {
            @Override
            public void onSuccess(int statusCode, CateGoodBean bean) {
                if (isFinishing()) return;
                if (generation != mListGeneration) return;
                // Ends the refresh or load-more indicator for the current generation on both
                // success and failure.
                mLvListView.refreshComplete(10);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    CateGoodBean.DataBean dataBean = bean.getData();
                    // Storing the page data stops later initData calls from restarting the list
                    // until refresh or a sort tap clears it.
                    mDataBean = dataBean;
                    List<CateGoodBean.DataBean.RecordsBean> records = dataBean.getRecords();
                    // Page 1 replaces the old items; later pages append.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    // The counter advances even when records is null or empty. With no records on
                    // page 1, load-more then compares 0 with 10 and stops.
                    mCurrentPage++;
                    if (records != null) {
                        mListBeen.addAll(records);
                    }
                    // Both the inner adapter and the LRecyclerAdapter wrapper are notified.
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                    //设置标题
                    if (records != null && records.size() != 0) {
                        // The title becomes the first record's getPtname value followed by the
                        // fixed label.
                        setBaseMain(String.format("%s%s", records.get(0).getPtname(), "橱窗推荐"));
                    }
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    // Codes 501 and 508 switch the body to the login state; any other code shows
                    // the error state.
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String ex) {
                if (isFinishing()) return;
                if (generation != mListGeneration) return;
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

    @OnClick({R.id.ll_good_pai0, R.id.ll_good_pai1, R.id.iv_good_nums})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            //购物车
            case R.id.iv_good_nums:
                // Opening the cart also requires a stored appToken.
                if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, GoodCarsActivity.class);
                break;
            //排序方式2
            case R.id.ll_good_pai0:
                // Both sort headers share mLastTime, so a tap on either within 1000 ms of the last
                // accepted sort tap is ignored.
                if (isFastClick()) return;
                //切换排序时重置升降序
                if (StringUtils.isEqual(mGoodSort, "3")) {
                    mGoodPais = "";
                }
                // The other header is always redrawn in its neutral color and icon.
                mTvGoodPai1.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai1.setImageResource(R.drawable.ic_good_pai0);
                //变换状态
                switch (mGoodPais) {
                    //初始
                    case "":
                        mGoodSort = "2";
                        mGoodPais = "1";
                        mTvGoodPai0.setTextColor(mContext.getResources().getColor(R.color.color_green));
                        mIvGoodPai0.setImageResource(R.drawable.ic_good_pai1);
                        break;
                    //第二次
                    case "1":
                        mGoodSort = "2";
                        mGoodPais = "2";
                        mTvGoodPai0.setTextColor(mContext.getResources().getColor(R.color.color_green));
                        mIvGoodPai0.setImageResource(R.drawable.ic_good_pai2);
                        break;
                    //第三次，清除
                    case "2":
                        mGoodSort = "";
                        mGoodPais = "";
                        mTvGoodPai0.setTextColor(mContext.getResources().getColor(R.color.color_black));
                        mIvGoodPai0.setImageResource(R.drawable.ic_good_pai0);
                        break;
                    default:
                        break;
                }
                // Every accepted tap, including the one that clears sorting, reloads from page 1.
                mDataBean = null;
                initData();
                break;
            //排序方式3
            case R.id.ll_good_pai1:
                if (isFastClick()) return;
                //切换排序时重置升降序
                if (StringUtils.isEqual(mGoodSort, "2")) {
                    mGoodPais = "";
                }
                mTvGoodPai0.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai0.setImageResource(R.drawable.ic_good_pai0);
                //变换状态
                switch (mGoodPais) {
                    //初始
                    case "":
                        mGoodSort = "3";
                        mGoodPais = "1";
                        mTvGoodPai1.setTextColor(mContext.getResources().getColor(R.color.color_green));
                        mIvGoodPai1.setImageResource(R.drawable.ic_good_pai1);
                        break;
                    //第二次
                    case "1":
                        mGoodSort = "3";
                        mGoodPais = "2";
                        mTvGoodPai1.setTextColor(mContext.getResources().getColor(R.color.color_green));
                        mIvGoodPai1.setImageResource(R.drawable.ic_good_pai2);
                        break;
                    //第三次，清除
                    case "2":
                        mGoodSort = "";
                        mGoodPais = "";
                        mTvGoodPai1.setTextColor(mContext.getResources().getColor(R.color.color_black));
                        mIvGoodPai1.setImageResource(R.drawable.ic_good_pai0);
                        break;
                    default:
                        break;
                }
                mDataBean = null;
                initData();
                break;
            default:
                break;
        }
    }

    //防止重复点击
    private boolean isFastClick() {
        // Returns true without updating mLastTime, so only accepted taps restart the 1000 ms
        // window.
        if (System.currentTimeMillis() - mLastTime < 1000) {
            return true;
        } else {
            mLastTime = System.currentTimeMillis();
            return false;
        }
    }

    /**
     * 加入购物车
     */
    private void initGoodAddsData(CateGoodBean.DataBean.RecordsBean dataBean) {
        String url = Constant.URL + "app/goodspool/cart/add";
        // skuNum is always sent as "0"; the admin fields are added only when the record has a
        // non-empty adminUserId.
        Map<Object, Object> params = new HashMap<>();
        //商品id
        params.put("goodsPoolId", dataBean.getId());
        //渠道
        params.put("supplierId", dataBean.getSupplierId());
        //sku编号
        params.put("skuNum", "0");
        //有管理人用户id时附带管理人信息
        if (!StringUtils.isNull(dataBean.getAdminUserId())) {
            //管理人商品id
            params.put("adminGoodsId", dataBean.getAdminGoodsId());
            //管理人用户id
            params.put("adminUserId", dataBean.getAdminUserId());
            //管理人类型
            params.put("adminType", dataBean.getAdminType());
        }
        // Success shows a message and refetches the cart count. Codes 501 and 508 prompt login,
        // and other codes or request failures show the returned message.
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean bean) {
                if (isFinishing()) return;
                if (bean.getCode() == 200) {
                    showSuccess("加入购物车成功");
                    initGoodNumsData();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String ex) {
                if (isFinishing()) return;
                showError(ex);
            }
        });
    }

    /**
     * 获取购物车数量
     */
    private void initGoodNumsData() {
        String url = Constant.URL + "app/goodspool/cart/count";
        Map<Object, Object> params = new HashMap<>();
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<GoodNumsBean>() {
            @Override
            public void onSuccess(int statusCode, GoodNumsBean bean) {
                if (isFinishing()) return;
                if (bean.getCode() == 200 && bean.getData() != null) {
                    GoodNumsBean.DataBean dataBean = bean.getData();
                    // A zero count hides the badge text. The text is set either way, so it is
                    // current when the badge is shown again.
                    if (StringUtils.isZero(dataBean.getCount())) {
                        mTvGoodNums.setVisibility(View.GONE);
                        mTvGoodNums.setText(dataBean.getCount());
                    } else {
                        mTvGoodNums.setVisibility(View.VISIBLE);
                        mTvGoodNums.setText(dataBean.getCount());
                    }
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String ex) {
                if (isFinishing()) return;
                showError(ex);
            }
        });
    }

    /**
     * 点击添加购物车动画
     */
    private void initGoodAddsAnimator(ImageView view, CateGoodBean.DataBean.RecordsBean dataBean) {
        // A 50 by 50 pixel copy of the tapped image is added to the root frame to fly toward the
        // cart frame.
        final ImageView imageView = new ImageView(mContext);
        imageView.setImageDrawable(view.getDrawable());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(50, 50);
        mFlRootView.addView(imageView, lp);
        //根布局坐标
        int[] rootViewLocation = new int[2];
        // Every position is turned into the root frame's coordinates by subtracting the frame's
        // window location.
        mFlRootView.getLocationInWindow(rootViewLocation);
        //起点坐标
        int[] startLocation = new int[2];
        view.getLocationInWindow(startLocation);
        //目标坐标
        int[] endLocation = new int[2];
        mFlGoodNums.getLocationInWindow(endLocation);
        //计算起点
        float startX = startLocation[0] - rootViewLocation[0] + view.getWidth() / 2;
        // startX and startY are the tapped view's center; the halves use integer division, so a
        // width of 81 adds 40.
        float startY = startLocation[1] - rootViewLocation[1] + view.getHeight() / 2;
        //计算终点
        float endX = endLocation[0] - rootViewLocation[0] + mFlGoodNums.getWidth() / 5;
        float endY = endLocation[1] - rootViewLocation[1];
        //开始执行动画
        Path path = new Path();
        path.moveTo(startX, startY);
        // Quadratic curve whose control point is halfway across at the start height, so the copy
        // moves sideways first and then bends to the target. For example, from (100, 400) to (300,
        // 50) the control point is (200, 400).
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        //使用PathMeasure可以将路径换算成运动过程中的实时坐标
        final PathMeasure pathMeasure = mPathMeasure = new PathMeasure(path, false);
        // Animates the distance along the curve from 0 to its full length over 500 ms at constant
        // speed.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                //利用PathMeasure来获取运动过程中的实时坐标
                pathMeasure.getPosTan(value, mCurrentPosition, null);
                // getPosTan has filled mCurrentPosition with the point at that distance. It works
                // as a translation because the copy was added at the frame's default top-start
                // position.
                imageView.setTranslationX(mCurrentPosition[0]);
                imageView.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The copy is removed when the flight ends, and only then is the item added to the
                // cart.
                mFlRootView.removeView(imageView);
                //执行添加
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
