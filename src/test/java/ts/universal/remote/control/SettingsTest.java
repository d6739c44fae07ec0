/*
 * Tests ini, which keeps the app's settings. The tests cover reading TSR/Ini.map from ext and the
 * defaults when it is missing. They also cover saving into _settingsmap, the order of the five
 * recent-widget slots, and the privacy-policy dialog, whose answers pressOnDialogs from
 * AppTestBase scripts. The values are read back through ini's static fields.
 */
package ts.universal.remote.control;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.*;

public class SettingsTest extends AppTestBase {
    @Test
    public void loadSettingsReadsTheIniMapInTheExternalDir() throws Exception {
        // Key=value lines; IrMode is parsed into an int and DebugMode into a boolean.
        write(ext, "TSR/Ini.map", "Theme=Dark\nDebugMode=false\nIrMode=2\nAcceptPrivate=true\n");
        // loadSettings reports true when it found the file.
        assertTrue(ini.loadSettings(ba));
        assertEquals("Dark", ini._theme);
        assertEquals(2, ini._irmode);
        assertFalse(ini._debugmode);
    }

    @Test
    public void withNoSettingsFileTheDefaultsAreKept() throws Exception {
        // With no Ini.map it returns false and leaves IrMode 0 and Theme empty.
        assertFalse(ini.loadSettings(ba));
        assertEquals(0, ini._irmode);
        assertEquals("", ini._theme);
    }

    @Test
    public void savesettingsPutsTheValuesIntoTheSettingsMap() throws Exception {
        // Loaded with no file present, so only defaults are in place before the fields are
        // changed.
        ini.loadSettings(ba);
        ini._irmode = 1;
        ini._theme = "Metro";
        ini._wifipassword = "secret";
        ini._savesettings(ba);
        // IrMode is stored as the Integer 1, not as text.
        assertEquals(1, ini._settingsmap.Get("IrMode"));
        assertEquals("Metro", ini._settingsmap.Get("Theme"));
        // the Wi-Fi password stays out of the settings file on shared storage, in the app's own folder
        assertFalse(ini._settingsmap.ContainsKey("WifiPW"));
        // Clearing the field and reloading proves the password is read back from a store of its
        // own.
        ini._wifipassword = "";
        ini.loadSettings(ba);
        assertEquals("secret", ini._wifipassword);
    }

    /** An address added again moves to the front of the recent widgets; each stays once, in order. */
    @Test
    public void aRecentWidgetAddedAgainMovesToTheFront() throws Exception {
        // Five slots take the first five addresses in order; the sixth call re-adds 127.0.0.43.
        // That moves it to the front, and the others keep their relative order behind it.
        for (String ip : new String[] {"127.0.0.42", "127.0.0.43", "127.0.0.44", "127.0.0.45", "127.0.0.46", "127.0.0.43"})
            ini._addrecentwidget(ba, ip);
        assertEquals(Arrays.asList("127.0.0.43", "127.0.0.42", "127.0.0.44", "127.0.0.45", "127.0.0.46"),
                Arrays.asList(ini._recentwidget1, ini._recentwidget2, ini._recentwidget3, ini._recentwidget4, ini._recentwidget5));
    }

    /** Reject, or the back key on the policy, refuses it; OK closes the message that follows. */
    @Test
    public void rejectingThePrivacyPolicyReturnsFalseAndStoresIt() throws Exception {
        ini.loadSettings(ba);
        // Two rounds: the negative button, then 0, which presses no button on the policy. Each
        // round presses OK on the closing message.
        for (int answer : new int[] {AlertDialog.BUTTON_NEGATIVE, 0}) {
            pressOnDialogs(0, answer, AlertDialog.BUTTON_POSITIVE);
            // With false passed, a refusal returns false and stores AcceptPrivate as the Boolean
            // false.
            assertFalse(ini._checkprivacypolicy(ba, false));
            assertEquals(false, ini._settingsmap.Get("AcceptPrivate"));
            assertFalse(ini._acceptprivate);
        }
    }

    @Test
    public void anAcceptedPolicyIsNotAskedAgain() throws Exception {
        // With the policy already accepted, the check returns true and shows no dialog at all.
        write(ext, "TSR/Ini.map", "AcceptPrivate=true\n");
        ini.loadSettings(ba);
        assertTrue(ini._checkprivacypolicy(ba, false));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
