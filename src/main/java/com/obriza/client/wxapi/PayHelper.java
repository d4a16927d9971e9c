/*
 * Starts third-party login, payment, mini-program and customer-service flows for WeChat, Douyin
 * and Alipay through one lazily created shared instance. All four WeChat methods share one IWXAPI,
 * built and registered by whichever of them runs first; their results come back through
 * WXEntryActivity, not through this class. Alipay authorization and payment each run on a new
 * background thread and post the SDK result map to mHandler, with what 0 for authorization and 1
 * for payment. The handler then either sends the authorization to the backend login endpoint or
 * reports the payment to the registered IPayListener. mContext holds the context of the most
 * recent Alipay call and is used by the handler and the login callbacks.
 */
package com.obriza.client.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.obriza.client.activity.EditMobiActivity;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.LoginBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.ShareUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.utils.SystemUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 各种第三方帮助类
 */
public class PayHelper {

    /**
     * Holds the single shared instance, created on the first call to instance().
     */
    private static PayHelper mPayHelper;
    /**
     * Created by the first WeChat method called, using that call's context, and reused by all
     * later WeChat calls.
     */
    private IWXAPI api;
    /**
     * Set through setIPayListener and used only for Alipay payment results; while it is null,
     * those results are dropped.
     */
    private IPayListener mPayListener;
    /**
     * Set by alisLogs and alisPays before their threads start, and cast to Activity by the login
     * callbacks, so it must be an Activity.
     */
    private Context mContext;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the PayHelper, so
     * instance() must first run on a thread that has a Looper for results to come back on it.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 0 comes from alisLogs and what 1 from alisPays; any other value is ignored.
            switch (msg.what) {
                case 0: // 授权
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultCode = authResult.getResultCode();
                    String resultStatus = authResult.getResultStatus();
                    // Both checks must pass: for example, resultStatus "9000" with a resultCode
                    // other than "200" still shows the failure toast.
                    if (TextUtils.equals(resultCode, "200") && TextUtils.equals(resultStatus, "9000")) {
                        initLogsInfoData(authResult.getAlipayOpenId(), authResult.getAuthCode());
                    } else {
                        Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1: // 支付
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // TextUtils.equals treats a null status as unequal, so a missing status and
                    // every status other than "9000" go to onFailure.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        if (mPayListener != null) {
                            mPayListener.onSuccess();
                        }
                    } else {
                        if (mPayListener != null) {
                            mPayListener.onFailure();
                        }
                    }
                    break;
            }
        }
    };

    private PayHelper() {
    }

    /**
     * Lazily creates the instance on first use, then returns the same object to every caller.
     */
    public static PayHelper instance() {
        if (mPayHelper == null) {
            mPayHelper = new PayHelper();
        }
        return mPayHelper;
    }

    // 微信登录
    public void weisLogs(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
            api.registerApp("YOUR_WX_APP_ID");
        }
        // When WeChat is not installed, the method only shows a toast and sends no request.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "没有安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            // The code from this request comes back to WXEntryActivity.onResp as a
            // COMMAND_SENDAUTH response, and that method exchanges it with the backend.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "client";
            api.sendReq(req);
        }
    }

    // 抖音登录
    public void dousLogs(Context context) {
        // The config and factory are rebuilt on every call, and the cast on the next line means
        // the context must be an Activity.
        DouYinOpenConfig config = new DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY");
        DouYinOpenApiFactory.init(config);
        DouYinOpenApi douyinOpenApi = DouYinOpenApiFactory.create((Activity) context);
        Authorization.Request request = new Authorization.Request();
        // 用户授权时必选权限
        request.scope = "user_info";
        // 用于防止 csrf 攻击（推荐开发者传入）
        request.state = "client";
        // 抖音向第三方申请临时授权码code
        douyinOpenApi.authorize(request);
    }

    // 微信支付
    public void weisPays(Context context, GoodPaysBean.DataBean dataBean) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
            api.registerApp("YOUR_WX_APP_ID");
        }
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "没有安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            // Every field is copied as-is from the server's prepay data, so the signature depends
            // on these values matching what the server signed.
            PayReq request = new PayReq();
            request.appId = dataBean.getAppid();
            request.partnerId = dataBean.getPartnerid();
            request.prepayId = dataBean.getPrepayid();
            request.nonceStr = dataBean.getNoncestr();
            // Converts the numeric timestamp by string concatenation, so 1234567890 becomes
            // "1234567890".
            request.timeStamp = (dataBean.getTimestamp() + "");
            request.packageValue = dataBean.getPackageX();
            request.sign = dataBean.getSign();
            api.sendReq(request);
        }
    }

    // 微信小程序支付
    public void miniShop(Context context, String shopIds) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
            api.registerApp("YOUR_WX_APP_ID");
        }
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "没有安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";
            // shopIds is appended verbatim, so for example "12,15" gives the path
            // "/pages/MerchantPayment?shopIds=12,15".
            req.path = "/pages/MerchantPayment?shopIds=" + shopIds;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            // The result arrives in WXEntryActivity as a COMMAND_LAUNCH_WX_MINIPROGRAM response,
            // and that method rebroadcasts its extMsg inside the app.
            api.sendReq(req);
        }
    }

    // 微信客服
    public void weisKefu(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
            api.registerApp("YOUR_WX_APP_ID");
        }
        if (!api.isWXAppInstalled()) {   // 判断微信客户端
            Toast.makeText(context, "没有安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        int wxSDKVersion = api.getWXAppSupportAPI(); // 判断此版本是否支持客服
        // When the installed WeChat reports a support level below this constant, the method
        // returns without any message.
        if (wxSDKVersion >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";    // 企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";     //客服URL
            api.sendReq(req);
        }
    }

    // 支付宝登录
    public void alisLogs(final Context context, final String authInfo) {
        // Stored before the install check so that the handler and login callbacks use this call's
        // context.
        this.mContext = context;
        // Only authorization checks that Alipay is installed; alisPays has no such check.
        if (!ShareUtils.isInstallApp(context, "com.eg.android.AlipayGphone")) {
            Toast.makeText(context, "没有安装支付宝客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // authV2 blocks until the user finishes, which is why this runs off the calling
                // thread; the cast requires an Activity context.
                AuthTask authTask = new AuthTask((Activity) context);  // 构造AuthTask 对象
                Map<String, String> authResult = authTask.authV2(authInfo, true); // 调用授权接口，获取授权结果
                Message msg = new Message();
                msg.what = 0;
                msg.obj = authResult;
                // Hands the result map to mHandler's thread, where case 0 processes it.
                mHandler.sendMessage(msg);
            }
        };
        // Each call starts a new thread, and nothing cancels it if the screen goes away.
        new Thread(authRunnable).start();
    }

    // 支付宝支付
    public void alisPays(final Context context, final String payInfo) {
        this.mContext = context;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask((Activity) context);  // 构造PayTask 对象
                // payV2 blocks until the payment flow ends; its result map is handled by case 1 of
                // mHandler.
                Map<String, String> payResult = payTask.payV2(payInfo, true); // 调用支付接口，获取支付结果
                Message msg = new Message();
                msg.what = 1;
                msg.obj = payResult;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    // 用户登录
    private void initLogsInfoData(String aliPayOpenId, String authCode) {
        // Runs on the handler's thread after a successful authorization and sends the open id and
        // auth code as a JSON body.
        String url = Constant.URL + "app/thirdLogin/alipayLogin";
        Map<String, Object> map = new HashMap<>();
        map.put("aliPayUserId", aliPayOpenId);
        map.put("code", authCode);
        map.put("deviceType", "2");
        map.put("phoneModel", SystemUtils.getSystemModel());
        map.put("phoneSystem", SystemUtils.getSystemVersion());
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(
                new GsonResHandler<LoginBean>() {
                    @Override
                    public void onSuccess(int statusCode, LoginBean response) {
                        // Ignores the response when the Activity stored in mContext is already
                        // finishing, because toasts and navigation would target a closing screen.
                        if (((Activity) mContext).isFinishing()) {
                            return;
                        }
                        // Success needs both code 200 and non-null data; any other code shows the
                        // server's msg.
                        if (response.getCode() == 200 && response.getData() != null) {
                            Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
                            LoginBean.DataBean bean = response.getData();
                            // The token and user id are stored under the same keys that
                            // WXEntryActivity uses after a WeChat login.
                            SPUtils.saveString(mContext, "appToken", bean.getToken());
                            SPUtils.saveString(mContext, "mineCode", bean.getUserId());
                            MobclickAgent.onProfileSignIn(bean.getUserId());
                            // A user with no phone is sent to EditMobiActivity, and otherwise to
                            // MainActivity with extra "id" = 3; in both cases the calling Activity
                            // is finished afterwards.
                            if (StringUtils.isNull(bean.getPhone())) {
                                ActivityUtils.launchActivity(mContext, EditMobiActivity.class);
                            } else {
                                ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 3);
                            }
                            ((Activity) mContext).finish();
                        } else {
                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailed(int httpCode, String message) {
                        // The same finishing check applies to network failures, whose message is
                        // shown as a toast.
                        if (((Activity) mContext).isFinishing()) {
                            return;
                        }
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // 支付返回监听
    public void setIPayListener(IPayListener payListener) {
        // The shared instance keeps this listener until it is replaced, so it receives the results
        // of every later alisPays call.
        this.mPayListener = payListener;
    }

    /**
     * Only mHandler's payment case calls these methods, on the handler's thread.
     */
    public interface IPayListener {
        void onSuccess();   //支付成功回调

        void onFailure();  //支付失败回调
    }
}
