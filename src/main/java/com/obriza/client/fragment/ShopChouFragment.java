/*
 * Shows a shop's lucky-box coupons in a two-column staggered list and lets the user open a coupon
 * or toggle following it. The list is fetched from the server page by page. newInstance stores the
 * page size and shop id both in fields and in the arguments bundle, and initView reads them back
 * so they survive recreation. initData fetches page one only while mDataBean is null.
 * Pull-to-refresh clears mDataBean to force a reload, and load-more asks for the next page only
 * while every earlier page came back full. After each successful load a countdown timer restarts
 * and lowers each record's overTime once per second; onDestroy cancels it.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.activity.HuosChouActivity;
import com.obriza.client.activity.ShopMoreActivity;
import com.obriza.client.adapter.ShopChouAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.base.MyApplication;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.HuosChouBean;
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
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopChouFragment extends BaseFragment {
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private ShopChouAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    private StaggeredGridLayoutManager mManager;
    /**
     * Holds the last response data; null means nothing has loaded yet or a refresh was requested,
     * and that is what lets initData fetch.
     */
    public HuosChouBean.DataBean mDataBean;
    private List<HuosChouBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * The next page number to request; it starts at 1 and goes up after each successful load.
     */
    private int mCurrentPage = 1;
    private String mPosition;
    /**
     * The page size sent to the server, which also acts as the mode switch: 10 enables refresh and
     * load-more, and 2 enables the "more" link when more than two coupons exist.
     */
    private int mTotleCount = 10;
    private CountDownTimer mDownTimer;
    /**
     * The shop id, sent as shopId and passed on to ShopMoreActivity.
     */
    private String mHuosType;

    public static ShopChouFragment newInstance(int ssgType, String typeId) {
        ShopChouFragment fragment = new ShopChouFragment();
        // Set on the fields as well as in the arguments, so the values are present even before
        // initView reads the bundle.
        fragment.mTotleCount = ssgType;
        fragment.mHuosType = typeId;
        Bundle args = new Bundle();
        args.putInt("ssgType", ssgType);
        args.putString("typeId", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_huos_taos;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Falls back to the field values when a key is missing from the arguments.
            mTotleCount = getArguments().getInt("ssgType", mTotleCount);
            mHuosType = getArguments().getString("typeId", mHuosType);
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
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With page size 10: after page 1 returns 10 items, mCurrentPage is 2 and 10 ==
                // (2-1)*10, so page 2 is requested. If page 2 returns 7 items, the list holds 17
                // against 20, so the list is marked as having no more.
                if (mListBeen.size() == ((mCurrentPage - 1) * mTotleCount)) {
                    initHuosListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // Two columns, scrolling vertically.
        mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new ShopChouAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // 15 dp is converted to pixels for the spacing between items and at the edges; no spacing
        // is added around the header and footer.
        int dp15 = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration itemDecoration = new SpaceDecoration(dp15);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(itemDecoration);
        // Only the full-list mode (page size 10) can be refreshed or paged; the two-item preview
        // cannot.
        mLvListView.setRefreshEnabled(mTotleCount == 10);
        mLvListView.setLoadMoreEnabled(mTotleCount == 10);
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new ShopChouAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // position indexes mListBeen directly, so it must match the order in which the
                // adapter shows the records.
                HuosChouBean.DataBean.RecordsBean recordsBean = mListBeen.get(position);
                Bundle bundle = new Bundle();
                // Tapping the row opens the coupon without a login check. The follow checkbox and
                // both status images need a stored appToken; without one they show the login
                // prompt and stop.
                switch (view.getId()) {
                    case R.id.ll_root_view:
                        bundle.putString("id", recordsBean.getId());
                        // The row and iv_huos_done both open HuosChouActivity with type "2", while
                        // iv_huos_none uses type "1".
                        bundle.putString("type", "2");
                        ActivityUtils.launchActivity(mContext, HuosChouActivity.class, bundle);
                        break;
                    case R.id.cb_shop_guan:
                        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                            showLogin();
                            return;
                        }
                        initHuosGuanData(recordsBean);
                        break;
                    case R.id.iv_huos_done:
                        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                            showLogin();
                            return;
                        }
                        bundle.putString("id", recordsBean.getId());
                        bundle.putString("type", "2");
                        ActivityUtils.launchActivity(mContext, HuosChouActivity.class, bundle);
                        break;
                    case R.id.iv_huos_none:
                        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                            showLogin();
                            return;
                        }
                        bundle.putString("id", recordsBean.getId());
                        bundle.putString("type", "1");
                        ActivityUtils.launchActivity(mContext, HuosChouActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Skips the request when data is already loaded, so coming back to the fragment does not
        // refetch. Resetting to page 1 and clearing the no-more flag prepares a full reload.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initHuosListData();
        }
    }

    private void initHuosListData() {
        String url = Constant.URL + "app/shopInfo/findShopLuckyBoxCoupons";
        Map<String, String> params = new HashMap<>();
        params.put("shopId", mHuosType);
        params.put("lng", MyApplication.lng + "");
        params.put("lat", MyApplication.lat + "");
        params.put("pageNum", mCurrentPage + "");
        params.put("pageSize", mTotleCount + "");
        OkDroid.getInstance().post().url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<HuosChouBean>() {
                    @Override
                    public void onSuccess(int i, HuosChouBean info) {
                        // The response can arrive after the fragment has been detached, and
                        // returning early avoids touching its views at that point.
                        if (!isAdded()) return;
                        mLvListView.refreshComplete(10);
                        if (info.getCode() == 200 && info.getData() != null) {
                            showSuccessBody();
                            HuosChouBean.DataBean dataBean = info.getData();
                            mDataBean = dataBean;
                            List<HuosChouBean.DataBean.RecordsBean> list = dataBean.getRecords();
                            // Page 1 replaces the list and later pages append to it; the page
                            // counter advances even when records is null.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            mCurrentPage++;
                            if (list != null) {
                                mListBeen.addAll(list);
                            }
                            // Both the inner adapter and the wrapping LRecyclerAdapter are
                            // notified.
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();

                            //处理查看更多条目
                            if (mTotleCount == 2 && dataBean.getTotal() > 2) {
                                // tv_shop_more is looked up in the root view each time; its click
                                // opens ShopMoreActivity with id 0 and this shop id.
                                mFlRootView.findViewById(R.id.tv_shop_more).setVisibility(View.VISIBLE);
                                mFlRootView.findViewById(R.id.tv_shop_more).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("id", 0);
                                        bundle.putString("shopId", mHuosType);
                                        ActivityUtils.launchActivity(mContext, ShopMoreActivity.class, bundle);
                                    }
                                });
                            } else {
                                mFlRootView.findViewById(R.id.tv_shop_more).setVisibility(View.GONE);
                            }
                            // The timer restarts after every successful page.
                            ShopChouFragment.this.initDownTimeData();
                        } else if (info.getCode() == 501 || info.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int i, String msg) {
                        if (!isAdded()) return;
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }

    private void initDownTimeData() {
        // Cancels the timer from a previous load so overTime is not lowered twice per second.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        // Runs for 10 hours (10 * 60 * 60 * 1000 ms) and ticks every 1000 ms. Each tick lowers the
        // overTime of every loaded record by 1, and onFinish does nothing.
        mDownTimer = new CountDownTimer(10 * 60 * 60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                for (HuosChouBean.DataBean.RecordsBean recordsBean : mListBeen) {
                    recordsBean.setOverTime(recordsBean.getOverTime() - 1);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        mDownTimer.start();
    }

    /**
     * Sends a follow request for a record with attentionType "2"; type is "1" when the record's
     * isCollect is 0 and "0" otherwise.
     */
    private void initHuosGuanData(HuosChouBean.DataBean.RecordsBean dataBean) {
        String url = Constant.URL + "app/shopInfo/attentionShop";
        Map<String, String> params = new HashMap<>();
        params.put("attentionId", dataBean.getId());
        params.put("attentionType", "2");
        params.put("type", dataBean.getIsCollect() == 0 ? "1" : "0");
        OkDroid.getInstance().post().url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int i, BaseBean info) {
                        if (!isAdded()) return;
                        if (info.getCode() == 200) {
                            hintLoading();
                            // The local flag flips only on success, for example from 0 to 1, so
                            // the record matches the server and the next tap sends the opposite
                            // type.
                            dataBean.setIsCollect(dataBean.getIsCollect() == 0 ? 1 : 0);
                        } else if (info.getCode() == 501 || info.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(info.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int i, String msg) {
                        if (!isAdded()) return;
                        showError(msg);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer runs after the fragment is destroyed.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
    }


}
