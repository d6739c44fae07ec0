/*
 * Holds the app-wide static state and the shared helpers that other modules call with their BA
 * context. The state fields start as plain defaults, and _process_globals rebuilds them. It must
 * run before any helper that reads _unitprofile, _language or _logger, because those helpers use
 * the objects directly. The helpers rewrite and time hex IR code strings, map device-type names to
 * categories, one-letter codes and subtype lists, and pick input and volume devices for a profile
 * through _unitprofile and a modal list. They also read and write small one-line text files in the
 * internal directory, which the trial and LC checks depend on, and report network, OS and package
 * facts.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.rootsoft.oslibrary.OSLibrary;

/**
 * Code module. Every helper is static and takes the calling BA as its first argument. Helpers that
 * need a process-level context pass processBA when it is set and fall back to the given BA
 * otherwise.
 */
public class common {
private static common mostCurrent = new common();
/**
 * Both typefaces are created empty in _process_globals. Nothing in this module loads an actual
 * font into them.
 */
public static TypefaceWrapper _regularfont = null;
public static TypefaceWrapper _boldfont = null;
public static int _defaulttextcolor = 0;
/**
 * _process_globals sets this to an opaque gray with 200 in each of red, green and blue, and sets
 * _black to opaque black.
 */
public static int _lightgray = 0;
public static int _black = 0;
public static String _selectedbrand = "";
/**
 * _loadappversionname fills this, and _getappversion calls that loader again on every read.
 */
public static String _appversion = "";
public static boolean _issetupcomplete = false;
public static boolean _isloaded = false;
public static boolean _isconnected = false;
public static boolean _isrecording = false;
public static boolean _islearning = false;
public static boolean _isupdating = false;
/**
 * Profile store used by the profile helpers below, through calls such as getButtonMap,
 * isInputMapped, setInputDevice and loadProfile. It stays null until _process_globals creates it.
 */
public static unitprofile _unitprofile = null;
/**
 * Looks up display strings by key. _promptandsetmode compares the user's choice against these same
 * strings, so the list entries and the lookups must come from one language.
 */
public static lang _language = null;
public static sonyclass _sonyclass = null;
public static String _lastcommand = "";
public static String _lastresponse = "";
public static int _activedeviceid = 0;
public static int _activechannel = 0;
public static custombutton _custombutton = null;
public static int _volumestep = 0;
public static int _pageindex = 0;
public static String _currentinput = "";
public static int _retrycount = 0;
public static int _lastkeycode = 0;
/**
 * When this is true and the requested speed is above zero, _adjustcodestring adds 5 to the
 * frequency word before clamping it.
 */
public static boolean _ispaused = false;
public static boolean _isfirstrun = false;
public static boolean _isdirty = false;
public static boolean _ismuted = false;
/**
 * Set by _assignvolumedevices. _inputdevicefound below is set in the same way by _assigninputs.
 */
public static boolean _volumedevicefound = false;
public static boolean _inputdevicefound = false;
public static boolean _isready = false;
public static boolean _isbusy = false;
public static boolean _ishidden = false;
public static String _ipaddress = "";
public static String _macaddress = "";
public static String _devicename = "";
public static String _username = "";
public static String _passwordhash = "";
public static String _brandfilter = "";
public static String _profilename = "";
public static String _serverurl = "";
public static boolean _iskeyheld = false;
public static boolean _issyncing = false;
public static boolean _islocked = false;
public static boolean _isexpired = false;
public static boolean _isonline = false;
public static boolean _isverbose = false;
public static boolean _isautoscan = false;
public static long _lastsynctime = 0L;
/**
 * Written to by _computecodedelay only when ini._debugmode is on.
 */
public static tslogger _logger = null;
public static float _scalex = 0f;
public static float _scaley = 0f;
public static int _screenwidth = 0;
public static int _screenheight = 0;
public static int _devicecount = 0;
public static int _rowcount = 0;
public static int _columncount = 0;
/**
 * _computecodedelay uses the sum of _padding and _margin as its rate factor for codes that do not
 * start with 0000.
 */
public static int _padding = 0;
public static int _margin = 0;
public static int _buttonsize = 0;
public static int _timeoutms = 0;
public static boolean _iscompact = false;
public static boolean _isdebugon = false;
// the unit positions 1 to 15, in order, that modeprofile steps through
public static anywheresoftware.b4a.objects.collections.List _positiondata = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public httputils2service _httputils2service = null;
public main _main = null;
public activatets _activatets = null;
public getcount _getcount = null;
public tscommand _tscommand = null;
public ini _ini = null;
public appactivate _appactivate = null;
public dbase _dbase = null;
public widget2 _widget2 = null;
public widget _widget = null;
public updatetsa _updatetsa = null;
public batterystate _batterystate = null;
public checkactivate _checkactivate = null;
public apkupdate _apkupdate = null;
public rf _rf = null;
public map16 _map16 = null;
/**
 * A code module has no instance object to hand out, so this always throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Plain record for one device entry. Initialize sets every string to empty, every number to zero
 * and IsInitialized to true. toString renders the fields through BA.TypeToString.
 */
public static class _tsdevice{
public boolean IsInitialized;
public int SetofCodesID;
public String Brand;
public String Model;
public String Dtype;
public String Serial;
public int IPport;
public String IPtype;
public String AddedBy;
public String date;
public String Notes;
public String Prefix;
public String SoapAction;
public void Initialize() {
IsInitialized = true;
SetofCodesID = 0;
Brand = "";
Model = "";
Dtype = "";
Serial = "";
IPport = 0;
IPtype = "";
AddedBy = "";
date = "";
Notes = "";
Prefix = "";
SoapAction = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Plain record for dialog state. Initialize hides it and clears both result fields.
 */
public static class _dialogbox{
public boolean IsInitialized;
public boolean Visible;
public String Result;
public int Response;
public void Initialize() {
IsInitialized = true;
Visible = false;
Result = "";
Response = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Returns true at the first of positions 1 to 15 that _unitprofile reports as enabled. It returns
 * false when the profile store is not initialized or no position is enabled.
 */
public static boolean _isanyprofileset(BA _ba) throws Exception{
boolean _b = false;
_b = false;
if (_unitprofile.IsInitialized()) { 
{
int step = 1;
int limit = (int) (15);
for (int i = (int) (1); (step > 0 && i <= limit) || (step < 0 && i >= limit); i = ((int)(0 + i + step)) ) {
if (_unitprofile._isenabled(i)) { 
_b = anywheresoftware.b4a.keywords.Common.True;
return _b;
 };
 }
};
 };
return _b;
}
/**
 * Builds a new list of 27 display names on each call, in a fixed order. _normalizedevicename
 * matches free text against these exact entries, so changing an entry changes what that method can
 * return.
 */
public static anywheresoftware.b4a.objects.collections.List  _getdevicetypes(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _devicelist = null;
_devicelist = new anywheresoftware.b4a.objects.collections.List();
_devicelist.Initialize();
_devicelist.Add((Object)("TV"));
_devicelist.Add((Object)("TV/DVD Combo"));
_devicelist.Add((Object)("TV/DVD/VCR Combo"));
_devicelist.Add((Object)("Projector"));
_devicelist.Add((Object)("Set Top Box"));
_devicelist.Add((Object)("DTV Convertor"));
_devicelist.Add((Object)("CD"));
_devicelist.Add((Object)("DVD"));
_devicelist.Add((Object)("Blu Ray"));
_devicelist.Add((Object)("VCR"));
_devicelist.Add((Object)("DVD/VCR Combo"));
_devicelist.Add((Object)("Laser Disc"));
_devicelist.Add((Object)("Tuner"));
_devicelist.Add((Object)("Receiver/Preamp"));
_devicelist.Add((Object)("Home Theater System"));
_devicelist.Add((Object)("AV System"));
_devicelist.Add((Object)("Subwoofer"));
_devicelist.Add((Object)("Soundbar"));
_devicelist.Add((Object)("Multizone System"));
_devicelist.Add((Object)("Game"));
_devicelist.Add((Object)("Media Manager"));
_devicelist.Add((Object)("Switcher"));
_devicelist.Add((Object)("Video Processor"));
_devicelist.Add((Object)("IPod"));
_devicelist.Add((Object)("Lighting"));
_devicelist.Add((Object)("Climate Control"));
_devicelist.Add((Object)("Aux"));
return _devicelist;
}
public static String  _getbroadcastaddress(BA _ba) throws Exception{
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _sock = null;
String _myip = "";
_sock = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
// Port 0 with an empty name. The socket is used only to ask for the local IP.
_sock.Initialize(_ba.processBA == null ? _ba : _ba.processBA,(int) (0),"");
_myip = "";
_myip = _sock.GetMyIP();
_myip = _myip.substring((int) (0),_myip.lastIndexOf(".")+1);
return _myip+"255";
}
/**
 * Rewrites a hex IR code, written as four-digit words with single spaces, to a new frequency word
 * and a new send count. The 19-character header holds four words: the first, the frequency at
 * characters 5 to 8, the once-count at 10 to 13 and the repeat-count at 15 to 18. Each counted
 * pair occupies 10 characters after the header. The method returns the input unchanged when it is
 * short or does not start with 0000, and returns "Error" when the rebuilt code fails _isvalidcode.
 */
public static String  _adjustcodestring(BA _ba,String _mycode,int _newfreqadjustment,int _newspeed) throws Exception{
String _lastpart = "";
String _newheader = "";
String _newfreqvalue = "";
String _newfreqstr = "";
int _newfreq = 0;
String _oldcountstr = "";
String _oldrepeatstr = "";
int _oldcount = 0;
String _oldlongstr = "";
String _oldshortstr = "";
String _lastword = "";
String _newhexcount = "";
int _i = 0;
_mycode = _mycode.trim();
// Fewer than 20 characters cannot hold the header plus one word, so such input is passed through
// untouched.
if (_mycode.length()<20 || anywheresoftware.b4a.keywords.Common.Not(_mycode.startsWith("0000"))) { 
return _mycode;
 };
_lastpart = "";
// The extracted part keeps its leading space. A trailing word of exactly four characters therefore
// measures 5 and is left as it is.
if (_mycode.contains(" ")) { 
_lastpart = _mycode.substring(_mycode.lastIndexOf(" "));
 }else {
_lastpart = "";
 };
// a last word longer than four characters is cut to four
if (_lastpart.length()>4) { 
_mycode = _mycode.substring((int) (0),_mycode.lastIndexOf(" ")+5);
 };
// Characters 0 to 18 are the four header words and the three spaces between them.
_newheader = _mycode.substring((int) (0),(int) (19));
_newfreqvalue = _newheader.substring((int) (5),(int) (9));
// The frequency word is parsed as hex and shifted. For example, "006D" is 109, and an adjustment
// of +3 gives 112, written back as four hex digits.
_newfreq = (int) (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_newfreqvalue,(int) (16))+_newfreqadjustment);
if (_ispaused && _newspeed>0) { 
_newfreq = (int) (_newfreq+5);};
// A speed below 1 is raised to 1, so the repeat loop further down always runs at least once when a
// repeat part exists.
if (_newspeed<1) { 
_newspeed = (int) (1);};
// The frequency is clamped to the range 9 to 240 before it is written back into characters 5 to 8
// of the header.
if (_newfreq<9) { 
_newfreq = (int) (9);};
if (_newfreq>240) { 
_newfreq = (int) (240);};
_newfreqstr = _tohex4(_ba,_newfreq);
_newheader = _newheader.substring((int) (0),(int) (5))+_newfreqstr+_newheader.substring((int) (9));
// The once-count and repeat-count are read from the original code, not from the rebuilt header.
_oldcountstr = _mycode.substring((int) (10),(int) (14));
_oldrepeatstr = _mycode.substring((int) (15),(int) (19));
_oldcount = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_oldcountstr,(int) (16));
_oldlongstr = "";
_oldshortstr = "";
// With no repeat part, the long part is everything after the header. Its final word is capped: a
// value above 0900 hex becomes "0900", one above 0400 hex becomes "0400", and one such as "0300"
// is kept.
if ((_oldrepeatstr).equals("0000")) { 
_oldlongstr = _mycode.substring((int) (19));
_lastword = _oldlongstr.substring(_oldlongstr.length()-(int) (4));
if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_lastword,(int) (16))>anywheresoftware.b4a.keywords.Common.Bit.ParseInt("0900",(int) (16))) { 
_oldlongstr = _oldlongstr.substring((int) (0),_oldlongstr.length()-(int) (4))+"0900";
 }else if(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_lastword,(int) (16))>anywheresoftware.b4a.keywords.Common.Bit.ParseInt("0400",(int) (16))) { 
_oldlongstr = _oldlongstr.substring((int) (0),_oldlongstr.length()-(int) (4))+"0400";
 };
 }else {
// With a repeat part, the long part is exactly once-count pairs. For example, a once-count of 4
// takes characters 19 to 58.
_oldlongstr = _mycode.substring((int) (19),(int) (19+(_oldcount*10)));
 };
// The short part is everything after the once section, and its final word gets the same 0900 and
// 0400 caps as above.
if ((_oldrepeatstr).equals("0000") == false) { 
_oldshortstr = _mycode.substring((int) (19+(_oldcount*10)));
_lastword = _oldshortstr.substring(_oldshortstr.length()-(int) (4));
if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_lastword,(int) (16))>anywheresoftware.b4a.keywords.Common.Bit.ParseInt("0900",(int) (16))) { 
_oldshortstr = _oldshortstr.substring((int) (0),_oldshortstr.length()-(int) (4))+"0900";
 }else if(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_lastword,(int) (16))>anywheresoftware.b4a.keywords.Common.Bit.ParseInt("0400",(int) (16))) { 
_oldshortstr = _oldshortstr.substring((int) (0),_oldshortstr.length()-(int) (4))+"0400";
 };
 };
