/*
 * Shows the account balance screen: a header with the current and pending amounts, above a paged,
 * pull-to-refresh list of balance records. initData sends two separate POST requests, one for a
 * page of records and one for the header amounts. Each callback switches the base body to its
 * success, login or error state. mDataBean acts as the loaded flag: a successful list page sets
 * it, pull-to-refresh clears it, and initData reloads only while it is null.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.YuesListAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.YuesInfoBean;
import com.obriza.client.bean.YuesListBean;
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
 * 账户余额
 */
public class YuesListActivity extends BaseActivity {

    @BindView(R.id.tv_yues_nums)
    TextView mTvYuesNums;
    @BindView(R.id.tv_yues_dais)
    TextView mTvYuesDais;
    @BindView(R.id.cb_yues_nums)
    CheckBox mCbYuesNums;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private YuesListAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    private LRecyclerAdapter mBaseAdapter;

    /**
     * Handed to YuesListAdapter at creation and only cleared or appended to, never reassigned,
     * with notifyDataSetChanged after each change.
     */
    private List<YuesListBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Next page to request, starting at 1; each successful list response increments it, so after n
     * loaded pages it equals n + 1.
     */
    private int mCurrentPage = 1;
    /**
     * Sent as pageSize and also used by the load-more check to tell whether every page so far came
     * back full.
     */
    private int mTotleCount = 10;
    /**
     * Data from the last successful list page; while non-null, initData skips reloading.
     */
    private YuesListBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_yues_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("账户余额");
        setBaseBack(R.color.color_black);

        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mCbYuesNums.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvYuesNums.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mTvYuesNums.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing mDataBean is what lets initData pass its null check; without it a pull
                // would send no request.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Another page is requested only if every page so far was full. With a page size
                // of 10, two full pages leave mCurrentPage at 3 and the list at (3 - 1) * 10 = 20
                // records. A short last page, say 17 records, fails the check and marks the list
                // as having no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initYuesListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

        mListAdapter = new YuesListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // Converts 0 dp, so the spacing passed on is 0 px at any density.
        int space = CommonUtils.dip2px(mContext, 0F);
        SpaceDecoration decoration = new SpaceDecoration(space);
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(true);
        mLvListView.addItemDecoration(decoration);

        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new YuesListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                YuesListBean.DataBean.RecordsBean recordsBean = mListBeen.get(position);
                view.getId();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Reloads only when nothing is cached. It resets paging and re-enables load more before
        // requesting page 1 and the header amounts.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initYuesListData();
            initYuesInfoData();
        }
    }

    private void initYuesListData() {
        String url = Constant.URL + "app/personCenter/amountBalanceList";

        Map<String, String> params = new HashMap<>();
        // mCurrentPage advances only on success, so the requested page is always the one after the
        // last page received.
        params.put("pageNum", "" + mCurrentPage);   //当前页
        params.put("pageSize", "" + mTotleCount);   //每页显示的数据条数

        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<YuesListBean>() {
                    @Override
                    public void onSuccess(int statusCode, YuesListBean response) {
                        // A response can arrive after the activity starts finishing; returning
                        // early keeps a closing screen's views untouched.
                        if (isFinishing()) return;

                        // Ends the refresh or load-more indicator before the code is checked, so
                        // it also stops on a 501, 508 or error response.
                        mLvListView.refreshComplete(10);

                        // Only a 200 code with a data body counts as success. 501 and 508 switch
                        // to the login body, and anything else, including 200 without data, shows
                        // the error body.
                        if (response.getCode() == 200
                                && response.getData() != null) {
                            showSuccessBody();

                            YuesListBean.DataBean dataBean = response.getData();
                            // Storing the data marks the screen as loaded, so later initData calls
                            // skip reloading until a refresh.
                            mDataBean = dataBean;
                            List<YuesListBean.DataBean.RecordsBean> records = dataBean.getRecords();

                            // Page 1 replaces the list, which covers the first load and a refresh;
                            // later pages append. Clearing here rather than before the request
                            // keeps the old rows visible until new ones arrive.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }

                            // Advances even when records is null. A null first page then leaves
                            // the list at 0 against an expected 10, so the next load-more marks no
                            // more.
                            mCurrentPage++;

                            if (records != null) {
                                mListBeen.addAll(records);
                            }
                            // Both the inner adapter and its LRecyclerAdapter wrapper are notified
                            // of the change.
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();

                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int httpCode, String error) {
                        if (isFinishing()) return;
                        // Paging state is left unchanged on failure, so the next attempt asks for
                        // the same page again.
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }

    private void initYuesInfoData() {
        String url = Constant.URL + "app/personCenter/amountBalance";

        Map<String, String> params = new HashMap<>();

        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<YuesInfoBean>() {
                    @Override
                    public void onSuccess(int statusCode, YuesInfoBean response) {
                        if (isFinishing()) return;

                        if (response.getCode() == 200
                                && response.getData() != null) {
                            // The header and list requests both call showSuccessBody, so whichever
                            // returns first reveals the body, and a later error from the other
                            // replaces it.
                            showSuccessBody();

                            YuesInfoBean.DataBean data = response.getData();

                            mTvYuesNums.setText(data.getCurrentAmount());
                            // Puts a fixed label and currency sign before the pending amount,
                            // which is inserted exactly as returned.
                            mTvYuesDais.setText(String.format("%s%s", "本月待返现金额：￥", data.getRebateAmount()));

                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int httpCode, String error) {
                        if (isFinishing()) return;
                        showErrorBody();
                    }
                });

    }

    @OnClick({R.id.tv_yues_fans, R.id.tv_yues_xian})
    public void onViewClicked(View view) {
        // Both buttons open YuesFansActivity and differ only in the "id" extra: 0 for tv_yues_fans
        // and 1 for tv_yues_xian.
        switch (view.getId()) {
            case R.id.tv_yues_fans:
                ActivityUtils.launchActivity(mContext, YuesFansActivity.class,
                        "id", 0);
                break;
            case R.id.tv_yues_xian:
                ActivityUtils.launchActivity(mContext, YuesFansActivity.class,
                        "id", 1);
                break;
        }
    }
}
