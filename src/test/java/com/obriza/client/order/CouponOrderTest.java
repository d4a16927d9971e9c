/*
 * Drives the coupon-order screens against ShopBackend's seed data. It covers the four-tab list in
 * DinsDinsActivity, each kind's detail screen, lucky-box receipt and participants, deleting an
 * expired set-coupon order, the search box, and a set-coupon refund with its progress page. Each
 * test resets the backend and logs in first, then steers the UI through TestApp and Steps. It
 * checks both what the screens show and what the backend stored. The private helpers open the list
 * on a tab, follow a row tap to the screen it starts, and read a screen's visible texts.
 */
package com.obriza.client.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.DinsChouActivity;
import com.obriza.client.activity.DinsDinsActivity;
import com.obriza.client.activity.DinsPintActivity;
import com.obriza.client.activity.DinsSangActivity;
import com.obriza.client.activity.DinsTaosActivity;
import com.obriza.client.activity.DinsTuccActivity;
import com.obriza.client.activity.DinsTuisActivity;
import com.obriza.client.activity.DongUserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.ShopBackend;

/** The coupon orders (我的 → 券的订单: 平台券 / 专享券 / 套餐券 / 幸运礼盒); a set-coupon refund. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CouponOrderTest {

    @Before
    public void setUp() {
        TestApp.backend();
        // Reset drops whatever earlier tests stored, so each test sees only the seed data plus
        // what it adds itself.
        ShopBackend.reset();
        TestApp.login("13800138001");  // 种子的示例订单属于种子自己的用户
    }

    /**
     * The list screen reads its starting tab from the int extra "id". 0 is 平台券, 1 专享券, 2 套餐券 and 3
     * 幸运礼盒, the same indices the tests pass to Steps.page.
     */
    private FragmentActivity orders(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DinsDinsActivity.class);
        intent.putExtra("id", tab);
        return (FragmentActivity) TestApp.start(intent);
    }

    /** Taps the row showing text and builds the screen it opens, which must be of type. */
    private Activity open(View page, String text, int id, Class<?> type) {
        // Taps the view with the given id inside the row showing the text. The started intent's
        // class is checked before the screen is built, so a wrong target fails here rather than in
        // a later text check.
        Steps.tap(page, text, id);
        Intent next = TestApp.nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return TestApp.start(next);
    }

    private static List<String> texts(Activity screen) {
        return TestApp.texts(screen.getWindow().getDecorView());
    }

    @Test
    public void listsEachKindOpensItsDetailsAndConfirmsALuckyBoxDelivery() {
        // Tab 0 is the platform-coupon page, filled from the seed orders that belong to the
        // logged-in seed user.
        FragmentActivity list = orders(0);
        View pint = Steps.page(list, 0);
        assertTrue(TestApp.texts(pint).containsAll(java.util.Arrays.asList("优惠券名称1", "优惠券名称2")));
        List<String> detail = texts(open(pint, "优惠券名称2", R.id.ll_root_view, DinsPintActivity.class));
        assertTrue(detail.toString(), detail.contains("优惠券名称2") && detail.contains("已中奖"));

        // Each tab is selected before its page is read by index, so the assertions run on the page
        // actually shown.
        Steps.tab(list.findViewById(R.id.tab_layout), "专享券");
        View sang = Steps.page(list, 1);
        assertTrue(TestApp.texts(sang).containsAll(java.util.Arrays.asList("店铺名称1", "店铺名称2")));
        detail = texts(open(sang, "店铺名称2", R.id.ll_root_view, DinsSangActivity.class));
        assertTrue(detail.toString(), detail.contains("订单详情"));

        Steps.tab(list.findViewById(R.id.tab_layout), "套餐券");
        View taos = Steps.page(list, 2);
        assertTrue(TestApp.texts(taos).containsAll(java.util.Arrays.asList("套餐券名称1", "套餐券名称2", "待使用", "已过期")));
        detail = texts(open(taos, "套餐券名称1", R.id.ll_root_view, DinsTaosActivity.class));
        assertTrue(detail.toString(), detail.contains("套餐券名称1") && detail.contains("套餐券码10001"));

        Steps.tab(list.findViewById(R.id.tab_layout), "幸运礼盒");
        View chou = Steps.page(list, 3);
        List<String> boxes = TestApp.texts(chou);
        // The seeded lucky boxes include one won and awaiting receipt, and one whose group never
        // formed.
        assertTrue(boxes.toString(), boxes.contains("已中奖-待收货") && boxes.contains("未成团"));
        // a drawn box (status 4) that was not won, in the list that the receipt below reloads
        ShopBackend.add("cooperationOrders", new java.util.HashMap<>(java.util.Map.of("id", "9", "shopName", "店铺名称9",
                "activityName", "活动名称9", "couponsStatus", 4, "joinStatus", 1, "joinType", 1)));
        // Confirming receipt of box 1 asks first, then stores a luckyConfirms record for id 1 and
        // reloads the list, where that row now reads 已中奖-已完成.
        Steps.tap(chou, "已中奖-待收货", R.id.tv_chou_shou);
        assertEquals("是否确认收货？", Steps.confirm());
        assertEquals("收货成功", TestApp.prompt());
        assertNotNull(Steps.stored("luckyConfirms", "id", "1"));
        assertTrue(TestApp.texts(chou).contains("已中奖-已完成"));
        // drawing its row again keeps it drawn, not waiting for the group
        ((androidx.recyclerview.widget.RecyclerView) chou.findViewById(R.id.lv_list_view)).getAdapter().notifyDataSetChanged();
        TestApp.settle();
        // Box 9 has status 4 but joinStatus shows it was not won, so after rebinding its row must
        // say 未中奖 and never fall back to 待成团.
        assertTrue(TestApp.texts(chou).toString(), TestApp.texts(chou).contains("未中奖") && !TestApp.texts(chou).contains("待成团"));

        Activity box = open(chou, "活动名称1", R.id.ll_root_view, DinsChouActivity.class);
        assertTrue(texts(box).contains("活动名称1"));
        // The more icon on the box detail opens DongUserActivity. The seed has two users joined to
        // box 1, and the third number must not be listed.
        TestApp.click(box.findViewById(R.id.iv_dins_more));
        Intent users = TestApp.nextStarted();
        assertEquals(DongUserActivity.class.getName(), users.getComponent().getClassName());
        List<String> joined = texts(TestApp.start(users));
        assertTrue(joined.toString(), joined.contains("13800138001") && joined.contains("13800138002") && !joined.contains("13800138003"));

        // another (new) account has no coupon orders of any kind
        TestApp.login("13900011002");
        // For each of the four tabs, i is both the tab and its page index. None of the seed names
        // may appear for this account.
        FragmentActivity none = orders(0);
        String[] tabs = {"平台券", "专享券", "套餐券", "幸运礼盒"};
        for (int i = 0; i < tabs.length; i++) {
            Steps.tab(none.findViewById(R.id.tab_layout), tabs[i]);
            List<String> page = TestApp.texts(Steps.page(none, i));
            assertTrue(page.toString(), !page.contains("优惠券名称1") && !page.contains("店铺名称1") && !page.contains("套餐券名称1") && !page.contains("活动名称1"));
        }
    }

    @Test
    public void deletesAnExpiredSetCouponOrder() {
        // Opens directly on the set-coupon tab (2). Order 2's detail must show only its own code,
        // not order 1's.
        FragmentActivity list = orders(2);
        Activity order = open(Steps.page(list, 2), "套餐券名称2", R.id.ll_root_view, DinsTaosActivity.class);
        assertTrue(texts(order).toString(), texts(order).contains("套餐券名称2") && texts(order).contains("套餐券码20001")
                && !texts(order).contains("套餐券码10001"));
        TestApp.click(order.findViewById(R.id.tv_dins_shan));
        // Deleting asks first. After confirming, a toast reports success, the detail closes, and a
        // freshly opened list on tab 2 no longer has the order.
        assertEquals("您确定要删除订单？", Steps.confirm());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());
        assertFalse(TestApp.texts(Steps.page(orders(2), 2)).contains("套餐券名称2"));
    }

    @Test
    public void theSearchBoxKeepsOnlyTheShopsThatMatch() {
        FragmentActivity list = orders(3);
        View chou = Steps.page(list, 3);
        EditText box = chou.findViewById(R.id.et_dins_shou);
        box.setText("店铺名称2");
        // The keyboard's search action is what runs the query, and settle lets the reload finish
        // before the rows are read.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.settle();
        List<String> found = TestApp.texts(chou);
        assertTrue(found.toString(), found.contains("店铺名称2"));
        assertFalse(found.contains("店铺名称1"));
    }

    @Test
    public void asksARefundForTheTickedSetCouponsAndShowsItsProgress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DinsTaosActivity.class);
        // Unlike the list's int tab extra, the detail screen takes the order id as a String. Order
        // 1 has two coupon codes.
        intent.putExtra("id", "1");
        Activity order = TestApp.start(intent);
        TestApp.click(order.findViewById(R.id.tv_dins_tuis));
        Intent next = TestApp.nextStarted();
        assertEquals(DinsTuisActivity.class.getName(), next.getComponent().getClassName());
        Activity refund = TestApp.start(next);
        View root = refund.getWindow().getDecorView();
        assertTrue(TestApp.texts(root).containsAll(java.util.Arrays.asList("券码1:套餐券码10001", "券码2:套餐券码10002")));

        TestApp.click(Steps.shown(root, R.id.tv_dins_done));
        // With no code ticked, the done button only prompts and nothing is stored.
        assertEquals("请选择退款商品", TestApp.prompt());
        Steps.tap(root, "券码1:套餐券码10001", R.id.cb_dins_xuan);
        // Ticking code 1 sets the shown amount to 10元, which the progress page later shows as
        // 10.00.
        assertEquals("10元(以实际退款金额为准)", ((TextView) refund.findViewById(R.id.tv_dins_coin)).getText().toString());
        TestApp.click(Steps.shown(root, R.id.tv_dins_done));
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(refund.isFinishing());
        // The stored refund's itemIds holds the ticked code's item id, 1.
        assertNotNull(Steps.stored("refunds", "itemIds", "1"));

        // Restarting the same intent rebuilds the detail from the backend, which now marks code 1
        // as 已申请. Its done button leads to progress instead.
        order = TestApp.start(intent);
        View detail = order.getWindow().getDecorView();
        assertTrue(TestApp.texts(detail).contains("已申请"));
        Steps.tap(detail, "套餐券码10001", R.id.tv_dins_done);
        next = TestApp.nextStarted();
        assertEquals(DinsTuccActivity.class.getName(), next.getComponent().getClassName());
        // The progress screen gets the code's item id as a String extra.
        assertEquals("1", next.getStringExtra("id"));
        List<String> progress = TestApp.texts(TestApp.start(next).getWindow().getDecorView());
        assertTrue(progress.toString(), progress.containsAll(java.util.Arrays.asList("退款进度", "原路退回", "10.00", "2024-05-02 10:00:00")));

        // the other order's refund page lists its own code and amount
        intent.putExtra("id", "2");
        // The same intent, now carrying id 2, opens order 2's detail and, through its refund
        // button, a refund page that lists only code 20001.
        TestApp.click(TestApp.start(intent).findViewById(R.id.tv_dins_tuis));
        List<String> other = TestApp.texts(TestApp.start(TestApp.nextStarted()).getWindow().getDecorView());
        assertTrue(other.toString(), other.contains("券码1:套餐券码20001") && !other.contains("券码1:套餐券码10001"));
        // Progress for id 3 is opened directly, with no tap, and must show that refund's 20.00.
        progress = texts(TestApp.start(new Intent(RuntimeEnvironment.getApplication(), DinsTuccActivity.class).putExtra("id", "3")));
        assertTrue(progress.toString(), progress.contains("20.00"));
    }
}