// With no repeat part, the long part is reused as the part to repeat, and the speed drops by one.
// The total count still comes to oldcount times the original speed. For example, 34 pairs at speed
// 3 give 34*2+34 = 102, written as 0066, followed by the long part once and then twice more.
if ((_oldshortstr).equals("")) { 
_newspeed = (int) (_newspeed-1);
_newhexcount = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_oldcountstr,(int) (16))*_newspeed+_oldcount);
_oldshortstr = _oldlongstr;
 }else {
// With a repeat part, the total is the repeat-count times the speed plus the once-count. For
// example, once 4, repeat 2 and speed 3 give 2*3+4 = 10, so the code becomes 4 long pairs plus the
// short part three times, 6 pairs.
_newhexcount = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_oldrepeatstr,(int) (16))*_newspeed+_oldcount);
 }
;
// These steps pad the hex count to four digits. A count of 10000 hex or more keeps all of its
// digits.
if (_newhexcount.length()==1) { 
_newhexcount = "000"+_newhexcount;};
if (_newhexcount.length()==2) { 
_newhexcount = "00"+_newhexcount;};
if (_newhexcount.length()==3) { 
_newhexcount = "0"+_newhexcount;};
// speed 1 on a code with a repeat part keeps the header counts and appends the long part and then
// the short part
if (_newspeed==1 && (_oldrepeatstr).equals("0000") == false) { 
// The original header counts still describe this layout, so only the adjusted frequency changes.
_mycode = _newheader+_oldlongstr+_oldshortstr;
if (_isvalidcode(_ba,_mycode)==false) { 
_mycode = "Error";
 };
 }else {
// The first two header words are kept. The once field becomes 0000 and the repeat field holds the
// total, so the whole sequence becomes one repeat section. Speed 1 without a repeat part ends up
// here with speed 0: the original count is kept and the loop below is skipped.
_mycode = _newheader.substring((int) (0),(int) (9))+" 0000 "+_newhexcount;
_mycode = _mycode+_oldlongstr;
// Appends the short part newspeed times. That is the step that makes the total pair count match
// the header written above.
if (_newspeed>0) { 
{
final int step = 1;
final int limit = (int) (_newspeed-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_mycode = _mycode+_oldshortstr;
 }
};
 };
// A word count that does not fit the header-plus-pairs layout turns the result into "Error".
// Callers must check for that text.
if (_isvalidcode(_ba,_mycode)==false) { 
_mycode = "Error";
 };
 };
