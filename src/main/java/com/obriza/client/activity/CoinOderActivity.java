/*
 * Shows one trade order's details, identified by the "order_id" intent extra. initData posts the
 * token and that id to DHCTrade/orderdetail, but only while no order has been loaded. A response
 * with code 1 and data fills the text views and keeps the data in mDataBean, which then blocks
 * further fetches. Any other response code shows the error body with the server message. A failed
 * request shows the login body on HTTP 401 and the error body otherwise. The done label opens
 * AssetInfoActivity.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.CoinOderInfo;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 *
 */
public class CoinOderActivity extends BaseActivity {

    @BindView(R.id.tv_mark_main)
    TextView mTvMarkMain;
    @BindView(R.id.tv_mark_subs)
    TextView mTvMarkSubs;
    @BindView(R.id.tv_mark_code)
    TextView mTvMarkCode;
    @BindView(R.id.tv_mark_good)
    TextView mTvMarkGood;
    @BindView(R.id.tv_mark_tips)
    TextView mTvMarkTips;
    @BindView(R.id.tv_mark_type)
    TextView mTvMarkType;
    @BindView(R.id.tv_mark_coin)
    TextView mTvMarkCoin;
    @BindView(R.id.tv_mark_nums)
    TextView mTvMarkNums;
    @BindView(R.id.tv_mark_tota)
    TextView mTvMarkTota;
    @BindView(R.id.tv_buys_name)
    TextView mTvBuysName;
    @BindView(R.id.tv_buys_mobi)
    TextView mTvBuysMobi;
    @BindView(R.id.tv_sell_name)
    TextView mTvSellName;
    @BindView(R.id.tv_sell_mobi)
    TextView mTvSellMobi;
    @BindView(R.id.tv_mark_time)
    TextView mTvMarkTime;
    @BindView(R.id.tv_mark_none)
    TextView mTvMarkNone;
    @BindView(R.id.tv_mark_done)
    TextView mTvMarkDone;

    //订单id
    private String mMarkCode;
    //订单详情
    private CoinOderInfo.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_coin_oder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("订单详情");

        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when there is no intent, and is put into the request parameters
            // unchanged.
            mMarkCode = intent.getStringExtra("order_id");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // mDataBean is set only by a successful load, so initData calls after that do not hit the
        // server again; before that, each call sends a new request.
        if (mDataBean == null) {
            initCoinOderData();
        }
    }

    /**
     * 方法描述：根据订单id获取订单详情数据
     *
     */
    protected void initCoinOderData() {

        String url = Constant.URL + "/DHCTrade/orderdetail";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("order_id", mMarkCode);

        PostBuilder builder = OkDroid.getInstance().post().url(url).params(params).tag(this);
        builder.enqueue(new GsonResHandler<CoinOderInfo>() {
            @Override
            public void onSuccess(int statusCode, CoinOderInfo response) {
                if (null != CoinOderActivity.this) {
                    if (!isFinishing()) {
                        // Success here means body code 1 with data present, separate from the HTTP
                        // status passed in. A code-1 response without data also falls to the error
                        // branch.
                        if (response.getCode() == 1 && response.getData() != null) {
                            showSuccessBody();
                            CoinOderInfo.DataBean dataBean = response.getData();
                            mDataBean = dataBean;

                            // The three status labels always get the same completed text, whatever
                            // the order contains.
                            mTvMarkMain.setText("已完成");
                            mTvMarkSubs.setText("已完成");
                            mTvMarkTips.setText("已完成");
                            mTvMarkCode.setText(dataBean.getOrderno());
                            mTvMarkGood.setText("DHC");
                            // Only "seller" and "buyer" set the type label; any other role leaves
                            // its existing text.
                            switch (dataBean.getRole()) {
                                case "seller":
                                    mTvMarkType.setText("卖");
                                    break;
                                case "buyer":
                                    mTvMarkType.setText("买");
                                    break;
                            }
                            // After a load the none view is hidden and the done view is shown,
                            // with text leading to the assets screen.
                            mTvMarkNone.setVisibility(View.GONE);
                            mTvMarkDone.setVisibility(View.VISIBLE);
                            mTvMarkDone.setText("查看资产");
                            // Each amount is followed by its unit; a null value is formatted by %s
                            // as the text "null".
                            mTvMarkCoin.setText(String.format("%s%s", dataBean.getPrice(), "积分"));
                            mTvMarkNums.setText(String.format("%s%s", dataBean.getNum(), "DHC"));
                            mTvMarkTota.setText(String.format("%s%s", dataBean.getMum(), "积分"));
                            mTvBuysName.setText(String.format("%s", dataBean.getBuyer_nickname()));
                            mTvBuysMobi.setText(String.format("%s", dataBean.getBuyer_mobile()));
                            mTvSellName.setText(String.format("%s", dataBean.getSeller_nickname()));
                            mTvSellMobi.setText(String.format("%s", dataBean.getSeller_mobile()));
                            // createtime is in seconds. Multiplying by 1000L turns it into
                            // milliseconds in long arithmetic, so 60 becomes 60000 ms.
                            mTvMarkTime.setText(StringUtils.formatDate(dataBean.getCreatetime() * 1000L));
                        } else {
                            showErrorBody();
                            showError(response.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailed(int statusCode, String error_msg) {
                if (null != CoinOderActivity.this) {
                    if (!isFinishing()) {
                        // Only HTTP 401 shows the login body; every other failure shows the
                        // generic error body.
                        if (statusCode == 401) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }
                }
            }
        });
    }


    @OnClick({R.id.tv_mark_done, R.id.tv_buys_mobi, R.id.tv_sell_mobi, R.id.tv_mark_none})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This label is the one given the assets text after a successful load.
            case R.id.tv_mark_done:
                ActivityUtils.launchActivity(mContext, AssetInfoActivity.class);
                break;
            case R.id.tv_buys_mobi:
                StringUtils.isNull(mTvBuysMobi.getText().toString());
                break;
            case R.id.tv_sell_mobi:
                StringUtils.isNull(mTvSellMobi.getText().toString());
                break;
            default:
                break;
        }
    }
}
