/*
 * Measures and empties the app's internal cache directory, plus its external cache directory when
 * external storage is mounted. getFolderSize sums sizes recursively and getFormatSize turns the
 * total into text. Clearing runs on the calling thread through deleteDir, which keeps the top
 * directories.
 */
package com.obriza.client.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Description: 缓存大小计算与清除（内部缓存目录 + 外部缓存目录）
 */
public class FileManager {

    private FileManager() {
        throw new RuntimeException("FileManager cannot be initialized!");
    }

    /**
     * 缓存总大小，格式化后的文字，如 "2.35MB"
     */
    public static String getTotalCache(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can still return null, and getFolderSize counts that as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 同步清除缓存，清除后可马上重新读取大小
     */
    public static void clearCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录下的全部内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are emptied first because File.delete fails on a non-empty directory.
                deleteDir(file);
            }
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null on an I/O error or for an unreadable directory, which adds
        // nothing to the total.
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数转 B/KB/MB/GB，保留两位小数
     */
    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        String unit = "KB";
        // Divides by 1024 until the value is under 1024 or the units run out. For example,
        // 2,464,153 bytes gives 2406.4 KB, then 2.35 MB, printed as "2.35MB". Values past 1024 GB
        // stay in GB.
        for (String u : units) {
            value = value / 1024;
            unit = u;
            if (value < 1024) {
                break;
            }
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + unit;
    }
}
