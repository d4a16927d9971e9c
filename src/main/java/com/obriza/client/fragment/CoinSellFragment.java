/*
 * Lists the user's own trades of one trade type, one page at a time, and lets the user cancel one.
 * Refresh, load-more and initData share one paging scheme: initData resets mCurrentPage to 1, and
 * each successful page clears mListBeen (page 1) or appends to it, then advances the counter.
 * Tapping a row opens a bottom dialog whose single option sends a cancel request for that row's
 * id. On success the row is removed from the list on the device, without fetching again.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.CoinSellAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.CoinListBean;
import com.obriza.client.dialog.BottomDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.DividerDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnNetWorkErrorListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CoinSellFragment#newInstance} factory method to
 * create an instance of this fragment.
 * 出售
 */
public class CoinSellFragment extends BaseFragment {


    @BindView(R.id.lv_list_view)
    LRecyclerView      mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout       mLlListNone;
    private StaggeredGridLayoutManager mManager;//瀑布流布局
    private CoinSellAdapter    mListAdapter;
    private LRecyclerAdapter   mBaseAdapter;//包装Adapter（头部、脚步）
    private String             mPosition;
    /**
     * Sent as "trade_type" on every list request. Only newInstance sets it.
     */
    private String             mTradeType;
    /**
     * Holds the rows on screen. The cancel handler removes entries from it without changing
     * mCurrentPage.
     */
    private List<CoinListBean.DataBean.ListBean> mListBeen     = new ArrayList<>();//集合
    /**
     * The next page to request. Only a successful response advances it, so a failed page is
     * retried with the same number.
     */
    private int                mCurrentPage = 1;    //当前页数
    private int                mTotleCount  = 12;    //每页加载数量

    /**
     * Both values are kept on fields only. No arguments Bundle is set, and initView reads none.
     */
    public static CoinSellFragment newInstance(int position,String  markBean) {
        CoinSellFragment fragment = new CoinSellFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mTradeType=markBean;
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_main_oder;
    }

