/*
 * Fetches infrared device lists and codes from a remote query helper, and turns stored code text
 * into space-separated four-digit hex codes. Each fetch method saves the caller and event name,
 * then starts a query on _query. _tsq_complete later reads the cached CSV results, merges them,
 * and calls that event back with the list. Comma-separated device records are cut apart by the
 * field helpers and _parsedevice, with "<COMMA>" markers turned back into commas. Code strings
 * pass through _formatcodeifneeded, which either decodes the compact alphabet form with
 * _formatircode or re-packs a "0000" code with _normalizeircode.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

@SuppressWarnings("unused")
public class tsirdb extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table found by reflection for the first instance is cached and shared by
     * every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA wrapper only once per instance, then runs _class_globals so the fields below
     * get their starting values.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.tsirdb");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called directly by reflection; otherwise it is raised as
        // the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ts.universal.remote.control.tsirdb.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public ts.universal.remote.control.tsquery _query = null;
/**
 * The callback target and event name are shared by all fetch methods, so starting a second fetch
 * before _tsq_complete runs replaces the first request's callback.
 */
public Object _caller = null;
public String _eventname = "";
/**
 * 64 characters; each character's position is its base-64 digit value when _formatircode decodes a
 * character pair.
 */
public String _codealphabet = "";
/**
 * Set only by _fetchmodels, when the category carries the "IP" prefix.
 */
public boolean _isip = false;
/**
 * When true, _normalizeircode returns the trimmed input unchanged.
 */
