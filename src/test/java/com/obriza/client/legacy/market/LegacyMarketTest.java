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

/** L01–L04: the milk market, settling its orders, DHC coin trade and C2C, from the screens the host starts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LegacyMarketTest {

    @Before
    public void freshServer() {
        ShopBackend.reset();
    }

    /** The order-centre tab's inner pager moved to the page, as a swipe does; returns the page shown. */
    static View page(Activity orders, int position) {
        ViewPager pager = Screen.shown(orders.getWindow().getDecorView(), R.id.view_pager);
        pager.setCurrentItem(position, false);
        TestApp.settle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + position);
    }

    static Map<String, Object> item(String collection, String id) {
        for (Map<String, Object> it : ShopBackend.state().get(collection)) {
            if (id.equals(String.valueOf(it.get("id")))) {
                return it;
            }
        }
        return null;
    }

    @Test
    public void marketHoursOpenTheMarketOnceAPayPasswordIsSet() {
        // 奶农1 of the seed, who has listings on the market
        TestApp.login("13800138001");
        Activity hours = TestApp.start(TestApp.intent(MarkTimeActivity.class));
        assertEquals("09:00-21:00", TestApp.text(hours, R.id.tv_mark_time));
        assertEquals("去集市", TestApp.text(hours, R.id.tv_mark_mark));
        assertTrue(TestApp.text(hours, R.id.tv_mark_text).startsWith("集市规则"));

        // 没有支付密码时点了不走
        TestApp.click(hours.findViewById(R.id.tv_mark_mark));
        assertEquals(null, TestApp.nextStarted());

        SPUtils.saveInt(RuntimeEnvironment.getApplication(), "mine_pass", 1);
        TestApp.click(hours.findViewById(R.id.tv_mark_mark));
        Intent next = TestApp.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("id", -1));

        // 订单中心 求购 / 出售: my own listings only, not 奶农2's
        Activity orders = TestApp.start(TestApp.intent(MainOderActivity.class));
        List<String> mine = new java.util.ArrayList<>(TestApp.visibleTexts(page(orders, 0)));
        mine.addAll(TestApp.visibleTexts(page(orders, 1)));
        assertTrue(mine.toString(), mine.contains("单价 10CNY") && mine.contains("单价 12CNY") && !mine.contains("单价 11CNY"));
    }

    /** L01: 集市 → 求购 lists the buy requests; 卖给TA on one, with the pay password, makes an order 交易中 lists. */
    @Test
    public void sellingToABuyRequestMakesAnOrderOfThatAmount() {
        TestApp.login("13900140005");
        Screen.payPassword("123456");
        Activity host = TestApp.start(TestApp.intent(MarkTimeActivity.class));
        Screen.host(host, new MarkFragment());
        View wanted = page(host, 0);
        List<String> rows = TestApp.visibleTexts(wanted);
        assertTrue(rows.toString(), rows.contains("交易限额 1-20袋") && rows.contains("卖给TA"));
        assertFalse(rows.toString(), rows.contains("交易限额 1-10袋"));
        assertTrue(TestApp.visibleTexts(page(host, 1)).contains("交易限额 1-10袋"));

        Screen.tapRow(page(host, 0), "交易限额 1-20袋");
        Dialog take = TestApp.dialog();
        assertEquals("卖给TA", ((android.widget.TextView) take.findViewById(R.id.tv_mark_main)).getText().toString());
        TestApp.type(take, R.id.et_mark_nums, "3");
        TestApp.type(take, R.id.et_mark_pass, "654321");
        TestApp.click(take.findViewById(R.id.tv_mark_buys));
        assertEquals("支付密码错误", TestApp.prompt());
        TestApp.type(take, R.id.et_mark_pass, "123456");
        TestApp.click(take.findViewById(R.id.tv_mark_buys));
        assertFalse(take.isShowing());
        assertEquals("8", item("marketTrades", "11").get("deal"));

        Activity orders = TestApp.start(TestApp.intent(MainOderActivity.class));
        List<String> trading = TestApp.visibleTexts(page(orders, 2));
        assertTrue(trading.toString(), trading.contains("数量 3袋") && trading.contains("总计 30CNY") && trading.contains("卖"));

        // 出售 → 购买奶农1 挂的 2 袋：付款页是奶农1 默认的收款方式（张三的支付宝），不是他另一个（李四）
        Screen.tapRow(page(host, 1), "交易限额 1-10袋");
        Dialog buy = TestApp.dialog();
        TestApp.type(buy, R.id.et_mark_nums, "2");
        TestApp.type(buy, R.id.et_mark_pass, "123456");
        TestApp.click(buy.findViewById(R.id.tv_mark_buys));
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
    }

    @Test
    public void buyerPaysWithAScreenshotAndTheSellerConfirmsWithThePayPasswordThenRates() {
        TestApp.login("13800138001");  // 种子的示例记录属于种子自己的用户
        Screen.payPassword("123456");
        Activity orders = TestApp.start(TestApp.intent(MainOderActivity.class));
        View trading = page(orders, 2);
        // 买家：待付款的订单去支付，从相册选付款截图上传
        Screen.tapRow(trading, "订单号 M20240502002");
        Activity order = TestApp.follow(MarkOderActivity.class);
        assertEquals("去支付", TestApp.text(order, R.id.tv_mark_done));
        TestApp.click(order.findViewById(R.id.tv_mark_done));
        Activity pay = TestApp.follow(MarkPaysActivity.class);
        TestApp.click(pay.findViewById(R.id.tv_mark_pays));
        TestApp.click(pay.findViewById(R.id.iv_mark_shot));
        TestApp.pickPicture(pay);
        assertTrue(Screen.showsPicture(pay, R.id.iv_mark_shot));
        TestApp.click(pay.findViewById(R.id.tv_mark_pays));
        String shot = String.valueOf(item("marketOrders", "2").get("voucher_image"));
        assertTrue(shot, shot.matches("http://127\\.0\\.0\\.1:\\d+/img/up\\d+\\.png"));
        order = TestApp.start(TestApp.intent(MarkOderActivity.class, "order_id", "2"));
        assertEquals("待确认收款", TestApp.text(order, R.id.tv_mark_main));
        assertTrue(Screen.showsPicture(order, R.id.iv_mark_shot));

        // 卖家：确认收款
        Screen.tapRow(trading, "订单号 M20240502001");
        order = TestApp.follow(MarkOderActivity.class);
        assertEquals("待确认收款", TestApp.text(order, R.id.tv_mark_main));
        assertEquals("我要申诉", TestApp.text(order, R.id.tv_mark_none));
        TestApp.click(order.findViewById(R.id.tv_mark_done));
        Dialog pass = TestApp.dialog();
        TestApp.click(pass.findViewById(R.id.tv_main_main));
        assertEquals("请输入交易密码", TestApp.toast());
        TestApp.type(pass, R.id.et_main_pass, "123456");
        TestApp.click(pass.findViewById(R.id.tv_main_main));
        // 核对过的支付密码不存进订单
        assertEquals("complete", item("marketOrders", "1").get("status_en"));
        assertFalse(item("marketOrders", "1").containsKey("pay_password"));

        // 再打开：已完成，可以评价
        order = TestApp.start(TestApp.intent(MarkOderActivity.class, "order_id", "1"));
        assertEquals("已完成", TestApp.text(order, R.id.tv_mark_main));
        assertEquals("我要评价", TestApp.text(order, R.id.tv_mark_done));
        TestApp.click(order.findViewById(R.id.tv_mark_done));
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_main_main));
        order = TestApp.start(TestApp.intent(MarkOderActivity.class, "order_id", "1"));
        assertEquals("查看资产", TestApp.text(order, R.id.tv_mark_done));
        TestApp.click(order.findViewById(R.id.tv_mark_done));
        TestApp.follow(AssetInfoActivity.class);
    }

    @Test
    public void coinTradeCancelsABuyListingAndShowsACompletedOrder() {
        TestApp.login("13800138001");  // 种子的示例记录属于种子自己的用户
        Screen.payPassword("123456");
        // L03：交易区 → 出售 lists the sell listings; buying 5 DHC of one makes a completed order
        Activity host = TestApp.start(TestApp.intent(MarkTimeActivity.class));
        Screen.host(host, new CoinFragment());
        assertFalse(TestApp.visibleTexts(page(host, 1)).contains("单价 2积分"));
        Screen.tapRow(page(host, 1), "单价 4积分");
        Dialog buy = TestApp.dialog();
        TestApp.type(buy, R.id.et_mark_nums, "5");
        TestApp.type(buy, R.id.et_mark_pass, "123456");
        TestApp.click(buy.findViewById(R.id.tv_mark_buys));
        assertFalse(buy.isShowing());
        Activity orders = TestApp.start(TestApp.intent(MainOderActivity.class).putExtra("id", 4));
        View buying = page(orders, 0);
        assertTrue(TestApp.visibleTexts(buying).contains("单价 2积分"));
        Screen.tapRow(buying, "单价 3积分");
        Dialog menu = TestApp.dialog();
        ListView options = menu.findViewById(R.id.list_view);
        options.performItemClick(options.getChildAt(0), 0, 0);
        TestApp.settle();
        assertFalse(TestApp.visibleTexts(buying).contains("单价 3积分"));
        assertEquals(null, item("coinTrades", "22"));

        View done = page(orders, 2);
        List<String> completed = TestApp.visibleTexts(done);
        assertTrue(completed.toString(), completed.contains("数量 5DHC") && completed.contains("总计 20积分"));
        Screen.tapRow(done, "订单号 D2024050231");
        Activity order = TestApp.follow(CoinOderActivity.class);
        assertEquals("已完成", TestApp.text(order, R.id.tv_mark_main));
        assertEquals("100DHC", TestApp.text(order, R.id.tv_mark_nums));
        TestApp.click(order.findViewById(R.id.tv_mark_done));
        TestApp.follow(AssetInfoActivity.class);
    }

    @Test
    public void c2cBuyNeedsAnAmountAndAPaymentMethodAndIsPaidWithAScreenshot() {
        TestApp.login("13900140004");
        Activity buy = TestApp.start(TestApp.intent(CtocInfoActivity.class));
        TestApp.click(buy.findViewById(R.id.tv_ctoc_ctoc));
        assertEquals("请输入购买数量", TestApp.toast());
        TestApp.type(buy, R.id.et_ctoc_nums, "100");
        TestApp.click(buy.findViewById(R.id.tv_ctoc_ctoc));
        assertEquals("请选择付款方式", TestApp.toast());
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
        assertEquals("unpay", written.get("status_en"));
        // 从相册选付款截图上传，付款完成
        TestApp.click(pay.findViewById(R.id.tv_mark_pays));
        TestApp.click(pay.findViewById(R.id.iv_mark_shot));
        TestApp.pickPicture(pay);
        assertTrue(Screen.showsPicture(pay, R.id.iv_mark_shot));
        TestApp.click(pay.findViewById(R.id.tv_mark_pays));
        String shot = String.valueOf(item("c2cOrders", orderId).get("voucher_image"));
        assertTrue(shot, shot.matches("http://127\\.0\\.0\\.1:\\d+/img/up\\d+\\.png"));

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
        assertFalse(rows.contains("数量 205枚"));
        // 种子里待付款的那一单属于种子自己的用户，由他取消
        TestApp.login("13800138001");
        trading = page(TestApp.start(new android.content.Intent(orders.getIntent())), 0);
        Screen.tapRow(trading, "数量 205枚");
        order = TestApp.follow(CtocOderActivity.class);
        assertEquals("去支付", TestApp.text(order, R.id.tv_mark_done));
        TestApp.click(order.findViewById(R.id.tv_mark_none));
        assertEquals("cancel", item("c2cOrders", "41").get("status_en"));
    }
}
