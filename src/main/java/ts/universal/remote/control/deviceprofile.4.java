package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public String currentKey = "";
public String  getValueAt(int _id) throws Exception{
// Returns the key name at position _id, not its code, and "" past the end.
return (keyCodes.getSize() > _id) ? BA.ObjectToString(keyCodes.GetKeyAt(_id)) : "";
}
public String  getSpecialKeys() throws Exception{
Object _vskeys = null;
_vskeys = (Object)("");
if (keyCodes.ContainsKey((Object)("CIRCLE(BACK)"))) {
// Codes are concatenated in this fixed order, each followed by [300]; the result is "" when no
// listed key exists.
_vskeys = (Object)(BA.ObjectToString(getKeyCode("CIRCLE(BACK)"))+"[300]");};
if (keyCodes.ContainsKey((Object)("BACK"))) {
_vskeys = (Object)(BA.ObjectToString(_vskeys)+BA.ObjectToString(getKeyCode("BACK"))+"[300]");};
if (keyCodes.ContainsKey((Object)("EXIT MENU"))) {
_vskeys = (Object)(BA.ObjectToString(_vskeys)+BA.ObjectToString(getKeyCode("EXIT MENU"))+"[300]");};
if (keyCodes.ContainsKey((Object)("BACK EXIT"))) {
_vskeys = (Object)(BA.ObjectToString(_vskeys)+BA.ObjectToString(getKeyCode("BACK EXIT"))+"[300]");};
if (keyCodes.ContainsKey((Object)("EXIT"))) {
_vskeys = (Object)(BA.ObjectToString(_vskeys)+BA.ObjectToString(getKeyCode("EXIT"))+"[300]");};
if (keyCodes.ContainsKey((Object)("CANCEL"))) {
_vskeys = (Object)(BA.ObjectToString(_vskeys)+BA.ObjectToString(getKeyCode("CANCEL"))+"[300]");};
if (keyCodes.ContainsKey((Object)("CURSOR CANCEL"))) {
_vskeys = (Object)(BA.ObjectToString(_vskeys)+BA.ObjectToString(getKeyCode("CURSOR CANCEL"))+"[300]");};
return BA.ObjectToString(_vskeys);
}
public String  getCurrentKey() throws Exception{
return currentKey;
}
public String  getAlternateKey() throws Exception{
return alternateKey;
}
public String  resolveKey(String _vkey) throws Exception{
String _vskey = "";
_vskey = (String)(_vkey);
// keyboard and numpad requests pass through unchanged
if ((_vkey.equals("SHOW KEYBOARD")) || (_vkey.equals("SHOW NUMPAD"))) {
 }else {
if (keyCodes.ContainsKey((Object)(_vkey))) {
_vskey = BA.ObjectToString(keyCodes.Get((Object)(_vkey)));
 }else {
// Unknown keys resolve to "", not to the key name.
_vskey = "";
 };
 };
return _vskey;
}
public String  getDefaultKey() throws Exception{
return defaultKey;
}
public Map  getKeyLabels() throws Exception{
return keyLabels;
}
public String  getLabel(String _vkey) throws Exception{
return (keyLabels.ContainsKey((Object)(_vkey))?BA.ObjectToString(keyLabels.Get((Object)(_vkey))):getDefaultLabel(_vkey));
}
public String  translateKeys(String _currentkey) throws Exception{
String _key = "";
int _i = 0;
_key = ("");
if ((_currentkey.equals(""))) {
return "";
};
_key = getKeyCode(_currentkey);
if ((_key.equals(""))) {
// no code for the whole string: build it one character at a time
{
final int limit8 = (int) (_currentkey.length()-1);
for (_i = 0 ; _i <= limit8; _i = _i + 1 ) {
String _ch = BA.ObjectToString(_currentkey.charAt(_i));
// Only '-' and 'E' have special meaning; every other character must parse as a decimal digit, or
// the whole translation fails with "".
switch (BA.switchObjectToInt(_ch,"-","E")) {
case 0: {
if ((getKeyCode("DIGIT SEPARATOR").equals(""))==false) { 
// Each emitted code carries its delay in brackets, e.g. keyDelay 250 gives code+"[250]".
_key = _key+getKeyCode("DIGIT SEPARATOR")+"["+BA.NumberToString(keyDelay)+"]";};
 break; }
case 1: {
String _ekey = "";
_ekey = ("");
if ((getKeyCode("CURSOR ENTER")).equals("") == false) { 
_ekey = getKeyCode("CURSOR ENTER");};
if ((getKeyCode("ENTER")).equals("") == false) { 
_ekey = getKeyCode("ENTER");};
// Later checks overwrite earlier ones, so DIGIT ENTER wins over ENTER, which wins over CURSOR
// ENTER.
if ((getKeyCode("DIGIT ENTER")).equals("") == false) { 
_ekey = getKeyCode("DIGIT ENTER");};
if (_ekey.equals("") == false) { 
// Enter always gets a fixed 100 delay, not keyDelay.
_key = _key+_ekey+"[100]";};
 break; }
default: {
// anything but a digit makes the whole string untranslatable
try {
if ((Bit.ParseInt(_ch,(int) (10)))==-1) { 
return "";};
 } 
       catch (Exception e) {
			ba.setLastException(e);
return "";
 };
// A digit with no "DIGIT n" code is silently skipped rather than failing.
if ((getKeyCode("DIGIT "+_ch)).equals("") == false) { 
_key = _key+getKeyCode("DIGIT "+_ch)+"["+BA.NumberToString(keyDelay)+"]";};
 break; }
}
;
 }
}
;
 };
return _key;
}
}
