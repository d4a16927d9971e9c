/*
 * Shows a paged, pull-to-refresh list of auction orders for one order type, fetched by POST from
 * "/shop/auctionorderlist". initView reads position and order type from the arguments, shows the
 * loading body, wires the refresh and load-more listeners, and builds the recycler. initData
 * restarts from page 1, and initShopOderData posts the current page. On success the returned list
 * is merged into mListBeen, which is the list ShopOderAdapter2 draws from, and both adapters are
 * notified. A tapped row is passed to ShopOderActivity2.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.activity.ShopOderActivity2;
import com.obriza.client.adapter.ShopOderAdapter2;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.ShopOderBean2;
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

public class ShopOderFragment2 extends BaseFragment {

    private String mPosition;
    private String mOrderType;
    @BindView(R.id.ll_list_none) LinearLayout mLlListNone;
    @BindView(R.id.lv_list_view) LRecyclerView mLvListView;
    private LRecyclerAdapter mBaseAdapter;
    private ShopOderAdapter2 mListAdapter;
    private StaggeredGridLayoutManager mManager;
    /**
     * This is the same list instance given to ShopOderAdapter2. It is only cleared and appended in
     * place, so the adapter keeps seeing the current rows after a notify.
     */
    private List<ShopOderBean2.DataBean> mListBeen=new ArrayList<>();
    /**
     * Holds the next page to request. It is reset to 1 by initData and incremented after each
     * successful reply, so after n pages it is n+1.
     */
    private int mCurrentPage = 1;
    /**
     * Sets the page size, sent as "limit" and reused by the load-more check.
     */
    private int mTotleCount=12;

    /**
     * The order type is also written to the bundle under "orderType", which initView reads back,
     * so a re-created fragment keeps its filter.
     */
    public static ShopOderFragment2 newInstance(int position, String dataBean) {
        ShopOderFragment2 fragment = new ShopOderFragment2();
        fragment.mPosition=String.valueOf(position);
        // mOrderType is sent as the "order_type" parameter of every request.
        fragment.mOrderType=dataBean;
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("orderType", dataBean);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            mPosition = String.valueOf(args.getInt("position"));
            mOrderType = args.getString("orderType");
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
        // Traced with 12 per page: after a full first page, size 12 == (2-1)*12 and page 2 is
        // requested. A short page such as 5 rows gives 5 != 12, and the footer is set to no-more.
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
        // One vertical column, so the staggered grid acts as a simple list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new ShopOderAdapter2(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The list view holds this wrapper around the row adapter, and data changes notify both
        // adapters.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        int mDivider = ContextCompat.getColor(mContext,R.color.transparent);
        int mDividerSize = CommonUtils.dip2px(mContext,10);
        // The transparent 10dp divider separates rows with blank space, including after the last
        // row and around header and footer.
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
                if(mListBeen == null || mListBeen.size() == 0) {
                    return;
                }

                Bundle bundle = new Bundle();
                // The row object is passed to ShopOderActivity2 under "shop_bean".
                bundle.putSerializable("shop_bean", mListBeen.get(position));
                ActivityUtils.launchActivity(mContext, ShopOderActivity2.class, bundle);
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
        String url = Constant.URL + "/shop/auctionorderlist";
        Map<String, String> map = new HashMap<>();
        // Posts with the token stored under "appToken", the page, the limit and the order type.
        // The reply is handled asynchronously below.
        map.put("token", SPUtils.getString(mContext, "appToken", ""));
        map.put("page",mCurrentPage+"");
        map.put("limit",mTotleCount+"");
        map.put("order_type",mOrderType);
        OkDroid.getInstance().post().url(url).params(map).tag(this).enqueue(new GsonResHandler<ShopOderBean2>() {
            /**
             * 请求成功
             */
            @Override
            public void onSuccess(int code, ShopOderBean2 shopOderBean) {
                // The reply can arrive after the fragment is removed, so nothing is touched unless
                // it is still added.
                if (ShopOderFragment2.this == null || !ShopOderFragment2.this.isAdded()) {
                    return;
                }
                // The indicator is stopped first, so it ends whether the code signals success or
                // not.
                mLvListView.refreshComplete(10);
                // Success is only code 1. Here data is the row list itself, and a null list is
                // tolerated by the check below.
                if (shopOderBean.getCode() == 1) {
                    showSuccessBody();
                    List<ShopOderBean2.DataBean> listBeen=shopOderBean.getData();
                    // Page 1 replaces the rows and later pages append. The counter rises even when
                    // the list is null, which makes the load-more size check fail and ends paging.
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
                if (ShopOderFragment2.this == null || !ShopOderFragment2.this.isAdded()) {
                    return;
                }
                // A 401 shows the login body; other failures show the error body.
                if(code==401){
                    showLoginBody();
                }else {
                    showErrorBody();
                }
                mLvListView.refreshComplete(10);
                // The reload listener set here restarts from page 1 through initData.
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
