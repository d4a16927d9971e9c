/*
 * Achievement detail screen: a three-column staggered list under a header holding the user's logo,
 * filled page by page from the achievement list endpoint. initData resets to page 1 and fetches,
 * and pull-to-refresh calls initData. Load-more fetches the next page only when the list holds
 * exactly the items of all full pages so far. Each successful response appends to mListBeen,
 * clearing it first on page 1, and advances mCurrentPage. The title bar fades from transparent to
 * white as the list scrolls, and error codes switch the base layout to the login or error state.
 */
package com.obriza.client.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.SuccInfoAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.SuccInfoBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnNetWorkErrorListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 成就详情
 */
public class SuccInfoActivity extends BaseActivity {

    /**
     * Holds the data object of the latest successful response and is replaced on every page.
     */
    public SuccInfoBean.DataBean mDataBean;
    @BindView(R.id.fl_main_back)
    FrameLayout mFlMainBack;
    @BindView(R.id.iv_main_back)
    ImageView mIvMainBack;
    @BindView(R.id.tv_main_name)
    TextView mTvMainName;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    /**
     * Found in the inflated header rather than bound by annotation, so it is only set after
     * initRecyclerView has run.
     */
    ImageView mIvMineLogo;

    private StaggeredGridLayoutManager mManager;
    private SuccInfoAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Backing list shared with SuccInfoAdapter; it is changed in place, so the adapter shows new
     * items once notified.
     */
    private List<SuccInfoBean.DataBean.AchieveBean> mListBeen = new ArrayList<>();
    /**
     * Next page to request, starting at 1 and incremented after each successful response, so after
     * page 1 loads it holds 2.
     */
    private int mCurrentPage = 1;
    /**
     * Expected page size, used by the load-more check.
     */
    private int mTotleCount = 10;

    /**
     * 页面初始化
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseGone();
        initRecyclerView();
        initListener();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // The initial style matches the unscrolled list: transparent bar, the first back icon and
        // a white title.
        mFlMainBack.setBackgroundColor(Color.argb(0, 255, 255, 255));
        mIvMainBack.setImageResource(R.drawable.ic_base_back0);
        mTvMainName.setTextColor(Color.argb(255, 255, 255, 255));
        mLvListView.setLScrollListener(new LRecyclerView.LScrollListener() {

            @Override
            public void onScrolled(int dx, int dy) {
                // A zero or negative dy from onScrolled keeps the transparent style.
                if (dy <= 0) {
                    mFlMainBack.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    mIvMainBack.setImageResource(R.drawable.ic_base_back0);
                    mTvMainName.setTextColor(Color.argb(255, 255, 255, 255));
                } else if (dy > 0 && dy <= CommonUtils.dip2px(mContext, 50)) {
                    // Alpha grows linearly up to 50dp. If 50dp is 150px and dy is 75px, alpha is
                    // 75 / 150 * 255 = 127.5, which the cast turns into 127.
                    float alpha = ((float) dy / CommonUtils.dip2px(mContext, 50)) * 255;
                    mFlMainBack.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    mIvMainBack.setImageResource(R.drawable.ic_base_back0);
                    mTvMainName.setTextColor(Color.argb(255, 255, 255, 255));
                } else {
                    // Beyond 50dp the bar is opaque white, so the title turns black and the second
                    // back icon is used.
                    mFlMainBack.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    mIvMainBack.setImageResource(R.drawable.ic_base_back1);
                    mTvMainName.setTextColor(Color.argb(255, 0, 0, 0));
                }
            }

            @Override
            public void onScrollStateChanged(int state) {
            }

            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }
        });
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Full pages imply more data. After two pages of 10, mCurrentPage is 3 and the
                // list must hold (3 - 1) * 10 = 20 items. With 17 items the last page was short,
                // so no request is made and the list is marked as having no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initSuccInfoData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Three columns laid out vertically.
        mManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new SuccInfoAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // LRecyclerAdapter wraps the item adapter to carry the header and the refresh and
        // load-more views, which is why both adapters are notified after data changes.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        int space = CommonUtils.dip2px(mContext, 0);
        SpaceDecoration spaceDecoration = new SpaceDecoration(space);
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(false);
        mLvListView.addItemDecoration(spaceDecoration);

        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_succ_head, null);
        mIvMineLogo = headView.findViewById(R.id.iv_mine_logo);
        mBaseAdapter.addHeaderView(headView);

        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        // mLlListNone is the view shown when the list has no items.
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SuccInfoBean.DataBean.AchieveBean achieveBean = mListBeen.get(position);
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        // Resetting to page 1 makes the next success clear mListBeen before adding.
        // setNoMore(false) re-enables load-more after an earlier end of data.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initSuccInfoData();
    }

    /**
     * 获取成就信息
     */
    private void initSuccInfoData() {
        String url = Constant.URL + "achieve/list";
        Map<String, String> params = new HashMap<>();
        // The stored appToken is sent as a query parameter with the page number; a missing token
        // is sent as an empty string.
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("page", mCurrentPage + "");
        OkDroid.getInstance().get().url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<SuccInfoBean>() {
                    @Override
                    public void onSuccess(int statusCode, SuccInfoBean response) {
                        if (isFinishing()) {
                            return;
                        }
                        // Called before the code check, so the refresh or load-more indicator
                        // stops on every response, including error codes.
                        mLvListView.refreshComplete(10);
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();
                            mDataBean = response.getData();
                            List<SuccInfoBean.DataBean.AchieveBean> achieveBeans = mDataBean.getAchieve();
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            // The page advances even when achieve is null. For example, a null
                            // first page leaves 0 items with mCurrentPage 2, so the next check
                            // compares 0 with 10 and stops loading.
                            mCurrentPage++;
                            if (achieveBeans != null) {
                                mListBeen.addAll(achieveBeans);
                            }
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                            // The header logo comes from the locally stored 'mineLogo' value, not
                            // from the response, and is loaded only when one is stored.
                            String mineLogo = SPUtils.getString(mContext, "mineLogo", "");
                            if (!StringUtils.isNull(mineLogo)) {
                                GlideUtils.loadWithDefult(mineLogo, mIvMineLogo);
                            }
                        } else if (response.getCode() == 501) {
                            // Codes 501 and 508 both switch to the login body; any other code
                            // shows the error body.
                            showLoginBody();
                        } else if (response.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String err) {
                        if (isFinishing()) {
                            return;
                        }
                        showErrorBody();
                        mLvListView.refreshComplete(10);

                        // The reload listener is set again on each failure and restarts from page
                        // 1 through initData.
                        mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                            @Override
                            public void reload() {
                                initData();
                            }
                        });
                    }
                });
    }

    /**
     * 点击事件
     */
    @OnClick(R.id.iv_main_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_main_back) {
            finish();
        }
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_succ_info;
    }

}
