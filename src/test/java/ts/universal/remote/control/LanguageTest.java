/*
 * Tests common._language: English is copied from the assets into TSR, and a missing key reads back
 * as itself. Other languages are fetched from the local servers through main. startMainIn writes
 * Ini.map with the language id, starts main, and scans the B4A log tag until a "Language loaded: "
 * line appears. It returns the rest of that line. The tests cover an answer with text, an empty
 * answer and no answer, and check which files are saved for each.
 */
package ts.universal.remote.control;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.*;

public class LanguageTest extends AppTestBase {
    @Test
    public void englishIsCopiedToTsrAndAnswersWithTheKeyAsFallback() throws Exception {
        write(ext, "TSR/Ini.map", "LangID=en\n");
        common._language._initialize(ba, "LangDone");
        assertTrue(new File(ext, "TSR/en.lang").exists());
        assertEquals("Watch TV", common._language._getstring("WatchTV"));
        // A key that is not in the table gives back the key itself, and an empty key gives an
        // empty string.
        assertEquals("NoSuchKey", common._language._getstring("NoSuchKey"));
        assertEquals("", common._language._getstring(""));
    }

    /** Starts main with language id; returns what main's LanguageLoaded got once it gets it. */
    private String startMainIn(String id) throws Exception {
        // Ini.map is written before main starts, so main reads this language id.
        write(ext, "TSR/Ini.map", "AcceptPrivate=true\nLangID=" + id + "\n");
        Robolectric.buildActivity(main.class).setup();
        String[] got = new String[1];
        // Each pass of await reads the log again. If the line never appears, got[0] stays null and
        // the caller's assertion fails.
        await(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
                if (item.msg.startsWith("Language loaded: "))
                    got[0] = item.msg.substring("Language loaded: ".length());
            return got[0] != null;
        });
        return got[0];
    }

    @Test
    public void aMissingLanguageIsDownloadedSavedAndUsed() throws Exception {
        startServers();
        assertTrue(startMainIn("de").contains("WatchTV=Fernsehen"));
        assertTrue(new File(ext, "TSR/de.lang").exists());
        assertEquals("Fernsehen", common._language._getstring("WatchTV"));
        // A value with non-ASCII letters, read back from the saved file, checks that its text
        // survived saving intact.
        assertEquals("Gerät wählen", map16._readproperties(ba, ext, "/TSR/de.lang").Get("SelectDevice"));
    }

    /** A language the service lacks answers empty: English stays and no empty file is saved for it. */
    @Test
    public void anEmptyAnswerKeepsEnglishAndSavesNothing() throws Exception {
        startServers();
        assertEquals("", startMainIn("xx"));
        assertFalse(new File(ext, "TSR/xx.lang").exists());
        assertEquals("Watch TV", common._language._getstring("WatchTV"));
    }

    @Test
    public void propertiesAreWrittenToTheFolderGiven() throws Exception {
        anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
        m.Initialize();
        m.Put("WatchTV", "Fernsehen");
        String dir = anywheresoftware.b4a.objects.streams.File.getDirInternal();
        // The file must go to the folder passed in, not to the external root.
        map16._writeproperties(ba, dir, "de.lang", m);
        assertEquals("Fernsehen", map16._readproperties(ba, dir, "de.lang").Get("WatchTV"));
        assertFalse(new File(ext, "de.lang").exists());
    }

    @Test
    public void noAnswerGivesInternetFailureAndAnEmptyCallback() throws Exception {
        // The servers are stopped at once while the proxy settings still point at their port, so
        // the language request gets no answer.
        startServers().stop();
        assertEquals("", startMainIn("de"));
        assertEquals("Internet Failure", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(ext, "TSR/de.lang").exists());
    }
}
