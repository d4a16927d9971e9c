// Stand-in for the Fuiou pay SDK, which no registry serves: starts a payment. Billing is not
// available here, so every payment answers unpaid (cancelled) through the callback, on the main
// thread. Only test code may switch it to answer paid (mTestPaid).
package com.fuiou.pay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 富友支付入口
 */
public class FUPaySDK {

    /**
     * Tests only: true makes every payment answer paid. Set only from test code; nothing in the
     * app sets it.
     */
    public static boolean mTestPaid = false;

    private static String sWxAppId;
    private static EnvType sEnvType = EnvType.PRO;
    private static boolean sShowFUResultView = true;

    private FUPaySDK() {
    }

    public static void initWXApi(String wxAppId) {
        sWxAppId = wxAppId;
    }

    public static void setPayEnvType(EnvType envType) {
        sEnvType = envType;
    }

    /** 是否显示富友自己的结果页 */
    public static void setShowFUResultView(boolean show) {
        sShowFUResultView = show;
    }

    /**
     * 发起支付，结果在主线程回调一次：未支付时 payResult 为 false，resultMsg 为“支付已取消”
     */
    public static void startPayType(Activity activity, FUPayType payType, final FUPayParamModel param,
                                    final FUPayCallBack callBack) {
        final boolean paid = mTestPaid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callBack == null) {
                    return;
                }
                if (paid) {
                    callBack.payResultCallBack(true, "支付成功", param == null ? "" : param.orderId);
                } else {
                    callBack.payResultCallBack(false, "支付已取消", "");
                }
            }
        });
    }
}
