/*
 * Scans a merchant's code from the home page through to the bill screen (ScanXiaoActivity),
 * applies coupons to the entered amount, and pays. Also covers the payment-code screen and the
 * login guards on both home buttons. scan hands an encoded QR bitmap to the ZXingView, as the
 * camera would. bill drives the scanner through rejected and accepted codes and returns the bill
 * activity. loggedIn does not reset ShopBackend, so assertions read only the last writeOffs entry.
 */
package com.obriza.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.CodeInfoActivity;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.activity.QianSuccActivity;
import com.obriza.client.activity.ScanInfoActivity;
import com.obriza.client.activity.ScanXiaoActivity;
import com.obriza.client.dialog.BottomDialog;
import com.obriza.client.dialog.LoadingDialog;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.widget.ClearEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import backend.ShopBackend;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/** Scanning a merchant's code and paying the bill with coupons, my payment code. */
@RunWith(RobolectricTestRunner.class)
public class ScanPayTest {

    /**
     * Used for the login and for "mineMobi".
     */
    private static final String PHONE = "13900009401";

    private final Context mApp = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() {
        TestApp.login(PHONE);
        SPUtils.saveString(mApp, "mineMobi", PHONE);
    }

    /** The camera sees the code: the scanner view hands its text to the screen. */
    private static void scan(Activity scanner, String text) {
        ((ZXingView) scanner.findViewById(R.id.zv_scan_view)).decodeQRCode(QRCodeEncoder.syncEncodeQRCode(text, 300));
        // Pending work is settled before returning, so the caller sees the scanner's reaction to
        // the decoded text.
        TestApp.settle();
    }

    private static Activity bill() {
        // The camera permission is granted on the application, so the scanner opens without a
        // permission prompt.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = TestApp.start(TestApp.intent(MainActivity.class));
        TestApp.click(main.findViewById(R.id.tv_home_scan));
        Activity scanner = TestApp.follow(main);
        assertEquals(ScanInfoActivity.class, scanner.getClass());
        Screen.shows(scanner, "扫一扫");

        // Plain text is rejected with the invalid-code dialog. So is a URL with "sing" only in its
        // path, and the scanner stays open. Only a "sing" query parameter is accepted. Here it is
        // 2, which finishes the scanner and opens the bill for shop 2.
        scan(scanner, "hello");
        assertEquals("二维码不合法", Screen.dialogText().trim());
        // "sing" in the path, not as the shop parameter: refused as well
        scan(scanner, "https://pay.example/sing");
        assertEquals("二维码不合法", Screen.dialogText().trim());
        assertTrue(!scanner.isFinishing());
        scan(scanner, "https://pay.example/shop?sing=2");
        assertTrue(scanner.isFinishing());
        Activity bill = TestApp.follow(scanner);
        assertEquals(ScanXiaoActivity.class, bill.getClass());
        return bill;
    }

    private static void amount(Activity bill, String value) {
        ((ClearEditText) bill.findViewById(R.id.et_xiao_coin)).setValue(value);
        // Settled, so the deductions and totals that depend on the amount are recomputed before
        // the next step.
        TestApp.settle();
    }

