/*
 * Receives WeChat SDK responses delivered to this activity and handles three kinds: login
 * authorization, messages sent to WeChat, and mini-program launches. initView creates an IWXAPI
 * and passes it the launch intent. onNewIntent does the same for later intents, so both paths end
 * in onResp. A successful login response exchanges the code with the backend wxLogin endpoint,
 * saves the token and user id, and opens the next screen. A mini-program response is rebroadcast
 * inside the app with its extMsg before the activity closes.
 */
package com.obriza.client.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.obriza.client.R;
import com.obriza.client.activity.EditMobiActivity;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.LoginBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.utils.SystemUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Created in initView and reused by onNewIntent, which therefore relies on initView having
     * already run.
     */
    private IWXAPI api;

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("授权登录");
        // IWXAPI 是第三方app和微信通信的openapi接口
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Passes the launch intent to the SDK, which calls onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return the newest WeChat
        // callback rather than the launch intent.
        setIntent(intent);
        // onResp
        api.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq baseReq) {
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        // 判断是否为微信登录授权的回应
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Any other errCode for a login response is ignored, which leaves the screen open with
            // no message.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The type check above ensures the response is a SendAuth.Resp.
                SendAuth.Resp authResp = (SendAuth.Resp) resp;
                initLogsInfoData(authResp.code);
            }
        }
        // 判断是否为分享的回应
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // The screen closes only when errCode is ERR_OK. On any other errCode it stays open.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                finish();
            }
        }
        // 判断是否为小程序支付
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // This branch runs for every errCode, so extMsg is forwarded and the screen closes
            // whatever the outcome.
            WXLaunchMiniProgram.Resp result = (WXLaunchMiniProgram.Resp) resp;
            // The action is the package name followed by "pays" with no separator: a package "a.b"
            // gives "a.bpays". setPackage limits delivery to this app.
            Intent intent = new Intent(mContext.getPackageName() + "pays");
            intent.setPackage(mContext.getPackageName());
            intent.putExtra("paysCode", result.extMsg);
            mContext.sendBroadcast(intent);
            finish();
        }
    }

    // 用户登录
    private void initLogsInfoData(String code) {
        // Mirrors PayHelper's Alipay login but sends only the WeChat code, and reports progress
        // and errors on this screen.
        String url = Constant.URL + "app/thirdLogin/wxLogin";
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("deviceType", "2");
        map.put("phoneModel", SystemUtils.getSystemModel());
        map.put("phoneSystem", SystemUtils.getSystemVersion());
        // Only the successful branch below calls hintLoading.
        showLoading(getResources().getString(R.string.login_loading));
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(
                new GsonResHandler<LoginBean>() {
                    @Override
                    public void onSuccess(int statusCode, LoginBean response) {
                        // Drops the response if the activity is already closing.
                        if (isFinishing()) {
                            return;
                        }
                        // Success needs code 200 and non-null data; codes 501 and 508 call
                        // showLogin, and all other codes show the server's msg.
                        if (response.getCode() == 200 && response.getData() != null) {
                            hintLoading();
                            showToast("登录成功");
                            LoginBean.DataBean bean = response.getData();
                            SPUtils.saveString(mContext, "appToken", bean.getToken());
                            SPUtils.saveString(mContext, "mineCode", bean.getUserId());
                            MobclickAgent.onProfileSignIn(bean.getUserId());
                            if (StringUtils.isNull(bean.getPhone())) {
                                ActivityUtils.launchActivity(mContext, EditMobiActivity.class);
                            } else {
                                // A user with a phone goes to MainActivity with extra "id" = 3; a
                                // user without one goes to EditMobiActivity. Both paths then
                                // finish this screen.
                                ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 3);
                            }
                            finish();
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int httpCode, String message) {
                        if (isFinishing()) {
                            return;
                        }
                        // Network failures show the library's message through showError unless the
                        // activity is finishing.
                        showError(message);
                    }
                });
    }
}
