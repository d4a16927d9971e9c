/*
 * Shows a paged, filterable list of the user's cash coupons together with summary amounts from two
 * endpoints. initData starts a fresh load only when mDataBean is null, so refresh and filter
 * changes clear it first. A fresh load resets paging, bumps mListRequestSeq and enqueues both
 * initUserNumsData and initQuanListData. initQuanListData sends the filter fields mZuanType,
 * mZuanTime0 and mZuanTime1 with the page, and its handlers ignore replies whose captured sequence
 * number no longer matches. Load-more fetches further pages until the list size reaches the
 * server's total, and the filter popup opened from onViewClicked rewrites the filter and starts a
 * fresh load.
 */
package com.obriza.client.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.adapter.XianListAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.CateFensBean;
import com.obriza.client.bean.UserNumsBean;
import com.obriza.client.bean.XianListBean;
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

public class XianMainFragment extends BaseFragment {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private XianListAdapter mListAdapter;

    private LRecyclerAdapter mBaseAdapter;

    /**
     * Rows shown by XianListAdapter. The field is never reassigned; the list handler only clears
     * and appends to it.
     */
    private List<XianListBean.DataBean.PageBean.RecordsBean> mListBeen = new ArrayList<>();

    private StaggeredGridLayoutManager mManager;

    /**
     * Next page number to request. It is reset to 1 for a fresh load and incremented after each
     * successful list response.
     */
    private int mCurrentPage = 1;

    /**
     * Page size sent as pageSize.
     */
    private int mTotleCount = 10;

    /**
     * Latest successful list response. While it is null, initData performs a fresh load and
     * load-more only ends the indicator.
     */
    private XianListBean.DataBean mDataBean;

    /**
     * Generation counter for list requests. Each fresh load increments it, and each request
     * captures the value at send time so that replies from an earlier generation are discarded.
     * For example, a request sent as 3 is ignored if a filter change raises the counter to 4
     * before the reply arrives.
     */
    private int mListRequestSeq = 0;

    /**
     * Current status filter, sent as couponStatus. It starts at "-1" and is later taken from
     * mStatus.
     */
    private String mZuanType = "-1";
    /**
     * Start and end of the time filter, sent as startTime and endTime and replaced by the popup's
     * selection.
     */
    private String mZuanTime0 = "";
    private String mZuanTime1 = "";

