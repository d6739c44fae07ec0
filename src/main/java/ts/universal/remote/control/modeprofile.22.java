package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.keywords.Common __c = null;
public common _common = null;
public String  _dispatchaction(int _o,boolean _active) throws Exception{
// Mode 0 shares its button with mode 10
switch (_o) {
case 0:
case 10: {
    _modebutton10._setactive(_active);
    break; }
case 1: {
    _modebutton1._setactive(_active);
    break; }
case 2: {
    _modebutton2._setactive(_active);
    break; }
case 3: {
    _modebutton3._setactive(_active);
    break; }
case 4: {
    _modebutton4._setactive(_active);
    break; }
case 5: {
    _modebutton5._setactive(_active);
    break; }
case 6: {
    _modebutton6._setactive(_active);
    break; }
case 7: {
    _modebutton7._setactive(_active);
    break; }
case 8: {
    _modebutton8._setactive(_active);
    break; }
case 9: {
    _modebutton9._setactive(_active);
    break; }
case 11: {
    _modebutton11._setactive(_active);
    break; }
case 12: {
    _modebutton12._setactive(_active);
    break; }
case 13: {
    _modebutton13._setactive(_active);
    break; }
case 14: {
    _modebutton14._setactive(_active);
    break; }
case 15: {
    _modebutton15._setactive(_active);
    break; }
// Values outside 0 to 15 change no button.
default:
    break;
}
;
 return "";
}
public String  _updatelastkey(String _k) throws Exception{
// _lastkey must be non-null before the first call. The unit refreshes only when the key changes.
if ((_lastkey).equals(_k) == false) { 
common._mainunit._refreshunit(__c.False);
 };
_lastkey = _k;
return "";
}
public String  _setkeystates(anywheresoftware.b4a.objects.collections.Map _ks) throws Exception{
_keystates = _ks;
return "";
}
public String  _setmodeindex(int _keyset) throws Exception{
_modeindex = _keyset;
return "";
}
public String  _setslotstates(anywheresoftware.b4a.objects.collections.Map _ss) throws Exception{
_slotstates = _ss;
return "";
}
public String  _togglekey(String _k,boolean _s) throws Exception{
// Volume and channel keys use the inverted state
if ((_k).equals("VOLUME UP") || (_k).equals("VOLUME DOWN") || (_k).equals("CHANNEL UP") || (_k).equals("CHANNEL DOWN")) { 
_s = __c.Not(_s);
 };
if (_s) { 
// A key already held does not trigger a refresh again; only a newly added key does.
if (__c.Not(_keystates.ContainsKey((Object)(_k)))) { 
common._mainunit._refreshunit(__c.False);
 };
_keystates.Put((Object)(_k),(Object)("1"));
 }else {
// Releasing a key refreshes only if it was held, so repeated releases are no-ops.
if (_keystates.ContainsKey((Object)(_k))) { 
_keystates.Remove((Object)(_k));
common._mainunit._refreshunit(__c.False);
 };
 };
return "";
}
public String  _updateslotnumbered(String _slotname,int _slot) throws Exception{
String _slot_id = "";
// Slot ids are the slot number padded to three digits
_slot_id = __c.NumberFormat2((double)(_slot),(int) (3),(int) (0),(int) (0),__c.False);
// An empty name removes the slot, e.g. slot 7 clears "007"; numbers above 999 keep all digits, so
// 1234 gives "1234".
if ((_slotname).equals("")) { 
if (_slotstates.ContainsKey((Object)(_slot_id))) { 
_slotstates.Remove((Object)(_slot_id));
common._mainunit._refreshunit(__c.False);
 };
 }else {
// A refresh happens for a new slot or a renamed one, but not when the same name is stored again.
if (_slotstates.ContainsKey((Object)(_slot_id))) { 
if ((_slotstates.Get((Object)(_slot_id))).equals((Object)(_slotname)) == false) { 
common._mainunit._refreshunit(__c.False);
 };
 }else {
common._mainunit._refreshunit(__c.False);
 };
_slotstates.Put((Object)(_slot_id),(Object)(_slotname));
 };
return "";
}
public String  _updatepresetslot(String _slotname,int _slotnumber) throws Exception{
String _slot_id = "";
// Preset slot ids are "P" followed by the number padded to two digits
_slot_id = "P"+__c.NumberFormat2((double)(_slotnumber),(int) (2),(int) (0),(int) (0),__c.False);
// An empty name deletes the slot
if ((_slotname).equals("")) { 
if (_slotstates.ContainsKey((Object)(_slot_id))) { 
_slotstates.Remove((Object)(_slot_id));
common._mainunit._refreshunit(__c.False);
 };
 }else {
// Unlike numbered slots, adding a new preset does not refresh; only renaming an existing one does.
// Example: 3 gives "P03".
if (_slotstates.ContainsKey((Object)(_slot_id)) && (_slotstates.Get((Object)(_slot_id))).equals((Object)(_slotname)) == false) { 
common._mainunit._refreshunit(__c.False);
 };
_slotstates.Put((Object)(_slot_id),(Object)(_slotname));
 };
return "";
}
}
