/*
 * Drives an infrared transmitter reached by reflection. _initialize probes a system service,
 * records whether the probe succeeded in _t2_found, and _is_t2 reports that flag. _send_ir_sam
 * turns a hex code string into a frequency plus a comma-separated list of decimal words and hands
 * it to _send_ir. _send_ir writes through the reflection target that _initialize set, so
 * _initialize must run before any send. Failures during a send are caught and returned as false
 * rather than thrown.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class t2class extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by all instances of this class; the first initialization fills it and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.t2class");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection, otherwise it is raised as an
        // event; either way _r and _t2_found are reset on every initialize.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ts.universal.remote.control.t2class.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
public boolean _t2_found = false;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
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
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_t2_found = false;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
try { 
// the IR transmitter is reached through the "irda" system service; an empty send probes it
_r.Target = _r.GetContext(ba);
_r.Target = _r.RunMethod2("getSystemService","irda","java.lang.String");
_r.RunMethod2("write_irsend","","java.lang.String");
_t2_found = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			// A failure in any of the three reflective steps leaves _t2_found false, and _r.Target
			// may still hold the context instead of the service.
			ba.setLastException(e);
_t2_found = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public int  _ir_sam_frequency(String _hex) throws Exception{
// carrier frequency in Hz from the hex word at characters 5..8
String _freq = _hex.substring((int) (5),(int) (9));
// Worked example: a hex word "006D" is 109, and 109 * 0.241246 = 26.2958, so the method returns
// 1000000 / 26.2958, truncated to 38029. The input must be at least 9 characters long.
return (int) (1000000/(double)(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_freq,16)*0.241246));
}
public boolean  _is_t2() throws Exception{
return _t2_found;
}
public boolean  _send_ir(String _ircode) throws Exception{
boolean _ret = false;
try { 
// Uses whatever _r.Target holds from _initialize; a thrown call is recorded with setLastException
// and the method returns false.
_r.RunMethod2("write_irsend",_ircode,"java.lang.String");
if (ini._debugmode) { 
common._logger._writelog(_ircode);};
_ret = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_ret = anywheresoftware.b4a.keywords.Common.False;
 };
return _ret;
}
public String  _send_ir_sam(String _hex) throws Exception{
// Checked case-insensitively before anything else, so any code containing "error" only shows a
// toast and sends nothing; an empty string is ignored silently.
if (_hex.toLowerCase().contains("error")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Bad IR Code"),anywheresoftware.b4a.keywords.Common.False);
 }else if(_hex.equals("") == false) { 
// The payload is the frequency, a comma, then the pattern; when _t2_frompr returns "" for a short
// code, only the frequency and a comma are sent.
_send_ir(BA.NumberToString(_ir_sam_frequency(_hex))+","+_t2_frompr(_hex));
 };
return "";
}
public String  _t2_frompr(String _prdata) throws Exception{
String _word = "";
String _result = "";
anywheresoftware.b4a.objects.collections.List _words = null;
int _i = 0;
_word = "";
_result = "";
_words = new anywheresoftware.b4a.objects.collections.List();
_words.Initialize();
// The 60-character minimum is tested on the raw string, spaces included.
if (_prdata.length()<60) { 
return "";
 };
// drop the spaces and the 16-character header
_prdata = _prdata.replace(" ","").substring((int) (16));
// the last word is replaced by 0010
_prdata = _prdata.substring((int) (0),(int) (_prdata.length()-4))+"0010";
// split into 4-digit hex words
while (_prdata.length()>0) {
// Each pass takes exactly four characters, so the text left after the header must be a multiple of
// four characters long.
_word = _prdata.substring((int) (0),(int) (4));
if (_prdata.length()>4) { 
_prdata = _prdata.substring((int) (4));} else {
_prdata = "";};
// Words are stored as decimal ints: "006D" becomes 109, and the forced last word "0010" becomes
// 16.
_words.Add((Object)(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_word,(int) (16))));
 }
;
{
final int step = 1;
final int limit = (int) (_words.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_result = _result+BA.ObjectToString(_words.Get(_i))+",";
 }
};
// Strips the trailing comma and appends a final 0, so words 109 and 16 yield "109,16,0".
return _result.substring((int) (0),_result.lastIndexOf(","))+",0";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Only records the sender; no sub is dispatched by name, so every call reports SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
