/*
 * Lets the user set a payment password or, once one exists, change it, choosing the mode from the
 * stored "mine_pass" flag read in initView. In change mode the verification-code row is shown, and
 * its button posts a send-code request that, on success, starts a 60-second countdown during which
 * the button stays disabled. Tapping done checks the visible inputs and posts them to the set or
 * change endpoint, chosen by whether that row is visible. A successful save stores the flag as 1
 * and closes the screen after three seconds, and onDestroy cancels any running countdown.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.SendCodeBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.AnimHelper;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 *      设置/修改支付密码
 */
public class EditPassActivity extends BaseActivity {

    @BindView(R.id.tv_pass_tips)
    TextView mTvPassTips;
    /**
     * First password entry, sent as pay_password.
     */
    @BindView(R.id.et_pass_news)
    ClearEditText mEtPassNews;
    /**
     * Second password entry, sent as pay_password_repeat; here it is only checked for being
     * non-empty.
     */
    @BindView(R.id.et_pass_olds)
    ClearEditText mEtPassOlds;
    @BindView(R.id.tv_login_tips)
    TextView mTvLoginTips;
    /**
     * The visibility of this row is the mode switch: visible means change mode, and both
     * validation and initEditPassInfoData test it.
     */
    @BindView(R.id.fl_login_code)
    FrameLayout mFlLoginCode;
    @BindView(R.id.et_login_code)
    ClearEditText mEtLoginCode;
    /**
     * Send-code button, which also shows the countdown text and is disabled while the countdown
     * runs.
     */
    @BindView(R.id.tv_login_code)
    TextView mTvLogsCode;
    /**
     * Null until the first successful send; each new send replaces it with a fresh timer.
     */
    private CountDownTimer mDownTimer;

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_pass;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("支付密码");
        // Any value other than 1 selects set mode, with the code prompt and code row hidden.
        if (SPUtils.getInt(mContext, "mine_pass") != 1){
            mTvPassTips.setText("设置支付密码");
            mTvLoginTips.setVisibility(View.GONE);
            mFlLoginCode.setVisibility(View.GONE);
        } else {
            mTvPassTips.setText("修改支付密码");
            mTvLoginTips.setVisibility(View.VISIBLE);
            mFlLoginCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler for the done button, the send-code button and the root view; a root tap matches
     * no case and only hides the keyboard.
     */
    @OnClick({R.id.tv_pass_done, R.id.tv_login_code, R.id.root_view})
    public void onViewClicked(View view) {
        // Runs first for every click, so tapping outside the fields dismisses the keyboard.
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtPassNews);
        switch (view.getId()){
            case R.id.tv_pass_done:
                // Checks run top to bottom and stop at the first empty field, shaking it and
                // showing a hint; for example, with both passwords filled but no code in change
                // mode, only the code field shakes.
                if (StringUtils.isNull(mEtPassNews.getValue())){
                    AnimHelper.doMoveHorizontal(mEtPassNews, 10, 500);
                    showToast("请输入6位纯数字密码");
                    return;
                }
                if (StringUtils.isNull(mEtPassOlds.getValue())){
                    AnimHelper.doMoveHorizontal(mEtPassOlds, 10, 500);
                    showToast("请再次输入密码");
                    return;
                }
                // The code is required only when its row is visible, which is change mode.
                if (mFlLoginCode.getVisibility() == View.VISIBLE){
                    if (StringUtils.isNull(mEtLoginCode.getValue())){
                        AnimHelper.doMoveHorizontal(mEtLoginCode, 10, 500);
                        showToast(getResources().getString(R.string.login_verified));
                        return;
                    }
                }
                initEditPassInfoData();
                break;
            case R.id.tv_login_code:
                initSendCodeData();
                break;

        }
    }

