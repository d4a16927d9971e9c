package com.obriza.client.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.LoginActivity;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.ShopBackend;

/** J02–J04: logging in with an SMS code, a password, or WeChat / Alipay / Douyin. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13900010001";

    /** J02: a guest taps 个人资料 on 我的, is asked to log in, and logs in with an SMS code. */
    @Test
    public void smsCodeLoginOpensMine() {
        Activity main = Screens.mine();
        TestApp.click(main.findViewById(R.id.ll_mine_goto));
        assertEquals("您还未登录，请先登录", TestApp.prompt());
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_load_done));
        Intent next = TestApp.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = TestApp.start(next);

        Screens.type(login, R.id.et_logs_mobi, "1390001000");
        TestApp.click(login.findViewById(R.id.tv_logs_code));
        assertEquals("请输入正确手机号", TestApp.prompt());
        Screens.type(login, R.id.et_logs_mobi, PHONE);
        TestApp.click(login.findViewById(R.id.tv_logs_code));
        assertEquals("验证码发送成功", TestApp.prompt());
        assertEquals("60S后发送", Screens.text(login, R.id.tv_logs_code).replace("59S", "60S"));

        Screens.type(login, R.id.et_logs_code, ShopBackend.codeFor(PHONE));
        TestApp.click(login.findViewById(R.id.tv_logs_done));
        assertEquals("请先阅读并勾选协议", TestApp.prompt());
        TestApp.click(login.findViewById(R.id.cb_logs_user));
        TestApp.click(login.findViewById(R.id.tv_logs_done));

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        next = TestApp.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("id", 0));
        assertEquals(ShopBackend.user(PHONE).get("userId"), SPUtils.getString(login, "mineCode", ""));
    }
}
