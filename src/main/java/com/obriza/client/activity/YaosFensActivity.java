/*
 * Shows a paged list of grid members from the myGrid endpoint, with pull-to-refresh and load-more,
 * and opens a call dialog for either a member's phone number or the phone number on the page
 * response. initView sets up the listeners and the list, and the initData override fetches page
 * one only while mDataBean is null; refresh clears mDataBean first to force that fetch. Each
 * successful response stores mDataBean, replaces or extends mListBeen and advances mCurrentPage.
 * Load-more fetches again only while the list size equals a whole number of full pages.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.YaosFensAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.YaosFensBean;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的网格
 */
public class YaosFensActivity extends BaseActivity {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private StaggeredGridLayoutManager mManager;
    private LRecyclerAdapter mBaseAdapter;
    private YaosFensAdapter mListAdapter;
    /**
     * The same list instance is handed to the adapter and is only cleared and appended to, never
     * replaced.
     */
    private List<YaosFensBean.DataBeanX.DataBean> mListBeen = new ArrayList<>();
    /**
     * Page number of the next request, starting at 1; after each successful response it is one
     * past the last page received.
     */
    private int mCurrentPage = 1;
    /**
     * Sent as pageSize and used by load-more to decide whether another page can exist.
     */
    private int mTotleCount = 10;
    /**
     * Data from the last successful response; null means nothing has loaded since the last
     * refresh, which is what initData checks, and the header call button reads its phone number
     * from here.
     */
    private YaosFensBean.DataBeanX mDataBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("我的网格");
        setBaseBack(R.drawable.ic_task_head);
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the cached response makes initData take its reset path instead of doing
                // nothing.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only a list holding exactly full pages can have more: after pages 1 and 2 of
                // size 10, mCurrentPage is 3, so 20 items fetches page 3, while 17 means the last
                // page was short and no-more is shown.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initFensListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // The first argument is the span count, so VERTICAL (1) here gives a single column laid
        // out vertically.
        mManager = new StaggeredGridLayoutManager(StaggeredGridLayoutManager.VERTICAL, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new YaosFensAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // Spacing of 0 dp, so the decoration adds no gaps between items.
        int spacing = CommonUtils.dip2px(mContext, 0);
        SpaceDecoration decoration = new SpaceDecoration(spacing);
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(true);
        mLvListView.addItemDecoration(decoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new YaosFensAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // The adapter position indexes mListBeen directly, since the adapter was built on
                // this list.
                YaosFensBean.DataBeanX.DataBean bean = mListBeen.get(position);
                if (view.getId() == R.id.tv_yaos_done) {
                    // Only the tv_yaos_done view in a row opens the call dialog, using that
                    // member's phone number.
                    new MessageDialog(mContext).build(bean.getPhoneNum(), "", "呼叫", false).show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Does nothing while a response is cached; otherwise restarts at page one and re-enables
        // load-more before fetching.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initFensListData();
        }
    }


    private void initFensListData() {
        String url = Constant.URL + "app/consumptionRebate/myGrid";
        Map<String, String> json = new HashMap<>();
        json.put("pageNum", mCurrentPage + "");
        json.put("pageSize", mTotleCount + "");
        // The request is tagged with this activity, and each callback returns early once the
        // activity is finishing so a late response does not touch a closing screen.
        OkDroid.getInstance().post().url(url).jsonParams(json).tag(this).enqueue(new GsonResHandler<YaosFensBean>() {
            @Override
            public void onSuccess(int what, YaosFensBean bean) {
                if (isFinishing()) return;
                // Ends the refresh or load-more indicator whatever the response code.
                mLvListView.refreshComplete(10);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    YaosFensBean.DataBeanX dataBean = bean.getData();
                    mDataBean = dataBean;
                    List<YaosFensBean.DataBeanX.DataBean> records = dataBean.getData();
                    // Page one replaces the list; later pages append to it.
                    if (mCurrentPage == 1) mListBeen.clear();
                    // The page advances even when records is null. The list then falls short of
                    // the expected size and the next load-more stops.
                    mCurrentPage = mCurrentPage + 1;
                    if (records != null) mListBeen.addAll(records);
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    // Codes 501 and 508 switch to the login body instead of the error body.
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int what, String error) {
                if (isFinishing()) return;
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_yaos_fens;
    }

    @OnClick(R.id.tv_addr_done)
    public void onViewClicked(View view) {
        // Does nothing until a page has loaded, because the phone number comes from the cached
        // response.
        if (view.getId() == R.id.tv_addr_done && mDataBean != null) {
            new MessageDialog(mContext).build(mDataBean.getPhoneNum(), "", "呼叫", false).show();
        }
    }
}
