package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A command sequence: lines "{unit|FUNCTION|repeats}[delay]" (the key FUNCTION of unit 1 to 15, 0
 * standing for 10, sent repeats times, then delay ms of pause) and raw lines "code[delay]" (a Pronto
 * "0000 ..." code or another command, sent as it is). A line without "[delay]" uses the default
 * delay (100 ms unless _setdefaultdelay). _gettext writes the lines as they were given, _getcode
 * writes every delay.
 */
public class macro extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.macro");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ts.universal.remote.control.macro.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
// Parallel lists, one entry per line. _units holds -1 and _functions "" for a raw line, whose
// command is in _rawcodes; _delays holds -1 for a line written without a delay.
public anywheresoftware.b4a.objects.collections.List _units = null;
public anywheresoftware.b4a.objects.collections.List _functions = null;
public anywheresoftware.b4a.objects.collections.List _repeatcounts = null;
public anywheresoftware.b4a.objects.collections.List _delays = null;
public anywheresoftware.b4a.objects.collections.List _rawcodes = null;
public int _defaultdelay = 0;
public String  _class_globals() throws Exception{
_units = new anywheresoftware.b4a.objects.collections.List();
_functions = new anywheresoftware.b4a.objects.collections.List();
_repeatcounts = new anywheresoftware.b4a.objects.collections.List();
_delays = new anywheresoftware.b4a.objects.collections.List();
_rawcodes = new anywheresoftware.b4a.objects.collections.List();
_units.Initialize();
_functions.Initialize();
_repeatcounts.Initialize();
_delays.Initialize();
_rawcodes.Initialize();
_defaultdelay = (int) (100);
return "";
}
/**
 * Parses the text into lines; "" gives an empty macro.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
innerInitialize(_ba);
String _rest = "";
String _inner = "";
String _code = "";
int _close = 0;
int _first = 0;
int _last = 0;
int _unit = 0;
String _function = "";
int _repeats = 0;
int _delay = 0;
_rest = (_text== null ? "" : _text.trim());
while (_rest.length()>0) {
_unit = (int) (-1);
_function = "";
_code = "";
_repeats = (int) (1);
if (_rest.startsWith("{")) { 
_close = _closingbrace(_rest);
_inner = _rest.substring(1,_close);
_rest = (_close<_rest.length() ? _rest.substring(_close+1) : "");
_first = _inner.indexOf("|");
_last = _inner.lastIndexOf("|");
if (_first<0) { 
_function = _inner.trim();
 }else {
_unit = (__c.IsNumber(_inner.substring(0,_first).trim()) ? (int) (Double.parseDouble(_inner.substring(0,_first).trim())) : (int) (-1));
// A last field that is no number belongs to the function, e.g. "{1|RUNAPP:a|b}".
if (_last>_first && __c.IsNumber(_inner.substring(_last+1).trim())) { 
_function = _inner.substring(_first+1,_last).trim();
_repeats = (int) (Double.parseDouble(_inner.substring(_last+1).trim()));
 }else {
_function = _inner.substring(_first+1).trim();
 };
 };
 }else {
// a raw command runs to the next "[" or "{"
_close = _rest.length();
if (_rest.contains("[")) { 
_close = Math.min(_close,_rest.indexOf("["));};
if (_rest.contains("{")) { 
_close = Math.min(_close,_rest.indexOf("{"));};
_code = _rest.substring(0,_close).trim();
_rest = _rest.substring(_close);
 };
_delay = (int) (-1);
if (_rest.startsWith("[")) { 
_close = (_rest.contains("]") ? _rest.indexOf("]") : _rest.length());
_delay = (__c.IsNumber(_rest.substring(1,_close).trim()) ? (int) (Double.parseDouble(_rest.substring(1,_close).trim())) : (int) (-1));
_rest = (_close<_rest.length() ? _rest.substring(_close+1) : "");
 };
_rest = _rest.trim();
_putline(_unit,_function,_repeats,_delay,_code);
 }
;
return "";
}
// The "}" that closes the "{" at 0: the first one followed by "[", "{" or the end, so a "}" inside
// a function (JSON of an IP command) does not end the line.
public int  _closingbrace(String _text) throws Exception{
int _at = _text.indexOf("}");
int _found = (int) (-1);
while (_at>=0) {
_found = _at;
if (_at==_text.length()-1 || _text.charAt(_at+1)=='[' || _text.charAt(_at+1)=='{') { 
return _at;};
_at = _text.indexOf("}",_at+1);
 }
;
return (_found<0 ? _text.length() : _found);
}
public String  _putline(int _unit,String _function,int _repeats,int _delay,String _code) throws Exception{
_units.Add((Object)(_unit));
_functions.Add((Object)(_function));
_repeatcounts.Add((Object)(_repeats));
_delays.Add((Object)(_delay));
_rawcodes.Add((Object)(_code));
return "";
}
/**
 * Appends a line: with a FUNCTION name in tspath, "{function|tspath|01}[delay]" (function is the
 * unit); without one, the raw line "code[delay]". A negative delay leaves the default delay.
 */
