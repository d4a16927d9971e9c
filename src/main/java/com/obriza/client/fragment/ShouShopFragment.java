/*
 * Shows a paged, single-column list of shops matching a search keyword, fetched by JSON POST ten
 * records at a time. Each request also carries the longitude and latitude held in MyApplication.
 * initView attaches the refresh and load-more listeners and builds the list around mListBeen.
 * Unless mShouType equals "=", it also registers a receiver whose broadcast sets the keyword and
 * restarts the search. initData fetches only while mDataBean is null; refresh and the receiver
 * clear it, a successful response sets it and advances mCurrentPage, and tapping a row opens that
 * shop.
 */
package com.obriza.client.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.activity.ShopShopActivity;
import com.obriza.client.adapter.ShouShopAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.base.MyApplication;
import com.obriza.client.bean.ShopShouBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShouShopFragment extends BaseFragment {
    private String mPosition;
    private String mShouType;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    private StaggeredGridLayoutManager mManager;
    private LRecyclerAdapter mBaseAdapter;
    private ShouShopAdapter mListAdapter;
    /**
     * The rows shown in the list; it is cleared and appended in place, and clicks index into it by
     * adapter position.
     */
    private List<ShopShouBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Payload of the last successful page; null means the next initData call starts over from page
     * one.
     */
    public ShopShouBean.DataBean mDataBean;

    /**
     * Next page to request, starting at 1 and incremented only after a successful response.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent with each request; load-more compares against multiples of it.
     */
    private int mTotleCount = 10;

    public static ShouShopFragment newInstance(int position, String shouType) {
        ShouShopFragment fragment = new ShouShopFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mShouType = shouType;
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_shou_shou;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
        // The receiver is registered only when mShouType is not the literal "=", and onDestroy
        // unregisters only in that case.
        if (!StringUtils.isEqual(mShouType, "=")) {
            initMyReceiver();
        }
    }

    /**
     * 注册广播
     */
    private void initMyReceiver() {
        mMyReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The action is the package name with "shou" appended; only broadcasts sent with exactly
        // that action are delivered here.
        intentFilter.addAction(mContext.getPackageName() + "shou");
        mContext.registerReceiver(mMyReceiver, intentFilter);
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing mDataBean lets initData pass its null check and reload from page one.
                mDataBean = null;
                initData();
            }
        });

        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Fetches more only if every earlier page was full: with 20 items after two pages,
                // mCurrentPage is 3 and 20 == 2*10. With 15 items, 15 != 20 and no-more is set
                // instead.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initShouShopData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // One vertical span gives a single-column list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new ShouShopAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        int spacing = CommonUtils.dip2px(mContext, 0);
        SpaceDecoration itemDecoration = new SpaceDecoration(spacing);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(itemDecoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new ShouShopAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                ShopShouBean.DataBean.RecordsBean recordsBean = mListBeen.get(position);
                switch (view.getId()) {
                    case R.id.ll_root_view:
                        // Only taps on the row's root view are handled; they open the shop screen,
                        // passing its shopId under the key "id".
                        ActivityUtils.launchActivity(mContext, ShopShopActivity.class, "id", recordsBean.getShopId());
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A loaded page blocks refetching until something clears mDataBean; a failed request
        // leaves it null so the next call retries.
        if (mDataBean == null) {
            mCurrentPage = 1;
            // Clears the no-more state so load-more works again after a refresh or a new keyword.
            mLvListView.setNoMore(false);
            initShouShopData();
        }
    }

    /**
     * Keyword sent as "keyword"; it stays empty until a broadcast supplies one.
     */
    private String mShouShou = "";

    private void initShouShopData() {
        String url = Constant.URL + "app/homePage/search";
        Map<String, String> map = new HashMap<>();
        map.put("keyword", mShouShou);
        // The coordinates are read from static fields at request time, so each page uses whatever
        // location is current then.
        map.put("lng", "" + MyApplication.lng);
        map.put("lat", "" + MyApplication.lat);
        map.put("pageNum", "" + mCurrentPage);
        map.put("pageSize", "" + mTotleCount);
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<ShopShouBean>() {
            @Override
            public void onSuccess(int statusCode, ShopShouBean bean) {
                // The response can arrive after the fragment is detached; returning early avoids
                // touching its views then.
                if (!isAdded()) {
                    return;
                }
                mLvListView.refreshComplete(10);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    ShopShouBean.DataBean dataBean = bean.getData();
                    mDataBean = dataBean;
                    List<ShopShouBean.DataBean.RecordsBean> listBeen = dataBean.getRecords();
                    // Page 1 replaces the list; later pages append to it.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    // Advanced even when records is null, which makes the next load-more size
                    // check fail and set no-more.
                    mCurrentPage++;
                    if (listBeen != null) {
                        mListBeen.addAll(listBeen);
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (!isAdded()) {
                    return;
                }
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mMyReceiver is set only when initMyReceiver ran; unregistering an unregistered receiver
        // throws IllegalArgumentException.
        if (mMyReceiver != null) {
            mContext.unregisterReceiver(mMyReceiver);
        }
    }

    private MyReceiver mMyReceiver;

    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The keyword is stored before it is checked, and the search restarts only when
            // StringUtils.isNull does not reject it.
            mShouShou = intent.getStringExtra("shouShou");
            if (!StringUtils.isNull(mShouShou)) {
                mDataBean = null;
                initData();
            }
        }
    }
}
