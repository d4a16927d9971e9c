/*
 * Shows a paged, filterable list of the user's set-meal coupons, plus a header with the coupon
 * count and a notice about coupons that are about to expire. initData is the single reload entry
 * point. The search key, pull-to-refresh, the status filter window and a successful delete all
 * clear mDataBean and call it. It then fires the count request and the page-1 list request
 * together. Load-more requests the next page through initQuanListData. mListRequest numbers each
 * list request so that only the newest response changes the list. Every callback returns early
 * once the fragment is no longer added.
 */
package com.obriza.client.fragment;

import android.graphics.Typeface;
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
import com.obriza.client.activity.DinsTaosActivity;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.activity.PinsInfoActivity;
import com.obriza.client.activity.ShopShopActivity;
import com.obriza.client.adapter.TaosListAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.CateFensBean;
import com.obriza.client.bean.TaosListBean;
import com.obriza.client.bean.UserNumsBean;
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
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaosMainFragment extends BaseFragment {

    @BindView(R.id.et_quan_shou)
    ClearEditText mEtQuanShou;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    private LRecyclerAdapter mBaseAdapter;

    private TaosListAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;

    /**
     * Last page payload received; it doubles as a reset marker, because initData only restarts
     * from page 1 while this is null, and a successful list response sets it again.
     */
    private TaosListBean.DataBean mDataBean;
    /**
     * Backing list handed by reference to TaosListAdapter, so changing it here changes what the
     * adapter shows; it is cleared on page 1 and appended to on later pages.
     */
    private List<TaosListBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Page number the next list request will send; it starts at 1 and only a successful list
     * response advances it.
     */
    private int mCurrentPage = 1;
    /**
     * Sent as pageSize and also used by the load-more check to tell whether every loaded page came
     * back full.
     */
    private int mTotleCount = 10;
    /**
     * Sequence number of the latest list request. Only the response to that request is applied.
     */
    private int mListRequest = 0;

    /**
     * Active filter: "-1" equals mStatus[0], so the list starts unfiltered, and both times stay
     * empty until the filter window supplies them.
     */
    private String mZuanType = "-1", mZuanTime0 = "", mZuanTime1 = "";
    /**
     * Parallel arrays: mTitles[i] is the label shown for status code mStatus[i], and the filter
     * window's item position indexes both.
     */
    private String[] mTitles = new String[]{"全部", "待使用", "已使用", "已过期", "已退款"},
            mStatus = new String[]{"-1", "0", "1", "2", "3"};


    @Override
    protected int initLayout() {
        return R.layout.fragment_taos_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading body stays up until a request callback swaps it for the success, login or
        // error body.
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mEtQuanShou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads; it hides the keyboard first and clears mDataBean
                // so initData does not skip the reload.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtQuanShou);
                    mDataBean = null;
                    initData();
                }
                // Returning true consumes every editor action, including ones that are not search.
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
                // Asks for another page only if every page so far was full: after two full pages
                // mCurrentPage is 3 and 20 == (3-1)*10, so page 3 is requested, but if page 2 held
                // 7 items then 17 != 20 and the list is marked as having no more.
                if (mListBeen.size() == ((mCurrentPage - 1) * mTotleCount)) {
                    initQuanListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // One span in vertical orientation, so the staggered grid lays items out as a plain
        // vertical list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new TaosListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The list view is given the wrapping LRecyclerAdapter, which is why both adapters are
        // notified after data changes.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        int spacing = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration spaceDecoration = new SpaceDecoration(spacing);
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(false);
        mLvListView.addItemDecoration(spaceDecoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new TaosListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // The click position indexes mListBeen directly, so it must match the adapter's
                // positions in that list.
                TaosListBean.DataBean.RecordsBean bean = mListBeen.get(position);
                switch (view.getId()) {
                    // The pins button needs both shop and item id, while the goto row and the
                    // whole card pass just one id under the key "id".
                    case R.id.tv_taos_pins:
                        Bundle bundle = new Bundle();
                        bundle.putString("shopId", bean.getShopId());
                        bundle.putString("goodId", bean.getId());
                        ActivityUtils.launchActivity(mContext, PinsInfoActivity.class, bundle);
                        break;
                    case R.id.ll_taos_goto:
                        ActivityUtils.launchActivity(mContext, ShopShopActivity.class, "id", bean.getShopId());
                        break;
                    case R.id.ll_root_view:
                        ActivityUtils.launchActivity(mContext, DinsTaosActivity.class, "id", bean.getId());
                        break;
                }
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        if (mDataBean == null) {
            mCurrentPage = 1;
            // Clears an earlier no-more state so that load-more works again after a reset.
            mLvListView.setNoMore(false);
            // Count and list requests run in parallel with no ordering; each one sets the body
            // state on its own.
            initUserNumsData();
            initQuanListData();
        }
    }


    private void initUserNumsData() {
        String url = Constant.URL + "app/personCenter/myCouponsAmount";
        Map<String, String> map = new HashMap<>();

        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<UserNumsBean>() {
                    @Override
                    public void onSuccess(int statusCode, UserNumsBean bean) {
                        // The response can arrive after the fragment has been detached, so views
                        // are touched only while it is still added.
                        if (!isAdded()) {
                            return;
                        }
                        // Code 200 with data fills the header; 501 or 508 switch to the login
                        // body; anything else shows the error body.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            UserNumsBean.DataBean data = bean.getData();
                            ((TextView) mFlRootView.findViewById(R.id.tv_quan_nums))
                                    .setText(StringUtils.setSpanText(data.getUserSetCount()));
                            ((TextView) mFlRootView.findViewById(R.id.tv_quan_nums))
                                    .setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
                            // No expiring coupons hides the tip; otherwise the tip text is built
                            // around the server's count.
                            if (StringUtils.isZero(data.getSetOverdueCount())) {
                                mFlRootView.findViewById(R.id.tv_quan_tips).setVisibility(View.GONE);
                            } else {
                                mFlRootView.findViewById(R.id.tv_quan_tips).setVisibility(View.VISIBLE);
                                ((TextView) mFlRootView.findViewById(R.id.tv_quan_tips))
                                        .setText(String.format("%s%s%s", "您有", data.getSetOverdueCount(), "张套餐券即将过期"));
                            }
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String message) {
                        if (!isAdded()) {
                            return;
                        }
                        showErrorBody();
                    }
                });
    }

    /**
     * 优惠券列表数据
     */
    private void initQuanListData() {
        String url = Constant.URL + "app/userCouponBag/findUserSetCouponsList";
        // Taking a new number here makes any list response still in flight stale, so a slow
        // earlier page cannot overwrite a newer reset.
        final int request = ++mListRequest;
        Map<String, String> map = new HashMap<>();
        // Search text, coupon type "4", the active status filter and the time range go with every
        // page request.
        map.put("shopName", mEtQuanShou.getValue());
        map.put("couponsType", "4");
        map.put("couponStatus", mZuanType);
        map.put("startTime", mZuanTime0);
        map.put("endTime", mZuanTime1);
        map.put("pageNum", mCurrentPage + "");
        map.put("pageSize", mTotleCount + "");

        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<TaosListBean>() {
                    @Override
                    public void onSuccess(int statusCode, TaosListBean bean) {
                        // Drops the result when the fragment is detached or a newer list request
                        // has been issued since this one.
                        if (!isAdded() || request != mListRequest) {
                            return;
                        }
                        // Called before the result code is checked, so the list view finishes its
                        // refresh or load state on success and on error alike.
                        mLvListView.refreshComplete(10);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            TaosListBean.DataBean data = bean.getData();
                            mDataBean = data;
                            List<TaosListBean.DataBean.RecordsBean> records = data.getRecords();
                            // Page 1 replaces the list, while later pages append to it.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            // The page number advances even when records is null; the list then
                            // falls short of full pages, and the next load-more marks the end.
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
                    public void onFailed(int statusCode, String message) {
                        if (!isAdded() || request != mListRequest) {
                            return;
                        }
                        // A failed request still completes the list view's pending state, but it
                        // leaves the page number and list contents unchanged.
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }


    /**
     * 删除券记录
     */
    private void initDinsShanData(String mId) {
        String url = Constant.URL + "app/userCouponBag/deleteUserSetCoupons";
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);

        // A loading dialog is shown before posting, and the success, login or error message that
        // follows replaces it.
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean bean) {
                        if (!isAdded()) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            showSuccess("删除成功");
                            // After a delete the list reloads from page 1 under the current filter
                            // and search text.
                            mDataBean = null;
                            initData();
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String message) {
                        if (!isAdded()) {
                            return;
                        }
                        showError(message);
                    }
                });
    }

    @OnClick({R.id.iv_quan_done, R.id.tv_quan_goto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_quan_done:
                // Opens MainActivity with extra "id" set to 1.
                ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 1);
                break;
            case R.id.tv_quan_goto:
                BaseQuanWindow window = new BaseQuanWindow(mContext);
                List<CateFensBean.DataBeanX.DataBean> list = new ArrayList<>();
                // Builds one window item per title and marks as selected the item whose status
                // code equals the current filter.
                for (int i = 0; i < mTitles.length; i++) {
                    CateFensBean.DataBeanX.DataBean bean = new CateFensBean.DataBeanX.DataBean();
                    bean.setName(mTitles[i]);
                    bean.setSelect(StringUtils.isEqual(mZuanType, mStatus[i]));
                    list.add(bean);
                }
                window.initData(list);
                // This converts 0 dp, so the window is shown with zero height offset.
                int height = CommonUtils.dp2px(mContext, 0);
                window.showView(mFlRootView.findViewById(R.id.tv_quan_goto), 0, 0, height);
                window.setListener(new BaseQuanWindow.OnItemListener() {
                    @Override
                    public void onItem(int position, String time0, String time1) {
                        // The chosen position picks both the status code and the label, and the
                        // window's times replace the previous range.
                        mZuanType = mStatus[position];
                        mZuanTime0 = time0;
                        mZuanTime1 = time1;
                        ((TextView) mFlRootView.findViewById(R.id.tv_quan_goto)).setText(mTitles[position]);
                        // Resetting mDataBean before initData restarts paging at page 1 under the
                        // new filter.
                        mDataBean = null;
                        initData();
                    }
                });
                break;
        }
    }


}
