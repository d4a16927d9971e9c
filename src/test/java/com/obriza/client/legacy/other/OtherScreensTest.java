package com.obriza.client.legacy.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.DongPlayActivity;
import com.obriza.client.activity.DongWenzActivity;
import com.obriza.client.activity.GoodFansActivity;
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
import com.obriza.client.dialog.GoodPaysDialog;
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

/** The rest of the L12–L19 screens, each started with the extras it reads, showing what it reads. */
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
    public void theOtherScreensShowWhatTheyRead() {
        shows(TestApp.start(TestApp.intent(DongPlayActivity.class, "id", "1")), "内容：这是一段示例说明文字1");
        shows(TestApp.start(TestApp.intent(DongWenzActivity.class, "id", "1")), "动态标题1");
        shows(Ui.drawn(TestApp.intent(GoodYaosActivity.class, "series_id", "1", "series_no", "1")), "摇一摇", "商品名称1");
        shows(Ui.drawn(TestApp.intent(GoodFansActivity.class, "series_id", "1", "series_no", "1")), "第1箱 共10箱", "本套剩 8/10");
        shows(TestApp.start(TestApp.intent(ZuanZuanActivity.class, "type", "0")), "钻石券收支明细");
        shows(TestApp.start(TestApp.intent(ZuanLeisActivity.class)), "类型名称1", "类型名称2");
        shows(TestApp.start(TestApp.intent(YaosListActivity.class)), "分享有礼");
        shows(TestApp.start(TestApp.intent(HuosListActivity.class)), "幸运礼盒", "专享券", "套餐券");
        // each confirm page shows the coupon asked for and its own price
        shows(TestApp.start(TestApp.intent(HuosPayzActivity.class, "id", "1")), "店铺优惠券名称1", "￥10支付");
        shows(TestApp.start(TestApp.intent(HuosPayzActivity.class, "id", "2")), "店铺优惠券名称2", "￥20支付");
        shows(TestApp.start(TestApp.intent(QianPaysActivity.class, "id", "1")), "优惠券名称1", "￥10支付");
        shows(TestApp.start(TestApp.intent(QianPaysActivity.class, "id", "2")), "优惠券名称2", "￥20支付");
        shows(TestApp.start(TestApp.intent(YuesFanxActivity.class)), "申请返利");
        shows(TestApp.start(TestApp.intent(YuesSuccActivity.class, "yuesType", "1", "yuesNums", "25")), "25");
        // 这里没有播放器，视频不开始，倒计时也不开始：关闭仍可点，但不算看完
        Activity video = TestApp.start(TestApp.intent(TaskViewActivity.class, "taskUrls", ShopBackend.start() + "h5/task.mp4", "taskCove", ""));
        Ui.click(video, R.id.tv_task_tags);
        assertTrue(video.isFinishing());
        assertEquals(0, SPUtils.getInt(video, "isTaskView"));
    }
}