return _mycode;
}
/**
 * Collapses doubled slashes, drops a leading slash, then drops everything up to and including the
 * first "TSR/". For example, "/storage/0//TSR/scripts/a.txt" becomes "scripts/a.txt", a path
 * relative to the folder that _getts4adir returns.
 */
public static String  _stripabsolutepath(BA _ba,String _scriptname) throws Exception{
_scriptname = _scriptname.replace("//","/");
if (_scriptname.startsWith("/")) { 
_scriptname = _scriptname.substring((int) (1));
 };
if (_scriptname.contains("TSR/")) { 
_scriptname = _scriptname.substring((int) (_scriptname.indexOf("TSR/")+4));
 };
return _scriptname;
}
/**
 * Renames PREVIOUS and NEXT keys in the given map in place, and always returns an empty string.
 * When there is a channel key but no NEXT, PREVIOUS becomes PREVIOUS CHANNEL, unless that key
 * already exists, in which case PREVIOUS is simply removed. When NEXT is present, with or without
 * channel keys, the pair becomes PREVIOUS CHAPTER and NEXT CHAPTER. A map without PREVIOUS is left
 * alone even if it has NEXT.
 */
public static String  _fixchapternames(BA _ba,anywheresoftware.b4a.objects.collections.Map _keymap) throws Exception{
if (_keymap.ContainsKey((Object)("PREVIOUS"))) { 
if (_keymap.ContainsKey((Object)("CHANNEL UP")) || _keymap.ContainsKey((Object)("CHANNEL +")) || _keymap.ContainsKey((Object)("CHANNEL DOWN")) || _keymap.ContainsKey((Object)("CHANNEL -")) || _keymap.ContainsKey((Object)("CHANNEL+")) || _keymap.ContainsKey((Object)("CHANNEL-"))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_keymap.ContainsKey((Object)("NEXT")))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_keymap.ContainsKey((Object)("PREVIOUS CHANNEL")))) { 
_keymap.Put((Object)("PREVIOUS CHANNEL"),_keymap.Get((Object)("PREVIOUS")));};
_keymap.Remove((Object)("PREVIOUS"));
 }else {
_keymap.Put((Object)("PREVIOUS CHAPTER"),_keymap.Get((Object)("PREVIOUS")));
_keymap.Put((Object)("NEXT CHAPTER"),_keymap.Get((Object)("NEXT")));
_keymap.Remove((Object)("PREVIOUS"));
_keymap.Remove((Object)("NEXT"));
 };
 }else {
if (_keymap.ContainsKey((Object)("NEXT"))) { 
_keymap.Put((Object)("PREVIOUS CHAPTER"),_keymap.Get((Object)("PREVIOUS")));
_keymap.Put((Object)("NEXT CHAPTER"),_keymap.Get((Object)("NEXT")));
_keymap.Remove((Object)("PREVIOUS"));
_keymap.Remove((Object)("NEXT"));
 };
 };
 };
return "";
}
/**
 * Returns the text after the first dot. For example, "a.b.c" gives "b.c". A string with no dot, or
 * with a dot at index 0, is returned unchanged, and any exception is logged before the input is
 * returned as it was.
 */
public static String  _stripbeforedot(BA _ba,String _mystring) throws Exception{
int _location = 0;
try { 
_location = _mystring.indexOf(".");
if (_location<1) { 
 }else {
_mystring = _mystring.substring((int) (_location+1),_mystring.length());
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());
 };
return _mystring;
}
/**
 * Divides the device height in pixels into 6 rows, or 11 when massive, and scales the result by
 * 300 over 1000 dip. For example, 1920 pixels at a density where 1000 dip is 3000 pixels gives
 * 1920/6*300/3000 = 32, or about 17.45 when massive.
 */
public static float  _getheightscale(BA _ba,boolean _massive) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
_lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba);
if (_massive) { 
return (float) (_lv.Height/(double)11*300/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));};
return (float) (_lv.Height/(double)6*300/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
}
public static String  _getdevicetypecode(BA _ba,String _dtype) throws Exception{
String _code = "";
switch (BA.switchObjectToInt(_dtype.toUpperCase().replace("\u0130","I"),"TV","VIDEO DISPLAY","STB","CABLE/SAT","SET TOP BOX","DVD","MEDIA PLAYER","AUD","AV SYSTEM","AUDIO BOX","GAME","MEDIA MANAGER","CONSOLE","CONSOLE/MEDIA MANAGER","SWITCH","INPUT SWITCHER","OTHER")) {
case 0:
case 1:
_code = "T";
 break;
case 2:
case 3:
case 4:
_code = "S";
 break;
case 5:
case 6:
_code = "D";
 break;
case 7:
case 8:
case 9:
_code = "A";
 break;
case 10:
case 11:
case 12:
case 13:
_code = "G";
 break;
case 14:
case 15:
_code = "I";
 break;
case 16:
_code = "O";
 break;
default:
_code = "X";
 break;
}
;
return _code;
}
/**
 * Folds detailed device names into the category names TV, STB, DVD, AUD, GAME and
 * "DeviceTypeSwitch". CAPTURED and SERIAL come back exactly as passed in, and any other name goes
 * through _normalizedevicename.
 */
