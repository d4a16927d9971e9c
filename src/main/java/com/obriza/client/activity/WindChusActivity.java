/*
 * Shows a shop's goods in a two-column staggered list loaded page by page from the userSearch
 * endpoint, with four sort toggles that reset paging and reload. The adapter is built on
 * mListBeen, so this class edits that list in place and then notifies both adapters. mCurrentPage
 * is the next page to request, and a null mDataBean tells initData to restart from page 1. Tapping
 * an item's add icon needs a stored appToken. It then flies a copy of the icon along a curve to
 * the count badge, and only when that animation ends does it post the cart-add request. A
 * successful add reloads the badge count.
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
import com.obriza.client.adapter.WindChusAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.GoodNumsBean;
import com.obriza.client.bean.WindChusBean;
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
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的橱窗 页面
 */
public class WindChusActivity extends BaseActivity {
    /**
     * ButterKnife binds these views from activity_wind_chus. Each numbered icon and label pair
     * shows one sort toggle, indexed 0 coupon, 1 heat, 2 sales and 3 price, as in
     * setSortTypeDefault.
     */
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    /**
     * Root container that holds the temporary flying image. All animation coordinates are taken
     * relative to this view.
     */
    @BindView(R.id.fl_root_view)
    FrameLayout mFlRootView;
    @BindView(R.id.tv_good_nums)
    TextView mTvGoodNums;
    /**
     * Target of the add-to-list animation. The path ends on its top edge, a fifth of its width in
     * from the left.
     */
    @BindView(R.id.fl_good_nums)
    FrameLayout mFlGoodNums;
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

    /**
     * Wraps mListAdapter for LRecyclerView. After each data change both adapters are notified.
     */
    private LRecyclerAdapter mBaseAdapter;
    private StaggeredGridLayoutManager mManager;
    private WindChusAdapter mListAdapter;
    /**
     * The same list instance is handed to WindChusAdapter. The code only clears and appends to it
     * and never reassigns it, so the adapter keeps seeing current data and click positions index
     * it directly.
     */
    private List<WindChusBean.DataBean.FromBean.RecordsBean> mListBeen = new ArrayList<>();

    /**
     * Payload of the last successful list response. Setting it to null is how refresh and sort
     * clicks force initData to start again from page 1.
     */
    private WindChusBean.DataBean mDataBean;

    /**
     * Next page to request. It starts at 1 and goes up by one after every successful response,
     * even one with an empty or null record list.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent as pageSize. The load-more check also uses it to decide whether the last page
     * came back full.
     */
    private int mTotleCount = 10;
    /**
     * The four sort values are sent as given. Since each click resets the other three to "", at
     * most one is ever non-empty.
     */
    private String mGoodPai0 = "";//优惠券排序 ""默认，asc正序，desc倒序
    private String mGoodPai1 = "";//热度排序 ""默认，asc正序，desc倒序
    private String mGoodPai2 = "";//销量排序 ""默认，asc正序，desc倒序
    private String mGoodPai3 = "";//价格排序 ""默认，asc正序，desc倒序

