/*
 * First step of SMS-code login. It takes a phone number and requires the agreement checkbox to be
 * ticked, then opens LogsCodeActivity with the number in the "logs_mobi" extra and finishes
 * itself. The agreement link opens in WebViewActivity through the "web_url" extra.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

/**
 * 登录手机号码
 */

public class LogsMobiActivity extends BaseActivity {
    @BindView(R.id.et_logs_mobi)
    ClearEditText mEtLogsMobi;
    @BindView(R.id.cb_logs_user)
    CheckBox mCbLogsUser;

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_logs_mobi;
    }

    @OnClick({R.id.tv_logs_user, R.id.tv_logs_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_logs_user:
                //用户协议和隐私政策
                ActivityUtils.launchActivity(mContext, WebViewActivity.class, "web_url", "https://agreement.example/static/Agreement/zm_platformServices.html");
                break;
            case R.id.tv_logs_done:
                //验证手机号码
                if (StringUtils.isNull(mEtLogsMobi.getValue())) {
                    showError(mEtLogsMobi.getHint().toString());
                    return;
                }
                //是否同意用户协议和隐私政策
                if (!mCbLogsUser.isChecked()) {
                    showError("请同意用户协议和隐私政策");
                    return;
                }

                //跳转验证码页面
                ActivityUtils.launchActivity(mContext, LogsCodeActivity.class, "logs_mobi", mEtLogsMobi.getValue());
                // Finishing removes this step from the back stack, so returning from
                // LogsCodeActivity does not land here.
                finish();
                break;
        }
    }

}
