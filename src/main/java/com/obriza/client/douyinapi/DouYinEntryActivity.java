/*
 * Turns the result of a DouYin open API authorization into an app login. initView creates the
 * DouYinOpenApi and hands it the launching intent with this activity as the IApiEventHandler, and
 * the SDK reports the outcome through the methods below. A successful authorization gives an auth
 * code, which initLogsInfoData posts to the server. On a 200 reply with data, the token and user
 * id are saved and the user goes either to phone entry or to the main screen.
 */
package com.obriza.client.douyinapi;

import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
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
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class DouYinEntryActivity extends BaseActivity implements IApiEventHandler {

    private DouYinOpenApi api;

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("授权登录");

        api = DouYinOpenApiFactory.create(this);
        // handleIntent needs api to be created first, which is why it comes last in initView.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a successful response of type 2 is cast to Authorization.Response. Any other
        // response, including a failed authorization, is ignored and the activity stays open.
        if (baseResp.getType() == 2 && baseResp.isSuccess()) {
            Authorization.Response resp = (Authorization.Response)baseResp;
            String authCode = resp.authCode;
            initLogsInfoData(authCode);
        }
    }

    @Override
    public void onErrorIntent(Intent intent) {
        finish();
    }

    /**
     * 获取登录信息
     */
    private void initLogsInfoData(String code) {
        String url = Constant.URL + "app/thirdLogin/douYinLogin";
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        // deviceType is always sent as 2, along with the phone model and system version read
        // through SystemUtils.
        params.put("deviceType", "2");
        params.put("phoneModel", SystemUtils.getSystemModel());
        params.put("phoneSystem", SystemUtils.getSystemVersion());
        showLoading(getResources().getString(R.string.login_loading));
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<LoginBean>() {
            @Override
            public void onSuccess(int statusCode, LoginBean bean) {
                // Skips the reply if the activity is already finishing, so no UI is touched after
                // it closes.
                if (isFinishing()) return;
                if (bean.getCode() == 200 && bean.getData() != null) {
                    hintLoading();
                    showToast("登录成功");
                    LoginBean.DataBean data = bean.getData();
                    // The saved appToken is the value that other screens read back from SPUtils
                    // and send as their token parameter.
                    SPUtils.saveString(mContext, "appToken", data.getToken());
                    SPUtils.saveString(mContext, "mineCode", data.getUserId());
                    MobclickAgent.onProfileSignIn(data.getUserId());
                    // A user with no phone number is sent to EditMobiActivity. Otherwise
                    // MainActivity opens with extra id set to 3.
                    if (StringUtils.isNull(data.getPhone())) {
                        ActivityUtils.launchActivity(mContext, EditMobiActivity.class);
                    } else {
                        ActivityUtils.launchActivity(mContext, MainActivity.class ,"id", 3);
                    }
                    finish();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (isFinishing()) return;
                showError(message);
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pay_result;
    }
}
