/*
 * Shows one category's shop records as a paged list with pull-to-refresh and load-more. initView
 * reads the category type from the arguments, then wires the listeners, the adapters and a
 * broadcast receiver. initData fetches page 1, and each successful response appends records,
 * advances mCurrentPage and restarts a one-second countdown over the items' overTime values. A
 * refresh, or a broadcast carrying a new search name, clears mDataBean so that initData starts
 * again from page 1. The receiver registered in initView is unregistered in onDestroy.
 */
package com.obriza.client.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.activity.ShopShopActivity;
import com.obriza.client.adapter.HomeListAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.base.MyApplication;
import com.obriza.client.bean.HomeListBean;
import com.obriza.client.dialog.BottomDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.ShareUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeListFragment extends BaseFragment {

    /**
     * Both values are stored as strings, so position comes back as the string form of the int and
     * must be read with getString, not getInt.
     */
    public static HomeListFragment newInstance(int position, String type) {
        HomeListFragment fragment = new HomeListFragment();
        // The values are passed through the arguments Bundle so they survive recreation.
        Bundle args = new Bundle();
        args.putString("position", String.valueOf(position));
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private StaggeredGridLayoutManager mManager;
    private HomeListAdapter mListAdapter;
    /**
     * Shared with HomeListAdapter by reference, so the adapter sees every clear and addAll below;
     * both adapters are notified after each change.
     */
    private List<HomeListBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    private LRecyclerAdapter mBaseAdapter;

    private String mPosition;
    private String mHomeType;
    /**
     * Next page to request, starting at 1; it advances only after a successful response, so a
     * failed request retries the same page.
     */
    private int mCurrentPage = 1;
    private int mTotleCount = 10;
    private String mHomeShou;
    private MyReceiver mMyReceiver;

    private CountDownTimer mDownTimer;
    /**
     * Holds the last successful page; null means initData should reload from page 1, which is why
     * refresh and the receiver clear it first.
     */
    public HomeListBean.DataBean mDataBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            mPosition = args.getString("position");
            mHomeType = args.getString("type");
        }
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
        initMyReceiver();
    }

    private void initMyReceiver() {
        mMyReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        // Both actions are built from the package name, so only broadcasts sent with that exact
        // string plus home or shop reach this fragment.
        filter.addAction(mContext.getPackageName() + "home");
        filter.addAction(mContext.getPackageName() + "shop");
        mContext.registerReceiver(mMyReceiver, filter);
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Another page is requested only while every page so far came back full: after
                // page 1 mCurrentPage is 2, so 10 records match 1 × 10 and page 2 loads, while 7
                // records do not match and the list is marked as having no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initHomeListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // A staggered grid with one span lays the records out as a single vertical column.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new HomeListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);

        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        SpaceDecoration decoration = new SpaceDecoration(CommonUtils.dip2px(mContext, 15));
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(true);
        mLvListView.addItemDecoration(decoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new HomeListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // The position given by HomeListAdapter is used directly as an index into
                // mListBeen.
                final HomeListBean.DataBean.RecordsBean listBean = mListBeen.get(position);
                switch (view.getId()) {
                    case R.id.ll_root_view:
                        ActivityUtils.launchActivity(mContext, ShopShopActivity.class, "id", listBean.getShopId());
                        break;
                    case R.id.ll_home_goto:
                        // When the latitude is missing, the map chooser is never opened and the
                        // user sees an error message instead.
                        if (StringUtils.isNull(listBean.getLatitude())) {
                            showError("暂无店铺位置信息");
                            return;
                        }
                        List<String> list = new ArrayList<>();
                        list.add("高德地图");
                        list.add("百度地图");
                        BottomDialog dialog = new BottomDialog(mContext);
                        dialog.build(list, -1);
                        dialog.setOnChooseListener(new BottomDialog.OnChooseListener() {
                            @Override
                            public void onChooseResult(int position, String text) {
                                // Indexes 0 and 1 follow the order in which the two labels were
                                // added above; each opens its map through ShareUtils with the
                                // record's latitude, longitude and address, and any other index
                                // does nothing.
                                switch (position) {
                                    case 0:
                                        ShareUtils.openGaoDeMap(mContext, listBean.getLatitude(),
                                                listBean.getLongitude(), listBean.getShopAddress());
                                        break;
                                    case 1:
                                        ShareUtils.openBaiduMap(mContext, listBean.getLatitude(),
                                                listBean.getLongitude(), listBean.getShopAddress());
                                        break;
                                }
                            }
                        }).show();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Repeat calls while mDataBean is set do nothing; a reload resets to page 1 and re-enables
        // load-more before fetching.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initHomeListData();
        }
    }

    private void initHomeListData() {
        String urlPath = Constant.URL + "app/homePage/list";
        Map<String, String> params = new HashMap<>();
        // mHomeShou stays null until a broadcast supplies a search name; lng and lat are sent as
        // the string form of MyApplication's current values.
        params.put("name", mHomeShou);
        params.put("shopTypeId", mHomeType);
        params.put("lng", MyApplication.lng + "");
        params.put("lat", MyApplication.lat + "");
        params.put("pageNum", mCurrentPage + "");
        params.put("pageSize", mTotleCount + "");
        OkDroid.getInstance().post().url(urlPath).jsonParams(params).tag(this).enqueue(new GsonResHandler<HomeListBean>() {
            @Override
            public void onSuccess(int statusCode, HomeListBean bean) {
                // A response can arrive after the fragment is detached; returning early then keeps
                // it from touching views that are no longer shown.
                if (!isAdded()) return;
                // Called on both the success and the failure path, so the list's refresh state
                // ends whatever the server returned.
                mLvListView.refreshComplete(10);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    HomeListBean.DataBean data = bean.getData();
                    mDataBean = data;
                    List<HomeListBean.DataBean.RecordsBean> records = data.getRecords();
                    // Page 1 replaces the list, so pull-to-refresh and a new search drop old
                    // records; later pages append.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    // The page advances even when records is null, so the next load-more check
                    // expects one more full page.
                    mCurrentPage++;
                    if (records != null) {
                        mListBeen.addAll(records);
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();

                    initDownTimeData();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (!isAdded()) return;
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

    private void initDownTimeData() {
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        // 3600000 * 10 ms is ten hours, ticking every 1000 ms; each tick lowers every non-zero
        // overTime by 1, so an overTime of 90 reaches 0 after 90 ticks. The earlier timer is
        // cancelled first, so only one timer runs.
        mDownTimer = new CountDownTimer(3600000 * 10, 1000) {
            @Override
            public void onTick(long l) {
                for (HomeListBean.DataBean.RecordsBean bean : mListBeen) {
                    for (HomeListBean.DataBean.RecordsBean.ListItemBean itemBean : bean.getListItem()) {
                        if (itemBean.getOverTime() != 0) {
                            itemBean.setOverTime(itemBean.getOverTime() - 1);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getStringExtra returns null when the sender adds no shopShou extra, which clears the
            // search name for the next request.
            mHomeShou = intent.getStringExtra("shopShou");
            mDataBean = null;
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView; the timer is cancelled too, so its ticks stop
        // changing mListBeen after destruction.
        mContext.unregisterReceiver(mMyReceiver);
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_home_list;
    }
}