public String  _addline(int _function,String _code,int _delay,String _tspath) throws Exception{
if (_tspath!= null && _tspath.trim().length()>0) { 
_putline(_function,_tspath.trim(),(int) (1),(_delay<0 ? -1 : _delay),"");
 }else {
_putline((int) (-1),"",(int) (1),(_delay<0 ? -1 : _delay),(_code== null ? "" : _code.trim()));
 };
return "";
}
public boolean  _validindex(int _index) throws Exception{
return _index>=0 && _index<_units.getSize();
}
public boolean  _hasunitprofile() throws Exception{
return common._unitprofile!= null && common._unitprofile.IsInitialized();
}
/**
 * Gives each raw line whose code is a key of the main unit (0 is 10) that key as its function, so
 * "code[300]" becomes "{main|KEY|01}[300]". Lines with a function stay as they are.
 */
public String  _filldefault(int _mainindex) throws Exception{
anywheresoftware.b4a.objects.collections.Map _keys = null;
String _code = "";
if (__c.Not(_hasunitprofile())) { 
return "";};
_keys = common._unitprofile.getButtonMap(_mainindex);
for (int _i = 0; _i <= _units.getSize()-1; _i++) {
_code = BA.ObjectToString(_rawcodes.Get(_i)).trim();
if (BA.ObjectToString(_functions.Get(_i)).equals("") && _code.length()>0) { 
for (int _k = 0; _k <= _keys.getSize()-1; _k++) {
if (BA.ObjectToString(_keys.GetValueAt(_k)).trim().equalsIgnoreCase(_code)) { 
_units.Set(_i,(Object)(_mainindex));
_functions.Set(_i,(Object)(BA.ObjectToString(_keys.GetKeyAt(_k))));
_repeatcounts.Set(_i,(Object)(1));
_rawcodes.Set(_i,(Object)(""));
break;
 };
 }
;
 };
 }
;
return "";
}
// One line as text; withdelay writes the default delay of a line that has none.
public String  _linetext(int _index,boolean _withdelay) throws Exception{
String _s = "";
int _delay = (int) (BA.ObjectToNumber(_delays.Get(_index)));
if (BA.ObjectToString(_functions.Get(_index)).equals("")) { 
_s = BA.ObjectToString(_rawcodes.Get(_index));
 }else {
// a function line without a unit keeps its empty unit field, "{|KEY|01}"
_s = "{"+(_getoffset(_index)<0 ? "" : BA.NumberToString(_getoffset(_index)))+"|"+BA.ObjectToString(_functions.Get(_index))+"|"+__c.NumberFormat2(_getrepeats(_index),2,0,0,__c.False)+"}";
 };
if (_delay>=0) { 
_s = _s+"["+BA.NumberToString(_delay)+"]";
 }else if(_withdelay) { 
_s = _s+"["+BA.NumberToString(_defaultdelay)+"]";
 };
return _s;
}
/**
 * The sequence with every line's delay written (the default delay where none was given).
 */
public String  _getcode() throws Exception{
String _s = "";
for (int _i = 0; _i <= _units.getSize()-1; _i++) {
_s = _s+_linetext(_i,__c.True);
 }
;
return _s;
}
/**
 * The code of the line: for a function line the unit's code for the function
 * (unitprofile._codeforfunction), for a raw line its command.
 */
