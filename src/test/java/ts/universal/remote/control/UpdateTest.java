/*
 * Runs apkupdate._installapk on a bundled asset and checks the activity it starts: a
 * package-archive view of a content URI under the app's provider authority, with read permission
 * granted, whose bytes equal the asset.
 */
package ts.universal.remote.control;

import android.content.Intent;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Installing a bundled package: the installer reads it from the app's own files, by the read permission it is granted. */
public class UpdateTest extends AppTestBase {
    @Test
    public void theInstallerReadsTheBundledPackageThroughTheAppsProvider() throws Exception {
        apkupdate._installapk(ba, "privacy.txt");
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("content://ts.universal.remote.control.apk/privacy.txt", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // No copy of the file may appear in the default external folder, because the URI alone
        // carries it.
        assertFalse(new java.io.File(File.getDirDefaultExternal(), "privacy.txt").exists());
        try (InputStream in = activity.getContentResolver().openInputStream(install.getData())) {
            // Both sides are compared as UTF-8 text, so the expected value is read from the assets
            // with File.ReadString.
            assertEquals(File.ReadString(File.getDirAssets(), "privacy.txt"), new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