public static String  _getdevicecategory(BA _ba,String _dtype) throws Exception{
switch (BA.switchObjectToInt(_dtype.toUpperCase().replace("\u0130","I"),"TV","TV/DVD COMBO","TV/DVD/VCR COMBO","TV/VCR COMBO","PROJECTOR","SET TOP BOX","CABLE","SATELLITE","DTV CONVERTER","CD","DVD","VCR","DVD/VCR COMBO","BLU RAY","BLU-RAY PLAYER","AV SYSTEM","HOME THEATER SYSTEM","RECEIVER/PREAMP","RECEIVER PREAMP","SOUNDBAR","SUBWOOFER","GAME","MEDIA MANAGER","INPUT SWITCHER","SWITCHER","VIDEO PROCESSOR","CAPTURED","SERIAL")) {
case 0:
case 1:
case 2:
case 3:
case 4:
_dtype = "TV";
 break;
case 5:
case 6:
case 7:
case 8:
_dtype = "STB";
 break;
case 9:
case 10:
case 11:
case 12:
case 13:
case 14:
_dtype = "DVD";
 break;
case 15:
case 16:
case 17:
case 18:
case 19:
case 20:
_dtype = "AUD";
 break;
case 21:
case 22:
_dtype = "GAME";
 break;
case 23:
case 24:
case 25:
_dtype = "DeviceTypeSwitch";
 break;
case 26:
case 27:
 break;
default:
_dtype = _normalizedevicename(_ba,_dtype);
 break;
}
;
return _dtype;
}
/**
 * Profile id 0 is treated as profile 10. When the profile has a BAND key but no INPUT TUNER key,
 * BAND's code is copied to INPUT TUNER and saved back to the profile, so calling this can change
 * stored data. The matching key names are returned sorted case-insensitively.
 */
public static anywheresoftware.b4a.objects.collections.List  _getinputlist(BA _ba,int _profileid) throws Exception{
anywheresoftware.b4a.objects.collections.List _inputlist = null;
anywheresoftware.b4a.objects.collections.Map _buttonmap = null;
String _key = "";
int _i = 0;
if (_profileid==0) { 
_profileid = (int) (10);};
_inputlist = new anywheresoftware.b4a.objects.collections.List();
_buttonmap = new anywheresoftware.b4a.objects.collections.Map();
_inputlist.Initialize();
_buttonmap = _unitprofile.getButtonMap(_profileid);
if (anywheresoftware.b4a.keywords.Common.Not(_buttonmap.ContainsKey((Object)("INPUT TUNER"))) && _buttonmap.ContainsKey((Object)("BAND"))) { 
_buttonmap.Put((Object)("INPUT TUNER"),_buttonmap.Get((Object)("BAND")));
_unitprofile.setButtonMap(_profileid,_buttonmap);
 };
{
final int step = 1;
final int limit = (int) (_buttonmap.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_key = BA.ObjectToString(_buttonmap.GetKeyAt(_i));
// input and mode keys, without stepping or toggling keys
if ((_key.contains("INPUT") || _key.contains("MODE") || _key.contains("TV/") || _key.contains("TV VID") || _key.contains("TV VCR") || _key.contains("TV AV") || _key.contains("TV RAD") || _key.contains("TV DVD") || _key.contains("TV STB") || _key.contains("TV SAT") || _key.contains("TV FM") || _key.contains("TV MUSIC") || _key.contains("RADIO/") || _key.contains("T/V") || _key.contains("VCR TV")) && anywheresoftware.b4a.keywords.Common.Not(_key.contains("UP") || _key.contains("DOWN") || _key.contains("NEXT") || _key.contains("PREVIOUS") || _key.contains("AUTO") || _key.contains("SCROLL") || _key.contains("TOGGLE")) && (_key).equals("NUMBER INPUT") == false) { 
_inputlist.Add((Object)(_key));
 };
 }
};
// An empty result gets one placeholder entry, so callers always receive at least one item to show.
if (_inputlist.getSize()==0) { 
_inputlist.Add((Object)("No Inputs Found"));};
return _sortlistignorecase(_ba,_inputlist);
}
/**
 * Reads IPList.Brands from internal storage, one brand per line, and returns the lines sorted
 * case-insensitively. A missing file gives an empty list.
 */
public static anywheresoftware.b4a.objects.collections.List  _loadipbrands(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _brandnamelist = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
String _line = "";
_brandnamelist = new anywheresoftware.b4a.objects.collections.List();
_brandnamelist.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"IPList.Brands")) { 
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_tr.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"IPList.Brands").getObject()));
_line = _tr.ReadLine();
while (_line!=null) {
_brandnamelist.Add((Object)(_line));
_line = _tr.ReadLine();
 }
;
_tr.Close();
_brandnamelist.SortCaseInsensitive(anywheresoftware.b4a.keywords.Common.True);
 };
return _brandnamelist;
}
/**
 * Same as _loadipbrands, but for IRList.Brands.
 */
public static anywheresoftware.b4a.objects.collections.List  _loadirbrands(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _brandnamelist = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
String _line = "";
_brandnamelist = new anywheresoftware.b4a.objects.collections.List();
_brandnamelist.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"IRList.Brands")) { 
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_tr.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"IRList.Brands").getObject()));
_line = _tr.ReadLine();
while (_line!=null) {
_brandnamelist.Add((Object)(_line));
_line = _tr.ReadLine();
 }
;
_tr.Close();
_brandnamelist.SortCaseInsensitive(anywheresoftware.b4a.keywords.Common.True);
 };
return _brandnamelist;
}
/**
 * Combines the SDK level with whatever follows the last dot of the release string. For example,
 * release "8.1.0" on SDK 27 gives "27.0". A release with no dot contributes the whole string, so
 * "10" on SDK 29 gives "29.10".
 */
public static String  _getosversion(BA _ba) throws Exception{
String _release = "";
String _minor = "";
_release = new OSLibrary().getRelease();
_minor = _release.substring(_release.lastIndexOf(".")+1);
return BA.NumberToString(_getsdkversion(_ba))+"."+_minor;
}
/**
 * Reduces a hex IR code to the part that is sent on repeat. The result is a header with a
 * once-count of 0000 and the repeat-count, followed by that part. Input that is short or does not
 * start with 0000 is returned unchanged, and a rebuilt code that fails _isvalidcode becomes
 * "Error".
 */
public static String  _getrepeatcode(BA _ba,String _mycode) throws Exception{
String _lastpart = "";
String _header = "";
String _countstr = "";
String _repeatstr = "";
String _skipstr = "";
String _repeatpart = "";
_mycode = _mycode.trim();
if (_mycode.length()<20 || anywheresoftware.b4a.keywords.Common.Not(_mycode.startsWith("0000"))) { 
return _mycode;
 };
if (_mycode.contains(" ")) { 
_lastpart = _mycode.substring(_mycode.lastIndexOf(" "));
 };
if (_lastpart.length()>4) { 
_mycode = _mycode.substring((int) (0),_mycode.lastIndexOf(" ")+5);
 };
_header = _mycode.substring((int) (0),(int) (19));
_countstr = _mycode.substring((int) (10),(int) (14));
_repeatstr = _mycode.substring((int) (15),(int) (19));
// without a repeat part the whole sequence is kept, else only the repeat part
if ((_repeatstr).equals("0000")) { 
_skipstr = "0000";
 }else {
// With a repeat part, the once section is skipped and the repeat-count becomes the new count. For
// example, once 4 and repeat 2 skip 4 pairs, so the repeat part starts at 19+40 = 59.
_skipstr = _countstr;
_countstr = _repeatstr;
 };
_repeatpart = _mycode.substring((int) (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_skipstr,(int) (16))*10+19));
if (_countstr.length()==1) { 
_countstr = "000"+_countstr;};
if (_countstr.length()==2) { 
_countstr = "00"+_countstr;};
if (_countstr.length()==3) { 
_countstr = "0"+_countstr;};
// Characters 0 to 8 keep the first word and the frequency word. The once field is zeroed, so the
// kept words count as repeats.
_mycode = _header.substring((int) (0),(int) (9))+" 0000 "+_countstr;
_mycode = _mycode+_repeatpart;
if (_isvalidcode(_ba,_mycode)==false) { 
_mycode = "Error";
 };
