/*
 * Shows the user's coupon totals, two order badges and a paged list of team members. initView
 * sizes the header from its image's aspect ratio, places the card, sets fonts and wires the list,
 * and initData fetches the user summary and, when no team page is held, restarts team paging at
 * page 1. Both request callbacks write into bound views only while the fragment is still added.
 * Refresh, load-more and the team callback share mCurrentPage, mListBeen and mDataBean: refresh
 * clears mDataBean so initData restarts paging, and load-more goes on only while every fetched
 * page was full. Clicks open detail, exchange or order screens, and the last two need a stored
 * token.
 */
package com.obriza.client.fragment;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.EsopExchangeActivity;
import com.obriza.client.activity.EsopOrderActivity;
import com.obriza.client.activity.EsopPriceDetailActivity;
import com.obriza.client.adapter.EsopMineAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.EsopMineBean;
import com.obriza.client.bean.EsopMineTeamBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.ScreenUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bound view fields are assigned by EsopMineFragment_ViewBinding and set back to null by its
 * unbind, so any code that reaches them after unbind hits null.
 */
public class EsopMineFragment extends BaseFragment {
    @BindView(R.id.head)
    RelativeLayout mHead;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.ll_card)
    RelativeLayout mLlCard;
    @BindView(R.id.rl_yi)
    RelativeLayout mRlYi;
    @BindView(R.id.yi_money)
    TextView mYiMoney;
    @BindView(R.id.dai_money)
    TextView mDaiMoney;
    @BindView(R.id.child_yi_money)
    TextView mChildYiMoney;
    @BindView(R.id.child_dai_money)
    TextView mChildDaiMoney;
    @BindView(R.id.child_dui_money)
    TextView mChildDuiMoney;
    @BindView(R.id.tv_mine_num1)
    TextView mTvMineNum1;
    @BindView(R.id.tv_mine_num2)
    TextView mTvMineNum2;
    @BindView(R.id.people)
    TextView mPeople;
    @BindView(R.id.team_price)
    TextView mTeamPrice;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    /**
     * Backing list handed to EsopMineAdapter, which reads this same instance, so the list is
     * cleared and appended in place and never replaced.
     */
    private List<EsopMineTeamBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It advances only after a successful page, so a failed
     * request retries the same page.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent as pageSize. Load-more also uses it to tell a full page from the last one,
     * and it is passed to refreshComplete.
     */
    private final int mTotleCount = 20;
    private EsopMineAdapter esopMineAdapter;
    /**
     * Last team page payload. Null means no team data is held, which makes initData restart paging
     * from page 1.
     */
    private EsopMineTeamBean.DataBean mDataBean;
    /**
     * Wraps esopMineAdapter and is the adapter the list actually shows, so both are notified when
     * mListBeen changes.
     */
    private LRecyclerAdapter mBaseAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseGone();
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.icon_esop_mine_head);
        int widthINT = drawable.getIntrinsicWidth();
        int heightINT = drawable.getIntrinsicHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHead.getLayoutParams();
        // Keeps the image's aspect ratio at full screen width, and multiplying before dividing
        // keeps integer precision: a 1080 px wide screen with a 750x400 image gives 1080*400/750 =
        // 576.
        int height = ScreenUtils.getScreenWidth(getActivity()) * heightINT / widthINT;
        params.height = height;
        mHead.setLayoutParams(params);
        mHead.setBackgroundResource(R.mipmap.icon_esop_mine_head);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mLlCard.getLayoutParams();
        // Division binds before subtraction, so the card's top margin is the header height minus
        // half of 100dp and the card overlaps the header's lower edge. With height 576 and 100dp =
        // 300 px, this is 576 - 150 = 426.
        params2.setMargins(CommonUtils.dp2px(mContext, 16), height - CommonUtils.dp2px(mContext, 100) / 2, CommonUtils.dp2px(mContext, 16), CommonUtils.dp2px(mContext, 16));
        mLlCard.setLayoutParams(params2);

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) mRlYi.getLayoutParams();
        // The start margin is half of the width left after the two 16dp side margins: at 3 px per
        // dp on a 1080 px screen, (1080 - 96) / 2 = 492.
        params3.setMarginStart((ScreenUtils.getScreenWidth(getActivity()) - CommonUtils.dp2px(mContext, 32)) / 2);

        mMoney.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
        mDaiMoney.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
        mYiMoney.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
        mChildDaiMoney.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
        mChildYiMoney.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
        mChildDuiMoney.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));

        initListener();
        initRecyclerView();
    }

    private void initListener() {
        // Pull-to-refresh drops mDataBean so that initData resets to page 1 and turns load-more
        // back on. The old rows stay on screen until the new first page arrives and clears them.
        mLvListView.setOnRefreshListener(() -> {
            mDataBean = null;
            initData();
        });
        mLvListView.setOnLoadMoreListener(() -> {
            // A further page is requested only when every page so far was full. After two full
            // pages mCurrentPage is 3 and the size must be 40. A first page of 13 rows gives 13 !=
            // 20, so the list is marked as having no more.
            if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                initTeamData();
            } else {
                mLvListView.setNoMore(true);
            }
        });
    }

    private void initRecyclerView() {
        // The adapter is given mListBeen itself, which is why that list is only changed in place.
        esopMineAdapter = new EsopMineAdapter(mListBeen);
        mLvListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBaseAdapter = new LRecyclerAdapter(esopMineAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_esop_mine;
    }

    @Override
    protected void initData() {
        // The user summary is fetched on every call. Team paging restarts only when no page is
        // held, so a later call with team data already loaded leaves the list and the page counter
        // unchanged.
        super.initData();
        initUserInfoData();
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initTeamData();
        }
    }

    private void initUserInfoData() {
        String url = Constant.URL + "app/esop/user/data";
        Map<String, String> params = new HashMap<>();
        // Posts an empty JSON body. The reply fills the badges and amounts and picks the success,
        // login or error body.
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<EsopMineBean>() {
                    @Override
                    public void onSuccess(int requestCode, EsopMineBean esopMineBean) {
                        // The reply can arrive after the fragment is gone, and returning here
                        // keeps the callback away from views that unbind has set to null.
                        if (!isAdded()) {
                            return;
                        }
                        if (esopMineBean.getCode() == 200 && esopMineBean.getData() != null) {
                            showSuccessBody();
                            EsopMineBean.DataBean dataBean = esopMineBean.getData();
                            // A count of zero hides its badge instead of showing 0.
                            if (dataBean.getOrderNumber1() == 0) {
                                mTvMineNum1.setVisibility(View.GONE);
                            } else {
                                mTvMineNum1.setVisibility(View.VISIBLE);
                                mTvMineNum1.setText(dataBean.getOrderNumber1() + "");
                            }
                            if (dataBean.getOrderNumber2() == 0) {
                                mTvMineNum2.setVisibility(View.GONE);
                            } else {
                                mTvMineNum2.setVisibility(View.VISIBLE);
                                mTvMineNum2.setText(dataBean.getOrderNumber2() + "");
                            }
                            // Fan count with a fixed suffix appended.
                            mPeople.setText(dataBean.getUserFansNumber() + "人");
                            mTeamPrice.setText(dataBean.getTeamAmount());
                            mMoney.setText(dataBean.getEsopUser().getTotalEsopCoupon());
                            mYiMoney.setText(dataBean.getEsopUser().getTotalReleasedCoupon());
                            mDaiMoney.setText(dataBean.getEsopUser().getToReleasedCoupon());
                            mChildYiMoney.setText(dataBean.getEsopUser().getUsedReleasedCoupon());
                            mChildDaiMoney.setText(dataBean.getEsopUser().getUsedToReleasedCoupon());
                            mChildDuiMoney.setText(dataBean.getEsopUser().getUsedRedReleasedCoupon());
                        } else if (esopMineBean.getCode() == 501 || esopMineBean.getCode() == 508) {
                            showLoginBody();
                            mTvMineNum1.setVisibility(View.GONE);
                            mTvMineNum2.setVisibility(View.GONE);
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String errMsg) {
                        if (!isAdded()) {
                            return;
                        }
                        showErrorBody();
                    }
                });
    }

    private void initTeamData() {
        String url = Constant.URL + "app/esop/user/fans";
        Map<String, String> datas = new HashMap<>();
        datas.put("page", "" + mCurrentPage);
        datas.put("pageSize", "" + mTotleCount);
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(datas)
                .tag(this)
                .enqueue(new GsonResHandler<EsopMineTeamBean>() {
                    @Override
                    public void onSuccess(int requestCode, EsopMineTeamBean teamBean) {
                        if (!isAdded()) {
                            return;
                        }
                        // Runs on every successful reply, before the code is checked, so the
                        // refresh or load-more indicator stops even when the data is rejected.
                        mLvListView.refreshComplete(mTotleCount);
                        // A non-200 code or missing data changes nothing and leaves mCurrentPage
                        // as it is, so the next load-more asks for the same page again.
                        if (teamBean.getCode() == 200 && teamBean.getData() != null) {
                            EsopMineTeamBean.DataBean dataBean = teamBean.getData();
                            mDataBean = dataBean;
                            List<EsopMineTeamBean.DataBean.RecordsBean> records = dataBean.getRecords();
                            // The list is cleared only when page 1 actually arrives, so a refresh
                            // keeps the old rows visible in the meantime. The page counter then
                            // advances even when records is null.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            mCurrentPage++;
                            if (records != null) {
                                mListBeen.addAll(records);
                            }
                            // Both adapters are told, since the list shows the wrapper and not
                            // esopMineAdapter directly.
                            esopMineAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String errMsg) {
                        if (!isAdded()) {
                            return;
                        }
                        // A failure stops the indicator but leaves the page and the list
                        // unchanged, so the same page can be requested again.
                        mLvListView.refreshComplete(mTotleCount);
                    }
                });
    }

    @OnClick({R.id.tv_mine_good0, R.id.rl_all, R.id.ll_yi_money, R.id.rl_dui, R.id.rl_shi, R.id.team_detail, R.id.tv_mine_good1, R.id.tv_mine_good2, R.id.tv_mine_good3, R.id.exchange})
    public void onViewClicked(View view) {
        // StringUtils.isNull on the stored appToken decides, on each click, whether the exchange
        // and order entries open or go to showLogin. The detail entries open without that check.
        String token = SPUtils.getString(mContext, "appToken", "");
        switch (view.getId()) {
            case R.id.exchange:
                //到E券兑换ESOP页面
                if (StringUtils.isNull(token)) {
                    showLogin();
                } else {
                    // Passes whatever text mChildDaiMoney shows now, so before the summary loads
                    // it is the layout's initial text.
                    ActivityUtils.launchActivity(mContext, EsopExchangeActivity.class, "amount", mChildDaiMoney.getText().toString());
                }
                break;
            case R.id.rl_all:
                //拥有的esop券明细
                Bundle bundle4 = new Bundle();
                // Each detail entry sends the shown text of its own amount view and a distinct
                // type from 1 to 5 to the same EsopPriceDetailActivity.
                bundle4.putString("amount", mMoney.getText().toString());
                bundle4.putInt("type", 2);
                ActivityUtils.launchActivity(mContext, EsopPriceDetailActivity.class, bundle4);
                break;
            case R.id.ll_yi_money:
                //已释放esop明细
                Bundle bundle3 = new Bundle();
                bundle3.putString("amount", mYiMoney.getText().toString());
                bundle3.putInt("type", 3);
                ActivityUtils.launchActivity(mContext, EsopPriceDetailActivity.class, bundle3);
                break;
            case R.id.rl_shi:
                //使用esop券明细
                Bundle bundle1 = new Bundle();
                bundle1.putString("amount", mChildYiMoney.getText().toString());
                bundle1.putInt("type", 4);
                ActivityUtils.launchActivity(mContext, EsopPriceDetailActivity.class, bundle1);
                break;
            case R.id.rl_dui:
                //E券兑换明细
                Bundle bundle0 = new Bundle();
                bundle0.putString("amount", mChildDuiMoney.getText().toString());
                bundle0.putInt("type", 5);
                ActivityUtils.launchActivity(mContext, EsopPriceDetailActivity.class, bundle0);
                break;
            case R.id.team_detail:
                //团队ESOP券总额明细
                Bundle bundle2 = new Bundle();
                bundle2.putString("amount", mTeamPrice.getText().toString());
                bundle2.putInt("type", 1);
                ActivityUtils.launchActivity(mContext, EsopPriceDetailActivity.class, bundle2);
                break;
            // The four order entries open EsopOrderActivity on tabs 3, 2, 0 and 1, matching the
            // digit in tv_mine_good3, tv_mine_good2, tv_mine_good0 and tv_mine_good1.
            case R.id.tv_mine_good3:
                //跳转我的订单
                if (StringUtils.isNull(token)) {
                    showLogin();
                } else {
                    ActivityUtils.launchActivity(mContext, EsopOrderActivity.class, "tab", 3);
                }
                break;
            case R.id.tv_mine_good2:
                //跳转我的订单
                if (StringUtils.isNull(token)) {
                    showLogin();
                } else {
                    ActivityUtils.launchActivity(mContext, EsopOrderActivity.class, "tab", 2);
                }
                break;
            case R.id.tv_mine_good0:
                //跳转我的订单
                if (StringUtils.isNull(token)) {
                    showLogin();
                } else {
                    ActivityUtils.launchActivity(mContext, EsopOrderActivity.class, "tab", 0);
                }
                break;
            case R.id.tv_mine_good1:
                //跳转我的订单
                if (StringUtils.isNull(token)) {
                    showLogin();
                } else {
                    ActivityUtils.launchActivity(mContext, EsopOrderActivity.class, "tab", 1);
                }
                break;
        }
    }
}
