package com.obriza.client.wallet;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.dialog.LoadingDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the user sees on these screens: visible texts, the n-th visible view of an id, the tip box. */
final class Screen {

    private Screen() {
    }

    /** Starts an activity of the app with the extras its caller passes (key, value, key, value…). */
    static Activity open(Class<? extends Activity> type, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return TestApp.start(intent);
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

    /** The visible views with this id under the root, in layout order (rows of a list). */
    static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        find(root, id, found);
        return found;
    }

    static View nth(Activity activity, int id, int n) {
        return all(activity.getWindow().getDecorView(), id).get(n);
    }

    private static void find(View view, int id, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The screen's own view with this id, not one of a list row's with the same id. */
    static View own(Activity activity, int id) {
        for (View view : all(activity.getWindow().getDecorView(), id)) {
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
        List<View> rows = all(activity.getWindow().getDecorView(), R.id.ll_root_view);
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

    /** The dialog in front, if showing. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Picks a date in the date picker just opened and taps OK. */
    static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();
    }
}
