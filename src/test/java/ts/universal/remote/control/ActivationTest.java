/*
 * Robolectric tests of the activation screen, each filling the licence, email and user fields and
 * clicking the activate button. Setup starts the test servers, gives the Wi-Fi connection a fixed
 * MAC address, builds the screen and runs the main looper briefly. One test feeds three bad inputs
 * and expects their messages, no started service and no posted form; the other runs the started
 * service and checks the posted form, the failure dialog, the finishing screen and that no
 * lic.text exists.
 */
package ts.universal.remote.control;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ActivationTest extends AppTestBase {
    private appactivate screen;

    @Before
    public void openTheActivationScreen() throws Exception {
        startServers();
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The posted form's uniqueID is expected to be this MAC address.
        shadowOf(wifi.getConnectionInfo()).setMacAddress("11:22:33:44:55:66");
        screen = Robolectric.buildActivity(appactivate.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private void activate(String key, String email, String user) {
        appactivate.mostCurrent._etlicense.setText(key);
        appactivate.mostCurrent._etemail.setText(email);
        appactivate.mostCurrent._etuser.setText(user);
        appactivate.mostCurrent._but_activate.getObject().performClick();
    }

    @Test
    public void eachInputCheckRefusesWithItsMessageAndSendsNothing() throws Exception {
        // One positive-button press is queued for each of the three refusal dialogs.
        pressOnDialogs(0, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_POSITIVE);
        // Each call breaks one input in turn: a key of three groups, an email without @, then a
        // padded one-letter name.
        activate("ABCD-EFGH-IJKL", "me@example.org", "Me");
        activate("ABCD-EFGH-IJKL-MNOP", "me.example.org", "Me");
        activate("ABCD-EFGH-IJKL-MNOP", "me@example.org", " M ");
        assertEquals(Arrays.asList("Incomplete or Invalid License!", "Incomplete or Email!", "You must enter a name!"), shown);
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
        assertTrue(servers.activation.forms.isEmpty());
    }

    /** "Failed to Activate!" stays up until OK is pressed; then the app closes. */
    @Test
    public void theServersRefusalEndsInFailedToActivateWithNoLicence() throws Exception {
        activate(" ABCD-EFGH-IJKL-MNOP ", "me@example.org", "Me");
        Intent start = shadowOf(activity.getApplication()).getNextStartedService();
        // The recorded intent is run into the service by hand, as Robolectric only records started
        // services.
        Robolectric.buildService(activatets.class, start).create().startCommand(0, 1);
        pressOnDialogs(0, AlertDialog.BUTTON_POSITIVE);
        await(() -> !shown.isEmpty());
        Map<String, String> form = servers.activation.forms.get(0);
        // The surrounding spaces of the entered key are expected to be trimmed.
        assertEquals("ABCD-EFGH-IJKL-MNOP", form.get("licenseCode"));
        assertEquals("11:22:33:44:55:66", form.get("uniqueID"));
        assertEquals("me@example.org", form.get("email"));
        assertEquals("Me", form.get("username"));
        assertEquals(Arrays.asList("Failed to Activate!"), shown);
        assertTrue(screen.isFinishing());
        assertFalse(new File(activity.getFilesDir(), "lic.text").exists());
    }
}
