/*
 * Wraps one private SharedPreferences file, FILE_NAME, reached through the application context so
 * every caller shares the same store whatever Context it passes. Strings and ints are written and
 * read directly, objects are stored as Gson JSON strings, and delUserInfoData removes the
 * logged-in user's keys in one batch. All writes use apply, so they return before the data reaches
 * disk.
 */
package com.obriza.client.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Description: SharedPreferences 工具类，全部数据存在同一个文件里
 */
public class SPUtils {

    /*保存的文件名*/
    private static final String FILE_NAME = "share_data";

    /*退出登录时清除的用户数据，不包括 isAgree、isGuide 及页签、缓存等 key*/
    private static final String[] USER_KEYS = {"appToken", "mineCode", "mineLogo", "mineName", "mineMobi",
            "mineSexs", "mineYaos", "mineVips", "mine_pass", "mine_card"};

    private SPUtils() {
        throw new RuntimeException("SPUtils cannot be initialized!");
    }

    /**
     * Going through getApplicationContext means no Activity is tied to the preferences lookup, and
     * each call asks the platform for the named file again.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存字符串
     */
    public static void saveString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * 读取字符串，没有时返回 defValue
     */
    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    /**
     * 保存整数
     */
    public static void saveInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    /**
     * 读取整数，没有时返回 0
     */
    public static int getInt(Context context, String key) {
        return getSp(context).getInt(key, 0);
    }

    /**
     * 对象转 json 保存，bean 为 null 时删除该 key
     */
    public static void saveBean(Context context, String key, Object bean) {
        if (bean == null) {
            getSp(context).edit().remove(key).apply();
        } else {
            getSp(context).edit().putString(key, new Gson().toJson(bean)).apply();
        }
    }

    /**
     * 读取 json 保存的对象，没有或解析失败时返回 null
     */
    public static <T> T getBean(Context context, String key, Class<T> cls) {
        // A null default lets isNull catch both a missing key and a blank stored value before Gson
        // runs.
        String json = getSp(context).getString(key, null);
        if (StringUtils.isNull(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 退出登录：清除 token 和用户资料
     */
    public static void delUserInfoData(Context context) {
        // One editor collects every removal so they are applied together rather than with one
        // apply per key.
        SharedPreferences.Editor editor = getSp(context).edit();
        for (String key : USER_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }
}
