package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public common _common = null;

    // Turns off the unit profile, then hands _set to the module of the given mode;
    // the module is initialized first when _set is false.
    public String _applymode(int _mode,boolean _set) throws Exception{

        // This runs on every call, even for unmatched modes, and always before any mode module is
        // touched.
        common._unitprofile.setActive(false);

        // Mode numbers do not match module suffixes: for example, mode 2 uses _modemodule1 and
        // mode 8 uses _modemodule7. Check this table before adding or renumbering a mode.
        switch (_mode) {
            case 0:
            case 10:
                if (__c.Not(_set)) {
                    _modemodule0._initialize(ba);
                }
                _modemodule0.setActive(_set);
                break;
            // Modes 1 and 9 both drive _modemodule8, and modes 0 and 10 both drive _modemodule0.
            case 1:
                if (__c.Not(_set)) {
                    _modemodule8._initialize(ba);
                }
                _modemodule8.setActive(_set);
                break;
            case 2:
                if (__c.Not(_set)) {
                    _modemodule1._initialize(ba);
                }
                _modemodule1.setActive(_set);
                break;
            case 3:
                if (__c.Not(_set)) {
                    _modemodule2._initialize(ba);
                }
                _modemodule2.setActive(_set);
                break;
            case 4:
                if (__c.Not(_set)) {
                    _modemodule3._initialize(ba);
                }
                _modemodule3.setActive(_set);
                break;
            case 5:
                if (__c.Not(_set)) {
                    _modemodule4._initialize(ba);
                }
                _modemodule4.setActive(_set);
                break;
            case 6:
                if (__c.Not(_set)) {
                    _modemodule5._initialize(ba);
                }
                _modemodule5.setActive(_set);
                break;
            case 7:
                if (__c.Not(_set)) {
                    _modemodule6._initialize(ba);
                }
                _modemodule6.setActive(_set);
                break;
            case 8:
                if (__c.Not(_set)) {
                    _modemodule7._initialize(ba);
                }
                _modemodule7.setActive(_set);
                break;
            case 9:
                if (__c.Not(_set)) {
                    _modemodule8._initialize(ba);
                }
                _modemodule8.setActive(_set);
                break;
            // Modes 11 to 15 reuse the same modules as modes 3 to 7, so changes to those modules
            // affect both numbers.
            case 11:
                if (__c.Not(_set)) {
                    _modemodule2._initialize(ba);
                }
                _modemodule2.setActive(_set);
                break;
            case 12:
                if (__c.Not(_set)) {
                    _modemodule3._initialize(ba);
                }
                _modemodule3.setActive(_set);
                break;
            case 13:
                if (__c.Not(_set)) {
                    _modemodule4._initialize(ba);
                }
                _modemodule4.setActive(_set);
                break;
            case 14:
                if (__c.Not(_set)) {
                    _modemodule5._initialize(ba);
                }
                _modemodule5.setActive(_set);
                break;
            case 15:
                if (__c.Not(_set)) {
                    _modemodule6._initialize(ba);
                }
                _modemodule6.setActive(_set);
                break;
            // Any other mode number leaves every mode module unchanged, but the unit profile stays
            // off.
            default:
                break;
        }
        // Always returns an empty string.
        return "";
    }
}
