/*
 * Shows the user's saved addresses as a paged, pull-to-refresh list and lets the user set a
 * default, edit, delete or pick one. initView sets the title and back handling, wires the refresh
 * and load-more listeners and builds the recycler with its two adapters. initData resets paging
 * and calls initAddrListData, which posts pageNum and pageSize and puts the returned records into
 * mListBeen, the list the item adapter renders. Toggling the default and deleting each post their
 * own request and, on success, call initData, so the list is reloaded from page one. With the
 * goodCars extra, tapping a row returns that address with result code 0; leaving by back returns
 * code 1.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.AddrListAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.AddrListBean;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.dialog.MessageDialog;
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
 * 地址列表
 */

public class AddrListActivity extends BaseActivity {
    /**
     * Records rendered by mListAdapter; the adapter is given this same list instance, so it is
     * changed in place (cleared and appended) and never replaced.
     */
    private List<AddrListBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Last page payload received; set to null before a pull-to-refresh and after a successful
     * delete.
     */
    private AddrListBean.DataBean mDataBean;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    private LRecyclerAdapter mBaseAdapter;
    private AddrListAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    /**
     * Next page to request, counted from 1; initData resets it to 1 and it advances only after a
     * successful list response.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent as pageSize; the load-more check also uses it to tell whether every page so
     * far came back full.
     */
    private int mTotleCount = 10;

