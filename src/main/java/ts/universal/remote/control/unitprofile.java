package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The profile store: devices/profiles 1 to 15 (0 stands for 10), each with settings (enabled,
 * title, device type, code text, brand, icon, input and volume device), keys (key name to command
 * text), key labels, key codes (colour "r|g|b" or an image name) and the input it selects on other
 * units. One profile set is kept in the text file /TSR/&lt;name&gt;.PR5 on external storage, made from the
 * asset of the same name when missing; "&lt;name&gt;.PR4" names the same set. Every setter writes the file
 * at once, so a later loadProfile keeps the change.
 */
public class unitprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.unitprofile");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ts.universal.remote.control.unitprofile.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
// Index 1 to 15 is the profile; index 0 is not used (profile 0 is read as 10).
public anywheresoftware.b4a.objects.collections.Map[] _settings = null;
public anywheresoftware.b4a.objects.collections.Map[] _commands = null;
public anywheresoftware.b4a.objects.collections.Map[] _labels = null;
public anywheresoftware.b4a.objects.collections.Map[] _codes = null;
public anywheresoftware.b4a.objects.collections.Map[] _inputs = null;
public String _profilefile = "";
public String _unitname = "";
public boolean _changed = false;
public String  _class_globals() throws Exception{
_settings = new anywheresoftware.b4a.objects.collections.Map[16];
_commands = new anywheresoftware.b4a.objects.collections.Map[16];
_labels = new anywheresoftware.b4a.objects.collections.Map[16];
_codes = new anywheresoftware.b4a.objects.collections.Map[16];
_inputs = new anywheresoftware.b4a.objects.collections.Map[16];
_clearall();
_profilefile = "";
_unitname = "";
_changed = __c.False;
return "";
}
public String  _clearall() throws Exception{
for (int _i = 0; _i <= 15; _i++) {
_settings[_i] = new anywheresoftware.b4a.objects.collections.Map();
_settings[_i].Initialize();
_commands[_i] = new anywheresoftware.b4a.objects.collections.Map();
_commands[_i].Initialize();
_labels[_i] = new anywheresoftware.b4a.objects.collections.Map();
_labels[_i].Initialize();
_codes[_i] = new anywheresoftware.b4a.objects.collections.Map();
_codes[_i].Initialize();
_inputs[_i] = new anywheresoftware.b4a.objects.collections.Map();
_inputs[_i].Initialize();
 }
;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
innerInitialize(_ba);
loadProfile(_text);
return "";
}
/**
 * Replaces what is held with the set the file names. "X.PR4" and "X.PR5" are one set, kept in
 * /TSR/X.PR5; when that file is missing it is first copied from the asset X.PR5. A set that
 * exists nowhere leaves every profile disabled.
 */
