/*
 * Drives the lucky-box page (HuosChouActivity) under Robolectric as a logged-in user, and checks
 * both what the screens show and what ShopBackend recorded. Each test starts from loggedIn, which
 * clears ShopBackend state, logs in with PHONE and marks the package com.tencent.mm as installed.
 * The first test shows that joining is blocked until a default address exists, and that a payment
 * ending unpaid books nothing. The second follows the box and opens its participant list. It then
 * buys outright with a coupon that brings the price to zero, which books the box.
 */
package com.obriza.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.HuosChouActivity;
import com.obriza.client.activity.HuosChouCanActivity;
import com.obriza.client.activity.HuosChouPaysActivity;
import com.obriza.client.activity.HuosSuccActivity;
import com.obriza.client.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import backend.ShopBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Joining a lucky box: address check, collecting, the order page and its payment. */
@RunWith(RobolectricTestRunner.class)
public class LuckyBoxTest {

    /**
     * Used for the login and for "mineMobi", and sent as the telPhone of the saved address.
     */
    private static final String PHONE = "13900009201";

    private final Context mApp = RuntimeEnvironment.getApplication();

    /**
     * ShopBackend is reset before logging in, so follows, orders and addresses left by an earlier
     * test cannot leak into this test's assertions. savedAddress later reads the token that the
     * login leaves under "appToken".
     */
    @Before
    public void loggedIn() {
        ShopBackend.reset();
        TestApp.login(PHONE);
        SPUtils.saveString(mApp, "mineMobi", PHONE);
        TestApp.install("com.tencent.mm");
    }

    /** The box page as the lists open it (参与: type "2"). */
    private static Activity box() {
        // An id of "2" selects box 2, whose texts "活动名称2" and "店铺名称2" the tests look for.
        Intent intent = TestApp.intent(HuosChouActivity.class);
        intent.putExtra("id", "2");
        intent.putExtra("type", "2");
        return TestApp.start(intent);
    }

