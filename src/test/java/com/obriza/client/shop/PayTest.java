package com.obriza.client.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.fuiou.pay.sdk.FUPaySDK;
import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.DinsListActivity;
import com.obriza.client.activity.GoodInfoActivity;
import com.obriza.client.activity.GoodSuccActivity;
import com.obriza.client.dialog.GoodPaysDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.ShopBackend;

/** Paying a goods order through the Fuiou stand-in, its result screen and the hosted pay result pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PayTest {

    private static final String PHONE = "13900370001";
    private Activity mConfirm;
    private String mOrderId;

    @Before
    public void setUp() {
        ShopBackend.reset();
        Shop.login(PHONE);
        Shop.addAddress("王五", "13911112222", "建国路3号", true);
        Activity cup = TestApp.open(GoodInfoActivity.class, "id", "1");
        Shop.tap(cup, R.id.tv_good_gous);
        Intent pay = TestApp.nextStarted();
        mOrderId = pay.getStringExtra("orderId");
        mConfirm = TestApp.start(pay);
    }

    @After
    public void tearDown() {
        FUPaySDK.mTestPaid = false;
    }

    private Dialog openPaySheet() {
        Shop.tap(mConfirm, R.id.tv_good_done);
        Dialog sheet = TestApp.dialog();
        assertTrue(sheet instanceof GoodPaysDialog);
        return sheet;
    }

    /** Paying with Alipay; the Fuiou stand-in answers unpaid, so the order waits in 待付款. */
    @Test
    public void unpaidOrderStaysInTheUnpaidList() {
        assertTrue(Shop.texts(mConfirm).containsAll(List.of("确认订单", "保温杯 500ml", "建国路3号")));
        TestApp.install("com.eg.android.AlipayGphone");
        TestApp.click(openPaySheet().findViewById(R.id.tv_pays_alis));
        assertEquals("支付已取消", TestApp.prompt());
        assertEquals(null, TestApp.nextStarted());
        assertEquals(1.0, ((Number) Shop.stored("orders").get(0).get("orderState")).doubleValue(), 0);

        Activity orders = TestApp.open(DinsListActivity.class, "id", 1);
        assertTrue(Shop.texts(orders).toString(), Shop.texts(orders).containsAll(List.of("待付款", "保温杯 500ml", "去支付", "×1")));
        // 关单倒计时按毫秒：一分半钟后还剩 28 分多钟
        TestApp.advance(90000);
        assertTrue(Shop.texts(orders).toString(), Shop.texts(orders).stream().anyMatch(t -> t.startsWith("剩 28:")));
    }

    /** With payment switched to paid (tests only) and the order reported paid, the result page says so. */
    @Test
    public void paidOrderShowsTheSuccessPage() {
        TestApp.install("com.tencent.mm");
        FUPaySDK.mTestPaid = true;
        TestApp.click(openPaySheet().findViewById(R.id.tv_pays_weis));
        Intent result = TestApp.nextStarted();
        assertEquals(GoodSuccActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(mOrderId, result.getStringExtra("orderId"));
        assertTrue(mConfirm.isFinishing());

        ShopBackend.markPaid(mOrderId);
        Activity succ = TestApp.start(result);
        assertTrue(Shop.texts(succ).toString(), Shop.texts(succ).containsAll(List.of("支付成功！", "查看订单")));
        Shop.tap(succ, R.id.tv_good_done);
        assertEquals(DinsListActivity.class.getName(), TestApp.next());
    }

    /** A result page whose order the server keeps reporting unpaid gives up after ten checks and says the payment failed. */
    @Test
    public void resultPageGivesUpOnAnUnpaidOrder() {
        Activity succ = TestApp.open(GoodSuccActivity.class, "orderId", mOrderId);
        for (int i = 0; i < 9; i++) {
            assertTrue(!Shop.texts(succ).contains("支付失败!"));
            TestApp.advance(1000);
        }
        assertTrue(Shop.texts(succ).toString(), Shop.texts(succ).containsAll(List.of("支付失败!", "返回首页")));
    }

    /** Without the payment app the sheet says so and nothing is charged. */
    @Test
    public void missingPaymentAppIsReported() {
        Dialog sheet = openPaySheet();
        TestApp.click(sheet.findViewById(R.id.tv_pays_alis));
        assertEquals("没有安装支付宝客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(null, TestApp.prompt());
    }

    /** The result pages the payment SDKs open are declared and close at once, as the stand-in's results come by callback. */
    @Test
    public void hostedPayResultPagesCloseAtOnce() throws Exception {
        for (String page : new String[]{"WXPayEntryActivity", "AbcPayResultActivity", "CmbPayResultActivity", "PayResultHandler"}) {
            ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), "com.obriza.client.wxapi." + page);
            assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(name, PackageManager.GET_META_DATA));
            Activity shown = TestApp.start(new Intent().setComponent(name));
            assertTrue(page, shown.isFinishing());
        }
    }
}
