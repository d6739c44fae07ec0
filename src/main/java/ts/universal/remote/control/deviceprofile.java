/*
 * Holds one remote-control device profile for the B4A runtime: maps from key names to codes and
 * commands, power settings, button-slot tables and many state flags. _initialize runs
 * _class_globals through innerInitialize to allocate every map, then initializes each one; only
 * after that can the lookup and builder methods store or read entries. Commands start in
 * _commandmap and _keymap and pass through _getcommand, which wraps a key name as a
 * "{delay|KEY|00}" token. The power, digit and special-key builders then join such tokens with
 * bracketed pauses. populateCommands assigns keys to the remote's button slots, and many setters
 * call _setchanged on the unit profile when a stored value really differs.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Extends the B4A class base and acts as its own sub delegator; every field below is reset by
 * _class_globals whenever innerInitialize runs.
 */
public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by all instances; the first innerInitialize fills it through loadHtSubs and
     * later instances reuse it, so the reflection scan runs once per class.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;

    /**
     * Matched exactly and case-sensitively by the type switches, for example "TV" or "Set Top
     * Box"; _isknowndevice compares it upper-cased instead.
     */
    public String _devicetype = "";
    public String _brand = "";
    public String _sat = "";
    public String _devicename = "";
    public String _model = "";
    public String _currentkey = "";
    public String _profileid = "";
    public String _pname = "";
    public String _filename = "";
    public String _description = "";
    public int _buttoncount = 0;
    public int _rowcount = 0;
    public int _columncount = 0;
    public int _width = 0;
    public int _height = 0;
    public int _left = 0;
    public int _top = 0;
    public int _textsize = 0;
    public int _version = 0;
    public String _iconpath = "";
    public String _notes = "";
    public String _category = "";
    public boolean _isactive = false;
    public boolean _isdefault = false;
    public boolean _isdeleted = false;
    public boolean _ishidden = false;
    public boolean _synced = false;
    public boolean _dirty = false;
    public boolean _enabled = false;
    public boolean _hasbuttonlayout = false;
    public boolean _isloaded = false;
    public boolean _isvisible = false;
    public Map _buttonmap = null;
    public Map _labelmap = null;
    public Map _extramap = null;
    public Map _buttonlayout = null;
    public Map _auxmap = null;
    public Map _colormap = null;
    public Map _sparemap = null;
    public Map _eventmap = null;
    public httputils2service _httputils2service = null;
    public ts.universal.remote.control.main _main = null;
    public ts.universal.remote.control.activatets _activatets = null;
    public ts.universal.remote.control.getcount _getcount = null;
    public ts.universal.remote.control.common _common = null;
    public ts.universal.remote.control.tscommand _tscommand = null;
    public ts.universal.remote.control.ini _ini = null;
    public ts.universal.remote.control.appactivate _appactivate = null;
    public ts.universal.remote.control.dbase _dbase = null;
    public ts.universal.remote.control.widget2 _widget2 = null;
    public ts.universal.remote.control.widget _widget = null;
    public ts.universal.remote.control.updatetsa _updatetsa = null;
    public ts.universal.remote.control.batterystate _batterystate = null;
    public ts.universal.remote.control.checkactivate _checkactivate = null;
    public ts.universal.remote.control.apkupdate _apkupdate = null;
    public ts.universal.remote.control.rf _rf = null;
    public ts.universal.remote.control.map16 _map16 = null;
    public String _commonhostname = "";
    /**
     * Delay written into every "{n|KEY|00}" token; the builders treat 0 as 10 and write that 10
     * back into this field.
     */
    public int _defaultdelay = 0;
    /**
     * Key name to code string; resolveKey, populateCommands and formatKeySequence read it, and
     * _loadmacros rewrites its macro values in place.
     */
    public Map _keymap = null;
    /**
     * Key name to stored command; _getcommand only tests for presence here and emits a token
     * naming the key, while _formatcommand returns the stored text itself.
     */
    public Map _commandmap = null;
    public Map _keycache = null;
    public String alternateKey = "";
    public String defaultKey = "";
    /**
     * Pause value placed in brackets after each digit and separator by translateKeys.
     */
    public int keyDelay = 0;
    /**
     * Per-profile overrides for getThemeTimings, looked up before the theme defaults.
     */
    public Map timingMap = null;
    public Map functionLabels = null;
    public int numberSetting = 0;
    public String _nickname = "";
    public int _typeindex = 0;
    public String _typelabel = "";
    public int _id = 0;
    public Map _devicenames = null;
    public Map _unitprofile = null;
    public boolean _configured = false;
    /**
     * Replaced wholesale by _loadcommonhost; several readers load it lazily only while it is
     * empty.
     */
    public Map _commonhost = null;
    public Map manualCommands = null;
    public Map customCommands = null;
    /**
     * Pause appended after power sequences; getAdjustedDelay turns 0 or 6000 into a type-dependent
     * default.
     */
    public int _delay = 0;
    public boolean _manualpower = false;
    public boolean _usecustomsequence = false;
    public boolean _usediscretes = false;
    public boolean _usetoggles = false;
    public String _powersequence = "";
    public String _poweronsequence = "";
    public String _customsequence = "";
    public boolean _userepeats = false;
    public boolean _usewholecodes = false;
    public int _sequencelength = 0;
    public int _codecount = 0;
    public String _repeatoption = "";
    public String _ipaddress = "";
    public int _port = 0;
    public int _capacity = 0;
    public String _label = "";
    public int _count = 0;
    public String _address = "";
    public String _profilename = "";
    public boolean _connected = false;
    public boolean _busy = false;
    public boolean _ready = false;
    public boolean _paired = false;
    public boolean _favorite = false;
    public boolean _hidden = false;
    public boolean _visible = false;
    public boolean _learning = false;
    public boolean _locked = false;
    public String _manufacturer = "";
    public int _selectedindex = 0;
    public int _position = 0;
    public int _timeoutms = 0;
    public int _retrycount = 0;
    public int _delayms = 0;
    public int _lastindex = 0;
    public int _currentpage = 0;
    public String _macaddress = "";
    public String _protocol = "";
    public String _icon = "";
    public boolean _initdone = false;
    /**
     * Slot name to resolved code or key name, filled by populateCommands.
     */
    public Map _outputkeys = null;
    /**
     * Slot name to the label shown on that slot; populateCommands clears the side-slot labels on
     * every call.
     */
    public Map _codes = null;
    /**
     * Slot name to a colour or image string from _mapcode; populateCommands only fills slots that
     * have no entry yet.
     */
    public Map _buttoncodes = null;
    public Map _settings = null;
    public boolean _count3charpending = false;
    /**
     * Current position; _setindex clears _currentkey when this goes negative.
     */
    public int index = 0;
    public String _title = "";
    public String _summary = "";
    public Map options = null;
    public Map values = null;
    public Map _header = null;
    public Map data = null;
    public int mode = 0;
    public String text = "";
    public Map valueMap = null;
    public int lastCode = 0;
    public String lastName = "";
    public Map textMap = null;
    public Map savedValues = null;
    public String _powercode = "";
    public String _togglecode = "";
    public String _poweroncode = "";
    public String _poweroffcode = "";
    public boolean _powerflaga = false;
    public boolean _poweron = false;
    public boolean _pendinga = false;
    public boolean _pendingb = false;
    public boolean _pendingc = false;
    public int _numberindex = 0;
    public int _secondnumber = 0;
    public String _textname = "";
    public String _texttitle = "";
    public boolean _flag_enabled = false;
    public boolean _flag_hidden = false;
    public boolean _flag_selected = false;
    public boolean _flag_checked = false;
    public boolean _flag_visible = false;
    public boolean _flag_active = false;
    public boolean _flag_alternate = false;
    public boolean _hostactive = false;
    public boolean _hostloaded = false;
    public boolean _hostvisible = false;
    public boolean _hostlinked = false;
    public boolean _hostmuted = false;
    public boolean _hostquiet = false;
    /**
     * Source of _normalizevalue, which flips the marker characters of a value in place each time
     * it reads it.
     */
    public Map _hostvalues = null;
    public Map _toggledkeys = null;

/**
 * Creates the BA bridge only once per instance, and the first instance of the class also loads the
 * shared sub table. Class globals are then reset, through reflection in shell mode and through the
 * class_globals event otherwise, so calling this a second time resets every field again.
 */
private void innerInitialize(BA _ba) throws Exception {
  if (ba == null) {
      ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.deviceprofile");
      if (htSubs == null) {
          ba.loadHtSubs(this.getClass());
          htSubs = ba.htSubs;
      }
      
  }
  if (BA.isShellModeRuntimeCheck(ba)) {
      this.getClass().getMethod("_class_globals", ts.universal.remote.control.deviceprofile.class).invoke(this, new Object[] {null});
  } else {
      ba.raiseEvent2(null, true, "class_globals", false);
  }
 }

