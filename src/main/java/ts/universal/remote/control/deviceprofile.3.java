package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.PackageManagerWrapper;

public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public ts.universal.remote.control.common _common = null;

// Maps a key letter to an "R|G|B" colour or to a button image name.
public String  _mapcode(String _keystr) throws Exception{
// Matching ignores case; an empty key gets the same colour as "R", and a letter not listed is
// returned unchanged in its original case.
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
// Zero means no delay was given, so the fallback of 10 is used.
if (_defaultdelay==0) { 
_defaultdelay = (int) (10);};
step9 = 1;
// An empty map gives a limit of -1, so the loop does not run.
limit9 = (int) (_keymap.getSize()-1);
for (_s = (int) (0); (step9 > 0 && _s <= limit9) || (step9 < 0 && _s >= limit9); _s = ((int)(0 + _s + step9))) {
_currkey = BA.ObjectToString(_keymap.GetKeyAt(_s));
_tmacro = BA.ObjectToString(_keymap.Get((Object)(_currkey)));
if (_tmacro.startsWith("{")) { 
_mymacro = new ts.universal.remote.control.macro();
_mymacro._initialize(ba,_tmacro);
_mymacro.setDefaultDelay(_defaultdelay);
_tmacro = _mymacro._tocommand();
// a trailing default pause is not needed
if (_tmacro.endsWith("[100]")) { 
// Cuts from the last "[", e.g. "{10|A|00}[250]{10|B|00}[100]" becomes "{10|A|00}[250]{10|B|00}".
_tmacro = _tmacro.substring((int) (0),_tmacro.lastIndexOf("["));};
_keymap.Put((Object)(_currkey),(Object)(_tmacro));
 };
 }
;
// Cleared because the key map values have just changed.
_keycache.Initialize();
return "";
}
public int  _getdelay() throws Exception{
return _defaultdelay;
}
public String  _getcommonhost() throws Exception{
return _commonhost;
}
// Builds the command string sent for the given key.
public String  _getcommand(String _key) throws Exception{
String _command = "";
PackageManagerWrapper _packagemanager = null;
List _packagelist = null;
String _psenter = "";
String _buttontoadd = "";
common._host._update();
// The first installed app in this order wins; if none is found the result is empty.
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
common._host._update();
_command = "";
if (_commandmap.ContainsKey((Object)("PLAYSTATION"))) { 
_command = BA.ObjectToString(_commandmap.Get((Object)("PLAYSTATION")));
 };
// The recursive call takes the general branch, since its key is not "POWER OFF".
_psenter = _getcommand("CURSOR ENTER");
if ((_command).equals("") == false) { 
if (_delay==0) { 
_delay = (int) (10);};
// The mapped value only decides whether a command is built; the sent code is always the fixed
// PLAYSTATION one, with the default delay stored in the field.
_command = "{"+anywheresoftware.b4a.keywords.Common.NumberFormat(_delay,(int) (1),(int) (0))+"|PLAYSTATION|10}[250]";
 };
if ((_psenter).equals("") == false && (_command).equals("") == false) { 
_command = _command+_psenter+"[600]"+_psenter;};
 }else {
if (_commandmap.ContainsKey((Object)(_key))) { 
_command = BA.ObjectToString(_commandmap.Get((Object)(_key)));};
// A "DIGITn" key with an "A" variant entry sends that variant instead.
if (_key.startsWith("DIGIT") && _commandmap.ContainsKey((Object)(_key+"A"))) { 
_command = BA.ObjectToString(_commandmap.Get((Object)(_key+"A")));};
if ((_key).equals("FIRST CODE")) { 
if (_commandmap.getSize()==0) { 
return "";
 }else if(_commandmap.getSize()==1 && _commandmap.GetValueAt((int) (0)).equals("Remove")) { 
return "";
 }else {
_command = BA.ObjectToString(_commandmap.GetValueAt((int) (0)));
// The key becomes the first entry's key, so the built command names that key.
_key = BA.ObjectToString(_commandmap.GetKeyAt((int) (0)));
 };
 };
if ((_key).equals("SHOW KEYBOARD") || (_key).equals("SHOW NUMPAD")) { 
_command = "{"+anywheresoftware.b4a.keywords.Common.NumberFormat(_delay,(int) (1),(int) (0))+"|"+_key+"|00}";
 }else if(_command.equals("") == false) { 
if (_delay==0) { 
_delay = (int) (10);};
// Panasonic TVs get the power-on code repeated four times
if (_commonhost.equals("Panasonic") && _devicetype.equals("TV") && _key.contains("POWER ON")) { 
_buttontoadd = "{"+anywheresoftware.b4a.keywords.Common.NumberFormat(_delay,(int) (1),(int) (0))+"|"+_key+"|03}";
// With delay 10 this gives "{10|K|03}[1]{10|K|03}[1]{10|K|03}[1]{10|K|03}", where K is the key.
_command = _buttontoadd+"[1]"+_buttontoadd+"[1]"+_buttontoadd+"[1]"+_buttontoadd;
 }else {
_command = "{"+anywheresoftware.b4a.keywords.Common.NumberFormat(_delay,(int) (1),(int) (0))+"|"+_key+"|00}";
 };
 };
 };
// This is an empty string when no branch built a command.
return _command;
}
public Map  _getkeymap() throws Exception{
return _keymap;
}
public Map  _getcommandmap() throws Exception{
return _commandmap;
}
}
