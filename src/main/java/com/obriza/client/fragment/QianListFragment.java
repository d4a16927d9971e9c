/*
 * Shows a paged list from the app/sysPlatformCoupons/list endpoint, filtered by the type given to
 * newInstance. The type isHot sends a hot flag instead of a name and person filter.
 * Pull-to-refresh and a broadcast carrying new search text both clear mDataBean and call initData
 * to restart from page 1, while load-more fetches the next page. After each successful load, a
 * one-second timer subtracts one from every record's overTime, and the first success starts an
 * analytics page that onDestroy ends. The receiver registered in initView stays registered until
 * onDestroy.
 */
package com.obriza.client.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.activity.QianInfoActivity;
import com.obriza.client.adapter.QianListAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.QianListBean;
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券列表
 */
public class QianListFragment extends BaseFragment {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    private String mPosition;
    /**
     * Type filter: the value isHot changes which parameters are sent, and any other value is sent
     * as person.
     */
    private String mQianType;
    private List<QianListBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();

    private int mCurrentPage = 1;
    private int mTotleCount = 10;

    private StaggeredGridLayoutManager mManager;

    private QianListAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Null means the next initData reloads from page 1; it is set on each successful response.
     */
    private QianListBean.DataBean mDataBean;

    private MyReceiver mMyReceiver;
    /**
     * Search text from the latest broadcast, sent as couponName; it starts empty.
     */
    private String mQianShou = "";

    /**
     * At most one timer runs, because initDownTimeData cancels the previous one before starting a
     * new one.
     */
    private CountDownTimer mDownTimer;

    private boolean mPageStarted;

    public static QianListFragment newInstance(int mPosition, String mTitle) {
        QianListFragment fragment = new QianListFragment();
        fragment.mPosition = String.valueOf(mPosition);
        fragment.mQianType = mTitle;
        // The values also go into the arguments Bundle, which Android keeps when it recreates the
        // fragment through its no-argument constructor; onCreate reads them back.
        Bundle args = new Bundle();
        args.putString("position", fragment.mPosition);
        args.putString("qianType", mTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fields start null, so these arguments are then their only source.
        Bundle args = getArguments();
        if (args != null) {
            mPosition = args.getString("position");
            mQianType = args.getString("qianType");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseGone();

        initListener();
        initRecyclerView();
        // The receiver is registered here, and onDestroy unregisters it.
        initMyReceiver();
    }

    private void initMyReceiver() {
        mMyReceiver = new MyReceiver();
        //实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter();
        // The action is the package name with shou appended directly, so senders must build
        // exactly the same string.
        intentFilter.addAction(mContext.getPackageName() + "shou");
        //注册广播
        mContext.registerReceiver(mMyReceiver, intentFilter);
    }

    private void initListener() {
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
                // Loads the next page only if the previous one came back full, e.g. 10 records
                // when mCurrentPage is 2; otherwise the list is marked as having no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initQianListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new QianListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);

        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // Spacing of 10 dp, with the start edge padded as well.
        int space = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration gridDecoration = new SpaceDecoration(space);
        // 为外层添加边距
        gridDecoration.setPaddingEdgeSide(true);
        // 不为头部和尾部添加边距
        gridDecoration.setPaddingHeaderFooter(false);
        gridDecoration.setPaddingStart(true);

        mLvListView.addItemDecoration(gridDecoration);

        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new QianListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                QianListBean.DataBean.RecordsBean recordsBean = mListBeen.get(position);
                switch (view.getId()) {
                    case R.id.ll_root_view: {
                        // A row tap opens QianInfoActivity, passing the record id under the extra
                        // key id; taps on other view ids do nothing.
                        ActivityUtils.launchActivity(mContext, QianInfoActivity.class, "id", recordsBean.getId());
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
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initQianListData();
        }
    }

    private void initQianListData() {
        String url = Constant.URL + "app/sysPlatformCoupons/list";

        Map params = new HashMap();
        // The isHot type sends only isHot=1 plus the page fields; other types send the search text
        // and the type as person.
        if (StringUtils.isEqual(mQianType, "isHot")) {
            params.put("isHot", "1");
        } else {
            params.put("couponName", mQianShou);
            params.put("person", mQianType);
        }
        params.put("pageNum", mCurrentPage + "");
        params.put("pageSize", mTotleCount + "");

        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<QianListBean>() {
                    @Override
                    public void onSuccess(int statusCode, QianListBean bean) {
                        if (!isAdded()) {
                            return;
                        }
                        // The indicator is stopped before the response code is checked.
                        mLvListView.refreshComplete(10);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            QianListBean.DataBean mBeen = bean.getData();
                            mDataBean = mBeen;
                            List<QianListBean.DataBean.RecordsBean> records = mBeen.getRecords();
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            // The page advances even when records is null, and only a page-1
                            // response clears the list first.
                            mCurrentPage++;

                            if (records != null) {
                                mListBeen.addAll(records);
                            }
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();

                            // The countdown restarts on every successful page, load-more included,
                            // so records just appended also start ticking.
                            initDownTimeData();

                            // Runs on the first successful load only, matching the single
                            // onPageEnd in onDestroy.
                            if (!mPageStarted) {
                                mPageStarted = true;
                                MobclickAgent.onPageStart(String.format("%s%s%s", "平台券-", mQianType, "人团"));
                            }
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
                        // A failure leaves the page counter and list as they were, so the next
                        // load-more retries the same page.
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }

    private void initDownTimeData() {
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        // 12 * 3000 * 1000 = 36,000,000 ms at a 1,000 ms interval allows up to 36,000 ticks.
        mDownTimer = new CountDownTimer(12 * 3000 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The list is walked anew on each tick, so records added or cleared by a later
                // load are covered from the next tick on.
                for (QianListBean.DataBean.RecordsBean bean : mListBeen) {
                    bean.setOverTime(bean.getOverTime() - 1);
                }
            }

            @Override
            public void onFinish() {
            }
        };
        mDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initMyReceiver.
        mContext.unregisterReceiver(mMyReceiver);
        if (mQianType != null) {
            // Uses the same formatted page name as onPageStart so that the two calls match.
            MobclickAgent.onPageEnd(String.format("%s%s%s", "平台券-", mQianType, "人团"));
        }
        if (mDownTimer != null) {
            // Stops the ticking once the fragment is destroyed.
            mDownTimer.cancel();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_qian_list;
    }

    /**
     * Stores the broadcast's shouShou extra as the search text and reloads from page 1;
     * getStringExtra gives null when that extra is absent.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            mQianShou = intent.getStringExtra("shouShou");
            mDataBean = null;
            initData();
        }
    }

}
