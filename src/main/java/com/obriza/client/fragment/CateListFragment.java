/*
 * Shows one group of sub-categories, page by page, in a four-column staggered grid, fetched by
 * POST from the classification endpoint. newInstance stores a position and a type string of two
 * ids joined by "-". initView wires the listeners, the adapters and a broadcast receiver.
 * initData, when mDataBean is null, resets to page 1 and calls initCateListData, which appends to
 * mListBeen the items of the returned group whose id matches the second id. Pull-to-refresh and
 * the broadcast both null mDataBean before calling initData, which forces a reload; load-more
 * requests a further page only while every earlier page came back full.
 */
package com.obriza.client.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.activity.GoodCateActivity;
import com.obriza.client.activity.GoodSansActivity;
import com.obriza.client.adapter.CateCateAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.CateFensBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CateListFragment extends BaseFragment {
    private String                                                            mPosition;
    /**
     * Must contain "-": index 0 is sent as the request id and index 1 selects the returned group,
     * so a value without "-" makes the split index 1 throw.
     */
    private String                                                            mCateType;
    /**
     * Last successful response; null is the signal that the next initData call reloads from page
     * 1.
     */
    private CateFensBean.DataBeanX                                            mDataBean;
    private LRecyclerAdapter                                                  mBaseAdapter;
    private CateCateAdapter mListAdapter;
    /**
     * Shared by reference with CateCateAdapter, so it is cleared and appended in place, never
     * replaced.
     */
    private List<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX> mListBeen = new ArrayList<>();
    /**
     * Next page to request; it advances only when a response holds the matching group.
     */
    private int                                                               mCurrentPage   = 1;
    /**
     * Page size sent to the server and reused by the load-more fullness check.
     */
    private int                                                               mTotleCount    = 10;
    private String mCateShou = "";
    @BindView(R.id.lv_list_view)
    LRecyclerView         mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout          mLlListNone;
    private MyReceiver    mMyReceiver;
    private StaggeredGridLayoutManager mManager;

    public static CateListFragment newInstance(int position, String type) {
        CateListFragment fragment = new CateListFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mCateType = type;
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_cate_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The listeners and the recycler setup both need the bound mLvListView; the receiver
        // registered here is unregistered in onDestroy.
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
        initMyReceiver();
    }

    private void initMyReceiver() {
        mMyReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The action is the package name with "cate" appended and no separator, so a sender must
        // build exactly the same string.
        intentFilter.addAction(mContext.getPackageName() + "cate");
        mContext.registerReceiver(mMyReceiver, intentFilter);
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the cached response is what lets the initData guard through.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example with a page size of 10: after two full pages mCurrentPage is 3 and the
                // list holds 20 = (3-1)*10, so page 3 is fetched; if page 2 returned 7, the size
                // is 17, not 20, so loading stops.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initCateListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    //===================================================RecyclerView
    private void initRecyclerView() {
        // Four columns, laid out vertically.
        mManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new CateCateAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The wrapping adapter holds the inner adapter, and both are notified after each data
        // change.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // 15 dp is converted to pixels for the item spacing.
        int space = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration decoration = new SpaceDecoration(space);
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(true);
        mLvListView.addItemDecoration(decoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new CateCateAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // The position indexes mListBeen directly, so the list and the adapter must stay
                // in step.
                CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX bean = mListBeen.get(position);
                switch (view.getId()) {
                    case R.id.ll_root_view://二级栏目
                        // uiType 4 opens GoodSansActivity with id, logo and name; any other type
                        // opens GoodCateActivity with the parent id and the item's own id.
                        if(bean.getUiType() == 4){
                            Bundle bundle = new Bundle();
                            bundle.putString("id",bean.getId());
                            bundle.putString("logo",bean.getImgPic());
                            bundle.putString("name",bean.getName());
                            ActivityUtils.launchActivity(mContext, GoodSansActivity.class,bundle);
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putString("id1",bean.getParentId());//一级栏目
                            bundle.putString("id2",bean.getId());//二级栏目
                            ActivityUtils.launchActivity(mContext, GoodCateActivity.class,bundle);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Once data has loaded, this does nothing until a refresh, the broadcast or the caller
        // nulls mDataBean.
        if (mDataBean == null) {
            mCurrentPage = 1;
            // Resets the no-more state set by a short page, so load-more works again after a
            // reload.
            mLvListView.setNoMore(false);
            initCateListData();
        }
    }

    private void initCateListData() {
        String url = Constant.URL + "app/thirdPartyItem/classificationList";
        Map map = new HashMap();
        map.put("id",mCateType.split("-")[0]);
        map.put("page", "" + mCurrentPage);
        map.put("pageSize", "" + mTotleCount);
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<CateFensBean>() {
            @Override
            public void onSuccess(int i, CateFensBean bean) {
                // The response can arrive after the fragment is detached; returning early avoids
                // touching its views.
                if (!isAdded()) {
                    return;
                }
                // Ends the refresh or load-more indicator before the result is checked, on every
                // path where the fragment is still added.
                mLvListView.refreshComplete(10);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    CateFensBean.DataBeanX dataBeanX = bean.getData();
                    mDataBean = dataBeanX;
                    // Only groups whose id equals the second part of mCateType are used. If none
                    // match, the page does not advance and the list is not notified; each extra
                    // match appends again and advances the page again.
                    for(CateFensBean.DataBeanX.DataBean beanY:dataBeanX.getData()){
                        if(StringUtils.isEqual(beanY.getId(),mCateType.split("-")[1])){
                            List<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX> listBeen = beanY.getGoodsCategorysLists();
                            // Page 1 replaces the list, so a refresh does not duplicate items.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            mCurrentPage++;
                            if (listBeen != null) {
                                mListBeen.addAll(listBeen);
                            }
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (!isAdded()) {
                    return;
                }
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initMyReceiver.
        mContext.unregisterReceiver(mMyReceiver);
    }

    /**
     * Stores the "cateShou" extra, then forces a reload from page 1.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            mCateShou = intent.getStringExtra("cateShou");
            mDataBean = null;
            initData();
        }
    }
}
