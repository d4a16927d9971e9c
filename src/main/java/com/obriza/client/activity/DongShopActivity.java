/*
 * Shows a paged, pull-to-refresh list of shop records loaded from the shopList endpoint. initView
 * shows the loading state, installs the refresh and load-more listeners and sets up the list.
 * initData requests page 1; each successful response appends records to mListBeen, advances
 * mCurrentPage and notifies both adapters. Pull-to-refresh clears mDataBean so that initData
 * starts again at page 1. Load-more asks for the next page only while every earlier page came back
 * full. Analytics page-start is sent after the first successful load, and the matching end is sent
 * in onDestroy.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.DongShopAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.DongShopBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DongShopActivity extends BaseActivity {

    //列表
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private StaggeredGridLayoutManager mManager;
    /**
     * Wrapping adapter installed on the list view; it must be notified together with mListAdapter
     * after each load.
     */
    private LRecyclerAdapter mBaseAdapter;
    private DongShopAdapter mListAdapter;
    //数据
    private List<DongShopBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Last page payload received; null means nothing is loaded, and initData fetches only while it
     * is null.
     */
    private DongShopBean.DataBean mDataBean;
    /**
     * Next page number to request, starting at 1; it is incremented after each 200 response that
     * has data.
     */
    private int mCurrentPage = 1;
    /**
     * Page size, sent as pageSize and reused by load-more to tell whether a further page can
     * exist.
     */
    private int mTotleCount = 10;
    /**
     * Whether page-start analytics has been recorded for this screen visit.
     */
    private boolean mPageStarted = false;


    @Override
    protected void initView(Bundle savedInstanceState) {
        //展示加载页面
        showLoadingBody();

        //设置标题
        setBaseMain("店铺");

        //初始化点击监听
        initListener();

        //初始化刷新列表
        initRecyclerView();
    }

    private void initListener() {
        //下拉刷新
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the cached payload lets initData pass its null guard and restart from
                // page 1.
                mDataBean = null;
                initData();
            }
        });
        //加载监听
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The list counts as full when its size equals the pages loaded times the page
                // size. After page 1, mCurrentPage is 2, so 10 records match 1 * 10 and page 2 is
                // fetched. With 7 records there is no match, and the footer is set to no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initDongShopData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    /**
     * 初始化 刷新
     */
    private void initRecyclerView() {
        //设置 瀑布流，线性 + 列数
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        //设置 adapter
        mListAdapter = new DongShopAdapter(mContext, mListBeen);
        //设置 manager
        mLvListView.setLayoutManager(mManager);
        // mListBeen is handed to the adapter once and is never reassigned; loads only clear it and
        // append to it.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        //设置间隔
        int space = CommonUtils.dip2px(mContext, 15);
        // 15dp of spacing, converted to pixels. Edge-side and start padding are on and
        // header/footer padding is off; the participant list differs only in turning start padding
        // off.
        SpaceDecoration spaceDecoration = new SpaceDecoration(space);
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(spaceDecoration);
        //设置是否下拉刷新
        mLvListView.setRefreshEnabled(true);
        //是否上拉加载
        mLvListView.setLoadMoreEnabled(true);
        //设置占位符
        mLvListView.setEmptyView(mLlListNone);
        //列表item 点击监听
        mListAdapter.setOnLookClickListener(new DongShopAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View v, int position) {
                DongShopBean.DataBean.RecordsBean recordsBean = mListBeen.get(position);
                v.getId();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The base setup runs first. After a load has filled mDataBean, further calls do nothing
        // until a refresh clears it.
        if (mDataBean == null) {
            mCurrentPage = 1;
            // Resets the footer so load-more works again after an earlier end of the list.
            mLvListView.setNoMore(false);
            initDongShopData();
        }
    }

    private void initDongShopData() {
        String url = Constant.URL + "app/personCenter/shopList";
        Map<String, String> params = new HashMap<>();
        // Parameters are sent as strings, for example pageNum "1" and pageSize "10" on the first
        // load.
        params.put("pageNum", mCurrentPage + "");//当前页
        params.put("pageSize", mTotleCount + "");//当前页总数
        // The request is tagged with this activity. Both callbacks return early once the activity
        // is finishing, so no views are touched after it closes.
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<DongShopBean>() {
                    @Override
                    public void onSuccess(int statusCode, DongShopBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        //刷新完成
                        mLvListView.refreshComplete(10);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            DongShopBean.DataBean dataBean = bean.getData();
                            mDataBean = dataBean;
                            List<DongShopBean.DataBean.RecordsBean> listBeen = dataBean.getRecords();
                            // Page 1 replaces the list contents, so a refresh does not append
                            // copies of records already shown.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            // The page advances even when records is null. An empty page then
                            // fails the next load-more size check and ends the list.
                            mCurrentPage++;
                            if (listBeen != null) {
                                mListBeen.addAll(listBeen);
                            }
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();

                            // Recorded once per visit; pairs with onPageEnd in onDestroy.
                            if (!mPageStarted) {
                                mPageStarted = true;
                                MobclickAgent.onPageStart("我的店铺");
                            }
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (isFinishing()) {
                            return;
                        }
                        //刷新完成
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The end is sent only if a start was recorded, so a visit where every load failed sends
        // no unmatched end.
        if (mPageStarted)
            MobclickAgent.onPageEnd("我的店铺");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_dong_shop;
    }
}
