/*
 * Exercises the goods-order list in DinsListActivity and the screens its rows open, using orders
 * each test adds to ShopBackend. Tests cover filtering by tab and by search, and cancelling,
 * confirming receipt and deleting from a row. They also cover the detail screen chosen by
 * supplier, parcel tracking, loading more rows on scroll, and the login panel shown without a
 * token. Results are checked on screen and in the stored orders, whose orderState changes with
 * each action.
 */
package com.obriza.client.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.DinsCateActivity;
import com.obriza.client.activity.DinsInfoActivity;
import com.obriza.client.activity.DinsListActivity;
import com.obriza.client.activity.DinsLokeActivity;
import com.obriza.client.activity.DinsLookActivity;
import com.obriza.client.activity.LoginActivity;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.ShopBackend;

/** The goods orders (我的 → 全部订单 / 待付款 …). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class GoodsOrderTest {

    @Before
    public void setUp() {
        TestApp.backend();
        ShopBackend.reset();
        TestApp.login("13900011001");
    }

    /**
     * The int extra "id" picks the starting tab and equals the page index read by Steps.page: 0 is
     * 全部 and 3 is 待收货, as the tests use them.
     */
    private FragmentActivity orders(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DinsListActivity.class);
        intent.putExtra("id", tab);
        return (FragmentActivity) TestApp.start(intent);
    }

    @Test
    public void listsByStateSearchesAndCancelsConfirmsDeletesAndOpensAnOrder() {
        // As the checks below show, a state-1 order can be cancelled, state 7 is listed under 待收货
        // and can be confirmed, and state 8 shows as 已完成 and can be deleted.
        Steps.order("501", "保温杯", 1);
        Steps.order("502", "蓝牙耳机", 7);
        Steps.order("503", "帆布包", 8);
        FragmentActivity list = orders(0);
        List<String> all = TestApp.texts(Steps.page(list, 0));
        assertTrue(all.toString(), all.containsAll(java.util.Arrays.asList("保温杯", "蓝牙耳机", "帆布包")));

        // 待收货 tab
        Steps.tab(list.findViewById(R.id.tab_layout), "待收货");
        List<String> shou = TestApp.texts(Steps.page(list, 3));
        // Tab 3 lists only the state-7 order.
        assertTrue(shou.toString(), shou.contains("蓝牙耳机") && !shou.contains("保温杯") && !shou.contains("帆布包"));
        // Returning to 全部 makes the search and the row actions below work on page 0.
        Steps.tab(list.findViewById(R.id.tab_layout), "全部");

        // search box
        EditText box = list.findViewById(R.id.et_dins_shou);
        box.setText("耳机");
        // Typing alone does not filter; the search action runs the query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.settle();
        List<String> found = TestApp.texts(Steps.page(list, 0));
        assertTrue(found.toString(), found.contains("蓝牙耳机") && !found.contains("保温杯"));
        // Clearing the box brings back the full list that the following taps rely on.
        box.setText("");
        TestApp.settle();

        View page = Steps.page(list, 0);
        Steps.tap(page, "保温杯", R.id.tv_dins_cans);
        assertEquals("您确定要取消订单？", Steps.confirm());
        assertEquals("取消成功", TestApp.prompt());
        // Cancelling stores state 9, which the row then shows as 已取消.
        assertEquals(9.0, ((Number) Steps.stored("orders", "orderId", "501").get("orderState")).doubleValue(), 0);

        Steps.tap(page, "蓝牙耳机", R.id.tv_dins_shou);
        assertEquals("您确定要确认收货？", Steps.confirm());
        assertEquals("收货成功", TestApp.prompt());
        // Confirming receipt moves order 502 from state 7 to 8.
        assertEquals(8.0, ((Number) Steps.stored("orders", "orderId", "502").get("orderState")).doubleValue(), 0);

        Steps.tap(page, "帆布包", R.id.tv_dins_shan);
        Steps.confirm();
        assertEquals("删除订单成功", TestApp.prompt());
        // Deletion removes the stored record entirely instead of changing its state.
        assertNull(Steps.stored("orders", "orderId", "503"));
        List<String> after = TestApp.texts(page);
        assertFalse(after.contains("帆布包"));
        assertTrue(after.toString(), after.contains("已取消") && after.contains("已完成"));

        Steps.tap(page, "蓝牙耳机", R.id.ll_root_view);
        Intent next = TestApp.nextStarted();
        assertEquals(DinsInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity info = TestApp.start(next);
        List<String> shown = TestApp.texts(info.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("JD502") && shown.contains("已完成"));

        // a recharge (supplier 2) order opens its own details screen
        Steps.order("504", "话费充值", 8, "2");
        page = Steps.page(orders(0), 0);
        Steps.tap(page, "话费充值", R.id.ll_root_view);
        next = TestApp.nextStarted();
        assertEquals(DinsCateActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(TestApp.texts(TestApp.start(next).getWindow().getDecorView()).contains("JD504"));
    }

    @Test
    public void tracksTheParcelOfAnOrderAwaitingReceipt() {
        // Supplier "1" opens DinsLookActivity with a single waybill and its events. Orders from
        // shipped() (supplier "3") open DinsLokeActivity, which lists parcels and a piece count.
        Steps.order("601", "台灯", 7, "1");
        shipped("602", "收纳盒", "1");
        shipped("603", "台扇", "2");
        FragmentActivity list = orders(3);
        View page = Steps.page(list, 3);

        Steps.tap(page, "台灯", R.id.tv_dins_look);
        Intent next = TestApp.nextStarted();
        assertEquals(DinsLookActivity.class.getName(), next.getComponent().getClassName());
        List<String> jd = TestApp.texts(TestApp.start(next).getWindow().getDecorView());
        assertTrue(jd.toString(), jd.contains("查看物流") && jd.contains("物流：顺丰速运") && jd.contains("单号：SF601")
                && jd.contains("订单601（台灯）已出库"));

        Steps.tap(page, "收纳盒", R.id.tv_dins_look);
        next = TestApp.nextStarted();
        assertEquals(DinsLokeActivity.class.getName(), next.getComponent().getClassName());
        List<String> parcels = TestApp.texts(TestApp.start(next).getWindow().getDecorView());
        assertTrue(parcels.toString(), parcels.contains("包裹1") && parcels.contains("顺丰速运") && parcels.contains("SF602")
                && parcels.contains("快件SF602已签收") && parcels.contains("共1件"));

        Steps.tap(page, "台扇", R.id.tv_dins_look);
        next = TestApp.nextStarted();
        View loke = TestApp.start(next).getWindow().getDecorView();
        String shown = TestApp.texts(loke).toString();
        assertTrue(shown, shown.contains("SF603") && shown.contains("共2件") && !shown.contains("SF602"));
    }

    /** A third-party order of count pieces on its way. */
    private static void shipped(String id, String name, String count) {
        Map<String, Object> o = new HashMap<>(Map.of("orderId", id, "names", name, "orderState", 7, "thirdOrder", "JD" + id,
                "supplierId", "3", "type", "1", "numSum", count));
        ShopBackend.add("orders", o);
    }

    @Test
    public void aFullPageLoadsTheNextOneWhenScrolledToTheEnd() {
        // Twelve state-2 orders go on tab 2. The first page must include 订单商品12, while 订单商品1 is
        // checked only after scrolling to the end, when the next page has been loaded.
        for (int i = 1; i <= 12; i++) {
            Steps.order(String.valueOf(700 + i), "订单商品" + i, 2);
        }
        FragmentActivity list = orders(2);
        LRecyclerView rows = Steps.page(list, 2).findViewById(R.id.lv_list_view);
        assertTrue(TestApp.texts(rows).contains("订单商品12"));
        // Each scroll to the last row is followed by 2000 ms of app time. The scroll is repeated
        // once against the item count as it stands after the first round.
        rows.smoothScrollToPosition(rows.getAdapter().getItemCount() - 1);
        TestApp.advance(2000);
        rows.smoothScrollToPosition(rows.getAdapter().getItemCount() - 1);
        TestApp.advance(2000);
        assertTrue(TestApp.texts(rows).toString(), TestApp.texts(rows).contains("订单商品1"));
    }

    @Test
    public void withoutALoginTheListAsksForOneAndADeclinedDialogChangesNothing() {
        Steps.order("801", "雨伞", 1);
        // With the saved appToken blanked, the page shows its login panel, whose button opens
        // LoginActivity.
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "appToken", "");
        FragmentActivity list = orders(1);
        View page = Steps.page(list, 1);
        assertTrue(page.findViewById(R.id.ll_base_login).isShown());
        TestApp.click(page.findViewById(R.id.tv_base_login));
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());

        TestApp.login("13900011001");
        // A new list is opened after logging in, because the old one was built without a token.
        list = orders(1);
        page = Steps.page(list, 1);
        Steps.tap(page, "雨伞", R.id.tv_dins_cans);
        // tv_mess_none declines the cancel dialog. The order must stay at state 1 and its row must
        // remain.
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_mess_none));
        assertEquals(1.0, ((Number) Steps.stored("orders", "orderId", "801").get("orderState")).doubleValue(), 0);
        assertTrue(TestApp.texts(page).contains("雨伞"));
    }
}