// Stores a key/value pair in the map chosen by name; ButtonMap and DeviceButtonMap share one map,
// ColorMap values are parsed before they are stored.
public String _updatemap(String _mapname,String _key,String _value) throws Exception{
// Name matching is exact and case-sensitive; an unknown name gives -1, no case runs and nothing is
// stored. A key already present is overwritten.
switch (BA.switchObjectToInt(_mapname,"ButtonMap","DeviceButtonMap","LabelMap","ButtonLayout","ColorMap","EventMap")) {
case 0: 
case 1:
_buttonmap.Put(_key,_value);
 break;
case 2:
_labelmap.Put(_key,_value);
 break;
case 3:
_buttonlayout.Put(_key,_value);
 break;
case 4:
// The value is taken as a key letter, so "D" is stored as "180|10|10"; a letter that _mapcode does
// not know is stored unchanged.
_colormap.Put(_key,_mapcode(_value));
 break;
case 5:
_eventmap.Put(_key,_value);
 break;
}
return "";
}
    /**
     * Resets every field to its default. Maps are only allocated here, and each one still needs
     * Initialize, as _initialize does, before entries can be put into it.
     */
    public String _class_globals() throws Exception{
_devicetype = "";
_brand = "";
_sat = "";
_devicename = "";
_model = "";
_currentkey = "";
_profileid = "";
_pname = "";
_filename = "";
_description = "";
_buttoncount = 0;
_rowcount = 0;
_columncount = 0;
_width = 0;
_height = 0;
_left = 0;
_top = 0;
_textsize = 0;
_version = 0;
_iconpath = "";
_notes = "";
_category = "";
_isactive = false;
_isdefault = false;
_isdeleted = false;
_ishidden = false;
_synced = false;
_dirty = false;
_enabled = false;
_hasbuttonlayout = false;
_isloaded = false;
_isvisible = false;
_buttonmap = new Map();
_labelmap = new Map();
_extramap = new Map();
_buttonlayout = new Map();
_auxmap = new Map();
_colormap = new Map();
_sparemap = new Map();
_eventmap = new Map();
_commonhostname = "";
_defaultdelay = 0;
_keymap = new Map();
_commandmap = new Map();
_keycache = new Map();
alternateKey = "";
defaultKey = "";
keyDelay = 0;
timingMap = new Map();
functionLabels = new Map();
numberSetting = 0;
_nickname = "";
_typeindex = 0;
_typelabel = "";
_id = 0;
_devicenames = new Map();
_unitprofile = new Map();
_configured = false;
_commonhost = new Map();
manualCommands = new Map();
customCommands = new Map();
_delay = 0;
_manualpower = false;
_usecustomsequence = false;
_usediscretes = false;
_usetoggles = false;
_powersequence = "";
_poweronsequence = "";
_customsequence = "";
_userepeats = false;
_usewholecodes = false;
_sequencelength = 0;
_codecount = 0;
_repeatoption = "";
_ipaddress = "";
_port = 0;
_capacity = 0;
_label = "";
_count = 0;
_address = "";
_profilename = "";
_connected = false;
_busy = false;
_ready = false;
_paired = false;
_favorite = false;
_hidden = false;
_visible = false;
_learning = false;
_locked = false;
_manufacturer = "";
_selectedindex = 0;
_position = 0;
_timeoutms = 0;
_retrycount = 0;
_delayms = 0;
_lastindex = 0;
_currentpage = 0;
_macaddress = "";
_protocol = "";
_icon = "";
_initdone = false;
_outputkeys = new Map();
_codes = new Map();
_buttoncodes = new Map();
_settings = new Map();
_count3charpending = false;
index = 0;
_title = "";
_summary = "";
options = new Map();
values = new Map();
_header = new Map();
data = new Map();
mode = 0;
text = "";
valueMap = new Map();
lastCode = 0;
lastName = "";
textMap = new Map();
savedValues = new Map();
_powercode = "";
_togglecode = "";
_poweroncode = "";
_poweroffcode = "";
_powerflaga = false;
_poweron = false;
_pendinga = false;
_pendingb = false;
_pendingc = false;
_numberindex = 0;
_secondnumber = 0;
_textname = "";
_texttitle = "";
_flag_enabled = false;
_flag_hidden = false;
_flag_selected = false;
_flag_checked = false;
_flag_visible = false;
_flag_active = false;
_flag_alternate = false;
_hostactive = false;
_hostloaded = false;
_hostvisible = false;
_hostlinked = false;
_hostmuted = false;
_hostquiet = false;
_hostvalues = new Map();
_toggledkeys = new Map();
return "";
}
public boolean  _matchcodes(String _p1,String _p2) throws Exception{
String _code1 = _p1.trim().toUpperCase().replace("\u0130","I");
String _code2 = _p2.trim().toUpperCase().replace("\u0130","I");
boolean _match;
// Identical strings match at once, whatever their format.
if ((_code1).equals(_code2)) { 
_match = true;
 }else if (_code1.startsWith("0000") && _code2.startsWith("0000")) { 
 // the hex words at 5..9 must differ by less than 8
try { 
// Characters 5 to 8 form the second space-separated word. A string shorter than 9 characters, or
// non-hex text there, throws into the catch and gives false. Example: 006D (109) and 0070 (112)
// differ by 3 and pass, while 006D and 0075 (117) differ by 8 and fail.
String _hex1 = _code1.substring((int) (5),(int) (9));
String _hex2 = _code2.substring((int) (5),(int) (9));
if (Common.Abs(Bit.ParseInt(_hex1,16)-Bit.ParseInt(_hex2,16))>=8) { 
return false;
 };
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
return false;
 };
// Dropping 20 characters skips the first four 5-character words, such as "AAAA BBBB CCCC DDDD ",
// so only the body is compared. Both marker spellings become '*' so that one indexOf can find a
// split.
_code1 = _code1.substring((int) (20)).replace("^","*");
_code2 = _code2.substring((int) (20)).replace("^","*");
// A comparison runs only when both codes carry a '*' or neither does; one split code against one
// whole code falls through to false.
if (_code1.contains("*")==_code2.contains("*")) { 
String _s2 = "";
if (_code1.contains("*")) { 
// The first code keeps only its part before the '*'. The second is split into a head, compared
// first, and a tail kept in _s2 for the fallback comparison.
_code1 = _code1.substring((int) (0),_code1.indexOf("*")).trim();};
if (_code2.contains("*")) { 
_s2 = _code2.substring((int) (_code2.indexOf("*")+1)).trim();};
if (_code2.contains("*")) { 
_code2 = _code2.substring((int) (0),_code2.indexOf("*")).trim();};
 // compare the 4-digit hex words one by one: a word matches within 11% or a difference below 2
int _numchunks1 = (int) ((_code2.length()+1)/(double)5);
_match = true;
for (int _i = 0 ; _i < _numchunks1 ; _i++) {
String _j1;
String _j2;
if ((double)(_i)<((_code2.length()+1)/(double)5)) { 
_j1 = _code1.substring((int) (_i*5),(int) (_i*5+4));
_j2 = _code2.substring((int) (_i*5),(int) (_i*5+4));
 }else {
_j1 = _code1.substring((int) (_i*5));
_j2 = _code2.substring((int) (_i*5));
 };
int _value1 = Bit.ParseInt(_j1,16);
int _value2 = Bit.ParseInt(_j2,16);
// A word pair fails only when the difference reaches 11% of both values. Example: 0x13 (19) and
// 0x15 (21) differ by 2, which is under 2.09, so they match. 0x39 (57) and 0x41 (65) differ by 8,
// which is above both 6.27 and 7.15, so the loop stops with false.
if (!(Common.Abs(_value1-_value2)<(0.11*_value1)) && !(Common.Abs(_value1-_value2)<(0.11*_value2)) && Common.Abs(_value1-_value2)>=2) { 
_match = false;
break;
 };
_match = true;
 }
// If the second code has no body words, the loop never runs and the result stays true.
if (_match) { 
return true;};
 // otherwise compare against the part of the second code after the "*"
int _numchunks2 = (int) ((_s2.length()+1)/(double)5);
for (int _i = 0 ; _i < _numchunks2 ; _i++) {
String _j1;
String _j2;
if ((double)(_i)<((_s2.length()+1)/(double)5)) { 
_j1 = _code1.substring((int) (_i*5),(int) (_i*5+4));
_j2 = _s2.substring((int) (_i*5),(int) (_i*5+4));
 }else {
_j1 = _code1.substring((int) (_i*5));
_j2 = _s2.substring((int) (_i*5));
 };
int _value1 = Bit.ParseInt(_j1,16);
int _value2 = Bit.ParseInt(_j2,16);
// The first out-of-tolerance word ends the comparison with false; if every word passes, the result
// is true.
if (!(Common.Abs(_value1-_value2)<(0.11*_value1)) && !(Common.Abs(_value1-_value2)<(0.11*_value2)) && Common.Abs(_value1-_value2)>=2) { 
return false;
 };
_match = true;
 }
return _match;
 };
_match = false;
 }else {
// Two codes that are unequal and do not both start with "0000" match only when both are shorter
// than 2 characters. So "A" matches "" while "AB" does not match "AC".
if (Common.Abs(_code1.length()-_code2.length())>1) { 
_match = false;}
else if(_code1.length()<2 && _code2.length()<2) { 
_match = true;}
else {
_match = false;};
 };
return _match;
}
// Maps a key letter to an "R|G|B" colour or to a button image name.
public String  _mapcode(String _keystr) throws Exception{
// The input is upper-cased only for the match, so "d" maps the same as "D", and the empty string
// gets the same result as "R". Five letters give button image file names instead of colours. Any
// other input comes back exactly as given, original case included.
switch (BA.switchObjectToInt(_keystr.toUpperCase(),"V","D","B","S","R","O","Y","P","G","F","H","N","A","L","T","M","X","K","")) {
case 0: {
_keystr = "100|100|100";
 break; }
case 1: {
_keystr = "180|10|10";
 break; }
case 2: {
_keystr = "10|10|180";
 break; }
case 3: {
_keystr = "10|74|177";
 break; }
case 4: {
_keystr = "30|30|30";
 break; }
case 5: {
_keystr = "210|90|10";
 break; }
case 6: {
_keystr = "220|200|10";
 break; }
case 7: {
_keystr = "65|6|135";
 break; }
case 8: {
_keystr = "10|180|10";
 break; }
case 9: {
_keystr = "10|80|10";
 break; }
case 10: {
_keystr = "255|80|160";
 break; }
case 11: {
_keystr = "80|40|0";
 break; }
case 12: {
_keystr = "200|160|16";
 break; }
case 13: {
_keystr = "bsmall_l.png";
 break; }
case 14: {
_keystr = "bsmall_t.png";
 break; }
case 15: {
_keystr = "bsmall_m.png";
 break; }
case 16: {
_keystr = "bsmall_x.png";
 break; }
case 17: {
_keystr = "but_ghost.png";
 break; }
case 18: {
_keystr = "30|30|30";
 break; }
}
;
return _keystr;
}
// Replaces every macro entry of the key map by its command string.
public String  _loadmacros(int _defaultdelay) throws Exception{
ts.universal.remote.control.macro _mymacro = null;
String _tmacro = "";
int step9;
int limit9;
int _s = 0;
String _currkey = "";
// The parameter shadows the field, so 0 becomes 10 for this call only and _defaultdelay itself is
// left unchanged.
if (_defaultdelay==0) { 
_defaultdelay = (int) (10);};
step9 = 1;
// Looping by index works because only values are replaced: Put on an existing key leaves the size
// and the key order of the map unchanged.
limit9 = (int) (_keymap.getSize()-1);
for (_s = (int) (0); (step9 > 0 && _s <= limit9) || (step9 < 0 && _s >= limit9); _s = ((int)(0 + _s + step9))) {
_currkey = BA.ObjectToString(_keymap.GetKeyAt(_s));
_tmacro = BA.ObjectToString(_keymap.Get((Object)(_currkey)));
// Only values starting with "{" are treated as macros, and plain codes are left untouched. Each
// macro gets its own macro object, which is given the default delay before its code is read.
if (_tmacro.startsWith("{")) { 
_mymacro = new ts.universal.remote.control.macro();
_mymacro._initialize(ba,_tmacro);
_mymacro._setdefaultdelay(_defaultdelay);
_tmacro = _mymacro._getcode();
// a trailing default pause is not needed
if (_tmacro.endsWith("[100]")) { 
// Everything from the last '[' is cut, so "X[50]Y[100]" becomes "X[50]Y".
_tmacro = _tmacro.substring((int) (0),_tmacro.lastIndexOf("["));};
_keymap.Put((Object)(_currkey),(Object)(_tmacro));
 };
 }
;
// The cache is emptied on every call, even when no value was a macro.
_keycache.Initialize();
return "";
}
public int  _getdelay() throws Exception{
return _defaultdelay;
}
public String  _getcommonhost() throws Exception{
return _commonhostname;
}
// Builds the command string sent for the given key.
public String  _getcommand(String _key) throws Exception{
String _command = "";
PackageManagerWrapper _packagemanager = null;
List _packagelist = null;
String _psenter = "";
String _buttontoadd = "";
// Reloads the host table on every call, including the recursive call below, and replaces
// _commonhost each time.
_loadcommonhost();
// The "EPG" key ignores both maps. The installed package list is searched in a fixed order, and
// the first app found is launched through a RUNAPP token; if none is installed the result is "".
if ((_key).equals("EPG")) { 
_packagemanager = new PackageManagerWrapper();
_packagelist = new List();
_packagelist = _packagemanager.GetInstalledPackages();
if (_packagelist.IndexOf((Object)("tv.peel.samsung.app"))>-1) { 
_command = "{1|RUNAPP:tv.peel.samsung.app|00}";
 }else 
{ if (_packagelist.IndexOf((Object)("com.sec.watchon.phone"))>-1) { 
_command = "{1|RUNAPP:com.sec.watchon.phone|00}";
 }else 
{ if (_packagelist.IndexOf((Object)("com.sec.yosemite.tab"))>-1) { 
_command = "{1|RUNAPP:com.sec.yosemite.tab|00}";
 }else 
{ if (_packagelist.IndexOf((Object)("com.sec.yosemite.phone"))>-1) { 
_command = "{1|RUNAPP:com.sec.yosemite.phone|00}";
 }else 
{ if (_packagelist.IndexOf((Object)("com.peel.app"))>-1) { 
_command = "{1|RUNAPP:com.peel.app|00}";
 }else 
{ if (_packagelist.IndexOf((Object)("tv.peel.smartremote"))>-1) { 
_command = "{1|RUNAPP:tv.peel.smartremote|00}";
 }}}}}}
;
 }else if(_devicename.toUpperCase().contains("HARMONY TO PS3") && _key.equals("POWER OFF")) { 
_loadcommonhost();
_command = "";
if (_commandmap.ContainsKey((Object)("PLAYSTATION"))) { 
_command = BA.ObjectToString(_commandmap.Get((Object)("PLAYSTATION")));
 };
_psenter = _getcommand("CURSOR ENTER");
if ((_command).equals("") == false) { 
if (_defaultdelay==0) { 
_defaultdelay = (int) (10);};
// The stored value is only tested for presence. The token always names that key and ends in 10
// rather than 00, and a field delay of 0 is first set to 10.
_command = "{"+anywheresoftware.b4a.keywords.Common.NumberFormat(_defaultdelay,(int) (1),(int) (0))+"|PLAYSTATION|10}[250]";
 };
// Without an enter command the result is only the head token; without the key at all it is "".
if ((_psenter).equals("") == false && (_command).equals("") == false) { 
_command = _command+_psenter+"[600]"+_psenter;};
 }else {
if (_commandmap.ContainsKey((Object)(_key))) { 
_command = BA.ObjectToString(_commandmap.Get((Object)(_key)));};
// Digit keys prefer an "A" variant, so "DIGIT 5" uses the entry for "DIGIT 5A" when one exists.
if (_key.startsWith("DIGIT") && _commandmap.ContainsKey((Object)(_key+"A"))) { 
_command = BA.ObjectToString(_commandmap.Get((Object)(_key+"A")));};
// FIRST CODE stands for the first entry of the map. An empty map, or one holding only the value
// "Remove", gives "". Otherwise the key is swapped for that entry's key, so the token names it.
if ((_key).equals("FIRST CODE")) { 
if (_commandmap.getSize()==0) { 
return "";
 }else if(_commandmap.getSize()==1 && _commandmap.GetValueAt((int) (0)).equals("Remove")) { 
return "";
 }else {
_command = BA.ObjectToString(_commandmap.GetValueAt((int) (0)));
_key = BA.ObjectToString(_commandmap.GetKeyAt((int) (0)));
 };
 };
// The two on-screen input keys always yield a token, even when they are absent from the map. The
// field delay is used as it is here, so it may be 0.
if ((_key).equals("SHOW KEYBOARD") || (_key).equals("SHOW NUMPAD")) { 
_command = "{"+anywheresoftware.b4a.keywords.Common.NumberFormat(_defaultdelay,(int) (1),(int) (0))+"|"+_key+"|00}";
 }else if(_command.equals("") == false) { 
if (_defaultdelay==0) { 
_defaultdelay = (int) (10);};
// Panasonic TVs get the power-on code repeated four times
if (_commonhostname.equals("Panasonic") && _devicetype.equals("TV") && _key.contains("POWER ON")) { 
_buttontoadd = "{"+anywheresoftware.b4a.keywords.Common.NumberFormat(_defaultdelay,(int) (1),(int) (0))+"|"+_key+"|03}";
_command = _buttontoadd+"[1]"+_buttontoadd+"[1]"+_buttontoadd+"[1]"+_buttontoadd;
 }else {
_command = "{"+anywheresoftware.b4a.keywords.Common.NumberFormat(_defaultdelay,(int) (1),(int) (0))+"|"+_key+"|00}";
 };
 };
 };
return _command;
}
public Map  _getkeymap() throws Exception{
return _keymap;
}
public Map  _getcommandmap() throws Exception{
return _commandmap;
}
public String  getKeyAt(int _index) throws Exception{
// Returns the key name at position _index, not its code, and "" past the end.
return (_keymap.getSize() > _index) ? BA.ObjectToString(_keymap.GetKeyAt(_index)) : "";
}
/**
 * Chains every back, exit and cancel style command the profile has, in a fixed order, each
 * followed by a [300] pause; a profile with none gives "".
 */
