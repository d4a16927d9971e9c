/*
 * Buys a platform coupon, an exclusive shop coupon and set-meal coupons through GoodPaysDialog and
 * checks the payment order ShopBackend records for each. payByWeChat() counts "payOrders" before
 * paying and taps WeChat. It expects the cancelled-payment text and returns the single new order,
 * so each test can check goodsId, orderType, buyNum and payAmount. Tests install WeChat through
 * TestApp.install first, because the Alipay case shows that a missing pay app stops payment before
 * any order is made. One test turns FUPaySDK.mTestPaid on to follow a paid order, and turns it off
 * again in finally.
 */
package com.obriza.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fuiou.pay.sdk.FUPaySDK;
import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.HuosTaosActivity;
import com.obriza.client.activity.HuosZuanActivity;
import com.obriza.client.activity.QianInfoActivity;
import com.obriza.client.activity.QianSuccActivity;
import com.obriza.client.dialog.GoodPaysDialog;
import com.obriza.client.dialog.LoadingDialog;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.widget.MyEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.ShopBackend;

/**
 * A platform coupon, an exclusive merchant coupon, set-meal coupons: each goes to
 * GoodPaysDialog, whose Fuiou payment answers unpaid; the order the stand-in made stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponBuyTest {

    private static final String PHONE = "13900009101";

    private final Context mApp = RuntimeEnvironment.getApplication();

    /** Logged in with the phone the SMS login keeps. */
    private void loggedIn() {
        TestApp.login(PHONE);
        SPUtils.saveString(mApp, "mineMobi", PHONE);
    }

    /**
     * The "id" extra chooses which backend coupon the page loads, "1" or "2".
     */
    private static Activity open(Class<? extends Activity> type, String id) {
        Intent intent = TestApp.intent(type);
        intent.putExtra("id", id);
        return TestApp.start(intent);
    }

    /** Pays in the sheet by WeChat and returns the order the stand-in made for it. */
    private static Map<String, Object> payByWeChat() {
        assertTrue(TestApp.dialog() instanceof GoodPaysDialog);
        // Orders are appended, so the count taken before paying is the index of the new order.
        // before + 1 shows that one payment made exactly one order.
        int before = orders().size();
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_pays_weis));
        assertTrue(TestApp.dialog() instanceof LoadingDialog);
        // The payment answers unpaid: the LoadingDialog shows 支付已取消 and the order's payState stays
        // "0".
        assertEquals("支付已取消", Screen.dialogText().trim());
        assertEquals(before + 1, orders().size());
        Map<String, Object> order = orders().get(before);
        assertEquals("0", String.valueOf(order.get("payState")));
        return order;
    }

    private static List<Map<String, Object>> orders() {
        List<Map<String, Object>> orders = ShopBackend.state().get("payOrders");
        // "payOrders" is missing from the state until the first order, so the empty list makes the
        // first count 0.
        return orders == null ? new java.util.ArrayList<>() : orders;
    }

    @Test
    public void platformCouponPaymentAnswersUnpaid() {
        loggedIn();
        TestApp.install("com.tencent.mm");
        Activity info = open(QianInfoActivity.class, "2");
        String page = Screen.texts(info);
        assertTrue(page.contains("平台券"));
        assertTrue(page, page.contains("优惠券名称2") && !page.contains("优惠券名称1"));
        assertTrue(page.contains("(满3人开奖)"));
        assertTrue(page.contains("需邀请2人购买参与"));

        TestApp.click(info.findViewById(R.id.ll_huos_done));
        Map<String, Object> order = payByWeChat();
        // Across these tests orderType is "1" for a platform coupon, "2" for an exclusive coupon
        // and "3" for set meals. buyType stays "1" here and the single coupon costs "20".
        assertEquals("2", order.get("goodsId"));
        assertEquals("1", order.get("orderType"));
        assertEquals("1", order.get("buyType"));
        assertEquals("20", order.get("payAmount"));
        assertTrue(!info.isFinishing());
    }

    /** Paid (tests only): the result page waits until the server holds that order as paid, then shows the coupon bought on it. */
    @Test
    public void aPaidPlatformCouponOpensTheOrderPaidFor() {
        loggedIn();
        TestApp.install("com.tencent.mm");
        // This is a static flag, so it is reset in finally to keep other tests paying unpaid.
        FUPaySDK.mTestPaid = true;
        try {
            Activity info = open(QianInfoActivity.class, "2");
            TestApp.click(info.findViewById(R.id.ll_huos_done));
            TestApp.click(TestApp.dialog().findViewById(R.id.tv_pays_weis));
            // The order number is read from the latest order, because the page itself is still
            // waiting and has started nothing.
            String orderNo = String.valueOf(orders().get(orders().size() - 1).get("orderNo"));
            // 服务端还没记下付款：按单号查得未付款，页面还在等
            assertEquals(null, TestApp.nextStarted());
            // Once the order is marked paid, advancing 1000 ms lets the page check again and open
            // QianSuccActivity. That page's tv_qian_none then opens a screen given the same order
            // number as "id".
            ShopBackend.markPaid(orderNo);
            TestApp.advance(1000);
            Activity done = TestApp.follow(info);
            assertEquals(QianSuccActivity.class, done.getClass());
            TestApp.click(done.findViewById(R.id.tv_qian_none));
            assertEquals(orderNo, TestApp.nextStarted().getStringExtra("id"));
        } finally {
            FUPaySDK.mTestPaid = false;
        }
    }

    @Test
    public void aGuestIsAskedToLogInBeforeBuying() {
        // The backend is running but no one is logged in, so buying ends at the login prompt.
        TestApp.backend();
        Activity info = open(QianInfoActivity.class, "1");
        Screen.shows(info, "优惠券名称1", "(满5人开奖)");
        TestApp.click(info.findViewById(R.id.ll_huos_none));
        assertTrue(TestApp.dialog() instanceof LoadingDialog);
        assertTrue(Screen.dialogText().startsWith("您还未登录，请先登录"));
    }

    @Test
    public void exclusiveCouponPaymentNeedsAnInstalledPayApp() {
        loggedIn();
        Activity info = open(HuosZuanActivity.class, "2");
        Screen.shows(info, "店铺优惠券名称2", "店铺名称2");
        TestApp.click(info.findViewById(R.id.tv_huos_done));
        // Alipay is not installed, so the page toasts and makes no orderType "2" order. The sheet
        // is then dismissed, WeChat is installed, and the buy is tried again.
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_pays_alis));
        assertEquals("没有安装支付宝客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(orders().stream().noneMatch(o -> "2".equals(o.get("orderType"))));

        TestApp.dialog().dismiss();
        TestApp.install("com.tencent.mm");
        TestApp.click(info.findViewById(R.id.tv_huos_done));
        Map<String, Object> order = payByWeChat();
        assertEquals("2", order.get("orderType"));
        assertEquals("2", order.get("goodsId"));
        assertEquals("20", order.get("payAmount"));
        // Opening id "1" shows the other shop's coupon, which shows the page follows its "id"
        // extra.
        Screen.shows(open(HuosZuanActivity.class, "1"), "店铺优惠券名称1", "店铺名称1");
    }

    @Test
    public void setMealCouponsNeedACountAndPayForAll() {
        loggedIn();
        TestApp.install("com.tencent.mm");
        Activity info = open(HuosTaosActivity.class, "2");
        Screen.shows(info, "优惠券名称2", "内容：这是一段示例说明文字2", "店铺名称2");
        MyEditText count = info.findViewById(R.id.et_huos_nums);
        count.setValue("");
        TestApp.click(info.findViewById(R.id.tv_huos_done));
        assertEquals("请输入购买数量", Screen.dialogText().trim());

        // A count of 2 at 20 each shows 40.00 once settled. The order then carries buyNum "2" and
        // payAmount "40.00" with two decimals, unlike the "20" of single coupons.
        count.setValue("2");
        TestApp.settle();
        assertEquals("40.00", ((android.widget.TextView) info.findViewById(R.id.tv_huos_real)).getText().toString());
        TestApp.click(info.findViewById(R.id.tv_huos_done));
        Map<String, Object> order = payByWeChat();
        assertEquals("3", order.get("orderType"));
        assertEquals("2", order.get("buyNum"));
        assertEquals("40.00", order.get("payAmount"));
        Screen.shows(open(HuosTaosActivity.class, "1"), "优惠券名称1", "内容：这是一段示例说明文字1", "店铺名称1");
    }
}
