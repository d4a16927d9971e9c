/*
 * Static helpers for unit conversion, thread hand-off, clipboard, connectivity and location
 * checks, pinyin initials and asset reading. getPinyin sends each character through
 * getFirstLetter, which encodes it as GB2312 and searches the paired mSecPosValue and mLetters
 * tables. runOnUIThread and runInThread share one main-thread Handler and one thread pool for the
 * whole process.
 */
package com.obriza.client.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Description: 通用工具类（尺寸换算、主线程 Handler、线程切换、剪贴板、网络与定位状态等）
 */
public class CommonUtils {

    /*全局共用的主线程 Handler，每次 getHandler 都返回同一个*/
    private static final Handler mHandler = new Handler(Looper.getMainLooper());
    /*后台任务线程池*/
    private static final ExecutorService mExecutor = Executors.newCachedThreadPool();

    /*汉字拼音首字母分界（GB2312 区位码），与 mLetters 一一对应*/
    private static final int[] mSecPosValue = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * mLetters has 23 entries and mSecPosValue has 24. Entry i covers codes from mSecPosValue[i]
     * up to but not including mSecPosValue[i + 1], so i + 1 stays in bounds and the last value
     * only closes the Z range.
     */
    private static final char[] mLetters = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O',
            'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    private CommonUtils() {
        throw new RuntimeException("CommonUtils cannot be initialized!");
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28. Negative inputs are truncated toward zero instead.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp 转 px，与 dip2px 相同
     */
    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    /**
     * sp 转 px
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 全局共用的主线程 Handler
     */
    public static Handler getHandler() {
        return mHandler;
    }

    /**
     * 在后台线程执行
     */
    public static void runInThread(Runnable runnable) {
        mExecutor.execute(runnable);
    }

    /**
     * 切换到主线程执行
     */
    public static void runOnUIThread(Runnable runnable) {
        // Always posts, even when already on the main thread, so the runnable runs after the
        // current message rather than inline.
        mHandler.post(runnable);
    }

    /**
     * 复制文字到剪贴板并提示
     */
    public static void copyText(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            // Without a clipboard service, nothing is copied and no toast is shown.
            return;
        }
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkEnable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline.
        return info != null && info.isConnected();
    }

    /**
     * 定位服务是否打开（GPS 或网络定位任一即可）
     */
    public static boolean isLocationEnable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 取每个字的拼音首字母（大写），如 "北京" 返回 "BJ"。字母原样转大写，其他字符返回 "#"，结果不为空。
     * 只覆盖 GB2312 一级汉字。
     */
    public static String getPinyin(String chinese) {
        StringBuilder builder = new StringBuilder();
        // Each input char yields exactly one output char, so non-empty input gives a result of the
        // same length. Only null or empty input falls through to the single '#'.
        if (chinese != null) {
            for (int i = 0; i < chinese.length(); i++) {
                builder.append(getFirstLetter(chinese.charAt(i)));
            }
        }
        if (builder.length() == 0) {
            builder.append('#');
        }
        return builder.toString();
    }

    private static char getFirstLetter(char ch) {
        if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')) {
            return Character.toUpperCase(ch);
        }
        // Digits, punctuation and chars GB2312 cannot map encode to a single byte here, because
        // getBytes substitutes a one-byte replacement for unmappable chars. All of these return
        // '#'.
        byte[] bytes = String.valueOf(ch).getBytes(Charset.forName("GB2312"));
        if (bytes.length < 2) {
            return '#';
        }
        // Each byte minus 160 gives a two-digit group: bytes 0xB0 0xA1 give (176 - 160) * 100 +
        // (161 - 160) = 1601, the start of the A range. Codes below 1601 or from 5590 up match no
        // range and give '#'.
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < mLetters.length; i++) {
            if (code >= mSecPosValue[i] && code < mSecPosValue[i + 1]) {
                return mLetters[i];
            }
        }
        return '#';
    }

    /**
     * 读取 assets 下的文本文件，失败返回 ""
     */
    public static String getFromAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int len;
            // Bytes are collected whole and decoded once at the end, so a multi-byte UTF-8 char
            // split across two 4096-byte reads still decodes correctly.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
