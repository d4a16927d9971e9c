/*
 * Robolectric tests for the set-coupon order form, the cow-farm dialogs and a sweep of legacy
 * screens, each started with only the extras it reads. Before each test the backend is reset, a
 * user logged in and that phone saved under mineMobi in SPUtils. The helper text reads a TextView
 * from a dialog, and the helper shows checks that a screen lists given texts and is still open.
 * The farm test feeds both farm dialogs a HomeInfoBean parsed from JSON in the test, then reads
 * the resulting balances back through AssetInfoActivity.
 */
package com.obriza.client.legacy.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.google.gson.Gson;
import com.obriza.client.activity.AssetInfoActivity;
import com.obriza.client.activity.DongPlayActivity;
import com.obriza.client.activity.DongWenzActivity;
import com.obriza.client.activity.GoodYaosActivity;
import com.obriza.client.activity.HuosListActivity;
import com.obriza.client.activity.HuosPaysActivity;
import com.obriza.client.activity.HuosPayzActivity;
import com.obriza.client.activity.QianPaysActivity;
import com.obriza.client.activity.TaskViewActivity;
import com.obriza.client.activity.YaosListActivity;
import com.obriza.client.activity.YuesFanxActivity;
import com.obriza.client.activity.YuesSuccActivity;
import com.obriza.client.activity.ZuanLeisActivity;
import com.obriza.client.activity.ZuanZuanActivity;
import com.obriza.client.bean.HomeInfoBean;
import com.obriza.client.dialog.GoodPaysDialog;
import com.obriza.client.dialog.HandMilkDialog;
import com.obriza.client.dialog.HomeCowsDialog;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.widget.MyEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.ShopBackend;

