/*
 * Parses the map returned by an authorization call into four strings. resultStatus is taken as it
 * is; the other three come from scanning the '&'-separated pairs of result. A null map leaves all
 * four null. An empty or missing result leaves only resultStatus set. A key that never appears
 * leaves its field null.
 */
package com.obriza.client.wxapi;

import android.text.TextUtils;

import java.util.Map;

/**
 * Description: 支付宝授权（authV2）结果。resultStatus 为 "9000" 且 result_code 为 "200" 表示授权成功。
 * result 为 '&' 连接的 key=value 串，从中取出 result_code、auth_code 和 alipay_open_id。
 */
public class AuthResult {

    private String mResultStatus;
    private String mResultCode;
    private String mAuthCode;
    private String mAlipayOpenId;

    /**
     * @param rawResult      authV2 返回的 map（resultStatus、result、memo）
     * @param removeBrackets 是否去掉值两边的双引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        mResultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String value : result.split("&")) {
            // Keys are matched by prefix. If the same key appears twice, the later pair overwrites
            // the earlier one.
            if (value.startsWith("result_code")) {
                mResultCode = getValue("result_code=", value, removeBrackets);
            } else if (value.startsWith("auth_code")) {
                mAuthCode = getValue("auth_code=", value, removeBrackets);
            } else if (value.startsWith("alipay_open_id")) {
                mAlipayOpenId = getValue("alipay_open_id=", value, removeBrackets);
            }
        }
    }

    private static String getValue(String header, String data, boolean removeBrackets) {
        // The header includes the '=', so "auth_code=abc" gives "abc", while "auth_code=" or a
        // bare "auth_code" gives an empty string.
        String value = data.length() > header.length() ? data.substring(header.length()) : "";
        if (removeBrackets) {
            // Each quote is removed on its own, so "\"abc\"" becomes abc, and a lone leading or
            // trailing quote is removed as well.
            if (value.startsWith("\"")) {
                value = value.substring(1);
            }
            if (value.endsWith("\"")) {
                value = value.substring(0, value.length() - 1);
            }
        }
        return value;
    }

    public String getResultStatus() {
        return mResultStatus;
    }

    public String getResultCode() {
        return mResultCode;
    }

    public String getAuthCode() {
        return mAuthCode;
    }

    public String getAlipayOpenId() {
        return mAlipayOpenId;
    }
}
