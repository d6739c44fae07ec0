/*
 * Registers the device with a SOAP web service and reports the outcome to the Main activity.
 * _initialize must run first: it sets up the BA, then fills the device id and Google account name.
 * The send methods use those values to fill placeholders in asset templates and post them to
 * _targeturl as HTTP jobs that name this object as their target. _jobdone then parses the reply
 * and calls the Main sub whose name is held in _notify with a status code. _getactivationlevel
 * separately ranks the installed companion packages by version code.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class six extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
		// The sub table is static, so it is loaded once and shared by every instance; the BA is
		// created once per instance.
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.six");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		// Runs _class_globals, which resets the fields. This is why _initialize sets _notify, _uid
		// and _mail only after innerInitialize returns.
		if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", ts.universal.remote.control.six.class).invoke(this, new Object[] {null});
		} else {
			ba.raiseEvent2(null, true, "class_globals", false);
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public String _mail = "";
public String _uid = "";
public String _targeturl = "";
public String _notify = "";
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
public int  _getversioncode(String _pak) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pw = null;
try { 
_pw = new anywheresoftware.b4a.phone.PackageManagerWrapper();
return _pw.GetVersionCode(_pak);
 } 
       catch (Exception e6) {
			// Any failure, such as a package that is not installed, yields 0. Callers therefore
			// treat a value above 0 as "installed".
			ba.setLastException(e6);
return (int) (0);
 }
}
public boolean  _sendclientregistration(long _appid) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
String _request = "";
if (_mail.equals("")) { 
// Main is only warned with -3; the request is still built and sent with an empty email, and the
// method always returns true.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)("Main"),_notify,(Object)(-3));
 };
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(ba,"User",this);
_request = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tsclient.txt");
_request = _request.replace("$uniqueid$",_uid);
_request = _request.replace("$email$",_mail);
_request = _request.replace("$appid$",BA.NumberToString(_appid));
if (ts.universal.remote.control.ini._debugmode) { 
ts.universal.remote.control.common._logger._writelog(_request);};
_job._poststring(_targeturl,_request);
// The content type is set after _poststring because that call builds the request that _getrequest
// returns.
_job._getrequest().SetContentType("application/soap+xml;  charset=utf-8");
return anywheresoftware.b4a.keywords.Common.True;
}
public String  _class_globals() throws Exception{
_mail = "";
_uid = "";
_targeturl = "http://service.example/zap/zaptime.asmx";
_notify = "";
return "";
}
public String  _getgoogleaccountname() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object[] _results = null;
String _result = "";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Reflection calls AccountManager.get(context) and then getAccountsByType("com.google") on the
// result.
_r.Target = _r.RunStaticMethod("android.accounts.AccountManager","get",new Object[]{_r.GetContext(ba)},new String[]{"android.content.Context"});
_results = new Object[(int) (0)];
{
int d0 = _results.length;
for (int i0 = 0;i0 < d0;i0++) {
_results[i0] = new Object();
}
}
;
_results = (Object[])(_r.RunMethod2("getAccountsByType","com.google","java.lang.String"));
_result = "";
if (_results.length>0) { 
// name of the first Google account
_r.Target = _results[(int) (0)];
_result = BA.ObjectToString(_r.GetField("name"));
 };
return _result;
}
public String  _initialize(BA ba,String _notification) throws Exception{
innerInitialize(ba);
_notify = _notification;
_uid = _getdeviceid();
_mail = _getgoogleaccountname();
return "";
}
public String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
String _xml = "";
int _status = 0;
long _servertime = 0L;
if (ts.universal.remote.control.ini._debugmode) { 
ts.universal.remote.control.common._logger._writelog("JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success));};
// A failed job of any name notifies Main with -5. Only the "User" job's reply is parsed; "Omade"
// and "Mail" replies only reach the debug log.
if (_job._success==__c.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)("Main"),_notify,(Object)(-5));
__c.ToastMessageShow(BA.ObjectToCharSequence("No Internet Access"),__c.False);
 }
else if (_job._jobname.equals("User")) { 
_xml = _job._getstring();
_xml = _extracttagvalue("TSClientResult",_xml);
_status = 0;
// the result has the form status|timestamp
try { 
// If there is no "|", indexOf gives -1, the substring throws, and the status falls back to 0. For
// example, "3|5000" gives status 3 and a server time of 5000.
_status = (int)(__c.Bit.ParseInt(_xml.substring((int) (0),_xml.indexOf("|")),(int) (10)));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
_status = (int) (0);
 };
_servertime = 0L;
try { 
// Bit.ParseInt returns an int, so only server times in int range parse; any parse failure leaves
// 0, and a 0 skips the save below.
_servertime = (long)(__c.Bit.ParseInt(_xml.substring((int) (_xml.indexOf("|")+1)),(int) (10)));
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
_servertime = (long) (0);
 };
if (_servertime!=0) { 
// The value saved is the server time minus the device time in seconds, formatted with no decimals
// and no grouping. It is passed with "Time" and "BSL" to _savestringtofile.
ts.universal.remote.control.common._savestringtofile(getActivityBA(),__c.NumberFormat2((long) (_servertime-(anywheresoftware.b4a.keywords.DateTime.getNow()/(double)1000)),(int) (1),(int) (0),(int) (0),__c.False),"Time","BSL");
 };
// Main receives the parsed status, which is 0 when the status part could not be read.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)("Main"),_notify,(Object)(_status));
 };
return "";
}
public String  _sendomaderegistration() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
String _request = "";
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(ba,"Omade",this);
_request = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"omade.txt");
// Reads the device id afresh instead of using the _uid cached by _initialize.
_request = _request.replace("$uniqueid$",_getdeviceid());
_job._poststring(_targeturl,_request);
_job._getrequest().SetContentType("application/soap+xml;  charset=utf-8");
return "";
}
public String  _sendmailstate(int _state) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
String _request = "";
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(ba,"Mail",this);
_request = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"TSsetMail.txt");
_request = _request.replace("$state$",BA.NumberToString(_state));
_request = _request.replace("$email$",_mail);
_job._poststring(_targeturl,_request);
_job._getrequest().SetContentType("application/soap+xml;  charset=utf-8");
return "";
}
// 2 = pro, 1 = home, 0 = none, decided by the installed packages
public int  _getactivationlevel() throws Exception{
// The checks run in order, so a touch package outranks everything else. A home package gives 2
// only together with the home pro upgrade. A trial package gives 2 or 1 depending on which upgrade
// is installed, and 0 otherwise.
if (_getversioncode("Remote.Touch.Squid")>0 || _getversioncode("remote.touch.samsung")>0) { 
return (int) (2);
 }else 
{ if (_getversioncode("remote.home.squid")>0 || _getversioncode("remote.home.samsung")>0) { 
if (_getversioncode("upgrade.home.pro.ts")<=0) { 
return (int) (1);
 }else {
return (int) (2);
 }
 }else 
{ if (_getversioncode("remote.home.samsungtrial")>0 || _getversioncode("remote.touch.samsungtrial")>0) { 
if (_getversioncode("upgrade.thirty.pro.ts")>0) { 
return (int) (2);
 }else if(_getversioncode("upgrade.thirty.home.ts")>0) { 
return (int) (1);
 }else {
return (int) (0);
 }
 }else {
return (int) (0);
 }}
}
}
// WiFi MAC address, else the Android id
public String  _getdeviceid() throws Exception{
com.AB.ABWifi.ABWifi _wifi = null;
anywheresoftware.b4a.phone.Phone _p = null;
try { 
_wifi = new com.AB.ABWifi.ABWifi();
// When Wi-Fi info loads, its MAC address is returned. Any exception falls through to the Android
// id, and "" is returned if that also fails.
if (_wifi.ABLoadWifi(ba)) { 
return _wifi.ABGetCurrentWifiInfo().MacAddress;};
 } 
       catch (Exception e5) {
			ba.setLastException(e5); };
try { 
_p = new anywheresoftware.b4a.phone.Phone();
return _p.GetSettings("android_id");
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
return "";
 }
}
public String  _extracttagvalue(String _tag,String _text) throws Exception{
String _s = "";
int _i = 0;
if (_text.equals("")) { 
return "";};
_s = "<"+_tag+">";
try { 
// For tag "X" and text "<X>42</X>", the text after the opening tag is "42</X>", and the value
// before the closing tag, "42", is returned. Any exception is logged and gives "".
_text = _text.substring((int) (_text.indexOf(_s)+_s.length()));
_i = _text.indexOf("</"+_tag+">");
if (_i==-1) { 
return "";};
return _text.substring((int) (0),_i);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.Log(__c.LastException(getActivityBA()).getMessage());
return "";
 }
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	// Only records the sender; returning SubNotFound tells BA that no sub is handled directly
	// here.
	return BA.SubDelegator.SubNotFound;
}
}
