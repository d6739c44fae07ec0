/*
 * Drives an infrared blaster through an SDK wrapper: it sends JSON requests built from maps and
 * reacts to the JSON replies that _bl_cmdcallback receives. _initialize must run first, because it
 * creates the timers and the wrapper through class_globals, stores the caller's module and event
 * prefix, and sends network_init. Replies then chain the setup: init success arms a one-shot probe
 * timer, and the probe result fills in the device MAC and type. If no device is found, easyconfig
 * starts with the stored Wi-Fi credentials. Sending and learning rely on that MAC and type,
 * learning is tracked by _studystate, _isstudying and a ten-second capture timer, and results
 * return to the caller as prefixed events.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class blclass extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static, so every instance shares one reflection table of subs, loaded by whichever instance
	 * initializes first.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
   private void innerInitialize(BA _ba) throws Exception {
      // The BA is built once per instance, so calling _initialize again reuses it and only reruns
      // class_globals.
      if (ba == null) {
          ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.blclass");
          if (htSubs == null) {
              ba.loadHtSubs(this.getClass());
              htSubs = ba.htSubs;
          }
          
      }
      // Either branch runs _class_globals, which recreates both timers and the SDK wrapper and
      // resets every field to its default.
      if (BA.isShellModeRuntimeCheck(ba)) 	   getClass().getMethod("_class_globals", ts.universal.remote.control.blclass.class).invoke(this, new Object[] {null});
      else
          ba.raiseEvent2(null, true, "class_globals", false);
   }@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded, and returning SubNotFound makes the framework fall back to the
// reflection table for every sub.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.Timer _probetimer = null;
public anywheresoftware.b4a.objects.Timer _captimer = null;
/**
 * Becomes true only when a probe reply carries a non-empty MAC; nothing here resets it except
 * class_globals.
 */
public boolean _found = false;
public String _password = "";
public String _ssid = "";
public String _destination = "";
public String _devicekey = "";
public String _mac = "";
public int _state = 0;
public String _devicepassword = "";
public String _devicetype = "";
public String _lastcode = "";
public String _eventprefix = "";
public cn.com.broadlink.blnetwork.opensdkwrapper _sdkwrapper = null;
public Object _callbackobject = null;
public String _license = "";
public String _tyte_license = "";
/**
 * 0 means idle, 1 means an RM1/RM2 "enter study mode" reply arrived, and 2 means the generic
 * "Enter study mode success" arrived without data.
 */
public int _studystate = 0;
/**
 * Set by _startstudy and cleared by _cancelstudy; it decides whether _cancelstudy sends anything.
 */
