/*
 * Shows a paged list of followed entries from the server in a staggered grid whose column count
 * comes from the guanType argument. newInstance stores the position and type in the arguments, and
 * initView reads them back before setting up listeners and the grid. initData resets to page 1 and
 * fetches. Each successful page fills mListBeen, which the adapter renders, and restarts a
 * one-second timer that decrements every record's overTime. Item clicks open detail screens or
 * unfollow the entry, and all actions except opening the detail view need a stored appToken.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.activity.HuosChouActivity;
import com.obriza.client.activity.ShopShopActivity;
import com.obriza.client.adapter.DongGuanAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.DongGuanBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DongGuanFragment extends BaseFragment {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private StaggeredGridLayoutManager mManager;
    private String mPosition;
    private LRecyclerAdapter mBaseAdapter;
    private DongGuanAdapter mListAdapter;
    /**
     * Shared with DongGuanAdapter through its constructor, so changing this list and then
     * notifying the adapters changes what is displayed.
     */
    private List<DongGuanBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Next page to request, not the last one loaded: after page 1 arrives it holds 2.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent as pageSize and used by the load-more check.
     */
    private int mTotleCount = 10;
    private String mGuanType;
    private DongGuanBean.DataBean mDataBean;
    private CountDownTimer mDownTimer;

    /**
     * The values are kept in the arguments Bundle as well as the fields, because the fields alone
     * would be lost if the system re-creates the fragment; initView reads them back from the
     * arguments.
     */
    public static DongGuanFragment newInstance(int pos, String guanType) {
        DongGuanFragment mDongGuanFragment = new DongGuanFragment();
        mDongGuanFragment.mPosition = String.valueOf(pos);
        mDongGuanFragment.mGuanType = guanType;
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putString("guanType", guanType);
        mDongGuanFragment.setArguments(args);
        return mDongGuanFragment;
    }


    @Override
    protected int initLayout() {
        return R.layout.fragment_dong_guan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // guanType must be a numeric string, because initRecyclerView passes it to
        // Integer.parseInt, which throws NumberFormatException on null or non-digits.
        if (getArguments() != null) {
            mPosition = String.valueOf(getArguments().getInt("pos"));
            mGuanType = getArguments().getString("guanType");
        }
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing mDataBean and calling initData restarts paging from page 1.
                mDataBean = null;
                initData();
            }
        });

        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A full page is expected before asking for more. Example: after two full pages
                // mCurrentPage is 3 and the list holds 20 = (3-1)*10, so page 3 is requested. A
                // second page of only 7 leaves 17, so no-more is shown.
                if (mListBeen.size() == ((mCurrentPage - 1) * mTotleCount)) {
                    initGuanListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });

    }

    private void initRecyclerView() {

        // The span count comes from guanType, so "1" gives a single-column list and "2" gives two
        // columns.
        mManager = new StaggeredGridLayoutManager(Integer.parseInt(mGuanType), StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new DongGuanAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // 15dp is converted to pixels so the gap looks the same on any screen density.
        int spacing = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration itemDecoration = new SpaceDecoration(spacing);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingStart(true);

        mLvListView.addItemDecoration(itemDecoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new DongGuanAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // The position indexes mListBeen directly, so it must match the list the adapter
                // is showing.
                final DongGuanBean.DataBean.RecordsBean mBean = mListBeen.get(position);
                Bundle mBundle;
                switch (view.getId()) {
                    case R.id.iv_huos_none:
                        // A null or empty appToken counts as logged out: the login prompt is shown
                        // and nothing is launched.
                        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                            showLogin();
                            return;
                        }
                        mBundle = new Bundle();
                        mBundle.putString("id", mBean.getAttentionId());
                        // Both image buttons open HuosChouActivity with the same id and differ
                        // only in the type value, "1" here and "2" below.
                        mBundle.putString("type", "1");
                        ActivityUtils.launchActivity(mContext, HuosChouActivity.class, mBundle);
                        break;
                    case R.id.iv_huos_done:
                        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                            showLogin();
                            return;
                        }
                        mBundle = new Bundle();
                        mBundle.putString("id", mBean.getAttentionId());
                        mBundle.putString("type", "2");
                        ActivityUtils.launchActivity(mContext, HuosChouActivity.class, mBundle);
                        break;
                    case R.id.cb_shop_guan://关注
                        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                            showLogin();
                            return;
                        }
                        initHuosGuanData(mBean);
                        break;
                    case R.id.ll_root_view://详情
                        // For guanType "1" the detail view is ShopShopActivity. Any other type
                        // opens HuosChouActivity with type "2", the same as iv_huos_done.
                        if (StringUtils.isEqual(mGuanType, "1")) {
                            ActivityUtils.launchActivity(mContext, ShopShopActivity.class, "id", mBean.getAttentionId());
                        } else {
                            mBundle = new Bundle();
                            mBundle.putString("id", mBean.getAttentionId());
                            mBundle.putString("type", "2");
                            ActivityUtils.launchActivity(mContext, HuosChouActivity.class, mBundle);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // This runs on every call, whether or not mDataBean is set, so each call reloads from page
        // 1 and clears any earlier no-more state.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initGuanListData();
    }


    private void initGuanListData() {
        String url = Constant.URL + "app/personCenter/myAttention";
        Map<String, String> params = new HashMap<>();
        // The request posts code, pageNum and pageSize as JSON; code is the same guanType that
        // sets the column count.
        params.put("code", mGuanType);
        params.put("pageNum", "" + mCurrentPage);
        params.put("pageSize", "" + mTotleCount);
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<DongGuanBean>() {
            @Override
            public void onSuccess(int id, DongGuanBean bean) {
                // Drops the response if the fragment is no longer attached, so the callback never
                // touches views that are gone.
                if (!isAdded()) return;
                // Ends the refresh or load-more indicator in every outcome, including the error
                // branches below.
                mLvListView.refreshComplete(10);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    DongGuanBean.DataBean mBeanData = bean.getData();
                    mDataBean = mBeanData;
                    List<DongGuanBean.DataBean.RecordsBean> records = mBeanData.getRecords();

                    // Page 1 replaces the list and later pages append to it.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    // The page advances even if records is null. Example: a null first page leaves
                    // size 0 against (2-1)*10 = 10, so the next load-more sets no-more.
                    mCurrentPage++;
                    if (records != null) {
                        mListBeen.addAll(records);
                    }
                    // Both the inner adapter and the LRecyclerAdapter wrapper around it are
                    // notified.
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                    initDownTimeData();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int id, String error) {
                if (!isAdded()) return;
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

    private void initDownTimeData() {
        // Any earlier timer is cancelled first so that only one timer counts down; two running
        // timers would subtract 2 from each overTime every second.
        if (mDownTimer!=null){
            mDownTimer.cancel();
        }
        //倒计时10小时，一次1秒
        mDownTimer = new CountDownTimer(10 * 60 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each record's overTime is decremented in place on the shared list, so the
                // adapter reads the new values the next time it binds a row.
                for (DongGuanBean.DataBean.RecordsBean bean : mListBeen) {
                    bean.setOverTime(bean.getOverTime()-1);
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Unfollows one entry by posting its attentionId with attentionType "1" and type "0". On code
     * 200 the entry is removed from the list locally, with no reload.
     */
    private void initHuosGuanData(final DongGuanBean.DataBean.RecordsBean mBean) {
        String url = Constant.URL + "app/shopInfo/attentionShop";
        Map<String, String> params = new HashMap<>();
        params.put("attentionId", mBean.getAttentionId());
        params.put("attentionType", "1");
        params.put("type", "0");
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int id, BaseBean bean) {
                if (!isAdded()) return;
                if (bean.getCode() == 200) {
                    hintLoading();
                    // List.remove(Object) removes the first element equal to the clicked bean.
                    mListBeen.remove(mBean);
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int id, String error) {
                if (!isAdded()) return;
                showError(error);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that ticks do not keep changing the list after the fragment is
        // destroyed.
        if (mDownTimer!=null){
            mDownTimer.cancel();
        }
    }
}
