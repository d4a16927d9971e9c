/*
 * Covers the shopping cart: changing a quantity, long-pressing to delete a row, choosing rows and
 * placing an order that opens the pay screen. setUp resets the backend, logs in, adds one default
 * address and puts goods 1 and 2 into the cart from their detail screens, so each test starts with
 * two rows and an address. The tests check the screen through Shop.texts and the stored cart and
 * orders through Shop.stored. The third test deletes the default address from inside the cart and
 * shows that the order is then refused.
 */
package com.obriza.client.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.GoodCarsActivity;
import com.obriza.client.activity.GoodInfoActivity;
import com.obriza.client.activity.GoodPaysActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import backend.ShopBackend;

/** The cart: quantities, removing a row, choosing rows and placing the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CartTest {

    /**
     * The account whose cart and orders every test reads.
     */
    private static final String PHONE = "13900360001";

    @Before
    public void setUp() {
        ShopBackend.reset();
        Shop.login(PHONE);
        // The only address, and the default, so the cart shows it and orders are sent there.
        Shop.addAddress("李四", "13987654321", "天河路2号", true);
        // tv_good_done on each detail screen adds one of that good to the cart: the cup (id 1) and
        // then the earphones (id 2).
        Shop.tap(TestApp.open(GoodInfoActivity.class, "id", "1"), R.id.tv_good_done);
        Shop.tap(TestApp.open(GoodInfoActivity.class, "id", "2"), R.id.tv_good_done);
    }

    /** One more cup, the earphones removed, the cups ordered for the default address. */
    @Test
    public void cartChangesAndChecksOut() {
        Activity cart = TestApp.open(GoodCarsActivity.class);
        assertTrue(Shop.texts(cart).toString(), Shop.texts(cart).containsAll(List.of("购物车", "保温杯 500ml", "蓝牙耳机", "天河路2号")));

        // The plus button raises the first row's stored skuNum from 1 to the string "2".
        Shop.tapInRow(cart.getWindow().getDecorView(), "保温杯 500ml", R.id.iv_edit_adds);
        assertEquals("2", Shop.stored("cart").get(0).get("skuNum"));

        // A long press on a row asks before deleting it, and the row goes only after the confirm
        // tap.
        Shop.pressRow(cart.getWindow().getDecorView(), "蓝牙耳机");
        Dialog ask = TestApp.dialog();
        assertEquals("您确定要删除商品？", Shop.texts(ask.getWindow().getDecorView()).get(0));
        TestApp.click(ask.findViewById(R.id.tv_mess_done));
        assertTrue(!Shop.texts(cart).contains("蓝牙耳机"));
        assertEquals(1, Shop.stored("cart").size());

        Shop.tapInRow(cart.getWindow().getDecorView(), "保温杯 500ml", R.id.cb_good_xuan);
        // The one-second advance lets the total update after the row is chosen; two cups show as
        // ￥79.80.
        TestApp.advance(1000);
        assertTrue(Shop.texts(cart).toString(), Shop.texts(cart).contains("￥79.80"));
        Shop.tap(cart, R.id.tv_good_done);
        Intent pay = TestApp.nextStarted();
        assertEquals(GoodPaysActivity.class.getName(), pay.getComponent().getClassName());
        Map<String, Object> order = Shop.stored("orders").get(0);
        // The pay screen receives the id of the order that was just stored.
        assertEquals(pay.getStringExtra("orderId"), order.get("orderId"));
        assertEquals("保温杯 500ml", order.get("names"));
        assertEquals("79.80", order.get("orderAmount"));
        assertEquals("李四", ((Map<?, ?>) order.get("address")).get("name"));
        // Ordering empties the cart of the rows that were ordered, here its only row.
        assertEquals(0, Shop.stored("cart").size());
    }

    /** Placing an order with no row chosen is refused with the code's message. */
    @Test
    public void orderWithNothingChosenIsRefused() {
        Activity cart = TestApp.open(GoodCarsActivity.class);
        Shop.tap(cart, R.id.tv_good_done);
        assertEquals("请选择商品", TestApp.prompt());
        // No screen is started when the order is refused.
        assertEquals(null, TestApp.nextStarted());
    }

    /** The default address deleted in 地址管理 is not kept for the order. */
    @Test
    public void aDeletedAddressIsNotUsedForTheOrder() {
        Activity cart = TestApp.open(GoodCarsActivity.class);
        Shop.tap(cart, R.id.tv_addr_goto);
        // The address list is opened for a result, so its intent comes from the for-result queue.
        Intent manage = org.robolectric.Shadows.shadowOf(cart).getNextStartedActivityForResult().intent;
        Activity list = TestApp.start(manage);
        Shop.tapInRow(list.getWindow().getDecorView(), "李四", R.id.tv_addr_shan);
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_mess_done));
        // Back leaves the list after the delete, and the cart then gets the result by hand, with
        // code 1 and an empty intent, so it reloads its address.
        list.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        org.robolectric.Shadows.shadowOf(cart).receiveResult(manage, 1, new Intent());
        TestApp.settle();
        Shop.tapInRow(cart.getWindow().getDecorView(), "保温杯 500ml", R.id.cb_good_xuan);
        TestApp.advance(1000);
        Shop.tap(cart, R.id.tv_good_done);
        // With its address gone the cart prompts for a new one and stores no order.
        assertEquals("请先添加收货地址", TestApp.prompt());
        assertEquals(0, Shop.stored("orders").size());
    }
}
