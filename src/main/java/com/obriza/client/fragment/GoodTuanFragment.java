/*
 * Shows a paged, two-column staggered product list fetched by POST, above a header card that shows
 * either the user's delivery address or, when the response's isHead value is nonzero, a role
 * message. initView attaches the refresh and load-more listeners, the adapters and a broadcast
 * receiver. initData resets to page 1 and calls initGoodTuanData, which fills mListBeen and stores
 * the response in mDataBean; when isHead is 0 and no address is held, it also calls
 * initAddrListData. Item taps, header clicks, the receiver and the address picker result all read
 * or reset the shared mDataBean and mAddrBean, and each reload starts by clearing mDataBean.
 */
package com.obriza.client.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.AddrListActivity;
import com.obriza.client.activity.GoodInfoActivity;
import com.obriza.client.adapter.GoodTuanAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.AddrListBean;
import com.obriza.client.bean.GoodTuanBean;
import com.obriza.client.dialog.GoodPaysDialog;
import com.obriza.client.dialog.GoodTuanDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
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

/**
 * 团购商品列表
 */
public class GoodTuanFragment extends BaseFragment {
    /**
     * Shows the region line of the address, or the no-address prompt or role message that replaces
     * it.
     */
    @BindView(R.id.tv_addr_area)
    TextView mTvAddrArea;
    @BindView(R.id.tv_addr_addr)
    TextView mTvAddrAddr;
    @BindView(R.id.tv_addr_name)
    TextView mTvAddrName;
    @BindView(R.id.tv_addr_mobi)
    TextView mTvAddrMobi;
    /**
     * Action text of the header card, switched between the add, change and promo-code labels
     * depending on which state is shown.
     */
    @BindView(R.id.tv_addr_goto)
    TextView mTvAddrGoto;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    private StaggeredGridLayoutManager mManager;
    private GoodTuanAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Backing list handed to GoodTuanAdapter by reference; it is only cleared and appended, never
     * reassigned, so the adapter keeps seeing every change.
     */
    private List<GoodTuanBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Next page to request, 1-based; it advances after each successful response, so once page 1
     * has loaded it holds 2.
     */
    private int mCurrentPage = 1;//当前分页
    /**
     * Page size sent as pageSize and also used by the load-more check to decide whether a full
     * page came back.
     */
    private int mTotleCount = 10;//每页数量
    /**
     * Address used for purchases; null until one is loaded or picked, and purchases are refused
     * while it is null.
     */
    private AddrListBean.DataBean.RecordsBean mAddrBean;
    /**
     * Latest list response, null before the first success and after every reset; item taps and
     * header clicks do nothing while it is null.
     */
    private GoodTuanBean.DataBean mDataBean;
    private String mGoodType;//商品类型
    private String mPosition;
    private MyReceiver mMyReceiver;
    /**
     * Filter sent as itemName; starts empty and is replaced by each broadcast's goodShou extra,
     * which may be null.
     */
    private String mGoodShou="";

    /**
     * Stores the position as its string form (2 becomes "2") and keeps goodType as given, both in
     * plain fields.
     */
    public static GoodTuanFragment newInstance(int position, String goodType) {
        GoodTuanFragment fragment = new GoodTuanFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mGoodType = goodType;
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_good_tuan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Shows the loading body and sets up listeners, adapters and the receiver; no list request
        // is sent from here.
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
        initMyReceiver();
    }

