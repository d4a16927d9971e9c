/*
 * Starts the app as a guest who has agreed and seen the guide, waits past the launch screen into
 * MainActivity, then checks the home feed, its chips and filters, and the location flow. home()
 * advances the clock 2500 ms and follows the activity that launch started. shown() finds the
 * MessageDialog that is still open among all dialogs shown. The location tests call
 * HomeFragment.onRequestPermissionsResult with request code 1001 and a denial by hand, in place of
 * the system's permission answer.
 */
package com.obriza.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.DongAddrActivity;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.dialog.LoadingDialog;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.fragment.HomeFragment;
import com.obriza.client.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home feed and setting the location, as a guest after the first run. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeFeedTest {

    private final Context mApp = RuntimeEnvironment.getApplication();

    @Before
    public void agreedAndGuided() {
        // Both flags are saved before launch so that home() ends on MainActivity.
        SPUtils.saveString(mApp, "isAgree", "1");
        SPUtils.saveString(mApp, "isGuide", "1");
    }

    private Activity home() {
        Activity activity = TestApp.launch();
        TestApp.advance(2500);
        activity = TestApp.follow(activity);
        assertEquals(MainActivity.class, activity.getClass());
        return activity;
    }

    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog once shown stays in getShownDialogs after it is dismissed, so isShowing is
            // checked as well.
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void homeShowsBannersNoticesAndTheThreeCouponLists() {
        Activity main = home();
        String feed = Screen.texts(main);
        // The banner shows two dots, one for each banner.
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.ll_bans_dian)).getChildCount());
        assertTrue(feed.contains("满3人抢￥100"));
        // the notice shows one line a page, so the second line is the next page
        ViewGroup notice = main.findViewById(R.id.nv_home_noti);
        // Child 1 of the notice view is the second line, which comes up on the next page.
        assertEquals("满5人抢￥300", ((TextView) notice.getChildAt(1).findViewById(R.id.tv_noti_name)).getText().toString());
        assertTrue(feed.contains("13800138001"));
        assertTrue(feed.contains("券后价￥10"));
        assertTrue(feed.contains("店铺优惠券名称1"));
        assertTrue(feed.contains("5倍钻石券"));
        // 幸运礼盒: the label chips and the box cards
        assertTrue(feed.contains("标签名称1\n标签名称2"));
        assertTrue(feed.contains("活动名称2"));
        assertTrue(feed.contains("10人拼"));
        assertTrue(feed.contains("已有优惠活动2人关注该幸运礼盒"));

        // the first label chip starts picked; another keeps only its boxes, a category chip those of the category;
        // a second tap clears the chip
        Screen.tap(main, "标签名称2");
        assertFalse(Screen.texts(main).contains("活动名称2"));
        Screen.tap(main, "标签名称2");
        assertTrue(Screen.texts(main).contains("活动名称2"));
        Screen.tap(main, "分类名称2");
        assertTrue(Screen.texts(main).contains("活动名称2"));
        Screen.tap(main, "分类名称1");
        assertFalse(Screen.texts(main).contains("活动名称2"));
        // A second tap clears 分类名称1, so the filter steps below start with no category chosen.
        Screen.tap(main, "分类名称1");

        // 筛选: 均价拼 leaves the first box, 全价拼 the second
        Screen.tap(main, "筛选");
        // The filter opens as a popup window, read here through the latest popup; it is fetched
        // again for the second round.
        View filter = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screen.tap(filter, "均价拼");
        Screen.tap(filter, "确定");
        assertFalse(Screen.texts(main).contains("活动名称2"));
        Screen.tap(main, "筛选");
        filter = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screen.tap(filter, "全价拼");
        Screen.tap(filter, "确定");
        assertTrue(Screen.texts(main).contains("活动名称2"));

        Screen.tap(main, "专享券");
        assertTrue(Screen.texts(main).contains("店铺优惠券名称1"));
        assertTrue(Screen.texts(main).contains("店铺优惠券名称2"));
        Screen.tap(main, "套餐券");
        assertTrue(Screen.texts(main), Screen.texts(main).contains("优惠券名称2\n20\n5折"));

        // a guest joining a box is asked to log in
        Screen.tap(main, "幸运礼盒");
        Screen.tap(main, "参与");
        assertTrue(TestApp.dialog() instanceof LoadingDialog);
        assertTrue(Screen.dialogText().contains("您还未登录，请先登录"));
    }

    @Test
    public void refusingLocationIsRememberedAndTheLocatorReportsIt() {
        Activity main = home();
        Dialog why = shown(MessageDialog.class);
        // The location explanation dialog comes first; the permission denial is sent only after it
        // is confirmed.
        assertTrue(Screen.texts(why.getWindow().getDecorView()).contains("位置权限使用说明"));
        TestApp.click(why.findViewById(R.id.tv_mess_done));
        HomeFragment homeFragment = Screen.fragment(main, HomeFragment.class);
        homeFragment.onRequestPermissionsResult(1001, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        // The locator's error comes in asynchronously, so the test waits for the dialog. The
        // failure is then saved as isFailure 1, and the home label reads 定位失败.
        Screen.await(() -> TestApp.dialog() instanceof LoadingDialog);
        assertEquals(1, SPUtils.getInt(mApp, "isFailure"));
        assertTrue(Screen.dialogText(), Screen.dialogText().startsWith("定位失败："));
        assertEquals("定位失败", ((android.widget.TextView) main.findViewById(R.id.tv_home_dins)).getText().toString());
    }

    @Test
    public void thePickerOpensEvenWithoutPermissionAndWantsAFix() {
        Activity main = home();
        // Tapping the location label asks for permission. After the denial, the toast appears and
        // the address picker still starts.
        TestApp.click(main.findViewById(R.id.tv_home_dins));
        HomeFragment homeFragment = Screen.fragment(main, HomeFragment.class);
        homeFragment.onRequestPermissionsResult(1001, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("未授予定位权限", ShadowToast.getTextOfLatestToast());
        android.content.Intent pick = TestApp.nextStarted();
        assertEquals(DongAddrActivity.class.getName(), pick.getComponent().getClassName());

        Activity picker = TestApp.start(pick);
        assertTrue(Screen.texts(picker).contains("选择位置"));
        // Tapping the current place with no fix shows 暂无定位信息，请重新定位 instead of choosing it.
        TestApp.click(picker.findViewById(R.id.tv_addr_name));
        assertEquals("暂无定位信息，请重新定位", Screen.dialogText().trim());
        // 重新定位: "定位中..." until the AMap client answers with its error (which may come at once)
        TestApp.click(picker.findViewById(R.id.tv_addr_dins));
        Screen.await(() -> !Screen.dialogText().trim().equals("定位中...") && !Screen.dialogText().startsWith("暂无定位信息"));
        // Whatever the locator's answer, the dialog mentions 定位 and the picker stays open.
        assertTrue(Screen.dialogText(), Screen.dialogText().contains("定位"));
        assertTrue(!picker.isFinishing());
    }
}
