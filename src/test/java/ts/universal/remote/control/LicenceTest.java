/*
 * Checks that a saved licence key reads back only while the Wi-Fi MAC address is the one present
 * when it was saved, and that a missing licence reads back as an empty key.
 */
package ts.universal.remote.control;

import android.content.Context;
import android.net.wifi.WifiManager;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LicenceTest extends AppTestBase {
    /**
     * Sets the MAC that the shadowed Wi-Fi connection info reports. The stored key is checked
     * against this MAC.
     */
    private void setMac(String mac) {
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi.getConnectionInfo()).setMacAddress(mac);
    }

    @Test
    public void theStoredKeyCountsOnlyOnTheDeviceItWasSavedOn() throws Exception {
        setMac("11:22:33:44:55:66");
        checkactivate._savelicense(ba, "ABCD-EFGH-IJKL-MNOP", "me@example.org", "Me");
        assertEquals("ABCD-EFGH-IJKL-MNOP", checkactivate._getstoredlicensekey(ba));
        // The same stored licence now reads back as empty because the MAC differs.
        setMac("66:55:44:33:22:11");
        assertEquals("", checkactivate._getstoredlicensekey(ba));
    }

    @Test
    public void noLicenceFileMeansNoKey() throws Exception {
        assertEquals("", checkactivate._getstoredlicensekey(ba));
    }
}
