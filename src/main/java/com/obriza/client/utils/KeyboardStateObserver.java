/*
 * Watches global layout on the first child of the activity's content frame. It decides keyboard
 * visibility by how much of the root view's height lies outside the window's visible frame. The
 * listener is told only when that shown/hidden decision flips.
 */
package com.obriza.client.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Description: 监听软键盘弹出和收起。通过内容区的可见高度变化判断，变化超过内容高度的 1/4 视为键盘弹出。
 */
public class KeyboardStateObserver {

    private final View mChildOfContent;
    /*上一次的可见高度*/
    private int mUsableHeightPrevious;
    /*当前键盘是否显示*/
    private boolean mKeyboardShow;
    private OnKeyboardVisibilityListener mListener;

    private KeyboardStateObserver(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // An empty content frame is watched itself.
        mChildOfContent = content.getChildAt(0) != null ? content.getChildAt(0) : content;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.mListener = listener;
    }

    private void possiblyResizeChildOfContent() {
        Rect rect = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(rect);
        int usableHeightNow = rect.bottom - rect.top;
        // mUsableHeightPrevious starts at 0, so the first layout is always evaluated. Because
        // mKeyboardShow starts false, a first layout without the keyboard reports nothing.
        if (usableHeightNow == mUsableHeightPrevious) {
            return;
        }
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        // A root height of 2000 and a visible height of 1200 give a difference of 800. That is
        // above 2000 / 4 = 500, so the keyboard counts as shown.
        boolean show = heightDifference > usableHeightSansKeyboard / 4;
        if (show != mKeyboardShow && mListener != null) {
            if (show) {
                mListener.onKeyboardShow();
            } else {
                mListener.onKeyboardHide();
            }
        }
        // Updated even when no listener is set, so a flip that happens before
        // setKeyboardVisibilityListener is never reported later.
        mKeyboardShow = show;
        mUsableHeightPrevious = usableHeightNow;
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
