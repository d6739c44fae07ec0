package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator {
 public anywheresoftware.b4a.keywords.Common __c = null;
public String _modename = "";
public boolean _enabled = false;
public ts.universal.remote.control.common _common = null;
public String  _setmodename(String _profname) throws Exception{
// The unit profile is deactivated only when the name changes; setting the same name again leaves
// it active.
if (__c.Not(_modename.equals(_profname))) { 
_common._unitprofile.setActive(__c.False);
 };
_modename = _profname;
return "";
}
public String  _swapitems(int _source,int _target) throws Exception{
String _sourcelabel = "";
String _targetlabel = "";
// Both labels are read before either is written; setting the target first would lose its label and
// copy the source label into both slots.
_sourcelabel = _getlabel(_source);
_targetlabel = _getlabel(_target);
_setlabel(_sourcelabel,_target);
_setlabel(_targetlabel,_source);
return "";
}
public String  _togglekey(String _key) throws Exception{
// A second toggle of the same key removes it; the stored "1" only marks presence.
if (_selectedkeys.ContainsKey((Object)(_key))) { 
_selectedkeys.Remove((Object)(_key));
 }else {
_selectedkeys.Put((Object)(_key),(Object)("1"));
 };
return "";
}
public String  _rebuildbuttons(int _unitcode) throws Exception{
int _i = 0;
ts.universal.remote.control.custombutton _cb = null;
String _t = "";
ts.universal.remote.control.macro _m = null;
int _unit = 0;
int _c = 0;
// A disabled profile leaves all four maps untouched.
if (__c.Not(_enabled)) { 
if (true) return "";};
// a unit code of 0 stands for unit 10
if (_unitcode==0) { 
_unitcode = 10;};
if (_labelmap.getSize()>0) { 
{
final int step5 = 1;
final int limit5 = (int) (_labelmap.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_cb = new ts.universal.remote.control.custombutton();
_cb._initialize(ba,BA.ObjectToString(_labelmap.GetValueAt(_i)));
if (_cb.getText().contains("{")) { 
_m = new ts.universal.remote.control.macro();
_m._initialize(ba,_cb.getText());
{
final int step12 = 1;
final int limit12 = (int) (_m.getLength()-1);
_c = (int) (0) ;
for (;_c <= limit12 ;_c = _c + step12 ) {
_unit = _m.getCodeAt(_c);
// Step code 0 is also mapped to 10, so it matches a unit code of 0 passed in.
if (_unit==0) { 
_unit = 10;};
if (_unit==_unitcode) { 
// A step runs only when the unit profile has an empty value for its argument.
if ((_common._unitprofile.getProfileValue(_unitcode,_m.getArgAt(_c))).equals("")) { 
_m.runAt(_c);
 };
 };
 }
};
_cb.setText(_m.toText());
 };
// Putting an existing key replaces its value, so the map's size and the index order this loop
// walks stay the same.
_labelmap.Put(_labelmap.GetKeyAt(_i),_cb.getTag());
 }
};
 };
if (_selectedkeys.getSize()>0) { 
{
final int step35 = 1;
final int limit35 = (int) (_selectedkeys.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit35 ;_i = _i + step35 ) {
_t = BA.ObjectToString(_selectedkeys.GetValueAt(_i));
// Values without "{" are written back unchanged.
if (_t.contains("{")) { 
_m = new ts.universal.remote.control.macro();
_m._initialize(ba,_t);
{
final int step40 = 1;
final int limit40 = (int) (_m.getLength()-1);
_c = (int) (0) ;
for (;_c <= limit40 ;_c = _c + step40 ) {
_unit = _m.getCodeAt(_c);
if (_unit==0) { 
_unit = 10;};
if (_unit==_unitcode) { 
if ((_common._unitprofile.getProfileValue(_unitcode,_m.getArgAt(_c))).equals("")) { 
_m.runAt(_c);
 };
 };
 }
};
_t = _m.toText();
 };
_selectedkeys.Put(_selectedkeys.GetKeyAt(_i),(Object)(_t));
 }
};
 };
if (_commandlist.getSize()>0) { 
{
final int step59 = 1;
final int limit59 = (int) (_commandlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit59 ;_i = _i + step59 ) {
_t = BA.ObjectToString(_commandlist.GetValueAt(_i));
if (_t.contains("{")) { 
_m = new ts.universal.remote.control.macro();
_m._initialize(ba,_t);
{
final int step64 = 1;
final int limit64 = (int) (_m.getLength()-1);
_c = (int) (0) ;
for (;_c <= limit64 ;_c = _c + step64 ) {
_unit = _m.getCodeAt(_c);
if (_unit==0) { 
_unit = 10;};
if (_unit==_unitcode) { 
if ((_common._unitprofile.getProfileValue(_unitcode,_m.getArgAt(_c))).equals("")) { 
_m.runAt(_c);
 };
 };
 }
};
_t = _m.toText();
 };
_commandlist.Put(_commandlist.GetKeyAt(_i),(Object)(_t));
 }
};
 };
if (_macrolist.getSize()>0) { 
{
final int step83 = 1;
final int limit83 = (int) (_macrolist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit83 ;_i = _i + step83 ) {
_t = BA.ObjectToString(_macrolist.GetValueAt(_i));
if (_t.contains("{")) { 
_m = new ts.universal.remote.control.macro();
_m._initialize(ba,_t);
{
final int step88 = 1;
final int limit88 = (int) (_m.getLength()-1);
_c = (int) (0) ;
for (;_c <= limit88 ;_c = _c + step88 ) {
_unit = _m.getCodeAt(_c);
if (_unit==0) { 
_unit = 10;};
if (_unit==_unitcode) { 
if ((_common._unitprofile.getProfileValue(_unitcode,_m.getArgAt(_c))).equals("")) { 
_m.runAt(_c);
 };
 };
 }
};
_t = _m.toText();
 };
_macrolist.Put(_macrolist.GetKeyAt(_i),(Object)(_t));
 }
};
 };
return "";
}
}
