package com.obriza.client.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.GoodCnfoActivity;
import com.obriza.client.activity.GoodNumsActivity;
import com.obriza.client.dialog.GoodPaysDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import backend.ShopBackend;

/** Recharge products bought for a phone number. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class VirtualTest {

    private static final String PHONE = "13900380001";

    @Before
    public void setUp() {
        ShopBackend.reset();
        Shop.login(PHONE);
    }

    /**
     * The recharge list of a category, a wrong number refused, then a pre-order for the right one with the
     * account's 10 of 直购券 taken off, left unpaid; paying it again without the coupons puts them back.
     */
    @Test
    public void rechargeProductIsOrderedForAPhoneNumber() {
        Activity list = TestApp.open(GoodNumsActivity.class, "id1", "1", "id2", "13");
        assertTrue(Shop.texts(list).toString(), Shop.texts(list).containsAll(List.of("视频会员月卡", "话费充值50元")));
        // struck through beside the sale price is the platform's price
        assertTrue(Shop.texts(list).toString(), Shop.texts(list).contains("￥50.00"));
        Shop.tapRow(list.getWindow().getDecorView(), "话费充值50元");
        assertTrue(Shop.texts(list).contains("话费充值50元"));
        // the coupons that apply are the tapped item's own: this one takes 抵扣券 only
        assertTrue(list.findViewById(R.id.cb_good_zhes).isEnabled());
        assertFalse(list.findViewById(R.id.cb_good_xian).isEnabled());
        Shop.tapRow(list.getWindow().getDecorView(), "视频会员月卡");
        assertFalse(list.findViewById(R.id.cb_good_zhes).isEnabled());
        assertTrue(list.findViewById(R.id.cb_good_xian).isEnabled());
        EditText number = list.findViewById(R.id.et_good_nums);
        assertEquals("请输入手机号", number.getHint().toString());

        number.setText("1391234");
        Shop.tap(list, R.id.tv_good_done);
        assertEquals("请输入正确手机号", TestApp.prompt());

        // 直购券 ticked: 10.00 of the 19.90 is taken off (the account's balance, shown beside it)
        assertEquals("(余额￥10.00)", TestApp.text(list, R.id.tv_good_yue2));
        Shop.tap(list, R.id.cb_good_xian);
        TestApp.advance(1000);
        assertEquals("-￥10.00", TestApp.text(list, R.id.tv_good_xian));
        assertEquals("9.90", TestApp.text(list, R.id.tv_good_real));

        number.setText("13912345678");
        TestApp.install("com.eg.android.AlipayGphone");
        Shop.tap(list, R.id.tv_good_done);
        Dialog sheet = TestApp.dialog();
        assertTrue(sheet instanceof GoodPaysDialog);
        TestApp.click(sheet.findViewById(R.id.tv_pays_alis));
        assertEquals("支付已取消", TestApp.prompt());
        Map<String, Object> order = Shop.stored("orders").get(0);
        assertEquals("视频会员月卡", order.get("names"));
        assertEquals("13912345678", order.get("rechargeNumber"));
        assertEquals("2", order.get("supplierId"));
        assertEquals("9.90", order.get("orderAmount"));
        assertEquals(0.0, Double.parseDouble(String.valueOf(ShopBackend.user(PHONE).get("cashCouponAmount"))), 0);
        Activity after = TestApp.open(GoodNumsActivity.class, "id1", "1", "id2", "13");
        Shop.tapRow(after.getWindow().getDecorView(), "视频会员月卡");
        assertEquals("(余额￥0.00)", TestApp.text(after, R.id.tv_good_yue2));

        // the unpaid order paid again from its page, this time without the coupons: they go back to the account
        Activity again = TestApp.open(GoodCnfoActivity.class, "id", "3", "orderId", order.get("orderId"), "supplierId", "2");
        ((EditText) again.findViewById(R.id.et_good_nums)).setText("13912345678");
        Shop.tap(again, R.id.tv_good_done);
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_pays_alis));
        assertEquals("支付已取消", TestApp.prompt());
        assertEquals(1, Shop.stored("orders").size());
        assertEquals("19.90", Shop.stored("orders").get(0).get("orderAmount"));
        assertEquals("视频会员月卡", Shop.stored("orders").get(0).get("names"));
        assertEquals(10.0, Double.parseDouble(String.valueOf(ShopBackend.user(PHONE).get("cashCouponAmount"))), 0);
    }

    /** A sold-in recharge item opened from the search has its own order page. */
    @Test
    public void rechargePageFromSearchAsksForTheNumber() {
        Activity page = TestApp.open(GoodCnfoActivity.class, "id", "3");
        assertTrue(Shop.texts(page).toString(), Shop.texts(page).contains("视频会员月卡"));
        Shop.tap(page, R.id.tv_good_done);
        assertEquals("请输入手机号", TestApp.prompt());
    }
}
