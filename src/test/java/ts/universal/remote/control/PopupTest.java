package ts.universal.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A macro list saved to /TSR/MACROS/<name>.popup and loaded again, rows rebuilt from the units. */
@RunWith(RobolectricTestRunner.class)
public class PopupTest {
    @Test
    public void savedMacrosLoadAgain() throws Exception {
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "ts.universal.remote.control",
                "ts.universal.remote.control.widget");
        new java.io.File(Environment.getExternalStorageDirectory(), "TSR/Default.PR5").delete();
        common._process_globals();
        common._unitprofile._initialize(ba, "Default.PR5");

        popup list = new popup();
        list._initialize(ba, "");
        list._addmacro(1, "", "TV power", "POWER");
        list._addfixedmacro("Radio", "{1|POWER|01}[500]{2|INPUT TUNER|01}[0]");
        assertTrue(list._savemacros("Evening"));
        assertTrue(new java.io.File(Environment.getExternalStorageDirectory(), "TSR/MACROS/Evening.popup").exists());

        popup loaded = new popup();
        loaded._initialize(ba, "Evening.popup");
        assertEquals(2, loaded._getsize());
        assertEquals("TV power", loaded._getlabel(0));
        assertEquals("{1|POWER|01}[0]", loaded._codes.Get(0));
        assertEquals("Radio", loaded._getlabel(1));
        assertEquals("{1|POWER|01}[500]{2|INPUT TUNER|01}[0]", loaded._codes.Get(1));
        assertEquals("MACRO", loaded._getcodetext(1));
    }
}
