/*
 * Rearranges a code string: _ci_rc first zero-pads each space-separated word to four characters,
 * then, for codes of at least 20 characters, puts the second half of the text after the head in
 * front of the first half, joined with single spaces.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class rf {
	private static rf mostCurrent = new rf();
	public Common __c = null;
	public httputils2service _httpservice = null;
	public main _main = null;
	public activatets _activatets = null;
	public getcount _getcount = null;
	public common _common = null;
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
	public map16 _map16 = null;
	public static Object getObject() {
		// Always throws, so this module is used only through its static methods, each of which
		// takes the caller's BA.
		throw new RuntimeException("Code module does not support this method.");
	}
	public static String  _ci_rc(BA _ba,String _code) throws Exception{
String _head = "";
String _tail = "";
String _firsthalf = "";
String _secondhalf = "";
 if (_code.length()>=20) { 
_code = _padeachword(_ba,_code);
// The head is characters 0 to 18 and the tail starts at index 20. The split is the tail length
// halved and truncated, so a five-character tail gives a two-character first half and a
// three-character second half.
_head = _code.substring((int) (0),(int) (19));
_tail = _code.substring((int) (20),_code.length());
_firsthalf = _tail.substring((int) (0),(int) (_tail.length()/(double)2));
_secondhalf = _tail.substring((int) (_tail.length()/(double)2),_tail.length());
// the two halves of the part after the first 19 characters swap places
_code = _head.trim()+" "+_secondhalf.trim()+" "+_firsthalf.trim();
 };
return _code;
}
// left-pads a code of one to three characters with zeros to four characters
public static String  _padtofourdigits(BA _ba,String _code) throws Exception{
// switchObjectToInt gives the index of the matching length, so lengths 1, 2 and 3 select cases 0,
// 1 and 2. An empty code, or one of four or more characters, is returned unchanged.
switch (BA.switchObjectToInt(_code.length(),(int) (1),(int) (2),(int) (3))) {
case 0: {
_code = "000"+_code;
 break; }
case 1: {
_code = "00"+_code;
 break; }
case 2: {
_code = "0"+_code;
 break; }
}
;
return _code;
}
public static String  _process_globals() throws Exception{
return "";
}
// pads every space-separated word; stops at the first empty word
public static String  _padeachword(BA _ba,String _s) throws Exception{
int _i = 0;
String _t = "";
// The added space ends the last word, so "12 345" yields "0012 0345". The leading space that _t
// picks up is removed by the final trim.
_s = _s+" ";
_i = 0;
_t = "";
while (_s.length()>0) {
_i = _s.indexOf(" ");
if (_i>0) { 
_t = _t+" "+_padtofourdigits(_ba,_s.substring((int) (0),_i));
_s = _s.substring(_i+1);
 }else {
break;
 };
 }
;
return _t.trim();
}
}
