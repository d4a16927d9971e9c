/*
 * Shows a trade-order form that runs in one of two modes, picked by the position given to build: a
 * buy order (0) or a sell order (1). build fills the labels, hints and balance line from a
 * CoinListBean.DataBean. onViewClicked checks the four inputs in a fixed order. Only when all four
 * hold text does initCoinSellData post them, with the stored position turned into trade_type. A
 * successful reply closes the dialog; other replies and failures show the server message or the
 * login prompt.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.CoinListBean;
import com.obriza.client.bean.HomeBaseBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.AnimHelper;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.MoneyValueFilter;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class CoinSellDialog extends BaseDialog {

    @BindView(R.id.tv_mark_main)
    TextView mTvMarkMain;
    @BindView(R.id.tv_mark_sell)
    TextView mTvMarkSell;
    @BindView(R.id.tv_mark_coin)
    TextView mTvMarkCoin;
    @BindView(R.id.tv_mark_nums)
    TextView mTvMarkNums;
    @BindView(R.id.et_mark_coin)
    ClearEditText mEtMarkCoin;
    @BindView(R.id.et_mark_nums)
    ClearEditText mEtMarkNums;
    @BindView(R.id.et_mark_mins)
    ClearEditText mEtMarkMins;
    @BindView(R.id.et_mark_pass)
    ClearEditText mEtMarkPass;
    /**
     * Mode chosen in build; 0 sends trade_type buy and any other value sends sell.
     */
    private int mPosition;
    private CoinListBean.DataBean mDataBean;

    public CoinSellDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_coin_sell;
    }

    @Override
    protected void initView(View view) {
        mEtMarkMins.setClearIconDismiss(true);
        mEtMarkCoin.setClearIconDismiss(true);
        mEtMarkNums.setClearIconDismiss(true);
        mEtMarkPass.setClearIconDismiss(true);
        // mEtMarkMins and the quantity input get a MoneyValueFilter with setDigits(0), and the
        // unit price gets setDigits(3). initCoinSellData sends the text these filtered fields
        // hold.
        mEtMarkMins.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});
        mEtMarkCoin.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(3)});
        mEtMarkNums.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});
    }

    /**
     * 0 为求购，1 为出售
     */
    public CoinSellDialog build(CoinListBean.DataBean dataBean, int position) {
        mDataBean = dataBean;
        mPosition = position;
        // Both balances are rounded to zero places for display only: user_money feeds the buy line
        // and user_dhc feeds the sell line.
        String dhcBalance =  BigDecimalUtils.round(dataBean.getUser_dhc(),0);
        String moneyBalance = BigDecimalUtils.round(dataBean.getUser_money(),0);
        // A position other than 0 or 1 leaves the labels and hints untouched, yet initCoinSellData
        // still sends it as sell.
        switch (position) {
            case 0:
                mTvMarkMain.setText("我要求购");
                mTvMarkSell.setText("我要求购");
                mTvMarkCoin.setText("挂单有效期为7天，超过7天则订单失效。");
                mTvMarkNums.setText(String.format("%s%s%s", "积分余额：",moneyBalance,"积分"));
                mEtMarkNums.setHint("请输入求购数量");
                mEtMarkCoin.setHint("请输入求购单价");
                break;
            case 1:
                mTvMarkMain.setText("我要出售");
                mTvMarkSell.setText("我要出售");
                // Sell mode adds a fee note on a new line after the validity text.
                mTvMarkCoin.setText(String.format("%s%s", "挂单有效期为7天，超过7天则订单失效。", "\n交易手续费5%"));
                mTvMarkNums.setText(String.format("%s%s%s", "可出售：",dhcBalance,"DHC"));
                mEtMarkNums.setHint("请输入出售数量");
                mEtMarkCoin.setHint("请输入出售单价");
                break;
            default:
                break;
        }
        return this;
    }

    @OnClick({R.id.root_view, R.id.tv_mark_sell, R.id.iv_home_back})
    public void onViewClicked(View view) {
        // Hide KeyBoard
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtMarkNums);
        // A tap on root_view falls into an empty case, so tapping the backdrop only hides the
        // keyboard and does not close the dialog.
        switch (view.getId()) {
            case R.id.iv_home_back:
                dismiss();
                break;
            case R.id.root_view:
                break;
            case R.id.tv_mark_sell:
                // Fields are checked in this order: mEtMarkMins, quantity, price, password. The
                // first empty one is shaken and its hint is toasted, so one problem is reported
                // per tap and no request is sent until all four hold text.
                if (StringUtils.isNull(mEtMarkMins.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtMarkMins, 10, 500);
                    showToast(mEtMarkMins.getHint().toString());
                } else if (StringUtils.isNull(mEtMarkNums.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtMarkNums, 10, 500);
                    showToast(mEtMarkNums.getHint().toString());
                } else if (StringUtils.isNull(mEtMarkCoin.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtMarkCoin, 10, 500);
                    showToast(mEtMarkCoin.getHint().toString());
                } else if (StringUtils.isNull(mEtMarkPass.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtMarkPass, 10, 500);
                    showToast(mEtMarkPass.getHint().toString());
                } else {
                    initCoinSellData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 下单
     */
    private void initCoinSellData() {
        // Each value is sent as the raw text of its field; the token is read from shared
        // preferences under appToken, with an empty string as the default.
        String url = Constant.URL + "/DHCTrade/addtrade";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("num", mEtMarkNums.getValue());
        params.put("price", mEtMarkCoin.getValue());
        params.put("sell_min", mEtMarkMins.getValue());
        params.put("pay_password", mEtMarkPass.getValue());
        params.put("trade_type", mPosition == 0 ? "buy" : "sell");

        // The loading indicator is raised before the request is queued; the success branch hides
        // it after dismiss.
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<HomeBaseBean>() {

                    @Override
                    public void onSuccess(int statusCode, HomeBaseBean bean) {
                        // The reply may arrive after the dialog has closed, so nothing is touched
                        // unless it is still showing.
                        if (CoinSellDialog.this == null || !isShowing()) {
                            return;
                        }
                        // Success needs code 1 and a non-null data field; any other code shows the
                        // server message and keeps the dialog open for another try.
                        if (bean.getCode() == 1 && bean.getData() != null) {
                            dismiss();
                            hintLoading();
                        } else {
                            showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (CoinSellDialog.this == null || !isShowing()) {
                            return;
                        }
                        // Status 401 opens the login prompt instead of an error message.
                        if (statusCode == 401) {
                            showLogin();
                        } else {
                            showError(msg);
                        }
                    }
                });
    }
}