/** The cow farm; the rest of the legacy screens, each started with the extras it reads, showing what it reads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OtherScreensTest {

    private static final String PHONE = "13900152001";

    @Before
    public void fresh() {
        ShopBackend.reset();
        TestApp.login(PHONE);
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "mineMobi", PHONE);
    }

    private static String text(Dialog dialog, int id) {
        // The cast is unchecked, so the id must name a TextView inside the dialog, or the test
        // ends with an exception.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * On a missing text, the failure message names the screen's class and lists everything
     * visible. The final check also fails any screen that closes itself right after starting.
     */
    private static void shows(Activity screen, String... texts) {
        List<String> shown = TestApp.visibleTexts(screen);
        for (String text : texts) {
            assertTrue(screen.getClass().getSimpleName() + " " + shown, shown.contains(text));
        }
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aSetCouponOrderWantsACountBeforePayment() {
        Activity order = TestApp.start(TestApp.intent(HuosPaysActivity.class, "id", "1"));
        ((MyEditText) order.findViewById(R.id.et_qian_nums)).getView().setText("0");
        Ui.click(order, R.id.tv_qian_done);
        assertEquals("请输入购买数量", Ui.box());
        ((MyEditText) order.findViewById(R.id.et_qian_nums)).getView().setText("2");
        Ui.click(order, R.id.tv_qian_done);
        assertTrue(TestApp.dialog() instanceof GoodPaysDialog);
    }

    @Test
    public void aSetCouponCountAboveTheStockIsPricedAtTheStock() {
        Activity order = TestApp.start(TestApp.intent(HuosPaysActivity.class, "id", "1"));
        // 剩 5 张，每张 10：输入 9 被压回 5，价格随之是 50.00
        ((MyEditText) order.findViewById(R.id.et_qian_nums)).getView().setText("9");
        // getValue returns the clamped count, not the typed text. 5 × 10 gives 50, formatted to
        // two decimals in both the price and the pay button.
        assertEquals("5", ((MyEditText) order.findViewById(R.id.et_qian_nums)).getValue());
        assertEquals("50.00", TestApp.text(order, R.id.tv_qian_coin));
        assertEquals("￥50.00支付", TestApp.text(order, R.id.tv_qian_done));
    }

    /** Calves are adopted with points, milk is processed; each moves the counts and balances, and more than the balance is refused. */
    @Test
    public void theCowFarmPaysFromTheBalancesAndRefusesMoreThanTheyHold() {
        Activity wallet = TestApp.start(TestApp.intent(AssetInfoActivity.class));
        // This points balance of 10 is what the adoption below spends.
        assertEquals("10.00", TestApp.text(wallet, R.id.tv_hahas_nums));
        // 牧场首页给对话框的数据（它的页面已不在了）：领养价 5 积分、原奶 10 袋、加工损耗 10%
        HomeInfoBean.DataBean farm = new Gson().fromJson("{\"cowbaby_money\":\"5\",\"breast_milk_num\":\"2\",\"user_money\":\"10\","
                + "\"cows_num\":1,\"cowbaby_num\":2,\"cows_expiration_num\":4,\"exchange_num\":\"2\",\"percentage\":0.1,\"milk\":\"10\"}",
                HomeInfoBean.DataBean.class);
        HomeCowsDialog cows = new HomeCowsDialog(wallet);
        // The listener does nothing, and tv_home_baby starts at 2, taken from cowbaby_num.
        cows.build(farm).listener(value -> { }).show();
        assertEquals("2", text(cows, R.id.tv_home_baby));

        Ui.click(cows, R.id.tv_home_baby);
        Dialog adopt = TestApp.dialog();
        assertEquals("哈哈积分余额：10枚", text(adopt, R.id.tv_buys_nums));
        // 3 calves at 5 points each cost 15, above the balance of 10. The adoption is refused, and
        // the backend user still has no money key at all.
        TestApp.type(adopt, R.id.et_buys_nums, "3");
        Ui.click(adopt, R.id.tv_buys_baby);
        assertEquals("余额不足", Ui.box());
        assertEquals(null, ShopBackend.user(PHONE).get("money"));
        // 2 calves cost exactly the balance of 10, so the adoption succeeds. The dialog closes and
        // the count rises from 2 to 4, both on screen and in the backend.
        TestApp.type(adopt, R.id.et_buys_nums, "2");
        Ui.click(adopt, R.id.tv_buys_baby);
        assertFalse(adopt.isShowing());
        assertEquals("4", text(cows, R.id.tv_home_baby));
        assertEquals("4", ShopBackend.user(PHONE).get("cowbaby_num"));

        HandMilkDialog milk = new HandMilkDialog(wallet).build(farm);
        milk.show();
        // HandMilkDialog takes its balance of 10 bags from the milk field of the same bean.
        assertEquals("原奶余额：10袋", text(milk, R.id.tv_hand_nums));
        TestApp.type(milk, R.id.et_hand_nums, "10");
        Ui.click(milk, R.id.tv_hand_milk);
        assertFalse(milk.isShowing());
        // A new AssetInfoActivity is started so the balances are read again after both purchases.
        // Points are 0.00, milk is 0.00000000, and tv_naicc_nums reads 19.00000000.
        wallet = TestApp.start(TestApp.intent(AssetInfoActivity.class));
        assertEquals("0.00", TestApp.text(wallet, R.id.tv_hahas_nums));
        assertEquals("0.00000000", TestApp.text(wallet, R.id.tv_naiss_nums));
        assertEquals("19.00000000", TestApp.text(wallet, R.id.tv_naicc_nums));
    }

    @Test
    public void theOtherScreensShowWhatTheyRead() {
        shows(TestApp.start(TestApp.intent(DongPlayActivity.class, "id", "1")), "内容：这是一段示例说明文字1");
        shows(TestApp.start(TestApp.intent(DongWenzActivity.class, "id", "1")), "动态标题1");
        // GoodYaosActivity is opened with Ui.drawn instead of TestApp.start. It needs both series
        // extras.
        shows(Ui.drawn(TestApp.intent(GoodYaosActivity.class, "series_id", "1", "series_no", "1")), "摇一摇", "商品名称1");
        // 钻石券 (diamondsType 4): only its own records, not the yellow diamonds' +10 / +20 (the seed's records are its own user's)
        TestApp.login("13800138001");
        Activity drill = TestApp.start(TestApp.intent(ZuanZuanActivity.class, "type", "0"));
        shows(drill, "钻石券收支明细", "+12", "+18");
        assertFalse(TestApp.visibleTexts(drill).contains("+10"));
        // Logs back in as this class's own user, so the remaining screens read that account.
        TestApp.login(PHONE);
        shows(TestApp.start(TestApp.intent(ZuanLeisActivity.class)), "类型名称1", "类型名称2");
        shows(TestApp.start(TestApp.intent(YaosListActivity.class)), "分享有礼");
        shows(TestApp.start(TestApp.intent(HuosListActivity.class)), "幸运礼盒", "专享券", "套餐券");
        // each confirm page shows the coupon asked for and its own price
        shows(TestApp.start(TestApp.intent(HuosPayzActivity.class, "id", "1")), "店铺优惠券名称1", "￥10支付");
        shows(TestApp.start(TestApp.intent(HuosPayzActivity.class, "id", "2")), "店铺优惠券名称2", "￥20支付");
        shows(TestApp.start(TestApp.intent(QianPaysActivity.class, "id", "1")), "优惠券名称1", "￥10支付");
        shows(TestApp.start(TestApp.intent(QianPaysActivity.class, "id", "2")), "优惠券名称2", "￥20支付");
        shows(TestApp.start(TestApp.intent(YuesFanxActivity.class)), "申请返利");
        // YuesSuccActivity must show the amount passed in yuesNums.
        shows(TestApp.start(TestApp.intent(YuesSuccActivity.class, "yuesType", "1", "yuesNums", "25")), "25");
        // 这里没有播放器，视频不开始，倒计时也不开始：关闭仍可点，但不算看完
        Activity video = TestApp.start(TestApp.intent(TaskViewActivity.class, "taskUrls", ShopBackend.start() + "h5/task.mp4", "taskCove", ""));
        Ui.click(video, R.id.tv_task_tags);
        assertTrue(video.isFinishing());
        assertEquals(0, SPUtils.getInt(video, "isTaskView"));
    }
}
