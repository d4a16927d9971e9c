// Stand-in for the Fuiou pay SDK, which no registry serves: a payment app returns here with its
// result. No payment app is reached in this stand-in (results come through FUPayCallBack), so the
// page has nothing to show and closes at once.
package com.fuiou.pay.lib.bank.activity.payresult;

import android.app.Activity;
import android.os.Bundle;

/**
 * 微信支付结果页
 */
public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
