/*
 * Displays the details of one shop order passed in the intent as a serialized ShopOderBean list
 * item. initView sets the title, then fills the text views from the bean once. The shipping rows
 * are shown only when an express code exists. The click handler lets the user copy the order
 * number or the express code.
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
import com.obriza.client.bean.ShopOderBean;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.StringUtils;

public class ShopOderActivity extends BaseActivity {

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
     * Set only from the "shop_bean" extra; it stays null when the extra is absent, and then every
     * view keeps its layout text.
     */
    private ShopOderBean.DataBean.ListBean mDataBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("订单详情");
        Intent intent = getIntent();
        // An intent is required before any data can be read; without one the screen shows only the
        // title.
        if (intent != null) {
            initShopOderData(intent);
        }
    }

    private void initShopOderData(Intent intent) {
        // The cast assumes the sender put a ShopOderBean.DataBean.ListBean under "shop_bean"; any
        // other Serializable type throws ClassCastException here.
        mDataBean = (ShopOderBean.DataBean.ListBean) intent.getSerializableExtra("shop_bean");
        if (mDataBean != null) {
            // Only statuses "1" and "2" set the three status texts; any other value leaves them
            // unchanged from the layout.
            switch (mDataBean.getStatus()) {
                case "1":
                    mTvShopMain.setText("待发货");
                    mTvShopSubs.setText("待发货");
                    mTvShopTips.setText("待发货");
                    break;
                case "2":
                    mTvShopMain.setText("已发货");
                    mTvShopSubs.setText("已发货");
                    mTvShopTips.setText("已发货");
                    break;
            }
            mTvShopCode.setText(String.format("%s", mDataBean.getOrder_no()));
            mTvShopGood.setText(String.format("%s", mDataBean.getGood_title()));

            // The unit suffix is added after the value, for example 5 becomes "5袋".
            mTvShopCoin.setText(String.format("%s%s", mDataBean.getFinished_milk(), "袋"));
            // The count shown is getMoney plus getPack_money, combined by BigDecimalUtils.add with
            // 2 as its third argument, followed by the "枚" suffix.
            mTvShopNums.setText(String.format("%s%s", BigDecimalUtils.add(mDataBean.getMoney(), mDataBean.getPack_money(), 2), "枚"));
            mTvSendCode.setText(String.format("%s", mDataBean.getExpress()));

            // 1000L makes the multiplication long, so a value such as 1500 becomes 1500000 without
            // int overflow before formatDate sees it.
            mTvShopTime.setText(StringUtils.formatDate(mDataBean.getCreatetime() * 1000L));
            mTvSendTime.setText(StringUtils.formatDate(mDataBean.getDeliverytime() * 1000L));
            // The shipping code and shipping time rows are set together, so both appear or both
            // hide, depending on whether getExpress is empty per StringUtils.isNull.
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
        return R.layout.activity_shop_oder;
    }

    /**
     * Four ids route here, but only the two code fields react; the other two cases do nothing.
     */
    @OnClick({R.id.tv_shop_code, R.id.tv_send_code, R.id.tv_shop_none, R.id.tv_shop_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shop_code:
                String shopCode = mTvShopCode.getText().toString();
                // The text is read back from the view rather than from the bean, so it copies
                // exactly what is shown, and copying is skipped when it is empty.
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
                break;
        }
    }
}
