/*
 * Shows the user's shop-coupon records as a paged, pull-to-refresh list, with a totals header and
 * a shop-name search box. A reset runs on first load, on a pull-down, or on the keyboard search
 * action. Each reset restarts at page 1, bumps the request sequence, and requests both the totals
 * and the first page, sending the search text as shopName. Load-more keeps fetching while every
 * page so far came back full. Tapping a row opens a detail screen built from that row's shop
 * fields, and its go-to area opens the shop itself.
 */
package com.obriza.client.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.CodeInfoActivity;
import com.obriza.client.activity.ShopShopActivity;
import com.obriza.client.activity.ZuanInfoActivity;
import com.obriza.client.adapter.ZuanListAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.UserNumsBean;
import com.obriza.client.bean.ZuanListBean;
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
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 钻石券
 */
public class ZuanMainFragment extends BaseFragment {

    @BindView(R.id.et_quan_shou)
    ClearEditText mEtQuanShou;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private ZuanListAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    private StaggeredGridLayoutManager mManager;

    /**
     * Backing list shared by reference with mListAdapter; it is cleared on page 1 and appended on
     * later pages.
     */
    private List<ZuanListBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    private int mCurrentPage = 1, mTotleCount = 10;

    /**
     * Null means a reset is pending; initData reloads only in that state.
     */
    private ZuanListBean.DataBean mDataBean;

    /**
     * Bumped on each reset so that list callbacks from older requests return without touching the
     * list.
     */
    private int mListRequestSeq = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        //初始化
        setBaseGone();
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        // Only the search action triggers a reset, but true is returned for every action, so the
        // edit box consumes them all.
        mEtQuanShou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtQuanShou);
                    //重置
                    mDataBean = null;
                    initData();
                }
                return true;
            }
        });
        //刷新
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mDataBean = null;
                initData();
            }
        });
        //加载更多
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Keeps paging while every page was full. After two pages mCurrentPage is 3, so 20
                // rows fetch page 3 and 17 rows mark the end. A total of exactly 20 costs one more
                // request that returns nothing, after which 20 no longer matches 30.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initQuanListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new ZuanListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        //设置Adapter
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        //设置分割线
        int spacing = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration spaceDecoration = new SpaceDecoration(spacing);
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(false);
        mLvListView.addItemDecoration(spaceDecoration);
        //设置支持上下拉事件
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        //设置空布局
        mLvListView.setEmptyView(mLlListNone);
        //监听
        mListAdapter.setOnLookClickListener(new ZuanListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                ZuanListBean.DataBean.RecordsBean bean = mListBeen.get(position);
                switch (view.getId()) {
                    // The go-to area opens the shop screen with the row's shop id.
                    case R.id.ll_zuan_goto:
                        ActivityUtils.launchActivity(mContext, ShopShopActivity.class, "id", bean.getShopId());
                        break;
                    case R.id.ll_root_view:
                        // A row tap passes the row's shop fields under these string keys; the star
                        // level and diamond flag travel as ints.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getShopId());
                        bundle.putString("logo", bean.getShopLogo());
                        bundle.putString("name", bean.getShopName());
                        bundle.putInt("star", bean.getLevelNumber());
                        bundle.putString("leve", bean.getLevelImg());
                        bundle.putInt("zuan", bean.getIsDiamonds());
                        bundle.putString("nums", bean.getCashCouponAmount());
                        bundle.putString("tips", bean.getOverdueAmount());
                        ActivityUtils.launchActivity(mContext, ZuanInfoActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (mDataBean == null) {
            //重置
            mCurrentPage = 1;
            // Incrementing here makes every list request already in flight stale.
            mListRequestSeq++;
            mLvListView.setNoMore(false);
            //初始化数据
            initUserNumsData();
            initQuanListData();
        }
    }

    /**
     * 初始化用户资产
     */
    private void initUserNumsData() {
        String url = Constant.URL + "app/personCenter/myCouponsAmount";
        Map<String, String> params = new HashMap<>();
        PostBuilder builder = OkDroid.getInstance().post();
        builder.url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<UserNumsBean>() {
            @Override
            public void onSuccess(int id, UserNumsBean response) {
                if (!isAdded()) return;
                if (response.getCode() == 200 && response.getData() != null) {
                    showSuccessBody();
                    UserNumsBean.DataBean bean = response.getData();
                    ((TextView) mFlRootView.findViewById(R.id.tv_quan_nums)).setText(StringUtils.setSpanText(bean.getShopCouponAmount()));
                    ((TextView) mFlRootView.findViewById(R.id.tv_quan_nums)).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
                    if (StringUtils.isZero(bean.getShopOverdueAmount())) {
                        mFlRootView.findViewById(R.id.tv_quan_tips).setVisibility(View.GONE);
                    } else {
                        mFlRootView.findViewById(R.id.tv_quan_tips).setVisibility(View.VISIBLE);
                        ((TextView) mFlRootView.findViewById(R.id.tv_quan_tips)).setText(String.format("%s%s%s", "您有", bean.getShopOverdueAmount(), "元即将在7天后过期"));
                    }
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int id, String error) {
                if (!isAdded()) return;
                showErrorBody();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initQuanListData() {
        String url = Constant.URL + "app/userCouponBag/findShopCouponsList";
        Map<String, String> params = new HashMap<>();
        // The search text is read when each request is built, so a load-more uses the current box
        // contents, which may differ from the text used at the last reset.
        params.put("shopName", mEtQuanShou.getValue());
        params.put("pageNum", mCurrentPage + "");
        params.put("pageSize", mTotleCount + "");
        // Captured so the callbacks can ignore this response if a reset happens while it is in
        // flight.
        final int requestSeq = mListRequestSeq;
        PostBuilder builder = OkDroid.getInstance().post();
        builder.url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<ZuanListBean>() {
            @Override
            public void onSuccess(int id, ZuanListBean response) {
                if (!isAdded() || requestSeq != mListRequestSeq) return;
                //加载完成
                mLvListView.refreshComplete(10);
                if (response.getCode() == 200 && response.getData() != null) {
                    //成功状态
                    showSuccessBody();
                    //获取数据
                    ZuanListBean.DataBean dataBean = response.getData();
                    mDataBean = dataBean;
                    //Beans
                    List<ZuanListBean.DataBean.RecordsBean> listBeen = dataBean.getRecords();
                    //刷新
                    if (mCurrentPage == 1) mListBeen.clear();
                    // Advanced before appending; the load-more check depends on this value being
                    // one past the last page received.
                    mCurrentPage += 1;
                    //赋值
                    if (listBeen != null) mListBeen.addAll(listBeen);
                    //提醒布局更新
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int id, String error) {
                // Failures of superseded requests are ignored too, so a stale error cannot replace
                // a newer list.
                if (!isAdded() || requestSeq != mListRequestSeq) return;
                //加载完成
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

    @OnClick({R.id.iv_quan_done, R.id.tv_quan_goto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_quan_done:
                // Opens CodeInfoActivity with the extra "type" set to "3".
                ActivityUtils.launchActivity(mContext, CodeInfoActivity.class, "type", "3");
                break;
            case R.id.tv_quan_goto:
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_zuan_main;
    }
}
