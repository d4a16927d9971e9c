/*
 * Binds a phone number, changes it, or cancels the account, each confirmed by an SMS code, with
 * the mode picked from the intent extra "type" and the stored "mineMobi" value. A missing extra or
 * 0 means bind when no number is stored and change when one is; any other value means cancel.
 * initView lays out the screen for the mode and initListener gates the done button, then
 * onViewClicked validates input and sends either a code request or one of the submit requests.
 * Changing a number takes two submissions to the same endpoint, state "1" and then state "2", with
 * the tv_logs_tips visibility recording which step is next. The countdown in mDownTimer is shared
 * state, cancelled when the first change step succeeds and when the activity is destroyed.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.LoginBean;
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

public class EditMobiActivity extends BaseActivity {

    @BindView(R.id.et_logs_mobi)
    ClearEditText mEtLogsMobi;
    @BindView(R.id.fl_logs_code)
    FrameLayout mFlLogsCode;
    @BindView(R.id.et_logs_code)
    ClearEditText mEtLogsCode;
    @BindView(R.id.tv_logs_code)
    TextView mTvLogsCode;
    /**
     * Holds the running 60 second resend countdown so it can be cancelled later; stays null until
     * a code has been sent successfully.
     */
    private CountDownTimer mDownTimer;

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_mobi;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();//base设置success布局
        // In bind mode (type 0 with no stored number), leaving without binding wipes the stored
        // user data and returns to the login screen; every other mode just closes. onKeyDown
        // repeats this logic so the toolbar back button and the hardware back key behave the same.
        setBaseBackListener("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing "type" extra reads as 0, so it is treated as bind or change mode.
                if (getIntent().getIntExtra("type", 0) == 0) {
                    if (StringUtils.isNull(SPUtils.getString(mContext, "mineMobi", ""))) {
                        SPUtils.delUserInfoData(mContext);
                        ActivityUtils.launchActivity(mContext, LoginActivity.class);
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
        if (getIntent().getIntExtra("type", 0) == 0) {
            // An empty stored number means bind mode, where the user types the number into the
            // editable field.
            if (StringUtils.isNull(SPUtils.getString(mContext, "mineMobi", ""))) {//绑定手机号
                setBaseMain("绑定手机");
            } else {//更换手机号
                setBaseMain("更换手机号");
                // Change mode locks the number field and prefills it with the stored number,
                // because the first step must verify the current number.
                mEtLogsMobi.setClearIconDismiss(true);
                mEtLogsMobi.setEnabled(false);//设置禁用输入框，不可输入
                String mobi = SPUtils.getString(mContext, "mineMobi", "");
                mEtLogsMobi.setValue(mobi);
                // The country row is visible only in change mode; onViewClicked checks this to
                // send the request through initEditNewsData.
                findViewById(R.id.fl_logs_guos).setVisibility(View.VISIBLE);//设置显示选择国家地区布局
                ((TextView) findViewById(R.id.tv_logs_guos)).setText("国家/地区");
                ((TextView) findViewById(R.id.tv_logs_guon)).setText("中国(+86)");
                findViewById(R.id.fl_logs_mobi).setVisibility(View.VISIBLE);//设置显示当前用户手机号布局
                // The locked input is hidden but still holds the stored number for validation. The
                // label below shows it masked by the regex, for example 12345678901 becomes
                // 123****8901. A value without 11 consecutive digits is shown unchanged.
                findViewById(R.id.et_logs_mobi).setVisibility(View.GONE);//设置隐藏输入框布局
                ((TextView) findViewById(R.id.tv_logs_mobi)).setText(mobi.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                ((TextView) findViewById(R.id.tv_logs_done)).setText("下一步");
            }
        } else {//注销账号
            // Cancel mode also locks the field to the stored number, so the code is always sent to
            // the account's own phone. The country row and masked label stay as the layout defines
            // them.
            setBaseMain("注销账号");
            mEtLogsMobi.setClearIconDismiss(true);
            mEtLogsMobi.setEnabled(false);//设置禁用输入框，不可输入
            String mobi = SPUtils.getString(mContext, "mineMobi", "");
            mEtLogsMobi.setValue(mobi);
        }
        initListener();
    }

    private void initListener() {
        // The done button starts disabled. Each listener below also reads the other field, so the
        // button is enabled only while both fields are non-empty, whichever field the user edits
        // last.
        mEtLogsCode.setClearIconDismiss(true);
        findViewById(R.id.tv_logs_done).setEnabled(false);
        mEtLogsMobi.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String value) {
                findViewById(R.id.tv_logs_done).setEnabled(!TextUtils.isEmpty(value) && !TextUtils.isEmpty(mEtLogsCode.getText().toString()));
            }
        });
        mEtLogsCode.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String value) {
                findViewById(R.id.tv_logs_done).setEnabled(!TextUtils.isEmpty(value) && !TextUtils.isEmpty(mEtLogsMobi.getText().toString()));
            }
        });
    }

    @OnClick({R.id.tv_logs_code, R.id.ll_root_view, R.id.tv_logs_done})
    public void onViewClicked(View view) {
        // The keyboard is hidden on every click, including taps on the root view, which have no
        // other effect here.
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtLogsMobi);//隐藏键盘
        switch (view.getId()) {
            case R.id.tv_logs_code://获取验证码
                // An empty number shows the field's own hint as the error text; a non-empty but
                // malformed number gets the separate format message.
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
                // Chooses the submit path. The country row marks change mode, and tv_logs_tips
                // becomes visible only after the first change step succeeds. So "1" verifies the
                // current number, "2" submits the new one, and bind or cancel goes through
                // initEditMobiData.
                if (findViewById(R.id.fl_logs_guos).getVisibility() == View.VISIBLE) {
                    if (findViewById(R.id.tv_logs_tips).getVisibility() == View.VISIBLE) {
                        initEditNewsData("2");
                    } else {
                        initEditNewsData("1");
                    }
                } else {
                    initEditMobiData();
                }
                break;
        }
    }

    private void initSendCodeData() {
        String url = Constant.URL + "app/wxLogin/sendCode";
        Map<String, String> map = new HashMap<>();
        map.put("phone", mEtLogsMobi.getValue());
        // The code type matches the submit request that will use it: "6" for every type-0 mode,
        // "10" for cancellation.
        map.put("type", getIntent().getIntExtra("type", 0) == 0 ? "6" : "10");//验证码类型：6.修改手机号 10.注销账号
        showLoading(getResources().getString(R.string.verifycode_send));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<SendCodeBean>() {
                    @Override
                    public void onSuccess(int id, SendCodeBean response) {
                        // The response can arrive after the activity has started closing;
                        // returning early keeps the callback from touching a finishing screen.
                        if (isFinishing()) {
                            return;
                        }
                        // Code 200 starts the countdown, and 501 or 508 sends the user to log in.
                        // Any other code shows the server message and relabels the button as
                        // resend. A transport failure only shows the error and leaves the button
                        // label unchanged.
                        if (response.getCode() == 200) {
                            showSuccess("验证码发送成功");
                            initDownTimeData();
                        } else if (response.getCode() == 501
                                || response.getCode() == 508) {
                            showLogin();//登录账号
                        } else {
                            showError(response.getMsg());
                            mTvLogsCode.setEnabled(true);
                            mTvLogsCode.setText(getResources().getString(R.string.verifycode_resend));
                        }
                    }

                    @Override
                    public void onFailed(int id, String error) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(error);
                    }
                });
    }

    /**
     * 修改验证码按钮的倒计时
     */
    private void initDownTimeData() {
        // The button stays disabled for the full countdown and is re-enabled in onFinish.
        mTvLogsCode.setEnabled(false);//设置验证码按钮不可点击   完成之后设置 可点击
        // Runs for 60000 ms with a tick every 1000 ms. The label shows whole seconds left,
        // truncated by integer division, for example 59500 ms shows "59S后发送".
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
        };
        mDownTimer.start();//启动倒计时
    }

    private void initEditMobiData() {
        // Both branches below replace this base URL. The two endpoints use different key names for
        // the code ("smsCode" and "code") and different deviceType values.
        String url = Constant.URL;
        Map<String, String> map = new HashMap<>();
        if (getIntent().getIntExtra("type", 0) == 0) {//绑定或更换手机号
            url = Constant.URL + "app/personCenter/changePhone";
            map.put("phone", mEtLogsMobi.getValue());
            map.put("smsCode", mEtLogsCode.getValue());
            map.put("type", "6");
            map.put("deviceType", "2");
        } else {//注销账号
            url = Constant.URL + "app/wxLogin/accountCancellation";
            map.put("phone", mEtLogsMobi.getValue());//手机号
            map.put("code", mEtLogsCode.getValue());//验证码
            map.put("type", "10");//10注销
            map.put("deviceType", "3");
        }
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<LoginBean>() {
                    @Override
                    public void onSuccess(int id, LoginBean response) {
                        if (isFinishing()) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            hintLoading();
                            // The success toast is chosen before "mineMobi" is saved below,
                            // because saving makes the stored number non-empty and would always
                            // select the change wording.
                            if (getIntent().getIntExtra("type", 0) == 0) {
                                if (StringUtils.isNull(SPUtils.getString(mContext, "mineMobi", ""))) {
                                    showToast("绑定成功");
                                } else {
                                    showToast("修改成功");
                                }
                                LoginBean.DataBean dataBean = response.getData();
                                // The token and userId are replaced only when the response carries
                                // a non-empty token; the phone number is saved in every case.
                                // EditNameActivity later reads "mineCode" as the userId.
                                if (!StringUtils.isNull(dataBean.getToken())) {
                                    //保存一个token
                                    SPUtils.saveString(mContext, "appToken", dataBean.getToken());
                                    //保存userId
                                    SPUtils.saveString(mContext, "mineCode", dataBean.getUserId());
                                }
                                SPUtils.saveString(mContext, "mineMobi", dataBean.getPhone());//保存手机号
                                finish();//修改手机成功之后结束页面
                            } else {
                                // A cancelled account clears all stored user data and restarts at
                                // the login screen.
                                showToast("注销成功");
                                SPUtils.delUserInfoData(mContext);
                                ActivityUtils.launchActivity(mContext, LoginActivity.class);
                                finish();
                            }
                        } else if (response.getCode() == 501
                                || response.getCode() == 508) {
                            showLogin();//登录账号
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int id, String error) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(error);
                    }
                });
    }

    /**
     * Sends one step of the change-number flow to a single endpoint, where state selects the step:
     * "1" verifies the current number with its code and "2" submits the new number and code.
     */
    private void initEditNewsData(String state) {
        String url = Constant.URL + "app/appLogin/findPwdNew";
        Map<String, String> map = new HashMap<>();
        map.put("phone", mEtLogsMobi.getValue());
        map.put("code", mEtLogsCode.getValue());
        map.put("state", state);
        map.put("type", "6");
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<LoginBean>() {
                    @Override
                    public void onSuccess(int id, LoginBean response) {
                        if (isFinishing()) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            hintLoading();
                            // After the current number is verified, the screen switches to
                            // new-number entry. The field is unlocked and both fields are cleared,
                            // and the tips view is shown, which makes the next done click send
                            // state "2". The input replaces the masked label, and the code button
                            // is reset so a code can be sent to the new number.
                            if (StringUtils.isEqual(state, "1")) {
                                mEtLogsMobi.setClearIconDismiss(false);
                                mEtLogsMobi.setEnabled(true);//设置输入框可输入
                                mEtLogsMobi.setValue("");//清除手机号
                                mEtLogsCode.setValue("");//清除验证码
                                findViewById(R.id.tv_logs_tips).setVisibility(View.VISIBLE);//设置显示顶部提示
                                ((TextView) findViewById(R.id.tv_logs_guos)).setText("中国");
                                ((TextView) findViewById(R.id.tv_logs_guon)).setText("+86");//设置国家地区代码
                                findViewById(R.id.fl_logs_mobi).setVisibility(View.GONE);//设置隐藏当前用户手机布局
                                findViewById(R.id.et_logs_mobi).setVisibility(View.VISIBLE);//设置显示输入手机布局
                                ((TextView) findViewById(R.id.tv_logs_done)).setText("确认");
                                // The countdown for the old number is cancelled and the button is
                                // re-enabled at once; otherwise the user would wait for the old
                                // countdown before requesting a code for the new number.
                                if (mDownTimer != null) {
                                    mDownTimer.cancel();//停止倒计时
                                }
                                mTvLogsCode.setEnabled(true);
                                mTvLogsCode.setText("获取验证码");
                            } else {
                                // After the second step succeeds, the stored user data is cleared
                                // and the login screen opens, so the user signs in again.
                                showToast(response.getMsg());
                                SPUtils.delUserInfoData(mContext);
                                ActivityUtils.launchActivity(mContext, LoginActivity.class);
                                finish();
                            }
                        } else if (response.getCode() == 501
                                || response.getCode() == 508) {
                            showLogin();//登录账号
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int id, String error) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(error);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling in super does not also run
        // after the mode-specific handling above.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getIntent().getIntExtra("type", 0) == 0) {
                if (StringUtils.isNull(SPUtils.getString(mContext, "mineMobi", ""))) {
                    SPUtils.delUserInfoData(mContext);
                    ActivityUtils.launchActivity(mContext, LoginActivity.class);
                    finish();
                } else {
                    finish();
                }
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled so onTick and onFinish cannot update the button's views after
        // the activity is destroyed.
        if (mDownTimer != null) {
            mDownTimer.cancel();//停止倒计时
        }
        super.onDestroy();
    }
}
