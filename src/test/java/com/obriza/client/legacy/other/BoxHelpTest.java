/*
 * Robolectric tests of two dialogs reached without their usual entry screens: recycling a toy from
 * the blind-box list over the wallet activity, and the new user's daily help. Before each test the
 * backend is reset and PHONE logged in, so the wallet starts at the 10.00 the first test checks.
 * The backend's user record for PHONE is read back to confirm what the dialogs changed.
 */
package com.obriza.client.legacy.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.AssetInfoActivity;
import com.obriza.client.bean.HomeInfoBean;
import com.obriza.client.dialog.GoodBoxsDialog;
import com.obriza.client.dialog.GoodHuisDialog;
import com.obriza.client.dialog.HomeHelpDialog;
import com.obriza.client.fragment.BoxsListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.ShopBackend;

/** Recycle a toy from the blind box, the new user's daily help (screens nothing starts). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BoxHelpTest {

    /**
     * One number serves both the login and the backend lookups, so the record read back is the one
     * the screens changed.
     */
    private static final String PHONE = "13900151301";

    @Before
    public void fresh() {
        ShopBackend.reset();
        TestApp.login(PHONE);
    }

    /** 盲盒2 recycled leaves the box list and its own value is credited to the wallet. */
    @Test
    public void aRecycledToyLeavesTheBoxAndIsCredited() {
        Activity wallet = TestApp.start(TestApp.intent(AssetInfoActivity.class));
        assertEquals("10.00", TestApp.text(wallet, R.id.tv_hahas_nums));
        View box = Ui.host(wallet, BoxsListFragment.newInstance(0, "1"));
        // Before recycling, the box list shows 盲盒2.
        assertTrue(TestApp.visibleTexts(box).contains("盲盒2"));

        TestApp.click(TestApp.row(box, "盲盒2"));
        Dialog pick = TestApp.dialog();
        assertTrue(pick instanceof GoodBoxsDialog);
        Ui.click(pick, R.id.tv_boxs_none);
        Dialog recycle = TestApp.dialog();
        // tv_boxs_none in the pick dialog leads on to the recycle dialog, which is checked by its
        // type.
        assertTrue(recycle instanceof GoodHuisDialog);
        // 估价是盲盒2 自己的（盲盒1 的是 ￥15）
        assertTrue(TestApp.visibleTexts(recycle).contains("￥8"));
        assertFalse(TestApp.visibleTexts(recycle).contains("￥15"));
        Ui.click(recycle, R.id.tv_huis_done);

        assertFalse(TestApp.visibleTexts(box).contains("盲盒2"));
        assertTrue(TestApp.visibleTexts(box).contains("盲盒1"));
        wallet = TestApp.start(TestApp.intent(AssetInfoActivity.class));
        // Only 盲盒2 leaves the list, and the reopened wallet shows 10.00 + 8 = 18.00, the estimate
        // of 盲盒2.
        assertEquals("18.00", TestApp.text(wallet, R.id.tv_hahas_nums));
    }

    /** 我要助力 is taken once a day; the account then reads 今日已助力 (new_help 2). */
    @Test
    public void theDailyHelpIsRecorded() {
        Activity wallet = TestApp.start(TestApp.intent(AssetInfoActivity.class));
        HomeInfoBean.DataBean today = new HomeInfoBean.DataBean();
        today.setNew_help("1");
        // The dialog is built directly from a DataBean with new_help "1", and the test expects
        // help still to be offered in that state.
        HomeHelpDialog help = new HomeHelpDialog(wallet).build(today);
        help.show();
        Ui.click(help, R.id.tv_home_help);
        assertFalse(help.isShowing());
        // Tapping tv_home_help closes the dialog, and the backend then records new_help "2".
        assertEquals("2", ShopBackend.user(PHONE).get("new_help"));
    }
}
