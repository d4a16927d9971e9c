/*
 * Keeps one process-wide ordered list of live activities, filled by addActivity and emptied by
 * removeActivity, with the last entry treated as the top. currentActivity reads that top,
 * finishActivity finishes matching entries, and exitApp finishes every entry before killing the
 * current process.
 */
package com.obriza.client.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: Activity 栈管理。BaseActivity 在 onCreate 时 addActivity、onDestroy 时 removeActivity。
 */
public class ActivityHelper {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ActivityHelper mInstance;
    /*当前存活的 Activity，最后一个在栈顶*/
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityHelper() {
    }

    public static ActivityHelper getInstance() {
        if (mInstance == null) {
            synchronized (ActivityHelper.class) {
                if (mInstance == null) {
                    mInstance = new ActivityHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 入栈
     */
    public void addActivity(Activity activity) {
        // Duplicates are skipped, so adding an activity again does not move it to the top.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    /**
     * 出栈
     */
    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 栈顶 Activity，栈为空时返回 null
     */
    public Activity currentActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * 关闭该类的所有实例
     */
    public void finishActivity(Class<?> cls) {
        // Iterates a copy, so removeActivity calls made while the loop runs cannot disturb it.
        // Matching is by exact class, so subclasses stay open.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭程序：关闭所有 Activity 后结束本进程（killProcess 即结束进程，不再调用 System.exit）
     */
    public void exitApp(Context context) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
