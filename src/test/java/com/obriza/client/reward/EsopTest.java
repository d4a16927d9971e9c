/*
 * Runs the ESOP zone end to end in Robolectric: buying with direct coupons, being stopped before
 * paying cash, the personal center with its team and earnings, order actions and the exchange
 * form. setUp resets ShopBackend and logs in PHONE, a fresh account with no address, orders or
 * team; tests that need the sample records log in as SEED. Data goes in by posting to the backend
 * as a phone number. Screens are opened by intent, or by tapping and then catching the started
 * screen with TestApp.follow. Results are checked both in screen text and in ShopBackend records
 * such as esopOrders and the user's cashCouponAmount. Small helpers hold the steps several tests
 * repeat: opening the zone, picking the nth view with an id, finding a stored order and reading
 * the coupon tile.
 */
package com.obriza.client.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.EsopDetailActivity;
import com.obriza.client.activity.EsopExchangeActivity;
import com.obriza.client.activity.EsopMainActivity;
import com.obriza.client.activity.EsopOrderActivity;
import com.obriza.client.activity.EsopOrderDetailActivity;
import com.obriza.client.activity.EsopOrderLogisticsActivity;
import com.obriza.client.activity.EsopPayActivity;
import com.obriza.client.activity.EsopPriceDetailActivity;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.ShopBackend;

