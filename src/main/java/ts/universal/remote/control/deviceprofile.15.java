package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 public anywheresoftware.b4a.keywords.Common __c = null;
 public ts.universal.remote.control.common _common = null;
public String  _setnumberindex(int _number) throws Exception{
// The shared unit profile is notified only on a real change, so setting the same number again
// leaves it untouched.
if (_numberindex!=_number) { 
ts.universal.remote.control.unitprofile _profile = _common.unitProfile;
_profile._resetchanges(__c.False);
 };
_numberindex = _number;
return "";
}
public String  _setsecondnumber(int _number) throws Exception{
if (_secondnumber!=_number) { 
ts.universal.remote.control.unitprofile _profile = _common.unitProfile;
_profile._resetchanges(__c.False);
 };
_secondnumber = _number;
return "";
}
public String  _settextname(String _text_name) throws Exception{
// equals is called on the argument, so _text_name must not be null.
if (__c.Not(_text_name.equals(_textname))) { 
ts.universal.remote.control.unitprofile _profile = _common.unitProfile;
_profile._resetchanges(__c.False);
 };
_textname = _text_name;
return "";
}
public String  _settexttitle(String _text_title) throws Exception{
// equals is called on the stored title, so _texttitle must not be null; a null argument just
// counts as a change.
if (__c.Not(_texttitle.equals(_text_title))) { 
ts.universal.remote.control.unitprofile _profile = _common.unitProfile;
_profile._resetchanges(__c.False);
 };
_texttitle = _text_title;
return "";
}
public String  _setflagenabled(boolean _value) throws Exception{
// Only a change to enabled itself notifies the profile; clearing hidden, selected or checked below
// does not.
if (_flag_enabled!=_value) { 
ts.universal.remote.control.unitprofile _profile = _common.unitProfile;
_profile._resetchanges(__c.False);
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
ts.universal.remote.control.unitprofile _profile = _common.unitProfile;
_profile._resetchanges(__c.False);
 };
_flag_visible = _value;
return "";
}
public String  _updateselection(boolean _value) throws Exception{
// The profile is notified only if a flag is set, so clearing already-clear flags is silent; false
// changes nothing.
if (_value && (_flag_hidden || _flag_enabled || _flag_selected || _flag_checked)) { 
ts.universal.remote.control.unitprofile _profile = _common.unitProfile;
_profile._resetchanges(__c.False);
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
ts.universal.remote.control.unitprofile _profile = _common.unitProfile;
_profile._resetchanges(__c.False);
 };
_flag_selected = _value;
// A false value leaves the other flags as they are.
if (_value) { 
_flag_hidden = __c.False;
_flag_enabled = __c.False;
_flag_checked = __c.False;
 };
return "";
}
public String  _setflagactive(boolean _value) throws Exception{
if (_flag_active!=_value) { 
ts.universal.remote.control.unitprofile _profile = _common.unitProfile;
_profile._resetchanges(__c.False);
 };
_flag_active = _value;
// setting this flag clears the alternate one
if (_value) { 
_flag_alternate = __c.False;
 };
return "";
}
}
