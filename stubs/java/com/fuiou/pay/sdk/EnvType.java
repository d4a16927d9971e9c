// Stand-in for the Fuiou pay SDK, which no registry serves: the payment environment.
package com.fuiou.pay.sdk;

/**
 * 支付环境
 */
public enum EnvType {
    /** 生产环境 */
    PRO
}
