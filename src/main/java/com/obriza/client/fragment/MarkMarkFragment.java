/*
 * Shows one trade type's market listings as a paged, pull-to-refresh list with a banner and a
 * mobile-number search box in its header, and opens a buy dialog for a tapped item.
 * initRecyclerView builds the wrapped adapter and header, initListener wires search, refresh and
 * load-more, and each of these routes into initData or initMarkListData. initData resets paging to
 * page 1, while initMarkListData posts the current page and appends results to mListBeen, the list
 * shared with MarkListAdapter. mCurrentPage and mDataBean are shared between the callbacks, and
 * the banner request runs only while mDataBean is still null.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.activity.ShopInfoActivity;
import com.obriza.client.activity.ShopInfoActivity2;
import com.obriza.client.adapter.MarkListAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.MarkHeadBean;
import com.obriza.client.bean.MarkListBean;
import com.obriza.client.dialog.MarkBuysDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.DividerDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnNetWorkErrorListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.AnimHelper;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.BannerView;
import com.obriza.client.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarkMarkFragment extends BaseFragment {

    /**
     * These two live in the list header inflated in initRecyclerView, so they are assigned there
     * with findViewById rather than bound with BindView.
     */
    BannerView mBvMarkHead;
    ClearEditText mEtMarkMobi;

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private LRecyclerAdapter mBaseAdapter;
    private MarkListAdapter mListAdapter;
    /**
     * Holds the latest successful list response data. It is passed to the buy dialog, and while it
     * is null initData also requests the banner.
     */
    public MarkListBean.DataBean mDataBean;

    private StaggeredGridLayoutManager mManager;
    /**
     * Backing list shared with MarkListAdapter; a page 1 response clears it and later pages are
     * appended.
     */
    private List<MarkListBean.DataBean.ListBean> mListBeen = new ArrayList<MarkListBean.DataBean.ListBean>();
    /**
     * Next page to request. It starts at 1 and goes up after each successful list response.
     */
    private int mCurrentPage = 1;
    /**
     * Page size, sent as limit and used by onLoadMore to judge whether another page may exist.
     */
    private int mTotleCount = 12;
    /**
     * Kept as a string and parsed back to an int when the buy dialog is built.
     */
    private String mPosition;
    private String mTradeType;

    /**
     * Sets the fields directly on the new instance; nothing is put into the fragment's arguments.
     */
    public static MarkMarkFragment newInstance(int position,String type) {
        MarkMarkFragment fragment = new MarkMarkFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mTradeType = type;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseGone();
        // initRecyclerView must run before initListener, because it assigns mEtMarkMobi from the
        // header view that initListener attaches its editor listener to.
        initRecyclerView();

        initListener();
    }

    private void initListener() {
        // 输入框回车搜索
        mEtMarkMobi.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query. An empty or malformed mobile number
                // shakes the field and shows a message without sending a request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtils.isNull(mEtMarkMobi.getValue())) {
                        // 手机号不能为空输入
                        AnimHelper.doMoveHorizontal(mEtMarkMobi, 10, 500);
                        showToast(getResources().getString(R.string.login_username));
                        return true;
                    } else if (!StringUtils.isMobile(mEtMarkMobi.getValue())) {
                        //手机号输入有误，请重新输入！
                        AnimHelper.doMoveHorizontal(mEtMarkMobi, 10, 500);
                        showToast(getResources().getString(R.string.login_error));
                        return true;
                    }
                    // 收起键盘
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtMarkMobi);
                    //立即查询
                    initData();
                }
                // Returns true for every action id, so the editor's default handling never runs
                // for any IME action.
                return true;
            }
        });

        // 下拉刷新
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        // 上拉加载更多
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After page 1 returns 12 items, mCurrentPage is 2 and 12 == (2-1)*12, so page 2
                // is requested. If page 1 returned only 7 items, 7 != 12 and the footer switches
                // to no more. A last page of exactly 12 items still triggers one more request.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) { // 当 listBeen集合中的条目符合请求的条目的时候,就可以请求下一页了
                    initMarkListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // 创建单列纵向的 StaggeredGridLayoutManager
        mManager = new StaggeredGridLayoutManager(1, LinearLayoutManager.VERTICAL);
        mListAdapter = new MarkListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // 创建 MarkListAdapter 的包装对象即 LRecyclerAdapter, 然后将其设置为 LRecyclerView 的 Adapter
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // 给 LRecyclerView 设置分割线
        int color = ContextCompat.getColor(mContext, R.color.transparent);
        // A transparent divider with 10 dp padding serves only as spacing: between items, after
        // the last item, and around the header.
        int padding = CommonUtils.dip2px(mContext, 10);
        DividerDecoration line = new DividerDecoration(color, padding);
        line.setDrawLastItem(true);
        line.setDrawHeaderFooter(true);
        mLvListView.addItemDecoration(line);
        // 给 LRecyclerView 加下 HeaderView
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_mark_head, null);
        mBvMarkHead = (BannerView) headerView.findViewById(R.id.bv_mark_head);
        mEtMarkMobi = (ClearEditText) headerView.findViewById(R.id.et_mark_mobi);

        mBaseAdapter.addHeaderView(headerView);
        // 设置是否可以下拉刷新
        mLvListView.setRefreshEnabled(true);
        // 设置是否可以上拉刷新
        mLvListView.setLoadMoreEnabled(true);
        // 设置Adapter为空时显示的View
        mLvListView.setEmptyView(mLlListNone);
        // 设置 item 点击监听
        mListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mListBeen == null || mListBeen.size() == 0)
                    return;
                MarkListBean.DataBean.ListBean listBean = mListBeen.get(position);
                MarkBuysDialog markBuysDialog = new MarkBuysDialog(mContext);
                // mPosition is parsed back to the int given to newInstance. mDataBean comes from
                // the latest list response and can still be null if no list request has succeeded
                // yet.
                markBuysDialog.build(mDataBean, listBean, Integer.parseInt(mPosition)).show();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Refresh, search and network-error reload all restart here from page 1 with the no-more
        // footer cleared. The banner is fetched only until a list response has set mDataBean, so
        // later refreshes reload only the list.
        if (mDataBean == null) {
            initMarkHeadData();
        }
        // 初始化数据
        mCurrentPage = 1;
        // 设置 footer 指示符状态: 重置为 "正在加载更多..." 这个状态
        mLvListView.setNoMore(false);
        // 联网获取数据
        initMarkListData();
    }

    /**
     * 请求数据
     */
    protected void initMarkHeadData() {
        // Asks for up to three banner entries using the stored app token, or an empty token if
        // none is saved.
        final String url = Constant.URL + "/Market/bannerlist";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("limit", "3");
        OkDroid.getInstance().post().url(url).params(params).tag(this).enqueue(new GsonResHandler<MarkHeadBean>() {
            @Override
            public void onSuccess(int code, final MarkHeadBean resultBean) {
                // Network callbacks can arrive after the fragment is detached, so isAdded guards
                // every view update in them.
                if (MarkMarkFragment.this == null || !isAdded()) {
                    return;
                }
                if (resultBean.getCode() == 1) {
                    if (resultBean.getData() == null) {
                        return;
                    }
                    final List<MarkHeadBean.DataBean> listBeen = resultBean.getData();
                    if (listBeen != null) {
                        // The image list is built in the same order as listBeen, so the banner's
                        // click position indexes listBeen directly.
                        List<String> mImgosBeen = new ArrayList<String>();
                        for(int i=0; i<listBeen.size(); i++) {
                            mImgosBeen.add(listBeen.get(i).getImage());
                        }

                        mBvMarkHead.initData(mImgosBeen).isAutoPlay();

                        mBvMarkHead.listener(new BannerView.OnResultListener() {
                            @Override
                            public void onResult(int position) {
                                // auction entries open ShopInfoActivity2 and exchange entries open
                                // ShopInfoActivity, each with jumpid passed as goods_id; any other
                                // type ignores the click.
                                switch (listBeen.get(position).getType()) {
                                    case "auction": // 竞拍类
                                        ActivityUtils.launchActivity(mContext, ShopInfoActivity2.class,
                                                "goods_id", listBeen.get(position).getJumpid());
                                        break;
                                    case "exchange": // 兑换类
                                        ActivityUtils.launchActivity(mContext, ShopInfoActivity.class,
                                                "goods_id", listBeen.get(position).getJumpid());
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A banner failure changes nothing on screen; the list request drives the loading
                // and error states.
                if (MarkMarkFragment.this == null || !isAdded()) {
                    return;
                }
            }
        });
    }

    /**
     * 请求获取数据
     */
    protected void initMarkListData() {
        final String url = Constant.URL + "/Market/index";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("page", "" + mCurrentPage);
        params.put("limit", "" + mTotleCount);
        // The search box text goes in as mobile even when empty, so the same request serves both
        // browsing and searching by number.
        params.put("mobile", mEtMarkMobi.getValue());
        params.put("trade_type", mTradeType);
        OkDroid.getInstance().post().url(url).params(params).tag(this).enqueue(new GsonResHandler<MarkListBean>() {
            @Override
            public void onSuccess(int code, MarkListBean resultBean) {
                if (MarkMarkFragment.this == null || !isAdded()) {
                    return;
                }

                // Ends the refresh or load-more indicator before the result is checked, so it
                // stops for success and error codes alike.
                mLvListView.refreshComplete(10);

                if (resultBean.getCode() == 1 && resultBean.getData() != null) {
                    showSuccessBody();

                    mDataBean = resultBean.getData();
                    List<MarkListBean.DataBean.ListBean> listBeen = mDataBean.getList();
                    if (mCurrentPage == 1) {// 如果是请求第一面的数据,就让数据结构清空,防止重复添加数据
                        mListBeen.clear();
                    }
                    // 当前页码增 1
                    mCurrentPage++;
                    // The page has already advanced even when list is null. A null list on a page
                    // then fails the size check in onLoadMore, which stops further paging.
                    if (listBeen != null) {
                        mListBeen.addAll(listBeen);
                    }

                    // Both the inner adapter and its header-wrapping LRecyclerAdapter are notified
                    // of the new contents.
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else {
                    // A code other than 1, or missing data, shows the error body with the server's
                    // message and leaves mListBeen and mCurrentPage unchanged.
                    showErrorBody();
                    showError(resultBean.getMsg());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (MarkMarkFragment.this == null || !isAdded()) {
                    return;
                }
                // A 401 failure code switches to the login body; any other failure shows the error
                // body.
                if (code == 401) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }

                mLvListView.refreshComplete(10);
                // Reload goes through initData, so it restarts from page 1 and also retries the
                // banner while mDataBean is still null.
                mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                    @Override
                    public void reload() {
                        initData();
                    }
                });
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_mark_mark;
    }
}
