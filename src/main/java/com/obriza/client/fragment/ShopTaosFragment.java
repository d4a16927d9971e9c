/*
 * Shows a shop's paged records from the findShopSetCoupons endpoint in a two-column staggered grid
 * and opens HuosTaosActivity when an item is tapped. newInstance stores the page size and shop id,
 * initView reads them back and wires the list, and initData fetches page 1 only while mDataBean is
 * null. Pull-to-refresh clears mDataBean and calls initData, while load-more calls
 * initHuosListData directly. Both paths share mCurrentPage and mListBeen, which onSuccess advances
 * and fills. A page size of 2 makes a fixed preview with a "more" view instead of paging.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.activity.HuosTaosActivity;
import com.obriza.client.activity.ShopMoreActivity;
import com.obriza.client.adapter.ShopTaosAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.base.MyApplication;
import com.obriza.client.bean.HuosTaosBean;
import com.obriza.client.http.OkDroid;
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

public class ShopTaosFragment extends BaseFragment {
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;

    private StaggeredGridLayoutManager mManager;
    private ShopTaosAdapter mListAdapter;
    /**
     * Last successful response body; null means nothing is loaded yet, and initData only fetches
     * while it is null.
     */
    public HuosTaosBean.DataBean mDataBean;
    /**
     * Backing list handed to ShopTaosAdapter; it is cleared when page 1 arrives and appended to
     * for later pages.
     */
    private List<HuosTaosBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Number of the next page to request; starts at 1 and advances only after a successful
     * response with data.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent to the server; 10 enables refresh and load-more, and 2 turns the list into a
     * preview with a "more" view.
     */
    private int mTotleCount = 10;
    private String mPosition;
    /**
     * Sent as shopId in every request and passed on to ShopMoreActivity.
     */
    private String mHuosType;

    /**
     * The values are also kept in the arguments, so a system-recreated instance keeps its page size
     * and shop id.
     */
    public static ShopTaosFragment newInstance(int mTotleCount, String mHuosType) {
        ShopTaosFragment fragment = new ShopTaosFragment();
        fragment.mTotleCount = mTotleCount;
        fragment.mHuosType = mHuosType;
        Bundle args = new Bundle();
        args.putInt("totleCount", mTotleCount);
        args.putString("huosType", mHuosType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_huos_taos;
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        // Arguments take precedence over the fields set in newInstance, so a recreated instance,
        // whose fields start again at 10 and null, still gets its values.
        Bundle args = getArguments();
        if (args != null) {
            mTotleCount = args.getInt("totleCount", mTotleCount);
            mHuosType = args.getString("huosType", mHuosType);
        }
        // The loading body stays until onSuccess or onFailed swaps it for the list, login or error
        // body.
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the cached response lets initData's guard pass, so a refresh restarts
                // at page 1 and drops the old items.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // only a completely filled last page can be followed by another one
                if (mListBeen.size() == ((mCurrentPage - 1) * mTotleCount)) {
                    // With a page size of 10 and two pages loaded, mCurrentPage is 3 and 20 items
                    // equal (3 - 1) * 10, so page 3 is requested; had page 2 returned 7 items, 17
                    // would not match and the footer switches to no more.
                    initHuosListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // Two columns scrolling vertically, with 15 dp of spacing converted to pixels and applied
        // at the outer edges too, but not around header and footer.
        mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new ShopTaosAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // ShopTaosAdapter is wrapped in LRecyclerAdapter, which is why onSuccess notifies both
        // adapters.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        int spacing = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration itemDecoration = new SpaceDecoration(spacing);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        mLvListView.addItemDecoration(itemDecoration);
        // Only the full page size of 10 gets pull-to-refresh and paging; the preview size of 2
        // stays as its single load left it.
        mLvListView.setRefreshEnabled(mTotleCount == 10);
        mLvListView.setLoadMoreEnabled(mTotleCount == 10);
        // mLlListNone is registered as the view the list uses when it has no items.
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new ShopTaosAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // position indexes mListBeen directly, and only a tap on the item's root view
                // opens HuosTaosActivity with the record id under the key "id".
                HuosTaosBean.DataBean.RecordsBean recordsBean = mListBeen.get(position);
                if (view.getId() == R.id.ll_root_view) {
                    ActivityUtils.launchActivity(mContext, HuosTaosActivity.class, "id", recordsBean.getId());
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Once a response is held, repeated calls do nothing; otherwise the page resets to 1 and
        // load-more is re-enabled before requesting.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initHuosListData();
        }
    }

    private void initHuosListData() {
        // Posts a JSON body with the shop id, the app's stored longitude and latitude, and the
        // current page number and size.
        String url = Constant.URL + "app/shopInfo/findShopSetCoupons";
        Map<String, String> map = new HashMap<>();
        map.put("shopId", mHuosType);
        map.put("lng", MyApplication.lng + "");
        map.put("lat", MyApplication.lat + "");
        map.put("pageNum", mCurrentPage + "");
        map.put("pageSize", mTotleCount + "");

        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<HuosTaosBean>() {

            @Override
            public void onSuccess(int rsp, HuosTaosBean result) {
                // The response can arrive after the fragment is detached, when its views must not
                // be touched.
                if (!isAdded()) {
                    return;
                }
                // Ends the refresh or load-more indicator whatever the response code.
                mLvListView.refreshComplete(10);
                if (result.getCode() == 200 && result.getData() != null) {
                    showSuccessBody();
                    HuosTaosBean.DataBean dataBean = result.getData();
                    mDataBean = dataBean;
                    List<HuosTaosBean.DataBean.RecordsBean> records = dataBean.getRecords();
                    // Page 1 replaces the old items; the counter advances even when records is
                    // null, so the next load-more check fails and paging stops.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    mCurrentPage++;
                    if (records != null) {
                        mListBeen.addAll(records);
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                    // A preview of 2 with more than 2 records on the server shows the "more" view,
                    // which opens ShopMoreActivity with id 2 and this shop id; otherwise it is
                    // hidden.
                    if (mTotleCount == 2 && dataBean.getTotal() > 2) {
                        mFlRootView.findViewById(R.id.tv_shop_more).setVisibility(View.VISIBLE);
                        mFlRootView.findViewById(R.id.tv_shop_more).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", 2);
                                bundle.putString("shopId", mHuosType);
                                ActivityUtils.launchActivity(mContext, ShopMoreActivity.class, bundle);
                            }
                        });
                    } else {
                        mFlRootView.findViewById(R.id.tv_shop_more).setVisibility(View.GONE);
                    }
                } else if(result.getCode() == 501 || result.getCode() == 508) {
                    // Codes 501 and 508 show the login body; any other code, or 200 without data,
                    // shows the error body and leaves mCurrentPage unchanged, so the same page is
                    // asked for again.
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int rsp, String errMsg) {
                if(!isAdded()) { return; }
                // A failed request ends the indicator and keeps the page number, so the next
                // attempt asks for the same page.
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

}
