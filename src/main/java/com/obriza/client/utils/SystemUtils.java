/*
 * Reads the device model and OS release from Build constants, and this app's version name from the
 * package manager, returning an empty string when that lookup fails.
 */
package com.obriza.client.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Description: 系统及应用信息
 */
public class SystemUtils {

    private SystemUtils() {
        throw new RuntimeException("SystemUtils cannot be initialized!");
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本号，如 "10"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 应用版本名，如 "1.0"，取不到时返回 ""
     */
    public static String getVersionName(Context context) {
        try {
            // The lookup is for the running app's own package, so the exception branch is reached
            // only if the package manager cannot find it.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
