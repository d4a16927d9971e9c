/*
 * Lists goods from the auctionGoodsList endpoint page by page, requesting twelve at a time, with
 * pull-to-refresh and load-more, and opens ShopInfoActivity2 for a tapped item. Refresh and the
 * network-error reload both go through initData, which resets to page 1; load-more fetches
 * mCurrentPage only while every loaded page was full. Successful responses fill mListBeen, the
 * list shared with the inner adapter, and the page counter advances only then. Failures show a
 * login or error body and keep the counter, so the next attempt repeats the same page.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.ShopListAdapter2;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.ShopListBean2;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.DividerDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnNetWorkErrorListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopListActivity2 extends BaseActivity {


    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private LRecyclerAdapter mBaseAdapter;
    private StaggeredGridLayoutManager mManager;
    private ShopListAdapter2 mListAdapter;
    private List<ShopListBean2.DataBean.ListBean> mListBeen = new ArrayList<>();
    private ShopListBean2.DataBean mDataBean;
    /**
     * Page number for the next request; starts at 1 and grows by one per successful response.
     */
    private int mCurrentPage = 1;
    /**
     * Sent as the limit and used by load-more to check whether the last page was full.
     */
    private int mTotleCount = 12;

    @Override
    protected int initLayout() {
        return R.layout.activity_shop_list2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("哈哈福利");
        //设置监听
        initListener();
        // 初始化RecyclerView
        initRecyclerView();
    }

    private void initListener(){
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //刷新判断
                if(mListBeen.size() == (mCurrentPage-1)*mTotleCount){
                    initShopListData();
                }else{
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // A single vertical span makes the staggered grid behave as a plain list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new ShopListAdapter2(mContext,mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The list shows the LRecyclerAdapter wrapper, which wraps the item adapter.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        int color = ContextCompat.getColor(mContext, R.color.transparent);
        int px = CommonUtils.dip2px(mContext, 10);
        DividerDecoration decoration = new DividerDecoration(color, px);
        decoration.setDrawLastItem(true);
        decoration.setDrawHeaderFooter(true);
        mLvListView.addItemDecoration(decoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
        //item点击事件
        mListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Returns early when there is nothing to open; otherwise the item's id is passed
                // to ShopInfoActivity2 as goods_id.
                if(mListBeen == null || mListBeen.size() == 0){return;}
                ActivityUtils.launchActivity(mContext, ShopInfoActivity2.class, "goods_id", mListBeen.get(position).getId());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Resetting the page and the no-more flag makes the next response replace the list.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initShopListData();
    }
    /**
     * 获取商品列表
     */
    protected void initShopListData(){
        String url = Constant.URL + "/shop/auctionGoodsList";
        Map<String,String> map = new HashMap<>();
        // Token comes from SPUtils under appToken, empty when not stored.
        map.put("token", SPUtils.getString(mContext,"appToken",""));
        map.put("page",mCurrentPage+"");
        map.put("limit",mTotleCount+"");
        OkDroid.getInstance().post().url(url).params(map).tag(this).enqueue(new GsonResHandler<ShopListBean2>(){
            @Override
            public void onSuccess(int status, ShopListBean2 bean) {
                // Drops the response if the activity is finishing by the time it arrives.
                if( ShopListActivity2.this == null || ShopListActivity2.this.isFinishing()){return;}
                mLvListView.refreshComplete(10);
                if(bean.getCode() == 1 && bean.getData() != null){
                    showSuccessBody();
                    mDataBean = bean.getData();
                    List<ShopListBean2.DataBean.ListBean> list = mDataBean.getList();
                    // On page 1 the old items are removed so refreshed data does not append to
                    // stale rows.
                    if(mCurrentPage == 1){//下拉刷新.
                        mListBeen.clear();
                    }
                    mCurrentPage ++;
                    if(list != null)mListBeen.addAll(list);
                    mListAdapter.notifyDataSetChanged();
                    // The wrapper is notified as well as the inner adapter so the list redraws.
                    mBaseAdapter.notifyDataSetChanged();
                }else{
                    showErrorBody();
                    showError(bean.getMsg());
                }
            }
            @Override
            public void onFailed(int status, String msg) {
                if( ShopListActivity2.this == null || ShopListActivity2.this.isFinishing()){return;}
                // A 401 leads to the login body, every other failure to the error body.
                if(status == 401){showLoginBody();}else{showErrorBody();}
                mLvListView.refreshComplete(10);
                // Reload from the network-error state goes through initData, starting again at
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
