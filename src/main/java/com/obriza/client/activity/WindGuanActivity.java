/*
 * Shows the user's shop-window goods in a paged list with pull-to-refresh, and lets the user
 * publish, unpublish, pin or remove single items, or publish all of them at once. initView fills
 * the header from stored profile values and wires up the list. initData resets to page 1 and calls
 * initWindGuanData; the refresh listener calls it, and so does every successful action. Results
 * collect in mListBeen, the one list shared by the adapter and all click handlers. Each action
 * first asks for confirmation in a MessageDialog and then posts to a server endpoint. Every
 * response handler returns early once the activity is finishing.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.WindGuanAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.WindGuanBean;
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
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：橱窗管理
 */
public class WindGuanActivity extends BaseActivity {

    /**
     * Backing list shared with WindGuanAdapter. Click positions from the adapter index straight
     * into it, so each change is followed by notifying both adapters.
     */
    private List<WindGuanBean.DataBean.FromBean.RecordsBean> mListBeen = new ArrayList<>();

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private WindGuanAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Cleared before every forced reload and replaced by each successful page response.
     */
    private WindGuanBean.DataBean mDataBean;

    /**
     * Next page to request, counted from 1. It moves forward only after a successful page
     * response.
     */
    private int mCurrentPage = 1;
    /**
     * Page size, sent as pageSize and also used by the load-more check.
     */
    private int mTotleCount = 10;

