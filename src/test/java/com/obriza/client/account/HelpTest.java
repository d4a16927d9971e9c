/*
 * Robolectric tests that drive the help screens opened from the 我的 tab: the video tutorial list,
 * its share sheet, the text questions and the customer-service button. The private rows helper
 * finds the fragment of a given class inside the help activity and reads one view per row from
 * that fragment's list, so it only works once the matching tab's fragment is attached. Taps go
 * through TestApp, and each started intent is captured with nextStarted or turned into the next
 * activity with follow.
 */
package com.obriza.client.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.HelpInfoActivity;
import com.obriza.client.activity.HelpListActivity;
import com.obriza.client.activity.WebViewActivity;
import com.obriza.client.dialog.ShareSdkDialog;
import com.obriza.client.fragment.HelpListFragment;
import com.obriza.client.fragment.HelpPlayFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Help and tutorials, and customer service. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /**
     * Returns the views with the given id from the first attached fragment of the requested class.
     * The help activity must be a FragmentActivity for the cast to hold. If no such fragment is
     * attached, it fails with an AssertionError naming the fragment class.
     */
    private static List<View> rows(Activity help, Class<? extends Fragment> page, int id) {
        for (Fragment fragment : ((FragmentActivity) help).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                // getView is null until the fragment has created its view, so this is only called
                // after the tab has been shown.
                return Screens.rows(fragment.getView().findViewById(R.id.lv_list_view), id);
            }
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    /** 新手指南 → a tutorial video, its share sheet, then a question under 常见问题. */
    @Test
    public void tutorialsAndQuestions() {
        // Screens.mine prepares the backend and switches to the 我的 tab; tv_mine_more5 must start
        // HelpListActivity.
        Activity help = Screens.open(Screens.mine(), R.id.tv_mine_more5, HelpListActivity.class);
        assertEquals("新手指南", Screens.title(help));
        List<View> videos = rows(help, HelpPlayFragment.class, R.id.tv_help_name);
        assertEquals("1.帮助标题1", Screens.text(videos.get(0)));
        assertEquals("2.帮助标题2", Screens.text(videos.get(1)));

        // Row index 1 is the second video. The list shows "2.帮助标题2", but the started intent
        // carries the bare "帮助标题2", so the number prefix exists only in the displayed text.
        TestApp.click(rows(help, HelpPlayFragment.class, R.id.ll_root_view).get(1));
        Intent video = TestApp.nextStarted();
        assertEquals(WebViewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("帮助标题2", video.getStringExtra("name"));
        assertTrue(video.getStringExtra("url").endsWith("/img/v2.mp4"));
        // tv_help_fens on the first row opens the share sheet instead of the video. The sheet is
        // dismissed before the tab switch so it no longer shows over the next steps.
        TestApp.click(rows(help, HelpPlayFragment.class, R.id.tv_help_fens).get(0));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareSdkDialog && share.isShowing());
        share.dismiss();

        // Tab 1 shows HelpListFragment, which is why the following rows lookup asks for that
        // class.
        TestApp.tab(help.findViewById(R.id.tab_layout), 1);
        TestApp.click(rows(help, HelpListFragment.class, R.id.ll_root_view).get(0));
        // The activity started from the help screen becomes the answer screen checked below.
        Activity answer = TestApp.follow(help);
        assertTrue(answer instanceof HelpInfoActivity);
        assertEquals("常见问题", Screens.title(answer));
        // 常见问题只列文字帮助（helpType 1），视频教程不在其中
        assertEquals("如何领取优惠券", TestApp.text(answer, R.id.tv_help_name));
        assertEquals("在首页点开优惠券，付款后即可领取", TestApp.text(answer, R.id.tv_help_text));
    }

    /** 客服 on 我的 hands over to WeChat, which is not installed here. */
    @Test
    public void customerServiceNeedsWeChat() {
        Activity main = Screens.mine();
        TestApp.click(main.findViewById(R.id.iv_mine_kefu));
        assertEquals("没有安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Without WeChat, only a toast appears and no activity is started.
        assertEquals(null, TestApp.nextStarted());
    }
}
