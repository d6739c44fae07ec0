/*
 * Tests TScommand on the transmitters it uses when there is no consumer_ir service. Those are
 * HTC's CIRControl, Samsung's irda service, the AndroLirc app's bound service and Sony's IR API
 * through IrManager. Each test shapes the phone first: the model, SDK level, a missing system
 * service, an installed package or a service to bind to. It then creates tscommand and sends CODE
 * or a key's command. Finally it checks the list the transmitter recorded. The shared profiles are
 * loaded before each test.
 */
package ts.universal.remote.control;

import android.app.SystemServiceRegistry;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;

import anywheresoftware.b4a.objects.collections.Map;

import com.draratro.remotecontrol.ir.Device;
import com.draratro.remotecontrol.ir.IrManager;
import com.draratro.remotecontrol.ir.IrManagerFactory;
import com.draratro.remotecontrol.ir.KeyType;
import com.draratro.remotecontrol.ir.Status;
import com.htc.circontrol.CIRControl;

import devices.AndroLircService;
import devices.SamsungIrdaService;
import devices.SonyRemoteControlService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** TScommand's other transmitters: HTC One's CIR, Samsung's irda service, AndroLirc, Sony's IR service. */
public class TransmitterTest extends AppTestBase {
    /** 38028 Hz (006D), five burst pairs. */
    private static final String CODE = "0000 006D 0000 0005 0155 00AA 0015 0040 0015 0015 0015 0040 0015 05ED";

    @Before
    public void loadProfiles() throws Exception {
        // Loaded before each test, since key texts are looked up from the unit profile.
        common._unitprofile._initialize(ba, "Default.PR5");
    }

    /** A phone without the named system service (an earlier test may have registered one in this process). */
    private static void noSystemService(String name) throws Exception {
        // registerStaticService only accepts registrations while sInitializing is true, so the
        // private flag is set through reflection.
        Field initializing = SystemServiceRegistry.class.getDeclaredField("sInitializing");
        initializing.setAccessible(true);
        initializing.setBoolean(null, true);
        try {
            // The service is registered with a producer that returns null, so the name yields no
            // service object.
            SystemServiceRegistry.registerStaticService(name, Object.class, () -> null);
        } finally {
            // Reset in finally so a failed registration cannot leave the registry open.
            initializing.setBoolean(null, false);
        }
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = 1;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /** An HTC One on KitKat, no consumer_ir: counts in carrier cycles, the last one 16. */
    @Test
    public void htcOneSendsHtcIrData() throws Exception {
        // HTC One at SDK 19 without consumer_ir makes tscommand take the CIRControl path.
        ShadowBuild.setModel("HTC One");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        noSystemService("consumer_ir");
        // CIRControl.sent is static, so entries from earlier tests are cleared.
        CIRControl.sent.clear();
        Robolectric.buildService(tscommand.class).create();
        tscommand._transmit_command(CODE);
        // The hex words turn into decimal counts: 0155 → 341, 00AA → 170, 0015 → 21, 0040 → 64.
        assertEquals("[1:38028:341,170,21,64,21,21,21,64,21,16]", CIRControl.sent.toString());
        // An unparseable code shows "Bad IR Code" as a toast and adds nothing to the list, so its
        // size stays 1.
        tscommand._htcclass._transmitcode("Error");
        assertEquals("Bad IR Code", ShadowToast.getTextOfLatestToast());
        assertEquals(1, CIRControl.sent.size());
    }

    /** A Samsung phone with the irda service and no consumer_ir. */
    @Test
    public void samsungIrdaGetsFrequencyAndWords() throws Exception {
        noSystemService("consumer_ir");
        SamsungIrdaService irda = SamsungIrdaService.register();
        Robolectric.buildService(tscommand.class).create();
        tscommand._transmit_command(CODE);
        // The irda service gets the frequency, the same ten counts and a trailing 0 in one
        // comma-separated entry.
        assertEquals("38028,341,170,21,64,21,21,21,64,21,16,0", irda.sent.get(irda.sent.size() - 1));
    }

    /** The AndroLirc app installed: its service gets the code, sent once with no delay. */
    @Test
    public void androLircTransactCarriesCodeRepeatAndDelay() throws Exception {
        // The package must be installed for tscommand to use AndroLirc.
        install("com.ixrovik.androlirc.irservice");
        AndroLircService lirc = new AndroLircService();
        // Binding an intent with this action and package connects to lirc.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(AndroLircService.ACTION).setPackage("com.ixrovik.androlirc.irservice"),
                new ComponentName("com.ixrovik.androlirc.irservice", "com.ixrovik.androlirc.irservice.IrService"), lirc);
        Robolectric.buildService(tscommand.class).create();
        // Idling lets the bind complete before a code is sent.
        shadowOf(Looper.getMainLooper()).idle();
        tscommand._transmit_command(CODE);
        assertEquals("[" + CODE + "|1|0]", lirc.sent.toString());
    }