    /**
     * Labels and status codes are parallel by index: label i selects status mStatus[i].
     */
    private String[] mTitles = new String[]{"全部", "已获得", "已使用", "已过期"};
    private String[] mStatus = new String[]{"-1", "1", "2", "3"};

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
                // Clearing mDataBean is what lets initData run a fresh load; without it, a
                // pull-to-refresh would do nothing.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Before any successful list response there is no total to compare against, so
                // only the loading indicator is ended.
                if (mDataBean == null){
                    mLvListView.refreshComplete(10);
                }else if (mListBeen.size() != mDataBean.getPage().getTotal()){
                    initQuanListData();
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
        // One span in vertical orientation gives a single-column list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new XianListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        //初始化分割线
        SpaceDecoration divider = new SpaceDecoration(CommonUtils.dip2px(mContext, 0));
        divider.setPaddingEdgeSide(true);
        divider.setPaddingHeaderFooter(false);
        divider.setPaddingStart(true);
        mLvListView.addItemDecoration(divider);

        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);

        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new XianListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                XianListBean.DataBean.PageBean.RecordsBean recordsBean = mListBeen.get(position);
                view.getId();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Skipped entirely while mDataBean is set, so repeated calls do not reload data that is
        // already shown.
        if (mDataBean == null){
            mCurrentPage = 1;
            // Bumping the sequence makes any list reply still in flight from an earlier load,
            // including a pending load-more page, be ignored.
            mListRequestSeq++;
            mLvListView.setNoMore(false);
            initUserNumsData();
            initQuanListData();
        }
    }

    /**
     * Fetches the coupon amounts for the header, sending an empty JSON parameter map.
     */
    private void initUserNumsData(){
        String requestUrl = Constant.URL + "app/personCenter/myCouponsAmount";
        Map<String, String> paramsMap = new HashMap<>();
        OkDroid.getInstance()
                .post()
                .url(requestUrl)
                .jsonParams(paramsMap)
                .tag(this)
                .enqueue(new GsonResHandler<UserNumsBean>() {
                    @Override
                    public void onSuccess(int statusCode, UserNumsBean response) {
                        // Skipped once the fragment is detached, because the handlers look up
                        // views in mFlRootView.
                        if (!XianMainFragment.this.isAdded()){
                            return;
                        }
                        // Success here means code 200 with non-null data. Codes 501 and 508 switch
                        // to the login body, and any other code shows the error body.
                        if (response.getCode() == 200 && response.getData() != null){
                            showSuccessBody();
                            //加载成功
                            UserNumsBean.DataBean data = response.getData();
                            ((TextView)mFlRootView
                                    .findViewById(R.id.tv_quan_nums))
                                    .setText(StringUtils.setSpanText(data.getCashCouponAmount()));
                            ((TextView)mFlRootView
                                    .findViewById(R.id.tv_quan_nums))
                                    .setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
                            // The expiry tip is hidden when StringUtils.isZero reports the overdue
                            // amount as zero; otherwise it is shown with the amount inserted
                            // between two fixed texts.
                            if (StringUtils.isZero(data.getCashOverdueAmount())){
                                mFlRootView.findViewById(R.id.tv_quan_tips).setVisibility(View.GONE);
                            }else {
                                mFlRootView.findViewById(R.id.tv_quan_tips).setVisibility(View.VISIBLE);
                                ((TextView)mFlRootView
                                        .findViewById(R.id.tv_quan_tips))
                                        .setText(String.format("%s%s%s", "您有", data.getCashOverdueAmount(), "元即将在7天后过期"));
                            }
                        }else {
                            if (response.getCode() == 501 || response.getCode() == 508){
                                //需要登录
                                showLoginBody();
                            }else {
                                showErrorBody();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String errorMsg) {
                        if (!XianMainFragment.this.isAdded()){
                            return;
                        }
                        // Any transport failure shows the error body, whatever the status code.
                        showErrorBody();
                    }
                });
    }

    /**
     * 请求我的券数据
     */
    private void initQuanListData() {
        // Requests one page of cash coupons (couponsType "1") filtered by status and time range,
        // with the parameters sent as JSON.
        String requestUrl = Constant.URL + "app/userCouponBag/findCashCouponList";
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("couponsType", "1");
        paramsMap.put("couponStatus", mZuanType);
        paramsMap.put("startTime", mZuanTime0);
        paramsMap.put("endTime", mZuanTime1);
        paramsMap.put("pageNum", "" + (mCurrentPage));
        paramsMap.put("pageSize", "" + (mTotleCount));
        // Captured so the callbacks can tell whether a newer fresh load has started since this
        // request was sent.
        final int requestSeq = mListRequestSeq;
        OkDroid.getInstance()
                .post()
                .url(requestUrl)
                .jsonParams(paramsMap)
                .tag(this)
                .enqueue(new GsonResHandler<XianListBean>() {
                    @Override
                    public void onSuccess(int statusCode, XianListBean response) {
                        // Stale or detached replies return before the list or the refresh
                        // indicator is touched.
                        if (!XianMainFragment.this.isAdded() || requestSeq != mListRequestSeq){
                            return;
                        }
                        //刷新结束
                        mLvListView.refreshComplete(10);
                        if (response.getCode() == 200 && response.getData() != null){
                            showSuccessBody();
                            //加载成功
                            XianListBean.DataBean data = response.getData();
                            mDataBean = data;
                            List<XianListBean.DataBean.PageBean.RecordsBean> listBeans = data.getPage().getRecords();
                            // Page 1 replaces the rows and later pages append. The counter
                            // advances even when records is null.
                            if (mCurrentPage == 1){
                                mListBeen.clear();
                            }
                            mCurrentPage++;
                            if (listBeans != null){
                                mListBeen.addAll(listBeans);
                            }
                            mListAdapter.notifyDataSetChanged();
                            // After both adapters are notified, the totals from getSetMoney and
                            // getGetMoney are written into tv_quan_num0 and tv_quan_num1 after
                            // fixed prefixes.
                            mBaseAdapter.notifyDataSetChanged();
                            ((TextView)mFlRootView.findViewById(R.id.tv_quan_num0))
                                    .setText(String.format("%s%s", "支出￥", data.getSetMoney()));
                            ((TextView)mFlRootView.findViewById(R.id.tv_quan_num1))
                                    .setText(String.format("%s%s", "收入￥", data.getGetMoney()));
                        }else {
                            // Codes 501 and 508 lead to the login body, the same as in the amounts
                            // request.
                            if (response.getCode() == 501 || response.getCode() == 508){
                                //需要登录
                                showLoginBody();
                            }else {
                                showErrorBody();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String errorMsg) {
                        if (!XianMainFragment.this.isAdded() || requestSeq != mListRequestSeq){
                            return;
                        }
                        //刷新结束
                        mLvListView.refreshComplete(10);
                        // A failure ends the indicator and shows the error body; rows that were
                        // already loaded stay in mListBeen.
                        showErrorBody();
                    }
                });
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_xian_main;
    }

    @OnClick({R.id.iv_quan_done, R.id.tv_quan_goto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_quan_done:
                // Passes the extra key "id" with value 1 to ActivityUtils.launchActivity for
                // MainActivity.
                ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 1);
                break;
            case R.id.tv_quan_goto:
                // A new popup is built on every tap.
                BaseQuanWindow window = new BaseQuanWindow(mContext);
                List<CateFensBean.DataBeanX.DataBean> listBeen = new ArrayList<>();
                // Adds one option per title and pre-selects the one whose status equals mZuanType;
                // with mZuanType "2", only the option at index 1 is marked.
                for (int i = 0; i < mTitles.length; i++) {
                    CateFensBean.DataBeanX.DataBean dataBean = new CateFensBean.DataBeanX.DataBean();
                    dataBean.setName(mTitles[i]);
                    dataBean.setSelect(StringUtils.isEqual(mZuanType, mStatus[i]) ? true : false);
                    listBeen.add(dataBean);
                }
                window.initData(listBeen);
                window.showView(mFlRootView.findViewById(R.id.tv_quan_goto), 0, 0, CommonUtils.dp2px(mContext, 0));
                window.setListener(new BaseQuanWindow.OnItemListener() {
                    @Override
                    public void onItem(int position, String startTime, String endTime) {
                        // The chosen index maps to a status and a label, and the times come from
                        // the popup. Clearing mDataBean before initData forces a fresh page-1 load
                        // with the new filter and invalidates older list replies.
                        mZuanType = mStatus[position];
                        mZuanTime0 = startTime;
                        mZuanTime1 = endTime;
                        ((TextView) mFlRootView.findViewById(R.id.tv_quan_goto)).setText(mTitles[position]);
                        mDataBean = null;
                        initData();
                    }
                });
                break;
        }
    }
}
