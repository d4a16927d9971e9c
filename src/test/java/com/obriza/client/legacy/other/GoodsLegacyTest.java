/*
 * Robolectric tests that open the legacy goods screens straight from intents, as their host would:
 * the gacha machine, the 一番赏 box series, buyers, reviews, a promotion link with coupons, and the
 * city list. The backend is reset and one user logged in before each test. Each screen is checked
 * for what it shows for one id, and a second id is checked to show only its own data. Intents the
 * screens start are read back with TestApp.nextStarted to see where a tap leads and what extras it
 * carries.
 */
package com.obriza.client.legacy.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.CityListActivity;
import com.obriza.client.activity.DinsListActivity;
import com.obriza.client.activity.GoodBuysActivity;
import com.obriza.client.activity.GoodFansActivity;
import com.obriza.client.activity.GoodLinkActivity;
import com.obriza.client.activity.GoodNewsActivity;
import com.obriza.client.activity.PinsImgsActivity;
import com.obriza.client.activity.PinsListActivity;
import com.obriza.client.bean.CityListBean;
import com.obriza.client.bean.GousListBean;
import com.obriza.client.dialog.GoodFansDialog;
import com.obriza.client.dialog.GoodNewsDialog;
import com.obriza.client.dialog.GoodSkusDialog;
import com.obriza.client.dialog.GousYousDialog;
import com.obriza.client.fragment.FansInfoFragment;
import com.obriza.client.fragment.YousListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.ShopBackend;

