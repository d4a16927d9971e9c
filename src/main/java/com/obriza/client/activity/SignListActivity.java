/*
 * Shows the sign-in record as a paged pull-to-refresh list. initData resets to page 1 and calls
 * initSignListData, which requests a page, replaces the rows when page 1 arrives and appends them
 * after that; load more asks for the next page only while every earlier page came back full. Codes
 * 501 and 508 switch to the login body, other codes to the error body, and a network failure arms
 * a reload that starts from page 1 again.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.SignListAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.SignListBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnNetWorkErrorListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签到记录
 */
public class SignListActivity extends BaseActivity {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    private SignListBean.DataBean mDataBean;
    /**
     * Record rows shown by the list, cleared only when page 1 arrives.
     */
    private List<SignListBean.DataBean.ListBean> mListBeen = new ArrayList<>();
    private SignListAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    private StaggeredGridLayoutManager mManager;

    /**
     * Next page to request; after N successful pages it equals N + 1.
     */
    private int mCurrentPage = 1;
    /**
     * Size of a full page, compared with the row count by the load-more check.
     */
    private int mTotleCount = 10;            //每页条数

    @Override
    protected int initLayout() {
        return R.layout.activity_sign_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("签到记录");
        // The listeners go on mLvListView, which is bound from the layout, so this can safely run
        // before initRecyclerView.
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        // 上拉加载
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests another page only if the list holds exactly (mCurrentPage - 1) full
                // pages: three full pages give 30 rows with mCurrentPage at 4, and 30 == 3 * 10; a
                // short fourth page of 6 leaves 36 rows against 40 and marks no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initSignListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new SignListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // 设置间距
        int spacing = CommonUtils.dip2px(mContext, 10);
        // Adds 10dp spacing between record rows.
        SpaceDecoration itemDecoration = new SpaceDecoration(spacing);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(itemDecoration);

        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SignListBean.DataBean.ListBean dataBean = mListBeen.get(position);
            }
        });
    }

    @Override
    protected void initData() {
        // Clears the page counter and the no-more flag, so a refresh can page past an earlier end
        // of the list.
        super.initData();
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initSignListData();
    }

    /**
     * Fetches one page of the sign-in record, sending the stored app token and the current page
     * number.
     */
    private void initSignListData() {
        String finalUrl = Constant.URL + "signup/log";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("page", mCurrentPage + "");
        OkDroid.getInstance().get()
                .url(finalUrl)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<SignListBean>() {
                    @Override
                    public void onSuccess(int statusCode, SignListBean bean) {
                        // Drops the result if the activity is finishing, so no views are touched
                        // once it is closing.
                        if (isFinishing())
                            return;
                        // Called before the code check, so the list is told the request ended even
                        // when the code is not 200.
                        mLvListView.refreshComplete(10);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            SignListBean.DataBean dataBean = bean.getData();
                            mDataBean = dataBean;
                            List<SignListBean.DataBean.ListBean> been = dataBean.getList();
                            // Page 1 replaces the rows and later pages append; the counter moves
                            // on even when the list in the response is null.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            mCurrentPage++;
                            if (been != null) {
                                mListBeen.addAll(been);
                            }
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                        } else if (bean.getCode() == 501 ||
                                bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String errorMsg) {
                        if (isFinishing())
                            return;
                        showErrorBody();
                        mLvListView.refreshComplete(10);
                        // The network-error reload goes through initData, so a retry starts over
                        // from page 1.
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
