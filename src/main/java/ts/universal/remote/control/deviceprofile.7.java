package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 public Common __c = null;
 public ts.universal.remote.control.common _common = null;
public String  _getcommand(String _command) throws Exception{
String _value = "";
// The host table loads lazily. While it stays empty, every call reloads it.
if (_commonhost.getSize()==0) { 
_loadcommonhost();};
if (commandMap.ContainsKey((Object)(_command))) { 
_value = BA.ObjectToString(commandMap.Get((Object)(_command)));
 }else {
if (!manualCommands.ContainsKey((Object)(_command))) { 
// Unknown commands yield "", except "OK", which is echoed back.
return (_command).equals("OK") ? "OK" : "";
 };
_value = common._translator._translate(BA.ObjectToString(manualCommands.Get((Object)(_command))));
 };
// stored commands mark line breaks with <CRLF>
return _value.replace("<CRLF>", "\n");
}
public Map  _getcommandmap() throws Exception{
return commandMap;
}
public String  _getmanualcommand(String _command) throws Exception{
if (_commonhost.getSize()==0) { 
_loadcommonhost();};
// Custom commands override host entries of the same name.
if (customCommands.ContainsKey((Object)(_command))) { 
return BA.ObjectToString(customCommands.Get((Object)(_command)));
 }else if(_commonhost.ContainsKey((Object)(_command))) { 
return BA.ObjectToString(_commonhost.Get((Object)(_command)));
 }else {
return "";
 }
}
public boolean  _getflag() throws Exception{
return _manualpower;
}
public String  _getcustomsequence() throws Exception{
return _customsequence;
}
public String  _getmode() throws Exception{
// The first set flag wins, so a custom sequence overrides every other mode.
return _usecustomsequence ? "UseCustomSequence"
        : _manualpower ? "ManualPower"
        : _usediscretes ? "UseDiscretes"
        : _usetoggles ? "UseToggles" : "Default";
}
public String  _getpoweroffsequence() throws Exception{
String _sequence = "";
String _od = "";
if ((_powersequence).equals("")) { 
_sequence = _resolvecommand("POWER TOGGLE");
_od = _resolvecommand("POWER OFF");
if ((_od).equals("") == false) { 
if ((_sequence).equals("") == false) { 
_sequence = _sequence+"[1000]";};
// Bracketed numbers are pauses. With toggle "T", off "O" and delay 500 this gives
// "T[1000]O[300]O[500]". Without POWER OFF only the toggle is returned, with no trailing delay.
_sequence = _sequence+_od+"[300]"+_od+"["+BA.NumberToString(_delay)+"]";};
 }else {
_sequence = _powersequence;
 };
return _sequence;
}
public String  _getpowersequence() throws Exception{
String _sequence = "";
String _on = "";
if ((_powersequence).equals("")) { 
// With no stored sequence, the flag is set false before the mode is read.
_setflag(__c.False);};
// "ManualPower" has no case here and yields "".
switch (BA.switchObjectToInt(_getmode(),"UseCustomSequence","UseDiscretes","UseToggles","Default")) {
case 0: {
_sequence = _powersequence;
 break; }
case 1: {
_sequence = _resolvecommand("POWER OFF")+"[300]"+_resolvecommand("POWER OFF");
 break; }
case 2: {
_sequence = _resolvecommand("POWER TOGGLE");
 break; }
case 3: {
_sequence = _resolvecommand("POWER TOGGLE");
_on = _resolvecommand("POWER OFF");
if ((_on).equals("") == false) { 
if ((_sequence).equals("") == false) { 
_sequence = _sequence+"[1000]";};
_sequence = _sequence+_on+"[300]"+_on;};
 break; }
default: {
_sequence = "";
 break; }
}
;
return _sequence;
}
public String  _getpoweronsequence() throws Exception{
String _sequence = "";
String _on = "";
if ((_poweronsequence).equals("")) { 
// Panasonic TVs prefer POWER ON SHORT and fall back to POWER ON. The delay is appended even when
// both are empty.
if ((_brand).equals("Panasonic") && (_devicetype).equals("TV")) { 
_on = _resolvecommand("POWER ON SHORT");
if ((_on).equals("")) { 
_on = _resolvecommand("POWER ON");};
_sequence = _on+"["+BA.NumberToString(_delay)+"]";
 }else {
_sequence = _resolvecommand("POWER TOGGLE");
_on = _resolvecommand("POWER ON");
if ((_on).equals("") == false) { 
if ((_sequence).equals("") == false) { 
_sequence = _sequence+"[1000]";};
_sequence = _sequence+_on+"[300]"+_on+"["+BA.NumberToString(_delay)+"]";
 };
 };
 }else {
_sequence = _poweronsequence;
 };
return _sequence;
}
}
