/*
 * Shows one status tab of a paged list fetched from the coupon/list endpoint, with pull-to-refresh
 * and load-more on an LRecyclerView. initData restarts at page 1, and initYousListData sends a GET
 * with the stored token, the page number and the status. The callback clears the shared mListBeen
 * only for page 1, appends the returned items and advances mCurrentPage, which the load-more check
 * reads to decide whether another page may exist. Server codes choose between the content, login
 * and error bodies of the base fragment, and tapping an item in status "1" either hands it back to
 * the calling activity or opens the goods list.
 */
package com.obriza.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.activity.GoodListActivity;
import com.obriza.client.adapter.YousListAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.YousListBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.GetBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnNetWorkErrorListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YousListFragment extends BaseFragment {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    private LRecyclerAdapter mBaseAdapter;
    private StaggeredGridLayoutManager mManager;

    private YousListAdapter mListAdapter;
    /**
     * Backing list shared with YousListAdapter. The fetch callback changes it in place and then
     * notifies the adapters, so it must remain the same instance.
     */
    private List<YousListBean.DataBean.ListBean> mListBeen = new ArrayList<>();
    /**
     * mCurrentPage is the next page to request. It starts at 1 and goes up after each successful
     * response. mTotleCount is the number of items per full page that the load-more check uses.
     */
    private int mCurrentPage = 1, mTotleCount = 10;
    private YousListBean.DataBean mDataBean;
    private String mYousType;
    private String mPosition;

    /**
     * Position and status go both into the arguments bundle and into the fields, so they are set
     * at once and also after the system recreates the fragment from its arguments.
     */
    public static YousListFragment newInstance(int position, String status) {
        YousListFragment fragment = new YousListFragment();
        Bundle args = new Bundle();
        args.putString("position", String.valueOf(position));
        args.putString("status", status);
        fragment.setArguments(args);
        fragment.mPosition = String.valueOf(position);
        fragment.mYousType = status;
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_yous_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reading the arguments back restores position and status when the fragment was recreated
        // through its no-argument constructor, because the fields set by newInstance are not kept
        // then.
        if (getArguments() != null) {
            mPosition = getArguments().getString("position");
            mYousType = getArguments().getString("status");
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
                // A pull-to-refresh reloads from page 1 through initData.
                initData();
            }
        });

        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only full pages so far means there may be more to load
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initYousListData();
                } else {
                    // Worked example: after one page that returned 7 items, mCurrentPage is 2 and
                    // 7 differs from 1 * 10, so the list is marked as finished instead of
                    // requesting again.
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new YousListAdapter(mContext, mListBeen);
        mListAdapter.setYousType(mYousType);
        mLvListView.setLayoutManager(mManager);
        // The item adapter is wrapped in the LRecyclerAdapter that the view actually uses, which
        // is why both are notified after the data changes.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // 10 dp of spacing is converted to pixels and applied at the edges and start, but not
        // around the header and footer.
        int space = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration mDecoration = new SpaceDecoration(space);
        mDecoration.setPaddingEdgeSide(true);
        mDecoration.setPaddingHeaderFooter(false);
        mDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(mDecoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new YousListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View v, int postion) {
                YousListBean.DataBean.ListBean mListBean = mListBeen.get(postion);
                switch (v.getId()) {
                    case R.id.ll_root_view:
                        // Only items in the status "1" tab react to a tap. If the host activity
                        // was started with the good_pays extra set to true, the tapped item is
                        // returned to it as the yous_info extra with result code 0 and the
                        // activity finishes; otherwise the goods list is opened.
                        if (StringUtils.isEqual(mYousType, "1")) {
                            boolean isGoodPays = mContext.getIntent().getBooleanExtra("good_pays", false);
                            if (isGoodPays) {
                                Intent intent = new Intent();
                                intent.putExtra("yous_info", mListBean);
                                mContext.setResult(0, intent);
                                mContext.finish();
                            } else {
                                ActivityUtils.launchActivity(mContext, GoodListActivity.class);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Resetting the page and the no-more flag lets a refresh or reload that happens after the
        // end of the list start paging again from the first page.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initYousListData();
    }

    private void initYousListData() {
        String appUrl = Constant.URL + "coupon/list";
        Map<String, String> params = new HashMap<>();

        String token = SPUtils.getString(mContext, "appToken", "");
        params.put("token", token);
        // Only the page number is sent, so the load-more check relies on mTotleCount items per
        // full page.
        params.put("page", "" + mCurrentPage);
        params.put("status", mYousType);

        GetBuilder builder = OkDroid.getInstance().get().url(appUrl);
        builder.params(params).tag(this).enqueue(
                new GsonResHandler<YousListBean>() {
                    @Override
                    public void onSuccess(int what, YousListBean bean) {
                        // Responses can arrive after the fragment is detached. Returning early
                        // keeps the callback from touching the views or the host activity in that
                        // case.
                        if (!YousListFragment.this.isAdded()) return;
                        mLvListView.refreshComplete(10);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            YousListBean.DataBean dataBean = bean.getData();
                            mDataBean = dataBean;
                            List<YousListBean.DataBean.ListBean> list = dataBean.getList();
                            // Page 1 replaces the list and later pages append to it. This check
                            // must run before the increment below, or a refresh would never clear
                            // the old items.
                            if (mCurrentPage == 1) mListBeen.clear();
                            mCurrentPage++;
                            if (list != null) mListBeen.addAll(list);
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            // Codes 501 and 508 switch to the login body. Any other code, or a 200
                            // without data, shows the error body.
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int what, String error) {
                        if (!YousListFragment.this.isAdded()) return;
                        showErrorBody();
                        mLvListView.refreshComplete(10);
                        // The error view's reload action is registered on failure and restarts
                        // from page 1 through initData.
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
