/*
 * Shows the user's discount-coupon list as a paged, pull-to-refresh list, with a header of coupon
 * totals and a status and time filter. A reset runs when initData finds mDataBean null, which is
 * the state on first load, after a pull-down and after a filter choice. Each reset restarts paging
 * at page 1, bumps the request sequence, and sends the totals request and the first list page in
 * parallel. Load-more then fetches further pages until the row count reaches the server's total.
 * List responses are dropped once the fragment is detached or a newer reset has begun, so stale
 * pages never reach mListBeen.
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
import com.obriza.client.http.builder.PostBuilder;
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

/*
 * 折扣券
 */
public class ZhesMainFragment extends BaseFragment {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private XianListAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    private StaggeredGridLayoutManager mManager;

    /**
     * Backing list shared by reference with mListAdapter. It is changed only in the list success
     * callback, and both adapters are notified afterwards.
     */
    private List<XianListBean.DataBean.PageBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * mCurrentPage is the next page to request; it starts at 1 and advances only after a
     * successful list response. mTotleCount is sent as pageSize.
     */
    private int mCurrentPage = 1, mTotleCount = 10;

    /**
     * Holds the last successful list payload. Null means a reset is pending or under way; initData
     * checks this before reloading, and load-more waits on it.
     */
    private XianListBean.DataBean mDataBean;

