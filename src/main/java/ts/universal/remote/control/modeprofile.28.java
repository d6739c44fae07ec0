package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public common _common = null;

    /**
     * Maps the many disc-player names for previous, next and eject onto three fixed keys.
     */
    public String _uploadbuttons_dvd(int _index) throws Exception {
        List _btns1 = new List();
        List _btns2 = new List();
        List _btns3 = new List();
        _btns1.Initialize();
        _btns2.Initialize();
        _btns3.Initialize();
        // List order is priority: later names override earlier ones within the group.
        _btns1.AddAll(Common.ArrayToList(new String[]{"PREVIOUS", "DVD PREVIOUS", "CHAPTER DOWN",
                "CHAPTER DOWN(HDD MODE)", "PREVIOUS CHAPTER", "CHAPTER PREVIOUS"}));
        _btns2.AddAll(Common.ArrayToList(new String[]{"NEXT", "DVD CHAPTER", "CHAPTER UP", "CHAPTER UP(HDD MODE)",
                "NEXT(R1)", "NEXT CHAPTER", "CHAPTER NEXT"}));
        _btns3.AddAll(Common.ArrayToList(new String[]{"DRAWER OPEN", "OPEN", "EJECT", "STOP EJECT", "OPEN CLOSE",
                "OPEN/CLOSE", "CD OPEN CLOSE", "DVD OPEN CLOSE"}));
        // For each group, the last button name found in the unit profile wins
        final int limit1 = _btns1.getSize() - 1;
        for (int _i = 0; _i <= limit1; _i++) {
            String _itm = BA.ObjectToString(_btns1.Get(_i));
            String _value = common._unitprofile.getButtonValue(_index, _itm);
            // An empty value means the name is absent, so an entry already in the map is left as
            // it is, not cleared.
            if (!_value.equals("")) {
                _buttonmap.Put("PREVIOUS CHAPTER", _value);
            }
        }
        final int limit2 = _btns2.getSize() - 1;
        for (int _i = 0; _i <= limit2; _i++) {
            String _itm = BA.ObjectToString(_btns2.Get(_i));
            String _value = common._unitprofile.getButtonValue(_index, _itm);
            if (!_value.equals("")) {
                _buttonmap.Put("NEXT CHAPTER", _value);
            }
        }
        final int limit3 = _btns3.getSize() - 1;
        for (int _i = 0; _i <= limit3; _i++) {
            String _itm = BA.ObjectToString(_btns3.Get(_i));
            String _value = common._unitprofile.getButtonValue(_index, _itm);
            if (!_value.equals("")) {
                _buttonmap.Put("EJECT", _value);
            }
        }
        return "";
    }

    /**
     * Maps the first unit's aspect or format button onto the FORMAT key; each later lookup
     * overwrites an earlier hit, so the exact name FORMAT wins over every alias.
     */
    public String _uploadbuttons_format(int _index) throws Exception {
        String _value = common._unitprofile.getButtonValue(_index, "FORMAT TOGGLE");
        if (!_value.equals("")) {
            _buttonmap.Put("FORMAT", _value);
        }
        String _value1 = common._unitprofile.getButtonValue(_index, "ASPECT");
        if (!_value1.equals("")) {
            _buttonmap.Put("FORMAT", _value1);
        }
        // Both capitalisations are looked up as separate names.
        String _value2 = common._unitprofile.getButtonValue(_index, "Aspect");
        if (!_value2.equals("")) {
            _buttonmap.Put("FORMAT", _value2);
        }
        String _value3 = common._unitprofile.getButtonValue(_index, "VIDEO ASPECT STEP");
        if (!_value3.equals("")) {
            _buttonmap.Put("FORMAT", _value3);
        }
        String _value4 = common._unitprofile.getButtonValue(_index, "FORMAT SCROLL");
        if (!_value4.equals("")) {
            _buttonmap.Put("FORMAT", _value4);
        }
        // Checked last on purpose so that an exact FORMAT entry takes priority over the aliases
        // above.
        String _value5 = common._unitprofile.getButtonValue(_index, "FORMAT");
        if (!_value5.equals("")) {
            _buttonmap.Put("FORMAT", _value5);
        }
        return "";
    }
}
