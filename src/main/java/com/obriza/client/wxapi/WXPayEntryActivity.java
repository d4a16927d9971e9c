/*
 * Reuses the library's WeChat pay result activity unchanged under this package.
 */
package com.obriza.client.wxapi;

public class WXPayEntryActivity extends com.fuiou.pay.lib.bank.activity.payresult.WXPayEntryActivity {
}
