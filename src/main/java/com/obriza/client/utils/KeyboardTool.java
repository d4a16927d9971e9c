/*
 * A process-wide singleton that wraps the InputMethodManager to hide the soft keyboard for a given
 * view's window. Only the context passed on the first getInstance call is used.
 */
package com.obriza.client.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Description: 软键盘工具，KeyboardTool.getInstance(context).hideKeyboard(view)
 */
public class KeyboardTool {

    private static volatile KeyboardTool mInstance;
    private final InputMethodManager mInputManager;

    private KeyboardTool(Context context) {
        // Taking the service from the application context keeps the singleton from holding the
        // first activity passed in.
        mInputManager = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static KeyboardTool getInstance(Context context) {
        if (mInstance == null) {
            synchronized (KeyboardTool.class) {
                if (mInstance == null) {
                    mInstance = new KeyboardTool(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 收起 view 所在窗口的软键盘
     */
    public void hideKeyboard(View view) {
        if (view != null && mInputManager != null) {
            mInputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
