/*
 * Shows a paged list for one goods id, fetched with GET requests that carry the stored app token
 * and a page number. initView wires refresh and load-more and builds the list, and loading starts
 * through initData, which requests nothing when the type is "=". setInstance lets the host switch
 * position and type on an existing fragment and reload at once. newInstance and setInstance set
 * the fields directly and add no arguments bundle, so the values live only in this instance.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.FansInfoAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.FansInfoBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FansInfoFragment extends BaseFragment {
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;

    private String mPosition;
    /**
     * Sent as goods_id. It must be non-null before initData runs, because equals is called on it.
     */
    private String mFansType;
    private FansInfoAdapter mListAdapter;
    private List<FansInfoBean.DataBean.NewBean.ListBean> mListBeen = new ArrayList<>();
    private StaggeredGridLayoutManager mManager;
    private LRecyclerAdapter mBaseAdapter;
    private int mCurrentPage = 1;
    private FansInfoBean.DataBean mDataBean;
    /**
     * Page size assumed by the load-more check and refreshComplete; it is not sent to the server.
     */
    private int mTotleCount = 10;


    @Override
    protected int initLayout() {
        return R.layout.fragment_fans_info;
    }

    public static FansInfoFragment newInstance(int positon, String type) {
        FansInfoFragment fgt = new FansInfoFragment();
        fgt.mPosition = String.valueOf(positon);
        fgt.mFansType = type;
        return fgt;
    }

    /**
     * Reloads immediately, so call it only once the view is bound, because initData touches
     * mLvListView.
     */
    public void setInstance(int positon, String type) {
        this.mPosition = String.valueOf(positon);
        this.mFansType = type;
        initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
    }

    /**
     * 初始化监听器
     */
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
                // Same full-page test with a size of 10. After page 1 returns 10 rows, 10 ==
                // (2-1)*10 and page 2 is fetched; 7 rows would set no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initFansInfoData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new FansInfoAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // Zero dp spacing, so the decoration adds no visible gap.
        int space = CommonUtils.dip2px(mContext, 0);
        SpaceDecoration spaceDecoration = new SpaceDecoration(space);
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(spaceDecoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new FansInfoAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                FansInfoBean.DataBean.NewBean.ListBean strings = mListBeen.get(position);
            }
        });
    }

    /**
     * 获取列表信息
     */
    @Override
    protected void initData() {
        super.initData();
        // For the type "=" nothing is requested and the page counter is left as it was.
        if (mFansType.equals("=")) {
        } else {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initFansInfoData();
        }
    }

    /**
     * 各个小类型数据
     */
    private void initFansInfoData() {
        String url = Constant.URL + "efun/history";
        Map<String, String> map = new HashMap<>();
        // Token read from shared preferences under appToken, or empty if none is stored.
        map.put("token", SPUtils.getString(mContext, "appToken", ""));
        map.put("page", mCurrentPage + "");
        map.put("goods_id", mFansType );
        OkDroid.getInstance().get().url(url).params(map).tag(this).enqueue(new GsonResHandler<FansInfoBean>() {
            @Override
            public void onSuccess(int statusCode, FansInfoBean infoResp) {
                if (!isAdded()) {
                    return;
                }
                mLvListView.refreshComplete(10);
                if (infoResp.getCode() == 200&&infoResp.getData()!=null ){
                    showSuccessBody();
                    FansInfoBean.DataBean data = infoResp.getData();
                    mDataBean = data;
                    // Rows come from data.getNewX().getList(), so getNewX must be non-null
                    // whenever the code is 200.
                    List<FansInfoBean.DataBean.NewBean.ListBean> list = data.getNewX().getList();
                    // The first page replaces the rows and later pages append; the counter
                    // advances after any successful page.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    mCurrentPage++;
                    if (list != null) {
                        mListBeen.addAll(list);
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else if (infoResp.getCode() == 501) {
                    showLoginBody();
                } else if (infoResp.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMessage) {
                if (!isAdded()) {
                    return;
                }
                showErrorBody();
                mLvListView.refreshComplete(10);
                // On failure the network-error reload is pointed at initData, which restarts from
                // page 1.
                mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                    @Override
                    public void reload() {
                        initData();
                    }
                });
            }
        });
    }
}
