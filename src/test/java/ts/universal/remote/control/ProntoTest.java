/*
 * Tests the low-level Pronto helpers and the UTF-16 properties file helpers by calling them
 * directly with the shared ba. common._adjustcodestring rewrites a code's header. rf._ci_rc swaps
 * a code's burst pairs. map16 round-trips a Map through a file under ext.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Test;

import static org.junit.Assert.*;

/** The Pronto and language-file utilities the senders rest on: common, rf, map16. */
public class ProntoTest extends AppTestBase {
    /**
     * Header words: frequency 006D, two once-only burst pairs, zero repeat pairs.
     */
    private static final String CODE = "0000 006D 0002 0000 0157 00AC 0015 0016";

    @Test
    public void adjustCodeStringWritesTheNewFrequencyWord() throws Exception {
        // With 3 and 1 the frequency word goes from 006D to 0070, and the two pairs move from the
        // once part (0002 → 0000) to the repeat part (0000 → 0002).
        assertEquals("0000 0070 0000 0002 0157 00AC 0015 0016", common._adjustcodestring(ba, CODE, 3, 1));
    }

    /** At speed 2 a code with no repeat part is sent twice, and its header counts both copies. */
    @Test
    public void adjustCodeStringAtSpeedTwoCountsBothCopies() throws Exception {
        // With 0 the frequency word stays as lowercase 6d, the four words are appended again and
        // the repeat count becomes 4.
        assertEquals("0000 006d 0000 0004 0157 00AC 0015 0016 0157 00AC 0015 0016", common._adjustcodestring(ba, CODE, 0, 2));
    }

    @Test
    public void adjustCodeStringRefusesACodeOfTheWrongLength() throws Exception {
        // The five-digit word 01570 makes the code invalid.
        assertEquals("Error", common._adjustcodestring(ba, "0000 006D 0001 0001 01570 00AC 0015 0016", 0, 1));
        // A string that is not a Pronto code comes back unchanged rather than as "Error".
        assertEquals("RC5 1 12", common._adjustcodestring(ba, "RC5 1 12", 0, 1));
    }

    @Test
    public void rfSwapsTheHalvesAndSwapsThemBack() throws Exception {
        // Short words such as 6D and 157 are padded to four digits, and the two burst pairs trade
        // places.
        String swapped = rf._ci_rc(ba, "0000 6D 2 0 157 AC 15 16");
        assertEquals("0000 006D 0002 0000 0015 0016 0157 00AC", swapped);
        assertEquals(CODE, rf._ci_rc(ba, swapped));
    }

    @Test
    public void map16WritesAndReadsUtf16Properties() throws Exception {
        Map m = new Map();
        m.Initialize();
        // The umlauts and ß only survive if the file really is read with the same encoding it was
        // written with.
        m.Put("Hello", "Grüß Gott");
        // A value containing '=' must come back whole, not split at the sign.
        m.Put("Sum", "a=b");
        // The TSR folder must exist before writing into it.
        new java.io.File(ext, "TSR").mkdirs();
        map16._writeproperties(ba, ext, "/TSR/de.lang", m);
        Map back = map16._readproperties(ba, ext, "/TSR/de.lang");
        assertEquals("Grüß Gott", back.Get("Hello"));
        assertEquals("a=b", back.Get("Sum"));
        // A missing file reads back as an empty map instead of failing.
        assertEquals(0, map16._readproperties(ba, ext, "/TSR/none.lang").getSize());
    }
}
