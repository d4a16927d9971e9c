/*
 * Runs the user's showcase across four screens: WindMineActivity lists it, WindNewsActivity adds
 * goods, WindGuanActivity publishes, tops and removes them, and WindNumsActivity lists earnings.
 * Each test starts from a reset backend and a new account, and counts are checked against the
 * showcase list read from ShopBackend.state. confirm taps a button and agrees to its
 * MessageDialog, returning the question asked. follow taps the screen's own button, not a row's
 * button with the same id, and starts the activity it opens.
 */
package com.obriza.client.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.WindGuanActivity;
import com.obriza.client.activity.WindMineActivity;
import com.obriza.client.activity.WindNewsActivity;
import com.obriza.client.activity.WindNumsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.ShopBackend;

/** Run my showcase (我的橱窗): add goods, publish, top, remove, see earnings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ShowcaseTest {

    @Before
    public void logIn() {
        ShopBackend.reset();
        TestApp.login("13900001205");
    }

    /**
     * Read from the backend state at each call, so a size check sees the list as it stands after
     * the last action.
     */
    private static List<Map<String, Object>> showcase() {
        return ShopBackend.state().get("showcase");
    }

    /** Taps the button, then 确定 in the question it asks; returns the question. */
    private static String confirm(View button) {
        TestApp.click(button);
        // The question is read before 确定 is tapped, while the dialog is still showing.
        String question = ((TextView) TestApp.dialog().findViewById(R.id.tv_mess_text)).getText().toString();
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_mess_done));
        return question;
    }

    private static Activity follow(Activity from, int button, Class<? extends Activity> to) {
        // Rows reuse ids such as tv_wind_done, so Screen.own skips any view inside a RecyclerView.
        TestApp.click(Screen.own(from, button));
        Activity next = TestApp.start(TestApp.nextStarted());
        assertTrue(to.isInstance(next));
        return next;
    }

    @Test
    public void goodsAddedPublishedToppedAndRemovedShowInMyShowcase() {
        // 会员中心 iv_vips_body3 (members) → 我的橱窗, empty at first
        Activity mine = TestApp.open(WindMineActivity.class);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_list_none).getVisibility());

        // tv_wind_done means two things here: the screen's own button opens the add page, while
        // the same id inside a row adds that row's goods.
        Activity add = follow(mine, R.id.tv_wind_done, WindNewsActivity.class);
        assertEquals("您确定要加入橱窗？", confirm(Screen.row(add, "橱窗商品1").findViewById(R.id.tv_wind_done)));
        assertEquals("加入成功", Screen.tip());
        confirm(Screen.row(add, "橱窗商品2").findViewById(R.id.tv_wind_done));
        // Two confirmed adds leave two entries in the stored showcase.
        assertEquals(2, showcase().size());
        // 按关键词搜可加入的商品
        TextView box = add.findViewById(R.id.et_wind_shou);
        box.setText("商品2");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TestApp.settle();
        String found = Screen.texts(add);
        assertTrue(found, found.contains("橱窗商品2") && !found.contains("橱窗商品1"));

        // On the add page, the screen's own tv_wind_done leads on to the manage page.
        Activity manage = follow(add, R.id.tv_wind_done, WindGuanActivity.class);
        View first = Screen.row(manage, "橱窗商品1");
        assertEquals("发布", ((TextView) first.findViewById(R.id.tv_wind_fabu)).getText().toString());
        assertEquals("您确定要发布该商品？", confirm(first.findViewById(R.id.tv_wind_fabu)));
        assertEquals("发布成功", Screen.tip());
        // The row is looked up again because the list redraws after publishing.
        first = Screen.row(manage, "橱窗商品1");
        assertEquals("已发布", ((TextView) first.findViewById(R.id.tv_wind_fabu)).getText().toString());

        assertEquals("您确定要置顶该商品？", confirm(first.findViewById(R.id.tv_wind_tips)));
        assertEquals("置顶成功", Screen.tip());
        // Once a row is topped, its top button is hidden.
        assertEquals(View.GONE, Screen.row(manage, "橱窗商品1").findViewById(R.id.tv_wind_tips).getVisibility());

        // The manage page's own tv_wind_done publishes every row, including the one not yet
        // published.
        assertEquals("您确定要发布所有商品？", confirm(Screen.own(manage, R.id.tv_wind_done)));
        assertEquals("已发布", ((TextView) Screen.row(manage, "橱窗商品2").findViewById(R.id.tv_wind_fabu)).getText().toString());

        assertEquals("您确定要移除该商品？", confirm(Screen.row(manage, "橱窗商品2").findViewById(R.id.tv_wind_shan)));
        assertEquals("移除成功", Screen.tip());
        // Removing drops the stored showcase from two entries to one.
        assertEquals(1, showcase().size());

        // A newly opened showcase page lists only the remaining goods.
        String shown = Screen.texts(TestApp.open(WindMineActivity.class));
        assertTrue(shown, shown.contains("橱窗商品1") && !shown.contains("橱窗商品2"));
    }

    @Test
    public void earningsListMyRebatesAndTheirDateRangeMustNotEndBeforeItStarts() {
        // a showcase opened today has sold nothing: no rebates, ￥0.00
        Activity mine = TestApp.open(WindMineActivity.class);
        assertEquals("￥0.00", ((TextView) mine.findViewById(R.id.tv_wind_nums)).getText().toString());
        Activity none = follow(mine, R.id.tv_wind_nums, WindNumsActivity.class);
        String empty = Screen.texts(none);
        // A new account has no rebate rows, so none of the seeded buyers' numbers appear.
        assertTrue(empty, empty.contains("商品收益") && empty.contains("￥0.00") && !empty.contains("1380013800"));

        TestApp.login("13800138001");  // 种子的示例收益属于种子自己的用户
        Activity earnings = follow(TestApp.open(WindMineActivity.class), R.id.tv_wind_nums, WindNumsActivity.class);
        String rows = Screen.texts(earnings);
        // The seeded account's earnings total ￥30.00 over rows from two buyer accounts.
        assertTrue(rows, rows.contains("商品收益") && rows.contains("￥30.00") && rows.contains("13800138001") && rows.contains("13800138002"));

        TestApp.click(earnings.findViewById(R.id.tv_wind_time0));
        Screen.pickDate(2024, 5, 10);
        TestApp.click(earnings.findViewById(R.id.tv_wind_time1));
        Screen.pickDate(2024, 5, 1);
        // An end of 05-01 before the 05-10 start is refused, and the end label returns to its 结束日期
        // placeholder.
        assertEquals("终止时间必须大于起始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("结束日期", ((TextView) earnings.findViewById(R.id.tv_wind_time1)).getText().toString());

        TestApp.click(earnings.findViewById(R.id.tv_wind_time1));
        Screen.pickDate(2024, 5, 20);
        // An end of 05-20 is accepted, giving the range 05-10 to 05-20 that filters the rows
        // below.
        assertEquals("2024-05-20", ((TextView) earnings.findViewById(R.id.tv_wind_time1)).getText().toString());
        // 只列这段日子里的收益：5 月 12 日的在，6 月 3 日的不在
        rows = Screen.texts(earnings);
        assertTrue(rows, rows.contains("13800138001") && !rows.contains("13800138002"));
    }
}
