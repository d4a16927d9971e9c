/*
 * Drives the shop's category screens through Robolectric as a user would. The Shop helpers tap
 * rows by their visible text, and TestApp reports which screen each tap starts. Every test resets
 * ShopBackend and logs in first. The tests then check where the 分类 tab's rows lead, how a goods
 * list sorts and quick-adds, and how search combines with the 筛选 pop-up.
 */
package com.obriza.client.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.GoodCateActivity;
import com.obriza.client.activity.GoodInfoActivity;
import com.obriza.client.activity.GoodListActivity;
import com.obriza.client.activity.GoodNumsActivity;
import com.obriza.client.activity.GoodSansActivity;
import com.obriza.client.activity.GoodShouActivity;
import com.obriza.client.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.ShopBackend;

/** The 分类 tab, a goods list with its sorting, and the goods search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CategoryTest {

    private static final String PHONE = "13900310001";

    @Before
    public void setUp() {
        // The reset runs before login, so the login and the mineMobi phone that Shop.login saves
        // land on fresh backend state.
        ShopBackend.reset();
        Shop.login(PHONE);
    }

    /** The 分类 tab lists the categories; each kind of category opens its own goods screen. */
    @Test
    public void categoryTabOpensEachKindOfGoodsScreen() {
        Activity main = TestApp.open(MainActivity.class);
        // Index 1 selects the second tab of tl_main_tabs, which holds the category list read
        // below.
        TestApp.tab(main.findViewById(R.id.tl_main_tabs), 1);
        List<String> shown = Shop.texts(main);
        assertTrue(shown.toString(), shown.containsAll(List.of("全部分类", "数码家居", "品牌特卖", "充值卡券")));
        // 运动户外 belongs to another top category, so its absence shows that only the first top
        // category is listed; the end of this test checks the reverse.
        assertTrue(shown.toString(), !shown.contains("运动户外"));

        Shop.tapRow(main.getWindow().getDecorView(), "数码家居");
        Intent list = TestApp.nextStarted();
        assertEquals(GoodListActivity.class.getName(), list.getComponent().getClassName());
        // id2 11 is the same category id that goodsListSortsAndAddsToTheCart passes when it opens
        // GoodListActivity for 数码家居.
        assertEquals("11", list.getStringExtra("id2"));

        Shop.tapRow(main.getWindow().getDecorView(), "充值卡券");
        assertEquals(GoodNumsActivity.class.getName(), TestApp.next());

        Shop.tapRow(main.getWindow().getDecorView(), "品牌特卖");
        // This row is followed into the started activity itself, so the brand-sale screen's own
        // texts can be read.
        Activity sans = TestApp.follow(main);
        assertTrue(sans instanceof GoodSansActivity);
        assertTrue(Shop.texts(sans).toString(), Shop.texts(sans).containsAll(List.of("品牌特卖", "保温杯 500ml", "蓝牙耳机")));

        Shop.tap(main, R.id.et_cate_shou);
        assertEquals(GoodShouActivity.class.getName(), TestApp.next());

        // 另一个顶部分类（生活）只列它自己的分类
        Shop.pause(510);
        // The 510 ms sleep above lets the wall-clock double-tap guard accept this tap; get(1) is
        // the second ll_root_view row under lv_list_tabs.
        TestApp.click(TestApp.all(main.findViewById(R.id.lv_list_tabs), R.id.ll_root_view).get(1));
        shown = Shop.texts(main);
        assertTrue(shown.toString(), shown.contains("运动户外") && !shown.contains("数码家居"));
    }

    /** A category's goods list, sorted by price both ways, and a quick add to the cart. */
    @Test
    public void goodsListSortsAndAddsToTheCart() {
        Activity list = TestApp.open(GoodListActivity.class, "id1", "1", "id2", "11", "name", "数码家居");
        List<String> shown = Shop.texts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("热卖", "新品", "保温杯 500ml", "蓝牙耳机")));

        Shop.tap(list, R.id.ll_good_pai3);
        assertTrue(Shop.texts(list).indexOf("保温杯 500ml") < Shop.texts(list).indexOf("蓝牙耳机"));
        // Without this real-time pause, the second sort tap could fall inside the double-tap guard
        // and the order would not reverse.
        Shop.pause(510);
        Shop.tap(list, R.id.ll_good_pai3);
        assertTrue(Shop.texts(list).indexOf("蓝牙耳机") < Shop.texts(list).indexOf("保温杯 500ml"));

        // Taps iv_good_done inside the cup's row, the list's quick add, without opening the
        // product.
        Shop.tapInRow(list.getWindow().getDecorView(), "保温杯 500ml", R.id.iv_good_done);
        // Advancing 600 ms before reading tv_good_nums lets the add finish, so the badge reads 1.
        TestApp.advance(600);
        assertEquals("1", ((android.widget.TextView) list.findViewById(R.id.tv_good_nums)).getText().toString());
        // String.valueOf compares the stored goodsPoolId whether it is a number or a string; 1 is
        // the cup, the id ProductTest opens it by.
        assertEquals("1", String.valueOf(Shop.stored("cart").get(0).get("goodsPoolId")));

        Shop.tapRow(list.getWindow().getDecorView(), "蓝牙耳机");
        Intent info = TestApp.nextStarted();
        assertEquals(GoodInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("2", info.getStringExtra("id"));

        Activity zone = TestApp.open(GoodCateActivity.class);
        assertTrue(Shop.texts(zone).toString(), Shop.texts(zone).containsAll(List.of("视频会员", "视频会员月卡", "话费充值50元", "￥50.00")));
        Shop.tapRow(zone.getWindow().getDecorView(), "视频会员月卡");
        Intent nums = TestApp.nextStarted();
        assertEquals(GoodNumsActivity.class.getName(), nums.getComponent().getClassName());
        // Recharge items open GoodNumsActivity, not the product page; id 3 is the item VirtualTest
        // opens as 视频会员月卡.
        assertEquals("3", nums.getStringExtra("id"));
    }

    /** Searching by a word narrows the goods, and so does a top category from the pop-up; a sold-out recharge item says so. */
    @Test
    public void searchFindsGoodsByWord() {
        Activity search = TestApp.open(GoodShouActivity.class);
        EditText word = search.findViewById(R.id.et_good_shou);
        word.setText("耳机");
        // The search action from the keyboard starts the search, and settle lets its results load
        // before the screen is read.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.settle();
        List<String> shown = Shop.texts(search);
        assertTrue(shown.toString(), shown.contains("蓝牙耳机"));
        assertTrue(!shown.contains("保温杯 500ml"));
        Shop.tapRow(search.getWindow().getDecorView(), "蓝牙耳机");
        assertEquals(GoodInfoActivity.class.getName(), TestApp.next());

        // 杯 under 生活 is the sports bottle only; under 精选, the vacuum cup only
        word.setText("杯");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.settle();
        assertTrue(Shop.texts(search).containsAll(List.of("保温杯 500ml", "运动水杯 600ml")));
        // ll_good_pins opens the 筛选 pop-up; Shop.filter then picks a name in the latest popup
        // window and confirms.
        Shop.tap(search, R.id.ll_good_pins);
        Shop.filter("生活");
        shown = Shop.texts(search);
        // The word 杯 still applies here, so the word and the chosen top category narrow the
        // results together.
        assertTrue(shown.toString(), shown.contains("运动水杯 600ml") && !shown.contains("保温杯 500ml"));
        Shop.tap(search, R.id.ll_good_pins);
        Shop.filter("精选");
        shown = Shop.texts(search);
        assertTrue(shown.toString(), shown.contains("保温杯 500ml") && !shown.contains("运动水杯 600ml"));

        Shop.tap(search, R.id.ll_good_pins);
        // Setting 全部 first keeps the earlier 精选 choice from hiding the recharge item searched
        // next.
        Shop.filter("全部");
        word.setText("话费");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.settle();
        Shop.tapRow(search.getWindow().getDecorView(), "话费充值50元");
        assertEquals("已售罄", TestApp.prompt());
        // A null from nextStarted shows that the sold-out row started no screen after its 已售罄
        // prompt.
        assertEquals(null, TestApp.nextStarted());
    }
}
