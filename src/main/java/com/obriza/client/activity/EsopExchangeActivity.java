/*
 * Collects an ESOP exchange request: an amount, an SMS code and consent to the rules. initView
 * reads the exchangeable amount from the intent, shows it with the masked stored phone, and limits
 * the amount field to two decimals. onClicked does one of three things: it fills in the whole
 * amount, sends a code and then runs a 60-second countdown on the send button, or runs the 确认兑换
 * checks in order. The countdown timer is the only state that outlives a click, and onDestroy
 * cancels it.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.SendCodeBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.MoneyValueFilter;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * E券兑换ESOP
 * Opened from EsopMineFragment with "amount", the exchangeable balance it shows. The user enters
 * an amount (全部 fills in the whole balance), gets an SMS code on the stored phone and agrees to
 * the rules. No request in the code carries the exchange itself, so 确认兑换 checks the input
 * and reports that exchanging is not open.
 */
public class EsopExchangeActivity extends BaseActivity {

    @BindView(R.id.cb)
    CheckBox mCb;
    @BindView(R.id.ll_zhi)
    LinearLayout mLlZhi;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.get_code)
    TextView mGetCode;
    @BindView(R.id.tip)
    TextView mTip;
    @BindView(R.id.et)
    ClearEditText mEt;
    @BindView(R.id.code)
    ClearEditText mCode;

    /**
     * 可兑换数量
     */
    private String mAmount;
    /**
     * Set only after a code is sent. Each send replaces it, which can happen only after the
     * previous countdown finished, because the button is disabled in the meantime.
     */
    private CountDownTimer mDownTimer;

    @Override
    protected int initLayout() {
        return R.layout.activity_esop_exchange;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("E券兑换ESOP");
        // A missing or empty extra becomes "0", so the tip and the later comparison get a value.
        mAmount = StringUtils.isNull(getIntent().getStringExtra("amount")) ? "0" : getIntent().getStringExtra("amount");
        // The tip shows the amount as received, for example 可兑换数量：0 when none was passed. The mask
        // below leaves a number that does not fit its pattern, such as an empty one, unchanged.
        mTip.setText(String.format("%s%s", "可兑换数量：", mAmount));
        // Keeps the first three and last four digits: "12345678901" becomes "123****8901".
        mPhone.setText(SPUtils.getString(mContext, "mineMobi", "").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        //小数点后最多两位
        mEt.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
    }

    @OnClick({R.id.get_code, R.id.all, R.id.sure})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.all://全部
                // Fills the field with the exchangeable amount exactly as it was passed in.
                mEt.setValue(mAmount);
                break;
            case R.id.get_code://获取验证码
                // The code goes to the stored phone, so without one no request is sent.
                if (StringUtils.isNull(SPUtils.getString(mContext, "mineMobi", ""))) {
                    showError("请先绑定手机号");
                    return;
                }
                initSendCodeData();
                break;
            case R.id.sure://确认兑换
                // Checks run in order and stop at the first that fails: amount present, amount
                // against the balance, code entered, rules accepted. The not-open message shows
                // only when all of them pass, and a zero amount is reported with the field's hint
                // as the message.
                if (StringUtils.isZero(mEt.getValue())) {
                    showError(mEt.getHint().toString());
                } else if (BigDecimalUtils.compare(mEt.getValue(), mAmount)) {
                    showError("兑换数量不能大于可兑换数量");
                } else if (StringUtils.isNull(mCode.getValue())) {
                    showError(mCode.getHint().toString());
                } else if (!mCb.isChecked()) {
                    showError("请阅读并同意兑换规则");
                } else {
                    showError("兑换暂未开放");
                }
                break;
        }
    }

    /**
     * 发送验证码到绑定的手机号
     */
    private void initSendCodeData() {
        String url = Constant.URL + "app/wxLogin/sendCode";
        Map<String, Object> map = new HashMap<>();
        map.put("phone", SPUtils.getString(mContext, "mineMobi", ""));
        // The phone and the type value go in a JSON body. The code is sent to the stored phone,
        // not to anything typed on this screen.
        map.put("type", "5");
        showLoading(getResources().getString(R.string.verifycode_send));
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<SendCodeBean>() {
            @Override
            public void onSuccess(int statusCode, SendCodeBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean.getCode() == 200) {
                    showSuccess("验证码发送成功");
                    // The countdown starts only after the server accepts the send, so a failed
                    // send leaves the button enabled for another try.
                    initDownTimeData();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    // Codes 501 and 508 lead to the login prompt instead of an error message.
                    showLogin();
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (isFinishing()) {
                    return;
                }
                showError(message);
            }
        });
    }

    /**
     * 60秒倒计时，结束后可重新发送
     */
    private void initDownTimeData() {
        // Disabled while counting, so no second code can be requested until onFinish.
        mGetCode.setEnabled(false);
        mDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds round down: with 59,400 ms left the button reads 59S后发送.
                mGetCode.setText(millisUntilFinished / 1000 + "S" + "后发送");
            }

            @Override
            public void onFinish() {
                // Re-enabled with the resend label once the 60 seconds have passed.
                mGetCode.setEnabled(true);
                mGetCode.setText(getResources().getString(R.string.verifycode_resend));
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so neither onTick nor onFinish touches the button of a destroyed screen. The
        // timer is null if no code was ever sent.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        super.onDestroy();
    }
}
