/*
 * Loads one shop's exclusive coupon by the "id" intent extra, fills the detail screen, runs a
 * countdown to its end and drives the buy flow. initData calls initHuosInfoData, whose reply is
 * kept in mDataBean. The click handler, the purchase request and onDestroy all read that field, so
 * they depend on a successful load having set it. Buying goes through GoodPaysDialog, whose
 * returned order code feeds initHuosPaysData; that method polls the server up to five times, one
 * second apart, and opens a success screen once the result arrives. A MobclickAgent page is
 * started on load and ended in onDestroy.
 */
package com.obriza.client.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.HuosZnfoBean;
import com.obriza.client.bean.QianPaysBean;
import com.obriza.client.dialog.GoodPaysDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.StarBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Describe:活动商家专享券详情界面
 */
public class HuosZuanActivity extends BaseActivity {

    /**
     * The buy button, which is enabled only while coupons remain and is also wired to
     * onViewClicked.
     */
    @BindView(R.id.tv_huos_done)
    TextView mTvHuosDone;

    /**
     * 专享券数据
     */
    private HuosZnfoBean.DataBean mDataBean;
    /**
     * Poll attempt counter, sent as pollingNum. It is reset to 1 for each new order code and
     * incremented after each empty success reply; polling stops when it reaches 6.
     */
    private int mGoodNums = 1;
    /**
     * 倒计时
     */
    private CountDownTimer mDownTimer;

    @Override
    protected int initLayout() {
        return R.layout.activity_huos_zuan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The body stays in the loading state until initHuosInfoData switches it to success, login
        // or error.
        showLoadingBody();
        setBaseMain("专享券");
        setBaseBack(R.drawable.shape_base_tran);
    }

    @Override
    protected void initData() {
        super.initData();
        initHuosInfoData();
    }

    /**
     * 获取专享券信息
     */
    private void initHuosInfoData() {
        String huos_url = Constant.URL + "app/avtivity/shopCouponInfo";
        Map<String, Object> huos_params = new HashMap<>();
        // The same "id" extra is sent again as shopCouponsId when buying, so both requests refer
        // to one coupon.
        huos_params.put("id", getIntent().getStringExtra("id"));
        OkDroid.getInstance().post().url(huos_url).jsonParams(huos_params).tag(this).enqueue(
                new GsonResHandler<HuosZnfoBean>() {
                    @Override
                    public void onSuccess(int code, HuosZnfoBean bean) {
                        // Replies that arrive after the screen has started finishing are dropped,
                        // so no views of a closing activity are touched.
                        if (isFinishing()) return;
                        // Only code 200 with a data body counts as loaded. Codes 501 and 508 show
                        // the login body, and anything else shows the error body.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            final HuosZnfoBean.DataBean dataBean = bean.getData();
                            // Stored for the click handler, the purchase request and onDestroy,
                            // all of which read it later.
                            HuosZuanActivity.this.mDataBean = dataBean;
                            ImageView goto_logo = findViewById(R.id.iv_huos_goto);
                            GlideUtils.loadWithDefult(dataBean.getShopLogo(), goto_logo);
                            TextView goto_tv = findViewById(R.id.tv_huos_goto);
                            goto_tv.setText(dataBean.getShopName());
                            StarBarView zuan_sb = findViewById(R.id.sb_huos_zuan);
                            zuan_sb.setStarRating(dataBean.getLevelNumber());
                            ImageView leve_iv = findViewById(R.id.iv_huos_leve);
                            GlideUtils.loadWithDefult(dataBean.getLevelImg(), leve_iv);
                            View zuan_v = findViewById(R.id.tv_huos_zuan);
                            // The same tv_huos_zuan view is shown only when isDiamonds is 1, and
                            // it is given the rebate text below; for example, a diamondsRate of 15
                            // reads 商家让利15%.
                            zuan_v.setVisibility(dataBean.getIsDiamonds() == 1 ? View.VISIBLE : View.GONE);
                            TextView logo_tv = findViewById(R.id.tv_huos_logo);
                            logo_tv.setText(dataBean.getCouponsDenomination());
                            TextView name_tv = findViewById(R.id.tv_huos_name);
                            name_tv.setText(dataBean.getCouponsName());
                            TextView rate_tv = findViewById(R.id.tv_huos_zuan);
                            rate_tv.setText(String.format("%s%s%s", "商家让利", dataBean.getDiamondsRate(), "%"));
                            TextView coin_tv = findViewById(R.id.tv_huos_coin);
                            coin_tv.setText(StringUtils.setSpanText(dataBean.getEntryAmount()));
                            coin_tv.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
                            TextView shen_tv = findViewById(R.id.tv_huos_shen);
                            shen_tv.setText(String.format("%s%s%s", "剩", dataBean.getSurplusCount(), "张"));
                            // Share of coupons claimed, as a percentage. For example, 30 claimed
                            // of 120 gives 25.0, which BigDecimalUtils.round rounds to two places
                            // for tv_huos_nums.
                            double result = dataBean.getObtainCount() * 100.0 / dataBean.getCouponsCount();
                            String round = BigDecimalUtils.round(result, 2);
                            ProgressBar nums_pb = findViewById(R.id.pb_huos_nums);
                            // The bar uses the raw counts, each cast to int, rather than the
                            // percentage; with 120 and 30 it shows a quarter filled.
                            nums_pb.setMax((int) dataBean.getCouponsCount());
                            nums_pb.setProgress((int) dataBean.getObtainCount());

                            ((TextView) findViewById(R.id.tv_huos_nums))
                                    .setText(String.format("%s%s", round, "%"));
                            // overTime is taken as seconds left (see initDownTimeData). The invite
                            // line below subtracts one from couponPerson, so a couponPerson of 3
                            // asks the buyer to invite 2 people.
                            initDownTimeData(dataBean.getOverTime());
                            ((TextView) findViewById(R.id.tv_huos_time))
                                    .setText(String.format("%s%s%s", dataBean.getStartTime(), "-",
                                            dataBean.getEndTime()));
                            ((TextView) findViewById(R.id.tv_huos_kais))
                                    .setText(dataBean.getEndTime());
                            ((TextView) findViewById(R.id.tv_huos_tiao))
                                    .setText(String.format("%s%s%s", "需邀请", dataBean.getCouponPerson() - 1, "人购买参与"));
                            ((TextView) findViewById(R.id.tv_huos_shis)).setText(dataBean.getScope());
                            ((TextView) findViewById(R.id.tv_huos_yous)).setText(dataBean.getValidity());
                            ((TextView) findViewById(R.id.tv_huos_rule)).setText(dataBean.getLotteryRule());

                            // Buying is disabled when surplusCount is 0, so the payment dialog is
                            // reachable only while coupons remain.
                            mTvHuosDone.setEnabled(dataBean.getSurplusCount() != 0);
                            // The page name is built from the coupon name. onDestroy ends the same
                            // name, and it does so only when mDataBean was set here.
                            MobclickAgent.onPageStart(String.format("%s%s", "专享券-", dataBean.getCouponsName()));
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            // Codes 501 and 508 are treated as requiring login.
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Network failures show the error body, with the same guard against a
                        // finishing activity.
                        if (isFinishing()) return;
                        showErrorBody();
                    }
                }
        );
    }

