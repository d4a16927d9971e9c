/*
 * Shows a searchable, category-filtered, paged list of goods from the server and lets the user add
 * an item to the showcase, removing it from the list once the server accepts it. initView fills
 * the header from saved preferences, wires the search, refresh and load-more listeners, builds the
 * list and fetches the category names. The list itself is loaded through initData, which resets to
 * page one before calling initWindNewsData. mListBeen is the one list shared with WindNewsAdapter,
 * so each change to it is followed by notifying both the inner and the wrapping adapter. The
 * chosen category lives in the static GoodShouActivity.mGoodPins and is matched by name against
 * the fetched categories.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.WindNewsAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.CateTabsBean;
import com.obriza.client.bean.WindNewsBean;
import com.obriza.client.dialog.BasePinsWindow;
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
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WindNewsActivity extends BaseActivity {

    @BindView(R.id.et_wind_shou)
    ClearEditText mEtWindShou;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    //商品列表
    private List<WindNewsBean.DataBean.FromBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, is reset by initData and goes up by one after each
     * successful list response.
     */
    private int mCurrentPage = 1;
    /**
     * Sent as pageSize, and also used by the load-more check to work out how many records a full
     * run of pages should have produced.
     */
    private int mTotleCount = 10;
    //已加入橱窗而从列表移除的数量
    private int mRemovedCount = 0;
    private WindNewsAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    private StaggeredGridLayoutManager mManager;
    /**
     * Category names only, in server order, handed to the category popup.
     */
    private List<String> mPinsBeen = new ArrayList<>();
    /**
     * Full category records, used to map the chosen name to its category1Id. This stays empty
     * until the category request succeeds, so a name already held in GoodShouActivity.mGoodPins is
     * sent as an empty id until then.
     */
    private List<CateTabsBean.DataBean> mPinsBean = new ArrayList<>();
    /**
     * Last data block received. It is cleared before each reload started from search, refresh or a
     * category choice.
     */
    private WindNewsBean.DataBean mDataBean;

    /**
     * 初始化视图
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The body stays in its loading state until a category or list response switches it to
        // success, login or error.
        showLoadingBody();
        setBaseMain("新增");
        setBaseBack(R.drawable.shape_reds_done);

        //设置数据
        String mineLogo = SPUtils.getString(mContext, "mineLogo", "");
        // Preference values are applied only when present, leaving the layout defaults otherwise.
        // The name is later overwritten by the shop name from each successful list response.
        if (!StringUtils.isNull(mineLogo)) {
            GlideUtils.loadWithDefult(mineLogo, (ImageView) findViewById(R.id.iv_mine_logo));
        }
        String mineName = SPUtils.getString(mContext, "mineName", "");
        if (!StringUtils.isNull(mineName)) {
            ((TextView) findViewById(R.id.tv_mine_name)).setText(mineName);
        }

        // Listeners and the list are set up before the category request goes out, since later
        // callbacks write into these views and adapters.
        initListener();

        initRecyclerView();

        initWindFensData();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        //小键盘搜索
        mEtWindShou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads, but returning true consumes every editor action,
                // including those this branch ignores.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtWindShou);
                    //搜索
                    mDataBean = null;
                    initData();
                }
                return true;
            }
        });
        //下拉上拉
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts from page one with the current keyword and category.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for another page only when every earlier page came back full. Example: page
                // 1 returned 10 records and 2 were added to the showcase, so 8 + 2 = 10 = (2 - 1)
                // * 10 and page 2 is fetched. If page 1 returned 7, then 7 != 10 and the list is
                // marked as having no more.
                if ((mListBeen.size() + mRemovedCount) == ((mCurrentPage - 1) * mTotleCount)) {
                    initWindNewsData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    /**
     * 初始化列表视图
     */
    private void initRecyclerView() {
        //列表
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);//高度自动
        // The adapter is given mListBeen itself, so later clear, add and remove calls on that list
        // are what it displays.
        mListAdapter = new WindNewsAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // LRecyclerAdapter wraps the item adapter to add the refresh header and load-more footer,
        // which is why both adapters are notified after each change.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // Applies 15dp spacing around the edge sides but not around the header and footer.
        int spacing = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration spaceDecoration = new SpaceDecoration(spacing);
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(false);
        mLvListView.addItemDecoration(spaceDecoration);

        mLvListView.setRefreshEnabled(true);//启用下拉刷新
        mLvListView.setLoadMoreEnabled(true);//启用自动加载更多
        // Shown by the list view in place of items when mListBeen is empty.
        mLvListView.setEmptyView(mLlListNone);
        //点击查看
        mListAdapter.setOnLookClickListener(new WindNewsAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // The position indexes mListBeen directly. The record is captured as final so that
                // the confirm dialog acts on that same record even if the list changes while the
                // dialog is open.
                final WindNewsBean.DataBean.FromBean.RecordsBean dataBean = mListBeen.get(position);
                switch (view.getId()) {
                    case R.id.ll_root_view:
                        //详情
                        Bundle bundle = new Bundle();
                        bundle.putString("id", dataBean.getId());
                        bundle.putString("goodId2", dataBean.getUserGoodsId());
                        // The detail screen gets the record id, its user goods id and the saved
                        // mineCode, with isFabu fixed at 0.
                        bundle.putString("userId2", SPUtils.getString(mContext, "mineCode", ""));
                        bundle.putInt("isFabu", 0);
                        ActivityUtils.launchActivity(mContext, GoodInfoActivity.class, bundle);
                        break;
                    case R.id.tv_wind_done:
                        //加入橱窗
                        MessageDialog messageDialog = new MessageDialog(mContext);
                        messageDialog.build("您确定要加入橱窗？", "", "", false);
                        messageDialog.setListener(new MessageDialog.OnItemListener() {
                            @Override
                            public void onItem(int status) {
                                // Only status 1 sends the showcase request; any other status does
                                // nothing.
                                if (status == 1) {
                                    initWindDoneData(dataBean);
                                }
                            }
                        }).show();
                        break;
                }
            }
        });
    }

    /**
     * 从第一页重新加载列表
     */
    @Override
    protected void initData() {
        super.initData();
        // Clearing the no-more flag lets load-more fire again after an earlier page ended the
        // list.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        //获取列表
        initWindNewsData();
    }

    /**
     * 获取分类
     */
    private void initWindFensData() {
        // Posts an empty JSON body.
        String url = Constant.URL + "app/openShop/category";
        Map<String, String> params = new HashMap<>();
        PostBuilder postBuilder = OkDroid.getInstance().post();
        postBuilder.url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<CateTabsBean>() {
                    @Override
                    public void onSuccess(int requestId, CateTabsBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        // A 200 with data marks the screen loaded and rebuilds the name list from
                        // scratch, so repeated calls do not duplicate names.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            List<CateTabsBean.DataBean> dataBeans = bean.getData();
                            mPinsBean = dataBeans;
                            mPinsBeen.clear();
                            if (dataBeans != null && dataBeans.size() != 0) {
                                for (int i = 0; i < dataBeans.size(); i++) {
                                    CateTabsBean.DataBean dataBean = dataBeans.get(i);
                                    mPinsBeen.add(dataBean.getCategory1Name());
                                }
                            }
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int requestId, String message) {
                        if (isFinishing()) {
                            return;
                        }
                        showErrorBody();
                    }
                });
    }

    /**
     * 获取商品列表
     */
    private void initWindNewsData() {
        String url = Constant.URL + "app/openShop/userGoods/search";
        Map<String, String> params = new HashMap<String, String>();
        //搜索关键词
        params.put("keyword", mEtWindShou.getValue());
        // category1Id defaults to empty. It stays empty when the stored name matches no fetched
        // category, and with duplicate names the last match wins.
        params.put("category1Id", "");
        if (StringUtils.isEqual(GoodShouActivity.mGoodPins, "全部")) {
            params.put("category1Id", "");
        } else {
            for (CateTabsBean.DataBean dataBean : mPinsBean) {
                if (StringUtils.isEqual(dataBean.getCategory1Name(), GoodShouActivity.mGoodPins)) {
                    params.put("category1Id", dataBean.getCategory1Id());
                }
            }
        }
        // Both paging values are sent as strings because the params map holds only strings.
        params.put("pageNum", mCurrentPage + "");
        params.put("pageSize", mTotleCount + "");
        PostBuilder postBuilder = OkDroid.getInstance().post();
        postBuilder.url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<WindNewsBean>() {
                    @Override
                    public void onSuccess(int requestId, WindNewsBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        // Called on both success and failure so that the refresh or load-more
                        // indicator always ends.
                        mLvListView.refreshComplete(10);//每次去更新
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            WindNewsBean.DataBean dataBean = bean.getData();
                            mDataBean = dataBean;
                            List<WindNewsBean.DataBean.FromBean.RecordsBean> beanList = dataBean.getFrom().getRecords();
                            //保存数据
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                                mRemovedCount = 0;
                            }
                            // Incremented even for a short or null page. Example: page 1 returns 4
                            // records, the page becomes 2, and 4 != 10, so the next load-more call
                            // stops instead of requesting.
                            mCurrentPage++;
                            if (beanList != null) {
                                mListBeen.addAll(beanList);
                            }
                            //更新列表
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();

                            ((TextView) findViewById(R.id.tv_mine_name)).setText(dataBean.getShopName());
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int requestId, String message) {
                        if (isFinishing()) {
                            return;
                        }
                        mLvListView.refreshComplete(10);//每次去更新
                        showErrorBody();
                    }
                });
    }

    /**
     * 点击监听
     */
    @OnClick({R.id.tv_wind_done, R.id.tv_wind_goto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This top-level button opens WindGuanActivity. An item button with the same id is
            // handled by the adapter listener instead.
            case R.id.tv_wind_done:
                //进入橱窗
                ActivityUtils.launchActivity(mContext, WindGuanActivity.class);
                break;
            case R.id.tv_wind_goto:
                //分类
                BasePinsWindow pinsWindow = new BasePinsWindow(mContext);
                // The popup gets mPinsBeen, which is empty until the category request has
                // succeeded.
                pinsWindow.initData(mPinsBeen);
                int offsetY = CommonUtils.dp2px(mContext, 0);
                pinsWindow.showView(findViewById(R.id.tv_wind_goto), 0, 0, offsetY);
                pinsWindow.setListener(new BasePinsWindow.OnItemListener() {
                    @Override
                    public void onItem(int status, String value) {
                        //选择
                        GoodShouActivity.mGoodPins = value;
                        ((TextView) findViewById(R.id.tv_wind_goto)).setText(GoodShouActivity.mGoodPins);
                        //重获数据
                        mDataBean = null;
                        initData();
                    }
                });
                break;
        }
    }

    /**
     * 添加橱窗
     *
     * @param dataBean 要加入橱窗的商品
     */
    private void initWindDoneData(final WindNewsBean.DataBean.FromBean.RecordsBean dataBean) {
        // The user goods id is sent both in the path and in the body.
        String url = Constant.URL + "app/openShop/userShopGoods/save/" + dataBean.getUserGoodsId();
        Map<String, String> params = new HashMap<>();
        params.put("id", dataBean.getUserGoodsId());
        showLoading(getResources().getString(R.string.is_loading));
        PostBuilder postBuilder = OkDroid.getInstance().post();
        postBuilder.url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int requestId, BaseBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            //显示橱窗成功
                            showSuccess("加入成功");
                            //删除已经加入的
                            if (mListBeen.remove(dataBean)) {
                                mRemovedCount++;
                            }
                            //更新列表
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            // Uses the dialog-style login and error calls rather than the body
                            // states, so the list stays on screen.
                            showLogin();
                        } else {
                            showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int requestId, String message) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(message);
                    }
                });
    }

    /**
     * 初始化布局
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_wind_news;
    }
}
