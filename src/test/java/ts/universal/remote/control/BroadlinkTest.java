/*
 * Drives tscommand's blclass through the BLNetwork classes, which record each JSON request and
 * each code played. Before each test, a consumer IR emitter is registered, the licence property is
 * set, the network is reset with a device present, the Wi-Fi is faked as HomeNet, and Ini.map is
 * written with a Wi-Fi password. A test starts the service, waits for the probe timer and advances
 * the looper clock. It then reads back the requests or the played codes. A learnt code comes back
 * to a Screen through its bl_code sub.
 */
package ts.universal.remote.control;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import cn.com.broadlink.blnetwork.BLNetwork;

import devices.ConsumerIrEmitter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** TScommand sends through, sets up and learns with a Broadlink RM (blclass, the SDK stand-in). */
public class BroadlinkTest extends AppTestBase {
    /** A screen that asks TScommand to learn a code; it keeps the code. */
    public static class Screen extends B4AClass.ImplB4AClass {
        /**
         * Stays null until tscommand raises the learnt code on this screen.
         */
        String code;

        Screen(BA parent) {
            // loadHtSubs reads this class's subs, so that an event raised by name on this BA
            // reaches _bl_code.
            ba = new BA(parent, this, null, "screen");
            ba.loadHtSubs(getClass());
        }

        public void _bl_code(String data) {
            code = data;
        }
    }

    private ConsumerIrEmitter emitter;

    @Before
    public void wifi() throws Exception {
        // Kept so that tests can assert that the phone's own emitter stayed silent while the RM
        // played a code.
        emitter = ConsumerIrEmitter.register();
        System.setProperty("ts.broadlink.license", "YOUR_BROADLINK_LICENSE");
        // The flag gives a network where the probe finds an RM. noRmFoundSetsOneUpOnThePhonesWifi
        // resets it with false.
        BLNetwork.reset(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // The WifiPW value is the password that easyconfig must send together with the SSID.
        write(ext, "TSR/Ini.map", "AcceptPrivate=true\nWifiPW=secret\n");
    }

    @After
    public void noLicence() {
        // Cleared so that the licence property does not leak into tests of other classes running
        // in the same JVM.
        System.clearProperty("ts.broadlink.license");
    }

    /** Starts TScommand; its probe follows the SDK's start after a second. */
    private static void startProbe() throws Exception {
        // The service is only created, not started, so the probe starts from its creation.
        Robolectric.buildService(tscommand.class).create();
        probe(1000);
    }

    private static void probe(long after) throws Exception {
        // Waits until the probe timer is running, then advances the looper clock by the given time
        // so that its tick falls due.
        await(() -> tscommand._blclass._probetimer.getEnabled());
        idle(after);
    }

    private static void startFound() throws Exception {
        startProbe();
        await(() -> tscommand._blclass._found);
    }

    private static JSONObject request(String command) throws Exception {
        // Waits until some recorded request names the command. The list is then copied to an array
        // and each entry is parsed to find the match. If the wait ends after ten seconds with no
        // match, null is returned and the caller fails when it reads the result.
        await(() -> BLNetwork.requests.toString().contains("\"" + command + "\""));
        for (String r : BLNetwork.requests.toArray(new String[0]))
            if (new JSONObject(r).getString("command").equals(command))
                return new JSONObject(r);
        return null;
    }

    private static void idle(long ms) {
        // idleFor moves the main looper's clock forward and runs each delayed task that falls due,
        // so timers of several seconds fire at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void aProntoCodeGoesToTheRmAsItsFrame() throws Exception {
        common._unitprofile._initialize(ba, "Default.PR5");
        startFound();
        String power = common._unitprofile._getkeytext(1, "POWER");
        tscommand._transmit_command(power);
        JSONObject send = request("rm2_send");
        assertEquals("02:00:00:00:b1:02", send.getString("mac"));
        String frame = send.getString("data");
        // The frame must be exactly what blclass builds from the Pronto code after
        // _adjustcodestring with both adjustments 0.
        assertEquals(tscommand._blclass._buildcommand(common._adjustcodestring(ba, power, 0, 0)), frame);
        // 0157 00AC 0015 0016 at 006D: 287 (escaped), 144, 17, 18 ticks; 80 bytes of pulses
        assertTrue(frame.startsWith("260050" + "0000011f90111211"));
        assertTrue(frame.endsWith("0D05"));
        // the RM played it, the phone's emitter sent nothing
        await(() -> !BLNetwork.sent.isEmpty());
        assertEquals(frame, BLNetwork.sent.get(0));
        assertTrue(emitter.sent.isEmpty());
    }

    @Test
    public void theRmLearnsACodeForTheCallerThatAsked() throws Exception {
        startFound();
        Screen screen = new Screen(ba);
        // The screen is passed as the caller, so the learnt code goes back to it rather than to
        // any other screen.
        tscommand._learn_code(screen);
        request("rm2_study");
        await(() -> tscommand._blclass._studystate == 1);
        BLNetwork.receiveIr("260006001112901211120d05000000");
        // Gives the study's timers ten seconds of looper time, so the received code is picked up
        // and handed on.
        idle(10000);
        await(() -> screen.code != null);
        assertEquals("260006001112901211120d05000000", screen.code);
    }

    @Test
    public void aLearnedCodeHandedBackAsAKeysCommandGoesToTheRmUnchanged() throws Exception {
        startFound();
        // A string of this form is not Pronto, so it must reach the RM as it is, without being
        // rebuilt.
        tscommand._transmit_command("260006001112901211120d05000000");
        await(() -> !BLNetwork.sent.isEmpty());
        assertEquals(Arrays.asList("260006001112901211120d05000000"), BLNetwork.sent);
    }

    @Test
    public void noCodeWithinTenSecondsCancelsTheStudy() throws Exception {
        startFound();
        Screen screen = new Screen(ba);
        tscommand._learn_code(screen);
        await(() -> tscommand._blclass._studystate == 1);
        // One millisecond short of the ten-second limit, the study must still be running. The next
        // millisecond ends it with a cancel request.
        idle(9999);
        assertTrue(tscommand._blclass._isstudying);
        idle(1);
        request("rmpro_cancel_study");
        await(() -> "No code learnt".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("No code learnt", ShadowToast.getTextOfLatestToast());
        assertNull(screen.code);
    }

    @Test
    public void noRmFoundSetsOneUpOnThePhonesWifi() throws Exception {
        // With no RM on the network, the probe must fall back to easyconfig.
        BLNetwork.reset(false);
        startProbe();
        JSONObject easyconfig = request("easyconfig");
        assertEquals("HomeNet", easyconfig.getString("ssid"));
        assertEquals("secret", easyconfig.getString("password"));
        assertFalse(tscommand._blclass._found);
        // the RM joined: the next probe, 3 s later, finds it
        probe(3000);
        await(() -> tscommand._blclass._found);
        assertTrue(tscommand._blclass._found);
    }
}
