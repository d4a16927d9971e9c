/*
 * Shows the daily sign-in screen: a pull-to-refresh list of tasks under a header that holds the
 * coin total, a streak text, a banner and a four-column grid of day entries, with a title bar that
 * fades in as the list scrolls. initView inflates the header in initRecyclerView before
 * initListener attaches a click to the header's coin text, so that order must stay. initData
 * resets paging and calls initSignInfoData, whose response fills the task list, banner, day grid
 * and totals, and keeps mDataBean for the rules link. When the response reports can_sign equal to
 * 1, doneSignInfoData sends the sign request and, on a 200 code, runs initData again so the screen
 * shows fresh totals.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.SignInfoAdapter;
import com.obriza.client.adapter.SignMineAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.SignInfoBean;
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
import com.obriza.client.widget.BannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignInfoActivity extends BaseActivity {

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
     * mListAdapter draws the task rows; mBaseAdapter wraps it so the list can also carry the
     * sign-in header above those rows.
     */
    private SignInfoAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    private StaggeredGridLayoutManager mManager;
    /**
     * Task rows for the list, cleared only when page 1 arrives and appended to for later pages;
     * both adapters are notified after each change.
     */
    private List<SignInfoBean.DataBean.TaskBean> mListBeen = new ArrayList<>();

    /**
     * Next page to request, starting at 1 and raised after each successful response, so after N
     * loaded pages it equals N + 1.
     */
    private int mCurrentPage = 1;
    /**
     * Expected size of a full page, used only by the load-more check against the list size.
     */
    private int mTotleCount = 10;            //每页条数

    /**
     * Header views, looked up in the inflated header inside initRecyclerView rather than bound
     * from the layout, so they are null until that method has run.
     */
    TextView mTvSignCoin;
    TextView mTvSignDays;
    BannerView mBvSignView;
    RecyclerView mLvListMine;
    private SignMineAdapter mMineAdapter;
    /**
     * Day entries for the header grid, replaced as a whole on every successful response, whatever
     * the page.
     */
    private List<SignInfoBean.DataBean.DayListBean> mMineBeen = new ArrayList<>();
    private GridLayoutManager mMineManager;
    /**
     * Data from the latest successful response, null until the first one; onViewClicked reads the
     * rules link from it.
     */
    public SignInfoBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_sign_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseGone();
        // Must run before initListener, which sets a click listener on mTvSignCoin, a view that
        // only exists once the header is inflated here.
        initRecyclerView();
        initListener();
    }

    /**
     * Sets the starting look of the title bar and wires the scroll fade, the coin-total link,
     * pull-to-refresh and load more.
     */
    private void initListener() {
        // Starting colours match the distanceY <= 0 branch below, so before any scroll the bar is
        // transparent with the light icon and a white title.
        mFlMainBack.setBackgroundColor(Color.argb(0, 255, 255, 255));
        mIvMainBack.setImageResource(R.drawable.ic_base_back0);
        mTvMainName.setTextColor(Color.argb(255, 255, 255, 255));

        mLvListView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                // Fades the title bar over the first 50dp of scroll. For example, at 25dp fraction = 0.5
                // and alpha = (int)127.5 = 127. At exactly 50dp the bar is fully opaque but still
                // uses the light icon. Past 50dp it switches to the dark icon and a black title.
                if (distanceY <= 0) {
                    mFlMainBack.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    mIvMainBack.setImageResource(R.drawable.ic_base_back0);
                    mTvMainName.setTextColor(Color.argb(255, 255, 255, 255));
                } else if (distanceY > 0 && distanceY <= CommonUtils.dip2px(mContext, 50)) {
                    float fraction = (float) distanceY / CommonUtils.dip2px(mContext, 50);
                    int alpha = (int) (255 * fraction);
                    mFlMainBack.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    mIvMainBack.setImageResource(R.drawable.ic_base_back0);
                    mTvMainName.setTextColor(Color.argb(255, 255, 255, 255));
                } else {
                    mFlMainBack.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    mIvMainBack.setImageResource(R.drawable.ic_base_back1);
                    mTvMainName.setTextColor(Color.argb(255, 0, 0, 0));
                }
            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        });

        // Tapping the coin total in the header opens the sign-in record screen.
        mTvSignCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(mContext, SignListActivity.class);
            }
        });

        // Pull-to-refresh goes through initData, so it always starts over from page 1.
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        // 上拉加载
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for another page only when every page so far came back full: after page 1
                // returns 10 tasks, mCurrentPage is 2 and 10 == (2 - 1) * 10, so page 2 is
                // requested; if page 2 returns 4, the size is 14 against 20 and the list is marked
                // as having no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initSignInfoData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });

    }

    /**
     * Builds the task list as a one-column vertical staggered grid, then adds the inflated header
     * and the day grid that sits inside that header.
     */
    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new SignInfoAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // 设置间距
        int spacing = CommonUtils.dip2px(mContext, 0);
        // Zero spacing, so this decoration adds no gap between task rows.
        SpaceDecoration itemDecoration = new SpaceDecoration(spacing);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingStart(false);
        mLvListView.addItemDecoration(itemDecoration);

        // Inflated without a parent and given to the wrapping adapter as a header, so it scrolls
        // with the list above the task rows.
        View mHead = LayoutInflater.from(mContext).inflate(R.layout.layout_sign_head, null);
        mTvSignCoin = (TextView) mHead.findViewById(R.id.tv_sign_coin);
        mTvSignDays = (TextView) mHead.findViewById(R.id.tv_sign_days);
        mBvSignView = (BannerView) mHead.findViewById(R.id.bv_sign_view);
        mLvListMine = (RecyclerView) mHead.findViewById(R.id.lv_list_mine);
        mBaseAdapter.addHeaderView(mHead);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        // Day entries are laid out four spans to a row.
        mMineManager = new GridLayoutManager(mContext, 4);
        mMineAdapter = new SignMineAdapter(mContext, mMineBeen);
        mLvListMine.setLayoutManager(mMineManager);
        mLvListMine.setAdapter(mMineAdapter);

        // 设置间距
        int mineSpacing = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration mineDecoration = new SpaceDecoration(mineSpacing);
        mineDecoration.setPaddingEdgeSide(true);
        mineDecoration.setPaddingHeaderFooter(false);
        mineDecoration.setPaddingStart(false);
        mLvListMine.addItemDecoration(mineDecoration);

        // The last day entry takes two of the four spans: with 7 entries the first row holds four
        // cells and the second holds two single cells plus the wide last one, 1 + 1 + 2 = 4. With
        // an empty list, size - 1 is -1, which no position matches.
        mMineManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == mMineBeen.size() - 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });


        mListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SignInfoBean.DataBean.TaskBean dataBean = mListBeen.get(position);
            }
        });
    }

    /**
     * Resets to page 1 and clears the no-more flag before fetching, so a refresh after the list
     * reached its end can page again.
     */
    @Override
    protected void initData() {
        super.initData();
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initSignInfoData();
    }

    /**
     * Fetches one page of sign-in data with the stored app token and the current page number; the
     * success path also rebuilds the banner, day grid and totals on every page, not only the
     * first.
     */
    private void initSignInfoData() {
        String finalUrl = Constant.URL + "signup/list";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("page", mCurrentPage + "");
        OkDroid.getInstance().get()
                .url(finalUrl)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<SignInfoBean>() {
                    @Override
                    public void onSuccess(int statusCode, SignInfoBean bean) {
                        // Drops the result if the activity is finishing, so no views are touched
                        // once it is closing.
                        if (isFinishing())
                            return;
                        // Called before the code check, so the list is told the request ended
                        // whether or not the response is usable.
                        mLvListView.refreshComplete(10);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            SignInfoBean.DataBean dataBean = bean.getData();
                            mDataBean = dataBean;
                            List<SignInfoBean.DataBean.TaskBean> been = dataBean.getTask();
                            // Page 1 replaces the rows and later pages append; the counter moves
                            // on even when the task list in the response is null.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            mCurrentPage++;
                            if (been != null) {
                                mListBeen.addAll(been);
                            }
                            // The inner adapter and its header-wrapping adapter are both notified
                            // so the rows and header positions stay in step.
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();

                            // Banner
                            List<SignInfoBean.DataBean.BannerBean> bansBeen = dataBean.getBanner();
                            if (bansBeen != null) {
                                List<String> images = new ArrayList<>();
                                List<String> name = new ArrayList<>();
                                for (int i = 0; i < bansBeen.size(); i++) {
                                    images.add(bansBeen.get(i).getImage_url());
                                    name.add(bansBeen.get(i).getName());
                                }
                                // Image URLs and names go into two parallel lists in the same
                                // order as bansBeen.
                                mBvSignView.initData(images, name).isAutoPlay();
                                // The banner reports the tapped index, which maps straight back
                                // into bansBeen because the lists above keep its order; the
                                // product screen opens with that entry's link_id passed as "id".
                                mBvSignView.listener(new BannerView.OnResultListener() {
                                    @Override
                                    public void onResult(int result) {
                                        SignInfoBean.DataBean.BannerBean dataBean = bansBeen.get(result);
                                        ActivityUtils.launchActivity(mContext, GoodInfoActivity.class,
                                                "id", dataBean.getLink_id());
                                    }
                                });
                            }

                            // 签到记录
                            List<SignInfoBean.DataBean.DayListBean> dayBeen = dataBean.getDay_list();
                            // Cleared before the null check, so a response without day_list leaves
                            // the grid empty.
                            mMineBeen.clear();
                            if (dayBeen != null) {
                                mMineBeen.addAll(dayBeen);
                            }
                            mMineAdapter.notifyDataSetChanged();
                            mTvSignCoin.setText(dataBean.getTotal().getUser().getIntegral());
                            mTvSignDays.setText("已连续签到" + dataBean.getTotal().getContinue_day() + "天");

                            // A can_sign of 1 starts the sign request at once, with no tap needed;
                            // its success reloads everything through initData.
                            if (dataBean.getCan_sign() == 1) {
                                doneSignInfoData();
                            }
                        } else if (bean.getCode() == 501 ||
                                bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String errorMsg) {
                        if (isFinishing())
                            return;
                        showErrorBody();
                        mLvListView.refreshComplete(10);
                        // The network-error reload goes through initData, so a retry starts again
                        // from page 1.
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
     * The back icon closes the activity; the more icon opens the rules page in a web view, passing
     * mDataBean's rules as web_url.
     */
    @OnClick({R.id.iv_main_back, R.id.iv_main_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_back:
                finish();
                break;
            case R.id.iv_main_more:
                // 规则数据未加载时不跳转
                if (mDataBean != null) {
                    ActivityUtils.launchActivity(mContext, WebViewActivity.class, "web_url", mDataBean.getRules());
                }
                break;
        }
    }

    /**
     * Sends the sign request with the same stored token; it reports through showLoading,
     * showSuccess and showError rather than the body-state methods used for the list.
     */
    private void doneSignInfoData() {
        String finalUrl = Constant.URL + "signup/sign";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().get()
                .url(finalUrl)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean bean) {
                        if (isFinishing())
                            return;
                        // On 200 the server message is shown and initData reloads from page 1, so
                        // the new coin total and streak appear.
                        if (bean.getCode() == 200) {
                            showSuccess(bean.getMsg());
                            initData();
                        } else if (bean.getCode() == 501 ||
                                bean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String errorMsg) {
                        if (isFinishing())
                            return;
                        // On a network failure the handler's own error message is shown and
                        // nothing is reloaded.
                        showError(errorMsg);
                    }
                });
    }
}
