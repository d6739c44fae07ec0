package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public String _activitytype = "";
	public common _common = null;
public String _getmodelabel(int _i) throws Exception{
// Modes 0, 2 and 10 share section1's label, modes 1 and 9 share section0's; other numbers give "".
switch (_i) {
case 0: case 10: {
return _section1.getLabel();
 }
case 1: {
return _section0.getLabel();
 }
case 2: {
return _section1.getLabel();
 }
case 3: {
return _section2.getLabel();
 }
case 4: {
return _section3.getLabel();
 }
case 5: {
return _section4.getLabel();
 }
case 6: {
return _section5.getLabel();
 }
case 7: {
return _section6.getLabel();
 }
case 8: {
return _section7.getLabel();
 }
case 9: {
return _section0.getLabel();
 }
case 11: {
return _section2.getLabel();
 }
case 12: {
return _section3.getLabel();
 }
case 13: {
return _section4.getLabel();
 }
case 14: {
return _section5.getLabel();
 }
case 15: {
return _section6.getLabel();
 }
default: {
return "";
 }
}
}
public int _getdigitoffset() throws Exception{
int _i = 0;
// Negative means not yet resolved; if no unit has "DIGIT 1" it stays -1, so the search repeats on
// every call.
if (_digitoffset<0) { 
_digitoffset = _getcommonunit();
_i = 0;
if ((_common._unitprofile._getdigit(_digitoffset,"DIGIT 1")).equals("")) { 
_digitoffset = (int) (-1);
// no digit at the common unit: take the lowest unit from 1 to 15 that has one
{
final int step5 = 1;
final int limit5 = (int) (14);
_i = (int) (0) ;
// Counting down from 15, each later hit overwrites the earlier, so the lowest unit wins; unit 0 is
// not checked here.
for (;_i <= limit5 ;_i = _i + step5 ) {
if ((_common._unitprofile._getdigit((int) (15-_i),"DIGIT 1")).equals("") == false) { 
_digitoffset = (int) (15-_i);
 };
 }
};
 };
 };
return _digitoffset;
}
public String _getversiontag() throws Exception{
// "Alpha" is stored, so it sticks even if the activity type changes.
if ((_versiontag).equals("") && (_activitytype).equals("T")) { 
_versiontag = "Alpha";
 };
return _versiontag;
}
public Map  _getpages() throws Exception{
return _pages;
}
public String _gettitle() throws Exception{
return _title;
}
public Map  _getoptions() throws Exception{
return _options;
}
public int _getoptioncount() throws Exception{
return _options.getSize();
}
}
