package com.obriza.client.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.LoginActivity;
import com.obriza.client.activity.WindChusActivity;
import com.obriza.client.activity.WindZuanActivity;
import com.obriza.client.dialog.GoodRuleDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import backend.ShopBackend;

/** Shop the diamond zone (钻石专区) and someone's showcase. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DiamondZoneTest {

    @Before
    public void freshStandIn() {
        ShopBackend.reset();
        TestApp.backend();
    }

    private static List<Map<String, Object>> cart() {
        return ShopBackend.state().get("cart");
    }

    @Test
    public void addingNeedsALoginThenGoodsOfTheZoneAndOfAShowcaseGoToTheList() throws InterruptedException {
        // 首页 tv_home_zuan, not yet logged in
        Activity zone = TestApp.open(WindZuanActivity.class);
        assertTrue(TestApp.dialog() instanceof GoodRuleDialog);
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_good_done));
        String goods = Screen.texts(zone);
        assertTrue(goods, goods.contains("钻石专区") && goods.contains("橱窗商品1") && goods.contains("橱窗商品2"));

        TestApp.click(Screen.row(zone, "橱窗商品1").findViewById(R.id.iv_good_done));
        assertEquals("您还未登录，请先登录", Screen.tip());
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_load_done));
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());

        TestApp.login("13900001204");
        TestApp.click(Screen.row(zone, "橱窗商品1").findViewById(R.id.iv_good_done));
        assertEquals("加入成功", Screen.tip());
        assertEquals("1", cart().get(0).get("goodsPoolId"));
        // the list icon's badge shows how many goods are in the list
        TextView badge = zone.findViewById(R.id.tv_good_nums);
        assertEquals(android.view.View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        // the row opens the showcase (橱窗) the goods belong to: its owner's shop and goods only
        TestApp.click(Screen.row(zone, "橱窗商品2"));
        Intent next = TestApp.nextStarted();
        assertEquals(WindChusActivity.class.getName(), next.getComponent().getClassName());
        Activity showcase = TestApp.start(next);
        assertEquals("店铺名称2", ((TextView) showcase.findViewById(R.id.tv_base_main)).getText().toString());
        assertTrue(!Screen.texts(showcase).contains("橱窗商品1"));
        TestApp.click(Screen.row(showcase, "橱窗商品2").findViewById(R.id.iv_good_done));
        // here the goods fly to the list icon first (500 ms), then they are added
        TestApp.advance(600);
        assertEquals("加入成功", Screen.tip());
        assertEquals(2, cart().size());
        assertEquals("2", cart().get(1).get("goodsPoolId"));

        // 价格 sorts the zone's goods by price: low to high, then high to low (the tabs take no tap within 500 ms)
        TestApp.click(zone.findViewById(R.id.ll_good_pai3));
        goods = Screen.texts(zone);
        assertTrue(goods, goods.indexOf("橱窗商品1") < goods.indexOf("橱窗商品2"));
        Thread.sleep(510);
        TestApp.click(zone.findViewById(R.id.ll_good_pai3));
        goods = Screen.texts(zone);
        assertTrue(goods, goods.indexOf("橱窗商品2") < goods.indexOf("橱窗商品1"));

        // the zone's search keeps the goods whose name has the word
        com.obriza.client.widget.ClearEditText word = zone.findViewById(R.id.et_wind_shou);
        word.setValue("商品2");
        word.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TestApp.settle();
        goods = Screen.texts(zone);
        assertTrue(goods, goods.contains("橱窗商品2") && !goods.contains("橱窗商品1"));
    }
}