public boolean _isdisabled = false;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public ts.universal.remote.control.main _main = null;
public ts.universal.remote.control.activatets _activatets = null;
public ts.universal.remote.control.getcount _getcount = null;
public ts.universal.remote.control.common _common = null;
public ts.universal.remote.control.tscommand _tscommand = null;
public ts.universal.remote.control.ini _ini = null;
public ts.universal.remote.control.appactivate _appactivate = null;
public ts.universal.remote.control.dbase _dbase = null;
public ts.universal.remote.control.widget2 _widget2 = null;
public ts.universal.remote.control.widget _widget = null;
public ts.universal.remote.control.updatetsa _updatetsa = null;
public ts.universal.remote.control.batterystate _batterystate = null;
public ts.universal.remote.control.checkactivate _checkactivate = null;
public ts.universal.remote.control.apkupdate _apkupdate = null;
public ts.universal.remote.control.rf _rf = null;
public ts.universal.remote.control.map16 _map16 = null;
public String  _class_globals() throws Exception{
_query = new ts.universal.remote.control.tsquery();
_caller = new Object();
_eventname = "";
_codealphabet = "sbcdeFghij+lmnopqratuvwxyzABCDEfGHIJKLMNOPQRSTUVWXYZ0123456-89k7";
_isip = __c.False;
_isdisabled = __c.False;
return "";
}
// Re-packs a "0000" hex IR code into its two burst sequences, capping values above the threshold.
public String  _normalizeircode(String _t) throws Exception{
String _r = "";
List _t1 = null;
List _t2 = null;
String _c = "";
String _code1 = "";
String _code2 = "";
int _threshold = 0;
boolean _a = false;
boolean _b = false;
String _code = "";
String _nr = "";
String _nr1 = "";
String _nr2 = "";
int _i = 0;
 // Only codes that begin with "0000", have at least 20 characters and contain no "[" are
 // re-packed; anything else falls through to the final return unchanged.
 if (_t.trim().startsWith("0000") && _t.length()>=20 && _t.contains("[")==__c.False) { 
_t = _t.trim();
if (_isdisabled==__c.False) { 
_t1 = new List();
_t2 = new List();
_t1.Initialize();
_t2.Initialize();
// The "İ" replacement undoes Java's locale-dependent upper-casing, which turns "i" into "İ" under
// a Turkish locale.
_code1 = _t.replace(" ","").toUpperCase().replace("İ","I").replace("0168032A","0200032A").replace("01C2005A","01BF005A");
// _c keeps the second four-digit word. Dropping 16 characters removes the four header words, so
// _code1 holds only the burst values.
_c = _code1.substring((int) (4),(int) (8));
_code1 = _code1.substring((int) (16));
_a = __c.False;
_b = __c.False;
// Example: a second word of "006D" (109) is at least 33, so the threshold is 0x01C0 = 448. A word
// below 33 raises it to 0x08C0 = 2240.
if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_c,(int) (16))<33) { 
_threshold = anywheresoftware.b4a.keywords.Common.Bit.ParseInt("08C0",(int) (16));
}else {
_threshold = anywheresoftware.b4a.keywords.Common.Bit.ParseInt("01C0",(int) (16));
};
// If every value is below the threshold, both lists stay empty and the rebuilt code has zero
// counts with no burst values.
if (_allbelowthreshold(_code1,_threshold)==__c.False) { 
// Values are read in pairs. The first phase fills _t1 until a pair's second value exceeds the
// threshold. The second phase then fills _t2 until that happens again or input runs out. Any input
// left after that point is dropped.
while (__c.Not(_b)) {
if (__c.Not(_a)) { 
if (_code1.length()>4) { 
_r = _code1.substring((int) (0),(int) (4));
_code1 = _code1.substring((int) (4));
_t1.Add((Object)(_r));
if (_code1.length()>4) { 
_r = _code1.substring((int) (0),(int) (4));
_code1 = _code1.substring((int) (4));
}else {
_r = "0400";
if (_code1.equals("")==__c.False) { 
_r = _code1;
};
_b = _a = __c.True;
_code1 = "";};
}else {
_r = _code1;
_b = _a = __c.True;
_code1 = "";
 };
// A large gap ends the first sequence and is rounded to a fixed step. Example: 0x0700 = 1792 is
// above 448 and above 0x05C0 = 1472 but not above 0x08C0, so it becomes "0600".
if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_r,(int) (16))>_threshold) { 
_a = __c.True;
if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_r,(int) (16))>anywheresoftware.b4a.keywords.Common.Bit.ParseInt("08C0",(int) (16))) { 
_r = "0900";
}else if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_r,(int) (16))>anywheresoftware.b4a.keywords.Common.Bit.ParseInt("05C0",(int) (16))) { 
_r = "0600";
}else if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_r,(int) (16))>anywheresoftware.b4a.keywords.Common.Bit.ParseInt("03A0",(int) (16))) { 
_r = "0400";
}else {
_r = "0200";
};
};
_t1.Add((Object)(_r));
}else {
// The same pair reading and rounding is applied to the second sequence, with _b marking its end.
if (__c.Not(_b)) { 
if (_code1.length()>4) { 
_r = _code1.substring((int) (0),(int) (4));
_code1 = _code1.substring((int) (4));
_t2.Add((Object)(_r));
if (_code1.length()>4) { 
_code2 = _code1.substring((int) (0),(int) (4));
_code1 = _code1.substring((int) (4));
}else {
_code2 = "0400";
_b = __c.True;
if (_code1.equals("")==__c.False) { 
_code2 = _code1;
_b = __c.True;
};
_code1 = "";};
}else {
_code2 = _code1;
_a = _b = __c.True;
_code1 = "";};
if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_code2,(int) (16))>_threshold) { 
_b = __c.True;
if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_code2,(int) (16))>anywheresoftware.b4a.keywords.Common.Bit.ParseInt("08C0",(int) (16))) { 
_code2 = "0900";
}else if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_code2,(int) (16))>anywheresoftware.b4a.keywords.Common.Bit.ParseInt("05C0",(int) (16))) { 
_code2 = "0600";
}else if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_code2,(int) (16))>anywheresoftware.b4a.keywords.Common.Bit.ParseInt("03A0",(int) (16))) { 
_code2 = "0400";
}else {
_code2 = "0200";
};
};
_t2.Add((Object)(_code2));
};
}
}
try {
// Both final gaps are set to the larger of the two. The second test can only fire when _t2's last
// value was the larger one.
if (_t1.getSize()>0 && _t2.getSize()>0) { 
if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_t1.Get((int) (_t1.getSize()-1))),(int) (16))>anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_t2.Get((int) (_t2.getSize()-1))),(int) (16))) { 
_t2.Set((int) (_t2.getSize()-1),_t1.Get((int) (_t1.getSize()-1)));
};
if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_t2.Get((int) (_t2.getSize()-1))),(int) (16))>anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_t1.Get((int) (_t1.getSize()-1))),(int) (16))) { 
_t1.Set((int) (_t1.getSize()-1),_t2.Get((int) (_t2.getSize()-1)));
};
};
// When both sequences have the same length and every value except the last differs by at most 15%
// of the _t1 value, _t2 counts as a repeat and is cleared.
if (_t1.getSize()==_t2.getSize()) { 
_a = __c.True;
{
final int step87 = 1;
final int limit87 = (int) (_t1.getSize()-2);
for (_i = 0 ;_i <= limit87 ;_i = _i + step87 ) {
if ((float) (__c.Abs(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_t1.Get(_i)),(int) (16))-anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_t2.Get(_i)),(int) (16)))/(double)anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_t1.Get(_i)),(int) (16)))>0.15) { 
_a = __c.False;
};
}
};
if (_a) { 
_t2.Clear();
};
};
// Each count is the number of pairs, as hex padded to four digits. Example: 68 entries give 34 =
// 0x22, which becomes "0022".
_nr = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int) (_t1.getSize()/(double)2));
if (_nr.length()==1) { 
_nr = "000"+_nr;};
if (_nr.length()==2) { 
_nr = "00"+_nr;};
_nr1 = _nr;
if (_nr.length()==3) { 
_nr1 = "0"+_nr;};
_nr = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int) (_t2.getSize()/(double)2));
if (_nr.length()==1) { 
_nr = "000"+_nr;};
if (_nr.length()==2) { 
_nr = "00"+_nr;};
_nr2 = _nr;
if (_nr.length()==3) { 
_nr2 = "0"+_nr;};
// The result is "0000", the original second word, the two pair counts, then every _t1 value
// followed by every _t2 value.
_code = "0000 "+_c+" "+_nr1+" "+_nr2+" ";
{
final int step126 = 1;
final int limit126 = (int) (_t1.getSize()-1);
for (_i = 0 ;_i <= limit126 ;_i = _i + step126 ) {
_code = _code+BA.ObjectToString(_t1.Get(_i))+" ";
}
};
if (_t2.getSize()>0) { 
{
final int step129 = 1;
final int limit129 = (int) (_t2.getSize()-1);
for (_i = 0 ;_i <= limit129 ;_i = _i + step129 ) {
_code = _code+BA.ObjectToString(_t2.Get(_i))+" ";
}
};
};
_t = _code.trim();
return _t;
} 
       catch (Exception e) {
			// On any failure while rebuilding, the trimmed input is returned as it stands.
			ba.setLastException(e);
return _t;
 }
};
};
}
;
// Reached when the guard fails or normalizing is disabled.
return _t;
}
/**
 * Copies entries up to, but not including, the first blank or whitespace-only entry; everything
 * after it is discarded.
 */
