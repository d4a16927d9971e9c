/*
 * Shows video help as a paged, pull-to-refresh list fetched from the same endpoint as
 * HelpListFragment, but with helpType 2. Paging works the same way: initData starts over at page 1
 * only while mDataBean is null, each successful response appends to mListBeen and advances
 * mCurrentPage, and load-more continues only while every earlier page was full. Tapping a row
 * opens its video URL in WebViewActivity; tapping the share control opens ShareSdkDialog with the
 * entry repacked as a GoodPaysBean.DataBean.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.activity.WebViewActivity;
import com.obriza.client.adapter.HelpPlayAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.HelpListBean;
import com.obriza.client.dialog.ShareSdkDialog;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  视频帮助
 *
 */
public class HelpPlayFragment extends BaseFragment {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    /**
     * Row adapter over mListBeen, wrapped by mBaseAdapter for LRecyclerView; both are notified
     * after each page.
     */
    private HelpPlayAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;

    private StaggeredGridLayoutManager mManager;

    private List<HelpListBean.DataBean> mListBeen = new ArrayList<>();// 存放所有列表数据
    /**
     * Non-null once a page has arrived, which makes initData skip its request; the refresh
     * listener sets it back to null.
     */
    private List<HelpListBean.DataBean> mDataBean;
    /**
     * Next page to request, reset to 1 by initData and advanced after every successful response.
     */
    private int mCurrentPage = 1; // 当前页数
    private int mTotleCount = 10;// 每一页查询的数据量

    private String mPosition;
    private String mGoodType; // 当前商品类型

    public static HelpPlayFragment newInstance(int position, String type) {
        HelpPlayFragment fragment = new HelpPlayFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mGoodType = type;
        return fragment;
    }

    @Override
    protected void initView(Bundle bundle) {
        showLoadingBody();
        setBaseGone();

        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mDataBean = null;

                // Because mDataBean was just cleared, initData restarts paging at page 1 and
                // re-enables load-more.
                initData();
            }
        });

        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 说明当前请求到的数据量，等于（应该加载的页数 - 1）*    每一页的数量
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initHelpListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        /**
         *  StaggeredGridLayoutManager 交错列表
         *      第一个参数：列数 如果是纵向排列 代表剧中多少列，横向排列 代表剧中多少行
         *      第二个参数：方向
         */
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // 设置适配器
        mListAdapter = new HelpPlayAdapter(mContext, mListBeen);
        // 设置布局管理器
        mLvListView.setLayoutManager(mManager);
        // 设置adapter
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // 设置布局分割线
        int space = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration decoration = new SpaceDecoration(space);
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(true);
        mLvListView.addItemDecoration(decoration);

        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        /**
         *  按钮点击事件
         */
        mListAdapter.setOnLookClickListener(new HelpPlayAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // The position indexes mListBeen directly, so it must be the row index within the
                // adapter's data.
                HelpListBean.DataBean dataBean = mListBeen.get(position);
                switch (view.getId()) {
                    case R.id.ll_root_view:     // 跳转视频详情

                        Bundle bundle = new Bundle();
                        // WebViewActivity receives the entry title under name and the video
                        // address under url.
                        bundle.putString("name", dataBean.getHelpTitle());
                        bundle.putString("url", dataBean.getVideoUrl());
                        ActivityUtils.launchActivity(mContext, WebViewActivity.class, bundle);
                        break;
                    case R.id.tv_help_fens:     // 分享
                        // Sharing reuses the goods share dialog: the help id, video image, title
                        // and video URL fill the goods code, logo, name and back-notify URL, with
                        // goods type set to "0".
                        ShareSdkDialog h_dialog = new ShareSdkDialog(mContext);
                        GoodPaysBean.DataBean goodBean = new GoodPaysBean.DataBean();
                        goodBean.setGoodType("0");
                        goodBean.setGoodCode(dataBean.getId());
                        goodBean.setGoodLogo(dataBean.getVideoImg());
                        goodBean.setGoodName(dataBean.getHelpTitle());
                        goodBean.setBackNotifyUrl(dataBean.getVideoUrl());
                        h_dialog.build(goodBean).show();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Skipped while a page is already loaded, so only the first call or a refresh resets
        // paging and fetches.
        if (null == mDataBean) {
            mCurrentPage = 1;                           // 数据初始化 为第1页
            mLvListView.setNoMore(false);     // 刷新数据，将是否加载更多的flag 变为true
            initHelpListData();
        }
    }

    /**
     *  视频帮助 列表数据接口
     */
    private void initHelpListData() {
        String URL = Constant.URL + "app/personCenter/helpList";
        Map<String, String> map = new HashMap<>();
        // helpType 2 selects the video list from the endpoint that HelpListFragment queries with
        // 1.
        map.put("helpType", "2");
        map.put("pageNum", mCurrentPage + "");
        map.put("pageSize", mTotleCount + "");

        PostBuilder postBuilder = OkDroid.getInstance().post().url(URL);
        postBuilder.jsonParams(map).tag(this)
                .enqueue(new GsonResHandler<HelpListBean>() {
                    @Override
                    public void onSuccess(int i, HelpListBean bean) {
                        // The response may land after the fragment is detached; returning early
                        // avoids using its views then.
                        if (!isAdded()) return;

                        mLvListView.refreshComplete(10);// 请求完成之后，停止刷新

                        // Code 200 with data fills the list; 501 or 508 shows the login body; any
                        // other result, including 200 without data, shows the error body.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            List<HelpListBean.DataBean> dataBeans = bean.getData();
                            mDataBean = dataBeans;
                            // 初始化列表
                            if (mCurrentPage == 1){
                                // Page 1 replaces the earlier rows, so a refresh does not
                                // duplicate them.
                                mListBeen.clear();
                            }
                            mCurrentPage += 1;
                            if (null != dataBeans) {
                                mListBeen.addAll(dataBeans);
                            }
                            // The row adapter and its LRecyclerAdapter wrapper are both notified
                            // so the wrapped list redraws.
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                        } else if (bean.getCode() == 501 || bean.getCode() == 508 ) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        if (!isAdded()) return;

                        // mCurrentPage stays as it was, so the next load-more asks for the same
                        // page again.
                        mLvListView.refreshComplete(10);// 请求完成之后，停止刷新
                        showErrorBody();
                    }
                });
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_help_play;
    }

}
