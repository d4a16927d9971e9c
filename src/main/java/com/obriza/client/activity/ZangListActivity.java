/*
 * Lists records for one month from app/shopInfo/getCouponsWriteoffList, with page-by-page loading
 * and pull to refresh. The month starts as the current one and can be changed in a date picker
 * that shows only year and month. It is kept in mQuanTime0 as year, dash and a two-digit month.
 * initData loads page 1 only while mDataBean is null, so refresh and a month change clear
 * mDataBean first. Each successful reply appends records to mListBeen and advances mCurrentPage,
 * and tapping a row opens ZangInfoActivity with that record's id.
 */
package com.obriza.client.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.ZangListAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.ZangListBean;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述: 核销账单
 */

public class ZangListActivity extends BaseActivity {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private LRecyclerAdapter mBaseAdapter;
    private ZangListAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    private ZangListBean.DataBean mDataBean;
    /**
     * List instance shared with ZangListAdapter. It is cleared and appended in place so the
     * adapter keeps seeing the same object.
     */
    private List<ZangListBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Next page to request, counted from 1; it is incremented after each successful reply.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent as pageSize and also used by the load-more check.
     */
    private int mTotleCount = 10;

    private String mQuanType = "0";
    private String mQuanTime0 = "";
    private String mQuanTime1 = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_zang_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("核销账单");

        Calendar date = Calendar.getInstance();
        // Calendar months start at 0, so one is added and values under 10 get a leading zero:
        // index 2 gives 03, and index 10 gives 11.
        mQuanTime0 = String.format("%s-%s", date.get(Calendar.YEAR),
                (date.get(Calendar.MONTH) + 1) < 10 ? "0" + (date.get(Calendar.MONTH) + 1) : (date.get(Calendar.MONTH) + 1));
        // The label uses the unpadded month, unlike mQuanTime0.
        String monthLabel = String.format("%s年%s月", date.get(Calendar.YEAR), (date.get(Calendar.MONTH) + 1));
        ((TextView) findViewById(R.id.tv_zang_goto)).setText(monthLabel);

        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing mDataBean is what makes initData reset to page 1 and fetch again.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A full previous page means more may exist. After page 1 returns 10 rows,
                // mCurrentPage is 2 and 10 equals (2-1)*10, so page 2 is requested. If page 1
                // returned 7 rows, 7 differs from 10 and load-more stops.
                if (mListBeen.size() == ((mCurrentPage - 1) * mTotleCount)) {
                    initZangListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // A one-column vertical staggered grid, which lays rows out as a plain list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new ZangListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // LRecyclerAdapter wraps the list adapter, which is why both are notified after data
        // changes.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // Zero dp converts to zero px, so the decoration adds no visible gap.
        int pxWidth = CommonUtils.dip2px(mContext, 0);
        SpaceDecoration decor = new SpaceDecoration(pxWidth);
        decor.setPaddingEdgeSide(true);
        decor.setPaddingHeaderFooter(false);
        decor.setPaddingStart(true);
        mLvListView.addItemDecoration(decor);

        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        // mLlListNone is registered as the list's empty view.
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new ZangListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // position indexes mListBeen directly, so the adapter must show the rows in list
                // order.
                ZangListBean.DataBean.RecordsBean dataBean = mListBeen.get(position);
                switch (view.getId()) {
                    case R.id.ll_root_view:
                        ActivityUtils.launchActivity(mContext, ZangInfoActivity.class, "id", dataBean.getId());
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // While mDataBean is set, repeat calls do nothing. Otherwise the page counter and the
        // no-more flag are reset before page 1 is requested.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initZangListData();
        }
    }

    private void initZangListData() {
        String url = Constant.URL + "app/shopInfo/getCouponsWriteoffList";
        Map<String, String> params = new HashMap<>();
        params.put("time", mQuanTime0);
        params.put("pageNum", mCurrentPage + "");
        params.put("pageSize", mTotleCount + "");
        OkDroid.getInstance().post().url(url)
                .jsonParams(params)
                .tag(this).enqueue(new GsonResHandler<ZangListBean>() {
            @Override
            public void onSuccess(int statusCode, ZangListBean listBean) {
                if (isFinishing()) return;
                // Called on both success and failure so the refresh or load-more indicator stops
                // either way.
                mLvListView.refreshComplete(10);
                if (listBean.getCode() == 200 && listBean.getData() != null) {
                    showSuccessBody();
                    ZangListBean.DataBean dataBean = listBean.getData();
                    mDataBean = dataBean;

                    List<ZangListBean.DataBean.RecordsBean> dataBeans = dataBean.getRecords();
                    // Page 1 replaces the list and later pages append to it. mCurrentPage advances
                    // even when records is null.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    mCurrentPage += 1;
                    if (dataBeans != null) {
                        mListBeen.addAll(dataBeans);
                    }
                    // Both the inner adapter and its wrapper are notified of the new rows.
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else if (listBean.getCode() == 501 || listBean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMsg) {
                if (isFinishing()) return;
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

    @OnClick(R.id.tv_zang_goto)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zang_goto:
                Calendar date = Calendar.getInstance();
                DatePickerDialog datePicker = new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        // Same month format as in initView; the picked day is ignored.
                        mQuanTime0 = String.format("%s-%s", year, (month + 1) < 10 ? "0" + (month + 1) : (month + 1));
                        String monthLabel = String.format("%s年%s月", year, (month + 1));
                        ((TextView) findViewById(R.id.tv_zang_goto)).setText(monthLabel);
                        // Forces initData to reload page 1 for the new month.
                        mDataBean = null;
                        initData();
                    }
                }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

                // hide the day column so only year and month can be picked
                ViewGroup pickerLayout = (ViewGroup) datePicker.getDatePicker().getChildAt(0);
                // Reaches the spinner row by child index 0 twice. These indices follow the spinner
                // layout of the THEME_HOLO_LIGHT picker created above.
                ViewGroup spinnerLayout = (ViewGroup) pickerLayout.getChildAt(0);
                spinnerLayout.getChildAt(2).setVisibility(View.GONE);
                datePicker.show();
                break;
        }
    }
}
