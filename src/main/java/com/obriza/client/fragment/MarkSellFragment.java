/*
 * Shows the user's own market listings for one trade type as a paged, pull-to-refresh list and
 * lets the user cancel a listing from a bottom dialog. The page is built in initView, which reads
 * the arguments, sets up the listeners and wraps MarkSellAdapter in an LRecyclerAdapter.
 * Refreshing calls initData, which resets paging to page 1 before initMarkListData posts to the
 * server. Load-more calls initMarkListData directly with the current page. A successful cancel in
 * delMarkOderData triggers the same page-1 reload, so mListBeen and mCurrentPage are shared by
 * every request path.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.MarkSellAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.MarkListBean;
import com.obriza.client.dialog.BottomDialog;
import com.obriza.client.http.OkDroid;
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

public class MarkSellFragment extends BaseFragment {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    /**
     * Backing list shared with MarkSellAdapter; it is changed in place and never replaced, so both
     * adapters keep seeing the same rows.
     */
    private List<MarkListBean.DataBean.ListBean> mListBeen = new ArrayList<>();
    private MarkSellAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Next page to request; it starts at 1 and is bumped after each successful list response.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent as "limit", also used by the load-more check to tell whether the last page
     * came back full.
     */
    private int mTotleCount = 12;
    private String mPosition;
    private String mTradeType;

    /**
     * Values go both into fields and into the arguments Bundle; initView reads them back from the
     * Bundle, so they survive when the system recreates the fragment without calling this factory.
     */
    public static MarkSellFragment newInstance(int position, String markBean) {
        MarkSellFragment fragment = new MarkSellFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mTradeType = markBean;
        Bundle args = new Bundle();
        args.putString("position", fragment.mPosition);
        args.putString("markBean", markBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_main_oder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mPosition = getArguments().getString("position");
            mTradeType = getArguments().getString("markBean");
        }
        // The loading state is shown first and stays until a list response switches it to the
        // success, error or login body.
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
                // More pages are requested only if every page so far came back full. Example: page
                // 1 returned 12 rows, so mCurrentPage is 2 and (2-1)*12 = 12 matches the size, and
                // page 2 is fetched. If page 1 had returned 7 rows, 7 ≠ 12 and the list is marked
                // as having no more.
                if (mListBeen.size() == ((mCurrentPage - 1) * mTotleCount)) {
                    initMarkListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // A staggered grid with one vertical span lays the rows out as a single-column list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new MarkSellAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The wrapper adapter is what the LRecyclerView uses, so later data changes notify both
        // this wrapper and the inner adapter.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        int color = ContextCompat.getColor(mContext, R.color.transparent);
        // Transparent 10dp dividers, converted to pixels, space the rows out, including after the
        // last item and around the header and footer.
        int height = CommonUtils.dip2px(mContext, 10);
        DividerDecoration divider = new DividerDecoration(color, height);
        divider.setDrawLastItem(true);
        divider.setDrawHeaderFooter(true);

        mLvListView.addItemDecoration(divider);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            public void onItemClick(View itemView, final int pos) {
                // Guards against a click arriving after the list has been cleared, where get(pos)
                // would throw.
                if (mListBeen == null || mListBeen.size() == 0) {
                    return;
                }
                showBottomDialog(pos, mListBeen.get(pos).getId());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Paging restarts at 1 so the next response replaces the list instead of appending to it.
        mCurrentPage = 1;
        //刷新状态
        mLvListView.setNoMore(false);
        initMarkListData();
    }

    /**
     * 挂卖列表
     */
    protected void initMarkListData() {
        String url = Constant.URL + "/Market/index";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("page", "" + mCurrentPage);
        params.put("limit", "" + mTotleCount);
        // Together with the token, "self" set to "1" asks for the current user's listings,
        // filtered by the fragment's trade type.
        params.put("self", "1");
        params.put("trade_type", mTradeType);
        OkDroid.getInstance().post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<MarkListBean>() {
                    @Override
                    public void onSuccess(int statusCode, MarkListBean bean) {
                        // isAdded stops the callback from touching views once the fragment has
                        // left its activity.
                        if (MarkSellFragment.this != null && MarkSellFragment.this.isAdded()) {
                            // Called on both outcomes so the refresh or load-more indicator always
                            // ends.
                            mLvListView.refreshComplete(10);
                            if (bean.getCode() == 1 && bean.getData() != null) {
                                showSuccessBody();
                                List<MarkListBean.DataBean.ListBean> list = bean.getData().getList();
                                // Only a page-1 response clears the list. Later pages are
                                // appended, and the page counter advances even when the returned
                                // list is null.
                                if (mCurrentPage == 1) mListBeen.clear();
                                mCurrentPage++;
                                if (list != null) mListBeen.addAll(list);
                                mListAdapter.notifyDataSetChanged();
                                mBaseAdapter.notifyDataSetChanged();
                            } else {
                                showErrorBody();
                                showError(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_mes) {
                        if (MarkSellFragment.this != null && MarkSellFragment.this.isAdded()) {
                            // A 401 shows the login body instead of the generic error body.
                            if (statusCode == 401) {
                                showLoginBody();
                            } else {
                                showErrorBody();
                            }
                            mLvListView.refreshComplete(10);
                            // The reload hook restarts from page 1 through initData.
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

    private void showBottomDialog(final int pos, final String order_id) {
        List<String> operatorItems = new ArrayList<>();
        operatorItems.add("撤销挂单");
        // The dialog has a single entry, so only index 0 is handled. The -1 is passed to build as
        // given.
        new BottomDialog(mContext).build(operatorItems, -1).setOnChooseListener(new BottomDialog.OnChooseListener() {
            @Override
            public void onChooseResult(int chooseItem, String content) {
                switch (chooseItem) {
                    case 0:
                        delMarkOderData(pos, order_id);
                        break;
                }
            }
        }).show();
    }

    /**
     * 撤销挂单
     */
    private void delMarkOderData(final int pos, String orderIds) {
        String url = Constant.URL + "/Market/cancelTrade";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("trade_ids", orderIds);
        // The loading indicator is shown before the request is sent. The callbacks below then show
        // either a success or an error message.
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean bean) {
                        if (MarkSellFragment.this != null && MarkSellFragment.this.isAdded()) {
                            if (bean.getCode() == 1) {
                                showSuccess(bean.getMsg());
                                // On success the row is dropped from the local list and the list
                                // is re-fetched from page 1.
                                mListBeen.remove(pos);
                                mListAdapter.notifyDataSetChanged();
                                mBaseAdapter.notifyDataSetChanged();
                                // A full page-1 reload follows the local removal, so paging state
                                // matches the server again.
                                initData();
                            } else {
                                showError(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_mes) {
                        if (MarkSellFragment.this != null && MarkSellFragment.this.isAdded()) {
                            if (statusCode == 401) {
                                // An unauthorized response leads to the login flow. Any other
                                // failure shows the error message.
                                showLogin();
                            } else {
                                showError(error_mes);
                            }
                        }
                    }
                });
    }

}
