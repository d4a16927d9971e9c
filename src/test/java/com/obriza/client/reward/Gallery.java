/*
 * A ContentProvider under the media store authority that gives any external-images query two rows,
 * ids 1 and 2, each with a file name, so screens that list or pick photos find two pictures.
 * install must run before such a screen opens. It registers the provider and gives each picture's
 * content URI a stream of four fixed bytes. Only query and getType answer; insert, delete and
 * update change nothing.
 */
package com.obriza.client.reward;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;

/** The phone's photo gallery (the media store) holding two order screenshots. */
public class Gallery extends ContentProvider {

    /** Registers the gallery and the bytes behind its two pictures. */
    static void install() {
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (String id : new String[]{"1", "2"}) {
            // Each URI is the external-images URI plus the row id that query returns, so a picked
            // row opens to its bytes.
            Uri uri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id);
            shadowOf(resolver).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME});
        // Any other URI gets an empty cursor with the same two columns.
        if (uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
            cursor.addRow(new Object[]{"1", "order1.png"});
            cursor.addRow(new Object[]{"2", "order2.png"});
        }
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
}
