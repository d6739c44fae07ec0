/*
 * Tests main's startup under Robolectric. It checks that settings, language strings and profiles
 * are loaded, and that a dated DT.IND with no licence package opens appactivate. It also checks
 * that a key press reaches the IR emitter through the TScommand service, and that rejecting the
 * privacy policy finishes main before the language starts.
 */
package ts.universal.remote.control;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {
    /**
     * setup runs create, start, resume and visible; the 10 ms idle runs the startup work main
     * queues.
     */
    private void startMain() {
        Robolectric.buildActivity(main.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    @Test
    public void mainLoadsTheSettingsAndStartsTheLanguageAndProfiles() throws Exception {
        // LangID=en selects English, which the WatchTV lookup below checks.
        write(ext, "TSR/Ini.map", "AcceptPrivate=true\nLangID=en\nTheme=Dark\n");
        startMain();
        assertEquals("Dark", ini._theme);
        assertEquals("Watch TV", common._language._getstring("WatchTV"));
        assertTrue(common._unitprofile.IsInitialized());
        assertFalse(main.processBA.isActivityPaused());
        // With no DT.IND written, no other activity is opened.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anExpiredTrialWithNoLicenceOpensActivation() throws Exception {
        write(ext, "TSR/Ini.map", "AcceptPrivate=true\nLangID=en\n");
        // The first line of DT.IND holds a time in milliseconds twelve days back: 12 × 86,400,000
        // ms.
        write(activity.getFilesDir().getPath(), "DT.IND", (System.currentTimeMillis() - 12 * 86400000L) + "\n");
        startMain();
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(appactivate.class.getName(), started.getComponent().getClassName());
    }

    /** The remote shows the TV's keys (DNum 1); a press on VOLUME UP sends its code as TScommand sends it. */
    @Test
    public void aPressOnTheRemoteSendsThatKeysCommand() throws Exception {
        devices.ConsumerIrEmitter emitter = devices.ConsumerIrEmitter.register();
        write(ext, "TSR/Ini.map", "AcceptPrivate=true\nLangID=en\n");
        startMain();
        // main.mostCurrent is the running instance whose decor view holds the remote's keys.
        main.mostCurrent.getWindow().getDecorView().findViewWithTag("VOLUME UP").performClick();
        // The click only queues work; idling lets it start the TScommand service, which
        // runTsCommand then runs.
        shadowOf(Looper.getMainLooper()).idle();
        runTsCommand();
        assertEquals(1, emitter.sent.size());
        // Sending the key's profile text directly must give exactly what the press sent.
        tscommand._transmit_command(common._unitprofile._getkeytext(1, "VOLUME UP"));
        assertEquals(emitter.sent.get(0), emitter.sent.get(1));
    }

    /** The closing message stays up until OK is pressed; then the app closes. */
    @Test
    public void rejectingThePrivacyPolicyClosesTheAppBeforeAnythingStarts() throws Exception {
        // Only create runs here, so the dialog answers are scheduled before start shows the
        // policy.
        ActivityController<main> controller = Robolectric.buildActivity(main.class).create();
        pressOnDialogs(5, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE);
        main screen = controller.start().postCreate(null).resume().visible().get();
        // shown.get(1) is the second dialog, the one after the rejected policy.
        assertEquals("App cannot work without acceptance. Closing!", shown.get(1));
        assertTrue(screen.isFinishing());
        // The language was never set up, so startup stopped before it.
        assertFalse(common._language.IsInitialized());
    }
}