    /**
     * 发送验证码
     */
    private void initSendCodeData() {
        String url = Constant.URL + "app/wxLogin/sendCode";
        // Phone and type are posted as a JSON body; the reply's data field, when present, is shown
        // to the user.
        Map<String, String> maps = new HashMap<>();
        maps.put("phone", "");
        maps.put("type", "5");

        showLoading(getResources().getString(R.string.verifycode_send));
        // The request is tagged with this activity, and both callbacks return early if it is
        // finishing, so no views are touched after the user leaves.
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(maps)
                .tag(this)
                .enqueue(new GsonResHandler<SendCodeBean>() {
                    @Override
                    public void onSuccess(int statusCode, SendCodeBean result) {
                        if (isFinishing()){
                            return;
                        }
                        // Success here is code 200; 501 and 508 lead to login, and any other code
                        // re-enables the button so another send can be tried.
                        if (result.getCode() == 200){
                            String data = result.getData();
                            if (!StringUtils.isNull(data)){
                                // A non-empty data value is shown after the verification-code
                                // label; for example, data "1234" gives "验证码：1234".
                                showSuccess(String.format("%s%s", "验证码：", data));
                            } else {
                                showSuccess("发送成功,请注意查收");
                            }
                            // The countdown starts only after a 200 reply, not when the button is
                            // tapped.
                            initDownTimeData();
                        } else if(result.getCode() == 501 || result.getCode() == 508){
                            showLogin();
                        } else {
                            showError(result.getMsg());
                            mTvLogsCode.setEnabled(true);
                            mTvLogsCode.setText(getResources().getString(R.string.verifycode_resend));
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (isFinishing()){
                            return;
                        }
                        // On a transport failure, the button's state is left unchanged.
                        showError(msg);
                    }
                });
    }

    /**
     *  验证码倒计时
     */
    private void initDownTimeData() {
        // Stays disabled for the full 60 seconds so no second send can start; onFinish enables it
        // again.
        mTvLogsCode.setEnabled(false);
        // 60000 ms in total, with a tick every 1000 ms.
        mDownTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction; for example, 42500 ms left shows "42S后发送".
                mTvLogsCode.setText((millisUntilFinished/1000)+"S后发送");
            }
            @Override
            public void onFinish() {
                mTvLogsCode.setEnabled(true);
                mTvLogsCode.setText(getResources().getString(R.string.verifycode_resend));
            }
        }.start();
    }

    /**
     *      更改密码
     */
    private void initEditPassInfoData() {
        // Starts with the set endpoint; change mode swaps it below and adds the captcha.
        String url = Constant.URL + "/user/setPayPassword";

        HashMap<String, String> maps = new HashMap<>();
        // Falls back to an empty token when none is stored.
        maps.put("token", SPUtils.getString(mContext, "appToken", ""));
        maps.put("pay_password", mEtPassNews.getValue());
        maps.put("pay_password_repeat", mEtPassOlds.getValue());
        // Same visibility test as the validation, so the captcha is sent exactly when it was
        // required.
        if (mFlLoginCode.getVisibility() == View.VISIBLE){
            url = Constant.URL + "/user/changePayPassword";
            maps.put("captcha", mEtLoginCode.getValue());
        }

        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(maps)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean result) {
                        if (EditPassActivity.this == null || isFinishing()){
                            return;
                        }
                        // Success for this endpoint is code 1, not the 200 used by the send-code
                        // reply.
                        if (result.getCode() == 1){
                            showSuccess(result.getMsg());
                            // Saving the flag as 1 makes the next visit open in change mode.
                            SPUtils.saveInt(mContext, "mine_pass", 1);
                            // Closes after 3 s so the success message can be read; the posted
                            // runnable holds this activity until it runs.
                            CommonUtils.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 3000L);
                        } else {
                            showError(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (EditPassActivity.this == null || isFinishing()){
                            return;
                        }
                        // HTTP 401 leads to login; other failures show the message.
                        if (statusCode == 401){
                            showLogin();
                        }else {
                            showError(msg);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so onTick and onFinish cannot update views after the activity is gone.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        super.onDestroy();
    }
}
