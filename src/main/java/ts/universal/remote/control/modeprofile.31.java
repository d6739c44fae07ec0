package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Fills _buttonmap from common._unitprofile, mapping many per-device button names onto a small set
 * of fixed keys.
 */
public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
public ts.universal.remote.control.common _common = null;
// Copies each playback button found in the unit profile into the button map under its standard key;
// later matches overwrite earlier ones for the same key.
public String  _uploadbuttons_playback(int _btn) throws Exception{
// An empty result counts as no such button and the map is left untouched. A key with no match
// keeps whatever value it already held rather than being cleared.
String _value = "";
// REWIND is read first, so any of the three reverse names below replaces it.
_value = common._unitprofile.getButtonValue(_btn,"REWIND");
if ((_value).equals("") == false) { 
_buttonmap.Put("REVERSE",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"REVERSE");
if ((_value).equals("") == false) { 
_buttonmap.Put("REVERSE",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"MULTI SPEED REVERSE");
if ((_value).equals("") == false) { 
_buttonmap.Put("REVERSE",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"BRAVIA REVERSE");
if ((_value).equals("") == false) { 
_buttonmap.Put("REVERSE",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"RECORD");
if ((_value).equals("") == false) { 
_buttonmap.Put("RECORD",_value);
 };
// This is queried separately from RECORD, and when both are found this one wins.
_value = common._unitprofile.getButtonValue(_btn,"Record");
if ((_value).equals("") == false) { 
_buttonmap.Put("RECORD",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"ONE TOUCH PLAY");
if ((_value).equals("") == false) { 
_buttonmap.Put("PLAY",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"DVD PLAY/PAUSE");
if ((_value).equals("") == false) { 
_buttonmap.Put("PLAY",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"DVD PLAY PAUSE TOGGLE");
if ((_value).equals("") == false) { 
_buttonmap.Put("PLAY",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"DVD PLAY PAUSE");
if ((_value).equals("") == false) { 
_buttonmap.Put("PLAY",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"PLAY/PAUSE");
if ((_value).equals("") == false) { 
_buttonmap.Put("PLAY",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"PLAY PAUSE TOGGLE");
if ((_value).equals("") == false) { 
_buttonmap.Put("PLAY",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"PLAY PAUSE");
if ((_value).equals("") == false) { 
_buttonmap.Put("PLAY",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"PLAY NORMAL");
if ((_value).equals("") == false) { 
_buttonmap.Put("PLAY",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"PLAY(START)");
if ((_value).equals("") == false) { 
_buttonmap.Put("PLAY",_value);
 };
// Plain PLAY and BRAVIA PLAY come after the toggle names, so when present they take PLAY away from
// a toggle button. Reordering these blocks changes which code a key ends up with.
_value = common._unitprofile.getButtonValue(_btn,"PLAY");
if ((_value).equals("") == false) { 
_buttonmap.Put("PLAY",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"BRAVIA PLAY");
if ((_value).equals("") == false) { 
_buttonmap.Put("PLAY",_value);
 };
// The four toggle names already tried for PLAY are read again here, so one play/pause toggle fills
// both PLAY and PAUSE with the same value unless a later pause name replaces PAUSE.
_value = common._unitprofile.getButtonValue(_btn,"DVD PLAY PAUSE TOGGLE");
if ((_value).equals("") == false) { 
_buttonmap.Put("PAUSE",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"DVD PLAY PAUSE");
if ((_value).equals("") == false) { 
_buttonmap.Put("PAUSE",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"PLAY/PAUSE");
if ((_value).equals("") == false) { 
_buttonmap.Put("PAUSE",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"PLAY PAUSE TOGGLE");
if ((_value).equals("") == false) { 
_buttonmap.Put("PAUSE",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"PLAY PAUSE");
if ((_value).equals("") == false) { 
_buttonmap.Put("PAUSE",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"DVD PAUSE");
if ((_value).equals("") == false) { 
_buttonmap.Put("PAUSE",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"PAUSE(START)");
if ((_value).equals("") == false) { 
_buttonmap.Put("PAUSE",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"FUNCTION YELLOW / PAUSE");
if ((_value).equals("") == false) { 
_buttonmap.Put("PAUSE",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"PAUSE ON");
if ((_value).equals("") == false) { 
_buttonmap.Put("PAUSE",_value);
 };
// Plain PAUSE is read last for this key, so it wins over every toggle or variant above.
_value = common._unitprofile.getButtonValue(_btn,"PAUSE");
if ((_value).equals("") == false) { 
_buttonmap.Put("PAUSE",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"FORWARD(R2)");
if ((_value).equals("") == false) { 
_buttonmap.Put("FORWARD",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"FAST FORWARD");
if ((_value).equals("") == false) { 
_buttonmap.Put("FORWARD",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"FORWARD");
if ((_value).equals("") == false) { 
_buttonmap.Put("FORWARD",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"FORWARD SPEED");
if ((_value).equals("") == false) { 
_buttonmap.Put("FORWARD",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"MULTI SPEED FORWARD");
if ((_value).equals("") == false) { 
_buttonmap.Put("FORWARD",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"BRAVIA FORWARD");
if ((_value).equals("") == false) { 
_buttonmap.Put("FORWARD",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"FOREWARD");
if ((_value).equals("") == false) { 
_buttonmap.Put("FORWARD",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"STOP(CIRCLE)");
if ((_value).equals("") == false) { 
_buttonmap.Put("STOP",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"CD STOP");
if ((_value).equals("") == false) { 
_buttonmap.Put("STOP",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"DVD STOP");
if ((_value).equals("") == false) { 
_buttonmap.Put("STOP",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"STOP");
if ((_value).equals("") == false) { 
_buttonmap.Put("STOP",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"BRAVIA STOP");
if ((_value).equals("") == false) { 
_buttonmap.Put("STOP",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"SKIP 2");
if ((_value).equals("") == false) { 
_buttonmap.Put("SKIP",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"AD SKIP");
if ((_value).equals("") == false) { 
_buttonmap.Put("SKIP",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"COMMERCIAL SKIP FORWARD");
if ((_value).equals("") == false) { 
_buttonmap.Put("SKIP",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"SKIP FORWARD");
if ((_value).equals("") == false) { 
_buttonmap.Put("SKIP",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"INSTANT SKIP");
if ((_value).equals("") == false) { 
_buttonmap.Put("SKIP",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"QUICK SKIP");
if ((_value).equals("") == false) { 
_buttonmap.Put("SKIP",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"SKIP 30 SECONDS");
if ((_value).equals("") == false) { 
_buttonmap.Put("SKIP",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"SKIP");
if ((_value).equals("") == false) { 
_buttonmap.Put("SKIP",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"SKIP FOREWARD");
if ((_value).equals("") == false) { 
_buttonmap.Put("SKIP",_value);
 };
// SKIP BACK is stored under REPLAY, not SKIP.
_value = common._unitprofile.getButtonValue(_btn,"SKIP BACK");
if ((_value).equals("") == false) { 
_buttonmap.Put("REPLAY",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"QUICK REPLAY");
if ((_value).equals("") == false) { 
_buttonmap.Put("REPLAY",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"INSTANT REPLAY");
if ((_value).equals("") == false) { 
_buttonmap.Put("REPLAY",_value);
 };
_value = common._unitprofile.getButtonValue(_btn,"REPLAY");
if ((_value).equals("") == false) { 
_buttonmap.Put("REPLAY",_value);
 };
// This name with a leading space is a separate lookup from REPLAY above. Being last, it overrides
// REPLAY when both are present.
_value = common._unitprofile.getButtonValue(_btn," REPLAY");
if ((_value).equals("") == false) { 
_buttonmap.Put("REPLAY",_value);
 };
// This always returns an empty string, so the only result is what was written into _buttonmap.
return "";
}
}
