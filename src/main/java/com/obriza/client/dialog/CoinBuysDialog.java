/*
 * Dialog for selling or buying DHC against one listing. build sets the labels for position 0
 * (sell) or 1 (buy), keeps the listing id, and refills the total field whenever the quantity
 * changes. The action button requires a quantity and a payment password. It then posts them with
 * the stored token, listing id and trade type to /DHCTrade/uptrade. The response closes the
 * dialog, shows an error, or shows a login prompt on 401, but only while the dialog is still
 * showing.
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
import com.obriza.client.bean.MarkBuysBean;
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

public class CoinBuysDialog extends BaseDialog {
    @BindView(R.id.tv_mark_main)
    TextView mTvMarkMain;
    @BindView(R.id.tv_mark_buys)
    TextView mTvMarkBuys;
    @BindView(R.id.tv_mark_coin)
    TextView mTvMarkCoin;
    @BindView(R.id.tv_mark_nums)
    TextView mTvMarkNums;

    @BindView(R.id.et_mark_coin)
    ClearEditText mEtMarkCoin;
    @BindView(R.id.et_mark_nums)
    ClearEditText mEtMarkNums;
    @BindView(R.id.et_mark_pass)
    ClearEditText mEtMarkPass;

    /**
     * Listing id taken from build and sent as trade_id.
     */
    private String mMarkCode;
    /**
     * Only 0 and 1 get labels in build; 0 sends sell, any other value sends buy.
     */
    private int mPosition;
    private CoinListBean.DataBean mDataBean;

    public CoinBuysDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_coin_buys;
    }

    @Override
    protected void initView(View view) {
        mEtMarkCoin.setClearIconDismiss(true);
        mEtMarkNums.setClearIconDismiss(true);
        mEtMarkPass.setClearIconDismiss(true);

        // The total field gets digit setting 3, the same scale build uses for its product; the
        // quantity field gets 0.
        mEtMarkCoin.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(3)});
        mEtMarkNums.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});
    }

    /**
     * Writes to the bound views, so call it on a constructed dialog before showing it. The price
     * is read once here and captured by the quantity listener, so later changes to the listing do
     * not reach the total.
     */
    public CoinBuysDialog build(CoinListBean.DataBean dataBean, CoinListBean.DataBean.ListBean listBean, int position) {
        mDataBean = dataBean;
        mPosition = position;
        mMarkCode = listBean.getId();

        String sell_coin = listBean.getPrice();
        String sell_max = listBean.getSell_max();

        switch (mPosition) {
            case 0:// 出售
                mTvMarkMain.setText("出售");
                mTvMarkBuys.setText("出售");
                mTvMarkCoin.setText(String.format("%s%s", "请在下方输入框中输入DHC数量。", "\n交易手续费5%"));
                mTvMarkNums.setText(String.format("%s%s%s", "可出售：", sell_max, "DHC"));
                mEtMarkNums.setHint("请输入出售数量");
                break;
            case 1:
                mTvMarkMain.setText("购买");
                mTvMarkBuys.setText("购买");
                mTvMarkCoin.setText("请在下方输入框中输入DHC数量。");
                mTvMarkNums.setText(String.format("%s%s%s", "可购买：", sell_max, "DHC"));
                mEtMarkNums.setHint("请输入购买数量");
                break;
        }

        mEtMarkNums.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String text) {
                // If either value is zero by StringUtils.isZero the total is cleared. Otherwise
                // total = quantity × price at scale 3, e.g. quantity 20 at price 1.5 gives 30.
                if (StringUtils.isZero(text) || StringUtils.isZero(sell_coin)) {
                    mEtMarkCoin.setValue("");
                } else {
                    String mul = BigDecimalUtils.mul(text, sell_coin, 3);
                    mEtMarkCoin.setValue(mul);
                }
            }
        });
        return this;
    }

    @OnClick({R.id.iv_home_back, R.id.tv_mark_buys, R.id.root_view})
    public void onViewClicked(View view) {
        // Runs for every bound click, including the root view; the root view has no case below, so
        // a click there only hides the keyboard.
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtMarkNums);
        switch (view.getId()) {
            case R.id.iv_home_back:
                dismiss();
                break;
            case R.id.tv_mark_buys:
                // Quantity is checked before the password; the empty field is shaken with
                // AnimHelper and its own hint becomes the toast text.
                if (StringUtils.isNull(mEtMarkNums.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtMarkNums, 10, 500);
                    showToast(mEtMarkNums.getHint().toString());
                    return;
                }
                if (StringUtils.isNull(mEtMarkPass.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtMarkPass, 10, 500);
                    showToast(mEtMarkPass.getHint().toString());
                    return;
                }
                initCoinBuysData();
                break;
        }
    }

    private void initCoinBuysData() {
        String url = Constant.URL + "/DHCTrade/uptrade";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("trade_id", mMarkCode);
        params.put("num", mEtMarkNums.getValue());
        params.put("pay_password", mEtMarkPass.getValue());
        params.put("trade_type", mPosition == 0 ? "sell" : "buy");

        // The indicator opened here is closed by hintLoading on success; the failure paths switch
        // it to showError or showLogin instead.
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .params(params)
                .tag(CoinBuysDialog.this)
                .enqueue(new GsonResHandler<MarkBuysBean>() {
                    @Override
                    public void onSuccess(int statusCode, MarkBuysBean result) {
                        // A response that arrives after the dialog was dismissed is ignored.
                        if (CoinBuysDialog.this != null && CoinBuysDialog.this.isShowing()) {
                            // Success needs both code 1 and non-null data; anything else,
                            // including code 1 with null data, shows the server message.
                            if (result.getCode() == 1 && result.getData() != null) {
                                CoinBuysDialog.this.dismiss();
                                hintLoading();
                            } else {
                                showError(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String msg) {
                        if (CoinBuysDialog.this != null && CoinBuysDialog.this.isShowing()) {
                            // 401 is treated as an expired login; any other failure shows the
                            // handler's message.
                            if (errCode == 401) {
                                showLogin();
                            } else {
                                showError(msg);
                            }
                        }
                    }
                });
    }
}
