package com.obriza.client.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.ZuanLookActivity;
import com.obriza.client.dialog.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J50: the diamond-coupon board (钻石券数值看板) and saving its code image. */
@RunWith(RobolectricTestRunner.class)
public class DiamondBoardTest {

    @Test
    public void boardShowsMyDiamondsAndLongPressingTheCodeSavesIt() {
        TestApp.login("13900001202");
        // 我的 → iv_mine_zuan
        Activity board = TestApp.open(ZuanLookActivity.class);
        assertEquals("¥ 1.00", ((TextView) board.findViewById(R.id.content3)).getText().toString());
        // the user's diamond coupons: the sum of the records in 收支明细 (10 + 20)
        assertEquals("30.00张", ((TextView) board.findViewById(R.id.content6)).getText().toString());
        assertEquals("¥10.00", ((TextView) board.findViewById(R.id.content9)).getText().toString());

        board.findViewById(R.id.img).performLongClick();
        TestApp.settle();
        Dialog ask = TestApp.dialog();
        assertTrue(ask instanceof MessageDialog);
        assertEquals("是否保存到相册？", ((TextView) ask.findViewById(R.id.tv_mess_text)).getText().toString());
        TestApp.click(ask.findViewById(R.id.tv_mess_done));
        assertEquals("保存成功", Screen.tip());
    }
}
