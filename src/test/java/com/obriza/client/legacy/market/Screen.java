package com.obriza.client.legacy.market;

import android.view.View;
import android.view.ViewGroup;

import com.obriza.client.TestApp;

/** What the user sees and does on the legacy screens (texts, rows, the dialog on top). */
final class Screen {

    private Screen() {
    }

    /** Taps the list row that shows the text. */
    static void tapRow(View root, String text) {
        TestApp.click(TestApp.row(root, text));
    }

    /** Presses the list row that shows the text for long. */
    static void pressRow(View root, String text) {
        TestApp.row(root, text).performLongClick();
        TestApp.settle();
    }

    /** The first shown view with the id (pages hidden behind another tab are skipped). */
    @SuppressWarnings("unchecked")
    static <T extends View> T shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