public String  getSpecialKeys() throws Exception{
Object _sequence = null;
_sequence = (Object)("");
if (_keymap.ContainsKey((Object)("CIRCLE(BACK)"))) {
_sequence = (Object)(BA.ObjectToString(_getcommand("CIRCLE(BACK)"))+"[300]");};
if (_keymap.ContainsKey((Object)("BACK"))) {
_sequence = (Object)(BA.ObjectToString(_sequence)+BA.ObjectToString(_getcommand("BACK"))+"[300]");};
if (_keymap.ContainsKey((Object)("EXIT MENU"))) {
_sequence = (Object)(BA.ObjectToString(_sequence)+BA.ObjectToString(_getcommand("EXIT MENU"))+"[300]");};
if (_keymap.ContainsKey((Object)("BACK EXIT"))) {
_sequence = (Object)(BA.ObjectToString(_sequence)+BA.ObjectToString(_getcommand("BACK EXIT"))+"[300]");};
if (_keymap.ContainsKey((Object)("EXIT"))) {
_sequence = (Object)(BA.ObjectToString(_sequence)+BA.ObjectToString(_getcommand("EXIT"))+"[300]");};
if (_keymap.ContainsKey((Object)("CANCEL"))) {
_sequence = (Object)(BA.ObjectToString(_sequence)+BA.ObjectToString(_getcommand("CANCEL"))+"[300]");};
if (_keymap.ContainsKey((Object)("CURSOR CANCEL"))) {
_sequence = (Object)(BA.ObjectToString(_sequence)+BA.ObjectToString(_getcommand("CURSOR CANCEL"))+"[300]");};
return BA.ObjectToString(_sequence);
}
public String  getCurrentKey() throws Exception{
return _currentkey;
}
public String  getAlternateKey() throws Exception{
return alternateKey;
}
/**
 * Looks up the key's code in _keymap, and unknown keys give "". populateCommands calls this after
 * _loadmacros, so macro keys return their expanded command string.
 */
public String  resolveKey(String _key) throws Exception{
String _code = "";
_code = (String)(_key);
// keyboard and numpad requests pass through unchanged
if ((_key.equals("SHOW KEYBOARD")) || (_key.equals("SHOW NUMPAD"))) {
 }else {
if (_keymap.ContainsKey((Object)(_key))) {
_code = BA.ObjectToString(_keymap.Get((Object)(_key)));
 }else {
_code = "";
 };
 };
return _code;
}
public String  getDefaultKey() throws Exception{
return defaultKey;
}
public Map  getKeyLabels() throws Exception{
return _labelmap;
}
/**
 * A label stored in _labelmap wins. Otherwise the translated function label is used, which is ""
 * when no function label exists.
 */
public String  getLabel(String _key) throws Exception{
return (_labelmap.ContainsKey((Object)(_key))?BA.ObjectToString(_labelmap.Get((Object)(_key))):getFunctionLabel(_key));
}
/**
 * Turns a string of digits into a chain of key commands. Example with keyDelay 0: "1-2E" gives the
 * DIGIT 1 token+"[0]", the separator+"[0]", the DIGIT 2 token+"[0]" and the enter token+"[100]".
 */
