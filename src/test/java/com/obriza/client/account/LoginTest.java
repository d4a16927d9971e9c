/*
 * Robolectric tests of the login screen against the ShopBackend test server: SMS-code login,
 * password reset followed by password login, the third-party buttons, and a WeChat result that
 * leads to binding a phone. Each test starts from TestApp.backend() and reads SMS codes from
 * ShopBackend.codeFor. They check outcomes through prompts and toasts, finished activities, the
 * next started intent, values saved with SPUtils, and the backend's user records. Every test uses
 * its own phone number, so its user record is its own.
 */
package com.obriza.client.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.EditMimaActivity;
import com.obriza.client.activity.EditMobiActivity;
import com.obriza.client.activity.LoginActivity;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.douyinapi.DouYinEntryActivity;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.ShopBackend;

/** Logging in with an SMS code, a password, or WeChat / Alipay / Douyin. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Only the SMS test uses this number; its backend userId is compared with the value saved
     * locally.
     */
    private static final String PHONE = "13900010001";

    /** A guest taps 个人资料 on 我的, is asked to log in, and logs in with an SMS code. */
    @Test
    public void smsCodeLoginOpensMine() {
        Activity main = Screens.mine();
        TestApp.click(main.findViewById(R.id.ll_mine_goto));
        // A guest tapping 个人资料 gets a dialog; its tv_load_done button is what starts
        // LoginActivity.
        assertEquals("您还未登录，请先登录", TestApp.prompt());
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_load_done));
        Intent next = TestApp.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = TestApp.start(next);

        // Ten digits ("1390001000") are rejected as a phone number before any code is sent; the
        // eleven-digit PHONE then passes.
        TestApp.type(login, R.id.et_logs_mobi, "1390001000");
        TestApp.click(login.findViewById(R.id.tv_logs_code));
        assertEquals("请输入正确手机号", TestApp.prompt());
        TestApp.type(login, R.id.et_logs_mobi, PHONE);
        TestApp.click(login.findViewById(R.id.tv_logs_code));
        assertEquals("验证码发送成功", TestApp.prompt());
        // Either 60 or 59 is accepted because the countdown may already have ticked once when the
        // label is read.
        assertTrue(TestApp.text(login, R.id.tv_logs_code).matches("(60|59)S后发送"));

        // 登录 turns on only for a code of the length the SMS carries
        assertFalse(login.findViewById(R.id.tv_logs_done).isEnabled());
        // The code comes from the backend, so it has the length the login button waits for.
        TestApp.type(login, R.id.et_logs_code, ShopBackend.codeFor(PHONE));
        assertTrue(login.findViewById(R.id.tv_logs_done).isEnabled());
        TestApp.click(login.findViewById(R.id.tv_logs_done));
        // The agreement checkbox is checked only after this prompt, so the first tap on 登录 sends
        // nothing.
        assertEquals("请先阅读并勾选协议", TestApp.prompt());
        TestApp.click(login.findViewById(R.id.cb_logs_user));
        TestApp.click(login.findViewById(R.id.tv_logs_done));

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        next = TestApp.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Extra id 3 is the 我的 tab index, the same index Screens.mine selects.
        assertEquals(3, next.getIntExtra("id", 0));
        // The logged-in user's backend userId is saved under "mineCode".
        assertEquals(ShopBackend.user(PHONE).get("userId"), SPUtils.getString(login, "mineCode", ""));
    }

    /**
     * Starts LoginActivity directly, after TestApp.backend() as Screens.start also does.
     */
    private static Activity login() {
        TestApp.backend();
        return TestApp.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** On 密码登录 the user resets a forgotten password, then logs in with it. */
    @Test
    public void passwordLoginAfterForgottenPassword() {
        String phone = "13900010003";
        Activity login = login();
        // tv_logs_mima switches to password mode, which shows fl_logs_mima.
        TestApp.click(login.findViewById(R.id.tv_logs_mima));
        assertEquals(View.VISIBLE, login.findViewById(R.id.fl_logs_mima).getVisibility());
        // tv_logs_wang is the forgotten-password link; the reset form takes a phone, the SMS code
        // and the new password typed twice.
        Activity reset = Screens.open(login, R.id.tv_logs_wang, EditMimaActivity.class);
        TestApp.type(reset, R.id.et_logs_mobi, phone);
        TestApp.click(reset.findViewById(R.id.tv_logs_code));
        TestApp.type(reset, R.id.et_logs_code, ShopBackend.codeFor(phone));
        TestApp.type(reset, R.id.et_logs_mim0, "Secret123");
        TestApp.type(reset, R.id.et_logs_mim1, "Secret123");
        TestApp.click(reset.findViewById(R.id.tv_logs_done));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The screen reached after the reset is switched to password mode again before the
        // password is typed.
        login = TestApp.follow(reset);
        TestApp.click(login.findViewById(R.id.tv_logs_mima));
        TestApp.click(login.findViewById(R.id.cb_logs_user));
        TestApp.type(login, R.id.et_logs_mobi, phone);
        // "Secret124" differs from the new password only in its last character and is rejected;
        // "Secret123" then logs in.
        TestApp.type(login, R.id.et_logs_mima, "Secret124");
        TestApp.click(login.findViewById(R.id.tv_logs_done));
        assertEquals("账号或密码错误", TestApp.prompt());
        TestApp.type(login, R.id.et_logs_mima, "Secret123");
        TestApp.click(login.findViewById(R.id.tv_logs_done));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, TestApp.nextStarted().getIntExtra("id", 0));
    }

    /** The WeChat, Alipay and Douyin buttons, with none of those apps on the device. */
    @Test
    public void thirdPartyLoginFindsNoAppInstalled() {
        Activity login = login();
        // Every third-party button first requires the agreement checkbox, which starts unchecked.
        TestApp.click(login.findViewById(R.id.iv_logs_weis));
        assertEquals("请先阅读并勾选协议", TestApp.prompt());
        TestApp.click(login.findViewById(R.id.cb_logs_user));

        // A missing Alipay shows a toast but leaves the login screen open, while a missing WeChat
        // also finishes it.
        TestApp.click(login.findViewById(R.id.iv_logs_alis));
        assertEquals("没有安装支付宝客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        TestApp.click(login.findViewById(R.id.iv_logs_weis));
        assertEquals("没有安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());

        // A fresh login screen is needed because the WeChat attempt finished the previous one.
        login = login();
        TestApp.click(login.findViewById(R.id.cb_logs_user));
        TestApp.click(login.findViewById(R.id.iv_logs_dous));
        // Douyin finishes the login screen without starting any activity.
        assertTrue(login.isFinishing());
        assertNull(TestApp.nextStarted());
        // 抖音的替身不回调：送到 DouYinEntryActivity 的 intent 都走 onErrorIntent，页面关闭
        Activity entry = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), DouYinEntryActivity.class));
        assertTrue(entry.isFinishing());
    }

    /** WeChat hands its sign-in result to WXEntryActivity; the new account then binds a phone. */
    @Test
    public void weChatResultLogsInAndBindsAPhone() {
        String phone = "13900010004";
        // errCode 0 is a successful sign-in. Its code "wx-code-1" ends up in the new user's openId
        // as "wxLogin:wx-code-1".
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-1";
        resp.state = "client";
        Bundle extras = new Bundle();
        // The response is written into the entry activity's intent extras and is also passed to
        // onResp directly.
        resp.toBundle(extras);
        TestApp.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras);
        // setup takes WXEntryActivity through create, start and resume before the result is
        // delivered.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        entry.onResp(resp);
        // settle lets the backend reply arrive before the toast and the finish are checked.
        TestApp.settle();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        // A WeChat account without a phone is sent to EditMobiActivity, titled 绑定手机.
        Activity bind = TestApp.follow(entry);
        assertTrue(bind instanceof EditMobiActivity);
        assertEquals("绑定手机", Screens.title(bind));
        TestApp.type(bind, R.id.et_logs_mobi, phone);
        TestApp.click(bind.findViewById(R.id.tv_logs_code));
        // A two-digit code ("12") is rejected with 请输入正确验证码 before the real code is typed.
        TestApp.type(bind, R.id.et_logs_code, "12");
        TestApp.click(bind.findViewById(R.id.tv_logs_done));
        assertEquals("请输入正确验证码", TestApp.prompt());
        TestApp.type(bind, R.id.et_logs_code, ShopBackend.codeFor(phone));
        TestApp.click(bind.findViewById(R.id.tv_logs_done));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
        // A successful bind saves the phone locally under "mineMobi" and links the WeChat openId
        // to that phone's backend user.
        assertEquals(phone, SPUtils.getString(bind, "mineMobi", ""));
        assertEquals("wxLogin:wx-code-1", ShopBackend.user(phone).get("openId"));
    }
}
