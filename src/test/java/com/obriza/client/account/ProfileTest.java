/*
 * Robolectric tests of the account profile: nickname, gender and recommender code on 个人资料, the
 * avatar upload, the QR business card, and real-name verification. Each test logs in its own phone
 * number with TestApp.login, then reaches screens through Screens.open or Screens.start. Results
 * are checked on screen and in the ShopBackend user record. shownCode polls the card's image until
 * Glide shows a QR bitmap whose decoded text differs from the previous one, so it must be called
 * after the card starts or after regeneration.
 */
package com.obriza.client.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.EditCardActivity;
import com.obriza.client.activity.EditCodeActivity;
import com.obriza.client.activity.EditLogoActivity;
import com.obriza.client.activity.EditMineActivity;
import com.obriza.client.activity.EditNameActivity;
import com.obriza.client.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.ShopBackend;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

/** The profile (avatar, nickname, gender, recommender code), the QR card, real-name verification. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** From 我的 → 个人资料, change nickname, gender and the recommender code; the screen reads them back. */
    @Test
    public void editNicknameGenderAndRecommenderCode() {
        // A new user's default nickname is "用户" plus the last four digits of the phone, so
        // 13900030010 gives "用户0010".
        String phone = "13900030010";
        TestApp.login(phone);
        Activity mine = Screens.open(Screens.mine(), R.id.ll_mine_goto, EditMineActivity.class);
        assertEquals("用户0010", TestApp.text(mine, R.id.tv_mine_name));

        Activity name = Screens.open(mine, R.id.tv_mine_mor1, EditNameActivity.class);
        assertEquals("用户0010", TestApp.text(name, R.id.et_mine_name));
        // Two spaces count as no nickname and bring up 请输入昵称.
        TestApp.type(name, R.id.et_mine_name, "  ");
        TestApp.click(name.findViewById(R.id.tv_mine_done));
        assertEquals("请输入昵称", TestApp.prompt());
        TestApp.type(name, R.id.et_mine_name, "小红");
        TestApp.click(name.findViewById(R.id.tv_mine_done));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(name.isFinishing());

        TestApp.click(mine.findViewById(R.id.tv_mine_mor3));
        // Row 1 of the gender dialog is "女", which the backend stores as sex "2".
        Screens.choose(1, "女");
        assertEquals("修改成功", TestApp.prompt());
        assertEquals("小红", TestApp.text(mine, R.id.tv_mine_name));
        assertEquals("女", TestApp.text(mine, R.id.tv_mine_sexs));

        EditText code = mine.findViewById(R.id.et_mine_yaos);
        // Pressing the IME done action on the empty field prompts for a code instead of saving.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入邀请码", TestApp.prompt());
        TestApp.type(mine, R.id.et_mine_yaos, "ABCD1234");
        // Once the code is saved, the field is disabled and keeps "ABCD1234".
        assertEquals("修改成功", TestApp.prompt());
        assertFalse(code.isEnabled());
        assertEquals("ABCD1234", code.getText().toString());
        Map<String, Object> user = ShopBackend.user(phone);
        assertEquals("小红", user.get("ptNickName"));
        assertEquals("2", user.get("sex"));
        assertEquals("ABCD1234", user.get("recommendUserCode"));
    }

    /** 修改头像: the camera permission refused, then a picture picked from the gallery is uploaded. */
    @Test
    public void avatarFromGallery() {
        String phone = "13900030011";
        TestApp.login(phone);
        Activity logo = Screens.open(Screens.start(EditMineActivity.class), R.id.tv_mine_mor0, EditLogoActivity.class);
        assertEquals("修改头像", Screens.title(logo));
        TestApp.click(logo.findViewById(R.id.tv_mine_done));
        // The camera request made by the tap is answered by hand with request code 1001 and a
        // denial, which brings up 未授予拍照权限.
        logo.onRequestPermissionsResult(1001, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("未授予拍照权限", TestApp.prompt());

        // Storage permission is granted before the gallery is chosen, so the pick goes through to
        // the upload.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestApp.click(logo.findViewById(R.id.tv_mine_none));
        TestApp.pickPicture(logo);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(logo.isFinishing());
        // The uploaded avatar is served by the local test server under /img/upN.png, with the port
        // and N varying.
        assertTrue(String.valueOf(ShopBackend.user(phone).get("headImg")).matches("http://127\\.0\\.0\\.1:\\d+/img/up\\d+\\.png"));
    }

    /** 我的二维码 shows the card of the logged-in user and regenerates it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void qrCardRegenerates() {
        String phone = "13900030012";
        TestApp.login(phone);
        Activity card = Screens.open(Screens.start(EditMineActivity.class), R.id.tv_mine_mor5, EditCodeActivity.class);
        assertEquals("二维码名片", Screens.title(card));
        // The card screen is started with the string extra type "5".
        assertEquals("5", card.getIntent().getStringExtra("type"));
        assertEquals("用户0012", TestApp.text(card, R.id.tv_mine_name));
        // The phone is masked to its first three and last four digits.
        assertEquals("139****0012", TestApp.text(card, R.id.tv_mine_phone));
        assertEquals(View.GONE, card.findViewById(R.id.fl_base_state).getVisibility());
        // The expected card code is "66", then the userId zero-padded to eight digits, then "5";
        // userId 42 gives "66000000425".
        String mine = String.format("66%08d5", Integer.parseInt(String.valueOf(ShopBackend.user(phone).get("userId"))));
        assertEquals(mine, shownCode(card, null));
        TestApp.click(card.findViewById(R.id.tv_mine_done));
        assertEquals("重新生成成功", TestApp.prompt());
        assertEquals(View.GONE, card.findViewById(R.id.fl_base_state).getVisibility());
        // Regenerating appends "1" to the previous code, and passing the old code makes shownCode
        // wait for the new image.
        assertEquals(mine + "1", shownCode(card, mine));
    }

    /** The code in the QR picture the card shows, once it differs from the one before. */
    private static String shownCode(Activity card, String before) {
        // The single-element array carries the decoded text out of the lambda. getCurrent unwraps
        // the drawable Glide set, and a null previous code accepts the first readable QR picture.
        ImageView picture = card.findViewById(R.id.iv_mine_code);
        String[] code = {null};
        TestApp.waitFor(() -> {
            Drawable shown = picture.getDrawable() == null ? null : picture.getDrawable().getCurrent();
            code[0] = shown instanceof GlideBitmapDrawable ? QRCodeDecoder.syncDecodeQRCode(((GlideBitmapDrawable) shown).getBitmap()) : null;
            return code[0] != null && !code[0].equals(before);
        });
        return code[0];
    }

    /** 首页 → 汽车商家: name and ID number are required; after verifying, the form is hidden. */
    @Test
    public void realNameVerification() {
        String phone = "13900030013";
        TestApp.login(phone);
        Activity main = Screens.mine();
        // Tab 0 is 首页, where the 汽车商家 entry iv_home_goto1 sits.
        TestApp.tab(main.findViewById(R.id.tl_main_tabs), 0);
        Activity form = Screens.open(main, R.id.iv_home_goto1, EditCardActivity.class);
        assertEquals("汽车商家", Screens.title(form));
        assertEquals("身份信息", TestApp.text(form, R.id.tv_mine_tips));
        TestApp.click(form.findViewById(R.id.tv_mine_done));
        // Name is checked before the ID number, so the two prompts appear in this order.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        TestApp.type(form, R.id.et_mine_name, "张三");
        TestApp.click(form.findViewById(R.id.tv_mine_done));
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        TestApp.type(form, R.id.et_mine_code, "110101199001011234");
        TestApp.click(form.findViewById(R.id.tv_mine_done));
        // mine_card is saved as 1 right after submitting, but the form finishes only after the
        // clock advances 3000 ms.
        assertEquals(1, SPUtils.getInt(form, "mine_card"));
        TestApp.advance(3000);
        assertTrue(form.isFinishing());
        assertEquals("张三", ShopBackend.user(phone).get("realname"));
        assertEquals("110101199001011234", ShopBackend.user(phone).get("idnumber"));

        // With extra type 1, the form shows the verified label and hides the ID-number row.
        form = TestApp.start(new Intent(form, EditCardActivity.class).putExtra("type", 1));
        assertEquals("身份信息（已实名）", TestApp.text(form, R.id.tv_mine_tips));
        assertEquals(View.GONE, form.findViewById(R.id.ll_mine_code).getVisibility());
    }
}
