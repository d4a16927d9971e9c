/*
 * Robolectric tests for the legacy team, invitation, task, sign-in and achievement pages. Each
 * test starts from a reset backend with one user logged in. The register helper signs up more
 * accounts through RegisterActivity, so the team list can be checked against which invite code
 * each account used. Pages are reached by clicking the entries a user would click and following
 * the activity that starts. Task claims and sign-ins are checked both on screen and in
 * ShopBackend's state.
 */
package com.obriza.client.legacy.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.InviteCodeActivity;
import com.obriza.client.activity.InviteInfoActivity;
import com.obriza.client.activity.InviteListActivity;
import com.obriza.client.activity.InviteTeamActivity;
import com.obriza.client.activity.RegisterActivity;
import com.obriza.client.activity.SignInfoActivity;
import com.obriza.client.activity.SignListActivity;
import com.obriza.client.activity.SuccInfoActivity;
import com.obriza.client.activity.TaskInfoActivity;
import com.obriza.client.activity.TaskLookActivity;
import com.obriza.client.activity.VipsInfoActivity;
import com.obriza.client.dialog.TaskInfoDialog;
import com.obriza.client.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.ShopBackend;

/** The legacy team and invitation pages, tasks, sign-in and achievements. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TeamTaskTest {

    @Before
    public void fresh() {
        ShopBackend.reset();
        TestApp.login("13900151601");
    }

    /** 在注册页用邀请码注册一个账号 */
    private static void register(String phone, String code) {
        Activity register = TestApp.start(TestApp.intent(RegisterActivity.class));
        TestApp.type(register, R.id.et_logs_mobi, phone);
        // The code is requested first, so ShopBackend.codeFor has one to return for the code
        // field.
        TestApp.click(register.findViewById(R.id.tv_logs_code));
        TestApp.type(register, R.id.et_logs_code, ShopBackend.codeFor(phone));
        TestApp.type(register, R.id.et_logs_yaos, code);
        // Password and confirmation always match, so between calls only the phone and the invite
        // code vary.
        TestApp.type(register, R.id.et_logs_mim0, "Secret123");
        TestApp.type(register, R.id.et_logs_mim1, "Secret123");
        TestApp.click(register.findViewById(R.id.tv_logs_done));
        // A failed sign-up stops the test here, rather than later as a confusing team-list
        // mismatch.
        assertTrue(register.isFinishing());
    }

    @Test
    public void myTeamLevelsMembersAndThePosterToSave() {
        Activity team = TestApp.start(TestApp.intent(InviteTeamActivity.class));
        // The level texts come from the seeded team data of the logged-in user.
        assertEquals("我的等级：一星团长", TestApp.text(team, R.id.tv_invite_leve));
        assertEquals("下一级：二星团长", TestApp.text(team, R.id.tv_invite_next));

        Ui.click(team, R.id.tv_invite_look);
        List<String> levels = TestApp.visibleTexts(TestApp.follow(InviteInfoActivity.class));
        assertTrue(levels.toString(), levels.contains("团队1") && levels.contains("团队2"));

        // 我的团队：填了我的邀请码注册的人在，填别人邀请码的不在
        register("13900151602", String.valueOf(ShopBackend.user("13900151601").get("userId")));
        register("13900151603", "ABCD1234");
        Ui.click(team, R.id.tv_invite_team);
        List<String> members = TestApp.visibleTexts(TestApp.follow(InviteListActivity.class));
        // Only the account that used this user's code is listed, and it carries the 直推 label.
        assertTrue(members.toString(), members.contains("用户1602") && members.contains("直推") && !members.contains("用户1603"));

        // Ui.more on the team page opens the poster screen.
        Ui.more(team);
        Activity poster = TestApp.follow(InviteCodeActivity.class);
        Ui.click(poster, R.id.tv_invite_save);
        assertEquals("已保存至相册", Ui.box());
    }

    @Test
    public void withoutAnInviteCodeThePosterCannotBeSaved() {
        // An empty mineCode in SPUtils makes the save button toast instead of saving the poster.
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "mineCode", "");
        Activity poster = TestApp.start(TestApp.intent(InviteCodeActivity.class));
        Ui.click(poster, R.id.tv_invite_save);
        assertEquals("暂无邀请码", TestApp.toast());
    }

    @Test
    public void aCompletedTaskIsClaimedOnceAndAnUnfinishedOneOnlyExplainsItself() {
        Activity look = TestApp.start(TestApp.intent(TaskLookActivity.class));
        Ui.click(look, R.id.tv_task_help);
        Activity tasks = TestApp.follow(TaskInfoActivity.class);

        // Ui.row finds a row by its status text. The unfinished task opens an explanation dialog,
        // and no claim is made.
        TestApp.click(Ui.row(tasks, "去完成"));
        Dialog explain = TestApp.dialog();
        assertTrue(explain instanceof TaskInfoDialog);
        assertTrue(TestApp.visibleTexts(explain).contains("喂养20头牛宝宝"));
        Ui.click(explain, R.id.tv_task_task);

        // Claiming stores one claim named task_one in the backend and relabels the row as 已领取, so
        // no 待领取 row remains.
        TestApp.click(Ui.row(tasks, "待领取"));
        assertEquals("task_one", ShopBackend.state().get("claims").get(0).get("task_name"));
        assertTrue(TestApp.visibleTexts(tasks).contains("已领取"));
        assertTrue(TestApp.find(tasks.getWindow().getDecorView(), "待领取") == null);
    }

    @Test
    public void theVipPageLeadsToSignInWhichSignsOnceAndLogsIt() {
        Activity vip = TestApp.start(TestApp.intent(VipsInfoActivity.class));
        TestApp.click(Ui.row(vip, "每日签到"));
        Activity sign = TestApp.follow(SignInfoActivity.class);
        // Opening the sign-in page signs in by itself: one sign record exists, although no button
        // was pressed.
        assertTrue(TestApp.visibleTexts(sign).contains("已连续签到3天"));
        assertEquals(1, ShopBackend.state().get("signs").size());

        // Tapping the text 15 opens the sign log, where the daily sign-in is shown worth 5 points.
        Ui.tap(sign, "15");
        List<String> log = TestApp.visibleTexts(TestApp.follow(SignListActivity.class));
        assertTrue(log.toString(), log.contains("每日签到") && log.contains("+5积分"));

        // The achievements screen is started directly, not reached from the VIP page.
        List<String> achieved = TestApp.visibleTexts(TestApp.start(TestApp.intent(SuccInfoActivity.class)));
        assertTrue(achieved.contains("成就标题1") && achieved.contains("成就标题2"));
    }
}
