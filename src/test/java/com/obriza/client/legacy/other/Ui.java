package com.obriza.client.legacy.other;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obriza.client.R;
import com.obriza.client.TestApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.ShopBackend;

/** What the user sees and does on the screens of these jobs: texts, rows, the dialog on top. */
final class Ui {

    private Ui() {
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
        View view = TestApp.find(root, text);
        assertNotNull("nothing shows " + text + " in " + TestApp.visibleTexts(root), view);
        TestApp.click(view);
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static View row(Activity activity, String text) {
        return TestApp.row(activity.getWindow().getDecorView(), text);
    }

    /** Lets the app run (its worker threads too) until the condition holds, at most 10 s. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            TestApp.advance(10);
        }
    }

    /** Shows the fragment over the activity's content, as the page that would host it does. */
    static View host(Activity activity, Fragment fragment) {
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        TestApp.settle();
        return fragment.getView();
    }

    /** The message of the loading / success / error box (LoadingDialog) showing now. */
    static String box() {
        Dialog dialog = TestApp.dialog();
        assertNotNull("no dialog showing", dialog);
        return ((TextView) dialog.findViewById(R.id.tv_load_name)).getText().toString();
    }
}
