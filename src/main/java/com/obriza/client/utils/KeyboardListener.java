/*
 * Watches global layout on the activity's decor view and compares the window's visible height with
 * a stored baseline. The first layout only records the baseline. Later changes above 200px in
 * either direction report their size through the listener and become the new baseline.
 */
package com.obriza.client.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Description: 软键盘弹出/收起监听，回调里带上键盘高度（px）。
 * 通过根布局可见区域的高度变化判断，变化超过 200px 视为键盘弹出或收起。
 */
public class KeyboardListener {

    /*根布局的可见高度，0 表示还没有记录*/
    private int mRootViewVisibleHeight;
    private OnSoftKeyBoardListener mListener;

    private KeyboardListener(Activity activity) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                if (mRootViewVisibleHeight == 0) {
                    mRootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Changes of 200px or less leave the baseline untouched, so they add up: a 150px
                // drop followed by another 100px drop is reported as 250px.
                if (mRootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // 可见高度变小：键盘弹出
                if (mRootViewVisibleHeight - visibleHeight > 200) {
                    // With a baseline of 1920 and 1100 after the keyboard opens, this reports
                    // keyBoardShow(820) and sets the baseline to 1100. Closing back to 1920 then
                    // reports keyBoardHide(820).
                    if (mListener != null) {
                        mListener.keyBoardShow(mRootViewVisibleHeight - visibleHeight);
                    }
                    mRootViewVisibleHeight = visibleHeight;
                    return;
                }
                // 可见高度变大：键盘收起
                if (visibleHeight - mRootViewVisibleHeight > 200) {
                    if (mListener != null) {
                        mListener.keyBoardHide(visibleHeight - mRootViewVisibleHeight);
                    }
                    mRootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * 给 activity 设置软键盘监听
     */
    public static void setListener(Activity activity, OnSoftKeyBoardListener listener) {
        // The new instance stays reachable only through the layout listener it registered.
        KeyboardListener keyboardListener = new KeyboardListener(activity);
        keyboardListener.mListener = listener;
    }

    public interface OnSoftKeyBoardListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
