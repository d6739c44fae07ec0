/*
 * Runs SQL text against a remote HTTP service, saves each response as a CSV file in the internal
 * cache and tells a caller through a delayed event. Callers first call _initialize, which sets the
 * callback object, the event name and the base URL. Each query method replaces the <DB> marker
 * with IP or M, URL-encodes the SQL and starts a download on the one shared job, so only one query
 * is tracked at a time. _jobdone picks the output file from _isipquery, and _callbackpending makes
 * a successful IP brand query go on to the main brand query before the caller is told.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

public class tsquery extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA context only on the first call and fills the static sub table once for all
     * instances, then runs _class_globals, which resets every field to its default.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.tsquery");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", tsquery.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Holds the shared flags and the single download job that the query methods overwrite and
  * _jobdone reads back.
  */
 public Common __c = null;
public String _baseurl = "";
public httpjob _j = null;
public Object _callback = null;
public String _completeevent = "";
public String _lastcommand = "";
public String _lastparam = "";
public boolean _isipquery = false;
public boolean _callbackpending = false;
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
public String  _class_globals() throws Exception{
_baseurl = "HTTP://remote-service.example/ts/";
_j = new httpjob();
_callback = new Object();
_completeevent = "";
_lastcommand = "";
_lastparam = "";
_isipquery = __c.False;
_callbackpending = __c.False;
return "";
}
/**
 * Must run before any query method, since it sets ba and the callback target; an event of "Q"
 * gives the name "Q_Complete".
 */
public String  _initialize(BA _ba,Object _tscallback,String _event,String _tsurl) throws Exception{
innerInitialize(_ba);
_baseurl = _tsurl;
_callback = _tscallback;
_completeevent = _event+"_Complete";
return "";
}
public String  _queryip(String _token,String _sql) throws Exception{
String _ups_sql = "";
_ups_sql = _sql.replace("<DB>","IP");
_ups_sql = new StringUtils().EncodeUrl(_ups_sql,"UTF8");
_isipquery = __c.True;
_callbackpending = __c.False;
// Passing this as the target routes the finished download to _jobdone.
_j._initialize(ba,_token,this);
if (_ini._debugmode) { 
__c.Log(_baseurl+"sql3IP.aspx?query="+_ups_sql);
 };
_j._download(_baseurl+"sql3IP.aspx?query="+_ups_sql);
return "";
}
public String  _querymain(String _token,String _sql) throws Exception{
String _ups_sql = "";
_ups_sql = _sql.replace("<DB>","M");
_ups_sql = new StringUtils().EncodeUrl(_ups_sql,"UTF8");
_isipquery = __c.False;
_callbackpending = __c.False;
_j._initialize(ba,_token,this);
_j._download(_baseurl+"sql3C.aspx?VNX=TS500&query="+_ups_sql);
if (_ini._debugmode) { 
__c.Log(_baseurl+"sql3C.aspx?VNX=TS500&query="+_ups_sql);};
return "";
}
/**
 * Runs when the shared job finishes: on success it copies the body to query.csv or ipquery.csv,
 * and on failure it shows a toast and raises the event with False.
 */
public String  _jobdone(httpjob _j1) throws Exception{
if (_j1._success) { 
try {
File.InputStreamWrapper _instream = new File.InputStreamWrapper();
File.OutputStreamWrapper _outstream = new File.OutputStreamWrapper();
String _outfilename = "query.csv";
if (_isipquery) { 
_outfilename = "ipquery.csv";};
__c.Log(_outfilename);
_outstream = __c.File.OpenOutput(__c.File.getDirInternalCache(),_outfilename,__c.False);
_instream = _j1._getinputstream();
__c.File.Copy2((java.io.InputStream)(_instream.getObject()),(java.io.OutputStream)(_outstream.getObject()));
_outstream.Close();
// In a brand chain, a finished IP query raises no event, because the main query still follows and
// its completion reports True.
if (_callbackpending) { 
if (__c.Not(_isipquery)) { 
__c.CallSubDelayed2(ba,_callback,_completeevent,(Object)(__c.True));
 };
 }else {
__c.CallSubDelayed2(ba,_callback,_completeevent,(Object)(__c.True));
 };
 } catch (Exception e) {
ba.setLastException(e);
__c.Log("TSQ|67: "+__c.LastException(getActivityBA()).getMessage());
 };
 } else {
if (_ini._debugmode) { 
__c.Log("Error: "+_j1._errormessage);};
__c.ToastMessageShow(BA.ObjectToCharSequence("Network Error"),__c.False);
__c.CallSubDelayed2(ba,_callback,_completeevent,(Object)(__c.False));
 };
_j1._release();
 // a brand query on the IP database that succeeded is followed by the one on the main database
if (_j1._success && _callbackpending && _isipquery) { 
_querybrandmain(_lastcommand,_lastparam);
 };
return "";
}
/**
 * Stores the token and SQL so that _jobdone can pass them on to _querybrandmain once the IP part
 * succeeds.
 */
