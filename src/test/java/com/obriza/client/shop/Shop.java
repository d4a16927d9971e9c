package com.obriza.client.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.ShopBackend;

/** What the shop tests do and read as a user: log in, tap a row by its text, read the screen and the message box. */
final class Shop {

    private Shop() {
    }

    /**
     * Logs in through the stand-in and keeps the phone as the 我的 tab does once the profile loads
     * (the payment sheet asks for a bound phone).
     */
    static void login(String phone) {
        TestApp.login(phone);
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "mineMobi", phone);
    }

    /** The shown texts under the view, in order, trimmed (names of free-shipping goods carry a leading icon span). */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (String text : TestApp.texts(view)) {
            if (!text.trim().isEmpty()) {
                out.add(text.trim());
            }
        }
        return out;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The visible text view showing exactly this text, or null. */
    static TextView find(View root, String text) {
        List<View> found = new ArrayList<>();
        walk(root, new ArrayList<>(), found);
        for (View v : found) {
            if (((TextView) v).getText().toString().trim().equals(text)) {
                return (TextView) v;
            }
        }
        return null;
    }

    private static void walk(View view, List<String> out, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
            if (views != null) {
                views.add(view);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), out, views);
            }
        }
    }

    /** Taps the list row (its ll_root_view) that shows this text. */
    static void tapRow(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no row shows " + text + " in " + texts(root));
        }
        while (v.getId() != R.id.ll_root_view) {
            v = (View) v.getParent();
        }
        TestApp.click(v);
    }

    /** Taps the view with this id nearest to the text (in the same list row). */
    static void tapInRow(View root, String text, int id) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no row shows " + text + " in " + texts(root));
        }
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        TestApp.click(v.findViewById(id));
    }

    /** Long-presses the list row that shows this text. */
    static void pressRow(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        TestApp.settle();
    }

    static void tap(Activity activity, int id) {
        TestApp.click(activity.findViewById(id));
    }

    /** Lets real time pass: the screens' double-tap guards read the wall clock. */
    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Adds a delivery address on 新增地址 as a user does: name, phone, region picked level by level
     * in the picker (rows 0, 0, 0: 广东省 深圳市 南山区 unless given), street, default box.
     */
    static void addAddress(String name, String phone, String street, boolean isDefault, int... region) {
        Activity form = TestApp.open(com.obriza.client.activity.AddrInfoActivity.class);
        ((TextView) form.findViewById(R.id.et_addr_name)).setText(name);
        ((TextView) form.findViewById(R.id.et_addr_mobi)).setText(phone);
        ((TextView) form.findViewById(R.id.et_addr_addr)).setText(street);
        ((android.widget.CheckBox) form.findViewById(R.id.cb_addr_main)).setChecked(isDefault);
        pickRegion(form, region.length == 0 ? new int[]{0, 0, 0} : region);
        tap(form, R.id.tv_addr_done);
    }

    /** Opens the region picker from the form's area row and taps one row on each level. */
    static void pickRegion(Activity form, int... rows) {
        tap(form, R.id.tv_addr_area);
        Dialog picker = TestApp.dialog();
        android.widget.ListView list = picker.findViewById(R.id.list_view);
        for (int row : rows) {
            shadowOf(list).performItemClick(row);
            TestApp.settle();
        }
    }

    /** The stand-in's collection for this phone's run (cart, orders, addresses …). */
    /** In the 筛选 pop-up now showing, taps the name (or 重置) and then 确定. */
    static void filter(String name) {
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View v = find(window, name);
        if (v == null) {
            throw new AssertionError("no " + name + " in " + texts(window));
        }
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        TestApp.click(v);
        TestApp.click(window.findViewById(R.id.tv_quan_done));
    }

    static List<Map<String, Object>> stored(String collection) {
        List<Map<String, Object>> items = ShopBackend.state().get(collection);
        return items == null ? new ArrayList<>() : items;
    }
}
