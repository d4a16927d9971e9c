/*
 * Checks a product's page through Robolectric: adding to the cart and buying at once, read back
 * from ShopBackend's stored collections. Each test resets the backend and logs in first. The
 * buy-now test also saves a default address before it opens the page, whose address block then
 * shows it.
 */
package com.obriza.client.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

/** A product's page, adding it to the cart and buying it at once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProductTest {

    private static final String PHONE = "13900340001";

    @Before
    public void setUp() {
        ShopBackend.reset();
        Shop.login(PHONE);
    }

    /** Two products' pages, each added to the cart; the cart icon opens the cart. */
    @Test
    public void productPagesAddToTheCart() {
        Activity cup = TestApp.open(GoodInfoActivity.class, "id", "1");
        assertTrue(Shop.texts(cup).toString(), Shop.texts(cup).containsAll(List.of("保温杯 500ml", "￥39.90", "现货，48小时内发货")));
        // tv_good_done adds to the cart here, and success answers with the 加入成功 prompt.
        Shop.tap(cup, R.id.tv_good_done);
        assertEquals("加入成功", TestApp.prompt());

        Activity phones = TestApp.open(GoodInfoActivity.class, "id", "2");
        assertTrue(Shop.texts(phones).contains("蓝牙耳机"));
        Shop.tap(phones, R.id.tv_good_done);
        assertEquals("加入成功", TestApp.prompt());
        List<Map<String, Object>> cart = Shop.stored("cart");
        // Two adds of different products make two cart entries in the order they were added, so
        // index 1 is the earbuds.
        assertEquals(2, cart.size());
        assertEquals("蓝牙耳机", cart.get(1).get("name"));

        // iv_good_nums is the cart icon and starts GoodCarsActivity.
        Shop.tap(phones, R.id.iv_good_nums);
        assertEquals(GoodCarsActivity.class.getName(), TestApp.next());
    }

    /** With a default address, 立即购买 places a one-piece order and opens 确认订单. */
    @Test
    public void buyNowPlacesAnOrderForTheDefaultAddress() {
        // No region rows are given, so addAddress picks rows 0, 0, 0, shown below as 广东省深圳市南山区.
        Shop.addAddress("张三", "13912345678", "科技园路1号", true);
        Activity cup = TestApp.open(GoodInfoActivity.class, "id", "1");
        // The phone is shown masked: 13912345678 keeps its first three and last four digits,
        // giving 139****5678.
        assertTrue(Shop.texts(cup).toString(), Shop.texts(cup).containsAll(List.of("广东省深圳市南山区", "科技园路1号", "张三", "139****5678")));

        // The order is stored before the confirm screen's intent is started, which lets the next
        // lines match its orderId.
        Shop.tap(cup, R.id.tv_good_gous);
        Intent pay = TestApp.nextStarted();
        assertEquals(GoodPaysActivity.class.getName(), pay.getComponent().getClassName());
        Map<String, Object> order = Shop.stored("orders").get(0);
        assertEquals(pay.getStringExtra("orderId"), order.get("orderId"));
        assertEquals("1", String.valueOf(order.get("goodsPoolId")));
        // skuNum 1 shows that buying at once orders a single piece.
        assertEquals("1", String.valueOf(order.get("skuNum")));

        Activity confirm = TestApp.start(pay);
        assertTrue(Shop.texts(confirm).toString(), Shop.texts(confirm).containsAll(List.of("确认订单", "保温杯 500ml", "张三", "科技园路1号")));
    }
}