public String  _querybrandip(String _token,String _sql) throws Exception{
String _page = "";
String _encoded = "";
String _q = "";
_page = "sql3IP.aspx?";
_isipquery = __c.True;
_callbackpending = __c.True;
_lastcommand = _token;
_lastparam = _sql;
// While updating, a GetBrand call skips the network: ipquery.csv gets the single line CountMatch
// and the main query runs at once.
if (_common._isupdating && _token.equals("GetBrand")) { 
File.TextWriterWrapper _tw = new File.TextWriterWrapper();
_tw.Initialize((java.io.OutputStream)(__c.File.OpenOutput(__c.File.getDirInternalCache(),"ipquery.csv",__c.False).getObject()));
_tw.WriteLine("CountMatch");
_tw.Close();
_querybrandmain(_lastcommand,_lastparam);
 }else {
if (__c.File.Exists(__c.File.getDirInternal(),"IPList.Brands") && _token.equals("GetBrand")) { 
 // send the number of locally known brands along with the query
File.TextReaderWrapper _tr = new File.TextReaderWrapper();
_tr.Initialize((java.io.InputStream)(__c.File.OpenInput(__c.File.getDirInternal(),"IPList.Brands").getObject()));
String _line = _tr.ReadLine();
int _count = (int) (0);
// Counts every line in the file; with three lines the loop runs three times, and an empty file
// gives zero.
while (_line!= null) {
_line = _tr.ReadLine();
_count = (int) (_count+1);
 }
;
_tr.Close();
// The count becomes a CNT parameter ahead of query, for example "sql3IP.aspx?CNT=3&query=...".
_page = _page+"CNT="+BA.NumberToString(_count)+"&";
 };
_encoded = _sql.replace("<DB>","IP");
_encoded = new StringUtils().EncodeUrl(_encoded,"UTF8");
_j._initialize(ba,_token,this);
_q = _baseurl+_page+"query="+_encoded;
if (_ini._debugmode) { 
__c.Log(_q);};
_j._download(_q);
 };
return "";
}
/**
 * The main-database half of a brand query; _callbackpending stays true, so _jobdone raises the
 * event once this download is done.
 */
public String  _querybrandmain(String _token,String _sql) throws Exception{
String _page = "";
String _encoded = "";
String _q = "";
_page = "sql3C.aspx?VNX=TS500&";
_isipquery = __c.False;
_callbackpending = __c.True;
// While learning, a GetBrand call writes CountMatch to query.csv and reports success straight
// away, with no download.
if (_common._islearning && _token.equals("GetBrand")) { 
File.TextWriterWrapper _tw = new File.TextWriterWrapper();
_tw.Initialize((java.io.OutputStream)(__c.File.OpenOutput(__c.File.getDirInternalCache(),"query.csv",__c.False).getObject()));
_tw.WriteLine("CountMatch");
_tw.Close();
__c.CallSubDelayed2(ba,_callback,_completeevent,(Object)(__c.True));
 }else {
if (__c.File.Exists(__c.File.getDirInternal(),"IRList.Brands") && _token.equals("GetBrand")) { 
 // send the number of locally known brands along with the query
File.TextReaderWrapper _tr = new File.TextReaderWrapper();
_tr.Initialize((java.io.InputStream)(__c.File.OpenInput(__c.File.getDirInternal(),"IRList.Brands").getObject()));
String _line = _tr.ReadLine();
int _count = (int) (0);
while (_line!= null) {
_line = _tr.ReadLine();
_count = (int) (_count+1);
 }
;
_tr.Close();
_page = _page+"CNT="+BA.NumberToString(_count)+"&";
 };
// M selects the main database here, while the IP methods put IP in the same place.
_encoded = _sql.replace("<DB>","M");
_encoded = new StringUtils().EncodeUrl(_encoded,"UTF8");
_j._initialize(ba,_token,this);
_q = _baseurl+_page+"query="+_encoded;
if (_ini._debugmode) { 
__c.Log(_q);};
_j._download(_q);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
