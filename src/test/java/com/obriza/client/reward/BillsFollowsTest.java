/*
 * Drives the bills, follows, shops and fans screens in Robolectric and checks them both on screen
 * and in ShopBackend's records. setUp resets ShopBackend and logs in PHONE before every test, so
 * each test begins with an account that has none of the sample records. Tests log in again partway
 * to see the sample records' own account. Follows are posted to the backend as the logged-in phone
 * before a screen opens, so that screen's first load already holds them. Screen text comes from
 * Screen.texts, which joins a view tree's texts into one string, and stored records come from
 * ShopBackend.state.
 */
package com.obriza.client.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.DongFensActivity;
import com.obriza.client.activity.DongGuanActivity;
import com.obriza.client.activity.DongShopActivity;
import com.obriza.client.activity.ShopShopActivity;
import com.obriza.client.activity.ZangInfoActivity;
import com.obriza.client.activity.ZangListActivity;
import com.obriza.client.fragment.DongGuanFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.ShopBackend;

/** Merchant write-off bills, follows, shops and fans. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screen.TALL)
public class BillsFollowsTest {

    /**
     * The tests expect this account to have no bills, shops or fans of its own; follows are added
     * to it only by posting.
     */
    private static final String PHONE = "13900000591";

    @Before
    public void setUp() {
        TestApp.backend();
        ShopBackend.reset();
        TestApp.login(PHONE);
    }

    /**
     * Starts the activity with a plain intent on the test application and returns what
     * TestApp.start gives back; no extras are passed, so each screen loads its defaults.
     */
    private static Activity open(Class<? extends Activity> type) {
        return TestApp.start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    @Test
    public void billsOfAMonthOpenTheirDetails() {
        TestApp.login("13800138001");  // 种子的示例记录属于种子自己的用户
        // it opens on this month, which has no bills
        Activity bills = open(ZangListActivity.class);
        // The list is read as one string so a single assertion can check what must and must not be
        // shown, and the message prints it on failure.
        String list = Screen.texts(bills);
        assertTrue(list, list.contains("核销账单") && !list.contains("店铺名称1") && !list.contains("店铺名称3"));

        TestApp.click(bills.findViewById(R.id.tv_zang_goto));
        DatePickerDialog month = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 selects May, which the list then shows as
        // 2024年5月.
        month.getDatePicker().updateDate(2024, 4, 1);
        TestApp.click(month.getButton(DialogInterface.BUTTON_POSITIVE));
        list = Screen.texts(bills);
        assertTrue(list, list.contains("2024年5月") && list.contains("店铺名称1") && list.contains("-10") && list.contains("店铺名称2")
                && list.contains("-20") && !list.contains("店铺名称3"));

        // Every bill row carries ll_root_view, so exactly two rows means the two May bills checked
        // above and nothing more.
        List<View> rows = Screen.all(bills.getWindow().getDecorView(), R.id.ll_root_view);
        assertEquals(2, rows.size());
        for (View row : rows) {
            // Screen.texts separates texts with a bar, and the first piece is taken as the row's
            // shop name, which the details screen must repeat.
            String shop = Screen.texts(row).split("\\|")[0];
            TestApp.click(row);
            // TestApp.follow is handed the expected class, so each row tap must open the bill
            // details screen.
            String detail = Screen.texts(TestApp.follow(ZangInfoActivity.class));
            assertTrue(detail, detail.contains("账单详情") && detail.contains(shop));
        }
    }

    @Test
    public void followsListByKindAndUnfollowDropsTheShop() {
        // Three follows: ids 1 and 2 with type 1, and id 9 with type 2; the type-1 ones go to the
        // first page and the type-2 one to the second.
        for (String follow : new String[]{"\"attentionId\":\"1\",\"attentionType\":\"1\"", "\"attentionId\":\"2\",\"attentionType\":\"1\"",
                "\"attentionId\":\"9\",\"attentionType\":\"2\""}) {
            Screen.post(PHONE, "app/shopInfo/attentionShop", "{" + follow + ",\"type\":\"1\"}");
        }
        Activity follows = open(DongGuanActivity.class);
        List<View> pages = new ArrayList<>();
        // Pages are collected in the fragment manager's order, and the checks below take the shops
        // page to come first.
        for (Fragment f : ((FragmentActivity) follows).getSupportFragmentManager().getFragments()) {
            if (f instanceof DongGuanFragment) {
                pages.add(f.getView());
            }
        }
        assertEquals(2, Screen.all(pages.get(0), R.id.cb_shop_guan).size());
        assertTrue(Screen.texts(pages.get(0)), Screen.texts(pages.get(0)).contains("店铺名称1") && Screen.texts(pages.get(0)).contains("店铺名称2"));
        assertEquals(1, Screen.all(pages.get(1), R.id.tv_huos_name).size());

        // 店铺 tab: the newest follow is first; unfollowing drops it here and on the server
        TestApp.click(Screen.all(pages.get(0), R.id.cb_shop_guan).get(0));
        // One tap on the first checkbox unfollows the newest follow, shop 2, leaving a single row.
        assertEquals(1, Screen.all(pages.get(0), R.id.cb_shop_guan).size());
        List<String> left = new ArrayList<>();
        // The stored follows keep their posting order, so dropping 2 leaves 1 then 9.
        for (Map<String, Object> f : ShopBackend.state().get("follows")) {
            left.add(String.valueOf(f.get("attentionId")));
        }
        assertEquals(List.of("1", "9"), left);
        // Tapping the remaining row must start the shop screen with id 1 as its extra.
        TestApp.click(Screen.all(pages.get(0), R.id.ll_root_view).get(0));
        Intent shop = TestApp.nextStarted();
        assertEquals(ShopShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("id"));

        // this account has no shops and no fans of its own
        String shops = Screen.texts(open(DongShopActivity.class));
        assertTrue(shops, shops.contains("店铺") && !shops.contains("店铺名称"));
        String fans = Screen.texts(open(DongFensActivity.class));
        assertTrue(fans, fans.contains("我的粉丝") && !fans.contains("1380013800"));

        TestApp.login("13800138001");  // 种子的示例店铺和粉丝属于种子自己的用户
        // The same two screens, reopened after switching accounts, must now list two shops and two
        // fans.
        shops = Screen.texts(open(DongShopActivity.class));
        assertTrue(shops, shops.contains("店铺") && shops.contains("店铺名称1") && shops.contains("店铺名称2"));
        fans = Screen.texts(open(DongFensActivity.class));
        assertTrue(fans, fans.contains("我的粉丝") && fans.contains("13800138001") && fans.contains("13800138002"));
    }

    /** The follows screen rebuilt by the system (e.g. turned) lists the followed shops again. */
    @Test
    public void followsSurviveTheScreenBeingRebuilt() {
        // The follow is posted before the activity is built, so its first load already has data.
        Screen.post(PHONE, "app/shopInfo/attentionShop", "{\"attentionId\":\"1\",\"attentionType\":\"1\",\"type\":\"1\"}");
        // Building through ActivityController lets recreate run the destroy-and-rebuild cycle that
        // a rotation causes.
        ActivityController<DongGuanActivity> follows = Robolectric.buildActivity(DongGuanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DongGuanActivity.class)).setup();
        // Settling after setup and again after recreate lets the loads finish before any text is
        // read.
        TestApp.settle();
        follows.recreate();
        TestApp.settle();
        for (Fragment f : follows.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof DongGuanFragment) {
                assertTrue(Screen.texts(f.getView()), Screen.texts(f.getView()).contains("店铺名称1"));
                // The test ends at the first follows page found; reaching the throw means the
                // rebuilt activity had no such page.
                return;
            }
        }
        throw new AssertionError("no 店铺 page");
    }
}