    /**
     * Counts down from overTime seconds in one-second ticks; for example, 90 becomes 90000 ms. Any
     * running timer is cancelled first, so a repeated load never leaves two timers writing the
     * same views.
     */
    private void initDownTimeData(long overTime) {
        long totalMillis = (overTime * 1000);
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        mDownTimer = new CountDownTimer(totalMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The text from formatDuring is split on "-", and its first four parts fill days,
                // hours, minutes and seconds, so it must yield at least four parts.
                String[] formatS = StringUtils.formatDuring(millisUntilFinished).split("-");
                ((TextView) findViewById(R.id.tv_huos_days)).setText(formatS[0]);
                ((TextView) findViewById(R.id.tv_huos_hour)).setText(formatS[1]);
                ((TextView) findViewById(R.id.tv_huos_mins)).setText(formatS[2]);
                ((TextView) findViewById(R.id.tv_huos_secs)).setText(formatS[3]);
            }

            // Nothing happens at the end, so the fields keep the values from the last tick.
            @Override
            public void onFinish() {
            }
        }.start();
    }

    @OnClick({R.id.iv_huos_gzjg, R.id.ll_huos_goto, R.id.tv_huos_done})
    public void onViewClicked(View view) {
        // Every button requires a stored appToken. When it is empty, the login prompt is shown and
        // no action runs.
        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
            showLogin();
            return;
        }
        Bundle bundle;
        switch (view.getId()) {
            // Opens the image viewer on one fixed image, starting at page 0.
            case R.id.iv_huos_gzjg:
                bundle = new Bundle();
                ArrayList<String> imgList = new ArrayList<>();
                imgList.add("https://cdn.coupon-static.example/weixin/images/static/gzjg.png");
                bundle.putStringArrayList("imgs_been", imgList);
                bundle.putInt("imgs_page", 0);
                ActivityUtils.launchActivity(mContext, PinsImgsActivity.class, bundle);
                break;
            case R.id.ll_huos_goto:
                // Opens the shop page for the loaded shopId.
                ActivityUtils.launchActivity(mContext, ShopShopActivity.class,
                        "id", mDataBean.getShopId());
                break;
            case R.id.tv_huos_done:
                // Builds a single-item order for the payment dialog: buysType "1", goodType "2",
                // quantity "1", and the entry amount as the price.
                GoodPaysDialog dialog = new GoodPaysDialog(mContext);
                GoodPaysBean.DataBean dataBean = new GoodPaysBean.DataBean();
                dataBean.setBuysType("1");
                dataBean.setGoodType("2");
                dataBean.setGoodCode(mDataBean.getId());
                dataBean.setGoodName(mDataBean.getCouponsName());
                dataBean.setGoodNums("1");
                dataBean.setGoodCoin(mDataBean.getEntryAmount());
                dialog.build(dataBean);
                dialog.setListener(new GoodPaysDialog.OnItemListener() {
                    @Override
                    public void onItem(String code) {
                        // A null code from the dialog means there is no order to poll. Otherwise
                        // polling restarts at attempt 1, using the code as the order number.
                        if (code != null) {
                            mGoodNums = 1;
                            initHuosPaysData(code);
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * 抢券执行操作
     *
     * @param orderNo
     */
    private void initHuosPaysData(String orderNo) {
        // Asks the server for the buy result of orderNo. A 200 reply with data opens
        // QianSuccActivity and finishes. A 200 reply without data counts an attempt and retries
        // after one second until mGoodNums reaches 6, so at most five requests go out, with
        // pollingNum 1 to 5.
        String client_url = Constant.URL + "app/avtivity/buyShopCoupons";
        Map<String, Object> clieng_params = new HashMap<>();
        clieng_params.put("shopCouponsId", getIntent().getStringExtra("id"));
        clieng_params.put("orderNo", orderNo);
        clieng_params.put("type", "1");
        clieng_params.put("payAmount", mDataBean.getEntryAmount());
        // The attempt number is sent as a string.
        clieng_params.put("pollingNum", "" + mGoodNums);
        // The loading indicator stays up across retries; it is hidden only on the two success
        // paths.
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(client_url).jsonParams(clieng_params).tag(this).enqueue(
                new GsonResHandler<QianPaysBean>() {
                    @Override
                    public void onSuccess(int i, QianPaysBean paysBean) {
                        if (isFinishing()) return;
                        if (paysBean.getCode() == 200) {
                            QianPaysBean.DataBean dataBean = paysBean.getData();
                            if (paysBean.getData() != null) {
                                hintLoading();
                                Bundle bundle = new Bundle();
                                // The reply is completed with the coupon's type, id, name and
                                // price, and the user coupon id becomes the order id, before it is
                                // passed to the success screen.
                                dataBean.setGoodType("2");
                                dataBean.setGoodCode(mDataBean.getId());
                                dataBean.setGoodLogo("");
                                dataBean.setGoodName(mDataBean.getCouponsName());
                                dataBean.setGoodCoin(mDataBean.getEntryAmount());
                                dataBean.setOrderId(dataBean.getUserShopCouponsId());
                                bundle.putSerializable("dataBean", dataBean);
                                ActivityUtils.launchActivity(mContext, QianSuccActivity.class, bundle);
                                finish();
                            } else {
                                // Trace: on the fifth empty reply, mGoodNums goes from 5 to 6 and
                                // the payment failure is shown instead of sending a sixth request.
                                mGoodNums = mGoodNums + 1;
                                if (mGoodNums == 6) {
                                    showError("支付失败");
                                } else {
                                    // The retry reuses the same orderNo, while mGoodNums carries
                                    // the attempt number from one call to the next.
                                    CommonUtils.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            initHuosPaysData(orderNo);
                                        }
                                    }, 1000);
                                }
                            }
                        } else if (paysBean.getCode() == 501 || paysBean.getCode() == 508) {
                            showLogin();
                        } else {
                            // Codes other than 200, 501 and 508 still count as success when msg is
                            // "成功" or "SUCCESS". That path opens DinsDinsActivity with id 1
                            // instead of the success screen.
                            if (StringUtils.isEqual(paysBean.getMsg(), "成功") || StringUtils
                                    .isEqual(paysBean.getMsg(), "SUCCESS")) {
                                hintLoading();
                                ActivityUtils.launchActivity(HuosZuanActivity.this.mContext, DinsDinsActivity.class, "id", 1);
                                finish();
                            } else
                                showError(paysBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int i, String msg) {
                        if (isFinishing()) return;
                        // A network failure stops the polling and shows the failure message.
                        showError(msg);
                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks from writing to views of the destroyed activity.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        // Pairs with the onPageStart made on a successful load, which is the only place mDataBean
        // is set.
        if (mDataBean != null) {
            MobclickAgent.onPageEnd(String.format("%s%s", "专享券-", mDataBean.getCouponsName()));
        }
    }
}
