package com.obriza.client.legacy.market;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.EditPassActivity;
import com.obriza.client.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;

/** What the user sees and does on the legacy screens (texts, rows, the dialog on top). */
final class Screen {

    private Screen() {
    }

    /**
     * Sets the pay password on 支付密码 (the trades ask for it and the stand-in checks it). The page offers to set one
     * only while the phone has kept no mark of one (mine_pass), so the mark another account left is cleared first.
     */
    static void payPassword(String password) {
        SPUtils.saveInt(RuntimeEnvironment.getApplication(), "mine_pass", 0);
        Activity pass = TestApp.start(TestApp.intent(EditPassActivity.class));
        TestApp.type(pass, R.id.et_pass_news, password);
        TestApp.type(pass, R.id.et_pass_olds, password);
        TestApp.click(pass.findViewById(R.id.tv_pass_done));
    }

    /** Posts a listing on the 我要求购 / 我要出售 dialog (集市 and 交易区 alike): least amount, amount, unit price, pay password. */
    static void postListing(Dialog dialog, String least, String amount, String price, String password) {
        TestApp.type(dialog, R.id.et_mark_mins, least);
        TestApp.type(dialog, R.id.et_mark_nums, amount);
        TestApp.type(dialog, R.id.et_mark_coin, price);
        TestApp.type(dialog, R.id.et_mark_pass, password);
        TestApp.click(dialog.findViewById(R.id.tv_mark_sell));
    }

    /** Takes a listing on its 购买 / 卖给TA / 出售 dialog: amount and pay password. */
    static void take(Dialog dialog, String amount, String password) {
        TestApp.type(dialog, R.id.et_mark_nums, amount);
        TestApp.type(dialog, R.id.et_mark_pass, password);
        TestApp.click(dialog.findViewById(R.id.tv_mark_buys));
    }

    /** The text of the dialog's TextView with the id. */
    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Shows the page (集市 / 交易区, which nothing in the app hosts any more) over the activity, as its host would. */
    static void host(Activity activity, Fragment page) {
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TestApp.settle();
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

    /** Whether the image view shows a picture (not the grey ground shown while loading or when there is none). */
    static boolean showsPicture(Activity screen, int id) {
        ImageView view = screen.findViewById(id);
        TestApp.waitFor(() -> !(view.getDrawable() instanceof ColorDrawable));
        return !(view.getDrawable() instanceof ColorDrawable);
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
