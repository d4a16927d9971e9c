/*
 * Shows a paged, single-column list of reviews for the goods id passed in the launching intent,
 * loaded by GET requests that send the stored token, that id and a page number. Pull-to-refresh
 * and network-error reload both go through initData, which restarts at page one. Scrolling to the
 * end asks initPinsListData for the next page only when every earlier page came back full. Each
 * successful response appends to mListBeen, the list shared with the adapter, and advances
 * mCurrentPage, so the page counter and the list size must move together.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.PinsListAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.PinsListBean;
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

/**
 * 评价列表。
 */
public class PinsListActivity extends BaseActivity {
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    private LRecyclerAdapter mBaseAdapter;
    private PinsListAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    /**
     * Backing list handed to PinsListAdapter at construction, so it is changed in place and never
     * replaced.
     */
    private List<PinsListBean.DataBean.ListBean> mListBeen = new ArrayList<>();
    private PinsListBean.DataBean mDataBean;
    /**
     * Page number the next request will ask for; starts at 1 and goes up after every successful
     * response, even an empty one.
     */
    private int mCurrentPage = 1;
    /**
     * Page size the load-more check assumes the server uses; also passed to refreshComplete.
     */
    private int mTotleCount = 10;

    @Override
    protected int initLayout() {
        return R.layout.activity_pins_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("评价列表");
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
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After n full pages mCurrentPage is n+1, so the list holds exactly n*10 items.
                // E.g. two pages of 10 give size 20 == (3-1)*10 and page 3 is fetched, while a
                // last page of 7 leaves 17 != 20 and paging stops.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initPinsListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // One span, vertical: the staggered manager lays the items out as a plain vertical list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new PinsListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The list view is given the wrapping LRecyclerAdapter, so changes are signalled on both
        // adapters, as the success handler does.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // A 10dp gap is converted to pixels for the current density and applied at the edges and
        // start, but not around the header and footer.
        int spacing = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration decoration = new SpaceDecoration(spacing);
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(true);
        mLvListView.addItemDecoration(decoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new PinsListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                PinsListBean.DataBean.ListBean listBean = mListBeen.get(position);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Reset before fetching so the response clears the old items, and re-enable load-more that
        // an earlier short page switched off.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initPinsListData();
    }

    private void initPinsListData() {
        String url = Constant.URL + "order/comment/list";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("goods_id", getIntent().getStringExtra("id"));
        params.put("page", mCurrentPage + "");
        OkDroid.getInstance().get().url(url).params(params).tag(this).enqueue(new GsonResHandler<PinsListBean>() {
            @Override
            public void onSuccess(int code, PinsListBean response) {
                if (isFinishing()) {
                    return;
                }
                // Called before the code check so the refresh or load-more indicator finishes
                // whatever the server returns.
                mLvListView.refreshComplete(mTotleCount);
                if (response.getCode() == 200 && response.getData() != null) {
                    showSuccessBody();
                    PinsListBean.DataBean dataBean = mDataBean = response.getData();
                    List<PinsListBean.DataBean.ListBean> listBeen = dataBean.getList();
                    // Clearing only for page one keeps refreshes from duplicating items while
                    // load-more appends.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    // Incremented even when the list is null; after that the size check in
                    // onLoadMore no longer matches and paging stops.
                    mCurrentPage++;
                    if (listBeen != null) {
                        mListBeen.addAll(listBeen);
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
            public void onFailed(int errCode, String errMessage) {
                if (isFinishing()) {
                    return;
                }
                showErrorBody();
                mLvListView.refreshComplete(mTotleCount);
                // Retry from the error view goes through initData, so it reloads from page one
                // rather than repeating the failed page.
                mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                    @Override
                    public void reload() {
                        initData();
                    }
                });
            }
        });
    }

    /**
     * Sends the given id with the stored token; on code 200 it hides the loading state and reloads
     * the list from page one through initData.
     */
    private void zansPinsListData(String id) {
        String url = Constant.URL + "address/setDefault";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("id", id);
        OkDroid.getInstance().get().url(url).params(params).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int code, BaseBean response) {
                if (isFinishing()) {
                    return;
                }
                if (response.getCode() == 200) {
                    hintLoading();
                    initData();
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLogin();
                } else {
                    showError(response.getMsg());
                }
            }

            @Override
            public void onFailed(int errCode, String errMessage) {
                if (isFinishing()) {
                    return;
                }
                showError(errMessage);
            }
        });
    }
}
