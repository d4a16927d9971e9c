/*
 * Lets a user reset a password by phone: they enter the number, request an SMS code, type a new
 * password twice and submit. initView chooses the title from the stored mineMobi value, and when
 * one is stored it fills in and locks the phone field. initListener enables the done button only
 * while all four inputs hold suitable values. onViewClicked validates the input and then starts
 * either the send-code request or the reset request, each posted as JSON through OkDroid. After a
 * code is sent, a 60-second countdown locks the send button, and onDestroy cancels that countdown.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.SendCodeBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述 : 修改密码
 */

public class EditMimaActivity extends BaseActivity {

    /**
     * Phone input. It is prefilled and disabled when a mobile number is stored, and is editable
     * otherwise.
     */
    @BindView(R.id.et_logs_mobi)
    ClearEditText mEtLogsMobi;
    @BindView(R.id.et_logs_code)
    ClearEditText mEtLogsCode;
    @BindView(R.id.tv_logs_code)
    TextView mTvLogsCode;
    @BindView(R.id.et_logs_mim0)
    ClearEditText mEtLogsMim0;
    @BindView(R.id.cb_logs_mim0)
    CheckBox mCbLogsMim0;
    @BindView(R.id.et_logs_mim1)
    ClearEditText mEtLogsMim1;
    @BindView(R.id.cb_logs_mim1)
    CheckBox mCbLogsMim1;
    @BindView(R.id.tv_logs_done)
    TextView mTvLogsDone;