public String  loadProfile(String _file) throws Exception{
anywheresoftware.b4a.objects.collections.List _lines = null;
String _line = "";
String _section = "";
String _number = "";
int _slot = 0;
int _eq = 0;
_clearall();
_changed = __c.False;
_profilefile = _storefile(_file);
_unitname = _profilefile.substring(0,_profilefile.lastIndexOf("."));
if (__c.Not(__c.File.Exists(__c.File.getDirRootExternal(),"/TSR/"+_profilefile))) { 
try { 
if (__c.Not(__c.File.Exists(__c.File.getDirRootExternal(),"/TSR"))) { 
__c.File.MakeDir(__c.File.getDirRootExternal(),"/TSR");};
__c.File.Copy(__c.File.getDirAssets(),_profilefile,__c.File.getDirRootExternal(),"/TSR/"+_profilefile);
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Log("unitprofile: no profile set "+_profilefile);
return "";
 };
 };
try { 
_lines = __c.File.ReadList(__c.File.getDirRootExternal(),"/TSR/"+_profilefile);
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Log("unitprofile: "+_profilefile+" not read: "+e.getMessage());
return "";
 };
_slot = 0;
for (int _i = 0; _i <= _lines.getSize()-1; _i++) {
_line = BA.ObjectToString(_lines.Get(_i)).trim();
if (_line.equals("") || _line.startsWith("#")) { 
continue;};
if (_line.startsWith("[") && _line.endsWith("]")) { 
// "[n]" opens the settings of profile n, "[n KEYS]" its keys, and so on
_line = _line.substring(1,_line.length()-1).trim();
_number = (_line.contains(" ") ? _line.substring(0,_line.indexOf(" ")) : _line);
_section = (_line.contains(" ") ? _line.substring(_line.indexOf(" ")+1).trim().toUpperCase() : "");
_slot = (__c.IsNumber(_number) ? _slotof((int) (Double.parseDouble(_number))) : -1);
continue;
 };
_eq = _line.indexOf("=");
// lines before the first section, or without "=", carry nothing
if (_slot<1 || _eq<1) { 
continue;};
_putentry(_slot,_section,_line.substring(0,_eq).trim(),_line.substring(_eq+1).trim());
 }
;
return "";
}
// Stores one "name=value" line of a section; unknown sections are skipped.
public String  _putentry(int _slot,String _section,String _name,String _value) throws Exception{
switch (BA.switchObjectToInt(_section,"","KEYS","LABELS","CODES","INPUTS")) {
case 0:
_settings[_slot].Put((Object)(_settingname(_name)),(Object)(_value));
 break;
case 1:
_commands[_slot].Put((Object)(_name),(Object)(_value));
 break;
case 2:
_labels[_slot].Put((Object)(_name),(Object)(_value));
 break;
case 3:
_codes[_slot].Put((Object)(_name),(Object)(_value));
 break;
case 4:
// the unit is stored by number, so "0" and "10" name the same unit
if (__c.IsNumber(_name)) { 
_inputs[_slot].Put((Object)(BA.NumberToString(_resolveunit((int) (Double.parseDouble(_name))))),(Object)(_value));};
 break;
}
;
return "";
}
// Setting names are matched without regard to case and kept in one spelling.
public String  _settingname(String _name) throws Exception{
String[] _known = new String[]{"Enabled","Title","DeviceType","CodeText","Brand","Icon","InputDevice","VolumeDevice"};
for (String _k : _known) {
if (_k.equalsIgnoreCase(_name)) { 
return _k;};
 }
;
return _name;
}
// "Default.PR4" and "Default.PR5" give "Default.PR5"; any other name is kept as it is.
public String  _storefile(String _file) throws Exception{
_file = _file.trim();
if (_file.toUpperCase().endsWith(".PR4") || _file.toUpperCase().endsWith(".PR5")) { 
return _file.substring(0,_file.length()-4)+".PR5";};
if (__c.Not(_file.contains("."))) { 
return _file+".PR5";};
return _file;
}
/**
 * Writes the whole set back to its file; called by every setter.
 */
public String  _save() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
if (_profilefile.equals("")) { 
return "";};
try { 
if (__c.Not(__c.File.Exists(__c.File.getDirRootExternal(),"/TSR"))) { 
__c.File.MakeDir(__c.File.getDirRootExternal(),"/TSR");};
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_tw.Initialize((java.io.OutputStream)(__c.File.OpenOutput(__c.File.getDirRootExternal(),"/TSR/"+_profilefile,__c.False).getObject()));
_tw.WriteLine("# Profile set \""+_unitname+"\": [n] settings, [n KEYS] key=command, [n LABELS] key=label,");
_tw.WriteLine("# [n CODES] key=colour or image, [n INPUTS] unit=input key; n is 1 to 15.");
for (int _i = 1; _i <= 15; _i++) {
_writesection(_tw,BA.NumberToString(_i),_settings[_i]);
_writesection(_tw,BA.NumberToString(_i)+" KEYS",_commands[_i]);
_writesection(_tw,BA.NumberToString(_i)+" LABELS",_labels[_i]);
_writesection(_tw,BA.NumberToString(_i)+" CODES",_codes[_i]);
_writesection(_tw,BA.NumberToString(_i)+" INPUTS",_inputs[_i]);
 }
;
_tw.Close();
_changed = __c.False;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Log("unitprofile: "+_profilefile+" not saved: "+e.getMessage());
 };
