/*
 * Lists the C2C orders for one status string, fetched from the server page by page into a
 * pull-to-refresh list. newInstance stores position and status both in fields and in the arguments
 * bundle, and initView reads them back from the bundle. initData resets to page 1 and sends a
 * request. Each successful response replaces the shared mListBeen on page 1 or extends it
 * otherwise, advances mCurrentPage, and notifies both the inner adapter and the wrapping
 * LRecyclerAdapter. Load-more asks for another page only while the list holds exactly the full
 * pages fetched so far.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.activity.CtocOderActivity;
import com.obriza.client.adapter.CtocOderAdapter;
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

public class CtocOderFragment extends BaseFragment {


    /**
     * This same list instance is handed to CtocOderAdapter, so it is changed in place and never
     * reassigned; the adapter sees updates after notifyDataSetChanged.
     */
    private List<MarkOderBean.DataBean.ListBean> mListBeen = new ArrayList<>();
    private CtocOderAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    private StaggeredGridLayoutManager mManager;
    /**
     * 1-based number of the next page to request; after a successful load it is one past the last
     * page received.
     */
    private int mCurrentPage = 1;
    /**
     * Page size, sent as the limit parameter and used by the load-more check.
     */
    private int mTotleCount = 12;
    private String mOrderStatus;
    private String mPosition;

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;

    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    public static CtocOderFragment newInstance(int position, String fragmentbeen){
        CtocOderFragment fragment = new CtocOderFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mOrderStatus = fragmentbeen;
        Bundle args = new Bundle();
        args.putString("position", fragment.mPosition);
        args.putString("fragmentbeen", fragmentbeen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_main_oder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Re-reads position and status from the arguments, since a fragment recreated by the
        // system has none of the fields set in newInstance.
        if (getArguments() != null) {
            mPosition = getArguments().getString("position");
            mOrderStatus = getArguments().getString("fragmentbeen");
        }

        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        //下拉刷新，上拉加载
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();//刷新
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Fetches more only if every loaded page was full. With pages 1 and 2 full,
                // mCurrentPage is 3 and the size is 24 = (3-1)*12, so page 3 is requested. If page
                // 2 brought 5 items, the size is 17, not 24, so no-more is set. If the last page
                // is exactly full, one more request returns nothing and the next check stops.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initCtocOderData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }
    private void initRecyclerView() {
        //垂直布局
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        //适配器
        mListAdapter = new CtocOderAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // Wraps mListAdapter for LRecyclerView; both adapters are notified after each data change.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        //分割线
        int mDivideColor = ContextCompat.getColor(mContext, com.obriza.client.R.color.transparent);
        int mDivideSize = CommonUtils.dip2px(mContext, 10);

        DividerDecoration divider = new DividerDecoration(mDivideColor, mDivideSize);
        // 显示最后一行分割线
        divider.setDrawLastItem(true);
        // ListView顶部和底部是否有分割线
        divider.setDrawHeaderFooter(true);

        mLvListView.addItemDecoration(divider);
        //允许刷新和加载更多
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);

        //无数据时显示的控件
        mLvListView.setEmptyView(mLlListNone);
        //item点击
        mListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes mListBeen directly; an empty list ignores the click.
                if (mListBeen != null && mListBeen.size() != 0) {
                    ActivityUtils.launchActivity(mContext, CtocOderActivity.class,"order_id",mListBeen.get(position).getId());
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A refresh restarts from page 1 and clears the no-more flag that load-more may have set.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initCtocOderData();
    }

    protected void initCtocOderData(){
        String url = Constant.URL + "/c2c/orderList";
        Map httpParams = new HashMap<>();
        // Token read from shared preferences, empty if none is stored.
        httpParams.put("token", SPUtils.getString(mContext,"appToken",""));
        httpParams.put("page", "" + mCurrentPage);
        httpParams.put("limit", "" + mTotleCount);
        httpParams.put("status", mOrderStatus);

        OkDroid.getInstance()
                .post()
                .url(url)
                .params(httpParams)
                .tag(this)
                .enqueue(new GsonResHandler<MarkOderBean>() {
                    @Override
                    public void onSuccess(int statusCode, MarkOderBean markOderBean) {

                        // The response can arrive after the fragment is detached; isAdded skips
                        // view updates in that case.
                        if (CtocOderFragment.this != null && isAdded() ) {
                            mLvListView.refreshComplete(10);
                            if (markOderBean.getCode() == 1 && markOderBean.getData()!=null) {
                                showSuccessBody();
                                List<MarkOderBean.DataBean.ListBean> listBeen = markOderBean.getData().getList();
                                // Clearing only for page 1 makes refresh replace rows and
                                // load-more append them, and old rows stay visible until new data
                                // arrives.
                                if (mCurrentPage == 1) {
                                    mListBeen.clear();
                                }
                                // The page advances even when the list is null or empty, which
                                // leaves the size below the load-more threshold.
                                mCurrentPage++;
                                if (listBeen != null) {
                                    mListBeen.addAll(listBeen);
                                }
                                mListAdapter.notifyDataSetChanged();
                                mBaseAdapter.notifyDataSetChanged();

                            } else {
                                // A non-1 code or a missing data object shows the error body and
                                // the server message.
                                showErrorBody();
                                showError(markOderBean.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (CtocOderFragment.this != null && isAdded() ) {
                            // 401 shows the login body; any other failure shows the error body.
                            if (statusCode==401){
                                showLoginBody();
                }else {
                                showErrorBody();
                            }
                            mLvListView.refreshComplete(10);
                            // Retrying from the network error view calls initData, so it reloads
                            // from page 1.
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
