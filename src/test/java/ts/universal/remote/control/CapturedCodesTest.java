package ts.universal.remote.control;

import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Test;

import static org.junit.Assert.*;

/** User-captured codes: a .capdev file in /TSR/caps/user read for the profile's device, RC5/RC6 made Pronto. */
public class CapturedCodesTest extends AppTestBase {
    @Test
    public void capturedFileOfTheProfilesDeviceIsReadAndConverted() throws Exception {
        common._unitprofile._initialize(ba, "Default.PR5");
        write(ext, "TSR/caps/user/Generic-TV-TV.capdev",
                "POWER=5000 0073 0000 0001 0000 000C\nMUTE=6000 0073 0000 0002 0000 000D\nexit=0000 006D 0000 0001 0157 00AC\n");
        assertEquals("GENERIC,TV", dbase._listcapdevices(ba).Get(0));
        Map codes = dbase._getdevicecodes(ba, 1);
        assertEquals("0000 006D 0000 0001 0157 00AC", codes.Get("EXIT"));
        // each toggle is a whole Pronto code: the header's pair count matches the durations that follow
        for (String key : new String[] {"POWER", "MUTE"}) {
            String[] toggles = ((String) codes.Get(key)).split("\\* ");
            assertEquals(2, toggles.length);
            assertNotEquals(toggles[0], toggles[1]);
            for (String toggle : toggles) {
                String[] words = toggle.split(" ");
                assertEquals("0000 0073", words[0] + " " + words[1]);
                assertEquals(toggle, (words.length - 4) / 2, Integer.parseInt(words[2], 16) + Integer.parseInt(words[3], 16));
                assertEquals(toggle, 0, words.length % 2);
            }
        }
    }
}
