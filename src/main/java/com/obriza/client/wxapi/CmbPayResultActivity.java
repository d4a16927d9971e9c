/*
 * Reuses the library's Cmb pay result screen unchanged under this app's package.
 */
package com.obriza.client.wxapi;

public class CmbPayResultActivity extends com.fuiou.pay.lib.bank.activity.payresult.CmbPayResultActivity {
}