    @Override
    protected int initLayout() {
        return R.layout.activity_wind_chus;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("我的橱窗");
        setBaseBack(R.drawable.shape_reds_done);

        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the cached payload makes initData reset to page 1 and allow loading
                // more again.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A next page is requested only if every page so far came back full. Example:
                // after two pages of 10, mCurrentPage is 3 and (3-1)*10 = 20 equals the list size,
                // so page 3 loads. If page 3 brings 7 items, the size is 27 against 30, so loading
                // more stops.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initGoodListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // Two columns that scroll vertically, with items in staggered heights.
        mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new WindChusAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // 10 dp of spacing, converted to pixels for the decoration.
        int space = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration itemDecoration = new SpaceDecoration(space);
        itemDecoration.setPaddingEdgeSide(true);//边缘10
        itemDecoration.setPaddingHeaderFooter(false);//头尾底部0
        itemDecoration.setPaddingStart(true);//中间0,边缘有10

        mLvListView.addItemDecoration(itemDecoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        //绑定加载为空的视图
        mLvListView.setEmptyView(mLlListNone);

        //点击查看详情
        mListAdapter.setOnLookClickListener(new WindChusAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // Indexes mListBeen directly, because the adapter was built on this same list.
                WindChusBean.DataBean.FromBean.RecordsBean item = mListBeen.get(position);
                switch (view.getId()) {
                    case R.id.ll_root_view:
                        Bundle bundle = new Bundle();
                        // GoodInfoActivity receives the goods id, the user-goods id, the user id
                        // and a fixed isFabu of 1.
                        bundle.putString("id", item.getId());//商品id

                        bundle.putString("goodId2", item.getUserShopGoodsId());//用户商品id
                        bundle.putString("userId2", item.getUserId());//用户id
                        bundle.putInt("isFabu", 1);
                        ActivityUtils.launchActivity(mContext, GoodInfoActivity.class, bundle);
                        break;
                    case R.id.iv_good_done:
                        // With no stored token the user is sent to login. Neither the animation
                        // nor the add request runs.
                        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                            showLogin();
                            return;
                        }
                        // The cast relies on the view with id iv_good_done being an ImageView.
                        ImageView image = (ImageView) view;
                        initGoodAddsAnimator(image, item);
                        break;
                }
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // The list restarts only when no payload is cached. After a successful load, a call that
        // did not clear mDataBean only refreshes the count. setNoMore(false) turns paging back on
        // after an earlier end.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initGoodListData();
        }
        // The count is fetched only for logged-in users; calling the count endpoint without a
        // token would fail.
        if (!StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
            initGoodNumsData();
        }
    }

