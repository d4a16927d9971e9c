/*
 * Robolectric tests drive the goods-exchange and auction screens against ShopBackend, a fake
 * server whose data is reset to its seed before each test. Each test logs in an account through
 * TestApp, starts or follows activities, and taps rows and buttons. Assertions check both sides of
 * each step: the visible texts, toasts and prompts, and also the records written to the backend
 * collections. The order centre (MainOderActivity) gets an "id" extra that picks its tab, and
 * LegacyMarketTest.page selects the inner list. Order of calls matters, since screens started
 * after a login fetch that account's data.
 */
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
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.MyEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import backend.ShopBackend;

/** Exchanging goods for milk and bidding in auctions, with their order tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LegacyExchangeTest {

    /**
     * Runs before every test so orders, bids and balances written by one test never show up in the
     * next.
     */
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
        // The stock of lot 2 comes from the seed, read before anything is exchanged.
        assertEquals("库存 20件", TestApp.text(goods, R.id.tv_shop_nums));
        TestApp.click(goods.findViewById(R.id.tv_shop_done));

        // a new user has no address yet; the address book is where one is added
        Activity pay = TestApp.follow(ShopPaysActivity.class);
        // With no address, submitting fails on the address check before the count or the balance
        // is looked at.
        TestApp.click(pay.findViewById(R.id.tv_shop_done));
        assertEquals("请添加收货地址", TestApp.toast());
        Map<String, Object> address = new java.util.HashMap<>(Map.of("id", "901", "name", "王五", "phone", "13900160001",
                "provinceName", "广东省", "cityName", "深圳市", "areaName", "南山区", "address", "科技园路9号", "isDefault", "1"));
        ShopBackend.add("addresses", address);
        // The open pay page loaded its address before the entry existed, so it is closed and a
        // fresh one is followed from the goods page.
        pay.finish();
        TestApp.click(goods.findViewById(R.id.tv_shop_done));
        pay = TestApp.follow(ShopPaysActivity.class);
        assertEquals("王五", TestApp.text(pay, R.id.tv_addr_name));
        // The province, city and area are joined without spaces, then one space comes before the
        // street.
        assertEquals("广东省深圳市南山区 科技园路9号", TestApp.text(pay, R.id.tv_addr_city));
        MyEditText count = pay.findViewById(R.id.et_shop_nums);
        // The count is emptied so that the next submit fails on the count check with a toast.
        count.getView().setText("");
        TestApp.click(pay.findViewById(R.id.tv_shop_done));
        assertEquals("请输入提货件数", TestApp.toast());
        count.getView().setText("3");
        // Totals follow the typed count before submitting: 3 items give 60.00 milk and 120.00
        // coin, so lot 2 costs 20 and 40 per item.
        assertEquals("60.00", TestApp.text(pay, R.id.tv_pays_milk));
        assertEquals("120.00", TestApp.text(pay, R.id.tv_pays_coin));
        TestApp.click(pay.findViewById(R.id.tv_shop_done));
        // 钱包里只有 10 袋成品奶、10 积分
        assertEquals("余额不足", TestApp.prompt());

        // 鲜奶兑换卡每件 2 袋 + 1.5 积分 + 0.5 包装费：3 件 6 袋、6 积分
        Screen.tapRow(list.getWindow().getDecorView(), "鲜奶兑换卡");
        TestApp.click(TestApp.follow(ShopInfoActivity.class).findViewById(R.id.tv_shop_done));
        pay = TestApp.follow(ShopPaysActivity.class);
        ((MyEditText) pay.findViewById(R.id.et_shop_nums)).getView().setText("3");
        TestApp.click(pay.findViewById(R.id.tv_shop_done));
        // Scans every exchange order. None may exist for good 2, because the failed exchange wrote
        // nothing. The last order for good 3 is kept.
        Map<String, Object> order = null;
        for (Map<String, Object> it : ShopBackend.state().get("shopOrders")) {
            assertTrue(!"2".equals(it.get("good_id")));
            order = "3".equals(it.get("good_id")) ? it : order;
        }
        assertNotNull(order);
        assertEquals("3", order.get("num"));
        assertEquals("901", order.get("address_id"));
        // 10 − 6 = 4 for both balances, stored as strings.
        assertEquals("4", ShopBackend.user("13900160001").get("finished_milk"));
        assertEquals("4", ShopBackend.user("13900160001").get("money"));
        // Restarted with the same intent so the balance label is fetched again after the exchange.
        pay = TestApp.start(new android.content.Intent(pay.getIntent()));
        assertEquals("(我的积分 4.00)", TestApp.text(pay, R.id.tv_free_coin));

        // 订单中心 → 兑换区 → 待发货
        Activity orders = TestApp.start(TestApp.intent(MainOderActivity.class).putExtra("id", 2));
        View waiting = LegacyMarketTest.page(orders, 0);
        java.util.List<String> rows = TestApp.visibleTexts(waiting);
        assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList("鲜奶兑换卡", "花费 6.00袋", "积分 6.00枚")));
        // LocalDate.toString gives the ISO date, so this passes only if the row's creation time is
        // shown in a format containing it.
        assertTrue(rows.toString(), rows.stream().anyMatch(t -> t.contains(java.time.LocalDate.now().toString())));
        // Rows are found by the text "订单号 " plus the order number read from the backend.
        Screen.tapRow(waiting, "订单号 " + order.get("order_no"));
        Activity detail = TestApp.follow(ShopOderActivity.class);
        assertEquals(String.valueOf(order.get("order_no")), TestApp.text(detail, R.id.tv_shop_code));
        assertEquals("鲜奶兑换卡", TestApp.text(detail, R.id.tv_shop_good));
    }

    @Test
    public void aBidNeedsAnAmountAndJoinsTheOfferList() {
        // 另一个账号先在拍品 2 上出价 25 袋：出价人人看得到，竞拍记录只在他自己的订单里
        TestApp.login("13900160003");
        Screen.payPassword("333333");
        Activity other = TestApp.start(TestApp.intent(ShopInfoActivity2.class, "goods_id", "2"));
        TestApp.click(other.findViewById(R.id.tv_shop_done));
        TestApp.type(TestApp.dialog(), R.id.et_haha_nums, "25");
        TestApp.type(TestApp.dialog(), R.id.et_haha_pass, "333333");
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_haha_syst));

        TestApp.login("13900160002");
        Screen.payPassword("123456");
        Activity list = TestApp.start(TestApp.intent(ShopListActivity2.class));
        Screen.tapRow(list.getWindow().getDecorView(), "店铺标题1");
        Activity goods = TestApp.follow(ShopInfoActivity2.class);
        assertTrue(TestApp.visibleTexts(goods).containsAll(java.util.Arrays.asList("店铺标题1", "奶农2")));
        // Lot 1 has no offer yet, so its count reads 0袋.
        assertEquals("0袋", TestApp.text(goods, R.id.tv_shop_nums));
        TestApp.click(goods.findViewById(R.id.tv_shop_done));
        Dialog bid = TestApp.dialog();
        TestApp.click(bid.findViewById(R.id.tv_haha_syst));
        // Submitting with an empty amount fails on the amount check and the dialog stays open.
        assertEquals("请输入出价数量", TestApp.toast());
        TestApp.type(bid, R.id.et_haha_nums, "18");
        TestApp.type(bid, R.id.et_haha_pass, "123456");
        TestApp.click(bid.findViewById(R.id.tv_haha_syst));
        assertTrue(!bid.isShowing());
        // After the bid the offer list shows the amount and the bidder's nickname, and the count
        // changes from 0袋 to 18袋.
        assertTrue(TestApp.visibleTexts(goods).toString(), TestApp.visibleTexts(goods).containsAll(java.util.Arrays.asList("18", "用户0002")));
        assertTrue(!TestApp.visibleTexts(goods).contains("20"));
        assertEquals("18袋", TestApp.text(goods, R.id.tv_shop_nums));

        // the other lot shows its own title and offers, without the bid made on lot 1
        Screen.tapRow(list.getWindow().getDecorView(), "店铺标题2");
        Activity lot2 = TestApp.follow(ShopInfoActivity2.class);
        assertEquals("0袋", TestApp.text(lot2, R.id.tv_shop_nums));
        java.util.List<String> offers = TestApp.visibleTexts(lot2);
        // Lot 2 shows only its own offers: account 0003 and 奶农3 appear, while lot 1's 奶农2 and the
        // 18 bid do not.
        assertTrue(offers.toString(), offers.contains("店铺标题2") && offers.contains("用户0003") && offers.contains("奶农3") && !offers.contains("奶农2") && !offers.contains("18"));

        // 订单中心 → 福利区 → 竞拍中 → 订单详情 → 回到拍品
        Activity orders = TestApp.start(TestApp.intent(MainOderActivity.class).putExtra("id", 1));
        String bidNo = null;
        // The bid's number is the offer_id of the offer for 18. If several match, the last one is
        // kept.
        for (Map<String, Object> it : ShopBackend.state().get("auctionOffers")) {
            bidNo = "18".equals(it.get("offer_milk_num")) ? String.valueOf(it.get("offer_id")) : bidNo;
        }
        View bidding = LegacyMarketTest.page(orders, 0);
        java.util.List<String> rows = TestApp.visibleTexts(bidding);
        // 拍品 1 锁定 7 天，出价的 18 袋锁定；今天出的价
        assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList("出价 18袋", "锁定 18袋", "锁定 7天")) && !rows.contains("出价 25袋"));
        assertTrue(rows.toString(), rows.stream().anyMatch(t -> t.contains(java.time.LocalDate.now().toString())));
        Screen.tapRow(bidding, "订单号 " + bidNo);
        Activity detail = TestApp.follow(ShopOderActivity2.class);
        assertEquals("店铺标题1", TestApp.text(detail, R.id.tv_shop_good));

        // 已中奖: a won lot that has been shipped shows its express number and delivery time
        ShopBackend.add("auctionOffers", new java.util.HashMap<>(Map.of("offer_id", "91", "goods_id", "1", "order_type", "success",
                "order_no", "91", "goods_name", "店铺标题1", "express", "SF1234567890", "createtime", 1714615200,
                "deliverytime", 1714701600, "phone", "13900160002")));
        Screen.tapRow(LegacyMarketTest.page(orders, 2), "订单号 91");
        Activity shipped = TestApp.follow(ShopOderActivity2.class);
        assertEquals("SF1234567890", TestApp.text(shipped, R.id.tv_send_code));
        // The seconds are multiplied by 1000L into milliseconds. The long literal keeps the
        // product from overflowing int, since 1714701600 × 1000 is past the int range.
        assertEquals(StringUtils.formatDate(1714701600 * 1000L), TestApp.text(shipped, R.id.tv_send_time));
    }
}