return "";
}
public String  _writesection(anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw,String _name,anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
if (_m.getSize()==0) { 
return "";};
_tw.WriteLine("["+_name+"]");
for (int _i = 0; _i <= _m.getSize()-1; _i++) {
_tw.WriteLine(BA.ObjectToString(_m.GetKeyAt(_i))+"="+BA.ObjectToString(_m.GetValueAt(_i)));
 }
;
return "";
}
// Profile number to slot: 0 is 10, anything outside 1..15 is -1.
public int  _slotof(int _profile) throws Exception{
_profile = _resolveunit(_profile);
if (_profile<1 || _profile>15) { 
return (int) (-1);};
return _profile;
}
public String  _getsetting(int _profile,String _name) throws Exception{
int _slot = _slotof(_profile);
if (_slot<0 || __c.Not(_settings[_slot].ContainsKey((Object)(_name)))) { 
return "";};
return BA.ObjectToString(_settings[_slot].Get((Object)(_name)));
}
public String  _putsetting(int _profile,String _name,String _value) throws Exception{
int _slot = _slotof(_profile);
if (_slot<0) { 
return "";};
_settings[_slot].Put((Object)(_name),(Object)(_value));
_save();
return "";
}
public String  _getentry(anywheresoftware.b4a.objects.collections.Map[] _maps,int _profile,String _key) throws Exception{
int _slot = _slotof(_profile);
if (_slot<0 || _key== null || __c.Not(_maps[_slot].ContainsKey((Object)(_key)))) { 
return "";};
return BA.ObjectToString(_maps[_slot].Get((Object)(_key)));
}
public boolean  _isenabled(int _profile) throws Exception{
String _e = _getsetting(_profile,"Enabled").trim().toLowerCase();
return _e.equals("1") || _e.equals("true") || _e.equals("yes");
}
public String  _gettitle(int _profile) throws Exception{
return _getsetting(_profile,"Title");
}
/**
 * The key's command: a Pronto "0000 ..." code, a {unit|FUNCTION|repeats}[delay] sequence, RUNAPP:...,
 * an IP command, ... ; "" when the profile has no such key (names are matched exactly).
 */
public String  _getkeytext(int _profile,String _key) throws Exception{
return _getentry(_commands,_profile,_key);
}
public String  _getkeylabel(int _profile,String _key) throws Exception{
return _getentry(_labels,_profile,_key);
}
/**
 * The key's colour "r|g|b" (0 to 255 each) or the name of its button image (e.g. bsmall_t).
 */
public String  _getkeycode(int _profile,String _key) throws Exception{
return _getentry(_codes,_profile,_key);
}
/**
 * A new map of the profile's keys and commands, in file order; changing it changes nothing
 * until setButtonMap.
 */
public anywheresoftware.b4a.objects.collections.Map  getButtonMap(int _profile) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
int _slot = _slotof(_profile);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
if (_slot<0) { 
return _m;};
for (int _i = 0; _i <= _commands[_slot].getSize()-1; _i++) {
_m.Put(_commands[_slot].GetKeyAt(_i),_commands[_slot].GetValueAt(_i));
 }
;
return _m;
}
/**
 * The map becomes the profile's keys; labels and codes stay, so a key that only has a label keeps it.
 */
public String  setButtonMap(int _profile,anywheresoftware.b4a.objects.collections.Map _map) throws Exception{
int _slot = _slotof(_profile);
if (_slot<0) { 
return "";};
_commands[_slot] = new anywheresoftware.b4a.objects.collections.Map();
_commands[_slot].Initialize();
for (int _i = 0; _i <= _map.getSize()-1; _i++) {
_commands[_slot].Put((Object)(BA.ObjectToString(_map.GetKeyAt(_i))),(Object)(BA.ObjectToString(_map.GetValueAt(_i))));
 }
;
_save();
return "";
}
// Activity letters (common._promptandsetmode) and the device type each stands for.
public String  _typeforletter(String _letter) throws Exception{
switch (BA.switchObjectToInt(_letter.toUpperCase(),"T","D","R","A","G","M","C")) {
case 0:
return "TV";
case 1:
return "DVD";
case 2:
return "STB";
case 3:
return "AUD";
case 4:
return "GAME";
case 5:
return "MEDIA MANAGER";
case 6:
return "OTHER";
}
;
return "";
}
/**
 * "TV", "STB", "DVD", "AUD", "GAME", ... as stored; a profile set to an activity letter (T, D, R, A,
 * G, M, C) gives the device type that letter stands for.
 */
public String  getDeviceType(int _profile) throws Exception{
String _t = _getsetting(_profile,"DeviceType").trim();
if (_t.length()==1) { 
return _typeforletter(_t);};
return _t;
}
/**
 * Takes a device type name or an activity letter, and writes the set.
 */
