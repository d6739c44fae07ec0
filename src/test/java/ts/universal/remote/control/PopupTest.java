package ts.universal.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;

/** A macro list saved to /TSR/MACROS/<name>.popup and loaded again, rows rebuilt from the units. */
public class PopupTest extends AppTestBase {
    @Test
    public void savedMacrosLoadAgain() throws Exception {
        common._unitprofile._initialize(ba, "Default.PR5");
        popup list = new popup();
        list._initialize(ba, "");
        list._addmacro(1, "", "TV power", "POWER");
        // unit 2's POWER is found after unit 1's, whose code differs
        list._addfixedmacro("Radio", "{1|POWER|01}[500]{2|INPUT TUNER|01}[0]{2|POWER|01}[0]");
        assertTrue(list._savemacros("Evening"));
        assertTrue(new File(ext, "TSR/MACROS/Evening.popup").exists());

        popup loaded = new popup();
        loaded._initialize(ba, "Evening.popup");
        assertEquals(2, loaded._getsize());
        assertEquals("TV power", loaded._getlabel(0));
        assertEquals("{1|POWER|01}[0]", loaded._codes.Get(0));
        assertEquals("Radio", loaded._getlabel(1));
        assertEquals("{1|POWER|01}[500]{2|INPUT TUNER|01}[0]{2|POWER|01}[0]", loaded._codes.Get(1));
        assertEquals("MACRO", loaded._getcodetext(1));
        // rebuilt values replace the old ones in place
        loaded._rebuildvalues(1);
        assertEquals(2, loaded._values.getSize());
        assertEquals("MACRO", loaded._getcodetext(1));
    }

    /**
     * Unit 2's POWER is the frame of unit 1's, which has its repeat part too; the list holds unit 2's.
     * Unit 1's code begins with it, so unit 1 is the first that matches.
     */
    @Test
    public void aSavedCodeShorterThanALowerUnitsCodeLoads() throws Exception {
        common._unitprofile._initialize(ba, "Default.PR5");
        String[] words = common._unitprofile._getkeytext(1, "POWER").split(" ");
        String shipped = anywheresoftware.b4a.objects.streams.File.ReadString(
                anywheresoftware.b4a.objects.streams.File.getDirAssets(), "Default.PR5");
        write(ext, "TSR/Default.PR5", shipped + "[2 KEYS]\nPOWER=0000 006D 0022 0000 "
                + String.join(" ", Arrays.copyOfRange(words, 4, 72)) + "\n");
        common._unitprofile._initialize(ba, "Default.PR5");
        popup list = new popup();
        list._initialize(ba, "");
        list._addmacro(2, "", "Receiver power", "POWER");
        assertTrue(list._savemacros("Receiver"));

        popup loaded = new popup();
        loaded._initialize(ba, "Receiver.popup");
        assertEquals(1, loaded._getsize());
        assertEquals("Receiver power", loaded._getlabel(0));
        assertEquals("{1|POWER|01}[0]", loaded._codes.Get(0));
    }
}
