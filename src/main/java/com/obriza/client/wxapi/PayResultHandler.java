package com.obriza.client.wxapi;

import com.fuiou.pay.lib.bank.activity.payresult.IcbcPayResultActivity;

/**
 * ICBC 工银支付结果处理
 */
public class PayResultHandler extends IcbcPayResultActivity {

}
