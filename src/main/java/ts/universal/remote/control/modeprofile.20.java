package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    // Stores a copy of the given settings in the slot for the given mode index.
    public String  _profile(int index,devicesettings rr) throws Exception {
 switch (index) {
// Index 0 falls through to case 10, so both indexes write the mode-10 slot, and a later save under
// either one replaces the other's settings.
case 0:
case 10: _mode10settings = _copysettings(rr); break;
case 1: _mode1settings = _copysettings(rr); break;
case 2: _mode2settings = _copysettings(rr); break;
case 3: _mode3settings = _copysettings(rr); break;
case 4: _mode4settings = _copysettings(rr); break;
case 5: _mode5settings = _copysettings(rr); break;
case 6: _mode6settings = _copysettings(rr); break;
case 7: _mode7settings = _copysettings(rr); break;
case 8: _mode8settings = _copysettings(rr); break;
case 9: _mode9settings = _copysettings(rr); break;
case 11: _mode11settings = _copysettings(rr); break;
case 12: _mode12settings = _copysettings(rr); break;
case 13: _mode13settings = _copysettings(rr); break;
case 14: _mode14settings = _copysettings(rr); break;
case 15: _mode15settings = _copysettings(rr); break;
// Indexes outside 0 to 15 change no slot and still return an empty string.
default: break;
}
return "";
}
}
