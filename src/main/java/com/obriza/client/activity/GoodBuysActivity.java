/*
 * Shows the recent purchase records of one good as a paged, pull-to-refresh list, under a header
 * with the good's image, name and price. The header values come from a serialized "good_info"
 * intent extra. Pages come from a "goods/dealLog" request keyed by the stored app token and an
 * "id" extra. A refresh resets to page 1 through initData. A load-more request asks for the next
 * page only while every earlier page came back full. Responses either fill the shared list, switch
 * to the login body or show the error body.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.GoodBuysAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GoodBuysBean;
import com.obriza.client.bean.GoodInfoBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnNetWorkErrorListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodBuysActivity extends BaseActivity {

    /**
     * Assigned by the view binding, so these are null until binding has run.
     */
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    /**
     * 头部
     */
    ImageView mIvBuysLogo;
    /**
     * These header views are not part of the activity layout. They are found in the header
     * inflated by initRecyclerView and stay null until that runs.
     */
    TextView mTvBuysName;
    TextView mTvBuysCoin;

    private StaggeredGridLayoutManager mManager;
    private GoodBuysAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Shared by reference with GoodBuysAdapter, so responses change it in place and then notify
     * the adapters rather than replacing it.
     */
    private List<GoodBuysBean.DataBean.ListBean> mListBeen = new ArrayList<>();
    /**
     * The next page to request. It starts at 1 and rises by one after each successful response.
     */
    private int mCurrentPage = 1;
    /**
     * Expected page size, used only in the load-more check and not sent to the server.
     */
    private int mTotleCount = 10;

    private GoodBuysBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_good_buys;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading body stays until the first response switches to success, login or error.
        showLoadingBody();
        setBaseMain("最近购买");

        // initRecyclerView must run before the intent block, because it assigns the header views
        // that the block fills.
        initListener();
        initRecyclerView();

        Intent intent = getIntent();
        // If the intent or the extra is missing, the header keeps whatever its layout shows.
        if (intent != null) {
            GoodInfoBean.DataBean dataBean = (GoodInfoBean.DataBean) intent.getSerializableExtra("good_info");
            if (dataBean != null) {
                GlideUtils.loadWithDefult(dataBean.getGoods_thumb(), mIvBuysLogo);
                mTvBuysName.setText(dataBean.getGoods_name());
                mTvBuysCoin.setText("￥" + dataBean.getShop_price());
            }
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
                // This runs only when the last page was full. For example, two full pages give 20
                // items and mCurrentPage 3, and (3-1)*10 = 20, so page 3 is fetched. If page 2
                // held 7 items, 17 ≠ 20 ends loading. After an exactly full last page, one more
                // request returns no rows, and then 20 ≠ 30 ends it.
                if (mListBeen.size() == ((mCurrentPage - 1) * mTotleCount)) {

                    initGoodBuysData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // A staggered grid with a single vertical span lays the rows out as a plain list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new GoodBuysAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // The 5 dp gap is converted to pixels for the current screen density.
        int spacing = CommonUtils.dip2px(mContext, 5);
        SpaceDecoration spaceDecoration = new SpaceDecoration(spacing);
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(spaceDecoration);

        View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_good_buys, null);
        mIvBuysLogo = headerView.findViewById(R.id.iv_buys_logo);
        mTvBuysName = headerView.findViewById(R.id.tv_buys_name);
        mTvBuysCoin = headerView.findViewById(R.id.tv_buys_coin);

        // The header is added to the wrapping LRecyclerAdapter, so it stays outside mListBeen.
        mBaseAdapter.addHeaderView(headerView);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new GoodBuysAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                GoodBuysBean.DataBean.ListBean listBean = mListBeen.get(position);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initGoodBuysData();
    }

    private void initGoodBuysData() {
        String url = Constant.URL + "goods/dealLog";
        Map<String, String> map = new HashMap<>();
        // An absent token is sent as an empty string.
        map.put("token", SPUtils.getString(mContext, "appToken", ""));
        map.put("id", getIntent().getStringExtra("id"));
        map.put("page", "" + mCurrentPage);
        OkDroid.getInstance()
                .get()
                .url(url)
                .params(map)
                .tag(this)
                .enqueue(new GsonResHandler<GoodBuysBean>() {
                    @Override
                    public void onSuccess(int what, GoodBuysBean response) {
                        // The response can arrive after the activity has started finishing, and
                        // then no views are touched.
                        if (isFinishing()) return;
                        // Called before the response code is checked, so the refresh or load-more
                        // indicator stops whatever the outcome.
                        mLvListView.refreshComplete(10);
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();
                            GoodBuysBean.DataBean dataBean = response.getData();
                            mDataBean = dataBean;

                            List<GoodBuysBean.DataBean.ListBean> list = dataBean.getList();
                            // Page 1 replaces the list, so a refresh never appends duplicates.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            // The page advances even when the list is null. For example, a null
                            // list on page 1 leaves 0 items with page 2, and 0 ≠ 10 makes the next
                            // load-more mark the end.
                            mCurrentPage++;
                            if (list != null) {
                                mListBeen.addAll(list);
                            }
                            // Both adapters are notified because the wrapper, which adds the
                            // header, holds its own row positions.
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int what, String message) {
                        if (isFinishing()) return;
                        showErrorBody();
                        mLvListView.refreshComplete(10);
                        // The reload listener is set again on each failure, and it restarts from
                        // page 1 even when a later page failed.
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
