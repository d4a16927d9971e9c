/*
 * Shows an auction detail screen for the goods id passed as the "goods_id" extra. initData starts
 * two independent requests together: the auction details, which fill the header fields and start a
 * countdown, and a paged list of user offers shown in an LRecyclerView. mCurrentPage and mListBeen
 * carry the paging state between initData, the load-more listener and the list callback, and
 * initData resets them to page one. The done button opens a ShopUserDialog for the loaded data,
 * and its result, like a network-error reload, calls initData again to refresh both parts. A
 * single CountDownTimer is kept so that a reload or onDestroy can cancel the previous one.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.ShopUserAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.ShopInfoBean2;
import com.obriza.client.bean.ShopUserBean;
import com.obriza.client.dialog.BaseDialog;
import com.obriza.client.dialog.ShopUserDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.DividerDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnNetWorkErrorListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.BannerView;
import com.obriza.client.widget.RoundImageView;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 竞拍详情
 */

public class ShopInfoActivity2 extends BaseActivity {

    @BindView(R.id.tv_shop_cans)
    TextView mTvShopCans;
    @BindView(R.id.tv_shop_join)
    TextView mTvShopJoin;

    /**
     * Backing list shared with ShopUserAdapter. It is cleared when a page-1 response arrives and
     * appended to on later pages.
     */
    private List<ShopUserBean.DataBean> mListBeen = new ArrayList<>();
    private ShopUserAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    private StaggeredGridLayoutManager mManager;
    /**
     * Next page to request. initData resets it to 1, and each successful list response increments
     * it, including empty ones.
     */
    private int mCurrentPage = 1;
    /**
     * Page size, sent as "limit" and used by the load-more check.
     */
    private int mTotleCount = 12;

    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    @BindView(R.id.tv_shop_none)
    TextView mTvShopNone;
    @BindView(R.id.bv_shop_head)
    BannerView mBvShopHead;
    @BindView(R.id.tv_shop_sell)
    TextView mTvShopSell;
    @BindView(R.id.tv_shop_news)
    TextView mTvShopNews;
    @BindView(R.id.tv_shop_hots)
    TextView mTvShopHots;
    @BindView(R.id.tv_shop_main)
    TextView mTvShopMain;
    @BindView(R.id.tv_shop_subs)
    TextView mTvShopSubs;
    @BindView(R.id.tv_shop_milk)
    TextView mTvShopMilk;
    @BindView(R.id.tv_shop_nums)
    TextView mTvShopNums;
    @BindView(R.id.tv_shop_msge)
    TextView mTvShopMsge;
    @BindView(R.id.tv_shop_text)
    TextView mTvShopText;
    @BindView(R.id.tv_shop_done)
    TextView mTvShopDone;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;


    private String mShopCode;
    /**
     * Last loaded auction details, handed to ShopUserDialog; it stays null until the detail
     * request succeeds.
     */
    private ShopInfoBean2.DataBean mDataBean;
    @BindView(R.id.tv_shop_rmbs)
    TextView mTvShopRmbs;
    @BindView(R.id.tv_shop_coin)
    TextView mTvShopCoin;
    @BindView(R.id.tv_shop_rule)
    TextView mTvShopRule;
    @BindView(R.id.ll_shop_root)
    LinearLayout mLlShopRoot;
    @BindView(R.id.iv_share_head)
    RoundImageView mIvShopHead;
    @BindView(R.id.tv_share_name)
    TextView mIvShopName;
    @BindView(R.id.tv_share_nums)
    TextView mIvShopNums;

    /**
     * Only one countdown runs at a time, because initCountDownTimer cancels the previous timer
     * before replacing it.
     */
    private CountDownTimer mDownTimer;


    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("竞拍详情");

        Intent dataIntent = getIntent();
        if (dataIntent != null) {
            mShopCode = dataIntent.getStringExtra("goods_id");
        }