    /**
     * Countdown that locks the send-code button after a successful send. It is null before any
     * send and after onDestroy, and is kept so that it can be cancelled.
     */
    private CountDownTimer mDownTimer;

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_mima;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        // With no stored number the title is "forgot password" and the user types the number.
        // Otherwise the title is "reset password" and the stored number is shown in a field that
        // cannot be edited.
        if (StringUtils.isNull(SPUtils.getString(mContext, "mineMobi", ""))) {
            setBaseMain("忘记密码");
        } else {
            setBaseMain("重置密码");
            mEtLogsMobi.setClearIconDismiss(true);
            mEtLogsMobi.setEnabled(false);

            final String mobi = SPUtils.getString(mContext, "mineMobi", "");
            mEtLogsMobi.setValue(mobi);
        }
        // The listeners are attached after setValue, so filling in the phone above does not run
        // the done-button check.
        initListener();
    }

    private void initListener() {
        mEtLogsCode.setClearIconDismiss(true);
        mEtLogsMim0.setClearIconDismiss(true);
        mEtLogsMim1.setClearIconDismiss(true);
        // The done button starts disabled and is checked again on every text change in any of the
        // four inputs.
        mTvLogsDone.setEnabled(false);

        // Each of the four listeners applies the same rule, using its own field's new value and
        // the current values of the others. The rule is: phone non-empty, code exactly 6
        // characters, and both passwords non-empty. For example, a 5-character code keeps the
        // button disabled even when every other field is filled.
        mEtLogsMobi.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String value) {
                if (value.length() > 0
                        && mEtLogsCode.getValue().length() == 6
                        && mEtLogsMim0.getValue().length() > 0
                        && mEtLogsMim1.getValue().length() > 0) {
                    mTvLogsDone.setEnabled(true);
                } else {
                    mTvLogsDone.setEnabled(false);
                }
            }
        });
        mEtLogsCode.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String value) {
                if (value.length() == 6
                        && mEtLogsMobi.getValue().length() > 0
                        && mEtLogsMim0.getValue().length() > 0
                        && mEtLogsMim1.getValue().length() > 0) {
                    mTvLogsDone.setEnabled(true);
                } else {
                    mTvLogsDone.setEnabled(false);
                }
            }
        });
        mEtLogsMim0.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String value) {
                if (value.length() > 0
                        && mEtLogsMobi.getValue().length() > 0
                        && mEtLogsCode.getValue().length() == 6
                        && mEtLogsMim1.getValue().length() > 0) {
                    mTvLogsDone.setEnabled(true);
                } else {
                    mTvLogsDone.setEnabled(false);
                }
            }
        });

        mEtLogsMim1.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String value) {
                if (value.length() > 0
                        && mEtLogsMobi.getValue().length() > 0
                        && mEtLogsCode.getValue().length() == 6
                        && mEtLogsMim0.getValue().length() > 0) {
                    mTvLogsDone.setEnabled(true);
                } else {
                    mTvLogsDone.setEnabled(false);
                }
            }
        });

        // The checkbox switches the first password field between the password variation flag alone
        // and that flag combined with the text class.
        mCbLogsMim0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mEtLogsMim0.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }else{
                    mEtLogsMim0.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // The selection is set to the end of the text so that the cursor stays after the
                // last character once the input type changes.
                Editable etAble = mEtLogsMim0.getText();
                Selection.setSelection(etAble, etAble.length());
            }
        });
        // Same toggle for the confirm-password field.
        mCbLogsMim1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mEtLogsMim1.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }else{
                    mEtLogsMim1.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                Editable etAble = mEtLogsMim1.getText();
                Selection.setSelection(etAble, etAble.length());
            }
        });


    }
    /**
     * Handles the send-code button, the done button and the root layout. The keyboard is hidden
     * first for all three, and a tap on the root layout does nothing else.
     */
    @OnClick({R.id.tv_logs_code, R.id.tv_logs_done, R.id.ll_root_view})
    public void onViewClicked(View view) {
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtLogsMobi);
        switch (view.getId()) {
            case R.id.tv_logs_code:
                // An empty phone field shows the field's own hint text as the error message.
                if (StringUtils.isNull(mEtLogsMobi.getValue())) {
                    showError(mEtLogsMobi.getHint().toString());
                    return;
                }
                if (!StringUtils.isMobile(mEtLogsMobi.getValue())) {
                    showError("请输入正确手机号");
                    return;
                }
                initSendCodeData();
                break;
            // Checks run in a fixed order and stop at the first failure: phone present and valid,
            // code present and accepted by isSendCode, both passwords present, equal, then
            // accepted by isPassword. Only when every check passes is the reset request sent.
            case R.id.tv_logs_done:
                if (StringUtils.isNull(mEtLogsMobi.getValue())) {
                    showError(mEtLogsMobi.getHint().toString());
                    return;
                }
                if (!StringUtils.isMobile(mEtLogsMobi.getValue())) {
                    showError("请输入正确手机号");
                    return;
                }
                if (StringUtils.isNull(mEtLogsCode.getValue())) {
                    showError(mEtLogsCode.getHint().toString());
                    return;
                }
                if (!StringUtils.isSendCode(mEtLogsCode.getValue())) {
                    showError("请输入正确验证码");
                    return;
                }
                if (StringUtils.isNull(mEtLogsMim0.getValue())) {
                    showError(mEtLogsMim0.getHint().toString());
                    return;
                }
                if (StringUtils.isNull(mEtLogsMim1.getValue())) {
                    showError(mEtLogsMim1.getHint().toString());
                    return;
                }
                // Equality is checked before format, so a mismatch is reported even when both
                // entries are badly formed.
                if (!StringUtils.isEqual(mEtLogsMim0.getValue(), mEtLogsMim1.getValue())) {
                    showError("请确认两次密码是否一致");
                    return;
                }
                if (!StringUtils.isPassword(mEtLogsMim0.getValue())) {
                    showError("请输入8-16位包含大写小写字母数字的密码");
                    return;
                }
                if (!StringUtils.isPassword(mEtLogsMim1.getValue())) {
                    showError("请输入8-16位包含大写小写字母数字的密码");
                    return;
                }
                initEditMimaData();
                break;
            case R.id.ll_root_view:
                break;
        }
    }

    /**
     * Posts the phone number with type 5 as JSON to the send-code endpoint. The request is tagged
     * with this activity.
     */
    private void initSendCodeData() {
        final String url = Constant.URL + "app/wxLogin/sendCode";
        Map<String, String> sendCodeParams = new HashMap<>();
        sendCodeParams.put("phone", mEtLogsMobi.getValue());
        sendCodeParams.put("type", "5");
        showLoading(getResources().getString(R.string.verifycode_send));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(sendCodeParams)
                .tag(this)
                .enqueue(new GsonResHandler<SendCodeBean>() {
                    @Override
                    public void onSuccess(int i, SendCodeBean sendCodeBean) {
                        // The response can arrive after the activity has started finishing, and in
                        // that case no views are touched.
                        if (isFinishing()) {
                            return;
                        }
                        // Code 200 starts the countdown, and 501 or 508 lead to showLogin. Any
                        // other code shows the server message, re-enables the send button and sets
                        // its text to the resend label.
                        if (sendCodeBean.getCode() == 200) {
                            showSuccess("验证码发送成功");
                            initDownTimeData();
                        } else if (sendCodeBean.getCode() == 501 || sendCodeBean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(sendCodeBean.getMsg());
                            mTvLogsCode.setEnabled(true);
                            mTvLogsCode.setText(getResources().getString(R.string.verifycode_resend));
                        }
                    }

                    @Override
                    public void onFailed(int i, String error) {
                        if (isFinishing()) {
                            return;
                        }
                        // On failure only the error is shown; the send button keeps its current
                        // state.
                        showError(error);
                    }
                });
    }

    /**
     * Disables the send button and counts down 60 seconds in 1-second ticks. onTick shows the
     * whole seconds left using integer division: 59400 ms left gives 59400 / 1000 = 59, shown as
     * 59S后发送. onFinish re-enables the button with the resend label.
     */
    private void initDownTimeData() {
        mTvLogsCode.setEnabled(false);
        mDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvLogsCode.setText(millisUntilFinished / 1000 + "S后发送");
            }

            @Override
            public void onFinish() {
                mTvLogsCode.setEnabled(true);
                mTvLogsCode.setText(getResources().getString(R.string.verifycode_resend));
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer keeps onTick and onFinish from updating the views after the
        // activity is destroyed.
        if (mDownTimer != null) {
            mDownTimer.cancel();
            mDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Sends the phone, code, both password entries and type 5 as JSON to the password-reset
     * endpoint.
     */
    private void initEditMimaData() {
        final String url = Constant.URL + "app/appLogin/findPwd";
        Map<String, String> editMimaParams = new HashMap<>();
        editMimaParams.put("phone", mEtLogsMobi.getValue());
        editMimaParams.put("code", mEtLogsCode.getValue());
        editMimaParams.put("password", mEtLogsMim0.getValue());
        editMimaParams.put("confirmPassword", mEtLogsMim1.getValue());
        editMimaParams.put("type", "5");
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(editMimaParams)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int i, BaseBean baseBean) {
                        if (isFinishing()) {
                            return;
                        }
                        // On 200 the loading view is hidden, the login screen is opened and this
                        // screen finishes.
                        if (baseBean.getCode() == 200) {
                            hintLoading();
                            showToast("修改成功");
                            ActivityUtils.launchActivity(mContext, LoginActivity.class);
                            finish();
                        } else if (baseBean.getCode() == 501 || baseBean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int i, String error) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(error);
                    }
                });
    }
}
