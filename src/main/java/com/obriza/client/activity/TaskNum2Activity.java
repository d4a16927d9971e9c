/*
 * Shows a paged, pull-to-refresh list of rows from the fansList endpoint in a one-column staggered
 * grid. initView sets up the refresh and load-more listeners and the recycler view. initData
 * starts from page 1 when mDataBean is null, and load-more asks for the next page only while every
 * page so far came back full. Each successful response fills mListBeen in place and advances
 * mCurrentPage. Codes 501 and 508 show the login body, and any other failure shows the error body.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.TaskNum2Adapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.TaskNum2Bean;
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

/**
 * ========================================================
 * 类 描 述：我的网格
 * ========================================================
 */
public class TaskNum2Activity extends BaseActivity {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    /**
     * Holds the last page the server returned. It is null before the first successful load and
     * after a refresh, and initData uses that to decide whether to reload.
     */
    private List<TaskNum2Bean.DataBean> mDataBean;
    /**
     * Rows gathered across all pages. The adapter holds this same list, so it is cleared and
     * appended in place and never replaced.
     */
    private List<TaskNum2Bean.DataBean> mListBeen = new ArrayList<>();
    private TaskNum2Adapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    private StaggeredGridLayoutManager mManager;

    /**
     * The next page number to request. It starts at 1 and goes up after each successful response,
     * even when the page is empty.
     */
    private int mCurrentPage = 1;
    /**
     * The page size, sent as pageSize and also used to judge whether more pages exist.
     */
    private int mTotleCount = 10;

    //布局
    @Override
    protected int initLayout() {
        return R.layout.activity_task_num2;
    }

    //逻辑
    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("我的网格");
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing mDataBean lets initData's null check pass, so a refresh restarts from
                // page 1.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // This checks whether every loaded page was full. With 10 per page and
                // mCurrentPage 3, two pages have loaded: 20 rows means both were full, so another
                // request goes out, while 17 rows means the last page was short, so the list is
                // marked as ended.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initTaskNum2Data();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // One span makes the staggered grid behave as a plain vertical list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new TaskNum2Adapter(mContext, mListBeen);

        mLvListView.setLayoutManager(mManager);
        // The recycler view holds this wrapper, not the inner adapter, so both must be notified
        // when the data changes.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        int space = CommonUtils.dip2px(mContext, 0);
        SpaceDecoration itemDecoration = new SpaceDecoration(space);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(itemDecoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new TaskNum2Adapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                TaskNum2Bean.DataBean dataBean = mListBeen.get(position);
                view.getId();
            }
        });
    }

    //数据
    @Override
    protected void initData() {
        super.initData();
        // A second call does nothing unless a refresh has cleared mDataBean, because after the
        // first success it holds the last page.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initTaskNum2Data();
        }
    }

    /**
     * 网络求情：我的网格数据
     */
    private void initTaskNum2Data() {
        // POSTs pageNum and pageSize as JSON and tags the request with this activity.
        String url = Constant.URL + "app/userTask/fansList";

        Map<String, String> params = new HashMap<String, String>();
        params.put("pageNum", (mCurrentPage) + "");
        params.put("pageSize", mTotleCount + "");

        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<TaskNum2Bean>() {
                    @Override
                    public void onSuccess(int requestCode, TaskNum2Bean response) {
                        // Responses that arrive after the activity starts finishing are ignored,
                        // so no views are touched.
                        if (isFinishing()) return;
                        // The refresh or load-more indicator is stopped before the result is
                        // checked, so it ends on success, error and failure alike.
                        mLvListView.refreshComplete(mTotleCount);
                        if (response.getCode() == 200 && response.getData() != null) {  //响应成功
                            showSuccessBody();
                            List<TaskNum2Bean.DataBean> dataBean = response.getData();
                            mDataBean = dataBean;
                            // Page 1 replaces the list, whether it comes from the first load or a
                            // refresh, and later pages append. An empty page 2 after 10 rows still
                            // moves the counter to 3, so the next load-more finds 10 rows, not 20,
                            // and stops.
                            if (mCurrentPage == 1) mListBeen.clear();
                            mCurrentPage++;
                            if (dataBean != null)
                                mListBeen.addAll(dataBean);
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        if (isFinishing()) return;
                        mLvListView.refreshComplete(mTotleCount);
                        showErrorBody();
                    }
                });
    }
}
