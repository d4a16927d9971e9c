/*
 * Follows the home search box into ShouListActivity and the home icon into QianListActivity, and
 * checks what their coupon lists show. search() sets the box text, fires the keyboard's search
 * action and settles so the view pager has reloaded. results() reads only the pager, so the text
 * of history chips does not count as a result. The search history outlives the screen and is
 * cleared only through a confirm dialog. @Before starts the backend and MainActivity again for
 * each test.
 */
package com.obriza.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.activity.QianInfoActivity;
import com.obriza.client.activity.QianListActivity;
import com.obriza.client.activity.ShouListActivity;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.widget.ClearEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Searching coupons with the search history, the coupon plaza. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CouponSearchTest {

    private Activity mMain;

    @Before
    public void home() {
        TestApp.backend();
        mMain = TestApp.start(TestApp.intent(MainActivity.class));
    }

    private static void search(Activity shou, String words) {
        ClearEditText box = shou.findViewById(R.id.et_shou_shou);
        box.setValue(words);
        // Calling onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key, which
        // is what runs the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.settle();
    }

    private static String results(Activity shou) {
        return Screen.texts(shou.findViewById(R.id.view_pager));
    }

    @Test
    public void searchFiltersBothCouponKindsAndKeepsTheHistory() {
        TestApp.click(mMain.findViewById(R.id.et_home_shou));
        Activity shou = TestApp.follow(mMain);
        assertEquals(ShouListActivity.class, shou.getClass());
        // Before any search, every coupon is listed along with the 100元-300元 price range.
        assertTrue(results(shou).contains("优惠券名称1"));
        assertTrue(Screen.texts(shou).contains("100元-300元"));
        View history = shou.findViewById(R.id.ll_shou_hist);
        assertEquals(View.GONE, history.getVisibility());

        // an empty search shows everything and keeps no history
        search(shou, "");
        assertEquals(View.GONE, history.getVisibility());

        // "名称2" filters both kinds: the platform tab keeps coupon 2 only, the 专享券 tab keeps shop 2
        // only, and the search now shows in the history.
        search(shou, "名称2");
        assertTrue(results(shou).contains("优惠券名称2"));
        assertFalse(results(shou).contains("优惠券名称1"));
        Screen.tap(shou, "专享券");
        assertTrue(results(shou).contains("店铺名称2"));
        assertFalse(results(shou).contains("店铺名称1"));
        assertEquals(View.VISIBLE, history.getVisibility());

        // the history is there on the next visit; a chip searches again
        shou.finish();
        TestApp.click(mMain.findViewById(R.id.et_home_shou));
        shou = TestApp.follow(mMain);
        assertEquals(View.VISIBLE, shou.findViewById(R.id.ll_shou_hist).getVisibility());
        Screen.tap(shou.findViewById(R.id.lv_list_hist), "名称2");
        assertFalse(results(shou).contains("优惠券名称1"));

        // clearing the history asks first
        TestApp.click(shou.findViewById(R.id.tv_shou_hist));
        assertTrue(TestApp.dialog() instanceof MessageDialog);
        assertTrue(Screen.dialogText().contains("清空历史记录？"));
        TestApp.click(TestApp.dialog().findViewById(R.id.tv_mess_done));
        assertEquals(View.GONE, shou.findViewById(R.id.ll_shou_hist).getVisibility());
    }

    @Test
    public void thePlazaListsPlatformCouponsByGroupSizeAndOpensOne() {
        TestApp.click(mMain.findViewById(R.id.iv_home_pint));
        Activity plaza = TestApp.follow(mMain);
        assertEquals(QianListActivity.class, plaza.getClass());
        String page = Screen.texts(plaza);
        // The tabs read 3人团 then 5人团, and the 3-person group starts selected with coupons 1 and 2
        // but not 3; the banner has two dots.
        assertTrue(page.contains("3人团\n5人团"));
        assertTrue(page.contains("优惠券名称1"));
        assertTrue(page.contains("优惠券名称2"));
        assertFalse(page.contains("优惠券名称3"));
        assertEquals(2, ((android.view.ViewGroup) plaza.findViewById(R.id.ll_bans_dian)).getChildCount());

        // 5人团 lists its own coupons only
        Screen.tap(plaza, "5人团");
        page = Screen.texts(plaza);
        assertTrue(page, page.contains("优惠券名称3") && !page.contains("优惠券名称1"));
        Screen.tap(plaza, "3人团");

        Screen.tap(plaza, "套餐券");
        // A set-meal row shows its name, price and discount in that order, one per line.
        assertTrue(Screen.texts(plaza).contains("优惠券名称2\n20\n5折"));
        Screen.tap(plaza, "平台券");
        Screen.tap(plaza, "优惠券名称2");
        // Tapping a platform coupon starts QianInfoActivity with its id as the "id" extra.
        android.content.Intent info = TestApp.nextStarted();
        assertEquals(QianInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("2", info.getStringExtra("id"));
    }
}
