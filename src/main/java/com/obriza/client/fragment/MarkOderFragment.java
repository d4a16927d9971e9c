/*
 * Shows one order status's market orders as a paged, pull-to-refresh list and opens an order's
 * detail screen when an item is tapped. newInstance stores the position and status in the
 * arguments, and initView reads them back before wiring listeners and building the wrapped
 * adapter. Refresh and network-error reload go through initData, which resets to page 1, and
 * load-more calls initMarkOderData directly to fetch mCurrentPage. Results are appended to
 * mListBeen, the list shared with MarkOderAdapter.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.activity.MarkOderActivity;
import com.obriza.client.adapter.MarkOderAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.MarkOderBean;
import com.obriza.client.http.OkDroid;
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

public class MarkOderFragment extends BaseFragment {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private LRecyclerAdapter mBaseAdapter;
    private MarkOderAdapter mListAdapter;

    private StaggeredGridLayoutManager mManager;
    /**
     * Backing list shared with MarkOderAdapter; a page 1 response clears it and later pages are
     * appended.
     */
    private List<MarkOderBean.DataBean.ListBean> mListBeen = new ArrayList<MarkOderBean.DataBean.ListBean>();
    private int mCurrentPage = 1;
    private int mTotleCount = 12;
    private String mPosition;
    /**
     * Sent as status with every order request.
     */
    private String mOrderStatus;

    /**
     * The values also go into the arguments bundle, which initView reads back, so they are
     * restored when the system re-creates the fragment from its arguments.
     */
    public static MarkOderFragment newInstance(int position,String type) {
        MarkOderFragment fragment = new MarkOderFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mOrderStatus = type;
        Bundle args = new Bundle();
        args.putString("position", fragment.mPosition);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // When arguments are present they override the fields set by newInstance.
        if (getArguments() != null) {
            mPosition = getArguments().getString("position");
            mOrderStatus = getArguments().getString("type");
        }
        showLoadingBody();
        setBaseGone();
        // Here initListener can run before initRecyclerView, because it only touches the bound
        // list view.
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        // 下拉刷新
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        // 上拉加载更多
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With a page size of 12, after two full pages mListBeen holds 24 items and
                // mCurrentPage is 3, so 24 == (3-1)*12 and page 3 is requested. A short page, such
                // as 5 items, makes the sizes differ and marks the list as having no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) { // 当 listBeen集合中的条目符合请求的条目的时候,就可以请求下一页了
                    initMarkOderData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // 创建单列纵向的 StaggeredGridLayoutManager
        mManager = new StaggeredGridLayoutManager(1, LinearLayoutManager.VERTICAL);
        mListAdapter = new MarkOderAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // 创建 MarkOderAdapter 的包装对象即 LRecyclerAdapter, 然后将其设置为 LRecyclerView 的 Adapter
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // 给 LRecyclerView 设置分割线
        int color = ContextCompat.getColor(mContext, R.color.transparent);
        int padding = CommonUtils.dip2px(mContext, 10);
        // The transparent divider with 10 dp padding only adds spacing between items and after the
        // last one.
        DividerDecoration line = new DividerDecoration(color, padding);
        line.setDrawLastItem(true);
        line.setDrawHeaderFooter(true);
        mLvListView.addItemDecoration(line);

        // 设置是否可以下拉刷新
        mLvListView.setRefreshEnabled(true);
        // 设置是否可以上拉刷新
        mLvListView.setLoadMoreEnabled(true);
        // 设置Adapter为空时显示的View
        mLvListView.setEmptyView(mLlListNone);
        // 设置 item 点击监听
        mListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mListBeen == null || mListBeen.size() == 0)
                    return;
                // Opens MarkOderActivity with the tapped order's id passed as order_id.
                ActivityUtils.launchActivity(mContext, MarkOderActivity.class,
                        "order_id", mListBeen.get(position).getId());
            }
        });
    }

    @Override
    protected void initData() {
        // Resets to page 1 and clears the no-more footer before requesting, so a refresh or reload
        // always rebuilds the list from its first page.
        super.initData();
        // 初始化数据
        mCurrentPage = 1;
        // 设置 footer 指示符状态: 重置为 "正在加载更多..." 这个状态
        mLvListView.setNoMore(false);
        // 联网获取数据
        initMarkOderData();
    }

    /**
     * 请求获取数据
     */
    protected void initMarkOderData() {
        final String url = Constant.URL + "/Market/orderList";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("page", "" + mCurrentPage);
        params.put("limit", "" + mTotleCount);
        params.put("status", mOrderStatus); // 订单状态
        OkDroid.getInstance().post().url(url).params(params).tag(this).enqueue(new GsonResHandler<MarkOderBean>() {
            @Override
            public void onSuccess(int code, MarkOderBean resultBean) {
                if (MarkOderFragment.this == null || !isAdded()) {
                    return;
                }

                // Stops the refresh or load-more indicator before the result is checked, whatever
                // the response code.
                mLvListView.refreshComplete(10);

                if (resultBean.getCode() == 1 && resultBean.getData() != null) {
                    showSuccessBody();

                    List<MarkOderBean.DataBean.ListBean> listBeen = resultBean.getData().getList();
                    if (mCurrentPage == 1) {// 如果是请求第一面的数据,就让数据结构清空,防止重复添加数据
                        mListBeen.clear();
                    }
                    // 当前页码增 1
                    mCurrentPage++;
                    // mCurrentPage has already advanced, so a null list fails the next onLoadMore
                    // size check and paging stops.
                    if (listBeen != null) {
                        mListBeen.addAll(listBeen);
                    }

                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else {
                    // A code other than 1, or missing data, shows the server's message and keeps
                    // the current list and page.
                    showErrorBody();
                    showError(resultBean.getMsg());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (MarkOderFragment.this == null || !isAdded()) {
                    return;
                }
                // A 401 failure code shows the login body; other failures show the error body.
                if (code == 401) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }

                mLvListView.refreshComplete(10);
                // Reload restarts from page 1 through initData.
                mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                    @Override
                    public void reload() {
                        initData();
                    }
                });
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_main_oder;
    }
}
