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

/** L16 the legacy team and invitation pages, L17 tasks, sign-in and achievements. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TeamTaskTest {

    @Before
    public void fresh() {
        ShopBackend.reset();
        TestApp.login("13900151601");
    }

    @Test
    public void myTeamLevelsMembersAndThePosterToSave() {
        Activity team = TestApp.start(Ui.intent(InviteTeamActivity.class));
        assertEquals("我的等级：一星团长", Ui.text(team, R.id.tv_invite_leve));
        assertEquals("下一级：二星团长", Ui.text(team, R.id.tv_invite_next));

        Ui.click(team, R.id.tv_invite_look);
        List<String> levels = Ui.texts(Ui.follow(InviteInfoActivity.class));
        assertTrue(levels.toString(), levels.contains("团队1") && levels.contains("团队2"));

        Ui.click(team, R.id.tv_invite_team);
        List<String> members = Ui.texts(Ui.follow(InviteListActivity.class));
        assertTrue(members.toString(), members.contains("用户1") && members.contains("用户2") && members.contains("20"));

        Ui.more(team);
        Activity poster = Ui.follow(InviteCodeActivity.class);
        Ui.click(poster, R.id.tv_invite_save);
        assertEquals("已保存至相册", Ui.box());
    }

    @Test
    public void withoutAnInviteCodeThePosterCannotBeSaved() {
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "mineCode", "");
        Activity poster = TestApp.start(Ui.intent(InviteCodeActivity.class));
        Ui.click(poster, R.id.tv_invite_save);
        assertEquals("暂无邀请码", Ui.toast());
    }

    @Test
    public void aCompletedTaskIsClaimedOnceAndAnUnfinishedOneOnlyExplainsItself() {
        Activity look = TestApp.start(Ui.intent(TaskLookActivity.class));
        Ui.click(look, R.id.tv_task_help);
        Activity tasks = Ui.follow(TaskInfoActivity.class);

        TestApp.click(Ui.row(tasks, "去完成"));
        Dialog explain = Ui.dialog();
        assertTrue(explain instanceof TaskInfoDialog);
        assertTrue(Ui.texts(explain).contains("喂养20头牛宝宝"));
        Ui.click(explain, R.id.tv_task_task);

        TestApp.click(Ui.row(tasks, "待领取"));
        assertEquals("task_one", ShopBackend.state().get("claims").get(0).get("task_name"));
        assertTrue(Ui.texts(tasks).contains("已领取"));
        assertTrue(Ui.find(tasks.getWindow().getDecorView(), "待领取") == null);
    }

    @Test
    public void theVipPageLeadsToSignInWhichSignsOnceAndLogsIt() {
        Activity vip = TestApp.start(Ui.intent(VipsInfoActivity.class));
        TestApp.click(Ui.row(vip, "每日签到"));
        Activity sign = Ui.follow(SignInfoActivity.class);
        assertTrue(Ui.texts(sign).contains("已连续签到3天"));
        assertEquals(1, ShopBackend.state().get("signs").size());

        Ui.tap(sign, "15");
        List<String> log = Ui.texts(Ui.follow(SignListActivity.class));
        assertTrue(log.toString(), log.contains("每日签到") && log.contains("+5积分"));

        List<String> achieved = Ui.texts(TestApp.start(Ui.intent(SuccInfoActivity.class)));
        assertTrue(achieved.contains("成就标题1") && achieved.contains("成就标题2"));
    }
}