    /** A Sony phone: devices and keys come from its service, a key's command sends (device id, key type). */
    @Test
    public void sonyListsDevicesAndSendsAKey() throws Exception {
        // The package must be installed for the Sony path to be used.
        install("com.draratro.nfx.app.irremoteapiservice");
        SonyRemoteControlService sony = new SonyRemoteControlService();
        // Device id 3 named Bravia, with volume up and last channel as its keys.
        sony.addDevice(3, 1, "Sony", "Bravia", KeyType.IR_KEY_VOLUME_UP.value(), KeyType.IR_KEY_LAST_CHANNEL.value());
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(SonyRemoteControlService.COMPONENT, sony);
        Robolectric.buildService(tscommand.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        // _getdevices maps a device name to its id.
        assertEquals(3, common._sonyclass._getdevices().Get("Bravia"));
        Map keys = common._sonyclass._getkeys(3);
        // LAST_CHANNEL is listed as PREVIOUS CHANNEL and comes first, although it was added
        // second.
        assertEquals("PREVIOUS CHANNEL", keys.GetKeyAt(0));
        // A key's command is the device id and the key type name, joined by a colon.
        assertEquals("3:IR_KEY_VOLUME_UP", keys.Get("VOLUME UP"));
        tscommand._transmit_command((String) keys.Get("VOLUME UP"));
        // 30 is IR_KEY_VOLUME_UP's value, sent to device 3.
        assertEquals("[send 3 30]", sony.sent.toString());
        // a long press repeats its key until the next key, or until the manager stops
        common._sonyclass._sendkey(3, "IR_KEY_VOLUME_UP", true);
        tscommand._transmit_command((String) keys.Get("PREVIOUS CHANNEL"));
        common._sonyclass._sendkey(3, "IR_KEY_VOLUME_UP", true);
        common._sonyclass._startir();
        int last = KeyType.IR_KEY_LAST_CHANNEL.value();
        assertEquals("[send 3 30, repeat 3 30, stop, send 3 " + last + ", repeat 3 30, stop]", sony.sent.toString());
    }

    /** A listener that does nothing. */
    private static class QuietListener implements IrManager.Listener {
        /**
         * No-op callbacks, so an anonymous subclass can override just the one it needs.
         */
        public void onActivated(IrManager mgr) { }
        public void onError(Status error) { }
        public void onDeviceRegistered(Device device) { }
        public void onDeviceUnregistered(Device device) { }
        public void onDeviceAttributeChanged(Device device) { }
    }

    /**
     * The Sony IR manager lets its service go when its listener inactivates it during a device
     * callback, and when the service goes away.
     */
    @Test
    public void theSonyManagerReleasesItsServiceWhenInactivatedInACallbackOrOnError() throws Exception {
        SonyRemoteControlService sony = new SonyRemoteControlService();
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(SonyRemoteControlService.COMPONENT, sony);
        // Two managers bind to the same service.
        IrManager first = IrManagerFactory.getNewInstance(), second = IrManagerFactory.getNewInstance();
        first.activate(activity, new QuietListener() {
            public void onDeviceRegistered(Device device) {
                // The first manager inactivates itself from inside a device callback.
                first.inactivate();
            }
        });
        second.activate(activity, new QuietListener());
        shadowOf(Looper.getMainLooper()).idle();
        // Both managers hold a binding before any device exists.
        assertEquals(2, shadowOf(activity.getApplication()).getBoundServiceConnections().size());
        // Adding a device fires onDeviceRegistered, and the first manager lets go of its binding.
        sony.addDevice(3, 1, "Sony", "Bravia", KeyType.IR_KEY_VOLUME_UP.value());
        shadowOf(Looper.getMainLooper()).idle();
        ((ServiceConnection) second).onServiceDisconnected(SonyRemoteControlService.COMPONENT);
        // After the second manager's disconnect, neither manager still holds a binding.
        assertTrue(shadowOf(activity.getApplication()).getBoundServiceConnections().isEmpty());
    }
}
