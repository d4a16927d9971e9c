/*
 * Displays one order of the ShopOderBean2 kind, read from the "shop_bean" intent extra. The bean's
 * own status text fills three views. The amounts and the lock period get unit suffixes. The
 * shipping rows appear only when an express code exists. Clicks copy the order or express code, or
 * open the goods detail screen for the order's goods id.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.bean.ShopOderBean2;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.StringUtils;

public class ShopOderActivity2 extends BaseActivity {

    @BindView(R.id.tv_shop_main)
    TextView mTvShopMain;
    @BindView(R.id.tv_shop_subs)
    TextView mTvShopSubs;
    @BindView(R.id.tv_shop_code)
    TextView mTvShopCode;
    @BindView(R.id.tv_shop_good)
    TextView mTvShopGood;
    @BindView(R.id.tv_shop_tips)
    TextView mTvShopTips;
    @BindView(R.id.tv_shop_coin)
    TextView mTvShopCoin;
    @BindView(R.id.tv_shop_nums)
    TextView mTvShopNums;
    @BindView(R.id.tv_shop_tota)
    TextView mTvShopTota;
    @BindView(R.id.tv_shop_time)
    TextView mTvShopTime;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.ll_send_code)
    LinearLayout mLlSendCode;
    @BindView(R.id.tv_send_time)
    TextView mTvSendTime;
    @BindView(R.id.ll_send_time)
    LinearLayout mLlSendTime;
    @BindView(R.id.tv_shop_none)
    TextView mTvShopNone;
    @BindView(R.id.tv_shop_done)
    TextView mTvShopDone;

    /**
     * Filled once in initShopOderData; the done-button click reads it again to get the goods id.
     */
    private ShopOderBean2.DataBean mDataBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("订单详情");
        Intent intent = getIntent();
        // The intent is checked before the extras are read; without an intent nothing but the
        // title is set.
        if (intent != null) {
            initShopOderData(intent);
        }
    }

    private void initShopOderData(Intent intent) {
        // A value of another Serializable type under "shop_bean" makes this cast throw.
        mDataBean = (ShopOderBean2.DataBean) intent.getSerializableExtra("shop_bean");
        if (mDataBean != null) {
            // Unlike ShopOderActivity, the status text comes straight from the bean, so any status
            // value is displayed.
            mTvShopMain.setText(mDataBean.getStatus_text());
            mTvShopSubs.setText(mDataBean.getStatus_text());
            mTvShopTips.setText(mDataBean.getStatus_text());
            mTvShopCode.setText(mDataBean.getOrder_no());
            mTvShopGood.setText(mDataBean.getGoods_name());

            // Two milk counts share the "袋" suffix, for example 3 becomes "3袋", and the lock days
            // get "天".
            mTvShopCoin.setText(String.format("%s%s", mDataBean.getOffer_milk_num(), "袋"));
            mTvShopNums.setText(String.format("%s%s", mDataBean.getNeed_return_milk_num(), "袋"));
            mTvShopTota.setText(String.format("%s%s", mDataBean.getLock_days(), "天"));
            mTvSendCode.setText(String.format("%s", mDataBean.getExpress()));

            // Times are multiplied by 1000L in long arithmetic, so 1500 becomes 1500000 with no
            // int overflow before StringUtils.formatDate.
            mTvShopTime.setText(StringUtils.formatDate(mDataBean.getCreatetime() * 1000L));
            mTvSendTime.setText(StringUtils.formatDate(mDataBean.getDeliverytime() * 1000L));
            // The express-code and ship-time rows share one condition, so they are visible only
            // together.
            if (StringUtils.isNull(mDataBean.getExpress())) {
                mLlSendCode.setVisibility(View.GONE);
                mLlSendTime.setVisibility(View.GONE);
            } else {
                mLlSendCode.setVisibility(View.VISIBLE);
                mLlSendTime.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_shop_oder2;
    }

    @OnClick({R.id.tv_shop_code, R.id.tv_send_code, R.id.tv_shop_none, R.id.tv_shop_done})
    public void onViewClicked(View view) {
        // The click ids match the four ids bound in ShopOderActivity2_ViewBinding; tv_shop_none
        // has no action.
        switch (view.getId()) {
            case R.id.tv_shop_code:
                String shopCode = mTvShopCode.getText().toString();
                // Copies the displayed order number, and only when it is not empty.
                if (!StringUtils.isNull(shopCode)) {
                    CommonUtils.copyText(mContext, shopCode);
                }
                break;
            case R.id.tv_send_code:
                String sendCode = mTvSendCode.getText().toString();
                if (!StringUtils.isNull(sendCode)) {
                    CommonUtils.copyText(mContext, sendCode);
                }
                break;
            case R.id.tv_shop_none:
                break;
            case R.id.tv_shop_done:
                // mDataBean is null when no bean arrived, so the check stops a launch without a
                // goods id; otherwise the goods id is passed as the "goods_id" extra to
                // ShopInfoActivity2.
                if (mDataBean != null) {
                    ActivityUtils.launchActivity(mContext, ShopInfoActivity2.class, "goods_id", mDataBean.getGoods_id());
                }
                break;
        }
    }
}