return _mycode;
}
/**
 * Returns the subtype names offered for the profile's stored device type, which is matched after
 * upper-casing. An unknown type gives an empty list.
 */
public static anywheresoftware.b4a.objects.collections.List  _getdevicesubtypes(BA _ba,int _profileid) throws Exception{
anywheresoftware.b4a.objects.collections.List _typelist = null;
_typelist = new anywheresoftware.b4a.objects.collections.List();
_typelist.Initialize();
switch (BA.switchObjectToInt(_unitprofile.getDeviceType(_profileid).toUpperCase().replace("\u0130","I"),"TV","VIDEO DISPLAY","STB","CABLE/SAT","DVD","MEDIA PLAYER","AUD","AV SYSTEM","GAME","MEDIA MANAGER","CONSOLE","SWITCH","INPUT SWITCHER","OTHER")) {
case 0:
case 1:
_typelist = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"TV","TV/DVD Combo","TV/DVD/VCR Combo","TV/VCR Combo","Projector"});
 break;
case 2:
case 3:
_typelist = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Set Top Box","Cable","Satellite","DTV Converter"});
 break;
case 4:
case 5:
_typelist = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"CD","DVD","VCR","DVD/VCR Combo","Blu Ray","Laser Disc","IPod"});
 break;
case 6:
case 7:
_typelist = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Aux","CD","DVD","VCR","DVD/VCR Combo","Blu Ray","AV System","Home Theater System","Receiver/Preamp","Soundbar","Subwoofer","SoundBar","SubWoofer","Tuner","Multizone System"});
 break;
case 8:
case 9:
case 10:
_typelist = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Game","Media Manager"});
 break;
case 11:
case 12:
_typelist = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Aux","Input Switcher","Switcher","Video Processor"});
 break;
case 13:
_typelist = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Climate Control","Lighting","Aux"});
 break;
default:
_typelist.Clear();
 break;
}
;
return _typelist;
}
/**
 * Reads LC.TSP as a decimal integer. A missing file reads as -1 and gives 0. A parse failure is
 * logged and also gives 0.
 */
public static int  _getlcvalue(BA _ba) throws Exception{
int _lc = 0;
int _value = 0;
try { 
_value = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_readstoredvalue(_ba,"LC","TSP"),(int) (10));
if (_value!=-1) { 
_lc = _value;};
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("C|751: "+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());
 };
return _lc;
}
/**
 * Gives 5 for codes containing ":IR_", and otherwise computes the delay. A 0000 string can chain
 * codes with bracketed parts between them, and only the text after the last "]" is timed. For
 * "A[x]B" the delay comes from B. For "A[x]" the bracket ends the string, so the delay comes from
 * A.
 */
public static int  _parsecodedelay(BA _ba,String _mystring) throws Exception{
int _delay = 0;
String _segment = "";
_mystring = _mystring.trim();
if (_mystring.contains(":IR_")) { 
_delay = (int) (5);
 }else if(anywheresoftware.b4a.keywords.Common.Not(_mystring.startsWith("0000"))) { 
_delay = _computecodedelay(_ba,_mystring);
 }else {
_delay = 0;
// codes are separated by bracketed parts; only the last code gives the delay
while (_mystring.length()>0) {
if (_mystring.contains("[")) { 
_segment = _mystring.substring((int) (0),_mystring.indexOf("["));
// When "]" is the last character, nothing follows it, so the loop ends with the segment before
// "[".
if (_mystring.indexOf("]")<(_mystring.length()-1)) { 
_mystring = _mystring.substring((int) (_mystring.indexOf("]")+1));
 }else {
_mystring = "";
 };
 }else {
_segment = _mystring;
_mystring = "";
 };
if ((_mystring).equals("")) { 
_delay = _computecodedelay(_ba,_segment);
 };
 }
;
 };
return _delay;
}
/**
 * Sums every four-hex-digit word and scales the sum into a whole-number delay, truncated after
 * adding 1.5. It returns 0 for text under 20 characters, for text containing RUNAPP:, and for text
 * whose fourth character is a colon. Leftover characters fewer than four are ignored.
 */
public static int  _computecodedelay(BA _ba,String _mystring) throws Exception{
int _delay = 0;
String _lastpart = "";
String _frequency = "";
String _word = "";
long _burst = 0L;
String _digits = "";
_delay = (int) (0);
_mystring = _mystring.trim();
if (_mystring.length()<20) { 
return _delay;};
if (_mystring.contains("RUNAPP:")) { 
return _delay;};
if (_mystring.charAt((int) (3))==BA.ObjectToChar(":")) { 
return _delay;};
if (anywheresoftware.b4a.keywords.Common.Not(_mystring.startsWith("0000"))) { 
_digits = _mystring.replace(" ","");
_burst = (long) (0);
while (_digits.length()>3) {
_word = _digits.substring((int) (0),(int) (4));
if (_digits.length()>4) { 
_digits = _digits.substring((int) (4));}
else {
_digits = "";};
_burst = (long) (_burst+anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_word,(int) (16)));
 }
;
// For codes that do not start with 0000, the sum of all words, spaces removed, is scaled by
// _padding plus _margin times 0.000241246 times 0.5.
_delay = (int) ((float) ((_padding+_margin)*0.000241246*0.5)*_burst+1.5);
if (ini._debugmode) { 
_logger._writelog("Delay: "+BA.NumberToString(_delay));};
 }else {
if (_mystring.contains(" ")) { 
_lastpart = _mystring.substring(_mystring.lastIndexOf(" "));
 };
if (_lastpart.length()>4) { 
_mystring = _mystring.substring((int) (0),_mystring.lastIndexOf(" ")+5);
 };
// The frequency word sits at characters 5 to 8 of the header. Only the words after the header go
// into the sum.
_frequency = _mystring.substring((int) (0),(int) (19)).substring((int) (5),(int) (9));
_digits = _mystring.substring((int) (19)).replace(" ","");
_burst = (long) (0);
while (_digits.length()>3) {
_word = _digits.substring((int) (0),(int) (4));
if (_digits.length()>4) { 
_digits = _digits.substring((int) (4));
}else {
_digits = "";
};
_burst = (long) (_burst+anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_word,(int) (16)));
 }
;
// For example, frequency 006D (109) and word sum 2000 give 109*0.000241246*2000 ≈ 52.59, and
// adding 1.5 gives 54.09, which truncates to 54.
_delay = (int) ((float) (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_frequency,(int) (16))*0.000241246)*_burst+1.5);
if (ini._debugmode) { 
_logger._writelog("Delay: "+BA.NumberToString(_delay));};
 };
return _delay;
}
/**
 * A nonzero ini._widgettextheight takes precedence over the computed height scale.
 */