    @Test
    public void aBillPaidPartlyWithCouponsGoesToPaymentThatAnswersUnpaid() {
        // Installing com.tencent.mm makes the payment sheet offer tv_pays_weis.
        TestApp.install("com.tencent.mm");
        Activity bill = bill();
        // the scanned shop (sing=2) with my 专享券 balance there
        Screen.shows(bill, "店铺名称2", "(余额￥10)", "(余额￥20)");
        assertTrue(!Screen.texts(bill).contains("店铺名称1"));

        // no amount yet: the box's own hint
        TestApp.click(bill.findViewById(R.id.tv_xiao_done));
        assertEquals("请输入消费金额", Screen.dialogText().trim());
        TestApp.click(bill.findViewById(R.id.cb_good_xian));
        assertTrue(!((CheckBox) bill.findViewById(R.id.cb_good_xian)).isChecked());

        // the help icon explains the deduction
        TestApp.click(bill.findViewById(R.id.iv_xiao_help));
        assertTrue(TestApp.dialog() instanceof MessageDialog);
        assertTrue(Screen.dialogText().contains("抵扣金额=(应付总额 - 专享劵金额 - 直购劵金额) x 店铺核销比例"));
        TestApp.dialog().dismiss();

        // 抵扣券按消费金额算：6 元的单抵 6 元（余额 10 元）
        amount(bill, "6");
        // With 6 entered against a balance of 10, the deduction is capped by the amount, so 6.00
        // shows. The box is unticked again so the 30 case below uses only the other coupon.
        TestApp.click(bill.findViewById(R.id.cb_good_zhes));
        TestApp.settle();
        Screen.shows(bill, "-￥6.00");
        TestApp.click(bill.findViewById(R.id.cb_good_zhes));

        // At 30 with cb_good_xian ticked, its whole balance of 10 is deducted. That leaves 30 − 10
        // = 20, which is both the ￥20.00 shown and the stored paidAmount.
        amount(bill, "30");
        CheckBox xian = bill.findViewById(R.id.cb_good_xian);
        TestApp.click(xian);
        Screen.shows(bill, "-￥10");
        // 取消勾选后框还在，可以再勾上
        TestApp.click(xian);
        assertTrue(xian.isShown() && !xian.isChecked());
        TestApp.click(xian);
        assertTrue(xian.isChecked());
        Screen.shows(bill, "-￥10");
        TestApp.advance(1000);
        Screen.shows(bill, "￥20.00");

        TestApp.click(bill.findViewById(R.id.tv_xiao_done));
        // The cancelled payment still leaves a writeOffs entry. It holds the amount as typed
        // ("30"), the remainder with two decimals, and the cash-coupon flag. The bill screen stays
        // open.
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_pays_weis));
        assertEquals("支付已取消", Screen.dialogText().trim());
        List<Map<String, Object>> bills = ShopBackend.state().get("writeOffs");
        Map<String, Object> kept = bills.get(bills.size() - 1);
        assertEquals("2", kept.get("shopId"));
        assertEquals("30", kept.get("amount"));
        assertEquals("20.00", kept.get("paidAmount"));
        assertEquals(true, kept.get("isCheckCashCoupon"));
        assertTrue(!bill.isFinishing());
    }

    @Test
    public void aBillTheCouponsCoverIsSettledWithoutPaying() {
        Activity bill = bill();
        // Here 10 is entered and the coupon with a balance of 10 is ticked, so 10 − 10 = 0. Done
        // goes to QianSuccActivity with no payment dialog, and paidAmount is stored as "0.00".
        amount(bill, "10");
        TestApp.click(bill.findViewById(R.id.cb_good_xian));
        TestApp.click(bill.findViewById(R.id.tv_xiao_done));
        Activity done = TestApp.follow(bill);
        assertEquals(QianSuccActivity.class, done.getClass());
        Screen.shows(done, "返回首页");
        List<Map<String, Object>> bills = ShopBackend.state().get("writeOffs");
        assertEquals("0.00", bills.get(bills.size() - 1).get("paidAmount"));
    }

    @Test
    public void thePaymentCodeShowsForEachCouponKind() {
        Activity main = TestApp.start(TestApp.intent(MainActivity.class));
        TestApp.click(main.findViewById(R.id.tv_home_code));
        Activity code = TestApp.follow(main);
        assertEquals(CodeInfoActivity.class, code.getClass());
        Screen.shows(code, "付款码", "直购券");
        // The expected content is "66", then the stored mineCode zero-padded to eight digits, then
        // "1". For example, mineCode "123" gives "66000001231". parseInt needs the login to have
        // stored a numeric mineCode.
        String mine = "66" + String.format("%08d", Integer.parseInt(SPUtils.getString(mApp, "mineCode", ""))) + "1";
        assertEquals(mine, decoded(code));

        TestApp.click(code.findViewById(R.id.ll_code_type));
        assertTrue(TestApp.dialog() instanceof BottomDialog);
        // Picking the second row of the BottomDialog switches to 抵扣券, and only the last digit of
        // the code changes, to "2".
        Screen.choose(1);
        Screen.shows(code, "抵扣券");
        assertEquals(mine.substring(0, mine.length() - 1) + "2", decoded(code));
    }

    @Test
    public void aGuestIsAskedToLogInForTheCodeAndTheScanner() {
        // An empty appToken counts as logged out. Both the code and scan buttons show the login
        // prompt, and no activity is started.
        SPUtils.saveString(mApp, "appToken", "");
        Activity main = TestApp.start(TestApp.intent(MainActivity.class));
        TestApp.click(main.findViewById(R.id.tv_home_code));
        assertTrue(TestApp.dialog() instanceof LoadingDialog);
        assertTrue(Screen.dialogText().startsWith("您还未登录，请先登录"));
        TestApp.dialog().dismiss();
        TestApp.click(main.findViewById(R.id.tv_home_scan));
        assertTrue(Screen.dialogText().startsWith("您还未登录，请先登录"));
        assertEquals(null, TestApp.nextStarted());
    }

    @Test
    public void anExpiredLoginShowsTheLoginPageInsteadOfTheCode() {
        // With appToken set to "expired", the code page still opens but shows its login view
        // instead of the code. Its button leads to LoginActivity.
        SPUtils.saveString(mApp, "appToken", "expired");
        android.content.Intent intent = TestApp.intent(CodeInfoActivity.class);
        intent.putExtra("type", "1");
        Activity code = TestApp.start(intent);
        Screen.shows(code, "去登录");
        TestApp.click(code.findViewById(R.id.tv_base_login));
        assertEquals(com.obriza.client.activity.LoginActivity.class.getName(), TestApp.next());
    }

    private static String decoded(Activity code) {
        // The bitmap on iv_code_twos is decoded with the same library that encodes the scans, so
        // the test compares the content rather than pixels.
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_code_twos)).getDrawable()).getBitmap();
        return QRCodeDecoder.syncDecodeQRCode(qr);
    }
}
