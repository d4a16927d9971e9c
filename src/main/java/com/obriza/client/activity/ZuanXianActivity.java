/*
 * Shows one coupon category's balance totals and a paged, filterable list of its records, loaded
 * from two POST endpoints. initView sets the date label and wires the list, and initData starts
 * both requests whenever mDataBean is null. The first load, pull-to-refresh and a new filter from
 * BaseZuanWindow all go through that reset. List pages are appended to mListBeen, and mCurrentPage
 * holds the next page to ask for. mRequestId lets only the newest list response be applied, and
 * load-more uses the list size to judge whether another full page may exist.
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
import com.obriza.client.adapter.ZuanXiaoAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.ZuanNumsBean;
import com.obriza.client.bean.ZuanXiaoBean;
import com.obriza.client.dialog.BaseZuanWindow;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Package: com.obriza.client.activity
 * @ClassName: ZuanXianActivity
 * @Description: 黄钻劵-收支明细
 */
public class ZuanXianActivity extends BaseActivity {


    /**
     * The list view that carries pull-to-refresh, load-more and the empty view; assigned in
     * ZuanXianActivity_ViewBinding.
     */
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private StaggeredGridLayoutManager mManager;
    private ZuanXiaoAdapter mListAdapter;
    /**
     * Wrapper set on the list view around mListAdapter; both must be notified after mListBeen
     * changes.
     */
    private LRecyclerAdapter mBaseAdapter;

    /**
     * Records of every page loaded so far; cleared only when page 1 arrives, so the old rows stay
     * visible while a refresh is in flight.
     */
    private List<ZuanXiaoBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Last successful list response; null means the next initData call must reload from page 1,
     * which is why refresh and filter changes set it to null first.
     */
    private ZuanXiaoBean.DataBean mDataBean;

    /**
     * Next page to request: set to 1 on reset and raised by one after each successful page, so
     * after n pages it holds n + 1.
     */
    private int mCurrentPage = 1;// 初始页
    /**
     * Raised by every list request; a response is applied only if its captured id still equals
     * this value.
     */
    private int mRequestId;// 最近一次请求
    /**
     * Sent as pageSize and also used by the load-more check to tell a full page from a short one.
     */
    private int mTotleCount = 10;// 每页条数

    /**
     * Filter values chosen in BaseZuanWindow, empty until the user picks one; sent as sceneType,
     * startTime and the end date.
     */
    private String mZuanType = "";
    private String mZuanTime0 = "";
    private String mZuanTime1 = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_zuan_xian;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();

        setBaseMain("黄钻券收支明细");
        setBaseBack(R.drawable.shape_reds_done);

        ((TextView) findViewById(R.id.tv_zuan_goto)).setText(BaseZuanWindow.getDaysFormat(1));

