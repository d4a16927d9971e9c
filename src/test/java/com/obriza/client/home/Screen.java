package com.obriza.client.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.obriza.client.TestApp;

import java.util.function.BooleanSupplier;

/**
 * What the user sees on the screens of the home, coupon and merchant jobs: visible texts, the
 * dialog in front, and the views that carry a given text.
 */
final class Screen {

    private Screen() {
    }

    /** The visible texts under the view, one per line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // a pager's pages beside its current one are off screen
                if (!(view instanceof ViewPager) || child.getLeft()
                        == ((ViewPager) view).getCurrentItem() * (view.getWidth() + ((ViewPager) view).getPageMargin())) {
                    collect(child, out);
                }
            }
        }
    }

    /** The visible texts of the activity's window. */
    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Asserts that the activity's screen shows each of the texts. */
    static void shows(Activity activity, String... wanted) {
        String all = texts(activity);
        for (String text : wanted) {
            if (!all.contains(text)) {
                throw new AssertionError("\"" + text + "\" not on " + activity.getClass().getSimpleName() + ":\n" + all);
            }
        }
    }

    /** Taps the text as a user does: the tap lands on the nearest view (itself or a parent) that takes clicks. */
    static void tap(View root, String text) {
        View view = TestApp.find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen:\n" + texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        TestApp.click(view);
        // lets a pager's page turn finish
        TestApp.advance(500);
    }

    /** Taps the text on the activity's screen. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Picks the row of the list in the dialog in front (BottomDialog's options). */
    static void choose(int position) {
        ListView list = list(TestApp.dialog().getWindow().getDecorView());
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        TestApp.settle();
    }

    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the dialog in front ("" when none is showing). */
    static String dialogText() {
        Dialog dialog = TestApp.dialog();
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** The fragment of the given class the activity now holds (searched through child fragments). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        return (T) find(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), type);
    }

    private static Fragment find(java.util.List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Waits (up to 15 s, running the main looper) for what a device reports on its own threads,
     * such as the AMap client's answer.
     */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