public boolean _isstudying = false;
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
// Handles the JSON responses dispatched by the Broadlink SDK wrapper.
public String _bl_cmdcallback(String _json) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.objects.collections.Map _response = null;
int _error = 0;
String _jlist = "";
anywheresoftware.b4a.objects.collections.Map _sendreq = null;
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_response = new anywheresoftware.b4a.objects.collections.Map();
// An empty reply is ignored and no event is raised.
if ((_json).equals("") == false) { 
_p.Initialize(_json);
_response = _p.NextObject();
// A learned code arrived while a study was in progress
if (_response.ContainsKey((Object)("data")) && _studystate>0) { 
if (_ini._debugmode) {
_common._logger._writelog(BA.ObjectToString(_response));};
_captimer.setEnabled(__c.False);
final String _data = BA.ObjectToString(_response.Get((Object)("data")));
// CallSubDelayed2 queues the event on the caller's module; with prefix "Remote" it calls
// Remote_code with the learned data.
__c.CallSubDelayed2(ba,_callbackobject,_eventprefix+"_code",_data);
_cancelstudy();
_studystate = (int)(0);
 }else {
// A reply without a "code" key counts as error 0 and goes through the success messages.
_error = 0;
if (_response.ContainsKey((Object)("code"))) { 
_error = (int)(BA.ObjectToNumber(_response.Get((Object)("code"))));
if (_ini._debugmode) {
_common._logger._writelog("code ="+BA.NumberToString(_error));};
 };
switch (_error) {
case 0: {
// switchObjectToInt gives the index of the matching message, or -1 for an unknown one, which
// matches no case and does nothing.
switch (BA.switchObjectToInt(BA.ObjectToString(_response.Get((Object)("msg"))),"Network init success","Execute success","rm2 enter study mode success","rm1 enter study mode success","Enter study mode success","easyconfig success")) {
case 0: {
// The probe timer is one-shot, since its tick disables it, so this sends a single probe_list after
// the current interval.
_probetimer.setEnabled(__c.True);
 break; }
case 1: {
if (_response.ContainsKey((Object)("list"))) { 
// _extractvalue returns "" for any key absent from the list, so a device-less reply leaves _mac
// empty.
_jlist = BA.ObjectToString(_response.Get((Object)("list")));
// The RM1 auth request below sends the device's "password" value.
_devicekey = _extractvalue(_jlist,"key");
_devicepassword = _extractvalue(_jlist,"password");
_mac = _extractvalue(_jlist,"mac");
_devicetype = _extractvalue(_jlist,"type");
// RM1 devices need to be authenticated before use
if (_devicetype.toUpperCase().equals("RM1")) { 
_sendreq = new anywheresoftware.b4a.objects.collections.Map();
_sendreq.Initialize();
_sendreq.Put((Object)("api_id"),(Object)(101));
_sendreq.Put((Object)("command"),(Object)("rm1_auth"));
_sendreq.Put((Object)("mac"),(Object)(_mac));
_sendreq.Put((Object)("password"),(Object)(_devicepassword));
_sendrequest(_sendreq);
 };
// An empty MAC means no blaster answered, so the caller gets _Response false and easyconfig pushes
// the Wi-Fi credentials to it.
if ((_mac).equals("") == false) { 
_found = __c.True;
__c.CallSubDelayed2(ba,_callbackobject,_eventprefix+"_Response",(Object)(__c.True));
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence("Looking for Broadlink Blaster"),__c.True);
__c.CallSubDelayed2(ba,_callbackobject,_eventprefix+"_Response",(Object)(__c.False));
_easyconfig();
 };
 };
 break; }
case 2:
case 3: {
// Arms the ten-second capture timer; if no code arrives first, _cap_tick cancels the study.
_captimer.setEnabled(__c.True);
_studystate = (int)(1);
 break; }
case 4: {
if (_response.ContainsKey((Object)("data"))) { 
_captimer.setEnabled(__c.False);
final String _data = BA.ObjectToString(_response.Get((Object)("data")));
if (_studystate==1) { 
__c.CallSubDelayed2(ba,_callbackobject,_eventprefix+"_code",_data);
 };
// The state returns to 0 whether or not the code was forwarded, because the code is forwarded only
// from state 1.
_studystate = (int)(0);
 }else {
_captimer.setEnabled(__c.True);
_studystate = (int)(2);
 };
 break; }
case 5: {
__c.CallSubDelayed2(ba,_callbackobject,_eventprefix+"_Config",(Object)(__c.True));
// The interval stays at 3000 ms for later probes too, since nothing sets it back to 1000.
_probetimer.setInterval((long)(3000));
_probetimer.setEnabled(__c.True);
 break; }
}
;
 break; }
// Error 1 raises _Config false only for a failed easyconfig; any other message with this code is
// dropped.
case 1: {
if (_response.ContainsKey((Object)("msg"))) { 
if (BA.ObjectToString(_response.Get((Object)("msg"))).equals("easyconfig failed")) { 
__c.CallSubDelayed2(ba,_callbackobject,_eventprefix+"_Config",(Object)(__c.False));
 };
 };
 break; }
case 2: {
 break; }
// Error 3 re-arms the probe timer, so probing retries after the current interval.
case 3: {
_probetimer.setEnabled(__c.True);
 break; }
default: {
// Any other error code shows the reply's msg as a short toast.
__c.ToastMessageShow(BA.ObjectToCharSequence(_response.Get((Object)("msg"))),__c.False);
 break; }
}
;
 };
 };
