package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public String _activitytype = "";

// 1-based position of the first active mode button across both button rows, or -1 if none is active
public int  _getmodeindex() throws Exception{
// When several buttons are active, the first one in this order wins, so only the lowest position
// is reported.
if (_mode0.isActive()) { 
			return 1; 
		} 
		else if (_mode1.isActive()) { 
			return 2; 
		} 
		else if (_mode2.isActive()) { 
			return 3; 
		} 
		else if (_mode3.isActive()) { 
			return 4; 
		} 
		else if (_mode4.isActive()) { 
			return 5; 
		} 
		else if (_mode5.isActive()) { 
			return 6; 
		} 
		else if (_mode6.isActive()) { 
			return 7; 
		} 
		else if (_mode7.isActive()) { 
			return 8; 
		} 
		else if (_altmode0.isActive()) { 
			return 9; 
		} 
		else if (_altmode1.isActive()) { 
			return 10; 
		} 
		else if (_altmode2.isActive()) { 
			return 11; 
		} 
		else if (_altmode3.isActive()) { 
			return 12; 
		} 
		else if (_altmode4.isActive()) { 
			return 13; 
		} 
		else if (_altmode5.isActive()) { 
			return 14; 
		} 
		else if (_altmode6.isActive()) { 
			return 15; 
		} 
		else {
return -1;}
}
public String  _getmodekey() throws Exception{
return _modekey;
}
public String  _getmodename() throws Exception{
// The name is built only while it is empty and then kept, so a later change to _activitytype does
// not alter it; for example, "TV" gives "_TV".
if (_modename1.equals("")) {
_modename1 = "_"+_activitytype;
 };
// an empty activity type leaves a lone "_", which gets a second one
if (_modename1.length()==1) { 
// This also prefixes any preset one-character name, so "x" becomes "_x".
_modename1 = "_"+_modename1;};
if (true) return _modename1;
return "";
}
public String  _getlabelfor(int _index) throws Exception{
// Indices 1 to 15 match the positions from _getmodeindex, and 0 returns the same label as 10. Any
// other index, including -1, gives an empty string.
switch (_index) {
case 0: 
case 10: {
if (true) return _altmode1.getLabel();
 break; }
case 1: {
if (true) return _mode0.getLabel();
 break; }
case 2: {
if (true) return _mode1.getLabel();
 break; }
case 3: {
if (true) return _mode2.getLabel();
 break; }
case 4: {
if (true) return _mode3.getLabel();
 break; }
case 5: {
if (true) return _mode4.getLabel();
 break; }
case 6: {
if (true) return _mode5.getLabel();
 break; }
case 7: {
if (true) return _mode6.getLabel();
 break; }
case 8: {
if (true) return _mode7.getLabel();
 break; }
case 9: {
if (true) return _altmode0.getLabel();
 break; }
case 11: {
if (true) return _altmode2.getLabel();
 break; }
case 12: {
if (true) return _altmode3.getLabel();
 break; }
case 13: {
if (true) return _altmode4.getLabel();
 break; }
case 14: {
if (true) return _altmode5.getLabel();
 break; }
case 15: {
if (true) return _altmode6.getLabel();
 break; }
}
;
if (true) return "";
return "";
}
}
