/*
 * Shows a paged, filterable list fetched from the app/userOrder/findUserLotteryList endpoint. Each
 * row can open a detail screen or a share dialog. Keyboard search, pull-to-refresh and the status
 * filter popup each clear mDataBean and call initData, which restarts from page 1; load-more asks
 * for the next page directly. The request callback and these listeners share mCurrentPage,
 * mListBeen and mDataBean: the callback clears the list on a page-1 response, appends the records
 * and moves the page counter on. initView must run first, because it wires the listeners and the
 * adapters that the callback notifies.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.DinsPintActivity;
import com.obriza.client.adapter.PintListAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.CateFensBean;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.PintListBean;
import com.obriza.client.dialog.BaseQuanWindow;
import com.obriza.client.dialog.ShareSdkDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券列表
 */
public class PintListFragment extends BaseFragment {

    @BindView(R.id.et_dins_shou)
    ClearEditText mEtDinsShou;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    private String mPosition;
    /**
     * Backing list shared with PintListAdapter; the callback clears it only on a page-1 response
     * and appends every page's records, and row clicks index into it by position.
     */
    private List<PintListBean.DataBean.PageBean.RecordsBean> mListBeen = new ArrayList<>();

    /**
     * Next page to request: initData resets it to 1 and each successful response adds one, so
     * after page n has loaded it holds n + 1.
     */
    private int mCurrentPage = 1;
    /**
     * Sent as pageSize, and also used by the load-more check to judge whether the last page came
     * back full.
     */
    private int mTotleCount = 10;
    /**
     * Sent as couponStatus; set only from mStatus, and the default matches the first entry, so
     * that entry starts out selected in the filter popup.
     */
    private String mDinsType = "-1";
    /**
     * Sent as startTime and endTime; both stay empty until the filter popup's onItem supplies a
     * range.
     */
    private String mDinsTime0 = "";
    private String mDinsTime1 = "";

    private StaggeredGridLayoutManager mManager;

    private PintListAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Last successful response data. Null means the next initData call reloads from page 1, so
     * every trigger that wants a fresh list sets it to null first.
     */
    private PintListBean.DataBean mDataBean;
    /**
     * mTitles and mStatus are parallel: index i pairs a filter label with the status code sent for
     * it, so both arrays must keep the same length and order.
     */
    private String[] mTitles = new String[]{"全部", "待成团", "已中奖", "未中奖"};
    private String[] mStatus = new String[]{"-1", "1", "3", "4",};

