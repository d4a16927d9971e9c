/*
 * Shows a paged, pull-to-refresh list of records from app/UserInvoice/search, and the tv_piao_done
 * button opens PiaoInfoActivity. initView sets up the listeners and the LRecyclerView. initData,
 * which each pull-to-refresh also runs, resets to page 1 and posts the first request. Load-more
 * asks for the next page only if the last page came back full. Each response either appends
 * records to mListBeen, which the adapters display, or switches the body to the login or error
 * state.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.PiaoListAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.PiaoListBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PiaoListActivity extends BaseActivity {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private StaggeredGridLayoutManager mManager;
    private LRecyclerAdapter mBaseAdapter;                   //基类适配器
    private PiaoListAdapter mListAdapter;                 //设置请求适配器

    /**
     * Rows shown by the list. The same object is handed to PiaoListAdapter and is only cleared and
     * appended to, never reassigned, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<PiaoListBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();

    /**
     * Data from the last successful page; set on success and cleared when a pull-to-refresh
     * starts.
     */
    private PiaoListBean.DataBean mDataBean;
    /**
     * Actually the page number the next request will ask for: it starts at 1 and is bumped only
     * after a 200 response, so a failed page is retried with the same number.
     */
    private int mCurrentPage = 1;                                       //当前页
    /**
     * Page size, sent as pageSize and also used by onLoadMore to decide whether a page was full.
     */
    private int mTotleCount = 10;

    @Override
    protected int initLayout() {
        return R.layout.activity_piao_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("发票管理");
        initListener();
        initRecyclerView();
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
                // Pages have all been full when size equals (mCurrentPage - 1) * mTotleCount.
                // After two full pages mCurrentPage is 3 and 20 == 2 * 10, so page 3 is requested.
                // If page 2 held only 4 rows, 14 != 20 and load-more is turned off.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initPiaoListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // One span and vertical orientation, so the staggered grid lays rows out as a single
        // column.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new PiaoListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);           //添加适配器，带头
        mLvListView.setAdapter(mBaseAdapter);

        int space = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration itemDecoration = new SpaceDecoration(space);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(itemDecoration);

        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new PiaoListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                PiaoListBean.DataBean.RecordsBean bean = mListBeen.get(position);
                switch (view.getId()) {
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Back to page 1, and load-more is allowed again after onLoadMore may have turned it off
        // on a short page.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initPiaoListData();
    }

    private void initPiaoListData() {
        String url = Constant.URL + "app/UserInvoice/search";
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "" + mCurrentPage);
        params.put("pageSize", "" + mTotleCount);
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<PiaoListBean>() {
            @Override
            public void onSuccess(int statusCode, PiaoListBean bean) {
                // The reply can arrive after the activity has begun finishing; returning here
                // keeps it from touching the views.
                if (isFinishing()) {
                    return;
                }
                // This runs before the code check, so the list is told the request ended for error
                // codes too, not only for 200.
                mLvListView.refreshComplete(mTotleCount);

                if (bean.getCode() == 200 && bean.getData() != null) {

                    showSuccessBody();

                    PiaoListBean.DataBean dataBean = bean.getData();
                    mDataBean = dataBean;

                    List<PiaoListBean.DataBean.RecordsBean> records = dataBean.getRecords();
                    // Only page 1 replaces the list, and only on a good response, so the old rows
                    // stay on screen until new ones arrive.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    // The page counter goes up even when records is null. The list size then falls
                    // short of a full page, so the next onLoadMore stops.
                    mCurrentPage++;
                    if (records != null) {
                        mListBeen.addAll(records);
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();

                } else if (bean.getCode() == 501 || bean.getCode() == 508) {

                    // Codes 501 and 508 switch to the login body instead of the error body.
                    showLoginBody();

                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (isFinishing()) {
                    return;
                }
                // A transport failure leaves mCurrentPage unchanged, so the next load-more or
                // refresh asks for the same page.
                mLvListView.refreshComplete(mTotleCount);

                showErrorBody();
            }
        });
    }

    @OnClick({R.id.tv_piao_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_piao_done: //开票请求
                ActivityUtils.launchActivity(mContext, PiaoInfoActivity.class);
                break;
        }
    }

}
