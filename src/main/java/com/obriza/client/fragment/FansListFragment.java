/*
 * Shows a three-column staggered grid of items loaded page by page from the "efun/next" endpoint,
 * and opens an image viewer over all loaded icons when an item is tapped. initView shows the
 * loading body, wires the refresh and load-more listeners and builds the grid. initData, reached
 * from setInstance, pull-to-refresh and the network-error reload, restarts at page 1 and requests.
 * Each successful response appends to mListBeen, which the adapter shares, and advances
 * mCurrentPage. The request takes its token from preferences and its series values from static
 * fields of GoodYaosActivity.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.activity.GoodYaosActivity;
import com.obriza.client.activity.PinsImgsActivity;
import com.obriza.client.adapter.FansListAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.FansListBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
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

public class FansListFragment extends BaseFragment {
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    private String mPosition;
    private String mFansType;
    private FansListAdapter mListAdapter;
    /**
     * Backing list shared by reference with FansListAdapter, so it is only changed in place with
     * clear and addAll and never reassigned; a new list object would leave the adapter showing the
     * old one.
     */
    private List<FansListBean.DataBean.SkuBean> mListBeen = new ArrayList<>();
    private LRecyclerAdapter mBaseAdapter;
    private FansListBean.DataBean mDataBean;
    /**
     * Next page to request, starting at 1; it advances only after a successful response, so a
     * failed request leaves it unchanged.
     */
    private int mCurrentPage = 1;
    /**
     * Expected page size, used by load-more to tell whether the last page came back full.
     */
    private int mTotleCount = 10;
    private StaggeredGridLayoutManager mManager;

    public static FansListFragment newInstance(int position, String fansType) {
        FansListFragment fragment = new FansListFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mFansType = fansType;
        return fragment;
    }

    /**
     * Updates the same fields and reloads from page 1; initData touches mLvListView, so this must
     * run only after the views are bound.
     */
    public void setInstance(int position, String fansType) {
        mPosition = String.valueOf(position);
        mFansType = fansType;
        initData();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_fans_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();//展示加载框
        setBaseGone();
        initListener();//监听事件
        initRecyclerView();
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
                // With 10 per page, after page 1 mCurrentPage is 2: 10 items equals 1 × 10 and
                // page 2 is requested, while 7 items does not match and the list is marked as
                // having no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initFansListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // Three columns scrolling vertically; the item adapter is wrapped in LRecyclerAdapter, and
        // both are notified after each load.
        mManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new FansListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        int padding = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration decoration = new SpaceDecoration(padding);
        // 10dp spacing is applied on the outer edges and the start side but not around header and
        // footer.
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(true);
        mLvListView.addItemDecoration(decoration);
        // Both gestures start disabled here, so the listeners from initListener act only once they
        // are enabled.
        mLvListView.setRefreshEnabled(false);
        mLvListView.setLoadMoreEnabled(false);
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new FansListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // position indexes mListBeen directly, so it must be an item index within the
                // list.
                FansListBean.DataBean.SkuBean skuBean = mListBeen.get(position);
                if (skuBean != null) {
                    // Collects the icon URL of every loaded item, not just the tapped one, so the
                    // viewer can page through them all starting at the tapped position.
                    List<String> listUrl = new ArrayList<>();
                    for (int i = 0; i < mListBeen.size(); i++) {
                        listUrl.add(mListBeen.get(i).getIcon_url());
                    }
                    Bundle bundle = new Bundle();
                    // The cast holds because listUrl is created as an ArrayList just above.
                    bundle.putStringArrayList("imgs_been",(ArrayList<String>) listUrl);
                    bundle.putInt("imgs_page",position);
                    ActivityUtils.launchActivity(mContext, PinsImgsActivity.class, bundle);
                }

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Resets paging before the request; the old items are cleared only when the page-1
        // response arrives, so they stay on screen until then.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initFansListData();
    }

    private void initFansListData() {
        String url = Constant.URL + "efun/next";
        Map<String, String> params = new HashMap<>();
        // Falls back to an empty token when none is stored.
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("page", mCurrentPage + "");
        params.put("series_id", GoodYaosActivity.mFansIdid);
        params.put("series_no", GoodYaosActivity.mFansNono);
        params.put("to", GoodYaosActivity.mFansType);
        OkDroid.getInstance().get().url(url).params(params).tag(this).enqueue(new GsonResHandler<FansListBean>() {
            @Override
            public void onSuccess(int statusCode, FansListBean bean) {
                // The response can arrive after the fragment is detached; without this check the
                // view calls below would act on a fragment that is no longer added.
                if (!isAdded()) return;
                mLvListView.refreshComplete(10);
                // A body with code 200 but no data falls through to the error body.
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    FansListBean.DataBean dataBean = bean.getData();
                    mDataBean = dataBean;
                    List<FansListBean.DataBean.SkuBean> listBeen = dataBean.getSku();
                    // Page 1 replaces the list; later pages append to it.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    mCurrentPage += 1;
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
            public void onFailed(int statusCode, String desc) {
                if (!isAdded()) return;
                showErrorBody();
                mLvListView.refreshComplete(10);
                // Retry goes through initData, so it restarts from page 1 rather than repeating
                // the page that failed.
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