public String  _getcodefor(int _index) throws Exception{
if (__c.Not(_validindex(_index))) { 
return "";};
if (BA.ObjectToString(_functions.Get(_index)).equals("")) { 
return BA.ObjectToString(_rawcodes.Get(_index));};
if (__c.Not(_hasunitprofile()) || _getoffset(_index)<0) { 
return "";};
return common._unitprofile._codeforfunction(_getoffset(_index),BA.ObjectToString(_functions.Get(_index)));
}
public int  _getdelay(int _index) throws Exception{
if (__c.Not(_validindex(_index))) { 
return (int) (0);};
if ((int) (BA.ObjectToNumber(_delays.Get(_index)))<0) { 
return _defaultdelay;};
return (int) (BA.ObjectToNumber(_delays.Get(_index)));
}
public String  _getfunction(int _index) throws Exception{
if (__c.Not(_validindex(_index))) { 
return "";};
return BA.ObjectToString(_functions.Get(_index));
}
/**
 * The code the line transmits: its code with the repeats applied to a single Pronto code
 * (common._adjustcodestring); other commands as they are.
 */
public String  _getfunctiontext(int _index) throws Exception{
String _code = _getcodefor(_index);
if (_code.trim().startsWith("0000") && __c.Not(_code.contains("["))) { 
return common._adjustcodestring(ba,_code,(int) (0),_getrepeats(_index));};
return _code;
}
/**
 * What the line is shown as: the unit's label for the key, else the function; "" for a raw line.
 */
public String  _getlabel(int _index) throws Exception{
String _label = "";
if (__c.Not(_validindex(_index))) { 
return "";};
if (_hasunitprofile() && _getoffset(_index)>=0) { 
_label = common._unitprofile._getkeylabel(common._unitprofile._resolveunit(_getoffset(_index)),_getfunction(_index));};
if (_label.equals("")) { 
_label = _getfunction(_index);};
return _label;
}
/**
 * The function of the first line: "" for an empty macro or one that starts with a raw code.
 */
public String  _getname() throws Exception{
return _getfunction((int) (0));
}
/**
 * The line's unit as written (0 stands for 10); -1 for a raw line.
 */
public int  _getoffset(int _index) throws Exception{
if (__c.Not(_validindex(_index))) { 
return (int) (-1);};
return (int) (BA.ObjectToNumber(_units.Get(_index)));
}
public int  _getrepeats(int _index) throws Exception{
if (__c.Not(_validindex(_index))) { 
return (int) (0);};
return (int) (BA.ObjectToNumber(_repeatcounts.Get(_index)));
}
public int  _getsize() throws Exception{
return _units.getSize();
}
/**
 * The sequence as given: a delay is written only for lines that have one.
 */
public String  _gettext() throws Exception{
String _s = "";
for (int _i = 0; _i <= _units.getSize()-1; _i++) {
_s = _s+_linetext(_i,__c.False);
 }
;
return _s;
}
/**
 * The line becomes an empty raw line: it sends nothing, and its delay stays.
 */
public String  _clearline(int _index) throws Exception{
if (_validindex(_index)) { 
_units.Set(_index,(Object)(-1));
_functions.Set(_index,(Object)(""));
_rawcodes.Set(_index,(Object)(""));
 };
return "";
}
/**
 * The delay of lines written without one.
 */
public String  _setdefaultdelay(int _delay) throws Exception{
_defaultdelay = _delay;
return "";
}
/**
 * Unit level (0 is 10) has been removed and the units above it moved down one: its lines are
 * dropped, and lines of a higher unit name the unit below.
 */
public String  _setlevel(int _level) throws Exception{
int _unit = 0;
if (_level==0) { 
_level = (int) (10);};
for (int _i = _units.getSize()-1; _i >= 0; _i--) {
if (BA.ObjectToString(_functions.Get(_i)).equals("")) { 
continue;};
_unit = _getoffset(_i);
if (_unit==0) { 
_unit = (int) (10);};
if (_unit==_level) { 
_units.RemoveAt(_i);
_functions.RemoveAt(_i);
_repeatcounts.RemoveAt(_i);
_delays.RemoveAt(_i);
_rawcodes.RemoveAt(_i);
 }else if(_unit>_level) { 
_units.Set(_i,(Object)(_unit-1));
 };
 }
;
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