public List  _takeuntilblank(List _list1) throws Exception{
String _s = "";
List _list2 = null;
int _i = 0;
_list2 = new List();
_list2.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (_list1.getSize()-1);
for (_i = 0 ;_i <= limit2 ;_i = _i + step2 ) {
_s = BA.ObjectToString(_list1.Get(_i));
if (_s.trim().equals("")) { 
break;
};
_list2.Add((Object)(_s));
}
};
return _list2;
}
// Decodes the compact alphabet encoding into space-separated four-digit hex values, read from the end.
public String  _formatircode(String _code,boolean _normalize) throws Exception{
int _l = 0;
String _s = "";
String _si0 = "";
String _si1 = "";
// Walks the string from its last character toward the first, so the output values come out in
// reverse of the input positions. Each value is prefixed with a space.
_l = _code.length();
_s = "";
while (_l>0) {
_l = _l-1;
_s = _s+" ";
_si1 = BA.ObjectToString(_code.charAt(_l));
switch (BA.switchObjectToInt(_si1,".",";","'","^","~")) {
case 0: 
_s = _s+"0010";
 break;
case 1: 
_s = _s+"0016";
 break;
case 2: 
_s = _s+"0020";
 break;
case 3: 
_s = _s+"0030";
 break;
case 4: 
_s = _s+"0040";
 break;
// Any other character is read as the low digit, with the character before it as the high digit,
// and both are consumed. Example: positions 1 and 10 give 1*64+10 = 74 = 0x4A, which becomes
// "004A".
default: 
_si0 = BA.ObjectToString(_code.charAt((int) (_l-1)));
_s = _s+_tofourdigithex((int) ((_codealphabet.indexOf(_si0)*64)+_codealphabet.indexOf(_si1)));
_l = _l-1;
 break;
}
;
 }
;
// The leading space in the search text also matches the first value, because _s starts with a
// space. Values beginning 015 or 016 are raised to begin with 020.
if (_common._buttonsize==1) { 
_s = _s.replace(" 015"," 020").replace(" 016"," 020");
 };
// _normalizeircode only changes the result when the first decoded value is 0000.
if (_normalize==__c.True) { 
_s = _normalizeircode(_s);
 };
// For this button size, "0200", which includes normalized gaps, is rewritten as "0160" after
// normalizing.
if (_common._buttonsize==1) { 
_s = _s.replace("0200","0160").replace("0200","0160");
 };
_s = _s.trim();
return _s;
}
/**
 * A code starting with "0000" is always normalized, whatever _normalize is. Codes with the listed
 * prefixes or containing "STATE" are returned untouched. Everything else is decoded from the
 * alphabet form.
 */
