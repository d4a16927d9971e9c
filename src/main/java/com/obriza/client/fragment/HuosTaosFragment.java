/*
 * Shows a paged, two-column staggered list of coupon records fetched by POST, with
 * pull-to-refresh, load-more and a shop-name search term. Refresh, a received broadcast and
 * initData share one path: clearing mDataBean makes initData restart at page 1. Each successful
 * response then appends records and advances mCurrentPage. A receiver registered in initView for
 * an action chosen by mHuosType updates the search term before reloading, and onDestroy
 * unregisters it. Tapping a record's root view opens HuosTaosActivity with the record's id.
 */
package com.obriza.client.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.activity.HuosTaosActivity;
import com.obriza.client.adapter.HuosTaosAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.base.MyApplication;
import com.obriza.client.bean.HuosTaosBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuosTaosFragment extends BaseFragment {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private HuosTaosAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;

    /**
     * Backing list shared with HuosTaosAdapter; it is cleared only when page 1 arrives.
     */
    private List<HuosTaosBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();

    /**
     * Next page to request, counting from 1; it advances after each accepted response.
     */
    private int mCurrentPage = 1;
    /**
     * Page size, sent as pageSize and used by load-more to tell whether the last page was full.
     */
    private int mTotleCount = 10;

    private StaggeredGridLayoutManager mManager;
    private String mPosition;
    private MyReceiver mMyReceiver;
    private String mHuosType;
    private String mHuosShou = "";
    /**
     * Data of the last accepted response; null means nothing is loaded, and initData fetches only
     * in that state.
     */
    public HuosTaosBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.fragment_huos_taos;
    }

    public static HuosTaosFragment newInstance(int position, String status) {
        // Values go into both fields and arguments; when the system recreates the fragment only
        // the arguments survive, so initView reads them back.
        HuosTaosFragment fragment = new HuosTaosFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mHuosType = status;
        Bundle args = new Bundle();
        args.putString("position", fragment.mPosition);
        args.putString("huosType", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            mPosition = args.getString("position");
            mHuosType = args.getString("huosType");
        }
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
        initMyReceiver();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Once per instance, pairing with the onPageEnd in onDestroy.
        MobclickAgent.onPageStart("套餐券");
    }

    private void initMyReceiver() {
        mMyReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        // A type other than these three leaves the filter with no action.
        if (StringUtils.isEqual(mHuosType, "home")) {
            filter.addAction(mContext.getPackageName() + "home");
        } else if (StringUtils.isEqual(mHuosType, "huos")) {
            filter.addAction(mContext.getPackageName() + "huos");
        } else if (StringUtils.isEqual(mHuosType, "shou")) {
            filter.addAction(mContext.getPackageName() + "shou");
        }
        mContext.registerReceiver(mMyReceiver, filter);
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the loaded data is what lets initData restart from page 1.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads more only while every earlier page came back full. Example: page 1 returns
                // 10 records, so mCurrentPage is 2 and 10 == 1*10, and page 2 is requested. If it
                // returns 7, the size of 17 against 2*10 = 20 ends paging through setNoMore.
                if (mListBeen.size() == ((mCurrentPage - 1) * mTotleCount)) {
                    initHuosListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new HuosTaosAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The list view holds the wrapping LRecyclerAdapter, so both it and mListAdapter are
        // notified when data changes.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // 10 dp of spacing between cells, converted to pixels.
        int space = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration decoration = new SpaceDecoration(space);
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(true);
        mLvListView.addItemDecoration(decoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new HuosTaosAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // The position indexes mListBeen directly.
                HuosTaosBean.DataBean.RecordsBean recordsBean = mListBeen.get(position);
                switch (view.getId()) {
                    case R.id.ll_root_view:
                        ActivityUtils.launchActivity(mContext, HuosTaosActivity.class, "id", recordsBean.getId());
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Skips the fetch once data is loaded; callers clear mDataBean first to force a reload
        // from page 1 with load-more enabled again.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initHuosListData();
        }
    }

    /**
     * 获取列表接口数据
     */
    private void initHuosListData() {
        String url = Constant.URL + "app/avtivity/setCouponList";
        Map<String, String> params = new HashMap<>();
        // The search term comes from the last broadcast and is empty at first; location comes from
        // MyApplication's lng and lat fields.
        params.put("shopName", mHuosShou);
        params.put("lng", MyApplication.lng + "");
        params.put("lat", MyApplication.lat + "");
        params.put("pageNum", mCurrentPage + "");
        params.put("pageSize", mTotleCount + "");
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<HuosTaosBean>() {

                    @Override
                    public void onSuccess(int requestCode, HuosTaosBean bean) {
                        // The response can arrive after the fragment is detached, and its views
                        // are left alone then.
                        if (!HuosTaosFragment.this.isAdded()) return;
                        // Ends the refresh or load-more indicator on success and failure alike.
                        mLvListView.refreshComplete(10);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            mDataBean = bean.getData();
                            List<HuosTaosBean.DataBean.RecordsBean> records = mDataBean.getRecords();
                            // Page 1 replaces the list, so a refresh or a new search doesn't
                            // append to old records.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            // Advances on every accepted response, even when records is null.
                            mCurrentPage++;
                            if (records != null) {
                                mListBeen.addAll(records);
                            }
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String msg) {
                        if (!HuosTaosFragment.this.isAdded()) return;
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initMyReceiver, which initView runs.
        mContext.unregisterReceiver(mMyReceiver);
        MobclickAgent.onPageEnd("套餐券");
    }

    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra read depends on the type: "huosShou" for "huos" and "shouShou" for "shou".
            // For any other type the search term stays unchanged.
            if (StringUtils.isEqual(mHuosType, "huos")) {
                mHuosShou = intent.getStringExtra("huosShou");
            } else if (StringUtils.isEqual(mHuosType, "shou")) {
                mHuosShou = intent.getStringExtra("shouShou");
            }
            // Then restarts the list from page 1 with the current term.
            mDataBean = null;
            initData();
        }
    }
}
