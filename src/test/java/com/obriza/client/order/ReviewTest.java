/*
 * Tests the review screen PinsInfoActivity for a lucky-box order: rating by touching the star bar,
 * typing text, picking pictures through DongFileActivity, and posting. Gallery entries are
 * inserted into MediaStore with byte suppliers, and storage permission is granted or denied
 * through Robolectric's shadows. The picker's result is handed back by hand, as the system would
 * do it, and the saved review is then read from ShopBackend.
 */
package com.obriza.client.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.DongFileActivity;
import com.obriza.client.activity.PinsInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Map;

import backend.ShopBackend;

/** Reviewing a lucky-box order with stars, text and pictures from the gallery. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ReviewTest {

    @Before
    public void setUp() {
        TestApp.backend();
        ShopBackend.reset();
        TestApp.login("13900011003");
    }

    /** The review screen as DinsChouActivity opens it (order id, comment type 2). */
    private Activity review() {
        // Order 1 with comment type "2", which the saved review keeps as commentType "2".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinsInfoActivity.class);
        intent.putExtra("id", "1");
        intent.putExtra("type", "2");
        return TestApp.start(intent);
    }

    /** Taps the star bar at its star-th star. */
    private void star(View bar, int star) {
        // Aims at the centre of star n out of five. For star 4 on a 500 px bar, x = 500 × 3.5 / 5
        // = 350.
        float x = bar.getWidth() * (star - 0.5f) / 5;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point form a tap. Settle lets the rating change
        // reach the screen.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
        TestApp.settle();
    }

    @Test
    public void postsTheStarsTextAndPickedPictures() {
        // two pictures in the phone's gallery
        for (String name : new String[]{"IMG_31.jpg", "IMG_32.jpg"}) {
            // Each picture gets a gallery row and a three-byte stream, so the picker can both list
            // it and read it.
            ContentValues picture = new ContentValues();
            picture.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(new byte[]{1, 2, 3}));
        }
        // Granting storage up front keeps the review screen from requesting permission when the
        // picture tile is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity pins = review();
        View root = pins.getWindow().getDecorView();
        TestApp.click(Steps.shown(root, R.id.fl_root_view));
        Intent pick = TestApp.nextStarted();
        assertEquals(DongFileActivity.class.getName(), pick.getComponent().getClassName());
        Activity files = TestApp.start(pick);
        // Waits until the picker has loaded the gallery and shows a picture tile.
        Steps.until(() -> Steps.shown(files.getWindow().getDecorView(), R.id.iv_dong_more) != null);
        // Confirming with nothing picked only shows 请选择图片 and leaves the picker open.
        TestApp.click(files.findViewById(R.id.fl_base_more));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        TestApp.click(Steps.shown(files.getWindow().getDecorView(), R.id.iv_dong_more));
        TestApp.click(files.findViewById(R.id.fl_base_more));
        assertTrue(files.isFinishing());
        // The finished picker's result code and data are delivered to the review screen under the
        // intent it started.
        shadowOf(pins).receiveResult(pick, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        TestApp.settle();

        star(pins.findViewById(R.id.sb_pins_star), 4);
        ((EditText) pins.findViewById(R.id.et_pins_text)).setText("味道不错，下次还来");
        TestApp.click(pins.findViewById(R.id.tv_pins_done));
        // The post is awaited until its success toast appears, and then the screen must have
        // closed.
        Steps.until(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pins.isFinishing());
        Map<String, Object> saved = Steps.stored("reviews", "orderId", "1");
        assertNotNull(saved);
        assertEquals("2", String.valueOf(saved.get("commentType")));
        assertEquals("味道不错，下次还来", saved.get("commentContent"));
        // The rating may be stored as 4 or 4.0, so only its leading digit is checked.
        assertTrue(String.valueOf(saved.get("commentStart")).startsWith("4"));
        // The saved picture list holds upload paths containing /img/up.
        assertTrue(String.valueOf(saved.get("commentImgs")), String.valueOf(saved.get("commentImgs")).contains("/img/up"));
    }

    @Test
    public void noStarsNoTextOrNoStorageAccessStopWithTheScreensMessage() {
        // Validation runs in order: stars first, then text. Storage permission is only asked for
        // when the picture tile is tapped.
        Activity pins = review();
        TestApp.click(pins.findViewById(R.id.tv_pins_done));
        assertEquals("请先对商品进行星级评价", TestApp.prompt());
        star(pins.findViewById(R.id.sb_pins_star), 5);
        TestApp.click(pins.findViewById(R.id.tv_pins_done));
        assertEquals("请输入评价内容", TestApp.prompt());

        // Nothing was granted in this test, so tapping the tile requests storage. Answering that
        // request with a denial must show 未授予存储权限.
        TestApp.click(Steps.shown(pins.getWindow().getDecorView(), R.id.fl_root_view));
        String[] asked = shadowOf(pins).getLastRequestedPermission().requestedPermissions;
        pins.onRequestPermissionsResult(shadowOf(pins).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED});
        TestApp.settle();
        assertEquals("未授予存储权限", TestApp.prompt());
        // None of the stopped attempts stored a review.
        assertEquals(null, ShopBackend.state().get("reviews"));
    }
}