public String  translateKeys(String _digits) throws Exception{
String _sequence = "";
int _i = 0;
_sequence = ("");
if ((_digits.equals(""))) {
return "";
};
// The whole string is first tried as a key name; only when that yields "" is the chain built one
// character at a time.
_sequence = _getcommand(_digits);
if ((_sequence.equals(""))) {
// no code for the whole string: build it one character at a time
{
final int limit8 = (int) (_digits.length()-1);
for (_i = 0 ; _i <= limit8; _i = _i + 1 ) {
String _ch = BA.ObjectToString(_digits.charAt(_i));
switch (BA.switchObjectToInt(_ch,"-","E")) {
case 0: {
// Without a separator command, a '-' is skipped and adds no pause.
if ((_getcommand("DIGIT SEPARATOR").equals(""))==false) { 
_sequence = _sequence+_getcommand("DIGIT SEPARATOR")+"["+BA.NumberToString(keyDelay)+"]";};
 break; }
case 1: {
String _ekey = "";
_ekey = ("");
// Later checks overwrite earlier ones, so DIGIT ENTER beats ENTER, which beats CURSOR ENTER; with
// none of them, an "E" adds nothing.
if ((_getcommand("CURSOR ENTER")).equals("") == false) { 
_ekey = _getcommand("CURSOR ENTER");};
if ((_getcommand("ENTER")).equals("") == false) { 
_ekey = _getcommand("ENTER");};
if ((_getcommand("DIGIT ENTER")).equals("") == false) { 
_ekey = _getcommand("DIGIT ENTER");};
if (_ekey.equals("") == false) { 
_sequence = _sequence+_ekey+"[100]";};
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
// A digit with no DIGIT command is skipped and adds neither a token nor a pause.
if ((_getcommand("DIGIT "+_ch)).equals("") == false) { 
_sequence = _sequence+_getcommand("DIGIT "+_ch)+"["+BA.NumberToString(keyDelay)+"]";};
 break; }
}
;
 }
}
;
 };
return _sequence;
}
    // Builds a "{count|KEY|00}" command for the key whose stored sequence matches the given one.
    public String formatKeySequence(String keySequence) throws Exception{
        int maxIdx, minIdx;
        String result;
        if (keySequence.equals("")) {
            result = "";
        } else {
            if (_defaultdelay == 0) {
                _defaultdelay = 10;
            }
            // Sequences naming NUMPAD or KEYBOARD map straight to the on-screen input tokens
            // without any search, and NUMPAD is tested first.
            if (keySequence.contains("NUMPAD")) {
                result = "{" + __c.NumberFormat(_defaultdelay,1,0) + "|SHOW NUMPAD|00}";
            } else {
                if (!keySequence.contains("KEYBOARD")) {
                    maxIdx = _keymap.getSize() - 1;
                    minIdx = 0;
                    while (minIdx <= maxIdx) {
                        // Each stored code and the input are cut at their first '[' so that pauses
                        // never affect the match, and '^' is read as '*'. Keys are tried in map
                        // order and the first match wins; for example, input "A*B[300]" is
                        // compared as "A*B".
                        String keyEntry = BA.ObjectToString(_keymap.GetValueAt(minIdx)).replace("^", "*");
                        String currentSequence = keySequence.replace("^", "*");
                        if (keyEntry.contains("[")) {
                            keyEntry = keyEntry.substring(0, keyEntry.indexOf("["));
                        }
                        if (currentSequence.contains("[")) {
                            currentSequence = currentSequence.substring(0, currentSequence.indexOf("["));
                        }
                        if (BA.ObjectToString(_keymap.GetKeyAt(minIdx)).equals("VOLUME UP")) {
                        }
                        // When both carry a '*', the input's part before the marker, cut at the
                        // stored entry's marker offset, is tried against the stored head and then
                        // against the stored tail.
                        if (keyEntry.contains("*") && currentSequence.contains("*")) {
                            if (_matchcodes(currentSequence.substring(0, keyEntry.indexOf("*")), keyEntry.substring(0, keyEntry.indexOf("*")))) {
                                return "{" + __c.NumberFormat(_defaultdelay,1,0) + "|" + BA.ObjectToString(_keymap.GetKeyAt(minIdx)) + "|00}";
                            }
                            if (_matchcodes(currentSequence.substring(0, keyEntry.indexOf("*")), keyEntry.substring(keyEntry.indexOf("*") + 1))) {
                                return "{" + __c.NumberFormat(_defaultdelay,1,0) + "|" + BA.ObjectToString(_keymap.GetKeyAt(minIdx)) + "|00}";
                            }
                        } else if (__c.Not(keyEntry.contains("*")) && __c.Not(currentSequence.contains("*")) && _matchcodes(currentSequence, keyEntry)) {
                            return "{" + __c.NumberFormat(_defaultdelay,1,0) + "|" + BA.ObjectToString(_keymap.GetKeyAt(minIdx)) + "|00}";
                        }
                        // A whole-string comparison is the last chance for this key; _matchcodes
                        // itself handles split codes against whole codes.
                        if (_matchcodes(currentSequence, keyEntry)) {
                            return "{" + __c.NumberFormat(_defaultdelay,1,0) + "|" + BA.ObjectToString(_keymap.GetKeyAt(minIdx)) + "|00}";
                        }
                        minIdx = minIdx + 0 + 1;
                        // Carrying the cut form forward changes nothing, because cutting an
                        // already cut sequence again gives the same string.
                        keySequence = currentSequence;
                    }
                    // No key matched, so the result is "" rather than a token.
                    return "";
                }
                result = "{" + __c.NumberFormat(_defaultdelay,1,0) + "|SHOW KEYBOARD|00}";
            }
        }
        return result;
    }

    public int getKeyCount() throws Exception{
        return _keymap.getSize();
    }

    public String resolveFunctionName(String functionName) throws Exception{
        // Returns the stored command text, not a token, or "" when the key is unknown.
        functionName = _commandmap.ContainsKey(functionName) ? BA.ObjectToString(_commandmap.Get(functionName)) : "";
        return functionName;
    }

    /**
     * An entry in timingMap overrides the defaults, which depend on the ini theme name; an unknown
     * theme gets the same values as the third theme.
     */
    public String getThemeTimings(String choice) throws Exception{
        String result;
        if (timingMap.ContainsKey(choice)) {
            result = BA.ObjectToString(timingMap.Get(choice));
        } else {
            switch (BA.switchObjectToInt(ini._theme, "Classic", "Alternate", "Metro")) {
                case 0:
                    return "60|60|60";
                case 1:
                    return "33|34|34";
                case 2:
                    return "30|30|30";
                default:
                    return "30|30|30";
            }
        }
        return result;
    }

    public String getFunctionLabel(String functionName) throws Exception{
        String result;
        if (functionLabels.ContainsKey(functionName)) {
            String functionValue = BA.ObjectToString(functionLabels.Get(functionName));
            // The 9-character "FUNCTION " prefix is stripped and written back, e.g. "FUNCTION
            // POWER" becomes "POWER" in functionLabels.
            if (functionValue.startsWith("FUNCTION ")) {
                functionValue = functionValue.substring(9);
                functionLabels.Put((Object) functionName, (Object) functionValue);
            }
            // The stripped name is passed through the language table, so the result is the
            // translated text.
            result = common._language._getstring(functionValue);
        } else {
            result = "";
        }
        return result;
    }

    public Map getFunctionLabels() throws Exception{
        return functionLabels;
    }

    /**
     * An unset delay (0) or the plain default 6000 becomes 6000, or 9900 for type "TV", and the
     * result is stored in _delay. Any other value is kept as it is, so a 9900 stays even if the
     * type later changes.
     */
    public int getAdjustedDelay() throws Exception{
        if (_delay == 0 || _delay == 6000) {
            _delay = 6000;
            if (_getdevicetype().equals("TV")) {
                _delay = 9900;
            }
        }
        return _delay;
    }

    public int getNumberValue() throws Exception{
        return numberSetting;
    }
    // Label shown for the device: "Device Name" until configured, then the nickname or brand plus type.
    public String _getdisplayname() throws Exception{
String _display = "";
if (Common.Not(_configured)) {
_display = "Device Name";
} else if (!_nickname.trim().equals("")) {
_display = _nickname;
} else if (_ini._langid.equals("en")) {
_display = _brand.trim() + " " + _devicetype.trim();
} else {
_display = _brand + " " + _common._language._getstring(_getcanonicaltype());
}
;
return _display;
    }
    // An index of 10 is reported as 0.
    public int _gettypeindex() throws Exception{
return _typeindex == 10 ? 0 : _typeindex;
    }
    // The label is computed once from the device type and then kept.
    public String _gettypelabel() throws Exception{
// Computed only while empty, so a later change of _devicetype keeps the old label. Matching is
// exact and case-sensitive, and unlisted types, "Captured" and "Serial" included, get "All".
if (_typelabel.equals("") && !_devicetype.equals("")) {
switch (BA.switchObjectToInt(_devicetype,"TV","TV/DVD Combo","TV/DVD/VCR Combo","TV/VCR Combo","Projector","Set Top Box","Cable","Satellite","DTV Converter","STB","CD","DVD","VCR","DVD/VCR Combo","Blu Ray","Media Player","Laser Disc","IPod","AV System","Home Theater System","Receiver/Preamp","AUD","Audio Box","SoundBar","SubWoofer","Soundbar","Subwoofer","Tuner","Multizone System","Aux","Game","Media Manager","GAME","Console","Input Switcher","Switcher","Video Processor","Switch","DeviceTypeSwitch","Climate Control","Lighting")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
// Each group of case labels falls through to the first assignment below it, and the break inside
// if (true) then ends the switch.
if (true) {_typelabel = "TV";break;}
case 5: 
case 6: 
case 7: 
case 8: 
case 9: 
if (true) {_typelabel = "STB";break;}
case 10: 
case 11: 
case 12: 
case 13: 
case 14: 
case 15: 
case 16: 
case 17: 
if (true) {_typelabel = "DVD";break;}
case 18: 
case 19: 
case 20: 
case 21: 
case 22: 
case 23: 
case 24: 
case 25: 
case 26: 
case 27: 
case 28: 
case 29: 
if (true) {_typelabel = "Audio Box";break;}
case 30: 
case 31: 
case 32: 
case 33: 
if (true) {_typelabel = "Console/Media Manager";break;}
case 34: 
case 35: 
case 36: 
case 37: 
case 38: 
if (true) {_typelabel = "Input Switcher";break;}
case 39: 
case 40: 
if (true) {_typelabel = "Other";break;}
default: {
_typelabel = "All";break;}
}
;
}
return _typelabel;
    }
    public Map _getunitprofilemap() throws Exception{
return _unitprofile;
    }
    public boolean  _istypefield(String _key) throws Exception{
return _unitprofile.ContainsKey((Object)(_key));
    }
    public anywheresoftware.b4a.objects.collections.List  _gettypelist() throws Exception{
anywheresoftware.b4a.objects.collections.List _names = null;
_names = new anywheresoftware.b4a.objects.collections.List();
_names.Initialize();
// An empty name map returns the empty list without sorting; otherwise common._sortlistignorecase
// sorts the names, ignoring case.
if (_devicenames.getSize()==0) { 
 }else {
{
final int step4 = 1;
final int limit4 = (int) (_devicenames.getSize()-1);
for (int i = (int) (0) ; (step4 > 0 && i <= limit4) || (step4 < 0 && i >= limit4); i = ((int)(0 + i + step4)) ) {
_names.Add(BA.ObjectToString(_devicenames.GetKeyAt(i)));
 }
}
;
return _common._sortlistignorecase(getActivityBA(),_names);
 }
;
return _names;
    }
    public String _getcanonicaltype() throws Exception{
String _canonical = "";
// Uses the same groups as _gettypelabel but with the short codes, and is computed on every call.
// "Captured" and "Serial" keep their own names, the climate and lighting types become "Other", and
// any unlisted type, "" included, becomes "All".
switch (BA.switchObjectToInt(_devicetype,"TV","TV/DVD Combo","TV/DVD/VCR Combo","TV/VCR Combo","Projector","Set Top Box","Cable","Satellite","DTV Converter","STB","CD","DVD","VCR","DVD/VCR Combo","Blu Ray","Media Player","Laser Disc","IPod","AV System","Home Theater System","Receiver/Preamp","AUD","Audio Box","SoundBar","SubWoofer","Soundbar","Subwoofer","Tuner","Multizone System","Aux","Game","Media Manager","GAME","Console","Input Switcher","Switcher","Video Processor","Switch","DeviceTypeSwitch","Captured","Serial","Climate Control","Lighting")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
if (true) {_canonical = "TV";break;}
case 5: 
case 6: 
case 7: 
case 8: 
case 9: 
if (true) {_canonical = "STB";break;}
case 10: 
case 11: 
case 12: 
case 13: 
case 14: 
case 15: 
case 16: 
case 17: 
if (true) {_canonical = "DVD";break;}
case 18: 
case 19: 
case 20: 
case 21: 
case 22: 
case 23: 
case 24: 
case 25: 
case 26: 
case 27: 
case 28: 
case 29: 
if (true) {_canonical = "AUD";break;}
case 30: 
case 31: 
case 32: 
case 33: 
if (true) {_canonical = "GAME";break;}
case 34: 
case 35: 
case 36: 
case 37: 
case 38: 
if (true) {_canonical = "DeviceTypeSwitch";break;}
case 39: 
case 40: 
if (true) {_canonical = _devicetype;break;}
case 41: 
case 42: 
if (true) {_canonical = "Other";break;}
default: {
_canonical = "All";break;}
}
;
return _canonical;
    }
    public int _getid() throws Exception{
return _id;
    }
    public String _getname() throws Exception{
return _devicename;
    }
    public int _getrawtypeindex() throws Exception{
return _typeindex;
    }