public String  _formatcodeifneeded(String _t,boolean _normalize) throws Exception{
if (_t.trim().startsWith("0000")) { 
_t = _normalizeircode(_t);
 }else if(!_t.startsWith("0000 ") && !_t.startsWith("260") && !_t.toLowerCase().startsWith("b20") && !_t.toLowerCase().startsWith("d70") && !_t.toUpperCase().contains("STATE")) { 
_t = _formatircode(_t,_normalize);
 };
return _t;
}
/**
 * Like _takeuntilblank, but restores "<COMMA>" before testing for a blank entry.
 */
public List  _unescapelist(List _list1) throws Exception{
String _s = "";
List _list2 = null;
int _i = 0;
_list2 = new List();
_list2.Initialize();
{
final int step240 = 1;
final int limit240 = (int) (_list1.getSize()-1);
for (_i = 0 ;_i <= limit240 ;_i = _i + step240 ) {
_s = BA.ObjectToString(_list1.Get(_i)).replace("<COMMA>",",");
if (_s.trim().equals("")) { 
break;
};
_list2.Add((Object)(_s));
}
};
return _list2;
}
/**
 * Takes the text between the second and third commas. If there is no third comma, substring(0, -1)
 * throws.
 */
public String  _getformattedcode(String _t,boolean _normalize) throws Exception{
String _s = "";
int _p1 = 0;
_p1 = _t.indexOf(",");
_s = _t.substring((int) (_p1+1));
_p1 = _s.indexOf(",");
_s = _s.substring((int) (_p1+1));
_p1 = _s.indexOf(",");
_s = _s.substring((int) (0),(int) (_p1));
_s = _formatcodeifneeded(_s,_normalize);
return _s.replace("<COMMA>",",");
}
/**
 * Takes everything after the third comma. With no third comma, indexOf returns -1, so everything
 * after the second comma is used.
 */
public String  _getformattedcodealt(String _t,boolean _normalize) throws Exception{
String _s = "";
int _p1 = 0;
int _p2 = 0;
_p1 = _t.indexOf(",");
_s = _t.substring((int) (_p1+1));
_p1 = _s.indexOf(",");
_s = _s.substring((int) (_p1+1));
_p2 = _s.indexOf(",");
_s = _s.substring((int) (_p2+1));
_s = _formatcodeifneeded(_s,_normalize);
return _s.replace("<COMMA>",",");
}
/**
 * Returns the text between the first and second commas, with "<COMMA>" restored.
 */
public String  _getsecondfield(String _t) throws Exception{
String _s = "";
int _p1 = 0;
_p1 = _t.indexOf(",");
_s = _t.substring((int) (_p1+1));
_p1 = _s.indexOf(",");
_s = _s.substring((int) (0),(int) (_p1));
return _s.replace("<COMMA>",",");
}
/**
 * Returns the text before the first comma; throws if there is no comma.
 */