if (true) return "";
return "";
}
// Converts a pulse code into the "2600" + length + payload + "0D05" blaster frame.
public String  _buildcommand(String _code) throws Exception{
int _headerbyte = 0;
anywheresoftware.b4a.objects.collections.List _segments = null;
String[] _bytes = null;
int _e = 0;
String _current = "";
String _payload = "";
int _el = 0;
// The header byte sets the scale factor that _splitpayload applies to every pulse value.
_headerbyte = _parseheaderbyte(_code);
_segments = new anywheresoftware.b4a.objects.collections.List();
_segments = _splitpayload(_headerbyte,_code);
_bytes = new String[_segments.getSize()];
java.util.Arrays.fill(_bytes,"");
{
final int step3 = 1;
// With no segments the limit is -1 and the loop is skipped, giving "2600" + "0000" + "0D05".
final int limit3 = (int) (_segments.getSize()-1);
_e = (int) (0) ;
for (;_e <= limit3 ;_e = _e + step3 ) {
_current = BA.ObjectToString(_segments.Get(_e));
// Short values take one byte, longer ones are escaped with a leading zero byte
if ((_current.charAt((int) (1))==BA.ObjectToChar("0"))) { 
_bytes[_e] = _current.substring((int) (2));
 }else {
_bytes[_e] = "000"+_current.substring((int) (1));
 };
 }
};
_payload = "";
{
final int step12 = 1;
final int limit12 = (int) (_bytes.length-1);
_el = (int) (0) ;
for (;_el <= limit12 ;_el = _el + step12 ) {
_payload = _payload+_bytes[_el];
 }
};
// The length is the number of bytes in the joined payload, two hex characters each. For 300
// characters it is "9600".
if (true) return "2600"+_tolengthhex((int) (_payload.length()/(double)2))+_payload+"0D05";
return "";
}
public String  _cap_tick() throws Exception{
// Fires once, ten seconds after study mode was entered without a code arriving.
_captimer.setEnabled(__c.False);
_cancelstudy();
return "";
}
public String  _class_globals() throws Exception{
_probetimer = new anywheresoftware.b4a.objects.Timer();
_captimer = new anywheresoftware.b4a.objects.Timer();
_found = __c.False;
_password = "";
_ssid = "";
_destination = "";
_devicekey = "";
_mac = "";
_state = 0;
_devicepassword = "";
_devicetype = "";
_lastcode = "";
_eventprefix = "";
_sdkwrapper = new cn.com.broadlink.blnetwork.opensdkwrapper();
_callbackobject = new Object();
_license = "";
_tyte_license = "";
_studystate = (int)(0);
_isstudying = __c.False;
_license = "YOUR_BROADLINK_LICENSE";
_tyte_license = "YOUR_BROADLINK_TYPE_LICENSE";
return "";
}
public String  _easyconfig() throws Exception{
anywheresoftware.b4a.objects.collections.Map _easyconfigreq = null;
// The caller's _StartConfig event is queued before the request goes out; the outcome arrives later
// as "easyconfig success" or "easyconfig failed".
__c.CallSubDelayed(ba,_callbackobject,_eventprefix+"_StartConfig");
_easyconfigreq = new anywheresoftware.b4a.objects.collections.Map();
_easyconfigreq.Initialize();
_easyconfigreq.Put((Object)("api_id"),(Object)(10000));
_easyconfigreq.Put((Object)("command"),(Object)("easyconfig"));
_easyconfigreq.Put((Object)("ssid"),(Object)(_ssid));
_easyconfigreq.Put((Object)("password"),(Object)(_password));
_easyconfigreq.Put((Object)("broadlinkv2"),(Object)(1));
_easyconfigreq.Put((Object)("dst"),(Object)(_destination));
_sendrequest(_easyconfigreq);
// Only the command is logged, the request carries the network password
__c.Log(BA.ObjectToString(_easyconfigreq.Get((Object)("command"))));
return "";
}
public String  _canceleasyconfig() throws Exception{
_sendrequest(__c.createMap(new Object[] {(Object)("api_id"),(Object)(10001),(Object)("command"),(Object)("cancel_easyconfig")}));
return "";
}
// Splits the pulse payload into 4-digit hex values rescaled by the header factor.
public anywheresoftware.b4a.objects.collections.List  _splitpayload(int _headerbyte,String _code) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
String _workingstring = "";
String _str = "";
int _i = 0;
double _factor = 0;
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
_workingstring = "";
_str = "";
_i = 0;
// Codes under 60 characters yield an empty list, which _buildcommand turns into an empty payload.
if (_code.length()<60) { 
if (true) return _list;
 };
// After the spaces are removed, the first 16 characters, four 4-digit words, are the header and
// are skipped.
_workingstring = _code.replace(" ","").substring((int) (16));
// With header byte 104 the factor is 0.8, so the pulse value 0x0100 (256) becomes 204.8, truncated
// to 204, or 0xCC padded to four digits.
_factor = _headerbyte*0.8/(double)104;
while (_workingstring.length()>0) {
// The remainder must be a multiple of four digits, because substring(0, 4) throws on a shorter
// tail.
_str = _workingstring.substring((int) (0),(int) (4));
_i = __c.Bit.ParseInt(_str,(int) (16));
if (_workingstring.length()>4) { 
_workingstring = _workingstring.substring((int) (4));
 }else {
_workingstring = "";
 };
final String _hexstring = _tohex4((int) (_i*_factor));
if ((_str).equals("")==__c.False) { 
_list.Add((Object)(_hexstring));};
 }
