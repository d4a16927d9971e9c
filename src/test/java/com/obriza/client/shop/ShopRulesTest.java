package com.obriza.client.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.GoodCarsActivity;
import com.obriza.client.activity.GoodInfoActivity;
import com.obriza.client.activity.GoodListActivity;
import com.obriza.client.activity.GoodVopsActivity;
import com.obriza.client.activity.GroupBuyDetailActivity;
import com.obriza.client.activity.LoginActivity;
import com.obriza.client.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.ShopBackend;

/** The rules the shopping jobs rest on: login, a lost login, and buying without an address. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ShopRulesTest {

    private static final String PHONE = "13900430001";

    @Before
    public void setUp() {
        ShopBackend.reset();
    }

    /** Logged out, adding to the cart from a list or a product page asks to log in, and nothing is added. */
    @Test
    public void loggedOutShopperIsAskedToLogIn() {
        Activity list = TestApp.open(GoodListActivity.class, "id1", "1", "id2", "11", "name", "数码家居");
        Shop.tapInRow(list.getWindow().getDecorView(), "保温杯 500ml", R.id.iv_good_done);
        assertEquals("您还未登录，请先登录", TestApp.prompt());

        Activity product = TestApp.open(GoodInfoActivity.class, "id", "1");
        Shop.tap(product, R.id.tv_good_done);
        Dialog prompt = TestApp.dialog();
        assertEquals("您还未登录，请先登录", TestApp.prompt());
        TestApp.click(prompt.findViewById(R.id.tv_load_done));
        assertEquals(LoginActivity.class.getName(), TestApp.next());
        assertEquals(0, Shop.stored("cart").size());
    }

    /** A token the server no longer knows (501) turns the cart into the login state, which leads to LoginActivity. */
    @Test
    public void lostLoginShowsTheLoginState() {
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "appToken", "expired");
        Activity cart = TestApp.open(GoodCarsActivity.class);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_base_login).getVisibility());
        Shop.tap(cart, R.id.tv_base_login);
        assertEquals(LoginActivity.class.getName(), TestApp.next());
    }

    /** Without a default address, buying now, buying equity and joining a group are refused; a full group can't be joined. */
    @Test
    public void buyingWithoutAnAddressIsRefused() {
        Shop.login(PHONE);
        Activity product = TestApp.open(GoodInfoActivity.class, "id", "1");
        assertTrue(Shop.texts(product).contains("暂无默认地址"));
        Shop.tap(product, R.id.tv_good_gous);
        assertEquals("请先添加收货地址", TestApp.prompt());

        SPUtils.saveString(RuntimeEnvironment.getApplication(), "goodRule1", "seen");
        Activity equity = TestApp.open(GoodVopsActivity.class, "id", 1);
        Shop.tapInRow(equity.getWindow().getDecorView(), "超值权益卡", R.id.iv_good_done);
        assertEquals("请先添加收货地址", TestApp.prompt());

        Activity group = TestApp.open(GroupBuyDetailActivity.class, "id", 1, "groupId", 1);
        // the goods' details, whose text has a bracket, are not read as a list of images
        assertTrue(Shop.texts(group).toString(), Shop.texts(group).contains("商品描述：这是一段示例说明文字1"));
        Shop.tap(group, R.id.buy);
        assertEquals("请先添加收货地址", TestApp.prompt());

        Activity full = TestApp.open(GroupBuyDetailActivity.class, "id", 2, "groupId", 2);
        assertTrue(Shop.texts(full).contains("已抢光"));
        Shop.tap(full, R.id.buy);
        assertEquals(null, TestApp.nextStarted());
        assertEquals(0, Shop.stored("orders").size());
    }
}
