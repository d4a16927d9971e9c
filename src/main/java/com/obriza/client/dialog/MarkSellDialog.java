/*
 * Shows a dialog for posting a new market order, either a buy request or a sell offer, and sends
 * it to the server. Callers construct it and call build with the account data and a mode position
 * before showing it. build sets the labels and the tab listener. A submit click checks minimum,
 * quantity, price and password in that order, and initMarkSellData posts them with the selected
 * milk tab and the mode. A good reply dismisses the dialog, a bad one shows the server message,
 * and a 401 failure opens the login prompt.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obriza.client.R;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.HomeBaseBean;
import com.obriza.client.bean.MarkListBean;
import com.obriza.client.http.OkDroid;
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

public class MarkSellDialog extends BaseDialog {

    @BindView(R.id.tl_mark_tabs)
    SegmentTabLayout mTlMarkTabs;
    @BindView(R.id.tv_mark_main)
    TextView mTvMarkMain;
    @BindView(R.id.tv_mark_sell)
    TextView mTvMarkSell;
    @BindView(R.id.tv_mark_coin)
    TextView mTvMarkCoin;
    @BindView(R.id.tv_mark_nums)
    TextView mTvMarkNums;
    @BindView(R.id.et_mark_mins)
    ClearEditText mEtMarkMins;
    @BindView(R.id.et_mark_coin)
    ClearEditText mEtMarkCoin;
    @BindView(R.id.et_mark_nums)
    ClearEditText mEtMarkNums;
    @BindView(R.id.et_mark_pass)
    ClearEditText mEtMarkPass;

    /**
     * Mode set in build: 0 posts a buy request and 1 posts a sell offer. This is the reverse of
     * MarkBuysDialog, where 0 means sell.
     */
    private int mPosition;
    private MarkListBean.DataBean mDataBean;
    private String[] mTitles = {"成品奶", "母乳奶"};

    public MarkSellDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_mark_sell;
    }

    @Override
    protected void initView(View view) {
        mEtMarkMins.setClearIconDismiss(true);
        mEtMarkCoin.setClearIconDismiss(true);
        mEtMarkNums.setClearIconDismiss(true);
        mEtMarkPass.setClearIconDismiss(true);
        // The minimum and quantity fields accept whole numbers only, and the price field accepts
        // two decimal places.
        mEtMarkMins.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});
        mEtMarkCoin.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        mEtMarkNums.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});
    }

    public MarkSellDialog build(MarkListBean.DataBean dataBean, int position) {

        mDataBean = dataBean;
        mPosition = position;

        // Rounded to whole bags once, here. The tab listener below captures these strings, so a
        // tab switch shows the balances as they were at build time.
        String mark_coin = BigDecimalUtils.round(dataBean.getUser_milk(), 0);
        String mark_nums = BigDecimalUtils.round(dataBean.getUser_breast_milk(), 0);

        // A position other than 0 or 1 keeps the layout's own labels and hints.
        switch (mPosition) {
            case 0:
                mTvMarkMain.setText("我要求购");
                mTvMarkSell.setText("我要求购");
                mTvMarkCoin.setText("挂单有效期为7天，超过7天则订单失效。");
                // Buy mode hides the tab bar and clears the balance line.
                mTvMarkNums.setText("");
                mEtMarkNums.setHint("请输入求购数量");
                mEtMarkCoin.setHint("请输入求购单价");
                mTlMarkTabs.setVisibility(View.GONE);
                break;
            case 1:
                mTvMarkMain.setText("我要出售");
                mTvMarkSell.setText("我要出售");
                // Sell mode starts on the first tab, with the 5% fee note and the first milk
                // balance.
                mTvMarkCoin.setText(String.format("%s%s", "挂单有效期为7天，超过7天则订单失效。", "\n交易手续费5%"));
                mTvMarkNums.setText(String.format("%s%s%s", "成品奶余额：", mark_coin, "袋"));
                mEtMarkNums.setHint("请输入出售数量");
                mEtMarkCoin.setHint("请输入出售单价");
                mTlMarkTabs.setVisibility(View.VISIBLE);
                break;
        }

        // Tab data and the listener are set in both modes, even when the tab bar is hidden.
        mTlMarkTabs.setTabData(mTitles);
        mTlMarkTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Switching tabs only changes the fee note (5% or 1%) and which balance is shown.
                // The tab index is read again when the request is built.
                switch (position) {
                    case 0:
                        mTvMarkCoin.setText(String.format("%s%s", "挂单有效期为7天，超过7天则订单失效。", "\n交易手续费5%"));
                        mTvMarkNums.setText(String.format("%s%s%s", "成品奶余额：", mark_coin, "袋"));
                        break;
                    case 1:
                        mTvMarkCoin.setText(String.format("%s%s", "挂单有效期为7天，超过7天则订单失效。", "\n交易手续费1%"));
                        mTvMarkNums.setText(String.format("%s%s%s", "母乳奶余额：", mark_nums, "袋"));
                        break;
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        return this;
    }

    @OnClick({R.id.iv_home_back, R.id.tv_mark_sell, R.id.root_view})
    public void onViewClicked(View view) {

        // Runs on every click, including root-view taps, which otherwise do nothing.
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtMarkNums);

        switch (view.getId()) {
            case R.id.iv_home_back:
                dismiss();
                break;
            case R.id.root_view:
                break;
            case R.id.tv_mark_sell:

                // Fields are checked as minimum, then quantity, then price, then password. Only
                // the first empty field is shaken, and its hint is shown as the toast.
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
                    initMarkSellData();
                }
                break;
        }
    }

    /**
     * Creates a new order rather than trading against a listing, so the request has no trade_id.
     * It carries the quantity, the unit price, the minimum per trade and the password.
     */
    private void initMarkSellData() {

        String url = Constant.URL + "/Market/addTrade";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("num", mEtMarkNums.getValue());
        params.put("price", mEtMarkCoin.getValue());
        params.put("sell_min", mEtMarkMins.getValue());
        params.put("pay_password", mEtMarkPass.getValue());
        // Tab 0 maps to milk_type "1" and any other tab to "2". Mode 0 sends "buy" and every other
        // mode sends "sell".
        params.put("milk_type", mTlMarkTabs.getCurrentTab() == 0 ? "1" : "2");
        params.put("trade_type", mPosition == 0 ? "buy" : "sell");
        // The loading indicator is shown before the request is queued.
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<HomeBaseBean>() {
                    @Override
                    public void onSuccess(int code, HomeBaseBean response) {

                        // Replies are ignored once the dialog is no longer showing.
                        if (MarkSellDialog.this != null && MarkSellDialog.this.isShowing()) {

                            // Success needs both code 1 and non-null data. Otherwise the server's
                            // msg is shown and the dialog stays open.
                            if (response.getCode() == 1 && response.getData() != null) {
                                dismiss();
                                hintLoading();
                            } else {
                                showError(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {

                        if (MarkSellDialog.this != null && MarkSellDialog.this.isShowing()) {

                            // A 401 opens the login prompt, and any other failure shows its
                            // message.
                            if (code == 401) {
                                showLogin();
                            } else {
                                showError(message);
                            }
                        }
                    }
                });
    }
}
