package ts.universal.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** One device's profile: commands for its keys, power sequences, the command groups it qualifies for. */
public class DeviceProfileTest extends AppTestBase {
    private deviceprofile device;

    @Before
    public void loadDevice() throws Exception {
        common._unitprofile._initialize(ba, "Default.PR5");
        device = new deviceprofile();
        device._initialize(ba, 0);
    }

    /** A key the shipped TV has becomes {n|KEY|00} (n 0 is read as 10); one it lacks gives "". */
    @Test
    public void commandForAKeyOfTheShippedTv() throws Exception {
        device._commandmap = common._unitprofile.getButtonMap(1);
        assertEquals("{10|VOLUME UP|00}", device._getcommand("VOLUME UP"));
        assertEquals("", device._getcommand("RECORD"));
    }

    @Test
    public void powerSequences() throws Exception {
        device._commandmap.Put("POWER TOGGLE", "0000 0001");
        device._commandmap.Put("POWER ON", "0000 0002");
        device._commandmap.Put("POWER OFF", "0000 0003");
        device._delay = 500;
        device._usetoggles = true;
        assertEquals("{10|POWER TOGGLE|00}", device._getpowersequence());
        device._usetoggles = false;
        assertEquals("{10|POWER TOGGLE|00}[1000]{10|POWER ON|00}[300]{10|POWER ON|00}[500]", device._getpoweronsequence());
        assertEquals("{10|POWER TOGGLE|00}[1000]{10|POWER OFF|00}[300]{10|POWER OFF|00}[500]", device._getpoweroffsequence());
        device._brand = "Panasonic";
        device._devicetype = "TV";
        assertEquals("{10|POWER ON|00}[500]", device._getpoweronsequence());
    }

    @Test
    public void commandGroupsByDeviceType() throws Exception {
        device._keymap = common._unitprofile.getButtonMap(1);
        device._devicetype = common._unitprofile.getCodeText(1);
        assertTrue(device.checkCommand("T"));
        assertFalse(device.checkCommand("D"));
        assertFalse(device.checkCommand("R"));
        device._keymap = common._unitprofile.getButtonMap(2);
        device._devicetype = common._unitprofile.getCodeText(2);
        assertTrue(device.checkCommand("A"));
        assertFalse(device.checkCommand("T"));
        assertFalse(device.checkCommand("X"));
    }

    /** The RECORD key is looked up under its upper-case name, as every other key. */
    @Test
    public void capturedProfileWithARecordKeyQualifiesForRecording() throws Exception {
        device._devicetype = "Captured";
        device._keymap.Put("RECORD", "0000 006D 0022 0002");
        assertTrue(device.checkCommand("R"));
    }

    /** Codes one unit apart in a word match; the loop over the words stops at the last word. */
    @Test
    public void nearEqualCodesMatch() throws Exception {
        String power = common._unitprofile._getkeytext(1, "POWER");
        String near = power.substring(0, 20) + "0158" + power.substring(24);
        assertEquals("0157", power.substring(20, 24));
        assertTrue(device._matchcodes(power, near));
        assertFalse(device._matchcodes(power, common._unitprofile._getkeytext(1, "MUTE")));
    }

    /** A default name is kept as no name, even the first time; a summary leaves the label as it was. */
    @Test
    public void aDefaultNameIsNoNameAndASummaryKeepsTheLabel() throws Exception {
        write(ext, "TSR/Ini.map", "LangID=en\n");
        common._language._initialize(ba, "LangDone");
        device.setDeviceName("Device Name");
        assertEquals("", device._nickname);
        device._setlabel("Power");
        device._setsummary("Turns the TV on");
        assertEquals("Power", device._label);
    }

    /** The short power-on code is written beside POWER ON, with its closing word 0600. */
    @Test
    public void theShortPowerOnCodeLeavesPowerOn() throws Exception {
        String on = common._unitprofile._getkeytext(1, "POWER");
        device._settings.Put("POWER ON", on);
        device._updatepoweronshort();
        assertEquals(on, device._settings.Get("POWER ON"));
        assertEquals(on.substring(0, on.length() - 4) + "0600", device._settings.Get("POWER ON SHORT"));
    }

    /** A code followed by a pause is cut at the "[" and found under its key. */
    @Test
    public void codeWithAPauseFindsItsKey() throws Exception {
        device._keymap = common._unitprofile.getButtonMap(1);
        assertEquals("{10|MUTE|00}", device.formatKeySequence(common._unitprofile._getkeytext(1, "MUTE") + "[300]"));
    }
}