// Looks a command up as text; _getcommand builds the "{n|KEY|00}" form.
public String  _getcommandtext(String _command) throws Exception{
String _value = "";
// The host table is loaded lazily, only while it is empty.
if (_commonhost.getSize()==0) { 
_loadcommonhost();};
if (_commandmap.ContainsKey((Object)(_command))) { 
_value = BA.ObjectToString(_commandmap.Get((Object)(_command)));
 }else {
// A command missing from both maps gives "" unless it is "OK", which returns itself. Manual
// commands are translated through the language table before use.
if (!manualCommands.ContainsKey((Object)(_command))) { 
return (_command).equals("OK") ? "OK" : "";
 };
_value = common._language._getstring(BA.ObjectToString(manualCommands.Get((Object)(_command))));
 };
// stored commands mark line breaks with <CRLF>
return _value.replace("<CRLF>", "\n");
}
// Fills the host table with this device's keys from the unit profile.
public String  _loadcommonhost() throws Exception{
// Replaces the table with whatever the unit profile returns for this profile's _id, discarding any
// earlier contents.
_commonhost = common._unitprofile.getButtonMap(_id);
return "";
}
public String  _getmanualcommand(String _command) throws Exception{
if (_commonhost.getSize()==0) { 
_loadcommonhost();};
// customCommands overrides the host table for the same key.
if (customCommands.ContainsKey((Object)(_command))) { 
return BA.ObjectToString(customCommands.Get((Object)(_command)));
 }else if(_commonhost.ContainsKey((Object)(_command))) { 
return BA.ObjectToString(_commonhost.Get((Object)(_command)));
 }else {
return "";
 }
}
public boolean  _getmanualpower() throws Exception{
return _manualpower;
}
public String  _getcustomsequence() throws Exception{
return _customsequence;
}
public String  _getmode() throws Exception{
// The first flag that is set wins, in this order. For example, manual power and toggles both set
// gives "ManualPower".
return _usecustomsequence ? "UseCustomSequence"
        : _manualpower ? "ManualPower"
        : _usediscretes ? "UseDiscretes"
        : _usetoggles ? "UseToggles" : "Default";
}
public String  _getpoweroffsequence() throws Exception{
String _sequence = "";
String _off = "";
// A stored _powersequence is returned as it is. Otherwise, with delay 6000, toggle T and off O
// give "T[1000]O[300]O[6000]". Without an off command only the toggle token is returned, with no
// pause, and with neither command the result is "".
if ((_powersequence).equals("")) { 
_sequence = _getcommand("POWER TOGGLE");
_off = _getcommand("POWER OFF");
if ((_off).equals("") == false) { 
if ((_sequence).equals("") == false) { 
_sequence = _sequence+"[1000]";};
_sequence = _sequence+_off+"[300]"+_off+"["+BA.NumberToString(_delay)+"]";};
 }else {
_sequence = _powersequence;
 };
return _sequence;
}
public String  _getpowersequence() throws Exception{
String _sequence = "";
String _off = "";
// With no stored sequence, manual power is switched off first, which may report a change.
// ManualPower mode has no case below and yields "".
if ((_powersequence).equals("")) { 
_setmanualpower(__c.False);};
switch (BA.switchObjectToInt(_getmode(),"UseCustomSequence","UseDiscretes","UseToggles","Default")) {
case 0: {
_sequence = _powersequence;
 break; }
// Discrete mode sends the off command twice with a [300] gap; unlike _getpoweroffsequence, no
// trailing delay is added.
case 1: {
_sequence = _getcommand("POWER OFF")+"[300]"+_getcommand("POWER OFF");
 break; }
case 2: {
_sequence = _getcommand("POWER TOGGLE");
 break; }
// The default is the toggle, then [1000] and the off command twice; either part may be missing.
case 3: {
_sequence = _getcommand("POWER TOGGLE");
_off = _getcommand("POWER OFF");
if ((_off).equals("") == false) { 
if ((_sequence).equals("") == false) { 
_sequence = _sequence+"[1000]";};
_sequence = _sequence+_off+"[300]"+_off;};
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
// A stored power-on sequence wins. For the tested brand with type TV, the short power-on command
// is preferred over the normal one and the delay is appended. When neither exists, the result is
// only the pause, for example "[6000]".
if ((_poweronsequence).equals("")) { 
if ((_brand).equals("Panasonic") && (_devicetype).equals("TV")) { 
_on = _getcommand("POWER ON SHORT");
if ((_on).equals("")) { 
_on = _getcommand("POWER ON");};
_sequence = _on+"["+BA.NumberToString(_delay)+"]";
 }else {
// Other devices get the toggle, [1000], power on twice with [300], then the delay. Example with
// delay 9900: "T[1000]N[300]N[9900]".
_sequence = _getcommand("POWER TOGGLE");
_on = _getcommand("POWER ON");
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
// Builds the power-on command string according to the current command mode.
public String  _getpowercommand() throws Exception{
String _result = "";
_result = "";
// Manual power is cleared here when no power-on sequence is stored.
if ((_poweronsequence).equals("")) { 
_setmanualpower(false);
};
switch (BA.switchObjectToInt(_getmode(),"UseCustomSequence","UseDiscretes","UseToggles","Default")) {
case 0: {
_result = _poweronsequence;
 break; }
case 1: {
// In discrete mode, TVs of the tested brand send one short power-on code, or the normal one if
// there is no short code; every other device sends power on twice with a [300] gap.
if (_brand.equals("Panasonic")) { 
if ((_devicetype).equals("TV")) { 
_result = _getcommand("POWER ON SHORT");
if ((_result).equals("")) { 
_result = _getcommand("POWER ON");};
 }else {
_result = _getcommand("POWER ON")+"[300]"+_getcommand("POWER ON");
 };
 }else {
_result = _getcommand("POWER ON")+"[300]"+_getcommand("POWER ON");
 };
 break; }
case 2: {
_result = _getcommand("POWER TOGGLE");
 break; }
case 3: {
// By default, TVs of the tested brand fall back from the short power-on code to the normal one and
// then to the toggle. Other devices send the toggle, [1000] and power on twice, like
// _getpoweronsequence but without the trailing delay.
if (_brand.equals("Panasonic") && (_devicetype).equals("TV")) { 
_result = _getcommand("POWER ON SHORT");
if ((_result).equals("")) { 
_result = _getcommand("POWER ON");};
if ((_result).equals("")) { 
_result = _getcommand("POWER TOGGLE");};
 }else {
_result = _getcommand("POWER TOGGLE");
String _pw = _getcommand("POWER ON");
if (!(_pw).equals("")) { 
if (!(_result).equals("")) { 
_result = _result+"[1000]";};
_result = _result+_pw+"[300]"+_pw;
 };
 };
 break; }
}
;
return _result;
}
public String  _getdevicetype() throws Exception{
return _devicetype;
}
/**
 * Returns the stored command text itself with its placeholders filled in, unlike _getcommand,
 * which emits a token.
 */
public String  _formatcommand(String _tokencommand) throws Exception{
String _result = "";
_result = "";
// these are internal tokens, not device commands
if ((_tokencommand).equals("SHOW KEYBOARD") || (_tokencommand).equals("SHOW NUMPAD")) { 
return _tokencommand;};
if (_tokencommand.equals("FIRST CODE")) { 
if (_commandmap.getSize()==0) { 
return "";};
if (_commandmap.getSize()==1 && (_commandmap.GetValueAt((int) (0))).equals((Object)("Remove"))) { 
return "";};
_result = BA.ObjectToString(_commandmap.GetValueAt((int) (0)));
_tokencommand = BA.ObjectToString(_commandmap.GetKeyAt((int) (0)));
};
if (_commandmap.ContainsKey((Object)(_tokencommand))) { 
_result = BA.ObjectToString(_commandmap.Get((Object)(_tokencommand)));};
if (_tokencommand.startsWith("DIGIT") && _commandmap.ContainsKey((Object)(_tokencommand+"A"))) { 
_result = BA.ObjectToString(_commandmap.Get((Object)(_tokencommand+"A")));};
// The prefixes "SP:" and "000:" become "SER:", and the rest after the first colon is kept, so
// "SP:PWR" becomes "SER:PWR".
if (_result.startsWith("SP:") || _result.startsWith("000:")) { 
_result = "SER:"+_result.substring((int) (_result.indexOf(":")+1));};
// <CR> expands to a carriage return plus a line feed, <LF> to a line feed, and <EOF> to character
// 26; the address and port placeholders are accepted in either case. Example with address A and
// port 23: "<IP>:<PORT><CR>" becomes "A:23" followed by CR LF.
_result = _result.replace("<CR>",BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)))).replace("<ip>",_ipaddress).replace("<IP>",_ipaddress).replace("<LF>",BA.ObjectToString(__c.Chr((int) (10)))).replace("<port>",BA.NumberToString(_port)).replace("<PORT>",BA.NumberToString(_port)).replace("<EOF>",BA.ObjectToString(__c.Chr((int) (26))));
return _result;
}
public String  _getrepeatmode() throws Exception{
// A custom sequence forces "Default"; otherwise repeats take precedence over whole codes.
return BA.ObjectToString((_usecustomsequence?(Object)("Default"):(Object)((_userepeats?(Object)("Repeats"):(Object)((_usewholecodes?(Object)("WholeCodes"):(Object)("Default")))))));
}
public int  _getsequencelength() throws Exception{
return _sequencelength;
}
public int  _getcodecount() throws Exception{
return _codecount;
}
public int  _getportnumber() throws Exception{
return _port;
}
public String  _getrepeatoption() throws Exception{
return _repeatoption;
}
// Checks whether the current device type falls into the category named by the given letter;
// "R" instead checks whether a RECORD code exists.
public boolean  _isknowndevice(String _letter) throws Exception{
String _type1 = "";
String _type2 = "";
String _type3 = "";
String _type4 = "";
String _type5 = "";
String _type6 = "";
String _type7 = "";
String _type8 = "";
String _folded = "";
_type1 = "";
_type2 = "";
_type3 = "";
_type4 = "";
_type5 = "";
_type6 = "";
_type7 = "";
_type8 = "";
_folded = "";
// the dotted capital I is folded to a plain I
_folded = _letter.toUpperCase().replace("İ","I");
// Each letter selects up to eight upper-case type names, and unused slots hold "X". An unknown
// letter leaves all eight as "", so only an empty device type matches.
switch (BA.switchObjectToInt(_folded,"T","G","M","C","A","D","R")) {
case 0: {
_type1 = "TV";
_type2 = "TV/DVD COMBO";
_type3 = "TV/DVD/VCR COMBO";
_type4 = "TV/VCR COMBO";
_type5 = "PROJECTOR";
_type6 = "X";
_type7 = "X";
_type8 = "X";
 break; }
case 1: {
_type1 = "GAME";
_type2 = "X";
_type3 = "X";
_type4 = "X";
_type5 = "X";
_type6 = "X";
_type7 = "X";
_type8 = "X";
 break; }
case 2: {
_type1 = "MEDIA MANAGER";
_type2 = "CONSOLE";
_type3 = "X";
_type4 = "X";
_type5 = "X";
_type6 = "X";
_type7 = "X";
_type8 = "X";
 break; }
case 3: {
_type1 = "SET TOP BOX";
_type2 = "CABLE";
_type3 = "SATELLITE";
_type4 = "DTV CONVERTER";
_type5 = "STB";
_type6 = "X";
_type7 = "X";
_type8 = "X";
 break; }
case 4: {
_type1 = "AV SYSTEM";
_type2 = "HOME THEATER SYSTEM";
_type3 = "RECEIVER/PREAMP";
_type4 = "AUD";
_type5 = "AUDIO BOX";
_type6 = "X";
_type7 = "X";
_type8 = "X";
 break; }
case 5: {
_type1 = "CD";
_type2 = "TV/DVD COMBO";
_type3 = "TV/DVD/VCR COMBO";
_type4 = "TV/VCR COMBO";
_type5 = "DVD";
_type6 = "VCR";
_type7 = "BLU RAY";
_type8 = "DVD/VCR COMBO";
 break; }
case 6: {
if (_commandmap.ContainsKey((Object)("RECORD"))) { 
return __c.True;}
else {
return __c.False;}
}
}
;
_folded = _devicetype.toUpperCase().replace("İ","I");
// The device type is upper-cased and folded the same way, so "Blu Ray" matches "BLU RAY" for the
// letter "D".
if (_folded.equals(_type1) || _folded.equals(_type2) || _folded.equals(_type3) || _folded.equals(_type4) || _folded.equals(_type5) || _folded.equals(_type6) || _folded.equals(_type7) || _folded.equals(_type8)) { 
return __c.True;
 }else {
return __c.False;
 }
}
    public String _getprofilename() throws Exception {
        return _profilename;
    }

    public boolean _ispaired() throws Exception {
        return _paired;
    }

    public boolean _isready() throws Exception {
        return _ready;
    }

    public boolean _isfavorite() throws Exception {
        return _favorite;
    }

    public boolean _islearning() throws Exception {
        return _learning;
    }

    public boolean _ishidden() throws Exception {
        return _hidden;
    }

    public boolean _islocked() throws Exception {
        return _locked;
    }

    /**
     * innerInitialize must run first: it resets every field and allocates fresh maps, which the
     * Initialize calls below make usable. The defaults set here differ from the reset values for
     * _visible, the timeout, retry and delay values and _lastindex, which becomes -1.
     */
    public String _initialize(BA ba, int size) throws Exception {
        innerInitialize(ba);
        _capacity = size;
        // A capacity of zero falls back to the default of 10.
        if (_capacity == 0) {
            _capacity = 10;
        }
        _label = "";
        _count = 0;
        _address = "";
        _profilename = "";
        _model = "";
        _connected = false;
        _busy = false;
        _ready = false;
        _paired = false;
        _dirty = false;
        _favorite = false;
        _hidden = false;
        _visible = true;
        _learning = false;
        _locked = false;
        _description = "";
        _manufacturer = "";
        _category = "";
        _selectedindex = 0;
        _position = 0;
        _timeoutms = 6000;
        _retrycount = 3;
        _delayms = 400;
        _lastindex = -1;
        _currentpage = 0;
        _ipaddress = "";
        _macaddress = "";
        _protocol = "";
        _brand = "";
        _icon = "";
        // Every map allocated by _class_globals is initialized here; leaving one out would make
        // later Put calls on it fail.
        _buttonmap.Initialize();
        _labelmap.Initialize();
        _extramap.Initialize();
        _buttonlayout.Initialize();
        _auxmap.Initialize();
        _colormap.Initialize();
        _sparemap.Initialize();
        _eventmap.Initialize();
        _keymap.Initialize();
        _commandmap.Initialize();
        _keycache.Initialize();
        timingMap.Initialize();
        functionLabels.Initialize();
        _devicenames.Initialize();
        _unitprofile.Initialize();
        _commonhost.Initialize();
        manualCommands.Initialize();
        customCommands.Initialize();
        _outputkeys.Initialize();
        _codes.Initialize();
        _buttoncodes.Initialize();
        _settings.Initialize();
        options.Initialize();
        values.Initialize();
        _header.Initialize();
        data.Initialize();
        valueMap.Initialize();
        textMap.Initialize();
        savedValues.Initialize();
        _hostvalues.Initialize();
        _toggledkeys.Initialize();
        return "";
    }
/**
 * Fills the slot tables from _keymap (the source keys): _outputkeys, _codes (slot labels) and _buttoncodes
 * (per-slot button codes).
 */
// Assigns the profile's source keys to the remote's button slots; returns false until the profile is initialised.
public boolean populateCommands() throws Exception{
// _initdone must already be true, and _initialize leaves it false, so until it is set no slot is
// filled.
if (__c.Not(_initdone)) {
return false;
}
// Samsung TVs get fixed speaker output codes.
if ((_brand.toUpperCase().equals("SAMSUNG") && _model.toUpperCase().contains("TV"))) { 
_keymap.Put((Object)("USE TV SPEAKERS"),(Object)("0000 006D 0000 0027 00AB 00AA 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 00AB 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0015 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0900"));
_keymap.Put((Object)("USE EXTERNAL SPEAKERS"),(Object)("0000 006D 0000 0027 00AB 00AA 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 00AB 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0015 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0900"));
 };
// Runs after the speaker keys are added, so they are already in _keymap here.
_loadmacros(_defaultdelay);
// Power slots: toggle first, then explicit on/off codes.
_codes.Put((Object)("PWR1"),(Object)(""));
_codes.Put((Object)("PWR2"),(Object)(""));
_codes.Put((Object)("PWR3"),(Object)(""));
if (_keymap.ContainsKey((Object)("POWER TOGGLE"))) { 
// Slot outputs hold resolved codes, already macro-expanded because _loadmacros ran above.
_outputkeys.Put((Object)("PWR1"),(Object)(resolveKey("POWER TOGGLE")));
_codes.Put((Object)("PWR1"),(Object)("ON/OFF"));
if (_keymap.ContainsKey((Object)("POWER ON"))) { 
_outputkeys.Put((Object)("PWR2"),(Object)(resolveKey("POWER ON")));
_codes.Put((Object)("PWR2"),(Object)("ON"));
if (_keymap.ContainsKey((Object)("POWER OFF"))) { 
_outputkeys.Put((Object)("PWR3"),(Object)(resolveKey("POWER OFF")));
_codes.Put((Object)("PWR3"),(Object)("OFF"));
 };
 }else {
if (_keymap.ContainsKey((Object)("POWER OFF"))) { 
_outputkeys.Put((Object)("PWR2"),(Object)(resolveKey("POWER OFF")));
_codes.Put((Object)("PWR2"),(Object)("OFF"));
 };
 };
 }else if(_keymap.ContainsKey((Object)("POWER ON"))) { 
_outputkeys.Put((Object)("PWR1"),(Object)(resolveKey("POWER ON")));
_codes.Put((Object)("PWR1"),(Object)("ON"));
if (_keymap.ContainsKey((Object)("POWER OFF"))) { 
_outputkeys.Put((Object)("PWR2"),(Object)(resolveKey("POWER OFF")));
_codes.Put((Object)("PWR2"),(Object)("OFF"));
 };
 }else if(_keymap.ContainsKey((Object)("POWER OFF"))) { 
_outputkeys.Put((Object)("PWR1"),(Object)(resolveKey("POWER OFF")));
_codes.Put((Object)("PWR1"),(Object)("OFF"));
 };
// The side-slot labels L1 to R7 are cleared on every call, so labels from an earlier call do not
// survive.
_outputkeys.Put((Object)("TEST"),(Object)(""));
_codes.Put((Object)("L1"),(Object)(""));
_codes.Put((Object)("R1"),(Object)(""));
_codes.Put((Object)("L2"),(Object)(""));
_codes.Put((Object)("R2"),(Object)(""));
_codes.Put((Object)("L3"),(Object)(""));
_codes.Put((Object)("R3"),(Object)(""));
_codes.Put((Object)("L4"),(Object)(""));
_codes.Put((Object)("R4"),(Object)(""));
_codes.Put((Object)("L5"),(Object)(""));
_codes.Put((Object)("R5"),(Object)(""));
_codes.Put((Object)("L6"),(Object)(""));
_codes.Put((Object)("R6"),(Object)(""));
_codes.Put((Object)("L7"),(Object)(""));
_codes.Put((Object)("R7"),(Object)(""));
_codes.Put((Object)("FORMAT"),(Object)(""));
_codes.Put((Object)("PREVIOUS"),(Object)(""));
// Default button looks are set only when a slot has none, so a look chosen earlier is kept.
if (__c.Not(_buttoncodes.ContainsKey((Object)("FORMAT")))) { 
_buttoncodes.Put((Object)("FORMAT"),(Object)(_mapcode("T")));};
if (__c.Not(_buttoncodes.ContainsKey((Object)("PREVIOUS")))) { 
_buttoncodes.Put((Object)("PREVIOUS"),(Object)(_mapcode("L")));};
_codes.Put((Object)("CH"),(Object)("CH"));
_codes.Put((Object)("VOL"),(Object)("VOL"));
_codes.Put((Object)("OK"),(Object)("OK"));
// These read _outputkeys, not _keymap, so they take whatever entries are already present
// there.
if (_outputkeys.ContainsKey((Object)("MENU"))) { 
_outputkeys.Put((Object)("L4"),_outputkeys.Get((Object)("MENU")));
_codes.Put((Object)("L4"),(Object)("Menu"));
_outputkeys.Put((Object)("CUSTOM"),_outputkeys.Get((Object)("MENU")));
_codes.Put((Object)("CUSTOM"),(Object)("Menu"));
 }else {
_outputkeys.Put((Object)("CUSTOM"),(Object)(""));
_codes.Put((Object)("CUSTOM"),(Object)(""));
 };
if (_outputkeys.ContainsKey((Object)("GUIDE"))) { 
_outputkeys.Put((Object)("L5"),_outputkeys.Get((Object)("GUIDE")));
_codes.Put((Object)("L5"),(Object)("Guide"));
 };
if (_outputkeys.ContainsKey((Object)("INFO"))) { 
_outputkeys.Put((Object)("R4"),_outputkeys.Get((Object)("INFO")));
_codes.Put((Object)("R4"),(Object)("Info"));
 };
if (_outputkeys.ContainsKey((Object)("PVR"))) { 
_outputkeys.Put((Object)("R5"),_outputkeys.Get((Object)("PVR")));
_codes.Put((Object)("R5"),(Object)("PVR"));
 };
// Colour function keys fill the side slots.
if (_outputkeys.ContainsKey((Object)("FUNCTION RED"))) { 
// Only the output is copied and the slot label stays empty; the default look for each slot comes
// from a _mapcode letter.
_outputkeys.Put((Object)("L1"),_outputkeys.Get((Object)("FUNCTION RED")));
if (__c.Not(_buttoncodes.ContainsKey((Object)("L1")))) { 
_buttoncodes.Put((Object)("L1"),(Object)(_mapcode("D")));};
 };
if (_outputkeys.ContainsKey((Object)("FUNCTION GREEN"))) { 
_outputkeys.Put((Object)("L2"),_outputkeys.Get((Object)("FUNCTION GREEN")));
if (__c.Not(_buttoncodes.ContainsKey((Object)("L2")))) { 
_buttoncodes.Put((Object)("L2"),(Object)(_mapcode("G")));};
 };
if (_outputkeys.ContainsKey((Object)("FUNCTION YELLOW"))) { 
_outputkeys.Put((Object)("R1"),_outputkeys.Get((Object)("FUNCTION YELLOW")));
if (__c.Not(_buttoncodes.ContainsKey((Object)("R1")))) { 
_buttoncodes.Put((Object)("R1"),(Object)(_mapcode("Y")));};
 };
if (_outputkeys.ContainsKey((Object)("FUNCTION BLUE"))) { 
_outputkeys.Put((Object)("R2"),_outputkeys.Get((Object)("FUNCTION BLUE")));
if (__c.Not(_buttoncodes.ContainsKey((Object)("R2")))) { 
_buttoncodes.Put((Object)("R2"),(Object)(_mapcode("B")));};
 };
// Explicit L1 to R3 keys from _keymap run later and override the colour assignments, this time
// with a label equal to the slot name.
if (_keymap.ContainsKey((Object)("L1"))) { 
_outputkeys.Put((Object)("L1"),_keymap.Get((Object)("L1")));_codes.Put((Object)("L1"),(Object)("L1"));};
if (_keymap.ContainsKey((Object)("L2"))) { 
_outputkeys.Put((Object)("L2"),_keymap.Get((Object)("L2")));_codes.Put((Object)("L2"),(Object)("L2"));};
if (_keymap.ContainsKey((Object)("L3"))) { 
_outputkeys.Put((Object)("L3"),_keymap.Get((Object)("L3")));_codes.Put((Object)("L3"),(Object)("L3"));};
if (_keymap.ContainsKey((Object)("R1"))) { 
_outputkeys.Put((Object)("R1"),_keymap.Get((Object)("R1")));_codes.Put((Object)("R1"),(Object)("R1"));};
if (_keymap.ContainsKey((Object)("R2"))) { 
_outputkeys.Put((Object)("R2"),_keymap.Get((Object)("R2")));_codes.Put((Object)("R2"),(Object)("R2"));};
if (_keymap.ContainsKey((Object)("R3"))) { 
_outputkeys.Put((Object)("R3"),_keymap.Get((Object)("R3")));_codes.Put((Object)("R3"),(Object)("R3"));};
// Xbox profiles map the X/Y/A/B buttons onto the side slots.
if (_keymap.ContainsKey((Object)("XBOX"))) { 
// Here the slot outputs become literal key names such as "FUNCTION X" rather than codes, replacing
// anything assigned above. Looks are still filled only when missing, so looks set by the colour
// keys stay.
_outputkeys.Put((Object)("L1"),(Object)("FUNCTION X"));
if (__c.Not(_buttoncodes.ContainsKey((Object)("L1")))) { 
_buttoncodes.Put((Object)("L1"),(Object)(_mapcode("B")));};
_outputkeys.Put((Object)("L2"),(Object)("FUNCTION Y"));
if (__c.Not(_buttoncodes.ContainsKey((Object)("L2")))) { 
_buttoncodes.Put((Object)("L2"),(Object)(_mapcode("Y")));};
_outputkeys.Put((Object)("R1"),(Object)("FUNCTION A"));
if (__c.Not(_buttoncodes.ContainsKey((Object)("R1")))) { 
_buttoncodes.Put((Object)("R1"),(Object)(_mapcode("G")));};
_outputkeys.Put((Object)("R2"),(Object)("FUNCTION B"));
if (__c.Not(_buttoncodes.ContainsKey((Object)("R2")))) { 
_buttoncodes.Put((Object)("R2"),(Object)(_mapcode("D")));};
if (__c.Not(_buttoncodes.ContainsKey((Object)("FORMAT")))) { 
_buttoncodes.Put((Object)("FORMAT"),(Object)(_mapcode("M")));};
if (__c.Not(_buttoncodes.ContainsKey((Object)("PREVIOUS")))) { 
_buttoncodes.Put((Object)("PREVIOUS"),(Object)(_mapcode("X")));};
 };
if (_outputkeys.ContainsKey((Object)("INPUT SCROLL"))) { 
// The input scroll slot gets a two-symbol label instead of text.
_outputkeys.Put((Object)("L3"),_outputkeys.Get((Object)("INPUT SCROLL")));_codes.Put((Object)("L3"),(Object)("\u2192\u25a1"));};
return true;
}
public boolean  _getdirty() throws Exception{
if (true) return _dirty;
return false;
}
public boolean  _getenabled() throws Exception{
if (true) return _enabled;
return false;
}
public boolean  _isclientidcommand() throws Exception{
// Only the first settings value is examined, ignoring case; an empty map or a lone "Remove" value
// means no.
if (_settings.getSize()==0) { 
if (true) return __c.False;
 }else if(_settings.getSize()==1 && (_settings.GetValueAt((int) (0))).equals((Object)("Remove"))) { 
if (true) return __c.False;
 }else if(BA.ObjectToString(_settings.GetValueAt((int) (0))).toUpperCase().contains("<CLIENTID>")) { 
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
return false;
}
public boolean  _isipcommand() throws Exception{
// Serial and empty protocols never count. Otherwise an <IP> placeholder in the first settings
// value decides, and failing that, a network protocol name from the list below; the protocol match
// ignores case and surrounding spaces.
if (_protocol.equals("SER") || _protocol.equals("")) { 
if (true) return __c.False;
 }else if(_settings.getSize()==0) { 
if (true) return __c.False;
 }else if(_settings.getSize()==1 && (_settings.GetValueAt((int) (0))).equals((Object)("Remove"))) { 
if (true) return __c.False;
 }else if(BA.ObjectToString(_settings.GetValueAt((int) (0))).toUpperCase().replace("İ","I").contains("<IP>")) { 
if (true) return __c.True;
 }else {
// network protocols always address the device by IP
switch (BA.switchObjectToInt(_protocol.toUpperCase().replace("İ","I").trim(),"TCPIP","TELNET","TCP","HTTP","HTP","HTT","HTTP:POST","JSON","JSN","SSH","SOAP","SOP")) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5:
case 6:
case 7:
case 8:
case 9:
case 10:
case 11: {
if (true) return __c.True;
 break; }
default: {
if (true) return __c.False;
 break; }
}
;
 };
return false;
}
public boolean  _isportcommand() throws Exception{
// Has the same early exits as _isipcommand. After them, a <PORT> placeholder in the first settings
// value or any non-zero port means yes, whatever the protocol name.
if (_protocol.equals("SER") || _protocol.equals("")) { 
if (true) return __c.False;
 }else if(_settings.getSize()==0) { 
if (true) return __c.False;
 }else if(_settings.getSize()==1 && (_settings.GetValueAt((int) (0))).equals((Object)("Remove"))) { 
if (true) return __c.False;
 }else if(BA.ObjectToString(_settings.GetValueAt((int) (0))).toUpperCase().contains("<PORT>")) { 
if (true) return __c.True;
 }else if(_port!=0) { 
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
return false;
}
public String  _updatepoweronshort() throws Exception{
String _poweronshort = "";
// "POWER ON SHORT" takes precedence over "POWER ON". Only the latter goes through _checkfcode. For
// example, "ABCDEFGH" becomes "ABCD0600".
if (_settings.ContainsKey((Object)("POWER ON SHORT"))) { 
_poweronshort = BA.ObjectToString(_settings.Get((Object)("POWER ON SHORT")));
 }else if(_settings.ContainsKey((Object)("POWER ON"))) { 
_poweronshort = dbase._checkfcode(getActivityBA(),BA.ObjectToString(_settings.Get((Object)("POWER ON"))));
 };
// the last four characters of the code are replaced with "0600"
if ((_poweronshort).equals("") == false) { 
// The code must have at least four characters, or substring throws. Repeated calls keep the short
// code stable, because its tail is already "0600".
_settings.Put((Object)("POWER ON SHORT"),(Object)(_poweronshort.substring((int) (0),(int) (_poweronshort.length()-4))+"0600"));
 }else {
// With neither key present, "POWER ON SHORT" is still written as "", so the key always exists after
// this call.
_settings.Put((Object)("POWER ON SHORT"),(Object)(_poweronshort));
 };
if (true) return "";
return "";
}
public boolean  _getcount3charpending() throws Exception{
if (true) return _count3charpending;
return false;
}
public String  _removeextracommand(String _key) throws Exception{
if (_extramap.ContainsKey((Object)(_key))) { 
// The change is reported only when the key existed, just before it is removed.
common._unitprofile._setchanged(__c.False);
_extramap.Remove((Object)(_key));
 };
return "";
}
public String  _removecommand(String _key) throws Exception{
// Unlike the other removals, this calls _setchanged even when the key is absent.
common._unitprofile._setchanged(__c.False);
if (_commandmap.ContainsKey((Object)(_key))) { 
_commandmap.Remove((Object)(_key));
 };
return "";
}
/**
 * Removes the key from both maps, calling _setchanged once for each map that held it.
 */
public String  _removecommandeverywhere(String _key) throws Exception{
if (_commandmap.ContainsKey((Object)(_key))) { 
_commandmap.Remove((Object)(_key));
common._unitprofile._setchanged(__c.False);
 };
if (_extramap.ContainsKey((Object)(_key))) { 
_extramap.Remove((Object)(_key));
common._unitprofile._setchanged(__c.False);
 };
return "";
}
public  String  _setindex(int _i) throws Exception{
        // Like the other scalar setters, this calls _setchanged only when the value actually
        // differs.
        if (index!=_i) { 
            _common._unitprofile._setchanged(false);};
        index = _i;
        // A negative index also clears the current key, without a separate change report.
        if (_i<0) { 
            _currentkey = "";};
        return "";
    }
public  String  _setlabel(String _t) throws Exception{
        // _label must not be null here, because equals is called on it.
        if ((_label).equals(_t) == false) { 
            _common._unitprofile._setchanged(false);};
        _label = _t;
        return "";
    }
public  String  _setoptions(Map _l) throws Exception{
        // Stores the caller's map reference, so later changes made through either reference are
        // shared; no change is reported.
        options = _l;
        return "";
    }
public  String  _setsettings(Map _l) throws Exception{
        // Same as _setoptions: the reference is stored directly and no change is reported.
        _settings = _l;
        return "";
    }
public  String  _setenabled(boolean _b) throws Exception{
        if (_enabled!=_b) { 
            _common._unitprofile._setchanged(false);};
        _enabled = _b;
        return "";
    }
public  String  _setcurrentkey(String _t) throws Exception{
        if ((_currentkey).equals(_t) == false) { 
            _common._unitprofile._setchanged(false);};
        _currentkey = _t;
        return "";
    }
public  String  _settitle(String _t) throws Exception{
        if ((_title).equals(_t) == false) { 
            _common._unitprofile._setchanged(false);};
        _title = _t;
        return "";
    }
public  String  _setsummary(String _t) throws Exception{
        // non-empty text is logged before it replaces the summary
        if ((_t).equals("") == false) { 
            anywheresoftware.b4a.keywords.Common.Log(_t);};
        if ((_summary).equals(_t) == false) { 
            _common._unitprofile._setchanged(false);};
        _summary = _t;
        return "";
    }
public  String  _setvalues(Map _l) throws Exception{
        values = _l;
        return "";
    }
public  String  _putvalue(String _k,String _v) throws Exception{
        if (values.ContainsKey((Object)(_k))) { 
            // Values are compared in stored form, with newlines already turned into <CRLF>, so
            // "a\nb" equals a stored "a<CRLF>b" and reports nothing. A new key always reports a
            // change.
            if ((values.Get((Object)(_k))).equals((Object)(_v.replace("\n","<CRLF>")))==false) { 
                _common._unitprofile._setchanged(false);};
        }else {
            _common._unitprofile._setchanged(false);
        };
        values.Put((Object)(_k),(Object)(_v.replace("\n","<CRLF>")));
        return "";
    }
public  String  _setmanualpower(boolean _b) throws Exception{
        if (_manualpower!=_b) { 
            _common._unitprofile._setchanged(false);};
        _manualpower = _b;
        return "";
    }
public  String  _setheader(Map _m) throws Exception{
        _header = _m;
        return "";
    }
public  String  _setdata(Map _l) throws Exception{
        data = _l;
        return "";
    }
public  String  _setposition(int _k) throws Exception{
        if (_position!=_k) { 
            _common._unitprofile._setchanged(false);};
        _position = _k;
        return "";
    }
public  String  _setcount(int _k) throws Exception{
        if (_count!=_k) { 
            _common._unitprofile._setchanged(false);};
        _count = _k;
        return "";
    }
    //set the name and mark profile changed if needed
    public String setDeviceName(String name) throws Exception{
        
        // don't assign if it is the same as the default
        if (name.equals("") == false) {

            if (name.equals("Device Name")) {
                name = "";
            }
            // Both parts are trimmed, so _brand "TV " with _devicetype " X1" matches "TV X1".
            if (name.equals(_brand.trim() + " " + _devicetype.trim())) {
                name = "";
            }
            // Here _brand is used untrimmed, unlike the check above.
            if (name.equals(_brand + " " + (common._language._getstring(_getcanonicaltype())))) {
                name = "";
            }

        }

        // The comparison uses the possibly cleared name, so entering the default label over an
        // empty nickname reports no change.
        if (_nickname.equals(name) == false) {
            common._unitprofile._setchanged(false);
        }

        _nickname = name;

        return "";
    }
    
    //set the mode
    public String setMode(int value) throws Exception{
        //save the value
        mode = value == 10 ? 0 : value;
        return "";
    }
    
    //set the text
    public String setText(String v) throws Exception{
        text = v;
        return "";
    }
    
    //set the map of values
    public String setValueMap(Map value) throws Exception{
        valueMap = value;
        return "";
    }
    
    //save the key state when it changes
    public String setKeyState(String keyName,boolean keyState) throws Exception{
        
        // Example: setKeyState("VOLUME UP", false) stores "1", while the same call for "MUTE"
        // removes any entry.
        switch (BA.switchObjectToInt(keyName,"VOLUME UP","VOLUME DOWN","CHANNEL UP","CHANNEL DOWN")) {
            case 0: 
            case 1: 
            case 2: 
            case 3: 
                //these keys are toggles, so their state is reversed
                keyState = Common.Not(keyState);
                
                break;
            default:
                break;
        }
        
        //set the key state when true
        if (keyState == true) {
            // Only a newly added key reports a change; setting an existing key again is silent.
            if (Common.Not(valueMap.ContainsKey(keyName))) {
                common._unitprofile._setchanged(false);
            }
                
            valueMap.Put(keyName,"1");
        }
        else if (valueMap.ContainsKey(keyName)) {
            //this is the false condition of the toggle
            valueMap.Remove(keyName);
            
            common._unitprofile._setchanged(false);
        }
        
        return "";
    }
    
    //set the last key code
    public String setLastCode(int v) throws Exception{

        if (lastCode != v) {
            common._unitprofile._setchanged(false);
        }

        lastCode = v;
        return "";
    }
    
    //set the last key name
    public String setLastName(String v) throws Exception{

        if (lastName.equals(v) == false) {
            common._unitprofile._setchanged(false);
        }

        lastName = v;
        return "";
    }
    
    //set the mode value
    public String setModeValue(int v) throws Exception{

        if (mode != v) {
            common._unitprofile._setchanged(false);
        }

        mode = v;
        return "";
    }
    
    //save a text string in a map by key
    public String putText(String key,String v) throws Exception{
        // Uses the same newline encoding as _putvalue, here for textMap.
        String stored = v.replace("\n", "<CRLF>");
        
        //check if this object is already set
        if (textMap.ContainsKey(key)) {

            if (textMap.Get(key).equals(stored) == false) {
                //this profile has changed
                common._unitprofile._setchanged(false);
            }
        }
        else {
            //it is new and this profile has changed
            common._unitprofile._setchanged(false);
        }

        textMap.Put(key, stored);
        
        return "";
    }
    
    //set the text map
    public String setTextMap(Map value) throws Exception{
        textMap = value;
        return "";
    }
    
    //save a value string in a map by key
    public String putValue(String key,String v) throws Exception{
        
        //check if this object is already set
        if (savedValues.ContainsKey(key)) {

            // Unlike _putvalue, a brand-new key reports no change; only a changed value under an
            // existing key does.
            if (savedValues.Get(key).equals(v) == false) {
                //this profile has changed because it was set before
                common._unitprofile._setchanged(false);
            }
        }

        savedValues.Put(key,v);
        
        return "";
    }
    public String setPowerCode(String powerCode)
            throws Exception {
        if (_powercode.equals(powerCode) == false) {
            common._unitprofile._setchanged(false);
        }
        _powercode = powerCode;
        return "";
    }

    public String setFlagA(boolean b)
            throws Exception {
        if (b != _powerflaga) {
            common._unitprofile._setchanged(false);
        }
        _powerflaga = b;
        return "";
    }

    public String setPower(boolean b)
            throws Exception {
        // Turning power on clears all three pending flags; turning it off leaves them as they are.
        if (b != _poweron) {
            common._unitprofile._setchanged(false);
        }
        _poweron = b;
        if (b == true) {
            _pendinga = false;
            _pendingb = false;
            _pendingc = false;
        }
        return "";
    }

    public String setToggleCode(String code)
            throws Exception {
        if (code.equals(_togglecode) == false) {
            common._unitprofile._setchanged(false);
        }
        _togglecode = code;
        return "";
    }

    // Stores the code as the power-off code; when value is set, fills in a missing
    // power-on sequence from the toggle and power-on keys.
    public String setPowerOn(String code,boolean value)
            throws Exception {
        if (_poweroffcode.equals(code) == false) {
            common._unitprofile._setchanged(false);
        }
        _poweroffcode = code;
        // A stored power code adds a further change report whenever value is true.
        if (Common.Not(_powercode.equals("")) && value == true) {
            common._unitprofile._setchanged(false);
        }
        if (value == true) {
            // Only an empty power-on code is filled: first from _getpoweronsequence, then from the
            // toggle with [1000] and power on twice with [300]; if that also yields nothing it
            // stays "". setPower(true) then clears the pending flags.
            if (_poweroncode.equals("")) {
                _poweroncode = _getpoweronsequence();
                if (_poweroncode.equals("")) {
                    String toggle = _getcommand("POWER TOGGLE");
                    String poweron = _getcommand("POWER ON");
                    if (toggle.equals("") == false) {
                        toggle = toggle + "[1000]";
                    }
                    if (poweron.equals("") == false) {
                        _poweroncode = toggle + poweron + "[300]" + poweron;
                    }
                    else {
                        _poweroncode = toggle;
                    }
                }
            }
            setPower(true);
        }
        return "";
    }

    // Stores the code as the power-on code; when value is set, fills in a missing
    // power-off sequence from the toggle and power-off keys.
    public String setPowerOff(String code,boolean value)
            throws Exception {
        if (_poweroncode.equals(code) == false) {
            common._unitprofile._setchanged(false);
        }
        _poweroncode = code;
        if (Common.Not(_powercode.equals("")) && value == true) {
            common._unitprofile._setchanged(false);
        }
        if (value == true) {
            // An empty power-off code is filled the same way, from _getpoweroffsequence or from
            // the toggle and power-off commands.
            if (_poweroffcode.equals("")) {
                _poweroffcode = _getpoweroffsequence();
                if (_poweroffcode.equals("")) {
                    String toggle = _getcommand("POWER TOGGLE");
                    String poweroff = _getcommand("POWER OFF");
                    if (toggle.equals("") == false) {
                        toggle = toggle + "[1000]";
                    }
                    if (poweroff.equals("") == false) {
                        _poweroffcode = toggle + poweroff + "[300]" + poweroff;
                    }
                    else {
                        _poweroffcode = toggle;
                    }
                }
            }
            setPower(true);
        }
        return "";
    }
public String  _setnumberindex(int _number) throws Exception{
if (_numberindex!=_number) { 
_common._unitprofile._setchanged(__c.False);
 };
_numberindex = _number;
return "";
}
public String  _setsecondnumber(int _number) throws Exception{
if (_secondnumber!=_number) { 
_common._unitprofile._setchanged(__c.False);
 };
_secondnumber = _number;
return "";
}
public String  _settextname(String _text_name) throws Exception{
if (__c.Not(_text_name.equals(_textname))) { 
_common._unitprofile._setchanged(__c.False);
 };
_textname = _text_name;
return "";
}
public String  _settexttitle(String _text_title) throws Exception{
if (__c.Not(_texttitle.equals(_text_title))) { 
_common._unitprofile._setchanged(__c.False);
 };
_texttitle = _text_title;
return "";
}
public String  _setflagenabled(boolean _value) throws Exception{
if (_flag_enabled!=_value) { 
_common._unitprofile._setchanged(__c.False);
 };
_flag_enabled = _value;
// hidden, enabled, selected and checked exclude one another
if (_value) { 
_flag_hidden = __c.False;
_flag_selected = __c.False;
_flag_checked = __c.False;
 };
return "";
}
public String  _setflagvisible(boolean _value) throws Exception{
if (_flag_visible!=_value) { 
_common._unitprofile._setchanged(__c.False);
 };
_flag_visible = _value;
return "";
}
public String  _updateselection(boolean _value) throws Exception{
// A change is reported only when value is true and at least one of the four flags was set; false
// does nothing at all.
if (_value && (_flag_hidden || _flag_enabled || _flag_selected || _flag_checked)) { 
_common._unitprofile._setchanged(__c.False);
 };
// clears all four exclusive flags
if (_value) { 
_flag_hidden = __c.False;
_flag_enabled = __c.False;
_flag_selected = __c.False;
_flag_checked = __c.False;
 };
return "";
}
public String  _setflagselected(boolean _value) throws Exception{
if (_flag_selected!=_value) { 
_common._unitprofile._setchanged(__c.False);
 };
_flag_selected = _value;
// Selecting clears hidden, enabled and checked, as _setflagenabled does for its group.
if (_value) { 
_flag_hidden = __c.False;
_flag_enabled = __c.False;
_flag_checked = __c.False;
 };
return "";
}
public String  _setflagactive(boolean _value) throws Exception{
if (_flag_active!=_value) { 
_common._unitprofile._setchanged(__c.False);
 };
_flag_active = _value;
// setting this flag clears the alternate one
if (_value) { 
_flag_alternate = __c.False;
 };
return "";
}
	public String  _sethostactive(boolean _state) throws Exception{
if (_hostactive!=_state) { 
_common._unitprofile._setchanged(__c.False);};
_hostactive = _state;
// Becoming active clears loaded, visible and linked; false leaves them as they are.
if (_state) { 
_hostloaded = __c.False;
_hostvisible = __c.False;
_hostlinked = __c.False;
 };
return "";
}
public String  _sethostmuted(boolean _state) throws Exception{
if (_hostmuted!=_state) { 
_common._unitprofile._setchanged(__c.False);};
_hostmuted = _state;
// Muting clears quiet; unmuting leaves it as it is.
if (_state) { 
_hostquiet = __c.False;
 };
return "";
}
// Values starting with "0000" are a sequence of opcode[value] entries: the stored value has its
// '*' and '^' markers swapped, each opcode is cut at its marker and a trailing "[0]" is dropped.
// Values with ':' at index 3 get their brackets replaced by "(((" and ")))".
public String  _normalizevalue(String _key) throws Exception{
String _value = "";
String _remaining = "";
String _normalized = "";
_value = "";
// A key absent from _hostvalues gives "", which is returned unchanged.
if (_hostvalues.ContainsKey((Object)(_key))) { 
_value = BA.ObjectToString(_hostvalues.Get((Object)(_key)));};
if (_value.trim().startsWith("0000")) { 
// The markers are flipped in _hostvalues itself, so each call alternates the stored form, and a
// value holding both markers ends up with only '^'.
if (_value.contains("*")) { 
_hostvalues.Put((Object)(_key),(Object)(_value.replace("*","^")));
_value = BA.ObjectToString(_hostvalues.Get((Object)(_key)));
 }else if(_value.contains("^")) { 
_hostvalues.Put((Object)(_key),(Object)(_value.replace("^","*")));
_value = BA.ObjectToString(_hostvalues.Get((Object)(_key)));
 };
_remaining = _value.trim();
_normalized = "";
// Each pass takes one opcode up to the next '[' together with its bracketed value; text with no
// '[' is the last opcode and gets the value 0. Example: "0000 11*0000 22[50]" is stored as "0000
// 11^0000 22[50]", and the pass keeps the part after '^', giving "0000 22[50]".
while (_remaining.length()>0) {
_value = _remaining;
_key = BA.NumberToString(0);
if (_remaining.contains("[")) { 
_value = _remaining.substring((int) (0),_remaining.indexOf("["));
_key = _remaining.substring((int) (_remaining.indexOf("[")+1),_remaining.indexOf("]"));
if (_remaining.indexOf("]")<_remaining.length()-1) { 
_remaining = _remaining.substring((int) (_remaining.indexOf("]")+1));
 }else {
_remaining = "";
 };
 }else {
_remaining = "";
 };
if (_value.contains("*")) { 
_value = _value.substring((int) (0),_value.indexOf("*"));
 }else if(_value.contains("^")) { 
_value = _value.substring((int) (_value.indexOf("^")+1));
 };
_normalized = _normalized+_value.trim()+"["+_key+"]";
 }
;
// A final "[0]" is dropped, so "0000 33" comes back as "0000 33".
if (_normalized.trim().endsWith("[0]")) { 
_normalized = _normalized.substring((int) (0),_normalized.lastIndexOf("["));};
_value = _normalized.trim();
 }else if(_value.length()>3 && BA.ObjectToChar(_value.charAt((int) (3)))==BA.ObjectToChar(":")) { 
// Example: "SER:A[1]" becomes "SER:A(((1)))".
_value = _value.replace("[","(((").replace("]",")))");
 };
return _value;
}
public String  _togglekey(String _key) throws Exception{
// Flips the key's membership in _toggledkeys, and both directions report a change.
if (_toggledkeys.ContainsKey((Object)(_key))) { 
_toggledkeys.Remove((Object)(_key));
 }else {
_toggledkeys.Put((Object)(_key),(Object)("1"));
 };
_common._unitprofile._setchanged(__c.False);
return "";
}
    // Tells whether a command group applies to this profile: captured and serial
    // profiles qualify when they hold the matching key, others by their device type.
    public boolean checkCommand(String command) throws Exception{
		// All comparisons are exact and case-sensitive; "T" accepts the TV, set-top and VCR style
		// types.
		if ((command).equals("T")) { 
			if ((_devicetype.equals("Captured") || _devicetype.equals("Serial")) && (_keymap.ContainsKey((Object)("CHANNEL UP")))) { 
				if (true) return __c.True;
			};
			if (true) return (_devicetype.equals("TV") || _devicetype.equals("TV/DVD Combo") || _devicetype.equals("TV/DVD/VCR Combo") || _devicetype.equals("TV/VCR Combo") || _devicetype.equals("Set Top Box") || _devicetype.equals("Cable") || _devicetype.equals("Satellite") || _devicetype.equals("DTV Converter") || _devicetype.equals("VCR") || _devicetype.equals("DVD/VCR Combo"));
		}else if ((command).equals("D")) { 
			if ((_devicetype.equals("Captured") || _devicetype.equals("Serial")) && (_keymap.ContainsKey((Object)("PLAY")))) { 
				if (true) return __c.True;
			};
			// For "D", the type must be in the playback list and the profile must also have one of
			// the play keys.
			if (true) return ((_devicetype.equals("TV/DVD Combo") || _devicetype.equals("TV/DVD/VCR Combo") || _devicetype.equals("TV/VCR Combo") || _devicetype.equals("DVD") || _devicetype.equals("VCR") || _devicetype.equals("DVD/VCR Combo") || _devicetype.equals("Blu Ray") || _devicetype.equals("AV System") || _devicetype.equals("Home Theater System") || _devicetype.equals("Game") || _devicetype.equals("Receiver/Preamp") || _devicetype.equals("Media Manager")) && (_keymap.ContainsKey((Object)("PLAY")) || _keymap.ContainsKey((Object)("BRAVIA PLAY")) || _keymap.ContainsKey((Object)("PLAY PAUSE")) || _keymap.ContainsKey((Object)("PLAY PAUSE TOGGLE"))));
		}else if ((command).equals("R")) { 
			if ((_devicetype.equals("Captured") || _devicetype.equals("Serial")) && (_keymap.ContainsKey((Object)("RECORD")))) { 
				if (true) return __c.True;
			};
			if (true) return ((_devicetype.equals("TV/DVD Combo") || _devicetype.equals("TV/DVD/VCR Combo") || _devicetype.equals("TV/VCR Combo") || _devicetype.equals("DVD") || _devicetype.equals("VCR") || _devicetype.equals("DVD/VCR Combo") || _devicetype.equals("Blu Ray"))) && (_keymap.ContainsKey((Object)("RECORD")));
		}else if ((command).equals("A")) { 
			// "A" ignores the device type entirely and only looks for any tuner or band key.
			if (true) return (_keymap.ContainsKey((Object)("FM/AM")) || _keymap.ContainsKey((Object)("TUNER BAND SCROLL")) || _keymap.ContainsKey((Object)("TUNER BAND TOGGLE")) || _keymap.ContainsKey((Object)("BAND NEXT")) || _keymap.ContainsKey((Object)("TUNER TOGGLE")) || _keymap.ContainsKey((Object)("BAND TOGGLE")) || _keymap.ContainsKey((Object)("SOURCE TUNER FM")) || _keymap.ContainsKey((Object)("FM MONO")) || _keymap.ContainsKey((Object)("INPUT FM")) || _keymap.ContainsKey((Object)("BAND FM")) || _keymap.ContainsKey((Object)("TUNER FM")) || _keymap.ContainsKey((Object)("TUNER BAND FM")) || _keymap.ContainsKey((Object)("HD RADIO FM")) || _keymap.ContainsKey((Object)("TUNER FM MONO")) || _keymap.ContainsKey((Object)("TUNER FM STEREO")) || _keymap.ContainsKey((Object)("TUNER FM MODE")) || _keymap.ContainsKey((Object)("FM MODE")) || _keymap.ContainsKey((Object)("FM")) || _keymap.ContainsKey((Object)("AM")) || _keymap.ContainsKey((Object)("XM"))) || _keymap.ContainsKey((Object)("INPUT TUNER")) || _keymap.ContainsKey((Object)("XM MODE")) || _keymap.ContainsKey((Object)("AM MODE")) || _keymap.ContainsKey((Object)("TUNER"));
		}else if ((command).equals("G") || (command).equals("M")) { 
			if ((_devicetype.equals("Captured") || _devicetype.equals("Serial")) && (_keymap.ContainsKey((Object)("PLAY")))) { 
				if (true) return __c.True;
			};
			// "G" and "M" share one test; any other letter gives false.
			if (true) return (_devicetype.equals("Game") || _devicetype.equals("Media Manager"));
		};
		return false;
	}
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender for the runtime and reports every sub as not found, so no call is
        // dispatched through this delegator.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
