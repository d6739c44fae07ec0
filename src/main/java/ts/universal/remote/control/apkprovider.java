package ts.universal.remote.control;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lets the package installer read, through content://ts.universal.remote.control.apk/<name>, an APK
 * that apkupdate copied into the app's own files; the installer reads it with the permission that
 * the install intent grants, and no other app can reach the file.
 */
public class apkprovider extends ContentProvider {
    public static final String AUTHORITY = "ts.universal.remote.control.apk";

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Opens the file of that name in the app's files folder, read-only; the URI's path names nothing else. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File f = new File(getContext().getFilesDir(), new File(uri.getPath()).getName());
        return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "application/vnd.android.package-archive";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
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
