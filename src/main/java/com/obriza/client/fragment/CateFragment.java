/*
 * Shows a column of category tabs next to a paged list of content for the selected tab. initView
 * wires the listeners and lists, then fetches the tabs from the shoppingType endpoint. The tab
 * whose index is stored under the "cateTabs" preference is marked selected, and initData loads
 * page 1 of classificationList for it. Refresh, a tab click and a finished tab load all clear
 * mDataBean and call initData, which restarts paging at page 1. mListRequestSeq lets only the
 * newest list request update the screen. onHiddenChanged reapplies the stored tab when the
 * fragment is shown again.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.GoodShouActivity;
import com.obriza.client.adapter.CateListAdapter;
import com.obriza.client.adapter.CateTabsAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.CateFensBean;
import com.obriza.client.bean.CateTabsBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CateFragment extends BaseFragment {

    @BindView(R.id.ll_cate_head)
    LinearLayout mLlCateHead;
    @BindView(R.id.lv_list_tabs)
    RecyclerView mLvListTabs;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    private LRecyclerAdapter mBaseAdapter;
    private CateListAdapter mListAdapter;
    private CateTabsAdapter mTabsAdapter;
    private StaggeredGridLayoutManager mManager;
    private StaggeredGridLayoutManager mTabsManager;
    /**
     * Tab data, changed in place and then announced with notifyDataSetChanged. At most one entry
     * is selected, and its id is what the list request sends.
     */
    private List<CateTabsBean.DataBean> mTabsBeen = new ArrayList<>();
    /**
     * Rows of the content list. They are cleared when page 1 arrives and appended for later pages.
     */
    private List<CateFensBean.DataBeanX.DataBean> mListBeen = new ArrayList<>();
    /**
     * The next page to request, starting at 1. It advances after every accepted successful list
     * reply.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent as pageSize. The same value is passed to refreshComplete.
     */
    private int mTotleCount = 10;
    /**
     * Time in milliseconds of the last tab click that isFastClick let through.
     */
    private double mLastTime;
    /**
     * The last successful list reply. Null means initData must reload from page 1.
     */
    private CateFensBean.DataBeanX mDataBean;
    /**
     * Incremented for each list request. Each callback compares it with the value it captured and
     * drops the reply if they differ.
     */
    private int mListRequestSeq;


    @Override
    protected int initLayout() {
        return R.layout.fragment_cate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseGone();
        setBaseHead(mLlCateHead);
        initListener();
        initRecyclerView();
        initCateTabsData();
    }


    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the cached reply is what makes initData reload instead of doing
                // nothing.
                mDataBean = null;
                initData();
            }
        });

        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Every earlier page came back full exactly when the row count equals the number
                // of pages loaded times the page size. After two pages of 10, mCurrentPage is 3
                // and 20 rows match 2 × 10, so page 3 is requested. With 15 rows, or with the
                // single wrapped row, the list is marked as having no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initCateListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new CateListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        SpaceDecoration mItemDecoration = new SpaceDecoration(CommonUtils.dip2px(mContext, 0));
        mItemDecoration.setPaddingEdgeSide(true);
        mItemDecoration.setPaddingHeaderFooter(false);
        mItemDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(mItemDecoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        mTabsManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mTabsAdapter = new CateTabsAdapter(mContext, mTabsBeen);
        mLvListTabs.setLayoutManager(mTabsManager);
        mLvListTabs.setAdapter(mTabsAdapter);

        mTabsAdapter.setOnLookClickListener(new CateTabsAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // Taps less than 500 ms after the last accepted one are ignored, so a burst of
                // taps does not start a burst of reloads.
                if (isFastClick()) return;
                for (CateTabsBean.DataBean dataBean : mTabsBeen) {
                    dataBean.setSelect(false);
                }
                // Clearing every flag first keeps exactly one tab selected.
                mTabsBeen.get(position).setSelect(true);
                mTabsAdapter.notifyDataSetChanged();
                mDataBean = null;
                initData();
            }
        });

        mListAdapter.setOnLookClickListener(new CateListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                CateFensBean.DataBeanX.DataBean dataBean = mListBeen.get(position);
                view.getId();
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // Reloads only when no reply is cached, and setNoMore(false) turns loading more back on
        // after an earlier end of list.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initCateListData();
        }
    }

    private void initCateTabsData() {
        String url = Constant.URL + "app/thirdPartyItem/shoppingType";
        Map<String, String> params = new HashMap<>();
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<CateTabsBean>() {
            @Override
            public void onSuccess(int statusCode, final CateTabsBean response) {
                if (!isAdded()) return;
                if (response.getCode() == 200 && response.getData() != null) {
                    showSuccessBody();
                    List<CateTabsBean.DataBean> data = response.getData();
                    mTabsBeen.clear();
                    // The stored index must point inside the new list. Otherwise, for example
                    // index 3 with only 3 tabs, the tabs stay empty and initCateListData sends no
                    // request.
                    if (data != null && data.size() > SPUtils.getInt(mContext, "cateTabs")) {
                        mTabsBeen.addAll(data);
                        mTabsBeen.get(SPUtils.getInt(mContext, "cateTabs")).setSelect(true);
                    }
                    mTabsAdapter.notifyDataSetChanged();
                    // Clearing the cache makes the following initData load page 1 for the newly
                    // selected tab.
                    mDataBean = null;
                    initData();
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String error_msg) {
                if (!isAdded()) return;
                showErrorBody();
            }
        });
    }


    private void initCateListData() {
        String url = Constant.URL + "app/thirdPartyItem/classificationList";
        Map<String, String> params = new HashMap<>();
        // Without tabs no request is sent, and the refresh indicator is stopped.
        if (mTabsBeen.size() == 0) {
            mLvListView.refreshComplete(mTotleCount);
            return;
        }
        // The put overwrites any earlier value, so the last selected tab supplies the id. With no
        // selected tab, no id is sent.
        for (CateTabsBean.DataBean dataBean : mTabsBeen) {
            if (dataBean.isSelect()) {
                params.put("id", dataBean.getId());
            }
        }
        params.put("page", "" + mCurrentPage);
        params.put("pageSize", "" + mTotleCount);
        // The sequence number is captured per request so that its callbacks can recognise replies
        // that a newer request has superseded.
        final int seq = ++mListRequestSeq;
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<CateFensBean>() {
            @Override
            public void onSuccess(int statusCode, final CateFensBean response) {
                if (!isAdded()) return;
                // Stale replies return before refreshComplete, so only the newest request stops
                // the indicator and changes the rows.
                if (seq != mListRequestSeq) return;
                mLvListView.refreshComplete(mTotleCount);
                if (response.getCode() == 200 && response.getData() != null) {
                    showSuccessBody();
                    CateFensBean.DataBeanX dataBean = response.getData();
                    mDataBean = dataBean;
                    List<CateFensBean.DataBeanX.DataBean> data = dataBean.getData();
                    // Page 1 replaces the rows, and later pages append to them.
                    if (mCurrentPage == 1) mListBeen.clear();
                    // The page advances even when the reply is empty. The row count then falls
                    // short of the load-more check, which ends paging.
                    mCurrentPage++;
                    if (data != null && data.size() != 0) {
                        // The uiType of the first item decides for the whole page. A value of 2
                        // appends the items as rows. Any other value folds them into one row whose
                        // nested list keeps each item's id, uiType, image and name, with the
                        // selected tab id as parentId.
                        if (data.get(0).getUiType() == 2) {
                            mListBeen.addAll(data);
                        } else {
                            // Wrap the categories into a single "all categories" entry
                            CateFensBean.DataBeanX.DataBean dataBeanX = new CateFensBean.DataBeanX.DataBean();
                            dataBeanX.setName("全部分类");
                            List<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX> GoodsCategorysLists = new ArrayList<>();
                            for (CateFensBean.DataBeanX.DataBean bean : data) {
                                CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX CategorysLists = new CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX();
                                CategorysLists.setId(bean.getId());
                                for (CateTabsBean.DataBean dataBeans : mTabsBeen) {
                                    if (dataBeans.isSelect()) {
                                        CategorysLists.setParentId(dataBeans.getId());
                                    }
                                }
                                CategorysLists.setUiType(bean.getUiType());
                                CategorysLists.setImgPic(bean.getImgPic());
                                CategorysLists.setName(bean.getName());
                                GoodsCategorysLists.add(CategorysLists);
                            }
                            dataBeanX.setGoodsCategorysLists(GoodsCategorysLists);
                            mListBeen.add(dataBeanX);
                        }
                    }
                    // Both the inner adapter and its LRecyclerAdapter wrapper are told, because
                    // the list view draws through the wrapper.
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String error_msg) {
                if (!isAdded()) return;
                if (seq != mListRequestSeq) return;
                // Even when the request fails, the refresh indicator is stopped, but only for the
                // newest request.
                mLvListView.refreshComplete(mTotleCount);
                showErrorBody();
            }
        });
    }


    @OnClick({R.id.et_cate_shou})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.et_cate_shou:
                // A tap on the et_cate_shou view opens GoodShouActivity.
                ActivityUtils.launchActivity(mContext, GoodShouActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * Returns true when less than 500 ms have passed since the last accepted click. Only accepted
     * clicks move mLastTime, so clicks at 1000, 1300 and 1600 ms are accepted, rejected and
     * accepted.
     */
    private boolean isFastClick() {
        if ((System.currentTimeMillis() - mLastTime) < 500) {
            return true;
        }
        mLastTime = System.currentTimeMillis();
        return false;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Returns early when the stored index is out of range, which includes the time before
            // any tabs have loaded.
            if (SPUtils.getInt(mContext, "cateTabs") >= mTabsBeen.size()) {
                return;
            }
            for (CateTabsBean.DataBean dataBean : mTabsBeen) {
                dataBean.setSelect(false);
            }
            mTabsBeen.get(SPUtils.getInt(mContext, "cateTabs")).setSelect(true);
            mTabsAdapter.notifyDataSetChanged();
            // Reloads page 1 directly without clearing mDataBean, so it bypasses the cache check
            // in initData.
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initCateListData();
        }
    }

}
