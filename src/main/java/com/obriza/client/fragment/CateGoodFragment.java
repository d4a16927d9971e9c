/*
 * Shows a three-level category picker above a paged product list, with two sort toggles, a
 * cart-count badge and a fly-to-cart animation. The id given to newInstance is sent as "id" when
 * loading the category tree and as "supplierId" when loading items. initView loads the tree; its
 * callback selects the first item at each level and calls initData, which resets to page 1 and
 * calls initGoodListData with the current filters. All list reloads share one rule: set mDataBean
 * to null, then call initData. A broadcast whose action is the package name plus "cate" sets a
 * search keyword, which replaces the category filters.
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
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.GoodCarsActivity;
import com.obriza.client.activity.GoodInfoActivity;
import com.obriza.client.adapter.CateFen0Adapter;
import com.obriza.client.adapter.CateFen1Adapter;
import com.obriza.client.adapter.CateFen2Adapter;
import com.obriza.client.adapter.CateGoodAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.CateFensBean;
import com.obriza.client.bean.CateGoodBean;
import com.obriza.client.bean.GoodNumsBean;
import com.obriza.client.dialog.BaseGoodWindow;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CateGoodFragment extends BaseFragment {

    /**
     * Host for the temporary image that flies to the cart; animation coordinates are computed
     * relative to this layout.
     */
    @BindView(R.id.fl_root_view)
    FrameLayout   mFlRootView;

    @BindView(R.id.ll_list_none)
    LinearLayout    mLlListNone;
    @BindView(R.id.iv_good_pai0)
    ImageView       mIvGoodPai0;
    @BindView(R.id.iv_good_pai1)
    ImageView       mIvGoodPai1;
    @BindView(R.id.tv_good_pai0)
    TextView        mTvGoodPai0;
    @BindView(R.id.tv_good_pai1)
    TextView        mTvGoodPai1;
    @BindView(R.id.lv_list_fen0)
    RecyclerView    mLvListFen0;
    @BindView(R.id.lv_list_fen1)
    RecyclerView    mLvListFen1;
    @BindView(R.id.lv_list_fen2)
    RecyclerView    mLvListFen2;
    @BindView(R.id.iv_good_sais)
    ImageView       mIvGoodSais;
    @BindView(R.id.tv_good_sais)
    TextView        mTvGoodSais;
    @BindView(R.id.lv_list_view)
    LRecyclerView   mLvListView;
    @BindView(R.id.fl_good_nums)
    FrameLayout     mFlGoodNums;
    @BindView(R.id.tv_good_nums)
    TextView        mTvGoodNums;

    /**
     * Tab index from newInstance, kept as a string.
     */
    private String          mPosition;
    /**
     * Id sent as "id" to the category request and as "supplierId" to the item request.
     */
    private String          mCateType;
    private CateFen0Adapter mFen0Adapter;
    private CateFen1Adapter mFen1Adapter;
    private CateFen2Adapter mFen2Adapter;
    private CateGoodAdapter mListAdapter;
    private LRecyclerAdapter    mBaseAdapter;
    private StaggeredGridLayoutManager mFen0Manager;
    private StaggeredGridLayoutManager mFen1Manager;
    private StaggeredGridLayoutManager mFen2Manager;
    private StaggeredGridLayoutManager mManager;
    /**
     * Last list response. Null tells initData to start again from page 1, so every filter change
     * clears it before calling initData.
     */
    private CateGoodBean.DataBean   mDataBean;
    /**
     * Level-0 categories. The three level lists are cleared and refilled in place, never
     * reassigned, and each level holds the children of the selected item one level up.
     */
    private List<CateFensBean.DataBeanX.DataBean>            mFen0Been = new ArrayList<>();
    private List<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX>  mFen1Been = new ArrayList<>();
    private List<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX.GoodsCategorysListsBean>  mFen2Been = new ArrayList<>();
    /**
     * Records from every page loaded so far, in order.
     */
    private List<CateGoodBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, is reset to 1 by initData and goes up by one after
     * each successful list response.
     */
    private int             mCurrentPage = 1;
    /**
     * Counter stamped on each list request. A callback whose captured id no longer equals it is
     * ignored, so only the newest request changes the list.
     */
    private int             mListRequestId;
    /**
     * Page size sent to the server, also used to decide whether another page may exist.
     */
    private int             mTotleCount = 10;
    /**
     * Search keyword from the broadcast. When it is non-empty, no category ids are sent. Any
     * category pick clears it.
     */
    private String          mCateShou = "";
    /**
     * Price sort state: "", "asc" or "desc". Choosing either sort resets the other one to "", so
     * at most one is active.
     */
    private String          mGoodPai0 = "";
    private String          mGoodPai1 = "";
    private String          mGoodSais = "";
    private MyReceiver      mMyReceiver;
    private PathMeasure     mPathMeasure;
    /**
     * Buffer that getPosTan fills with x and y on each animation frame, just before the frame
     * reads it.
     */
    private float[]         mCurrentPosition = new float[2];

    /**
     * Stores the arguments in fields on the new instance rather than in a Bundle.
     */
    public static CateGoodFragment newInstance(int position,String id) {
        CateGoodFragment fragment = new CateGoodFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mCateType = id;
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_cate_good;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Adapters and the receiver are set up here. initGoodFensData's callback notifies the
        // adapters and calls initData, so initRecyclerView must run first.
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
        initGoodFensData();
        initMyReceiver();
    }

    private void initMyReceiver() {
        mMyReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The action is the package name with "cate" appended and no separator; senders must build
        // exactly the same string.
        intentFilter.addAction(mContext.getPackageName() + "cate");
        // Registered with the activity context and released in onDestroy.
        mContext.registerReceiver(mMyReceiver, intentFilter);
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh clears mDataBean, so initData reloads from page 1 instead of
                // only updating the cart count.
                mDataBean = null;
                initData();
            }
        });

        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Another page can exist only if every earlier page was full. Example: after two
                // full pages mCurrentPage is 3 and the list holds 20 = (3-1)*10 rows, so page 3 is
                // requested. If page 2 had returned 7 rows, 17 != 20 and loading stops with "no
                // more".
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount){
                    initGoodListData();
                }else{
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // Product list: one column, scrolling vertically.
        mManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new CateGoodAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // Zero spacing between product rows.
        SpaceDecoration vpDeco = new SpaceDecoration(CommonUtils.dip2px(mContext, 0));
        vpDeco.setPaddingEdgeSide(true);
        vpDeco.setPaddingHeaderFooter(false);
        vpDeco.setPaddingStart(true);
        mLvListView.addItemDecoration(vpDeco);

        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        // The empty view appears when the product list has no rows.
        mLvListView.setEmptyView(mLlListNone);

        //---------------recycler item0
        mFen0Manager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL);
        // Level 0 is a single horizontal row with 15 dp spacing.
        mFen0Adapter = new CateFen0Adapter(mContext, mFen0Been);
        mLvListFen0.setLayoutManager(mFen0Manager);
        mLvListFen0.setAdapter(mFen0Adapter);

        int px15 = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration f0Deco = new SpaceDecoration(px15);
        f0Deco.setPaddingEdgeSide(true);
        f0Deco.setPaddingHeaderFooter(false);
        f0Deco.setPaddingStart(true);
        mLvListFen0.addItemDecoration(f0Deco);

        // Tapping a level-0 item selects it, rebuilds level 1 from its children with the first
        // child selected, and does the same for level 2. It then clears the keyword and reloads
        // page 1.
        mFen0Adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Lower levels are cleared first so children of the previous selection do not
                // remain.
                mFen1Been.clear();
                mFen2Been.clear();
                for (CateFensBean.DataBeanX.DataBean bean : mFen0Been){
                    bean.setSelect(false);
                }
                mFen0Been.get(position).setSelect(true);

                List<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX> lists = mFen0Been.get(position).getGoodsCategorysLists();
                // If the tapped item has no children, levels 1 and 2 stay empty, and the list
                // request then sends no category2Id or category3Id.
                if (lists != null && lists.size() != 0){
                    mFen1Been.addAll(lists);
                    for (CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX fen1Bean : mFen1Been){
                        fen1Bean.setSelect(false);
                    }
                    // The first child becomes the default selection; level 2 is built from its
                    // children.
                    mFen1Been.get(0).setSelect(true);

                    List<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX.GoodsCategorysListsBean> beans = mFen1Been.get(0).getGoodsCategorysLists();
                    if (beans != null && beans.size() != 0){
                        mFen2Been.addAll(beans);
                        for (CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX.GoodsCategorysListsBean bean : mFen2Been){
                            bean.setSelect(false);
                        }
                        mFen2Been.get(0).setSelect(true);
                    }
                }

                mFen0Adapter.notifyDataSetChanged();
                mFen1Adapter.notifyDataSetChanged();
                mFen2Adapter.notifyDataSetChanged();

                mCateShou = "";
                mDataBean = null;
                initData();
            }
        });

        //---------------recycler item1
        mFen1Manager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        // Level 1 is a vertical list with no spacing decoration.
        mFen1Adapter = new CateFen1Adapter(mContext, mFen1Been);
        mLvListFen1.setLayoutManager(mFen1Manager);
        mLvListFen1.setAdapter(mFen1Adapter);

        // Tapping level 1 keeps the level-0 selection and rebuilds only level 2, then reloads page
        // 1.
        mFen1Adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                mFen2Been.clear();
                for (CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX fen1Bean : mFen1Been){
                    fen1Bean.setSelect(false);
                }
                mFen1Been.get(position).setSelect(true);

                List<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX.GoodsCategorysListsBean> beans = mFen1Been.get(position).getGoodsCategorysLists();
                // A level-1 item with no children leaves level 2 empty.
                if (beans != null && beans.size() != 0){
                    mFen2Been.addAll(beans);
                    for (CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX.GoodsCategorysListsBean bean : mFen2Been){
                        bean.setSelect(false);
                    }
                    mFen2Been.get(0).setSelect(true);
                }

                mFen1Adapter.notifyDataSetChanged();
                mFen2Adapter.notifyDataSetChanged();

                mCateShou = "";
                mDataBean = null;
                initData();
            }
        });

        //---------------recycler item2
        mFen2Manager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL);
        // Level 2 is a horizontal row with 10 dp spacing.
        mFen2Adapter = new CateFen2Adapter(mContext, mFen2Been);
        mLvListFen2.setLayoutManager(mFen2Manager);
        mLvListFen2.setAdapter(mFen2Adapter);

        int px10F2 = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration f2Deco = new SpaceDecoration(px10F2);
        f2Deco.setPaddingEdgeSide(true);
        f2Deco.setPaddingHeaderFooter(false);
        f2Deco.setPaddingStart(true);
        mLvListFen2.addItemDecoration(f2Deco);

        // Tapping level 2 changes only its own selection flags, then reloads page 1.
        mFen2Adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                for (CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX.GoodsCategorysListsBean bean : mFen2Been){
                    bean.setSelect(false);
                }
                mFen2Been.get(position).setSelect(true);

                mFen2Adapter.notifyDataSetChanged();

                mCateShou = "";
                mDataBean = null;
                initData();
            }
        });

        // Two tap targets per product row: the add button starts the cart animation, and the whole
        // row opens the product detail.
        mListAdapter.setOnLookClickListener(new CateGoodAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                CateGoodBean.DataBean.RecordsBean recordsBean = mListBeen.get(position);
                switch (view.getId()){
                    case R.id.iv_good_done:
                        // Adding to the cart needs a non-empty saved appToken. Without one the
                        // login prompt opens and nothing animates.
                        if (StringUtils.isNull(SPUtils.getString(mContext,"appToken",""))){
                            showLogin();
                            return;
                        }
                        // The add request is sent only when the animation ends, not here.
                        initGoodAddsAnimator((ImageView) view,recordsBean);
                        break;
                    case R.id.ll_root_view:
                        // The product id is passed to the detail screen under the key "id".
                        ActivityUtils.launchActivity(mContext, GoodInfoActivity.class,"id",recordsBean.getId());
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The base-class initData runs first.
        super.initData();
        // With a previous response still held, only the cart count is refreshed and the list stays
        // as it is.
        if (mDataBean == null){
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initGoodListData();
        }
        // The cart count is fetched only while a token is saved.
        if (!StringUtils.isNull(SPUtils.getString(mContext,"appToken",""))){
            initGoodNumsData();
        }
    }

    private void initGoodFensData() {
        // Fetches the category tree for the supplier id.
        String url = Constant.URL + "app/thirdPartyItem/classificationList";
        final Map<String,String> jsonParams = new HashMap<>();
        jsonParams.put("id",mCateType);
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(jsonParams)
                .tag(this)
                .enqueue(new GsonResHandler<CateFensBean>() {
                    @Override
                    public void onSuccess(int requestCode, CateFensBean bean) {
                        // The callback can arrive after the fragment is detached; in that case it
                        // returns without touching the views.
                        if (!isAdded()){
                            return;
                        }
                        if (bean.getCode() == 200 && bean.getData() != null){
                            showSuccessBody();
                            mFen0Been.clear();
                            mFen1Been.clear();
                            mFen2Been.clear();
                            // The level-0 items sit in the nested data of the response's data.
                            List<CateFensBean.DataBeanX.DataBean> beans = bean.getData().getData();

                            if (beans != null && beans.size() != 0){
                                mFen0Been.addAll(beans);
                                // The first item at each level is selected. When a level has no
                                // children, the levels below it stay empty.
                                mFen0Been.get(0).setSelect(true);

                                List<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX> lists = mFen0Been.get(0).getGoodsCategorysLists();
                                if (lists != null && lists.size() != 0){
                                    mFen1Been.addAll(lists);
                                    mFen1Been.get(0).setSelect(true);

                                    List<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX.GoodsCategorysListsBean> lists2 = mFen1Been.get(0).getGoodsCategorysLists();
                                    if (lists2 != null && lists2.size() != 0){
                                        mFen2Been.addAll(lists2);
                                        mFen2Been.get(0).setSelect(true);
                                    }
                                }
                            }

                            mFen0Adapter.notifyDataSetChanged();
                            mFen1Adapter.notifyDataSetChanged();
                            mFen2Adapter.notifyDataSetChanged();

                            // This is the first list load. Until the tree arrives,
                            // initGoodListData returns early because level 0 is empty.
                            mDataBean = null;
                            initData();
                        }else if(bean.getCode() == 501 || bean.getCode() == 508){
                            showLoginBody();
                        } else{
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String errorMsg) {
                        if (!isAdded()){
                            return;
                        }
                        showErrorBody();
                    }
                });
    }

    private void initGoodListData() {
        String url = Constant.URL + "app/thirdPartyItem/itemList";
        final Map<String,String> jsonParams = new HashMap<>();
        // With no categories, no request is sent; the refresh indicator is still stopped so it
        // does not spin forever.
        if (mFen0Been.size() == 0){
            mLvListView.refreshComplete(10);
            return;
        }
        // The id is taken only after the early return, so a skipped call does not invalidate a
        // request already in flight.
        final int requestId = ++mListRequestId;
        jsonParams.put("name",mCateShou);
        jsonParams.put("supplierId",mCateType);
        jsonParams.put("priceSort",mGoodPai0);
        jsonParams.put("couponSort",mGoodPai1);
        // A keyword search replaces the category filters: the category ids are added only while
        // the keyword is empty.
        if (StringUtils.isNull(mCateShou)){
            // For each level, the cart id of the selected item is sent. If several were flagged,
            // the last one wins, because put overwrites the key.
            for (CateFensBean.DataBeanX.DataBean bean : mFen0Been){
                if (bean.isSelect()){
                    jsonParams.put("category1Id",bean.getCartId());
                }
            }
            for (CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX fen1Bean : mFen1Been){
                if (fen1Bean.isSelect()){
                    jsonParams.put("category2Id",fen1Bean.getCartId());
                }
            }
            for (CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX.GoodsCategorysListsBean bean : mFen2Been){
                if (bean.isSelect()){
                    jsonParams.put("category3Id",bean.getCartId());
                }
            }
        }
        // The parameter map is String to String, so page and page size are sent as strings.
        jsonParams.put("page",""+mCurrentPage);
        jsonParams.put("pageSize",""+mTotleCount);

        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(jsonParams)
                .tag(this)
                .enqueue(new GsonResHandler<CateGoodBean>() {
                    @Override
                    public void onSuccess(int requestCode, CateGoodBean bean) {
                        // Drops stale replies. Example: page 2 is in flight as request 4 when the
                        // user taps a category, which sends request 5; when reply 4 arrives, 4 !=
                        // 5, so it returns without touching the list.
                        if (!isAdded() || requestId != mListRequestId){
                            return;
                        }
                        mLvListView.refreshComplete(10);
                        if (bean.getCode() == 200 && bean.getData() != null){
                            showSuccessBody();
                            mDataBean = bean.getData();
                            List<CateGoodBean.DataBean.RecordsBean> records = mDataBean.getRecords();

                            // Page 1 replaces the list; later pages append to it.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            // The page advances even when records is null. The list size then
                            // falls short of (page-1)*size, so the next load-more shows no more.
                            mCurrentPage++;
                            if (records != null) {
                                mListBeen.addAll(records);
                            }
                            // Both the inner adapter and its wrapper are notified so the wrapper's
                            // header and footer positions stay in step.
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                        }else if(bean.getCode() == 501 || bean.getCode() == 508){
                            showLoginBody();
                        } else{
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String errorMsg) {
                        if (!isAdded() || requestId != mListRequestId){
                            return;
                        }
                        // On failure the page number is not advanced, so a later load-more asks
                        // for the same page again.
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }

    /**
     * One handler for the category popup, the two sort toggles and the cart icon.
     */
    @OnClick({R.id.ll_good_pai0,R.id.ll_good_pai1,R.id.iv_good_nums,R.id.cb_good_zans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_good_zans:
                // A new popup is built on each tap, filled with the level-0 list and shown against
                // the level-0 row.
                BaseGoodWindow window = new BaseGoodWindow(mContext);
                window.initData(mFen0Been);
                window.showView(mLvListFen0,0, 0,-CommonUtils.dp2px(mContext,95));
                window.setListener(new BaseGoodWindow.OnItemListener() {
                    @Override
                    public void onItem(int position, String name) {
                        // Picking from the popup scrolls level 0 to that item, then rebuilds the
                        // levels and reloads exactly as a direct level-0 tap does.
                        mFen0Manager.scrollToPosition(position);
                        mFen1Been.clear();
                        mFen2Been.clear();
                        for (CateFensBean.DataBeanX.DataBean bean : mFen0Been){
                            bean.setSelect(false);
                        }
                        mFen0Been.get(position).setSelect(true);

                        List<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX> lists = mFen0Been.get(position).getGoodsCategorysLists();
                        if (lists != null && lists.size() != 0){
                            mFen1Been.addAll(lists);
                            for (CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX fen1Bean : mFen1Been){
                                fen1Bean.setSelect(false);
                            }
                            mFen1Been.get(0).setSelect(true);

                            List<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX.GoodsCategorysListsBean> beans = mFen1Been.get(0).getGoodsCategorysLists();
                            if (beans != null && beans.size() != 0){
                                mFen2Been.addAll(beans);
                                for (CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX.GoodsCategorysListsBean bean : mFen2Been){
                                    bean.setSelect(false);
                                }
                                mFen2Been.get(0).setSelect(true);
                            }
                        }

                        mFen0Adapter.notifyDataSetChanged();
                        mFen1Adapter.notifyDataSetChanged();
                        mFen2Adapter.notifyDataSetChanged();

                        mCateShou = "";
                        mDataBean = null;
                        initData();
                    }
                });
                break;
            case R.id.ll_good_pai0:
                // Price sort turns coupon sort off, then cycles its own state "" → "asc" → "desc"
                // → "". Green text marks the active sort.
                mGoodPai1 = "";
                mTvGoodPai1.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai1.setImageResource(R.drawable.ic_good_pai0);
                // Any value other than the three cases leaves the state unchanged.
                switch (mGoodPai0){
                    case "":
                        mGoodPai0 = "asc";
                        mTvGoodPai0.setTextColor(mContext.getResources().getColor(R.color.color_green));
                        mIvGoodPai0.setImageResource(R.drawable.ic_good_pai1);
                        break;
                    case "asc":
                        mGoodPai0 = "desc";
                        mTvGoodPai0.setTextColor(mContext.getResources().getColor(R.color.color_green));
                        mIvGoodPai0.setImageResource(R.drawable.ic_good_pai2);
                        break;
                    case "desc":
                        mGoodPai0 = "";
                        mTvGoodPai0.setTextColor(mContext.getResources().getColor(R.color.color_black));
                        mIvGoodPai0.setImageResource(R.drawable.ic_good_pai0);
                        break;
                }
                // The list reloads from page 1 with the new sort.
                mDataBean = null;
                initData();
                break;
            case R.id.ll_good_pai1:
                // Mirror of the price toggle: turns price sort off and cycles the coupon sort.
                mGoodPai0 = "";
                mTvGoodPai0.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mIvGoodPai0.setImageResource(R.drawable.ic_good_pai0);
                switch (mGoodPai1){
                    case "":
                        mGoodPai1 = "asc";
                        mTvGoodPai1.setTextColor(mContext.getResources().getColor(R.color.color_green));
                        mIvGoodPai1.setImageResource(R.drawable.ic_good_pai1);
                        break;
                    case "asc":
                        mGoodPai1 = "desc";
                        mTvGoodPai1.setTextColor(mContext.getResources().getColor(R.color.color_green));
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
            case R.id.iv_good_nums:
                // Opening the cart also needs a saved token.
                if (StringUtils.isNull(SPUtils.getString(mContext,"appToken",""))){
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, GoodCarsActivity.class);
                break;
        }
    }

    /**
     * Adds one product to the cart with its pool id, its supplier id and a skuNum of "0".
     */
    private void initGoodAddsData(final CateGoodBean.DataBean.RecordsBean recordsBean) {
        String url = Constant.URL + "app/goodspool/cart/add";
        Map<String,String> jsonParams = new HashMap<>();
        jsonParams.put("goodsPoolId",recordsBean.getId());
        jsonParams.put("supplierId",recordsBean.getSupplierId());
        jsonParams.put("skuNum","0");
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(jsonParams)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int requestCode, BaseBean bean) {
                        if (!isAdded()){return;}
                        // On success the badge count is fetched again.
                        if (bean.getCode() == 200){
                            hintLoading();
                            initGoodNumsData();
                        }else if(bean.getCode() == 501 || bean.getCode() == 508){
                            // Codes 501 and 508 open the login prompt; other codes show the server
                            // message.
                            showLogin();
                        } else {
                            showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String errorMsg) {
                        if (!isAdded()){return;}
                        showError(errorMsg);
                    }
                });
    }

    /**
     * Posts an empty parameter map and shows the returned count on the cart badge.
     */
    private void initGoodNumsData() {
        String url = Constant.URL + "app/goodspool/cart/count";
        Map<String,String> jsonParams = new HashMap<>();
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(jsonParams)
                .tag(this)
                .enqueue(new GsonResHandler<GoodNumsBean>() {
                    @Override
                    public void onSuccess(int requestCode, GoodNumsBean bean) {
                        if (!isAdded()){return;}
                        if (bean.getCode() == 200&& bean.getData() != null){
                            hintLoading();
                            GoodNumsBean.DataBean data = bean.getData();
                            // A zero count hides the badge. The text is still set, so the view
                            // always holds the latest value.
                            if (StringUtils.isZero(data.getCount())){
                                mTvGoodNums.setVisibility(View.GONE);
                                mTvGoodNums.setText(data.getCount());
                            }else {
                                mTvGoodNums.setVisibility(View.VISIBLE);
                                mTvGoodNums.setText(data.getCount());
                            }

                        }else if(bean.getCode() == 501 || bean.getCode() == 508){
                            showLogin();
                        } else {
                            showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String errorMsg) {
                        if (!isAdded()){return;}
                        showError(errorMsg);
                    }
                });
    }

    /**
     * Start point: centre of the tapped button. End point: one fifth of the way across the cart
     * badge, at its top edge. Both are relative to mFlRootView. The control point is midway in x
     * at the start height, so the curve leaves level and then bends toward the cart. Example:
     * start (100,400) and end (300,50) give control (200,400).
     */
    private void initGoodAddsAnimator(ImageView view, final CateGoodBean.DataBean.RecordsBean recordsBean) {//商品添加购物车动画
        //创建要做贝塞尔曲线动画的view
        final ImageView imageView = new ImageView(mContext);
        Drawable drawable = view.getDrawable();
        imageView.setImageDrawable(drawable);
        // 把imageView添加到动画控件上
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(50, 50);
        // 50 by 50 pixels, placed at the root's top-left; the translations below move it from
        // there.
        mFlRootView.addView(imageView, params);
        // 起点的坐标
        int[] mRootLocation = new int[2];
        // Subtracting the root's window position turns window coordinates into root-local ones,
        // which match the image's translation.
        mFlRootView.getLocationInWindow(mRootLocation);                         //获取当前控件在窗口中的位置
        int[] mStartLocation = new int[2];
        view.getLocationInWindow(mStartLocation);
        int startX = mStartLocation[0] - mRootLocation[0] + view.getWidth() / 2;
        int startY = mStartLocation[1] - mRootLocation[1] + view.getHeight() / 2;
        // 终点的坐标
        int[] mEndLocation = new int[2];
        mFlGoodNums.getLocationInWindow(mEndLocation);
        // Whole-pixel division by 5, then stored as float.
        float endX = mEndLocation[0] - mRootLocation[0] + mFlGoodNums.getWidth() / 5;
        float endY = mEndLocation[1] - mRootLocation[1];

        // 开始绘制贝塞尔曲线
        Path path = new Path();
        // 移动到起始点（贝塞尔曲线的起点）
        path.moveTo(startX, startY);
        // 使用二阶贝塞尔曲线
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        //pathMeasure用来计算贝塞尔曲线的曲线长度和贝塞尔曲线中间插值的坐标，
        // 如果是true，path会形成一个闭环
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        //属性动画实现（从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的距离值）
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        // Lasts 500 ms at constant speed along the path length, not along x.
        valueAnimator.setDuration(500);
        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        // Each frame's value is a distance along the curve; getPosTan turns it into x and y, which
        // become the image's translation from the root's origin.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 当插值计算进行时，获取中间的每个值，
                // 这里这个值是中间过程中的曲线长度（下面根据这个值来得出中间点的坐标值）
                float value = (Float) animation.getAnimatedValue();
                // 获取当前点坐标封装到mCurrentPosition
                // boolean getPosTan(float distance, float[] pos, float[] tan) ：
                // 传入一个距离distance(0<=distance<=getLength())，然后会计算当前距离的坐标点和切线，pos会自动填充上坐标。
                pathMeasure.getPosTan(value, mCurrentPosition, null);
                // mCurrentPosition此时就是中间距离点的坐标值
                // 把移动的坐标动态赋值给imageView
                imageView.setTranslationX(mCurrentPosition[0]);
                imageView.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.start();
        // 属性动画的监听
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 当插值计算结束后，删除运动的小球
                mFlRootView.removeView(imageView);
                // The moving image is removed first, then the add request is sent; the badge
                // updates only after the server confirms.
                initGoodAddsData(recordsBean);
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
        // Pairs with the registration in initMyReceiver.
        mContext.unregisterReceiver(mMyReceiver);
    }

    /**
     * Receives the keyword broadcast.
     */
    private class MyReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the extra is missing this is null, and it is passed on as is.
            String cateShou = intent.getStringExtra("cateShou");
            mCateShou = cateShou;
            mDataBean = null;
            // Reloads page 1 with the new keyword; while it is non-empty, the category ids are
            // left out of the request.
            initData();
        }
    }
}
