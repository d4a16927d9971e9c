/*
 * Drives a login screen that offers phone plus SMS code or phone plus password, chosen by a
 * two-tab bar, plus buttons that hand off to PayHelper's other login helpers. Text listeners keep
 * the done button enabled only while the current tab's fields are filled, and onViewClicked
 * validates the input again before any request. Every request goes through OkDroid tagged with
 * this activity, and each callback returns early once the activity is finishing. mAlisSign is
 * fetched in initData and read when its button is tapped. mDownTimer starts after a code is sent
 * and is cancelled in onDestroy.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.AlisInfoBean;
import com.obriza.client.bean.LoginBean;
import com.obriza.client.bean.SendCodeBean;
import com.obriza.client.bean.TabEntity;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;
import com.obriza.client.wxapi.PayHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_logs_mobi)
    ClearEditText mEtLogsMobi;//手机号
    @BindView(R.id.fl_logs_code)
    FrameLayout mFlLogsCode;//验证码
    @BindView(R.id.et_logs_code)
    ClearEditText mEtLogsCode;
    @BindView(R.id.tv_logs_code)
    TextView mTvLogsCode;
    @BindView(R.id.fl_logs_mima)
    FrameLayout mFlLogsMima;//密码
    @BindView(R.id.et_logs_mima)
    ClearEditText mEtLogsMima;
    @BindView(R.id.cb_logs_mima)
    CheckBox mCbLogsMima;
    @BindView(R.id.tv_logs_done)
    TextView mTvLogsDone;//完成
    @BindView(R.id.cb_logs_user)
    CheckBox mCbLogsUser;//协议
    @BindView(R.id.tv_logs_user)
    TextView mTvLogsUser;
    @BindView(R.id.tl_main_tabs)
    CommonTabLayout mTlMainTabs;//标题
    /**
     * Index 0 is the code tab and index 1 the password tab. The switch link under the form always
     * shows the title of the mode that is not current.
     */
    private String[] mTitles = {"验证码登录", "密码登录"};

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Shows the content right away; the sign request in initAlisInfoData can later replace it
        // with the login or error body.
        showSuccessBody();
        setBaseMain("登录");
        setBaseBack(R.color.transparent);
        initListener();
        initLogsUserView();
    }

    private void initListener() {
        mEtLogsCode.setClearIconDismiss(true);
        mEtLogsMima.setClearIconDismiss(true);
        // Starts disabled because every input is empty; the listeners below re-evaluate it on each
        // change.
        mTvLogsDone.setEnabled(false);

        mEtLogsMobi.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String text) {
                // Applies the current tab's rule. On tab 0 the code must be exactly six
                // characters, so "12345" keeps the button disabled and "123456" enables it. On tab
                // 1 a single password character is enough.
                if (mTlMainTabs.getCurrentTab() == 0) {
                    if (text.length() > 0 && mEtLogsCode.getValue().length() == 6) {
                        mTvLogsDone.setEnabled(true);
                    } else {
                        mTvLogsDone.setEnabled(false);
                    }
                } else {
                    if (text.length() > 0 && mEtLogsMima.getValue().length() > 0) {
                        mTvLogsDone.setEnabled(true);
                    } else {
                        mTvLogsDone.setEnabled(false);
                    }
                }
            }
        });
        // Checks the six-character code rule without looking at which tab is current.
        mEtLogsCode.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String text) {
                if (text.length() == 6 && mEtLogsMobi.getValue().length() > 0) {
                    mTvLogsDone.setEnabled(true);
                } else {
                    mTvLogsDone.setEnabled(false);
                }
            }
        });
        // Mirrors the code listener for the password: any non-empty password together with a
        // non-empty phone enables the button.
        mEtLogsMima.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String text) {
                if (text.length() > 0 && mEtLogsMobi.getValue().length() > 0) {
                    mTvLogsDone.setEnabled(true);
                } else {
                    mTvLogsDone.setEnabled(false);
                }
            }
        });

        mCbLogsMima.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    //显示密码
                    mEtLogsMima.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    //隐藏密码
                    mEtLogsMima.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can reset the caret, so it is moved back after the last
                // character.
                Editable editable = mEtLogsMima.getText();
                Selection.setSelection(editable, editable.length());
            }
        });

        // Builds one tab per entry of mTitles, so tab positions 0 and 1 match the getCurrentTab
        // checks elsewhere.
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mTlMainTabs.setTabData(mTabEntities);
        mTlMainTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    mFlLogsCode.setVisibility(View.VISIBLE);
                    mFlLogsMima.setVisibility(View.GONE);
                    // The forgot link is set INVISIBLE rather than GONE, so it keeps its space and
                    // the layout does not shift between tabs.
                    findViewById(R.id.tv_logs_wang).setVisibility(View.INVISIBLE);
                    ((TextView) findViewById(R.id.tv_logs_mima)).setText(mTitles[1]);
                } else {
                    mFlLogsCode.setVisibility(View.GONE);
                    mFlLogsMima.setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_logs_wang).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_logs_mima)).setText(mTitles[0]);
                }
                // Both secret fields are cleared on each switch so nothing typed in one mode
                // carries over; the phone number is kept.
                mEtLogsCode.setValue("");
                mEtLogsMima.setValue("");
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
    }

    /**
     * Turns the agreement text into two links. The span at the first 《 opens AboutUsActivity with
     * type "1", and the span at the last 《 opens it with type "2". Each span is six characters,
     * the bracket plus five more, so a title such as 《ABCD》 is covered exactly. With a single 《,
     * both spans start at the same index.
     */
    private void initLogsUserView() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(mTvLogsUser.getText().toString());
        int mUserBegin = mTvLogsUser.getText().toString().indexOf("《");
        spannableStringBuilder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        ActivityUtils.launchActivity(mContext, AboutUsActivity.class, "type", "1");
                    }

                    @Override
                    public void updateDrawState(TextPaint textPaint) {
                        // super applies the default link style first; the colour and underline set
                        // after it override that default.
                        super.updateDrawState(textPaint);
                        //设置文字颜色
                        textPaint.setColor(mContext.getResources().getColor(R.color.color_coin));
                        //设置下划线
                        textPaint.setUnderlineText(false);
                    }
                },
                mUserBegin, mUserBegin + 6, 0
        );
        int mPrivBegin = mTvLogsUser.getText().toString().lastIndexOf("《");
        spannableStringBuilder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        ActivityUtils.launchActivity(mContext, AboutUsActivity.class, "type", "2");
                    }

                    @Override
                    public void updateDrawState(TextPaint textPaint) {
                        super.updateDrawState(textPaint);
                        //设置文字颜色
                        textPaint.setColor(mContext.getResources().getColor(R.color.color_coin));
                        //设置下划线
                        textPaint.setUnderlineText(false);
                    }
                },
                mPrivBegin, mPrivBegin + 6, 0
        );
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        mTvLogsUser.setMovementMethod(LinkMovementMethod.getInstance());
        mTvLogsUser.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    //支付宝登录授权签名
    private String mAlisSign;

    @Override
    protected void initData() {
        super.initData();
        // Fetches the sign only while none is held, so a later initData call reuses the stored
        // one.
        if (mAlisSign == null) {
            initAlisInfoData();
        }
    }

    private void initAlisInfoData() {
        String mUrl = Constant.URL + "app/thirdLogin/getAliSign";
        Map<String, Object> mMap = new HashMap<>();
        OkDroid.getInstance()
                .post()
                .url(mUrl)
                .jsonParams(mMap)
                .tag(this)
                .enqueue(new GsonResHandler<AlisInfoBean>() {
                    @Override
                    public void onSuccess(int i, AlisInfoBean mBean) {
                        if (isFinishing()) {
                            return;
                        }
                        // Only code 200 with data stores the sign. Codes 501 and 508 switch to the
                        // login body and any other code to the error body. In those cases
                        // mAlisSign stays null.
                        if (mBean.getCode() == 200 && mBean.getData() != null) {
                            showSuccessBody();
                            mAlisSign = mBean.getData();
                        } else if (mBean.getCode() == 501 || mBean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        if (isFinishing()) {
                            return;
                        }
                        showErrorBody();
                    }
                });
    }

    @OnClick({R.id.tv_logs_code, R.id.iv_logs_weis, R.id.iv_logs_alis, R.id.iv_logs_dous, R.id.tv_logs_mima, R.id.tv_logs_wang, R.id.tv_logs_regs, R.id.tv_logs_done, R.id.ll_root_view})
    public void onViewClicked(View view) {
        // Hides the keyboard for every bound view first. A tap on ll_root_view matches no case, so
        // it only does this.
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtLogsMobi);
        switch (view.getId()) {
            case R.id.tv_logs_code:
                // An empty phone shows the field's own hint as the error message; a malformed
                // number shows a fixed message.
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
                // Checks run in the order phone, current tab's field, then agreement box, and stop
                // at the first failure, so only one message is shown.
                if (StringUtils.isNull(mEtLogsMobi.getValue())) {
                    showError(mEtLogsMobi.getHint().toString());
                    return;
                }
                if (!StringUtils.isMobile(mEtLogsMobi.getValue())) {
                    showError("请输入正确手机号");
                    return;
                }
                if (mTlMainTabs.getCurrentTab() == 0) {
                    if (StringUtils.isNull(mEtLogsCode.getValue())) {
                        showError(mEtLogsCode.getHint().toString());
                        return;
                    } else if (!StringUtils.isSendCode(mEtLogsCode.getValue())) {
                        showError("请输入正确验证码");
                        return;
                    }
                } else {
                    if (StringUtils.isNull(mEtLogsMima.getValue())) {
                        showError(mEtLogsMima.getHint().toString());
                        return;
                    }
                }
                if (!mCbLogsUser.isChecked()) {
                    showError("请先阅读并勾选协议");
                    return;
                }
                initLogsInfoData();
                break;
            case R.id.tv_logs_mima:
                // Does the same view switch as onTabSelect, but for the link under the form: it
                // also moves the tab bar to the other position and clears both secret fields.
                if (mTlMainTabs.getCurrentTab() == 0) {
                    mFlLogsCode.setVisibility(View.GONE);
                    mFlLogsMima.setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_logs_wang).setVisibility(View.VISIBLE);
                    mTlMainTabs.setCurrentTab(1);
                    ((TextView) findViewById(R.id.tv_logs_mima)).setText(mTitles[0]);
                } else {
                    mFlLogsCode.setVisibility(View.VISIBLE);
                    mFlLogsMima.setVisibility(View.GONE);
                    findViewById(R.id.tv_logs_wang).setVisibility(View.INVISIBLE);
                    mTlMainTabs.setCurrentTab(0);
                    ((TextView) findViewById(R.id.tv_logs_mima)).setText(mTitles[1]);
                }
                mEtLogsCode.setValue("");
                mEtLogsMima.setValue("");
                break;
            case R.id.iv_logs_alis:
                if (!mCbLogsUser.isChecked()) {
                    showError("请先阅读并勾选协议");
                    return;
                }
                // Without a fetched sign this tap does nothing; the sign comes only from
                // initAlisInfoData.
                if (mAlisSign != null) {
                    PayHelper.instance().alisLogs(mContext, mAlisSign);
                }
                break;
            case R.id.iv_logs_weis:
                if (!mCbLogsUser.isChecked()) {
                    showError("请先阅读并勾选协议");
                    return;
                }
                PayHelper.instance().weisLogs(mContext);
                // Unlike the mAlisSign button, this one finishes the activity right after handing
                // off.
                finish();
                break;
            case R.id.iv_logs_dous:
                if (!mCbLogsUser.isChecked()) {
                    showError("请先阅读并勾选协议");
                    return;
                }
                PayHelper.instance().dousLogs(mContext);
                finish();
                break;
            case R.id.tv_logs_regs:
                ActivityUtils.launchActivity(mContext, RegisterActivity.class);
                break;
            case R.id.tv_logs_wang:
                ActivityUtils.launchActivity(mContext, EditMimaActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the phone number with the fixed type "4". On code 200 the countdown starts; on any
     * code other than 200, 501 or 508, the button gets the resend text back.
     */
    private void initSendCodeData() {
        String mUrl = Constant.URL + "app/wxLogin/sendCode";
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("phone", mEtLogsMobi.getValue());
        mMap.put("type", "4");
        showLoading(getResources().getString(R.string.verifycode_send));
        OkDroid.getInstance()
                .post()
                .url(mUrl)
                .jsonParams(mMap)
                .tag(this)
                .enqueue(new GsonResHandler<SendCodeBean>() {
                    @Override
                    public void onSuccess(int i, SendCodeBean mBean) {
                        if (isFinishing()) {
                            return;
                        }
                        if (mBean.getCode() == 200) {
                            showSuccess("验证码发送成功");
                            initDownTimeData();
                        } else if (mBean.getCode() == 501 || mBean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(mBean.getMsg());
                            mTvLogsCode.setEnabled(true);
                            mTvLogsCode.setText(getResources().getString(R.string.verifycode_resend));
                        }
                    }

                    @Override
                    public void onFailed(int i, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(msg);
                    }
                });
    }

    /**
     * Kept so onDestroy can cancel a running countdown; each successful send replaces it with a
     * new timer.
     */
    private CountDownTimer mDownTimer;

    private void initDownTimeData() {
        //初始化设置倒计时间为60秒
        mTvLogsCode.setEnabled(false);
        // Counts 60000 ms in 1000 ms ticks, and each tick shows whole seconds left. For example,
        // 42500 ms left becomes "42S后发送". The button stays disabled until onFinish restores it.
        mDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvLogsCode.setText(millisUntilFinished / 1000 + "S" + "后发送");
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
        // Cancelling stops onTick and onFinish from writing to the views after the activity is
        // gone.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Picks the endpoint and secret field from the current tab. Tab 0 posts phone and code to
     * loginByPhone; tab 1 posts phone and password to login. Both also send the fixed type and
     * deviceType values.
     */
    private void initLogsInfoData() {
        String mUrl = Constant.URL;
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("phone", mEtLogsMobi.getValue());
        if (mTlMainTabs.getCurrentTab() == 0) {
            mUrl = Constant.URL + "app/wxLogin/loginByPhone";
            mMap.put("code", mEtLogsCode.getValue());
        } else {
            mUrl = Constant.URL + "app/wxLogin/login";
            mMap.put("password", mEtLogsMima.getValue());
        }
        mMap.put("type", "4");
        mMap.put("deviceType", "3");
        showLoading(getResources().getString(R.string.login_loading));
        OkDroid.getInstance()
                .post()
                .url(mUrl)
                .jsonParams(mMap)
                .tag(this)
                .enqueue(new GsonResHandler<LoginBean>() {
                    @Override
                    public void onSuccess(int i, LoginBean mBean) {
                        if (isFinishing()) {
                            return;
                        }
                        // On success the token is saved under appToken and the user id under
                        // mineCode. The user id goes to MobclickAgent.onProfileSignIn, and
                        // MainActivity opens with extra id 3 before this screen finishes.
                        if (mBean.getCode() == 200 && mBean.getData() != null) {
                            hintLoading();
                            showToast("登录成功");
                            LoginBean.DataBean mData = mBean.getData();
                            SPUtils.saveString(mContext, "appToken", mData.getToken());
                            SPUtils.saveString(mContext, "mineCode", mData.getUserId());
                            MobclickAgent.onProfileSignIn(mData.getUserId());
                            ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 3);
                            finish();
                        } else if (mBean.getCode() == 501 || mBean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(mBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int i, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(msg);
                    }
                });
    }
}