    /**
     * Only the position is kept, as a string; the type argument is not stored.
     */
    public static PintListFragment newInstance(int mPosition, String type) {
        PintListFragment fragment = new PintListFragment();
        fragment.mPosition = String.valueOf(mPosition);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts in the loading state; the request callback later switches to the success, login
        // or error body.
        showLoadingBody();
        setBaseGone();

        // These two calls only register callbacks and set up the adapter; initView itself sends no
        // request.
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        // 软键盘搜索键触发搜索
        mEtDinsShou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a reload, but true is returned for every action,
                // so the editor event is always consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtDinsShou);
                    // With mDataBean cleared, initData restarts from page 1 using the current
                    // search text.
                    mDataBean = null;
                    initData();
                }
                return true;
            }
        });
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
                // A full previous page means more may follow. For example, after page 1 returns 10
                // records mCurrentPage is 2 and 10 == (2 - 1) * 10, so page 2 is requested; had it
                // returned 7, 7 != 10 and the list is marked as having no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initDinsListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new PintListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);

        // The list view gets the LRecyclerAdapter that wraps PintListAdapter, not PintListAdapter
        // directly, which is why the callback notifies both.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // CommonUtils.dip2px turns 15 dp into the pixel spacing used by the decoration.
        int space = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration gridDecoration = new SpaceDecoration(space);
        // 为外层添加边距
        gridDecoration.setPaddingEdgeSide(true);
        // 不为头部和尾部添加边距
        gridDecoration.setPaddingHeaderFooter(false);
        gridDecoration.setPaddingStart(false);

        mLvListView.addItemDecoration(gridDecoration);

        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new PintListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // The click position indexes mListBeen directly, so it must follow the adapter's
                // data order.
                PintListBean.DataBean.PageBean.RecordsBean recordsBean = mListBeen.get(position);
                switch (view.getId()) {
                    case R.id.ll_root_view: {
                        // A row tap opens DinsPintActivity, passing the record id under the extra
                        // key id.
                        ActivityUtils.launchActivity(mContext, DinsPintActivity.class, "id", recordsBean.getId());
                        break;
                    }
                    case R.id.tv_dins_done: {
                        ShareSdkDialog shareSdkDialog = new ShareSdkDialog(mContext);
                        GoodPaysBean.DataBean goodPaysBean = new GoodPaysBean.DataBean();
                        goodPaysBean.setGoodType("1");
                        // The share code is the coupon id followed by a shareUserId parameter
                        // holding the record id; coupon 88 with record 5 gives 88&shareUserId=5.
                        goodPaysBean.setGoodCode(recordsBean.getPlatformCouponsId() + "&shareUserId=" + recordsBean.getId());
                        goodPaysBean.setGoodLogo("https://cdn.shop.example/weixin/images/static/fxptj.png");
                        // The shared name is a fixed bracketed prefix followed by the coupon name.
                        goodPaysBean.setGoodName(String.format("%s%s", "【省钱站】", recordsBean.getCouponsName()));
                        shareSdkDialog.build(goodPaysBean).show();
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (mDataBean == null) {
            // Resetting the page and clearing the no-more flag lets load-more work again after an
            // earlier list had reached its end.
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initDinsListData();
        }
    }

    private void initDinsListData() {
        // One method serves both first loads and load-more; each call sends the current search
        // text, status, time range and page.
        String url = Constant.URL + "app/userOrder/findUserLotteryList";

        Map params = new HashMap();
        params.put("couponsName", mEtDinsShou.getValue());
        params.put("couponStatus", mDinsType);
        params.put("startTime", mDinsTime0);
        params.put("endTime", mDinsTime1);
        params.put("pageNum", mCurrentPage + "");
        params.put("pageSize", mTotleCount + "");
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<PintListBean>() {
                    @Override
                    public void onSuccess(int statusCode, PintListBean bean) {
                        // The response can arrive after the fragment is detached, and returning
                        // early keeps it from touching views then.
                        if (!isAdded()) {
                            return;
                        }
                        // The refresh or load-more indicator is stopped whatever code the response
                        // carries.
                        mLvListView.refreshComplete(10);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            PintListBean.DataBean mBeen = bean.getData();
                            mDataBean = mBeen;
                            List<PintListBean.DataBean.PageBean.RecordsBean> records = mBeen.getPage().getRecords();
                            // Only a page-1 response replaces the list; later pages append, and
                            // the page counter advances even when records is null.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            mCurrentPage++;

                            if (records != null) {
                                mListBeen.addAll(records);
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
                    public void onFailed(int statusCode, String error_msg) {
                        if (!isAdded()) {
                            return;
                        }
                        // A failed request stops the indicator and shows the error body but leaves
                        // mCurrentPage and the list as they were, so the next load-more asks for
                        // the same page again.
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_pint_list;
    }

    @OnClick(R.id.tv_dins_goto)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dins_goto: {
                BaseQuanWindow quanWindow = new BaseQuanWindow(mContext);
                List<CateFensBean.DataBeanX.DataBean> dataBeans = new ArrayList<>();
                // Builds one popup entry per title and marks as selected the entry whose status
                // code at the same index equals mDinsType; with the default -1 that is index 0.
                for (int i = 0; i < mTitles.length; i++) {
                    CateFensBean.DataBeanX.DataBean dataBean = new CateFensBean.DataBeanX.DataBean();
                    dataBean.setName(mTitles[i]);
                    dataBean.setSelect(StringUtils.isEqual(mDinsType, mStatus[i]));
                    dataBeans.add(dataBean);
                }
                quanWindow.initData(dataBeans);

                // dp2px of 0 gives 0, so the popup is shown with no extra top offset.
                int paddingTop = CommonUtils.dp2px(mContext, 0);
                quanWindow.showView(mFlRootView.findViewById(R.id.tv_dins_goto), 0, 0, paddingTop);

                quanWindow.setListener(new BaseQuanWindow.OnItemListener() {
                    @Override
                    public void onItem(int position, String startTime, String endTime) {
                        // The chosen position indexes both mStatus and mTitles, keeping the status
                        // that is sent and the button label in step before the reload from page 1.
                        mDinsType = mStatus[position];
                        mDinsTime0 = startTime;
                        mDinsTime1 = endTime;
                        TextView textView = mFlRootView.findViewById(R.id.tv_dins_goto);
                        textView.setText(mTitles[position]);
                        mDataBean = null;
                        initData();
                    }
                });
                break;
            }
        }
    }
}