/** Prize draws and the legacy goods extras, from the screens the host starts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GoodsLegacyTest {

    @Before
    public void fresh() {
        ShopBackend.reset();
        TestApp.login("13900151401");
    }

    @Test
    public void aGachaSwingUsesTheLastTurnAndRevealsThePrize() {
        Activity news = TestApp.start(TestApp.intent(GoodNewsActivity.class, "id", "1"));
        assertEquals("扭蛋机1", TestApp.text(news, R.id.tv_news_name));
        // The user holds one turn on machine 1.
        assertEquals("我的扭蛋次数：1次", TestApp.text(news, R.id.tv_news_nums));

        Ui.click(news, R.id.iv_news_done);
        TestApp.advance(5000);
        // The swing runs for a while, and 5000 ms of looper time lets it finish, leaving 0 turns
        // and the prize dialog on top.
        assertEquals("我的扭蛋次数：0次", TestApp.text(news, R.id.tv_news_nums));
        Dialog prize = TestApp.dialog();
        assertTrue(prize instanceof GoodNewsDialog);
        Ui.tap(prize.getWindow().getDecorView(), "打开");
        assertTrue(TestApp.visibleTexts(prize).contains("我知道了"));
        // 打开 reveals the prize 扭蛋A赏 and the 我知道了 button.
        assertTrue(TestApp.visibleTexts(prize).contains("扭蛋A赏"));
        Ui.tap(prize.getWindow().getDecorView(), "查看订单");
        Intent orders = TestApp.nextStarted();
        assertEquals(DinsListActivity.class.getName(), orders.getComponent().getClassName());
        // 查看订单 starts the order list with the int extra id 2.
        assertEquals(2, orders.getIntExtra("id", 0));

        // 没有次数了：不再扭，打开购买规格
        Ui.click(news, R.id.iv_news_done);
        assertTrue(TestApp.dialog() instanceof GoodSkusDialog);
        // The offered spec is machine 1's own single draw.
        assertTrue(TestApp.visibleTexts(TestApp.dialog()).contains("扭蛋机1(单抽)"));

        // 另一台扭蛋机是它自己的名称和规格
        news = TestApp.start(TestApp.intent(GoodNewsActivity.class, "id", "2"));
        assertEquals("扭蛋机2", TestApp.text(news, R.id.tv_news_name));
        Ui.click(news, R.id.iv_news_done);
        List<String> skus = TestApp.visibleTexts(TestApp.dialog());
        // Machine 2 offers its own 五连抽 spec and none of machine 1's.
        assertTrue(skus.toString(), skus.contains("扭蛋机2(五连抽)") && !skus.contains("扭蛋机1(单抽)"));
    }

    /** 一番赏: 下一套 / 上一套 step through the series' boxes; a box with a swing time draws at once. */
    @Test
    public void theBoxesStepThroughTheSeriesAndASwingBoxDraws() {
        Activity fans = Ui.drawn(TestApp.intent(GoodFansActivity.class, "series_id", "1", "series_no", "1"));
        assertEquals("第1箱 共3箱", TestApp.text(fans, R.id.tv_fans_page));
        assertEquals("本套剩 8/10", TestApp.text(fans, R.id.tv_fans_nums));
        // On the first of three boxes the previous-box button is disabled, and box 1 draws nothing
        // on opening, so no dialog is up.
        assertFalse(fans.findViewById(R.id.iv_fans_last).isEnabled());
        assertEquals(null, TestApp.dialog());

        Ui.click(fans, R.id.iv_fans_next);
        assertEquals("第2箱 共3箱", TestApp.text(fans, R.id.tv_fans_page));
        assertEquals("本套剩 10/10", TestApp.text(fans, R.id.tv_fans_nums));
        Dialog drawn = TestApp.dialog();
        // Box 2 is full at 10/10 and draws as soon as it is shown, leaving a GoodFansDialog on
        // top.
        assertTrue(drawn instanceof GoodFansDialog);
        // 抽中的是第2箱自己的赏品，抽奖记录也是这一箱的
        List<String> prizes = TestApp.visibleTexts(drawn);
        assertTrue(prizes.toString(), prizes.contains("第2箱B赏") && !prizes.contains("第1箱A赏"));
        drawn.dismiss();
        List<String> records = TestApp.visibleTexts(Ui.host(fans, FansInfoFragment.newInstance(1, "2")));
        // The dialog is dismissed before the records fragment for "2" is hosted, and the records
        // hold box 2's prize only.
        assertTrue(records.toString(), records.contains("第2箱B赏") && !records.contains("第1箱A赏"));

        Ui.click(fans, R.id.iv_fans_next);
        assertEquals("第3箱 共3箱", TestApp.text(fans, R.id.tv_fans_page));
        // On the last box the next-box button is disabled, while stepping back still works.
        assertFalse(fans.findViewById(R.id.iv_fans_next).isEnabled());
        Ui.click(fans, R.id.iv_fans_last);
        assertEquals("第2箱 共3箱", TestApp.text(fans, R.id.tv_fans_page));
    }

    @Test
    public void buyersReviewsPromoLinkAndCitiesList() {
        Activity buyers = TestApp.start(TestApp.intent(GoodBuysActivity.class, "id", "1"));
        List<String> shown = TestApp.visibleTexts(buyers);
        assertTrue(shown.toString(), shown.contains("用户1") && shown.contains("购买10件商品") && shown.contains("购买20件商品"));
        assertFalse(shown.contains("用户3"));
        shown = TestApp.visibleTexts(TestApp.start(TestApp.intent(GoodBuysActivity.class, "id", "2")));
        // Each product id shows only its own buyers: 用户1 with 10 and 20 items for id 1, 用户3 with
        // 30 for id 2.
        assertTrue(shown.toString(), shown.contains("用户3") && shown.contains("购买30件商品") && !shown.contains("用户1"));

        Activity reviews = TestApp.start(TestApp.intent(PinsListActivity.class, "id", "1"));
        shown = TestApp.visibleTexts(reviews);
        assertTrue(shown.contains("内容：这是一段示例说明文字1") && shown.contains("内容：这是一段示例说明文字2"));
        assertFalse(shown.contains("内容：这是一段示例说明文字3"));
        shown = TestApp.visibleTexts(TestApp.start(TestApp.intent(PinsListActivity.class, "id", "2")));
        // Reviews are filtered by product in the same way: texts 1 and 2 for id 1, text 3 for id
        // 2.
        assertTrue(shown.toString(), shown.contains("内容：这是一段示例说明文字3") && !shown.contains("内容：这是一段示例说明文字1"));
        TestApp.click(TestApp.all(reviews.getWindow().getDecorView(), R.id.ll_root_view).get(1));
        Intent images = TestApp.nextStarted();
        assertEquals(PinsImgsActivity.class.getName(), images.getComponent().getClassName());
        // Tapping the second review row opens the image viewer with its two images in imgs_been.
        assertEquals(2, images.getStringArrayListExtra("imgs_been").size());

        Activity link = TestApp.start(TestApp.intent(GoodLinkActivity.class, "id", "7", "type", "1", "name", "推广商品", "yous", "5"));
        assertEquals("￥5", TestApp.text(link, R.id.tv_good_yous));
        Ui.tap(link, "去购买");
        Intent web = TestApp.nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The link shows the yous extra as ￥5, and 去购买 sends an ACTION_VIEW intent to the item
        // page built from id 7.
        assertTrue(web.getDataString().endsWith("h5/item7.html"));

        // 领券：两张券一起领，我的优惠券"未使用"里就有这两张，"已使用"里没有
        View unused = Ui.host(link, YousListFragment.newInstance(0, "1"));
        // Before the claim, coupon 2 is not in the unused list.
        assertFalse(TestApp.visibleTexts(unused).contains("优惠券名称2 x20"));
        List<GousListBean.DataBean.CouponBean> coupons = new ArrayList<>();
        for (String id : new String[]{"1", "2"}) {
            GousListBean.DataBean.CouponBean coupon = new GousListBean.DataBean.CouponBean();
            coupon.setId(id);
            coupon.setTitle("优惠券名称" + id);
            coupons.add(coupon);
        }
        // The claim dialog is built directly from two CouponBeans with ids 1 and 2.
        GousYousDialog claim = new GousYousDialog(link).build(coupons);
        claim.show();
        Ui.click(claim, R.id.tv_gous_done);
        assertFalse(claim.isShowing());
        shown = TestApp.visibleTexts(Ui.host(link, YousListFragment.newInstance(0, "1")));
        assertTrue(shown.toString(), shown.contains("优惠券名称1 x10") && shown.contains("优惠券名称2 x20"));
        // After the claim both coupons appear in the unused list, and coupon 2 does not appear in
        // the used one.
        assertFalse(TestApp.visibleTexts(Ui.host(link, YousListFragment.newInstance(1, "2"))).contains("优惠券名称2 x20"));

        Activity cities = TestApp.start(TestApp.intent(CityListActivity.class));
        TestApp.click(Ui.row(cities, "深圳市"));
        assertTrue(cities.isFinishing());
        // Picking 深圳市 finishes the city list and returns the chosen CityListBean.DataBean in the
        // city_info extra of its result.
        assertEquals("深圳市", ((CityListBean.DataBean) shadowOf(cities).getResultIntent().getSerializableExtra("city_info")).getCity());
    }
}
