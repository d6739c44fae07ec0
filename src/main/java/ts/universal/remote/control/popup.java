/*
 * Keeps a list of remote-control entries as three parallel lists of code strings, labels and
 * display values. The lists are filled either from a UTF-16 key=value file under /TSR/MACROS on
 * external storage or from a summary string of code<<label>> pairs, and _savemacros writes them
 * back. When a loaded file holds raw codes that _issamerow can't all match to a unit and function,
 * its key/value map stays in _config. Several getters take their answer from a macro object built
 * from the stored code only while _values is empty, and otherwise from the CODE_, REPEATS_,
 * OFFSET_ and DELAY_ keys in _config. _initialize must run first, since innerInitialize creates
 * the lists and the map every other method uses, and entry indexes double as the two-digit numbers
 * in keys such as CODE_03.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

public class popup extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; it is filled from the class on the first
     * innerInitialize and reused after that.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * _codes, _labels and _values are parallel: each add, set, move and remove touches all three
     * at the same index, and _getcodelist and _getsummary read them in step.
     */
    public List _codes = null;
    public List _labels = null;
    public List _values = null;
    /**
     * Key/value pairs read from a .popup file; it is cleared once every "{" entry has been
     * matched, so a non-empty map means raw codes from the file are still in use.
     */
    public Map _config = null;
    /**
     * Name of the loaded .popup file, or empty; while it is set, _getsummary and _getfunctionat
     * write the entries back to it.
     */
    public String _currentfile = "";
    public httputils2service _httputils2service = null;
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
    public rf _rf = null;
    public map16 _map16 = null;

/**
 * Creates the BA on the first call only, but runs _class_globals every time, which replaces the
 * lists and the map with fresh objects, so calling _initialize again discards all entries.
 */
private void innerInitialize(BA _ba) throws Exception{
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.popup");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
// In shell mode the globals sub is invoked by reflection; otherwise it is raised as an event.
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", popup.class).invoke(this, new Object[] {null});
}else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Builds a one-line macro from the function and code and appends it to all three lists. The value
 * column is "MACRO" for a macro of more than one line, the label of its only line for one line,
 * and empty when it holds no lines.
 */
public String  _addmacro(int _function,String _code,String _label,String _tspath) throws Exception{
macro _itemmaker = null;
_itemmaker = new macro();
_itemmaker._initialize(ba,"");
_itemmaker._addline(_function,_code,(int) (100),_tspath);
_codes.Add((Object)(_itemmaker._getcode()));
_labels.Add((Object)(_label));
if (_itemmaker._getsize()>1) { 
_values.Add((Object)("MACRO"));
 }else if(_itemmaker._getsize()==1) { 
_values.Add((Object)(_itemmaker._getlabel(0)));
 }else {
_values.Add((Object)(""));
 };
return "";
}
/**
 * Appends an already built code string unchanged; its value is always "MACRO", whatever the code
 * holds.
 */
public String  _addfixedmacro(String _name,String _code) throws Exception{
_codes.Add((Object)(_code));
_labels.Add((Object)(_name));
_values.Add((Object)("MACRO"));
return "";
}
/**
 * Returns the trimmed input unchanged unless the check below applies. In a long code, each part is
 * followed by a "[n]" loop count, and a part with no bracket gets "0".
 */
public String  _resolvecodes(String _allcodes,int _offset,int _repeats) throws Exception{
String _codestr = "";
String _code = "";
String _loopcount = "";
String _outstr = "";
_codestr = _allcodes.trim();
// only long codes in the "0000" format are adjusted part by part
if (_codestr.length()>=20 && _codestr.startsWith("0000")) { 
_outstr = "";
while (_codestr.length()>0) {
if (_codestr.contains("[")) { 
_code = _codestr.substring((int) (0),_codestr.indexOf("["));
// The loop count is copied as text from between the first "[" and "]"; it is not parsed.
_loopcount = _codestr.substring((int) (_codestr.indexOf("[")+1),_codestr.indexOf("]"));
if (_codestr.indexOf("]")<_codestr.length()-1) { 
_codestr = _codestr.substring((int) (_codestr.indexOf("]")+1));
 }else {
_codestr = "";
 };
 }else {
_code = _codestr;
_codestr = "";
_loopcount = "0";
 };
_outstr = _outstr+common._adjustcodestring(getActivityBA(),_code,_offset,_repeats).trim()+"["+_loopcount+"]";
 }
;
// Example: part A with "[3]" and part B without a bracket build "A'[3]B'[0]", where A' and B' are
// the adjusted parts, and the final "[0]" is cut to give "A'[3]B'".
_codestr = (_outstr.trim().endsWith("[0]") ? _outstr.substring((int) (0),_outstr.lastIndexOf("[")) : _outstr).trim();
 };
return _codestr;
}
/**
 * Works like _addmacro but overwrites the entry at _index in all three lists. The value is first
 * reset to empty, then replaced by the line's label when the macro has exactly one line.
 */
public String  _setmacro(int _index,int _function,String _code,String _label,String _tspath) throws Exception{
macro _itemmaker = null;
_itemmaker = new macro();
_itemmaker._initialize(ba,"");
_itemmaker._addline(_function,_code,(int) (100),_tspath);
_codes.Set(_index,(Object)(_itemmaker._getcode()));
_labels.Set(_index,(Object)(_label));
if (_itemmaker._getsize()>1) { 
_values.Set(_index,(Object)("MACRO"));}
else {
_values.Set(_index,(Object)(""));};
if (_itemmaker._getsize()==1) { 
_values.Set(_index,(Object)(_itemmaker._getlabel(0)));};
return "";
}
public String  _class_globals() throws Exception{
// These are fresh, uninitialized objects; _initialize calls Initialize on each one before use.
_codes = new List();
_labels = new List();
_values = new List();
_config = new Map();
_currentfile = "";
return "";
}
/**
 * Tells whether two codes are equal after trimming and upper-casing or, for codes in the "0000"
 * format, close enough in timing; exact equality returns true at once.
 */
