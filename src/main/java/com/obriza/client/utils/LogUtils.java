/*
 * Writes debug-level messages under one fixed tag, replacing a null message with the text "null".
 */
package com.obriza.client.utils;

import android.util.Log;

/**
 * Description: 调试日志
 */
public class LogUtils {

    /*日志标签*/
    private static final String TAG = "result";

    private LogUtils() {
        throw new RuntimeException("LogUtils cannot be initialized!");
    }

    /**
     * 输出一条调试日志
     */
    public static void log(String msg) {
        Log.d(TAG, msg == null ? "null" : msg);
    }
}
