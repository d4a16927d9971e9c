/*
 * Covers delivery addresses end to end through the Shop helpers against a reset ShopBackend:
 * adding with the region picker, making one address default, editing, deleting, paging the list,
 * validating the form, and swapping the address on the order confirmation screen. setUp resets the
 * backend and logs PHONE in, so each test starts with no addresses. Results are checked in two
 * places, on screen through Shop.texts and in storage through Shop.stored, whose rows follow the
 * order in which the addresses were added. The tall h2000dp qualifier keeps every row laid out,
 * except in the paging test, which uses a short screen so rows must scroll.
 */
package com.obriza.client.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.AddrInfoActivity;
import com.obriza.client.activity.AddrListActivity;
import com.obriza.client.activity.GoodInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.ShopBackend;

/** Delivery addresses: adding with the region picker, default, edit, delete, picking one at checkout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AddressTest {

    /**
     * The owner of every address these tests add; the first test logs in a second account to check
     * that addresses are kept apart.
     */
    private static final String PHONE = "13900420001";

    @Before
    public void setUp() {
        ShopBackend.reset();
        Shop.login(PHONE);
    }

    /**
     * Sets the three text fields directly, so the form's checks see exactly these values, empty
     * ones included.
     */
    private static void fill(Activity form, String name, String phone, String street) {
        ((TextView) form.findViewById(R.id.et_addr_name)).setText(name);
        ((TextView) form.findViewById(R.id.et_addr_mobi)).setText(phone);
        ((TextView) form.findViewById(R.id.et_addr_addr)).setText(street);
    }

    /** Two addresses added from the list, the second made default, the first edited, then deleted. */
    @Test
    public void addressesAreAddedEditedAndDeleted() {
        Activity list = TestApp.open(AddrListActivity.class);
        assertEquals("地址管理", ((TextView) list.findViewById(R.id.tv_base_main)).getText().toString());
        Shop.tap(list, R.id.tv_addr_done);
        Activity form = TestApp.start(TestApp.nextStarted());
        fill(form, "周八", "13977778888", "科技园路8号");
        // The row indices pick the province, the city and then the district; 0, 0, 1 gives 广东省 深圳市
        // 福田区.
        Shop.pickRegion(form, 0, 0, 1);
        assertEquals("广东省 深圳市 福田区", ((TextView) form.findViewById(R.id.tv_addr_area)).getText().toString());
        Shop.tap(form, R.id.tv_addr_done);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // The second address is added through the helper as not default, so the checkbox tap below
        // is what makes it default.
        Shop.addAddress("吴九", "13999990000", "朝阳路9号", false, 1, 0, 0);

        list = TestApp.open(AddrListActivity.class);
        // The list joins province, city, district and street without spaces, while the form's area
        // field separates them with spaces.
        assertTrue(Shop.texts(list).toString(), Shop.texts(list).containsAll(List.of("周八", "广东省深圳市福田区科技园路8号", "吴九", "北京市北京市朝阳区朝阳路9号")));
        Shop.tapInRow(list.getWindow().getDecorView(), "吴九", R.id.cb_addr_tips);
        List<Map<String, Object>> stored = Shop.stored("addresses");
        // Storage keeps insertion order, so index 0 is the first address and index 1 the second;
        // after the tap only the second is default.
        assertEquals("0", String.valueOf(stored.get(0).get("isDefault")));
        assertEquals("1", String.valueOf(stored.get(1).get("isDefault")));

        // The edit button opens the same form, titled 编辑地址; only the street is changed, so the
        // district must survive the save unchanged.
        Shop.tapInRow(list.getWindow().getDecorView(), "周八", R.id.tv_addr_edit);
        Activity edit = TestApp.start(TestApp.nextStarted());
        assertEquals("编辑地址", ((TextView) edit.findViewById(R.id.tv_base_main)).getText().toString());
        ((TextView) edit.findViewById(R.id.et_addr_addr)).setText("科技园路18号");
        Shop.tap(edit, R.id.tv_addr_done);
        assertEquals("科技园路18号", Shop.stored("addresses").get(0).get("address"));
        assertEquals("福田区", Shop.stored("addresses").get(0).get("areaName"));

        list = TestApp.open(AddrListActivity.class);
        Shop.tapInRow(list.getWindow().getDecorView(), "周八", R.id.tv_addr_shan);
        // Deleting asks first, and nothing is removed until tv_mess_done is tapped.
        Dialog ask = TestApp.dialog();
        assertEquals("您确定要删除地址？", Shop.texts(ask.getWindow().getDecorView()).get(0));
        TestApp.click(ask.findViewById(R.id.tv_mess_done));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Shop.stored("addresses").size());
        // The open list drops the deleted row without being reopened.
        assertTrue(!Shop.texts(list).contains("周八"));

        // 另一个账号看不到这个账号的地址
        Shop.login("13900420002");
        list = TestApp.open(AddrListActivity.class);
        assertTrue(Shop.texts(list).toString(), !Shop.texts(list).contains("吴九"));
    }

    /** Changing the address on 确认订单: one in a region goods can't be sent to is refused; another is taken into the order. */
    @Test
    public void checkoutPicksASupportedAddress() {
        // Made the default with region rows 2, 0, 0, a region the store refuses, so it is shown
        // first on the confirmation screen and is then rejected when picked.
        Shop.addAddress("郑十", "13912121212", "北京路10号", true, 2, 0, 0);
        Shop.addAddress("钱一", "13934343434", "解放路1号", false);
        // The buy-now button on good 1 leads straight to order confirmation with the default
        // address.
        Shop.tap(TestApp.open(GoodInfoActivity.class, "id", "1"), R.id.tv_good_gous);
        Activity confirm = TestApp.start(TestApp.nextStarted());
        assertTrue(Shop.texts(confirm).contains("北京路10号"));
        Shop.tap(confirm, R.id.tv_addr_goto);
        Intent pick = TestApp.nextStarted();
        // The goodCars extra makes the address list act as a picker for the order.
        assertTrue(pick.getBooleanExtra("goodCars", false));
        Activity list = TestApp.start(pick);
        Shop.tapRow(list.getWindow().getDecorView(), "郑十");
        // Picking the unsupported address only prompts, and the list stays open.
        assertEquals("该地区不支持商品购买", TestApp.prompt());
        assertTrue(!list.isFinishing());

        Shop.tapRow(list.getWindow().getDecorView(), "钱一");
        assertTrue(list.isFinishing());
        // The picker's result is handed back to the confirmation screen by hand, and then the
        // looper is settled so the new address is drawn.
        shadowOf(confirm).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        TestApp.settle();
        assertTrue(Shop.texts(confirm).toString(), Shop.texts(confirm).containsAll(List.of("钱一", "解放路1号")));
        // The stored order carries the address picked last, not the default one.
        assertEquals("钱一", ((Map<?, ?>) Shop.stored("orders").get(0).get("address")).get("name"));
    }

    /** The list loads ten addresses a page; scrolling to the end of a full page loads the next. */
    @Test
    @Config(qualifiers = "h470dp")
    public void addressListLoadsTheNextPage() {
        for (int i = 1; i <= 11; i++) {
            // Eleven addresses, one more than a page; the phones run from 13900000011 to
            // 13900000021, all eleven digits.
            Shop.addAddress("收货人" + i, "139000000" + (10 + i), "幸福路" + i + "号", false);
        }
        Activity list = TestApp.open(AddrListActivity.class);
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.lv_list_view);
        int firstPage = rows.getAdapter().getItemCount();
        rows.scrollToPosition(firstPage - 1);
        TestApp.settle();
        // The idle scroll state is sent by hand, because the load-more check runs on it and
        // scrollToPosition alone is not relied on to raise it.
        rows.onScrollStateChanged(androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE);
        TestApp.settle();
        // Loading the next page adds exactly the one address left over.
        assertEquals(firstPage + 1, rows.getAdapter().getItemCount());
        rows.scrollToPosition(firstPage);
        TestApp.settle();
        assertTrue(Shop.texts(list).toString(), Shop.texts(list).contains("收货人1"));
    }

    /** The form's checks, in order: the name's hint, the phone's hint, a wrong phone, no region, the street's hint. */
    @Test
    public void addressFormChecksItsFields() {
        Activity form = TestApp.open(AddrInfoActivity.class);
        Shop.tap(form, R.id.tv_addr_done);
        assertEquals("请输入收货人姓名", TestApp.prompt());
        fill(form, "周八", "", "");
        Shop.tap(form, R.id.tv_addr_done);
        assertEquals("请输入手机号", TestApp.prompt());
        // Seven digits are refused as a wrong phone number, not treated as missing.
        fill(form, "周八", "1397777", "");
        Shop.tap(form, R.id.tv_addr_done);
        assertEquals("请输入正确手机号", TestApp.prompt());
        fill(form, "周八", "13977778888", "");
        Shop.tap(form, R.id.tv_addr_done);
        assertEquals("请选择所在地区", TestApp.prompt());
        // The region is chosen before the street is checked, so the last prompt is for the street
        // alone.
        Shop.pickRegion(form, 1, 0, 0);
        Shop.tap(form, R.id.tv_addr_done);
        assertEquals("请输入详细地址", TestApp.prompt());
        // None of the refused saves stored anything.
        assertEquals(0, Shop.stored("addresses").size());
    }
}
