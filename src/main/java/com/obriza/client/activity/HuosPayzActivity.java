/*
 * Runs a checkout screen for buying a single coupon at a fixed entry amount. The confirm-pay
 * request posts the intent's id, shows the coupon's denomination, name and amount, and stores the
 * returned DataBean in mDataBean for the pay button and the purchase request. Tapping pay opens
 * GoodPaysDialog with a quantity of 1. An order number from the dialog posts the purchase, and
 * success opens QianSuccActivity and closes this screen. Unlike HuosPaysActivity there is no
 * quantity input, so every amount shown or sent is getEntryAmount().
 */
package com.obriza.client.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.HuosZnfsBean;
import com.obriza.client.bean.QianPaysBean;
import com.obriza.client.dialog.GoodPaysDialog;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;

import java.util.HashMap;
import java.util.Map;

public class HuosPayzActivity extends BaseActivity {

    @BindView(R.id.tv_qian_logo)
    TextView mTvQianLogo;
    @BindView(R.id.tv_qian_name)
    TextView mTvQianName;
    @BindView(R.id.tv_qian_coin)
    TextView mTvQianCoin;
    @BindView(R.id.tv_qian_done)
    TextView mTvQianDone;

    private String mHuosFens = "";
    /**
     * Null until the confirm-pay request succeeds; initData fetches only while it is null.
     */
    private HuosZnfsBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_huos_payz;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("提交订单");
    }

    @Override
    protected void initData() {
        super.initData();
        if (mDataBean == null)
            initHuosInfoData();
    }

    /**
     * 获取优惠券数据
     */
    private void initHuosInfoData() {
        String url = Constant.URL + "app/avtivity/shopCouponConfirmPay";
        Map params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<HuosZnfsBean>() {
                    @Override
                    public void onSuccess(int what, HuosZnfsBean response) {
                        if (isFinishing()) return;
                        // Code 200 with data fills the views. 422 opens EditMobiActivity, 501 and
                        // 508 show the login body, and other codes or a network failure show the
                        // error body. A finishing activity ignores the response.
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();
                            HuosZnfsBean.DataBean dataBean = response.getData();
                            mDataBean = dataBean;
                            mTvQianLogo.setText(dataBean.getCouponsDenomination());
                            // The denomination text is drawn with the asset font font_nums.ttf;
                            // each successful load creates a new Typeface from assets.
                            mTvQianLogo.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
                            mTvBaseMain.setText(dataBean.getCouponsName());
                            mTvQianName.setText(dataBean.getCouponsName());
                            mTvQianCoin.setText(dataBean.getEntryAmount());
                            // The button label is the entry amount between the yuan sign and the
                            // pay word; for example, an amount of 20 reads ￥20支付.
                            mTvQianDone.setText(String.format("%s%s%s", "￥", dataBean.getEntryAmount(), "支付"));
                        } else if (response.getCode() == 422) {
                            ActivityUtils.launchActivity(mContext, EditMobiActivity.class);
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int what, String errorMsg) {
                        if (isFinishing()) return;
                        showErrorBody();
                    }
                });
    }

    @OnClick({R.id.tv_qian_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qian_done:
                // 显示弹框
                GoodPaysDialog dialog = new GoodPaysDialog(mContext);
                // 构建数据
                GoodPaysBean.DataBean dataBean = new GoodPaysBean.DataBean();
                // Purchase type is "1" and goods type is "2", unlike the quantity screen's "3".
                // Quantity is fixed at "1" and the total is the entry amount unchanged.
                dataBean.setBuysType("1");
                dataBean.setGoodType("2");
                dataBean.setGoodCode(mDataBean.getId());
                dataBean.setGoodName(mDataBean.getCouponsName());
                dataBean.setGoodNums("1");
                dataBean.setGoodCoin(mDataBean.getEntryAmount());
                dialog.build(dataBean);
                // 回调监听
                dialog.setListener(new GoodPaysDialog.OnItemListener() {
                    @Override
                    public void onItem(String orderNo) {
                        // A null order number from the dialog stops the flow.
                        if (orderNo != null)
                            initHuosPaysData(orderNo);
                    }
                }).show();
                break;
        }
    }

    /**
     * 购买优惠券
     *
     * @param orderNo
     */
    private void initHuosPaysData(String orderNo) {
        String url = Constant.URL + "app/avtivity/buyShopCoupons";
        Map params = new HashMap<>();
        // This endpoint names the intent id shopCouponsId and adds a fixed type of "1". payAmount
        // is the stored entry amount, matching what the dialog showed.
        params.put("shopCouponsId", getIntent().getStringExtra("id"));
        params.put("orderNo", orderNo);
        params.put("userShopCouponsId", mHuosFens);
        params.put("type", "1");
        params.put("payAmount", mDataBean.getEntryAmount());
        // Loading is shown here and hidden again on the 200 and 422 branches.
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<QianPaysBean>() {
                    @Override
                    public void onSuccess(int what, QianPaysBean response) {
                        if (isFinishing()) return;
                        if (response.getCode() == 200 && response.getData() != null) {
                            hintLoading();
                            // 支付成功
                            QianPaysBean.DataBean dataBean = response.getData();
                            Bundle bundle = new Bundle();
                            dataBean.setGoodType("2");
                            dataBean.setGoodCode(mDataBean.getId());
                            // An empty logo is passed on, since this screen loads no image for the
                            // coupon.
                            dataBean.setGoodLogo("");
                            dataBean.setGoodName(mDataBean.getCouponsName());
                            dataBean.setGoodCoin(mDataBean.getEntryAmount());
                            // The result screen's order id is taken from the userShopCouponsId
                            // that the server returned.
                            dataBean.setOrderId(dataBean.getUserShopCouponsId());
                            bundle.putSerializable("dataBean", dataBean);
                            ActivityUtils.launchActivity(mContext, QianSuccActivity.class, bundle);
                            // Finishing removes the checkout, so going back from the result screen
                            // does not return here.
                            finish();
                        } else if (response.getCode() == 422) {
                            hintLoading();
                            ActivityUtils.launchActivity(mContext, EditMobiActivity.class);
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            // 501 and 508 call showLogin; other codes show the server message, and
                            // failures show the handler's error text.
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int what, String errorMsg) {
                        if (isFinishing()) return;
                        showError(errorMsg);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the same cancel confirmation as the quantity screen. Only state 0 finishes,
        // and returning true suppresses the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MessageDialog dialog = new MessageDialog(mContext);
            dialog.build("退出支付您的订单将自动取\n消，确定要退出支付吗？", "残忍取消", "继续支付", false);
            dialog.setListener(new MessageDialog.OnItemListener() {
                @Override
                public void onItem(int state) {
                    if (state == 0) finish();
                }
            }).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
