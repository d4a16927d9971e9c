/*
 * Shows a coupon's purchase details and pays for it. On data load it fetches the coupon by the
 * intent's "id" extra and keeps the result in mDataBean, which the pay button, the purchase
 * request and the success screen all read. Tapping pay builds an order bean for GoodPaysDialog;
 * when the dialog returns a non-null order ID, a second request records the purchase and, on
 * success, hands the combined data to QianSuccActivity and closes this screen. The two checkboxes
 * pick the purchase type, sent as "1" or "2" in both the dialog bean and the request.
 */
package com.obriza.client.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.QianInfsBean;
import com.obriza.client.bean.QianPaysBean;
import com.obriza.client.dialog.GoodPaysDialog;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;

import java.util.HashMap;
import java.util.Map;

public class QianPaysActivity extends BaseActivity {

    @BindView(R.id.tv_qian_logo)
    TextView mTvQianLogo;
    @BindView(R.id.tv_qian_name)
    TextView mTvQianName;
    @BindView(R.id.tv_qian_xian)
    TextView mTvQianXian;
    @BindView(R.id.tv_qian_zhes)
    TextView mTvQianZhes;
    @BindView(R.id.tv_qian_fens)
    TextView mTvQianFens;
    @BindView(R.id.cb_qian_fens)
    CheckBox mCbQianFens;
    @BindView(R.id.cb_qian_chou)
    CheckBox mCbQianChou;
    @BindView(R.id.tv_qian_done)
    TextView mTvQianDone;

