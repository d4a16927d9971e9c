/*
 * Robolectric tests cover the milk market, DHC coin market and C2C buying screens against
 * ShopBackend, which is reset before each test. Market screens run by hosting MarkFragment or
 * CoinFragment inside MarkTimeActivity through Screen.host. Order screens are reached through
 * MainOderActivity. Three static helpers are shared: page selects a ViewPager page and returns its
 * view, item looks up a backend record by id, and payWithScreenshot runs the upload-and-pay step.
 * Tests switch accounts mid-way with TestApp.login to check one order from both sides. Activities
 * are started again after each switch or change, because an open screen keeps the data it loaded.
 * LegacyExchangeTest also uses page.
 */
package com.obriza.client.legacy.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.AssetInfoActivity;
import com.obriza.client.activity.CoinOderActivity;
import com.obriza.client.activity.CtocInfoActivity;
import com.obriza.client.activity.CtocOderActivity;
import com.obriza.client.activity.CtocPaysActivity;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.activity.MainOderActivity;
import com.obriza.client.activity.MarkOderActivity;
import com.obriza.client.activity.MarkPaysActivity;
import com.obriza.client.activity.MarkTimeActivity;
import com.obriza.client.fragment.CoinFragment;
import com.obriza.client.fragment.MarkFragment;
import com.obriza.client.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import backend.ShopBackend;

