/*
 * Reuses the library's Abc pay result screen unchanged under this app's package.
 */
package com.obriza.client.wxapi;

public class AbcPayResultActivity extends com.fuiou.pay.lib.bank.activity.payresult.AbcPayResultActivity {
}
