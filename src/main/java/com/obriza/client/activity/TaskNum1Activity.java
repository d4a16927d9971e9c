/*
 * Lists the records returned by the griddingRebate endpoint in pages, with pull-to-refresh and a
 * type and date-range filter chosen in a popup. initData fetches page 1 only while mDataBean is
 * null; refresh and filter changes clear it first. initTaskNum1Data posts the filter and paging
 * values. Its callback fills or extends mListBeen, advances mCurrentPage and shows the returned
 * amount, or switches to a login or error body by response code. Load-more requests the next page
 * only while every fetched page came back full.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.TaskNum1Adapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.TaskNum1Bean;
import com.obriza.client.dialog.BaseTaskWindow;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskNum1Activity extends BaseActivity {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private StaggeredGridLayoutManager mManager;
    private TaskNum1Adapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Backing list handed to TaskNum1Adapter and modified in place, so the adapter keeps seeing
     * the same instance.
     */
    private List<TaskNum1Bean.DataBean.FromBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Page to request next: 1 after initData, then one higher after each successful response.
     */
    private int mCurrentPage = 1;
    /**
     * Sent as pageSize and used as the expected items per page when deciding whether more exist.
     */
    private int mTotleCount = 10;

    /**
     * Last successful payload; null forces initData to reload from page 1.
     */
    private TaskNum1Bean.DataBean mDataBean;

    /**
     * Filter chosen in the popup and sent in every request body; empty by default.
     */
    private String mZuanType = "";
    private String mZuanTime0 = "";
    private String mZuanTime1 = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_task_num1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("网格返利");
        setBaseBack(R.drawable.ic_task_head);
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without clearing mDataBean, initData would skip the reload.
                mDataBean = null;
                initData();
            }
        });
        // Example with page size 10: two full pages give size 20 and mCurrentPage 3, and 20 ==
        // (3-1)*10 fetches page 3; a short page such as 14 items against 20 marks the list as
        // having no more.
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // a full last page means more may follow
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initTaskNum1Data();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // A single vertical span makes the staggered grid behave as a one-column list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new TaskNum1Adapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The wrapper is what LRecyclerView displays, so changes must be signalled to it as well
        // as to the inner adapter.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        int space = CommonUtils.dip2px(mContext, 0);
        SpaceDecoration decoration = new SpaceDecoration(space);
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(true);
        mLvListView.addItemDecoration(decoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new TaskNum1Adapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int pos) {
                TaskNum1Bean.DataBean.FromBean.RecordsBean bean = mListBeen.get(pos);
                view.getId();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Data already held means nothing is fetched; only a null mDataBean resets paging and
        // requests page 1.
        if (mDataBean == null) {
            mCurrentPage = 1;
            // Resets the no-more flag left by a previous short page.
            mLvListView.setNoMore(false);
            initTaskNum1Data();
        }
    }

    

    private void initTaskNum1Data() {
        // Posts the filter fields with pageNum and pageSize as JSON; empty filters are sent as
        // empty strings.
        String url = Constant.URL + "app/userTask/griddingRebate";
        Map<String, String> map = new HashMap<>();
        map.put("type", mZuanType);
        map.put("startTime", mZuanTime0);
        map.put("endTime", mZuanTime1);
        map.put("pageNum", "" + mCurrentPage);
        map.put("pageSize", "" + mTotleCount);
        OkDroid.getInstance().post().url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<TaskNum1Bean>() {
                    @Override
                    public void onSuccess(int ruq, TaskNum1Bean bean) {
                        // Ignores responses that arrive once the activity is finishing, so no
                        // views are updated after that point.
                        if (isFinishing()) {
                            return;
                        }
                        // The indicator is stopped on the success path here and on the failure
                        // path below.
                        mLvListView.refreshComplete(10);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            TaskNum1Bean.DataBean data = bean.getData();
                            mDataBean = data;
                            List<TaskNum1Bean.DataBean.FromBean.RecordsBean> records = data.getFrom().getRecords();
                            // A page-1 response replaces the old records instead of appending to
                            // them.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            // Advances even when records is null, so that page counts as fetched
                            // and the size check then ends paging.
                            mCurrentPage++;
                            if (records != null) {
                                mListBeen.addAll(records);
                            }
                            mListAdapter.notifyDataSetChanged();
                            // The wrapper is notified after the inner adapter; then tv_task_nums
                            // shows the cash coupon value prefixed with the currency sign.
                            mBaseAdapter.notifyDataSetChanged();
                            ((TextView) findViewById(R.id.tv_task_nums)).setText(String.format("%s%s", "￥", data.getCashCoupon()));
                        } else {
                            // 501 or 508 shows the login body; every other failure code, or a 200
                            // response with no data, shows the error body.
                            if(bean.getCode()==501||bean.getCode()==508){
                                showLoginBody();
                            }
                            else{
                                showErrorBody();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int ruq, String error) {
                        if (isFinishing()) {
                            return;
                        }
                        // A failed request keeps the current list and only switches to the error
                        // body.
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }

    @OnClick({R.id.tv_task_goto, R.id.iv_task_done})
    public void onViewClicked(View view) {
        int id = view.getId();
        // iv_task_done launches MainActivity through ActivityUtils with extra id set to 1.
        if (id == R.id.iv_task_done) {
            ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 1);
        } else if (id == R.id.tv_task_goto) {
            // A new BaseTaskWindow is built and shown under tv_task_goto on each click; its
            // listener receives the chosen type and time range.
            BaseTaskWindow win = new BaseTaskWindow(mContext);
            win.initData();
            int size = CommonUtils.dp2px(mContext, 0);
            win.showView(findViewById(R.id.tv_task_goto), Gravity.NO_GRAVITY, 0, size);
            win.setListener(new BaseTaskWindow.OnItemListener() {
                @Override
                public void onItem(String type, String time0, String time1) {
                    mZuanType = type;
                    mZuanTime0 = time0;
                    mZuanTime1 = time1;
                    // An empty start time restores the default label, equal start and end show one
                    // date, and otherwise the label shows the range.
                    if(StringUtils.isNull(mZuanTime0)){
                        ((TextView) findViewById(R.id.tv_task_goto)).setText("筛选");
                    }
                    else if(StringUtils.isEqual(mZuanTime0,mZuanTime1)){
                        ((TextView) findViewById(R.id.tv_task_goto)).setText(mZuanTime0);
                    }
                    else{
                        ((TextView) findViewById(R.id.tv_task_goto)).setText(String.format("%s%s%s",mZuanTime0, " 至 ", mZuanTime1));
                    }
                    // Clearing mDataBean lets initData restart at page 1 using the new filter.
                    mDataBean = null;
                    initData();
                }
            });
        }
    }
}
