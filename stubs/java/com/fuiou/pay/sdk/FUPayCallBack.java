// Stand-in for the Fuiou pay SDK, which no registry serves: the payment result callback.
package com.fuiou.pay.sdk;

/**
 * 支付结果回调（主线程）
 */
public interface FUPayCallBack {

    /**
     * @param payResult true 支付成功
     * @param resultMsg 结果说明，失败时给用户看
     * @param data      附加数据
     */
    void payResultCallBack(boolean payResult, String resultMsg, String data);
}
