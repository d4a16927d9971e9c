/*
 * Builds explicit Intents for a target activity class, optionally adding a Bundle or one string or
 * int extra. Every launch then goes through the private startActivity, which adds the new-task
 * flag for non-activity contexts.
 */
package com.obriza.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Description: 页面跳转工具类
 */
public class ActivityUtils {

    private ActivityUtils() {
        // Throwing here also blocks creation through reflection.
        throw new RuntimeException("ActivityUtils cannot be initialized!");
    }

    /**
     * 跳转页面
     */
    public static void launchActivity(Context context, Class<?> cls) {
        startActivity(context, new Intent(context, cls));
    }

    /**
     * 跳转页面，携带 Bundle（bundle 可以为 null）
     */
    public static void launchActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle launches with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(context, intent);
    }

    /**
     * 跳转页面，携带一个字符串参数
     */
    public static void launchActivity(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        startActivity(context, intent);
    }

    /**
     * 跳转页面，携带一个整数参数
     */
    public static void launchActivity(Context context, Class<?> cls, String key, int value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        startActivity(context, intent);
    }

    /**
     * 非 Activity 的 context 需要 NEW_TASK 才能启动页面
     */
    private static void startActivity(Context context, Intent intent) {
        // On Android, starting an activity from an application or service context without
        // FLAG_ACTIVITY_NEW_TASK throws. Only activity contexts keep the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
