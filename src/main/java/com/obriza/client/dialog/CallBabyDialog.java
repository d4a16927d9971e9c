/*
 * Shows a dialog for the /user/exchangeCow request. The user enters a quantity, a read-only field
 * shows the matching exchange cost, and the quantity is posted to the server. build fills the rate
 * and available-count texts from a HomeInfoBean.DataBean, attaches the quantity listener, prefills
 * the full available count and enables the confirm button only when that count is not zero.
 * onViewClicked checks the quantity before initCallBabyData sends it. The callbacks report through
 * the BaseDialog helpers and mListener.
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

/**
 * 描 述：召唤牛宝宝弹框
 */
public class CallBabyDialog extends BaseDialog {
    @BindView(R.id.tv_call_coin)
    TextView mTvCallCoin;
    @BindView(R.id.tv_call_nums)
    TextView mTvCallNums;
    @BindView(R.id.et_call_coin)
    ClearEditText mEtCallCoin;
    @BindView(R.id.et_call_nums)
    ClearEditText mEtCallNums;
    @BindView(R.id.tv_call_baby)
    TextView mTvCallBaby;
    /**
     * Kept by build; it is only read there.
     */
    private HomeInfoBean.DataBean mDataBean;

    public CallBabyDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_call_baby;
    }

    @Override
    protected void initView(View view) {
        mEtCallCoin.setClearIconDismiss(true);
        mEtCallNums.setClearIconDismiss(true);
        // setFilters replaces any filters from the layout for both fields.
        mEtCallCoin.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});
        mEtCallNums.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});
    }

    /**
     * dataBean must not be null because its getters run immediately; returns this for chaining.
     */
    public CallBabyDialog build(HomeInfoBean.DataBean dataBean) {
        mDataBean = dataBean;
        String call_coin = mDataBean.getExchange_num();
        // The count is turned into text here because it is shown, prefilled and tested as a string
        // below.
        String availableCount = String.valueOf(mDataBean.getExchange_cow_num());
        // The rate call_coin is placed between two fixed phrases.
        mTvCallCoin.setText(String.format("%s%s%s", "哈哈牛产完16袋牛奶后升级为天堂牛，", call_coin, "头天堂牛可召唤1头牛宝宝。"));
        mTvCallNums.setText(String.format("%s%s%s", "可召唤：", availableCount, "头牛宝宝"));
        // The cost is BigDecimalUtils.mul(quantity, call_coin, 0). It is emptied when
        // StringUtils.isZero holds for either value, so a cleared quantity leaves no old total.
        mEtCallNums.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String text) {
                if (StringUtils.isZero(text) || StringUtils.isZero(call_coin)) {
                    mEtCallCoin.setValue("");
                } else {
                    mEtCallCoin.setValue(BigDecimalUtils.mul(text, call_coin, 0));
                }
            }
        });
        // The prefill is the full available count rather than one, and it is set after the
        // listener so the cost can follow it at once if setValue reports the change.
        mEtCallNums.setValue(availableCount);
        // When the available count is zero the button is disabled, and a disabled view does not
        // deliver taps, so no request can start from it.
        mTvCallBaby.setEnabled(!StringUtils.isZero(availableCount));
        return this;
    }

    @OnClick({R.id.root_view, R.id.iv_home_back, R.id.tv_call_baby})
    public void onViewClicked(View view) {
        // Every click hides the keyboard; root_view has no case, so hiding the keyboard is all it
        // does.
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtCallNums);
        switch (view.getId()) {
            case R.id.iv_home_back:
                dismiss();
                break;
            case R.id.tv_call_baby:
                // An empty quantity animates the field and shows a toast, and nothing is sent.
                if (StringUtils.isNull(mEtCallNums.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtCallNums, 10, 500);
                    showToast("请输入牛宝宝数量");
                    return;
                }
                initCallBabyData();
                break;
        }
    }

    /*
     * 召唤牛宝宝
     * */
    private void initCallBabyData() {
        String url = Constant.URL + "/user/exchangeCow";
        Map<String, String> paras = new HashMap<>();
        // Sends the stored appToken, or an empty string when none is stored, plus the quantity as
        // typed.
        paras.put("token", SPUtils.getString(mContext, "appToken", ""));
        paras.put("num", mEtCallNums.getValue());
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .params(paras)
                .tag(this)
                .enqueue(new GsonResHandler<HomeBaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, HomeBaseBean homeBaseBean) {
                        // A response that comes in after the dialog has closed is discarded.
                        if (CallBabyDialog.this == null || !CallBabyDialog.this.isShowing()) {
                            return;
                        }
                        // Code 1 closes the dialog. With null data, the message is shown as
                        // success and mListener gets the typed quantity. With data present, the
                        // message is shown as an error, and if error_code is 1,
                        // ActivityUtils.launchActivity is called with MainActivity and id, 1.
                        // Other codes show the message as an error.
                        if (homeBaseBean.getCode() == 1) {
                            dismiss();
                            if (homeBaseBean.getData() == null) {
                                showSuccess(homeBaseBean.getMsg());
                                if (mListener != null) {
                                    mListener.onResult(mEtCallNums.getValue());
                                }
                            } else {
                                showError(homeBaseBean.getMsg());
                                if (homeBaseBean.getData().getError_code() == 1) {
                                    ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 1);
                                }
                            }
                        } else {
                            showError(homeBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String failInfo) {
                        if (CallBabyDialog.this == null || !CallBabyDialog.this.isShowing()) {
                            return;
                        }
                        // Status 401 (unauthorized) calls showLogin; other failures show failInfo.
                        if (statusCode == 401) {
                            showLogin();
                        } else {
                            showError(failInfo);
                        }
                    }
                });
    }
}
