package ts.universal.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;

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
    }
}