    //加载列表数据
    private void initGoodListData() {
        String url = Constant.URL + "app/openShop/userGoods/userSearch";
        Map<String, String> params = new HashMap<>();
        // Taken from the "goodId2" extra of the launching intent. It is null when that extra is
        // missing.
        params.put("userShopGoodsId", getIntent().getStringExtra("goodId2"));//	用户商品ID
        params.put("couponSort", mGoodPai0);//优惠券排序
        params.put("hotSort", mGoodPai1);//热度排序
        params.put("saleSort", mGoodPai2);//销量排序
        params.put("priceSort", mGoodPai3);//价格排序
        // The page number and size are sent as strings because params is a String map.
        params.put("pageNum", mCurrentPage + "");
        params.put("pageSize", mTotleCount + "");
        OkDroid.getInstance().post().url(url)//
                .jsonParams(params)
                .tag(this)//
                .enqueue(new GsonResHandler<WindChusBean>() {
                    @Override
                    public void onSuccess(int what, WindChusBean response) {
                        // Skips all UI work when the response arrives after the activity began
                        // finishing.
                        if (isFinishing()) return;
                        mLvListView.refreshComplete(10);
                        // Success needs both code 200 and a non-null data object. Any other code
                        // except 501 and 508 shows the error body.
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();
                            WindChusBean.DataBean dataBean = response.getData();
                            mDataBean = dataBean;
                            List<WindChusBean.DataBean.FromBean.RecordsBean> list = dataBean.getFrom().getRecords();
                            // Page 1 replaces the old items and later pages append. The clear runs
                            // only on success, so old items stay on screen until new data arrives.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            // The page number goes up before the records are added, and even when
                            // the list is null. The load-more size check depends on this.
                            mCurrentPage++;
                            if (list != null) {
                                mListBeen.addAll(list);
                            }
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();

                            // The title changes from the initial "我的橱窗" to the shop name returned
                            // by the server.
                            setBaseMain(dataBean.getShopName());

                            // The rule dialog appears on every successful page load unless the
                            // stored "goodRule2" value equals "2". This class only reads that key.
                            String goodRule2 = SPUtils.getString(mContext, "goodRule2", "");
                            if (!StringUtils.isEqual(goodRule2, "2")) {
                                new GoodRuleDialog(mContext).build(2, R.drawable.ic_good_rule1).show();
                            }
                        } else if (response.getCode() == 501 || response.getCode() == 508) {//未登录或登录失效
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int what, String error) {
                        if (isFinishing()) return;
                        // On failure mCurrentPage is left alone, so a retry requests the same page
                        // again.
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }

    /**
     * Handles the list icon and the four sort headers.
     */
    @OnClick({R.id.iv_good_nums, R.id.ll_good_pai0, R.id.ll_good_pai1, R.id.ll_good_pai2, R.id.ll_good_pai3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_good_nums://清单
                if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, GoodCarsActivity.class);
                break;
            case R.id.ll_good_pai0://优惠券排序
                // Clicks within 500 ms of the last accepted one are ignored, so fast taps cannot
                // skip a sort state or fire two reloads.
                if (isFastClick()) return;
                //设置其他排序为默认状态
                setSortTypeDefault("0");
                // The current value goes in as a copy. setSortType2 writes the new value back to
                // the field chosen by the type string.
                setSortType2("0", mGoodPai0, mTvGoodPai0, mIvGoodPai0);

                // Any change in sorting reloads the list from page 1.
                mDataBean = null;
                initData();
                break;
            case R.id.ll_good_pai1://热度排序
                if (isFastClick()) return;
                //设置其他排序为默认状态
                setSortTypeDefault("1");
                setSortType2("1", mGoodPai1, mTvGoodPai1, mIvGoodPai1);

                mDataBean = null;
                initData();
                break;
            case R.id.ll_good_pai2://销量排序
                if (isFastClick()) return;
                //设置其他排序为默认状态
                setSortTypeDefault("2");
                setSortType2("2", mGoodPai2, mTvGoodPai2, mIvGoodPai2);

                mDataBean = null;
                initData();
                break;
            case R.id.ll_good_pai3://价格排序
                if (isFastClick()) return;
                //设置其他排序为默认状态
                setSortTypeDefault("3");
                setSortType2("3", mGoodPai3, mTvGoodPai3, mIvGoodPai3);

                mDataBean = null;
                initData();
                break;
        }
    }

    //设置其他排序为默认状态 0优惠券 1热度 2销量 3价格
    private void setSortTypeDefault(String type) {
        // Each block clears one sort value and sets its label to black and its icon to the
        // default. Only the block matching type is skipped.
        if (!StringUtils.isEqual(type, "0")) {
            this.mGoodPai0 = "";
            mTvGoodPai0.setTextColor(mContext.getResources().getColor(R.color.color_black));
            mIvGoodPai0.setImageResource(R.drawable.ic_good_pai0);
        }
        if (!StringUtils.isEqual(type, "1")) {
            this.mGoodPai1 = "";
            mTvGoodPai1.setTextColor(mContext.getResources().getColor(R.color.color_black));
            mIvGoodPai1.setImageResource(R.drawable.ic_good_pai0);
        }
        if (!StringUtils.isEqual(type, "2")) {
            this.mGoodPai2 = "";
            mTvGoodPai2.setTextColor(mContext.getResources().getColor(R.color.color_black));
            mIvGoodPai2.setImageResource(R.drawable.ic_good_pai0);
        }
        if (!StringUtils.isEqual(type, "3")) {
            this.mGoodPai3 = "";
            mTvGoodPai3.setTextColor(mContext.getResources().getColor(R.color.color_black));
            mIvGoodPai3.setImageResource(R.drawable.ic_good_pai0);
        }
    }

    //切换排序 默认->正序->倒序->默认 0优惠券 1热度 2销量 3价格
    private void setSortType2(String type, String currentSort, TextView textView, ImageView imageView) {
        // Cycles the clicked toggle. "" becomes asc with a red label and pai1 icon, asc becomes
        // desc with red and pai2, and desc goes back to "" with black and pai0. Any other value
        // matches no case and nothing changes.
        switch (currentSort) {
            case "": //默认
                switch (type) {
                    case "0":
                        mGoodPai0 = "asc";
                        break;
                    case "1":
                        mGoodPai1 = "asc";
                        break;
                    case "2":
                        mGoodPai2 = "asc";
                        break;
                    case "3":
                        mGoodPai3 = "asc";
                        break;
                }
                textView.setTextColor(mContext.getResources().getColor(R.color.color_red));
                imageView.setImageResource(R.drawable.ic_good_pai1);
                break;
            case "asc": //升序
                switch (type) {
                    case "0":
                        mGoodPai0 = "desc";
                        break;
                    case "1":
                        mGoodPai1 = "desc";
                        break;
                    case "2":
                        mGoodPai2 = "desc";
                        break;
                    case "3":
                        mGoodPai3 = "desc";
                        break;
                }
                textView.setTextColor(mContext.getResources().getColor(R.color.color_red));
                imageView.setImageResource(R.drawable.ic_good_pai2);
                break;
            case "desc": //降序
                switch (type) {
                    case "0":
                        mGoodPai0 = "";
                        break;
                    case "1":
                        mGoodPai1 = "";
                        break;
                    case "2":
                        mGoodPai2 = "";
                        break;
                    case "3":
                        mGoodPai3 = "";
                        break;
                }
                textView.setTextColor(mContext.getResources().getColor(R.color.color_black));
                imageView.setImageResource(R.drawable.ic_good_pai0);
                break;
        }
    }

    /**
     * Time in milliseconds of the last accepted click. It starts at 0, so the first click always
     * passes.
     */
    private double mLastTime;

    private boolean isFastClick() {
        double currentTime = System.currentTimeMillis();
        // Ignored clicks do not update mLastTime. Example: clicks at t, t+300 and t+600 give
        // accepted, ignored, accepted, because 600 is at least 500.
        if (currentTime - mLastTime < 500) {
            return true;
        }
        mLastTime = currentTime;
        return false;
    }

    //加入清单 清单增加
    private void initGoodAddsData(final WindChusBean.DataBean.FromBean.RecordsBean item) {
        String url = Constant.URL + "app/goodspool/cart/add";
        Map<String, String> params = new HashMap<>();
        // Goods id from the tapped item. The supplier is always empty and skuNum is always "0".
        params.put("goodsPoolId", item.getId());//商品ID
        params.put("supplierId", "");//供应商ID 默认传""
        params.put("skuNum", "0");//数量
        // The owner's user-goods id and user id are sent only when the item has a user-goods id.
        if (!StringUtils.isNull(item.getUserShopGoodsId())) {
            params.put("userShopGoodsId", item.getUserShopGoodsId());//用户商品ID
            params.put("userId", item.getUserId());//用户ID
        }

        OkDroid.getInstance().post().url(url)//
                .jsonParams(params)
                .tag(this)//
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int what, BaseBean response) {
                        if (isFinishing()) return;
                        if (response.getCode() == 200) {
                            showSuccess("加入成功");
                            // On success the badge count is reloaded from the server instead of
                            // being increased locally.
                            initGoodNumsData();
                        } else if (response.getCode() == 501 || response.getCode() == 508) {//未登录或登录失效
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int what, String error) {
                        if (isFinishing()) return;
                        showError(error);
                    }
                });
    }

