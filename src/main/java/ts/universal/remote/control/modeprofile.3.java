package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public common _common = null;

    // Rewrites the stored button codes of both button maps into the current format.
    public String _convertlegacycodes() throws Exception {
        if (_mainbuttons.getSize() > 0) {
            // The bound is fixed before the loop, so a FORMAT entry newly added from WINDOWS is
            // not visited in this pass.
            int last = _mainbuttons.getSize() - 1;
            for (int index = 0; index <= last; index++) {
                String key = BA.ObjectToString(_mainbuttons.GetKeyAt(index));
                String value = BA.ObjectToString(_mainbuttons.GetValueAt(index));
                if (value.startsWith("0000")) {
                    // Values starting with "0000" but ten characters or shorter are stored back
                    // unchanged.
                    if (value.length() > 10) {
                        if (value.contains("\u00a6")) {
                            value = value.substring(0, value.indexOf("\u00a6"));
                        }
                        value.replace("| ", "[100]");
                        if (value.contains("*")) {
                            // Drops the six characters just before "*" and keeps "*" and the rest.
                            // For example, "ABCDEF123456*X" becomes "ABCDEF*X".
                            value = value.substring(0, value.indexOf("*") - 6) + value.substring(value.indexOf("*"));
                        }
                        if (value.contains("^")) {
                            value = value.substring(0, value.indexOf("^") - 6) + value.substring(value.indexOf("^"));
                        }
                        // The sixth character from the end holds the code's mode digit.
                        int codeMode = Bit.ParseInt(BA.ObjectToString(value.charAt(value.length() - 6)), 10);
                        String code = value.substring(0, value.length() - 6);
                        value = common._codeconverter._convertcode(codeMode, code);
                    }
                } else if (value.startsWith("{")) {
                    // Braced codes are passed on with mode -1 rather than a parsed digit.
                    value = common._codeconverter._convertcode(-1, value);
                } else if (value.toUpperCase().startsWith("RUNAPP")) {
                    value = "{1|" + value + "|00}";
                }
                // The WINDOWS value is also stored under FORMAT with style "M". The WINDOWS entry
                // itself is still kept by the branch below.
                if (key.equals("WINDOWS")) {
                    _mainbuttons.Put("FORMAT", value);
                    _buttonstyles.Put("FORMAT", _resolvestyle("M"));
                }
                // FORMAT is only overwritten by a non-empty value, so an empty FORMAT cannot clear
                // one already copied from WINDOWS.
                if (key.equals("FORMAT")) {
                    if (!value.equals("")) {
                        _mainbuttons.Put(key, value);
                    }
                } else {
                    _mainbuttons.Put(key, value);
                }
            }
        }
        // Extra buttons get the same code conversion but no WINDOWS or FORMAT handling.
        if (_extrabuttons.getSize() > 0) {
            int last = _extrabuttons.getSize() - 1;
            for (int index = 0; index <= last; index++) {
                String key = BA.ObjectToString(_extrabuttons.GetKeyAt(index));
                String value = BA.ObjectToString(_extrabuttons.GetValueAt(index));
                if (value.startsWith("0000")) {
                    if (value.length() > 10) {
                        if (value.contains("\u00a6")) {
                            value = value.substring(0, value.indexOf("\u00a6"));
                        }
                        value.replace("| ", "[100]");
                        if (value.contains("*")) {
                            value = value.substring(0, value.indexOf("*") - 6) + value.substring(value.indexOf("*"));
                        }
                        if (value.contains("^")) {
                            value = value.substring(0, value.indexOf("^") - 6) + value.substring(value.indexOf("^"));
                        }
                        int codeMode = Bit.ParseInt(BA.ObjectToString(value.charAt(value.length() - 6)), 10);
                        String code = value.substring(0, value.length() - 6);
                        value = common._codeconverter._convertcode(codeMode, code);
                    }
                } else if (value.startsWith("{")) {
                    value = common._codeconverter._convertcode(-1, value);
                } else if (value.toUpperCase().startsWith("RUNAPP")) {
                    value = "{1|" + value + "|00}";
                }
                _extrabuttons.Put(key, value);
            }
            return "";
        }
        return "";
    }

    // Returns a new devicesettings holding the same values as the given one.
    public devicesettings _copysettings(devicesettings source) throws Exception {
        // The result is a separate instance, so setting values on it later does not change the
        // source's fields.
        devicesettings copy = new devicesettings();
        copy._initialize(ba);
        copy._setfirstsetting(source._getfirstsetting());
        copy._setsecondsetting(source._getsecondsetting());
        copy._setthirdsetting(source._getthirdsetting());
        copy._setfourthsetting(source._getfourthsetting());
        copy._setfifthsetting(source._getfifthsetting());
        copy._setsixthsetting(source._getsixthsetting());
        return copy;
    }

    // Maps a one-letter style code to an "r|g|b" color or a button image; other values pass through.
    public String _resolvestyle(String s) throws Exception {
        // Values containing "|" or "." are treated as already resolved colors or image names and
        // returned as given.
        if (!s.contains("|") && !s.contains(".")) {
            // Letters are matched case-sensitively. An empty string gives the same color as "R",
            // and unknown letters pass through unchanged.
            switch (BA.switchObjectToInt(s, "V", "D", "B", "S", "R", "O", "Y", "P", "G", "F", "H", "N", "A", "L", "T",
                    "M", "X", "K", "")) {
                case 0:
                    s = "100|100|100";
                    break;
                case 1:
                    s = "180|10|10";
                    break;
                case 2:
                    s = "10|10|180";
                    break;
                case 3:
                    s = "10|74|177";
                    break;
                case 4:
                    s = "30|30|30";
                    break;
                case 5:
                    s = "210|90|10";
                    break;
                case 6:
                    s = "220|200|10";
                    break;
                case 7:
                    s = "65|6|135";
                    break;
                case 8:
                    s = "10|180|10";
                    break;
                case 9:
                    s = "10|80|10";
                    break;
                case 10:
                    s = "255|80|160";
                    break;
                case 11:
                    s = "80|40|0";
                    break;
                case 12:
                    s = "200|160|16";
                    break;
                case 13:
                    s = "bsmall_l.png";
                    break;
                case 14:
                    s = "bsmall_t.png";
                    break;
                case 15:
                    s = "bsmall_m.png";
                    break;
                case 16:
                    s = "bsmall_x.png";
                    break;
                case 17:
                    s = "but_ghost.png";
                    break;
                case 18:
                    s = "30|30|30";
                    break;
                default:
                    break;
            }
        }
        return s;
    }

    // Removes the standard button names from the profile's buttons.
    public String _removestandardbuttons() throws Exception {
        List list = new List();
        list.Initialize();
        list.AddAll(Common.ArrayToList(new String[]{"FORMAT", "PREVIOUS", "VOLUME UP", "CHANNEL UP", "UP",
                "VOLUME DOWN", "CHANNEL DOWN", "DOWN"}));
        list.AddAll(Common.ArrayToList(new String[]{"MUTE", "LEFT", "RIGHT", "EXIT", "EJECT", "PAUSE", "PLAY", "STOP",
                "FORWARD"}));
        list.AddAll(Common.ArrayToList(new String[]{"REVERSE", "NEXT CHAPTER", "PREVIOUS CHAPTER", "REPLAY", "SKIP",
                "RECORD"}));
        int last = list.getSize() - 1;
        for (int i = 0; i <= last; i++) {
            String name = BA.ObjectToString(list.Get(i));
            // Names are matched exactly, and names not present are skipped.
            if (_profilebuttons.ContainsKey(name)) {
                _profilebuttons.Remove(name);
            }
        }
        return "";
    }
}
