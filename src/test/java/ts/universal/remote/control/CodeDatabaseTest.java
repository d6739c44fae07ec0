/*
 * Tests main's tsirdb look-ups for brands, models and codes against local HTTP servers. Before
 * each test, the servers are started, Ini.map is written and main is started with a short looper
 * run. A Screen is then made to take the answers. fetch clears the last answer, calls the matching
 * tsirdb fetch with a callback name, and runs the looper until an answer arrives. The tests then
 * check the lists, the saved brand file, the queries the server saw, the toast on a limit answer
 * and the handling of a server out of reach.
 */
package ts.universal.remote.control;

import android.os.Looper;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CodeDatabaseTest extends AppTestBase {
    /** A screen that asks main's tsirdb for lists: it keeps the last list. */
    public static class Screen extends B4AClass.ImplB4AClass {
        java.util.List<Object> last;
        /**
         * Counts only answers given through _got, so that a test can check how many callbacks the
         * Got name produced.
         */
        int answers;

        Screen(BA parent) {
            ba = new BA(parent, this, null, "screen");
            ba.loadHtSubs(getClass());
        }

        public void _got(List list) {
            last = list.getObject();
            answers++;
        }

        /**
         * Takes the brand list when it is fetched with the Continue_GotoTest name. It does not add
         * to answers.
         */
        public void _continue_gototest(List list) {
            last = list.getObject();
        }
    }

    private Screen screen;

    @Before
    public void startMain() throws Exception {
        // The servers start before main, so that main's first HTTP calls already go through the
        // proxy to them.
        startServers();
        write(ext, "TSR/Ini.map", "AcceptPrivate=true\nLangID=en\n");
        Robolectric.buildActivity(main.class).setup();
        // Ten milliseconds of looper time let main's start-up work that was posted to the looper
        // run before the tests use tsirdb.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        screen = new Screen(ba);
    }

    private java.util.List<Object> fetch(String what, Object... args) throws Exception {
        // Cleared so that the wait below ends only on this call's answer. If none comes within ten
        // seconds, null is returned.
        screen.last = null;
        if (what.equals("brands"))
            main._irdb._fetchbrands(screen, (String) args[0]);
        else if (what.equals("models"))
            main._irdb._fetchmodels(screen, "Got", (String) args[0], (String) args[1]);
        else
            main._irdb._fetchcodes(screen, "Got", (common._tsdevice) args[0]);
        await(() -> screen.last != null);
        return screen.last;
    }

    @Test
    public void brandsThenABrandsModelsThenAModelsCodes() throws Exception {
        assertEquals(Arrays.asList("Dunmore,Receiver/Preamp", "Acme,DVD", "Acme,TV", "Brightline,TV", "Corvo,Satellite"),
                fetch("brands", "Continue_GotoTest"));
        assertEquals(4, common._loadirbrands(ba).getSize());
        // The brand list is also saved as IPList.Brands in the app's files folder.
        assertTrue(new File(activity.getFilesDir(), "IPList.Brands").exists());
        java.util.List<Object> models = fetch("models", "TV", "Acme");
        assertEquals(1, models.size());
        common._tsdevice tv = main._irdb._parsedevice((String) models.get(0));
        assertEquals("AC-100", tv.Model);
        assertEquals("Power, volume and mute", tv.Notes);
        java.util.List<Object> codes = fetch("codes", tv);
        assertEquals(4, codes.size());
        assertEquals("MUTE", main._irdb._getsecondfield((String) codes.get(0)));
        assertTrue(main._irdb._getformattedcode((String) codes.get(0), false).startsWith("0000 006D 0022 0002 0157 00AC"));
        // The codes query takes its SetOfCodesID from the device parsed out of the model list.
        assertTrue(servers.irdb.queries.contains("select * from M_Codes where SetOfCodesID = 1"));
    }

    @Test
    public void aLimitAnswerShowsTheMessage() throws Exception {
        // With no queries left, the server gives its limit answer, which the app shows as a toast.
        servers.irdb.queriesLeft = 0;
        fetch("models", "TV", "Acme");
        assertEquals("Daily Limit Exceeded!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumReadsOnlyTheIpListAndOthersBoth() throws Exception {
        assertEquals(5, fetch("brands", "Got").size());
        main._premiumuser = true;
        // A premium user gets the two brands of the IP list alone, not the five of both lists
        // together.
        assertEquals(Arrays.asList("Acme,TV", "Dunmore,Receiver/Preamp"), fetch("brands", "Got"));
    }

    @Test
    public void aMainDatabaseLookupAfterAnIpOneAsksTheMainDatabase() throws Exception {
        // The IP look-up comes first on purpose: the TV look-up after it must still reach the main
        // database and give AC-100.
        assertEquals("AC-NET", main._irdb._parsedevice((String) fetch("models", "IPTV", "Acme").get(0)).Model);
        assertEquals("AC-100", main._irdb._parsedevice((String) fetch("models", "TV", "Acme").get(0)).Model);
    }

    /** With the database out of reach, a model list ends in one empty answer with its progress dialog closed, a brand list in one. */
    @Test
    public void anUnreachableDatabaseAnswersOnceAndClosesTheDialog() throws Exception {
        // The base URL is pointed at a port with no server, so each query fails.
        main._irdb._query._baseurl = "http://127.0.0.1:1/ts/";
        assertTrue(fetch("models", "TV", "Acme").isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        fetch("brands", "Got");
        // Runs the looper a further half second, so that any extra answer from either fetch
        // arrives before the count is taken.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, screen.answers);
    }

    /** A code whose repeat part ends on a longer gap than its first part ends both on the longer one. */
    @Test
    public void bothPartsOfANormalizedCodeEndOnTheLongerGap() throws Exception {
        common._unitprofile._initialize(ba, "Default.PR5");
        String power = common._unitprofile._getkeytext(1, "POWER");
        assertTrue(power.endsWith("0015 05E3 0157 0056 0015 0E49"));
        assertTrue(main._irdb._normalizeircode(power).endsWith("0015 0900 0157 0056 0015 0900"));
    }
}
