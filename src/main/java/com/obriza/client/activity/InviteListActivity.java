/*
 * Shows the team member list with pull-to-refresh and page-by-page loading. mCurrentPage is the
 * next page to request and mTotleCount, 12, is the page size sent as the limit. Every refresh goes
 * through initData, which restarts at page 1, while load-more calls initInviteListData directly
 * for the next page. Each successful reply advances mCurrentPage, replaces the items on page 1 and
 * appends them otherwise, then notifies both the inner adapter and its LRecyclerAdapter wrapper.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.InviteListAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.InviteListBean;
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

public class InviteListActivity extends BaseActivity {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    /**
     * Handed to the adapter once and only changed in place with clear and addAll, never
     * reassigned.
     */
    private List<InviteListBean.DataBean.ListBean> mListBeen = new ArrayList<>();

    private InviteListAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    private StaggeredGridLayoutManager mManager;
    private int mCurrentPage = 1, mTotleCount = 12;

    @Override
    protected int initLayout() {
        return R.layout.activity_invite_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("我的团队");
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        //下拉刷新
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        //上拉加载更多
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // More is fetched only when every loaded page was full. After two full pages
                // mCurrentPage is 3 and 24 items equal 2*12, so page 3 is requested. If page 2 had
                // returned 5 items, 17 would differ from 24 and the list is marked as having no
                // more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount)
                    initInviteListData();
                else mLvListView.setNoMore(true);
            }
        });
    }

    private void initRecyclerView() {
        //设置适配器
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new InviteListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        //设置分割线
        int color = ContextCompat.getColor(mContext, R.color.transparent);
        int height = CommonUtils.dip2px(mContext, 10f);
        DividerDecoration decoration = new DividerDecoration(color, height);
        decoration.setDrawLastItem(true);
        decoration.setDrawHeaderFooter(true);
        mLvListView.addItemDecoration(decoration);
        //设置头部和加载更多样式
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
    }

    @Override
    protected void initData() {
        super.initData();
        // Resetting the page and clearing the no-more flag lets a refresh reload from the start
        // even after paging had stopped.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initInviteListData();
    }

    /**
     * 团队信息数据请求
     */
    protected void initInviteListData() {
        String url = Constant.URL + "/User/getTeamList";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("page", "" + mCurrentPage);
        params.put("limit", "" + mTotleCount);
        PostBuilder postEnqueue = OkDroid.getInstance().post().url(url).params(params).tag(this);
        postEnqueue.enqueue(new GsonResHandler<InviteListBean>() {

            @Override
            public void onSuccess(int statusCode, InviteListBean response) {
                if (InviteListActivity.this == null || InviteListActivity.this.isFinishing())
                    return;
                // The indicator is finished before the reply code is checked, so it also stops on
                // error replies.
                mLvListView.refreshComplete(10);
                if (response.getCode() == 1 && response.getData() != null) {
                    showSuccessBody();
                    List<InviteListBean.DataBean.ListBean> been = response.getData().getList();
                    if (mCurrentPage == 1) mListBeen.clear();
                    // The page advances even when the list is null or short, and onLoadMore's size
                    // check then stops paging. For example, an empty page 1 leaves 0 items against
                    // the 12 expected.
                    mCurrentPage++;
                    if (been != null) mListBeen.addAll(been);
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else {
                    // An error reply leaves mCurrentPage unchanged, so the next load-more asks for
                    // the same page again.
                    showErrorBody();
                    showError(response.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (InviteListActivity.this == null || InviteListActivity.this.isFinishing())
                    return;
                if (statusCode == 401) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
                mLvListView.refreshComplete(10);
                // After any failure a reload hook is installed that restarts from page 1 through
                // initData; the page counter was not advanced.
                mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                    @Override
                    public void reload() {
                        initData();
                    }
                });
            }
        });
    }
}
