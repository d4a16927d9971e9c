/*
 * Shows one platform coupon fetched by the id in the launching intent and lets the user buy into
 * it. initQianInfoData posts that id, fills the views from the response, stores it in mDataBean
 * and starts the countdown. The click handler then reads mDataBean to build a payment dialog, and
 * a non-null dialog result is used as the order number for initQianPaysData. That request repeats
 * once a second while the server answers 200 without data, with mGoodNums counting the attempts,
 * and success opens the result screen and closes this one. The countdown timer and the analytics
 * page opened on load are both closed in onDestroy.
 */
package com.obriza.client.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.QianInfoBean;
import com.obriza.client.bean.QianPaysBean;
import com.obriza.client.dialog.GoodPaysDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 平台券详情。
 */
public class QianInfoActivity extends BaseActivity {
    @BindView(R.id.ll_huos_none)
    LinearLayout mLlHuosNone;
    @BindView(R.id.ll_huos_done)
    LinearLayout mLlHuosDone;
    /**
     * Set only by a successful info response; the buy buttons and the purchase request read it, so
     * they depend on that load having finished.
     */
    private QianInfoBean.DataBean mDataBean;
    /**
     * Attempt number sent as pollingNum; runs from 1 to 5 and is reset to 1 after the fifth empty
     * answer.
     */
    private int mGoodNums = 1;
    /**
     * Held so a reload can cancel the previous countdown and onDestroy can stop ticks once the
     * views are gone.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected int initLayout() {
        return R.layout.activity_qian_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("平台券");
        setBaseBack(R.drawable.shape_base_tran);
    }

    @Override
    protected void initData() {
        super.initData();
        initQianInfoData();
    }

    private void initQianInfoData() {
        String url = Constant.URL + "app/sysPlatformCoupons/getPlatformCouponsInfo";
        Map<String, String> params = new HashMap<>();
        params.put("couponsId", getIntent().getStringExtra("id"));
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<QianInfoBean>() {
            @Override
            public void onSuccess(int code, QianInfoBean response) {
                if (isFinishing()) {
                    return;
                }
                if (response.getCode() == 200 && response.getData() != null) {
                    showSuccessBody();
                    QianInfoBean.DataBean dataBean = mDataBean = response.getData();
                    //设置数据
                    ((TextView) findViewById(R.id.tv_huos_logo)).setText(dataBean.getCouponsDenomination());
                    ((TextView) findViewById(R.id.tv_huos_name)).setText(dataBean.getCouponsName());
                    ((TextView) findViewById(R.id.tv_huos_zuan)).setText(String.format("%s%s%s", "可得", dataBean.getShareRate(), "%钻石券"));
                    ((TextView) findViewById(R.id.tv_huos_coin)).setText(StringUtils.setSpanText(dataBean.getEntryAmount()));
                    ((TextView) findViewById(R.id.tv_huos_coin)).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
                    ((TextView) findViewById(R.id.tv_huos_shen)).setText(String.format("%s%s%s", "剩", dataBean.getSurplusCount(), "张"));
                    // Share of coupons already taken, as a percentage rounded to two places; e.g.
                    // 3 of 8 gives 100*3/8 = 37.5. The 100d literal makes the division
                    // floating-point.
                    String progress = BigDecimalUtils.round(100d * dataBean.getObtainCount() / dataBean.getCouponsCount(), 2);
                    ((ProgressBar) findViewById(R.id.pb_huos_nums)).setMax((int) dataBean.getCouponsCount());
                    ((ProgressBar) findViewById(R.id.pb_huos_nums)).setProgress((int) dataBean.getObtainCount());
                    ((TextView) findViewById(R.id.tv_huos_nums)).setText(String.format("%s%s", progress, "%"));
                    // getOverTime is read as remaining seconds, which the countdown turns into
                    // milliseconds.
                    initDownTimeData(dataBean.getOverTime());
                    ((TextView) findViewById(R.id.tv_huos_time)).setText(String.format("%s%s%s", dataBean.getStartTime(), "-", dataBean.getEndTime()));
                    ((TextView) findViewById(R.id.tv_huos_tiao)).setText(String.format("%s%s%s", "需邀请", dataBean.getCouponPerson() - 1, "人购买参与"));
                    ((TextView) findViewById(R.id.tv_huos_shis)).setText(dataBean.getScope());
                    ((TextView) findViewById(R.id.tv_huos_yous)).setText(dataBean.getValidity());
                    ((TextView) findViewById(R.id.tv_huos_rule)).setText(dataBean.getLotteryRule());
                    ((TextView) findViewById(R.id.tv_huos_done)).setText(String.format("%s%s%s", "(满", dataBean.getCouponPerson(), "人开奖)"));
                    // Both buy buttons are disabled once no coupons remain, that is, when the
                    // surplus count is 0.
                    mLlHuosNone.setEnabled(dataBean.getSurplusCount() != 0);
                    mLlHuosDone.setEnabled(dataBean.getSurplusCount() != 0);
                    // The page name includes the coupon name. onDestroy ends the same name, and
                    // only when mDataBean is set, which happens here, so start and end stay
                    // paired.
                    MobclickAgent.onPageStart(String.format("%s%s", "平台券-", dataBean.getCouponsName()));
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int errCode, String errMessage) {
                if (isFinishing()) {
                    return;
                }
                showErrorBody();
            }
        });
    }

    private void initDownTimeData(long time) {
        // Cancelling first keeps two timers from writing to the same views if the info is loaded
        // again.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // time is in seconds, so 90 becomes 90000 ms, ticking once a second.
        mCountDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String finished = StringUtils.formatDuring(millisUntilFinished);
                // Expects formatDuring to return four dash-separated parts, read as days, hours,
                // minutes and seconds; fewer parts would throw ArrayIndexOutOfBoundsException.
                String[] times = finished.split("-");
                ((TextView) findViewById(R.id.tv_huos_days)).setText(times[0]);
                ((TextView) findViewById(R.id.tv_huos_hour)).setText(times[1]);
                ((TextView) findViewById(R.id.tv_huos_mins)).setText(times[2]);
                ((TextView) findViewById(R.id.tv_huos_secs)).setText(times[3]);
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    @OnClick({R.id.ll_huos_none, R.id.ll_huos_done, R.id.iv_huos_gzjg})
    public void onViewClicked(View view) {
        // Every clickable, the rules image included, requires a stored token; without one the
        // login prompt is shown and nothing else runs.
        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
            showLogin();
            return;
        }
        GoodPaysDialog dialog = new GoodPaysDialog(mContext);
        GoodPaysBean.DataBean goodPays = new GoodPaysBean.DataBean();
        switch (view.getId()) {
            case R.id.ll_huos_none:
                // This button uses buy type 2, which is also passed as the type of the purchase
                // request; the other button uses 1.
                goodPays.setBuysType("2");
                goodPays.setGoodType("1");
                goodPays.setGoodCode(mDataBean.getId());
                goodPays.setGoodName(mDataBean.getCouponsName());
                goodPays.setGoodNums("1");
                goodPays.setGoodCoin(mDataBean.getEntryAmount());
                dialog.build(goodPays);
                dialog.setListener(new GoodPaysDialog.OnItemListener() {
                    @Override
                    public void onItem(String result) {
                        // Only a non-null dialog result starts the purchase, and it is sent as the
                        // order number.
                        if (result != null) {
                            initQianPaysData(result, "2");
                        }
                    }
                }).show();
                break;
            case R.id.ll_huos_done:
                goodPays.setBuysType("1");
                goodPays.setGoodType("1");
                goodPays.setGoodCode(mDataBean.getId());
                goodPays.setGoodName(mDataBean.getCouponsName());
                goodPays.setGoodNums("1");
                goodPays.setGoodCoin(mDataBean.getEntryAmount());
                dialog.build(goodPays);
                dialog.setListener(new GoodPaysDialog.OnItemListener() {
                    @Override
                    public void onItem(String result) {
                        if (result != null) {
                            initQianPaysData(result, "1");
                        }
                    }
                }).show();
                break;
            case R.id.iv_huos_gzjg:
                // Opens the image viewer on a single fixed image at index 0.
                Bundle bundles = new Bundle();
                ArrayList<String> imgList = new ArrayList<>();
                imgList.add("https://cdn.couponapp.example/weixin/images/static/gzjg.png");
                bundles.putStringArrayList("imgs_been", imgList);
                bundles.putInt("imgs_page", 0);
                ActivityUtils.launchActivity(mContext, PinsImgsActivity.class, bundles);
                break;
            default:
                break;
        }
    }

    private void initQianPaysData(String orderNo, String type) {
        String url = Constant.URL + "app/sysPlatformCoupons/buyLottery";
        Map<String, String> params = new HashMap<>();
        // The coupon id comes from the intent again rather than from mDataBean, while the amount
        // comes from mDataBean.
        params.put("platformCouponsId", getIntent().getStringExtra("id"));
        params.put("orderNo", orderNo);
        params.put("type", type);
        params.put("payAmount", mDataBean.getEntryAmount());
        // Current attempt number, 1 on the first call.
        params.put("pollingNum", mGoodNums + "");
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<QianPaysBean>() {
            @Override
            public void onSuccess(int code, QianPaysBean response) {
                if (isFinishing()) {
                    return;
                }
                if (response.getCode() == 200) {
                    QianPaysBean.DataBean dataBean = response.getData();
                    // Non-null data takes the success path: the result bean is filled with this
                    // coupon's fields and handed to QianSuccActivity.
                    if (response.getData() != null) {
                        hintLoading();
                        Bundle bundles = new Bundle();
                        dataBean.setGoodType("1");
                        dataBean.setGoodCode(mDataBean.getId());
                        dataBean.setGoodLogo("");
                        dataBean.setGoodName(mDataBean.getCouponsName());
                        dataBean.setGoodCoin(mDataBean.getEntryAmount());
                        // Falls back to the lottery id when the response carries no order id.
                        dataBean.setOrderId(dataBean.getOrderId() == null ? dataBean.getUserLotteryId() : dataBean.getOrderId());
                        bundles.putSerializable("dataBean", dataBean);
                        ActivityUtils.launchActivity(mContext, QianSuccActivity.class, bundles);
                        finish();
                    } else {
                        // Trace: attempts send pollingNum 1 to 5. After the fifth empty answer
                        // mGoodNums reaches 6, is reset to 1 and the payment failure message is
                        // shown, so at most five requests are made per order.
                        mGoodNums++;
                        if (mGoodNums == 6) {
                            mGoodNums = 1;
                            showError("支付失败");
                        } else {
                            // The retry is posted one second later with the same order number and
                            // type; the isFinishing checks drop responses that arrive after the
                            // screen closes.
                            CommonUtils.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    initQianPaysData(orderNo, type);
                                }
                            }, 1000);
                        }
                    }
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLogin();
                } else {
                    // A non-200 code whose message is one of the two success texts is handled as
                    // done and opens DinsDinsActivity with id 0 instead of showing an error.
                    if (StringUtils.isEqual(response.getMsg(), "成功") || StringUtils.isEqual(response.getMsg(), "SUCCESS")) {
                        hintLoading();
                        ActivityUtils.launchActivity(mContext, DinsDinsActivity.class, "id", 0);
                        finish();
                    } else {
                        showError(response.getMsg());
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMessage) {
                if (isFinishing()) {
                    return;
                }
                showError(errMessage);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick no longer touches this activity's views.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // mDataBean is null when the info never loaded, and in that case onPageStart was never
        // called.
        if (mDataBean != null) {
            MobclickAgent.onPageEnd(String.format("%s%s", "平台券-", mDataBean.getCouponsName()));
        }
    }
}
