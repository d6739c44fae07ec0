package ts.universal.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The profile store read from the shipped Default.PR5, as the widgets and common use it. */
public class UnitProfileTest extends AppTestBase {
    @Before
    public void loadProfile() throws Exception {
        common._unitprofile._initialize(ba, "Default.PR5");
    }

    @Test
    public void shippedProfileAnswersKeysAndEnabledProfiles() throws Exception {
        unitprofile profiles = common._unitprofile;
        assertTrue(profiles._isenabled(1));
        assertFalse(profiles._isenabled(3));
        assertTrue(profiles._getkeytext(1, "POWER").startsWith("0000 006D 0022 0002 0157 00AC"));
        assertEquals("Vol +", profiles._getkeylabel(1, "VOLUME UP"));
        assertEquals("{1|POWER|01}[500]{2|POWER|01}[500]{2|INPUT HDMI 1|01}[0]",
                profiles._getkeytext(2, "PWR2"));
        assertEquals("", profiles._getkeytext(1, "NO SUCH KEY"));
    }

    /** common._assigninputs sets the input device and then reloads "Default.PR4": the choice must stay. */
    @Test
    public void assignedInputSurvivesTheReloadUnderThePr4Name() throws Exception {
        common._assigninputs(ba, 1, false);
        assertEquals("1", common._unitprofile._getsetting(1, "InputDevice"));
        assertEquals("Default", common._unitprofile.UnitName());
    }
}