    @Override
    protected int initLayout() {
        return R.layout.activity_addr_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("地址管理");
        // The title-bar back arrow ends the screen with result code 1 and an empty intent, the
        // same as the hardware back key in onKeyDown.
        setBaseBackListener("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                setResult(1, intent);
                finish();
            }
        });
        initListener();
        initRecyclerView();
    }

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
                // Loads more only while every page so far was full. With page size 10: page 1
                // returns 10 records, mCurrentPage becomes 2 and 10 == (2-1)*10, so page 2 is
                // fetched; if it returns 4, the size is 14, mCurrentPage is 3 and 14 != 20, so the
                // list is marked as having no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount){
                    initAddrListData();
                }else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // One column in a vertical staggered layout, so the list shows as a plain vertical list.
        mManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new AddrListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);//setLayoutManager必须设置
        // LRecyclerAdapter wraps the item adapter; both are notified after each successful load.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // 15 dp of spacing is converted to pixels and applied on the edge sides and the start, but
        // not around the header and footer.
        int spacing = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration spaceDecoration = new SpaceDecoration(spacing);
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(spaceDecoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        // The list view shows mLlListNone when it has no items.
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new AddrListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // Final so the delete dialog's callback can still read this record after the click
                // handler has returned.
                final AddrListBean.DataBean.RecordsBean listBean = mListBeen.get(position);
                switch (view.getId()) {
                    case R.id.cb_addr_tips:
                        // Tapping the checkbox tip flips this address's default flag on the
                        // server.
                        initAddrAddsData(listBean);
                        break;
                    case R.id.ll_root_view:
                        // Row taps select an address only when the caller passed goodCars=true;
                        // otherwise a tap does nothing.
                        if (getIntent().getBooleanExtra("goodCars", false)) {
                            // Addresses whose isJdVop is 0 are refused with an error message, and
                            // the screen stays open.
                            if (listBean.getIsJdVop() == 0){
                                showError("该地区不支持商品购买");
                                return;
                            }
                            Intent intent = new Intent();
                            // The chosen record goes back under the key dataBean with result code
                            // 0; it is put in as a Serializable, the same way the edit case below
                            // passes it.
                            intent.putExtra("dataBean", listBean);
                            setResult(0, intent);
                            finish();
                        }
                        break;
                    case R.id.tv_addr_edit:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("dataBean", listBean);
                        ActivityUtils.launchActivity(mContext, AddrInfoActivity.class, bundle);
                        break;
                    case R.id.tv_addr_shan:
                        MessageDialog messageDialog = new MessageDialog(mContext);
                        messageDialog.build("您确定要删除地址？", "", "", false);
                        messageDialog.setListener(new MessageDialog.OnItemListener() {
                            @Override
                            public void onItem(int position) {
                                // Only button index 1 of the dialog starts the delete; any other
                                // index does nothing here.
                                switch (position) {
                                    case 1:
                                        initAddrShanData(listBean.getId());
                                        break;
                                }
                            }
                        }).show();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Resets paging and clears the no-more flag so load-more works again, then requests page
        // 1.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initAddrListData();
    }

    private void initAddrListData() {
        // Both paging values are sent as strings in a JSON body; tag(this) ties the request to
        // this activity.
        String url = Constant.URL.concat("app/personCenter/userAddress");
        Map<String, String> params = new HashMap<>();
        params.put("pageNum",""+mCurrentPage);
        params.put("pageSize",""+mTotleCount);
        PostBuilder build = OkDroid.getInstance().post().url(url);
        build.jsonParams(params).tag(this).enqueue(new GsonResHandler<AddrListBean>() {
            @Override
            public void onSuccess(int statusCode, AddrListBean result) {
                // Callbacks can arrive after finish(); returning early keeps the code away from
                // the views of a closing screen.
                if (isFinishing()) {
                    return;
                }
                // Stops the refresh or load-more indicator whatever the response code.
                mLvListView.refreshComplete(10);
                if (result.getCode() == 200 && result.getData() != null) {
                    showSuccessBody();
                    mDataBean = result.getData();
                    List<AddrListBean.DataBean.RecordsBean> listBeans = mDataBean.getRecords();
                    // Page 1 replaces the list and later pages append to it; clearing only here,
                    // not before the request, keeps the old rows visible while loading.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    // The page advances even when records are null or empty, so the next load-more
                    // check expects a larger size and turns no-more on.
                    mCurrentPage ++;
                    if (listBeans != null) {
                        mListBeen.addAll(listBeans);
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else if (result.getCode() == 501 || result.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
                if (isFinishing()) {
                    return;
                }
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

    @OnClick(R.id.tv_addr_done)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addr_done:
                ActivityUtils.launchActivity(mContext, AddrInfoActivity.class);
                break;
        }
    }

    /**
     * Re-posts every field of the address unchanged except isDefault, which is flipped: 0 becomes
     * "1" and any other value becomes "0".
     */
    private void initAddrAddsData(AddrListBean.DataBean.RecordsBean listBean) {
        String url = Constant.URL.concat("app/personCenter/editUserAddress");
        Map<String, String> params = new HashMap<>();
        params.put("id", listBean.getId());
        params.put("name", listBean.getName());
        params.put("telPhone", listBean.getPhone());
        params.put("provinceId", listBean.getProvinceId());
        params.put("cityId", listBean.getCityId());
        params.put("areaId", listBean.getAreaId());
        // Joins the province, city and area names with no separators, so names A, B and C give
        // ABC.
        params.put("addressMemo", String.format("%s%s%s", listBean.getProvinceName(), listBean.getCityName(), listBean.getAreaName()));
        params.put("addressDetails", listBean.getAddress());
        params.put("isDefault", listBean.getIsDefault() == 0?"1":"0");
        // hintLoading is called only on code 200; the other paths call showLogin or showError
        // instead.
        showLoading(getResources().getString(R.string.is_loading));
        PostBuilder build = OkDroid.getInstance().post().url(url);
        build.jsonParams(params).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean result) {
                if (isFinishing()) {
                    return;
                }
                if (result.getCode() == 200) {
                    hintLoading();
                    // Reloads from page one so the list shows the new default.
                    initData();
                }else if (result.getCode() == 501 || result.getCode() == 508) {
                    showLogin();
                }else {
                    showError(result.getMsg());
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
                if (isFinishing()) {
                    return;
                }
                showError(msg);
            }
        });
    }

    /**
     * Deletes by id; on success it shows a toast, drops mDataBean and reloads from page one.
     */
    private void initAddrShanData(String id) {
        String url = Constant.URL.concat("app/personCenter/delUserAddress");
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        showLoading(getResources().getString(R.string.is_loading));
        PostBuilder build = OkDroid.getInstance().post().url(url);
        build.jsonParams(params).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean result) {
                if (isFinishing()) {
                    return;
                }
                if (result.getCode() == 200) {
                    hintLoading();
                    showToast("删除成功");
                    mDataBean = null;
                    initData();
                }else if (result.getCode() == 501 || result.getCode() == 508) {
                    showLogin();
                }else {
                    showError(result.getMsg());
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
                if (isFinishing()) {
                    return;
                }
                showError(msg);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed and ends the screen with result code 1, the same as
        // the title-bar back arrow; other keys go to the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截/屏蔽返回键
            Intent intent = new Intent();
            setResult(1, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
