/*
 * Drives the account screens against ShopBackend. The tests register from the login screen, reset
 * the password and change the phone from the profile, cancel the account, and log out or close the
 * app. Each test uses its own phone numbers, so no two tests touch the same account. Most tests
 * begin with profile, which logs in through TestApp.login before opening EditMineActivity. The
 * checks read the prompt dialog, the latest toast, SharedPreferences and the user record that
 * ShopBackend stores.
 */
package com.obriza.client.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Process;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.EditMimaActivity;
import com.obriza.client.activity.EditMineActivity;
import com.obriza.client.activity.EditMobiActivity;
import com.obriza.client.activity.LoginActivity;
import com.obriza.client.activity.RegisterActivity;
import com.obriza.client.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import backend.ShopBackend;

/** Register, reset the password, change the phone, cancel the account, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** 个人资料 of a logged-in user (the stand-in's myInfo has filled SP mineMobi). */
    private static Activity profile(String phone) {
        // Logging in writes the token and user id into SharedPreferences before the screen is
        // built, so EditMineActivity opens as a logged-in user. The assert then shows the profile
        // has loaded its phone.
        TestApp.login(phone);
        Activity mine = Screens.start(EditMineActivity.class);
        assertEquals(phone, TestApp.text(mine, R.id.tv_mine_mobi));
        return mine;
    }

    /** 注册账号 on the login screen, with an invite code and a password typed twice. */
    @Test
    public void registerReturnsToLogin() {
        String phone = "13900020005";
        Activity login = Screens.start(LoginActivity.class);
        Activity register = Screens.open(login, R.id.tv_logs_regs, RegisterActivity.class);
        // Tapping the code button while the phone field is empty should only give the validation
        // prompt, not request a code.
        TestApp.click(register.findViewById(R.id.tv_logs_code));
        assertEquals("请输入手机号", TestApp.prompt());
        TestApp.type(register, R.id.et_logs_mobi, phone);
        TestApp.click(register.findViewById(R.id.tv_logs_code));
        assertEquals("验证码发送成功", TestApp.prompt());
        // codeFor reads the code ShopBackend issued for this phone when the send above succeeded.
        TestApp.type(register, R.id.et_logs_code, ShopBackend.codeFor(phone));
        TestApp.type(register, R.id.et_logs_yaos, "ABCD1234");
        TestApp.type(register, R.id.et_logs_mim0, "Secret123");
        // The second password differs by one character and the done button is still enabled, so
        // the mismatch is caught only on tap, by the prompt checked below.
        TestApp.type(register, R.id.et_logs_mim1, "Secret124");
        assertTrue(register.findViewById(R.id.tv_logs_done).isEnabled());
        TestApp.click(register.findViewById(R.id.tv_logs_done));
        assertEquals("请确认两次密码是否一致", TestApp.prompt());
        TestApp.type(register, R.id.et_logs_mim1, "Secret123");
        TestApp.click(register.findViewById(R.id.tv_logs_done));

        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        // follow builds what the app started as it finished, which has to be the login screen.
        assertTrue(TestApp.follow(register) instanceof LoginActivity);
        assertNotNull(ShopBackend.user(phone));
        // 填的邀请码留在账号上（我的资料里的邀请人）
        assertEquals("ABCD1234", ShopBackend.user(phone).get("recommendUserCode"));
        // the chosen password is the account's, for the password login
        assertEquals("Secret123", ShopBackend.user(phone).get("password"));
    }

    /** 修改密码 in the profile: the phone is filled in and locked; the new password must be strong. */
    @Test
    public void resetPasswordFromProfile() {
        String phone = "13900020006";
        Activity reset = Screens.open(profile(phone), R.id.tv_mine_mor6, EditMimaActivity.class);
        assertEquals("重置密码", Screens.title(reset));
        assertEquals(phone, TestApp.text(reset, R.id.et_logs_mobi));
        // Checks that the phone field cannot be edited here.
        assertTrue(!reset.findViewById(R.id.et_logs_mobi).isEnabled());
        TestApp.click(reset.findViewById(R.id.tv_logs_code));
        TestApp.type(reset, R.id.et_logs_code, ShopBackend.codeFor(phone));
        // This password is all lowercase letters and digits, so it breaks the strength rule named
        // in the prompt below: 8 to 16 characters with upper case, lower case and digits.
        TestApp.type(reset, R.id.et_logs_mim0, "secret123");
        TestApp.type(reset, R.id.et_logs_mim1, "secret123");
        TestApp.click(reset.findViewById(R.id.tv_logs_done));
        assertEquals("请输入8-16位包含大写小写字母数字的密码", TestApp.prompt());
        TestApp.type(reset, R.id.et_logs_mim0, "Secret123");
        TestApp.type(reset, R.id.et_logs_mim1, "Secret123");
        TestApp.click(reset.findViewById(R.id.tv_logs_done));

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(TestApp.follow(reset) instanceof LoginActivity);
        // The stored password is checked so the test shows the reset reached ShopBackend, not just
        // that the screen closed.
        assertEquals("Secret123", ShopBackend.user(phone).get("password"));
    }

    /** 修改手机号: verify the old number, then move the account to a new one and log in again. */
    @Test
    public void changePhoneInTwoSteps() {
        String old = "13900020007";
        String phone = "13900020017";
        Activity change = Screens.open(profile(old), R.id.tv_mine_mor2, EditMobiActivity.class);
        assertEquals("更换手机号", Screens.title(change));
        // The old number is shown masked: first three digits, four asterisks, last four digits, so
        // 13900020007 shows as 139****0007.
        assertEquals("139****0007", TestApp.text(change, R.id.tv_logs_mobi));
        TestApp.click(change.findViewById(R.id.tv_logs_code));
        TestApp.type(change, R.id.et_logs_code, ShopBackend.codeFor(old));
        TestApp.click(change.findViewById(R.id.tv_logs_done));
        // Once the old number is verified, the same screen moves to its second step. The tip
        // becoming visible and the button reading 确认 mark the switch.
        assertEquals(View.VISIBLE, change.findViewById(R.id.tv_logs_tips).getVisibility());
        assertEquals("确认", TestApp.text(change, R.id.tv_logs_done));

        // A number starting with 2 has to fail the format check. Any six-digit code will do,
        // because the number is rejected first.
        TestApp.type(change, R.id.et_logs_mobi, "23900020017");
        TestApp.type(change, R.id.et_logs_code, "123456");
        TestApp.click(change.findViewById(R.id.tv_logs_done));
        assertEquals("请输入正确手机号", TestApp.prompt());
        TestApp.type(change, R.id.et_logs_mobi, phone);
        TestApp.click(change.findViewById(R.id.tv_logs_code));
        TestApp.type(change, R.id.et_logs_code, ShopBackend.codeFor(phone));
        TestApp.click(change.findViewById(R.id.tv_logs_done));

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(TestApp.follow(change) instanceof LoginActivity);
        // The account has moved: ShopBackend no longer has the old phone and does have the new
        // one.
        assertNull(ShopBackend.user(old));
        assertNotNull(ShopBackend.user(phone));
    }

    /** 注销账号 after confirming, with the SMS code sent to the account's phone. */
    @Test
    public void cancelAccountWithSmsCode() {
        String phone = "13900020008";
        Activity mine = profile(phone);
        TestApp.click(mine.findViewById(R.id.tv_mine_mor7));
        assertEquals("您确定要注销账号？", Screens.text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_mess_text)));
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_mess_done));
        Activity cancel = TestApp.follow(mine);
        assertEquals("注销账号", Screens.title(cancel));
        // The confirm dialog opens the cancel screen with type 1 in its intent. 0 is only the
        // default used in case the extra is missing.
        assertEquals(1, cancel.getIntent().getIntExtra("type", 0));
        TestApp.click(cancel.findViewById(R.id.tv_logs_code));
        // A two-digit code has to be rejected on its format with the prompt below, before the real
        // code is typed.
        TestApp.type(cancel, R.id.et_logs_code, "12");
        TestApp.click(cancel.findViewById(R.id.tv_logs_done));
        assertEquals("请输入正确验证码", TestApp.prompt());
        TestApp.type(cancel, R.id.et_logs_code, ShopBackend.codeFor(phone));
        TestApp.click(cancel.findViewById(R.id.tv_logs_done));

        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // Cancelling clears the token saved on the device as well as removing the account from
        // ShopBackend.
        assertEquals("", SPUtils.getString(cancel, "appToken", ""));
        assertTrue(TestApp.follow(cancel) instanceof LoginActivity);
        assertNull(ShopBackend.user(phone));
    }

    /** 退出登录 signs out on the server; 关闭程序 closes every screen and ends the process. */
    @Test
    public void logOutThenCloseTheApp() {
        String phone = "13900020009";
        Activity mine = profile(phone);
        TestApp.click(mine.findViewById(R.id.tv_mine_mor8));
        Screens.choose(0, "退出登录");
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtils.getString(mine, "appToken", ""));
        Activity login = TestApp.follow(mine);
        assertTrue(login instanceof LoginActivity);

        // Logging in again gives a fresh profile, so the second menu entry is tried from a
        // logged-in state.
        mine = profile(phone);
        TestApp.click(mine.findViewById(R.id.tv_mine_mor8));
        Screens.choose(1, "关闭程序");
        assertTrue(mine.isFinishing());
        // The login screen left over from the first half must be finishing too, which shows that
        // closing the app ends screens other than the current one before the process is killed.
        assertTrue(login.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
