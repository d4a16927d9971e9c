/*
 * Reads screen sizes in pixels from the display metrics of the given context's resources, and
 * looks up the platform's status bar height dimension by name.
 */
package com.obriza.client.utils;

import android.content.Context;

/**
 * Description: 屏幕尺寸工具类，返回值单位都是 px
 */
public class ScreenUtils {

    private ScreenUtils() {
        throw new RuntimeException("ScreenUtils cannot be initialized!");
    }

    /**
     * 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度，取不到时返回 0
     */
    public static int getStatusHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimen, which the check below maps
        // to a height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
