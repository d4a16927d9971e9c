/*
 * Shows a paged, searchable list of the user's coupon orders in two flavours chosen by the
 * position argument: position "1" uses one set of status tabs and one list endpoint, and any other
 * value uses the other set and endpoint. Search, pull-to-refresh, the status filter window and a
 * successful delete all set mDataBean to null and call initData. That restarts at page 1 and bumps
 * mLoadSeq, so replies to older requests are ignored. Load-more calls initDinsListData directly
 * and keeps the sequence number, and each accepted reply writes into mListBeen, the same list
 * instance the adapter was built on.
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
import com.obriza.client.activity.DinsSangActivity;
import com.obriza.client.activity.DinsTaosActivity;
import com.obriza.client.activity.PinsInfoActivity;
import com.obriza.client.activity.ShopShopActivity;
import com.obriza.client.adapter.SangListAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.CateFensBean;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.SangListBean;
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

public class SangListFragment extends BaseFragment {

    @BindView(R.id.et_dins_shou)
    ClearEditText mEtDinsShou;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    private String mPosition;
    private String[] mTitles;
    private String[] mStatus;
    /**
     * Shared with SangListAdapter by reference, so it is only cleared and appended to, never
     * reassigned.
     */
    private List<SangListBean.DataBean.PageBean.RecordsBean> mListBeen = new ArrayList<>();
    private LRecyclerAdapter mBaseAdapter;
    private SangListAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    /**
     * The next page to request; it starts at 1 and advances only after an accepted successful
     * reply.
     */
    private int mCurrentPage = 1;
    /**
     * The page size sent to the server, also used to judge whether the last page came back full.
     */
    private int mTotleCount = 10;
    /**
     * Increments on each fresh load; callbacks compare it with the value captured at request time
     * to discard superseded replies.
     */
    private int mLoadSeq = 0;
    /**
     * Non-null once a page has loaded; null means the next initData must reload from page 1.
     */
    private SangListBean.DataBean mDataBean;
    /**
     * "-1" is the status of the first filter entry in both tab sets, so the filter starts on that
     * entry.
     */
    private String mDinsType = "-1";
    /**
     * Time bounds chosen in the filter window; they stay empty until one is picked.
     */
    private String mDinsTime0 = "";
    private String mDinsTime1 = "";

    public static SangListFragment newInstance(int position, String title) {
        SangListFragment fragment = new SangListFragment();
        fragment.mPosition = String.valueOf(position);
        // The position is also put in the arguments, so initView can recover it when the system
        // recreates the fragment and the field is unset.
        Bundle args = new Bundle();
        args.putString("position", fragment.mPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseGone();
        if (getArguments() != null) mPosition = getArguments().getString("position", mPosition);
        // Position "1" pairs the five labels with statuses -1 and 1 through 4, and other positions
        // use -1 and 0 through 3, so index i of mTitles always matches index i of mStatus.
        if (StringUtils.isEqual(mPosition, "1")) {
            mTitles = new String[]{"全部", "待成团", "已中奖", "未中奖", "未成团"};
            mStatus = new String[]{"-1", "1", "2", "3", "4"};
        } else {
            mTitles = new String[]{"全部", "待使用", "已使用", "已过期", "已退款"};
            mStatus = new String[]{"-1", "0", "1", "2", "3"};
        }
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mEtDinsShou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action reloads, but true is returned for every action, so each
                // one is reported as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtDinsShou);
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
                // A full last page means more may exist. After page 1 returns 10 records,
                // mCurrentPage is 2 and 10 == 1 * 10, so page 2 is requested; 7 records would not
                // match, and load-more is switched off.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initDinsListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // A one-column vertical layout.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new SangListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // LRecyclerView is given the wrapper, and both adapters are notified after data changes
        // (see onSuccess).
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // 15 dp of spacing is converted to pixels for the item decoration.
        int space = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration itemDecoration = new SpaceDecoration(space);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingStart(false);
        mLvListView.addItemDecoration(itemDecoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        // mLlListNone is used as the list's empty view.
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new SangListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // The position indexes mListBeen directly, which holds because the adapter
                // displays that same list.
                SangListBean.DataBean.PageBean.RecordsBean bean = mListBeen.get(position);
                switch (view.getId()) {
                    case R.id.tv_taos_pins:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        bundle.putString("type", "1");
                        ActivityUtils.launchActivity(mContext, PinsInfoActivity.class, bundle);
                        break;
                    case R.id.tv_dins_done:
                        ShareSdkDialog dialog = new ShareSdkDialog(mContext);
                        GoodPaysBean.DataBean dataBean = new GoodPaysBean.DataBean();
                        dataBean.setGoodType("2");
                        // The share code joins the coupon id with a shareUserId parameter that
                        // carries the order id.
                        dataBean.setGoodCode(bean.getShopCouponsId() + "&shareUserId=" + bean.getId());
                        dataBean.setGoodLogo("https://cdn.shopshare.example/weixin/images/static/fxzxj.png");
                        dataBean.setGoodName(String.format("%s%s", "【抢劵吧】", bean.getSetCouponsName()));
                        dialog.build(dataBean).show();
                        break;
                    case R.id.ll_root_view:
                        // Type 1 opens DinsSangActivity and any other type opens DinsTaosActivity;
                        // both get the order id.
                        if (bean.getType() == 1) {
                            ActivityUtils.launchActivity(mContext, DinsSangActivity.class,
                                    "id", bean.getId());
                        } else {
                            ActivityUtils.launchActivity(mContext, DinsTaosActivity.class,
                                    "id", bean.getId());
                        }
                        break;
                    // Both shop links open the shop page with the order's shop id.
                    case R.id.ll_dins_goto:
                    case R.id.ll_taos_goto:
                        ActivityUtils.launchActivity(mContext, ShopShopActivity.class, "id", bean.getShopId());
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Skipped while a page is loaded, so repeated calls do not fetch again; callers that want
        // a reload set mDataBean to null first.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLoadSeq++;
            // Clears an earlier no-more state so load-more works again after a reset.
            mLvListView.setNoMore(false);
            initDinsListData();
        }
    }

    private void initDinsListData() {
        String url = Constant.URL;
        // The endpoint uses the same position test that picks the tab set.
        if (StringUtils.isEqual(mPosition, "1")) {
            url = url + "app/userOrder/findUserShopCouponsList";
        } else {
            url = url + "app/userOrder/findUserSetCouponsList";
        }
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("shopName", mEtDinsShou.getValue());
        maps.put("couponStatus", mDinsType);
        maps.put("startTime", mDinsTime0);
        maps.put("endTime", mDinsTime1);
        maps.put("pageNum", "" + mCurrentPage);
        maps.put("pageSize", "" + mTotleCount);
        // Captured so the callbacks can tell whether a newer fresh load began while this request
        // was in flight.
        final int seq = mLoadSeq;
        OkDroid.getInstance().post().url(url).jsonParams(maps).tag(this).enqueue(new GsonResHandler<SangListBean>() {
            @Override
            public void onSuccess(int statusCode, SangListBean bean) {
                // The reply is dropped if the fragment is detached or a fresh load has since
                // bumped mLoadSeq; load-more requests share the current sequence and are kept.
                if (!isAdded() || seq != mLoadSeq) return;
                // Ends the refresh or load-more indicator on every accepted reply, including
                // replies with error codes.
                mLvListView.refreshComplete(10);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    SangListBean.DataBean dataBean = bean.getData();
                    mDataBean = dataBean;
                    List<SangListBean.DataBean.PageBean.RecordsBean> records = dataBean.getPage().getRecords();
                    // Page 1 replaces the rows and later pages append; the page counter moves on
                    // even when records is null.
                    if (mCurrentPage == 1) mListBeen.clear();
                    mCurrentPage++;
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
            public void onFailed(int statusCode, String errorMsg) {
                if (!isAdded() || seq != mLoadSeq) return;
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

    @OnClick(R.id.tv_dins_goto)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dins_goto:
                BaseQuanWindow window = new BaseQuanWindow(mContext);
                List<CateFensBean.DataBeanX.DataBean> listData = new ArrayList<>();
                // Entries follow the order of mTitles, and the entry whose status equals mDinsType
                // is marked selected.
                for (int i = 0; i < mTitles.length; i++) {
                    CateFensBean.DataBeanX.DataBean dataBean = new CateFensBean.DataBeanX.DataBean();
                    dataBean.setName(mTitles[i]);
                    dataBean.setSelect(StringUtils.isEqual(mDinsType, mStatus[i]));
                    listData.add(dataBean);
                }
                window.initData(listData);
                window.showView(mFlRootView.findViewById(R.id.tv_dins_goto), 0, 0, CommonUtils.dp2px(mContext, 0));
                window.setListener(new BaseQuanWindow.OnItemListener() {
                    @Override
                    public void onItem(int position, String startTime, String endTime) {
                        // The chosen index maps to mStatus and mTitles because the entries were
                        // built in that order, and the button text shows the chosen label.
                        mDinsType = mStatus[position];
                        mDinsTime0 = startTime;
                        mDinsTime1 = endTime;
                        ((TextView) mFlRootView.findViewById(R.id.tv_dins_goto)).setText(mTitles[position]);
                        // Setting mDataBean to null forces initData to reload from page 1 with the
                        // new filter.
                        mDataBean = null;
                        initData();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Deletes one coupon by id behind a loading indicator; on success it reloads the list from
     * page 1, and on failure it shows the server message or the error text.
     */
    private void initDinsShanData(String id) {
        String url = Constant.URL + "app/userCouponBag/deleteUserSetCoupons";
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("id", id);
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).jsonParams(maps).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean bean) {
                if (!isAdded()) return;
                if (bean.getCode() == 200) {
                    showSuccess("删除成功");
                    mDataBean = null;
                    initData();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMsg) {
                if (!isAdded()) return;
                showError(errorMsg);
            }
        });
    }


    @Override
    protected int initLayout() {
        return R.layout.fragment_pint_list;
    }
}