    @Override
    protected void initView(Bundle outState) {
        // The first fetch does not start here; it comes through initData. This method sets the
        // body state, the listeners and the list.
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // This is the same full-page test the order list uses. Example: with mCurrentPage
                // 3 and 24 rows, 24 == 2 * 12, so page 3 is requested. After a cancel removes one
                // row, 23 != 24, and load-more reports no more until a refresh resets paging.
                if (mListBeen.size() == ((mCurrentPage - 1) * mTotleCount)) {
                    initCoinListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    /**
     * 瀑布流
     */
    private void initRecyclerView() {
        // One vertical span gives a single-column list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new CoinSellAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);

        // The wrapper is notified together with mListAdapter after each change to mListBeen, both
        // after loads and after a cancel.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // A transparent divider 10 dp high serves only as spacing between rows.
        int color = ContextCompat.getColor(mContext, R.color.transparent);
        int heigth = CommonUtils.dip2px(mContext, 10);

        /* 分割线*/
        DividerDecoration divider = new DividerDecoration(color, heigth);
        //显示最后一项的分割线
        divider.setDrawLastItem(true);
        //显示头部和底部的分割线
        divider.setDrawHeaderFooter(true);
        mLvListView.addItemDecoration(divider);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mListBeen directly, so an empty list must not reach get().
                if (mListBeen == null || mListBeen.size() == 0) {
                    return;
                }
                // The row's id is passed through the dialog to the cancel request.
                showBottomDialog(position,mListBeen.get(position).getId());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Resetting here makes the next successful response clear the old rows. It also turns
        // load-more back on.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initCoinListData();
    }

    /**
     * 列表
     */
    protected void initCoinListData() {
        String url = Constant.URL + "/DHCTrade/index";
        Map<String, String> map = new HashMap<>();
        // The token comes from shared preferences under "appToken" and defaults to an empty
        // string.
        map.put("token", SPUtils.getString(mContext, "appToken", ""));
        map.put("page", "" + mCurrentPage);
        map.put("limit", "" + mTotleCount);
        // "self" is always "1" and is sent with trade_type to filter the list.
        map.put("self", "1");
        map.put("trade_type", mTradeType);
        PostBuilder builder = OkDroid.getInstance().post().url(url);
        builder.params(map).tag(this).enqueue(new GsonResHandler<CoinListBean>() {
            @Override
            public void onSuccess(int i, CoinListBean bean) {
                // isAdded() stops a late response from touching views after the fragment is
                // detached.
                if (CoinSellFragment.this != null && CoinSellFragment.this.isAdded()) {
                    // This runs before the code check, so the refresh or load-more state ends on
                    // any reply.
                    mLvListView.refreshComplete(10);
                    if (bean.getCode() == 1 && bean.getData() != null) {
                        showSuccessBody();
                        List<CoinListBean.DataBean.ListBean> dataBeen = bean.getData().getList();
                        // Only page 1 clears the list, so a refresh replaces the rows and a
                        // load-more appends to them.
                        if (mCurrentPage == 1) {
                            mListBeen.clear();
                        }
                        // The counter advances even when the list is null, which then makes the
                        // load-more check stop loading.
                        mCurrentPage++;
                        if (dataBeen != null) {
                            mListBeen.addAll(dataBeen);
                        }
                        mListAdapter.notifyDataSetChanged();
                        mBaseAdapter.notifyDataSetChanged();
                    } else {
                        // A non-1 code or missing data shows the error body and the server
                        // message. Paging is left unchanged.
                        showErrorBody();
                        showError(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if (CoinSellFragment.this != null && CoinSellFragment.this.isAdded()) {
                    // HTTP 401 shows the login body. Other failures show the error body.
                    if (statusCode == 401) {
                        showLoginBody();
                    } else {
                        showErrorBody();
                    }
                    mLvListView.refreshComplete(10);

                    // The listener is set on each failure. reload calls initData, so it restarts
                    // at page 1.
                    mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            initData();
                        }
                    });
                }
            }
        });
    }

    private void showBottomDialog(final int pos,final  String order_id) {
        // The dialog has one option, so choice index 0 is the only path to the cancel request.
        List<String> list = new ArrayList<>();
        list.add("撤销挂单");
        BottomDialog dialog = new BottomDialog(mContext);
        dialog.build(list, -1).setOnChooseListener(new BottomDialog.OnChooseListener() {
            @Override
            public void onChooseResult(final int choose, String result) {
                if (choose == 0) {
                    delCoinOderData(pos,order_id);
                }
            }
        }).show();
    }

    /**
     * 撤销订单
     */
    private void delCoinOderData(final int pos, final String tradeIds) {
        String url = Constant.URL + "/DHCTrade/cancelTrade";
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString(mContext, "appToken", ""));
        // A single trade id is sent under "trade_ids".
        map.put("trade_ids", tradeIds);
        // A loading message shows while the request runs. Both handlers then show a success or
        // error message.
        showLoading(getResources().getString(R.string.is_loading));
        PostBuilder builder = OkDroid.getInstance().post().url(url);
        builder.params(map).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int i, BaseBean bean) {
                if (CoinSellFragment.this != null && CoinSellFragment.this.isAdded()) {
                    // Only code 1 removes the row. Any other code leaves the list as it is and
                    // shows the server message.
                    if (bean.getCode() == 1) {
                        showSuccess(bean.getMsg());

                        // On success the row with the cancelled id is dropped, if it is still
                        // listed. The list is not fetched again.
                        for (int k = 0; k < mListBeen.size(); k++) {
                            if (TextUtils.equals(tradeIds, mListBeen.get(k).getId())) {
                                mListBeen.remove(k);
                                break;
                            }
                        }
                        mListAdapter.notifyDataSetChanged();
                        mBaseAdapter.notifyDataSetChanged();

                    }else {
                        showError(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if (CoinSellFragment.this != null && CoinSellFragment.this.isAdded()) {
                    // HTTP 401 asks the user to log in. Any other failure shows the failure
                    // message.
                    if (statusCode == 401) {
                        showLogin();
                    } else {
                        showError(msg);
                    }
                }
            }

        });
    }

}
