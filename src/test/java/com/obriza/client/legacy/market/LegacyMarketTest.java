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
import com.obriza.client.activity.MarkTimeActivity;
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
        TestApp.login("13900140001");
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
    }

    @Test
    public void sellerConfirmsPaymentWithThePayPasswordThenRatesTheBuyer() {
        TestApp.login("13800138001");  // 种子的示例记录属于种子自己的用户
        Activity orders = TestApp.start(TestApp.intent(MainOderActivity.class));
        View trading = page(orders, 2);
        assertTrue(TestApp.visibleTexts(trading).contains("订单号 M20240502002"));
        Screen.tapRow(trading, "订单号 M20240502001");

        Activity order = TestApp.follow(MarkOderActivity.class);
        assertEquals("待确认收款", TestApp.text(order, R.id.tv_mark_main));
        assertEquals("我要申诉", TestApp.text(order, R.id.tv_mark_none));
        TestApp.click(order.findViewById(R.id.tv_mark_done));
        Dialog pass = TestApp.dialog();
        TestApp.click(pass.findViewById(R.id.tv_main_main));
        assertEquals("请输入交易密码", TestApp.toast());
        TestApp.type(pass, R.id.et_main_pass, "123456");
        TestApp.click(pass.findViewById(R.id.tv_main_main));
        assertEquals("123456", item("marketOrders", "1").get("pay_password"));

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
        Screen.tapRow(done, "订单号 D2024050231");
        Activity order = TestApp.follow(CoinOderActivity.class);
        assertEquals("已完成", TestApp.text(order, R.id.tv_mark_main));
        assertEquals("100DHC", TestApp.text(order, R.id.tv_mark_nums));
        TestApp.click(order.findViewById(R.id.tv_mark_done));
        TestApp.follow(AssetInfoActivity.class);
    }

    @Test
    public void c2cBuyNeedsAnAmountAndAPaymentMethodAndOpensItsPaymentPage() {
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
        Map<String, Object> written = item("c2cOrders", orderId);
        assertEquals("alipay", written.get("pay_method"));
        assertEquals("unpay", written.get("status_en"));

        // 订单中心 → C2C 交易中，新订单在列表里；买家可以取消
        TestApp.click(buy.findViewById(R.id.ll_base_back));
        Activity orders = TestApp.follow(MainOderActivity.class);
        View trading = page(orders, 0);
        List<String> rows = TestApp.visibleTexts(trading);
        assertTrue(rows.toString(), rows.contains("数量 100枚"));
        // 下单时间按秒给出，显示为今天
        assertTrue(rows.toString(), rows.stream().anyMatch(t -> t.contains(java.time.LocalDate.now().toString())));
        Screen.tapRow(trading, "数量 100枚");
        Activity order = TestApp.follow(CtocOderActivity.class);
        assertEquals("去支付", TestApp.text(order, R.id.tv_mark_done));
        TestApp.click(order.findViewById(R.id.tv_mark_none));
        assertEquals("cancel", item("c2cOrders", orderId).get("status_en"));
    }
}
