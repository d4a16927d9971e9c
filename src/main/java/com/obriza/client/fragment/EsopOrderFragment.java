/*
 * Shows one order-state tab of a paged order list. Pages come from the order list endpoint, and
 * each row can open details, confirm receipt, show logistics or delete the order. initView wires
 * the refresh and load-more listeners, builds the list and registers a broadcast receiver.
 * Refresh, the receiver and each successful confirm or delete all restart from page 1 through
 * initData. mListBeen is shared with the adapter, so every change to it is followed by notifying
 * both the inner adapter and its wrapper, and the receiver stays registered until onDestroy.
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
import com.obriza.client.activity.EsopOrderDetailActivity;
import com.obriza.client.activity.EsopOrderLogisticsActivity;
import com.obriza.client.adapter.EsopOrderAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.EsopOrderBean;
import com.obriza.client.dialog.MessageDialog;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EsopOrderFragment extends BaseFragment {
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;

    /**
     * Order state sent as orderState. It is set by newInstance and, if null, restored from the
     * "state" argument before each list request.
     */
    private String mDinsType;
    private EsopOrderAdapter mListAdapter;
    /**
     * Backing list owned here and handed to EsopOrderAdapter, so the rows read it directly. It is
     * cleared only when a page-1 response succeeds.
     */
    private List<EsopOrderBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    private StaggeredGridLayoutManager mManager;
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Next page to request. It starts at 1 and advances only after a successful list response.
     */
    private int mCurrentPage = 1;
    /**
     * Last successful list payload; it is nulled before each reload started by refresh, broadcast,
     * confirm or delete.
     */
    private EsopOrderBean.DataBean mDataBean;
    /**
     * Page size sent as pageSize and used by the load-more check; 20 matches the count passed to
     * refreshComplete.
     */
    private int mTotleCount = 20;
    private MyReceiver mMyReceiver;
    /**
     * Search text sent as searchValue. It stays empty until a broadcast supplies the esop_order
     * extra.
     */
    private String mDinsShou = "";


    @Override
    protected int initLayout() {
        return R.layout.fragment_esop_order;
    }

    /**
     * Stores the state both in the field and in the arguments bundle, so a fragment the system
     * recreates without the field can still read it back in initDinsListData.
     */
    public static EsopOrderFragment newInstance(String state) {
        EsopOrderFragment fgt = new EsopOrderFragment();
        fgt.mDinsType = state;
        Bundle args = new Bundle();
        args.putString("state", state);
        fgt.setArguments(args);
        return fgt;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Shows the loading body first; the list request itself is started by initData, not here.
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
        // Registered against mContext and released in onDestroy, so the two calls must stay
        // paired.
        initMyReceiver();
    }

    private void initMyReceiver() {
        mMyReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The action is the package name with "esop" appended directly, and a sender must build
        // the same string to reach this receiver.
        intentFilter.addAction(mContext.getPackageName()+"esop");
        mContext.registerReceiver(mMyReceiver,intentFilter);
    }

    /**
     * 初始化监听器
     */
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
                // Loads another page only when every earlier page came back full. Example: after
                // page 1 returns 20 rows, mCurrentPage is 2 and 20 == (2-1)*20, so page 2 is
                // fetched. If page 1 returned 13 rows, 13 != 20 and the footer switches to no
                // more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initDinsListData();
                } else {
                    mLvListView.setNoMore(true);
                }

            }
        });
    }

    private void initRecyclerView() {
        // A one-column vertical staggered grid, which lays rows out like a plain list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new EsopOrderAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // LRecyclerAdapter wraps mListAdapter, and list changes are notified on both of them.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // 15 dp gap converted to pixels for the device density, applied at the list edges but not
        // around header and footer.
        int space = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration spaceDecoration = new SpaceDecoration(space);
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(spaceDecoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new EsopOrderAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // position indexes mListBeen directly, so the adapter must hold this same list
                // instance.
                EsopOrderBean.DataBean.RecordsBean  listBean = mListBeen.get(position);
                switch (view.getId()) {
                    case R.id.ll_root_view://查看订单详情
                        // Details open only for order states 2, 5, 6 and 7; taps on rows in any
                        // other state do nothing.
                        if(listBean.getOrderState()==2||listBean.getOrderState()==5||listBean.getOrderState()==6||listBean.getOrderState()==7){
                            ActivityUtils.launchActivity(mContext, EsopOrderDetailActivity.class, "orderId", listBean.getId());
                        }
                        break;
                    case R.id.tv_dins_shou://确认收货
                        MessageDialog receiveDialog = new MessageDialog(mContext);
                        receiveDialog.build("您确定要确认收货？", "", "", false);
                        receiveDialog
                                .setListener(new MessageDialog.OnItemListener() {
                                    @Override
                                    public void onItem(int index) {
                                        // Only dialog index 1 goes ahead; any other index leaves
                                        // the order as it is.
                                        if (index == 1) {
                                            initDinsShouData(listBean.getId());
                                        }
                                    }
                                }).show();

                        break;
                    case R.id.tv_dins_look://查看物流
                        ActivityUtils.launchActivity(mContext, EsopOrderLogisticsActivity.class, "orderId", listBean.getId());
                        break;
                    case R.id.tv_dins_shan://删除订单
                        MessageDialog deleteDialog = new MessageDialog(mContext);
                        deleteDialog.build("您确定要删除订单？", "", "", false);
                        deleteDialog
                                .setListener(new MessageDialog.OnItemListener() {
                                    @Override
                                    public void onItem(int index) {
                                        if (index == 1) {
                                            // Passes the whole row bean, though only its id is
                                            // sent.
                                            initDinsShanData(listBean);
                                        }
                                    }
                                }).show();
                        break;
                }
            }
        });
    }

    /**
     * 获取列表信息
     */
    @Override
    protected void initData() {
        super.initData();
        // Resets to page 1 and clears the no-more footer before requesting, so load-more can run
        // again after a reload.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initDinsListData();
    }

    /**
     * 各个小类型数据
     */
    private void initDinsListData() {
        String url = Constant.URL + "app/esop/order/list";
        // Falls back to the "state" argument when the field is lost, such as after the fragment is
        // recreated.
        if (mDinsType == null && getArguments() != null) {
            mDinsType = getArguments().getString("state");
        }
        Map<String, String> map = new HashMap<>();
        map.put("searchValue", mDinsShou);
        map.put("orderState", mDinsType);
        map.put("pageNum", mCurrentPage + "");
        map.put("pageSize", mTotleCount + "");
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<EsopOrderBean>() {
            @Override
            public void onSuccess(int statusCode, EsopOrderBean infoResp) {
                // Drops the response if the fragment is no longer attached, because the views and
                // resources used below need an attached fragment.
                if (!isAdded()) {
                    return;
                }
                // Ends the refresh or load-more animation with the page size, whatever the
                // outcome.
                mLvListView.refreshComplete(20);
                if (infoResp.getCode() == 200 && infoResp.getData() != null) {
                    showSuccessBody();
                    EsopOrderBean.DataBean data = infoResp.getData();
                    mDataBean = data;
                    List<EsopOrderBean.DataBean.RecordsBean> list = data.getRecords();
                    // Only page 1 replaces the list and later pages append, so a reload never
                    // mixes old rows with new ones.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    // Advanced even when the page is empty, which keeps the load-more check in
                    // step with the requests made.
                    mCurrentPage++;
                    if (list != null) {
                        mListBeen.addAll(list);
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else if (infoResp.getCode() == 501) {
                    // Codes 501 and 508 both switch to the login body instead of the error body.
                    showLoginBody();
                } else if (infoResp.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMessage) {
                if (!isAdded()) {
                    return;
                }
                mLvListView.refreshComplete(20);
                showErrorBody();
            }
        });
    }

    private void initDinsShouData(int mId) {
        String url = Constant.URL + "app/esop/order/confirmreceived";
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", mId);
        // Shows a loading indicator; hintLoading hides it on the 200 path, and the other branches
        // go on to showLogin or showError.
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).jsonObject(map).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean infoResp) {
                if (!isAdded()) {
                    return;
                }
                if (infoResp.getCode() == 200) {
                    hintLoading();
                    showSuccess("收货成功");
                    // After a confirmed receipt the list reloads from page 1, so the row shows its
                    // new state.
                    mDataBean = null;
                    initData();
                } else if (infoResp.getCode() == 501) {
                    showLogin();

                }  else if (infoResp.getCode() == 508) {
                    showLogin();

                } else {
                    showError(infoResp.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMessage) {
                if (!isAdded()) {
                    return;
                }
                showError(errorMessage);

            }
        });


    }

    private void initDinsShanData(EsopOrderBean.DataBean.RecordsBean bean) {
        String url = Constant.URL + "app/esop/order/del";
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", bean.getId());
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).jsonObject(map).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean infoResp) {
                if (!isAdded()) {
                    return;
                }
                if (infoResp.getCode() == 200) {
                    hintLoading();
                    showSuccess("删除订单成功");
                    mDataBean = null;
                    // Reloads from page 1, so the deleted row drops out and page counts restart.
                    initData();
                } else if (infoResp.getCode() == 501) {
                    showLogin();

                }  else if (infoResp.getCode() == 508) {
                    showLogin();

                } else {
                    showError(infoResp.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMessage) {
                if (!isAdded()) {
                    return;
                }
                showError(errorMessage);

            }
        });


    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from initMyReceiver, which relies on initView having run, since
        // mMyReceiver is created there.
        mContext.unregisterReceiver(mMyReceiver);
    }

    /**
     * An inner class, so it can reach the fragment's fields and trigger a reload.
     */
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast extra replaces the search text, and the list then restarts from page 1
            // using it.
            mDinsShou = intent.getStringExtra("esop_order");
            mDataBean = null;
            initData();
        }
    }
}
