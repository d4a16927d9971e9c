/*
 * Shows a paged list of records fetched by POST from the luckyUserSearch endpoint for the id
 * passed in the launching intent. initData starts at page one when no payload is held.
 * Pull-to-refresh forces this by clearing mDataBean, and load-more asks for the next page only
 * while every earlier page came back full. Each successful response appends its records to
 * mListBeen, advances mCurrentPage and notifies both the inner adapter and the LRecyclerAdapter
 * that wraps it. Failures and non-200 codes switch the page body to an error or login state.
 */
package com.obriza.client.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.HuosChouCanAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.HuosChouCanBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuosChouCanActivity extends BaseActivity {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;

    private HuosChouCanAdapter huosChouCanAdapter;
    private LRecyclerAdapter mBaseAdapter;

    /**
     * Rows shown by the list; cleared only when a page-one response arrives, so a refresh keeps
     * old rows visible until new data lands.
     */
    private List<HuosChouCanBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Last response payload; null means nothing is loaded, which is the condition initData checks
     * before restarting at page one.
     */
    private HuosChouCanBean.DataBean mDataBean;
    /**
     * Number of the next page to request, starting at 1 and incremented after each successful
     * response.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent as pageSize; the load-more check also uses it to decide whether the last page
     * was full.
     */
    private int mTotleCount = 10;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The body stays in the loading state until the first response selects success, login or
        // error.
        showLoadingBody();
        setBaseMain("参与列表");

        huosChouCanAdapter = new HuosChouCanAdapter(mListBeen);
        mLvListView.setLayoutManager(new LinearLayoutManager(mContext));
        mBaseAdapter = new LRecyclerAdapter(huosChouCanAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);

        initListener();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the held payload makes initData reset to page one instead of returning
                // without a request.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // a full last page means there may be more to load
                if(mListBeen.size()==(mCurrentPage-1)*mTotleCount){
                    // Example: after a first page of 10 rows mCurrentPage is 2 and 10 == (2-1)*10,
                    // so page 2 is fetched; a first page of 7 rows gives 7 != 10 and load-more is
                    // switched off.
                    initHuosInfoData();
                }else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (mDataBean == null) {
            mCurrentPage = 1;
            // Re-enables load-more in case an earlier short page switched it off.
            mLvListView.setNoMore(false);
            initHuosInfoData();
        }
    }

    private void initHuosInfoData() {
        String url = Constant.URL + "app/avtivity/luckyUserSearch";

        Map<String, String> map = new HashMap<>();
        // The id extra is sent as given; the page number and size go as decimal strings.
        map.put("id", getIntent().getStringExtra("id"));
        map.put("pageNum", mCurrentPage+"");
        map.put("pageSize", mTotleCount+"");
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<HuosChouCanBean>() {
                    @Override
                    public void onSuccess(int i, HuosChouCanBean bean) {
                        // Responses can arrive after the user has left the screen; returning early
                        // keeps the callback from updating views of a finishing activity.
                        if (HuosChouCanActivity.this.isFinishing()) {
                            return;
                        }

                        // The refresh or load-more indicator is stopped for every response,
                        // passing the same 10 used as the page size.
                        mLvListView.refreshComplete(10);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();

                            mDataBean = bean.getData();
                            List<HuosChouCanBean.DataBean.RecordsBean> records = mDataBean.getRecords();
                            if (mCurrentPage== 1) {
                                mListBeen.clear();
                            }
                            // The counter advances even when records is null, so an empty page
                            // leaves the list size short and the next load-more reports no more.
                            mCurrentPage++;
                            if (records != null) {
                                mListBeen.addAll(records);
                            }
                            huosChouCanAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                        } else  if (bean.getCode() == 501||bean.getCode() == 508) {
                            showLoginBody();
                        }else{
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        // A failed request leaves mCurrentPage unchanged, so the next attempt asks
                        // for the same page again.
                        if (HuosChouCanActivity.this.isFinishing()) {
                            return;
                        }
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_huos_chou_can;
    }
}