public boolean  _issamecode(String _code1,String _code2) throws Exception{
boolean _retval = false;
String _scode1 = "";
String _scode2 = "";
String _c1 = "";
String _c2 = "";
String _r1 = "";
String _r2 = "";
String _r2x = "";
String _p1 = "";
String _p2 = "";
int _v1 = 0;
int _v2 = 0;
_scode1 = _code1.trim().toUpperCase().replace("\u0130","I");
_scode2 = _code2.trim().toUpperCase().replace("\u0130","I");
if ((_scode1).equals(_scode2)) { 
_retval = true;
 }else if(_scode1.startsWith("0000") && _scode2.startsWith("0000")) { 
try {
// Characters 5 to 8 hold four hex digits, and a difference of 8 or more rejects the pair. A code
// too short here, or not hex, also gives false through the catch.
_c1 = _scode1.substring((int) (5),(int) (9));
_c2 = _scode2.substring((int) (5),(int) (9));
if (__c.Abs(__c.Bit.ParseInt(_c1,(int) (16))-__c.Bit.ParseInt(_c2,(int) (16)))>=8) { 
return false;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
return false;
 };
// The timing groups start at character 20; "^" is turned into "*" so both markers split a code the
// same way.
_r1 = _scode1.substring((int) (20)).replace("^","*");
_r2 = _scode2.substring((int) (20)).replace("^","*");
// A one-part code never matches a two-part code (false below). For two-part codes, the first part
// of code1 is compared with each part of code2 in turn.
if (_r1.contains("*")==_r2.contains("*")) { 
_r2x = "";
if (_r1.contains("*")) { 
_r1 = _r1.substring((int) (0),_r1.indexOf("*")).trim();
 };
if (_r2.contains("*")) { 
_r2x = _r2.substring((int) (_r2.indexOf("*")+1)).trim();
 };
if (_r2.contains("*")) { 
_r2 = _r2.substring((int) (0),_r2.indexOf("*")).trim();
 };
// compare the timing groups of 4 hex digits that both codes have, allowing a small tolerance
final int limit1 = (int) ((Math.min(_r1.length(),_r2.length())+1)/5.0)-1;
_retval = true;
// Groups are 4 hex digits spaced 5 characters apart, so (length+1)/5 counts them: lengths 19 and
// 24 give 4 and 5 groups, and only the first 4 are compared. If no group is compared, the result
// stays true.
for (int _i = 0; _i <= limit1; _i++) {
if (_i<(_r2.length()+1)/5.0) { 
_p1 = _r1.substring((int) (_i*5),(int) (_i*5+4));
_p2 = _r2.substring((int) (_i*5),(int) (_i*5+4));
 }else {
_p1 = _r1.substring((int) (_i*5));
_p2 = _r2.substring((int) (_i*5));
 };
_v1 = __c.Bit.ParseInt(_p1,(int) (16));
_v2 = __c.Bit.ParseInt(_p2,(int) (16));
// Two groups differ only when the gap is at least 11% of both values and at least 2. Example:
// 0x100 (256) and 0x11A (282) differ by 26, under 28.16, so they match; 256 and 0x120 (288) differ
// by 32, over both 28.16 and 31.68, so they don't.
if (!(__c.Abs(_v1-_v2)<0.11*_v1) && !(__c.Abs(_v1-_v2)<0.11*_v2) && __c.Abs(_v1-_v2)>=2) { 
_retval = false;
break;
 };
_retval = true;
 }
;
if (_retval) { 
return true;
 };
// Reached only when the first parts differ: code1's first part is now compared with the part of
// code2 after its marker. An empty second part compares nothing and leaves the false result.
final int limit2 = (int) ((Math.min(_r1.length(),_r2x.length())+1)/5.0)-1;
for (int _i = 0; _i <= limit2; _i++) {
if (_i<(_r2x.length()+1)/5.0) { 
_p1 = _r1.substring((int) (_i*5),(int) (_i*5+4));
_p2 = _r2x.substring((int) (_i*5),(int) (_i*5+4));
 }else {
_p1 = _r1.substring((int) (_i*5));
_p2 = _r2x.substring((int) (_i*5));
 };
_v1 = __c.Bit.ParseInt(_p1,(int) (16));
_v2 = __c.Bit.ParseInt(_p2,(int) (16));
if (!(__c.Abs(_v1-_v2)<0.11*_v1) && !(__c.Abs(_v1-_v2)<0.11*_v2) && __c.Abs(_v1-_v2)>=2) { 
return false;
 };
_retval = true;
 }
;
return _retval;
 };
_retval = false;
 }else {
// When either code is outside the "0000" format, unequal codes match only when both are shorter
// than two characters.
if (__c.Abs(_scode1.length()-_scode2.length())>1) { 
_retval = false;
 }else if(_scode1.length()<2 && _scode2.length()<2) { 
_retval = true;
 }else {
_retval = false;
 };
 };
return _retval;
}
/**
 * Returns the stored code only while the index is in range and _values is empty; otherwise it
 * returns an empty string.
 */
public String  _getcodeat(int _index) throws Exception{
if (_index>=0 && _index<=_codes.getSize()-1) { 
if (_values.getSize()==0) { 
return BA.ObjectToString(_codes.Get(_index));
 };
 };
return "";
}
/**
 * Gives the offset of the entry's only line, or -1 when the entry has other than one line or
 * _values is not empty.
 */
public int  _getoffsetof(int _index) throws Exception{
macro _itemmaker = null;
if (_index>=0 && _index<=_codes.getSize()-1) { 
if (_values.getSize()==0) { 
_itemmaker = new macro();
_itemmaker._initialize(ba,BA.ObjectToString(_codes.Get(_index)));
if (_itemmaker._getsize()==1) { 
return _itemmaker._getoffset(0);};
 };
return (int) (-1);
 }else {
return (int) (Double.parseDouble(""));
 }
}
/**
 * Gives the function of the entry's only line, "MACRO" for several lines, and empty otherwise,
 * including whenever _values is not empty.
 */
public String  _getvalueat(int _index) throws Exception{
macro _itemmaker = null;
if (_index>=0 && _index<=_codes.getSize()-1) { 
if (_values.getSize()==0) { 
_itemmaker = new macro();
_itemmaker._initialize(ba,BA.ObjectToString(_codes.Get(_index)));
if (_itemmaker._getsize()==1) { 
return _itemmaker._getfunction(0);};
if (_itemmaker._getsize()>1) { 
return "MACRO";
 };
 };
 };
return "";
}
/**
 * An index out of range is caught and recorded on the BA, and an empty label is returned.
 */
public String  _getlabel(int _index) throws Exception{
try {
return BA.ObjectToString(_labels.Get(_index));
 } 
       catch (Exception e6) {
			ba.setLastException(e6); }
;
return "";
}
/**
 * Returns the live list, so changes the caller makes show up in this object.
 */
public List  _getlabels() throws Exception{
return _labels;
}
/**
 * Maps the offset of line _codeindex to a unit through the unit profile; the result is -1 when the
 * index is out of range or _values is not empty.
 */
public int  _getunit(int _index,int _codeindex) throws Exception{
macro _itemmaker = null;
int _result = (int) (-1);
if (_index>=0 && _index<=_codes.getSize()-1 && _values.getSize()==0) { 
_itemmaker = new macro();
_itemmaker._initialize(ba,BA.ObjectToString(_codes.Get(_index)));
_result = common._unitprofile._resolveunit(_itemmaker._getoffset(_codeindex));
 };
return _result;
}
/**
 * While _values is empty the delay comes from the macro line; otherwise it comes from the DELAY_
 * key described below.
 */
public int  _getdelay(int _index,int _codeindex) throws Exception{
macro _itemmaker = null;
int _result = 0;
if (_index>=0 && _index<=_codes.getSize()-1) { 
if (_values.getSize()==0) { 
_itemmaker = new macro();
_itemmaker._initialize(ba,BA.ObjectToString(_codes.Get(_index)));
_result = _itemmaker._getdelay(_codeindex);
 }else {
// Config keys use indices padded to two digits, so index 3 and code index 1 give "DELAY_03_01". A
// delay is read only when there is no single-code CODE_nn key, and it stays 0 otherwise.
if (!_config.ContainsKey((Object)("CODE_"+__c.NumberFormat2(_index,2,0,0,false)))) { 
if (_config.ContainsKey((Object)("DELAY_"+__c.NumberFormat2(_index,2,0,0,false)+"_"+__c.NumberFormat2(_codeindex,2,0,0,false)))) { 
_result = (int) (BA.ObjectToNumber(_config.Get((Object)("DELAY_"+__c.NumberFormat2(_index,2,0,0,false)+"_"+__c.NumberFormat2(_codeindex,2,0,0,false)))));
 };
 };
 };
 }else {
_result = (int) (Double.parseDouble(""));
 };
return _result;
}
/**
 * Returns -1 under the same conditions as _getunit.
 */
public int  _getoffset(int _index,int _codeindex) throws Exception{
macro _itemmaker = null;
int _result = (int) (-1);
if (_index>=0 && _index<=_codes.getSize()-1 && _values.getSize()==0) { 
_itemmaker = new macro();
_itemmaker._initialize(ba,BA.ObjectToString(_codes.Get(_index)));
_result = _itemmaker._getoffset(_codeindex);
 };
return _result;
}
/**
 * Returns -1 for an index out of range and 0 when _values is not empty; otherwise it returns the
 * repeats of line _codeindex.
 */
public int  _getrepeatcount(int _index,int _codeindex) throws Exception{
macro _itemmaker = null;
if (_index>=0 && _index<=_codes.getSize()-1) { 
if (_values.getSize()==0) { 
_itemmaker = new macro();
_itemmaker._initialize(ba,BA.ObjectToString(_codes.Get(_index)));
return _itemmaker._getrepeats(_codeindex);
 }else {
return (int) (0);
 }
 }else {
return (int) (-1);
 }
}
/**
 * Counts the macro's lines while _values is empty. Otherwise a single CODE_nn key counts 1, and
 * failing that CODE_nn_00, CODE_nn_01 and so on are counted up to the first gap, so keys
 * CODE_02_00, CODE_02_01 and CODE_02_03 give 2. An index out of range gives 0.
 */
public int  _getcodecount(int _index) throws Exception{
List _codelist = null;
macro _itemmaker = null;
int _ix = 0;
boolean _done = false;
int _result = 0;
if (_index>=0 && _index<=_codes.getSize()-1) { 
_codelist = new List();
_codelist.Initialize();
if (_values.getSize()==0) { 
_itemmaker = new macro();
_itemmaker._initialize(ba,BA.ObjectToString(_codes.Get(_index)));
_result = _itemmaker._getsize();
 }else {
if (_config.ContainsKey((Object)("CODE_"+__c.NumberFormat2(_index,2,0,0,false)))) { 
_codelist.Add(_config.Get((Object)("CODE_"+__c.NumberFormat2(_index,2,0,0,false))));
 }else {
_ix = (int) (-1);
while (!_done) {
_ix = (int) (_ix+1);
if (_config.ContainsKey((Object)("CODE_"+__c.NumberFormat2(_index,2,0,0,false)+"_"+__c.NumberFormat2(_ix,2,0,0,false)))) { 
_codelist.Add(_config.Get((Object)("CODE_"+__c.NumberFormat2(_index,2,0,0,false)+"_"+__c.NumberFormat2(_ix,2,0,0,false))));
continue;
 };
_done = true;
 }
;
 };
_result = _codelist.getSize();
 };
 };
return _result;
}
/**
 * Returns the value column ("MACRO", a line label or empty), or empty when the index is out of
 * range.
 */
public String  _getcodetext(int _index) throws Exception{
try {
return BA.ObjectToString(_values.Get(_index));
 } 
       catch (Exception e4) {
			ba.setLastException(e4); }
;
return "";
}
/**
 * Builds one "label|value" string per entry, in list order, or an empty list when there are no
 * labels; _values must be at least as long as _labels.
 */
public List  _getcodelist() throws Exception{
List _codelist = null;
int _ix = 0;
_codelist = new List();
_codelist.Initialize();
if (_labels.getSize()>0) { 
{
final int step14 = 1;
final int limit14 = (int) (_labels.getSize()-1);
for (_ix = (int) (0) ; (step14 > 0 && _ix <= limit14) || (step14 < 0 && _ix >= limit14); _ix = ((int)(0 + _ix + step14)) ) {
_codelist.Add((Object)(BA.ObjectToString(_labels.Get(_ix))+"|"+BA.ObjectToString(_values.Get(_ix))));
 }
};
 };
return _codelist;
}
public String  _getcurrentfile() throws Exception{
return _currentfile;
}
/**
 * With a file loaded, saves the entries to it and returns its name. Otherwise one entry gives its
 * bare code, and several give "code<<label>>" repeated, the form _initialize reads back: codes A
 * and B with labels x and y give "A<<x>>B<<y>>".
 */
public String  _getsummary() throws Exception{
String _summary = "";
if (!_currentfile.equals("")) { 
_savemacros(_currentfile);
return _currentfile;
 }else if(_codes.getSize()==0) { 
return "";
 }else if(_codes.getSize()==1) { 
return BA.ObjectToString(_codes.Get((int) (0)));
 }else {
final int limit9 = (int) (_codes.getSize()-1);
for (int _ix = 0; _ix <= limit9; _ix++) {
_summary = _summary+BA.ObjectToString(_codes.Get(_ix))+"<<"+BA.ObjectToString(_labels.Get(_ix))+">>";
 }
;
return _summary;
 }
}
/**
 * Gives the repeats of the entry's only line, or 0 when it has other than one line, the index is
 * out of range or _values is not empty.
 */
public int  _getrepeatsof(int _index) throws Exception{
macro _itemmaker = null;
int _result = 0;
if (_index>=0 && _index<=_codes.getSize()-1 && _values.getSize()==0) { 
_itemmaker = new macro();
_itemmaker._initialize(ba,BA.ObjectToString(_codes.Get(_index)));
if (_itemmaker._getsize()==1) { 
_result = _itemmaker._getrepeats(0);};
 };
return _result;
}
/**
 * Falls back to 0 when reading the size throws.
 */
public int  _getsize() throws Exception{
int _size = 0;
try {
_size = _codes.getSize();
 } 
       catch (Exception e) {
			ba.setLastException(e);
_size = 0;
 };
return _size;
}
/**
 * While _values is empty the text comes from the macro. Otherwise the raw code is read from
 * _config and adjusted by the REPEATS_ and OFFSET_ keys of its single-code or per-code form, with
 * repeats and offset 0 when neither CODE_ key exists. An index out of range gives an empty string.
 */
public String  _getfunctionat(int _index,int _codeindex) throws Exception{
macro _itemmaker = null;
int _repeats = 0;
int _offset = 0;
String _code = "";
if (_index>=0 && _index<=_codes.getSize()-1) { 
if (_values.getSize()==0) { 
_itemmaker = new macro();
_itemmaker._initialize(ba,BA.ObjectToString(_codes.Get(_index)));
_code = _itemmaker._getfunctiontext(_codeindex);
 }else {
if (_config.ContainsKey((Object)("CODE_"+__c.NumberFormat2(_index,2,0,0,false)))) { 
_repeats = (int) (BA.ObjectToNumber(_config.Get((Object)("REPEATS_"+__c.NumberFormat2(_index,2,0,0,false)))));
_offset = (int) (BA.ObjectToNumber(_config.Get((Object)("OFFSET_"+__c.NumberFormat2(_index,2,0,0,false)))));
 }else if (_config.ContainsKey((Object)("CODE_"+__c.NumberFormat2(_index,2,0,0,false)+"_"+__c.NumberFormat2(_codeindex,2,0,0,false)))) { 
_repeats = (int) (BA.ObjectToNumber(_config.Get((Object)("REPEATS_"+__c.NumberFormat2(_index,2,0,0,false)+"_"+__c.NumberFormat2(_codeindex,2,0,0,false)))));
_offset = (int) (BA.ObjectToNumber(_config.Get((Object)("OFFSET_"+__c.NumberFormat2(_index,2,0,0,false)+"_"+__c.NumberFormat2(_codeindex,2,0,0,false)))));
 }else {
_repeats = 0;
 };
// _getcodevalue picks one part of each code segment, and _resolvecodes then adjusts that part by
// the offset and repeats.
_code = _resolvecodes(_getcodevalue(_index,_codeindex),_offset,_repeats);
// reading a code may have updated the loaded configuration
_savemacros(_currentfile);
 };
 }else {
_code = "";
 };
return _code;
}
/**
 * _ftype is either a file name containing ".popup", read from /TSR/MACROS on external storage, or
 * a summary string from _getsummary; any other text leaves the lists empty.
 */
public String  _initialize(BA _ba,String _ftype) throws Exception{
innerInitialize(_ba);
File.TextReaderWrapper _tr = null;
String _line = "";
String _conf = "";
int _ix = 0;
boolean _done = false;
String _code = "";
String _labl = "";
macro _itemmaker = null;
String _lblfunc = "";
boolean _codedone = false;
_config.Initialize();
_codes.Initialize();
_labels.Initialize();
_values.Initialize();
// The ".popup" check ignores case, but the file is opened by the name exactly as given.
if (_ftype.toLowerCase().contains(".popup")) { 
if (ini._debugmode) { 
common._logger._writelog("Reading "+_ftype);};
__c.ProgressDialogShow(getActivityBA(),BA.ObjectToCharSequence("Loading Popup"));
_currentfile = _ftype;
if (__c.File.Exists(__c.File.getDirRootExternal(),"/TSR/MACROS/"+_ftype)) { 
_tr = new File.TextReaderWrapper();
// The file is read as UTF-16, the same encoding _savemacros writes.
_tr.Initialize2((java.io.InputStream)(__c.File.OpenInput(__c.File.getDirRootExternal(),"/TSR/MACROS/"+_ftype).getObject()),"UTF-16");
_line = _tr.ReadLine();
while (_line!= null) {
// Lines without "=" are skipped. The key is the text before the first "=", so a value may itself
// hold "=", and an escaped space "\ " becomes a plain space.
if (_line.contains("=")) { 
_line = _line.replace("\\ "," ");
try {
_config.Put((Object)(_line.substring((int) (0),_line.indexOf("="))),(Object)(_line.substring((int) (_line.indexOf("=")+1))));
 } 
       catch (Exception e43) {
			this.ba.setLastException(e43);
_config.Put((Object)(_line.substring((int) (0),_line.indexOf("="))),(Object)(""));
 };
 };
_line = _tr.ReadLine();
 }
;
_tr.Close();
if (_config.getSize()>0) { 
_ix = (int) (-1);
// Entries are read from STRING_00 upward and stop at the first missing number, so a gap hides
// every later entry. The value column comes from MCLABEL_nn and the label from LABEL_nn.
while (!_done) {
_ix = (int) (_ix+1);
if (_config.ContainsKey((Object)("STRING_"+__c.NumberFormat2(_ix,2,0,0,false)))) { 
_code = BA.ObjectToString(_config.Get((Object)("STRING_"+__c.NumberFormat2(_ix,2,0,0,false))));
_codes.Add((Object)(_code));
_values.Add(_config.Get((Object)("MCLABEL_"+__c.NumberFormat2(_ix,2,0,0,false))));
_labels.Add(_config.Get((Object)("LABEL_"+__c.NumberFormat2(_ix,2,0,0,false))));
continue;
 };
_done = true;
 }
;
if (_codes.getSize()>0) { 
// entries in the "{...}" format must all be matched before the file data is dropped
_codedone = true;
final int limit43 = (int) (_codes.getSize()-1);
for (int _i = 0; _i <= limit43; _i++) {
if (BA.ObjectToString(_codes.Get(_i)).startsWith("{")) { 
if (!_issamerow(_i)) { 
_codedone = false;
 };
 };
 }
;
// Clearing the map and the file name makes later reads use the rebuilt "{...}" codes, and makes
// _getsummary return a summary string instead of saving. If any entry stays unmatched, both are
// kept.
if (_codedone) { 
_config.Clear();
_currentfile = "";
 };
 }else {
// With no STRING_ entries, the map is dropped but the file name is kept.
_config.Clear();
 };
 }else {
// When the file is missing, the lists stay empty.
_currentfile = "";
 };
 }else {
_currentfile = "";
 };
__c.ProgressDialogHide();
 }else {
if (_ftype.contains("<<") && _ftype.contains(">>")) { 
// the summary format is code<<label>> repeated
while (!_done) {
// Each pass takes one entry whose code starts with "{", then keeps the text from the next "{"
// after ">>". For example, "{a}<<x>>{b}<<y>>" yields codes {a} and {b} with labels x and y, and
// parsing stops when no "{" follows.
if (_ftype.startsWith("{")) { 
_code = _ftype.substring((int) (0),_ftype.indexOf("<<"));
_labl = _ftype.substring((int) (_ftype.indexOf("<<")+2),_ftype.indexOf(">>"));
_conf = _ftype.substring(_ftype.indexOf(">>"));
if (_conf.contains("{")) { 
_conf = _conf.substring(_conf.indexOf("{"));}
else {
_done = true;
_conf = "";};
_itemmaker = new macro();
_itemmaker._initialize(this.ba,_code);
_lblfunc = "";
if (_itemmaker._getsize()>1) { 
_lblfunc = "MACRO";
 }else if(_itemmaker._getsize()==1) { 
_lblfunc = _itemmaker._getlabel(0);
 };
_values.Add((Object)(_lblfunc));
_labels.Add((Object)(_labl));
_codes.Add((Object)(_code));
_ftype = _conf;
continue;
 };
_done = true;
 }
;
 };
 };
return "";
}
/**
 * Tries to rewrite the raw codes of entry _position in _config as "{unit|function|repeats}" codes.
 * A single CODE_nn gives one code with delay 0; otherwise CODE_nn_00 upward are collected, with
 * their FUNCTION_, REPEATS_ and DELAY_ keys, up to the first gap.
 */
public boolean  _issamerow(int _position) throws Exception{
List _rcodes = null;
List _rfunctions = null;
List _rrepeats = null;
List _rdelays = null;
List _toput = null;
String _code = "";
String _cc = "";
String _func = "";
String _rts = "";
String _tosave = "";
boolean _done = false;
_rcodes = new List();
_rfunctions = new List();
_rrepeats = new List();
_rdelays = new List();
_rcodes.Initialize();
_rfunctions.Initialize();
_rrepeats.Initialize();
_rdelays.Initialize();
_toput = new List();
_toput.Initialize();
if (_config.ContainsKey((Object)("CODE_"+__c.NumberFormat2(_position,2,0,0,false)))) { 
_rcodes.Add(_config.Get((Object)("CODE_"+__c.NumberFormat2(_position,2,0,0,false))));
if (_config.ContainsKey((Object)("FUNCTION_"+__c.NumberFormat2(_position,2,0,0,false)))) { 
_rfunctions.Add(_config.Get((Object)("FUNCTION_"+__c.NumberFormat2(_position,2,0,0,false))));};
if (_config.ContainsKey((Object)("REPEATS_"+__c.NumberFormat2(_position,2,0,0,false)))) { 
_rrepeats.Add(_config.Get((Object)("REPEATS_"+__c.NumberFormat2(_position,2,0,0,false))));};
_rdelays.Add((Object)(0));
 }else {
int _i = (int) (-1);
while (!_done) {
_i = (int) (_i+1);
if (_config.ContainsKey((Object)("CODE_"+__c.NumberFormat2(_position,2,0,0,false)+"_"+__c.NumberFormat2(_i,2,0,0,false)))) { 
_rcodes.Add(_config.Get((Object)("CODE_"+__c.NumberFormat2(_position,2,0,0,false)+"_"+__c.NumberFormat2(_i,2,0,0,false))));
_rfunctions.Add(_config.Get((Object)("FUNCTION_"+__c.NumberFormat2(_position,2,0,0,false)+"_"+__c.NumberFormat2(_i,2,0,0,false))));
_rrepeats.Add(_config.Get((Object)("REPEATS_"+__c.NumberFormat2(_position,2,0,0,false)+"_"+__c.NumberFormat2(_i,2,0,0,false))));
_rdelays.Add(_config.Get((Object)("DELAY_"+__c.NumberFormat2(_position,2,0,0,false)+"_"+__c.NumberFormat2(_i,2,0,0,false))));
continue;
 };
_done = true;
 }
;
 };
// find, for each stored code, the unit (1 to 15) whose code for the function matches
final int limit26 = (int) (_rcodes.getSize()-1);
for (int _i = 0; _i <= limit26; _i++) {
for (int _j = 1; _j <= 15; _j++) {
_func = BA.ObjectToString(_rfunctions.Get(_i));
_cc = BA.ObjectToString(_rcodes.Get(_i));
_rts = common._unitprofile._codeforfunction(_j,_func);
// A unit is skipped when the stored code or the profile's code is empty or the two don't match;
// only the first matching unit is used.
if (_cc.equals("") || _rts.equals("") || !_issamecode(_cc,_rts)) { 
continue;
 };
// RUNAPP: functions get unit 1 and repeats "00", whatever unit matched.
if (_func.startsWith("RUNAPP:")) { 
_tosave = "{1|"+_func+"|00}";
 }else {
_tosave = "{"+__c.NumberFormat2(_j,1,0,0,false)+"|"+_func+"|"+BA.ObjectToString(_rrepeats.Get(_i))+"}";
 };
_toput.Add((Object)(_tosave));
break;
 }
;
 }
;
// The entry is rewritten only when every code found a unit, each token followed by its delay in
// brackets. Two codes matched to unit 3, function F, repeats 02 and delays 0 and 500 give
// "{3|F|02}[0]{3|F|02}[500]". With no codes at all both counts are 0, so the code becomes empty
// and true is returned.
if (_toput.getSize()==_rcodes.getSize()) { 
_code = "";
final int limit37 = (int) (_toput.getSize()-1);
for (int _i = 0; _i <= limit37; _i++) {
_code = _code+BA.ObjectToString(_toput.Get(_i))+"["+BA.ObjectToString(_rdelays.Get(_i))+"]";
 }
;
_codes.Set(_position,(Object)(_code));
return true;
 };
return false;
}
/**
 * Swaps the entry with the next one in all three lists; the last entry, or an index past it, is
 * left in place.
 */
public String  _movecodedown(int _index) throws Exception{
String _code = "";
String _label = "";
String _value = "";
if (_index<=_codes.getSize()-2) { 
_code = BA.ObjectToString(_codes.Get(_index));
_codes.RemoveAt(_index);
_codes.InsertAt((int) (_index+1),(Object)(_code));
_label = BA.ObjectToString(_labels.Get(_index));
_labels.RemoveAt(_index);
_labels.InsertAt((int) (_index+1),(Object)(_label));
_value = BA.ObjectToString(_values.Get(_index));
_values.RemoveAt(_index);
_values.InsertAt((int) (_index+1),(Object)(_value));
 };
return "";
}
/**
 * Swaps the entry with the previous one in all three lists; there is no range check, so _index
 * must be from 1 to size-1.
 */
public String  _movecodeup(int _index) throws Exception{
String _code = "";
String _label = "";
String _value = "";
_code = BA.ObjectToString(_codes.Get(_index));
_codes.RemoveAt(_index);
_codes.InsertAt((int) (_index-1),(Object)(_code));
_label = BA.ObjectToString(_labels.Get(_index));
_labels.RemoveAt(_index);
_labels.InsertAt((int) (_index-1),(Object)(_label));
_value = BA.ObjectToString(_values.Get(_index));
_values.RemoveAt(_index);
_values.InsertAt((int) (_index-1),(Object)(_value));
return "";
}
/**
 * Rewrites every code in the macro's own form, filling defaults from _mainindex when the macro has
 * no name, and recomputes the value column as _setmacro does. Labels are kept.
 */
public String  _rebuildvalues(int _mainindex) throws Exception{
macro _item = null;
final int limit2 = (int) (_codes.getSize()-1);
for (int _i = 0; _i <= limit2; _i++) {
_item = new macro();
_item._initialize(ba,BA.ObjectToString(_codes.Get(_i)));
if ((_item._getname()).equals("")) { 
_item._filldefault(_mainindex);};
_codes.Set(_i,(Object)(_item._getcode()));
if (_item._getsize()>1) { 
_values.Set(_i,(Object)("MACRO"));
 }else {
_values.Set(_i,(Object)(""));
 };
if (_item._getsize()==1) { 
_values.Set(_i,(Object)(_item._getlabel(0)));
 };
 }
;
return "";
}
/**
 * Drops unit _level (0 is 10) from every entry's code and moves the units above it down one,
 * through macro._setlevel.
 */
public String  _setlevel(int _level) throws Exception{
// Each code is stored back in the macro's text form; labels and values are not recomputed.
macro _itemmaker = null;
for (int _i = 0; _i <= _codes.getSize()-1; _i++) {
_itemmaker = new macro();
_itemmaker._initialize(ba,BA.ObjectToString(_codes.Get(_i)));
_itemmaker._setlevel(_level);
_codes.Set(_i,(Object)(_itemmaker._gettext()));
 }
;
return "";
}
/**
 * A negative index removes the last entry; on an empty list that index is -1, so nothing is
 * removed.
 */
public String  _removeat(int _index) throws Exception{
if (_index<0) { 
_index = (int) (_codes.getSize()-1);};
if (_index>=0) { 
_codes.RemoveAt(_index);
_labels.RemoveAt(_index);
_values.RemoveAt(_index);
 };
return "";
}
/**
 * Writes the entries as UTF-16 key=value lines to /TSR/MACROS/<name>.popup, replacing any existing
 * file, and returns whether the write succeeded.
 */
public boolean  _savemacros(String _newname) throws Exception{
Map _cnf = null;
macro _itemmaker = null;
String _val = "";
File.TextWriterWrapper _tw = null;
if (__c.Not(__c.File.Exists(__c.File.getDirRootExternal(),"/TSR/MACROS"))) { 
__c.File.MakeDir(__c.File.getDirRootExternal(),"/TSR/MACROS");
 };
_cnf = new Map();
_cnf.Initialize();
_newname = (_newname.toLowerCase().replace("\u0131","i").endsWith(".popup") ? _newname.substring((int) (0),_newname.length()-6) : _newname).replace("\u0131","i").replace("\u0130","I");
if (ini._debugmode) { 
common._logger._writelog("Saving "+_newname);};
// When raw file data is still loaded, the unit profile builds the map from it, and the lists are
// used only if that map comes back empty.
if (_config.IsInitialized() && _config.getSize()>0) { 
_cnf = common._unitprofile._loadconfig(_config);
 };
if (_cnf.getSize()==0) { 
// With no data at all, nothing is written and false is returned.
if (_codes.getSize()==0) { 
return false;};
final int limit11 = (int) (_codes.getSize()-1);
for (int _i = 0; _i <= limit11; _i++) {
_itemmaker = new macro();
_itemmaker._initialize(ba,BA.ObjectToString(_codes.Get(_i)));
_cnf.Put((Object)("STRING_"+__c.NumberFormat2(_i,2,0,0,false)),(Object)(_itemmaker._gettext()));
if (_itemmaker._getsize()>1) { 
final int limit16 = (int) (_itemmaker._getsize()-1);
for (int _j = 0; _j <= limit16; _j++) {
_cnf.Put((Object)("CODE_"+__c.NumberFormat2(_i,2,0,0,false)+"_"+__c.NumberFormat2(_j,2,0,0,false)),(Object)(_itemmaker._getcodefor(_j)));
_cnf.Put((Object)("MCLABEL_"+__c.NumberFormat2(_i,2,0,0,false)+"_"+__c.NumberFormat2(_j,2,0,0,false)),(Object)(_itemmaker._getlabel(_j)));
_cnf.Put((Object)("FUNCTION_"+__c.NumberFormat2(_i,2,0,0,false)+"_"+__c.NumberFormat2(_j,2,0,0,false)),(Object)(_itemmaker._getfunction(_j)));
_cnf.Put((Object)("REPEATS_"+__c.NumberFormat2(_i,2,0,0,false)+"_"+__c.NumberFormat2(_j,2,0,0,false)),(Object)(__c.NumberFormat(_itemmaker._getrepeats(_j),(int) (2),(int) (0))));
_cnf.Put((Object)("DELAY_"+__c.NumberFormat2(_i,2,0,0,false)+"_"+__c.NumberFormat2(_j,2,0,0,false)),(Object)(_itemmaker._getdelay(_j)));
_cnf.Put((Object)("OFFSET_"+__c.NumberFormat2(_i,2,0,0,false)+"_"+__c.NumberFormat2(_j,2,0,0,false)),(Object)(common._unitprofile._totext(_itemmaker._getoffset(_j))));
 }
;
_cnf.Put((Object)("MCLABEL_"+__c.NumberFormat2(_i,2,0,0,false)),(Object)("MACRO"));
 }else {
// Otherwise the keys are unnumbered, and CODE_nn is written only when the macro has exactly one
// line.
if (_itemmaker._getsize()==1) { 
_cnf.Put((Object)("CODE_"+__c.NumberFormat2(_i,2,0,0,false)),(Object)(_itemmaker._getcodefor(0)));};
_cnf.Put((Object)("MCLABEL_"+__c.NumberFormat2(_i,2,0,0,false)),(Object)(_itemmaker._getlabel(0)));
_cnf.Put((Object)("FUNCTION_"+__c.NumberFormat2(_i,2,0,0,false)),(Object)(_itemmaker._getfunction(0)));
// Repeats are formatted with at least two integer digits, so 2 is written as "02".
_cnf.Put((Object)("REPEATS_"+__c.NumberFormat2(_i,2,0,0,false)),(Object)(__c.NumberFormat(_itemmaker._getrepeats(0),(int) (2),(int) (0))));
_cnf.Put((Object)("OFFSET_"+__c.NumberFormat2(_i,2,0,0,false)),(Object)(common._unitprofile._totext(_itemmaker._getoffset(0))));
 };
_val = BA.ObjectToString(_labels.Get(_i));
_cnf.Put((Object)("LABEL_"+__c.NumberFormat2(_i,2,0,0,false)),(Object)(_val));
 }
;
 };
if (_cnf.getSize()==0) { 
return false;
 }else {
try {
_tw = new File.TextWriterWrapper();
_tw.Initialize2((java.io.OutputStream)(__c.File.OpenOutput(__c.File.getDirRootExternal(),"/TSR/MACROS/"+_newname+".popup",false).getObject()),"UTF-16");
final int limit49 = (int) (_cnf.getSize()-1);
for (int _i = 0; _i <= limit49; _i++) {
// Keys are written in the map's order, one key=value line each.
_tw.WriteLine(BA.ObjectToString(_cnf.GetKeyAt(_i))+"="+BA.ObjectToString(_cnf.GetValueAt(_i)));
 }
;
_tw.Close();
return true;
 } 
       catch (Exception e53) {
			ba.setLastException(e53);
// A write failure shows a message box and returns false.
__c.Msgbox(BA.ObjectToCharSequence("Error"),BA.ObjectToCharSequence("Error"),getActivityBA());
return false;
 }
 }
}
/**
 * Stores a prepared code and label; the value column is always set to "MACRO".
 */
public String  _setcodeat(String _fcode,String _fname,int _index) throws Exception{
_codes.Set(_index,(Object)(_fcode));
_labels.Set(_index,(Object)(_fname));
_values.Set(_index,(Object)("MACRO"));
return "";
}
/**
 * Reads entry _position's raw code from _config; the single CODE_nn key takes precedence over
 * CODE_nn_mm.
 */
public String  _getcodevalue(int _position,int _id) throws Exception{
String _code = "";
String _rest = "";
String _rtnstr = "";
String _onecode = "";
String _idx = "";
if (_config.ContainsKey((Object)("CODE_"+__c.NumberFormat2(_position,2,0,0,false)))) { 
_code = BA.ObjectToString(_config.Get((Object)("CODE_"+__c.NumberFormat2(_position,2,0,0,false))));
 }else if (_config.ContainsKey((Object)("CODE_"+__c.NumberFormat2(_position,2,0,0,false)+"_"+__c.NumberFormat2(_id,2,0,0,false)))) { 
_code = BA.ObjectToString(_config.Get((Object)("CODE_"+__c.NumberFormat2(_position,2,0,0,false)+"_"+__c.NumberFormat2(_id,2,0,0,false))));
 }else {
_code = "";
 };
if (_code.trim().startsWith("0000")) { 
// switch between the two alternative parts of the code
if (_code.contains("*")) { 
_code = _code.replace("*","^");
 }else if(_code.contains("^")) { 
_code = _code.replace("^","*");
 };
// Every config value that matches the toggled code is overwritten with it, so the next call
// toggles back. Stored "A*B" becomes "A^B" here and B is returned; the next call turns it into
// "A*B" and returns A.
final int limit79 = (int) (_config.getSize()-1);
for (int _i = 0; _i <= limit79; _i++) {
if (_issamecode(_code,BA.ObjectToString(_config.GetValueAt(_i)))) { 
_config.Put(_config.GetKeyAt(_i),(Object)(_code));
 };
 }
;
_rest = _code.trim();
_rtnstr = "";
// Each "[n]" segment is cut to one part, the text before "*" or after "^", and the trailing "[0]"
// is dropped as in _resolvecodes.
while (_rest.length()>0) {
if (_rest.contains("[")) { 
_onecode = _rest.substring((int) (0),_rest.indexOf("["));
_idx = _rest.substring((int) (_rest.indexOf("[")+1),_rest.indexOf("]"));
if (_rest.indexOf("]")<_rest.length()-1) { 
_rest = _rest.substring((int) (_rest.indexOf("]")+1));
 }else {
_rest = "";
 };
 }else {
_onecode = _rest;
_rest = "";
_idx = "0";
 };
if (_onecode.contains("*")) { 
_onecode = _onecode.substring((int) (0),_onecode.indexOf("*"));
 }else if(_onecode.contains("^")) { 
_onecode = _onecode.substring((int) (_onecode.indexOf("^")+1));
 };
_rtnstr = _rtnstr+_onecode.trim()+"["+_idx+"]";
}
;
return (_rtnstr.trim().endsWith("[0]") ? _rtnstr.substring((int) (0),_rtnstr.lastIndexOf("[")) : _rtnstr).trim();
 };
// Codes whose fourth character is ":" have their brackets replaced, so "ABC:x[1]" becomes
// "ABC:x(((1)))".
if (_code.length()>3 && _code.charAt((int) (3)) == BA.ObjectToChar(":")) { 
_code = _code.replace("[","(((").replace("]",")))");
 };
return _code;
}
/**
 * Stores the sender and reports every sub name as not found, so nothing is dispatched by name
 * here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
