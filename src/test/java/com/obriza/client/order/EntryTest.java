/*
 * Checks that each order entry on MainActivity's 我的 tab starts the right screen with the right
 * starting tab. The helper clicks a button, takes the next started intent and compares its class
 * and its int extra "id". A value of -1 means the extra is absent.
 */
package com.obriza.client.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.DinsDinsActivity;
import com.obriza.client.activity.DinsListActivity;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.activity.PiaoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Where the order screens are reached: the 我的 tab's order, coupon-order and invoice entries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class EntryTest {

    private static void opens(Activity main, int button, Class<?> screen, int tab) {
        TestApp.click(main.findViewById(button));
        Intent next = TestApp.nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(tab, next.getIntExtra("id", -1));
    }

    @Test
    public void theMineTabOpensGoodsOrdersCouponOrdersAndInvoices() {
        TestApp.login("13900011005");
        Activity main = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Steps.tab(main.findViewById(R.id.tl_main_tabs), "我的");
        // Goods orders start on tab 0 (全部) or 3 (待收货), coupon orders on tab 3 (幸运礼盒), and the
        // invoice list is given no tab at all.
        opens(main, R.id.tv_mine_goto2, DinsListActivity.class, 0);
        opens(main, R.id.tv_mine_good2, DinsListActivity.class, 3);
        opens(main, R.id.tv_mine_dins3, DinsDinsActivity.class, 3);
        opens(main, R.id.tv_mine_more1, PiaoListActivity.class, -1);
    }
}
