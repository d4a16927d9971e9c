/*
 * Drives the VIP screens under Robolectric on a tall 400×1600 dp configuration, against the
 * in-memory ShopBackend, and checks both what the screens show and what the backend recorded. Each
 * test starts from logIn, which empties the backend and signs in PHONE. The test then opens
 * VipsLookActivity through TestApp and clicks its views, and reads back tips, toasts, dialogs and
 * started intents through TestApp, Screen and ShadowToast. written() looks into
 * ShopBackend.state() to confirm that an action left its entry, such as vipActivations, vipGifts
 * or vipOrders. No test depends on another's state, because the @Before reset clears what earlier
 * tests wrote.
 */
package com.obriza.client.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.VipsHuosActivity;
import com.obriza.client.activity.VipsLookActivity;
import com.obriza.client.activity.VipsPaysActivity;
import com.obriza.client.activity.WindMineActivity;
import com.obriza.client.dialog.GoodPaysDialog;
import com.obriza.client.dialog.ShareSdkDialog;
import com.obriza.client.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.ShopBackend;

/** Become or manage a VIP member (会员中心): activate, gift, buy, activate by code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class VipMemberTest {

    /**
     * The account every test logs in as; the code-activation test expects this same number on the
     * code screen, and the buy test stores it as mineMobi.
     */
    private static final String PHONE = "13900001203";

    @Before
    public void logIn() {
        // ShopBackend.reset() drops every account, token, SMS code, owner mark and written
        // collection but keeps the seed data, so no test sees another's cards or orders; it must
        // run before login because any token issued earlier would be cleared with the rest.
        ShopBackend.reset();
        TestApp.login(PHONE);
    }

    /**
     * Reads tv_base_main, whose text switches from the sales heading 办理会员 立享权益 to 会员中心 once the
     * account has an active card.
     */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_base_main)).getText().toString();
    }

    /**
     * Entries written to one backend collection, in stored order, as a detached copy built by
     * state(); a collection nothing has touched yet gives null, so calling get(0) on it would
     * throw.
     */
    private static List<Map<String, Object>> written(String collection) {
        return ShopBackend.state().get(collection);
    }

    /**
     * Walks the whole card flow: an account without cards gets the two empty tips, then the seed
     * user with two sample cards activates one, reaches 我的 through the body3 banner and gifts the
     * other, after which none is left to gift.
     */
    @Test
    public void aPendingMemberActivatesACardOpensTheShowcaseAndGiftsTheOtherCard() {
        // a new account holds no cards: nothing to activate or to give away
        Activity fresh = TestApp.open(VipsLookActivity.class);
        // On an empty account, activate (iv_vips_vips) and gift (iv_vips_card0) both answer with a
        // tip instead of opening the card picker.
        TestApp.click(fresh.findViewById(R.id.iv_vips_vips));
        assertEquals("暂无可激活会员卡", Screen.tip());
        TestApp.click(fresh.findViewById(R.id.iv_vips_card0));
        assertEquals("暂无可转赠会员卡", Screen.tip());

        // This number equals ShopBackend's SEED_USER: seeded records in collections that are not
        // shared are owned by it, and visible() hides owned entries from other accounts, which is
        // why PHONE saw no cards above.
        TestApp.login("13800138001");  // 种子的示例会员卡属于种子自己的用户
        // 商品详情 ll_good_open → 会员中心
        Activity vip = TestApp.open(VipsLookActivity.class);
        assertEquals("办理会员 立享权益", title(vip));
        // Before activation the body3 banner only prompts; the same click after activation starts
        // WindMineActivity instead.
        TestApp.click(vip.findViewById(R.id.iv_vips_body3));
        assertEquals("请激活会员身份", Screen.tip());

        TestApp.click(vip.findViewById(R.id.iv_vips_vips));
        // Activating opens the picker layer in activation mode, with one checkbox per sample card
        // in lv_list_huos.
        assertEquals("请选择会员卡激活", ((TextView) vip.findViewById(R.id.tv_vips_huos)).getText().toString());
        assertEquals(2, TestApp.all(vip.findViewById(R.id.lv_list_huos), R.id.cb_vips_xuan).size());
        // Confirming with no box ticked is refused with a tip.
        TestApp.click(vip.findViewById(R.id.tv_vips_done));
        assertEquals("请选择会员卡", Screen.tip());

        // the newest card is listed first
        TestApp.click(vip.findViewById(R.id.iv_vips_vips));
        // Index 0 is the newest card, id 2; after the success tip the page turns into 会员中心 showing
        // that number, and vipActivations holds the id as the string "2".
        TestApp.click(Screen.nth(vip, R.id.cb_vips_xuan, 0));
        TestApp.click(vip.findViewById(R.id.tv_vips_done));
        assertEquals("激活成功", Screen.tip());
        assertEquals("会员中心", title(vip));
        assertEquals("会员卡号：2", ((TextView) vip.findViewById(R.id.tv_vips_code)).getText().toString());
        assertEquals("2", written("vipActivations").get(0).get("id"));

        TestApp.click(vip.findViewById(R.id.iv_vips_body3));
        assertEquals(WindMineActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());

        // 转赠会员卡: the card just activated is no longer offered
        TestApp.click(vip.findViewById(R.id.iv_vips_card0));
        // The same picker is reused in gift mode: its heading changes and only card 1 remains,
        // since card 2 is now active.
        assertEquals("请选择会员卡转赠", ((TextView) vip.findViewById(R.id.tv_vips_huos)).getText().toString());
        assertEquals(1, TestApp.all(vip.findViewById(R.id.lv_list_huos), R.id.cb_vips_xuan).size());
        TestApp.click(Screen.nth(vip, R.id.cb_vips_xuan, 0));
        TestApp.click(vip.findViewById(R.id.tv_vips_done));
        // Confirming a gift opens the share dialog and records the card in vipGifts.
        assertTrue(TestApp.dialog() instanceof ShareSdkDialog);
        assertEquals("1", written("vipGifts").get(0).get("id"));
        // both cards used: none left to give away
        TestApp.click(vip.findViewById(R.id.iv_vips_card0));
        assertEquals("暂无可转赠会员卡", Screen.tip());
    }

    /**
     * Covers the buy path up to payment: the agreement box gates the buy button, the pay screen
     * quotes ￥10, WeChat fails without its client, and an Alipay attempt ends unpaid while the
     * order stays written.
     */
    @Test
    public void buyingNeedsTheAgreementAndAnUnpaidOrderLeavesTheMemberUnpaid() {
        // what 我的 keeps once the profile has loaded; the pay sheet asks for it
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "mineMobi", PHONE);
        Activity vip = TestApp.open(VipsLookActivity.class);
        // With cb_vips_user unticked the buy button shows only the agreement tip.
        TestApp.click(vip.findViewById(R.id.iv_vips_buys));
        assertEquals("请阅读并勾选《会员（VIP）服务协议》", Screen.tip());

        ((CheckBox) vip.findViewById(R.id.cb_vips_user)).setChecked(true);
        TestApp.click(vip.findViewById(R.id.iv_vips_buys));
        Intent next = TestApp.nextStarted();
        assertEquals(VipsPaysActivity.class.getName(), next.getComponent().getClassName());
        // TestApp.start launches the captured intent so the pay screen can be driven.
        Activity pay = TestApp.start(next);
        assertEquals("￥10", ((TextView) pay.findViewById(R.id.tv_vips_coin)).getText().toString());

        // The pay button opens the method sheet; nothing in this test installs WeChat, so
        // tv_pays_weis ends in the not-installed toast.
        TestApp.click(pay.findViewById(R.id.tv_vips_done));
        assertTrue(TestApp.dialog() instanceof GoodPaysDialog);
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_pays_weis));
        assertEquals("没有安装微信客户端", ShadowToast.getTextOfLatestToast());

        // with Alipay on the phone the order goes to the Fuiou stand-in, which answers unpaid
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Registering a PackageInfo with the Alipay package name through Robolectric's shadow
        // package manager makes the app treat Alipay as installed, so tv_pays_alis goes on to
        // place the order.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        TestApp.click(pay.findViewById(R.id.tv_vips_done));
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_pays_alis));
        // ShopBackend never reports an order as paid, so the result is the cancel tip, yet
        // vipOrders keeps the one order and the pay screen is not finishing.
        assertEquals("支付已取消", Screen.tip());
        assertEquals(1, written("vipOrders").size());
        assertFalse(pay.isFinishing());
    }

    /**
     * Covers activation by code: the agreement must be ticked, the code screen shows the logged-in
     * phone, an empty code is refused, and a filled code activates membership whose card number
     * and one-year expiry show when the member screen is opened again.
     */
    @Test
    public void activatingByCodeNeedsTheCode() {
        Activity vip = TestApp.open(VipsLookActivity.class);
        ((CheckBox) vip.findViewById(R.id.cb_vips_user)).setChecked(true);
        // iv_vips_huos starts VipsHuosActivity; the captured intent is launched to reach it.
        TestApp.click(vip.findViewById(R.id.iv_vips_huos));
        Activity code = TestApp.start(TestApp.nextStarted());
        assertTrue(code instanceof VipsHuosActivity);
        assertEquals(PHONE, ((TextView) code.findViewById(R.id.tv_mine_mobi)).getText().toString());

        // An empty et_mine_code gives the tip.
        TestApp.click(code.findViewById(R.id.tv_vips_done));
        assertEquals("请输入会员卡激活码", Screen.tip());

        ((TextView) code.findViewById(R.id.et_mine_code)).setText("VIP2024");
        // A filled code succeeds with a toast and finishes the code screen; the backend keeps the
        // typed text as cardNo.
        TestApp.click(code.findViewById(R.id.tv_vips_done));
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
        assertTrue(code.isFinishing());
        assertEquals("VIP2024", written("vipActivations").get(0).get("cardNo"));
        // A new VipsLookActivity shows the member view, now that the account has an activation.
        Activity member = TestApp.open(VipsLookActivity.class);
        assertEquals("会员中心", title(member));
        // 卡号是激活的这张，有效期从激活起算一年
        assertEquals("会员卡号：VIP2024", ((TextView) member.findViewById(R.id.tv_vips_code)).getText().toString());
        // Expiry is expected one year after today: LocalDate.now().plusDays(365) prints as
        // yyyy-MM-dd, and startsWith lets the shown text carry more, such as a time of day, after
        // the date.
        String until = String.valueOf(java.time.LocalDate.now().plusDays(365));
        assertTrue(((TextView) member.findViewById(R.id.tv_vips_time)).getText().toString().startsWith("会员有效期：" + until));
    }
}
