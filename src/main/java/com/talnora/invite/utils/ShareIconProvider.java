package com.talnora.invite.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lends the Twitter share icon that EfunFaceBookInviteEntry.copyToSD put in place to the app the
 * share goes to, read-only, since Android lets no file:// address leave the app.
 */
public class ShareIconProvider extends ContentProvider {
    /** The authority that AndroidManifest.xml declares for this provider. */
    public static final String AUTHORITY = "com.talnora.sdk.invite";

    public static Uri getIconUri() {
        // The path is fixed, and openFile ignores the uri, so it always serves the one icon.
        return Uri.parse("content://" + AUTHORITY + "/twitter_share_icon.png");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Read from external storage, where copyToSD writes it; a missing file throws
        // FileNotFoundException to the app reading it.
        File icon = new File(Environment.getExternalStorageDirectory(), "invivtef/twitter_share_icon.png");
        // Read-only, whatever mode the caller asks for.
        return ParcelFileDescriptor.open(icon, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Always image/png, matching the share intent's type.
        return "image/png";
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No rows are offered; only openFile serves content.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
