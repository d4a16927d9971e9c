package com.obriza.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obriza.client.http.OkDroid;
import com.obriza.client.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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

    /** An intent for one of the app's activities, with string extras given as name, value, … */
    public static Intent intent(Class<? extends Activity> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** Starts an activity of the app with the extras its caller passes (key, value, key, value…: String, Integer or Boolean). */
    public static Activity open(Class<? extends Activity> type, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            if (value instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) value);
            } else if (value instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) value);
            } else {
                intent.putExtra((String) extras[i], (String) value);
            }
        }
        return start(intent);
    }

    /** Builds the activity the app started last, after checking which it is. */
    public static Activity follow(Class<? extends Activity> type) {
        Intent next = nextStarted();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(next);
    }

    /** The class name of the next activity the app started (its action when it names no class; null when none). */
    public static String next() {
        Intent intent = nextStarted();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /** Picks a picture in the phone's gallery the screen opened (its ACTION_PICK), as the user does. */
    public static void pickPicture(Activity screen) {
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picture = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(picture,
                () -> new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3}));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        settle();
    }

    /** Makes the app with this package name installed on the device (WeChat, Alipay, a map app). */
    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The text of the TextView with the id on the activity. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types into the activity's field as a user does. */
    public static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
        settle();
    }

    /** Types into the dialog's field as a user does. */
    public static void type(Dialog dialog, int id, String value) {
        ((TextView) dialog.findViewById(id)).setText(value);
        settle();
    }

    /** The dialog in front, or null when none is showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The non-empty texts of the visible TextViews under view (visibility only, not attachment), in order. */
    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The visible texts of the activity's window. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The visible texts of the dialog's window. */
    public static List<String> visibleTexts(Dialog dialog) {
        return visibleTexts(dialog.getWindow().getDecorView());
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

    /** The first visible TextView under root whose text is exactly text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible views with the id under root, in layout order (rows of a list). */
    public static List<View> all(View root, int id) {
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

    /** The list row (the RecyclerView's child) that shows the text. */
    public static View row(View root, String text) {
        View view = find(root, text);
        assertNotNull("no row shows " + text + " in " + visibleTexts(root), view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Lets time pass (the app's own worker threads too) until the condition holds, e.g. answers
     * that arrive one after another, for at most five seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            advance(100);
        }
    }
}