    @Override
    protected int initLayout() {
        return R.layout.activity_wind_guan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading body stays up until the first page response switches to the success, login
        // or error body.
        showLoadingBody();
        setBaseMain("橱窗管理");
        setBaseBack(R.drawable.shape_reds_done);

        // Avatar and name come from values stored through SPUtils, and an empty value leaves the
        // layout default. A successful page load later replaces the name with the shop name.
        String icon = SPUtils.getString(mContext, "mineLogo", "");
        if (!StringUtils.isNull(icon)) {
            GlideUtils.loadWithDefult(icon, (ImageView) findViewById(R.id.iv_mine_logo));
        }

        String name = SPUtils.getString(mContext, "mineName", "");
        if (!StringUtils.isNull(name)) {
            ((TextView) findViewById(R.id.tv_mine_name)).setText(name);
        }

        initListener();

        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh drops the cached response and restarts from page 1 through initData.
                mDataBean = null;
                initData();
            }
        });

        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // More pages are requested only while every page so far came back full. After one
                // page, mCurrentPage is 2, so 10 loaded items match 1×10 and page 2 is fetched.
                // With 7 items the check fails and no-more is set.
                if (mListBeen.size() == ((mCurrentPage - 1) * mTotleCount)) {
                    initWindGuanData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // A single-column vertical staggered grid, which lays items out as a plain vertical list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

        mListAdapter = new WindGuanAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The item adapter is wrapped by LRecyclerAdapter, so the handlers below notify both
        // adapters whenever mListBeen changes.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        //分割线
        int space = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration spaceDecoration = new SpaceDecoration(space);
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(false);
        mLvListView.addItemDecoration(spaceDecoration);

        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);

        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new WindGuanAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // listBean is final so that the dialog callbacks can still act on it after this
                // click handler has returned.
                final WindGuanBean.DataBean.FromBean.RecordsBean listBean = mListBeen.get(position);
                switch (view.getId()) {
                    case R.id.ll_root_view:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", listBean.getId());
                        // A published item (isIssue 1) sends userShopGoodsId as goodId2, and any
                        // other value sends userGoodsId. isFabu passes the raw flag along.
                        bundle.putString("goodId2", listBean.getIsIssue() == 1 ? listBean.getUserShopGoodsId() : listBean.getUserGoodsId());
                        bundle.putString("userId2", SPUtils.getString(mContext, "mineCode", ""));
                        bundle.putInt("isFabu", listBean.getIsIssue());
                        ActivityUtils.launchActivity(mContext, GoodInfoActivity.class, bundle);
                        break;
                    case R.id.tv_wind_fabu:
                        // isIssue 0 asks to publish and passes true; any other value asks to
                        // cancel and passes false.
                        if (listBean.getIsIssue() == 0) {
                            MessageDialog dialog = new MessageDialog(mContext);
                            dialog.build("您确定要发布该商品？", "", "", false);
                            dialog.setListener(new MessageDialog.OnItemListener() {
                                @Override
                                public void onItem(int position) {
                                    // The request runs only when the dialog reports position 1;
                                    // any other position does nothing.
                                    if (position == 1) {
                                        initWindDoneData(listBean, true);
                                    }
                                }
                            }).show();
                        } else {
                            MessageDialog dialog = new MessageDialog(mContext);
                            dialog.build("您确定要取消发布？", "", "", false);
                            dialog.setListener(new MessageDialog.OnItemListener() {
                                @Override
                                public void onItem(int position) {
                                    if (position == 1) {
                                        initWindDoneData(listBean, false);
                                    }
                                }
                            }).show();
                        }
                        break;
                    case R.id.tv_wind_tips:
                        MessageDialog dialog1 = new MessageDialog(mContext);
                        dialog1.build("您确定要置顶该商品？", "", "", false);
                        dialog1.setListener(new MessageDialog.OnItemListener() {
                            @Override
                            public void onItem(int position) {
                                if (position == 1) {
                                    initWindTopsData(listBean);
                                }
                            }
                        }).show();
                        break;
                    case R.id.tv_wind_shan:
                        MessageDialog dialog = new MessageDialog(mContext);
                        dialog.build("您确定要移除该商品？", "", "", false);
                        dialog.setListener(new MessageDialog.OnItemListener() {
                            @Override
                            public void onItem(int position) {
                                if (position == 1) {
                                    initWindNoneData(listBean);
                                }
                            }
                        }).show();
                        break;
                }
            }
        });
    }

    /**
     * Both buttons are wired here by the view binding. Publish-all passes a null record, which
     * initWindDoneData treats as every item.
     */
    @OnClick({R.id.tv_wind_done, R.id.tv_wind_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wind_news:
                ActivityUtils.launchActivity(mContext, WindNewsActivity.class);
                break;
            case R.id.tv_wind_done:
                MessageDialog dialog = new MessageDialog(mContext);
                dialog.build("您确定要发布所有商品？", "", "", false);
                dialog.setListener(new MessageDialog.OnItemListener() {
                    @Override
                    public void onItem(int position) {
                        if (position == 1) {
                            initWindDoneData(null, true);
                        }
                    }
                }).show();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Resetting the page and clearing the no-more flag lets load-more work again after an
        // earlier list reached its end.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initWindGuanData();
    }

    private void initWindGuanData() {
        String url = Constant.URL + "app/openShop/userShopGoods/search";
        Map<String, String> map = new HashMap<>();
        // Both numbers are sent as strings in the JSON body.
        map.put("pageNum", mCurrentPage + "");
        map.put("pageSize", mTotleCount + "");
        PostBuilder builder = OkDroid.getInstance().post().url(url);
        builder.jsonParams(map).tag(this).enqueue(new GsonResHandler<WindGuanBean>() {
            @Override
            public void onSuccess(int i, WindGuanBean bean) {
                if (isFinishing()) return;
                // Runs on success and on failure alike, so the refresh or load-more indicator
                // always stops.
                mLvListView.refreshComplete(mTotleCount);

                // Only a 200 that carries data counts as success. A 200 with null data falls
                // through to the error body.
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    final WindGuanBean.DataBean data = bean.getData();
                    mDataBean = data;
                    List<WindGuanBean.DataBean.FromBean.RecordsBean> list = data.getFrom().getRecords();
                    // Page 1 replaces the list and later pages are appended. A null records list
                    // still advances the page counter but appends nothing.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    mCurrentPage++;
                    if (list != null) {
                        mListBeen.addAll(list);
                    }

                    // After both adapters are notified, the header shows the shop name, and the
                    // publish-all button is disabled when data.isIssue() is true.
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();

                    ((TextView) findViewById(R.id.tv_mine_name)).setText(data.getShopName());
                    ((TextView) findViewById(R.id.tv_wind_done)).setEnabled(!data.isIssue());
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    // Codes 501 and 508 switch to the login body.
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (isFinishing()) return;
                // On a network failure the indicator stops and the error body replaces the list
                // area.
                mLvListView.refreshComplete(mTotleCount);
                showErrorBody();
            }
        });
    }

    private void initWindTopsData(final WindGuanBean.DataBean.FromBean.RecordsBean dataBean) {
        // The record's userShopGoodsId is the last path segment, and the JSON body is an empty
        // map.
        String url = Constant.URL + "app/openShop/userShopGoods/top/" + dataBean.getUserShopGoodsId();
        Map<String, String> map = new HashMap<>();
        showLoading(getResources().getString(R.string.is_loading));
        PostBuilder builder = OkDroid.getInstance().post().url(url);
        builder.jsonParams(map).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int i, BaseBean bean) {
                if (isFinishing()) return;

                if (bean.getCode() == 200) {
                    showSuccess("置顶成功");

                    // A successful pin reloads from page 1, so the list shows the server's state
                    // after pinning.
                    mDataBean = null;
                    initData();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int i, String msg) {
                if (isFinishing()) return;

                // A failed request only shows the message and leaves the list as it was.
                showError(msg);
            }
        });
    }

    private void initWindDoneData(final WindGuanBean.DataBean.FromBean.RecordsBean dataBean, final boolean isDone) {
        // A null record becomes -1 in the path, so publish-all posts to .../issue/-1/true.
        // Cancelling one item posts to .../issue/<userShopGoodsId>/false.
        String url = Constant.URL + "app/openShop/userShopGoods/issue/" + (dataBean == null ? "-1" : dataBean.getUserShopGoodsId()) + "/" + isDone;
        Map<String, String> map = new HashMap<>();
        showLoading(getResources().getString(R.string.is_loading));
        PostBuilder builder = OkDroid.getInstance().post().url(url);
        builder.jsonParams(map).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int i, BaseBean bean) {
                if (isFinishing()) return;

                if (bean.getCode() == 200) {
                    showSuccess(isDone ? "发布成功" : "取消成功");
                    // Local flags are set on every loaded record, or only on the chosen one,
                    // before initData reloads page 1 from the server.
                    if (dataBean == null) {
                        for (WindGuanBean.DataBean.FromBean.RecordsBean compBean : mListBeen) {
                            compBean.setIsIssue(isDone ? 1 : 0);
                        }
                    } else {
                        dataBean.setIsIssue(isDone ? 1 : 0);
                    }

                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();

                    mDataBean = null;
                    initData();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int i, String msg) {
                if (isFinishing()) return;

                showError(msg);
            }
        });
    }

    private void initWindNoneData(final WindGuanBean.DataBean.FromBean.RecordsBean dataBean) {
        String url = Constant.URL + "app/openShop/userShopGoods/del/" + dataBean.getUserShopGoodsId();
        Map<String, String> map = new HashMap<>();
        // The id travels both in the path and in the JSON body.
        map.put("id", dataBean.getUserShopGoodsId());
        showLoading(getResources().getString(R.string.is_loading));
        PostBuilder builder = OkDroid.getInstance().post().url(url);
        builder.jsonParams(map).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int i, BaseBean bean) {
                if (isFinishing()) return;

                if (bean.getCode() == 200) {
                    showSuccess("移除成功");
                    // List.remove matches the record with equals, and the page-1 reload then
                    // replaces the whole list.
                    mListBeen.remove(dataBean);
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();

                    mDataBean = null;
                    initData();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int i, String msg) {
                if (isFinishing()) return;

                showError(msg);
            }
        });
    }

}
