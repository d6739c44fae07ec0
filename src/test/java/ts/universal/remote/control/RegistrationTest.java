/*
 * Tests the six registration helper. The first test starts main against the local test servers and
 * checks the logged status, the stored server time offset and the fields of the SOAP requests. The
 * second calls _getactivationlevel directly after each change to the installed packages, with
 * Robolectric's package manager shadow doing the installs.
 */
package ts.universal.remote.control;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class RegistrationTest extends AppTestBase {
    /**
     * Returns true only when some message logged under tag "B4A" equals text exactly.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
            if (item.msg.equals(text))
                return true;
        return false;
    }

    @Test
    public void theStatusReachesMainTheServerTimeOffsetIsKeptAndTheMailStateIsSent() throws Exception {
        startServers();
        // The server answers with registration status 3 and a clock offset of 3600 seconds.
        servers.soap.status = 3;
        servers.soap.clockOffset = 3600;
        // This account's name is expected as the Email field of the request.
        shadowOf(AccountManager.get(activity)).addAccount(new Account("me@example.org", "com.google"));
        // Accepting the policy up front keeps the privacy dialog from stopping startup.
        write(ext, "TSR/Ini.map", "AcceptPrivate=true\nLangID=en\n");
        Robolectric.buildActivity(main.class).setup();
        // Lets main's queued startup work run before registration is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // The argument 7 becomes the AppID field of the request.
        main._six._sendclientregistration(7);
        // Registration runs asynchronously, so the test waits for the log line before asserting.
        await(() -> logged("Registration status: 3"));
        assertTrue(logged("Registration status: 3"));
        // The first line of Time.BSL in the app's files dir holds the offset in seconds; the
        // 2-second tolerance allows for time passing during the exchange.
        long offset = Long.parseLong(Files.readAllLines(new File(activity.getFilesDir(), "Time.BSL").toPath()).get(0));
        assertTrue(offset + " s", Math.abs(offset - 3600) <= 2);
        Map<String, String> sent = servers.soap.requests.get(0);
        assertEquals("TSClient", sent.get("op"));
        assertEquals("me@example.org", sent.get("Email"));
        assertEquals("7", sent.get("AppID"));
        // A second request is expected, with State set to the argument 1.
        main._six._sendmailstate(1);
        await(() -> servers.soap.requests.size() == 2);
        assertEquals("1", servers.soap.requests.get(1).get("State"));
    }

    /**
     * Each name becomes an installed package with versionCode 1.
     */
    private void install(String... names) {
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        for (String name : names) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionCode = 1;
            pm.installPackage(info);
        }
    }

    @Test
    public void theActivationLevelFollowsTheInstalledPackages() throws Exception {
        // main's static helper is initialized directly, without starting main.
        six six = main._six;
        six._initialize(ba, "RegistrationStatus");
        assertEquals(0, six._getactivationlevel());
        // Trace: squid → 1, plus home.pro → 2, then squid removed and samsungtrial added → 0
        // although home.pro stays. With samsungtrial, thirty.home → 1 and thirty.pro → 2. Removing
        // samsungtrial gives 0, and the capitalised Remote.Touch.Squid then gives 2.
        install("remote.home.squid");
        assertEquals(1, six._getactivationlevel());
        install("upgrade.home.pro.ts");
        assertEquals(2, six._getactivationlevel());
        shadowOf(activity.getPackageManager()).deletePackage("remote.home.squid");
        install("remote.touch.samsungtrial");
        assertEquals(0, six._getactivationlevel());
        install("upgrade.thirty.home.ts");
        assertEquals(1, six._getactivationlevel());
        install("upgrade.thirty.pro.ts");
        assertEquals(2, six._getactivationlevel());
        shadowOf(activity.getPackageManager()).deletePackage("remote.touch.samsungtrial");
        assertEquals(0, six._getactivationlevel());
        install("Remote.Touch.Squid");
        assertEquals(2, six._getactivationlevel());
    }
}