        // 设置监听
        initListener();
        // 设置视图
        initRecyclerView();
    }


    /**
     * Both listeners feed the same loaders: refresh forces a full reload, while load-more asks for
     * the next page only while every page so far came back full.
     */
    private void initListener() {

        // 下拉刷新
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the cached response is what lets initData pass its null check.
                mDataBean = null;
                // 刷新数据
                initData();
            }
        });

        // 加载更多
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Full pages so far mean another may exist. After page 1 returns 10 records,
                // mCurrentPage is 2 and 10 == (2 - 1) * 10, so page 2 is requested. Had page 1
                // returned 7, then 7 != 10 and no-more is shown instead.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    // 加载更多
                    initZuanXianData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }


    /**
     * Builds a single-column vertical list over mListBeen and turns on refresh, load-more and the
     * empty view.
     */
    private void initRecyclerView() {
        // 设置管理器
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // 设置适配器
        mListAdapter = new ZuanXiaoAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The row adapter is wrapped, and the wrapper is what the list view receives.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // 设置间隔
        int space = CommonUtils.dip2px(mContext, 0);
        // Spacing is dip2px of 0 dp, with edge and start padding on and header/footer padding off.
        final SpaceDecoration itemDecoration = new SpaceDecoration(space);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(itemDecoration);
        // 下拉刷新
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        // 空数据视图
        mLvListView.setEmptyView(mLlListNone);

        // 查看页面
        mListAdapter.setOnLookClickListener(new ZuanXiaoAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                ZuanXiaoBean.DataBean.RecordsBean recordsBean = mListBeen.get(position);
                view.getId();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Runs only after a reset (first load, refresh, filter change); otherwise the existing
        // response keeps the current list.
        if (mDataBean == null) {
            // Page 1 must be set before initZuanXianData reads it, and setNoMore(false) re-enables
            // load-more that an earlier short page turned off.
            mCurrentPage = 1;
            // 刷新数据
            mLvListView.setNoMore(false);
            initZuanNumsData();
            initZuanXianData();
        }
    }


    // 黄钻劵-数据
    private void initZuanNumsData() {
        // Balance request, sent with an empty JSON body.
        String url = Constant.URL + "app/homePage/userDiamondsCouponData";

        HashMap<String, String> param = new HashMap<>();

        OkDroid.getInstance().post()
                .url(url).jsonParams(param).tag(this)
                .enqueue(new GsonResHandler<ZuanNumsBean>() {
                    @Override
                    public void onSuccess(int code, ZuanNumsBean bean) {
                        // Responses can arrive after the activity starts finishing; returning here
                        // leaves its views untouched.
                        if (isFinishing()) return;

                        // 200 with data fills the total and current labels; 501 and 508 switch to
                        // the login body; any other code, or 200 without data, shows the error
                        // body.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            // 成功
                            showSuccessBody();

                            ZuanNumsBean.DataBean dataBean = bean.getData();
                            ((TextView) findViewById(R.id.tv_zuan_numz)).setText(dataBean.getYellowCoupon());// 总数
                            ((TextView) findViewById(R.id.tv_zuan_numl)).setText(dataBean.getYellowCouponNow());// 当前数

                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            // 登录
                            showLoginBody();
                        } else {
                            // 错误
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (isFinishing()) return;

                        // 错误
                        showErrorBody();
                    }
                });
    }


    // 黄钻劵-明细数据
    private void initZuanXianData() {
        String url = Constant.URL + "app/homePage/userCouponDataList";

        Map<String, String> param = new HashMap<>();
        // The category is fixed at 1, while scene type and dates follow the current filter.
        param.put("diamondsType", "1");
        param.put("sceneType", mZuanType);
        param.put("startTime", mZuanTime0);// 开始-时间
        // The picked end date goes through BaseZuanWindow.getNextDate before it is sent.
        param.put("endTime", BaseZuanWindow.getNextDate(mZuanTime1));// 结束-时间
        // Each call takes a new id, so a refresh started while a load-more is in flight makes the
        // older page be dropped when it lands.
        final int requestId = ++mRequestId;
        // The page number is read here, at send time; it advances only in the success callback.
        param.put("pageNum", "" + mCurrentPage);
        param.put("pageSize", "" + mTotleCount);

        OkDroid.getInstance().post()
                .url(url).jsonParams(param).tag(this)
                .enqueue(new GsonResHandler<ZuanXiaoBean>() {
                    @Override
                    public void onSuccess(int code, ZuanXiaoBean bean) {
                        if (isFinishing()) return;
                        // A page answered after a newer request belongs to the old load.
                        if (requestId != mRequestId) return;
                        // 刷新完成
                        mLvListView.refreshComplete(10);

                        // Same code mapping as the balance request.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            // 成功
                            showSuccessBody();

                            ZuanXiaoBean.DataBean dataBean = bean.getData();
                            // Caching the response turns later initData calls into no-ops until
                            // something resets it.
                            mDataBean = dataBean;
                            List<ZuanXiaoBean.DataBean.RecordsBean> recordsBeans = dataBean.getRecords();
                            // Page 1 replaces the list; later pages append to it.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            // Advanced even for a null or short record list, so the load-more size
                            // check then fails and paging stops; e.g. a null first page leaves
                            // size 0 against (2 - 1) * 10.
                            mCurrentPage += 1;
                            if (recordsBeans != null) {
                                mListBeen.addAll(recordsBeans);
                            }
                            // 通知刷新
                            mListAdapter.notifyDataSetChanged();
                            // The wrapper is notified too, since it is the adapter set on the list
                            // view.
                            mBaseAdapter.notifyDataSetChanged();
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            // 登录
                            showLoginBody();
                        } else {
                            // 错误
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // On network failure the refresh indicator is still ended and mCurrentPage
                        // stays put, so the next load asks for the same page again.
                        if (isFinishing()) return;
                        // 刷新完成
                        mLvListView.refreshComplete(10);
                        // 错误
                        showErrorBody();
                    }
                });
    }


    /**
     * Opens BaseZuanWindow anchored to the date label; its choice replaces the filter and reloads
     * from page 1.
     */
    @OnClick({R.id.tv_zuan_goto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zuan_goto:
                BaseZuanWindow baseFlowPop = new BaseZuanWindow(mContext);
                baseFlowPop.initData();
                int offset = CommonUtils.dp2px(mContext, 0);
                baseFlowPop.showView(findViewById(R.id.tv_zuan_goto), 0, 0, offset);

                // The window calls back with a scene type and two dates, which become the filter
                // for every later list request.
                baseFlowPop.setListener(new BaseZuanWindow.OnItemListener() {
                    @Override
                    public void onItem(String zuanType, String zuanTime0, String zuanTime1) {
                        mZuanType = zuanType;
                        mZuanTime0 = zuanTime0;
                        mZuanTime1 = zuanTime1;
                        // The label falls back to the same getDaysFormat(1) text as initView when
                        // StringUtils.isNull holds for the start date or both dates are equal;
                        // otherwise it reads start, " 至 ", end joined together.
                        if (StringUtils.isNull(mZuanTime0) || StringUtils.isEqual(mZuanTime0, mZuanTime1)) {
                            ((TextView) findViewById(R.id.tv_zuan_goto)).setText(BaseZuanWindow.getDaysFormat(1));
                        } else {
                            ((TextView) findViewById(R.id.tv_zuan_goto)).setText(String.format("%s%s%s", mZuanTime0, " 至 ", mZuanTime1));
                        }

                        // Reset so initData reloads balances and list under the new filter.
                        mDataBean = null;
                        // 刷新数据
                        initData();
                    }
                });
                break;
            default:
                break;
        }
    }
}
