/*
 * Covers the 店铺 tab of MainActivity and a merchant's page (ShopShopActivity), using the data
 * ShopBackend serves. The tall qualifier w360dp-h1600dp gives the lists room, so that
 * Screen.texts, which collects only visible views, reaches rows further down. The first test
 * filters the tab by type and by name, opens the map chooser, and opens a shop and the set-meal
 * page. The second test follows and unfollows a shop, dials it, and opens its more and details
 * pages.
 */
package com.obriza.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.activity.ShopMoreActivity;
import com.obriza.client.activity.ShopShopActivity;
import com.obriza.client.activity.ShopSnfoActivity;
import com.obriza.client.activity.WebViewActivity;
import com.obriza.client.dialog.BottomDialog;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.widget.ClearEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.ShopBackend;

/** Nearby merchants on the 店铺 tab, a merchant's shop page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ShopTest {

    /**
     * Used only by the shop-page test; the tab test runs without a login.
     */
    private static final String PHONE = "13900009301";

    /**
     * Only the texts under fl_main_main are read, so names shown elsewhere in the window do not
     * count as listed.
     */
    private static String list(Activity main) {
        return Screen.texts(main.findViewById(R.id.fl_main_main));
    }

    @Test
    public void theShopTabListsMerchantsByTypeAndName() {
        TestApp.backend();
        Activity main = TestApp.start(TestApp.intent(MainActivity.class));
        // The tap is limited to tl_main_tabs, so "店铺" hits the tab rather than another view
        // showing the same text.
        Screen.tap(main.findViewById(R.id.tl_main_tabs), "店铺");
        Screen.shows(main, "精选商户", "全部", "类型名称1", "类型名称2");
        assertTrue(list(main).contains("店铺名称1"));
        assertTrue(list(main).contains("店铺名称2"));
        // a coupon with 30 and a half days left counts down from them
        assertEquals("30", ((TextView) TestApp.near(main.findViewById(R.id.fl_main_main), "商品标题2", R.id.tv_huos_days)).getText().toString());

        // Choosing type 2 hides shop 1. Tapping "全部" restores the full list before the name search
        // narrows it.
        Screen.tap(main, "类型名称2");
        assertFalse(list(main).contains("店铺名称1"));
        Screen.tap(main, "全部");
        ClearEditText search = main.findViewById(R.id.et_shop_shou);
        search.setValue("名称1");
        // The search runs on the keyboard's search action, which onEditorAction sends here, and is
        // then settled.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.settle();
        assertTrue(list(main).contains("店铺名称1"));
        assertFalse(list(main).contains("店铺名称2"));

        // navigation: 高德地图 opens the installed map app, 百度地图 is not installed
        TestApp.install("com.autonavi.minimap");
        // With the map package installed, row 0 starts a route intent whose data begins with
        // amapuri. Row 1 only toasts, because the other map app is absent.
        TestApp.click(main.findViewById(R.id.ll_home_goto));
        assertTrue(TestApp.dialog() instanceof BottomDialog);
        Screen.choose(0);
        Intent map = TestApp.nextStarted();
        assertTrue(map.getDataString(), map.getDataString().startsWith("amapuri://route/plan/?dlat=10&dlon=10"));
        TestApp.click(main.findViewById(R.id.ll_home_goto));
        Screen.choose(1);
        assertEquals("请先安装百度地图", ShadowToast.getTextOfLatestToast());

        // The shop row opens ShopShopActivity with id "1". Starting that intent confirms the page
        // shows that shop's name and address.
        Screen.tap(main, "店铺名称1");
        Intent shop = TestApp.nextStarted();
        assertEquals(ShopShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("id"));
        Screen.shows(TestApp.start(shop), "店铺名称1", "店铺科技园路1号1");

        // 套餐券 opens the set-meal web page, then the pager turns back
        Screen.tap(main, "套餐券");
        Intent web = TestApp.nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("h5/byn.html"));
        // After 1100 ms, the pager is back on its first page.
        TestApp.advance(1100);
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    private static Activity shop() {
        Intent intent = TestApp.intent(ShopShopActivity.class);
        intent.putExtra("id", "2");
        return TestApp.start(intent);
    }

    @Test
    public void theShopPageShowsCouponsCommentsAndTakesAFollowAndACall() {
        TestApp.login(PHONE);
        // Logged in, because following the shop needs a user.
        Activity shop = shop();
        Screen.shows(shop, "店铺名称2", "商家让利5%", "营业中 2024-05-02 10:00:00", "店铺科技园路1号2", "10条评价",
                "幸运礼盒", "专享券", "套餐券", "活动名称2", "商品名称2");
        // shop 2 lists its own boxes and goods, not shop 1's
        assertFalse(Screen.texts(shop), Screen.texts(shop).contains("活动名称1") || Screen.texts(shop).contains("商品名称1"));
        // the comments under the shop
        androidx.recyclerview.widget.RecyclerView comments = shop.findViewById(R.id.lv_list_view);
        // The list is scrolled to its last comment and settled, so that row is laid out and
        // visible. It is then scrolled back to the top before the header views are used.
        comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
        TestApp.settle();
        Screen.shows(shop, "评价内容：这是一段示例说明文字2");
        assertFalse(Screen.texts(shop).contains("评价内容：这是一段示例说明文字1"));
        comments.scrollToPosition(0);
        TestApp.settle();
        View follow = shop.findViewById(R.id.cb_shop_guan);
        Screen.shows(shop, "关注");

        // Following changes the label to 已关注 and records a follow with attentionType "1" for the
        // shop. Reopening the page shows that the state is read back.
        TestApp.click(follow);
        Screen.shows(shop, "已关注");
        assertTrue(ShopBackend.state().get("follows").stream()
                .anyMatch(f -> "2".equals(f.get("attentionId")) && "1".equals(f.get("attentionType"))));
        shop.finish();
        shop = shop();
        Screen.shows(shop, "已关注");

        // 呼叫
        TestApp.click(shop.findViewById(R.id.iv_shop_mobi));
        assertTrue(TestApp.dialog() instanceof MessageDialog);
        assertTrue(Screen.dialogText().contains("13800138002"));
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_mess_done));
        // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in; no call is
        // placed.
        Intent dial = TestApp.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800138002", dial.getDataString());

        TestApp.click(shop.findViewById(R.id.ll_shop_goto));
        // No map app is installed in this test, so row 0 only toasts.
        Screen.choose(0);
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast());

        TestApp.click(shop.findViewById(R.id.tv_shop_more));
        Intent more = TestApp.nextStarted();
        assertEquals(ShopMoreActivity.class.getName(), more.getComponent().getClassName());
        // The more page receives the shop's id under "shopId", not "id".
        assertEquals("2", more.getStringExtra("shopId"));
        Screen.shows(TestApp.start(more), "活动名称2");

        TestApp.click(shop.findViewById(R.id.tv_shop_info));
        Intent info = TestApp.nextStarted();
        assertEquals(ShopSnfoActivity.class.getName(), info.getComponent().getClassName());
        Activity details = TestApp.start(info);
        Screen.shows(details, "商家详情");
        // The empty-list view is GONE, meaning the details page has content to show.
        assertEquals(View.GONE, details.findViewById(R.id.ll_list_none).getVisibility());

        // unfollowing
        TestApp.click(shop.findViewById(R.id.cb_shop_guan));
        Screen.shows(shop, "关注");
        // After unfollowing, no follow of attentionType "1" remains at all, not just the one for
        // shop 2.
        assertTrue(ShopBackend.state().get("follows").stream().noneMatch(f -> "1".equals(f.get("attentionType"))));
    }
}