    /**
     * Generation counter bumped on every reset. Each list request captures it, so a page-2
     * response still in flight when the filter moves the counter from 1 to 2 is ignored rather
     * than appended to the new filter's list.
     */
    private int mListRequestSeq = 0;
    /**
     * Filter sent with every list request: a status code plus start and end times. "-1" with empty
     * times is the starting state and matches index 0 of mStatus.
     */
    private String mZuanType = "-1", mZuanTime0 = "", mZuanTime1 = "";
    /**
     * Labels and the status codes sent for them are paired by index, so both arrays must keep the
     * same length and order.
     */
    private String[] mTitles = new String[]{"全部", "已获得", "已使用", "已过期"};
    private String[] mStatus = new String[]{"-1", "1", "2", "3"};

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts in the loading state; the network callbacks later choose the success, login or
        // error body.
        showLoadingBody();
        //初始化
        setBaseGone();
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        //刷新
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing mDataBean is what makes initData do a full reset instead of returning
                // without a request.
                mDataBean = null;
                initData();
            }
        });
        //加载更多
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No page has arrived since the last reset, so only the load-more indicator is
                // stopped.
                if (mDataBean == null) {
                    mLvListView.refreshComplete(10);
                } else if (mListBeen.size() != mDataBean.getPage().getTotal()) {
                    initQuanListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // A single-column staggered grid, so items are laid out as a plain vertical list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new XianListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        //设置Adapter
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        //设置分割线
        int spacing = CommonUtils.dip2px(mContext, 0);
        SpaceDecoration spaceDecoration = new SpaceDecoration(spacing);
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(spaceDecoration);
        //设置支持上下拉事件
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        //设置空布局
        mLvListView.setEmptyView(mLlListNone);
        //监听
        mListAdapter.setOnLookClickListener(new XianListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                XianListBean.DataBean.PageBean.RecordsBean bean = mListBeen.get(position);
                switch (view.getId()) {

                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Calls made after a successful load do nothing until a refresh or filter change clears
        // mDataBean.
        if (mDataBean == null) {
            //重置
            mCurrentPage = 1;
            // Incrementing here invalidates every list request already in flight.
            mListRequestSeq++;
            // Re-enables load-more in case the previous data set had reached its end.
            mLvListView.setNoMore(false);
            //初始化数据
            initUserNumsData();
            initQuanListData();
        }
    }

    /**
     * 初始化用户资产
     */
    private void initUserNumsData() {
        String url = Constant.URL + "app/personCenter/myCouponsAmount";
        Map<String, String> params = new HashMap<>();
        PostBuilder builder = OkDroid.getInstance().post();
        builder.url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<UserNumsBean>() {
            @Override
            public void onSuccess(int id, UserNumsBean response) {
                // Unlike the list callbacks, this one ignores mListRequestSeq, so a late totals
                // response simply overwrites the header.
                if (!isAdded()) return;
                if (response.getCode() == 200 && response.getData() != null) {
                    showSuccessBody();
                    UserNumsBean.DataBean bean = response.getData();
                    ((TextView) mFlRootView.findViewById(R.id.tv_quan_nums)).setText(StringUtils.setSpanText(bean.getDiscountCouponAmount()));
                    ((TextView) mFlRootView.findViewById(R.id.tv_quan_nums)).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
                    // The expiring-soon notice is hidden when the overdue amount is zero;
                    // otherwise it shows that amount inside the sentence.
                    if (StringUtils.isZero(bean.getDiscountOverdueAmount())) {
                        mFlRootView.findViewById(R.id.tv_quan_tips).setVisibility(View.GONE);
                    } else {
                        mFlRootView.findViewById(R.id.tv_quan_tips).setVisibility(View.VISIBLE);
                        ((TextView) mFlRootView.findViewById(R.id.tv_quan_tips)).setText(String.format("%s%s%s", "您有", bean.getDiscountOverdueAmount(), "元即将在7天后过期"));
                    }
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int id, String error) {
                if (!isAdded()) return;
                showErrorBody();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initQuanListData() {
        String url = Constant.URL + "app/userCouponBag/findDiscountCouponList";
        Map<String, String> params = new HashMap<>();
        params.put("couponsType", "2");
        // These filter values come from the fields set when an option is picked in the filter
        // window.
        params.put("couponStatus", mZuanType);
        params.put("startTime", mZuanTime0);
        params.put("endTime", mZuanTime1);
        params.put("pageNum", mCurrentPage + "");
        params.put("pageSize", mTotleCount + "");
        // Captured so the callbacks can tell whether a reset happened after this request was sent.
        final int requestSeq = mListRequestSeq;
        PostBuilder builder = OkDroid.getInstance().post();
        builder.url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<XianListBean>() {
            @Override
            public void onSuccess(int id, XianListBean response) {
                if (!isAdded() || requestSeq != mListRequestSeq) return;
                //加载完成
                mLvListView.refreshComplete(10);
                if (response.getCode() == 200 && response.getData() != null) {
                    //成功状态
                    showSuccessBody();
                    //获取数据
                    XianListBean.DataBean dataBean = response.getData();
                    mDataBean = dataBean;
                    //Beans
                    List<XianListBean.DataBean.PageBean.RecordsBean> listBeen = dataBean.getPage().getRecords();
                    //刷新
                    if (mCurrentPage == 1) mListBeen.clear();
                    // Advanced before the rows are appended, so the next load-more asks for the
                    // following page. A null record list still advances the page.
                    mCurrentPage += 1;
                    //赋值
                    if (listBeen != null) mListBeen.addAll(listBeen);
                    //提醒布局更新
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                    //赋值
                    ((TextView) mFlRootView.findViewById(R.id.tv_quan_num0)).setText(String.format("%s%s", "支出￥", dataBean.getSetMoney()));
                    ((TextView) mFlRootView.findViewById(R.id.tv_quan_num1)).setText(String.format("%s%s", "收入￥", dataBean.getGetMoney()));
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int id, String error) {
                // A failure from a request that a reset has superseded is ignored, like a stale
                // success.
                if (!isAdded() || requestSeq != mListRequestSeq) return;
                //加载完成
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

    @OnClick({R.id.iv_quan_done, R.id.tv_quan_goto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_quan_done:
                ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 1);
                break;
            case R.id.tv_quan_goto:
                //赋值类型
                BaseQuanWindow window = new BaseQuanWindow(mContext);
                // The options are rebuilt each time the window opens, and the one whose status
                // code equals mZuanType is marked selected.
                List<CateFensBean.DataBeanX.DataBean> listBeen = new ArrayList<>();
                for (int i = 0; i < mTitles.length; i++) {
                    CateFensBean.DataBeanX.DataBean model = new CateFensBean.DataBeanX.DataBean();
                    model.setName(mTitles[i]);
                    model.setSelect(StringUtils.isEqual(mZuanType, mStatus[i]));
                    listBeen.add(model);
                }
                window.initData(listBeen);
                //显示
                int margin = CommonUtils.dp2px(mContext, 0);
                window.showView(mFlRootView.findViewById(R.id.tv_quan_goto), 0, 0, margin);
                window.setListener(new BaseQuanWindow.OnItemListener() {
                    @Override
                    public void onItem(int position, String startTime, String endTime) {
                        // Stores the chosen status and time range and relabels the button. It then
                        // forces a reset, so paging restarts at page 1 under the new filter.
                        mZuanType = mStatus[position];
                        mZuanTime0 = startTime;
                        mZuanTime1 = endTime;
                        ((TextView) mFlRootView.findViewById(R.id.tv_quan_goto)).setText(mTitles[position]);
                        //重置
                        mDataBean = null;
                        initData();
                    }
                });
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_zhes_main;
    }
}
