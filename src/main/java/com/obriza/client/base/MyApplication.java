package com.obriza.client.base;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口。Holds the application Context for classes that get none (OkDroid, SPUtils) and the
 * last known position (set by HomeFragment from the location client or a picked address).
 * The SDKs start where they are used (WeChat, Douyin and SVGA at their call sites).
 */
public class MyApplication extends Application {

    private static Context mContext;//全局上下文

    /**
     * 经度、纬度（0 until a position is known; sent as lng + "" by the list fragments）
     */
    public static double lng;
    public static double lat;
    /**
     * 当前城市、地址
     */
    public static String city;
    public static String addr;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    /**
     * 全局上下文
     */
    public static Context getContext() {
        return mContext;
    }
}
