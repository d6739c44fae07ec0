/*
 * Parses a macro text into three steps (two unit steps and one raw code), then reads each step's
 * fields back. Checks that _gettext returns the input unchanged while _getcode writes every delay
 * out.
 */
package ts.universal.remote.control;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The {unit|FUNCTION|repeats}[delay] grammar: parse, read back, write. */
public class MacroTest extends AppTestBase {
    @Test
    public void parsesAndWritesASequence() throws Exception {
        String text = "{1|POWER|02}[500]{0|VOLUME UP|01}0000 006D 0000 0001 0157 00AC[300]";
        macro m = new macro();
        m._initialize(ba, text);

        assertEquals(3, m._getsize());
        assertEquals("POWER", m._getfunction(0));
        // The repeats field "02" is read as the number 2.
        assertEquals(2, m._getrepeats(0));
        assertEquals(500, m._getdelay(0));
        assertEquals(0, m._getoffset(1));
        // The second step has no [delay], so it gets 100, and _getcode below writes it out as
        // [100].
        assertEquals(100, m._getdelay(1));
        assertEquals("0000 006D 0000 0001 0157 00AC", m._getcodefor(2));
        assertEquals(300, m._getdelay(2));
        assertEquals(text, m._gettext());
        assertEquals("{1|POWER|02}[500]{0|VOLUME UP|01}[100]0000 006D 0000 0001 0157 00AC[300]", m._getcode());
    }
}
