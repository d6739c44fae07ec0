package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public common commonHost = null;

    public String setPowerCode(String powerCode)
            throws Exception {
        if (_powercode.equals(powerCode) == false) {
            common.unitProfile.setPowerFlag(false);
        }
        _powercode = powerCode;
        return "";
    }

    public String setMode(int mode)
            throws Exception {
        if (_mode != mode) {
            common.unitProfile.setPowerFlag(false);
        }
        _mode = mode;
        return "";
    }

    public String setFlagA(boolean b)
            throws Exception {
        if (b != _powerflaga) {
            common.unitProfile.setPowerFlag(false);
        }
        _powerflaga = b;
        return "";
    }

    public String setPower(boolean b)
            throws Exception {
        if (b != _poweron) {
            common.unitProfile.setPowerFlag(false);
        }
        _poweron = b;
        // Turning power on also clears the three pending flags; turning it off leaves them as they
        // are.
        if (b == true) {
            _pendinga = false;
            _pendingb = false;
            _pendingc = false;
        }
        return "";
    }

    public String setToggleCode(String code)
            throws Exception {
        // The equals call is on the argument, so a null code throws here.
        if (code.equals(_pendingtoggle) == false) {
            common.unitProfile.setPowerFlag(false);
        }
        _pendingtoggle = code;
        return "";
    }

    // Stores the code as the power-off code; when value is set, fills in a missing
    // power-on sequence from the toggle and power-on keys.
    public String setPowerOn(String code,boolean value)
            throws Exception {
        if (_poweroffcode.equals(code) == false) {
            common.unitProfile.setPowerFlag(false);
        }
        _poweroffcode = code;
        // This clears the flag even when the code is unchanged.
        if (Common.Not(isPowerCodeEmpty()) && value == true) {
            common.unitProfile.setPowerFlag(false);
        }
        if (value == true) {
            // A power-on code that is already stored is kept; the lookups below only fill an empty
            // one.
            if (_poweroncode.equals("")) {
                _poweroncode = getPowerOnCode();
                if (_poweroncode.equals("")) {
                    String toggle = getPowerCode("POWER TOGGLE");
                    String poweron = getPowerCode("POWER ON");
                    if (toggle.equals("") == false) {
                        // The suffix is added only to a non-empty toggle, so an empty toggle adds
                        // nothing to the sequence.
                        toggle = toggle + "[1000]";
                    }
                    if (poweron.equals("") == false) {
                        // Worked example: toggle "T" and power-on "P" give "T[1000]P[300]P", only
                        // "T" gives "T[1000]", and neither gives "".
                        _poweroncode = toggle + poweron + "[300]" + poweron;
                    }
                    else {
                        _poweroncode = toggle;
                    }
                }
            }
            // Runs whenever value is true, even if the code is still empty after both lookups.
            updatePower(true);
        }
        return "";
    }

    // Stores the code as the power-on code; when value is set, fills in a missing
    // power-off sequence from the toggle and power-off keys.
    public String setPowerOff(String code,boolean value)
            throws Exception {
        if (_poweroncode.equals(code) == false) {
            common.unitProfile.setPowerFlag(false);
        }
        _poweroncode = code;
        if (Common.Not(isPowerCodeEmpty()) && value == true) {
            common.unitProfile.setPowerFlag(false);
        }
        if (value == true) {
            if (_poweroffcode.equals("")) {
                _poweroffcode = getPowerOffCode();
                if (_poweroffcode.equals("")) {
                    String toggle = getPowerCode("POWER TOGGLE");
                    String poweroff = getPowerCode("POWER OFF");
                    if (toggle.equals("") == false) {
                        toggle = toggle + "[1000]";
                    }
                    if (poweroff.equals("") == false) {
                        // Same layout as the power-on sequence, e.g. "T[1000]F[300]F".
                        _poweroffcode = toggle + poweroff + "[300]" + poweroff;
                    }
                    else {
                        _poweroffcode = toggle;
                    }
                }
            }
            updatePower(true);
        }
        return "";
    }
}