public String  _getfirstfield(String _t) throws Exception{
String _s = "";
int _p1 = 0;
_p1 = _t.indexOf(",");
_s = _t.substring((int) (0),(int) (_p1));
return _s;
}
/**
 * Fields in order are: set-of-codes id, brand, model and type, then either the short form or the
 * IP form chosen at the branch below.
 */
public ts.universal.remote.control.common._tsdevice  _parsedevice(String _t) throws Exception{
ts.universal.remote.control.common._tsdevice _dev = null;
String _s = "";
int _p1 = 0;
_dev = new ts.universal.remote.control.common._tsdevice();
_dev.Initialize();
_p1 = _t.indexOf(",");
// parseDouble accepts ids written as "12" or "12.0"; the value is cut to an int.
_dev.SetofCodesID = (int) (Double.parseDouble(_t.substring((int) (0),(int) (_p1))));
_s = _t.substring((int) (_p1+1));
_p1 = _s.indexOf(",");
_dev.Brand = _s.substring((int) (0),(int) (_p1));
_s = _s.substring((int) (_p1+1));
_p1 = _s.indexOf(",");
_dev.Model = _s.substring((int) (0),(int) (_p1));
_dev.Model = _dev.Model.replace("<COMMA>",",");
_dev.Model = _dev.Model.replace("<comma>",",");
_s = _s.substring((int) (_p1+1));
_p1 = _s.indexOf(",");
_dev.Dtype = _s.substring((int) (0),(int) (_p1));
_s = _s.substring((int) (_p1+1));
// More than six commas selects the IP layout: serial, port, IP type, added by, date, notes,
// prefix, then all remaining text as the SOAP action.
if (_hasmorethansixfields(_t)) { 
// IP devices get their set-of-codes id shifted into a separate range
_dev.SetofCodesID = (int) (_dev.SetofCodesID+100000);
_p1 = _s.indexOf(",");
_dev.Serial = _s.substring((int) (0),(int) (_p1));
_s = _s.substring((int) (_p1+1));
_p1 = _s.indexOf(",");
_dev.IPport = (int) (Double.parseDouble(_s.substring((int) (0),(int) (_p1))));
_s = _s.substring((int) (_p1+1));
_p1 = _s.indexOf(",");
_dev.IPtype = _s.substring((int) (0),(int) (_p1));
_s = _s.substring((int) (_p1+1));
_p1 = _s.indexOf(",");
_dev.AddedBy = _s.substring((int) (0),(int) (_p1));
_s = _s.substring((int) (_p1+1));
_p1 = _s.indexOf(",");
_dev.date = _s.substring((int) (0),(int) (_p1));
_s = _s.substring((int) (_p1+1));
_p1 = _s.indexOf(",");
_dev.Notes = _s.substring((int) (0),(int) (_p1));
_dev.Notes = _dev.Notes.replace("<COMMA>",",");
_dev.Notes = _dev.Notes.replace("<comma>",",");
_dev.Notes = _dev.Notes.replace("<CR><LF>","\n");
_dev.Notes = _dev.Notes.replace("<CRLF>","\n");
_dev.Notes = _dev.Notes.replace("<CR>","\n");
_s = _s.substring((int) (_p1+1));
_p1 = _s.indexOf(",");
_dev.Prefix = _s.substring((int) (0),(int) (_p1));
_s = _s.substring((int) (_p1+1));
try {
_dev.SoapAction = _s;
 } 
       catch (Exception e69) {
			ba.setLastException(e69);
_dev.SoapAction = "";
 };
 }else {
// In the short form the notes take everything after the date, commas included, and the IP fields
// are blanked.
_dev.Prefix = "";
_dev.IPtype = "";
_dev.IPport = (int) (0);
_p1 = _s.indexOf(",");
_dev.AddedBy = _s.substring((int) (0),(int) (_p1));
_s = _s.substring((int) (_p1+1));
_p1 = _s.indexOf(",");
_dev.date = _s.substring((int) (0),(int) (_p1));
_dev.Notes = _s.substring((int) (_p1+1));
_dev.Notes = _dev.Notes.replace("<COMMA>",",");
_dev.Notes = _dev.Notes.replace("<comma>",",");
_dev.Notes = _dev.Notes.replace("<CR><LF>","\n");
_dev.Notes = _dev.Notes.replace("<CRLF>","\n");
_dev.Notes = _dev.Notes.replace("<CR>","\n");
 };
return _dev;
}
/**
 * On failure it logs the record and returns whatever _s held last. That is usually the text after
 * the second comma, or the whole record if it has fewer commas.
 */
