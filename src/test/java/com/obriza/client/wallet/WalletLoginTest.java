/*
 * Checks that account screens opened with a token ShopBackend never issued show the login layer,
 * and that the layer's button starts LoginActivity.
 */
package com.obriza.client.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.LoginActivity;
import com.obriza.client.activity.QuanListActivity;
import com.obriza.client.activity.VipsLookActivity;
import com.obriza.client.activity.WindMineActivity;
import com.obriza.client.activity.ZuanLookActivity;
import com.obriza.client.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wallet, board, VIP and showcase screens need an account: a token the server no longer knows (501) asks to log in again. */
@RunWith(RobolectricTestRunner.class)
public class WalletLoginTest {

    @Test
    public void aStaleLoginShowsTheLoginLayerWhoseButtonOpensLogin() {
        TestApp.backend();
        // ShopBackend never issued this appToken, so requests that carry it match no account and
        // get the 501 answer.
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "appToken", "expired-token");
        for (Class<? extends Activity> screen : new Class[]{ZuanLookActivity.class, VipsLookActivity.class, WindMineActivity.class}) {
            Activity activity = TestApp.open(screen);
            // The screen's simple name is the assertion message, so a failure names which of the
            // three screens lacked the layer.
            assertEquals(screen.getSimpleName(), View.VISIBLE, activity.findViewById(R.id.ll_base_login).getVisibility());
        }

        // The wallet list is opened with an id extra of 0; Screen.nth takes its first
        // ll_base_login, and the tv_base_login inside that layer is the button that starts
        // LoginActivity.
        Activity wallet = TestApp.open(QuanListActivity.class, "id", 0);
        View login = Screen.nth(wallet, R.id.ll_base_login, 0);
        TestApp.click(login.findViewById(R.id.tv_base_login));
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
    }
}
