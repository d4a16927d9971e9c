/*
 * Shows a shop's paged records from the findShopCoupons endpoint in a single-column list, opens
 * HuosZuanActivity on a tap, and counts each record's overTime down once a second. initView reads
 * the page size and shop id from the arguments, initData fetches page 1 while mDataBean is null,
 * refresh clears mDataBean and calls initData, and load-more requests the next page directly. All
 * these paths share mCurrentPage and mListBeen. Every successful response restarts mDownTimer over
 * the whole list, and onDestroy cancels it. A page size of 2 gives a fixed preview with a "more"
 * view.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.activity.HuosZuanActivity;
import com.obriza.client.activity.ShopMoreActivity;
import com.obriza.client.adapter.ShopZuanAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.base.MyApplication;
import com.obriza.client.bean.HuosZuanBean;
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

public class ShopZuanFragment extends BaseFragment {
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;

    private StaggeredGridLayoutManager mManager;
    private ShopZuanAdapter mListAdapter;
    /**
     * Last successful response body; null means nothing is loaded yet and lets initData fetch.
     */
    public HuosZuanBean.DataBean mDataBean;
    /**
     * Backing list handed to ShopZuanAdapter and walked by the timer; page 1 clears it, and later
     * pages append to it.
     */
    private List<HuosZuanBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Number of the next page to request; it moves on only after a successful response with data.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent to the server; 10 enables refresh and paging, and 2 makes a preview with a
     * "more" view.
     */
    private int mTotleCount = 10;
    private String mPosition;
    private String mHuosType;
    /**
     * A single timer for all items; it is replaced on each successful load and cancelled in
     * onDestroy.
     */
    private CountDownTimer mDownTimer;

    /**
     * The values are also kept in the arguments, so a system-recreated instance keeps its page size
     * and shop id.
     */
    public static ShopZuanFragment newInstance(int mTotleCount, String mHuosType) {
        ShopZuanFragment fragment = new ShopZuanFragment();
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
        Bundle args = getArguments();
        if (args != null) {
            // Arguments take precedence over the fields set in newInstance, so a recreated
            // instance still gets its page size and shop id.
            mTotleCount = args.getInt("totleCount", mTotleCount);
            mHuosType = args.getString("huosType", mHuosType);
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
                // Clearing the cached response lets initData's guard pass, so a refresh restarts
                // at page 1.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // only a completely filled last page can be followed by another one
                if (mListBeen.size() == ((mCurrentPage - 1) * mTotleCount)) {
                    // With a page size of 10 after one full page, mCurrentPage is 2 and 10 items
                    // equal (2 - 1) * 10, so page 2 loads; a short page of 4 would leave 14
                    // against 20 and end paging.
                    initHuosListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // One column, so each record spans the width; spacing is 15 dp in pixels, applied at the
        // outer edges too.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new ShopZuanAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        int spacing = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration itemDecoration = new SpaceDecoration(spacing);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        mLvListView.addItemDecoration(itemDecoration);
        // Refresh and paging exist only for the full page size of 10; a preview of 2 is loaded
        // once.
        mLvListView.setRefreshEnabled(mTotleCount == 10);
        mLvListView.setLoadMoreEnabled(mTotleCount == 10);
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new ShopZuanAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // position indexes mListBeen directly; only a tap on the root view opens
                // HuosZuanActivity with the record id under "id".
                HuosZuanBean.DataBean.RecordsBean recordsBean = mListBeen.get(position);
                if (view.getId() == R.id.ll_root_view) {
                    ActivityUtils.launchActivity(mContext, HuosZuanActivity.class, "id", recordsBean.getId());
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Resets the page and re-enables load-more before fetching, but only when no response is
        // held.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initHuosListData();
        }
    }

    private void initHuosListData() {
        // Posts a JSON body with the shop id, the stored longitude and latitude, and the page
        // number and size.
        String url = Constant.URL + "app/shopInfo/findShopCoupons";
        Map<String, String> map = new HashMap<>();
        map.put("shopId", mHuosType);
        map.put("lng", MyApplication.lng + "");
        map.put("lat", MyApplication.lat + "");
        map.put("pageNum", mCurrentPage + "");
        map.put("pageSize", mTotleCount + "");

        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<HuosZuanBean>() {

            @Override
            public void onSuccess(int rsp, HuosZuanBean result) {
                // The response can arrive after the fragment is detached, when its views must not
                // be touched.
                if (!isAdded()) {
                    return;
                }
                mLvListView.refreshComplete(10);
                if (result.getCode() == 200 && result.getData() != null) {
                    showSuccessBody();
                    HuosZuanBean.DataBean dataBean = result.getData();
                    mDataBean = dataBean;
                    List<HuosZuanBean.DataBean.RecordsBean> records = dataBean.getRecords();
                    // Page 1 replaces the old items; the counter advances even when records is
                    // null, so an empty page ends paging at the next check.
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
                    // opening ShopMoreActivity with id 1 and this shop id; otherwise it is hidden.
                    if (mTotleCount == 2 && dataBean.getTotal() > 2) {
                        mFlRootView.findViewById(R.id.tv_shop_more).setVisibility(View.VISIBLE);
                        mFlRootView.findViewById(R.id.tv_shop_more).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", 1);
                                bundle.putString("shopId", mHuosType);
                                ActivityUtils.launchActivity(mContext, ShopMoreActivity.class, bundle);
                            }
                        });
                    } else {
                        mFlRootView.findViewById(R.id.tv_shop_more).setVisibility(View.GONE);
                    }
                    // The timer is restarted after every successful load, so newly appended
                    // records are counted down too.
                    initDownTimeData();
                } else if(result.getCode() == 501 || result.getCode() == 508) {
                    // Codes 501 and 508 show the login body; other codes, or 200 without data,
                    // show the error body and keep the page number.
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int rsp, String errMsg) {
                if(!isAdded()) { return; }
                // A failed request ends the indicator and keeps mCurrentPage, so the same page is
                // requested again.
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

    private void initDownTimeData() {
        // Cancelling first keeps one timer running; without it each reload would add a timer, and
        // items would lose two or more per second.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        // every second, count each item's remaining time down by one
        mDownTimer = new CountDownTimer(3600 * 10000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                for (HuosZuanBean.DataBean.RecordsBean recordsBean : mListBeen) {
                    // overTime is changed in place on the shared records, and the adapter is not
                    // notified here.
                    recordsBean.setOverTime(recordsBean.getOverTime() - 1);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        mDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so the timer no longer walks mListBeen once the fragment is destroyed.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
    }

}
