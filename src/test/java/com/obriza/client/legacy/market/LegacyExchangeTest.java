package com.obriza.client.legacy.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.MainOderActivity;
import com.obriza.client.activity.ShopInfoActivity;
import com.obriza.client.activity.ShopInfoActivity2;
import com.obriza.client.activity.ShopListActivity;
import com.obriza.client.activity.ShopListActivity2;
import com.obriza.client.activity.ShopOderActivity;
import com.obriza.client.activity.ShopOderActivity2;
import com.obriza.client.activity.ShopPaysActivity;
import com.obriza.client.widget.MyEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import backend.ShopBackend;

/** L09–L10: exchanging goods for milk and bidding in auctions, with their order tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LegacyExchangeTest {

    @Before
    public void freshServer() {
        ShopBackend.reset();
    }

    @Test
    public void goodsAreExchangedToTheAddressAndTheOrderWaitsForDelivery() {
        TestApp.login("13900160001");
        Activity list = TestApp.start(TestApp.intent(ShopListActivity.class));
        assertTrue(TestApp.visibleTexts(list).contains("店铺标题1"));
        Screen.tapRow(list.getWindow().getDecorView(), "店铺标题2");
        Activity goods = TestApp.follow(ShopInfoActivity.class);
        assertTrue(TestApp.visibleTexts(goods).contains("店铺标题2"));
        assertEquals("库存 20件", TestApp.text(goods, R.id.tv_shop_nums));
        TestApp.click(goods.findViewById(R.id.tv_shop_done));

        // a new user has no address yet; the address book (J42) is where one is added
        Activity pay = TestApp.follow(ShopPaysActivity.class);
        TestApp.click(pay.findViewById(R.id.tv_shop_done));
        assertEquals("请添加收货地址", TestApp.toast());
        Map<String, Object> address = new java.util.HashMap<>(Map.of("id", "901", "name", "王五", "phone", "13900160001",
                "provinceName", "广东省", "cityName", "深圳市", "areaName", "南山区", "address", "科技园路9号", "isDefault", "1"));
        ShopBackend.add("addresses", address);
        pay.finish();
        TestApp.click(goods.findViewById(R.id.tv_shop_done));
        pay = TestApp.follow(ShopPaysActivity.class);
        assertEquals("王五", TestApp.text(pay, R.id.tv_addr_name));
        assertEquals("广东省深圳市南山区 科技园路9号", TestApp.text(pay, R.id.tv_addr_city));
        MyEditText count = pay.findViewById(R.id.et_shop_nums);
        count.getView().setText("");
        TestApp.click(pay.findViewById(R.id.tv_shop_done));
        assertEquals("请输入提货件数", TestApp.toast());
        count.getView().setText("2");
        assertEquals("40.00", TestApp.text(pay, R.id.tv_pays_milk));
        TestApp.click(pay.findViewById(R.id.tv_shop_done));
        Map<String, Object> order = null;
        for (Map<String, Object> it : ShopBackend.state().get("shopOrders")) {
            order = "2".equals(it.get("good_id")) ? it : order;
        }
        assertNotNull(order);
        assertEquals("2", order.get("num"));
        assertEquals("901", order.get("address_id"));

        // 订单中心 → 兑换区 → 待发货
        Activity orders = TestApp.start(TestApp.intent(MainOderActivity.class).putExtra("id", 2));
        View waiting = LegacyMarketTest.page(orders, 0);
        Screen.tapRow(waiting, "订单号 " + order.get("order_no"));
        Activity detail = TestApp.follow(ShopOderActivity.class);
        assertEquals(String.valueOf(order.get("order_no")), TestApp.text(detail, R.id.tv_shop_code));
    }

    @Test
    public void aBidNeedsAnAmountAndJoinsTheOfferList() {
        TestApp.login("13900160002");
        Screen.payPassword("123456");
        Activity list = TestApp.start(TestApp.intent(ShopListActivity2.class));
        Screen.tapRow(list.getWindow().getDecorView(), "店铺标题1");
        Activity goods = TestApp.follow(ShopInfoActivity2.class);
        assertTrue(TestApp.visibleTexts(goods).containsAll(java.util.Arrays.asList("店铺标题1", "奶农2")));
        assertEquals("0袋", TestApp.text(goods, R.id.tv_shop_nums));
        TestApp.click(goods.findViewById(R.id.tv_shop_done));
        Dialog bid = TestApp.dialog();
        TestApp.click(bid.findViewById(R.id.tv_haha_syst));
        assertEquals("请输入出价数量", TestApp.toast());
        TestApp.type(bid, R.id.et_haha_nums, "18");
        TestApp.type(bid, R.id.et_haha_pass, "123456");
        TestApp.click(bid.findViewById(R.id.tv_haha_syst));
        assertTrue(!bid.isShowing());
        assertTrue(TestApp.visibleTexts(goods).toString(), TestApp.visibleTexts(goods).containsAll(java.util.Arrays.asList("18", "用户0002")));
        assertTrue(!TestApp.visibleTexts(goods).contains("20"));
        assertEquals("18袋", TestApp.text(goods, R.id.tv_shop_nums));

        // the other lot shows its own title and offers, without the bid made on lot 1
        Screen.tapRow(list.getWindow().getDecorView(), "店铺标题2");
        Activity lot2 = TestApp.follow(ShopInfoActivity2.class);
        assertEquals("0袋", TestApp.text(lot2, R.id.tv_shop_nums));
        java.util.List<String> other = TestApp.visibleTexts(lot2);
        assertTrue(other.toString(), other.contains("店铺标题2") && other.contains("奶农3") && !other.contains("奶农2") && !other.contains("18"));

        // 订单中心 → 福利区 → 竞拍中 → 订单详情 → 回到拍品
        Activity orders = TestApp.start(TestApp.intent(MainOderActivity.class).putExtra("id", 1));
        String bidNo = null;
        for (Map<String, Object> it : ShopBackend.state().get("auctionOffers")) {
            bidNo = "18".equals(it.get("offer_milk_num")) ? String.valueOf(it.get("offer_id")) : bidNo;
        }
        View bidding = LegacyMarketTest.page(orders, 0);
        assertTrue(TestApp.visibleTexts(bidding).toString(), TestApp.visibleTexts(bidding).contains("出价 18袋"));
        Screen.tapRow(bidding, "订单号 " + bidNo);
        Activity detail = TestApp.follow(ShopOderActivity2.class);
        assertEquals("店铺标题1", TestApp.text(detail, R.id.tv_shop_good));
    }
}
