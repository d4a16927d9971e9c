/*
 * Shows the user's own showcase: a paged, pull-to-refresh vertical list of records and a
 * horizontal strip of featured items, both filled from one POST search response. initView shows
 * the loading state, wires the refresh and load-more listeners, and builds both lists over the
 * shared mListBeen and mHotsBeen, which the adapters display and the response handler refills.
 * initData resets paging to page 1 before fetching. Each response appends or replaces records,
 * replaces the featured strip and updates the amount text. Tapping an item opens GoodInfoActivity
 * with its ids in a Bundle.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.WindHotsAdapter;
import com.obriza.client.adapter.WindMineAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.WindMineBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:我的橱窗
 */

public class WindMineActivity extends BaseActivity {

    /**
     * Single-row horizontal layout for the featured strip; the vertical record list uses mManager
     * with one column.
     */
    private StaggeredGridLayoutManager mHotsManager;
    private WindHotsAdapter mHotsAdapter;

    /**
     * Wraps mListAdapter so LRecyclerView can add its refresh header and load-more footer; both
     * adapters are notified after data changes.
     */
    private LRecyclerAdapter mBaseAdapter;
    private WindMineAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    @BindView(R.id.lv_list_hots)
    RecyclerView mLvListHots;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    /**
     * Backing lists shared by reference with the adapters, so they are cleared and refilled in
     * place rather than reassigned.
     */
    private List<WindMineBean.DataBean.BoutiqueFromBean> mHotsBeen = new ArrayList<>();
    private List<WindMineBean.DataBean.FromBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * mCurrentPage is the next page to request and is incremented after every successful response;
     * mTotleCount is the page size sent as pageSize.
     */
    private int mCurrentPage = 1, mTotleCount = 10;
    private WindMineBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_wind_mine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("我的橱窗");
        setBaseBack(R.drawable.shape_reds_done);

        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops the cached response and goes through initData, which
                // resets paging to page 1 so the next response replaces the list instead of
                // appending.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Another page is requested only if every page so far came back full. For example,
                // after page 1 mCurrentPage is 2: 10 records equals 1*10, so page 2 loads, while 7
                // records does not, so the footer switches to no-more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initWindMineData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new WindMineAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // Record cards are spaced by 15dp, converted to pixels, with edge padding on but no
        // padding around header/footer or at the start.
        int spacings = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration itemDecoration = new SpaceDecoration(spacings);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingStart(false);
        mLvListView.addItemDecoration(itemDecoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        mHotsManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mHotsAdapter = new WindHotsAdapter(mContext, mHotsBeen);
        mLvListHots.setLayoutManager(mHotsManager);
        mLvListHots.setAdapter(mHotsAdapter);
        // The featured strip uses a tighter 8dp spacing with the same edge rules.
        int spacing = CommonUtils.dip2px(mContext, 8);
        SpaceDecoration itemDecorations = new SpaceDecoration(spacing);
        itemDecorations.setPaddingEdgeSide(true);
        itemDecorations.setPaddingHeaderFooter(false);
        itemDecorations.setPaddingStart(false);
        mLvListHots.addItemDecoration(itemDecorations);
        mHotsAdapter.setOnLookClickListener(new WindHotsAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // Featured items always open details with isFabu 0 and their user goods id.
                WindMineBean.DataBean.BoutiqueFromBean model = mHotsBeen.get(position);
                if (view.getId() == R.id.ll_root_view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", model.getId());
                    bundle.putString("goodId2", model.getUserGoodsId());
                    // The viewer's own id comes from SharedPreferences key "mineCode", defaulting
                    // to an empty string.
                    bundle.putString("userId2", SPUtils.getString(mContext, "mineCode", ""));
                    bundle.putInt("isFabu", 0);//区别跳转详情
                    ActivityUtils.launchActivity(mContext, GoodInfoActivity.class, bundle);
                }
            }
        });
        mListAdapter.setOnLookClickListener(new WindMineAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                WindMineBean.DataBean.FromBean.RecordsBean model = mListBeen.get(position);
                if (view.getId() == R.id.ll_root_view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", model.getId());
                    // The goods id depends on the record: when isIssue is 1 the shop goods id is
                    // sent, otherwise the user goods id, and isIssue itself is passed on as
                    // isFabu.
                    bundle.putString("goodId2", model.getIsIssue() == 1 ? model.getUserShopGoodsId() : model.getUserGoodsId());
                    bundle.putString("userId2", SPUtils.getString(mContext, "mineCode", ""));
                    bundle.putInt("isFabu", model.getIsIssue());//区别跳转详情
                    ActivityUtils.launchActivity(mContext, GoodInfoActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Order matters: paging is reset and the no-more footer re-enabled before the fetch, so a
        // later load-more can run again after a refresh.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initWindMineData();
    }

    private void initWindMineData() {
        String url = Constant.URL + "app/openShop/userShop/search";
        Map<String, String> params = new HashMap<>();
        // Paging parameters go as strings in a JSON body, e.g. pageNum "1", pageSize "10" on the
        // first load.
        params.put("pageNum", "" + mCurrentPage);
        params.put("pageSize", "" + mTotleCount);
        OkDroid.getInstance().post().url(url)
                .jsonParams(params)
                .tag(this).enqueue(new GsonResHandler<WindMineBean>() {
            @Override
            public void onSuccess(int code, WindMineBean bean) {
                // A response can arrive after the activity is closing; returning early keeps it
                // from touching views that are going away.
                if (isFinishing()) {
                    return;
                }
                mLvListView.refreshComplete(10);
                // Only code 200 with non-null data updates the lists; codes 501 and 508 switch to
                // the login state, and any other code shows the error state.
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    WindMineBean.DataBean dataBean = bean.getData();
                    mDataBean = dataBean;
                    List<WindMineBean.DataBean.FromBean.RecordsBean> recordsBeen = dataBean.getFrom().getRecords();
                    // Page 1 replaces the list and later pages append; the page counter is
                    // advanced even if records is null, so an empty page still moves paging
                    // forward.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    mCurrentPage++;
                    if (recordsBeen != null) {
                        mListBeen.addAll(recordsBeen);
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();

                    ((TextView) findViewById(R.id.tv_wind_nums)).setText(String.format("%s%s", "￥", dataBean.getRebateAmountSum()));

                    // Unlike the records, the featured strip is replaced from every response,
                    // including load-more pages.
                    List<WindMineBean.DataBean.BoutiqueFromBean> hotsListBeen = dataBean.getBoutiqueFrom();
                    mHotsBeen.clear();
                    if (hotsListBeen != null) {
                        mHotsBeen.addAll(hotsListBeen);
                    }
                    mHotsAdapter.notifyDataSetChanged();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (isFinishing()) {
                    return;
                }
                // A network failure ends the refresh/load animation and shows the error state
                // without changing the current lists or page counter.
                mLvListView.refreshComplete(10);
                showErrorBody();
            }

        });
    }


    /**
     * All three header views route through this one handler, which opens a different screen based
     * on the clicked view's id.
     */
    @OnClick({R.id.tv_wind_nums, R.id.tv_wind_guan, R.id.tv_wind_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wind_done:
                ActivityUtils.launchActivity(mContext, WindNewsActivity.class);
                break;
            case R.id.tv_wind_guan:
                ActivityUtils.launchActivity(mContext, WindGuanActivity.class);
                break;
            case R.id.tv_wind_nums:
                ActivityUtils.launchActivity(mContext, WindNumsActivity.class);
                break;
        }
    }
}