    //清单数量--购物车数量
    private void initGoodNumsData() {
        String url = Constant.URL + "app/goodspool/cart/count";
        Map<String, String> params = new HashMap<>();
        OkDroid.getInstance().post().url(url)//
                .jsonParams(params)
                .tag(this)//
                .enqueue(new GsonResHandler<GoodNumsBean>() {
                    @Override
                    public void onSuccess(int what, GoodNumsBean response) {
                        if (isFinishing()) return;
                        if (response.getCode() == 200 && response.getData() != null) {
                            GoodNumsBean.DataBean dataBean = response.getData();
                            // When the count is zero the badge is hidden, but its text is still
                            // updated.
                            if (StringUtils.isZero(dataBean.getCount())) {
                                mTvGoodNums.setVisibility(View.GONE);
                                mTvGoodNums.setText(dataBean.getCount());
                            } else {
                                mTvGoodNums.setVisibility(View.VISIBLE);
                                mTvGoodNums.setText(dataBean.getCount());
                            }
                        } else if (response.getCode() == 501 || response.getCode() == 508) {//未登录或登录失效
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int what, String error) {
                        if (isFinishing()) return;
                        showError(error);
                    }
                });
    }

    //加购物车动画
    private PathMeasure mPathMeasure;
    /**
     * One buffer reused by every animation frame to receive the current path position, so no array
     * is allocated per frame.
     */
    private float mCurrentPosition[] = new float[2];

    /**
     * Each tap starts its own animation with its own image copy and path. mPathMeasure is
     * overwritten on each tap, but the listener uses the local pathMeasure it captured.
     */
    private void initGoodAddsAnimator(final ImageView mShopImg, final WindChusBean.DataBean.FromBean.RecordsBean item) {
        //复制一个新的商品渲染图片
        final ImageView goods = new ImageView(mContext);
        // The copy shares the drawable of the tapped icon. The icon's own view is not moved.
        goods.setImageDrawable(mShopImg.getDrawable());//没影响到来源图片
        // A 50 x 50 pixel view added with no gravity, so it starts at the container's top-left.
        // Translation then moves its top-left corner along the path.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(50, 50);
        mFlRootView.addView(goods, params);

        //获取定位坐标
        int[] parentLocation = new int[2];
        // Window coordinates of all three views. Subtracting the container's position turns the
        // others into container-local coordinates.
        mFlRootView.getLocationInWindow(parentLocation);

        int[] startLocation = new int[2];
        mShopImg.getLocationInWindow(startLocation);

        int[] endLocation = new int[2];
        mFlGoodNums.getLocationInWindow(endLocation);

        // The start is the centre of the tapped icon, with integer division on the sizes. Example:
        // icon at window (600, 900) and 80 x 80, container at (0, 200), gives start (640, 740).
        float startX = startLocation[0] - parentLocation[0] + mShopImg.getWidth() / 2;
        float startY = startLocation[1] - parentLocation[1] + mShopImg.getHeight() / 2;

        // The end is the badge's top edge, one fifth of its width in from its left side.
        float toX = endLocation[0] - parentLocation[0] + mFlGoodNums.getWidth() / 5;
        float toY = endLocation[1] - parentLocation[1];

        //计算动画路径
        Path path = new Path();
        path.moveTo(startX, startY);
        // 使用二次贝塞尔曲线
        path.quadTo((startX + toX) / 2, startY, toX, toY);

        final PathMeasure pathMeasure = mPathMeasure = new PathMeasure(path, false);//是否闭合路径 false不闭合
        // 属性动画实现（从0到贝塞尔曲线的长度之间进行动画）
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(500);//动画时间
        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());//匀速
        // 动画过程中的监听
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 动画过程中一直调用，animation.getAnimatedValue()得到当前的长度
                float value = (float) animation.getAnimatedValue();
                // 根据当前的长度计算pos[]坐标
                pathMeasure.getPosTan(value, mCurrentPosition, null);
                // 让图片的坐标为当前的坐标
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        // 动画的整体的监听 开始/结束/取消/重复
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The temporary copy is removed first. The add request is sent only after the
                // flight finishes, about 500 ms after the tap.
                mFlRootView.removeView(goods);
                initGoodAddsData(item);//加入清单
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // 开始动画
        valueAnimator.start();
    }
}
