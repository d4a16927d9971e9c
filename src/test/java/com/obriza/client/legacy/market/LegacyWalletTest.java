/*
 * Robolectric tests of the legacy wallet features against a ShopBackend reset before each test.
 * They cover a points transfer and the ledgers that record it, setting and changing the payment
 * password, adding and managing receipt methods, and the bonus page that leads to mining. Each
 * test logs in, drives activities and dialogs through TestApp, and checks both the screens and the
 * user records or state lists the backend exposes. That way a screen that looks right but sends
 * the wrong request still fails. Later steps in a test depend on earlier ones, for example the SMS
 * code being asked for only once a password exists.
 */
package com.obriza.client.legacy.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.AssetInfoActivity;
import com.obriza.client.activity.AssetListActivity;
import com.obriza.client.activity.CoinLogsActivity;
import com.obriza.client.activity.EditPassActivity;
import com.obriza.client.activity.PaysInfoActivity;
import com.obriza.client.activity.PaysListActivity;
import com.obriza.client.activity.ShareCoinActivity;
import com.obriza.client.activity.ShareMilkActivity;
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

/** The legacy wallet, the payment password, receipt methods, DHC bonus and mining. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LegacyWalletTest {

    @Before
    public void freshServer() {
        // A fresh backend per test keeps transfers, passwords and receipt entries from leaking
        // into other tests.
        ShopBackend.reset();
    }

    @Test
    public void walletTransfersPointsToAnotherAccountAndItsLedgerShowsIt() {
        TestApp.login("13800138001");  // 种子的示例记录属于种子自己的用户
        // The password is set before the transfer because the dialog sends it and the backend
        // checks it.
        Screen.payPassword("123456");
        // tokenFor makes 13900150009 an existing account, so the transfer below is not refused as
        // going to an unknown account.
        ShopBackend.tokenFor("13900150009");
        Activity wallet = TestApp.start(TestApp.intent(AssetInfoActivity.class));
        assertEquals("10.00", TestApp.text(wallet, R.id.tv_hahas_nums));
        // Points are shown with two decimals and the second asset with eight.
        assertEquals("10.00000000", TestApp.text(wallet, R.id.tv_naicc_nums));

        TestApp.click(wallet.findViewById(R.id.tv_hahas_zhuan));
        Dialog transfer = TestApp.dialog();
        TestApp.type(transfer, R.id.et_haha_mobi, "13900150009");
        TestApp.click(transfer.findViewById(R.id.tv_haha_coin));
        // With a recipient but no amount, the page stops at 请输入转账数量 before sending.
        assertEquals("请输入转账数量", TestApp.toast());
        TestApp.type(transfer, R.id.et_haha_nums, "3");
        TestApp.type(transfer, R.id.et_haha_pass, "123456");
        TestApp.click(transfer.findViewById(R.id.tv_haha_coin));
        assertEquals("7.00", TestApp.text(wallet, R.id.tv_hahas_nums));
        // Sending 3 leaves 10 − 3 = 7.00 in the wallet, and the recipient's money field, read
        // straight from the backend, becomes 13.
        assertEquals("13", ShopBackend.user("13900150009").get("money"));

        TestApp.click(wallet.findViewById(R.id.tv_hahas_name));
        Activity ledger = TestApp.follow(AssetListActivity.class);
        assertEquals("哈哈积分", TestApp.text(ledger, R.id.tv_base_main));
        // The ledger of the points asset is titled 哈哈积分 and shows its balance without decimals, 7.
        assertEquals("7", TestApp.text(ledger, R.id.tv_asset_yues));
        List<String> rows = TestApp.visibleTexts(ledger);
        // The ledger rows hold the transfer (转赠, amount 3) next to an earlier recharge (充值).
        assertTrue(rows.toString(), rows.contains("转赠") && rows.contains("3") && rows.contains("充值"));
        // The mining reward appears in the month-filtered log below but is checked to be absent
        // from this ledger.
        assertTrue(rows.toString(), !rows.contains("挖矿奖励"));

        // 余额记录：所有资产的流水，按月：本月有这笔转赠，2024 年 5 月的是挖矿奖励
        Activity log = TestApp.start(TestApp.intent(CoinLogsActivity.class, "mine_coin", "7"));
        rows = TestApp.visibleTexts(log);
        // Log rows read "kind | title" and carry signed amounts, so the outgoing transfer shows as
        // -3.
        assertTrue(rows.toString(), rows.contains("转赠 | 转赠") && rows.contains("-3") && !rows.contains("挖矿奖励 | 挖矿奖励"));
        TestApp.click(log.findViewById(R.id.ll_coin_date));
        // DatePicker months are zero-based, so updateDate(2024, 4, 1) picks May 2024, and
        // tv_main_done confirms the month.
        Dialog month = TestApp.dialog();
        ((DatePicker) month.findViewById(R.id.dp_coin_date)).updateDate(2024, 4, 1);
        TestApp.click(month.findViewById(R.id.tv_main_done));
        // The month label shows just the month number, so May is 5.
        assertEquals("5", TestApp.text(log, R.id.tv_coin_date));
        rows = TestApp.visibleTexts(log);
        // May's list holds the mining reward and drops this month's transfer.
        assertTrue(rows.toString(), rows.contains("挖矿奖励 | 挖矿奖励") && !rows.contains("转赠 | 转赠"));
    }

    @Test
    public void payPasswordIsSetThenChangedWithTheSmsCode() {
        TestApp.login("13900150002");
        Activity pass = TestApp.start(TestApp.intent(EditPassActivity.class));
        // 13900150002 has no pay password yet, so the page offers 设置支付密码 and asks for no SMS code.
        assertEquals("设置支付密码", TestApp.text(pass, R.id.tv_pass_tips));
        TestApp.click(pass.findViewById(R.id.tv_pass_done));
        // Empty fields are caught on the page and reported by toast.
        assertEquals("请输入6位纯数字密码", TestApp.toast());
        // 页面只查空，位数由服务端核对
        TestApp.type(pass, R.id.et_pass_news, "4821");
        TestApp.type(pass, R.id.et_pass_olds, "4821");
        TestApp.click(pass.findViewById(R.id.tv_pass_done));
        // The server's refusal arrives as a prompt rather than a toast, and pay_password stays
        // null.
        assertEquals("请输入6位纯数字密码", TestApp.prompt());
        assertEquals(null, ShopBackend.user("13900150002").get("pay_password"));
        TestApp.type(pass, R.id.et_pass_news, "123456");
        TestApp.type(pass, R.id.et_pass_olds, "123465");
        TestApp.click(pass.findViewById(R.id.tv_pass_done));
        // The mismatch between the two entries is also reported through the prompt, and nothing is
        // stored.
        assertEquals("两次输入的密码不一致", TestApp.prompt());
        assertEquals(null, ShopBackend.user("13900150002").get("pay_password"));
        TestApp.type(pass, R.id.et_pass_olds, "123456");
        TestApp.click(pass.findViewById(R.id.tv_pass_done));
        assertEquals("123456", ShopBackend.user("13900150002").get("pay_password"));
        // Once the password is accepted, the backend holds 123456 and the app stores mine_pass =
        // 1. That mark makes the page offer a change rather than a first setting next time.
        assertEquals(1, SPUtils.getInt(RuntimeEnvironment.getApplication(), "mine_pass"));
        TestApp.advance(3000);
        // The page closes itself after a delay, and 3000 ms of looper time is enough to see it
        // finishing.
        assertTrue(pass.isFinishing());

        pass = TestApp.start(TestApp.intent(EditPassActivity.class));
        // With the mark set, the same page reads 修改支付密码 and now needs the SMS code.
        assertEquals("修改支付密码", TestApp.text(pass, R.id.tv_pass_tips));
        TestApp.type(pass, R.id.et_pass_news, "654321");
        TestApp.type(pass, R.id.et_pass_olds, "654321");
        TestApp.click(pass.findViewById(R.id.tv_pass_done));
        // Without a code the page stops with the login_verified string as a toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_verified), TestApp.toast());
        TestApp.click(pass.findViewById(R.id.tv_login_code));
        String sent = ShopBackend.codeFor("13900150002");
        // codeFor reads the code the backend sent, and the wrong code is picked to differ from it
        // whatever it is: 111111 if 000000 was sent, otherwise 000000.
        TestApp.type(pass, R.id.et_login_code, sent.equals("000000") ? "111111" : "000000");
        TestApp.click(pass.findViewById(R.id.tv_pass_done));
        assertEquals("验证码错误", TestApp.prompt());
        // A wrong code is refused and the old password stays 123456.
        assertEquals("123456", ShopBackend.user("13900150002").get("pay_password"));
        TestApp.type(pass, R.id.et_login_code, sent);
        TestApp.type(pass, R.id.et_pass_news, "65432a");
        TestApp.type(pass, R.id.et_pass_olds, "65432a");
        TestApp.click(pass.findViewById(R.id.tv_pass_done));
        // With the right code the digit rule still applies, so 65432a is refused as not six plain
        // digits.
        assertEquals("请输入6位纯数字密码", TestApp.prompt());
        assertEquals("123456", ShopBackend.user("13900150002").get("pay_password"));
        TestApp.type(pass, R.id.et_pass_news, "654321");
        TestApp.type(pass, R.id.et_pass_olds, "654321");
        TestApp.click(pass.findViewById(R.id.tv_pass_done));
        assertEquals("654321", ShopBackend.user("13900150002").get("pay_password"));
        // The change is stored and the user's captcha is cleared from the backend record.
        assertEquals(null, ShopBackend.user("13900150002").get("captcha"));
    }

    @Test
    public void receiptMethodIsAddedWithANameAndAWechatQrAndListed() {
        TestApp.login("13800138001");  // 种子的示例记录属于种子自己的用户
        Activity list = TestApp.start(TestApp.intent(PaysListActivity.class));
        List<String> rows = TestApp.visibleTexts(list);
        // The logged-in user already has two receipt methods, 张三 and 李四.
        assertTrue(rows.toString(), rows.contains("张三") && rows.contains("李四"));

        TestApp.click(list.findViewById(R.id.fl_base_more));
        Activity add = TestApp.follow(PaysInfoActivity.class);
        TestApp.click(add.findViewById(R.id.tv_pays_done));
        assertEquals("请输入姓名", TestApp.toast());
        TestApp.type(add, R.id.et_pays_name, "王五");
        TestApp.type(add, R.id.et_pays_mobi, "13900150003");
        TestApp.click(add.findViewById(R.id.tv_pays_done));
        // A name and phone alone are refused, because at least one of the account or the QR code
        // must be given.
        assertEquals("支付宝/微信至少填写一种收款方式", TestApp.toast());
        // 只上传微信收款码
        TestApp.click(add.findViewById(R.id.iv_pays_code));
        TestApp.pickPicture(add);
        // pickPicture answers the picker opened from iv_pays_code, and showsPicture waits until
        // the view holds more than the grey ColorDrawable placeholder.
        assertTrue(Screen.showsPicture(add, R.id.iv_pays_code));
        TestApp.click(add.findViewById(R.id.tv_pays_done));
        TestApp.advance(3000);
        // The add page closes itself after a delay once the entry is saved.
        assertTrue(add.isFinishing());

        list = TestApp.start(TestApp.intent(PaysListActivity.class));
        assertTrue(TestApp.visibleTexts(list).contains("王五"));
        ImageView logo = (ImageView) TestApp.near(list.getWindow().getDecorView(), "王五", R.id.iv_payss_logo);
        // With only the QR code filled, the row's logo is ic_payss_weixin, checked by the resource
        // the drawable was created from.
        assertEquals(R.drawable.ic_payss_weixin, shadowOf(logo.getDrawable()).getCreatedFromResId());
        Screen.tapRow(list.getWindow().getDecorView(), "王五");
        Activity saved = TestApp.follow(PaysInfoActivity.class);
        assertEquals("", TestApp.text(saved, R.id.et_pays_alis));
        // The saved entry opens with an empty account field and the uploaded QR image.
        assertTrue(Screen.showsPicture(saved, R.id.iv_pays_code));
        // 设为默认：默认的标记挪到李四那一行，只有他一个
        assertEquals("默认", TestApp.text(list, R.id.tv_pasyss_tips));
        Screen.pressRow(list.getWindow().getDecorView(), "李四");
        android.widget.ListView choice = TestApp.dialog().findViewById(R.id.list_view);
        // A long press opens a choice list, and item 0 sets the entry as default.
        choice.performItemClick(choice.getChildAt(0), 0, 0);
        TestApp.settle();
        list = TestApp.start(TestApp.intent(PaysListActivity.class));
        android.view.View root = list.getWindow().getDecorView();
        assertEquals(android.view.View.VISIBLE, TestApp.near(root, "李四", R.id.tv_pasyss_tips).getVisibility());
        assertEquals("默认", ((android.widget.TextView) TestApp.near(root, "李四", R.id.tv_pasyss_tips)).getText().toString());
        assertEquals(android.view.View.GONE, TestApp.near(root, "张三", R.id.tv_pasyss_tips).getVisibility());
        Screen.pressRow(list.getWindow().getDecorView(), "李四");
        android.widget.ListView options = TestApp.dialog().findViewById(R.id.list_view);
        // Item 1 of the same list deletes the entry, and the list already on screen drops 李四
        // without a restart.
        options.performItemClick(options.getChildAt(1), 1, 1);
        TestApp.settle();
        assertTrue(!TestApp.visibleTexts(list).contains("李四"));
        // kept turns true only if some backend entry is 王五 with no alipay_account key and a
        // wechat_qrcode URL pointing at an uploaded image on the local server. Every entry is also
        // checked not to be 李四.
        boolean kept = false;
        for (Map<String, Object> it : ShopBackend.state().get("paymentCodes")) {
            kept |= "王五".equals(it.get("realname")) && !it.containsKey("alipay_account")
                    && String.valueOf(it.get("wechat_qrcode")).matches("http://127\\.0\\.0\\.1:\\d+/img/up\\d+\\.png");
            assertTrue(!"李四".equals(it.get("realname")));
        }
        assertTrue(kept);
    }

    @Test
    public void bonusPageLeadsToMiningWhichTakesFinishedMilk() {
        TestApp.login("13900150004");
        Activity bonus = TestApp.start(TestApp.intent(ShareCoinActivity.class));
        assertEquals("DHC权益", TestApp.text(bonus, R.id.tv_base_main));
        // The bonus page is titled DHC权益 and lists 用户2.
        assertTrue(TestApp.visibleTexts(bonus).contains("用户2"));
        TestApp.click(bonus.findViewById(R.id.tv_haha_more));

        Activity mining = TestApp.follow(ShareMilkActivity.class);
        // The mining page opens on the finished-milk tab with a balance of 10 bags.
        assertEquals("成品奶余额：10袋", TestApp.text(mining, R.id.tv_mark_nums));
        TestApp.click(mining.findViewById(R.id.tv_mark_sell));
        // An empty amount is refused on the page with a toast.
        assertEquals("请输入投入数量", TestApp.toast());
        TestApp.type(mining, R.id.et_mark_nums, "4");
        // Typing 4 fills the derived field et_mark_coin with 40.00, ten per bag here.
        assertEquals("40.00", TestApp.text(mining, R.id.et_mark_coin));
        TestApp.click(mining.findViewById(R.id.tv_mark_sell));
        assertEquals("成品奶余额：6袋", TestApp.text(mining, R.id.tv_mark_nums));
        assertEquals("14", TestApp.text(mining, R.id.tv_haha_nums));
        // Putting in 4 of 10 bags leaves 6 on screen and in the backend's finished_milk, and
        // tv_haha_nums shows 14.
        assertEquals("6", ShopBackend.user("13900150004").get("finished_milk"));

        // the breast-milk tab shows and keeps its own balance after a submission reloads the page
        TestApp.tab(mining.findViewById(R.id.tl_mark_tabs), 1);
        assertEquals("母乳奶余额：10袋", TestApp.text(mining, R.id.tv_mark_nums));
        TestApp.type(mining, R.id.et_mark_nums, "3");
        TestApp.click(mining.findViewById(R.id.tv_mark_sell));
        // 10 − 3 = 7 is still shown on tab 1 after the submission reloads the page.
        assertEquals("母乳奶余额：7袋", TestApp.text(mining, R.id.tv_mark_nums));
    }
}
