package com.cloud.raapidagencies;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import java.io.ByteArrayOutputStream;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

/** Test helper: the host parts a test plays, the device's picture store (MediaStore) and the contacts app. */
public final class TestHost {
    /** Where the picture store keeps the activity's `nth` saved picture: the Uri its insert returns. */
    public static Uri picture(int nth) {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, nth);
    }

    /** The picture store keeps the bytes of the activity's `nth` saved picture in the returned stream. */
    public static ByteArrayOutputStream pictures(Activity a, int nth) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(a.getContentResolver()).registerOutputStream(picture(nth), out);
        return out;
    }

    /** The values of the picture row the activity saved last. */
    public static ContentValues savedPicture(Activity a) {
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(a.getContentResolver()).getInsertStatements();
        return inserts.get(inserts.size() - 1).getContentValues();
    }

    /** The contacts app holds a phone row with `number`; the returned Uri is that row, as the contact picker answers it. */
    public static Uri contact(String number) {
        Contacts.number = number;
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        return Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "1");
    }

    /** The contacts app's provider: one phone row (column data1) for the picked contact. */
    public static class Contacts extends ContentProvider {
        static String number;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.Data._ID, ContactsContract.CommonDataKinds.Phone.NUMBER});
            c.addRow(new Object[] {uri.getLastPathSegment(), number});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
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
}
