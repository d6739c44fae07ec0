package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator
{

    //Class member variable declarations
	public String _activitytype = "";
	public boolean enabled = false;
public common commonModule = null;
public Common __c = null;
public String  _setactivitytype(String _type) throws Exception{
_activitytype = _type;
return "";
}
public String  _setcurrentkey(String _key) throws Exception{
if ((_currentkey).equals(_key) == false) { 
common.unitProfile._setchanged(__c.False);};
_currentkey = _key;
return "";
}
public String  _setdefault(String _key,String _ref) throws Exception{
if ((_ref.toLowerCase()).equals("default")) { 
// a "default" reference drops the key's own setting
if (_settings.ContainsKey((Object)(_key))) { 
common.unitProfile._setchanged(__c.False);
_settings.Remove((Object)(_key));
 }}else {
// The value is stored even when unchanged, but a change is reported only when it differs.
if ((_getvalue(_ref)).equals(_getvalueof(_key)) == false) { 
common.unitProfile._setchanged(__c.False);};
_settings.Put((Object)(_key),(Object)(_getvalue(_ref)));
 };
return "";
}
public String  _setenabled(boolean _enable) throws Exception{
if (enabled != _enable) { 
common.unitProfile._setchanged(__c.False);};
enabled = _enable;
return "";
}
public String  _setindex(int _ind) throws Exception{
_index = _ind;
return "";
}
public String  _setmode(String _key,String _mode) throws Exception{
_modes.Put((Object)(_key),(Object)(_mode));
return "";
}
public String  _setmodes(Map _modeslist) throws Exception{
// The given map object is kept, not copied.
_modes = _modeslist;
return "";
}
public String  _setsettings(Map _mapofsettings) throws Exception{
_settings = _mapofsettings;
return "";
}
public String  _settext(String _key,String _text) throws Exception{
if ((_gettext(_key)).equals(_text) == false) { 
common.unitProfile._setchanged(__c.False);};
// Line breaks are stored as the "<CRLF>" marker.
_text = _text.replace(__c.CRLF,"<CRLF>");
_texts.Put((Object)(_key),(Object)(_text));
return "";
}
public String  _setvalue(String _key,String _value) throws Exception{
if ((_getsetting(_key)).equals(_value) == false) { 
common.unitProfile._setchanged(__c.False);};
_values.Put((Object)(_key),(Object)(_value));
return "";
}
public String  _setvalues(Map _mapofvalues) throws Exception{
_values = _mapofvalues;
return "";
}
public String  _autoassignunits() throws Exception{
List _types = new List();
List _matches = new List();
_types.Initialize();
_matches.Initialize();
// unit types to look up for the current activity type
switch (BA.switchObjectToInt(_activitytype,"T","D","R","A","G","M")) {
case 0: {
_types.AddAll(Common.ArrayToList(new String[]{"T","C","A"}));
 break; }
case 1: {
_types.AddAll(Common.ArrayToList(new String[]{"T","D","A"}));
 break; }
case 2: {
_types.AddAll(Common.ArrayToList(new String[]{"T","R","A"}));
 break; }
case 3: {
_types.AddAll(Common.ArrayToList(new String[]{"A"}));
 break; }
case 4: {
_types.AddAll(Common.ArrayToList(new String[]{"T","G","A"}));
 break; }
case 5: {
_types.AddAll(Common.ArrayToList(new String[]{"T","M","A"}));
 break; }
// An unknown activity type returns here, so no unit is enabled and the type is not applied.
default: {
return ""; }
}
int _last = _types.getSize() - 1;
for (int _i = 0; _i <= _last; _i++) {
String _type = BA.ObjectToString(_types.Get(_i));
_matches.Clear();
// Only unit numbers 1 to 15 are checked for each type.
for (int _unit = 1; _unit <= 15; _unit++) {
if (common.unitProfile._isunitoftype(_unit,_type)) {
_matches.Add((Object)(_unit));
}
}
// a type served by exactly one unit is selected automatically
if (_matches.getSize() == 1) {
// A type with no matching unit, or with several, is left for the user to choose.
int _match = (int)(BA.ObjectToNumber(_matches.Get(0)));
_setunitenabled(_match,__c.True);
// The single "A" or "C" unit is also recorded as that type's unit, besides being enabled.
if (_type.equals("A")) {
_setunitfora((int)(BA.ObjectToNumber(_matches.Get(0))));
}
if (_type.equals("C")) {
_setunitforc((int)(BA.ObjectToNumber(_matches.Get(0))));
}
}
}
// Runs after the loop so the type is applied with the auto-selected units already enabled.
_applyactivitytype(_activitytype);
return "";
}
}