    private void initMyReceiver() {
        mMyReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The action is the package name with "shou" appended and no separator, so a sender must
        // build exactly the same string.
        intentFilter.addAction(mContext.getPackageName() + "shou");
        mContext.registerReceiver(mMyReceiver, intentFilter);
    }
    /**
     * Takes a new filter from each broadcast, clears mDataBean so taps are ignored meanwhile, and
     * reloads from page 1.
     */
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            mGoodShou = intent.getStringExtra("goodShou");
            mDataBean=null;
            initData();
        }
    }
    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing mDataBean blocks item and header taps until the fresh page 1 arrives.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A full set of pages means more may exist: after page 1 loads, mCurrentPage is 2,
                // so 10 items equal (2-1)*10 and page 2 is requested; 7 items do not match and
                // no-more is shown.
                if (mListBeen.size() == ((mCurrentPage - 1) * mTotleCount)) {
                    initGoodTuanData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    /**
     * Builds a two-column vertical staggered grid, wraps GoodTuanAdapter in LRecyclerAdapter for
     * refresh and load-more, adds 10 dp spacing and handles taps reported by the adapter.
     */
    private void initRecyclerView() {
        //设置上下顺序
        mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //创建Adapter
        mListAdapter = new GoodTuanAdapter(mContext, mListBeen);
        //添加到布局
        mLvListView.setLayoutManager(mManager);
        // Both the inner and the wrapping adapter are notified after every load.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        //设置边距
        int len = CommonUtils.dip2px(mContext, 10);
        final SpaceDecoration decoration = new SpaceDecoration(len);
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(false);
        mLvListView.addItemDecoration(decoration);
        //加载设置
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        // Shown instead of the list when it has no items.
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new GoodTuanAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View v, final int position) {
                // Both tap branches read isHead from the response, so taps before the first
                // response are ignored.
                if (mDataBean == null)
                    return;
                // The position indexes mListBeen directly.
                final GoodTuanBean.DataBean.RecordsBean bean = mListBeen.get(position);
                switch (v.getId()) {
                    case R.id.ll_root_view:
                        Bundle bundle = new Bundle();
                        // Copies the response's isHead onto the item so GoodInfoActivity receives
                        // it inside the "dataBean" extra.
                        bean.setIsHead(mDataBean.getIsHead());
                        bundle.putSerializable("dataBean", bean);
                        ActivityUtils.launchActivity(mContext, GoodInfoActivity.class, bundle);
                        break;
                    case R.id.iv_good_done:
                        // A nonzero isHead refuses the purchase with an already-joined message,
                        // and a missing address refuses it with an add-address prompt.
                        if (mDataBean.getIsHead() != 0) {
                            showError("您已参与过，请勿重复购买");
                            return;
                        }
                        if (mAddrBean == null) {
                            showError("请先添加收货地址");
                            return;
                        }
                        GoodPaysDialog goodPaysDialog = new GoodPaysDialog(mContext);
                        // The address object is also the payment payload: its id, goods name and
                        // pay amount are taken from the tapped item before build.
                        mAddrBean.setId(bean.getId());
                        mAddrBean.setGoodName(bean.getGoodsName());
                        mAddrBean.setPayAmount(bean.getGoodsPrice());
                        goodPaysDialog.build(mAddrBean);
                        goodPaysDialog.setListener(new GoodPaysDialog.OnItemListener() {
                            @Override
                            public void onItem(String payId) {
                                // Only a non-null payId starts the wait: a loading message stays
                                // for 10000 ms (10 seconds), then mDataBean is cleared and the
                                // list reloads from page 1.
                                if (payId != null) {
                                    showLoading("支付处理中...");
                                    CommonUtils.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            hintLoading();
                                            mDataBean = null;
                                            initData();
                                        }
                                    }, 10000);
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
        // Resets to page 1 and clears the no-more flag, so a list that had reached its end can
        // load further pages again after the reload.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initGoodTuanData();
    }

    /**
     * 地址
     */
    private void initAddrListData() {
        // Asks for the default address (isDefault "1") and fills the header card from the first
        // record returned.
        String url = Constant.URL + "app/personCenter/userAddress";
        Map<String, String> params = new HashMap<>();
        params.put("isDefault", "1");
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<AddrListBean>() {
                    @Override
                    public void onSuccess(int requestCode, AddrListBean bean) {
                        // Responses arriving once the fragment is no longer added are dropped
                        // before any view is touched.
                        if (!isAdded())
                            return;
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            List<AddrListBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                            // No default address: the card switches to its empty background, hides
                            // the address block and offers to add one, while mAddrBean keeps its
                            // previous value.
                            if (records == null || records.size() == 0) {
                                mFlRootView.findViewById(R.id.ll_addr_item).setBackgroundResource(R.drawable.ic_good_addr0);
                                mFlRootView.findViewById(R.id.ll_addr_addr).setVisibility(View.GONE);
                                mTvAddrArea.setText("暂无默认地址");
                                mTvAddrGoto.setText("添加地址");
                            } else {
                                AddrListBean.DataBean.RecordsBean recordsBean = records.get(0);
                                mAddrBean = recordsBean;
                                mFlRootView.findViewById(R.id.ll_addr_item).setBackgroundResource(R.drawable.ic_good_addr1);
                                mFlRootView.findViewById(R.id.ll_addr_addr).setVisibility(View.VISIBLE);
                                mTvAddrArea.setText(String.format("%s%s%s", recordsBean.getProvinceName(), recordsBean.getCityName(), recordsBean.getAreaName()));
                                mTvAddrAddr.setText(recordsBean.getAddress());
                                mTvAddrName.setText(recordsBean.getName());
                                // Masks the middle four of eleven consecutive digits, so
                                // 13812345678 is shown as 138****5678; a number without such a run
                                // is shown unchanged.
                                mTvAddrMobi.setText(recordsBean.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                                mTvAddrGoto.setText("换个地址");
                            }
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String errorMsg) {
                        if (!isAdded())
                            return;
                        showErrorBody();
                    }
                });
    }

    /**
     * 团单
     */
    private void initGoodTuanData() {
        // Requests one page filtered by mGoodShou, with pageNum and pageSize taken from
        // mCurrentPage and mTotleCount.
        String url = Constant.URL + "app/homePage/equityGoodsInfoList";
        Map<String, String> params = new HashMap<>();
        params.put("itemName", mGoodShou);
        params.put("pageNum", "" + mCurrentPage);
        params.put("pageSize", "" + mTotleCount);
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<GoodTuanBean>() {
                    @Override
                    public void onSuccess(int requestCode, GoodTuanBean bean) {
                        if (!isAdded())
                            return;
                        // Stops the refresh or load-more indicator before the code is checked, so
                        // it stops whatever the result.
                        mLvListView.refreshComplete(10);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            GoodTuanBean.DataBean dataBean = bean.getData();
                            mDataBean = dataBean;
                            List<GoodTuanBean.DataBean.RecordsBean> records = dataBean.getRecords();
                            // Page 1 replaces the list, while later pages append to it.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            // Advances even when records is null or empty: an empty page 2 leaves
                            // 10 items against (3-1)*10 = 20, so the next load-more shows no-more.
                            mCurrentPage++;
                            if (records != null) {
                                mListBeen.addAll(records);
                            }
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                            // With isHead 0, the default address is fetched only when none is
                            // held, so an address picked in AddrListActivity survives the reload
                            // that follows.
                            if (dataBean.getIsHead() == 0) {
                                if (mAddrBean == null) {
                                    initAddrListData();
                                }
                            } else {
                                // Any nonzero isHead replaces the address card with a role
                                // message; values 1, 2 and 3 each map to a role name, and any
                                // other value leaves the name empty.
                                String headName;
                                switch (dataBean.getIsHead()) {
                                    case 1:
                                        headName = "团长";
                                        break;
                                    case 2:
                                        headName = "预备团长";
                                        break;
                                    case 3:
                                        headName = "会员";
                                        break;
                                    default:
                                        headName = "";
                                        break;
                                }
                                mFlRootView.findViewById(R.id.ll_addr_item).setBackgroundResource(R.drawable.ic_good_addr0);
                                mFlRootView.findViewById(R.id.ll_addr_addr).setVisibility(View.GONE);
                                mTvAddrArea.setCompoundDrawables(null, null, null, null);
                                mTvAddrArea.setText(String.format("%s%s%s", "您已是", headName, "，点击此处查看铁军专属推广码"));
                                mTvAddrGoto.setText("推广码");
                            }
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }

                    }

                    @Override
                    public void onFailed(int requestCode, String errorMsg) {
                        if (!isAdded())
                            return;

                        // On a transport failure the indicator is stopped too, and mCurrentPage is
                        // left unchanged, so the next attempt asks for the same page.
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }

    @OnClick(R.id.ll_addr_item)
    public void onViewClicked(View view) {
        // Without a stored appToken the login prompt is shown and no other branch runs.
        String appToken = SPUtils.getString(mContext, "appToken", "");
        if (StringUtils.isNull(appToken)) {
            showLogin();
            return;
        }
        switch (view.getId()) {
            case R.id.ll_addr_item:
                if (mDataBean == null)
                    return;
                // Users with a nonzero isHead get GoodTuanDialog built from the current response;
                // the others open the address list with goodCars set, under request code 0.
                if (mDataBean.getIsHead() != 0) {
                    new GoodTuanDialog(mContext).build(mDataBean).show();
                    return;
                }
                Intent intent = new Intent(mContext, AddrListActivity.class);
                intent.putExtra("goodCars", true);
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request code 0 with result code 0 and a non-null intent.
        if (requestCode == 0 && resultCode == 0) {
            if (data != null) {
                AddrListBean.DataBean.RecordsBean recordsBean = (AddrListBean.DataBean.RecordsBean) data.getSerializableExtra("dataBean");
                // Fills the card the same way as initAddrListData, then reloads; because mAddrBean
                // is now set, that reload does not fetch the default address again.
                mAddrBean = recordsBean;
                mFlRootView.findViewById(R.id.ll_addr_item).setBackgroundResource(R.drawable.ic_good_addr1);
                mFlRootView.findViewById(R.id.ll_addr_addr).setVisibility(View.VISIBLE);
                mTvAddrArea.setText(String.format("%s%s%s", recordsBean.getProvinceName(), recordsBean.getCityName(), recordsBean.getAreaName()));
                mTvAddrAddr.setText(recordsBean.getAddress());
                mTvAddrName.setText(recordsBean.getName());
                mTvAddrMobi.setText(recordsBean.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                mTvAddrGoto.setText("换个地址");
                mDataBean = null;
                initData();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that initView registered.
        mContext.unregisterReceiver(mMyReceiver);
    }
}
