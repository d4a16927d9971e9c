/*
 * Shows a lucky-box screen: two horizontal filter rows of labels and categories, fetched once from
 * homelabel, above a two-column, paged, pull-to-refresh list fetched from list_three. The filter
 * request must succeed before any list request is sent, and its success sets mFensLoaded,
 * preselects the first label and requests page one. Every trigger that changes the query (pull to
 * refresh, a filter tap, the category popup or a broadcast) clears mDataBean and calls initData,
 * which restarts paging at page 1. Each successful list page restarts a one-second timer that
 * counts down overTime on every loaded record.
 */
package com.obriza.client.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.HuosChouActivity;
import com.obriza.client.activity.ShopShopActivity;
import com.obriza.client.adapter.ChouFen0Adapter;
import com.obriza.client.adapter.ChouFen1Adapter;
import com.obriza.client.adapter.HuosChouAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.base.MyApplication;
import com.obriza.client.bean.ChouFensBean;
import com.obriza.client.bean.HuosChouBean;
import com.obriza.client.dialog.BaseChouWindow;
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuosChouFragment extends BaseFragment {

    @BindView(R.id.lv_list_fen0)
    RecyclerView mLvListFen0;
    @BindView(R.id.lv_list_fen1)
    RecyclerView mLvListFen1;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private StaggeredGridLayoutManager mFen0Manager;
    private StaggeredGridLayoutManager mFen1Manager;
    private StaggeredGridLayoutManager mManager;
    private String mPosition;
    /**
     * Set by newInstance to "home", "huos" or "shou". It picks the broadcast action registered in
     * initMyReceiver and, for the last two values, the extra that MyReceiver reads.
     */
    private String mHuosType;
    private ChouFen0Adapter mFen0Adapter;
    private ChouFen1Adapter mFen1Adapter;
    private HuosChouAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;

    private List<ChouFensBean.DataBean.ListLableBean> mFen0Been = new ArrayList<>();
    private List<ChouFensBean.DataBean.ListCategoryBean> mFen1Been = new ArrayList<>();
    private List<HuosChouBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Holds the last successful list response. Null means the list must be reloaded from page 1,
     * and null is the only state in which initData sends a request.
     */
    public HuosChouBean.DataBean mDataBean;
    /**
     * Next page to request. It starts at 1 and goes up after each successful page, so after pages
     * 1 and 2 have loaded it is 3.
     */
    private int mCurrentPage = 1;
    /**
     * Sent as pageSize, and load-more compares the list size against multiples of it.
     */
    private int mTotleCount = 10;
    private CountDownTimer mDownTimer;

    private MyReceiver mMyReceiver;
    /**
     * Sent as shopName. Only broadcasts to "huos" or "shou" instances change it.
     */
    private String mHuosShou = "";
    /**
     * Sent as averageType, and replaced by the type chosen in the category popup.
     */
    private String mChouType = "-1";
    /**
     * Gates list requests: it stays false until the filter request succeeds, so any refresh before
     * that only ends the refresh animation.
     */
    private boolean mFensLoaded = false;

    /**
     * Stores pos as a decimal string and type directly on the new instance; type later decides
     * which broadcast this instance listens for.
     */
    public static HuosChouFragment newInstance(int pos, String type) {
        HuosChouFragment fragmentHome = new HuosChouFragment();
        fragmentHome.mPosition = String.valueOf(pos);
        fragmentHome.mHuosType = type;
        return fragmentHome;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_huos_chou;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading body stays until the filter request answers. Listeners and adapters are set
        // up before that request so its callback can fill them, and the filter callback itself
        // starts the first list load.
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
        //请求分类数据页面
        initHuosFensData();
        initMyReceiver();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Once per instance, pairing with the onPageEnd in onDestroy; initView runs again whenever
        // the pager rebuilds the view.
        MobclickAgent.onPageStart("幸运礼盒");
    }

    /**
     * Listens for one action made of the package name plus the type, so a "huos" instance listens
     * for the package name followed by "huos". The receiver is registered on mContext here and
     * unregistered in onDestroy.
     */
    private void initMyReceiver() {
        mMyReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        if (StringUtils.isEqual(mHuosType, "home")) {
            intentFilter.addAction(mContext.getPackageName() + "home");
        } else if (StringUtils.isEqual(mHuosType, "huos")) {
            intentFilter.addAction(mContext.getPackageName() + "huos");
        } else if (StringUtils.isEqual(mHuosType, "shou")) {
            intentFilter.addAction(mContext.getPackageName() + "shou");
        }
        mContext.registerReceiver(mMyReceiver, intentFilter);
    }

    /**
     * Applies a search string from a broadcast and reloads the list from page 1.
     */
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A "home" instance reads no extra, so its broadcast only reloads with the current
            // query.
            if (StringUtils.isEqual(mHuosType, "huos")) {
                mHuosShou = intent.getStringExtra("huosShou");
            } else if (StringUtils.isEqual(mHuosType, "shou")) {
                mHuosShou = intent.getStringExtra("shouShou");
            }
            // Clearing mDataBean is what lets initData send the request.
            mDataBean = null;
            initData();
        }
    }

    private void initListener() {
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
                // Requests the next page only if every page so far came back full. For example,
                // after two pages mCurrentPage is 3, so 20 records are expected; with 20 it loads
                // page 3, and with 17 it marks the list as ended.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initHuosListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        //列表listView
        mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new HuosChouAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The view holds the LRecyclerAdapter wrapper around mListAdapter, which is why both are
        // notified after each page arrives.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        int space = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration itemDecoration = new SpaceDecoration(space);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(itemDecoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        // Shown by the list view when it has no records.
        mLvListView.setEmptyView(mLlListNone);

        //分类view
        mFen0Manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager
                .HORIZONTAL);
        mFen0Adapter = new ChouFen0Adapter(mContext, mFen0Been);
        mLvListFen0.setLayoutManager(mFen0Manager);
        mLvListFen0.setAdapter(mFen0Adapter);
        int space0 = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration itemDecoration0 = new SpaceDecoration(space0);
        itemDecoration0.setPaddingEdgeSide(true);
        itemDecoration0.setPaddingHeaderFooter(false);
        itemDecoration0.setPaddingStart(false);
        mLvListFen0.addItemDecoration(itemDecoration0);
        mLvListFen0.setHasFixedSize(true);
        // The filter rows don't pass nested scrolling to a parent, so a horizontal swipe stays in
        // its row.
        mLvListFen0.setNestedScrollingEnabled(false);

        mFen1Manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager
                .HORIZONTAL);
        mFen1Adapter = new ChouFen1Adapter(mContext, mFen1Been);
        mLvListFen1.setLayoutManager(mFen1Manager);
        mLvListFen1.setAdapter(mFen1Adapter);
        int space1 = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration itemDecoration1 = new SpaceDecoration(space1);
        itemDecoration1.setPaddingEdgeSide(true);
        itemDecoration1.setPaddingHeaderFooter(false);
        itemDecoration1.setPaddingStart(false);
        mLvListFen1.addItemDecoration(itemDecoration1);
        mLvListFen1.setHasFixedSize(true);
        mLvListFen1.setNestedScrollingEnabled(false);

        mFen0Adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Toggles the tapped label and clears every other one, so at most one label is
                // selected. Tapping the selected label again leaves none selected, and the next
                // request then sends labelIds as "".
                for (int i = 0; i < mFen0Been.size(); i++) {
                    if (pos == i) {
                        mFen0Been.get(i).setSelect(!mFen0Been.get(i).isSelect());
                    } else {
                        mFen0Been.get(i).setSelect(false);
                    }
                }
                mFen0Adapter.notifyDataSetChanged();
                // Any change of filter restarts the list at page 1 with the new selection.
                mDataBean = null;
                initData();
            }
        });
        mFen1Adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                for (int i = 0; i < mFen1Been.size(); i++) {
                    if (pos == i) {
                        mFen1Been.get(i).setSelect(!mFen1Been.get(i).isSelect());
                    } else {
                        mFen1Been.get(i).setSelect(false);
                    }
                }
                mFen1Adapter.notifyDataSetChanged();
                mDataBean = null;
                initData();
            }
        });
        mListAdapter.setOnLookClickListener(new HuosChouAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int pos) {
                // pos indexes mListBeen directly, so it must match the adapter's own list
                // positions.
                HuosChouBean.DataBean.RecordsBean item = mListBeen.get(pos);
                switch (view.getId()) {
                    case R.id.iv_huos_none:
                        // Both open actions require a stored appToken. An empty token shows the
                        // login prompt and returns before anything is launched.
                        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken",
                                ""))) {
                            showLogin();
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        // type "1" for iv_huos_none and "2" for ll_huos_done tell HuosChouActivity
                        // which mode to open.
                        bundle.putString("type", "1");
                        ActivityUtils.launchActivity(mContext, HuosChouActivity.class, bundle);
                        break;
                    case R.id.ll_huos_done:
                        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken",
                                ""))) {
                            showLogin();
                            return;
                        }
                        bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        bundle.putString("type", "2");
                        ActivityUtils.launchActivity(mContext, HuosChouActivity.class, bundle);
                        break;
                    // Tapping the card opens the shop screen when the record has an image URL, and
                    // otherwise opens HuosChouActivity in mode "2". This branch has no login
                    // check.
                    case R.id.ll_root_view:
                        if (item.getImgUrl() != null) {
                            ActivityUtils.launchActivity(mContext, ShopShopActivity.class, "id",
                                    item.getId());
                        } else {
                            bundle = new Bundle();
                            bundle.putString("id", item.getId());
                            bundle.putString("type", "2");
                            ActivityUtils.launchActivity(mContext, HuosChouActivity.class, bundle);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A non-null mDataBean means the current list is still valid, so nothing is requested.
        if (mDataBean == null) {
            mCurrentPage = 1;
            // Clears a previous end-of-list state so load-more works again after the restart.
            mLvListView.setNoMore(false);
            initHuosListData();
        }
    }

    /**
     * 请求数据页面
     */
    private void initHuosFensData() {
        // Sends an empty JSON body. The request is tagged with this fragment.
        String url = Constant.URL + "app/homePage/homelabel";
        Map<String, String> params = new HashMap<>();
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<ChouFensBean>() {
                    @Override
                    public void onSuccess(int statusCode, ChouFensBean response) {
                        // The response can arrive after the fragment is detached, and this check
                        // skips touching its views then.
                        if (!isAdded()) {
                            return;
                        }
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();
                            mFensLoaded = true;
                            ChouFensBean.DataBean dataBean = response.getData();
                            List<ChouFensBean.DataBean.ListLableBean> fen0 = dataBean
                                    .getListLable();
                            // Both lists are cleared before addAll, so a repeated success replaces
                            // the filters instead of appending duplicates.
                            mFen0Been.clear();
                            if (fen0 != null) {
                                mFen0Been.addAll(fen0);
                                if (!mFen0Been.isEmpty()) {
                                    // Preselects the first label, so the first list request is
                                    // already filtered by it.
                                    mFen0Been.get(0).setSelect(true);
                                }
                            }
                            mFen0Adapter.notifyDataSetChanged();
                            List<ChouFensBean.DataBean.ListCategoryBean> fen1 = dataBean
                                    .getListCategory();
                            mFen1Been.clear();
                            if (fen1 != null) {
                                mFen1Been.addAll(fen1);
                            }
                            mFen1Adapter.notifyDataSetChanged();
                            //刷新第一次列表数据
                            mDataBean = null;
                            initData();
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (!isAdded()) {
                            return;
                        }
                        showErrorBody();
                    }
                });
    }

    /**
     * 幸运礼盒
     */
    private void initHuosListData() {
        String url = Constant.URL + "app/luckbox/data/list_three";
        Map<String, String> params = new HashMap<>();
        // Still ends the refresh state, so a pull before the filters load doesn't leave the
        // spinner running.
        if (!mFensLoaded) {
            mLvListView.refreshComplete(10);
            return;
        }

        params.put("shopName", mHuosShou);
        params.put("averageType", mChouType);

        // Defaults to "", and any selected label overwrites it. The click handlers keep at most
        // one label selected, so at most one id is sent; categoryId below works the same way.
        params.put("labelIds", "");
        for (ChouFensBean.DataBean.ListLableBean been : mFen0Been) {
            if (been.isSelect()) {
                params.put("labelIds", been.getId());
            }
        }
        params.put("categoryId", "");
        for (ChouFensBean.DataBean.ListCategoryBean been : mFen1Been) {
            if (been.isSelect()) {
                params.put("categoryId", been.getId());
            }
        }

        // Location comes from static fields on MyApplication and is sent as decimal strings.
        params.put("lng", "" + MyApplication.lng);
        params.put("lat", "" + MyApplication.lat);
        params.put("pageNum", "" + mCurrentPage);
        params.put("pageSize", "" + mTotleCount);
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<HuosChouBean>() {
                    @Override
                    public void onSuccess(int statusCode, HuosChouBean response) {
                        if (!isAdded()) {
                            return;
                        }
                        // Ends the refresh or load-more state on both the success and failure
                        // paths before the outcome is checked.
                        mLvListView.refreshComplete(10);
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();

                            HuosChouBean.DataBean dataBean = response.getData();
                            mDataBean = dataBean;
                            List<HuosChouBean.DataBean.RecordsBean> list = dataBean.getRecords();
                            // Page 1 replaces the list, and later pages append to it. The page
                            // counter advances even when records is null.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            mCurrentPage++;
                            if (list != null) {
                                mListBeen.addAll(list);
                            }
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                            // Restarts the countdown for the whole list, including the records
                            // just appended.
                            initDownTimeData();
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (!isAdded()) {
                            return;
                        }
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }

    private void initDownTimeData() {
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        // Runs for 10 hours (36,000,000 ms) and ticks every 1,000 ms, about 36,000 ticks. Any
        // earlier timer is cancelled first, so only one decrements at a time.
        mDownTimer = new CountDownTimer(60 * 60 * 1000 * 10, 1000) {

            @Override
            public void onTick(long l) {
                for (HuosChouBean.DataBean.RecordsBean been : mListBeen) {
                    // Each tick subtracts one from the overTime of every record currently in
                    // mListBeen.
                    been.setOverTime(been.getOverTime() - 1);
                }
            }

            @Override
            public void onFinish() {
            }
        };
        mDownTimer.start();
    }

    @OnClick(R.id.iv_huos_more)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_huos_more:
                // Opens the category popup with the current categories and type, anchored to the
                // more button found in the root view with zero offsets.
                BaseChouWindow chouWindow = new BaseChouWindow(mContext);
                chouWindow.initData(mFen1Been, mChouType);
                int margin = CommonUtils.dp2px(mContext, 0);
                chouWindow.showView(mFlRootView.findViewById(R.id.iv_huos_more), 0, 0, margin);
                chouWindow.setListener(new BaseChouWindow.OnItemListener() {
                    @Override
                    public void onItem(int position, String chouType) {
                        // The type chosen in the popup becomes averageType for the next request.
                        mChouType = chouType;
                        // Scrolls the category row to the chosen position; position -1 scrolls to
                        // the start.
                        mFen1Manager.scrollToPosition(position == -1 ? 0 : position);
                        mFen1Adapter.notifyDataSetChanged();
                        mDataBean = null;
                        initData();
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in initMyReceiver and cancels the countdown, so neither
        // calls back into the destroyed fragment.
        mContext.unregisterReceiver(mMyReceiver);
        MobclickAgent.onPageEnd("幸运礼盒");
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
    }
}