public static float  _getlayoutscale(BA _ba,boolean _massive) throws Exception{
return (float) (ini._widgettextheight !=0 ? ini._widgettextheight : _getheightscale(_ba,_massive));
}
/**
 * Returns false straight away when the LC value is above 0. Otherwise LC.EXP decides. A missing
 * file reads as "-1" and a read error becomes "False", and both go on to the date check. Any other
 * stored value counts as expired.
 */
public static boolean  _istrialexpired(BA _ba) throws Exception{
String _eval = "";
long _fdate = 0L;
long _lapsed = 0L;
if (_getlcvalue(_ba)>0) { 
return anywheresoftware.b4a.keywords.Common.False;};
_eval = "-1";
try { 
_eval = _readstoredvalue(_ba,"LC","EXP");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("M|10242: "+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());
_eval = "False";
 };
// For example, an install date stored 12 days ago exceeds 11 times TicksPerDay and returns true.
if ((_eval).equals("False") || (_eval).equals("-1")) { 
_fdate = -1L;
try { 
// DT.IND holds the first-run time in ticks. A missing file reads as "-1" and a parse error also
// gives -1, and both cases fall through to storing the current time.
_fdate = (long) (Double.parseDouble(_readstoredvalue(_ba,"DT","IND")));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("M|10246: "+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());
_fdate = -1L;
 };
// trial of eleven days from the stored install date; a clock set back counts as expired
if (_fdate!=-1) { 
_lapsed = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_fdate);
if (_lapsed<0) { 
return anywheresoftware.b4a.keywords.Common.True;};
if (_lapsed>anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay*11) { 
return anywheresoftware.b4a.keywords.Common.True;};
 }else {
try { 
// Storing the time on the first check starts the trial clock, and this call returns false.
_savestringtofile(_ba,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),"DT","IND");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());
 };
 };
 }else {
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * True unless the phone type is reported as NONE, compared without regard to case.
 */
public static boolean  _hasphone(BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
_phone = new anywheresoftware.b4a.phone.Phone();
return _phone.GetPhoneType().toUpperCase().equals("NONE")==false;
}
/**
 * Formats a number as exactly four hex digits. For example, 9 gives "0009". A value above FFFF, or
 * any negative value, whose hex form has eight digits, gives "0000".
 */
public static String  _tohex4(BA _ba,int _number) throws Exception{
String _hval = "";
_hval = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(_number);
if (_hval.length()!=4) { 
if (_hval.length()==3) { 
_hval = "0"+_hval;
 }else if(_hval.length()==2) { 
_hval = "00"+_hval;
 }else if(_hval.length()==1) { 
_hval = "000"+_hval;
 }else {
_hval = "0000";
 };
 };
return _hval;
}
/**
 * False only when the reported IP is exactly 127.0.0.1.
 */
public static boolean  _hasnetworkip(BA _ba) throws Exception{
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _sock = null;
_sock = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_sock.Initialize(_ba.processBA == null ? _ba : _ba.processBA,(int) (0),"");
return anywheresoftware.b4a.keywords.Common.Not((_sock.GetMyIP()).equals("127.0.0.1"));
}
/**
 * Resets every static field and creates the shared helper objects. It must run before any helper
 * that touches _unitprofile, _language, _logger or _custombutton. Calling it again discards all
 * profile and state objects held here.
 */
public static String  _process_globals() throws Exception{
_regularfont = new TypefaceWrapper();
_boldfont = new TypefaceWrapper();
_defaulttextcolor = (int) (0);
_lightgray = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (200),(int) (200),(int) (200));
_black = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0));
_selectedbrand = "";
_appversion = "";
_issetupcomplete = anywheresoftware.b4a.keywords.Common.False;
_isloaded = anywheresoftware.b4a.keywords.Common.False;
_isconnected = anywheresoftware.b4a.keywords.Common.False;
_isrecording = anywheresoftware.b4a.keywords.Common.False;
_islearning = anywheresoftware.b4a.keywords.Common.False;
_isupdating = anywheresoftware.b4a.keywords.Common.False;
_unitprofile = new ts.universal.remote.control.unitprofile();
_language = new ts.universal.remote.control.lang();
_sonyclass = new ts.universal.remote.control.sonyclass();
_lastcommand = "";
_lastresponse = "";
_activedeviceid = (int) (0);
_activechannel = (int) (0);
_custombutton = new ts.universal.remote.control.custombutton();
_volumestep = (int) (0);
_pageindex = (int) (0);
_currentinput = "";
_retrycount = (int) (0);
_lastkeycode = (int) (0);
_ispaused = anywheresoftware.b4a.keywords.Common.False;
_isfirstrun = anywheresoftware.b4a.keywords.Common.False;
_isdirty = anywheresoftware.b4a.keywords.Common.False;
_ismuted = anywheresoftware.b4a.keywords.Common.False;
_volumedevicefound = anywheresoftware.b4a.keywords.Common.False;
_inputdevicefound = anywheresoftware.b4a.keywords.Common.False;
_isready = anywheresoftware.b4a.keywords.Common.False;
_isbusy = anywheresoftware.b4a.keywords.Common.False;
_ishidden = anywheresoftware.b4a.keywords.Common.False;
_ipaddress = "";
_macaddress = "";
_devicename = "";
_username = "";
_passwordhash = "";
_brandfilter = "";
_profilename = "";
_serverurl = "";
_iskeyheld = anywheresoftware.b4a.keywords.Common.False;
_issyncing = anywheresoftware.b4a.keywords.Common.False;
_islocked = anywheresoftware.b4a.keywords.Common.False;
_isexpired = anywheresoftware.b4a.keywords.Common.False;
_isonline = anywheresoftware.b4a.keywords.Common.False;
_isverbose = anywheresoftware.b4a.keywords.Common.False;
_isautoscan = anywheresoftware.b4a.keywords.Common.False;
_lastsynctime = 0L;
_logger = new ts.universal.remote.control.tslogger();
_scalex = 0f;
_scaley = 0f;
_screenwidth = (int) (0);
_screenheight = (int) (0);
_devicecount = (int) (0);
_rowcount = (int) (0);
_columncount = (int) (0);
_padding = (int) (0);
_margin = (int) (0);
_buttonsize = (int) (0);
_timeoutms = (int) (0);
_iscompact = anywheresoftware.b4a.keywords.Common.False;
_isdebugon = anywheresoftware.b4a.keywords.Common.False;
_positiondata = new anywheresoftware.b4a.objects.collections.List();
_positiondata.Initialize();
// The values are added as boxed integers, not strings.
for (int _u = 1; _u <= 15; _u++) {
_positiondata.Add((Object)(_u));
 }
;
return "";
}
/**
 * Returns the first line of the internal file named fname plus "." plus eject. A missing file or a
 * read error gives "-1", and an empty file gives null. _savestringtofile upper-cases the
 * extension, so values saved there are found only when the same upper-case extension is passed
 * here.
 */
public static String  _readstoredvalue(BA _ba,String _fname,String _eject) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
String _r = "";
_r = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_fname+"."+_eject)) { 
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_tr.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_fname+"."+_eject).getObject()));
try { 
_r = _tr.ReadLine();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_r = "-1";
anywheresoftware.b4a.keywords.Common.Log("Com|748|"+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());
 };
_tr.Close();
 }else {
_r = BA.NumberToString(-1);
 };
