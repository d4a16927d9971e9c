/*
 * Builds the task overview page: a horizontal strip and a vertical task list, each backed by its
 * own list field, plus entries that open the detail and help pages. Both lists are handed to their
 * adapters at creation, so rows added to them later appear only after a notify on the adapter. The
 * task list's empty view shows while it holds no rows, and the done button checks the same list
 * before scrolling.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.TaskLineAdapter;
import com.obriza.client.adapter.TaskLookAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.bean.TaskLookBean;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 做任务
 * 任务总览：签到线（TaskLineAdapter）、任务列表（TaskLookAdapter）和三个明细入口
 * （个人赚直购券明细、网格返利、我的网格）。
 * No request in the code returns TaskLookBean, so the line and the task list start empty (the
 * list shows its empty view); the entries open TaskNum0/1/2Activity, which load their own data.
 */
public class TaskLookActivity extends BaseActivity {

    @BindView(R.id.ll_task_head)
    LinearLayout mLlTaskHead;
    @BindView(R.id.tv_task_noti)
    TextView mTvTaskNoti;
    @BindView(R.id.lv_list_line)
    RecyclerView mLvListLine;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private TaskLineAdapter mLineAdapter;
    /**
     * TaskLineAdapter holds this same list object; replacing the field instead of filling it would
     * leave the strip showing the old list.
     */
    private List<TaskLookBean.DataBean.FromBean> mLineBeen = new ArrayList<>();
    private TaskLookAdapter mLookAdapter;
    /**
     * Wraps mLookAdapter; the LRecyclerView is given this wrapper, not the inner adapter.
     */
    private LRecyclerAdapter mBaseAdapter;
    private List<TaskLookBean.DataBean.FromListBean> mLookBeen = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_task_look;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The page waits for no request, so the content is shown at once instead of the loading
        // state.
        showSuccessBody();
        setBaseMain("做任务");
        initRecyclerView();
    }

    private void initRecyclerView() {
        //签到线，横向
        mLineAdapter = new TaskLineAdapter(mContext, mLineBeen);
        mLvListLine.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mLvListLine.setAdapter(mLineAdapter);

        //任务列表
        mLookAdapter = new TaskLookAdapter(mContext, mLookBeen);
        mLvListView.setLayoutManager(new LinearLayoutManager(mContext));
        mBaseAdapter = new LRecyclerAdapter(mLookAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // A 10dp gap, converted to pixels for this screen; the edges and the start get the gap,
        // header and footer rows do not.
        SpaceDecoration decoration = new SpaceDecoration(CommonUtils.dip2px(mContext, 10));
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(true);
        mLvListView.addItemDecoration(decoration);
        // Pull-to-refresh and load-more are both off, as nothing on this page fetches rows.
        mLvListView.setRefreshEnabled(false);
        mLvListView.setLoadMoreEnabled(false);
        mLvListView.setEmptyView(mLlListNone);
    }

    @OnClick({R.id.tv_task_help, R.id.ll_task_num0, R.id.ll_task_num1, R.id.ll_task_num2, R.id.tv_task_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_task_num0://个人赚直购券明细
                ActivityUtils.launchActivity(mContext, TaskNum0Activity.class);
                break;
            case R.id.ll_task_num1://网格返利
                ActivityUtils.launchActivity(mContext, TaskNum1Activity.class);
                break;
            case R.id.ll_task_num2://我的网格
                ActivityUtils.launchActivity(mContext, TaskNum2Activity.class);
                break;
            case R.id.tv_task_help://任务说明
                ActivityUtils.launchActivity(mContext, TaskInfoActivity.class);
                break;
            case R.id.tv_task_done://去完成
                // The button leads to the task list; with no task rows there is nothing to do.
                if (mLookBeen.size() == 0) {
                    showError("暂无可完成的任务");
                } else {
                    // Brings the first task row into view.
                    mLvListView.scrollToPosition(0);
                }
                break;
        }
    }
}
