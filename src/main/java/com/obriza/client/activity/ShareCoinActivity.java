/*
 * Shows a DHC summary and a ranked list. initView sets the loading state and title, links the
 * "more" text to ShareMilkActivity, and sets up a one-column vertical list with refresh and
 * load-more turned off and an empty view. initData posts the stored token to getDHCBonus while the
 * list is empty. On code 1 it fills the four text fields and puts the top_list entries into the
 * list, then notifies both adapters. On failure it shows the login or error body and sets a reload
 * listener that runs initData again.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.ShareCoinAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.ShareCoinBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.DividerDecoration;
import com.obriza.client.refreshview.interfaces.OnNetWorkErrorListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareCoinActivity extends BaseActivity {
    @BindView(R.id.tv_haha_nums)
    TextView mTvHahaNums;//  现有DHC
    @BindView(R.id.tv_haha_coin)
    TextView mTvHahaCoin;//  总分红
    @BindView(R.id.tv_haha_tota)
    TextView mTvHahaTota;//  DHC总量
    @BindView(R.id.tv_haha_yest)
    TextView mTvHahaYest;//  昨日分红
    @BindView(R.id.tv_haha_more)
    TextView mTvHahaMore;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private StaggeredGridLayoutManager mManager;
    private LRecyclerAdapter mBaseAdapter;
    private ShareCoinAdapter mListAdapter;
    /**
     * Passed by reference to ShareCoinAdapter, so changes to it appear after a notify; its
     * emptiness also decides whether initData fetches.
     */
    private List<ShareCoinBean.DataBean.TopListBean> mListBeen = new ArrayList<>();
    /**
     * Starts at 1 so that the first successful reply clears the list before adding; it is raised
     * by one after each success.
     */
    private int mCurrentPage = 1;// 初始化当前页
    private int mTotleCount = 12;

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("DHC权益");
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mTvHahaMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.launchActivity(mContext, ShareMilkActivity.class);
            }
        });
    }

    private void initRecyclerView() {
        // A staggered grid with one span and vertical orientation lays items out as a plain list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new ShareCoinAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // LRecyclerAdapter wraps the item adapter, which is why both are notified after the data
        // changes.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        mLvListView.setNestedScrollingEnabled(false);

        // A transparent color and a width of 0 dp give a decoration that draws no visible divider
        // and adds no gap.
        int color = ContextCompat.getColor(mContext, R.color.transparent);
        int pix = CommonUtils.dip2px(mContext, 0);
        DividerDecoration decoration = new DividerDecoration(color, pix);
        decoration.setDrawLastItem(true);
        decoration.setDrawHeaderFooter(true);
        mLvListView.addItemDecoration(decoration);

        // 禁用下拉刷新功能
        mLvListView.setRefreshEnabled(false);
        // 禁用自动加载更多功能
        mLvListView.setLoadMoreEnabled(false);

        // Shown in place of the list when there are no items, for example when top_list is null or
        // empty.
        mLvListView.setEmptyView(mLlListNone);
    }

    @Override
    protected void initData() {
        super.initData();
        // Once a reply has added items, later initData calls, including reload, send no request; a
        // reply with an empty top_list leaves the list empty, so the next call fetches again.
        if (mListBeen.size() == 0) {
            initShareCoinData();
        }
    }

    protected void initShareCoinData() {
        String url = Constant.URL + "/user/getDHCBonus";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        OkDroid.getInstance().post().url(url).params(params).tag(this).enqueue(new GsonResHandler<ShareCoinBean>() {
            @Override
            public void onSuccess(int statusCode, final ShareCoinBean mShareCoinBean) {
                if (ShareCoinActivity.this == null || ShareCoinActivity.this.isFinishing()) {
                    return;
                }
                // Called for every reply before the code is checked, so the list leaves its
                // refreshing state in both branches.
                mLvListView.refreshComplete(10);
                if (mShareCoinBean.getCode() == 1 && mShareCoinBean.getData() != null) {
                    showSuccessBody();
                    ShareCoinBean.DataBean mDataBean = mShareCoinBean.getData();
                    mTvHahaNums.setText(mDataBean.getUser_dhc());
                    mTvHahaCoin.setText(mDataBean.getUser_total_score_bonus());
                    mTvHahaTota.setText(mDataBean.getTotal_dhc());
                    mTvHahaYest.setText(mDataBean.getUser_yesterday_score_bonus());
                    List<ShareCoinBean.DataBean.TopListBean> mResult = mDataBean.getTop_list();
                    // With the page at 1 the list is cleared first. For example, a first reply
                    // with 5 items gives 5 items and page 2, and a later success with 3 items
                    // would append them to give 8.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    mCurrentPage += 1;
                    // A null top_list adds nothing, and the empty view stays visible.
                    if (mResult != null) {
                        mListBeen.addAll(mResult);
                    }

                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else {
                    showErrorBody();
                    showError(mShareCoinBean.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, final String errMsg) {
                if (ShareCoinActivity.this == null || ShareCoinActivity.this.isFinishing()) {
                    return;
                }
                // Only HTTP 401 leads to the login body; every other failure shows the error body.
                if (statusCode == 401) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
                mLvListView.refreshComplete(10);
                // A new listener is set after each failure; its reload calls initData, which
                // refetches only while the list is still empty.
                mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                    @Override
                    public void reload() {
                        initData();
                    }
                });
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_share_coin;
    }
}
