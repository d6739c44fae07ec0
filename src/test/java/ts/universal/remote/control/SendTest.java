package ts.universal.remote.control;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import devices.ConsumerIrEmitter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** TScommand sends a key's command: Pronto codes to the phone's IR emitter, sequences line by line. */
public class SendTest extends AppTestBase {
    private ConsumerIrEmitter emitter;

    @Before
    public void startService() throws Exception {
        emitter = ConsumerIrEmitter.register();
        common._unitprofile._initialize(ba, "Default.PR5");
        Robolectric.buildService(tscommand.class).create();
    }

    private static int durations(String sent) {
        return sent.substring(sent.indexOf(':') + 1).split(",").length;
    }

    /** deviceprofile's Samsung "USE TV SPEAKERS" code: 38028 Hz, 78 durations in microseconds. */
    @Test
    public void aProntoCodeReachesTheEmitter() throws Exception {
        deviceprofile tv = new deviceprofile();
        tv._initialize(ba, 0);
        tv._brand = "Samsung";
        tv._model = "TV";
        tv._initdone = true;
        tv.populateCommands();
        tscommand._transmit_command((String) tv._keymap.Get("USE TV SPEAKERS"));
        assertEquals(1, emitter.sent.size());
        assertTrue(emitter.sent.get(0).startsWith("38028:4496,4470,499,499,"));
        assertTrue(emitter.sent.get(0).endsWith(",1498,499,2629"));
        assertEquals(78, durations(emitter.sent.get(0)));
    }

    /** Each line's code in order, the next one after the pause; repeats 03 sends three repeat frames. */
    @Test
    public void aSequenceSendsEachCodeAfterItsPause() throws Exception {
        tscommand._transmit_command("{1|VOLUME UP|03}[500]{2|MUTE|01}");
        assertEquals(1, emitter.sent.size());
        assertEquals(34 * 2 + 3 * 2 * 2, durations(emitter.sent.get(0)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(1, emitter.sent.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, emitter.sent.size());
        // the next command follows the last line's default pause
        tscommand._transmit_command(common._unitprofile._getkeytext(2, "MUTE"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(emitter.sent.get(2), emitter.sent.get(1));
    }

    /** deviceprofile's EPG command starts the installed app it names and sends nothing. */
    @Test
    public void runAppStartsTheApp() throws Exception {
        ComponentName app = new ComponentName("tv.peel.smartremote", "tv.peel.smartremote.Remote");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, launcher);
        tscommand._transmit_command("{1|RUNAPP:tv.peel.smartremote|00}");
        assertEquals(app, shadowOf(activity.getApplication()).getNextStartedActivity().getComponent());
        assertTrue(emitter.sent.isEmpty());
    }
}
