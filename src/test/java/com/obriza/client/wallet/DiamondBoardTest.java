/*
 * Checks the diamond-coupon board ZuanLookActivity for two accounts of one reset backend: a new
 * account sees neither amount row, while the seeded account sees its values. Long-pressing the
 * code image then asks before saving.
 */
package com.obriza.client.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.ZuanLookActivity;
import com.obriza.client.dialog.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ShopBackend;

/** The diamond-coupon board (钻石券数值看板) and saving its code image. */
@RunWith(RobolectricTestRunner.class)
public class DiamondBoardTest {

    @Test
    public void boardShowsMyDiamondsAndLongPressingTheCodeSavesIt() {
        ShopBackend.reset();
        // a new account has no diamond records: no amount rows on its board
        TestApp.login("13900001202");
        Activity fresh = TestApp.open(ZuanLookActivity.class);
        // With no diamond records, both the ll_dang and ll_quan rows are hidden.
        assertEquals(View.GONE, fresh.findViewById(R.id.ll_dang).getVisibility());
        assertEquals(View.GONE, fresh.findViewById(R.id.ll_quan).getVisibility());

        TestApp.login("13800138001");  // 种子的示例记录属于种子自己的用户
        // 我的 → iv_mine_zuan
        Activity board = TestApp.open(ZuanLookActivity.class);
        // The seeded account's board shows ¥ 1.00 in content3 and ¥10.00 in content9, beside the
        // 30.00 count.
        assertEquals("¥ 1.00", ((TextView) board.findViewById(R.id.content3)).getText().toString());
        // the user's diamond coupons: the sum of the records in 收支明细 (10 + 20)
        assertEquals("30.00张", ((TextView) board.findViewById(R.id.content6)).getText().toString());
        assertEquals("¥10.00", ((TextView) board.findViewById(R.id.content9)).getText().toString());

        // settle runs the long-press handler so the question dialog is shown; tapping tv_mess_done
        // must end in the 保存成功 tip.
        board.findViewById(R.id.img).performLongClick();
        TestApp.settle();
        Dialog ask = TestApp.dialog();
        assertTrue(ask instanceof MessageDialog);
        assertEquals("是否保存到相册？", ((TextView) ask.findViewById(R.id.tv_mess_text)).getText().toString());
        TestApp.click(ask.findViewById(R.id.tv_mess_done));
        assertEquals("保存成功", Screen.tip());
    }
}
