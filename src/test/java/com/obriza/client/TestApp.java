package com.obriza.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obriza.client.http.OkDroid;
import com.obriza.client.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.ShopBackend;

/**
 * Runs the app the way its host does: the shop server's stand-in on loopback, the launcher
 * activity started with the launcher intent, and each activity the app starts built in turn.
 */
public final class TestApp {

    private TestApp() {
    }

    /** Starts the stand-in once (it points the app's URL setting, obriza.url, at itself). */
    public static String backend() {
        return ShopBackend.start();
    }

    /**
     * Logs the phone in through the stand-in (the account is made there if it is new) and keeps
     * the token and user id where LoginActivity keeps them on a successful login.
     */
    public static void login(String phone) {
        backend();
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "appToken", ShopBackend.tokenFor(phone));
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "mineCode",
                String.valueOf(ShopBackend.user(phone).get("userId")));
    }

    /** Starts the manifest's launcher activity as the system would. */
    public static Activity launch() {
        backend();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(RuntimeEnvironment.getApplication(), "com.obriza.client.activity.SplashActivity");
        return start(intent);
    }

    /** Builds and shows the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets main-thread time pass (the splash delay, count-downs). */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /**
     * Runs the main looper until the app's requests have been answered and delivered (OkDroid's
     * client has none running, the stand-in none in hand) and nothing is left to run.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 15000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ShopBackend.busy() || inFlight() || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 100) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Requests the app has sent (OkDroid's client) whose replies have not come back yet. */
    private static boolean inFlight() {
        return OkDroid.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0;
    }

    /**
     * Taps the view as a user does, then lets the main looper run: ButterKnife takes no second
     * click until its re-enabling post has run.
     */
    public static void click(View view) {
        view.performClick();
        settle();
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds every activity the app has started since, and returns the last one (or current). */
    public static Activity follow(Activity current) {
        Intent next;
        while ((next = nextStarted()) != null) {
            current = start(next);
        }
        return current;
    }

    /** Taps tab index of a CommonTabLayout (e.g. MainActivity's tl_main_tabs: 3 is 我的) as a user does. */
    public static void tab(View tabLayout, int index) {
        click(((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(index));
    }

    /** The text of the app's prompt dialog now showing (LoadingDialog: loading, success, error, login), or null. */
    public static String prompt() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_load_name);
        return text == null ? null : text.getText().toString();
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static java.util.List<String> texts(View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (root.isShown() && root instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            out.addAll(texts(((android.view.ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /**
     * The view with the id nearest to the shown TextView whose text is text (e.g. a row's button
     * next to the row's name), or null.
     */
    public static View near(View root, String text, int id) {
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v.isShown() && v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
                for (View up = v; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
                    View found = up.findViewById(id);
                    if (found != null) {
                        return found;
                    }
                }
            }
            for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                queue.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }
}