public String  _getthirdfield(String _t) throws Exception{
String _s = _t;
int _p1 = 0;
try {
_p1 = _t.indexOf(",");
_s = _t.substring((int) (_p1+1));
_p1 = _s.indexOf(",");
_s = _s.substring((int) (_p1+1));
_p1 = _s.indexOf(",");
_s = _s.substring((int) (0),(int) (_p1));
return _s;
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
__c.Log("Device: "+_t);
return _s;
 }
}
/**
 * Same field as _getthirdfield, but unescapes both comma marker spellings. The failure path
 * returns the text without unescaping.
 */
public String  _getmodelfield(String _t) throws Exception{
String _s = _t;
int _p1 = 0;
try {
_p1 = _t.indexOf(",");
_s = _t.substring((int) (_p1+1));
_p1 = _s.indexOf(",");
_s = _s.substring((int) (_p1+1));
_p1 = _s.indexOf(",");
_s = _s.substring((int) (0),(int) (_p1));
_s = _s.replace("<COMMA>",",");
_s = _s.replace("<comma>",",");
return _s;
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
__c.Log("Device: "+_t);
return _s;
 }
}
/**
 * With no comma, lastIndexOf returns -1, so the whole string is returned.
 */
public String  _getlastfield(String _t) throws Exception{
String _s = "";
int _p1 = 0;
_p1 = _t.lastIndexOf(",");
_s = _t.substring((int) (_p1+1));
_s = _s.replace("<COMMA>",",");
_s = _s.replace("<comma>",",");
return _s;
}
/**
 * The "TSQ" event prefix given to the query matches the _tsq_complete handler below.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_query._initialize(ba,this,"TSQ","HTTP://irdb.example/ts/");
return "";
}
/**
 * Counts commas rather than fields. Example: "1,a,b,c,d,e,f,g" has 7 commas, so it returns true;
 * six commas return false.
 */
public boolean  _hasmorethansixfields(String _t) throws Exception{
int _i = 0;
int _p1 = 0;
boolean _b = false;
_b = __c.False;
_i = (int) (0);
while (_t.length()!=0) {
_p1 = _t.indexOf(",");
if (_p1<0) { 
_t = "";
 }else {
_i = (int) (_i+1);
_t = _t.substring((int) (_p1+1));
 };
 }
;
if (_i>6) { 
_b = __c.True;};
return _b;
}
/**
 * Pads to four hex digits. Any result longer than four digits, such as values from 0x10000 up or
 * negative values, becomes "0000".
 */
public String  _tofourdigithex(int _value) throws Exception{
String _code = "";
_code = "";
_code = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(_value);
if (_code.length()!=4) { 
if (_code.length()==3) { 
_code = "0"+_code;
 }else if(_code.length()==2) { 
_code = "00"+_code;
 }else if(_code.length()==1) { 
_code = "000"+_code;
 }else {
_code = "0000";
 };
 };
return _code;
}
/**
 * Checks each whole four-character group and ignores a shorter tail. Strings under 8 characters
 * always count as below. The test uses >=, so a value equal to _max already fails.
 */
public boolean  _allbelowthreshold(String _code,int _max) throws Exception{
int _i = 0;
if (_code.length()>=8) { 
{
final int step1 = (int) (4);
final int limit1 = (int) (_code.length()-4);
for (_i = (int) (0) ;_i <= limit1 ;_i = _i + step1 ) {
if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_code.substring(_i,_i+4),(int) (16))>=_max) { 
return __c.False;
 };
 }
};
 };
return __c.True;
}
/**
 * The result arrives later through _tsq_complete, which calls the saved event.
 */
