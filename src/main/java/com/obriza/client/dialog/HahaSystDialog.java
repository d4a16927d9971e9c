/*
 * Asks for a whole number and transfers that amount to the system by posting it to the c2c
 * turnoutSysMoney endpoint. build shows the available amount and returns the dialog so it can be
 * chained before show(). Clicks on the bound views go to onViewClicked, which hides the keyboard
 * first and then checks the input before sending. The request result is handled only while the
 * dialog is still showing. A success dismisses the dialog and passes the server message to
 * mListener.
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
import com.obriza.client.bean.BaseBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.AnimHelper;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.MoneyValueFilter;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class HahaSystDialog extends BaseDialog {

    @BindView(R.id.tv_haha_nums)
    TextView mTvHahaNums;
    @BindView(R.id.et_haha_nums)
    ClearEditText mEtHahaNums;

    public HahaSystDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_haha_syst;
    }

    @Override
    protected void initView(View view) {
        mEtHahaNums.setClearIconDismiss(true);
        // The amount field gets a MoneyValueFilter with 0 digits, the setting HandMilkDialog uses
        // for its count field, while its coin field uses 2.
        mEtHahaNums.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});
    }

    /**
     * Only nums reaches the label. For example, nums "12" gives "可转出：12枚".
     */
    public HahaSystDialog build(String coin, String nums) {
        mTvHahaNums.setText(String.format("%s%s%s", "可转出：", nums, "枚"));
        return this;
    }

    @OnClick({R.id.root_view, R.id.iv_home_back, R.id.tv_haha_syst})
    public void onViewClicked(View view) {
        // Runs for every bound click, including the no-op root click, so tapping anywhere closes
        // the soft keyboard.
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtHahaNums);
        switch (view.getId()) {
            // The root view is bound only so that its clicks reach the keyboard hide above;
            // nothing else happens.
            case R.id.root_view:
                break;
            case R.id.iv_home_back:
                dismiss();
                break;
            case R.id.tv_haha_syst:
                // An empty amount shakes the field 10 px for 500 ms and shows a toast, and the
                // method returns before any request is sent.
                if (StringUtils.isNull(mEtHahaNums.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtHahaNums, 10, 500);
                    showToast("请输入转出数量");
                    return;
                }
                initHahaSystData();
                break;
        }
    }

    /**
     * Posts the stored appToken and the entered amount. The token falls back to an empty string
     * when none is saved.
     */
    private void initHahaSystData() {
        String uri = Constant.URL + "/c2c/turnoutSysMoney";

        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("num", mEtHahaNums.getValue());

        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(uri)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int code, BaseBean baseBean) {
                        // Ignores a response that arrives after the dialog has been dismissed, so
                        // no toast, dismiss or listener call happens for a closed dialog.
                        if (HahaSystDialog.this != null && HahaSystDialog.this.isShowing()) {
                            // A body code of 1 means success. Any other code shows the server
                            // message and leaves the dialog open so the user can retry.
                            if (baseBean.getCode() == 1) {
                                dismiss();
                                showSuccess(baseBean.getMsg());
                                if (mListener != null) {
                                    mListener.onResult(baseBean.getMsg());
                                }
                            } else {
                                showError(baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (HahaSystDialog.this != null && HahaSystDialog.this.isShowing()) {
                            // HTTP 401 sends the user to login; every other failure shows its
                            // message.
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
