/*
 * Checks the invite-gift screens, the bonus detail tabs, the promotion rewards with their time
 * filter and the grid members screen. Each screen is seen first as a fresh account that has
 * nothing to show, then as the sample records' owner. setUp resets ShopBackend and logs in PHONE;
 * each test logs in again partway and reopens the screens under the new account. Tab taps on
 * CommonTabLayout go through the tab helper and date choices through pickDate.
 */
package com.obriza.client.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.flyco.tablayout.CommonTabLayout;
import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.FriendShareActivity;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.activity.ShareGiftActivity;
import com.obriza.client.activity.ShareGiftDetailActivity;
import com.obriza.client.activity.TaskLookActivity;
import com.obriza.client.activity.YaosFensActivity;
import com.obriza.client.activity.YaosInfoActivity;
import com.obriza.client.fragment.ShareGiftThreeFragment;
import com.obriza.client.fragment.ShareGiftTwoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.ShopBackend;

/** Invite friends and see the rewards, promotion rewards and my grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screen.TALL)
public class InviteRewardsTest {

    private static final String PHONE = "13900000541";

    @Before
    public void setUp() {
        TestApp.backend();
        ShopBackend.reset();
        TestApp.login(PHONE);
    }

    /**
     * The first child of a CommonTabLayout holds its tab views, so index picks a tab by position.
     */
    private static void tab(CommonTabLayout tabs, int index) {
        TestApp.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
    }

    /** Sets the date in the picker now showing and confirms it, as a finger does. */
    private static void pickDate(int year, int month, int day) {
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The picker takes a zero-based month, so pickDate(2024, 5, 3) sets month 4, which is May.
        picker.updateDate(year, month - 1, day);
        // performClick runs the positive button's listener, and settle lets the screen's reload
        // finish before anything is read.
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();
    }

    @Test
    public void inviteTabsShowRankingBonusesGridAndPosters() {
        // a new account has invited nobody: no ranking or bonus rows, nothing earned, an empty grid
        Activity fresh = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), ShareGiftActivity.class));
        String nobody = Screen.texts(fresh);
        assertTrue(nobody, nobody.contains("邀请有礼") && !nobody.contains("1380013800"));
        // look opens the bonus details, which for a fresh account holds no phone rows.
        TestApp.click(fresh.findViewById(R.id.look));
        String none = Screen.texts(TestApp.follow(ShareGiftDetailActivity.class));
        assertTrue(none, none.contains("奖金明细") && !none.contains("1380013800"));
        // Tab 2 is the grid tab, whose count reads 0 for a fresh account.
        tab(fresh.findViewById(R.id.tab), 2);
        assertTrue(Screen.texts(fresh).contains("您所在网格人数0人"));

        TestApp.login("13800138001");  // 种子的示例记录属于种子自己的用户
        // 首页 送礼 opens 邀请有礼 without extras
        Activity gift = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), ShareGiftActivity.class));
        String rank = Screen.texts(gift);
        assertTrue(rank, rank.contains("邀请有礼") && rank.contains("13800138001") && rank.contains("13800138002"));

        TestApp.click(gift.findViewById(R.id.look));
        Activity bonus = TestApp.follow(ShareGiftDetailActivity.class);
        String details = Screen.texts(bonus);
        assertTrue(details, details.contains("奖金明细") && details.contains("已到账奖励") && details.contains("13800138002"));
        // each tab lists its own kind: 已到账 the paid reward, 待解锁 the one still locked
        java.util.List<androidx.fragment.app.Fragment> pages = ((androidx.fragment.app.FragmentActivity) bonus).getSupportFragmentManager().getFragments();
        // Pages come in the fragment manager's order: 已到账 first, then 待解锁.
        String arrived = Screen.texts(pages.get(0).getView());
        String locked = Screen.texts(pages.get(1).getView());
        assertTrue(arrived, arrived.contains("13800138001") && !arrived.contains("13800138002"));
        assertTrue(locked, locked.contains("13800138002") && !locked.contains("13800138001"));

        // 新人专享: no task done yet, so the code's own tip answers both the load and 去做任务
        CommonTabLayout tabs = gift.findViewById(R.id.tab);
        tab(tabs, 1);
        assertTrue(Screen.dialog().contains("暂不符合奖励条件~"));
        TestApp.click(Screen.fragment(gift, ShareGiftTwoFragment.class).findViewById(R.id.task));
        // The task button only shows the tip, so no screen is started.
        assertEquals(null, TestApp.nextStarted());

        // 网格邀请: grid size and 做任务, whose list is empty
        tab(tabs, 2);
        // the grid has the two members its list shows
        assertTrue(Screen.texts(gift).contains("您所在网格人数2人"));
        // 做任务 on the grid page opens the task list, and its done button reports that there is
        // nothing to do.
        TestApp.click(Screen.fragment(gift, ShareGiftThreeFragment.class).findViewById(R.id.task));
        Activity task = TestApp.follow(TaskLookActivity.class);
        TestApp.click(task.findViewById(R.id.tv_task_done));
        assertTrue(Screen.dialog().contains("暂无可完成的任务"));

        // 我的 好友分享: one poster a background, each with the invite code
        Activity share = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), FriendShareActivity.class));
        String posters = Screen.texts(share);
        assertTrue(posters, posters.contains("好友分享") && posters.contains("邀请码：1"));
        // Saving the poster reports 已保存至相册.
        TestApp.click(share.findViewById(R.id.tv_share_save));
        assertTrue(Screen.dialog().contains("已保存至相册"));
    }

    @Test
    public void promotionRewardsFilterByTimeAndGridListsMembers() {
        // a new account has no promotion rewards and no grid members
        Activity mine = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Tab 3 is 我的, where tv_mine_more3 opens the promotion rewards.
        tab(mine.findViewById(R.id.tl_main_tabs), 3);
        TestApp.click(mine.findViewById(R.id.tv_mine_more3));
        String none = Screen.texts(TestApp.follow(YaosInfoActivity.class));
        assertTrue(none, none.contains("推广奖励") && none.contains("￥0.00") && !none.contains("1380013800"));
        // The grid screen, opened directly, also lists nobody for the fresh account.
        String nobody = Screen.texts(TestApp.start(new Intent(RuntimeEnvironment.getApplication(), YaosFensActivity.class)));
        assertTrue(nobody, nobody.contains("我的网格") && !nobody.contains("1380013800"));

        TestApp.login("13800138001");  // 种子的示例记录属于种子自己的用户
        Activity main = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tab(main.findViewById(R.id.tl_main_tabs), 3);
        TestApp.click(main.findViewById(R.id.tv_mine_more3));
        Activity info = TestApp.follow(YaosInfoActivity.class);
        String rewards = Screen.texts(info);
        // the balance is the sum of the rewards listed (10 + 20)
        assertTrue(rewards, rewards.contains("推广奖励") && rewards.contains("￥30.00") && rewards.contains("13800138002"));

        TestApp.click(info.findViewById(R.id.tv_quan_goto));
        // tv_quan_goto opens the time filter as a popup window, reached as the latest one shown.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(Screen.texts(window.getContentView()).contains("近1个月"));
        // 2024-05-03 to 2024-05-10: only the reward of the 3rd is left
        TestApp.click(window.getContentView().findViewById(R.id.tv_quan_time0));
        pickDate(2024, 5, 3);
        TestApp.click(window.getContentView().findViewById(R.id.tv_quan_time1));
        pickDate(2024, 5, 10);
        TestApp.click(window.getContentView().findViewById(R.id.tv_quan_done));
        rewards = Screen.texts(info);
        // Only the reward inside the range, the one for the second phone, stays in the list.
        assertTrue(rewards, rewards.contains("13800138002") && !rewards.contains("13800138001"));

        Activity grid = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), YaosFensActivity.class));
        String members = Screen.texts(grid);
        assertTrue(members, members.contains("我的网格") && members.contains("13800138001") && members.contains("13800138002"));
    }
}
