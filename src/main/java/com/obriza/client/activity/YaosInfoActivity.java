/*
 * Shows the promotion reward screen: a balance header from getRebateBalance and a paged list of
 * rebate records from getPromotionRebateList, filtered by a time range chosen in a popup. When no
 * page is cached, initData restarts paging and enqueues both requests; refresh and a new range
 * choice clear mDataBean to force that. List responses update mDataBean, mListBeen and
 * mCurrentPage, and load-more asks for the next page only while the list holds whole pages. The
 * chosen start and end times are sent with every list request.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.YaosInfoAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.CateFensBean;
import com.obriza.client.bean.YaosInfoBean;
import com.obriza.client.bean.YaosNumsBean;
import com.obriza.client.dialog.BaseQuanWindow;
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

/**
 * 推广奖励
 */
public class YaosInfoActivity extends BaseActivity {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    @BindView(R.id.tv_quan_nums)
    TextView mTvQuanNums;

    private StaggeredGridLayoutManager mManager;
    private LRecyclerAdapter mBaseAdapter;
    private YaosInfoAdapter mListAdapter;
    /**
     * The same list instance is handed to the adapter and is only cleared and appended to, never
     * replaced.
     */
    private List<YaosInfoBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Page number of the next list request, starting at 1 and advanced after each successful list
     * response.
     */
    private int mCurrentPage = 1;
    private int mTotleCount = 10;
    /**
     * Data from the last successful list response; null makes initData reload from page one.
     */
    private YaosInfoBean.DataBean mDataBean;

    /**
     * Not sent to the server; it only decides which popup row is shown as selected.
     */
    private String mQuanType = "0";//类型：0全部，1近一个月，2近二个月，3近三个月，4近半年，5近一年
    /**
     * Start and end times sent with each list request; both stay empty until a range is picked in
     * the popup.
     */
    private String mQuanTime0 = "";
    private String mQuanTime1 = "";
    /**
     * mTitles and mStatus run in parallel: index i gives the popup label and the type code stored
     * when row i is picked, so both must keep the same length and order.
     */
    private String[] mTitles = new String[]{"全部", "近1个月", "近2个月", "近3个月", "近半年", "近一年"};
    private String[] mStatus = new String[]{"0", "1", "2", "3", "4", "5"};

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("推广奖励");
        setBaseBack(R.drawable.ic_task_head);
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the cached response makes initData reload both the balance and page
                // one.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only a list holding exactly full pages can have more: with mCurrentPage 3 and
                // size 10, 20 items fetches page 3, while 14 shows no-more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initQuanListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // The first argument is the span count, so VERTICAL (1) gives a single vertical column.
        mManager = new StaggeredGridLayoutManager(StaggeredGridLayoutManager.VERTICAL, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new YaosInfoAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // Items are spaced 15 dp apart, with padding at the edges and at the start but not around
        // header and footer.
        int spacing = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration decoration = new SpaceDecoration(spacing);
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(true);
        mLvListView.addItemDecoration(decoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new YaosInfoAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                YaosInfoBean.DataBean.RecordsBean bean = mListBeen.get(position);

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Does nothing while a list response is cached; otherwise resets paging and re-enables
        // load-more.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            // The balance and the list are requested separately, and each callback sets the page
            // body, so whichever answers last decides whether the success, login or error body
            // shows.
            initQuanInfoData();
            initQuanListData();
        }
    }

    private void initQuanInfoData() {
        String url = Constant.URL + "app/consumptionRebate/getRebateBalance";
        Map<String, String> json = new HashMap<>();
        OkDroid.getInstance().post().url(url).jsonParams(json).tag(this).enqueue(new GsonResHandler<YaosNumsBean>() {
            @Override
            public void onSuccess(int what, YaosNumsBean bean) {
                if (isFinishing()) return;
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    YaosNumsBean.DataBean dataBean = bean.getData();
                    // The amount is prefixed with the yuan sign, e.g. 12.5 becomes "￥12.5".
                    mTvQuanNums.setText(String.format("%s%s", "￥", dataBean.getTotalCashAmount()));
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int what, String error) {
                if (isFinishing()) return;
                showErrorBody();
            }
        });
    }

    private void initQuanListData() {
        String url = Constant.URL + "app/consumptionRebate/getPromotionRebateList";
        Map<String, String> json = new HashMap<>();
        // Empty strings for both times mean no range has been chosen yet.
        json.put("startTime", mQuanTime0);
        json.put("endTime", mQuanTime1);
        json.put("pageNum", mCurrentPage + "");
        json.put("pageSize", mTotleCount + "");
        OkDroid.getInstance().post().url(url).jsonParams(json).tag(this).enqueue(new GsonResHandler<YaosInfoBean>() {
            @Override
            public void onSuccess(int what, YaosInfoBean bean) {
                if (isFinishing()) return;
                // Ends the refresh or load-more indicator whatever the response code.
                mLvListView.refreshComplete(10);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    YaosInfoBean.DataBean dataBean = bean.getData();
                    mDataBean = dataBean;
                    List<YaosInfoBean.DataBean.RecordsBean> records = dataBean.getRecords();
                    // Page one replaces the list; later pages append.
                    if (mCurrentPage == 1) mListBeen.clear();
                    // Advances even when records is null, so the list falls short of the expected
                    // size and the next load-more stops.
                    mCurrentPage = mCurrentPage + 1;
                    if (records != null) mListBeen.addAll(records);
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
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
        return R.layout.activity_yaos_info;
    }

    @OnClick({R.id.iv_quan_done, R.id.tv_quan_goto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_quan_done:
                // Passes the key "id" with the value 1 along with MainActivity to the launch
                // helper.
                ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 1);
                break;
            case R.id.tv_quan_goto://时间选择
                BaseQuanWindow quanWindow = new BaseQuanWindow(mContext);
                List<CateFensBean.DataBeanX.DataBean> items = new ArrayList<>();
                // Builds one popup row per title, marking as selected the row whose code in
                // mStatus equals mQuanType.
                for (int i = 0; i < mTitles.length; i++) {
                    CateFensBean.DataBeanX.DataBean dataBean = new CateFensBean.DataBeanX.DataBean();
                    dataBean.setName(mTitles[i]);
                    dataBean.setSelect(StringUtils.isEqual(mQuanType, mStatus[i]));
                    items.add(dataBean);
                }
                quanWindow.initData("1");
                quanWindow.initData(items);
                int offsetY = CommonUtils.dp2px(mContext, 0);
                quanWindow.showView(findViewById(R.id.tv_quan_goto), 0, 0, offsetY);
                quanWindow.setListener(new BaseQuanWindow.OnItemListener() {
                    @Override
                    public void onItem(int position, String time0, String time1) {
                        // position indexes mStatus, so picking row 1 ("近1个月") stores type "1"
                        // together with the times the popup supplies.
                        mQuanType = mStatus[position];
                        mQuanTime0 = time0;
                        mQuanTime1 = time1;
                        // Clearing the cached response makes initData refetch the balance and page
                        // one with the new range.
                        mDataBean = null;
                        initData();
                    }
                });
                break;
        }
    }
}
