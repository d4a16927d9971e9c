/*
 * Exercises 系统设置 and 意见反馈 against ShopBackend: the push switch, clearing the cache, the version
 * check and download, the three text pages, settings while logged out, and feedback with gallery
 * pictures and its input limits. settings() logs in and opens the page from the mine screen. The
 * tests then click rows and read back view state, prompts and toasts, and ShopBackend.state(). The
 * @After reset removes records a test added, such as the new version, so each test starts from the
 * backend's base data.
 */
package com.obriza.client.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.AboutUsActivity;
import com.obriza.client.activity.DongFileActivity;
import com.obriza.client.activity.EditFeekActivity;
import com.obriza.client.activity.SettingActivity;
import com.obriza.client.bean.DongFileBean;
import com.obriza.client.dialog.UpdateDialog;
import com.obriza.client.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.ShopBackend;

/** Settings (push, cache, update check, legal pages) and feedback with pictures. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** 测试加进替身的版本不留给别的测试 */
    @After
    public void forget() {
        // Without this, the 1.1 version added in the update test would stay in the backend, and
        // any later test that opens the app would meet the update dialog.
        ShopBackend.reset();
    }

    /**
     * Logs in and opens settings through the mine screen's settings icon. The title is checked
     * here, so a wrong target fails at once and not deep inside a test.
     */
    private static Activity settings(String phone) {
        TestApp.login(phone);
        Activity settings = Screens.open(Screens.mine(), R.id.iv_mine_sets, SettingActivity.class);
        assertEquals("系统设置", Screens.title(settings));
        return settings;
    }

    /** The push switch, clearing the cache, the update check and the three legal pages. */
    @Test
    public void settingsPushCacheUpdateAndLegalPages() throws IOException {
        String phone = "13900040013";
        Activity settings = settings(phone);
        // One click turns push off. The backend's isPush becomes 0, and the row's right-hand
        // drawable (index 2 of left, top, right, bottom) becomes ic_addr_normal.
        TestApp.click(settings.findViewById(R.id.tv_mine_mor9));
        assertEquals(0, ((Number) ShopBackend.user(phone).get("isPush")).intValue());
        TextView push = settings.findViewById(R.id.tv_mine_mor9);
        assertEquals(R.drawable.ic_addr_normal, shadowOf(push.getCompoundDrawables()[2]).getCreatedFromResId());

        // A 4096-byte file is written into the cache directory so that clearing has something to
        // remove; the size label must then read 0B.
        try (FileOutputStream out = new FileOutputStream(new File(settings.getCacheDir(), "old.tmp"))) {
            out.write(new byte[4096]);
        }
        TestApp.click(settings.findViewById(R.id.tv_mine_mor2));
        assertEquals("已清除全部缓存", TestApp.prompt());
        assertEquals("0B", TestApp.text(settings, R.id.tv_mine_huan));

        // 替身没有更新的版本：不弹更新框，"新版本"标记隐藏
        TestApp.click(settings.findViewById(R.id.tv_mine_mor3));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertEquals(View.GONE, settings.findViewById(R.id.version_news).getVisibility());

        // 发布了新版本：打开 App 就提示，设置页有"新版本"标记，检查更新弹出它的说明，立即更新下载安装包
        ShopBackend.add("versions", Map.of("versionCode", "1.1", "updateContent", "修复了已知问题", "isForce", 0,
                "downloadUrl", TestApp.backend() + "apk/obriza-1.1.apk"));
        // Reopening the mine screen after the version is added makes the app offer it on start.
        // That dialog is closed with iv_update_none before settings is opened again.
        Activity main = Screens.mine();
        assertTrue(TestApp.dialog() instanceof UpdateDialog);
        TestApp.click(TestApp.dialog().findViewById(R.id.iv_update_none));
        settings = Screens.open(main, R.id.iv_mine_sets, SettingActivity.class);
        // Once a newer version exists, the settings page marks it. The check shows its code as
        // 新版本1.1 together with the updateContent that was added.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.version_news).getVisibility());
        TestApp.click(settings.findViewById(R.id.tv_mine_mor3));
        Dialog update = TestApp.dialog();
        assertTrue(update instanceof UpdateDialog);
        assertEquals("新版本1.1", ((TextView) update.findViewById(R.id.tv_update_code)).getText().toString());
        assertEquals("修复了已知问题", ((TextView) update.findViewById(R.id.tv_update_text)).getText().toString());
        // Updating downloads update.apk into the app's external Downloads folder, then starts an
        // intent typed as an Android package archive to install it.
        TestApp.click(update.findViewById(R.id.iv_update_done));
        assertEquals("正在下载新版本", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(settings.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk").length() > 0);
        assertEquals("application/vnd.android.package-archive", TestApp.nextStarted().getType());

        // rows and titles are parallel: row i opens AboutUsActivity titled titles[i]. Its text
        // must start with that title and a full-width colon, so a page showing another page's text
        // fails.
        int[] rows = {R.id.tv_mine_mor4, R.id.tv_mine_mor5, R.id.tv_mine_mor6};
        String[] titles = {"关于我们", "用户协议", "隐私政策"};
        for (int i = 0; i < rows.length; i++) {
            Activity page = Screens.open(settings, rows[i], AboutUsActivity.class);
            assertEquals(titles[i], Screens.title(page));
            // each page shows its own text, not the others'
            assertTrue(TestApp.text(page, R.id.tv_about_text), TestApp.text(page, R.id.tv_about_text).startsWith(titles[i] + "："));
        }
    }

    /** Logged out, 系统设置 stays usable: only the push row is hidden, the page is not the login prompt. */
    @Test
    public void settingsWithoutALoginKeepTheirRows() {
        // An empty token counts as logged out. The page is started directly by intent because the
        // logged-out mine screen is not used as the way in.
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "appToken", "");
        Activity settings = TestApp.start(TestApp.intent(SettingActivity.class));
        assertEquals(View.GONE, settings.findViewById(R.id.tv_mine_mor9).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.ll_base_login).getVisibility());
        assertTrue(settings.findViewById(R.id.tv_mine_mor2).isShown());
    }

    /** 意见反馈 with two pictures picked from the gallery (a bad email is refused first). */
    @Test
    public void feedbackWithTwoPictures() {
        String phone = "13900040014";
        // Screens.gallery puts three pictures where the picker finds them, before the page is
        // used.
        Activity feedback = Screens.open(settings(phone), R.id.tv_mine_mor1, EditFeekActivity.class);
        Screens.gallery(feedback, 3);
        TestApp.type(feedback, R.id.et_feek_name, "希望增加夜间模式");
        // The counter reads 8/200 for the eight characters typed.
        assertEquals("8/200", TestApp.text(feedback, R.id.tv_feek_nums));
        TestApp.type(feedback, R.id.et_feek_yous, "abc");
        // "abc" is refused as an email before any picture step; a valid address is then typed over
        // it.
        TestApp.click(feedback.findViewById(R.id.tv_feek_done));
        assertEquals("请输入正确邮箱账号", TestApp.prompt());
        TestApp.type(feedback, R.id.et_feek_yous, "abc@example.com");

        // Write permission is granted first, so the first cell of the picture grid starts the
        // picker for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestApp.click(Screens.rows(feedback.findViewById(R.id.recycler_view), R.id.fl_root_view).get(0));
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        Activity picker = TestApp.start(pick);
        assertTrue(picker instanceof DongFileActivity);
        List<View> pictures = Screens.rows(picker.findViewById(R.id.lv_list_view), R.id.iv_dong_more);
        assertEquals(3, pictures.size());
        // With nothing picked, done only toasts 请选择图片. Pictures 0 and 2 are then picked, and done
        // finishes the picker.
        TestApp.click(picker.findViewById(R.id.fl_base_more));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        TestApp.click(pictures.get(0));
        TestApp.click(Screens.rows(picker.findViewById(R.id.lv_list_view), R.id.iv_dong_more).get(2));
        TestApp.click(picker.findViewById(R.id.fl_base_more));
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are handed to the feedback page by hand. Afterwards
        // the grid shows three cells for the two pictures.
        shadowOf(feedback).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestApp.settle();
        assertEquals(3, Screens.rows(feedback.findViewById(R.id.recycler_view), R.id.fl_root_view).size());

        TestApp.click(feedback.findViewById(R.id.tv_feek_done));
        TestApp.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        // The last feedback record is the one just sent; its imgUrl joins the two uploaded
        // pictures with a comma.
        Map<String, Object> saved = ShopBackend.state().get("feedback").get(ShopBackend.state().get("feedback").size() - 1);
        assertEquals("希望增加夜间模式", saved.get("content"));
        assertEquals("abc@example.com", saved.get("userEmail"));
        assertEquals(2, String.valueOf(saved.get("imgUrl")).split(",").length);
    }

    /** The picker takes at most three pictures; feedback text stops at 200 characters. */
    @Test
    public void pickerAndFeedbackLimits() {
        TestApp.login("13900040015");
        Activity feedback = Screens.start(EditFeekActivity.class);
        // new char[200] holds 200 NUL characters, and replacing them gives 200 copies of 好. Typing
        // that reaches the limit, so the prompt appears and the counter reads 200/200.
        TestApp.type(feedback, R.id.et_feek_name, new String(new char[200]).replace('\0', '好'));
        assertEquals("最多输入200字", TestApp.prompt());
        assertEquals("200/200", TestApp.text(feedback, R.id.tv_feek_nums));

        // Four gallery pictures are made, and the picker is started directly with an empty
        // DongFileBean under "data", so none is picked to begin with. Clicking all four hits the
        // three-picture limit, and the result carries three.
        Screens.gallery(feedback, 4);
        DongFileBean none = new DongFileBean();
        none.setListBeen(new ArrayList<>());
        Activity picker = TestApp.start(new Intent(feedback, DongFileActivity.class).putExtra("data", none));
        assertEquals("选择图片", Screens.title(picker));
        for (int i = 0; i < 4; i++) {
            TestApp.click(Screens.rows(picker.findViewById(R.id.lv_list_view), R.id.iv_dong_more).get(i));
        }
        assertEquals("最多只能选择3张图片", TestApp.prompt());
        TestApp.click(picker.findViewById(R.id.fl_base_more));
        assertEquals(3, ((DongFileBean) shadowOf(picker).getResultIntent().getSerializableExtra("data")).getListBeen().size());
    }

    /** An email with a dot before the @ is a valid address and is taken. */
    @Test
    public void feedbackTakesAnEmailWithADot() {
        // A dot in the local part, as in zhang.san, passes the email check, and the submit goes
        // through to 提交成功.
        TestApp.login("13900040016");
        Activity feedback = Screens.start(EditFeekActivity.class);
        TestApp.type(feedback, R.id.et_feek_name, "希望增加夜间模式");
        TestApp.type(feedback, R.id.et_feek_yous, "zhang.san@example.com");
        TestApp.click(feedback.findViewById(R.id.tv_feek_done));
        TestApp.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
