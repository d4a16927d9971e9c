/*
 * Shows a paged, pull-to-refresh list of shop orders for one status, fetched by POST from
 * "/shop/goodOrderList". initView reads position and status from the arguments, shows the loading
 * body, wires the refresh and load-more listeners, and builds the recycler. initData restarts from
 * page 1, and initShopOderData posts the current page. On success the rows go into mListBeen,
 * which is the same list the row adapter draws from, and both adapters are notified. mCurrentPage
 * is shared by the request, the success handler and the load-more check. Tapping a row opens
 * ShopOderActivity with that row.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.activity.ShopOderActivity;
import com.obriza.client.adapter.ShopOderAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.ShopOderBean;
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

public class ShopOderFragment extends BaseFragment {

    private String mPosition;
    private String mOrderStatus;
    @BindView(R.id.ll_list_none) LinearLayout mLlListNone;
    @BindView(R.id.lv_list_view) LRecyclerView mLvListView;
    private LRecyclerAdapter mBaseAdapter;
    private ShopOderAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    /**
     * This is the same list instance handed to ShopOderAdapter in initRecyclerView. It is cleared
     * and appended in place, so the adapter sees the changes once notified; assigning a new list
     * here would leave the adapter showing the old one.
     */
    private List<ShopOderBean.DataBean.ListBean> mListBeen=new ArrayList<>();
    /**
     * Holds the number of the next page to request. It starts at 1, is reset to 1 by initData and
     * goes up by one after each successful reply, so after n loaded pages it is n+1.
     */
    private int mCurrentPage = 1;
    /**
     * Sets the page size, sent as listRows and also used by the load-more check to tell whether
     * the last page came back full.
     */
    private int mTotleCount=12;

    /**
     * The status is kept both in a field and in the argument bundle. initView reads the bundle
     * again, so the values survive when the system re-creates the fragment without calling this
     * factory.
     */
    public static ShopOderFragment newInstance(int position, String dataBean) {
        ShopOderFragment fragment = new ShopOderFragment();
        fragment.mPosition=String.valueOf(position);
        // mOrderStatus is sent as the "status" parameter of every request.
        fragment.mOrderStatus=dataBean;
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("status", dataBean);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            mPosition = String.valueOf(args.getInt("position"));
            mOrderStatus = args.getString("status");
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
        // Traced with 12 rows per page: after a first page of 12 rows, mCurrentPage is 2 and 12 ==
        // (2-1)*12, so page 2 is fetched. Had the first page brought 7 rows, 7 != 12 and the
        // footer switches to no-more.
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // a full last page means more data may follow
                if (mListBeen.size() == (mCurrentPage-1)*mTotleCount){
                    initShopOderData();
                }else{
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // A single-column vertical staggered grid, which lays the rows out as a plain vertical
        // list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new ShopOderAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The list view is given this wrapper rather than the row adapter, and after data changes
        // both adapters are notified.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        int mDivider = ContextCompat.getColor(mContext,R.color.transparent);
        int mDividerSize = CommonUtils.dip2px(mContext,10);
        // The transparent 10dp divider leaves blank space between rows, after the last row and
        // around the header and footer.
        DividerDecoration divider = new DividerDecoration(mDivider,mDividerSize);
        divider.setDrawLastItem(true);
        divider.setDrawHeaderFooter(true);
        mLvListView.addItemDecoration(divider);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // This guard stops get(position) from running on an empty list.
                if(mListBeen == null || mListBeen.size() == 0) {
                    return;
                }

                Bundle bundle = new Bundle();
                // The row is passed under "shop_bean".
                bundle.putSerializable("shop_bean", mListBeen.get(position));
                ActivityUtils.launchActivity(mContext, ShopOderActivity.class, bundle);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        mCurrentPage=1;
        mLvListView.setNoMore(false);
        initShopOderData();

    }

    protected void initShopOderData() {
        String url = Constant.URL + "/shop/goodOrderList";
        Map<String, String> map = new HashMap<>();
        // The token comes from SPUtils under "appToken". The reply arrives asynchronously in the
        // handler below, and the request is tagged with this fragment.
        map.put("token", SPUtils.getString(mContext, "appToken", ""));
        map.put("page",mCurrentPage+"");
        map.put("listRows",mTotleCount+"");
        map.put("status",mOrderStatus);
        OkDroid.getInstance().post().url(url).params(map).tag(this).enqueue(new GsonResHandler<ShopOderBean>() {
            /**
             * 请求成功
             */
            @Override
            public void onSuccess(int code, ShopOderBean shopOderBean) {
                // UI updates are skipped when the fragment is no longer added, since the reply can
                // arrive after it has been removed.
                if (ShopOderFragment.this == null || !ShopOderFragment.this.isAdded()) {
                    return;
                }
                // The refresh or load-more indicator is ended before the result is checked, so it
                // stops on both the success and the error branch.
                mLvListView.refreshComplete(10);
                // Only code 1 with a non-null data object counts as success; anything else shows
                // the error body and the server message.
                if (shopOderBean.getCode() == 1&&shopOderBean.getData()!=null) {
                    showSuccessBody();
                    List<ShopOderBean.DataBean.ListBean> listBeen=shopOderBean.getData().getList();
                    // Page 1 replaces the rows and later pages append. The counter advances even
                    // when the list is null, so with 12 rows loaded the check becomes 12 vs
                    // (3-1)*12 = 24 and load-more stops.
                    if (mCurrentPage==1){
                        mListBeen.clear();
                    }
                    mCurrentPage++;
                    if(listBeen!=null){
                        mListBeen.addAll(listBeen);
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else { showErrorBody();showError(shopOderBean.getMsg());}
            }

            /**
             * 请求失败
             */
            @Override
            public void onFailed(int code, String msg) {
                if (ShopOderFragment.this == null || !ShopOderFragment.this.isAdded()) {
                    return;
                }
                // A 401 shows the login body instead of the error body.
                if(code==401){
                    showLoginBody();
                }else {
                    showErrorBody();
                }
                mLvListView.refreshComplete(10);
                // A reload listener is set on each failure, and reload goes through initData, so
                // it restarts from page 1.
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