public String  _fetchbrands(Object _callback,String _evntname) throws Exception{
_caller = _callback;
_eventname = _evntname;
_query._querybrandip("GetBrand","select distinct brand, type from <DB>_Devices order by brand");
return "";
}
public String  _fetchcodes(Object _callback,String _evntname,ts.universal.remote.control.common._tsdevice _device) throws Exception{
String _code = "";
int _i = 0;
_caller = _callback;
_eventname = _evntname;
_code = "";
// Reverses the offset added in _parsedevice. An IP device with raw id 42 is stored as 100042,
// giving i = 100041, so IP_Codes is queried with 42. A plain device with id 42 queries M_Codes
// with 41.
_i = (int) (_device.SetofCodesID-1);
if (_i>99999) { 
_code = "select * from IP_Codes where SetOfCodesID = "+BA.NumberToString((_i-99999));
_query._queryip("GetCodes",_code);
 }else {
_code = "select * from M_Codes where SetOfCodesID = "+BA.NumberToString(_i);
_query._querymain("GetCodes",_code);
 };
return "";
}
public String  _fetchmodels(Object _callback,String _evntname,String _cat,String _br) throws Exception{
String _myq = "";
List _mytypes = null;
int _i = 0;
_caller = _callback;
_eventname = _evntname;
_myq = "";
_mytypes = new List();
_i = 0;
_isip = __c.False;
// This dialog is hidden in _tsq_complete on both the success and failure paths.
__c.ProgressDialogShow(getActivityBA(),BA.ObjectToCharSequence("Getting "+_br+" Models"));
if (_cat.startsWith("IP")) { 
_cat = _cat.substring((int) (2));
_isip = __c.True;
 };
_mytypes = _gettypesforcategory(_cat);
if (_mytypes.getSize()>0) { 
// Example: category "STB" with brand Acme builds (Type = "Set Top Box" or Type = "Cable" ...) AND
// Brand = "Acme" order by model. Only the brand is escaped.
_myq = "select * from <DB>_Devices where (Type = \""+BA.ObjectToString(_mytypes.Get((int) (0)))+"\"";
{
final int step64 = 1;
final int limit64 = (int) (_mytypes.getSize()-1);
for (_i = (int) (1) ;_i <= limit64 ;_i = _i + step64 ) {
_myq = _myq+" or Type = "+"\""+BA.ObjectToString(_mytypes.Get(_i))+"\"";
 }
};
_myq = _myq+") AND Brand = \""+_quotesqltext(_br)+"\" order by model";
 }else {
_myq = "select * from <DB>_Devices where Brand = \""+_quotesqltext(_br)+"\" order by model";
 };
if (_isip) { 
_query._queryip("GetModel",_myq);
 }else {
_query._querymain("GetModel",_myq);
 };
return "";
}
/**
 * Reads the query results the helper leaves in the internal cache, merges the IP results into the
 * main list, and calls the saved event with that list. On failure the list is empty.
 */