        initListener();
        initRecyclerView();
    }

    private void initListener() {
        //下拉刷新
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh reloads both the details and page one of the offers.
                initData();
            }
        });

        //上拉加载
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads more only if the last page looks full. With a page size of 12, the counter
                // is 2 after page 1, so at least 12 entries are needed. With 12 loaded it requests
                // page 2; with 7 loaded it marks the list as finished.
                if (mListBeen.size() >= (mCurrentPage - 1) * mTotleCount){
                    initShopUserData();
                }else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        //设置布局管理器
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

        mListAdapter = new ShopUserAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The user adapter is wrapped in LRecyclerAdapter, so both adapters are notified whenever
        // mListBeen changes.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        //添加分割线
        int color = ContextCompat.getColor(mContext, R.color.transparent);
        // A transparent divider of 0 dip, so items are drawn with no visible separator.
        int size = CommonUtils.dip2px(mContext, 0);
        DividerDecoration decoration = new DividerDecoration(color, size);
        decoration.setDrawLastItem(true);//是否绘制最后一个分割线
        decoration.setDrawHeaderFooter(true);//是否绘制头部和底部的分割线
        mLvListView.addItemDecoration(decoration);

        // Pull-to-refresh is turned off, so new data comes from initData, the dialog result or the
        // network-error reload.
        mLvListView.setRefreshEnabled(false);//下拉刷新
        mLvListView.setLoadMoreEnabled(true);//上拉加载
        mLvListView.setEmptyView(mLlListNone);//空数据提示
    }

    @Override
    protected void initData() {
        super.initData();

        // Resetting the page before both requests makes the list callback treat the response as
        // page 1 and clear old entries. setNoMore(false) re-enables load-more after an earlier end
        // of list.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initShopInfoData();//商品详情
        initShopUserData();//用户竞拍列表
    }


    /*************************************************  网络请求
     * ***********************************************/
    //商品详情
    protected void initShopInfoData() {
        String URL_APP = Constant.URL + "/shop/auctionGoodsdetail";

        final Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("goods_id", mShopCode);

        OkDroid.getInstance()
                .post()
                .url(URL_APP)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<ShopInfoBean2>() {

                    @Override
                    public void onSuccess(int statusCode, ShopInfoBean2 response) {
                        // Ignore responses that arrive while the activity is finishing.
                        if (ShopInfoActivity2.this == null || ShopInfoActivity2.this.isFinishing()) {
                            return;
                        }
                        if (response.getCode() == 1 && response.getData() != null) {
                            showSuccessBody();
                            ShopInfoBean2.DataBean dataBean = response.getData();
                            mDataBean = dataBean;

                            // Here the images arrive as a list; a null or empty list leaves the
                            // banner unchanged.
                            List<String> images = dataBean.getGood_images();
                            if (images != null && images.size() != 0) {
                                mBvShopHead.initData(images);
                            }

                            mTvShopMain.setText(String.format("%s", dataBean.getTitle()));
                            mTvShopSubs.setText(String.format("%s", dataBean.getGood_desc()));

                            mTvShopRmbs.setText(String.format("%s%s", dataBean.getMarket_price(), "元"));
                            // Shows the offer range in bags as start-max followed by 袋. The
                            // participant line below uses the same min-max shape with 人.
                            mTvShopCoin.setText(String.format("%s-%s%s", dataBean.getStart_price_milk(), dataBean.getMax_price_milk(), "袋"));
                            mTvShopNums.setText(String.format("%s%s", dataBean.getMy_offer_price(), "袋"));
                            mTvShopCans.setText(String.format("%s-%s%s", dataBean.getMin_num(), dataBean.getMax_num(), "人"));
                            mTvShopJoin.setText(String.format("%s%s", dataBean.getJoin_num(), "人"));
                            mTvShopSell.setText(dataBean.getStatus_text());
                            // An ended auction clears the time text. A started auction counts down
                            // end_diff and passes start_diff as the follow-up value. A not-started
                            // auction counts down start_diff and passes end_diff as the follow-up
                            // value.
                            if (dataBean.isIs_end()) {
                                mTvShopMilk.setText("");
                            } else {
                                if (dataBean.isIs_start()) {//进行中
                                    initCountDownTimer(mTvShopMilk, mTvShopSell, dataBean.getEnd_diff(), dataBean.getStart_diff());
                                } else {//未开始
                                    initCountDownTimer(mTvShopMilk, mTvShopSell, dataBean.getStart_diff(), dataBean.getEnd_diff());
                                }
                            }
                            mTvShopNews.setVisibility(dataBean.getIs_new() == 1 ? View.VISIBLE : View.GONE);
                            mTvShopHots.setVisibility(dataBean.getIs_hot() == 1 ? View.VISIBLE : View.GONE);
                            mTvShopRule.setText(String.format("%s", dataBean.getAuction_rule()));
                            mTvShopMsge.setText(String.format("%s", dataBean.getFormat()));

                            RichText.fromHtml(dataBean.getGood_content()).into(mTvShopText);
                        } else {
                            showErrorBody();//错误提示
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error) {
                        if (ShopInfoActivity2.this != null && !ShopInfoActivity2.this.isFinishing()) {
                            if (statusCode == 401) {
                                showLoginBody();
                            } else {
                                showErrorBody();
                            }
                        }
                    }
                });
    }

    //用户竞拍列表
    protected void initShopUserData() {
        String URL_APP = Constant.URL + "/shop/offerlist";

        final Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("goods_id", mShopCode);
        params.put("page", "" + mCurrentPage);
        params.put("limit", "" + mTotleCount);

        OkDroid.getInstance()
                .post()
                .url(URL_APP)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<ShopUserBean>() {

                    @Override
                    public void onSuccess(int statusCode, ShopUserBean response) {
                        if (ShopInfoActivity2.this == null || ShopInfoActivity2.this.isFinishing()) {
                            return;
                        }
                        // refreshComplete runs before the code check, so the load indicator stops
                        // even when the server reports an error.
                        mLvListView.refreshComplete(10);
                        if (response.getCode() == 1) {
                            showSuccessBody();//显示内容

                            List<ShopUserBean.DataBean> list = response.getData();
                            // Page 1 means a fresh load, so earlier entries are cleared before the
                            // new ones are added.
                            if (mCurrentPage == 1) { //刷新，则清空列表
                                if (mListBeen != null) {
                                    mListBeen.clear();
                                }
                            }
                            // The counter advances even for a null or empty list, and the
                            // load-more check then sees that as a short page. Example: with 12
                            // entries and an empty page 2, the counter becomes 3 and 24 entries
                            // are needed, so the next load-more sets no-more.
                            mCurrentPage++;
                            if (list != null) {
                                mListBeen.addAll(list);
                            }

                            // Only the first entry decides the winner panel. When it is marked as
                            // the winner, its avatar path prefixed with Constant.URL, its nickname
                            // and its offer count fill mLlShopRoot. With an empty list the panel
                            // stays as it was.
                            for (int i=0;i<mListBeen.size();i++){
                                if (mListBeen.get(0).is_win()){
                                    mLlShopRoot.setVisibility(View.VISIBLE);
                                    GlideUtils.loadWithDefult(Constant.URL + mListBeen.get(0).getAvatar(), mIvShopHead);
                                    mIvShopName.setText(mListBeen.get(0).getNickname());
                                    mIvShopNums.setText(mListBeen.get(0).getOffer_milk_num());
                                }
                            }

                            // Both the inner adapter and its wrapper are notified of the list
                            // change.
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();

                        } else {
                            showErrorBody();//错误提示
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error) {
                        if (ShopInfoActivity2.this != null && !ShopInfoActivity2.this.isFinishing()) {
                            if (statusCode == 401) {
                                showLoginBody();
                            } else {
                                showErrorBody();
                            }
                            mLvListView.refreshComplete(10);
                            // Registers a network-error reload that reruns initData, fetching the
                            // details and page 1 of the list again.
                            mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                                @Override
                                public void reload() {
                                    initData();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Any result string from ShopUserDialog reloads both the auction details and the offer list.
     */
    private BaseDialog.OnResultListener mListener = new BaseDialog.OnResultListener() {
        @Override
        public void onResult(String result) {
            initData();
        }
    };


    /*************************************************  公共方法
     * ***********************************************/
    private void initCountDownTimer(final TextView timeView, final TextView tipsView, int totleSecond, final int nextTime) {
        // Cancelling first keeps a reload from leaving an older timer writing into the same views.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }

        // Seconds are converted to milliseconds, so 90 seconds becomes 90000 with a 1000 ms tick
        // interval.
        mDownTimer = new CountDownTimer(totleSecond * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                timeView.setText(StringUtils.formatDuring(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                if (nextTime == 0) {
                    tipsView.setText("已结束");
                    timeView.setText("");
                } else {
                    tipsView.setText("进行中");
                    timeView.setText(StringUtils.formatDuring(nextTime * 1000));
                }
            }
        };
        mDownTimer.start();
    }

    @OnClick({R.id.tv_shop_done, R.id.tv_shop_none})
    public void onViewClicked(View view) {
        // Only tv_shop_done has a case, so clicks on tv_shop_none do nothing.
        switch (view.getId()) {
            case R.id.tv_shop_done:
                ShopUserDialog dialog = new ShopUserDialog(mContext);
                // The dialog receives the loaded details and mListener, so its result reloads the
                // screen.
                dialog.build(mDataBean).listener(mListener).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its ticks do not write to the views of a destroyed activity.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_shop_info2;
    }
}
