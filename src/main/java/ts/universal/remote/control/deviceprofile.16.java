package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public common _host = null;

	public String  _sethostactive(boolean _state) throws Exception{
// Only a real change disables the unit; activating also clears loaded, visible and linked.
if (_hostactive!=_state) { 
_host._unitprofile.setUnitEnabled(__c.False);};
_hostactive = _state;
if (_state) { 
_hostloaded = __c.False;
_hostvisible = __c.False;
_hostlinked = __c.False;
 };
return "";
}
public String  _sethostmuted(boolean _state) throws Exception{
if (_hostmuted!=_state) { 
_host._unitprofile.setUnitEnabled(__c.False);};
_hostmuted = _state;
if (_state) { 
_hostquiet = __c.False;
 };
return "";
}
// Values starting with "0000" are a sequence of opcode[value] entries: the stored value has its
// '*' and '^' markers swapped, each opcode is cut at its marker and a trailing "[0]" is dropped.
// Values with ':' at index 3 get their brackets replaced by "(((" and ")))".
public String  _normalizevalue(String _key) throws Exception{
String _values = "";
String _strinstruction = "";
String _strmode = "";
_values = "";
if (_hostvalues.ContainsKey((Object)(_key))) { 
_values = BA.ObjectToString(_hostvalues.Get((Object)(_key)));};
if (_values.trim().startsWith("0000")) { 
if (_values.contains("*")) { 
// The swapped value is written back into _hostvalues, so each call flips the stored markers and
// repeated calls alternate between '*' and '^' forms.
_hostvalues.Put((Object)(_key),(Object)(_values.replace("*","^")));
_values = BA.ObjectToString(_hostvalues.Get((Object)(_key)));
 }else if(_values.contains("^")) { 
_hostvalues.Put((Object)(_key),(Object)(_values.replace("^","*")));
_values = BA.ObjectToString(_hostvalues.Get((Object)(_key)));
 };
_strinstruction = _values.trim();
_strmode = "";
while (_strinstruction.length()>0) {
_values = _strinstruction;
// Entries without a bracket count as "[0]".
_key = BA.NumberToString(0);
if (_strinstruction.contains("[")) { 
_values = _strinstruction.substring((int) (0),_strinstruction.indexOf("["));
// Each '[' needs a later ']', or substring throws.
_key = _strinstruction.substring((int) (_strinstruction.indexOf("[")+1),_strinstruction.indexOf("]"));
if (_strinstruction.indexOf("]")<_strinstruction.length()-1) { 
_strinstruction = _strinstruction.substring((int) (_strinstruction.indexOf("]")+1));
 }else {
_strinstruction = "";
 };
 }else {
_strinstruction = "";
 };
// '*' keeps the text before the marker, '^' the text after it. Stored "0000a*b[2]c[0]" is flipped
// to "0000a^b[2]c[0]" and gives "b[2]c".
if (_values.contains("*")) { 
_values = _values.substring((int) (0),_values.indexOf("*"));
 }else if(_values.contains("^")) { 
_values = _values.substring((int) (_values.indexOf("^")+1));
 };
_strmode = _strmode+_values.trim()+"["+_key+"]";
 }
;
if (_strmode.trim().endsWith("[0]")) { 
_strmode = _strmode.substring((int) (0),_strmode.lastIndexOf("["));};
_values = _strmode.trim();
 }else if(_values.length()>3 && BA.ObjectToChar(_values.charAt((int) (3)))==BA.ObjectToChar(":")) { 
_values = _values.replace("[","(((").replace("]",")))");
 };
return _values;
}
public String  _togglekey(String _key) throws Exception{
if (_toggledkeys.ContainsKey((Object)(_key))) { 
_toggledkeys.Remove((Object)(_key));
 }else {
_toggledkeys.Put((Object)(_key),(Object)("1"));
 };
// Runs on both add and remove.
_host._unitprofile.setUnitEnabled(__c.False);
return "";
}
}
