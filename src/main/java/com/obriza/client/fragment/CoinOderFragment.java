/*
 * Shows the user's orders for one status string, fetched from the orderlist endpoint one page at a
 * time. initView wires pull-to-refresh and load-more to the same request. initData resets paging
 * to page 1 before fetching. Each successful response fills mListBeen, notifies both the list
 * adapter and its wrapping adapter, and advances mCurrentPage. Tapping a row opens
 * CoinOderActivity with that row's id.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.activity.CoinOderActivity;
import com.obriza.client.adapter.CoinOderAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.CoinOderBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.DividerDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnNetWorkErrorListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CoinOderFragment#newInstance} factory method to
 * create an instance of this fragment.
 * 委托管理列表
 */
public class CoinOderFragment extends BaseFragment {


    /**
     * These bound views are null until binding runs, so listeners and adapters are attached to
     * them only in initView.
     */
    @BindView(R.id.lv_list_view)
    LRecyclerView              mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout               mLlListNone;
    private StaggeredGridLayoutManager mManager;//瀑布流布局
    private CoinOderAdapter mListAdapter;
    private LRecyclerAdapter   mBaseAdapter;//包装Adapter（头部、脚步）
    private String            mPosition;
    private String            mOrderStatus;
    /**
     * Holds the rows on screen. It is cleared only when page 1 succeeds, so a refresh replaces the
     * rows and a load-more appends to them.
     */
    private List<CoinOderBean.DataBean.ListBean> mListBeen = new ArrayList<>();//集合
    /**
     * The next page number to request. It starts at 1 and rises only after a successful response,
     * so a failed page is asked for again with the same number.
     */
    private int               mCurrentPage = 1;    //当前页数
    /**
     * Page size, sent as "limit" and used by the load-more check to tell whether every page so far
     * came back full.
     */
    private int               mTotleCount  = 12;    //每页加载数量

    /**
     * Both values are stored on plain fields and in the arguments, so they survive recreation.
     * mOrderStatus is sent as the "status" parameter on every list request.
     */
    public static CoinOderFragment newInstance(int position,String data) {
        CoinOderFragment fragment = new CoinOderFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mOrderStatus=data;
        Bundle args = new Bundle();
        args.putString("position", fragment.mPosition);
        args.putString("status", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_main_oder;
    }

    @Override
    protected void initView(Bundle outState) {
        // Values from the arguments overwrite the fields set by newInstance, so a fragment the
        // system recreates still has its status.
        if (getArguments() != null) {
            mPosition = getArguments().getString("position");
            mOrderStatus = getArguments().getString("status");
        }
        showLoadingBody();
        setBaseGone();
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
                // More rows can exist only if every page so far returned mTotleCount rows.
                // Example: page 1 returns 12 rows, so mCurrentPage is 2 and 12 == 1 * 12, and page
                // 2 is requested. Had it returned 7 rows, 7 != 12 and the footer switches to
                // no-more.
                if (mListBeen.size() == ((mCurrentPage - 1) * mTotleCount)) {
                    initCoinOderData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    /**
     * 瀑布流
     */
    private void initRecyclerView() {
        // One vertical span, so the rows form a single column.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new CoinOderAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);

        // This wrapping adapter is notified together with mListAdapter after every change to
        // mListBeen.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // A transparent divider 10 dp high serves only as spacing between rows.
        int color = ContextCompat.getColor(mContext, R.color.transparent);
        int heigth = CommonUtils.dip2px(mContext, 10);

        /* 分割线*/
        DividerDecoration divider = new DividerDecoration(color, heigth);
        //显示最后一项的分割线
        divider.setDrawLastItem(true);
        //显示头部和底部的分割线
        divider.setDrawHeaderFooter(true);
        mLvListView.addItemDecoration(divider);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        // The list view shows mLlListNone when it has no rows.
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mListBeen directly, so a click that arrives while the list
                // is empty must not reach get().
                if (mListBeen == null || mListBeen.size() == 0) {
                    return;
                }
                ActivityUtils.launchActivity(mContext, CoinOderActivity.class, "order_id", mListBeen.get(position).getId());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Resetting to page 1 makes the next successful response clear the old rows.
        // setNoMore(false) turns load-more back on after an earlier end of list.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initCoinOderData();
    }

    /**
     * 委托管理列表
     */
    protected void initCoinOderData() {
        String url = Constant.URL + "/DHCTrade/orderlist";
        Map<String, String> map = new HashMap<>();
        // The token is read from shared preferences under "appToken" and is an empty string when
        // none is stored.
        map.put("token", SPUtils.getString(mContext, "appToken", ""));
        map.put("page", "" + mCurrentPage);
        map.put("limit", "" + mTotleCount);
        map.put("status", mOrderStatus);
        PostBuilder builder = OkDroid.getInstance().post().url(url);
        builder.params(map).tag(this).enqueue(new GsonResHandler<CoinOderBean>() {
            @Override
            public void onSuccess(int i, CoinOderBean bean) {
                // The response can arrive after the fragment is detached. isAdded() keeps the
                // handler from touching the views in that case.
                if (CoinOderFragment.this != null && CoinOderFragment.this.isAdded()) {
                    // This is called before the code is checked, so the refresh or load-more state
                    // ends whatever the server answers.
                    mLvListView.refreshComplete(10);
                    if (bean.getCode() == 1 && bean.getData() != null) {
                        showSuccessBody();
                        List<CoinOderBean.DataBean.ListBean> dataBeen = bean.getData().getList();
                        if (mCurrentPage == 1) {
                            mListBeen.clear();
                        }
                        // The page advances even when the response has no list. The load-more
                        // check then finds fewer rows than full pages and stops further loading.
                        mCurrentPage++;
                        if (dataBeen != null) {
                            mListBeen.addAll(dataBeen);
                        }
                        mListAdapter.notifyDataSetChanged();
                        mBaseAdapter.notifyDataSetChanged();
                    } else {
                        // A code other than 1, or missing data, shows the error body and the
                        // server message. Paging state is left as it was.
                        showErrorBody();
                        showError(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if (CoinOderFragment.this != null && CoinOderFragment.this.isAdded()) {
                    // HTTP 401 switches to the login body. Any other failure shows the error body.
                    if (statusCode == 401) {
                        showLoginBody();
                    } else {
                        showErrorBody();
                    }
                    mLvListView.refreshComplete(10);

                    // The listener is set again on each failure. reload goes through initData, so
                    // it restarts from page 1.
                    mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            initData();
                        }
                    });
                }
            }
        });
    }
}
