package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public boolean _configured = false;
public common _common = null;
    // Label shown for the device: "Device Name" until configured, then the nickname or brand plus type.
    public String _getdisplayname() throws Exception{
String _display = "";
if (Common.Not(_configured)) {
_display = "Device Name";
} else if (!_nickname.trim().equals("")) {
_display = _nickname;
} else if (!_nickname.trim().equals("")) {
_display = _nickname;
} else if (_common._settings._getlanguage().equals("English")) {
_display = _brand.trim() + " " + _devicetype.trim();
} else {
// Other languages translate the canonical type, so "Soundbar" shows as the translation of "AUD".
// The brand is not trimmed here.
_display = _brand + " " + _common._translator._translate(_getcanonicaltype());
}
;
return _display;
    }
    // An index of 10 is reported as 0.
    public int _gettypeindex() throws Exception{
// The unmapped value is still available from _getrawtypeindex.
return _typeindex == 10 ? 0 : _typeindex;
    }
    // The label is computed once from the device type and then kept.
    public String _gettypelabel() throws Exception{
// With an empty device type nothing is cached and the current label, possibly "", is returned.
if (_typelabel.equals("") && !_devicetype.equals("")) {
// Case numbers follow each name's position in this list, so inserting a name shifts every later
// group. "Captured" and "Serial" are not listed here and fall to "All". Matching is
// case-sensitive, which is why "SoundBar" and "Soundbar" both appear.
switch (BA.switchObjectToInt(_devicetype,"TV","TV/DVD Combo","TV/DVD/VCR Combo","TV/VCR Combo","Projector","Set Top Box","Cable","Satellite","DTV Converter","STB","CD","DVD","VCR","DVD/VCR Combo","Blu Ray","Media Player","Laser Disc","IPod","AV System","Home Theater System","Receiver/Preamp","AUD","Audio Box","SoundBar","SubWoofer","Soundbar","Subwoofer","Tuner","Multizone System","Aux","Game","Media Manager","GAME","Console","Input Switcher","Switcher","Video Processor","Switch","DeviceTypeSwitch","Climate Control","Lighting")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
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
// Callers get the field's own map, so changes made through it change this profile.
return _unitprofile;
    }
    public boolean  _istypefield(String _rel) throws Exception{
return _unitprofile.ContainsKey((Object)(_rel));
    }
    public anywheresoftware.b4a.objects.collections.List  _gettypelist() throws Exception{
anywheresoftware.b4a.objects.collections.List _names = null;
_names = new anywheresoftware.b4a.objects.collections.List();
_names.Initialize();
// An empty map returns the new empty list unsorted. Otherwise the keys come back sorted ignoring
// case.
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
return _common.sortListIgnoreCase(getActivityBA(),_names);
 }
;
return _names;
    }
    public String _getcanonicaltype() throws Exception{
String _canonical = "";
// Case numbers follow list position, as in _gettypelabel. TV, STB, DVD, AUD, GAME and
// DeviceTypeSwitch map to themselves. "Other" is not in the list, so it and an empty type yield
// "All".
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
// "Captured" and "Serial" are returned unchanged.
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
}
