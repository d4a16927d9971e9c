/*
 * Lists post categories from the community/cate endpoint page by page and returns the tapped one
 * to the caller. Each successful response advances mCurrentPage and adds the raw item count to
 * mFetchedCount, but only type 4 items enter mListBeen, so fewer rows can show than were fetched.
 * Pull-to-refresh clears mDataBean so that initData restarts from page 1. Load-more asks for the
 * next page only while every earlier page came back full. Tapping a row ends the activity with
 * result 0, passing the row's id and name as "dong_id" and "dong_name".
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.DongCateAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.DongCateBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.GetBuilder;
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

public class DongCateActivity extends BaseActivity {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;

    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private DongCateAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    /**
     * The categories shown, limited to type 4. Adapter positions index this list.
     */
    private List<DongCateBean.DataBean.CateBean> mListBeen = new ArrayList<>();
    private LRecyclerAdapter mBaseAdapter;
    /**
     * The last successful response. Null means initData should start over from page 1.
     */
    private DongCateBean.DataBean mDataBean;
    /**
     * Next page to request. It starts at 1 and increases after each successful response.
     */
    private int mCurrentPage = 1;
    /**
     * Page size, used to judge whether earlier pages were full and passed to refreshComplete.
     */
    private int mTotleCount = 10;
    /**
     * Items returned by the server so far, before filtering by type.
     */
    private int mFetchedCount = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("选择栏目");
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        /**下拉刷新上拉加载监听*/
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the last response makes initData reset the page and the no-more flag
                // before fetching.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // More is requested only while every earlier page came back full. After two pages
                // mCurrentPage is 3, so 20 items must have been returned; any fewer ends paging.
                if (mFetchedCount == (mCurrentPage - 1) * mTotleCount) {
                    initDongCateData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // A single-column list: DongCateAdapter is wrapped in LRecyclerAdapter, and both are
        // notified after each page.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new DongCateAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        int space = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration decoration = new SpaceDecoration(space);
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(true);
        mLvListView.addItemDecoration(decoration);

        /**设置下拉刷新开启*/
        mLvListView.setRefreshEnabled(true);
        /**设置上拉加载更多开启*/
        mLvListView.setLoadMoreEnabled(true);
        /**设置空视图*/
        mLvListView.setEmptyView(mLlListNone);
        // Tapping a row closes the picker with its id and name, which DongAddsActivity reads for
        // request 2.
        mListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DongCateBean.DataBean.CateBean bean = mListBeen.get(position);
                Intent intent = new Intent();
                intent.putExtra("dong_id", bean.getId());
                intent.putExtra("dong_name", bean.getName());
                setResult(0, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Skips the request while a response is already held. Refresh and the failure path clear
        // mDataBean so that a fetch can run again.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initDongCateData();
        }
    }

    /**
     * 请求数据
     */
    private void initDongCateData() {
        String url = Constant.URL + "community/cate";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("page", mCurrentPage + "");
        OkDroid.getInstance().get()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<DongCateBean>() {
                    @Override
                    public void onSuccess(int statusCode, DongCateBean response) {
                        if (isFinishing()) {
                            return;
                        }
                        // Ends the refresh or load-more indicator before the response code is
                        // checked, so it stops even when the code is an error.
                        mLvListView.refreshComplete(mTotleCount);
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();
                            DongCateBean.DataBean data = response.getData();
                            mDataBean = data;
                            List<DongCateBean.DataBean.CateBean> cate = data.getCate();
                            // A first-page response replaces the list and restarts the raw count;
                            // later pages append to both.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                                mFetchedCount = 0;
                            }
                            mCurrentPage++;
                            if (cate != null) {
                                // The size is counted before filtering so that paging follows the
                                // server's page size. For example, a page of 10 with 3 type-4
                                // items adds 3 rows but 10 to the count, so load-more goes on. A
                                // null cate adds nothing, which ends paging at the next load-more.
                                mFetchedCount += cate.size();
                                for (DongCateBean.DataBean.CateBean item : cate) {
                                    if (item.getType() == 4) {
                                        mListBeen.add(item);
                                    }
                                }
                            }
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();

                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String response) {
                        if (isFinishing()) {
                            return;
                        }
                        showErrorBody();
                        mLvListView.refreshComplete(mTotleCount);
                        // Cleared so that the error body's retry (initData) fetches again.
                        mDataBean = null;
                        // The retry requests the page that failed again.
                        mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                            @Override
                            public void reload() {
                                initDongCateData();
                            }
                        });
                    }
                });
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_dong_cate;
    }
}