public String  setDeviceType(int _profile,String _type) throws Exception{
_putsetting(_profile,"DeviceType",_type.trim());
return "";
}
// One key per kind of device, so that the names common and dbase treat alike compare equal.
public String  _devicekey(String _type) throws Exception{
_type = _type.trim();
if (_type.length()==1) { 
_type = _typeforletter(_type);};
_type = _type.toUpperCase().replace("\u0130","I");
switch (BA.switchObjectToInt(_type,"TV","VIDEO DISPLAY","STB","CABLE/SAT","DVD","MEDIA PLAYER","AUD","AV SYSTEM","AUDIO BOX","GAME","MEDIA MANAGER","CONSOLE","CONSOLE/MEDIA MANAGER","SWITCH","INPUT SWITCHER")) {
case 0:
case 1:
return "TV";
case 2:
case 3:
return "STB";
case 4:
case 5:
return "DVD";
case 6:
case 7:
case 8:
return "AUD";
case 9:
case 10:
case 11:
case 12:
return "GAME";
case 13:
case 14:
return "SWITCH";
}
;
return _type;
}
// A profile stored with an activity letter is an activity, not a device.
public boolean  _isdevice(int _profile) throws Exception{
return _isenabled(_profile) && _getsetting(_profile,"DeviceType").trim().length()>1;
}
/**
 * The activities the enabled devices allow, as the translated labels common._promptandsetmode
 * offers and matches (Watch TV needs a TV, Media playback a DVD, Record TV an STB, Play music an
 * AUD, Console and Media console a GAME device); "CustomTS" is always last.
 */
public anywheresoftware.b4a.objects.collections.List  getDeviceList() throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
String[] _letters = new String[]{"T","D","R","A","G","M"};
String[] _names = new String[]{"WatchTV","MediaPlayback","RecordTV","PlayMusic","Console","MediaConsole"};
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
for (int _i = 0; _i <= _letters.length-1; _i++) {
for (int _u = 1; _u <= 15; _u++) {
if (isDeviceMapped(_u,_letters[_i])) { 
// the MediaPlayback entry carries the suffix the caller matches
_list.Add((Object)(common._language._getstring(_names[_i])+(_i==1 ? " (CD/DVD/VHS...)" : "")));
break;
 };
 }
;
 }
;
_list.Add((Object)(common._language._getstring("CustomTS")));
return _list;
}
/**
 * The kind of device the profile is or needs: "TV", "STB", "DVD", "AUD", "GAME", "SWITCH", "OTHER"
 * (aliases such as VIDEO DISPLAY or CABLE/SAT fold onto one of them).
 */
public String  getDeviceKey(int _profile) throws Exception{
return _devicekey(getDeviceType(_profile));
}
/**
 * True when unit is an enabled device of the kind the key names (a device key, a device type or an
 * activity letter; C, as modeprofile._autoassignunits looks up a unit, is the cable/sat box).
 */
public boolean  isDeviceMapped(int _unit,String _devicekey) throws Exception{
if (_devicekey.trim().equals("") || __c.Not(_isdevice(_unit))) { 
return __c.False;};
return _devicekey(getDeviceType(_unit)).equals(_devicekey(_devicekey.equals("C") ? "CABLE/SAT" : _devicekey));
}
/**
 * True when the profile selects an input on unit ([n INPUTS]) and unit is enabled.
 */
public boolean  isInputMapped(int _profile,int _unit) throws Exception{
int _slot = _slotof(_profile);
int _u = _slotof(_unit);
if (_slot<0 || _u<0 || __c.Not(_isenabled(_u))) { 
return __c.False;};
return _inputs[_slot].ContainsKey((Object)(BA.NumberToString(_u)));
}
/**
 * The name a unit is offered under when inputs or volume are assigned: its title, else brand and
 * code text.
 */
