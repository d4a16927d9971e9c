/*
 * Runs the first start under Robolectric. It launches the launcher activity and lets 2.5s of
 * main-thread time pass so the agreement dialog shows. Then it either agrees and walks the guide
 * to the main screen, or declines and checks that nothing else is started. Each started intent is
 * read with TestApp.nextStarted, which takes them off the queue in order.
 */
package com.obriza.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.obriza.client.activity.GuideActivity;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.dialog.MainYhxyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The agreement and the guide on a first run. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    private Dialog agreementOverSplash(Activity splash) {
        // Letting 2500ms of main-looper time pass runs the splash's delayed work. The asserts fail
        // if the latest dialog is not a showing agreement dialog.
        TestApp.advance(2500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MainYhxyDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeingOpensTheGuideWhoseLastPageOpensTheMainScreen() {
        Activity splash = TestApp.launch();
        Dialog dialog = agreementOverSplash(splash);

        TestApp.click(dialog.findViewById(R.id.tv_mess_done));
        assertTrue(splash.isFinishing());
        Intent next = TestApp.nextStarted();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        Activity guide = TestApp.start(next);
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // Jumping straight to the last page, then settling, puts the guide where its done button
        // is meant to be tapped.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        TestApp.settle();
        TestApp.click(guide.findViewById(R.id.tv_guide_done));
        assertEquals(MainActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
    }

    @Test
    public void decliningClosesTheApp() {
        Activity splash = TestApp.launch();
        TestApp.click(agreementOverSplash(splash).findViewById(R.id.tv_mess_none));
        assertTrue(splash.isFinishing());
        assertEquals(null, TestApp.nextStarted());
    }
}
