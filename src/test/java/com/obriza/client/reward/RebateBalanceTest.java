/*
 * Drives the rebate centre, rebate-claim, withdrawal and add-card screens against ShopBackend,
 * then checks both the prompts the user sees and the records the backend stored. setUp starts the
 * backend, wipes its state and logs PHONE in, so every test starts with no rebates, withdrawals or
 * cards. The withdrawal test seeds a card through Screen.post before any screen opens. The helpers
 * work together: tapDone reads a validation message from the dialog a tap raises, pickRow taps a
 * row in the latest dialog's list, and last fetches the newest record of a backend collection.
 */
package com.obriza.client.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.DongFileActivity;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.activity.YuesBankActivity;
import com.obriza.client.activity.YuesFansActivity;
import com.obriza.client.activity.YuesFantActivity;
import com.obriza.client.activity.YuesXianActivity;
import com.obriza.client.fragment.YuesMainFragment;
import com.obriza.client.fragment.YuesXainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.ShopBackend;

/** Claim a shopping rebate, withdraw the balance to a card, add a bank card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screen.TALL)
public class RebateBalanceTest {

    /**
     * The logged-in account, which the withdrawal test also expects to see as the record's mobile.
     */
    private static final String PHONE = "13900000561";
    /**
     * The card that saveCard stores and the add-card test types in; its last four digits, 3445,
     * are what the card labels show in brackets.
     */
    private static final String CARD = "6222020200112233445";

    @Before
    public void setUp() {
        // Called before reset and login; the same call gives Screen.post the base URL that it
        // prefixes to each path.
        TestApp.backend();
        // Clears the stored collections, so last() and the list checks see only this test's
        // records.
        ShopBackend.reset();
        TestApp.login(PHONE);
    }

    /** 我的 → 返利中心 (the profile load keeps the phone number, as on the phone). */
    private static Activity fromMine() {
        // Reaches the rebate centre the way a user would, through the main screen's tabs.
        Activity main = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        CommonTabLayout tabs = main.findViewById(R.id.tl_main_tabs);
        // The tab layout's first child holds the tabs, and index 3 is the fourth tab, the profile
        // page that carries tv_mine_more4.
        TestApp.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(3));
        TestApp.click(main.findViewById(R.id.tv_mine_more4));
        return TestApp.follow(YuesFansActivity.class);
    }

    /**
     * Screen.dialog fails the test if no dialog exists and returns "" if the latest one is hidden,
     * so a missing validation prompt shows up as a failed contains check.
     */
    private static String tapDone(Activity activity, int id) {
        TestApp.click(activity.findViewById(id));
        return Screen.dialog();
    }

    /** Taps the row of the list in the dialog now showing. */
    private static void pickRow(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_view);
        // The 50 ms advance lets the list lay out its rows; without it getChildAt(row) can be
        // null.
        TestApp.advance(50);
        // The row index is passed as the view position and also as the id.
        list.performItemClick(list.getChildAt(row), row, row);
        TestApp.settle();
    }

    /**
     * Stores a card straight through the save endpoint, with the same area and cityNo the add-card
     * test ends on, so the withdrawal picker has one row.
     */
    private static void saveCard() {
        Screen.post(PHONE, "app/personCenter/saveBankCard", "{\"name\":\"张三\",\"cardNumber\":\"" + CARD + "\","
                + "\"branchNm\":\"科技园支行\",\"area\":\"广东省 - 深圳市\",\"cityNo\":\"4403\",\"bankId\":\"1\","
                + "\"bankName\":\"示例银行\",\"cardType\":\"储蓄卡\",\"userType\":\"1\"}");
    }

    /**
     * Throws if the collection was never created or is empty, because items is null or the index
     * is -1.
     */
    private static Map<String, Object> last(String collection) {
        List<Map<String, Object>> items = ShopBackend.state().get(collection);
        return items.get(items.size() - 1);
    }

    @Test
    public void claimRebateWithTwoOrderImages() {
        Gallery.install();
        // 我的 返利中心 (reached as in the withdrawal test)
        Activity centre = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), YuesFansActivity.class));
        // The claim button lives in YuesMainFragment's view, which is looked up by class because
        // the tabs share view ids.
        TestApp.click(Screen.fragment(centre, YuesMainFragment.class).findViewById(R.id.tv_quan_done));
        Activity claim = TestApp.follow(YuesFantActivity.class);

        // The first three taps on the empty form pin the order of the checks: platform first, then
        // order number, then images.
        assertTrue(tapDone(claim, R.id.tv_yues_done).contains("请选择返利平台"));
        TestApp.click(claim.findViewById(R.id.tv_yues_type));
        // This platform button sets the label checked next, and the claim is later stored with
        // orderSource "0".
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_fans_jing));
        assertEquals("京东", ((TextView) claim.findViewById(R.id.tv_yues_type)).getText().toString());
        assertTrue(tapDone(claim, R.id.tv_yues_done).contains("请输入订单号"));
        TestApp.type(claim, R.id.et_yues_code, "JD20240501001");
        assertTrue(tapDone(claim, R.id.tv_yues_done).contains("请上传订单图片"));

        // the add slot asks for storage, the user allows it, and picks two screenshots
        TestApp.click(Screen.all(claim.getWindow().getDecorView(), R.id.fl_root_view).get(0));
        // The click only requests the storage permission; the test grants it in the app shadow and
        // feeds the result back, and only then does the screen start the picker.
        ShadowActivity.PermissionsRequest ask = shadowOf(claim).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        claim.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The picker intent is kept so the result can later be delivered against the same request.
        Intent pick = TestApp.nextStarted();
        Activity picker = TestApp.start(pick);
        assertEquals(DongFileActivity.class, picker.getClass());
        // Every shown mark in the picker is tapped; the claim below must end with two comma-joined
        // urls, so the picker shows two images here.
        for (View mark : Screen.all(picker.getWindow().getDecorView(), R.id.iv_dong_more)) {
            TestApp.click(mark);
        }
        TestApp.click(picker.findViewById(R.id.fl_base_more));
        // Hands the picker's result code and intent back to the claim screen, as the system would
        // when the picker closes.
        shadowOf(claim).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        TestApp.click(claim.findViewById(R.id.tv_yues_done));
        // Polls for up to 20 × 100 ms of looper time, stopping once the claim screen finishes
        // after its save.
        for (int i = 0; i < 20 && !claim.isFinishing(); i++) {
            TestApp.advance(100);
        }
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> rebate = last("rebates");
        assertEquals("JD20240501001", rebate.get("orderNo"));
        assertEquals("0", rebate.get("orderSource"));
        // The image urls are joined by commas, so two picked images split into two parts.
        assertEquals(2, String.valueOf(rebate.get("url")).split(",").length);

        // A freshly opened centre lists the pending claim with its order number and platform
        // label.
        String pending = Screen.texts(TestApp.start(new Intent(RuntimeEnvironment.getApplication(), YuesFansActivity.class)));
        assertTrue(pending, pending.contains("JD20240501001") && pending.contains("京东"));
    }

    @Test
    public void withdrawTheWholeBalanceToTheCard() {
        saveCard();
        Activity centre = fromMine();
        // Index 1 of the centre's own tab strip shows YuesXainFragment, the fragment that holds
        // the withdraw button.
        TestApp.click(((ViewGroup) ((CommonTabLayout) centre.findViewById(R.id.tl_main_tabs)).getChildAt(0)).getChildAt(1));
        TestApp.click(Screen.fragment(centre, YuesXainFragment.class).findViewById(R.id.tv_yues_done));
        Activity cash = TestApp.follow(YuesXianActivity.class);
        // The backend gives this account a balance of 10, which the withdrawal below takes in
        // full.
        assertTrue(Screen.texts(cash).contains("可提现10元"));

        // The card is checked before the amount.
        assertTrue(tapDone(cash, R.id.tv_yues_done).contains("请先选择银行卡"));
        TestApp.click(cash.findViewById(R.id.tv_yues_goto));
        pickRow(0);
        // Picking the first row puts the full card number into tv_yues_nums.
        assertEquals(CARD, ((TextView) cash.findViewById(R.id.tv_yues_nums)).getText().toString());
        assertTrue(tapDone(cash, R.id.tv_yues_done).contains("请输入提现金额"));
        // tv_yues_soha fills in the whole balance, so the stored cashAmount is "10" and the
        // balance drops to 0.
        TestApp.click(cash.findViewById(R.id.tv_yues_soha));
        TestApp.click(cash.findViewById(R.id.tv_yues_done));

        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast());
        // A successful withdrawal closes the screen.
        assertTrue(cash.isFinishing());
        Map<String, Object> withdrawal = last("withdrawals");
        assertEquals("10", withdrawal.get("cashAmount"));
        assertEquals(CARD, withdrawal.get("cardNo"));
        // 余额随提现减少
        assertTrue(Screen.texts(TestApp.start(new Intent(RuntimeEnvironment.getApplication(), YuesXianActivity.class))).contains("可提现0元"));
        assertEquals(PHONE, withdrawal.get("mobile"));

        // The extra id 1 opens the centre on its withdrawals list instead of the claims list.
        Intent again = new Intent(RuntimeEnvironment.getApplication(), YuesFansActivity.class).putExtra("id", 1);
        Activity listed = TestApp.start(again);
        String applied = Screen.texts(listed);
        // The row label joins bankName, cardType and the last four digits in brackets: 示例银行 + 储蓄卡
        // + (3445).
        assertTrue(applied, applied.contains("示例银行储蓄卡(3445)") && applied.contains("￥10"));

        // 搜索订单 keeps the withdrawals that have the text
        search(listed, "9999");
        // The search for "9999" matches nothing on the record and hides the row; the search for
        // "3445" matches the card's tail and brings it back.
        assertTrue(!Screen.texts(listed).contains("示例银行储蓄卡(3445)"));
        search(listed, "3445");
        assertTrue(Screen.texts(listed).contains("示例银行储蓄卡(3445)"));
    }

    /** Types into the withdrawals' search box and presses the keyboard's search key. */
    private static void search(Activity centre, String text) {
        // The value is set on the ClearEditText, and then the search editor action runs the
        // filter; settle lets the list reload before it is read.
        com.obriza.client.widget.ClearEditText box = centre.findViewById(R.id.et_yues_shou);
        box.setValue(text);
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TestApp.settle();
    }

    @Test
    public void addBankCardWithItsArea() {
        // No card is saved here, so the card dialog offers only its add button.
        Activity cash = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), YuesXianActivity.class));
        TestApp.click(cash.findViewById(R.id.tv_yues_goto));
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yues_done));
        Activity add = TestApp.follow(YuesBankActivity.class);

        // The empty-form taps pin the check order: holder name, card number, branch, area.
        assertTrue(tapDone(add, R.id.tv_yues_done).contains("请输入持卡人姓名"));
        TestApp.type(add, R.id.et_yues_name, "张三");
        View number = add.findViewById(R.id.et_yues_nums);
        // The card number is checked when its field loses focus, so focus is moved to the branch
        // field after typing.
        number.requestFocus();
        TestApp.type(add, R.id.et_yues_nums, "1234");
        add.findViewById(R.id.et_yues_zhis).requestFocus();
        TestApp.settle();
        // A four-digit number is not recognised, and the done button then refuses it as a wrong
        // card number.
        assertTrue(Screen.dialog().contains("无法识别的银行卡号"));
        assertTrue(tapDone(add, R.id.tv_yues_done).contains("请输入正确的银行卡号"));

        number.requestFocus();
        TestApp.type(add, R.id.et_yues_nums, CARD);
        add.findViewById(R.id.et_yues_zhis).requestFocus();
        TestApp.settle();
        // 银行由卡号的前几位认出
        assertTrue(Screen.texts(add), Screen.texts(add).contains("中国工商银行储蓄卡"));
        assertTrue(tapDone(add, R.id.tv_yues_done).contains("请输入开户支行"));
        TestApp.type(add, R.id.et_yues_zhis, "科技园支行");
        assertTrue(tapDone(add, R.id.tv_yues_done).contains("请选择地区"));

        TestApp.click(add.findViewById(R.id.tv_yues_city));
        pickRow(0);
        pickRow(0);
        // The area picker opens two list dialogs in turn, first the province and then the city,
        // and each takes its first row.
        assertEquals("广东省 - 深圳市", ((TextView) add.findViewById(R.id.tv_yues_city)).getText().toString());
        TestApp.click(add.findViewById(R.id.tv_yues_done));

        assertEquals("添加银行卡成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> card = last("bankCards");
        assertEquals(CARD, card.get("cardNumber"));
        assertEquals("张三", card.get("name"));
        assertEquals("广东省 - 深圳市", card.get("area"));
        assertEquals("4403", card.get("cityNo"));

        // Reopening the card dialog shows the new card with the bank recognised from its number
        // and the last four digits 3445.
        TestApp.click(cash.findViewById(R.id.tv_yues_goto));
        TestApp.advance(50);
        assertTrue(Screen.dialog(), Screen.dialog().contains("中国工商银行储蓄卡(3445)"));
    }
}
