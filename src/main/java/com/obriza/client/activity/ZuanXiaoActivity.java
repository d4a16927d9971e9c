/*
 * Shows the user's four coupon balances and a paged list of category-1 coupon records, and lets
 * the user exchange coupons. initData reloads the balances and the list from page 1 whenever
 * mDataBean is null; pull-to-refresh and a successful exchange both clear it first. The balance
 * response is kept in mZuanBean and handed to ZuanHuanDialog, whose confirm state 1 posts the
 * exchange request. Balance labels open detail screens: ZuanZuanActivity with a type extra, or
 * ZuanXianActivity. The filter fields are never assigned in this class, so list requests always
 * send empty scene type and start time.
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
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.ZuanNumsBean;
import com.obriza.client.bean.ZuanXiaoBean;
import com.obriza.client.dialog.BaseZuanWindow;
import com.obriza.client.dialog.ZuanHuanDialog;
import com.obriza.client.dialog.ZuanTipsDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Package: com.obriza.client.activity
 * @ClassName: ZuanXiaoActivity
 * @Description: 个人当前收支明细
 */
public class ZuanXiaoActivity extends BaseActivity {


    /**
     * The list view that carries pull-to-refresh, load-more and the empty view; filled by
     * ButterKnife from the activity layout.
     */
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private StaggeredGridLayoutManager mManager;
    private ZuanXiaoAdapter mListAdapter;
    /**
     * Wrapper set on the list view; notified together with mListAdapter after mListBeen changes.
     */
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Balances from the last successful balance request; null until then, and passed as-is to the
     * exchange dialog.
     */
    private ZuanNumsBean.DataBean mZuanBean;

    /**
     * Records of every page loaded so far; page 1 clears it before adding.
     */
    private List<ZuanXiaoBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Last list response; null forces initData to start over from page 1.
     */
    private ZuanXiaoBean.DataBean mDataBean;

    /**
     * Next page to request; after n successful pages it holds n + 1.
     */
    private int mCurrentPage = 1;// 初始页
    /**
     * Sent as pageSize and used by the load-more check.
     */
    private int mTotleCount = 10;// 每页条数

    /**
     * Sent with every list request; nothing in this class assigns them, so they stay empty.
     */
    private String mZuanType = "";
    private String mZuanTime0 = "";
    private String mZuanTime1 = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_zuan_xiao;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();

        setBaseMain("个人当前收支明细");
        setBaseBack(R.drawable.shape_reds_done);