    /**
     * Coupon details from the confirm request; stays null until that request succeeds, and
     * initData fetches only while it is null.
     */
    private QianInfsBean.DataBean mDataBean;
    /**
     * Sent as userLotteryId in the purchase request; starts as an empty string.
     */
    private String mQianFens = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading body stays until the details response picks the success, login or error
        // body; a 422 response leaves it and opens EditMobiActivity instead.
        showLoadingBody();
        setBaseMain("提交订单");
    }

    @Override
    protected void initData() {
        super.initData();
        // Skips the request once details have loaded, so a repeat initData call does not refetch.
        if (mDataBean == null) {
            initQianInfoData();
        }
    }

    /**
     * 获取优券详情
     */
    private void initQianInfoData() {
        String infoUrl = Constant.URL + "app/sysPlatformCoupons/confirmPay";
        Map infoMap = new HashMap<>();
        infoMap.put("couponsId", getIntent().getStringExtra("id"));
        OkDroid.getInstance().post().url(infoUrl)
                .jsonParams(infoMap).tag(this).enqueue(new GsonResHandler<QianInfsBean>() {
            @Override
            public void onSuccess(int statusCode, QianInfsBean qianInfsBean) {
                if (isFinishing()) return;
                // Code 200 with data fills the page, 422 opens EditMobiActivity, 501 or 508 show
                // the login body and anything else the error body.
                if (qianInfsBean.getCode() == 200
                        && qianInfsBean.getData() != null) {
                    showSuccessBody();
                    mDataBean = qianInfsBean.getData();
                    // 优券面额
                    mTvQianLogo.setText(mDataBean.getCouponsDenomination());
                    // The number font is loaded from assets on every successful response.
                    mTvQianLogo.setTypeface(Typeface.createFromAsset(
                            mContext.getAssets(), "font_nums.ttf"));
                    // 优券名称
                    mTvBaseMain.setText(mDataBean.getCouponsName());
                    mTvQianName.setText(mDataBean.getCouponsName());
                    mTvQianXian.setText(String.format("%s%s",
                            mDataBean.getCouponsCash(), "元直购券*1"));
                    mTvQianZhes.setText(String.format("%s%s",
                            mDataBean.getCouponsDiscount(), "元抵扣券*1"));
                    // Joins five parts; a couponPerson of 3 and a denomination of 50 give
                    // (购买成功后分享3人即可抽50元券).
                    mTvQianFens.setText(String.format("%s%s%s%s%s",
                            "(购买成功后分享", mDataBean.getCouponPerson(),
                            "人即可抽", mDataBean.getCouponsDenomination(), "元券)"));
                    // Puts the entry amount between the yuan sign and 支付, so an amount of 9.9
                    // reads ￥9.9支付.
                    mTvQianDone.setText(String.format("%s%s%s",
                            "￥", mDataBean.getEntryAmount(), "支付"));
                } else if (qianInfsBean.getCode() == 422) {
                    ActivityUtils.launchActivity(mContext, EditMobiActivity.class);
                } else if (qianInfsBean.getCode() == 501 || qianInfsBean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if (isFinishing()) return;
                showErrorBody();
            }
        });
    }

    @OnClick({R.id.cb_qian_fens, R.id.cb_qian_chou, R.id.tv_qian_done})
    public void onViewClicked(View view) {
        // The two checkboxes act as a radio pair: a click on either leaves only that one checked,
        // overriding the toggle the click itself just made.
        switch (view.getId()) {
            case R.id.cb_qian_fens:
                mCbQianFens.setChecked(true);
                mCbQianChou.setChecked(false);
                break;
            case R.id.cb_qian_chou:
                mCbQianFens.setChecked(false);
                mCbQianChou.setChecked(true);
                break;
            case R.id.tv_qian_done:
                // Needs mDataBean from the details request; the order bean copies its ID, name and
                // entry amount, with quantity fixed at 1.
                final GoodPaysDialog payDialog = new GoodPaysDialog(mContext);
                final GoodPaysBean.DataBean infoBean = new GoodPaysBean.DataBean();
                // Fens checked means buy type 1, otherwise 2, the same mapping initQianPaysData
                // sends as type.
                infoBean.setBuysType(mCbQianFens.isChecked() ? "1" : "2");
                infoBean.setGoodType("1");
                infoBean.setGoodCode(mDataBean.getId());
                infoBean.setGoodName(mDataBean.getCouponsName());
                infoBean.setGoodNums("1");
                infoBean.setGoodCoin(mDataBean.getEntryAmount());
                payDialog.build(infoBean);
                payDialog.setListener(new GoodPaysDialog.OnItemListener() {
                    @Override
                    public void onItem(String orderId) {
                        // A null order ID from the dialog sends no purchase request.
                        if (orderId != null) {
                            initQianPaysData(orderId);
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * 创建订单支付数据
     */
    private void initQianPaysData(String orderId) {
        // Sends the intent's coupon ID, the dialog's order number, and the same type and amount
        // the dialog bean was built with.
        String infoUrl = Constant.URL + "app/sysPlatformCoupons/buyLottery";
        Map infoMap = new HashMap<>();
        infoMap.put("platformCouponsId", getIntent().getStringExtra("id"));
        infoMap.put("orderNo", orderId);
        infoMap.put("userLotteryId", mQianFens);
        infoMap.put("type", mCbQianFens.isChecked() ? "1" : "2");
        infoMap.put("payAmount", mDataBean.getEntryAmount());
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(infoUrl)
                .jsonParams(infoMap).tag(this).enqueue(new GsonResHandler<QianPaysBean>() {
            @Override
            public void onSuccess(int statusCode, QianPaysBean qianPaysBean) {
                if (isFinishing()) return;
                if (qianPaysBean.getCode() == 200
                        && qianPaysBean.getData() != null) {
                    // The success and 422 paths hide the loading shown before the request.
                    hintLoading();
                    final QianPaysBean.DataBean dataBean = qianPaysBean.getData();
                    Bundle bundle = new Bundle();
                    dataBean.setGoodType("1");
                    dataBean.setGoodCode(mDataBean.getId());
                    dataBean.setGoodLogo("");
                    dataBean.setGoodName(mDataBean.getCouponsName());
                    dataBean.setGoodCoin(mDataBean.getEntryAmount());
                    // Falls back to the returned userLotteryId when the server gives no order ID,
                    // so the success screen gets the lottery ID in that case.
                    dataBean.setOrderId(dataBean.getOrderId() == null ?
                            dataBean.getUserLotteryId() : dataBean.getOrderId());
                    // The bean travels in the bundle as Serializable; finish() afterwards keeps
                    // back navigation from returning to this pay page.
                    bundle.putSerializable("dataBean", dataBean);
                    ActivityUtils.launchActivity(mContext, QianSuccActivity.class, bundle);
                    finish();
                } else if (qianPaysBean.getCode() == 422) {
                    hintLoading();
                    ActivityUtils.launchActivity(mContext, EditMobiActivity.class);
                } else if (qianPaysBean.getCode() == 501 || qianPaysBean.getCode() == 508) {
                    // 501 or 508 call showLogin, and every other code shows the server's message
                    // through showError.
                    showLogin();
                } else {
                    showError(qianPaysBean.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if (isFinishing()) return;
                showError(msg);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and a confirm dialog shown; only result index 0 finishes the
        // activity, and any other index keeps the user here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final MessageDialog dialog = new MessageDialog(mContext);
            dialog.build("退出支付您的订单将自动取\n消，确定要退出支付吗？",
                    "残忍取消", "继续支付", false);
            dialog.setListener(new MessageDialog.OnItemListener() {
                @Override
                public void onItem(int index) {
                    if (index == 0) finish();
                }
            }).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_qian_pays;
    }
}