;
if (true) return _list;
return null;
}
public int  _parseheaderbyte(String _code) throws Exception{
String _hex = "";
// Reads characters 7 and 8 of the space-separated form, so "0000 0068 ..." gives "68", which is
// 104; a code shorter than 9 characters throws.
_hex = _code.substring((int) (7),(int) (9));
if (true) return __c.Bit.ParseInt(_hex,(int) (16));
return 0;
}
// Returns the value following "option=" in a "key=value,..." list, or "" if absent.
public String  _extractvalue(String _text,String _option) throws Exception{
String _trimmed = "";
int _start = 0;
String _value = "";
int _comma = 0;
// Removing "}]" lets the last entry's value end cleanly: "type=RM2}]" yields "RM2".
_trimmed = _text.replace("}]","");
_start = _trimmed.indexOf(_option+"=");
_value = "";
if (_start>-1) { 
// The value runs from just after "=" to the next comma, or to the end of the text when there is
// none.
_value = _trimmed.substring((int) (_start+_option.length()+1));
_comma = _value.indexOf(",");
if (_comma>0) { 
_value = _value.substring((int) (0),(int) (_comma));};
 };
if (true) return _value;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _module,String _evprefix,String _networkname,String _pass,String _dest) throws Exception{
// This must run before the assignments below, because class_globals resets _callbackobject and the
// other fields and creates the timers that are initialized here.
innerInitialize(_ba);
_callbackobject = _module;
_eventprefix = _evprefix;
_ssid = _networkname;
_password = _pass;
_destination = _dest;
_probetimer.Initialize(ba,"ProbeTime",(long)(1000));
_captimer.Initialize(ba,"Cap",(long)(10000));
// With the "BL" prefix, the wrapper's replies arrive as the BL_CmdCallback event handled by
// _bl_cmdcallback.
_sdkwrapper.Init(ba,"BL");
// Its "Network init success" reply starts the first probe.
_networkinit();
return "";
}
public String  _networkinit() throws Exception{
anywheresoftware.b4a.objects.collections.Map _networkinitreq = null;
_networkinitreq = new anywheresoftware.b4a.objects.collections.Map();
_networkinitreq.Initialize();
_networkinitreq.Put((Object)("api_id"),(Object)(1));
_networkinitreq.Put((Object)("command"),(Object)("network_init"));
_networkinitreq.Put((Object)("license"),(Object)(_license));
_networkinitreq.Put((Object)("tyte_license"),(Object)(_tyte_license));
_sendrequest(_networkinitreq);
return "";
}
/**
 * The device list comes back as an "Execute success" reply with a "list" entry.
 */
