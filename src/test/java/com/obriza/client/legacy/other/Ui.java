package com.obriza.client.legacy.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obriza.client.R;
import com.obriza.client.TestApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.ShopBackend;

/** What the user sees and does on the screens of these jobs: texts, rows, the dialog on top. */
final class Ui {

    private Ui() {
    }

    /** An intent for one of the app's activities, with string extras given as name, value, … */
    static Intent intent(Class<? extends Activity> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /**
     * Builds and shows the activity as TestApp.start does, but lets it draw its first frame before
     * the stand-in answers, as on a device (pages whose replies reach into the fragments their
     * pager creates on that first layout need it).
     */
    static Activity drawn(Intent intent) {
        ShopBackend.hold();
        try {
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            // 一帧的时间：布局、ViewPager 建出页面
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return activity;
        } finally {
            ShopBackend.release();
            TestApp.settle();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds the activity the app started last, after checking which it is. */
    static Activity follow(Class<? extends Activity> type) {
        Intent next = TestApp.nextStarted();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return TestApp.start(next);
    }

    /** The activity the app started last, left in place. */
    static Intent peek() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /**
     * Hands the result the finished activity set back to the one that started it for a result,
     * as the system does, and returns to it.
     */
    static void giveBack(Activity done, Activity caller) {
        ShadowActivity from = shadowOf(done);
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result", asked);
        shadowOf(caller).receiveResult(asked.intent, from.getResultCode(), from.getResultIntent());
        TestApp.settle();
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    static void type(Dialog dialog, int id, String value) {
        ((TextView) dialog.findViewById(id)).setText(value);
    }

    static void click(Activity activity, int id) {
        TestApp.click(activity.findViewById(id));
    }

    static void click(Dialog dialog, int id) {
        TestApp.click(dialog.findViewById(id));
    }

    /** Taps the title bar's right-hand button (发布, 选择 …). */
    static void more(Activity activity) {
        click(activity, R.id.fl_base_more);
    }

    /** Taps the shown view with the text. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text + " in " + texts(root), view);
        TestApp.click(view);
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The list row (the recycler's child) that shows the text. */
    static View row(View root, String text) {
        View view = find(root, text);
        assertNotNull("no row shows " + text + " in " + texts(root), view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /** The shown views with the id under the root, in order. */
    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the app run (its worker threads too) until the condition holds, at most 10 s. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            TestApp.advance(10);
        }
    }

    /** The dialog on top, if showing. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The message of the loading / success / error box (LoadingDialog) showing now. */
    static String box() {
        Dialog dialog = dialog();
        assertNotNull("no dialog showing", dialog);
        return ((TextView) dialog.findViewById(R.id.tv_load_name)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
