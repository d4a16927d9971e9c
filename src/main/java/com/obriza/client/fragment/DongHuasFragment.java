/*
 * Shows a paged, single-column list of combo items from index/index. Above the list sits a header
 * with a horizontal category strip and a notice view. initView builds the list and header before
 * attaching the refresh and load-more listeners. initData fetches only while mDataBean is null,
 * and a refresh clears it to force a reload from page 1. Each successful response appends combo
 * items, replaces the categories and passes the combo titles to the notice view. A network failure
 * clears mDataBean and installs a reload listener that calls initData.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.InfoCateAdapter;
import com.obriza.client.adapter.InfoListAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.InfoBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnNetWorkErrorListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.widget.NoticeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DongHuasFragment extends BaseFragment {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private StaggeredGridLayoutManager mManager;
    private LRecyclerAdapter mBaseAdapter;
    private InfoListAdapter mListAdapter;
    private InfoCateAdapter mCateAdapter;
    private List<InfoBean.DataBean.CategoryBean> mCateBeen = new ArrayList<>();
    /**
     * Backs InfoListAdapter. Its size, compared with mCurrentPage and mTotleCount, decides whether
     * load-more fetches another page.
     */
    private List<InfoBean.DataBean.ComboBean.ListBean> mListBeen = new ArrayList<>();
    private int mCurrentPage = 1;
    private int mTotleCount = 10;
    /**
     * The last response data. While it is non-null, initData does not fetch.
     */
    public InfoBean.DataBean mDataBean;

    /**
     * These header views are found in the inflated header, not bound by annotation, so they are
     * null until initRecyclerView runs.
     */
    RecyclerView mLvListCate;
    private LinearLayoutManager mCateManager;
    NoticeView mNvInfoNoti;

    @Override
    protected int initLayout() {
        return R.layout.fragment_dong_huas;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        initRecyclerView();
        initListener();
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
                // Same full-page test as elsewhere: after one full page mCurrentPage is 2 and the
                // list holds 10 = (2-1)*10, so the next page is requested.
                if (mListBeen.size() == ((mCurrentPage - 1) * mTotleCount)) {
                    initDongHuasData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });

    }

    private void initRecyclerView() {

        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new InfoListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);

        mLvListView.setAdapter(mBaseAdapter);
        int spacing = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration itemDecoration = new SpaceDecoration(spacing);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingStart(false);
        mLvListView.addItemDecoration(itemDecoration);
        // The header is added to the LRecyclerAdapter wrapper, so it appears above the list items
        // and is not part of mListBeen.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_info_head, null);
        mLvListCate = headView.findViewById(R.id.lv_list_cate);
        mNvInfoNoti = headView.findViewById(R.id.nv_info_noti);

        mBaseAdapter.addHeaderView(headView);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        // Categories scroll horizontally in their own RecyclerView inside the header, backed by
        // mCateBeen.
        mCateManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mCateAdapter = new InfoCateAdapter(mContext, mCateBeen);
        mLvListCate.setLayoutManager(mCateManager);
        mLvListCate.setAdapter(mCateAdapter);

        mListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Guards against an empty list before get(pos).
                if (mListBeen == null || mListBeen.size() == 0) return;
                final InfoBean.DataBean.ComboBean.ListBean mBean = mListBeen.get(pos);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Example: the first call and a refresh both see null and fetch page 1. A later call after
        // a successful load does nothing.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initDongHuasData();
        }
    }

    protected void initDongHuasData() {
        String url = Constant.URL + "index/index";
        Map<String, String> params = new HashMap<>();
        // The stored token is sent as a query parameter on a GET; if none is saved, the empty
        // default is sent.
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("page", "" + mCurrentPage);

        OkDroid.getInstance().get().url(url).params(params).tag(this).enqueue(new GsonResHandler<InfoBean>() {
            @Override
            public void onSuccess(int id, InfoBean bean) {
                if (!isAdded()) return;
                mLvListView.refreshComplete(10);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    InfoBean.DataBean mBeanData = bean.getData();
                    mDataBean = mBeanData;
                    List<InfoBean.DataBean.ComboBean.ListBean> combo = mBeanData.getCombo().getList();
                    // Page 1 replaces the combo items and later pages append to them.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    mCurrentPage++;
                    if (combo != null) {
                        mListBeen.addAll(combo);
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();

                    List<InfoBean.DataBean.CategoryBean> category = mBeanData.getCategory();
                    // Categories are replaced entirely on every response, not appended, so only
                    // the latest response's categories are shown.
                    mCateBeen.clear();
                    if (category != null) {
                        mCateBeen.addAll(category);
                    }
                    mCateAdapter.notifyDataSetChanged();

                    mBeanData.getScroll();

                    // The notice view gets only the titles of this response's combo items, not the
                    // whole accumulated list.
                    if (combo!=null){
                        List<String> noticeData = new ArrayList<>();
                        for (int i=0;i<combo.size();i++){
                            noticeData.add(combo.get(i).getTitle());
                        }
                        mNvInfoNoti.setData(noticeData);
                    }

                } else {
                    if (bean.getCode() == 501 || bean.getCode() == 508) {
                        showLoginBody();
                    } else {
                        showErrorBody();
                    }
                }
            }

            @Override
            public void onFailed(int id, String error) {
                if (!isAdded()) return;
                // Clearing mDataBean lets the reload listener's initData call pass its null check
                // and fetch again.
                mDataBean = null;
                showErrorBody();
                mLvListView.refreshComplete(10);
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
