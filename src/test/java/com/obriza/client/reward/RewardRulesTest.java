/*
 * Checks the edge rules behind the reward and balance screens. A guest sees a login body whose
 * button starts LoginActivity. A withdrawal made after the backend has forgotten the session shows
 * a login prompt, clears the stored appToken and saves nothing. The claims list loads in pages of
 * ten. A refused storage permission leaves the image picker closed. setUp resets the backend
 * without logging in, so each test logs in itself when it needs a user.
 */
package com.obriza.client.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.LoginActivity;
import com.obriza.client.activity.YuesFansActivity;
import com.obriza.client.activity.YuesFantActivity;
import com.obriza.client.activity.YuesXianActivity;
import com.obriza.client.fragment.YuesMainFragment;
import com.obriza.client.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.ShopBackend;

/** What the reward and balance screens rest on: the login answer 501, paging, a refused permission. */
@RunWith(RobolectricTestRunner.class)
public class RewardRulesTest {

    /**
     * Logged in by every test except the guest test.
     */
    private static final String PHONE = "13900000691";

    @Before
    public void setUp() {
        // As in the other tests, the backend is set up before its state is reset.
        TestApp.backend();
        ShopBackend.reset();
    }

    private static Activity open(Class<? extends Activity> type) {
        return TestApp.start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    @Test
    public void guestGetsTheLoginBodyWhoseButtonOpensLogin() {
        // No login has happened, so the centre's fragment shows the login body instead of the
        // claims list.
        Activity centre = open(YuesFansActivity.class);
        TestApp.click(Screen.fragment(centre, YuesMainFragment.class).findViewById(R.id.tv_base_login));
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
    }

    @Test
    public void expiredLoginOnWithdrawAsksToLogInAgain() {
        TestApp.login(PHONE);
        // A card with only the fields the picker row needs, so the dialog has a row 0 to choose.
        Screen.post(PHONE, "app/personCenter/saveBankCard", "{\"name\":\"张三\",\"cardNumber\":\"6222020200112233445\",\"bankName\":\"示例银行\"}");
        Activity cash = open(YuesXianActivity.class);
        TestApp.click(cash.findViewById(R.id.tv_yues_goto));
        ListView cards = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        TestApp.advance(50);
        cards.performItemClick(cards.getChildAt(0), 0, 0);
        ((TextView) cash.findViewById(R.id.et_yues_coin)).setText("5");

        // The reset comes after the form is filled and forgets the logged-in token, so the
        // withdraw request is answered as not logged in.
        ShopBackend.reset();
        TestApp.click(cash.findViewById(R.id.tv_yues_done));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(Screen.dialog().contains("您还未登录，请先登录"));
        // The app drops its saved token when it gets that answer.
        assertEquals("", SPUtils.getString(cash, "appToken", ""));
        TestApp.click(prompt.findViewById(R.id.tv_load_done));
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        // Null rather than empty, because the reset removed the collection and the refused request
        // created none.
        assertEquals(null, ShopBackend.state().get("withdrawals"));
    }

    @Test
    public void claimsLoadTenAtATimeAndTheRestOnScrolling() {
        TestApp.login(PHONE);
        for (int i = 1; i <= 12; i++) {
            // %02d numbers the orders R01 to R12, so a search for "R01" cannot also match R10 to
            // R12.
            Screen.post(PHONE, "app/personCenter/saveRebate", String.format("{\"orderSource\":\"1\",\"orderOn\":\"R%02d\",\"source\":\"1\",\"url\":\"\"}", i));
        }
        Activity centre = open(YuesFansActivity.class);
        RecyclerView list = Screen.fragment(centre, YuesMainFragment.class).findViewById(R.id.lv_list_view);
        String first = Screen.texts(list);
        // Newest first, ten to a page: R12 is on the first page, and R01 waits for the second.
        assertTrue(first, first.contains("R12") && !first.contains("R01"));

        // Three scrolls to the current last item, one second each, load the second page and then
        // reach the "no more" footer.
        for (int i = 0; i < 3; i++) {
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            TestApp.advance(1000);
        }
        String all = Screen.texts(list);
        assertTrue(all, all.contains("R01") && all.contains("没有更多了"));
    }

    @Test
    public void refusingStorageKeepsThePickerClosed() {
        TestApp.login(PHONE);
        Activity claim = open(YuesFantActivity.class);
        TestApp.click(Screen.all(claim.getWindow().getDecorView(), R.id.fl_root_view).get(0));
        ShadowActivity.PermissionsRequest ask = shadowOf(claim).getLastRequestedPermission();
        claim.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        TestApp.settle();
        String msg = Screen.dialog();
        assertTrue(msg, msg.contains("未授予存储权限"));
        // Only the single add slot is left, because no image was picked.
        assertEquals(1, Screen.all(claim.getWindow().getDecorView(), R.id.fl_root_view).size());
    }
}
