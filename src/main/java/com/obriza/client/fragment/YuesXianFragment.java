/*
 * Paged list page. It posts the search text, status, page number and page size to getUserCashList
 * and appends the returned records to mListBeen, which the adapter draws. Pull-to-refresh and the
 * search broadcast both reset the list by nulling mDataBean and calling initData, which restarts
 * at page 1. Load-more asks for the next page only while every earlier page came back full. The
 * receiver registered in initView and released in onDestroy takes new search text from the search
 * field of the hosting pager fragment.
 */
package com.obriza.client.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.activity.YuesXianActivity;
import com.obriza.client.adapter.YuesXianAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.YuesXianBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YuesXianFragment extends BaseFragment {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    /**
     * The adapter is given this same list, so it must be changed in place with clear and addAll
     * rather than replaced.
     */
    private List<YuesXianBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();

    private String mPosition;
    private String mYuesType;

    private LRecyclerAdapter mBaseAdapter;
    private YuesXianAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;

    /**
     * Next page to request, counted from 1. It is advanced only after a successful reply.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent as pageSize. It is also the full-page length the load-more check relies on.
     */
    private int mTotleCount = 10;
    /**
     * Search filter. It is an empty string until a broadcast supplies text.
     */
    private String mYuesShou = "";

    /**
     * Last successful reply. null means the next initData must reload from page 1.
     */
    private YuesXianBean.DataBean mDataBean;

    /**
     * Fields are set directly and also stored in the arguments. onCreate reads them back, so the
     * values survive when the system re-creates the fragment without calling this factory.
     */
    public static YuesXianFragment newInstance(int position, String yuesType) {
        YuesXianFragment fragment = new YuesXianFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mYuesType = yuesType;
        Bundle args = new Bundle();
        args.putString("position", fragment.mPosition);
        args.putString("yuesType", yuesType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mPosition = args.getString("position");
            mYuesType = args.getString("yuesType");
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_yues_xian;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
        initMyReceiver();
    }

    private void initMyReceiver() {
        mMyReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(mContext.getPackageName() + "yues");
        mContext.registerReceiver(mMyReceiver, filter);
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the held reply is what makes initData restart from page 1 instead of
                // doing nothing.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after two full pages, mCurrentPage is 3 and the list holds 20 =
                // (3-1)*10, so page 3 is requested. If the second page had only 7 records, 17 ≠ 20
                // and the footer switches to no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initYuesListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // A staggered grid with one column, which lays out as a plain vertical list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new YuesXianAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // Wraps the row adapter so LRecyclerView can add its refresh header and load-more footer.
        // Both adapters are notified after each load.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // 15 dp spacing is converted to pixels for the current screen density.
        int spacingInPixels = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration decoration = new SpaceDecoration(spacingInPixels);
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(true);
        mLvListView.addItemDecoration(decoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new YuesXianAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View v, int clickPosition) {
                YuesXianBean.DataBean.RecordsBean recordsBean = mListBeen.get(clickPosition);
                // Only the done button inside a row is handled, and it opens YuesXianActivity.
                switch (v.getId()) {
                    case R.id.tv_yues_done:
                        ActivityUtils.launchActivity(mContext, YuesXianActivity.class);
                        break;
                    default:
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // While a reply is held, a call here does nothing. Refresh and the receiver null mDataBean
        // first so that a reload always starts at page 1.
        if (mDataBean == null) {
            mCurrentPage = 1;
            // Clears the no-more state left behind by an earlier short page.
            mLvListView.setNoMore(false);
            initYuesListData();
        }
    }

    private void initYuesListData() {
        String url = Constant.URL + "app/personCenter/getUserCashList";
        Map<String, String> params = new HashMap<>();
        params.put("search", mYuesShou);
        params.put("status", mYuesType);
        params.put("pageNum", mCurrentPage + "");
        params.put("pageSize", mTotleCount + "");
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<YuesXianBean>() {
                    @Override
                    public void onSuccess(int statusCode, YuesXianBean bean) {
                        if (!isAdded()) {
                            return;
                        }
                        // Ends the refresh or load-more indicator. This runs on every reply code
                        // and also on failure.
                        mLvListView.refreshComplete(10);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            YuesXianBean.DataBean data = bean.getData();
                            mDataBean = data;
                            List<YuesXianBean.DataBean.RecordsBean> list = data.getRecords();
                            // Old rows are cleared only when the page-1 reply arrives, so the
                            // previous list stays visible while reloading.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            // The counter advances even when records is null or short. A short
                            // page then fails the size check in onLoadMore, and loading stops.
                            mCurrentPage++;
                            if (list != null) {
                                mListBeen.addAll(list);
                            }
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String e) {
                        if (!isAdded()) {
                            return;
                        }
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }

    private MyReceiver mMyReceiver;

    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Replaces the filter and forces a reload from page 1. Every page in the pager
            // receives the same broadcast and reloads with its own status.
            mYuesShou = intent.getStringExtra("yuesShou");
            mDataBean = null;
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initView. Without this, the context would keep
        // delivering broadcasts to a destroyed fragment.
        mContext.unregisterReceiver(mMyReceiver);
    }
}
