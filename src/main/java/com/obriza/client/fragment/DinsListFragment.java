/*
 * Shows a paged list of orders filtered by an order-state type and a search value, loading each
 * page from the order-list endpoint into one shared list that backs the adapter. A
 * pull-to-refresh, a matching broadcast, or a successful order action resets paging and reloads
 * page 1. Load-more asks for the next page only while every earlier page came back full. Taps on a
 * row's buttons open detail or payment screens, or, after a confirmation dialog, post cancel,
 * confirm-received or delete requests. After each loaded page a once-per-second timer lowers every
 * loaded record's over-time value.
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
import com.obriza.client.activity.DinsCateActivity;
import com.obriza.client.activity.DinsInfoActivity;
import com.obriza.client.activity.DinsLokeActivity;
import com.obriza.client.activity.DinsLookActivity;
import com.obriza.client.activity.GoodCnfoActivity;
import com.obriza.client.activity.GoodPaysActivity;
import com.obriza.client.adapter.DinsListAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.DinsListBean;
import com.obriza.client.dialog.MessageDialog;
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

public class DinsListFragment extends BaseFragment {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;

    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    /**
     * The adapter is built with this same list instance, so changes made here followed by
     * notifyDataSetChanged update the rows; it is cleared only when page 1 arrives.
     */
    private List<DinsListBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();

    private LRecyclerAdapter mBaseAdapter;
    private DinsListAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    private CountDownTimer mDownTimer;
    private DinsListBean.DataBean mDataBean;
    /**
     * Next page to request: initData resets it to 1 and each successful list response adds one, so
     * after pages 1 and 2 have loaded it is 3.
     */
    private int mCurrentPage = 1;
    /**
     * Page size, sent as pageSize and also used by the load-more check.
     */
    private int mTotleCount = 10;
    private String mPosition;
    private MyReceiver mMyReceiver;
    /**
     * Sent as searchValue; starts empty and is replaced by the broadcast's extra.
     */
    private String mDinsShou = "";
    /**
     * Sent as orderState; set from the "type" argument.
     */
    private String mDinsType;

    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The "dinsShou" extra becomes the search value (null if the extra is absent); the
            // list then reloads from page 1 with it.
            mDinsShou = intent.getStringExtra("dinsShou");
            mDataBean = null;
            initData();
        }
    }

    /**
     * Values go both into fields and into the arguments bundle, so initView can restore them when
     * the system recreates the fragment from its arguments alone.
     */
    public static DinsListFragment newInstance(int position, String type) {
        DinsListFragment mFragment = new DinsListFragment();
        mFragment.mPosition = String.valueOf(position);
        mFragment.mDinsType = type;
        Bundle mArgs = new Bundle();
        mArgs.putString("position", mFragment.mPosition);
        mArgs.putString("type", type);
        mFragment.setArguments(mArgs);
        return mFragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_dins_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Arguments take precedence over the fields, which are empty on a recreated instance.
        if (getArguments() != null) {
            mPosition = getArguments().getString("position");
            mDinsType = getArguments().getString("type");
        }
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
        initMyReceiver();
    }

    private void initMyReceiver() {
        if (mMyReceiver != null) {
            mContext.unregisterReceiver(mMyReceiver);
        }
        mMyReceiver = new MyReceiver();
        IntentFilter mFilter = new IntentFilter();
        // The action is the package name joined to "dins" with no separator, so a sender must
        // build exactly the same string.
        mFilter.addAction(mContext.getPackageName() + "dins");
        // Registered on every initView after the previous one is unregistered, and finally
        // unregistered in onDestroy.
        mContext.registerReceiver(mMyReceiver, mFilter);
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
                // Requests the next page only if the list holds (mCurrentPage - 1) * mTotleCount
                // rows, meaning every loaded page was full. Example: after two pages of 10,
                // mCurrentPage is 3 and size 20 matches, so page 3 loads; if page 2 returned 7
                // rows, 17 differs from 20 and no-more is shown instead.
                if (mListBeen.size() == (((mCurrentPage - 1) * mTotleCount))) {
                    initDinsListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // A single vertical span, so items stack as a plain list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new DinsListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The list adapter is wrapped by LRecyclerAdapter, and both are notified after each load.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // 15 dp converted to pixels for the item spacing.
        int mSpacing = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration mDecoration = new SpaceDecoration(mSpacing);
        mDecoration.setPaddingEdgeSide(true);
        mDecoration.setPaddingHeaderFooter(false);
        mDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(mDecoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new DinsListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int pos) {
                // pos indexes mListBeen directly; the record is final so the dialog callbacks
                // below can capture it.
                final DinsListBean.DataBean.RecordsBean listBean = mListBeen.get(pos);
                switch (view.getId()) {
                    case R.id.ll_root_view:
                    case R.id.tv_dins_pays:
                        Bundle bundls = new Bundle();
                        bundls.putString("id", listBean.getGoodsId());
                        bundls.putString("orderId", listBean.getOrderId());
                        bundls.putString("supplierId", listBean.getSupplierId());
                        bundls.putString("type", listBean.getType());
                        // Row tap or pay button: order state 1 opens GoodCnfoActivity when
                        // supplierId is "2", else GoodPaysActivity; any other state opens
                        // DinsCateActivity for "2", else DinsInfoActivity. All four receive the
                        // same bundle.
                        if (listBean.getOrderState() == 1) {
                            if (StringUtils.isEqual(listBean.getSupplierId(), "2")) {
                                ActivityUtils.launchActivity(mContext, GoodCnfoActivity.class, bundls);
                            } else {
                                ActivityUtils.launchActivity(mContext, GoodPaysActivity.class, bundls);
                            }
                        } else {
                            if (StringUtils.isEqual(listBean.getSupplierId(), "2")) {
                                ActivityUtils.launchActivity(mContext, DinsCateActivity.class, bundls);
                            } else {
                                ActivityUtils.launchActivity(mContext, DinsInfoActivity.class, bundls);
                            }
                        }
                        break;
                    case R.id.tv_dins_cans:
                        MessageDialog lDialog = new MessageDialog(mContext);
                        lDialog.build("您确定要取消订单？", "", "", false);
                        lDialog.setListener(new MessageDialog.OnItemListener() {
                            @Override
                            public void onItem(int pos) {
                                // The cancel request is sent only when the dialog reports item 1;
                                // any other value does nothing.
                                if (pos == 1) {
                                    initDinsCansData(listBean.getOrderId());
                                }
                            }
                        }).show();
                        break;
                    case R.id.tv_dins_look:
                        // supplierId "1" opens DinsLookActivity; any other value opens
                        // DinsLokeActivity, both given the order id.
                        if (StringUtils.isEqual(listBean.getSupplierId(), "1")) {
                            ActivityUtils.launchActivity(mContext, DinsLookActivity.class, "id", listBean.getOrderId());
                        } else {
                            ActivityUtils.launchActivity(mContext, DinsLokeActivity.class, "id", listBean.getOrderId());
                        }
                        break;
                    case R.id.tv_dins_shan:
                        MessageDialog mDialog = new MessageDialog(mContext);
                        mDialog.build("您确定要删除订单？", "", "", false);
                        mDialog.setListener(new MessageDialog.OnItemListener() {
                            @Override
                            public void onItem(int pos) {
                                if (pos == 1) {
                                    // The whole record is passed because the delete request needs
                                    // orderId, supplierId and type.
                                    initDinsShanData(listBean);
                                }
                            }
                        }).show();
                        break;
                    case R.id.tv_dins_shou:
                        MessageDialog vDialog = new MessageDialog(mContext);
                        vDialog.build("您确定要确认收货？", "", "", false);
                        vDialog.setListener(new MessageDialog.OnItemListener() {
                            @Override
                            public void onItem(int pos) {
                                if (pos == 1) {
                                    initDinsShouData(listBean.getOrderId());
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
        // Paging and the no-more flag are reset before page 1 is requested, so a later load-more
        // starts from page 2 again.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initDinsListData();
    }

    private void initDinsListData() {
        String mUrl = Constant.URL + "app/goodspool/order/list";
        Map<String, String> mParam = new HashMap<>();
        mParam.put("searchValue", mDinsShou);
        mParam.put("orderState", mDinsType);
        mParam.put("pageNum", mCurrentPage + "");
        mParam.put("pageSize", mTotleCount + "");
        // Requests are tagged with this fragment, and every callback returns early when isAdded()
        // is false, so a response that arrives after the fragment is detached never touches its
        // views.
        OkDroid.getInstance().post().url(mUrl).jsonParams(mParam).tag(this).enqueue(new GsonResHandler<DinsListBean>() {
            @Override
            public void onSuccess(int code, DinsListBean response) {
                if (!isAdded()) return;
                // Called on both success and failure so the refresh or load-more indicator always
                // stops.
                mLvListView.refreshComplete(10);
                if (response.getCode() == 200 && response.getData() != null) {
                    showSuccessBody();
                    DinsListBean.DataBean mDBean = response.getData();
                    mDataBean = mDBean;
                    List<DinsListBean.DataBean.RecordsBean> mBeanList = mDBean.getRecords();
                    // Page 1 replaces the list and later pages append. The page counter advances
                    // even when records is null, so an empty page still moves paging forward.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    mCurrentPage++;
                    if (mBeanList != null) {
                        mListBeen.addAll(mBeanList);
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                    // Restarted after every successful page, so the countdown also covers the rows
                    // just added.
                    initDownTimeData();
                } else {
                    // Codes 501 and 508 switch to the login state; any other non-200 code, or a
                    // 200 without data, shows the error state.
                    if (response.getCode() == 501 || response.getCode() == 508) {
                        showLoginBody();
                    } else {
                        showErrorBody();
                    }
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (!isAdded()) return;
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

    // Counts down each order's remaining time once per second
    private void initDownTimeData() {
        if (mDownTimer != null)
            mDownTimer.cancel();
        // Runs for 36,000,000 ms, ticking every 1000 ms; each tick subtracts 1000 from the over
        // time of every record currently in the list, changing the records in place.
        mDownTimer = new CountDownTimer(36000000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                for (DinsListBean.DataBean.RecordsBean bBean : mListBeen) {
                    long time = bBean.getOverTime() - 1000;
                    bBean.setOverTime(time);
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Shows a loading indicator, posts the order id, and on code 200 hides it, shows a success
     * message and reloads from page 1; 501 and 508 lead to login handling, other codes show the
     * server message.
     */
    private void initDinsCansData(String id) {
        String mUrl = Constant.URL + "app/goodspool/order/cancel";
        Map<String, String> mParam = new HashMap<>();
        mParam.put("orderId", id);
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(mUrl).jsonParams(mParam).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int code, BaseBean response) {
                if (!isAdded()) return;
                if (response.getCode() == 200) {
                    hintLoading();
                    showSuccess("取消成功");
                    mDataBean = null;
                    initData();
                } else {
                    if (response.getCode() == 501 || response.getCode() == 508) {
                        showLogin();
                    } else {
                        showError(response.getMsg());
                    }
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (!isAdded()) return;
                showError(error);
            }
        });
    }

    /**
     * Same flow as cancelling, against the confirm-received endpoint.
     */
    private void initDinsShouData(String id) {
        String mUrl = Constant.URL + "app/goodspool/order/confirmreceived";
        Map<String, String> mParam = new HashMap<>();
        mParam.put("orderId", id);
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(mUrl).jsonParams(mParam).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int code, BaseBean response) {
                if (!isAdded()) return;
                if (response.getCode() == 200) {
                    hintLoading();
                    showSuccess("收货成功");
                    mDataBean = null;
                    initData();
                } else {
                    if (response.getCode() == 501 || response.getCode() == 508) {
                        showLogin();
                    } else {
                        showError(response.getMsg());
                    }
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (!isAdded()) return;
                showError(error);
            }
        });
    }

    /**
     * Same flow as cancelling, against the delete endpoint, sending supplierId and type along with
     * the order id.
     */
    private void initDinsShanData(DinsListBean.DataBean.RecordsBean bBean) {
        String mUrl = Constant.URL + "app/goodspool/order/del";
        Map<String, String> mParam = new HashMap<>();
        mParam.put("orderId", bBean.getOrderId());
        mParam.put("supplierId", bBean.getSupplierId());
        mParam.put("type", bBean.getType());
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(mUrl).jsonParams(mParam).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int code, BaseBean response) {
                if (!isAdded()) return;
                if (response.getCode() == 200) {
                    hintLoading();
                    showSuccess("删除订单成功");
                    mDataBean = null;
                    initData();
                } else {
                    if (response.getCode() == 501 || response.getCode() == 508) {
                        showLogin();
                    } else {
                        showError(response.getMsg());
                    }
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (!isAdded()) return;
                showError(error);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receiver from initMyReceiver and stops the timer, so ticks no longer change
        // the list after the fragment is destroyed.
        mContext.unregisterReceiver(mMyReceiver);
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
    }
}
