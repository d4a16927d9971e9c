/*
 * Robolectric tests for legacy screens that are opened only by intents built here: a lucky-box
 * order form, a two-step phone login, the signature editor and three screens that display what
 * they read. Each test starts from TestApp.backend() and a ShopBackend reset. The order and login
 * tests press submit repeatedly, and each press reports the next missing field until the final
 * action goes through. The tests then confirm the effect in ShopBackend or in SPUtils.
 */
package com.obriza.client.legacy.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.EditSignActivity;
import com.obriza.client.activity.HuosPaycActivity;
import com.obriza.client.activity.HuosSuccActivity;
import com.obriza.client.activity.LogsCodeActivity;
import com.obriza.client.activity.LogsMobiActivity;
import com.obriza.client.activity.NotiShenActivity;
import com.obriza.client.activity.ServiceActivity;
import com.obriza.client.bean.QianPaysBean;
import com.obriza.client.dialog.GoodPaysDialog;
import com.obriza.client.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.ShopBackend;

/** The older order, login and result screens that nothing in the app opens any more. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OldScreensTest {

    /**
     * Used as the logged-in account, as the order's receiver phone and as the number the login
     * test requests an SMS code for.
     */
    private static final String PHONE = "13900151901";

    @Before
    public void fresh() {
        // No login happens here, because the phone-login test must begin logged out; the other
        // tests log in themselves.
        TestApp.backend();
        ShopBackend.reset();
    }

    @Test
    public void aLuckyBoxOrderChecksEachFieldThenOffersPayment() {
        TestApp.login(PHONE);
        // 登录页登录成功时也记下手机号（付款框没有它会先去绑定手机）
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "mineMobi", PHONE);
        Activity order = TestApp.start(TestApp.intent(HuosPaycActivity.class, "id", "1"));
        // The price and name come from the lucky box whose id 1 is passed as the intent extra.
        assertEquals("￥10支付", TestApp.text(order, R.id.tv_qian_done));
        assertEquals("活动名称1", TestApp.text(order, R.id.tv_qian_name));

        // Submit stops at the first empty field, in this order: receiver name, phone, area,
        // detailed address. Filling one field moves the prompt on to the next.
        Ui.click(order, R.id.tv_qian_done);
        assertEquals("请输入收货人姓名", Ui.box());
        TestApp.type(order, R.id.et_addr_name, "张三");
        Ui.click(order, R.id.tv_qian_done);
        assertEquals("请输入手机号", Ui.box());
        TestApp.type(order, R.id.et_addr_mobi, PHONE);
        Ui.click(order, R.id.tv_qian_done);
        assertEquals("请选择地址", Ui.box());

        Ui.click(order, R.id.tv_addr_area);
        // The area picker is a popup. Confirming without scrolling keeps its initial selection,
        // which the test expects as the three-part area text.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        Ui.tap(picker.getContentView(), "确定");
        assertEquals("广东省 深圳市 南山区", TestApp.text(order, R.id.tv_addr_area));
        Ui.click(order, R.id.tv_qian_done);
        assertEquals("请输入详细地址", Ui.box());

        TestApp.type(order, R.id.et_addr_addr, "科技园路1号");
        Ui.click(order, R.id.tv_qian_done);
        Dialog pay = TestApp.dialog();
        assertTrue(pay instanceof GoodPaysDialog);
        // The payment-client option ends on a toast, because the Robolectric environment has no
        // such client installed.
        Ui.click(pay, R.id.tv_pays_alis);
        assertEquals("没有安装支付宝客户端", TestApp.toast());
    }

    @Test
    public void theOldPhoneLoginTakesTheAgreementAndAFourDigitCode() {
        Activity mobi = TestApp.start(TestApp.intent(LogsMobiActivity.class));
        // Submit checks the phone first and the agreement checkbox second. Only with both does the
        // screen finish and hand the phone on to LogsCodeActivity.
        Ui.click(mobi, R.id.tv_logs_done);
        assertEquals("请输入手机号", Ui.box());
        TestApp.type(mobi, R.id.et_logs_mobi, PHONE);
        Ui.click(mobi, R.id.tv_logs_done);
        assertEquals("请同意用户协议和隐私政策", Ui.box());
        ((CheckBox) mobi.findViewById(R.id.cb_logs_user)).setChecked(true);
        Ui.click(mobi, R.id.tv_logs_done);
        assertTrue(mobi.isFinishing());

        Activity code = TestApp.follow(LogsCodeActivity.class);
        assertEquals(PHONE, TestApp.text(code, R.id.tv_logs_mobi));
        // A non-null code proves that the first screen asked the backend to send one for this
        // phone.
        String sent = ShopBackend.codeFor(PHONE);
        assertNotNull(sent);
        Ui.click(code, R.id.tv_logs_done);
        // Pressing submit with no digits gives a toast rather than a dialog, unlike the prompts on
        // the first screen.
        assertEquals("请输入验证码", TestApp.toast());

        // the user types the whole SMS code; the four boxes keep its first four digits
        EditText digits = code.findViewById(R.id.et_code);
        digits.setText(sent.substring(0, 1));
        // the box to fill next is underlined in red, the others in grey
        assertEquals(0xFFFF6060, ((ColorDrawable) code.findViewById(R.id.v2).getBackground()).getColor());
        assertEquals(0xFF999999, ((ColorDrawable) code.findViewById(R.id.v1).getBackground()).getColor());
        // Each remaining character replaces the whole text of et_code, one at a time. The field
        // therefore sees single-digit entries, as a keyboard would type them, and the fourth box
        // ends up holding the code's fourth character.
        for (char c : sent.substring(1).toCharArray()) {
            digits.setText(String.valueOf(c));
        }
        assertEquals(sent.substring(3, 4), TestApp.text(code, R.id.tv_code4));
        Ui.click(code, R.id.tv_logs_done);
        assertEquals("登录成功", TestApp.toast());
        assertTrue(code.isFinishing());
        // The stored appToken must equal the token the backend keeps for this user. This shows the
        // login saved the backend's token.
        assertEquals(ShopBackend.user(PHONE).get("token"), SPUtils.getString(code, "appToken", ""));
    }

    @Test
    public void anEmptySignatureIsRefusedAndATypedOneIsKept() {
        TestApp.login(PHONE);
        Activity sign = TestApp.start(TestApp.intent(EditSignActivity.class));
        // Ui.more presses the screen's extra action. With the field empty it toasts a prompt and
        // the screen stays open.
        Ui.more(sign);
        assertEquals("请输入个性签名", TestApp.toast());
        TestApp.type(sign, R.id.et_mine_sign, "慢慢来");
        Ui.more(sign);
        assertTrue(sign.isFinishing());
        // The typed signature reaches the backend's user record under the sign key.
        assertEquals("慢慢来", ShopBackend.user(PHONE).get("sign"));
    }

    @Test
    public void theNoticeServiceAndDrawResultScreensShowWhatTheyRead() {
        TestApp.login(PHONE);
        Activity notice = TestApp.start(TestApp.intent(NotiShenActivity.class));
        // The text is compared after trim, so whitespace around the shown notice does not fail the
        // test.
        assertEquals("系统维护中，预计1小时后恢复", TestApp.text(notice, R.id.tv_noti_text).trim());

        List<String> service = TestApp.visibleTexts(TestApp.start(TestApp.intent(ServiceActivity.class)));
        assertTrue(service.toString(), service.contains("1/2"));

        // HuosSuccActivity reads its order from a QianPaysBean.DataBean extra named dataBean. The
        // test builds one by hand with a code, an order id, a price and a name.
        QianPaysBean.DataBean paid = new QianPaysBean.DataBean();
        paid.setGoodCode("1");
        paid.setOrderId("9");
        paid.setGoodCoin("10");
        paid.setGoodName("活动名称1");
        Activity draw = TestApp.start(TestApp.intent(HuosSuccActivity.class).putExtra("dataBean", paid));
        assertTrue(TestApp.visibleTexts(draw).contains("分享活动"));
    }
}