    /** A default address the user saved earlier (the address book is its own job). */
    private void savedAddress() throws IOException {
        // The address is posted straight to the backend over HTTP rather than through the app's
        // screens. Its isDefault of "1" is what addressId searches for.
        String json = "{\"name\":\"张三\",\"telPhone\":\"" + PHONE + "\",\"provinceName\":\"广东省\",\"cityName\":\"深圳市\","
                + "\"areaName\":\"南山区\",\"addressDetails\":\"科技园路8号\",\"isDefault\":\"1\"}";
        Request request = new Request.Builder().url(TestApp.backend() + "app/personCenter/editUserAddress")
                .header("token", SPUtils.getString(mApp, "appToken", ""))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // The response is closed by try-with-resources. A reply without "code":200 fails the test
        // here, rather than later on the box page.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"code\":200"));
        }
    }

    /** The id of the default address. */
    private static String addressId() {
        // Returns the id of the first address whose isDefault reads "1". String.valueOf lets a
        // numeric 1 and a string "1" match alike, and turns the id into the string form the order
        // records are compared with.
        for (Map<String, Object> address : ShopBackend.state().get("addresses")) {
            if ("1".equals(String.valueOf(address.get("isDefault")))) {
                return String.valueOf(address.get("id"));
            }
        }
        // With no default address this gives null, so the addressId assertions would compare
        // against null.
        return null;
    }

    @Test
    public void joiningNeedsAnAddressThenThePaymentAnswersUnpaid() throws IOException {
        Activity box = box();
        Screen.shows(box, "暂无默认地址", "活动名称2", "店铺名称2");
        TestApp.click(box.findViewById(R.id.btn_act));
        assertEquals("请选择收货地址！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, TestApp.nextStarted());

        // The page is finished and started again after saving, so that the new default address
        // appears on it.
        savedAddress();
        box.finish();
        box = box();
        Screen.shows(box, "科技园路8号");
        TestApp.click(box.findViewById(R.id.btn_act));
        Activity order = TestApp.follow(box);
        assertEquals(HuosChouPaysActivity.class, order.getClass());
        Screen.shows(order, "确认订单");
        Screen.shows(order, "张三");
        // With no coupon applied, the full price of 20.00 is the amount to pay.
        Screen.shows(order, "实付：￥20.00");

        // This counts the booked boxes before paying. getOrDefault with an empty list covers a
        // state with no lucky-box orders recorded yet.
        int booked = ShopBackend.state().getOrDefault("luckyBoxOrders", java.util.Collections.emptyList()).size();
        TestApp.click(order.findViewById(R.id.tv_good_done));
        // The tv_pays_weis option relies on com.tencent.mm being installed in loggedIn. The
        // payment then reports that it was cancelled.
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_pays_weis));
        assertEquals("支付已取消", Screen.dialogText().trim());
        // The newest pay order is the last one in the list. It must carry the box id, the default
        // address and a payState of 0.
        List<Map<String, Object>> orders = ShopBackend.state().get("payOrders");
        Map<String, Object> paid = orders.get(orders.size() - 1);
        assertEquals("4", paid.get("orderType"));
        assertEquals("2", paid.get("buyType"));
        assertEquals("2", paid.get("goodsId"));
        assertEquals(addressId(), paid.get("addressId"));
        assertEquals("0", String.valueOf(paid.get("payState")));
        // unpaid: the box is not booked
        assertEquals(booked, ShopBackend.state().getOrDefault("luckyBoxOrders", java.util.Collections.emptyList()).size());
    }

    @Test
    public void buyingOutrightWithTheWholeCouponBooksTheBox() throws IOException {
        // The address is saved before the page opens, so both the join and the buy paths find it.
        savedAddress();
        Activity box = box();
        // 收藏: kept by the stand-in
        TestApp.click(box.findViewById(R.id.shop_collection));
        // A followed box is recorded with attentionType "2", while ShopTest's shop follow is
        // recorded with "1".
        assertTrue(ShopBackend.state().get("follows").stream()
                .anyMatch(f -> "2".equals(f.get("attentionId")) && "2".equals(f.get("attentionType"))));

        // 参与列表
        TextView tip = box.findViewById(R.id.join_tip);
        // The tip's text is passed as the failure message, so a wrong ending shows what was
        // displayed.
        assertTrue(tip.getText().toString(), tip.getText().toString().endsWith("点击查看>"));
        Spanned text = (Spanned) tip.getText();
        // The link is a ClickableSpan inside the tip's text, not a listener on the view, so the
        // first span's onClick is called directly.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tip);
        Intent can = TestApp.nextStarted();
        assertEquals(HuosChouCanActivity.class.getName(), can.getComponent().getClassName());
        Activity joined = TestApp.start(can);
        // Both the full and the masked form of the number are accepted. The participant ending
        // 8002 must appear, and the one ending 8001 must not.
        assertTrue(Screen.texts(joined), Screen.texts(joined).contains("13800138002") || Screen.texts(joined).contains("138****8002"));
        assertTrue(Screen.texts(joined), !Screen.texts(joined).contains("13800138001") && !Screen.texts(joined).contains("138****8001"));
        joined.finish();

        // 直购: the box's 直购券 covers the whole price, so nothing is left to pay
        TestApp.click(box.findViewById(R.id.ll_btn_buy));
        Activity order = TestApp.follow(box);
        Screen.shows(order, "可用直购券￥20.00");
        // Only after tv_good_soha applies the coupon does the amount to pay drop from 20.00 to
        // 0.00.
        TestApp.click(order.findViewById(R.id.tv_good_soha));
        Screen.shows(order, "实付：￥0.00");
        TestApp.click(order.findViewById(R.id.tv_good_done));
        // With nothing to pay, confirming leads straight to HuosSuccActivity, with no payment
        // dialog.
        Activity done = TestApp.follow(order);
        assertEquals(HuosSuccActivity.class, done.getClass());
        Screen.shows(done, "分享活动");
        // The booking is the last entry of luckyBoxOrders, and it holds box id "2" and the default
        // address id.
        List<Map<String, Object>> boxes = ShopBackend.state().get("luckyBoxOrders");
        Map<String, Object> booked = boxes.get(boxes.size() - 1);
        assertEquals("2", booked.get("id"));
        assertEquals(addressId(), booked.get("addressId"));
    }
}
