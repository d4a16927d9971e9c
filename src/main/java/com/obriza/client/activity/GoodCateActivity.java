/*
 * Shows a category screen with a five-column grid and a one-column list of sub-categories, both
 * filled from a single category request, plus a paged product list for the selected list entry.
 * initView sets up the listeners and lists, then requests the categories. On success the first ten
 * categories go to the grid and the rest go to the list, with its first entry selected, and
 * initData starts the first product page. The selected entry in mFen1Been supplies the category
 * ids for every product request. A null mDataBean tells initData to restart paging from page one.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.CateFen0Adapter;
import com.obriza.client.adapter.CateFen1Adapter;
import com.obriza.client.adapter.GoodCateAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.CateFensBean;
import com.obriza.client.bean.CateGoodBean;
import com.obriza.client.bean.CateTabsBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodCateActivity extends BaseActivity{

    //左右的分类
    @BindView(R.id.lv_list_fen0)RecyclerView mLvListFen0;
    @BindView(R.id.lv_list_fen1)RecyclerView mLvListFen1;
    private CateFen0Adapter mFen0Adapter;
    private StaggeredGridLayoutManager mFen0Manager;
    /**
     * Grid entries: at most the first ten categories from the server, rebuilt on each successful
     * category load.
     */
    private List<CateFensBean.DataBeanX.DataBean> mFen0Been = new ArrayList<>();
    private CateFen1Adapter mFen1Adapter;
    /**
     * List entries: every category after the tenth; after a load the first is marked selected, and
     * the selected entry drives product requests.
     */
    private List<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX> mFen1Been = new ArrayList<>();
    private StaggeredGridLayoutManager mFen1Manager;

    @BindView(R.id.fl_root_view)FrameLayout mFlRootView;
    //专属商品 - 没有内容的情况
    @BindView(R.id.lv_list_view)LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)LinearLayout mLlListNone;
    private GoodCateAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    private List<CateGoodBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Payload of the last successful product page; setting it to null makes the next initData call
     * restart from page 1.
     */
    private CateGoodBean.DataBean mDataBean;
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Next page to request, starting at 1 and incremented after each successful product response.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent as pageSize and also used by onLoadMore to judge whether another page can
     * exist.
     */
    private int mTotleCount = 10;

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("好省专区");
        setBaseBack(R.drawable.shape_reds_done);

        initListener();
        // Must run before initGoodFensData, whose response handler notifies the adapters created
        // here.
        initRecyclerView();
        //加载顶部分分类数据
        initGoodFensData();
    }

    private void initListener(){
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing mDataBean makes initData reset to page 1 and re-enable load more.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only full pages so far mean another may exist: with page size 10 and
                // mCurrentPage 3, two loaded pages give 20 items, so page 3 is requested, while 17
                // items mean the last page was short and load more is turned off.
                if(mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initGoodListData();
                }else{
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView(){
        //初始化展示信息的
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new GoodCateAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        int spaceInPixel = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration decoration = new SpaceDecoration(spaceInPixel);
        decoration.setPaddingEdgeSide(true);//设置边缘留白这里是左右边
        decoration.setPaddingHeaderFooter(false);//设置头部底部间隔留白
        decoration.setPaddingStart(true);
        mLvListView.addItemDecoration(decoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        // mLlListNone is shown while the product list has no items.
        mLvListView.setEmptyView(mLlListNone);

        //初始化第一个列表
         //先初始化前面10个
        mFen0Manager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        // Five spans per row, so the ten grid entries fill two rows.
        mFen0Adapter = new CateFen0Adapter(mContext, mFen0Been);
        mLvListFen0.setLayoutManager(mFen0Manager);
        mLvListFen0.setAdapter(mFen0Adapter);
        int spaceInPixel0 = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration decoration0 = new SpaceDecoration(spaceInPixel0);
        decoration0.setPaddingEdgeSide(true);//设置边缘留白这里是左右边
        decoration0.setPaddingHeaderFooter(false);//设置头部底部间隔留白
        decoration0.setPaddingStart(true);
        mLvListFen0.addItemDecoration(decoration0);

        // The sub-category list is a single column and gets no spacing decoration.
        mFen1Manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mFen1Adapter = new CateFen1Adapter(mContext, mFen1Been);
        mLvListFen1.setLayoutManager(mFen1Manager);
        mLvListFen1.setAdapter(mFen1Adapter);


        //监听点击事件
        mFen0Adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Grid entries carry both ids, so the parent id and the entry's own id are passed
                // as id1 and id2.
                CateFensBean.DataBeanX.DataBean dataBean = mFen0Been.get(position);
                // An empty or missing appToken counts as logged out, so the login prompt is shown
                // instead of the detail screen.
                String token = SPUtils.getString(mContext, "appToken", "");
                if(StringUtils.isNull(token)){//没有登录
                    showLogin();
                }else{//启动展示界面
                    Bundle bundle = new Bundle();
                    bundle.putString("id1", dataBean.getParentId());
                    bundle.putString("id2", dataBean.getId());
                    ActivityUtils.launchActivity(mContext, GoodNumsActivity.class, bundle);
                }
            }
        });
        mFen1Adapter.setOnLookClickListener(new CateFen1Adapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                //点击获取数据
                for (CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX data:mFen1Been) {
                    // Clearing every flag first leaves only the tapped entry selected, and
                    // initGoodListData reads its ids.
                    data.setSelect(false);
                }
                mFen1Been.get(position).setSelect(true);
                mFen1Adapter.notifyDataSetChanged();
                // Switching category discards the current paging, so products restart at page 1
                // for the new selection.
                mDataBean = null;
                initData();
            }
        });
        mListAdapter.setOnLookClickListener(new GoodCateAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                CateGoodBean.DataBean.RecordsBean data = mListBeen.get(position);
                //点击查看具体的数据
                if(view.getId() == R.id.ll_root_view){
                    String token = SPUtils.getString(mContext, "appToken", "");
                    if(StringUtils.isNull(token)){//没有登录
                        showLogin();
                    }else{//启动展示界面
                        // The selected sub-category's ids are sent with the product id; one
                        // selected entry launches one screen, and none launches nothing.
                        for (CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX listsBeanX:mFen1Been) {
                            if(listsBeanX.isSelect()){
                                Bundle bundle = new Bundle();
                                bundle.putString("id", data.getId());
                                bundle.putString("id1", listsBeanX.getParentId());
                                bundle.putString("id2", listsBeanX.getId());
                                ActivityUtils.launchActivity(mContext, GoodNumsActivity.class, bundle);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // A fresh load starts only when mDataBean is null, so callers clear it first; otherwise
        // nothing is requested here.
        if(mDataBean == null){
            mCurrentPage = 1;
            // Re-enables load more, which onLoadMore may have switched off after a short page.
            mLvListView.setNoMore(false);
            //加载对应的数据
            initGoodListData();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_good_cate;
    }

    /***********************************加载需要的网络********************************************/
    /**
     * 加载顶部的分类信息
     * */
    private void initGoodFensData(){
        // The category request sends an empty JSON body.
        String appUrl = Constant.URL + "app/thirdPartyItem/uitypeList";
        Map<String,String> params = new HashMap<>();
        OkDroid.getInstance()
                .post()
                .url(appUrl)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<CateTabsBean>(){
                    @Override
                    public void onSuccess(int id, CateTabsBean response) {
                        // Responses that arrive after the screen starts finishing are dropped, so
                        // a closing activity's views and lists are not touched.
                        if(isFinishing()) return;
                        if(response.getCode() == 200 && response.getData() != null){
                            showSuccessBody();
                            List<CateTabsBean.DataBean> beans = response.getData();

                            mFen0Been.clear();
                            // With fewer than ten categories the grid stays empty; for example, 14
                            // categories give 10 grid entries and 4 list entries.
                            if(beans != null && beans.size() >= 10){
                                // Tab beans are copied into the bean type the grid adapter's list
                                // holds.
                                List<CateTabsBean.DataBean> gridTabs = beans.subList(0, 10);
                                List<CateFensBean.DataBeanX.DataBean> gridBeans = new ArrayList<>();
                                for (CateTabsBean.DataBean tab:gridTabs) {
                                    CateFensBean.DataBeanX.DataBean gridBean = new CateFensBean.DataBeanX.DataBean();
                                    gridBean.setId(tab.getId());
                                    gridBean.setParentId(tab.getParentId());
                                    gridBean.setImgPic(tab.getImgPic());
                                    gridBean.setName(tab.getName());
                                    gridBeans.add(gridBean);
                                }
                                mFen0Been.addAll(gridBeans);
                            }
                            mFen0Adapter.notifyDataSetChanged();

                            //右边的数据
                            mFen1Been.clear();
                            if(beans != null && beans.size() >= 10){
                                // Everything from index 10 onward goes to the list; exactly ten
                                // categories leave it empty, and initGoodListData then stops the
                                // refresh without making a request.
                                List<CateTabsBean.DataBean> listTabs = beans.subList(10, beans.size());
                                List<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX> listBeans = new ArrayList<>();
                                for (CateTabsBean.DataBean tab:listTabs) {
                                    CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX listBean = new CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX();
                                    listBean.setId(tab.getId());
                                    listBean.setParentId(tab.getParentId());
                                    listBean.setImgPic(tab.getImgPic());
                                    listBean.setName(tab.getName());
                                    listBeans.add(listBean);
                                }
                                mFen1Been.addAll(listBeans);

                                //默认展示第一个
                                if(!mFen1Been.isEmpty()){
                                    // Selecting the first entry gives the first product request
                                    // its category ids.
                                    mFen1Been.get(0).setSelect(true);
                                }
                            }
                            mFen1Adapter.notifyDataSetChanged();


                            // Starts page 1 of products for the default selection now that the
                            // list is filled.
                            mDataBean = null;
                            initData();
                        }else{
                            // Codes 501 and 508 switch to the login body; any other non-200 code,
                            // or a 200 without data, shows the error body.
                            if(response.getCode() == 501 || response.getCode() == 508) {
                                //token过期了，要重新登录
                                showLoginBody();
                            }else{
                                showErrorBody();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int id, String message) {
                        if(isFinishing()) return;
                        // A failed request replaces the loading body with the error body.
                        showErrorBody();
                    }
                });
    }

    /**
     * 获取标准的分类的数据
     * */
    private void initGoodListData(){
        String appUrl = Constant.URL + "app/thirdPartyItem/itemList";
        Map<String,String> params = new HashMap<>();
        // With no sub-categories there are no ids to send, so the refresh indicator is stopped and
        // no request is made.
        if(mFen1Been.size() == 0) {
            mLvListView.refreshComplete(10);
            return;
        }
        for (CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX listsBeanX:mFen1Been) {
            // Only the selected entry contributes ids; if none is selected, the request goes out
            // without category ids.
            if(listsBeanX.isSelect()){
                params.put("category1Id", listsBeanX.getParentId());
                params.put("category2Id", listsBeanX.getId());
            }
        }
        // Values are sent as strings, for example page "2" and pageSize "10".
        params.put("page", mCurrentPage + "");
        params.put("pageSize", mTotleCount + "");
        OkDroid.getInstance()
                .post()
                .url(appUrl)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<CateGoodBean>(){
                    @Override
                    public void onSuccess(int id, CateGoodBean response) {
                        if(isFinishing()) return;
                        // The refresh or load-more indicator is stopped before the result code is
                        // checked, so it ends on success and error alike.
                        mLvListView.refreshComplete(10);

                        if(response.getCode() == 200 && response.getData() != null){
                            showSuccessBody();
                            CateGoodBean.DataBean dataBean = response.getData();
                            // A non-null mDataBean makes later initData calls do nothing until it
                            // is cleared.
                            mDataBean = dataBean;

                            List<CateGoodBean.DataBean.RecordsBean> beans = dataBean.getRecords();
                            // Page 1 replaces the list; later pages append to it.
                            if(mCurrentPage == 1){
                                mListBeen.clear();
                            }
                            // The page advances even when records are null, so onLoadMore's size
                            // check sees a short page and ends loading.
                            mCurrentPage++;
                            if(beans != null){
                                mListBeen.addAll(beans);
                            }
                            mListAdapter.notifyDataSetChanged();
                            // Both the inner adapter and its LRecyclerAdapter wrapper are
                            // notified.
                            mBaseAdapter.notifyDataSetChanged();
                        }else{
                            if(response.getCode() == 501 || response.getCode() == 508) {
                                //token过期了，要重新登录
                                showLoginBody();
                            }else {
                                showErrorBody();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int id, String message) {
                        if(isFinishing()) return;
                        // The page is not advanced on failure, so the next load more retries the
                        // same page.
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }
}