return _r;
}
/**
 * An empty list writes nothing and leaves any existing IPList.Brands in place. Otherwise the file
 * is overwritten, not appended to, with one brand per line.
 */
public static String  _saveipbrands(BA _ba,anywheresoftware.b4a.objects.collections.List _brandnamelist) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
int _l = 0;
if (_brandnamelist.getSize()==0) { 
return "";};
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_tw.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"IPList.Brands",anywheresoftware.b4a.keywords.Common.False).getObject()));
{
final int step = 1;
final int limit = (int) (_brandnamelist.getSize()-1);
_l = (int) (0) ;
for (;_l <= limit ;_l = _l + step ) {
_tw.WriteLine(BA.ObjectToString(_brandnamelist.Get(_l)));
 }
};
_tw.Close();
return "";
}
/**
 * Same as _saveipbrands, but for IRList.Brands.
 */
public static String  _saveirbrands(BA _ba,anywheresoftware.b4a.objects.collections.List _brandnamelist) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
int _l = 0;
if (_brandnamelist.getSize()==0) { 
return "";};
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_tw.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"IRList.Brands",anywheresoftware.b4a.keywords.Common.False).getObject()));
{
final int step = 1;
final int limit = (int) (_brandnamelist.getSize()-1);
_l = (int) (0) ;
for (;_l <= limit ;_l = _l + step ) {
_tw.WriteLine(BA.ObjectToString(_brandnamelist.Get(_l)));
 }
};
_tw.Close();
return "";
}
public static int  _getsdkversion(BA _ba) throws Exception{
return anywheresoftware.b4a.phone.Phone.getSdkVersion();
}
/**
 * The external root plus "/TSR/". _stripabsolutepath cuts paths back to what follows this same
 * folder name.
 */
public static String  _getts4adir(BA _ba) throws Exception{
return anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TSR/";
}
/**
 * With a single activity in the profile's list, the CustomTS choice is used without asking.
 * Otherwise the user picks from a modal list, and cancelling gives an empty choice. The choice is
 * then compared against the localized strings to store one of T, D, R, A, G, M or C, and anything
 * unmatched falls back to C.
 */
public static String  _promptandsetmode(BA _ba,int _profileid) throws Exception{
anywheresoftware.b4a.objects.collections.List _devicelist = null;
String _s = "";
int _idx = 0;
_devicelist = new anywheresoftware.b4a.objects.collections.List();
_devicelist.Initialize();
_devicelist = _unitprofile.getDeviceList();
_s = "";
if (_devicelist.getSize()==1) { 
_s = _language._getstring("CustomTS");
 }else {
_idx = anywheresoftware.b4a.keywords.Common.InputList(_devicelist,BA.ObjectToCharSequence(_language._getstring("Activity")),(int) (-1),_ba);
if (_idx>-1) { 
_s = BA.ObjectToString(_devicelist.Get(_idx));}
else {
_s = "";};
 };
// The media entry matches only with the " (CD/DVD/VHS...)" suffix, so the list text must carry the
// same suffix.
switch (BA.switchObjectToInt(_s,_language._getstring("WatchTV"),_language._getstring("MediaPlayback")+" (CD/DVD/VHS...)",_language._getstring("RecordTV"),_language._getstring("PlayMusic"),_language._getstring("Console"),_language._getstring("MediaConsole"),_language._getstring("CustomTS"))) {
case 0:
_unitprofile.setDeviceType(_profileid,"T");
 break;
case 1:
_unitprofile.setDeviceType(_profileid,"D");
 break;
case 2:
_unitprofile.setDeviceType(_profileid,"R");
 break;
case 3:
_unitprofile.setDeviceType(_profileid,"A");
 break;
case 4:
_unitprofile.setDeviceType(_profileid,"G");
 break;
case 5:
_unitprofile.setDeviceType(_profileid,"M");
 break;
case 6:
_unitprofile.setDeviceType(_profileid,"C");
 break;
default:
_unitprofile.setDeviceType(_profileid,"C");
 break;
}
;
return "";
}
/**
 * Candidates are positions 1 to 15 whose device is mapped to the profile's device key and whose
 * input is mapped for the profile. With no candidates, the method returns at once, leaves
 * _inputdevicefound false and skips the reload. A single candidate is set without asking. Several
 * candidates are offered in a modal list unless setnoprompt is true.
 */
public static String  _assigninputs(BA _ba,int _profileid,boolean _setnoprompt) throws Exception{
anywheresoftware.b4a.objects.collections.List _devicelist = null;
anywheresoftware.b4a.objects.collections.List _devicelistarray = null;
int _i = 0;
int _idx = 0;
_devicelist = new anywheresoftware.b4a.objects.collections.List();
_devicelistarray = new anywheresoftware.b4a.objects.collections.List();
_inputdevicefound = anywheresoftware.b4a.keywords.Common.False;
_devicelist.Initialize();
_devicelistarray.Initialize();
{
final int step = 1;
final int limit = (int) (14);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// _i runs from 0 to 14, while the profile numbers positions from 1.
if (_unitprofile.isDeviceMapped(_i+1,_unitprofile.getDeviceKey(_profileid)) && _unitprofile.isInputMapped(_profileid,_i+1)) { 
_devicelist.Add((Object)(_unitprofile.getInputName((_i+1))));
// The names list and the position list grow together, so a picked index in one finds the right
// position in the other.
_devicelistarray.Add((Object)(_i+1));
 };
 }
};
if (_devicelist.getSize()==0) { 
return "";};
// _inputdevicefound is left true only when at least one candidate was found
_inputdevicefound = anywheresoftware.b4a.keywords.Common.True;
if (_devicelist.getSize()==1) { 
_unitprofile.setInputDevice(_profileid,(int) (BA.ObjectToNumber(_devicelistarray.Get((int) (0)))));
 }else if(anywheresoftware.b4a.keywords.Common.Not(_setnoprompt)) { 
_idx = anywheresoftware.b4a.keywords.Common.InputList(_devicelist,BA.ObjectToCharSequence(_language._getstring("SelectDevice")),(int) (-1),_ba);
if (_idx>-1) { 
_unitprofile.setInputDevice(_profileid,(int) (BA.ObjectToNumber(_devicelistarray.Get(_idx))));};
 };
if (_setnoprompt==anywheresoftware.b4a.keywords.Common.False) { 
// The default profile is reloaded whenever prompting was allowed, even if the user cancelled the
// list.
_unitprofile.loadProfile("Default.PR4");
 };
return "";
}
/**
 * candidates are devices 1 to 15 with a VOLUME UP code and their input mapped; _volumedevicefound flags
 * that one was found, as _inputdevicefound does in _assigninputs
 */
