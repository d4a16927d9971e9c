/*
 * Dialog for transferring a whole-number quantity to another user by mobile number, guarded by a
 * payment password and posted to Constant.URL + "/user/transferMilk". build shows the available
 * amount, onViewClicked checks that the mobile, quantity and password fields are filled in that
 * order, and initHahaMilkData sends them. The reply closes the dialog and informs mListener on
 * code 1, shows an error otherwise, or opens login on HTTP 401. Bound views must exist before
 * initView or build runs.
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

public class HahaMilkDialog extends BaseDialog {

    @BindView(R.id.tv_haha_nums)
    TextView mTvHahaNums;
    @BindView(R.id.et_haha_mobi)
    ClearEditText mEtHahaMobi;
    @BindView(R.id.et_haha_nums)
    ClearEditText mEtHahaNums;
    @BindView(R.id.et_haha_pass)
    ClearEditText mEtHahaPass;

    public HahaMilkDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(View view) {
        mEtHahaMobi.setClearIconDismiss(true);
        mEtHahaNums.setClearIconDismiss(true);
        mEtHahaPass.setClearIconDismiss(true);
        // Only the quantity input is filtered, and its MoneyValueFilter is given 0 digits.
        mEtHahaNums.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});
    }

    public HahaMilkDialog build(String title, String nums) {
        // nums is shown between the prefix and the unit, e.g. "3" gives "可转账：3袋"; it returns this
        // for chaining.
        mTvHahaNums.setText(String.format("%s%s%s", "可转账：", nums, "袋"));
        return this;
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_haha_milk;
    }

    @OnClick({R.id.iv_home_back, R.id.tv_haha_coin, R.id.root_view})
    public void onViewClicked(View view) {
        // This runs before the switch for all three ids, so a root_view tap just dismisses the
        // keyboard.
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtHahaNums);
        switch (view.getId()) {
            case R.id.iv_home_back:
                dismiss();
                break;
            case R.id.tv_haha_coin:
                // Stops at the first empty field, shaking it by 10 over 500 and showing its toast;
                // nothing is sent unless all three hold a value.
                if (StringUtils.isNull(mEtHahaMobi.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtHahaMobi, 10, 500);
                    showToast(mContext.getResources().getString(R.string.login_username));
                    return;
                } else if (StringUtils.isNull(mEtHahaNums.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtHahaNums, 10, 500);
                    showToast("请输入转账数量");
                    return;
                } else if (StringUtils.isNull(mEtHahaPass.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtHahaPass, 10, 500);
                    showToast("请输入支付密码");
                    return;
                }
                initHahaMilkData();
                break;
        }
    }

    private void initHahaMilkData() {
        String url = Constant.URL + "/user/transferMilk";
        Map params = new HashMap();
        // The stored appToken identifies the sender; to_mobile, num and pay_password are sent
        // exactly as typed.
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("to_mobile", mEtHahaMobi.getValue());
        params.put("num", mEtHahaNums.getValue());
        params.put("pay_password", mEtHahaPass.getValue());
        // The loading indicator goes up before the request is queued.
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).params(params).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int status, BaseBean response) {
                // A reply is acted on only while the dialog is still showing, so a reply after a
                // manual close changes nothing.
                if (null != HahaMilkDialog.this && HahaMilkDialog.this.isShowing()) {
                    // Success closes the dialog before reporting, and the listener gets the same
                    // server message; a non-1 code leaves the input in place for another try.
                    if (response.getCode() == 1) {
                        HahaMilkDialog.this.dismiss();
                        HahaMilkDialog.this.showSuccess(response.getMsg());
                        if (null != mListener) {
                            mListener.onResult(response.getMsg());
                        }
                    } else {
                        HahaMilkDialog.this.showError(response.getMsg());
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (null != HahaMilkDialog.this && HahaMilkDialog.this.isShowing()) {
                    // HTTP 401 opens login rather than an error message.
                    if (code == 401) {
                        HahaMilkDialog.this.showLogin();
                    } else {
                        HahaMilkDialog.this.showError(msg);
                    }
                }
            }
        });
    }

}
