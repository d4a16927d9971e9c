/*
 * Shows the signed-in user's membership cards as a paged, pull-to-refresh list, and lets each card
 * be sent to a friend. initView wires the listeners and the list. initData, which the refresh
 * listener also calls, restarts at page 1. initVipsCardData posts the page request and merges the
 * reply into mListBeen, the list the adapter reads. mCurrentPage and mTotleCount are shared by the
 * load-more test and the request, and the page number advances only after a reply with code 200.
 * Tapping a card's send icon posts the gift request and opens a share dialog for that card.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.VipsCardAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.VipsCardBean;
import com.obriza.client.dialog.ShareSdkDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的会员卡包.
 */
public class VipsCardActivity extends BaseActivity {
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    //列表
    private List<VipsCardBean.DataBean> mListBeen = new ArrayList<>();
    private VipsCardAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    private LRecyclerAdapter mBaseAdapter;
    //数据
    private int mCurrentPage = 1;
    /**
     * Page size sent as pageSize, also used by the load-more check to tell a full page from a
     * short last page.
     */
    private int mTotleCount = 10;
    private List<VipsCardBean.DataBean> mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_vips_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();

        setBaseMain("我的会员卡包");
        setBaseBack(R.drawable.shape_reds_done);

        //设置监听
        initListener();
        //设置列表
        initRecyclerView();
    }

    /**
     * 设置监听
     */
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
                // Every page so far was full only if the list holds (mCurrentPage - 1) pages of
                // mTotleCount items. For example, after page 1 returns 10 items mCurrentPage is 2
                // and 10 == 1 * 10, so page 2 is requested. If page 1 returned 7, then 7 != 10 and
                // the list is marked as having no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    //加载更多数据
                    initVipsCardData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    /**
     * 设置详情列表
     */
    private void initRecyclerView() {
        // One span in vertical orientation, so the cards lay out as a single column.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new VipsCardAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The card adapter is wrapped in LRecyclerAdapter, and the wrapper is what the list view
        // receives; both are notified when the data changes.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // 15 dp is converted to pixels for the current screen density to set the gap around each
        // card; headers and footers get no padding.
        SpaceDecoration space = new SpaceDecoration(CommonUtils.dip2px(mContext, 15));
        space.setPaddingEdgeSide(true);
        space.setPaddingHeaderFooter(false);
        space.setPaddingStart(true);
        mLvListView.addItemDecoration(space);

        // Both are enabled so the listeners set in initListener can fire.
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        //设置空布局
        mLvListView.setEmptyView(mLlListNone);

        //设置点击事件
        mListAdapter.setOnLookClickListener(new VipsCardAdapter.OnLookClickListener() {

            @Override
            public void onLookClick(View view, int position) {
                // position indexes mListBeen directly, the same list the card adapter was built
                // with.
                VipsCardBean.DataBean listBean = mListBeen.get(position);
                if (view.getId() == R.id.iv_vips_done) {
                    //赠送给好友
                    initVipsFensData(listBean.getId());

                    //分享操作
                    ShareSdkDialog sdkDialog = new ShareSdkDialog(mContext);
                    GoodPaysBean.DataBean goodBean = new GoodPaysBean.DataBean();
                    goodBean.setGoodType("8");
                    goodBean.setGoodCode(listBean.getId());
                    goodBean.setGoodLogo("https://cdn.vipshare.example/weixin/images/static/giveVipCardImg.png");
                    // The title joins a fixed prefix, the nickname cached under "mineName"
                    // (VipsHuosActivity stores it after loading the profile; the default is used
                    // if none is stored) and a fixed suffix.
                    goodBean.setGoodName(String.format("%s%s%s", "【抢劵吧】", SPUtils.getString(mContext, "mineName", ""), "邀你开通抢劵吧VIP！"));
                    sdkDialog.build(goodBean).show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Resetting the page and clearing the no-more flag lets a pull-to-refresh load the first
        // page again, even after the end of the list was reached.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initVipsCardData();
    }

    /**
     * 获取数据
     */
    private void initVipsCardData() {
        String url = Constant.URL + "app/card/user/list";
        Map<String, String> params = new HashMap<>();
        params.put("activeStatus", "");
        params.put("pageNum", mCurrentPage + "");
        params.put("pageSize", mTotleCount + "");

        PostBuilder baseBuilder = OkDroid.getInstance().post().url(url);
        baseBuilder.jsonParams(params).tag(this).enqueue(new GsonResHandler<VipsCardBean>() {

            @Override
            public void onSuccess(int requestCode, VipsCardBean cardBean) {
                // The reply arrives asynchronously, so no view is touched once the activity is
                // finishing.
                if (isFinishing()) {
                    return;
                }
                // The refresh or load-more indicator is stopped before the reply code is checked,
                // so it ends on every outcome, including the login and error replies.
                mLvListView.refreshComplete(10);
                if (cardBean.getCode() == 200 && cardBean.getData() != null) {
                    showSuccessBody();

                    List<VipsCardBean.DataBean> data = cardBean.getData();
                    mDataBean = data;

                    // Page 1 replaces the whole list (a refresh), while later pages append to it.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    mCurrentPage++;

                    if (data != null) {
                        mListBeen.addAll(data);
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else if (cardBean.getCode() == 501 || cardBean.getCode() == 508) {
                    // Codes 501 and 508 switch the body to the login view instead of the error
                    // view.
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int requestCode, String errorMsg) {
                if (isFinishing()) {
                    return;
                }
                // A network failure stops the indicator and shows the error body, leaving
                // mCurrentPage unchanged.
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

    /**
     * 分享的会员卡赠送给好友
     */
    private void initVipsFensData(String vipsId) {
        String url = Constant.URL + "app/card/user/subgift";
        Map<String, String> paras = new HashMap<>();
        paras.put("id", vipsId);

        // The loading overlay is hidden on code 200 and on any other code except 501 and 508,
        // which call showLogin instead. A network failure passes errorMsg to showError.
        showLoading(getResources().getString(R.string.is_loading));
        PostBuilder baseBuilder = OkDroid.getInstance().post().url(url);
        baseBuilder.jsonParams(paras).tag(this).enqueue(new GsonResHandler<BaseBean>() {

            @Override
            public void onSuccess(int requestCode, BaseBean baseBean) {
                if (isFinishing()) {
                    return;
                }
                if (baseBean.getCode() == 200) {
                    hintLoading();
                } else if (baseBean.getCode() == 501 || baseBean.getCode() == 508) {
                    showLogin();
                } else {
                    hintLoading();
                }
            }

            @Override
            public void onFailed(int requestCode, String errorMsg) {
                if (isFinishing()) {
                    return;
                }
                showError(errorMsg);
            }
        });
    }
}
