/*
 * Shows a paged list from the app/personCenter/rebateList endpoint, with pull-to-refresh,
 * load-more and a time-range filter. initData restarts at page 1, and initYuesListData posts a
 * JSON body with the status, the filter's start and end times, the page number and mTotleCount as
 * the page size. The callback clears the shared mListBeen only for page 1, appends the records and
 * advances mCurrentPage. The filter popup opened from mTvQuanType stores the chosen range in
 * mQuanType, mQuanTime0 and mQuanTime1 and then reloads from page 1, and tapping an item's logo
 * opens its images in PinsImgsActivity.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.PinsImgsActivity;
import com.obriza.client.adapter.YuesFansAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.CateFensBean;
import com.obriza.client.bean.YuesFansBean;
import com.obriza.client.dialog.BaseQuanWindow;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YuesFansFragment extends BaseFragment {

    @BindView(R.id.tv_quan_type)
    TextView mTvQuanType;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    private LRecyclerAdapter mBaseAdapter;
    private StaggeredGridLayoutManager mManager;

    private YuesFansAdapter mListAdapter;
    private List<YuesFansBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * mCurrentPage is the next page to request and goes up after each successful response.
     * mTotleCount is sent as the page size and is also used by the load-more check.
     */
    private int mCurrentPage = 1, mTotleCount = 10;
    private YuesFansBean.DataBean mDataBean;
    private String mYuesType;
    private String mPosition;
    /**
     * Filter state. mQuanType is one entry of mStatus and marks the selected range in the popup.
     * The two times are sent as startTime and endTime; both start empty, so the first load sends
     * empty range bounds.
     */
    private String mQuanType = "0";
    private String mQuanTime0 = "", mQuanTime1 = "";
    /**
     * Popup entries. mTitles[i] is paired with mStatus[i] by index, so both arrays must keep the
     * same length.
     */
    private String[] mTitles = {"全部", "近1个月", "近2个月", "近3个月", "近半年", "近一年"};
    private String[] mStatus = {"0", "1", "2", "3", "4", "5"};

    /**
     * The values are written straight into the fields, with no arguments bundle.
     */
    public static YuesFansFragment newInstance(int position, String status) {
        YuesFansFragment fragment = new YuesFansFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mYuesType = status;
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_yues_fans;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh drops the stored page data and reloads from page 1.
                mDataBean = null;
                initData();
            }
        });

        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only full pages so far means there may be more to load
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initYuesListData();
                } else {
                    // Worked example: with a page size of 10, two successful loads leave
                    // mCurrentPage at 3. If there are 20 items, both pages were full and a third
                    // page is requested; with 15 items, paging ends here.
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new YuesFansAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The item adapter is wrapped in the LRecyclerAdapter that the view uses, and both are
        // notified after data changes.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new YuesFansAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View v, int postion) {
                YuesFansBean.DataBean.RecordsBean mListBean = mListBeen.get(postion);
                switch (v.getId()) {
                    case R.id.iv_yues_logo:
                        Bundle args = new Bundle();
                        // The record's image list is passed with starting index 0, so the viewer
                        // opens at the first image.
                        args.putStringArrayList("imgs_been", (ArrayList<String>) mListBean.getImgList());
                        args.putInt("imgs_page", 0);
                        ActivityUtils.launchActivity(mContext, PinsImgsActivity.class, args);
                        break;
                }
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // Resetting the page and the no-more flag lets a refresh or a new filter start paging from
        // the beginning, even after the end of the list was reached.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initYuesListData();
    }

    private void initYuesListData() {
        String appUrl = Constant.URL + "app/personCenter/rebateList";
        Map<String, String> params = new HashMap<>();

        params.put("status", mYuesType);
        params.put("startTime", mQuanTime0);
        params.put("endTime", mQuanTime1);
        params.put("pageNum", mCurrentPage + "");
        params.put("pageSize", mTotleCount + "");

        PostBuilder builder = OkDroid.getInstance().post().url(appUrl);
        builder.jsonParams(params).tag(this).enqueue(
                new GsonResHandler<YuesFansBean>() {
                    @Override
                    public void onSuccess(int what, YuesFansBean bean) {
                        // Responses can arrive after the fragment is detached. Returning early
                        // keeps the callback from touching views or the host activity in that
                        // case.
                        if (!YuesFansFragment.this.isAdded()) return;
                        mLvListView.refreshComplete(10);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            YuesFansBean.DataBean dataBean = bean.getData();
                            mDataBean = dataBean;
                            List<YuesFansBean.DataBean.RecordsBean> records = dataBean.getRecords();
                            // Page 1 replaces the list and later pages append to it. This check
                            // must run before the increment, or a refresh would keep the old
                            // records.
                            if (mCurrentPage == 1) mListBeen.clear();
                            mCurrentPage++;
                            if (records != null) mListBeen.addAll(records);
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            // Codes 501 and 508 switch to the login body. Any other code, or a 200
                            // without data, shows the error body.
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int what, String error) {
                        if (!YuesFansFragment.this.isAdded()) return;
                        mLvListView.refreshComplete(10);
                        // A failure only ends the refresh and shows the error body. The page
                        // counter does not advance, so the next load-more asks for the same page
                        // again.
                        showErrorBody();
                    }
                });
    }

    @OnClick(R.id.tv_quan_type)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_quan_type:
                BaseQuanWindow mQuanWindow = new BaseQuanWindow(mContext);
                List<CateFensBean.DataBeanX.DataBean> mTaskBeen = new ArrayList<>();
                // One popup item is built per title and marked selected when its status equals
                // mQuanType, so the popup highlights the range currently in use.
                for (int i = 0; i < mTitles.length; i++) {
                    CateFensBean.DataBeanX.DataBean mTaskBean = new CateFensBean.DataBeanX.DataBean();
                    mTaskBean.setName(mTitles[i]);
                    mTaskBean.setSelect(StringUtils.isEqual(mQuanType, mStatus[i]));
                    mTaskBeen.add(mTaskBean);
                }
                mQuanWindow.initData("1");
                mQuanWindow.initData(mTaskBeen);
                // The popup's size and offset are given in dp and converted to pixels: 220 wide,
                // 30 high and a margin of 10.
                int mWidth = CommonUtils.dp2px(mContext, 220);
                int mHeight = CommonUtils.dp2px(mContext, 30);
                int margin = CommonUtils.dp2px(mContext, 10);
                mQuanWindow.showView(mTvQuanType, mWidth, mHeight, margin);
                mQuanWindow.setListener(new BaseQuanWindow.OnItemListener() {
                    @Override
                    public void onItem(int position, String startTime, String endTime) {
                        // The chosen index maps back through mStatus, and the reported times
                        // replace the current range before the list reloads from page 1.
                        mQuanType = mStatus[position];
                        mQuanTime0 = startTime;
                        mQuanTime1 = endTime;
                        mDataBean = null;
                        initData();
                    }
                });
                break;
        }
    }

}
