package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public anywheresoftware.b4a.keywords.Common __c = null;
    // Activates the settings slot of the chosen mode and deactivates all others
    public String  _selectmode(int _i) throws Exception{
int _n = 0;
// mode 0 selects mode 10
if (_i==0) { 
_i = (int) (10);};
_n = 0;
{
final int step2 = (int) (1);
final int limit2 = (int) (14);
_n = (int) (0) ;
// Slot n matches mode n+1, so mode 10 (or 0) lands on n 9 and activates settings1; any mode
// outside 0 to 15 leaves every slot inactive.
for (;_n <= limit2 ;_n = _n + step2 ) {
switch (_n) {
case 0: {
if (_i==_n+1) { 
_settings0._setactive(__c.True);
 }else {
_settings0._setactive(__c.False);
 };
 break; }
case 1: {
if (_i==_n+1) { 
_settings1._setactive(__c.True);
 }else {
_settings1._setactive(__c.False);
 };
 break; }
case 2: {
if (_i==_n+1) { 
_settings2._setactive(__c.True);
 }else {
_settings2._setactive(__c.False);
 };
 break; }
case 3: {
if (_i==_n+1) { 
_settings3._setactive(__c.True);
 }else {
_settings3._setactive(__c.False);
 };
 break; }
case 4: {
if (_i==_n+1) { 
_settings4._setactive(__c.True);
 }else {
_settings4._setactive(__c.False);
 };
 break; }
case 5: {
if (_i==_n+1) { 
_settings5._setactive(__c.True);
 }else {
_settings5._setactive(__c.False);
 };
 break; }
case 6: {
if (_i==_n+1) { 
_settings6._setactive(__c.True);
 }else {
_settings6._setactive(__c.False);
 };
 break; }
case 7: {
if (_i==_n+1) { 
_settings7._setactive(__c.True);
 }else {
_settings7._setactive(__c.False);
 };
 break; }
// slots 8 to 14 reuse settings0 to settings6
case 8: {
if (_i==_n+1) { 
_settings0._setactive(__c.True);
 }else {
_settings0._setactive(__c.False);
 };
 break; }
case 9: {
if (_i==_n+1) { 
_settings1._setactive(__c.True);
 }else {
_settings1._setactive(__c.False);
 };
 break; }
case 10: {
if (_i==_n+1) { 
_settings2._setactive(__c.True);
 }else {
_settings2._setactive(__c.False);
 };
 break; }
case 11: {
if (_i==_n+1) { 
_settings3._setactive(__c.True);
 }else {
_settings3._setactive(__c.False);
 };
 break; }
case 12: {
if (_i==_n+1) { 
_settings4._setactive(__c.True);
 }else {
_settings4._setactive(__c.False);
 };
 break; }
case 13: {
if (_i==_n+1) { 
_settings5._setactive(__c.True);
 }else {
_settings5._setactive(__c.False);
 };
 break; }
case 14: {
if (_i==_n+1) { 
_settings6._setactive(__c.True);
 }else {
_settings6._setactive(__c.False);
 };
 break; }
}
;
 }
};
return "";
}
public String  _putvalue(String _key,String _value) throws Exception{
// A key already present has its value replaced.
_values.Put((Object)(_key),(Object)(_value));
return "";
}
public String  _setvalues(anywheresoftware.b4a.objects.collections.Map _valueslist) throws Exception{
// The caller's map is kept as the same object, so later _putvalue calls write into that map.
_values = _valueslist;
return "";
}
public String  _setenabled(boolean _tr) throws Exception{
_enabled = _tr;
return "";
}
}
