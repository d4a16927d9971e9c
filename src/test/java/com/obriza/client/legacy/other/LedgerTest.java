/*
 * Robolectric tests that drive the legacy earnings, coupon-ledger, diamond-exchange and balance
 * screens through their views. They check the texts shown, the prompts raised and the records
 * ShopBackend holds afterwards. Before each test the backend is reset and a user logged in, so
 * exchanges made in one test never carry into another; a test that needs the seed's own records
 * logs in again as that user. Screens are opened with TestApp.start, or reached by a click
 * followed by TestApp.follow. Filters are popup windows read from Robolectric's latest popup, so
 * each is fetched right after the click that opens it.
 */
package com.obriza.client.legacy.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.TaskLookActivity;
import com.obriza.client.activity.TaskNum0Activity;
import com.obriza.client.activity.TaskNum1Activity;
import com.obriza.client.activity.TaskNum2Activity;
import com.obriza.client.activity.YuesFansActivity;
import com.obriza.client.activity.YuesListActivity;
import com.obriza.client.activity.ZuanHuanActivity;
import com.obriza.client.activity.ZuanXianActivity;
import com.obriza.client.activity.ZuanXiaoActivity;
import com.obriza.client.dialog.ZuanHuanDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.ShopBackend;

/** Earnings and diamond-coupon ledgers, the diamond exchange and the balance page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LedgerTest {

    @Before
    public void fresh() {
        // The reset comes before the login, so the login acts on the reset state rather than on
        // what an earlier test left behind.
        ShopBackend.reset();
        TestApp.login("13900151801");
    }

    @Test
    public void theTaskCentreOpensMyEarningsGridRebatesAndGrid() {
        Activity look = TestApp.start(TestApp.intent(TaskLookActivity.class));
        Ui.click(look, R.id.ll_task_num0);
        Activity mine = TestApp.follow(TaskNum0Activity.class);
        List<String> earned = TestApp.visibleTexts(mine);
        // The list's toString is the failure message, so a failing run prints every visible text.
        // Both the +10 and the +20 entry must be present before filtering.
        assertTrue(earned.toString(), earned.contains("+10") && earned.contains("+20"));
        // 筛选 阅读新闻资讯 keeps that kind only
        Ui.click(mine, R.id.tv_task_goto);
        // The filter is a PopupWindow, not a dialog, so it comes from Robolectric's latest popup.
        // Choosing tv_zuan_down and confirming with tv_zuan_done leaves the +20 reading entry and
        // drops +10.
        android.view.View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestApp.click(filter.findViewById(R.id.tv_zuan_down));
        TestApp.click(filter.findViewById(R.id.tv_zuan_done));
        earned = TestApp.visibleTexts(mine);
        assertTrue(earned.toString(), earned.contains("阅读新闻资讯赚直购券") && earned.contains("+20") && !earned.contains("+10"));
        // The task-centre activity is still alive after the first follow, so its other two tiles
        // can be clicked from it in turn.
        Ui.click(look, R.id.ll_task_num1);
        List<String> rebates = TestApp.visibleTexts(TestApp.follow(TaskNum1Activity.class));
        assertTrue(rebates.toString(), rebates.contains("用户名称1看视频赚直购券") && rebates.contains("用户名称2看视频赚直购券"));
        Ui.click(look, R.id.ll_task_num2);
        List<String> grid = TestApp.visibleTexts(TestApp.follow(TaskNum2Activity.class));
        assertTrue(grid.toString(), grid.contains("13800138001") && grid.contains("13800138002"));
    }

    @Test
    public void yellowWhiteAndPlatinumCouponsTurnIntoADiamondCouponOnce() {
        TestApp.login("13800138001");  // 种子的示例收支记录属于种子自己的用户
        Activity ledger = TestApp.start(TestApp.intent(ZuanXiaoActivity.class));
        // Starting counts are 2 and 30. After one exchange they become 3 and 20, so a single
        // exchange adds 1 to the first count and takes 10 from the second.
        assertEquals("2", TestApp.text(ledger, R.id.tv_zuan_num0));
        assertEquals("30", TestApp.text(ledger, R.id.tv_zuan_num1));

        Ui.click(ledger, R.id.tv_zuan_done);
        Dialog exchange = TestApp.dialog();
        assertTrue(exchange instanceof ZuanHuanDialog);
        Ui.click(exchange, R.id.tv_zuan_done);
        assertEquals("兑换成功", Ui.box());
        // Exactly one record is stored under the drills key, so the confirm click exchanged once
        // and not twice.
        assertEquals(1, ShopBackend.state().get("drills").size());
        assertEquals("3", TestApp.text(ledger, R.id.tv_zuan_num0));
        assertEquals("20", TestApp.text(ledger, R.id.tv_zuan_num1));

        // 不够再换一张：弹框只说不足
        Ui.click(ledger, R.id.tv_zuan_done);
        assertTrue(TestApp.visibleTexts(TestApp.dialog()).contains("不足兑换"));

        // The refusal dialog is dismissed first, so it is not left open over the ledger while the
        // yellow list is opened.
        TestApp.dialog().dismiss();
        Ui.click(ledger, R.id.tv_zuan_goto);
        Activity xian = TestApp.follow(ZuanXianActivity.class);
        List<String> yellow = TestApp.visibleTexts(xian);
        assertTrue(yellow.toString(), yellow.contains("+10") && yellow.contains("+20"));

        // 筛选: an end date picked before any start is shown, as the filter sends it
        Ui.click(xian, R.id.tv_zuan_goto);
        android.view.View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestApp.click(sheet.findViewById(R.id.tv_zuan_time1));
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) TestApp.dialog();
        // DatePickerDialog.updateDate takes a zero-based month, so month index 4 appears as 05 in
        // the field text.
        picker.updateDate(2024, 4, 2);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets the work posted by the positive-button click run before the field is read.
        TestApp.settle();
        assertEquals("2024-05-02", ((android.widget.TextView) sheet.findViewById(R.id.tv_zuan_time1)).getText().toString());
    }

    @Test
    public void directCouponsAreExchangedForTheAmountTyped() {
        Activity huan = TestApp.start(TestApp.intent(ZuanHuanActivity.class));
        // The maximum shown is 10. tv_zuan_soha fills the input with that maximum, so the later
        // confirm exchanges all of it.
        assertEquals("最多可兑换直购券10元", TestApp.text(huan, R.id.tv_zuan_maxs));
        Ui.click(huan, R.id.tv_zuan_done);
        // With the input empty, the confirm only shows a prompt box and the screen stays open.
        assertEquals("请输入兑换数量", Ui.box());
        Ui.click(huan, R.id.tv_zuan_soha);
        assertEquals("10", TestApp.text(huan, R.id.et_zuan_coin));
        Ui.click(huan, R.id.tv_zuan_done);
        assertEquals("兑换成功", TestApp.toast());
        // A successful exchange toasts and then finishes the screen.
        assertTrue(huan.isFinishing());
    }

    @Test
    public void theBalancePageListsItsEntriesAndOpensTheRebateRecord() {
        Activity balance = TestApp.start(TestApp.intent(YuesListActivity.class));
        assertTrue(TestApp.visibleTexts(balance).contains("余额标题1"));
        Ui.click(balance, R.id.tv_yues_fans);
        // follow only checks that the click started YuesFansActivity; nothing inside that screen
        // is asserted.
        TestApp.follow(YuesFansActivity.class);
    }
}
