package ts.universal.remote.control;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ActivationTest extends AppTestBase {
    private appactivate screen;

    @Before
    public void openTheActivationScreen() throws Exception {
        startServers();
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi.getConnectionInfo()).setMacAddress("11:22:33:44:55:66");
        screen = Robolectric.buildActivity(appactivate.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private String activate(String key, String email, String user) {
        appactivate.mostCurrent._etlicense.setText(key);
        appactivate.mostCurrent._etemail.setText(email);
        appactivate.mostCurrent._etuser.setText(user);
        appactivate.mostCurrent._but_activate.getObject().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void eachInputCheckRefusesWithItsMessageAndSendsNothing() throws Exception {
        assertEquals("Incomplete or Invalid License!", activate("ABCD-EFGH-IJKL", "me@example.org", "Me"));
        assertEquals("Incomplete or Email!", activate("ABCD-EFGH-IJKL-MNOP", "me.example.org", "Me"));
        assertEquals("You must enter a name!", activate("ABCD-EFGH-IJKL-MNOP", "me@example.org", " M "));
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
        assertTrue(servers.activation.forms.isEmpty());
    }

    @Test
    public void theServersRefusalEndsInFailedToActivateWithNoLicence() throws Exception {
        assertNull(activate(" ABCD-EFGH-IJKL-MNOP ", "me@example.org", "Me"));
        Intent start = shadowOf(activity.getApplication()).getNextStartedService();
        Robolectric.buildService(activatets.class, start).create().startCommand(0, 1);
        for (int i = 0; i < 500 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Map<String, String> form = servers.activation.forms.get(0);
        assertEquals("ABCD-EFGH-IJKL-MNOP", form.get("licenseCode"));
        assertEquals("11:22:33:44:55:66", form.get("uniqueID"));
        assertEquals("me@example.org", form.get("email"));
        assertEquals("Me", form.get("username"));
        assertEquals("Failed to Activate!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(screen.isFinishing());
        assertFalse(new File(activity.getFilesDir(), "lic.text").exists());
    }
}