public String  getInputName(int _unit) throws Exception{
if (__c.Not(_gettitle(_unit).trim().equals(""))) { 
return _gettitle(_unit);};
return (getBrandName(_unit)+" "+getCodeText(_unit)).trim();
}
public String  setInputDevice(int _profile,int _unit) throws Exception{
_putsetting(_profile,"InputDevice",BA.NumberToString(_resolveunit(_unit)));
return "";
}
public String  setVolumeDevice(int _profile,int _unit) throws Exception{
_putsetting(_profile,"VolumeDevice",BA.NumberToString(_resolveunit(_unit)));
return "";
}
public String  getBrandName(int _profile) throws Exception{
return _getsetting(_profile,"Brand");
}
/**
 * The device type of the unit's code set, e.g. "TV" or "Receiver/Preamp" (dbase matches it with the
 * Type part of BRAND-CAT-Type.capdev).
 */
public String  getCodeText(int _profile) throws Exception{
return _getsetting(_profile,"CodeText");
}
/**
 * The code a macro line {unit|FUNCTION|..} sends: a RUNAPP: function is its own code, any other
 * function is the unit's key of that name; "" when the unit has none.
 */
public String  _codeforfunction(int _unit,String _function) throws Exception{
if (_function.toUpperCase().startsWith("RUNAPP:")) { 
return _function;};
return _getkeytext(_resolveunit(_unit),_function);
}
/**
 * The unit a macro's unit field names: 0 is unit 10, other numbers are themselves.
 */
public int  _resolveunit(int _unit) throws Exception{
if (_unit==0) { 
return (int) (10);};
return _unit;
}
/**
 * The map popup saves for a loaded .popup configuration: every entry in order, each OFFSET_ value
 * written as _totext of its unit, and each empty CODE_ filled with the code of its row's FUNCTION_
 * on its OFFSET_ unit.
 */
public anywheresoftware.b4a.objects.collections.Map  _loadconfig(anywheresoftware.b4a.objects.collections.Map _config) throws Exception{
anywheresoftware.b4a.objects.collections.Map _out = null;
String _key = "";
String _value = "";
String _row = "";
String _unit = "";
_out = new anywheresoftware.b4a.objects.collections.Map();
_out.Initialize();
for (int _i = 0; _i <= _config.getSize()-1; _i++) {
_key = BA.ObjectToString(_config.GetKeyAt(_i));
_value = BA.ObjectToString(_config.GetValueAt(_i));
if (_key.startsWith("OFFSET_") && __c.IsNumber(_value.trim()) && __c.Not(_totext((int) (Double.parseDouble(_value.trim()))).equals(""))) { 
_value = _totext((int) (Double.parseDouble(_value.trim())));
 }else if(_key.startsWith("CODE_") && _value.trim().equals("")) { 
_row = _key.substring(5);
_unit = (_config.ContainsKey((Object)("OFFSET_"+_row)) ? BA.ObjectToString(_config.Get((Object)("OFFSET_"+_row))).trim() : "");
if (__c.IsNumber(_unit) && _config.ContainsKey((Object)("FUNCTION_"+_row))) { 
_value = _codeforfunction((int) (Double.parseDouble(_unit)),BA.ObjectToString(_config.Get((Object)("FUNCTION_"+_row))));};
 };
_out.Put((Object)(_key),(Object)(_value));
 }
;
return _out;
}
/**
 * A macro line's unit as text: the unit number 1 to 15 (0 gives "10"); "" for no unit.
 */
public String  _totext(int _unit) throws Exception{
int _slot = _slotof(_unit);
if (_slot<0) { 
return "";};
return BA.NumberToString(_slot);
}
/**
 * The name of the loaded set, e.g. "Default" (syncapps keeps its time in &lt;UnitName&gt;.WMT).
 */
public String  UnitName() throws Exception{
return _unitname;
}
/**
 * How many profiles of the set are enabled.
 */
public int  UnitNumber() throws Exception{
int _n = 0;
for (int _i = 1; _i <= 15; _i++) {
if (_isenabled(_i)) { 
_n = (int) (_n+1);};
 }
;
return _n;
}
/**
 * Marks the set changed. The argument says whether the change is already saved: callers pass
 * False when a value of a profile has just changed; the next write of the file clears the mark.
 */
public String  _setchanged(boolean _saved) throws Exception{
_changed = __c.Not(_saved);
return "";
}
/**
 * The profile's icon name (ActivityIcons/&lt;name&gt;_up.png and _dn.png); "" when it has none.
 */
public String  _iconfilename(int _profile) throws Exception{
return _getsetting(_profile,"Icon");
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
