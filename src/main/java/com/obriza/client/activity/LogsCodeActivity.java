/*
 * Second step of SMS-code login. It shows the phone number passed in the "logs_mobi" extra,
 * requests a code for it as soon as the screen opens, and posts the typed code with that number to
 * the login endpoint. A successful login stores the returned token and phone in shared
 * preferences, reports the user id to Umeng analytics and closes the screen. A ContentObserver on
 * the SMS provider reads the newest inbox message and fills its first four-digit run into the code
 * view. onDestroy cancels requests tagged with this activity, unregisters the observer and stops
 * the resend countdown.
 */
package com.obriza.client.activity;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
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
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.LogsCodeView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录验证码
 */

public class LogsCodeActivity extends BaseActivity {

    @BindView(R.id.lv_logs_code)
    LogsCodeView mLvLogsCode;
    @BindView(R.id.tv_logs_mobi)
    TextView mTvLogsMobi;
    @BindView(R.id.tv_logs_send)
    TextView mTvLogsCode;

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("");
        mTvLogsMobi.setText(getIntent().getStringExtra("logs_mobi"));
        initSendCodeData();

        // The observer is registered here and unregistered in onDestroy. Its Handler makes
        // onChange run on this thread's looper, which is why onChange can set mLvLogsCode
        // directly.
        mObserver = new MyObserver(new Handler());
        Uri uri = Uri.parse("content://sms");
        getContentResolver().registerContentObserver(uri, true, mObserver);
    }

    @OnClick({R.id.tv_logs_done, R.id.tv_logs_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_logs_done:
                // An empty code stops here with a toast, and no login request is sent.
                if (StringUtils.isNull(mLvLogsCode.getLogsCode())) {
                    showToast("请输入验证码");
                    return;
                }
                initLoginData();
                break;
            case R.id.tv_logs_send:
                initSendCodeData();
                break;
        }

    }

    //发送验证码
    private void initSendCodeData() {
        String url = Constant.URL + "app/wxLogin/sendCode";
        Map<String, Object> params = new HashMap<>();
        params.put("phone", getIntent().getStringExtra("logs_mobi"));
        params.put("type", "4");
        showLoading(getResources().getString(R.string.verifycode_send));
        // Tagging the request with this activity lets onDestroy cancel it through
        // OkDroid.getInstance().cancel(this).
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<SendCodeBean>() {
            @Override
            public void onSuccess(int requestId, SendCodeBean response) {
                // The response can arrive after the user has left, so a finishing activity returns
                // early and shows no dialog and updates no view.
                if (isFinishing()) {
                    return;
                }
                // Code 200 shows the code when the server returns one, for example data "1234"
                // shows "验证码：1234", otherwise a generic notice, and then starts the 60-second
                // countdown. Codes 501 and 508 go to showLogin. Any other code shows the server
                // message and sets the send button back to enabled with the resend text.
                if (response.getCode() == 200) {
                    //显示验证码
                    String data = response.getData();
                    if (!StringUtils.isNull(data)) {
                        showSuccess(String.format("%s%s", "验证码：", data));
                    } else {
                        showSuccess("发送成功,请注意查收");
                    }
                    //开启定时任务
                    initDownTimeData();
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    //重新登录
                    showLogin();
                } else {
                    showError(response.getMsg());
                    mTvLogsCode.setEnabled(true);
                    mTvLogsCode.setText(getResources().getString(R.string.verifycode_resend));
                }
            }

            @Override
            public void onFailed(int requestId, String errorMsg) {
                if (isFinishing()) {
                    return;
                }
                // A network failure only shows the error, and the send button keeps whatever state
                // it had.
                showError(errorMsg);
            }
        });
    }

    //倒计时60秒
    private void initDownTimeData() {
        mTvLogsCode.setEnabled(false);
        // Counts 60 000 ms in 1000 ms steps, and onTick shows whole seconds left, for example 59
        // 500 ms remaining displays "59S后发送". The button stays disabled until onFinish enables it
        // again. The timer is kept in downTimer so onDestroy can cancel it.
        downTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvLogsCode.setText((millisUntilFinished / 1000) + "S后发送");
            }

            @Override
            public void onFinish() {
                mTvLogsCode.setEnabled(true);
                mTvLogsCode.setText(getResources().getString(R.string.verifycode_resend));
            }
        };
        downTimer.start();
    }

    //用户登录
    private void initLoginData() {
        String url = Constant.URL + "auth/app/login";
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", getIntent().getStringExtra("logs_mobi"));
        params.put("check_code", mLvLogsCode.getLogsCode());
        showLoading(getResources().getString(R.string.login_loading));
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<LoginBean>() {
            @Override
            public void onSuccess(int requestId, LoginBean response) {
                if (isFinishing()) {
                    return;
                }
                // Success needs both code 200 and non-null data, because the token, phone and user
                // id are read from data. A 200 with null data matches neither 501 nor 508, so it
                // falls to the last branch and shows the message.
                if (response.getCode() == 200 && response.getData() != null) {
                    //登录成功
                    hintLoading();
                    showToast("登录成功");
                    LoginBean.DataBean data = response.getData();

                    // Token and phone are written before finish so they outlast this activity.
                    SPUtils.saveString(mContext, "appToken", data.getToken());
                    SPUtils.saveString(mContext, "mineMobi", data.getPhone());
                    //统计用户登录
                    MobclickAgent.onProfileSignIn(data.getUserId());
                    // LogsMobiActivity already finished itself when it opened this screen, so
                    // finishing here does not lead back to the number entry step.
                    finish();
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    //重新登录
                    showLogin();
                } else {
                    showError(response.getMsg());
                }
            }

            @Override
            public void onFailed(int requestId, String errorMsg) {
                if (isFinishing()) {
                    return;
                }
                showError(errorMsg);
            }
        });
    }

    private MyObserver mObserver;

    private CountDownTimer downTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any in-flight send or login request that carries this activity as its tag,
        // alongside the isFinishing checks in the callbacks.
        OkDroid.getInstance().cancel(this);
        //解注册
        getContentResolver().unregisterContentObserver(mObserver);
        // downTimer stays null until a send succeeds, hence the null check.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_logs_code;
    }

    //继承 ContentObserver 就重写一个方法onChange
    public class MyObserver extends ContentObserver {
        /**
         * Creates a content observer.
         *
         * @param handler The handler to run {@link #onChange} on, or null if none.
         */
        private MyObserver(Handler handler) {
            super(handler);
        }

        //内容发生改变就回调这个方法

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            //有新短信就查询开头为短信中的提取合适中的验证码
            if (uri.toString().contains("content://sms/raw")) {
                return;
            } else {
                Uri inboxUri = Uri.parse("content://sms/inbox");
                // Sorting by "date desc" puts the newest message first, so only the latest message
                // is read. A null cursor or an empty inbox skips the fill.
                Cursor c = getContentResolver().query(inboxUri, null, null, null, "date desc");     //按时间顺序排序短信数据库
                if (c != null && c.moveToFirst()) {
                    // 获取短信内容
                    String body = c.getString(c.getColumnIndex("body"));
                    //正则表达式截取短信中的验证码
                    String pattern = "(\\d{4})";
                    // 创建Pattern对象
                    Pattern codePattern = Pattern.compile(pattern);
                    // 现在创建matcher对象
                    Matcher m = codePattern.matcher(body);
                    // The pattern matches the first four consecutive digits anywhere in the body,
                    // for example "code 123456" yields "1234". A body without four digits in a row
                    // leaves the code view unchanged.
                    if (m.find()) {
                        // 验证码
                        String code = m.group(0);
                        //自动填充
                        mLvLogsCode.setLogsCode(code);
                    }
                }

                //关闭游标
                if (c != null) {
                    // The cursor is closed whether or not a row was read.
                    c.close();
                }
            }
        }
    }

}
