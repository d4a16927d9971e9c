/*
 * Shows a dialog that lets the user act on one existing market listing, either selling milk to it
 * or buying from it, and sends the trade to the server. Callers construct it, then call build with
 * the account data, the chosen listing and a mode position before showing it. build fills in the
 * labels and wires up the tab and quantity listeners. A submit click checks quantity and then
 * password, and initMarkBuysData posts them with the listing id, the selected milk tab and the
 * mode. A good reply dismisses the dialog, a bad one shows the server message, and a 401 failure
 * opens the login prompt.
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
import com.obriza.client.bean.MarkBuysBean;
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

public class MarkBuysDialog extends BaseDialog {

    @BindView(R.id.tl_mark_tabs)
    SegmentTabLayout mTlMarkTabs;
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
     * Mode set in build: 0 sells to the listing and 1 buys from it. It drives both the labels and
     * the trade_type sent at submit time.
     */
    private int mPosition;
    private MarkListBean.DataBean mDataBean;
    /**
     * Id of the listing being traded, copied from the listBean in build and sent as trade_id. It
     * stays null until build has run.
     */
    private String mMarkCode;
    /**
     * Titles for the two milk tabs. The selected tab index becomes milk_type "1" or "2" in the
     * request.
     */
    private String[] mTitles = {"成品奶", "母乳奶"};

    public MarkBuysDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_mark_buys;
    }

    @Override
    protected void initView(View view) {

        mEtMarkCoin.setClearIconDismiss(true);
        mEtMarkNums.setClearIconDismiss(true);
        mEtMarkPass.setClearIconDismiss(true);
        // The total field allows two decimal places and the quantity field allows none, so
        // quantities are whole bags.
        mEtMarkCoin.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        mEtMarkNums.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});
    }

    public MarkBuysDialog build(MarkListBean.DataBean dataBean,
                                MarkListBean.DataBean.ListBean listBean,
                                int position) {

        mDataBean = dataBean;
        mPosition = position;

        // Both balances are rounded to zero decimals once, here. The tab listener captures these
        // strings, so later tab switches show the values as they were at build time.
        String mark_coin = BigDecimalUtils.round(dataBean.getUser_milk(), 0);
        String mark_nums = BigDecimalUtils.round(dataBean.getUser_breast_milk(), 0);
        mMarkCode = listBean.getId();

        String sell_coin = listBean.getPrice();
        String sell_max = listBean.getSell_max();

        // A position other than 0 or 1 leaves the labels as the layout defines them, while the
        // rest of build still runs.
        switch (mPosition) {
            case 0:
                mTvMarkMain.setText("卖给TA");
                mTvMarkBuys.setText("卖给TA");
                // Sell mode starts on the first tab, so it shows the 5% fee note and the first
                // milk balance.
                mTvMarkCoin.setText(String.format("%s%s", "请在下方输入框中输入牛奶数量。", "\n交易手续费5%"));
                mTvMarkNums.setText(String.format("%s%s%s", "成品奶余额：", mark_coin, "袋"));
                mEtMarkNums.setHint("请输入出售数量");
                mTlMarkTabs.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTvMarkMain.setText("购买");
                mTvMarkBuys.setText("购买");
                mTvMarkCoin.setText("请在下方输入框中输入牛奶数量。");
                // Buy mode shows the listing's sell_max as the amount available instead of the
                // user's balance, and it hides the tab bar.
                mTvMarkNums.setText(String.format("%s%s%s", "可购买：", sell_max, "袋"));
                mEtMarkNums.setHint("请输入购买数量");
                mTlMarkTabs.setVisibility(View.GONE);
                break;
        }

        // Tab data and the tab listener are set in both modes, even when the tab bar is hidden.
        mTlMarkTabs.setTabData(mTitles);
        mTlMarkTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs only swaps the fee note (5% or 1%) and which balance is shown.
                // The tab choice itself is read again when the request is built.
                switch (position) {
                    case 0:
                        mTvMarkCoin.setText(String.format("%s%s", "请在下方输入框中输入牛奶数量。", "\n交易手续费5%"));
                        mTvMarkNums.setText(String.format("%s%s%s", "成品奶余额：", mark_coin, "袋"));
                        break;
                    case 1:
                        mTvMarkCoin.setText(String.format("%s%s", "请在下方输入框中输入牛奶数量。", "\n交易手续费1%"));
                        mTvMarkNums.setText(String.format("%s%s%s", "母乳奶余额：", mark_nums, "袋"));
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mEtMarkNums.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String s) {
                // Each change to the quantity recomputes the total as quantity times listing
                // price, rounded to two places. For example, 3 at a price of 1.50 gives 4.50. If
                // either value counts as zero for StringUtils.isZero, the total is cleared
                // instead.
                if (StringUtils.isZero(s) || StringUtils.isZero(sell_coin)) {
                    mEtMarkCoin.setValue("");
                } else {
                    mEtMarkCoin.setValue(BigDecimalUtils.mul(s, sell_coin, 2));
                }
            }
        });

        return this;
    }

    @OnClick({R.id.iv_home_back, R.id.tv_mark_buys, R.id.root_view})
    public void onViewClicked(View view) {

        // Runs on every click, including taps on the root view, which otherwise do nothing.
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtMarkNums);

        switch (view.getId()) {
            case R.id.iv_home_back:
                dismiss();
                break;
            case R.id.root_view:
                break;
            case R.id.tv_mark_buys:
                // Quantity is checked before password. Only the first empty field is shaken, and
                // its hint becomes the toast text.
                if (StringUtils.isNull(mEtMarkNums.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtMarkNums, 10, 500);
                    showToast(mEtMarkNums.getHint().toString());
                } else if (StringUtils.isNull(mEtMarkPass.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtMarkPass, 10, 500);
                    showToast(mEtMarkPass.getHint().toString());
                } else {
                    initMarkBuysData();
                }
                break;
        }
    }

    /**
     * Collects the request fields from the dialog state and the inputs. The token comes from
     * shared preferences and is an empty string if none is stored. The loading indicator is shown
     * before the request is queued.
     */
    private void initMarkBuysData() {

        String url = Constant.URL + "/Market/upTrade";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("trade_id", mMarkCode);
        params.put("num", mEtMarkNums.getValue());
        params.put("pay_password", mEtMarkPass.getValue());
        // Tab 0 maps to milk_type "1" and any other tab to "2".
        params.put("milk_type", mTlMarkTabs.getCurrentTab() == 0 ? "1" : "2");
        // Mode 0 sends "sell" and every other mode sends "buy".
        params.put("trade_type", mPosition == 0 ? "sell" : "buy");
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<MarkBuysBean>() {
                    @Override
                    public void onSuccess(int code, MarkBuysBean response) {

                        // Replies act only while the dialog is still showing, so a reply that
                        // arrives after dismissal changes nothing.
                        if (MarkBuysDialog.this != null && MarkBuysDialog.this.isShowing()) {

                            // Success needs both code 1 and non-null data. Any other reply shows
                            // the server's msg through showError, and the dialog stays open.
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

                        if (MarkBuysDialog.this != null && MarkBuysDialog.this.isShowing()) {

                            // A 401 routes to the login prompt, and every other failure shows its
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
