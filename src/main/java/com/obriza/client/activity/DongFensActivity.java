/*
 * Shows the user's fans as a paged, single-column list loaded by POSTing pageNum and pageSize to
 * app/personCenter/fans. Pull-to-refresh clears mDataBean so initData restarts at page 1, and load
 * more requests the next page while every earlier page came back full. Every response goes through
 * one success handler. It clears the list on page 1, appends the records, advances mCurrentPage
 * and then picks the success, login or error body from the response code. mDataBean doubles as the
 * "already loaded" flag that initData checks.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.DongFensAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.DongFensBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DongFensActivity extends BaseActivity {

    /**
     * 粉丝列表
     */
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    /**
     * 暂无数据
     */
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    /**
     * Records shown in the list, shared by reference with DongFensAdapter, so it is cleared and
     * appended in place rather than replaced.
     */
    private List<DongFensBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    private StaggeredGridLayoutManager mManager;
    private DongFensAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;

    /**
     * Next page to request, starting at 1 and raised by one after each successful response, so
     * after n loaded pages it holds n + 1.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent as pageSize; load more also uses it to tell whether the last page came back
     * full.
     */
    private int mTotleCount = 10;

    /**
     * Data of the last successful response; initData fetches only while this is null, which is why
     * refresh clears it.
     */
    private DongFensBean.DataBean mDataBean;

    /**
     * True once the page start has been logged, so it is logged only once and paired at destroy.
     */
    private boolean mPageStarted;

    @Override
    protected int initLayout() {
        return R.layout.activity_dong_fens;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("我的粉丝");
        initListener();
        initRecyclerView();
    }

    /**
     * 设置Listener
     */
    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {     //刷新
            @Override
            public void onRefresh() {
                // Clearing the cached response makes initData reset to page 1 and fetch again
                // instead of doing nothing.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {     //加载更多
            @Override
            public void onLoadMore() {
                // Another page is requested only when every loaded page was full. Example: after
                // page 1 returns 10 records the counter is 2 and 10 == (2 - 1) * 10, so page 2 is
                // fetched; had page 1 returned 7, 7 != 10 and the list is marked as having no
                // more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initFensListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    /**
     * 粉丝列表
     */
    private void initRecyclerView() {
        // One span, so the staggered grid behaves as a plain vertical list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new DongFensAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The list view holds this wrapper, so after each data change both it and the inner
        // adapter are notified.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // Zero dp, so the decoration adds no visible gap between items.
        int space = CommonUtils.dip2px(mContext, 0);
        SpaceDecoration mDecoration = new SpaceDecoration(space);
        mDecoration.setPaddingEdgeSide(true);
        mDecoration.setPaddingHeaderFooter(false);
        mDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(mDecoration);

        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new DongFensAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                DongFensBean.DataBean.RecordsBean listBean = mListBeen.get(position);
                view.getId();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Fetches only when nothing is loaded yet or a refresh cleared mDataBean; resetting the
        // page and the no-more state here lets load more work again after a refresh.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initFensListData();
        }
    }

    /**
     * 粉丝接口
     */
    private void initFensListData() {
        String url = Constant.URL + "app/personCenter/fans";
        Map<String, String> params = new HashMap<>();
        // Both values are sent as strings in the JSON body.
        params.put("pageNum", mCurrentPage + "");       //当前的页
        params.put("pageSize", mTotleCount + "");        //每页的数量

        // The request is tagged with this activity and handled asynchronously; both callbacks
        // return early once the activity is finishing so views are not touched after it closes.
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<DongFensBean>() {
                    @Override
                    public void onSuccess(int requestCode, DongFensBean dongFensBean) {
                        if (isFinishing())
                            return;
                        // Stops the refresh or load-more indicator before the response is
                        // examined, so it stops on every outcome.
                        mLvListView.refreshComplete(10);
                        // Code 200 with data is success; 501 and 508 switch to the login body; any
                        // other code shows the error body.
                        if (dongFensBean.getCode() == 200 && dongFensBean.getData() != null) {
                            showSuccessBody();
                            DongFensBean.DataBean dataBean = dongFensBean.getData();
                            mDataBean = dataBean;
                            List<DongFensBean.DataBean.RecordsBean> records = dataBean.getRecords();
                            // A first-page response replaces the list, which is how a refresh
                            // drops older records; later pages append.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            // Raised even when records is null, so the next load-more size check
                            // fails and the list stops asking for more.
                            mCurrentPage++;
                            if (records != null)
                                mListBeen.addAll(records);
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();

                            //友盟页面统计
                            if (!mPageStarted) {
                                mPageStarted = true;
                                MobclickAgent.onPageStart("我的粉丝");
                            }
                        } else if (dongFensBean.getCode() == 501 || dongFensBean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String errMsg) {
                        if (isFinishing())
                            return;
                        // A failed request leaves mCurrentPage unchanged, so the size check still
                        // passes and the next load more asks for the same page again.
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //友盟页面统计
        if (mPageStarted)
            MobclickAgent.onPageEnd("我的粉丝");
    }
}
