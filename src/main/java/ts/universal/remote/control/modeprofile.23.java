package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public common _common = null;
    public ini _ini = null;

    // Picks the selected index; -1 means "first available slot", out of range falls back to 0.
    public String _setselectedindex(int i) throws Exception {
        _selectedindex = i;
        // The upper bound shrinks by two per reserved slot. For example, with _reservedslots at 5
        // the highest index is 30.
        if (_selectedindex > 40 - ini._reservedslots * 2) {
            _selectedindex = 0;
        }
        if (_selectedindex == -1) {
            int last = 40 - ini._reservedslots * 2;
            for (int slot = 0; slot <= last; slot++) {
                if (_isslotavailable(slot)) {
                    _selectedindex = slot;
                    // With shifting on, the stored index is one below the slot found, so slot 0
                    // would give -1; that case is clamped back to 0.
                    if (ini._shiftindex) {
                        _selectedindex--;
                    }
                    if (_selectedindex == -1) {
                        _selectedindex = 0;
                    }
                    return "";
                }
            }
            // When no slot is available, the highest allowed index is used.
            _selectedindex = 40 - ini._reservedslots * 2;
            return "";
        }
        // With shifting on, an explicit index naming an available slot becomes 0. An unavailable
        // one is kept as given.
        if (_isslotavailable(_selectedindex)) {
            if (ini._shiftindex) {
                _selectedindex = 0;
            }
        }
        return "";
    }

    public String _setprofilename(String s) throws Exception {
        // The comparison uses the untrimmed input, so a name that differs only by surrounding
        // spaces still marks the profile unsaved, though the stored name ends up unchanged.
        if (!_profilename.equals(s)) {
            common._unitprofile._setsaved(false);
        }
        _profilename = s.trim();
        return "";
    }

    public String _setprofilevalue(String s) throws Exception {
        // Unlike the name, the value is stored without trimming.
        if (!_profilevalue.equals(s)) {
            common._unitprofile._setsaved(false);
        }
        _profilevalue = s;
        return "";
    }

    public String _setslottext(int i, String s) throws Exception {
        // Index 0 and index 10 both write to _slot10. Indexes outside 0 to 15 are silently
        // ignored.
        switch (i) {
            case 0:
            case 10:
                {
                    _slot10._settext(s);
                    break;
                }
            case 1:
                {
                    _slot1._settext(s);
                    break;
                }
            case 2:
                {
                    _slot2._settext(s);
                    break;
                }
            case 3:
                {
                    _slot3._settext(s);
                    break;
                }
            case 4:
                {
                    _slot4._settext(s);
                    break;
                }
            case 5:
                {
                    _slot5._settext(s);
                    break;
                }
            case 6:
                {
                    _slot6._settext(s);
                    break;
                }
            case 7:
                {
                    _slot7._settext(s);
                    break;
                }
            case 8:
                {
                    _slot8._settext(s);
                    break;
                }
            case 9:
                {
                    _slot9._settext(s);
                    break;
                }
            case 11:
                {
                    _slot11._settext(s);
                    break;
                }
            case 12:
                {
                    _slot12._settext(s);
                    break;
                }
            case 13:
                {
                    _slot13._settext(s);
                    break;
                }
            case 14:
                {
                    _slot14._settext(s);
                    break;
                }
            case 15:
                {
                    _slot15._settext(s);
                    break;
                }
            default:
                break;
        }
        return "";
    }
}
