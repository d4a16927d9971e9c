/*
 * Shows a paged list of notifications with pull-to-refresh, load-more and marking as read.
 * initView wires the listeners and the recycler view. initData resets to page 1 and fetches when
 * mDataBean is null. Each successful page advances mCurrentPage and adds records to mListBeen, the
 * list the adapter shares. Tapping an item opens NotiInfoActivity with that record and posts a
 * read request. The toolbar action posts the same request with id "-1". A successful read request
 * clears mDataBean and reloads the list from page 1.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.NotiListAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.NotiListBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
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

public class NotiListActivity extends BaseActivity {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    /**
     * A single-column staggered layout, which gives a plain vertical list.
     */
    private StaggeredGridLayoutManager mManager;
    private NotiListAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Holds the last page response. Setting it to null is what makes initData start over from page
     * 1.
     */
    private NotiListBean.DataBean mDataBean;
    /**
     * Owned here and handed to the adapter by reference. It is therefore changed in place and
     * followed by notifyDataSetChanged, never replaced.
     */
    private List<NotiListBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It is incremented after each successful response.
     */
    private int mCurrentPage = 1;
    /**
     * Page size. It is sent as pageSize and also used to judge whether more pages may exist.
     */
    private int mTotleCount = 10;

    @Override
    protected int initLayout() {
        return R.layout.activity_noti_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("消息中心");
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        setBaseMoreListener("一键已读", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initNotiReadData("-1");
            }
        });
        //下拉刷新
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the cached response makes initData reset the page count and fetch
                // again.
                mDataBean = null;
                initData();
            }
        });
        //上拉加载
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads another page only if every earlier page came back full. For example, after
                // page 1 returns 10 records, mCurrentPage is 2 and 10 == (2 - 1) * 10, so page 2
                // is requested. If page 2 then returns 4 records, 14 != 20 and the footer switches
                // to no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initNotiListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new NotiListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The notification adapter is wrapped in LRecyclerAdapter, so both must be notified
        // whenever the data changes.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // Converts 15dp to pixels for the current screen density.
        int space = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration decoration = new SpaceDecoration(space);
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(true);
        mLvListView.addItemDecoration(decoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        // mLlListNone is shown in place of the list while it has no rows.
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new NotiListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View v, int position) {
                // position indexes mListBeen directly, so it must refer to the same list the
                // adapter displays.
                NotiListBean.DataBean.RecordsBean dataBean = mListBeen.get(position);
                switch (v.getId()) {
                    case R.id.detail:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("dataBean", dataBean);
                        ActivityUtils.launchActivity(mContext, NotiInfoActivity.class, bundle);
                        // The detail screen opens first, then the read request is sent. When that
                        // request succeeds, the whole list reloads from page 1.
                        initNotiReadData(dataBean.getId());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (mDataBean == null) {
            mCurrentPage = 1;
            // Clears any no-more state left from the previous pass, so load-more works again.
            mLvListView.setNoMore(false);
            initNotiListData();
        }
    }

    private void initNotiListData() {
        String url = Constant.URL + "app/personCenter/message";
        Map<String, String> params = new HashMap<>();
        // Page values are sent as strings in the JSON body.
        params.put("pageNum", mCurrentPage + "");
        params.put("pageSize", mTotleCount + "");
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<NotiListBean>() {
                    @Override
                    public void onSuccess(int statusCode, NotiListBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        // Refresh state ends on both success and failure, so the spinner is not
                        // left running.
                        mLvListView.refreshComplete(10);
                        if (bean.getCode() == 200
                                && bean.getData() != null) {
                            showSuccessBody();
                            NotiListBean.DataBean dataBean = bean.getData();
                            mDataBean = dataBean;
                            List<NotiListBean.DataBean.RecordsBean> listBeen = dataBean.getRecords();
                            // Page 1 replaces the old rows, and later pages append to them.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            // Advanced even when records is null. For example, a null first page
                            // leaves 0 rows with mCurrentPage 2, so 0 != 10 and load-more stops.
                            mCurrentPage++;
                            if (listBeen != null) {
                                mListBeen.addAll(listBeen);
                            }
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                        } else {
                            // Codes 501 and 508 switch to the login state. Any other code shows
                            // the error state.
                            if (bean.getCode() == 501
                                    || bean.getCode() == 508) {
                                showLoginBody();
                            } else {
                                showErrorBody();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }

    private void initNotiReadData(String id) {
        String url = Constant.URL + "app/personCenter/readMessage";
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // A loading message stays up while the read request runs. hintLoading is called on the 200
        // path before the list reloads.
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        // On success the list reloads from page 1, so the read state shown comes
                        // from the server.
                        if (bean.getCode() == 200) {
                            hintLoading();
                            mDataBean = null;
                            initData();
                        } else {
                            // Uses the same login codes as the list request, but calls showLogin
                            // instead of replacing the page body.
                            if (bean.getCode() == 501
                                    || bean.getCode() == 508) {
                                showLogin();
                            } else {
                                showError(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(msg);
                    }
                });
    }
}