public String  _tsq_complete(boolean _success) throws Exception{
List _codelist = null;
int _i = 0;
List _iplist = null;
String _firstline = "";
_codelist = new List();
_i = 0;
_codelist.Initialize();
if (_success) { 
// The main results are read only for non-premium users; the IP results are read for everyone.
if (__c.Not(_main._premiumuser)) { 
try {
_codelist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"query.csv");
_codelist = _takeuntilblank(_codelist);
if (_codelist.getSize()>0) { 
_firstline = BA.ObjectToString(_codelist.Get((int) (0)));
// Replacing the dotless "ı" makes the text match "limit" even when lower-casing runs under a
// Turkish locale.
if (_firstline.toLowerCase().replace("ı","i").contains("limit")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Daily Limit Exceeded!"),__c.True);
 }else if(_eventname.equals("Continue_GotoTest")) { 
if (_firstline.toLowerCase().replace("ı","i").contains("countmatch") || _firstline.toLowerCase().replace("ı","i").contains("logic error")) { 
_codelist = _common._loadirbrands(getActivityBA());
 }else {
_codelist.SortCaseInsensitive(__c.True);
_common._saveirbrands(getActivityBA(),_codelist);
 };
 }else {
_codelist.SortCaseInsensitive(__c.True);
 };
 };
// Deleted only after a successful read, so a later completion cannot pick up the same results
// again.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"query.csv");
 } 
       catch (Exception e26) {
			ba.setLastException(e26);
if (_ini._debugmode==__c.True) { 
_common._logger._writelog("TSIR|108: "+__c.LastException(getActivityBA()).getMessage());};
 };
 };
try {
_iplist = new List();
_iplist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"ipquery.csv");
_iplist = _takeuntilblank(_iplist);
// Descending order. In the default branch, inserting each entry at the front leaves the new IP
// entries in ascending order.
_iplist.SortCaseInsensitive(__c.False);
if (_iplist.getSize()>0) { 
_firstline = BA.ObjectToString(_iplist.Get((int) (0)));
if (_firstline.toLowerCase().replace("ı","i").contains("limit")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Daily Limit Exceeded!"),__c.True);
 }else if(_eventname.equals("Continue_GotoTest")) { 
if (_firstline.toLowerCase().replace("ı","i").contains("countmatch") || _firstline.toLowerCase().replace("ı","i").contains("logic error")) { 
_iplist = _common._loadipbrands(getActivityBA());
 }else {
_iplist.SortCaseInsensitive(__c.True);
_common._saveipbrands(getActivityBA(),_iplist);
 };
 }else {
_codelist.SortCaseInsensitive(__c.True);
 };
{
final int step93 = 1;
final int limit93 = (int) (_iplist.getSize()-1);
for (_i = (int) (0) ;_i <= limit93 ;_i = _i + step93 ) {
// IP entries not yet in the list go to the front
if (_codelist.IndexOf(_iplist.Get(_i))<0) { 
_codelist.InsertAt((int) (0),_iplist.Get(_i));
 };
 }
};
 };
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"ipquery.csv");
 } 
       catch (Exception e53) {
			ba.setLastException(e53);
if (_ini._debugmode==__c.True) { 
_common._logger._writelog("TSIR|121: "+__c.LastException(getActivityBA()).getMessage());};
 };
// The callback goes to whichever caller and event were saved by the most recent fetch.
__c.CallSubNew2(ba,_caller,_eventname,(Object)(_codelist));
__c.ProgressDialogHide();
 }else {
__c.CallSubNew2(ba,_caller,_eventname,(Object)(_codelist));
__c.ProgressDialogHide();
 };
return "";
}
/**
 * Doubles backslashes and double quotes so the value stays inside a double-quoted SQL string.
 * Example: A"B becomes A""B. Null becomes an empty string.
 */
private String _quotesqltext(String _v) {
if (_v == null) {
return "";
}
return _v.replace("\\","\\\\").replace("\"","\"\"");
}
public List  _gettypesforcategory(String _cat) throws Exception{
List _mytypes = null;
_mytypes = new List();
_mytypes.Initialize();
// Several category names map to the same type list. The "İ" replacement undoes Turkish-locale
// upper-casing.
switch (BA.switchObjectToInt(_cat.toUpperCase().replace("İ","I"),"TV","VIDEO DISPLAY","STB","CABLE/SAT","DVD","MEDIA PLAYER","AUD","AV SYSTEM","AUDIO BOX","GAME","MEDIA MANAGER","CONSOLE","CONSOLE/MEDIA MANAGER","SWITCH","INPUT SWITCHER","OTHER")) {
case 0: 
case 1: 
_mytypes = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"TV","TV/DVD Combo","TV/DVD/VCR Combo","TV/VCR Combo","Projector"});
 break;
case 2: 
case 3: 
_mytypes = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Set Top Box","Cable","Satellite","DTV Converter"});
 break;
case 4: 
case 5: 
_mytypes = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"CD","DVD","VCR","DVD/VCR Combo","Blu Ray","Laser Disc","IPod"});
 break;
case 6: 
case 7: 
case 8: 
_mytypes = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Aux","CD","AV System","Home Theater System","Receiver/Preamp","Soundbar","Subwoofer","SoundBar","SubWoofer","Tuner","Multizone System"});
 break;
case 9: 
case 10: 
case 11: 
case 12: 
_mytypes = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Game","Media Manager"});
 break;
case 13: 
case 14: 
_mytypes = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Aux","Input Switcher","Switcher","Video Processor"});
 break;
case 15: 
_mytypes = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Climate Control","Lighting","Aux"});
 break;
// An unknown category gives an empty list, so _fetchmodels filters by brand alone.
default: 
_mytypes.Clear();
 break;
}
;
return _mytypes;
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
