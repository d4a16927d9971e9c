/*
 * Exercises the share sheet (ShareSdkDialog) for a shop good and for a set-meal card. A logged-in
 * user can save a good's poster. Sharing is refused without a login, and leads to EditMobiActivity
 * when "mineMobi" is empty. Sharing a set meal hides the download option and ends with an intent
 * to com.tencent.mm whose extras carry the mini-program path and the title. There is no @Before,
 * so each test sets its own login state.
 */
package com.obriza.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.EditMobiActivity;
import com.obriza.client.activity.GoodInfoActivity;
import com.obriza.client.activity.HuosTaosActivity;
import com.obriza.client.dialog.LoadingDialog;
import com.obriza.client.dialog.ShareImgsDialog;
import com.obriza.client.dialog.ShareSdkDialog;
import com.obriza.client.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sharing an item to WeChat or saving its poster. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Used for the login and, where a bound phone is needed, for "mineMobi".
     */
    private static final String PHONE = "13900009501";

    private final Context mApp = RuntimeEnvironment.getApplication();

    /** A shop good, opened as the home page's diamond-coupon slot opens it. */
    private static Activity good() {
        // These extras are id, goodId2 and isFabu 1.
        Intent intent = TestApp.intent(GoodInfoActivity.class);
        intent.putExtra("id", "1");
        intent.putExtra("goodId2", "1");
        intent.putExtra("isFabu", 1);
        return TestApp.start(intent);
    }

    @Test
    public void thePosterOfAGoodIsSaved() {
        TestApp.login(PHONE);
        SPUtils.saveString(mApp, "mineMobi", PHONE);
        Activity good = good();
        TestApp.click(good.findViewById(R.id.iv_good_fens));
        assertTrue(TestApp.dialog() instanceof ShareSdkDialog);
        View down = TestApp.dialog().findViewById(R.id.tv_share_down);
        assertEquals(View.VISIBLE, down.getVisibility());

        // The download option opens the poster dialog. Its done button reports the save in a
        // LoadingDialog.
        TestApp.click(down);
        assertTrue(TestApp.dialog() instanceof ShareImgsDialog);
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_good_done));
        assertTrue(TestApp.dialog() instanceof LoadingDialog);
        assertEquals("保存成功", Screen.dialogText().trim());
    }

    @Test
    public void sharingNeedsALoginAndABoundPhone() {
        // No login happens here, so the share button meets the login guard first.
        TestApp.backend();
        Activity good = good();
        TestApp.click(good.findViewById(R.id.iv_good_fens));
        assertTrue(Screen.dialogText().startsWith("您还未登录，请先登录"));
        TestApp.dialog().dismiss();

        TestApp.login(PHONE);
        // Logged in but with an empty "mineMobi": choosing the share option leads to
        // EditMobiActivity instead of sharing.
        SPUtils.saveString(mApp, "mineMobi", "");
        TestApp.click(good.findViewById(R.id.iv_good_fens));
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_share_wxin));
        assertEquals(EditMobiActivity.class.getName(), TestApp.next());
    }

    @Test
    public void aSetMealCardGoesToWeChat() {
        TestApp.login(PHONE);
        SPUtils.saveString(mApp, "mineMobi", PHONE);
        Intent intent = TestApp.intent(HuosTaosActivity.class);
        intent.putExtra("id", "1");
        Activity meal = TestApp.start(intent);
        TestApp.click(meal.findViewById(R.id.iv_huos_fens));
        ShareSdkDialog sheet = (ShareSdkDialog) TestApp.dialog();
        // The download option is hidden for set-meal cards.
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_share_down).getVisibility());
        TestApp.click(sheet.findViewById(R.id.tv_share_wxin));
        assertTrue(!sheet.isShowing());
        // the card's picture loads, then the WeChat SDK sends the mini-program card to WeChat
        Screen.await(() -> !(TestApp.dialog() instanceof LoadingDialog));
        assertEquals(null, TestApp.dialog());
        Intent wechat = TestApp.nextStarted();
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        assertTrue(wechat.getStringExtra("_wxminiprogram_path").startsWith("/subPackages/children/setMeal"));
        assertTrue(wechat.getStringExtra("_wxminiprogram_path").endsWith("?id=1"));
        assertEquals("优惠券名称1", wechat.getStringExtra("_wxobject_title"));
    }
}
