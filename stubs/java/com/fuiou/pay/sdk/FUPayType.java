// Stand-in for the Fuiou pay SDK, which no registry serves: the payment channels the app offers.
package com.fuiou.pay.sdk;

/**
 * 支付方式
 */
public enum FUPayType {
    /** 支付宝 */
    ALIPAYJL,
    /** 微信小程序 */
    WX_MINI_PROGRAM
}