        // 设置监听
        initListener();
        // 设置视图
        initRecyclerView();
    }


    /**
     * Refresh forces a full reload of balances and list, while load-more only fetches the next
     * list page.
     */
    private void initListener() {

        // 下拉刷新
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the cache is what makes initData reload.
                mDataBean = null;
                // 刷新数据
                initData();
            }
        });

        // 加载更多
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Another page is asked for only if every loaded page was full. Twenty records
                // after two pages gives mCurrentPage 3 and 20 == (3 - 1) * 10, so page 3 is
                // requested; fifteen records fail the check and no-more is shown.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    // 加载更多
                    initZuanXiaoData();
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

        // Reloads only after a reset; the page counter and the no-more flag are reset before the
        // loaders read or change them.
        if (mDataBean == null) {
            mCurrentPage = 1;
            // 刷新数据
            mLvListView.setNoMore(false);
            // The balance and list requests run side by side, and each one switches the page body
            // on its own answer.
            initZuanNumsData();
            initZuanXiaoData();
        }
    }


    // 钻券-数量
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

                        // 200 with data stores the balances and fills all four labels; 501 and 508
                        // show the login body; other codes, or missing data, show the error body.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            // 成功
                            showSuccessBody();

                            ZuanNumsBean.DataBean dataBean = bean.getData();
                            // Kept for the exchange dialog opened from tv_zuan_done.
                            mZuanBean = dataBean;
                            ((TextView) findViewById(R.id.tv_zuan_num0)).setText(dataBean.getDrillCouponNow());// 钻石券
                            ((TextView) findViewById(R.id.tv_zuan_num1)).setText(dataBean.getYellowCouponNow());// 黄钻券
                            ((TextView) findViewById(R.id.tv_zuan_num2)).setText(dataBean.getWhiteCouponNow());// 白金券
                            ((TextView) findViewById(R.id.tv_zuan_num3)).setText(dataBean.getPlatinumCouponNow());// 铂金券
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
    private void initZuanXiaoData() {
        String url = Constant.URL + "app/homePage/userCouponDataList";

        Map<String, String> param = new HashMap<>();
        // The category is fixed at 1; scene type and dates come from the filter fields, with the
        // end date passed through BaseZuanWindow.getNextDate.
        param.put("diamondsType", "1");
        param.put("sceneType", mZuanType);
        param.put("startTime", mZuanTime0);// 开始-时间
        param.put("endTime", BaseZuanWindow.getNextDate(mZuanTime1));// 结束-时间
        // The page number is read at send time, so a reload must reset it before this call.
        param.put("pageNum", "" + mCurrentPage);
        param.put("pageSize", "" + mTotleCount);

        OkDroid.getInstance().post()
                .url(url).jsonParams(param).tag(this)
                .enqueue(new GsonResHandler<ZuanXiaoBean>() {
                    @Override
                    public void onSuccess(int code, ZuanXiaoBean bean) {
                        // The refresh indicator is ended for every response code before the result
                        // is handled.
                        if (isFinishing()) return;
                        // 刷新完成
                        mLvListView.refreshComplete(10);

                        if (bean.getCode() == 200 && bean.getData() != null) {
                            // 成功
                            showSuccessBody();

                            ZuanXiaoBean.DataBean dataBean = bean.getData();
                            // Caching the response turns later initData calls into no-ops until a
                            // reset.
                            mDataBean = dataBean;
                            List<ZuanXiaoBean.DataBean.RecordsBean> recordsBeans = dataBean.getRecords();
                            // Page 1 replaces the old rows and later pages append. The counter
                            // moves on even for a null or short record list, so the load-more
                            // check then stops paging.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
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
                        // On failure the page counter stays put, so the next load retries the same
                        // page.
                        if (isFinishing()) return;
                        // 刷新完成
                        mLvListView.refreshComplete(10);
                        // 错误
                        showErrorBody();
                    }
                });
    }


    /**
     * Of the seven ids, the three non-yellow balances open ZuanZuanActivity with type 0, 2 or 3.
     * The yellow balance and the goto label both open ZuanXianActivity with no extras.
     */
    @OnClick({R.id.tv_zuan_num0, R.id.tv_zuan_num1, R.id.tv_zuan_num2, R.id.tv_zuan_num3, R.id.tv_zuan_help, R.id.tv_zuan_goto, R.id.tv_zuan_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zuan_num0:
                ActivityUtils.launchActivity(mContext, ZuanZuanActivity.class, "type", "0");
                break;
            case R.id.tv_zuan_num1:
                ActivityUtils.launchActivity(mContext, ZuanXianActivity.class);
                break;
            case R.id.tv_zuan_num2:
                ActivityUtils.launchActivity(mContext, ZuanZuanActivity.class, "type", "2");
                break;
            case R.id.tv_zuan_num3:
                ActivityUtils.launchActivity(mContext, ZuanZuanActivity.class, "type", "3");
                break;
            case R.id.tv_zuan_goto:
                ActivityUtils.launchActivity(mContext, ZuanXianActivity.class);
                break;
            case R.id.tv_zuan_done:
                // The dialog is built from mZuanBean, which is still null if the balance request
                // has not yet succeeded.
                ZuanHuanDialog zuanHuanDialog = new ZuanHuanDialog(mContext);
                zuanHuanDialog.build(mZuanBean);
                zuanHuanDialog.setListener(new ZuanHuanDialog.OnItemListener() {
                    @Override
                    public void onItem(int dialogState) {
                        // Only state 1 starts the exchange; any other state does nothing here.
                        if (dialogState == 1) {
                            // 兑换
                            initZuanHuanData();
                        }
                    }
                }).show();
                break;
            case R.id.tv_zuan_help:
                ZuanTipsDialog zuanTipsDialog = new ZuanTipsDialog(mContext);
                // The help dialog receives two empty strings and the ic_zuan_desc drawable.
                zuanTipsDialog.build("", "", R.drawable.ic_zuan_desc);
                zuanTipsDialog.show();
                break;
            default:
                break;
        }
    }


    /**
     * Posts the exchange with an empty body while a loading indicator shows. On success it resets
     * mDataBean, so initData reloads the balances and the list from page 1. Codes 501 and 508 show
     * the login prompt, and other codes show the server's message.
     */
    private void initZuanHuanData() {
        String url = Constant.URL + "app/homePage/getDrillCoupon";

        HashMap<String, String> param = new HashMap<>();

        showLoading(getResources().getString(R.string.is_loading));

        OkDroid.getInstance().post()
                .url(url).jsonParams(param).tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int code, BaseBean bean) {
                        if (isFinishing()) return;

                        if (bean.getCode() == 200) {
                            // 成功
                            showSuccess("兑换成功");

                            mDataBean = null;
                            // 刷新数据
                            initData();
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            // 登录
                            showLogin();
                        } else {
                            showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // On network failure the handler's message is shown and nothing is
                        // reloaded.
                        if (isFinishing()) return;

                        // 错误
                        showError(msg);
                    }
                });
    }
}
