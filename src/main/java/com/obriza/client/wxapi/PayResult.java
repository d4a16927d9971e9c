/*
 * Keeps only the resultStatus entry of a payment call's result map; it stays null when the map is
 * null or has no such key.
 */
package com.obriza.client.wxapi;

import java.util.Map;

/**
 * Description: 支付宝支付（payV2）结果，resultStatus 为 "9000" 表示支付成功
 */
public class PayResult {

    private String mResultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        mResultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return mResultStatus;
    }
}
