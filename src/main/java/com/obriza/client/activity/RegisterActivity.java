/*
 * Registration screen: the user enters a phone number, requests an SMS code, fills in mEtLogsYaos
 * and a password twice, then submits. Text listeners turn the done button on and off, and
 * onViewClicked validates the fields before calling initSendCodeData or initRegsInfoData. Both
 * post JSON through OkDroid to paths under Constant.URL. A successful code request starts
 * mDownTimer, which locks the code button for 60 seconds and is cancelled in onDestroy. A
 * successful registration opens LoginActivity and finishes this screen, and codes 501 and 508 from
 * either request go to showLogin.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.RegisterBean;
import com.obriza.client.bean.SendCodeBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity
    extends BaseActivity {

    @BindView(R.id.et_logs_mobi)
    ClearEditText  mEtLogsMobi;

    @BindView(R.id.et_logs_code)
    ClearEditText  mEtLogsCode;

    @BindView(R.id.tv_logs_code)
    TextView       mTvLogsCode;

    @BindView(R.id.et_logs_yaos)
    ClearEditText  mEtLogsYaos;

    @BindView(R.id.et_logs_mim0)
    ClearEditText  mEtLogsMim0;

    @BindView(R.id.cb_logs_mim0)
    CheckBox       mCbLogsMim0;

    @BindView(R.id.et_logs_mim1)
    ClearEditText  mEtLogsMim1;

    @BindView(R.id.cb_logs_mim1)
    CheckBox       mCbLogsMim1;

    @BindView(R.id.tv_logs_done)
    TextView       mTvLogsDone;

    @BindView(R.id.cb_logs_user)
    CheckBox       mCbLogsUser;

    @BindView(R.id.tv_logs_user)
    TextView       mTvLogsUser;

    /**
     * Each successful code request replaces this with a new timer, and the field exists so
     * onDestroy can cancel whichever one is running.
     */
    private CountDownTimer mDownTimer;

    @Override
    protected int initLayout() {
        return R.layout.activity_register;
    }

    /**
     * Marks the body as loaded, sets the title and a transparent back area, then wires the field
     * listeners and the agreement links.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // 成功
        showSuccessBody();
        // 标题
        setBaseMain("注册");
        setBaseBack(R.color.transparent);

        initListener();
        initLogsUserView();
    }

    private void initListener() {
        // Every field except mEtLogsMobi gets setClearIconDismiss(true); the phone field keeps the
        // widget's default.
        mEtLogsCode.setClearIconDismiss(true);

        mEtLogsYaos.setClearIconDismiss(true);

        mEtLogsMim0.setClearIconDismiss(true);

        mEtLogsMim1.setClearIconDismiss(true);

        // Done starts disabled, and only the text listeners below can enable it, so it stays off
        // until the user types.
        mTvLogsDone.setEnabled(false);

        // The phone and code listeners check only the phone and code: a non-empty phone plus a
        // code of exactly 6 characters. For example, a phone with code "12345" keeps done off
        // until a sixth character is typed. Passwords are not looked at here, so the click handler
        // still has to validate them.
        mEtLogsMobi.setTextChangedListener(new ClearEditText.OnTextChangeListener() {

            @Override
            public void onChanged(String s) {
                if (s.length() > 0 && mEtLogsCode.getValue().length() == 6) {
                    mTvLogsDone.setEnabled(true);
                } else {
                    mTvLogsDone.setEnabled(false);
                }
            }
        });

        mEtLogsCode.setTextChangedListener(new ClearEditText.OnTextChangeListener() {

            @Override
            public void onChanged(String s) {
                if (s.length() == 6 && mEtLogsMobi.getValue().length() > 0) {
                    mTvLogsDone.setEnabled(true);
                } else {
                    mTvLogsDone.setEnabled(false);
                }
            }
        });

        // The password listeners also require both password fields to be non-empty. Each one reads
        // the other three fields' current values, because only the edited field's text arrives in
        // s.
        mEtLogsMim0.setTextChangedListener(new ClearEditText.OnTextChangeListener() {

            @Override
            public void onChanged(String s) {
                if (s.length() > 0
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
            public void onChanged(String s) {
                if (s.length() > 0
                    && mEtLogsMobi.getValue().length() > 0
                    && mEtLogsCode.getValue().length() == 6
                    && mEtLogsMim0.getValue().length() > 0) {
                    mTvLogsDone.setEnabled(true);
                } else {
                    mTvLogsDone.setEnabled(false);
                }
            }
        });

        // Checked applies TYPE_TEXT_VARIATION_PASSWORD alone, and unchecked combines it with
        // TYPE_CLASS_TEXT. The cursor is then moved back to the end of the text.
        mCbLogsMim0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEtLogsMim0.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mEtLogsMim0.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // 光标置于末尾
                Editable editable = mEtLogsMim0.getText();
                Selection.setSelection(editable, editable.length());
            }
        });

        // Same toggle as mCbLogsMim0, applied to mEtLogsMim1.
        mCbLogsMim1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEtLogsMim1.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mEtLogsMim1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // 光标置于末尾
                Editable editable = mEtLogsMim1.getText();
                Selection.setSelection(editable, editable.length());
            }
        });
    }

    /**
     * Makes two segments of mTvLogsUser's text tappable links. The segment at the first 《 opens
     * AboutUsActivity with type "1", and the one at the last 《 opens it with type "2". Each span
     * covers exactly 6 characters starting at its 《.
     */
    private void initLogsUserView() {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // The builder holds the same string the offsets are computed from, so the indices line up
        // with the spans.
        spannable.append(mTvLogsUser.getText().toString());
        // 协议内容
        int zixunStart = mTvLogsUser.getText().toString().indexOf("《");
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 协议
                ActivityUtils.launchActivity(mContext, AboutUsActivity.class, "type", "1");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Link text is painted in color_coin and the default underline is turned off.
                ds.setColor(mContext.getResources().getColor(R.color.color_coin));
                ds.setUnderlineText(false);
            }
        }, zixunStart, zixunStart + 6, 0);

        // lastIndexOf picks the final 《. With only one 《 in the text it equals zixunStart, and
        // both spans cover the same range.
        int yinshiStart = mTvLogsUser.getText().toString().lastIndexOf("《");
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 隐私
                ActivityUtils.launchActivity(mContext, AboutUsActivity.class, "type", "2");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.color_coin));
                ds.setUnderlineText(false);
            }
        }, yinshiStart, yinshiStart + 6, 0);

        // LinkMovementMethod routes taps on the TextView to the spans' onClick; without it the
        // spans would only be coloured.
        mTvLogsUser.setMovementMethod(LinkMovementMethod.getInstance());
        mTvLogsUser.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * Shared handler for the root layout, the code button and the done button. The keyboard is
     * hidden first for all three, and a root tap does nothing more because it falls to the default
     * branch.
     */
    @OnClick({R.id.ll_root_view,
              R.id.tv_logs_code,
              R.id.tv_logs_done,})
    public void onViewClicked(View view) {
        // 键盘
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtLogsMobi);

        switch (view.getId()) {
            // 验证码
            case R.id.tv_logs_code:
                // Empty input shows the field's own hint as the error, and then
                // StringUtils.isMobile checks the format. Done repeats the same two checks.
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

            // 完成
            case R.id.tv_logs_done:
                // The phone, the code and the password, typed the same twice, are validated
                // before registering.
                if (StringUtils.isNull(mEtLogsMobi.getValue())) {
                    showError(mEtLogsMobi.getHint().toString());
                    return;
                }

                if (!StringUtils.isMobile(mEtLogsMobi.getValue())) {
                    showError("请输入正确手机号");
                    return;
                }

                // The code is checked for emptiness and then with StringUtils.isSendCode, after
                // the phone and before the password.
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

                // Equality is checked before the strength rule, so a mismatch is reported even
                // when the first password is also too weak. An empty mEtLogsMim1 also fails here,
                // because only mEtLogsMim0 gets an emptiness check.
                if (!StringUtils.isEqual(mEtLogsMim0.getValue(), mEtLogsMim1.getValue())) {
                    showError("请确认两次密码是否一致");
                    return;
                }

                if (!StringUtils.isPassword(mEtLogsMim0.getValue())) {
                    showError("请输入8-16位包含大写小写字母数字的密码");
                    return;
                }

                initRegsInfoData();
                break;
            default:
                break;
        }
    }

    /*
     * 验证码接口
     */
    private void initSendCodeData() {
        // The request carries the phone and a fixed type "2"; registration sends the same type.
        String url = Constant.URL + "app/wxLogin/sendCode";

        Map<String, String> params = new HashMap<>();
        // 手机号
        params.put("phone", mEtLogsMobi.getValue());
        params.put("type", "2");

        // The loading message is shown before the request, and the callbacks below replace it with
        // a success or error display.
        showLoading(getResources().getString(R.string.verifycode_send));

        // json
        OkDroid.getInstance()
               .post()
               .url(url)
               .jsonParams(params)
               .tag(this)
               .enqueue(new GsonResHandler<SendCodeBean>() {

                   @Override
                   public void onSuccess(int id, SendCodeBean response) {
                       // Callbacks can arrive after the user has left. Returning while isFinishing
                       // keeps them from touching views or starting a timer on a closing screen.
                       if (isFinishing()) {
                           return;
                       }

                       if (response.getCode() == 200) {
                           // 发送成功
                           showSuccess("验证码发送成功");

                           // 倒计时
                           initDownTimeData();
                       } else if (response.getCode() == 501 || response.getCode() == 508) {
                           // Codes 501 and 508 go to showLogin instead of showing the server
                           // message.
                           showLogin();
                       } else {
                           showError(response.getMsg());

                           // Any other code restores the button with the resend label so the user
                           // can try again. Only the countdown disables this button, and it has
                           // not started in this case.
                           mTvLogsCode.setEnabled(true);
                           mTvLogsCode.setText(getResources().getString(R.string.verifycode_resend));
                       }
                   }

                   @Override
                   public void onFailed(int id, String error) {
                       // Request failures only show the error text, and the code button is left as
                       // it is.
                       if (isFinishing()) {
                           return;
                       }

                       // 数据异常
                       showError(error);
                   }
               });
    }

    /**
     * Disables the code button for 60 s, updating the label every second. The first tick shows
     * about 60, and millisUntilFinished / 1000 truncates, so 59400 ms shows 59. onFinish re-enables
     * it as "resend".
     */
    private void initDownTimeData() {
        mTvLogsCode.setEnabled(false);

        mDownTimer = new CountDownTimer(60000, 1000) {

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
        // Cancelling stops further onTick and onFinish calls, which would otherwise touch
        // mTvLogsCode after the activity is gone.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        super.onDestroy();
    }

    /*
     * 注册接口
     */

    private void initRegsInfoData() {
        // Sends phone, code, invite code, password and type. The invite code is sent as typed and
        // may be empty.
        String url = Constant.URL + "app/wxLogin/register";

        Map<String, String> params = new HashMap<>();
        // 手机号
        params.put("phone", mEtLogsMobi.getValue());
        // 验证码
        params.put("code", mEtLogsCode.getValue());
        // 邀请码
        params.put("recommendCode", mEtLogsYaos.getValue());
        // 密码
        params.put("password", mEtLogsMim0.getValue());
        params.put("type", "2");

        // This request uses its own loading string, separate from the one used for the code
        // request.
        showLoading(getResources().getString(R.string.login_loading2));

        OkDroid.getInstance()
               .post()
               .url(url)
               .jsonParams(params)
               .tag(this)
               .enqueue(new GsonResHandler<RegisterBean>() {

                   @Override
                   public void onSuccess(int id, RegisterBean response) {
                       if (isFinishing()) {
                           return;
                       }

                       // On success the loading indicator is hidden explicitly, a toast is shown
                       // and LoginActivity is launched. finish runs after the launch, so pressing
                       // back from login does not return to the filled form.
                       if (response.getCode() == 200) {
                           // 加载
                           hintLoading();
                           // 注册成功
                           showToast("注册成功");
                           // 登录
                           ActivityUtils.launchActivity(mContext, LoginActivity.class);
                           // 销毁
                           finish();
                       } else if (response.getCode() == 501 || response.getCode() == 508) {
                           showLogin();
                       } else {
                           // Other codes show the server message and leave every field as typed so
                           // the user can correct it.
                           showError(response.getMsg());
                       }
                   }

                   @Override
                   public void onFailed(int id, String error) {
                       if (isFinishing()) {
                           return;
                       }

                       // 数据异常
                       showError(error);
                   }
               });
    }
}
