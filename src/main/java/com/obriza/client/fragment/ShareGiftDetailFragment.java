/*
 * Shows one paged list of share-reward records, either credited (type 0) or pending unlock (any
 * other type), inside the share-reward detail screen. initView reads the type, sets the empty text
 * and sets up the list. initData and pull-to-refresh fetch page 1, and load-more fetches later
 * pages through the same initDetailData request. mListBeen is the one list shared by the inner
 * adapter and its LRecyclerAdapter wrapper, and after each successful response mCurrentPage holds
 * the next page to request. The page-1 response also pushes the rounded total into the host
 * ShareGiftDetailActivity.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.activity.ShareGiftDetailActivity;
import com.obriza.client.adapter.ShareGiftDetailAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.ShareGiftDetailBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.BigDecimalUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享有赏内部的fragment
 */
public class ShareGiftDetailFragment extends BaseFragment {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.empty)
    TextView mEmpty;

    private ShareGiftDetailAdapter shareGiftDetailAdapter;
    /**
     * 0 selects the credited list and any other value selects pending rewards; this drives both
     * the empty text and the request's type parameter.
     */
    private int type;
    private List<ShareGiftDetailBean.DataBean.ListPageBean.RecordsBean> mListBeen = new ArrayList<>();
    private LRecyclerAdapter mBaseAdapter;
    private ShareGiftDetailBean.DataBean mDataBean;
    /**
     * Next page number to request: reset to 1 on a fresh load and advanced after each successful
     * response.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent with every request and passed to refreshComplete; the load-more check also
     * uses it to tell whether the pages loaded so far were full.
     */
    private int mTotleCount = 10;

    /**
     * Stores the type in the arguments bundle that initView reads back with getArguments(), so the
     * fragment should be created through this factory.
     */
    public static ShareGiftDetailFragment newInstants(int type) {
        ShareGiftDetailFragment fragment = new ShareGiftDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseGone();
        type = getArguments().getInt("type");
        if (type == 0) {
            mEmpty.setText("暂无已到账奖励！");
        } else {
            mEmpty.setText("暂无待解锁奖励！");
        }
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the cached response is what lets initData pass its null check and
                // reload from page 1.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for another page only when every page so far came back full: after two full
                // pages mCurrentPage is 3 and 20 == (3-1)*10, so page 3 is fetched; if page 2 held
                // 7 records, 17 != 20 and the list is marked as having no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initDetailData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        shareGiftDetailAdapter = new ShareGiftDetailAdapter(mListBeen, type);
        mLvListView.setLayoutManager(new LinearLayoutManager(mContext));
        mBaseAdapter = new LRecyclerAdapter(shareGiftDetailAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mEmpty);
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs only when no response is cached, so a later initData call does not refetch; a
        // refresh forces it by nulling mDataBean first.
        if (mDataBean == null) {
            mCurrentPage = 1;
            // Re-enables load-more, which an earlier short page may have switched off.
            mLvListView.setNoMore(false);
            initDetailData();
        }
    }

    private void initDetailData() {
        String url = Constant.URL + "app/inviteMembers/bonusDetails";
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", mCurrentPage + "");
        map.put("pageSize", mTotleCount + "");
        // The request's type value is the reverse of the fragment's: type 0 sends "1", and
        // anything else sends "0".
        map.put("type", type == 0 ? "1" : "0");
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<ShareGiftDetailBean>() {
                    @Override
                    public void onSuccess(int statusCode, ShareGiftDetailBean response) {
                        // Ends the refresh or load-more indicator before the code is checked, so
                        // it also stops on error responses.
                        mLvListView.refreshComplete(mTotleCount);
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();
                            ShareGiftDetailBean.DataBean data = response.getData();
                            mDataBean = data;
                            List<ShareGiftDetailBean.DataBean.ListPageBean.RecordsBean> records = data.getListPage().getRecords();
                            // Only the first page replaces the list and updates the activity's
                            // total; the cast requires the host activity to be a
                            // ShareGiftDetailActivity.
                            if (mCurrentPage == 1) {
                                if (getActivity() != null) {
                                    ((ShareGiftDetailActivity)getActivity()).setTotalMoney(BigDecimalUtils.round(data.getMoney(), 0));
                                }
                                mListBeen.clear();
                            }
                            // Advanced even when records is null; the list then stays short, and
                            // the next load-more check ends paging.
                            mCurrentPage++;
                            if (records != null) {
                                mListBeen.addAll(records);
                            }
                            shareGiftDetailAdapter.notifyDataSetChanged();
                            // The wrapper is notified as well as the inner adapter, because the
                            // RecyclerView is attached to the wrapper.
                            mBaseAdapter.notifyDataSetChanged();
                        } else {
                            // Codes 501 and 508 switch to the login body; any other non-200 code,
                            // or a null data object, shows the error body.
                            if (response.getCode() == 501 || response.getCode() == 508) {
                                showLoginBody();
                            } else {
                                showErrorBody();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        mLvListView.refreshComplete(mTotleCount);
                        showErrorBody();
                    }
                });
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_share_gift_detail;
    }

}