public String  _probe_list() throws Exception{
_sendrequest(__c.createMap(new Object[] {(Object)("api_id"),(Object)(11),(Object)("command"),(Object)("probe_list")}));
return "";
}
public String  _probetime_tick() throws Exception{
// Disabling first keeps the timer one-shot; the callback re-arms it after init success, error 3 or
// easyconfig success.
_probetimer.setEnabled(__c.False);
_probe_list();
return "";
}
public String  _senddata(String _d) throws Exception{
anywheresoftware.b4a.objects.collections.Map _sendreq = null;
_sendreq = new anywheresoftware.b4a.objects.collections.Map();
_sendreq.Initialize();
// Any type other than RM1, including an empty one before a probe succeeds, is sent with the RM2
// command.
switch (BA.switchObjectToInt(_devicetype.toUpperCase(),"RM1")) {
case 0: {
_sendreq.Put((Object)("api_id"),(Object)(104));
_sendreq.Put((Object)("command"),(Object)("rm1_send"));
 break; }
default: {
_sendreq.Put((Object)("api_id"),(Object)(134));
_sendreq.Put((Object)("command"),(Object)("rm2_send"));
 break; }
}
;
_sendreq.Put((Object)("mac"),(Object)(_mac));
_sendreq.Put((Object)("data"),(Object)(_d));
if (_ini._debugmode) {
_common._logger._writelog(BA.ObjectToString(_sendreq));
 };
_sendrequest(_sendreq);
return "";
}
public String  _sendrequest(anywheresoftware.b4a.objects.collections.Map _map) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _g = null;
// Only the command is logged, requests may carry passwords and licenses
__c.Log(BA.ObjectToString(_map.Get((Object)("command"))));
_g = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_g.Initialize(_map);
// Replies are not returned here; they come back through _bl_cmdcallback.
_sdkwrapper.requestDispatch(_g.ToString());
return "";
}
// Sends a code as is, or converts a "0000"-prefixed pulse code into a blaster frame first.
public String  _sendcode(String _code,int _pos,int _speed) throws Exception{
String _command = "";
anywheresoftware.b4a.objects.collections.Map _r = null;
// Codes without the "0000" prefix go out unchanged through _senddata.
if (__c.Not(_code.startsWith("0000"))) { 
_senddata(_code);
 }else {
// The code is first rescaled by _adjustcodestring using the given speed, then framed by
// _buildcommand.
_command = _buildcommand(_common._adjustcodestring(getActivityBA(),_code,(int) (0),_speed));
_r = new anywheresoftware.b4a.objects.collections.Map();
_r.Initialize();
switch (BA.switchObjectToInt(_devicetype.toUpperCase(),"RM1")) {
case 0: {
_r.Put((Object)("api_id"),(Object)(104));
_r.Put((Object)("command"),(Object)("rm1_send"));
 break; }
default: {
_r.Put((Object)("api_id"),(Object)(134));
_r.Put((Object)("command"),(Object)("rm2_send"));
 break; }
}
;
_r.Put((Object)("mac"),(Object)(_mac));
_r.Put((Object)("data"),(Object)(_command));
_sendrequest(_r);
 };
return "";
}
public String  _startstudy() throws Exception{
anywheresoftware.b4a.objects.collections.Map _studyreq = null;
_isstudying = __c.True;
_studyreq = new anywheresoftware.b4a.objects.collections.Map();
_studyreq.Initialize();
// RM1 and RM2 have their own study commands; any other type uses the RM Pro scan study.
switch (BA.switchObjectToInt(_devicetype.toUpperCase(),"RM1","RM2")) {
case 0: {
_studyreq.Put((Object)("api_id"),(Object)(102));
_studyreq.Put((Object)("command"),(Object)("rm1_study"));
 break; }
case 1: {
_studyreq.Put((Object)("api_id"),(Object)(132));
_studyreq.Put((Object)("command"),(Object)("rm2_study"));
 break; }
default: {
_studyreq.Put((Object)("api_id"),(Object)(137));
_studyreq.Put((Object)("command"),(Object)("rmpro_scan_study"));
 break; }
}
;
_studyreq.Put((Object)("mac"),(Object)(_mac));
// The capture timer is not started here; it starts when the callback reports that study mode was
// entered.
_sendrequest(_studyreq);
return "";
}
public String  _cancelstudy() throws Exception{
anywheresoftware.b4a.objects.collections.Map _studyreq = null;
// The timer is stopped even when no study is active, so a pending _cap_tick never fires after this
// call.
_captimer.setEnabled(__c.False);
// Equivalent to testing that _isstudying is true, so a second cancel sends nothing.
if (__c.Not(_isstudying)==__c.False) { 
_isstudying = __c.False;
_studyreq = new anywheresoftware.b4a.objects.collections.Map();
_studyreq.Initialize();
switch (BA.switchObjectToInt(_devicetype.toUpperCase(),"RM1","RM2")) {
case 0: {
_studyreq.Put((Object)("api_id"),(Object)(103));
_studyreq.Put((Object)("command"),(Object)("rm1_code"));
 break; }
case 1: {
_studyreq.Put((Object)("api_id"),(Object)(133));
_studyreq.Put((Object)("command"),(Object)("rm2_code"));
 break; }
default: {
_studyreq.Put((Object)("api_id"),(Object)(133));
_studyreq.Put((Object)("command"),(Object)("rm2_code"));
 break; }
}
;
_studyreq.Put((Object)("mac"),(Object)(_mac));
_sendrequest(_studyreq);
// The same request is sent again to also cancel study mode on RM Pro devices
_studyreq.Put((Object)("api_id"),(Object)(138));
_studyreq.Put((Object)("command"),(Object)("rmpro_cancel_study"));
_sendrequest(_studyreq);
 };
return "";
}
public String  _tohex4(int _i) throws Exception{
String _s = "";
_s = "";
_s = __c.Bit.ToHexString(_i);
// Left-pad to four hex digits, anything longer becomes "0000"
if (_s.length()!=4) { 
if (_s.length()==3) { 
_s = "0"+_s;}
else if(_s.length()==2) { 
_s = "00"+_s;}
else if(_s.length()==1) { 
_s = "000"+_s;}
else {
_s = "0000";
 };
 };
if (true) return _s;
return "";
}
// Returns the length as four hex digits with the two bytes swapped (low byte first).
public String  _tolengthhex(int _i) throws Exception{
String _s = "";
_s = "";
_s = _tohex4(_i);
// For example 4660 is "1234" from _tohex4 and is returned as "3412".
if (true) return _s.substring((int) (2))+_s.substring((int) (0),(int) (2));
return "";
}
}
