package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public boolean _enabled = false;
public common _common = null;
public dbase _dbase = null;

public boolean  _getdirty() throws Exception{
if (true) return _dirty;
return false;
}
public boolean  _getenabled() throws Exception{
if (true) return _enabled;
return false;
}
public boolean  _isclientidcommand() throws Exception{
// Only the first setting value is inspected.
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
// Serial or blank protocols never count as IP, whatever the settings hold.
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
// "POWER ON SHORT" takes precedence over "POWER ON". Only the latter goes through _formatcode. For
// example, "ABCDEFGH" becomes "ABCD0600".
if (_settings.ContainsKey((Object)("POWER ON SHORT"))) { 
_poweronshort = BA.ObjectToString(_settings.Get((Object)("POWER ON SHORT")));
 }else if(_settings.ContainsKey((Object)("POWER ON"))) { 
_poweronshort = dbase._formatcode(getActivityBA(),BA.ObjectToString(_settings.Get((Object)("POWER ON"))));
 };
// the last four characters of the code are replaced with "0600"
if ((_poweronshort).equals("") == false) { 
_settings.Put((Object)("POWER ON"),(Object)(_poweronshort.substring((int) (0),(int) (_poweronshort.length()-4))+"0600"));
 }else {
// With neither key present, "POWER ON" is still written as "", so the key always exists after this
// call.
_settings.Put((Object)("POWER ON"),(Object)(_poweronshort));
 };
if (true) return "";
return "";
}
public boolean  _getcount3charpending() throws Exception{
if (true) return _count3charpending;
return false;
}
public String  _removeextracommand(String _key) throws Exception{
if (_extracommandmap.ContainsKey((Object)(_key))) { 
common._unitprofile._setdirty(__c.False);
_extracommandmap.Remove((Object)(_key));
 };
return "";
}
public String  _removecommand(String _key) throws Exception{
// Unlike the other removals, this calls _setdirty even when the key is absent.
common._unitprofile._setdirty(__c.False);
if (_commandmap.ContainsKey((Object)(_key))) { 
_commandmap.Remove((Object)(_key));
 };
return "";
}
/**
 * Removes the key from both maps, calling _setdirty once for each map that held it.
 */
public String  _removecommandeverywhere(String _key) throws Exception{
if (_commandmap.ContainsKey((Object)(_key))) { 
_commandmap.Remove((Object)(_key));
common._unitprofile._setdirty(__c.False);
 };
if (_extracommandmap.ContainsKey((Object)(_key))) { 
_extracommandmap.Remove((Object)(_key));
common._unitprofile._setdirty(__c.False);
 };
return "";
}
}
