/*
 * Shows a paged list of records fetched from the server in a one-column list, and opens a shop or
 * detail screen when an item is tapped. Pull-to-refresh and the broadcast receiver both clear
 * mDataBean and call initData, which restarts at page 1; load-more asks for the next page only
 * while every earlier page came back full. Each successful page is written into mListBeen, which
 * is the list the adapter was built with, and then restarts one countdown timer that lowers every
 * record's overTime once per second. The receiver is registered in initView, and onDestroy
 * unregisters it and cancels the timer.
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
import com.obriza.client.activity.HuosZuanActivity;
import com.obriza.client.activity.ShopShopActivity;
import com.obriza.client.adapter.HuosZuanAdapter;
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
import com.obriza.client.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuosZuanFragment extends BaseFragment {

    private StaggeredGridLayoutManager mManager;
    private HuosZuanAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    private String mPosition;
    private String mHuosType;
    /**
     * The same list object given to the adapter; it is only cleared and filled in place, so the
     * notifyDataSetChanged calls refer to the current contents.
     */
    private List<HuosZuanBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Data from the last successful page; null means the next initData call reloads from page 1.
     */
    public HuosZuanBean.DataBean mDataBean;
    /**
     * The page number the next request will ask for; it goes up by one only after a successful
     * response, so a failed request retries the same page.
     */
    private int mCurrentPage = 1;
    /**
     * Page size, sent as pageSize and also used by the load-more check.
     */
    private int mTotleCount = 10;
    /**
     * Shop-name filter sent with every request; it starts empty and is replaced from broadcast
     * extras, where getStringExtra gives null if the extra is absent.
     */
    private String mHuosShou = "";
    private MyReceiver mMyReceiver;
    private CountDownTimer mDownTimer;

    /**
     * The values are written into fields and kept in the arguments, which initView reads back after
     * the system recreates the fragment. mHuosType picks the broadcast action and the
     * intent extra that the receiver reads.
     */
    public static HuosZuanFragment newInstance(int position, String type) {
        HuosZuanFragment fragment = new HuosZuanFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mHuosType = type;
        Bundle args = new Bundle();
        args.putString("position", fragment.mPosition);
        args.putString("huosType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The arguments win over the fields, so a fragment recreated by the system gets back the
        // position and type that newInstance stored.
        if (getArguments() != null) {
            mPosition = getArguments().getString("position", mPosition);
            mHuosType = getArguments().getString("huosType", mHuosType);
        }
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
        initMyReceiver();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Once per instance, pairing with the onPageEnd in onDestroy.
        MobclickAgent.onPageStart("专享券");
    }

    private void initMyReceiver() {
        mMyReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        // The action is the package name followed by the type, e.g. "home" gives "<package>home";
        // for any other type the filter has no action and the receiver never fires.
        if (StringUtils.isEqual(mHuosType, "home")) {
            filter.addAction(mContext.getPackageName() + "home");
        } else if (StringUtils.isEqual(mHuosType, "huos")) {
            filter.addAction(mContext.getPackageName() + "huos");
        } else if (StringUtils.isEqual(mHuosType, "shou")) {
            filter.addAction(mContext.getPackageName() + "shou");
        }
        // Registered on mContext, so onDestroy must unregister it from that same context.
        mContext.registerReceiver(mMyReceiver, filter);
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing mDataBean is what lets initData pass its null check and reload from
                // page 1.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Worked example with page size 10: after page 1 succeeds, mCurrentPage is 2 and
                // the expected size is 10. Ten items means page 1 was full, so page 2 is fetched;
                // 7 items means it was the last page, so no more is shown. If the final page is
                // exactly full, one extra request returns nothing and the next check then fails.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initHuosListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // One span, so the staggered grid lays items out as a plain vertical list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new HuosZuanAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The inner adapter is wrapped for the refresh view's header and footer, which is why both
        // adapters are notified after each load.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // A 10dp gap converted to pixels for the current screen density.
        int space = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration spaceDecoration = new SpaceDecoration(space);
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(spaceDecoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new HuosZuanAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // The position indexes mListBeen directly, so it must match the inner adapter's
                // item order.
                HuosZuanBean.DataBean.RecordsBean recordsBean = mListBeen.get(position);
                // The shop-entry view opens the shop screen with the record's shopId, the root
                // view opens the detail screen with the record's id, and other view ids do
                // nothing.
                switch (view.getId()) {
                    case R.id.ll_huos_goto:
                        ActivityUtils.launchActivity(mContext, ShopShopActivity.class, "id", recordsBean.getShopId());
                        break;
                    case R.id.ll_root_view:
                        ActivityUtils.launchActivity(mContext, HuosZuanActivity.class, "id", recordsBean.getId());
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Once a page has loaded, further initData calls do nothing until refresh or a broadcast
        // sets mDataBean back to null.
        if (mDataBean == null) {
            mCurrentPage = 1;
            // Clears any earlier no-more state so load-more works again after a reload.
            mLvListView.setNoMore(false);
            initHuosListData();
        }
    }

    private void initHuosListData() {
        String path;
        Map<String, String> params = new HashMap<>();
        path = Constant.URL + "app/avtivity/exclusiveList";
        // Location comes from application-wide values, and the page fields set which slice of
        // results is asked for.
        params.put("shopName", mHuosShou);
        params.put("lng", MyApplication.lng + "");
        params.put("lat", MyApplication.lat + "");
        params.put("pageNum", mCurrentPage + "");
        params.put("pageSize", mTotleCount + "");
        OkDroid.getInstance().post()
                .url(path)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<HuosZuanBean>() {
                    @Override
                    public void onSuccess(int code, HuosZuanBean response) {
                        // The response can arrive after the fragment is detached; returning early
                        // keeps the callback from touching views that are gone.
                        if (!isAdded()) return;
                        mLvListView.refreshComplete(10);
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();
                            HuosZuanBean.DataBean dataBean = response.getData();
                            mDataBean = dataBean;
                            List<HuosZuanBean.DataBean.RecordsBean> records = dataBean.getRecords();
                            // Page 1 replaces the list and later pages append to it.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            // The page advances even when records is null, so the load-more size
                            // check then fails and stops paging.
                            mCurrentPage++;
                            if (records != null) {
                                mListBeen.addAll(records);
                            }
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                            // The timer restarts after every page so that newly added records also
                            // count down.
                            initDownTimeData();
                        }else if (response.getCode() == 501||response.getCode()==508){
                            showLoginBody();
                        }else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (!isAdded()) return;
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }

    private void initDownTimeData() {
        // Cancelling first keeps a single timer running; without it, each page would add another
        // timer and records would drop by more than one per second.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        // Runs for 10 h = 36,000,000 ms, ticking every 1000 ms.
        mDownTimer = new CountDownTimer(10 * 60 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Only the data changes here; the adapter is not notified on each tick.
                for (HuosZuanBean.DataBean.RecordsBean bean : mListBeen) {
                    bean.setOverTime(bean.getOverTime() - 1);
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();

    }

    /**
     * Reloads the list with a new shop filter when the broadcast for this fragment's type arrives:
     * "huos" reads the "huosShou" extra, "shou" reads "shouShou", and "home" keeps the current
     * filter.
     */
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (StringUtils.isEqual(mHuosType, "huos")) {
                mHuosShou = intent.getStringExtra("huosShou");
            } else if (StringUtils.isEqual(mHuosType, "shou")) {
                mHuosShou = intent.getStringExtra("shouShou");
            }
            mDataBean = null;
            initData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initMyReceiver; cancelling the timer afterwards stops
        // ticks on records after the fragment is gone.
        mContext.unregisterReceiver(mMyReceiver);
        MobclickAgent.onPageEnd("专享券");
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
    }


    @Override
    protected int initLayout() {
        return R.layout.fragment_huos_zuan;
    }
}
