/*
 * Shows a paged, pull-to-refresh list of participants for the item whose id and type arrive as
 * intent extras, loaded from the shareUser endpoint. Setup in initView wires the refresh and
 * load-more listeners to the list. initData requests page 1, and each successful response appends
 * the shareUserList entries and advances mCurrentPage. Refresh clears mDataBean to restart at page
 * 1. Load-more continues only while the number of loaded entries equals full pages times the page
 * size.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.DongUserAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.DongUserBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DongUserActivity extends BaseActivity {

    //列表
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private StaggeredGridLayoutManager mManager;
    private LRecyclerAdapter mBaseAdapter;
    private DongUserAdapter mListAdapter;
    //数据
    private List<DongUserBean.DataBean.ShareUserListBean> mListBeen = new ArrayList<>();
    /**
     * Null until a 200 response with data arrives; initData fetches only while it is null.
     */
    private DongUserBean.DataBean mDataBean;
    /**
     * 1-based page to request next; it advances after every successful load, including one with no
     * entries.
     */
    private int mCurrentPage = 1;
    private int mTotleCount = 10;


    @Override
    protected void initView(Bundle savedInstanceState) {
        //展示加载页面
        showLoadingBody();

        //设置标题
        setBaseMain("参与列表");

        //初始化点击监听
        initListener();

        //初始化刷新列表
        initRecyclerView();
    }

    private void initListener() {
        //下拉刷新
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without this reset the initData guard would skip the request and the refresh
                // would never complete.
                mDataBean = null;
                initData();
            }
        });
        //加载监听
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, after two loads mCurrentPage is 3. Twenty entries match 2 * 10 and
                // page 3 is requested; fifteen entries mean the last page was short, so loading
                // stops.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initDongUserData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    /**
     * 初始化 刷新
     */
    private void initRecyclerView() {
        //设置 瀑布流，线性 + 列数
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        //设置 adapter
        mListAdapter = new DongUserAdapter(mContext, mListBeen);
        //设置 manager
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        //设置间隔
        int space = CommonUtils.dip2px(mContext, 15);
        // 15dp of spacing, converted to pixels; edge sides are padded, while header/footer and
        // start padding are off.
        SpaceDecoration spaceDecoration = new SpaceDecoration(space);
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(false);
        mLvListView.addItemDecoration(spaceDecoration);
        //设置是否下拉刷新
        mLvListView.setRefreshEnabled(true);
        //是否上拉加载
        mLvListView.setLoadMoreEnabled(true);
        //设置占位符
        mLvListView.setEmptyView(mLlListNone);
        //列表item 点击监听
        mListAdapter.setOnLookClickListener(new DongUserAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View v, int position) {
                DongUserBean.DataBean.ShareUserListBean recordsBean = mListBeen.get(position);
                v.getId();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The fetch happens only when nothing is cached. Page and footer state are reset here so
        // that a refresh begins cleanly.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initDongUserData();
        }
    }

    private void initDongUserData() {
        String url = Constant.URL + "app/avtivity/shareUser";
        Map<String, String> params = new HashMap<>();
        // Both extras are read from the launching intent on every page request, so every page
        // targets the same item and type.
        params.put("id", getIntent().getStringExtra("id"));
        params.put("type", getIntent().getStringExtra("type"));
        params.put("pageNum", mCurrentPage + "");//当前页
        params.put("pageSize", mTotleCount + "");//当前页总数
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<DongUserBean>() {
                    @Override
                    public void onSuccess(int statusCode, DongUserBean bean) {
                        // Skips all view updates once the activity is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        //刷新完成
                        mLvListView.refreshComplete(10);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            DongUserBean.DataBean dataBean = bean.getData();
                            mDataBean = dataBean;
                            List<DongUserBean.DataBean.ShareUserListBean> listBeen = dataBean.getShareUserList();
                            // The first page replaces earlier entries, so a refresh shows only
                            // fresh data.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            mCurrentPage++;
                            if (listBeen != null) {
                                mListBeen.addAll(listBeen);
                            }
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (isFinishing()) {
                            return;
                        }
                        //刷新完成
                        mLvListView.refreshComplete(10);
                        // Transport failures show the error body after the refresh indicator is
                        // completed.
                        showErrorBody();
                    }
                });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_dong_user;
    }
}
