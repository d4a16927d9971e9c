package com.obriza.client.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;

import java.util.ArrayList;
import java.util.List;

/** Where the account jobs start: the main screen on its 我的 tab, and the screens it opens. */
final class Screens {

    private Screens() {
    }

    /** MainActivity as the launcher's path leaves it, switched to the 我的 tab. */
    static Activity mine() {
        TestApp.backend();
        Activity main = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TestApp.tab(main.findViewById(R.id.tl_main_tabs), 3);
        return main;
    }

    /** Taps the view and opens the activity it started, which must be of the given class. */
    static Activity open(Activity from, int viewId, Class<? extends Activity> expected) {
        TestApp.click(from.findViewById(viewId));
        Intent next = TestApp.nextStarted();
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return TestApp.start(next);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Builds the activity the app would start with this intent. */
    static Activity start(Class<? extends Activity> type) {
        TestApp.backend();
        return TestApp.start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Picks the row of the BottomDialog now showing, after checking its label. */
    static void choose(int position, String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_view);
        assertEquals(label, list.getAdapter().getItem(position));
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        TestApp.settle();
    }

    /** The views with this id in the rows a list (RecyclerView) shows, top to bottom. */
    static List<View> rows(View list, int id) {
        List<View> rows = new ArrayList<>();
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            View row = group.getChildAt(i).findViewById(id);
            if (row != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The activity's own title (BaseActivity's bar; fragments inside carry bars of their own). */
    static String title(Activity activity) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.rl_base_title) {
                return text(root.getChildAt(i).findViewById(R.id.tv_base_main));
            }
        }
        throw new AssertionError("no title bar");
    }

    /** The device's gallery: count pictures in the media store, each readable. */
    static void gallery(Activity activity, int count) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME});
        for (int i = 1; i <= count; i++) {
            cursor.addRow(new Object[]{String.valueOf(i), "IMG_" + i + ".png"});
            shadowOf(activity.getContentResolver()).registerInputStreamSupplier(
                    Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(i)),
                    () -> new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3}));
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return "image/png";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }
}
