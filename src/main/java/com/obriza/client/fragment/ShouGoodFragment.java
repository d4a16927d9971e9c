/*
 * Shows a paged, single-column list of goods matching a search keyword, fetched by JSON POST ten
 * records at a time. initView attaches the refresh and load-more listeners and builds the list
 * around mListBeen. Unless mShouType equals "=", it also registers a receiver whose broadcast sets
 * the keyword and restarts the search. initData fetches only while mDataBean is null, so refresh
 * and the receiver clear it first, and a successful response sets it again and advances
 * mCurrentPage. Tapping an item opens its details, and tapping its add control posts its sku to
 * the cart, but only once a stored appToken exists.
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
import com.obriza.client.activity.GoodInfoActivity;
import com.obriza.client.adapter.CateGoodAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.CateGoodBean;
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

public class ShouGoodFragment extends BaseFragment {
    private String mPosition;
    private String mShouType;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    private StaggeredGridLayoutManager mManager;
    private LRecyclerAdapter mBaseAdapter;
    private CateGoodAdapter mListAdapter;
    /**
     * The rows shown in the list; it is cleared and appended in place, and clicks index into it by
     * adapter position, so its order must match what is displayed.
     */
    private List<CateGoodBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Payload of the last successful page; null means the next initData call starts over from page
     * one.
     */
    public CateGoodBean.DataBean mDataBean;

    /**
     * Next page to request, starting at 1 and incremented only after a successful response.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent with each request; load-more also uses it to tell whether every page so far
     * was full.
     */
    private int mTotleCount = 10;

    /**
     * Stores the arguments straight into fields of the new instance; initView reads mShouType to
     * decide whether the broadcast receiver is registered.
     */
    public static ShouGoodFragment newInstance(int position, String shouType) {
        ShouGoodFragment fragment = new ShouGoodFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mShouType = shouType;
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_shou_shou;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
        // The receiver is registered only when mShouType is not the literal "="; onDestroy
        // unregisters only when mMyReceiver was created here, which keeps the two in step.
        if (!StringUtils.isEqual(mShouType, "=")) {
            initMyReceiver();
        }
    }

    /**
     * 注册广播
     */
    private void initMyReceiver() {
        mMyReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The action is the package name with "shou" appended, so only broadcasts sent with
        // exactly that action reach this fragment.
        intentFilter.addAction(mContext.getPackageName() + "shou");
        mContext.registerReceiver(mMyReceiver, intentFilter);
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing mDataBean is what lets initData pass its null check and reload from
                // page one.
                mDataBean = null;
                initData();
            }
        });

        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for another page only if every page so far was full. After page 1 returns
                // 10 items, mCurrentPage is 2 and 10 == (2-1)*10, so page 2 is fetched. Had page 1
                // returned 7 items, 7 != 10 and the list is marked as having no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initShouGoodData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // One span in vertical orientation lays the items out as a single column.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new CateGoodAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        int spacing = CommonUtils.dip2px(mContext, 0);
        SpaceDecoration itemDecoration = new SpaceDecoration(spacing);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(itemDecoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new CateGoodAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // The position indexes mListBeen directly, so it must refer to the same ordering
                // the adapter displays.
                CateGoodBean.DataBean.RecordsBean recordsBean = mListBeen.get(position);
                switch (view.getId()) {
                    case R.id.ll_root_view:
                        // Opens the details screen, passing the item's sku under the key "id".
                        ActivityUtils.launchActivity(mContext, GoodInfoActivity.class, "id", recordsBean.getSku());
                        break;
                    case R.id.iv_good_done:
                        // Without a stored appToken, the login prompt is shown and no cart request
                        // is sent.
                        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                            showLogin();
                        } else {
                            initGoodAddsData(recordsBean.getSku());
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Skips the fetch once a page has loaded, so repeated initData calls do not reload. A
        // failed request leaves mDataBean null, so the next call tries again.
        if (mDataBean == null) {
            mCurrentPage = 1;
            // Clears the no-more state so load-more works again after a refresh or a new keyword.
            mLvListView.setNoMore(false);
            initShouGoodData();
        }
    }

    /**
     * Keyword sent as searchValue; it stays empty until a broadcast supplies one.
     */
    private String mShouShou = "";

    private void initShouGoodData() {
        String url = Constant.URL + "app/jdvop/sku/list";
        Map<String, String> map = new HashMap<>();
        map.put("searchValue", mShouShou);
        map.put("pageNum", "" + mCurrentPage);
        map.put("pageSize", "" + mTotleCount);
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<CateGoodBean>() {
            @Override
            public void onSuccess(int statusCode, CateGoodBean bean) {
                // The response can arrive after the fragment is detached; returning early avoids
                // touching its views or resources then.
                if (!isAdded()) {
                    return;
                }
                // Runs before any result check, and again in onFailed, so every outcome passes
                // through it.
                mLvListView.refreshComplete(10);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    CateGoodBean.DataBean dataBean = bean.getData();
                    mDataBean = dataBean;
                    List<CateGoodBean.DataBean.RecordsBean> listBeen = dataBean.getRecords();
                    // Page 1 replaces the list, as on a refresh or a new keyword; later pages
                    // append to it.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    // Advanced even when records is null. The size check in load-more then stops
                    // further requests: after a full page 1 and a null page 2, mCurrentPage is 3
                    // and 10 != 20.
                    mCurrentPage++;
                    if (listBeen != null) {
                        mListBeen.addAll(listBeen);
                    }
                    // Both the inner adapter and the wrapping adapter set on the list view are
                    // notified.
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (!isAdded()) {
                    return;
                }
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

    private void initGoodAddsData(String good_id) {
        String url = Constant.URL + "app/jdvop/cart/add";
        Map<String, String> map = new HashMap<>();
        map.put("sku", good_id);
        map.put("skuNum", "0");
        // When the fragment is still attached, the callbacks below follow this with one of
        // showSuccess, showLogin or showError.
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean bean) {
                if (!isAdded()) {
                    return;
                }
                if (bean.getCode() == 200) {
                    showSuccess("商品添加成功");
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    // Codes 501 and 508 show the login prompt rather than the server's message.
                    showLogin();
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (!isAdded()) {
                    return;
                }
                showError(message);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mMyReceiver is non-null only if initMyReceiver ran; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        if (mMyReceiver != null) {
            mContext.unregisterReceiver(mMyReceiver);
        }
    }

    private MyReceiver mMyReceiver;

    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The keyword is stored before it is checked, and the search restarts from page one
            // only when StringUtils.isNull does not reject it.
            mShouShou = intent.getStringExtra("shouShou");
            if (!StringUtils.isNull(mShouShou)) {
                mDataBean = null;
                initData();
            }
        }
    }
}
