/*
 * Shows one asset's balance and a paged log of its entries in a pull-to-refresh list. initView
 * sets the title, balance and list, and wires refresh to initData and load-more to
 * initAssetListData. initData restarts at page 1. Each successful response either replaces (page
 * 1) or extends the shared mListBeen, then advances mCurrentPage. The load-more check compares the
 * list size with the number of pages loaded so far to decide whether another page can exist.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obriza.client.R;
import com.obriza.client.adapter.AssetListAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.AssetListBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnNetWorkErrorListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资产明细
 * One wallet asset's balance and its log, opened from AssetInfoActivity with "asset_name"
 * (title), "asset_type" (money, sys_money, milk, finished_milk, breast_milk, dhc) and
 * "asset_nums" (the balance shown there). The log comes from the wallet's log request
 * (user/walletLog, as CoinLogsActivity), filtered by the asset type and paged.
 */
public class AssetListActivity extends BaseActivity {

    private LRecyclerView mLvListView;
    private AssetListAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Passed to AssetListAdapter at construction, so it is changed in place and never reassigned.
     */
    private List<AssetListBean.DataBean.ListBean> mListBeen = new ArrayList<>();

    /**
     * 下一次请求的页码，从1开始
     */
    private int mCurrentPage = 1;
    /**
     * Rows per page as this screen assumes it. It is used both for the full-page test in load-more
     * and as the count given to refreshComplete.
     */
    private int mTotleCount = 10;

    @Override
    protected int initLayout() {
        return R.layout.activity_asset_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain(getIntent().getStringExtra("asset_name"));
        ((TextView) findViewById(R.id.tv_asset_yues)).setText(getIntent().getStringExtra("asset_nums"));

        mLvListView = findViewById(R.id.lv_list_view);
        mListAdapter = new AssetListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(new LinearLayoutManager(mContext));
        // The list adapter is wrapped in LRecyclerAdapter, which is what LRecyclerView gets. Both
        // adapters are notified after each load.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView((LinearLayout) findViewById(R.id.ll_list_none));
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        // For example, after two successful pages mCurrentPage is 3. With 20 rows both pages were
        // full, so page 3 is requested; with 17 rows the list is marked as having no more.
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only a full last page can have a next one.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initAssetListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Resets paging so the next response replaces the list. setNoMore(false) re-enables
        // load-more after an earlier end of list.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initAssetListData();
    }

    /**
     * 获取资产记录
     */
    private void initAssetListData() {
        String url = Constant.URL + "user/walletLog";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        // Token, asset type and page go as query parameters of a GET. page is the next page to
        // fetch, not the last one received.
        params.put("type", getIntent().getStringExtra("asset_type"));
        params.put("page", mCurrentPage + "");
        OkDroid.getInstance().get().url(url).params(params).tag(this)
                .enqueue(new GsonResHandler<AssetListBean>() {
                    @Override
                    public void onSuccess(int statusCode, AssetListBean response) {
                        if (isFinishing()) {
                            return;
                        }
                        // Called on every handled response, errors included, so the refresh header
                        // or load-more footer stops.
                        mLvListView.refreshComplete(mTotleCount);
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();
                            List<AssetListBean.DataBean.ListBean> listBeen = response.getData().getList();
                            // 第一页替换，之后追加
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            // Advanced only on a 200 reply, so a failed or rejected load-more asks
                            // for the same page again. A null list still advances it: for example,
                            // with 10 rows after page 2 the test becomes 10 against 20, which ends
                            // paging.
                            mCurrentPage++;
                            if (listBeen != null) {
                                mListBeen.addAll(listBeen);
                            }
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            // Codes 501 and 508 switch to the login body instead of the error
                            // body.
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (isFinishing()) {
                            return;
                        }
                        showErrorBody();
                        mLvListView.refreshComplete(mTotleCount);
                        // The reload hook is set only after a network failure. It restarts from
                        // page 1 through initData, so pages already loaded are replaced.
                        mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                            @Override
                            public void reload() {
                                initData();
                            }
                        });
                    }
                });
    }
}
