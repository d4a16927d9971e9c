package com.obriza.client.wallet;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.dialog.LoadingDialog;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** What the user sees on these screens: visible texts, the n-th visible view of an id, the tip box. */
final class Screen {

    private Screen() {
    }

    /** The visible texts under the view, in order, joined by "|". */
    static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append('|').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    static View nth(Activity activity, int id, int n) {
        return TestApp.all(activity.getWindow().getDecorView(), id).get(n);
    }

    /** The screen's own view with this id, not one of a list row's with the same id. */
    static View own(Activity activity, int id) {
        for (View view : TestApp.all(activity.getWindow().getDecorView(), id)) {
            View up = view;
            while (up.getParent() instanceof View && !(up.getParent() instanceof RecyclerView)) {
                up = (View) up.getParent();
            }
            if (!(up.getParent() instanceof RecyclerView)) {
                return view;
            }
        }
        throw new AssertionError("no own view " + id);
    }

    /** The list row (ll_root_view) showing the text. */
    static View row(Activity activity, String text) {
        List<View> rows = TestApp.all(activity.getWindow().getDecorView(), R.id.ll_root_view);
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (texts(rows.get(i)).contains("|" + text)) {
                return rows.get(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(activity));
    }

    /** The text of the app's tip box (LoadingDialog: success, error, login), or null. */
    static String tip() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof LoadingDialog && shown.get(i).isShowing()) {
                return ((TextView) shown.get(i).findViewById(R.id.tv_load_name)).getText().toString();
            }
        }
        return null;
    }

    /** Picks a date in the date picker just opened and taps OK. */
    static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();
    }
}
