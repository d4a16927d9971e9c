/*
 * Checks the coupon wallet QuanListActivity: tabs backed by fragment pages, the 筛选 popup with its
 * presets and date range, a shop's own coupon page, and the empty wallet of a second account.
 * logIn resets ShopBackend and logs in as the seeded account, whose sample records fill the lists.
 * page finds a tab's fragment view, tab taps a tab by its title, and filter opens the popup and
 * asserts that it shows. Tests read what the user sees through Screen.texts and the latest toast.
 */
package com.obriza.client.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.activity.QuanListActivity;
import com.obriza.client.activity.ZuanInfoActivity;
import com.obriza.client.fragment.XianMainFragment;
import com.obriza.client.fragment.ZhesMainFragment;
import com.obriza.client.fragment.ZuanMainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.ShopBackend;

/** My coupon wallet (我的券包), its tabs and filter, and one shop's coupons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CouponWalletTest {

    @Before
    public void logIn() {
        // The reset must precede the login so the seeded records are the only ones the wallet
        // lists.
        ShopBackend.reset();
        TestApp.login("13800138001");  // 种子的示例记录属于种子自己的用户
    }

    /** The view of the wallet's tab page of the type. */
    private static View page(Activity wallet, Class<?> type) {
        // Looks through every fragment the activity's support manager holds and returns the first
        // one of the type; the page must already be attached, otherwise the error names the
        // missing type.
        for (Fragment f : ((FragmentActivity) wallet).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Taps the tab whose title is the text, as a finger on the tab bar. */
    private static void tab(Activity wallet, String title) {
        // A title text carries no click listener of its own, so the loop climbs its parents until
        // it reaches the view that does, and taps that view as a finger would.
        for (View v : TestApp.all(wallet.getWindow().getDecorView(), R.id.tv_tab_title)) {
            if (title.contentEquals(((TextView) v).getText())) {
                View tab = v;
                while (!tab.hasOnClickListeners()) {
                    tab = (View) tab.getParent();
                }
                TestApp.click(tab);
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The filter sheet the 筛选 button opens. */
    private static View filter(Activity wallet) {
        // The first tv_quan_goto on screen is the 筛选 button; the popup is taken as Robolectric's
        // latest popup window, so it must be the one this tap just opened.
        TestApp.click(Screen.nth(wallet, R.id.tv_quan_goto, 0));
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    /**
     * Tab contents follow the seeded account's records, and a fresh account afterwards sees empty
     * ledgers with 0.00 totals on every tab.
     */
    @Test
    public void tabsListMyCouponsTheFilterNarrowsThemAndAShopShowsItsOwn() {
        // 我的 → 直购券 (ll_mine_quan0)
        Activity wallet = TestApp.open(QuanListActivity.class, "id", 0);
        String first = Screen.texts(wallet);
        assertTrue(first, first.contains("我的券包") && first.contains("店铺名称1") && first.contains("店铺名称2"));

        // 筛选 → 已过期 → 确定: only the expired coupon is left
        View sheet = filter(wallet);
        RecyclerView presets = sheet.findViewById(R.id.lv_list_view);
        // Child 3 of the preset list is the preset that leaves only the expired coupon; this
        // relies on the presets being laid out as children in that order.
        TestApp.click(presets.getChildAt(3));
        TestApp.click(sheet.findViewById(R.id.tv_quan_done));
        String expired = Screen.texts(wallet);
        assertTrue(expired, expired.contains("已过期") && expired.contains("店铺名称2") && !expired.contains("店铺名称1"));

        // Switching tabs by title shows the 套餐券 page, which lists coupons by coupon name rather
        // than by shop.
        tab(wallet, "套餐券");
        assertTrue(Screen.texts(wallet).contains("优惠券名称1"));

        // 专享券: one row a shop; tapping it opens that shop's coupons
        tab(wallet, "专享券");
        assertTrue(Screen.texts(wallet).contains("店铺名称1"));
        // The search is limited to the ZuanMainFragment view, so that rows with the same shop name
        // on other tabs are not matched.
        TestApp.click(TestApp.near(page(wallet, ZuanMainFragment.class), "店铺名称1", R.id.ll_root_view));
        Intent next = TestApp.nextStarted();
        assertEquals(ZuanInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity shop = TestApp.start(next);
        String coupons = Screen.texts(shop);
        // The shop page's heading is the tapped shop's name, and its list holds that shop's record
        // only.
        assertEquals("店铺名称1", ((TextView) shop.findViewById(R.id.tv_zuan_goto)).getText().toString());
        // the shop's one record is +10 received, nothing spent
        assertTrue(coupons, coupons.contains("支出￥0.00") && coupons.contains("收入￥10.00") && coupons.contains("+10") && !coupons.contains("店铺名称2"));

        // 专享券按店名搜索：只留下名字里有所搜文字的店
        TextView box = wallet.findViewById(R.id.et_quan_shou);
        // The search box belongs to the wallet, which is still alive under the shop page; the word
        // 名称2 keeps only 店铺名称2.
        box.setText("名称2");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TestApp.settle();
        String found = Screen.texts(wallet);
        assertTrue(found, found.contains("店铺名称2") && !found.contains("店铺名称1"));

        // another (new) account has none of these coupons: empty ledgers, nothing received or spent
        TestApp.login("13900001201");
        Activity mine = TestApp.open(QuanListActivity.class, "id", 0);
        String none = Screen.texts(mine);
        assertTrue(none, none.contains("支出￥0.00") && none.contains("收入￥0.00") && !none.contains("店铺名称"));
        tab(mine, "专享券");
        tab(mine, "套餐券");
        none = Screen.texts(mine);
        assertTrue(none, !none.contains("店铺名称") && !none.contains("优惠券名称1"));
        // With no rows, the 专享券 page shows its ll_list_none empty view.
        assertEquals(View.VISIBLE, page(mine, ZuanMainFragment.class).findViewById(R.id.ll_list_none).getVisibility());
    }

    @Test
    public void aFilterDateRangeNeedsAnEndNotBeforeItsStart() {
        // Id 1 opens the wallet on the page read at the end, ZhesMainFragment.
        Activity wallet = TestApp.open(QuanListActivity.class, "id", 1);
        View sheet = filter(wallet);
        // an end date picked before any start is shown, as the filter sends it
        TestApp.click(sheet.findViewById(R.id.tv_quan_time1));
        // pickDate takes a 1-based month and subtracts one for the picker, so 5 here is May.
        Screen.pickDate(2024, 5, 2);
        assertEquals("2024-05-02", ((TextView) sheet.findViewById(R.id.tv_quan_time1)).getText().toString());
        // tv_quan_none closes the sheet and it is reopened; the end date picked before must be
        // gone, since a start alone then yields 请选择终止时间.
        TestApp.click(sheet.findViewById(R.id.tv_quan_none));
        sheet = filter(wallet);

        TestApp.click(sheet.findViewById(R.id.tv_quan_time0));
        Screen.pickDate(2024, 5, 10);
        TestApp.click(sheet.findViewById(R.id.tv_quan_done));
        assertEquals("请选择终止时间", ShadowToast.getTextOfLatestToast());

        TestApp.click(sheet.findViewById(R.id.tv_quan_time1));
        Screen.pickDate(2024, 5, 1);
        // An end of 05-01 before the 05-10 start is refused with a toast, and the label falls back
        // to its 终止时间 placeholder.
        assertEquals("终止时间必须大于起始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("终止时间", ((TextView) sheet.findViewById(R.id.tv_quan_time1)).getText().toString());
        TestApp.click(sheet.findViewById(R.id.tv_quan_done));
        assertEquals("请选择终止时间", ShadowToast.getTextOfLatestToast());

        // a start after the end is refused as well, and the rejected date is not kept
        TestApp.click(sheet.findViewById(R.id.tv_quan_time1));
        Screen.pickDate(2024, 5, 12);
        TestApp.click(sheet.findViewById(R.id.tv_quan_time0));
        // A start of 05-20 after the 05-12 end is refused in the same way, and the start label
        // keeps 05-10.
        Screen.pickDate(2024, 5, 20);
        assertEquals("2024-05-10", ((TextView) sheet.findViewById(R.id.tv_quan_time0)).getText().toString());

        // 2024-05-03 to 2024-05-03: only that day's record is left
        TestApp.click(sheet.findViewById(R.id.tv_quan_time0));
        Screen.pickDate(2024, 5, 3);
        TestApp.click(sheet.findViewById(R.id.tv_quan_time1));
        Screen.pickDate(2024, 5, 3);
        TestApp.click(sheet.findViewById(R.id.tv_quan_done));
        // Only the ZhesMainFragment page is read, so rows on other tabs cannot satisfy the check.
        String day = Screen.texts(page(wallet, ZhesMainFragment.class));
        assertTrue(day, day.contains("店铺名称2") && day.contains("2024-05-03 10:00:00") && !day.contains("店铺名称1"));
    }

    /** Cash coupons about to expire are named on 我的 and on the wallet's 直购券 tab. */
    @Test
    public void cashCouponsAboutToExpireAreNamed() {
        // Tab 3 of the main tab bar is 我的, where tv_quan_guo0 shows the expiring amount.
        Activity main = TestApp.start(TestApp.intent(MainActivity.class));
        TestApp.tab(main.findViewById(R.id.tl_main_tabs), 3);
        TextView mine = main.findViewById(R.id.tv_quan_guo0);
        assertEquals(View.VISIBLE, mine.getVisibility());
        // Only the suffix is fixed, because the amount before it comes from the seeded data.
        assertTrue(mine.getText().toString(), mine.getText().toString().endsWith("元即将过期"));

        Activity wallet = TestApp.open(QuanListActivity.class, "id", 0);
        TextView tips = page(wallet, XianMainFragment.class).findViewById(R.id.tv_quan_tips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertTrue(tips.getText().toString(), tips.getText().toString().endsWith("元即将在7天后过期"));
    }
}