/** Buy in the ESOP zone, ESOP orders, team, earnings and the exchange screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screen.TALL)
public class EsopTest {

    private static final String PHONE = "13900000611";
    /** 种子的示例记录属于种子自己的用户 */
    private static final String SEED = "13800138001";

    @Before
    public void setUp() {
        TestApp.backend();
        ShopBackend.reset();
        TestApp.login(PHONE);
    }

    /**
     * Posts a default address for PHONE, so it only helps while PHONE is logged in; the pay screen
     * then shows its name and street.
     */
    private static void addAddress() {
        Screen.post(PHONE, "app/personCenter/editUserAddress", "{\"name\":\"张三\",\"telPhone\":\"" + PHONE + "\",\"provinceName\":\"广东省\","
                + "\"cityName\":\"深圳市\",\"areaName\":\"南山区\",\"addressDetails\":\"科技园路1号\",\"isDefault\":\"1\"}");
    }

    /** 首页 → ESOP专区, agreeing to its rules the first time. */
    private static Activity zone() {
        Activity zone = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), EsopMainActivity.class));
        // The rules dialog is tapped through only when it is up, so later calls open the zone
        // without it; the first test reads goodRule4 to confirm the agreement was stored.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_good_done));
        }
        return zone;
    }

    private static View row(Activity activity, int id, int index) {
        // Picks the index-th view with the id anywhere in the window, in Screen.all's order;
        // List.get throws if there are fewer.
        return Screen.all(activity.getWindow().getDecorView(), id).get(index);
    }

    private static Map<String, Object> order(String id) {
        for (Map<String, Object> o : ShopBackend.state().get("esopOrders")) {
            // orderId is compared as text because the stored value need not be a String; null
            // comes back once the order is deleted.
            if (id.equals(String.valueOf(o.get("orderId")))) {
                return o;
            }
        }
        return null;
    }

    /** 我的 → the 直购券 tile's amount. */
    private static String couponTile() {
        Activity main = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Child 3 of the main tab strip is 我的.
        TestApp.click(((ViewGroup) ((CommonTabLayout) main.findViewById(R.id.tl_main_tabs)).getChildAt(0)).getChildAt(3));
        // Draining the started-intent queue means a caller's next nextStarted sees only what it
        // triggers itself.
        while (TestApp.nextStarted() != null) {
            // what 我的 opened on its own is not this test's next screen
        }
        // The tile text starts with a currency sign, which callers strip with substring(1) before
        // parsing.
        return ((TextView) main.findViewById(R.id.tv_quan_num0)).getText().toString();
    }

    @Test
    public void buyWithDirectCouponsThroughTheDetailPage() {
        // A fresh account starts with 10 in direct coupons.
        assertEquals("￥10", couponTile());
        addAddress();
        Activity zone = zone();
        // The agreed rules are stored as 4 under goodRule4.
        assertEquals("4", SPUtils.getString(zone, "goodRule4", ""));
        String skus = Screen.texts(zone);
        assertTrue(skus, skus.contains("优选商品1") && skus.contains("优选商品2"));

        TestApp.click(row(zone, R.id.ll_root_view, 0));
        Activity detail = TestApp.follow(EsopDetailActivity.class);
        String sku = Screen.texts(detail);
        assertTrue(sku, sku.contains("优选商品1") && sku.contains("¥10.00"));
        TestApp.click(detail.findViewById(R.id.tv_esop_buys));
        Activity pay = TestApp.follow(EsopPayActivity.class);
        TextView coupon = pay.findViewById(R.id.tv_good_xian);
        // The coupon line stays empty until the coupon request answers, so its text is the signal
        // to read the page.
        TestApp.waitFor(() -> coupon.getText().length() > 0);
        String confirm = Screen.texts(pay);
        assertTrue(confirm, confirm.contains("确认订单") && confirm.contains("张三") && confirm.contains("科技园路1号"));

        // the account's 10 of direct coupons cover the price of 10, so nothing is left to pay
        assertEquals("-￥10.00", coupon.getText().toString());
        // The summary must show 0.00 of HWJ coupons next to 10.00 of direct coupons.
        assertTrue(confirm, confirm.contains("¥0.00直购券HWJ + ¥10.00直购券"));

        // the order is placed at once, paid, and its state's first poll opens the paid orders
        TestApp.click(pay.findViewById(R.id.tv_good_done));
        // Placing a fully covered order finishes both the pay screen and the detail screen.
        assertTrue(pay.isFinishing());
        assertTrue(detail.isFinishing());
        List<Map<String, Object>> orders = ShopBackend.state().get("esopOrders");
        // The last stored order is the new one: sku 1, 10 of HWJ coupon amount, state 2, and the
        // user's balance goes from 10 to 0.
        Map<String, Object> placed = orders.get(orders.size() - 1);
        assertEquals("1", String.valueOf(placed.get("skuId")));
        assertEquals(10.0, Double.parseDouble(String.valueOf(placed.get("orderCouponHwjAmount"))), 0);
        assertEquals(2.0, Double.parseDouble(String.valueOf(placed.get("orderState"))), 0);
        assertEquals(0.0, Double.parseDouble(String.valueOf(ShopBackend.user(PHONE).get("cashCouponAmount"))), 0);
        // The paid-orders intent is taken before couponTile runs, because couponTile drains the
        // started queue and would lose it.
        Intent placedNext = TestApp.nextStarted();
        // 我的 → 直购券 follows the balance the order spent
        assertEquals(0.0, Double.parseDouble(couponTile().substring(1)), 0);
        Intent next = placedNext;
        assertEquals(EsopOrderActivity.class.getName(), next.getComponent().getClassName());
        // The started orders screen must open on tab 1, the paid orders.
        assertEquals(1, next.getIntExtra("tab", -1));
        String rows = Screen.texts(TestApp.start(next));
        // 新订单带着自己的商品、数量、金额和单号
        assertTrue(rows, rows.contains("优选商品1") && rows.contains("×1") && rows.contains("¥10.00")
                && rows.contains("订单号：" + placed.get("orderId")) && !rows.contains("E20240502001"));

        // with the coupons used up, the next order's coupon answer is nothing
        Activity again = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), EsopPayActivity.class).putExtra("id", "1"));
        TextView none = again.findViewById(R.id.tv_good_xian);
        TestApp.waitFor(() -> none.getText().length() > 0);
        // With nothing left, the coupon answer renders as -￥0.0, with one decimal, unlike the
        // two-decimal -￥10.00 shown earlier.
        assertEquals("-￥0.0", none.getText().toString());
    }

    @Test
    public void payingCashNeedsAPaymentAppAndAnAddress() {
        // No address is posted yet, so the pay screen shows 暂无默认地址.
        Activity zone = zone();
        // 立即抢购 on the second sku, which costs more than the direct coupons
        TestApp.click(row(zone, R.id.buy, 1));
        Activity pay = TestApp.follow(EsopPayActivity.class);
        TestApp.waitFor(() -> Screen.texts(pay).contains("暂无默认地址"));
        assertTrue(Screen.texts(pay).contains("暂无默认地址"));
        // Paying with no address gives the add-address prompt instead of a payment choice.
        TestApp.click(pay.findViewById(R.id.tv_good_done));
        assertTrue(Screen.dialog().contains("请先添加收货地址"));

        addAddress();
        // A fresh pay screen for sku 2 loads the address posted just before.
        Activity again = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), EsopPayActivity.class).putExtra("id", "2"));
        // the phone number 我的 keeps after loading the profile; paying asks for it
        SPUtils.saveString(again, "mineMobi", PHONE);
        TextView name = again.findViewById(R.id.tv_addr_name);
        // Waiting for the name makes sure the address has loaded before pay is tapped.
        TestApp.waitFor(() -> name.getText().length() > 0);
        TestApp.click(again.findViewById(R.id.tv_good_done));
        // Picking tv_pays_alis on the payment sheet ends in a toast saying the payment app is not
        // installed, and no order is stored.
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pays_alis));
        assertEquals("没有安装支付宝客户端", ShadowToast.getTextOfLatestToast());
        // no order was placed (the stand-in holds only the seed's own, which have no sku)
        assertTrue(ShopBackend.state().getOrDefault("esopOrders", List.of()).stream().noneMatch(o -> o.containsKey("skuId")));
    }

    @Test
    public void ordersTeamAndEarnings() {
        // a new account: no team, no coupons, no orders
        Activity fresh = zone();
        // Child 1 of the zone's tab strip is 个人中心.
        TestApp.click(((ViewGroup) ((CommonTabLayout) fresh.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1));
        String nothing = Screen.texts(fresh);
        assertTrue(nothing, nothing.contains("个人中心") && nothing.contains("0人") && nothing.contains("0.00")
                && !nothing.contains("30.00") && !nothing.contains("1380013800"));
        // tv_mine_num2 is hidden for the fresh account but shows 1 for SEED.
        assertEquals(View.GONE, fresh.findViewById(R.id.tv_mine_num2).getVisibility());

        TestApp.login(SEED);
        Activity zone = zone();
        CommonTabLayout tabs = zone.findViewById(R.id.tab_layout);
        TestApp.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        String mine = Screen.texts(zone);
        // SEED's records give 30.00 earned and a team of two.
        assertTrue(mine, mine.contains("个人中心") && mine.contains("30.00") && mine.contains("2人") && mine.contains("13800138002"));
        assertEquals("1", ((TextView) zone.findViewById(R.id.tv_mine_num2)).getText().toString());

        // rl_all opens the earnings detail, which lists a -2.00 entry.
        TestApp.click(zone.findViewById(R.id.rl_all));
        String earned = Screen.texts(TestApp.follow(EsopPriceDetailActivity.class));
        assertTrue(earned, earned.contains("直购券(HWJ)总额") && earned.contains("优选商品标题2") && earned.contains("-2.00"));

        // the team's orders, searched by a member's phone
        TestApp.click(zone.findViewById(R.id.team_detail));
        // team_detail opens the same EsopPriceDetailActivity, here listing the team's orders.
        Activity team = TestApp.follow(EsopPriceDetailActivity.class);
        String members = Screen.texts(team);
        assertTrue(members, members.contains("优选商品1") && members.contains("优选商品2"));
        // Typing alone does not search; the IME_ACTION_SEARCH editor action triggers the search,
        // and settle lets the reload finish.
        TestApp.type(team, R.id.et_phone, "13800138002");
        ((TextView) team.findViewById(R.id.et_phone)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TestApp.settle();
        members = Screen.texts(team);
        assertTrue(members, members.contains("优选商品2") && !members.contains("优选商品1"));

        TestApp.click(zone.findViewById(R.id.tv_mine_good0));
        Activity orders = TestApp.follow(EsopOrderActivity.class);
        String all = Screen.texts(orders);
        assertTrue(all, all.contains("E20240502001") && all.contains("待收货") && all.contains("E20240503002") && all.contains("已完成"));
        // 搜索订单 by its number keeps that order; clearing the box brings both back
        TestApp.type(orders, R.id.et_dins_shou, "E20240503002");
        ((TextView) orders.findViewById(R.id.et_dins_shou)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TestApp.settle();
        assertTrue(Screen.texts(orders), Screen.texts(orders).contains("E20240503002") && !Screen.texts(orders).contains("E20240502001"));
        TestApp.type(orders, R.id.et_dins_shou, "");

        // The first row's 查看物流 opens tracking, which must show the carrier, waybill, address and
        // latest event.
        TestApp.click(row(orders, R.id.tv_dins_look, 0));
        String track = Screen.texts(TestApp.follow(EsopOrderLogisticsActivity.class));
        assertTrue(track, track.contains("查看物流") && track.contains("顺丰速运") && track.contains("SFE20240503002")
                && track.contains("科技园路1号2") && track.contains("快件SFE20240503002已签收"));

        // 确认收货 on the shipped order, then 删除订单 on the finished one
        TestApp.click(row(orders, R.id.tv_dins_shou, 0));
        // Both order actions ask first in a message dialog, and its done button confirms.
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_mess_done));
        assertTrue(Screen.dialog().contains("收货成功"));
        // Confirming receipt moves order 1 to state 6 in the backend.
        assertEquals(6.0, ((Number) order("1").get("orderState")).doubleValue(), 0);
        TestApp.click(row(orders, R.id.tv_dins_shan, 0));
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_mess_done));
        assertTrue(Screen.dialog().contains("删除订单成功"));
        // Deleting removes order 2 from the stored list, while order 1 stays.
        assertEquals(null, order("2"));
        assertNotNull(order("1"));

        // The first row now opens order 1's details, which show 已完成 after the receipt.
        TestApp.click(row(orders, R.id.ll_root_view, 0));
        String detail = Screen.texts(TestApp.follow(EsopOrderDetailActivity.class));
        assertTrue(detail, detail.contains("优选商品1") && detail.contains("E20240502001") && detail.contains("已完成"));
    }

    @Test
    public void exchangeChecksItsInput() {
        TestApp.login(SEED);
        Activity zone = zone();
        TestApp.click(((ViewGroup) ((CommonTabLayout) zone.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1));
        TestApp.click(zone.findViewById(R.id.exchange));
        Activity exchange = TestApp.follow(EsopExchangeActivity.class);
        // SEED can exchange 7.00, the limit the amount checks below test against.
        assertTrue(Screen.texts(exchange).contains("可兑换数量：7.00"));

        // With no mineMobi stored, asking for a code prompts to bind a phone first.
        TestApp.click(exchange.findViewById(R.id.get_code));
        assertTrue(Screen.dialog().contains("请先绑定手机号"));
        // sure checks in order: an empty amount, an amount over 7.00, a missing code, the
        // unchecked rules box; each following step fixes one so the next message shows.
        TestApp.click(exchange.findViewById(R.id.sure));
        assertTrue(Screen.dialog().contains("请输入兑换数量"));
        ((TextView) exchange.findViewById(R.id.et)).setText("8");
        TestApp.click(exchange.findViewById(R.id.sure));
        assertTrue(Screen.dialog().contains("兑换数量不能大于可兑换数量"));
        // all fills in the whole exchangeable amount, which passes the over-limit check.
        TestApp.click(exchange.findViewById(R.id.all));
        TestApp.click(exchange.findViewById(R.id.sure));
        assertTrue(Screen.dialog().contains("请输入验证码"));

        // with the phone kept from 我的, the code goes to it
        SPUtils.saveString(exchange, "mineMobi", SEED);
        // With mineMobi set, the code request succeeds and the backend records a code for SEED.
        TestApp.click(exchange.findViewById(R.id.get_code));
        assertTrue(Screen.dialog().contains("验证码发送成功"));
        assertNotNull(ShopBackend.codeFor(SEED));
        ((TextView) exchange.findViewById(R.id.code)).setText(ShopBackend.codeFor(SEED));
        TestApp.click(exchange.findViewById(R.id.sure));
        assertTrue(Screen.dialog().contains("请阅读并同意兑换规则"));
        // Checking the rules box clears the last check, and the backend answers that exchange is
        // not open.
        TestApp.click(exchange.findViewById(R.id.cb));
        TestApp.click(exchange.findViewById(R.id.sure));
        assertTrue(Screen.dialog().contains("兑换暂未开放"));
    }
}
