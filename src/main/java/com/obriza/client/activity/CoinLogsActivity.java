/*
 * Shows a paged list of balance records for one year-month, fetched with a GET request to the
 * server's user/walletLog endpoint. When an intent is present, initView fills the balance text
 * from it and sets the date to the current month. initData restarts from page one, and
 * pull-to-refresh, the network-error reload and the date dialog all go through it, while load-more
 * calls initCoinLogsData directly. Each accepted successful response adds its rows to mListBeen,
 * which the adapter reads, and advances mCurrentPage. mRequestGeneration ties each response to the
 * reload that sent it, so late answers from an earlier month or refresh are dropped.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.CoinLogsAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.CoinLogsBean;
import com.obriza.client.dialog.BaseDialog;
import com.obriza.client.dialog.CoinDateDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.GetBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnNetWorkErrorListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoinLogsActivity extends BaseActivity {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    @BindView(R.id.tv_coin_nums)
    TextView mTvCoinNums;
    @BindView(R.id.tv_coin_date)
    TextView mTvCoinDate;
    //列表信息
    private List<CoinLogsBean.DataBean.ListBean> mListBeen = new ArrayList<>();
    //列表适配
    private CoinLogsAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    private StaggeredGridLayoutManager mManager;
    private CoinLogsBean.DataBean mDataBean;
    private String mCoinDate;
    /**
     * Next page to request. It starts at 1 and rises after every accepted successful response, so
     * after n loaded pages it holds n + 1.
     */
    private int mCurrentPage = 1;
    /**
     * Rows per full page that the load-more check assumes; it is not sent to the server.
     */
    private int mTotleCount = 10;
    /**
     * Raised each time the list is reloaded from page one, so responses to earlier requests can
     * be told apart and dropped.
     */
    private int mRequestGeneration = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_coin_logs;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("余额记录");
        initListener();
        initRecyclerView();

        Intent intent = getIntent();
        if (intent != null) {
            String coinNums = intent.getStringExtra("mine_coin");
            mTvCoinNums.setText(coinNums);
            int year = Calendar.getInstance().get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added: a zero-based 2 becomes month 3 and
            // mCoinDate reads "year-3", with no zero padding. The date label shows only the month
            // number.
            int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
            mCoinDate = year + "-" + month;
            mTvCoinDate.setText(month + "");

        }
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads the next page only if every page so far came back full. After two full
                // pages mCurrentPage is 3, and 20 rows equal (3 - 1) * 10, so page 3 is requested.
                // If page 2 brought 7 rows, 17 differs from 20 and the list is marked as having no
                // more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initCoinLogsData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }


    private void initRecyclerView() {

        // A single vertical column, so the staggered grid behaves as a plain list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

        //创建适配器
        mListAdapter = new CoinLogsAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The list view holds this wrapper around the row adapter, which is why both are notified
        // when the rows change.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        //添加分割线
        int space = CommonUtils.dip2px(mContext, 0);
        SpaceDecoration itemdecoration_top = new SpaceDecoration(space);
        itemdecoration_top.setPaddingEdgeSide(true);
        itemdecoration_top.setPaddingHeaderFooter(false);
        itemdecoration_top.setPaddingStart(true);
        mLvListView.addItemDecoration(itemdecoration_top);

        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        // The list view shows this in place of rows when the list is empty.
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new CoinLogsAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                CoinLogsBean.DataBean.ListBean listBean = mListBeen.get(position);

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Resetting the page makes the next response replace the rows rather than append. Bumping
        // the generation makes answers still in flight for the previous list stale.
        // setNoMore(false) turns loading more back on, which an earlier short page may have
        // switched off.
        mCurrentPage = 1;
        mRequestGeneration++;
        mLvListView.setNoMore(false);
        initCoinLogsData();
    }

    /**
     * 获取余额记录
     */
    private void initCoinLogsData() {
        String url = Constant.URL + "user/walletLog";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("dateRange", mCoinDate);
        params.put("page", mCurrentPage + "");
        // Captured when the request is sent; the callbacks compare it with the field to see
        // whether a reload happened in between. Example: the user picks another month while page 2
        // is loading, the field goes from 1 to 2, and the page 2 answer carrying 1 is ignored.
        final int generation = mRequestGeneration;


        GetBuilder builder = OkDroid.getInstance().get().url(url).params(params).tag(this);
        builder.enqueue(new GsonResHandler<CoinLogsBean>() {
            @Override
            public void onSuccess(int statusCode, CoinLogsBean response) {
                // Drops the response if the activity is closing, so views are not touched
                // afterwards, or if the list has been reloaded since this request was sent.
                if (isFinishing() || generation != mRequestGeneration) {
                    return;
                }
                mLvListView.refreshComplete(10);
                if (response.getCode() == 200 && response.getData() != null) {
                    showSuccessBody();
                    CoinLogsBean.DataBean dataBean = response.getData();
                    mDataBean = dataBean;
                    List<CoinLogsBean.DataBean.ListBean> listBeen = dataBean.getList();
                    // Clearing only for page one keeps earlier pages while loading more.
                    // mCurrentPage still names the page this response answered because it is only
                    // increased below.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    // Increased even when the list is null or short; a short page then fails the
                    // size check in onLoadMore and stops further loads.
                    mCurrentPage++;
                    if (listBeen != null) {
                        mListBeen.addAll(listBeen);
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String error_msg) {
                if (isFinishing() || generation != mRequestGeneration) {
                    return;
                }
                showErrorBody();
                mLvListView.refreshComplete(10);
                // The reload hook registered here restarts from page one rather than retrying the
                // failed page.
                mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                    @Override
                    public void reload() {
                        initData();
                    }
                });
            }
        });
    }

    @OnClick({R.id.ll_coin_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_coin_date:
                CoinDateDialog coinDateDialog = new CoinDateDialog(mContext);
                coinDateDialog.listener(new BaseDialog.OnResultListener() {
                    @Override
                    public void onResult(String date) {
                        mCoinDate = date;
                        // The dialog's string must contain a '-', because the part after the first
                        // one is read as the month for the label: for "year-7" the label shows
                        // "7". initData then reloads the list for that month from page one.
                        String[] dates = date.split("-");
                        mTvCoinDate.setText(dates[1]);
                        initData();
                    }
                }).show();
                break;
            default:
                break;
        }
    }
}
