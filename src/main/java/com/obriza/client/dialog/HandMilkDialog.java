/*
 * Turns a chosen number of raw-milk units into coins through the user processMilk endpoint. build
 * reads the rate and the milk balance from HomeInfoBean.DataBean, fills the two labels, and
 * attaches a listener that converts the typed count into an estimated coin amount. The submit
 * click checks the count, then posts it. The response branches three ways: plain success, a
 * server-reported error carried in data, or a failure.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.HomeBaseBean;
import com.obriza.client.bean.HomeInfoBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.AnimHelper;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.MoneyValueFilter;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class HandMilkDialog extends BaseDialog {
    @BindView(R.id.tv_hand_coin)
    TextView mTvHandCoin;
    @BindView(R.id.tv_hand_nums)
    TextView mTvHandNums;
    @BindView(R.id.et_hand_coin)
    ClearEditText mEtHandCoin;
    @BindView(R.id.et_hand_nums)
    ClearEditText mEtHandNums;

    /**
     * Holds the data passed to build; the rate and balance shown in the labels come from it.
     */
    private HomeInfoBean.DataBean mDataBean;

    public HandMilkDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_hand_milk;
    }

    @Override
    protected void initView(View view) {
        mEtHandCoin.setClearIconDismiss(true);
        mEtHandNums.setClearIconDismiss(true);
        // The coin field takes up to 2 decimal places and the count field whole numbers, matching
        // the precision the change listener writes.
        mEtHandCoin.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        mEtHandNums.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});
    }

    /**
     * Must be called after the views are bound, because it writes to the labels and fields.
     */
    public HandMilkDialog build(HomeInfoBean.DataBean dataBean) {
        mDataBean = dataBean;

        // The rate is rounded to 2 places once and captured as a final local, so later typing
        // reuses the same rate.
        final String hand_coin = BigDecimalUtils.round(mDataBean.getPercentage(), 2);
        String milkBalance = BigDecimalUtils.round(mDataBean.getMilk(), 0);
        // The label shows the rate as a whole percentage. For example, 0.15 × 100 rounded to 0
        // places gives "15", shown as 加工损耗：15%.
        String lossPercent = BigDecimalUtils.mul(mDataBean.getPercentage(), 100.0, 0);
        mTvHandCoin.setText(String.format("%s%s%s", "加工损耗：", lossPercent, "%"));
        mTvHandNums.setText(String.format("%s%s%s", "原奶余额：", milkBalance, "袋"));
        mEtHandNums.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String s) {
                // When either the entered count or the rounded rate is zero, the coin field is
                // emptied instead of being computed.
                if (StringUtils.isZero(s) || StringUtils.isZero(hand_coin)) {
                    mEtHandCoin.setValue("");
                } else {
                    // The coin estimate is count × (1 − rate) at 2 places. For example, count "10"
                    // and rate "0.15" give 10 × 0.85 = 8.50.
                    String subOneCoin = BigDecimalUtils.sub("1", hand_coin);
                    String mulOneCoin = BigDecimalUtils.mul(s, subOneCoin, 2);
                    mEtHandCoin.setValue(mulOneCoin);
                }
            }
        });
        // The count is set to 1 after the listener is attached, so the coin field is updated for
        // that default if setValue notifies the listener.
        mEtHandNums.setValue("1");
        return this;
    }

    @OnClick({R.id.root_view, R.id.iv_home_back, R.id.tv_hand_milk})
    public void onViewClicked(View view) {
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtHandNums);
        switch (view.getId()) {
            case R.id.root_view:
                break;
            case R.id.iv_home_back:
                dismiss();
                break;
            case R.id.tv_hand_milk:
                // An empty count shakes the field and shows a toast without sending a request.
                if (StringUtils.isNull(mEtHandNums.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtHandNums, 10, 500);
                    showToast("请输入原奶数量");
                    return;
                }
                initHandMilkData();
                break;
        }
    }

    /**
     * Only the count and the stored token are posted. The computed coin value stays on screen
     * only.
     */
    private void initHandMilkData() {
        String uri = Constant.URL + "/user/processMilk";

        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("num", mEtHandNums.getValue());

        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(uri)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<HomeBaseBean>() {
                    @Override
                    public void onSuccess(int code, HomeBaseBean baseBean) {
                        // Responses that arrive after the dialog has closed are dropped.
                        if (HandMilkDialog.this != null && HandMilkDialog.this.isShowing()) {
                            // With body code 1 the dialog always closes, but only a null data
                            // means real success. Only that case shows success and notifies
                            // mListener.
                            if (baseBean.getCode() == 1) {
                                dismiss();
                                if (baseBean.getData() == null) {
                                    showSuccess(baseBean.getMsg());
                                    if (mListener != null) {
                                        mListener.onResult(baseBean.getMsg());
                                    }
                                } else {
                                    showError(baseBean.getMsg());
                                    // An error_code of 1 in data also opens MainActivity with the
                                    // extra "id" set to 1, after the error message is shown.
                                    if (baseBean.getData().getError_code() == 1) {
                                        ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 1);
                                    }
                                }
                            } else {
                                showError(baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (HandMilkDialog.this != null && HandMilkDialog.this.isShowing()) {
                            // HTTP 401 goes to login; other failures show their message.
                            if (code == 401) {
                                showLogin();
                            } else {
                                showError(msg);
                            }
                        }
                    }
                });
    }
}
