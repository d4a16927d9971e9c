/*
 * Shows a single-column list of newbie tasks fetched page by page from "/user/newbieTaskList", and
 * lets the user act on a task by tapping it. initView wires the listeners and the RecyclerView.
 * initData resets paging and calls initTaskInfoData, whose response handler fills the shared
 * mListBeen list that the adapters render. mCurrentPage and mTotleCount drive paging, and the
 * load-more check compares the list size against them. Tapping a "completed" task posts it to
 * "/user/receiveprize" through getTaskInfoData and, on success, reloads from page 1; tapping an
 * "executing" task opens a TaskInfoDialog.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.TaskListAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.TaskInfoBean;
import com.obriza.client.dialog.TaskInfoDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.DividerDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnNetWorkErrorListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskInfoFragment extends BaseFragment {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private TaskListAdapter mListAdapter;

    private LRecyclerAdapter mBaseAdapter;

    /**
     * Decimal string of the position passed to newInstance.
     */
    private String mPosition;

    /**
     * The field is never reassigned: the list handler clears and appends to it in place, then
     * notifies the adapters.
     */
    private List<TaskInfoBean.DataBean.NewbieTaskBean> mListBeen = new ArrayList<>();

    private StaggeredGridLayoutManager mManager;

    /**
     * Next page number to request. initData resets it to 1 and each successful list response
     * increments it, so after page n has loaded it holds n + 1.
     */
    private int mCurrentPage = 1;

    /**
     * Page size sent as "limit". The load-more check also uses it to tell whether every page so
     * far came back full.
     */
    private int mTotleCount = 12;

    /**
     * Set by newInstance and overwritten by each successful list response.
     */
    private TaskInfoBean.DataBean mDataBean;

    /**
     * Values are assigned straight to the new instance's fields; position is stored as its decimal
     * string, so 3 becomes "3".
     */
    public static TaskInfoFragment newInstance(int position, TaskInfoBean.DataBean data){
        TaskInfoFragment result = new TaskInfoFragment();
        result.mPosition = String.valueOf(position);
        result.mDataBean = data;
        return result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
    }

    /**
     * 初始化事件监听
     */
    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A further page is requested only when every loaded page was full. After one page
                // mCurrentPage is 2, so with 12 items the size equals (2 - 1) * 12 and page 2 is
                // fetched. With 7 items the sizes differ and the list is marked as having no more.
                if (mListBeen.size() == ((mCurrentPage - 1) * mTotleCount)){
                    initTaskInfoData();
                }else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(){
        // One span in vertical orientation gives a plain single-column list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new TaskListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // TaskListAdapter is wrapped in LRecyclerAdapter, and the view is given the wrapper; that
        // is why the response handler notifies both adapters.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        mLvListView.setNestedScrollingEnabled(false);
        //初始化分割线
        int lineColor = ContextCompat.getColor(mContext, R.color.transparent);
        int lineSize = CommonUtils.dip2px(mContext, 1);
        // A transparent 1dp divider only leaves a gap, and it is also applied after the last item
        // and around the header and footer.
        DividerDecoration divider = new DividerDecoration(lineColor, lineSize);
        divider.setDrawLastItem(true);
        divider.setDrawHeaderFooter(true);
        mLvListView.addItemDecoration(divider);

        mLvListView.setRefreshEnabled(false);

        mLvListView.setLoadMoreEnabled(false);

        mLvListView.setEmptyView(mLlListNone);
        //设置点击事件
        mListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Returns early when there is no item to read for the clicked position.
                if (mListBeen == null || mListBeen.size() == 0)
                    return;
                // Only the status string decides the action: "completed" claims the reward by task
                // name, "executing" opens a dialog, and any other status does nothing.
                if (StringUtils.isEqual(mListBeen.get(position).getStatus(), "completed")){
                    getTaskInfoData(position, mListBeen.get(position).getName());
                }
                if (StringUtils.isEqual(mListBeen.get(position).getStatus(), "executing")){
                    // The dialog receives the row position and the value returned by
                    // getBounus_cowbaby_num.
                    new TaskInfoDialog(mContext).build(
                            position,
                            mListBeen.get(position).getBounus_cowbaby_num()).show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Resetting to page 1 and clearing the no-more flag makes the next successful response
        // replace the list instead of appending to it.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initTaskInfoData();
    }

    /**
     * 请求任务数据
     */
    protected void initTaskInfoData() {
        String requestUrl = Constant.URL + "/user/newbieTaskList";
        Map<String, String> paramsMap = new HashMap<>();
        // Sends the saved "appToken" preference, or an empty string when none is stored.
        paramsMap.put("token", SPUtils.getString(mContext, "appToken", ""));
        paramsMap.put("page", "" + (mCurrentPage));
        paramsMap.put("limit", "" + (mTotleCount));
        OkDroid.getInstance()
                .post()
                .url(requestUrl)
                .params(paramsMap)
                .tag(this)
                .enqueue(new GsonResHandler<TaskInfoBean>() {
                    @Override
                    public void onSuccess(int statusCode, TaskInfoBean response) {
                        // Responses that arrive after the fragment is detached are dropped before
                        // any view is touched.
                        if (TaskInfoFragment.this == null || !TaskInfoFragment.this.isAdded())
                            return;
                        //刷新结束
                        mLvListView.refreshComplete(10);
                        // Success needs both code 1 and a non-null data object; anything else
                        // shows the error body plus the server's message.
                        if (response.getCode() == 1 && response.getData() != null){
                            showSuccessBody();
                            //加载成功
                            TaskInfoBean.DataBean data = response.getData();
                            mDataBean = data;
                            List<TaskInfoBean.DataBean.NewbieTaskBean> listBeans = data.getNewbie_task();
                            // Page 1 clears the old rows so that a reload replaces them; later
                            // pages append.
                            if (mCurrentPage == 1){
                                mListBeen.clear();
                            }
                            // The page counter advances even when the returned task list is null,
                            // so the next request asks for the following page.
                            mCurrentPage++;
                            if (listBeans != null){
                                mListBeen.addAll(listBeans);
                            }
                            // Both the inner adapter and the LRecyclerAdapter wrapper that was set
                            // on the view are notified.
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                        }else {
                            showErrorBody();
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String errorMsg) {
                        if (TaskInfoFragment.this == null || !TaskInfoFragment.this.isAdded())
                            return;
                        // HTTP 401 switches to the login body; any other failure shows the error
                        // body.
                        if (statusCode == 401){
                            showLoginBody();
                        }else {
                            showErrorBody();
                        }
                        //刷新结束
                        mLvListView.refreshComplete(10);
                        // The network-error reload listener is registered again on each failure
                        // and restarts from page 1 through initData.
                        mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                            @Override
                            public void reload() {
                                initData();
                            }
                        });
                    }
                });
    }

    /**
     * Posts the task name with the saved token to "/user/receiveprize" while a loading message is
     * shown.
     */
    private void getTaskInfoData(final int position, String task_name){
        String requestUrl = Constant.URL + "/user/receiveprize";
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getString(mContext, "appToken", ""));
        paramsMap.put("task_name", task_name);
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(requestUrl)
                .params(paramsMap)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean response) {
                        if (TaskInfoFragment.this == null || !TaskInfoFragment.this.isAdded())
                            return;
                        // On code 1 the server's message is shown and the whole list is reloaded
                        // from page 1, so the claimed task's new status appears.
                        if (response.getCode() == 1){
                            showSuccess(response.getMsg());
                            initData();
                        }else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String errorMsg) {
                        if (TaskInfoFragment.this == null || !TaskInfoFragment.this.isAdded())
                            return;
                        // A 401 here calls showLogin, whereas the list request uses showLoginBody;
                        // other failures show errorMsg.
                        if (statusCode == 401){
                            showLogin();
                        }else {
                            showError(errorMsg);
                        }
                    }
                });
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_task_info;
    }
}
