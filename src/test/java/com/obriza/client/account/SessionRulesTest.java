/*
 * Drives the login screen, a session whose token the server has dropped, and a WeChat account with
 * no phone, all under Robolectric. Each test starts screens through the Screens and TestApp
 * helpers. It then reads the "appToken" preference and the ShopBackend state to see what the app
 * kept or cleared. The two later tests call TestApp.backend() or save a token before starting an
 * activity, because the pages read both when they open.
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
import com.obriza.client.activity.EditMineActivity;
import com.obriza.client.activity.EditMobiActivity;
import com.obriza.client.activity.EditNameActivity;
import com.obriza.client.activity.LoginActivity;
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

/** The rules the account jobs rest on: code login input, an expired login, an account without a phone. */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {

    /** 登录 is enabled only with a phone and a 6-digit code; switching mode clears the code; the count-down ends. */
    @Test
    public void codeLoginInput() {
        String phone = "13900060001";
        Activity login = Screens.start(LoginActivity.class);
        View done = login.findViewById(R.id.tv_logs_done);
        TestApp.click(login.findViewById(R.id.cb_logs_user));
        TestApp.type(login, R.id.et_logs_mobi, phone);
        TestApp.type(login, R.id.et_logs_code, "12345");
        // Five digits leave the done button off and six turn it on, so the rule is an exact code
        // length of six, not just a non-empty code.
        assertFalse(done.isEnabled());
        TestApp.type(login, R.id.et_logs_code, "123456");
        assertTrue(done.isEnabled());
        TestApp.click(done);
        // The backend refuses 123456, so the click goes through to the server and comes back as
        // the code error, not as a login.
        assertEquals("验证码错误", TestApp.prompt());

        // Two taps switch to the other login mode and back; the code typed before must be gone and
        // the button off again.
        TestApp.click(login.findViewById(R.id.tv_logs_mima));
        TestApp.click(login.findViewById(R.id.tv_logs_mima));
        assertEquals("", TestApp.text(login, R.id.et_logs_code));
        assertFalse(done.isEnabled());

        // Asking for a code disables the button for the count-down; advancing the clock 60000 ms
        // ends it, and the button then reads 重新获取 and works again.
        TestApp.click(login.findViewById(R.id.tv_logs_code));
        assertFalse(login.findViewById(R.id.tv_logs_code).isEnabled());
        TestApp.advance(60000);
        assertEquals("重新获取", TestApp.text(login, R.id.tv_logs_code));
        assertTrue(login.findViewById(R.id.tv_logs_code).isEnabled());
    }

    /** A token the server no longer knows: pages show the login body, actions the login prompt (which clears it). */
    @Test
    public void expiredLoginAsksToLogInAgain() {
        // The backend is running but has no "expired" token, so every request made with it is
        // answered as not logged in.
        TestApp.backend();
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "appToken", "expired");
        Activity mine = Screens.start(EditMineActivity.class);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_base_login).getVisibility());

        Activity name = Screens.start(EditNameActivity.class);
        TestApp.type(name, R.id.et_mine_name, "小明");
        TestApp.click(name.findViewById(R.id.tv_mine_done));
        assertEquals("您还未登录，请先登录", TestApp.prompt());
        // The token is already empty while the prompt is still open, before any of its buttons is
        // pressed.
        assertEquals("", SPUtils.getString(name, "appToken", ""));
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_load_done));
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
    }

    /** Leaving 绑定手机 without a phone ends the session; such an account is cancelled without an SMS code. */
    @Test
    public void accountWithoutPhone() {
        // The same code keys the account in ShopBackend as "wxLogin:wx-code-2", which the last
        // assertion checks is gone after cancelling.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-2";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        TestApp.backend();
        // The response goes into the launch intent's extras and is also passed straight to onResp,
        // which starts the login and leads to the bind-phone screen.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)).setup().get();
        entry.onResp(resp);
        TestApp.settle();
        Activity bind = TestApp.follow(entry);
        assertTrue(bind instanceof EditMobiActivity);
        // The token of this phone-less account is kept here because backing out clears it, and it
        // is put back further down.
        String token = SPUtils.getString(bind, "appToken", "");
        TestApp.click(bind.findViewById(R.id.ll_base_back));
        assertTrue(bind.isFinishing());
        assertEquals("", SPUtils.getString(bind, "appToken", ""));
        assertTrue(TestApp.follow(bind) instanceof LoginActivity);

        // Restoring the token reopens the same account, whose phone row shows 请绑定, so cancelling
        // it only takes the confirm dialog, with no SMS step.
        SPUtils.saveString(bind, "appToken", token);
        Activity mine = Screens.start(EditMineActivity.class);
        assertEquals("请绑定", TestApp.text(mine, R.id.tv_mine_mobi));
        TestApp.click(mine.findViewById(R.id.tv_mine_mor7));
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_mess_done));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertTrue(TestApp.follow(mine) instanceof LoginActivity);
        assertNull(ShopBackend.user("wxLogin:wx-code-2"));
    }
}
