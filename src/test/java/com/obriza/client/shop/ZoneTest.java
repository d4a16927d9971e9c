/*
 * Drives the shopping zones end to end under Robolectric against ShopBackend, which setUp resets
 * before every test and then logs in with one phone number. Each test opens a screen through
 * TestApp and acts on it with Shop's tap, filter and row helpers. It then checks both what the
 * screen shows, through Shop.texts, and the records the backend kept, through Shop.stored for the
 * cart, equityOrders and orders lists. The three tests cover a zone's rules, filter, search and
 * cart, an equity purchase for the default address, and joining a group buy up to the pay page.
 */
package com.obriza.client.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.GoodInfoActivity;
import com.obriza.client.activity.GoodPaysActivity;
import com.obriza.client.activity.GoodVopsActivity;
import com.obriza.client.activity.GroupBuyActivity;
import com.obriza.client.activity.GroupBuyDetailActivity;
import com.obriza.client.activity.GroupBuyRuleActivity;
import com.obriza.client.dialog.GoodPaysDialog;
import com.obriza.client.dialog.GoodRuleDialog;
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

/** The 9.9 / 秒杀 zone, the equity products and the group buy. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ZoneTest {

    /**
     * Account every test acts as; setUp logs in with it right after the reset.
     */
    private static final String PHONE = "13900390001";

    @Before
    public void setUp() {
        // The reset must come before the login, so that each test sees only the records it creates
        // itself and get(0) on a stored list is this test's entry.
        ShopBackend.reset();
        Shop.login(PHONE);
    }

    /**
     * The zone's rules agreed, its goods narrowed by a label of 筛选 and by a word, one added to the cart;
     * the flash-sale page lists its own goods, and its labels narrow them too.
     */
    @Test
    public void zoneSearchesAndAddsToTheCart() {
        // Zone 0 has nothing saved under goodRule0 yet, so opening it shows the rules dialog
        // first; agreeing must store a non-empty value under that key.
        Activity zone = TestApp.open(GoodVopsActivity.class, "id", 0);
        Dialog rules = TestApp.dialog();
        assertTrue(rules instanceof GoodRuleDialog);
        TestApp.click(rules.findViewById(R.id.tv_good_done));
        assertTrue(!SPUtils.getString(RuntimeEnvironment.getApplication(), "goodRule0", "").isEmpty());
        // The whole text list is the failure message, so a missing entry prints everything the
        // screen showed.
        assertTrue(Shop.texts(zone).toString(), Shop.texts(zone).containsAll(List.of("9.9专区", "超值权益", "保温杯 500ml", "蓝牙耳机")));
        assertTrue(!Shop.texts(zone).contains("视频会员月卡"));
        // The 筛选 sheet is reopened through iv_good_more for each label: 分类1 keeps only the cup,
        // 分类2 only the earphones, and 重置 clears the label so that the word search runs on the full
        // list.
        Shop.tap(zone, R.id.iv_good_more);
        Shop.filter("分类1");
        assertTrue(Shop.texts(zone).contains("保温杯 500ml") && !Shop.texts(zone).contains("蓝牙耳机"));
        Shop.tap(zone, R.id.iv_good_more);
        Shop.filter("分类2");
        assertTrue(Shop.texts(zone).contains("蓝牙耳机") && !Shop.texts(zone).contains("保温杯 500ml"));
        Shop.tap(zone, R.id.iv_good_more);
        Shop.filter("重置");

        EditText word = zone.findViewById(R.id.et_good_shou);
        word.setText("耳机");
        // The search runs on IME_ACTION_SEARCH rather than on typing, and settle lets the list
        // redraw before its texts are read.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.settle();
        assertTrue(!Shop.texts(zone).contains("保温杯 500ml"));
        Shop.tapInRow(zone.getWindow().getDecorView(), "蓝牙耳机", R.id.iv_good_done);
        // The clock is moved 600 ms before the cart is read, so the add triggered by the row's
        // button has finished.
        TestApp.advance(600);
        // The earphones' pool id is 2, and after the reset this add is the first cart entry.
        assertEquals("2", String.valueOf(Shop.stored("cart").get(0).get("goodsPoolId")));

        // Zone 2 lists the cup and the video card but not the earphones, so each zone has its own
        // set of goods and the same label narrows them there too.
        Activity sale = TestApp.open(GoodVopsActivity.class, "id", 2);
        assertTrue(Shop.texts(sale).toString(), Shop.texts(sale).containsAll(List.of("保温杯 500ml", "视频会员月卡")));
        assertTrue(!Shop.texts(sale).contains("蓝牙耳机"));
        Shop.tapRow(sale.getWindow().getDecorView(), "保温杯 500ml");
        assertEquals(GoodInfoActivity.class.getName(), TestApp.next());
        Shop.tap(sale, R.id.iv_good_more);
        Shop.filter("分类2");
        assertTrue(Shop.texts(sale).contains("视频会员月卡") && !Shop.texts(sale).contains("保温杯 500ml"));
    }

    /** An equity product bought for the default address; the Fuiou stand-in leaves it unpaid. */
    @Test
    public void equityProductIsPaidForTheDefaultAddress() {
        Shop.addAddress("赵六", "13933334444", "人民路4号", true);
        // A value under goodRule1 skips zone 1's rules dialog, so the only dialog this test meets
        // is the pay sheet.
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "goodRule1", "seen");
        Activity zone = TestApp.open(GoodVopsActivity.class, "id", 1);
        assertTrue(Shop.texts(zone).toString(), Shop.texts(zone).containsAll(List.of("团长礼包（家居套装）", "超值权益卡", "人民路4号")));

        // Tapping the card's row opens its detail page, and the started intent is launched here to
        // read the ￥199.00 price.
        Shop.tapRow(zone.getWindow().getDecorView(), "超值权益卡");
        Intent page = TestApp.nextStarted();
        assertEquals(GoodInfoActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(Shop.texts(TestApp.start(page)).contains("￥199.00"));

        // A payment app package is installed before the pay sheet opens; the tv_pays_alis choice
        // ends with the 支付已取消 prompt, yet the order is already stored.
        TestApp.install("com.eg.android.AlipayGphone");
        Shop.tapInRow(zone.getWindow().getDecorView(), "团长礼包（家居套装）", R.id.iv_good_done);
        Dialog sheet = TestApp.dialog();
        assertTrue(sheet instanceof GoodPaysDialog);
        TestApp.click(sheet.findViewById(R.id.tv_pays_alis));
        assertEquals("支付已取消", TestApp.prompt());
        // The stored order is the gift pack's, id 51 at 99.00, not the 199.00 card that was only
        // viewed, and it carries the default address's name.
        Map<String, Object> order = Shop.stored("equityOrders").get(0);
        assertEquals("51", order.get("equityGoodsId"));
        assertEquals("99.00", order.get("payAmount"));
        assertEquals("赵六", order.get("name"));
    }

    /** The group-buy list, its rules, and joining an open group for the default address. */
    @Test
    public void groupBuyIsJoinedWithAnOrder() {
        // The default address must exist before the group pages open, since the detail page shows
        // its street.
        Shop.addAddress("孙七", "13955556666", "中山路5号", true);
        Activity groups = TestApp.open(GroupBuyActivity.class);
        assertTrue(Shop.texts(groups).toString(), Shop.texts(groups).containsAll(List.of("万人团购", "保温杯 500ml", "已拼3件", "蓝牙耳机")));
        Shop.tap(groups, R.id.rule);
        assertEquals(GroupBuyRuleActivity.class.getName(), TestApp.next());

        // Only the row's rootView opens the group detail; the started intent is then launched to
        // read that page.
        Shop.tapInRow(groups.getWindow().getDecorView(), "保温杯 500ml", R.id.rootView);
        Intent detail = TestApp.nextStarted();
        assertEquals(GroupBuyDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity group = TestApp.start(detail);
        assertTrue(Shop.texts(group).toString(), Shop.texts(group).containsAll(List.of("立即参与万人拼团", "中山路5号")));
        // the buyers shown are this group's own
        assertTrue(Shop.texts(group).toString(), Shop.texts(group).toString().contains("用户名称1") && !Shop.texts(group).toString().contains("用户名称3"));
        // Tapping buy stores the order before the pay page starts, and the orderId extra passed to
        // that page must match the stored order.
        Shop.tap(group, R.id.buy);
        Intent pay = TestApp.nextStarted();
        assertEquals(GoodPaysActivity.class.getName(), pay.getComponent().getClassName());
        Map<String, Object> order = Shop.stored("orders").get(0);
        assertEquals(pay.getStringExtra("orderId"), order.get("orderId"));
        // groupId is read through Number, so any numeric type the backend stored compares equal to
        // 1.0.
        assertEquals(1.0, ((Number) order.get("groupId")).doubleValue(), 0);
        assertEquals("保温杯 500ml", order.get("names"));
    }
}
