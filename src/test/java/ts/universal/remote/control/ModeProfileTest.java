package ts.universal.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The activity remote: the buttons of several devices of the profile merged into one remote. */
public class ModeProfileTest extends AppTestBase {
    private modeprofile remote;

    @Before
    public void loadProfile() throws Exception {
        common._unitprofile._initialize(ba, "Default.PR5");
        remote = new modeprofile();
        remote._initialize(ba);
    }

    /** Watch TV from the shipped TV (1) and AV receiver (2): the TV is the active unit, the receiver takes the volume. */
    @Test
    public void watchTvTakesEachKeyFromTheDeviceItPicks() throws Exception {
        unitprofile devices = common._unitprofile;
        remote._setactivitytype("T");
        remote._setenabled(true);
        remote._applymode(1, true);
        remote._applymode(2, true);
        remote._setdeviceactive(1);
        remote._selectmode(2);
        remote._buildbuttons();
        assertEquals(devices._getkeytext(1, "CHANNEL UP"), remote._modebuttonmap.Get("CHANNEL UP"));
        assertEquals(devices._getkeytext(1, "DIGIT 5"), remote._modebuttonmap.Get("DIGIT 5"));
        assertEquals(devices._getkeytext(1, "OK"), remote._modebuttonmap.Get("OK"));
        assertEquals(devices._getkeytext(1, "FORMAT"), remote._modebuttonmap.Get("FORMAT"));
        assertEquals(devices._getkeytext(2, "VOLUME UP"), remote._modebuttonmap.Get("VOLUME UP"));
        assertEquals(devices._getkeytext(2, "MUTE"), remote._modebuttonmap.Get("MUTE"));
    }

    /** Slots 9 to 15 are slots of their own, so the slot asked for is the only active one. */
    @Test
    public void activatingASlotAboveEightActivatesThatSlotAlone() throws Exception {
        remote._setdeviceactive(12);
        assertEquals(12, remote._getmodeindex());
        remote._setdeviceactive(3);
        assertEquals(3, remote._getmodeindex());
    }

    /** The volume, enable and label subs reach slots above 8 as well. */
    @Test
    public void volumeEnableAndLabelUseTheirOwnSlotAboveEight() throws Exception {
        remote._selectmode(11);
        assertEquals(11, remote.getVolumeModeIndex());
        remote._applymode(1, true);
        assertTrue(remote.isModeEnabled(1));
        assertFalse(remote.isModeEnabled(9));
        remote._setitem(12, "Amp");
        assertEquals("Amp", remote._getmodelabel(12));
        assertEquals("", remote._getmodelabel(4));
    }

    /** A ModeButtonMap value holding a code is stored as macro writes it back. */
    @Test
    public void buttonMappingResolvesAMacroValue() throws Exception {
        remote._setbuttonmapping("ModeButtonMap", "ALL ON", "{1|POWER|1}[500]0000 006D 0022 0002");
        assertEquals("{1|POWER|01}[500]0000 006D 0022 0002", remote._modebuttonmap.Get("ALL ON"));
    }

    /** A legacy code's "| " separator becomes a 100 ms pause; its mode digit and trailer are cut off. */
    @Test
    public void legacySeparatorBecomesAPause() throws Exception {
        remote._modebuttonmap.Put("POWER", "0000 0001| 00021ABCDE");
        remote._convertlegacycodes();
        assertEquals("0000 0001[100]0002", remote._modebuttonmap.Get("POWER"));
    }
}
