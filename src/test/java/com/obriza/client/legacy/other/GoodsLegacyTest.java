package com.obriza.client.legacy.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.CityListActivity;
import com.obriza.client.activity.DinsListActivity;
import com.obriza.client.activity.GoodBuysActivity;
import com.obriza.client.activity.GoodLinkActivity;
import com.obriza.client.activity.GoodNewsActivity;
import com.obriza.client.activity.PinsImgsActivity;
import com.obriza.client.activity.PinsListActivity;
import com.obriza.client.bean.CityListBean;
import com.obriza.client.dialog.GoodNewsDialog;
import com.obriza.client.dialog.GoodSkusDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.ShopBackend;

/** L14 prize draws and L15 the legacy goods extras, from the screens the host starts. */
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
        assertEquals("我的扭蛋次数：1次", TestApp.text(news, R.id.tv_news_nums));

        Ui.click(news, R.id.iv_news_done);
        TestApp.advance(5000);
        assertEquals("我的扭蛋次数：0次", TestApp.text(news, R.id.tv_news_nums));
        Dialog prize = TestApp.dialog();
        assertTrue(prize instanceof GoodNewsDialog);
        Ui.tap(prize.getWindow().getDecorView(), "打开");
        assertTrue(TestApp.visibleTexts(prize).contains("我知道了"));
        Ui.tap(prize.getWindow().getDecorView(), "查看订单");
        Intent orders = TestApp.nextStarted();
        assertEquals(DinsListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getIntExtra("id", 0));

        // 没有次数了：不再扭，打开购买规格
        Ui.click(news, R.id.iv_news_done);
        assertTrue(TestApp.dialog() instanceof GoodSkusDialog);
        assertTrue(TestApp.visibleTexts(TestApp.dialog()).contains("扭蛋机1(单抽)"));
    }

    @Test
    public void buyersReviewsPromoLinkAndCitiesList() {
        Activity buyers = TestApp.start(TestApp.intent(GoodBuysActivity.class, "id", "1"));
        List<String> shown = TestApp.visibleTexts(buyers);
        assertTrue(shown.toString(), shown.contains("用户1") && shown.contains("购买10件商品") && shown.contains("购买20件商品"));
        assertFalse(shown.contains("用户3"));
        shown = TestApp.visibleTexts(TestApp.start(TestApp.intent(GoodBuysActivity.class, "id", "2")));
        assertTrue(shown.toString(), shown.contains("用户3") && shown.contains("购买30件商品") && !shown.contains("用户1"));

        Activity reviews = TestApp.start(TestApp.intent(PinsListActivity.class, "id", "1"));
        shown = TestApp.visibleTexts(reviews);
        assertTrue(shown.contains("内容：这是一段示例说明文字1") && shown.contains("内容：这是一段示例说明文字2"));
        assertFalse(shown.contains("内容：这是一段示例说明文字3"));
        shown = TestApp.visibleTexts(TestApp.start(TestApp.intent(PinsListActivity.class, "id", "2")));
        assertTrue(shown.toString(), shown.contains("内容：这是一段示例说明文字3") && !shown.contains("内容：这是一段示例说明文字1"));
        TestApp.click(TestApp.all(reviews.getWindow().getDecorView(), R.id.ll_root_view).get(1));
        Intent images = TestApp.nextStarted();
        assertEquals(PinsImgsActivity.class.getName(), images.getComponent().getClassName());
        assertEquals(2, images.getStringArrayListExtra("imgs_been").size());

        Activity link = TestApp.start(TestApp.intent(GoodLinkActivity.class, "id", "7", "type", "1", "name", "推广商品", "yous", "5"));
        assertEquals("￥5", TestApp.text(link, R.id.tv_good_yous));
        Ui.tap(link, "去购买");
        Intent web = TestApp.nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString().endsWith("h5/item7.html"));

        Activity cities = TestApp.start(TestApp.intent(CityListActivity.class));
        TestApp.click(Ui.row(cities, "深圳市"));
        assertTrue(cities.isFinishing());
        assertEquals("深圳市", ((CityListBean.DataBean) shadowOf(cities).getResultIntent().getSerializableExtra("city_info")).getCity());
    }
}
