/*
 * Shows a paged list of the user's diamond accumulation records, fetched from the homePage
 * userDiamondsTotal endpoint ten per page, with pull-to-refresh and load-more. The refresh
 * listener clears mDataBean and calls initData, which restarts from page one. The load-more
 * listener calls initZuanLeisData for the next page. Each successful response appends its records
 * to mListBeen, which the inner adapter shares, and then advances mCurrentPage. mDataBean also
 * serves as a loaded flag: initData only requests while it is null.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.ZuanLeisAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.ZuanLeisBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//钻石累计
public class ZuanLeisActivity extends BaseActivity {
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    /**
     * Wrapper around mListAdapter that the LRecyclerView is given; both adapters are notified
     * after the data changes.
     */
    private LRecyclerAdapter mBaseAdapter;
    private ZuanLeisAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    /**
     * Backing list shared by reference with mListAdapter, so clearing or appending here is what
     * the adapter shows.
     */
    private List<ZuanLeisBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Page number to request next; it starts at 1 and goes up after every successful response, so
     * after pages 1 and 2 have loaded it holds 3.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent as pageSize and also used by the load-more completeness check.
     */
    private int mTotleCount = 10;
    /**
     * Data from the last successful response; while non-null, initData skips its request until a
     * refresh clears it again.
     */
    private ZuanLeisBean.DataBean mDataBean;


    @Override
    protected int initLayout() {
        return R.layout.activity_zuan_leis;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //添加到Loading至内容区域
        showLoadingBody();
        setBaseMain("个人累计明细");
        setBaseBack(R.drawable.shape_reds_done);
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing this is what lets initData pass its null guard and restart from page
                // one.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Another page is requested only if every loaded page was full. After two full
                // pages mCurrentPage is 3, so 2*10 = 20 rows must be present. If page 2 brought 7
                // rows, then 17 ≠ 20 and the list is marked as having no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    //数据完整，可以发送请求
                    initZuanLeisData();
                } else {
                    //上一页不满，没有更多数据
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new ZuanLeisAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // Zero dp spacing, so the decoration adds no visible gap between rows.
        final int spacing = CommonUtils.dip2px(mContext, 0);
        SpaceDecoration itemDecoration = new SpaceDecoration(spacing);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(itemDecoration);

        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);

        // 设置空布局
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new ZuanLeisAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                ZuanLeisBean.DataBean.RecordsBean bean = mListBeen.get(position);
                switch (view.getId()){

                }
            }
        });
    }
    @Override
    protected void initData() {
        super.initData();
        // Skipped when data is already loaded. When it runs, it resets the page to 1 and clears
        // the no-more flag so load-more works again after a refresh.
        if (mDataBean == null){
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initZuanLeisData();
        }
    }


    private void initZuanLeisData() {
        String url = Constant.URL + "app/homePage/userDiamondsTotal";
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", ""+mCurrentPage);
        map.put("pageSize", ""+mTotleCount);
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<ZuanLeisBean>() {
                    @Override
                    public void onSuccess(int requestId, ZuanLeisBean responseBean) {
                        // A response that arrives after the activity began finishing is ignored,
                        // so no views are touched.
                        if (isFinishing()) {
                            return;
                        }
                        // Stops the refresh or load-more indicator whatever the response holds.
                        mLvListView.refreshComplete(10);
                        if (responseBean.getCode() == 200 && responseBean.getData() != null) {
                            showSuccessBody();

                            ZuanLeisBean.DataBean dataBean = responseBean.getData();
                            mDataBean = dataBean;
                            List<ZuanLeisBean.DataBean.RecordsBean> records = dataBean.getRecords();
                            // The old rows are cleared only once page one actually arrives, so a
                            // failed refresh leaves the previous list on screen.
                            if (mCurrentPage == 1){
                                //刷新
                                mListBeen.clear();
                            }
                            // The page advances even when records is null or short, so the next
                            // load-more check sees an incomplete page and stops.
                            mCurrentPage++;
                            if (records != null){
                                mListBeen.addAll(records);
                            }
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                        } else if (responseBean.getCode() == 501 || responseBean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int requestId, String error) {
                        if (isFinishing()) {
                            return;
                        }
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }



}