/** The milk market, settling its orders, DHC coin trade and C2C, from the screens the host starts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LegacyMarketTest {

    @Before
    public void freshServer() {
        ShopBackend.reset();
    }

    /** The order-centre tab's inner pager moved to the page, as a swipe does; returns the page shown. */
    static View page(Activity orders, int position) {
        // The pager is found among the shown views, so it works both in the order centre and in a
        // host activity.
        ViewPager pager = Screen.shown(orders.getWindow().getDecorView(), R.id.view_pager);
        // Passing false skips smooth scrolling, so after settle the pager already sits at the page
        // with no animation pending.
        pager.setCurrentItem(position, false);
        TestApp.settle();
        // ViewPager children are not kept in adapter order, so the shown page is found by
        // position. It is the child whose left edge equals the pager's scroll offset. For example,
        // with page width w and no page margin, position 2 gives scrollX 2w, and the child laid
        // out at left 2w is returned.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Thrown when no child sits at the scroll offset.
        throw new AssertionError("no page " + position);
    }

    /**
     * Linear scan comparing String.valueOf of each id, so numeric and string ids both match.
     * Returns null when no record has the id, which tests use to show a record was deleted.
     */
    static Map<String, Object> item(String collection, String id) {
        for (Map<String, Object> it : ShopBackend.state().get(collection)) {
            if (id.equals(String.valueOf(it.get("id")))) {
                return it;
            }
        }
        return null;
    }

    /** 付款页：从相册选付款截图上传（页上显示出来），付款完成；订单记下截图在替身上的地址 */
    static void payWithScreenshot(Activity pay, String collection, String id) {
        TestApp.click(pay.findViewById(R.id.tv_mark_pays));
        TestApp.click(pay.findViewById(R.id.iv_mark_shot));
        TestApp.pickPicture(pay);
        // The picked picture must be shown on the page before the second tap submits the payment.
        assertTrue(Screen.showsPicture(pay, R.id.iv_mark_shot));
        TestApp.click(pay.findViewById(R.id.tv_mark_pays));
        // The order must already exist under this id in the given collection. Its voucher_image
        // must be an upload URL on the local fake server, with any port and upload number.
        String shot = String.valueOf(item(collection, id).get("voucher_image"));
        assertTrue(shot, shot.matches("http://127\\.0\\.0\\.1:\\d+/img/up\\d+\\.png"));
    }

    @Test
    public void marketHoursOpenTheMarketOnceAPayPasswordIsSet() {
        // 奶农1 of the seed, who has listings on the market
        TestApp.login("13800138001");
        // Opening the hours screen needs no pay password; only the go-to-market button checks it.
        Activity hours = TestApp.start(TestApp.intent(MarkTimeActivity.class));
        assertEquals("09:00-21:00", TestApp.text(hours, R.id.tv_mark_time));
        assertEquals("去集市", TestApp.text(hours, R.id.tv_mark_mark));
        assertTrue(TestApp.text(hours, R.id.tv_mark_text).startsWith("集市规则"));

        // 没有支付密码时点了不走
        TestApp.click(hours.findViewById(R.id.tv_mark_mark));
        // Null means the tap started no activity.
        assertEquals(null, TestApp.nextStarted());

        // Saving mine_pass as 1 in SPUtils is what lets the same button start MainActivity, with
        // extra id 1.
        SPUtils.saveInt(RuntimeEnvironment.getApplication(), "mine_pass", 1);
        TestApp.click(hours.findViewById(R.id.tv_mark_mark));
        Intent next = TestApp.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("id", -1));

        // 订单中心 求购 / 出售: my own listings only, not 奶农2's
        Activity orders = TestApp.start(TestApp.intent(MainOderActivity.class));
        // Pages 0 and 1 are collected together, so the check does not depend on which list holds
        // each listing.
        List<String> mine = new java.util.ArrayList<>(TestApp.visibleTexts(page(orders, 0)));
        mine.addAll(TestApp.visibleTexts(page(orders, 1)));
        assertTrue(mine.toString(), mine.contains("单价 10CNY") && mine.contains("单价 12CNY") && !mine.contains("单价 11CNY"));
    }

    /** 集市 → 求购 lists the buy requests; 卖给TA on one, with the pay password, makes an order 交易中 lists. */
    @Test
    public void sellingToABuyRequestMakesAnOrderOfThatAmount() {
        TestApp.login("13900140005");
        Screen.payPassword("123456");
        // 钱包里把 4 袋成品奶兑换成积分：卖给TA 的弹窗给出的是这个账号的余额 6 袋
        Activity wallet = TestApp.start(TestApp.intent(AssetInfoActivity.class));
        // Exchanging 4 milk here fixes the balance the sell dialog shows later at 6.
        TestApp.click(wallet.findViewById(R.id.tv_naicc_excha));
        TestApp.type(TestApp.dialog(), R.id.et_haha_nums, "4");
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_haha_exch));
        Activity host = TestApp.start(TestApp.intent(MarkTimeActivity.class));
        // MarkFragment's page 0 is the buy-request list and page 1 is the for-sale list.
        Screen.host(host, new MarkFragment());
        View wanted = page(host, 0);
        List<String> rows = TestApp.visibleTexts(wanted);
        // 限额的上限是挂单还剩的数量：20 袋成交了 5 袋
        assertTrue(rows.toString(), rows.contains("交易限额 1-15袋") && rows.contains("卖给TA"));
        // The 1–8 listing is for sale, so it appears only on page 1.
        assertFalse(rows.toString(), rows.contains("交易限额 1-8袋"));
        assertTrue(TestApp.visibleTexts(page(host, 1)).contains("交易限额 1-8袋"));

        Screen.tapRow(page(host, 0), "交易限额 1-15袋");
        Dialog take = TestApp.dialog();
        assertEquals("卖给TA", Screen.text(take, R.id.tv_mark_main));
        assertEquals("成品奶余额：6袋", Screen.text(take, R.id.tv_mark_nums));
        Screen.take(take, "3", "654321");
        // A wrong password leaves the dialog open, so the same dialog is submitted again.
        assertEquals("支付密码错误", TestApp.prompt());
        Screen.take(take, "3", "123456");
        assertFalse(take.isShowing());
        // Trade 11's deal goes from 5 to 5 + 3 = 8. After restarting the host, its limit reads 20
        // − 8 = 12.
        assertEquals("8", item("marketTrades", "11").get("deal"));
        // The open list was loaded before the sale, so the host is rebuilt to read the new limit.
        host = TestApp.start(TestApp.intent(MarkTimeActivity.class));
        Screen.host(host, new MarkFragment());
        assertTrue(TestApp.visibleTexts(page(host, 0)).contains("交易限额 1-12袋"));

        Activity orders = TestApp.start(TestApp.intent(MainOderActivity.class));
        List<String> trading = TestApp.visibleTexts(page(orders, 2));
        // 3 bags × 10 CNY = 30 CNY. The current account sold, so the row shows 卖.
        assertTrue(trading.toString(), trading.contains("数量 3袋") && trading.contains("总计 30CNY") && trading.contains("卖"));

        // 出售 → 购买奶农1 挂的 2 袋：付款页是奶农1 默认的收款方式（张三的支付宝），不是他另一个（李四）
        Screen.tapRow(page(host, 1), "交易限额 1-8袋");
        Dialog buy = TestApp.dialog();
        TestApp.type(buy, R.id.et_mark_nums, "2");
        TestApp.type(buy, R.id.et_mark_pass, "123456");
        TestApp.click(buy.findViewById(R.id.tv_mark_buys));
        // The order made on trade 13 is picked by trade_id. The last match wins.
        String bought = null;
        for (Map<String, Object> o : ShopBackend.state().get("marketOrders")) {
            bought = "13".equals(String.valueOf(o.get("trade_id"))) ? String.valueOf(o.get("id")) : bought;
        }
        Activity pay = TestApp.start(TestApp.intent(MarkPaysActivity.class, "order_id", bought));
        assertEquals("支付宝", TestApp.text(pay, R.id.tv_pays_name));
        assertEquals("张三", TestApp.text(pay, R.id.tv_mark_name));
        assertEquals("zhangsan@example.com", TestApp.text(pay, R.id.tv_mark_alii));
        // 自己卖出的那一单，卖方（自己）没有收款方式：收款信息空着
        for (Map<String, Object> o : ShopBackend.state().get("marketOrders")) {
            bought = "11".equals(String.valueOf(o.get("trade_id"))) ? String.valueOf(o.get("id")) : bought;
        }
        pay = TestApp.start(TestApp.intent(MarkPaysActivity.class, "order_id", bought));
        assertEquals("", TestApp.text(pay, R.id.tv_mark_name));
        assertEquals("", TestApp.text(pay, R.id.tv_mark_alii));

        // 求购的奶农1 也有这一单，他是买方：去支付，不能取消（单不是他下的）
        TestApp.login("13800138001");
        orders = TestApp.start(TestApp.intent(MainOderActivity.class));
        Screen.tapRow(page(orders, 2), "数量 3袋");
        Activity order = TestApp.follow(MarkOderActivity.class);
        assertEquals("买", TestApp.text(order, R.id.tv_mark_type));
        assertEquals("去支付", TestApp.text(order, R.id.tv_mark_done));
        // The cancel button is hidden for this side of the order.
        assertEquals(View.GONE, order.findViewById(R.id.tv_mark_none).getVisibility());
        assertEquals("用户0005", TestApp.text(order, R.id.tv_sell_name));
    }

    /** With two accounts: one posts milk for sale, the other buys and pays with a screenshot, the poster settles the order on his side. */
    @Test
    public void buyerPaysWithAScreenshotAndTheListingsOwnerConfirmsWithHisPayPasswordThenRates() {
        TestApp.login("13900140008");
        Screen.payPassword("222222");
        Activity host = TestApp.start(TestApp.intent(MarkTimeActivity.class));
        Screen.host(host, new MarkFragment());
        // Page 1 must be selected first, since the more button's behaviour depends on the page
        // shown.
        page(host, 1);
        View more = Screen.shown(host.getWindow().getDecorView(), R.id.txt_more);
        // 出售页先两次提示去求购区卖，第三次才打开我要出售
        for (int i = 0; i < 3; i++) {
            TestApp.click(more);
        }
        // The listing is posted with a 1–5 limit at 12 each. Buying 2 later gives 2 × 12 = 24 CNY.
        Screen.postListing(TestApp.dialog(), "1", "5", "12", "222222");
        Map<String, Object> listing = null;
        for (Map<String, Object> it : ShopBackend.state().get("marketTrades")) {
            listing = "13900140008".equals(it.get("mobile")) ? it : listing;
        }
        assertEquals("用户0008", listing.get("nickname"));
        // The pay password entered in the dialog must not be stored with the listing.
        assertFalse(listing.toString(), listing.containsKey("pay_password"));

        TestApp.login("13900140009");
        Screen.payPassword("111111");
        host = TestApp.start(TestApp.intent(MarkTimeActivity.class));
        Screen.host(host, new MarkFragment());
        Screen.tapRow(page(host, 1), "交易限额 1-5袋");
        Dialog buy = TestApp.dialog();
        assertEquals("可购买：5袋", Screen.text(buy, R.id.tv_mark_nums));
        Screen.take(buy, "2", "111111");
        // Buying 2 lowers the listing's sell_max from 5 to 3.
        assertEquals("3", item("marketTrades", String.valueOf(listing.get("id"))).get("sell_max"));
        Activity orders = TestApp.start(TestApp.intent(MainOderActivity.class));
        Screen.tapRow(page(orders, 2), "数量 2袋");
        Activity order = TestApp.follow(MarkOderActivity.class);
        // The order id comes from the order screen's intent extra and is used below to reopen that
        // order directly.
        String id = order.getIntent().getStringExtra("order_id");
        TestApp.click(order.findViewById(R.id.tv_mark_done));
        // On an unpaid order the main button leads to the pay page.
        payWithScreenshot(TestApp.follow(MarkPaysActivity.class), "marketOrders", id);

        // 挂单的主人：他的交易中有这一单，他是卖方
        TestApp.login("13900140008");
        orders = TestApp.start(TestApp.intent(MainOderActivity.class));
        List<String> trading = TestApp.visibleTexts(page(orders, 2));
        assertTrue(trading.toString(), trading.contains("数量 2袋") && trading.contains("总计 24CNY") && trading.contains("卖"));
        Screen.tapRow(page(orders, 2), "数量 2袋");
        order = TestApp.follow(MarkOderActivity.class);
        // Once the screenshot is uploaded, the seller sees the order awaiting confirmation, with
        // the buyer's picture.
        assertEquals("待确认收款", TestApp.text(order, R.id.tv_mark_main));
        assertEquals("用户0009", TestApp.text(order, R.id.tv_buys_name));
        assertTrue(Screen.showsPicture(order, R.id.iv_mark_shot));
        assertEquals("我要申诉", TestApp.text(order, R.id.tv_mark_none));
        TestApp.click(order.findViewById(R.id.tv_mark_none));
        TestApp.type(TestApp.dialog(), R.id.et_main_text, "没收到款");
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_main_main));
        // Reopened because the open screen still shows the state from before the appeal.
        order = TestApp.start(TestApp.intent(MarkOderActivity.class, "order_id", id));
        assertEquals("申诉中", TestApp.text(order, R.id.tv_mark_main));
        TestApp.click(order.findViewById(R.id.tv_mark_done));
        order = TestApp.start(TestApp.intent(MarkOderActivity.class, "order_id", id));
        TestApp.click(order.findViewById(R.id.tv_mark_done));
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_main_main));
        // An empty password is rejected before the server checks it.
        assertEquals("请输入交易密码", TestApp.toast());
        TestApp.type(TestApp.dialog(), R.id.et_main_pass, "111111");
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_main_main));
        // The buyer's password is rejected for the seller's confirmation, since only the listing
        // owner's pay password confirms.
        assertEquals("支付密码错误", TestApp.prompt());
        TestApp.click(order.findViewById(R.id.tv_mark_done));
        TestApp.type(TestApp.dialog(), R.id.et_main_pass, "222222");
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_main_main));
        // Confirming completes the order, and the password is not stored on it.
        assertEquals("complete", item("marketOrders", id).get("status_en"));
        assertFalse(item("marketOrders", id).containsKey("pay_password"));
        order = TestApp.start(TestApp.intent(MarkOderActivity.class, "order_id", id));
        // On the completed order the main button opens a dialog once more; this is the seller's
        // rating.
        TestApp.click(order.findViewById(R.id.tv_mark_done));
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_main_main));
        order = TestApp.start(TestApp.intent(MarkOderActivity.class, "order_id", id));
        // After rating, the main button becomes 查看资产 and leads to the wallet.
        assertEquals("查看资产", TestApp.text(order, R.id.tv_mark_done));
        TestApp.click(order.findViewById(R.id.tv_mark_done));
        TestApp.follow(AssetInfoActivity.class);

        // 买方：已完成，他还没评价
        TestApp.login("13900140009");
        order = TestApp.start(TestApp.intent(MarkOderActivity.class, "order_id", id));
        assertEquals("已完成", TestApp.text(order, R.id.tv_mark_main));
        assertEquals("买", TestApp.text(order, R.id.tv_mark_type));
        // Only the seller has rated, so the buyer still gets 我要评价.
        assertEquals("我要评价", TestApp.text(order, R.id.tv_mark_done));
    }

    /** With two accounts: one lists DHC to buy and to sell, the other takes both; both wallets move and both sides have the orders. */
    @Test
    public void coinTradesMoveBothWalletsAndCancelABuyListing() {
        TestApp.login("13900140007");
        Screen.payPassword("222222");
        Activity host = TestApp.start(TestApp.intent(MarkTimeActivity.class));
        Screen.host(host, new CoinFragment());
        View more = Screen.shown(host.getWindow().getDecorView(), R.id.txt_more);
        // On page 0 the more button opens the buy posting, which shows the 积分 balance that buying
        // spends.
        TestApp.click(more);
        assertEquals("积分余额：10积分", Screen.text(TestApp.dialog(), R.id.tv_mark_nums));
        Screen.postListing(TestApp.dialog(), "1", "8", "2.4", "222222");
        page(host, 1);
        TestApp.click(more);
        // On page 1 it opens the sell posting, which shows the DHC that can be sold.
        assertEquals("可出售：10DHC", Screen.text(TestApp.dialog(), R.id.tv_mark_nums));
        Screen.postListing(TestApp.dialog(), "1", "5", "3.1", "222222");

        // 种子的奶农1（他自己的挂单也在）买 3 个、卖 7 个
        TestApp.login("13800138001");
        Screen.payPassword("123456");
        host = TestApp.start(TestApp.intent(MarkTimeActivity.class));
        Screen.host(host, new CoinFragment());
        // Account 13800138001's own buy listing at 2 积分 is not on the for-sale page.
        assertFalse(TestApp.visibleTexts(page(host, 1)).contains("单价 2积分"));
        Screen.tapRow(page(host, 1), "单价 3.1积分");
        Dialog buy = TestApp.dialog();
        assertEquals("可购买：5DHC", Screen.text(buy, R.id.tv_mark_nums));
        Screen.take(buy, "4", "123456");
        // 4 × 3.1 = 12.4 积分，只有 10
        assertEquals("余额不足", TestApp.prompt());
        // 3 × 3.1 = 9.3 fits in the 10 积分 balance.
        Screen.take(buy, "3", "123456");
        assertFalse(buy.isShowing());
        Screen.tapRow(page(host, 0), "单价 2.4积分");
        // Selling 7 to the 2.4 buy listing brings in 7 × 2.4 = 16.8 积分.
        Screen.take(TestApp.dialog(), "7", "123456");
        Activity wallet = TestApp.start(TestApp.intent(AssetInfoActivity.class));
        // 10 − 9.3 + 16.8 = 17.50 积分. DHC is shown with eight decimals: 10 + 3 − 7 = 6.
        assertEquals("17.50", TestApp.text(wallet, R.id.tv_hahas_nums));
        assertEquals("6.00000000", TestApp.text(wallet, R.id.tv_dhcss_nums));
        host = TestApp.start(TestApp.intent(MarkTimeActivity.class));
        Screen.host(host, new CoinFragment());
        // Remaining limits are 8 − 7 = 1 on the buy listing and 5 − 3 = 2 on the sell listing.
        assertTrue(TestApp.visibleTexts(page(host, 0)).contains("交易限额 1-1DHC"));
        assertTrue(TestApp.visibleTexts(page(host, 1)).contains("交易限额 1-2DHC"));
        TestApp.click(Screen.shown(host.getWindow().getDecorView(), R.id.txt_more));
        assertEquals("可出售：6DHC", Screen.text(TestApp.dialog(), R.id.tv_mark_nums));

        // Extra id 4 opens the coin tab. Its page 0 lists the account's own buy listings.
        Activity orders = TestApp.start(TestApp.intent(MainOderActivity.class).putExtra("id", 4));
        View buying = page(orders, 0);
        assertTrue(TestApp.visibleTexts(buying).contains("单价 2积分"));
        Screen.tapRow(buying, "单价 3积分");
        Dialog menu = TestApp.dialog();
        ListView options = menu.findViewById(R.id.list_view);
        // The first option in the row's menu cancels the listing, which is removed from the list
        // and from the backend.
        options.performItemClick(options.getChildAt(0), 0, 0);
        TestApp.settle();
        assertFalse(TestApp.visibleTexts(buying).contains("单价 3积分"));
        assertEquals(null, item("coinTrades", "22"));

        View done = page(orders, 2);
        List<String> completed = TestApp.visibleTexts(done);
        // 3 × 3.1 = 9.3 and 7 × 2.4 = 16.8, both on the completed page.
        assertTrue(completed.toString(), completed.containsAll(java.util.Arrays.asList("数量 3DHC", "总计 9.3积分", "数量 7DHC", "总计 16.8积分")));
        Screen.tapRow(done, "订单号 D2024050231");
        Activity order = TestApp.follow(CoinOderActivity.class);
        assertEquals("已完成", TestApp.text(order, R.id.tv_mark_main));
        assertEquals("100DHC", TestApp.text(order, R.id.tv_mark_nums));
        // The completed order's button leads to the wallet.
        TestApp.click(order.findViewById(R.id.tv_mark_done));
        TestApp.follow(AssetInfoActivity.class);

        // 挂单的一方：两笔都在他的已完成里，3 个是他卖的；积分 10 + 9.3 - 16.8，DHC 10 - 3 + 7
        TestApp.login("13900140007");
        orders = TestApp.start(TestApp.intent(MainOderActivity.class).putExtra("id", 4));
        Screen.tapRow(page(orders, 2), "数量 3DHC");
        order = TestApp.follow(CoinOderActivity.class);
        assertEquals("卖", TestApp.text(order, R.id.tv_mark_type));
        assertEquals("用户8001", TestApp.text(order, R.id.tv_buys_name));
        // Balances are stored as strings, so the expected values are written without trailing
        // zeros.
        assertEquals("2.5", ShopBackend.user("13900140007").get("money"));
        assertEquals("14", ShopBackend.user("13900140007").get("dhc"));
    }

    @Test
    public void c2cBuyNeedsAnAmountAndAPaymentMethodAndIsPaidWithAScreenshot() {
        TestApp.login("13900140004");
        Activity buy = TestApp.start(TestApp.intent(CtocInfoActivity.class));
        // Checks run in order: the amount first, then the payment method.
        TestApp.click(buy.findViewById(R.id.tv_ctoc_ctoc));
        assertEquals("请输入购买数量", TestApp.toast());
        TestApp.type(buy, R.id.et_ctoc_nums, "100");
        TestApp.click(buy.findViewById(R.id.tv_ctoc_ctoc));
        assertEquals("请选择付款方式", TestApp.toast());
        // Picking this radio button stores pay_method "alipay" on the order.
        TestApp.click(buy.findViewById(R.id.rb_ctoc_alis));
        TestApp.click(buy.findViewById(R.id.tv_ctoc_ctoc));

        Activity pay = TestApp.follow(CtocPaysActivity.class);
        String orderId = pay.getIntent().getStringExtra("order_id");
        assertEquals("100枚", TestApp.text(pay, R.id.tv_mark_nums));
        // 应付 = 购买数量 × 单价 1
        assertEquals("100.00", TestApp.text(pay, R.id.et_mark_coin));
        assertEquals("支付宝", TestApp.text(pay, R.id.tv_pays_name));
        // 卖方是平台的承兑商：付款页给出他的支付宝收款账号
        assertEquals("承兑商1", TestApp.text(pay, R.id.tv_mark_name));
        assertEquals("13800138041", TestApp.text(pay, R.id.tv_mark_mobi));
        assertEquals("pay41@example.com", TestApp.text(pay, R.id.tv_mark_alii));
        Map<String, Object> written = item("c2cOrders", orderId);
        assertEquals("alipay", written.get("pay_method"));
        // The order is written unpaid as soon as the pay page opens, before any screenshot.
        assertEquals("unpay", written.get("status_en"));
        payWithScreenshot(pay, "c2cOrders", orderId);

        // 订单中心 → C2C 交易中，新订单待确认收款、带着截图；未付款的那一单买家可以取消
        TestApp.click(buy.findViewById(R.id.ll_base_back));
        Activity orders = TestApp.follow(MainOderActivity.class);
        View trading = page(orders, 0);
        List<String> rows = TestApp.visibleTexts(trading);
        assertTrue(rows.toString(), rows.contains("数量 100枚"));
        // 下单时间按秒给出，显示为今天
        assertTrue(rows.toString(), rows.stream().anyMatch(t -> t.contains(java.time.LocalDate.now().toString())));
        Screen.tapRow(trading, "数量 100枚");
        Activity order = TestApp.follow(CtocOderActivity.class);
        assertEquals("待确认收款", TestApp.text(order, R.id.tv_mark_main));
        assertTrue(Screen.showsPicture(order, R.id.iv_mark_shot));
        // The 205 order belongs to the seed account, so it is absent from this buyer's list.
        assertFalse(rows.contains("数量 205枚"));
        // 种子里待付款的那一单属于种子自己的用户，由他取消
        TestApp.login("13800138001");
        // Restarted with the same intent after the login so the list is fetched for the seed
        // account.
        trading = page(TestApp.start(new android.content.Intent(orders.getIntent())), 0);
        Screen.tapRow(trading, "数量 205枚");
        order = TestApp.follow(CtocOderActivity.class);
        assertEquals("去支付", TestApp.text(order, R.id.tv_mark_done));
        // On an unpaid order the second button cancels it, setting status_en of order 41 to
        // cancel.
        TestApp.click(order.findViewById(R.id.tv_mark_none));
        assertEquals("cancel", item("c2cOrders", "41").get("status_en"));
    }
}
