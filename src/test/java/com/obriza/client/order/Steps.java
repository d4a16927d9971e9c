package com.obriza.client.order;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obriza.client.R;
import com.obriza.client.TestApp;

import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import backend.ShopBackend;

/** Small steps the order tests share: pager pages, the confirm dialog, the tip dialog. */
final class Steps {

    private Steps() {
    }

    /** The view of the pager's page at pos (FragmentPagerAdapter tags its pages). */
    static View page(FragmentActivity activity, int pos) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + pos);
        return f.getView();
    }

    /** Taps the tab whose title is title. */
    static void tab(View root, String title) {
        View v = TestApp.near(root, title, R.id.tv_tab_title);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        TestApp.click(v);
    }

    /** Taps the view with id in the row that shows text. */
    static void tap(View root, String text, int id) {
        View v = TestApp.near(root, text, id);
        assertTrue(text + " has no shown " + id, v != null && v.isShown());
        TestApp.click(v);
    }

    /** Answers the latest MessageDialog with its done button and returns the dialog's text. */
    static String confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        String text = ((TextView) d.findViewById(R.id.tv_mess_text)).getText().toString();
        TestApp.click(d.findViewById(R.id.tv_mess_done));
        return text;
    }

    /** Puts a goods order in the stand-in (as the shop's server would hold it). */
    static void order(String id, String name, int state) {
        order(id, name, state, "1");
    }

    /** The same, from the supplier (1: the JD channel, 2: virtual goods, others: third parties). */
    static void order(String id, String name, int state, String supplier) {
        Map<String, Object> o = new HashMap<>();
        o.put("orderId", id);
        o.put("names", name);
        o.put("orderState", state);
        o.put("thirdOrder", "JD" + id);
        o.put("supplierId", supplier);
        o.put("type", "1");
        ShopBackend.add("orders", o);
    }

    /** The stand-in's order with the id, or null. */
    static Map<String, Object> stored(String collection, String key, String value) {
        for (Map<String, Object> o : ShopBackend.state().getOrDefault(collection, java.util.Collections.emptyList())) {
            if (value.equals(String.valueOf(o.get(key)))) {
                return o;
            }
        }
        return null;
    }

    /** The shown view with the id under root (a screen's own button, not a hidden row's one). */
    static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View v = shown(((android.view.ViewGroup) root).getChildAt(i), id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Lets the app run (its own worker threads too) until done holds, for at most five seconds. */
    static void until(java.util.function.BooleanSupplier done) {
        TestApp.waitFor(done);
        assertTrue(done.getAsBoolean());
    }
}