public static String  _assignvolumedevices(BA _ba,int _profileid,boolean _setnoprompt) throws Exception{
anywheresoftware.b4a.objects.collections.List _devicelist = null;
anywheresoftware.b4a.objects.collections.List _devicelistarray = null;
int _i = 0;
int _idx = 0;
_devicelist = new anywheresoftware.b4a.objects.collections.List();
_devicelistarray = new anywheresoftware.b4a.objects.collections.List();
_volumedevicefound = anywheresoftware.b4a.keywords.Common.False;
_devicelist.Initialize();
_devicelistarray.Initialize();
{
final int step = 1;
final int limit = (int) (14);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// A device qualifies when its VOLUME UP key text is not empty.
if ((_unitprofile._getkeytext((_i+1),"VOLUME UP")).equals("") == false && _unitprofile.isInputMapped(_profileid,_i+1)) { 
_devicelist.Add((Object)(_unitprofile.getInputName((_i+1))));
_devicelistarray.Add((Object)(_i+1));
 };
 }
};
if (_devicelist.getSize()==0) { 
return "";};
_volumedevicefound = anywheresoftware.b4a.keywords.Common.True;
if (_devicelist.getSize()==1) { 
_unitprofile.setVolumeDevice(_profileid,(int) (BA.ObjectToNumber(_devicelistarray.Get((int) (0)))));
 }else if(anywheresoftware.b4a.keywords.Common.Not(_setnoprompt)) { 
_idx = anywheresoftware.b4a.keywords.Common.InputList(_devicelist,BA.ObjectToCharSequence(_language._getstring("SelectDevice")),(int) (-1),_ba);
if (_idx>-1) { 
// A cancelled list returns -1 and leaves the volume device unchanged.
_unitprofile.setVolumeDevice(_profileid,(int) (BA.ObjectToNumber(_devicelistarray.Get(_idx))));};
 };
if (_setnoprompt==anywheresoftware.b4a.keywords.Common.False) { 
_unitprofile.loadProfile("Default.PR4");
 };
return "";
}
/**
 * Returns the text before the first dot. For example, "12.5" gives "12". A string with no dot, or
 * with a dot at index 0 such as ".5", is returned unchanged.
 */
public static String  _stripdecimal(BA _ba,String _mystring) throws Exception{
int _location = 0;
try { 
_location = _mystring.indexOf(".");
if (_location<1) { 
 }else {
_mystring = _mystring.substring((int) (0),_location);
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());
 };
return _mystring;
}
/**
 * Sorts the given list in place and returns that same list. Lists of zero or one item are not
 * touched.
 */
public static anywheresoftware.b4a.objects.collections.List  _sortlistignorecase(BA _ba,anywheresoftware.b4a.objects.collections.List _l) throws Exception{
if (_l.getSize()>1) { 
_l.SortCaseInsensitive(anywheresoftware.b4a.keywords.Common.True);};
return _l;
}
/**
 * Returns a new list without empty entries. An uninitialized or empty input gives an empty list.
 * Numbers are handed back as integers, and anything else is handed back as the original objects.
 */
public static anywheresoftware.b4a.objects.collections.List  _sortnumericlist(BA _ba,anywheresoftware.b4a.objects.collections.List _l) throws Exception{
boolean _allnumbers = false;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _r = null;
_r = new anywheresoftware.b4a.objects.collections.List();
_r.Initialize();
if (_l.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || _l.getSize()==0) { 
return _r;};
_allnumbers = anywheresoftware.b4a.keywords.Common.True;
{
final int step = 1;
final int limit = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// An empty entry also fails IsNumber, so a list containing one is sorted as text even though the
// entry itself is dropped.
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_l.Get(_i)))==anywheresoftware.b4a.keywords.Common.False) { 
_allnumbers = anywheresoftware.b4a.keywords.Common.False;};
if ((_l.Get(_i)).equals("") == false) { 
_r.Add(_l.Get(_i));};
 }
};
// numbers are zero-padded so that the text sort gives numeric order
if (_allnumbers && _r.getSize()>1) { 
try { 
{
final int step = 1;
final int limit = (int) (_r.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// For example, ["12","7","100"] becomes "0012","0007","0100", which sorts to 7, 12, 100. Text
// order would put "100" before "12" and "7".
_r.Set(_i,(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_r.Get(_i)),(int) (10)),(int) (4),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
 }
};
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_allnumbers = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (_r.getSize()>1) { 
_r.SortCaseInsensitive(anywheresoftware.b4a.keywords.Common.True);};
if (_allnumbers && _r.getSize()>1) { 
{
final int step = 1;
final int limit = (int) (_r.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_r.Set(_i,(Object)(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_r.Get(_i)),(int) (10))));
 }
};
 };
return _r;
}
/**
 * Known keywords map to a fixed name: cable or satellite to Set Top Box, theater or av system to
 * AV System, and blu to Blu Ray. Otherwise the text is matched without case against
 * _getdevicetypes, either directly or with "/" read as a space, so "tv dvd combo" gives "TV/DVD
 * Combo". Text with no match is returned unchanged. The replace on U+0131 covers Turkish
 * lower-casing of "I".
 */
public static String  _normalizedevicename(BA _ba,String _s) throws Exception{
anywheresoftware.b4a.objects.collections.List _devicetypes = null;
int _i = 0;
if (_s.toLowerCase().contains("cable")) { 
_s = "Set Top Box";
 }else if(_s.toLowerCase().replace("\u0131","i").contains("satellite")) { 
_s = "Set Top Box";
 }else if(_s.toLowerCase().contains("theater")) { 
_s = "AV System";
 }else if(_s.toLowerCase().contains("av system")) { 
_s = "AV System";
 }else if(_s.toLowerCase().contains("blu")) { 
_s = "Blu Ray";
 }else {
_devicetypes = new anywheresoftware.b4a.objects.collections.List();
_devicetypes = _getdevicetypes(_ba);
{
final int step = 1;
final int limit = (int) (_devicetypes.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
if (_s.toLowerCase().replace("\u0131","i").equals(BA.ObjectToString(_devicetypes.Get(_i)).toLowerCase().replace("\u0131","i"))) { 
_s = BA.ObjectToString(_devicetypes.Get(_i)).replace("\u0131","i").replace("\u0130","I");
return _s;
 };
if (_s.toLowerCase().replace("\u0131","i").equals(BA.ObjectToString(_devicetypes.Get(_i)).replace("/"," ").toLowerCase().replace("\u0131","i"))) { 
_s = BA.ObjectToString(_devicetypes.Get(_i)).replace("\u0131","i").replace("\u0130","I");
return _s;
 };
 }
};
 };
return _s;
}
/**
 * Each word plus its space takes 5 characters, so n words are 5n-1 long, and the test passes only
 * when n is even. For example, a header plus 2 pairs is 8 words, 39 characters, and 39+1 is
 * divisible by 10.
 */
public static boolean  _isvalidcode(BA _ba,String _mycode) throws Exception{
_mycode = _mycode.trim();
return ((_mycode.length()+1)%10)==0;
}
public static String  _getappversion(BA _ba) throws Exception{
_loadappversionname(_ba);
return _appversion;
}
/**
 * stores the package's version name in _appversion
 */
public static String  _loadappversionname(BA _ba) throws Exception{
// The running package's name is read by reflection from the static packageName field of BA.
_appversion = new PackageManagerWrapper().GetVersionName(BA.ObjectToString(new Reflection().GetStaticField("anywheresoftware.b4a.BA","packageName")));
return "";
}
public static boolean  _islocalip(BA _ba) throws Exception{
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _sock = null;
_sock = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
// True unless the reported IP starts with "127".
return (_sock.GetMyIP().startsWith("127")==anywheresoftware.b4a.keywords.Common.False);
}
public static String  _savestringtofile(BA _ba,String _com,String _fname,String _eject) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_tw.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_fname+"."+_eject.toUpperCase().replace("\u0130","I"),anywheresoftware.b4a.keywords.Common.False).getObject()));
_tw.WriteLine(_com);
_tw.Close();
return "";
}
}
