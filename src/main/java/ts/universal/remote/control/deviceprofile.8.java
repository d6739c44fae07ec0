package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.keywords.Common __c = null;

// Builds the power-on command string according to the current command mode.
public String  _getpowercommand() throws Exception{
String _result = "";
_result = "";
// This runs before the mode is read, so the switch sees any mode it sets.
if ((_sequence).equals("")) { 
_setcommandmode(false);
};
switch (BA.switchObjectToInt(_getcommandmode(),"UseCustomSequence","UseDiscretes","UseToggles","Default")) {
case 0: {
_result = _sequence;
 break; }
case 1: {
if (_brand.equals("Panasonic")) { 
if ((_devicetype).equals("TV")) { 
_result = _getkeycommand("POWER ON SHORT");
if ((_result).equals("")) { 
_result = _getkeycommand("POWER ON");};
 }else {
_result = _getkeycommand("POWER ON")+"[300]"+_getkeycommand("POWER ON");
 };
 }else {
_result = _getkeycommand("POWER ON")+"[300]"+_getkeycommand("POWER ON");
 };
 break; }
case 2: {
_result = _getkeycommand("POWER TOGGLE");
 break; }
case 3: {
// Panasonic TVs fall back from POWER ON SHORT to POWER ON, then to POWER TOGGLE.
if (_brand.equals("Panasonic") && (_devicetype).equals("TV")) { 
_result = _getkeycommand("POWER ON SHORT");
if ((_result).equals("")) { 
_result = _getkeycommand("POWER ON");};
if ((_result).equals("")) { 
_result = _getkeycommand("POWER TOGGLE");};
 }else {
_result = _getkeycommand("POWER TOGGLE");
String _pw = _getkeycommand("POWER ON");
if (!(_pw).equals("")) { 
if (!(_result).equals("")) { 
_result = _result+"[1000]";};
// With toggle "A" and discrete "B" this gives "A[1000]B[300]B"; without a discrete code only the
// toggle is sent.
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
public String  _formatcommand(String _tokencommand) throws Exception{
String _result = "";
_result = "";
// these are internal tokens, not device commands
if ((_tokencommand).equals("SHOW KEYBOARD") || (_tokencommand).equals("SHOW NUMPAD")) { 
return _tokencommand;};
if (_tokencommand.equals("FIRST CODE")) { 
if (_codes.getSize()==0) { 
return "";};
// A lone "Remove" entry counts as having no codes.
if (_codes.getSize()==1 && (_codes.GetValueAt((int) (0))).equals((Object)("Remove"))) { 
return "";};
_result = BA.ObjectToString(_codes.GetValueAt((int) (0)));
// The token becomes the first key, so the lookups below apply to that key as well.
_tokencommand = BA.ObjectToString(_codes.GetKeyAt((int) (0)));
};
if (_codes.ContainsKey((Object)(_tokencommand))) { 
_result = BA.ObjectToString(_codes.Get((Object)(_tokencommand)));};
// A DIGIT key with an "A" variant, such as "DIGIT 1A", overrides the plain code.
if (_tokencommand.startsWith("DIGIT") && _codes.ContainsKey((Object)(_tokencommand+"A"))) { 
_result = BA.ObjectToString(_codes.Get((Object)(_tokencommand+"A")));};
// Only the text after the first colon is kept, so "SP:ABC" becomes "SER:ABC".
if (_result.startsWith("SP:") || _result.startsWith("000:")) { 
_result = "SER:"+_result.substring((int) (_result.indexOf(":")+1));};
// <CR> expands to carriage return plus line feed, <LF> to line feed alone and <EOF> to character
// 26; the IP address and port placeholders are replaced in either letter case.
_result = _result.replace("<CR>",BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)))).replace("<ip>",_ipaddress).replace("<IP>",_ipaddress).replace("<LF>",BA.ObjectToString(__c.Chr((int) (10)))).replace("<port>",BA.NumberToString(_port)).replace("<PORT>",BA.NumberToString(_port)).replace("<EOF>",BA.ObjectToString(__c.Chr((int) (26))));
return _result;
}
public String  _getrepeatmode() throws Exception{
// A custom sequence always reports Default; Repeats takes precedence over WholeCodes.
return BA.ObjectToString((_usecustomsequence?(Object)("Default"):(Object)((_userepeats?(Object)("Repeats"):(Object)((_usewholecodes?(Object)("WholeCodes"):(Object)("Default")))))));
}
public int  _getsequencelength() throws Exception{
return _sequencelength;
}
public int  _getcodecount() throws Exception{
return _codecount;
}
public int  _getportnumber() throws Exception{
return _portnumber;
}
public String  _getrepeatoption() throws Exception{
return _repeatoption;
}
// Checks whether the current device type falls into the category named by the given letter;
// "R" instead checks whether a RECORD code exists.
public boolean  _isknowndevice(String _devicetype2) throws Exception{
String _gametype = "";
String _avtype = "";
String _stbtype = "";
String _tvtype = "";
String _projectortype = "";
String _vcrtype = "";
String _dvdplayertype = "";
String _combotype = "";
String _charreplacement = "";
_gametype = "";
_avtype = "";
_stbtype = "";
_tvtype = "";
_projectortype = "";
_vcrtype = "";
_dvdplayertype = "";
_combotype = "";
_charreplacement = "";
// the dotted capital I is folded to a plain I
_charreplacement = _devicetype2.toUpperCase().replace("İ","I");
switch (BA.switchObjectToInt(_charreplacement,"T","G","M","C","A","D","R")) {
case 0: {
_gametype = "TV";
_avtype = "TV/DVD COMBO";
_stbtype = "TV/DVD/VCR COMBO";
_tvtype = "TV/VCR COMBO";
_projectortype = "PROJECTOR";
_vcrtype = "X";
_dvdplayertype = "X";
_combotype = "X";
 break; }
case 1: {
_gametype = "GAME";
_avtype = "X";
_stbtype = "X";
_tvtype = "X";
_projectortype = "X";
_vcrtype = "X";
_dvdplayertype = "X";
_combotype = "X";
 break; }
case 2: {
_gametype = "MEDIA MANAGER";
_avtype = "CONSOLE";
_stbtype = "X";
_tvtype = "X";
_projectortype = "X";
_vcrtype = "X";
_dvdplayertype = "X";
_combotype = "X";
 break; }
case 3: {
_gametype = "SET TOP BOX";
_avtype = "CABLE";
_stbtype = "SATELLITE";
_tvtype = "DTV CONVERTER";
_projectortype = "STB";
_vcrtype = "X";
_dvdplayertype = "X";
_combotype = "X";
 break; }
case 4: {
_gametype = "AV SYSTEM";
_avtype = "HOME THEATER SYSTEM";
_stbtype = "RECEIVER/PREAMP";
_tvtype = "AUD";
_projectortype = "AUDIO BOX";
_vcrtype = "X";
_dvdplayertype = "X";
_combotype = "X";
 break; }
case 5: {
_gametype = "CD";
_avtype = "TV/DVD COMBO";
_stbtype = "TV/DVD/VCR COMBO";
_tvtype = "TV/VCR COMBO";
_projectortype = "DVD";
_vcrtype = "VCR";
_dvdplayertype = "BLU RAY";
_combotype = "DVD/VCR COMBO";
 break; }
case 6: {
// "R" returns here without checking the device type.
if (_codes.ContainsKey((Object)("RECORD"))) { 
return __c.True;}
else {
return __c.False;}
}
}
;
// The device type is folded the same way, so the match ignores case.
_charreplacement = _devicetype.toUpperCase().replace("İ","I");
if (_charreplacement.equals(_gametype) || _charreplacement.equals(_avtype) || _charreplacement.equals(_stbtype) || _charreplacement.equals(_tvtype) || _charreplacement.equals(_projectortype) || _charreplacement.equals(_vcrtype) || _charreplacement.equals(_dvdplayertype) || _charreplacement.equals(_combotype)) { 
return __c.True;
 }else {
return __c.False;
 }
}
}
