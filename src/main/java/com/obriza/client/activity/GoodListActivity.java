/*
 * Shows a paged, sortable list of goods for one category, filtered by subcategories loaded from
 * the server, and lets a logged-in user add goods to the cart. Loading goes through initData,
 * which restarts at page 1 and calls initGoodListData. When no subcategories are loaded yet, that
 * method fetches them first through initGoodFensData, which then calls initData again. Sort
 * headers, subcategory taps and pull-to-refresh all set mDataBean to null before calling initData,
 * so the list reloads from page 1, while load-more appends the next page. Adding to the cart plays
 * a ball animation toward the cart badge, posts the request only when the animation ends, and then
 * refreshes the badge count.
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

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.CateFen1Adapter;
import com.obriza.client.adapter.CateGoodAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.CateFensBean;
import com.obriza.client.bean.CateGoodBean;
import com.obriza.client.bean.GoodNumsBean;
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
import com.obriza.client.widget.ClearEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodListActivity extends BaseActivity {

    @BindView(R.id.ll_good_head)
    LinearLayout mLlGoodHead;
    @BindView(R.id.et_good_shou)
    ClearEditText mEtGoodShou;
    @BindView(R.id.lv_list_fen1)
    RecyclerView mLvListFen1;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    /**
     * Cart badge container; its window position is the end point of the ball animation.
     */
    @BindView(R.id.fl_good_nums)
    FrameLayout mFlGoodNums;
    /**
     * Shows the cart item count; hidden when the server reports zero.
     */
    @BindView(R.id.tv_good_nums)
    TextView mTvGoodNums;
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
     * Root frame that also holds the temporary ball view during the add-to-cart animation; all
     * animation coordinates are measured relative to it.
     */
    @BindView(R.id.fl_root_view)
    FrameLayout mFlRootView;

    private StaggeredGridLayoutManager mFen1Manager;
    private CateFen1Adapter mFen1Adapter;
    /**
     * Subcategories of the category given by the "id2" extra; the list request is only built once
     * this is non-empty, and the entry flagged as selected supplies category2Id.
     */
    private List<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX> mFen1Been=new ArrayList<>();
    private StaggeredGridLayoutManager mManager;
    private CateGoodAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Goods shown in the list; cleared when page 1 arrives and appended to for later pages, and
     * read by position in the item click listener.
     */
    private List<CateGoodBean.DataBean.RecordsBean> mListBeen=new ArrayList<>();
    /**
     * Number of the next page to request: reset to 1 by initData and increased by one after each
     * successful list response.
     */
    private int mCurrentPage=1;
    /**
     * Data of the last successful list response; null means the next initData call restarts from
     * page 1, otherwise initData leaves the list as it is.
     */
    private CateGoodBean.DataBean mDataBean;
    /**
     * Page size sent as pageSize; load-more compares it against the list length to decide whether
     * a full page came back.
     */
    private int mTotleCount=10;
    /**
     * Time in milliseconds of the last click that isFastClick let through.
     */
    private double mLastTime;
    /**
     * Sort orders for coupon, click count, sales volume and price, each empty, "asc" or "desc";
     * the click handler keeps at most one of them non-empty.
     */
    private String mGoodPai0="",mGoodPai1="",mGoodPai2="",mGoodPai3="";
    private PathMeasure mPathMeasure;
    /**
     * Makes sure the analytics page start is reported only once, on the first successful list
     * load.
     */
    private boolean mPageStarted;
    /**
     * Reused output buffer for PathMeasure.getPosTan, holding the ball's current x and y.
     */
    private float[] mCurrentPosition=new float[2];

    @Override
    protected int initLayout() {
        return R.layout.activity_good_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Shows the loading state until a category or list response switches the body to success,
        // login or error.
        showLoadingBody();
        setBaseMain("");
        setBaseBack(R.drawable.shape_base_tran);
        setBaseHead(mLlGoodHead);
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh clears mDataBean so that initData resets to page 1 and clears
                // the no-more flag before reloading.
                mDataBean=null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Another page is requested only if every page so far came back full. Example:
                // after page 1 returned 10 items, mCurrentPage is 2 and 10 == (2-1)*10, so page 2
                // is loaded; had it returned 7 items, 7 != 10 and the footer shows no more.
                if (mListBeen.size()==(mCurrentPage-1)*mTotleCount){
                    initGoodListData();
                }else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // Single-column vertical layout for the goods list.
        mManager=new StaggeredGridLayoutManager(1,OrientationHelper.VERTICAL);
        mListAdapter=new CateGoodAdapter(mContext,mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter=new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // 10 dp gaps, converted to pixels, between items and along the list edges, but not around
        // the header and footer.
        int space = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration decoration = new SpaceDecoration(space);
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(true);
        mLvListView.addItemDecoration(decoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        // Registered as the list's empty view but hidden at first; initGoodFensData makes it
        // visible when the category has no subcategories.
        mLvListView.setEmptyView(mLlListNone);
        mLlListNone.setVisibility(View.GONE);
        // The subcategory strip also uses a single vertical column.
        mFen1Manager=new StaggeredGridLayoutManager(1,OrientationHelper.VERTICAL);
        mFen1Adapter=new CateFen1Adapter(mContext,mFen1Been);
        mLvListFen1.setLayoutManager(mFen1Manager);
        mLvListFen1.setAdapter(mFen1Adapter);

        mFen1Adapter.setOnLookClickListener(new CateFen1Adapter.OnLookClickListener() {
            @Override
            public void onLookClick(View v, int pos) {
                //二级分类
                if (isFastClick()) return;
                // Deselects every subcategory before selecting the tapped one, so initGoodListData
                // finds exactly one selected entry for category2Id.
                for (CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX bean:mFen1Been) {
                    bean.setSelect(false);
                }
                mFen1Been.get(pos).setSelect(true);
                // A whole-list refresh redraws the highlight on both the old and the new
                // selection.
                mFen1Adapter.notifyDataSetChanged();
                showLoading(getResources().getString(R.string.is_loading));
                // Restarting from page 1 sends the new category2Id and replaces the list rather
                // than appending to it.
                mDataBean=null;
                initData();
            }
        });
        mListAdapter.setOnLookClickListener(new CateGoodAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View v, int pos) {
                // pos indexes mListBeen directly, so the adapter's positions must match this list.
                CateGoodBean.DataBean.RecordsBean bean=mListBeen.get(pos);
                switch (v.getId()){
                    case R.id.ll_root_view:
                        // The item body opens the detail screen, passing the goods id as the "id"
                        // extra.
                        ActivityUtils.launchActivity(mContext, GoodInfoActivity.class,"id",bean.getId());
                        break;
                    case R.id.iv_good_done:
                        //加入购物车
                        if (StringUtils.isNull(SPUtils.getString(mContext,"appToken",""))){
                            showLogin();
                            return;
                        }
                        // The add request is sent from the animation's end callback, so the cart
                        // is only updated about 500 ms after the tap.
                        initGoodAddsAnimator((ImageView)v,bean);

                        break;
                }

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Only a reset state (mDataBean null) triggers a list fetch; otherwise only the cart count
        // below is refreshed.
        if (mDataBean==null){
            mCurrentPage=1;
            // Clears the no-more footer state left by an earlier short page, so load-more works
            // again after a reset.
            mLvListView.setNoMore(false);
            initGoodListData();
        }
        // The cart count needs a stored appToken; without one the badge is left as it is.
        if (!StringUtils.isNull(SPUtils.getString(mContext,"appToken",""))) {
            initGoodNumsData(); //购物车 数量
        }

    }

    private void initGoodFensData() {
        String mUrl=Constant.URL+"app/thirdPartyItem/classificationList";
        Map<String, Object> mMap = new HashMap<>();
        // The top-level category id comes from the "id1" extra; the response is then searched for
        // the entry whose id equals the "id2" extra.
        mMap.put("id", getIntent().getStringExtra("id1"));
        OkDroid.getInstance().post().url(mUrl).jsonParams(mMap).tag(this)
                .enqueue(new GsonResHandler<CateFensBean>() {
                    @Override
                    public void onSuccess(int tag, CateFensBean mBean) {
                        // Responses that arrive after the activity has started finishing are
                        // ignored, here and in every other callback.
                        if (isFinishing()) return;
                        if (mBean.getCode()==200&&mBean.getData()!=null){
                            showSuccessBody();
                            // Cleared before refilling, so a repeated category load does not
                            // duplicate entries.
                            mFen1Been.clear();
                            List<CateFensBean.DataBeanX.DataBean> mLists=mBean.getData().getData();
                            if (mLists!=null&&mLists.size()!=0){
                                for (CateFensBean.DataBeanX.DataBean mData:mLists) {
                                    if (StringUtils.isEqual(mData.getId(),getIntent().getStringExtra("id2"))){
                                        List<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX> mSub=mData.getGoodsCategorysLists();
                                        if (mSub!=null&&mSub.size()!=0){
                                            mFen1Been.addAll(mSub);
                                            // The first subcategory starts out selected, so the
                                            // first list request has a category2Id.
                                            mFen1Been.get(0).setSelect(true);
                                        }
                                    }
                                }

                            }
                            mFen1Adapter.notifyDataSetChanged();
                            // Without subcategories there is no list to request, so the empty view is shown.
                            if (mFen1Been.size()==0){
                                mLlListNone.setVisibility(View.VISIBLE);
                                return;
                            }
                            // Every successful category load with subcategories restarts the goods list from page 1.
                            showLoading(getResources().getString(R.string.is_loading));
                            mDataBean=null;
                            initData();

                        }else if (mBean.getCode()==501||mBean.getCode()==508){
                            showLoginBody();
                        } else{
                            showErrorBody();
                        }


                    }

                    @Override
                    public void onFailed(int tag, String errMsg) {
                        if (isFinishing()) return;
                        // mFen1Been is not touched here; if it was empty, the next list request
                        // tries the categories again.
                        showErrorBody();
                    }

                });
    }

    private void initGoodListData() {
        String mUrl=Constant.URL+"app/thirdPartyItem/itemList";
        Map<String, Object> mMap = new HashMap<>();
        // The list request needs the selected subcategory. Until the categories are loaded, this
        // fetches them instead. On a success with subcategories, initGoodFensData calls initData again, which comes
        // back here with the list filled.
        if (mFen1Been.size()==0){
            //没分类
            initGoodFensData();
            return;
        }
        // Sort values are sent as they are; an empty string means that field is not sorted.
        mMap.put("couponSort",mGoodPai0);
        mMap.put("clickCountSort",mGoodPai1);
        mMap.put("salesVolumeSort",mGoodPai2);
        mMap.put("priceSort",mGoodPai3);
        // category1Id is the "id2" extra, the same id used to pick the subcategory group.
        mMap.put("category1Id",getIntent().getStringExtra("id2"));
        for (CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX mFen:mFen1Been) {
            if (mFen.isSelect()){
                // The selected subcategory's cartId becomes category2Id; if none were selected,
                // the key would be absent.
                mMap.put("category2Id",mFen.getCartId());
            }
        }
        // Page and page size are sent as strings.
        mMap.put("page",""+mCurrentPage);
        mMap.put("pageSize",""+mTotleCount);

        OkDroid.getInstance().post().url(mUrl).jsonParams(mMap).tag(this)
                .enqueue(new GsonResHandler<CateGoodBean>() {
                    @Override
                    public void onSuccess(int tag, CateGoodBean mBean) {
                        if (isFinishing()) return;
                        // Ends the refresh or load-more indicator on every successful response,
                        // whatever its code, and again in onFailed.
                        mLvListView.refreshComplete(10);
                        if (mBean.getCode()==200&&mBean.getData()!=null){
                            showSuccessBody();
                            hintLoading();
                            CateGoodBean.DataBean mData=mBean.getData();
                            // Storing the response marks the list as loaded, so later initData
                            // calls skip the fetch until something resets it to null.
                            mDataBean=mData;
                            List<CateGoodBean.DataBean.RecordsBean> mLists=mData.getRecords();
                            // Page 1 replaces the list and later pages append to it. The counter
                            // then points at the next page; for example, after loading page 1 it
                            // is 2.
                            if (mCurrentPage==1)  mListBeen.clear();
                            mCurrentPage += 1;
                            // A null records list adds nothing, which leaves the list short of a
                            // full page and makes the next load-more show no more.
                            if (mLists != null) mListBeen.addAll(mLists);

                            // Both the inner adapter and its LRecyclerAdapter wrapper are notified
                            // of the new data.
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                            // This is called on the first successful page load only and is paired with the
                            // single onPageEnd in onDestroy. Both use the "name" extra as the page
                            // name.
                            if (!mPageStarted){
                                mPageStarted=true;
                                MobclickAgent.onPageStart(getIntent().getStringExtra("name"));
                            }
                        }else if (mBean.getCode()==501||mBean.getCode()==508){
                            showLoginBody();
                        }else {
                            showErrorBody();
                        }

                    }

                    @Override
                    public void onFailed(int tag, String errMsg) {
                        if (isFinishing()) return;
                        // A failure also ends the indicator and shows the error body; the page
                        // counter is not advanced, so a retry asks for the same page.
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }

                });
    }

    @OnClick({R.id.et_good_shou, R.id.iv_good_nums, R.id.ll_good_pai0, R.id.ll_good_pai1, R.id.ll_good_pai2, R.id.ll_good_pai3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_good_shou:
                // Tapping the search box opens the search screen instead of accepting input here.
                ActivityUtils.launchActivity(mContext, GoodShouActivity.class);
                break;
            case R.id.iv_good_nums:
                // The cart screen needs a stored appToken; without one the login prompt is shown.
                if (StringUtils.isNull(SPUtils.getString(mContext,"appToken",""))){
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, GoodCarsActivity.class);
                break;
            case R.id.ll_good_pai0:
                //优惠券
                if (isFastClick()) return;
                // Each sort header resets the other three to empty, black text and the neutral
                // icon. It then cycles its own value from empty to asc to desc and back to empty,
                // with red text while active. For example, three taps on this header go ascending,
                // descending, then unsorted.
                mGoodPai1 = "";
                mTvGoodPai1.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai1.setImageResource(R.drawable.ic_good_pai0);
                mGoodPai2 = "";
                mTvGoodPai2.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai2.setImageResource(R.drawable.ic_good_pai0);
                mGoodPai3 = "";
                mTvGoodPai3.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai3.setImageResource(R.drawable.ic_good_pai0);

                switch (mGoodPai0){
                    case "":
                        mGoodPai0="asc";
                        mTvGoodPai0.setTextColor(mContext.getResources().getColor(R.color.color_red));
                        mIvGoodPai0.setImageResource(R.drawable.ic_good_pai1);
                        break;
                    case "asc":
                        mGoodPai0="desc";
                        mTvGoodPai0.setTextColor(mContext.getResources().getColor(R.color.color_red));
                        mIvGoodPai0.setImageResource(R.drawable.ic_good_pai2);
                        break;
                    case "desc":
                        mGoodPai0="";
                        mTvGoodPai0.setTextColor(mContext.getResources().getColor(R.color.color_black));
                        mIvGoodPai0.setImageResource(R.drawable.ic_good_pai0);
                        break;
                }
                // Any sort change reloads the list from page 1 with the new sort parameters.
                mDataBean=null;
                initData();
                break;
            case R.id.ll_good_pai1:
                //点击量
                if (isFastClick()) return;
                // Same cycle as the coupon header, applied to the click count sort.
                mGoodPai0 = "";
                mTvGoodPai0.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai0.setImageResource(R.drawable.ic_good_pai0);
                mGoodPai2 = "";
                mTvGoodPai2.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai2.setImageResource(R.drawable.ic_good_pai0);
                mGoodPai3 = "";
                mTvGoodPai3.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai3.setImageResource(R.drawable.ic_good_pai0);
                switch (mGoodPai1){
                    case "":
                        mGoodPai1="asc";
                        mTvGoodPai1.setTextColor(mContext.getResources().getColor(R.color.color_red));
                        mIvGoodPai1.setImageResource(R.drawable.ic_good_pai1);
                        break;
                    case "asc":
                        mGoodPai1="desc";
                        mTvGoodPai1.setTextColor(mContext.getResources().getColor(R.color.color_red));
                        mIvGoodPai1.setImageResource(R.drawable.ic_good_pai2);
                        break;
                    case "desc":
                        mGoodPai1="";
                        mTvGoodPai1.setTextColor(mContext.getResources().getColor(R.color.color_black));
                        mIvGoodPai1.setImageResource(R.drawable.ic_good_pai0);
                        break;
                }
                mDataBean=null;
                initData();
                break;
            case R.id.ll_good_pai2:
                //销量
                if (isFastClick()) return;
                // Same cycle, applied to the sales volume sort.
                mGoodPai0 = "";
                mTvGoodPai0.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai0.setImageResource(R.drawable.ic_good_pai0);
                mGoodPai1 = "";
                mTvGoodPai1.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai1.setImageResource(R.drawable.ic_good_pai0);
                mGoodPai3 = "";
                mTvGoodPai3.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai3.setImageResource(R.drawable.ic_good_pai0);
                switch (mGoodPai2){
                    case "":
                        mGoodPai2="asc";
                        mTvGoodPai2.setTextColor(mContext.getResources().getColor(R.color.color_red));
                        mIvGoodPai2.setImageResource(R.drawable.ic_good_pai1);
                        break;
                    case "asc":
                        mGoodPai2="desc";
                        mTvGoodPai2.setTextColor(mContext.getResources().getColor(R.color.color_red));
                        mIvGoodPai2.setImageResource(R.drawable.ic_good_pai2);
                        break;
                    case "desc":
                        mGoodPai2="";
                        mTvGoodPai2.setTextColor(mContext.getResources().getColor(R.color.color_black));
                        mIvGoodPai2.setImageResource(R.drawable.ic_good_pai0);
                        break;
                }
                mDataBean=null;
                initData();
                break;
            case R.id.ll_good_pai3:
                //价格
                if (isFastClick()) return;
                // Same cycle, applied to the price sort.
                mGoodPai0 = "";
                mTvGoodPai0.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai0.setImageResource(R.drawable.ic_good_pai0);
                mGoodPai1 = "";
                mTvGoodPai1.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai1.setImageResource(R.drawable.ic_good_pai0);
                mGoodPai2 = "";
                mTvGoodPai2.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai2.setImageResource(R.drawable.ic_good_pai0);
                switch (mGoodPai3){
                    case "":
                        mGoodPai3="asc";
                        mTvGoodPai3.setTextColor(mContext.getResources().getColor(R.color.color_red));
                        mIvGoodPai3.setImageResource(R.drawable.ic_good_pai1);
                        break;
                    case "asc":
                        mGoodPai3="desc";
                        mTvGoodPai3.setTextColor(mContext.getResources().getColor(R.color.color_red));
                        mIvGoodPai3.setImageResource(R.drawable.ic_good_pai2);
                        break;
                    case "desc":
                        mGoodPai3="";
                        mTvGoodPai3.setTextColor(mContext.getResources().getColor(R.color.color_black));
                        mIvGoodPai3.setImageResource(R.drawable.ic_good_pai0);
                        break;
                }
                mDataBean=null;
                initData();
                break;
        }
    }

    private boolean isFastClick() {
        // Clicks within 500 ms of the last accepted click are rejected without moving mLastTime.
        // Example: after a click accepted at 1000 ms, a click at 1300 ms is dropped (300 < 500)
        // and one at 1600 ms passes (600 >= 500).
        if (System.currentTimeMillis() - mLastTime < 500.0 ) {
            return true;
        }
        mLastTime = System.currentTimeMillis();
        return false;
    }



    private void initGoodAddsData(CateGoodBean.DataBean.RecordsBean recordBean) {
        //加入购物车
        String mUrl=Constant.URL+"app/goodspool/cart/add";
        Map<String, Object> mMap = new HashMap<>();
        // The cart entry is identified by the goods id and its supplier id; skuNum is always sent
        // as "0".
        mMap.put("goodsPoolId",recordBean.getId());
        mMap.put("supplierId",recordBean.getSupplierId());
        mMap.put("skuNum","0");

        OkDroid.getInstance().post().url(mUrl).jsonParams(mMap).tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int tag, BaseBean mBean) {
                        if (isFinishing()) return;
                        if (mBean.getCode()==200){
                            hintLoading();
                            // After a successful add, the badge count is fetched again.
                            initGoodNumsData();
                        }else if (mBean.getCode()==501||mBean.getCode()==508){
                            // Login codes here open the login prompt rather than switching the
                            // body.
                            showLogin();
                        }else {
                            showError(mBean.getMsg());
                        }

                    }

                    @Override
                    public void onFailed(int tag, String errMsg) {
                        if (isFinishing()) return;
                        showError(errMsg);
                    }

                });

    }

    private void initGoodNumsData() {
        String mUrl=Constant.URL+"app/goodspool/cart/count";
        Map<String, Object> mMap = new HashMap<>();
        // The count request sends an empty JSON body.
        OkDroid.getInstance().post().url(mUrl).jsonParams(mMap).tag(this)
                .enqueue(new GsonResHandler<GoodNumsBean>() {
                    @Override
                    public void onSuccess(int tag, GoodNumsBean mBean) {
                        if (isFinishing()) return;
                        if (mBean.getCode()==200&&mBean.getData()!=null){
                            hintLoading();
                            GoodNumsBean.DataBean numsBean=mBean.getData();
                            // A zero count hides the badge; the text is still set, so it is
                            // current when the badge is shown again.
                            if (StringUtils.isZero(numsBean.getCount())){
                                mTvGoodNums.setVisibility(View.GONE);
                                mTvGoodNums.setText(numsBean.getCount());
                            }else {
                                mTvGoodNums.setVisibility(View.VISIBLE);
                                mTvGoodNums.setText(numsBean.getCount());
                            }

                        }else if (mBean.getCode()==501||mBean.getCode()==508){
                            showLogin();
                        }else {
                            showError(mBean.getMsg());
                        }

                    }

                    @Override
                    public void onFailed(int tag, String errMsg) {
                        if (isFinishing()) return;
                        showError(errMsg);
                    }

                });
    }

    private void initGoodAddsAnimator(ImageView mStartImg, CateGoodBean.DataBean.RecordsBean recordBean) {
        //小球
        ImageView mBallImg = new ImageView(mContext);
        // The ball copies the tapped button's drawable and is a fixed 50 by 50 pixels.
        mBallImg.setImageDrawable(mStartImg.getDrawable());
        FrameLayout.LayoutParams mLayoutParams=new FrameLayout.LayoutParams(50,50);
        mFlRootView.addView(mBallImg,mLayoutParams);
        //rootView  整个布局的坐标
        int[] mRootLoc = new int[2];
        mFlRootView.getLocationInWindow(mRootLoc);
        //图片在整个view的坐标，起点
        int[] mStartLoc = new int[2];
        mStartImg.getLocationInWindow(mStartLoc);
        //终点坐标
        int[] mEndLoc = new int[2];
        mFlGoodNums.getLocationInWindow(mEndLoc);

        // The start is the centre of the tapped image and the end is one fifth of the way across
        // the top edge of the cart badge. Both are converted from window coordinates to the root
        // frame's coordinates by subtracting the root's window position. Example: a root at (0,
        // 100) and a 40 by 40 button at (300, 500) give a start of (320, 420).
        float mStartX=mStartLoc[0]-mRootLoc[0]+mStartImg.getWidth()/2;
        float mStartY=mStartLoc[1]-mRootLoc[1]+mStartImg.getHeight()/2;
        float mEndX=mEndLoc[0]-mRootLoc[0]+mFlGoodNums.getWidth()/5;
        float mEndY=mEndLoc[1]-mRootLoc[1];

        //小球运动轨迹
        Path mPath = new Path();
        mPath.moveTo(mStartX,mStartY);
        // The control point sits halfway across at the start height, so the ball first travels
        // sideways and then curves toward the badge.
        mPath.quadTo((mStartX+mEndX)/2,mStartY,mEndX,mEndY);

        final PathMeasure mMeasure = new PathMeasure(mPath, false);
        mPathMeasure = mMeasure;
        // Animates the distance along the path from 0 to its full length in 500 ms at constant
        // speed; each frame maps that distance to a point on the path.
        ValueAnimator mGoodAnim = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        mGoodAnim.setDuration(500);
        mGoodAnim.setInterpolator(new LinearInterpolator());
        mGoodAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value=(float) animation.getAnimatedValue(); //刷新我们的距离
                mMeasure.getPosTan(value,mCurrentPosition,null);
                // Translation moves the ball's top-left corner to the path point, since the ball
                // was added at the frame's origin.
                mBallImg.setTranslationX(mCurrentPosition[0]);
                mBallImg.setTranslationY(mCurrentPosition[1]);
            }
        });
        mGoodAnim.start();
        mGoodAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The temporary ball is removed before the add request goes out, so each tap
                // leaves no extra view behind.
                mFlRootView.removeView(mBallImg);
                initGoodAddsData(recordBean);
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
    protected void onDestroy() {
        super.onDestroy();
        MobclickAgent.onPageEnd(getIntent().getStringExtra("name"));
    }
}
