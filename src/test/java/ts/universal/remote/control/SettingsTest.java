package ts.universal.remote.control;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;

public class SettingsTest extends AppTestBase {
    @Test
    public void loadSettingsReadsTheIniMapInTheExternalDir() throws Exception {
        write(ext, "TSR/Ini.map", "Theme=Dark\nDebugMode=false\nIrMode=2\nAcceptPrivate=true\n");
        assertTrue(ini.loadSettings(ba));
        assertEquals("Dark", ini._theme);
        assertEquals(2, ini._irmode);
        assertFalse(ini._debugmode);
    }

    @Test
    public void withNoSettingsFileTheDefaultsAreKept() throws Exception {
        assertFalse(ini.loadSettings(ba));
        assertEquals(0, ini._irmode);
        assertEquals("", ini._theme);
    }

    @Test
    public void savesettingsPutsTheValuesIntoTheSettingsMap() throws Exception {
        ini.loadSettings(ba);
        ini._irmode = 1;
        ini._theme = "Metro";
        ini._savesettings(ba);
        assertEquals(1, ini._settingsmap.Get("IrMode"));
        assertEquals("Metro", ini._settingsmap.Get("Theme"));
    }

    @Test
    public void rejectingThePrivacyPolicyReturnsFalseAndStoresIt() throws Exception {
        ini.loadSettings(ba);
        new Handler(Looper.getMainLooper()).post(() ->
                ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick());
        assertFalse(ini._checkprivacypolicy(ba, false));
        assertEquals(false, ini._settingsmap.Get("AcceptPrivate"));
        assertFalse(ini._acceptprivate);
    }

    @Test
    public void anAcceptedPolicyIsNotAskedAgain() throws Exception {
        write(ext, "TSR/Ini.map", "AcceptPrivate=true\n");
        ini.loadSettings(ba);
        assertTrue(ini._checkprivacypolicy(ba, false));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
