/*
 * Robolectric tests that drive the legacy wallet, coin-log and order screens against ShopBackend,
 * which is reset before each test so balances and order states start from the same baseline. Each
 * test logs in a phone number, or on purpose does not, and starts an activity through TestApp. It
 * then clicks and types into that activity or the dialog on top, and checks toasts, dialog texts
 * and the numbers the screens show. Order screens are started again after each action, so the
 * checks read what the screen loads afresh rather than what it changed in place.
 */
package com.obriza.client.legacy.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.AssetInfoActivity;
import com.obriza.client.activity.CoinLogsActivity;
import com.obriza.client.activity.MarkOderActivity;
import com.obriza.client.activity.MarkPaysActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.ShopBackend;

/** The rules the legacy screens rest on: the old API's login answer, wallet limits, appeals, payment proof. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LegacyRulesTest {

    @Before
    public void freshServer() {
        // Resetting here keeps a transfer, appeal or cancellation in one test from changing the
        // balances or order states another test expects.
        ShopBackend.reset();
    }

    private static String message() {
        // Joins every visible text of the topmost dialog into one string, so a check can find a
        // server message anywhere in it. A dialog must be showing, since the result of
        // TestApp.dialog() is dereferenced directly.
        return TestApp.visibleTexts(TestApp.dialog().getWindow().getDecorView()).toString();
    }

    @Test
    public void withoutLoginTheLogAsksToLogInAndTheWalletShowsTheServersWord() {
        // No TestApp.login call comes before these screens, so both of them run logged out.
        TestApp.backend();
        Activity log = TestApp.start(TestApp.intent(CoinLogsActivity.class));
        // The log screen handles the missing login itself with its login panel, while the wallet
        // shows its error panel and the server's words in a dialog.
        assertEquals(View.VISIBLE, log.findViewById(R.id.ll_base_login).getVisibility());

        Activity wallet = TestApp.start(TestApp.intent(AssetInfoActivity.class));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.ll_base_error).getVisibility());
        // The joined text doubles as the failure message, so a failed check prints what the dialog
        // actually said.
        assertTrue(message(), message().contains("请先登录"));
    }

    @Test
    public void walletRefusesMoreThanTheBalanceAndUnknownAccountsButExchangesMilk() {
        TestApp.login("13900170001");
        // The pay password is set first because the transfer dialog sends it with the request.
        Screen.payPassword("123456");
        Activity wallet = TestApp.start(TestApp.intent(AssetInfoActivity.class));
        TestApp.click(wallet.findViewById(R.id.tv_hahas_zhuan));
        Dialog transfer = TestApp.dialog();
        TestApp.click(transfer.findViewById(R.id.tv_haha_coin));
        // With every field empty the page stops at the recipient field and toasts the
        // login_username string resource.
        assertEquals(wallet.getString(R.string.login_username), TestApp.toast());
        TestApp.type(transfer, R.id.et_haha_mobi, "13900170009");
        TestApp.type(transfer, R.id.et_haha_nums, "3");
        TestApp.type(transfer, R.id.et_haha_pass, "123456");
        TestApp.click(transfer.findViewById(R.id.tv_haha_coin));
        // 13900170009 has no account yet, so the first full attempt is refused with 对方账号不存在.
        assertTrue(message(), message().contains("对方账号不存在"));
        // After tokenFor the recipient exists, so the next attempt passes the account check and
        // reaches the balance check: 30 is more than the 10.00 balance.
        ShopBackend.tokenFor("13900170009");
        TestApp.type(transfer, R.id.et_haha_nums, "30");
        TestApp.click(transfer.findViewById(R.id.tv_haha_coin));
        assertTrue(message(), message().contains("余额不足"));
        // A refused transfer leaves the shown balance at 10.00.
        assertEquals("10.00", TestApp.text(wallet, R.id.tv_hahas_nums));
        transfer.dismiss();

        TestApp.click(wallet.findViewById(R.id.tv_naicc_excha));
        Dialog exchange = TestApp.dialog();
        TestApp.click(exchange.findViewById(R.id.tv_haha_exch));
        // An empty amount is caught on the page with a toast before anything is sent.
        assertEquals("请输入兑换数量", TestApp.toast());
        TestApp.type(exchange, R.id.et_haha_nums, "4");
        TestApp.click(exchange.findViewById(R.id.tv_haha_exch));
        // Exchanging 4 shows the second asset as 6.00000000, with eight decimals, and the points
        // as 14.00, which is 10.00 + 4.
        assertEquals("6.00000000", TestApp.text(wallet, R.id.tv_naicc_nums));
        assertEquals("14.00", TestApp.text(wallet, R.id.tv_hahas_nums));
    }

    @Test
    public void anAppealNeedsAReasonShowsOnTheOrderAndCanBeWithdrawn() {
        TestApp.login("13800138001");  // 种子的示例记录属于种子自己的用户
        Activity order = TestApp.start(TestApp.intent(MarkOderActivity.class, "order_id", "1"));
        // On order 1, tv_mark_none opens the appeal dialog, and submitting it without a reason
        // only toasts 请输入申诉理由.
        TestApp.click(order.findViewById(R.id.tv_mark_none));
        Dialog appeal = TestApp.dialog();
        TestApp.click(appeal.findViewById(R.id.tv_main_main));
        assertEquals("请输入申诉理由", TestApp.toast());
        TestApp.type(appeal, R.id.et_main_text, "买家未付款");
        TestApp.click(appeal.findViewById(R.id.tv_main_main));

        // Opening the order again shows the appeal as the screen now loads it: status 申诉中, the
        // reason in tv_mark_hand, and the done button turned into 撤销申诉.
        order = TestApp.start(TestApp.intent(MarkOderActivity.class, "order_id", "1"));
        assertEquals("申诉中", TestApp.text(order, R.id.tv_mark_main));
        assertEquals("买家未付款", TestApp.text(order, R.id.tv_mark_hand));
        assertEquals("撤销申诉", TestApp.text(order, R.id.tv_mark_done));
        // Withdrawing the appeal returns order 1 to 待确认收款.
        TestApp.click(order.findViewById(R.id.tv_mark_done));
        order = TestApp.start(TestApp.intent(MarkOderActivity.class, "order_id", "1"));
        assertEquals("待确认收款", TestApp.text(order, R.id.tv_mark_main));
    }

    @Test
    public void anUnpaidOrderAsksForThePaymentScreenshotOrIsCancelledByTheBuyer() {
        TestApp.login("13800138001");  // 种子的示例记录属于种子自己的用户
        Activity order = TestApp.start(TestApp.intent(MarkOderActivity.class, "order_id", "2"));
        // Order 2 is unpaid, so its tv_mark_none offers 取消订单 and its tv_mark_done leads to the
        // payment screen.
        assertEquals("取消订单", TestApp.text(order, R.id.tv_mark_none));
        TestApp.click(order.findViewById(R.id.tv_mark_done));
        Activity pay = TestApp.follow(MarkPaysActivity.class);
        assertEquals("支付宝收款码", TestApp.text(pay, R.id.tv_pays_code));
        TestApp.click(pay.findViewById(R.id.tv_mark_pays));
        // Even after a second tap the latest toast is still 请上传付款截图, so repeating the tap without
        // a picture gets no further.
        TestApp.click(pay.findViewById(R.id.tv_mark_pays));
        assertEquals("请上传付款截图", TestApp.toast());

        // The cancel click goes to the order activity still alive behind the payment screen.
        TestApp.click(order.findViewById(R.id.tv_mark_none));
        order = TestApp.start(TestApp.intent(MarkOderActivity.class, "order_id", "2"));
        // A cancelled order reads 已取消 and its done button becomes 重新购买.
        assertEquals("已取消", TestApp.text(order, R.id.tv_mark_main));
        assertEquals("重新购买", TestApp.text(order, R.id.tv_mark_done));
    }
}
