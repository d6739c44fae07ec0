/*
 * Keeps the app's translated interface strings in a map, loading them from key=value files under
 * /TSR on external storage and, when a language file is missing or a refresh is forced, asking a
 * SOAP web service for it. Initialize copies the bundled English file out, reads it as the
 * fallback, cleans and saves the stored language id, then either reads that language's file or
 * posts a request. The reply reaches JobDone, which extracts the OneLangResult element, parses it
 * into the map, writes it to /TSR/<id>.lang and calls the sub in Main named by the callback with
 * the result.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class lang extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA once and fills the static sub table only for the first instance,
     * so later instances reuse htSubs; class_globals then runs, by reflection in shell mode or as
     * an event otherwise, and resets the fields below.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.lang");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", ts.universal.remote.control.lang.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Current translation table, key to text; it is replaced as a whole whenever a language file is
 * read or a server reply is parsed.
 */
public anywheresoftware.b4a.objects.collections.Map _strings = null;
/**
 * One job object serves every request; RequestLanguage re-initializes it each time with the
 * language id as its name.
 */
public anywheresoftware.b4a.samples.httputils2.httpjob _serverjob = null;
public String _serviceurl = "";
/**
 * Name of the sub in Main that is called once a language has been loaded or changed.
 */
public String _callbacksub = "";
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
_strings = new anywheresoftware.b4a.objects.collections.Map();
_serverjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
_serviceurl = "http://service.example/zap/zaptime.asmx";
_callbacksub = "";
return "";
}
/**
 * Must run before any other method, because it sets up ba; the callback name is stored here for
 * the later replies.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _callback) throws Exception{
String _checklang = "";
innerInitialize(_ba);
_callbacksub = _callback;
if (__c.Not(__c.File.Exists(__c.File.getDirRootExternal(),"/TSR"))) { 
__c.File.MakeDir(__c.File.getDirRootExternal(),"/TSR");
 };
// A failed copy is only logged, so startup goes on with any en.lang already on storage, or with an
// empty map, since ReadProperties returns an empty map for a missing file.
try { 
__c.File.Copy(__c.File.getDirAssets(),"en.lang",__c.File.getDirRootExternal(),"/TSR/en.lang");
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
__c.Log(__c.LastException(getActivityBA()).getMessage());
 };
// English strings are loaded first as the fallback
_strings = _map16._readproperties /*anywheresoftware.b4a.objects.collections.Map*/ (getActivityBA(),__c.File.getDirRootExternal(),"/TSR/en.lang");
_ini.loadSettings(getActivityBA());
// A missing saved id defaults to English, so the file checked below is the en.lang that was just
// copied.
if (_ini._langid /*String*/ ==null) { 
_ini._langid /*String*/  = "en";
 };
// The id is re-decoded as UTF-8 and stripped of '?' characters, and the cleaned value is saved so
// later runs start from it.
_ini._langid /*String*/  = _map16._toutf8 /*String*/ (getActivityBA(),_ini._langid /*String*/ );
_ini._langid /*String*/  = _ini._langid /*String*/ .replace("?","");
_ini._savesettings /*String*/ (getActivityBA());
try { 
_checklang = "/TSR/"+_ini._langid /*String*/ +".lang";
if (__c.File.Exists(__c.File.getDirRootExternal(),_checklang)) { 
_strings = _map16._readproperties /*anywheresoftware.b4a.objects.collections.Map*/ (getActivityBA(),__c.File.getDirRootExternal(),_checklang);
 }else {
// While the request is pending, the English strings loaded above stay active.
_requestlanguage(_ini._langid /*String*/ );
 };
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
__c.ToastMessageShow(BA.ObjectToCharSequence("Language not available."),__c.True);
 };
return "";
}
/**
 * The job name is the language id set in RequestLanguage, so the parsed strings are saved under
 * that language's file name; Main's callback gets the extracted text on success and an empty
 * string on failure.
 */
public String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
String _str = "";
__c.Log("JobName = "+_job._jobname /*String*/ +", Success = "+BA.ObjectToString(_job._success /*boolean*/ ));
if (_job._success /*boolean*/ ) { 
_str = _job._getstring /*String*/ ();
_str = _getxmlvalue("OneLangResult",_str);
_loadstrings(_job._jobname /*String*/ ,_str);
__c.CallSubNew2(ba,"Main",_callbacksub,(Object)(_str));
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence("Internet Failure"),__c.False);
__c.CallSubNew2(ba,"Main",_callbacksub,(Object)(""));
 };
return "";
}
/**
 * One list item per line of the bundled langs.list asset.
 */
public anywheresoftware.b4a.objects.collections.List  _getlanguages() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = __c.File.ReadList(__c.File.getDirAssets(),"langs.list");
return _lst;
}
/**
 * With no local file, or with force set, the language is requested from the server and Main's
 * callback comes later from JobDone; otherwise the local file is read and the callback is called
 * at once with the id.
 */
public String  _changelanguage(String _langid,boolean _force) throws Exception{
String _lang = "";
String _checklang = "";
_lang = "";
_lang = _map16._toutf8 /*String*/ (getActivityBA(),_langid).replace("?","");
if (__c.Not(__c.File.Exists(__c.File.getDirRootExternal(),"/TSR/"+_lang+".lang"))) { 
_requestlanguage(_langid);
 }else {
if (_force==__c.True) { 
_requestlanguage(_langid);
 }else {
try { 
_checklang = "";
_checklang = "/TSR/"+_lang+".lang";
_strings = _map16._readproperties /*anywheresoftware.b4a.objects.collections.Map*/ (getActivityBA(),__c.File.getDirRootExternal(),_checklang);
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
__c.ToastMessageShow(BA.ObjectToCharSequence("Language not available."),__c.True);
 };
__c.CallSubNew2(ba,"Main",_callbacksub,(Object)(_langid));
 };
 };
return "";
}
/**
 * Null, empty or the text "null" as the key give an empty string; the lookup is done through
 * ObjectToString, so the check below covers both a missing entry and the text "null", e.g.
 * GetString("Play") returns "Play" when the map has no Play entry.
 */
public String  _getstring(String _str) throws Exception{
String _ret = "";
_ret = "";
if (_str== null || (_str).equals("") || (_str).equals("null")) { 
return "";
 }else {
_ret = BA.ObjectToString(_strings.Get((Object)(_str)));
if (_ret== null) { 
__c.Log(_str+" > "+_ret);
 };
_ret = BA.ObjectToString(_strings.Get((Object)(_str)));
// untranslated keys are returned unchanged
if (_ret== null || (_ret).equals("null")) { 
return _str;
 }else {
return _ret;
 }
 }
}
/**
 * Returns false only for empty text; otherwise all earlier entries are dropped and replaced by the
 * parsed ones.
 */
public boolean  _loadstrings(String _id,String _text) throws Exception{
int _poz1 = 0;
int _poz2 = 0;
String _key = "";
String _value = "";
// An empty answer loads nothing: the strings and the saved files stay as they are.
if ((_text).equals("")) { 
return __c.False;};
if (__c.Not(_strings.IsInitialized())) { 
_strings.Initialize();};
_strings.Clear();
_poz1 = 0;
_poz2 = 0;
_key = "";
_value = "";
// the server sends "key=value" entries separated by <CRLF> markers
_text = _text.replace("&lt;CRLF&gt;","|");
// Each pass takes the text up to the next '|' (or the end) as one entry and splits it at its first
// '=': "a=1|b=2" puts a→1, leaves "b=2", puts b→2 and ends; a segment with no '=' before its '|'
// is skipped.
while (_text.length()>0) {
_poz1 = _text.indexOf("=");
_poz2 = _text.indexOf("|");
if (_poz2==-1) { 
_poz2 = _text.length();
 };
if (_poz1!=-1 && _poz1<_poz2) { 
_key = _text.substring((int) (0),_poz1);
_value = _text.substring((int) (_poz1+1),_poz2);
_strings.Put((Object)(_key),(Object)(_value));
 };
if (_poz2>=_text.length()) { 
_text = "";
 }else {
_text = _text.substring((int) (_poz2+1));
 };
 }
;
// The file is written even when no line held "=", replacing any earlier copy.
_map16._writeproperties /*String*/ (getActivityBA(),__c.File.getDirRootExternal(),"/TSR/"+_id+".lang",_strings);
return __c.True;
}
/**
 * Builds the request body from the onelang.txt asset by putting the cleaned id in place of
 * $LangID$ and posts it, then sets the SOAP content type on the request the job built; it returns
 * true at once and the answer arrives through JobDone.
 */
public boolean  _requestlanguage(String _langid) throws Exception{
String _lang = "";
String _body = "";
String _url = "";
_lang = "";
_lang = _map16._toutf8 /*String*/ (getActivityBA(),_langid).replace("?","");
// the job is named after the language so JobDone knows which file to write
_serverjob._initialize /*String*/ (ba,_lang,lang.this);
_body = __c.File.ReadString(__c.File.getDirAssets(),"onelang.txt").replace("$LangID$",_lang);
_url = _serviceurl;
_serverjob._poststring /*String*/ (_url,_body);
_serverjob._getrequest ().SetContentType("application/soap+xml;  charset=utf-8");
return __c.True;
}
public String  _reset() throws Exception{
return "";
}
/**
 * Returns the text between the first <name> and the next </name>, e.g.
 * GetXmlValue("OneLangResult", "<x><OneLangResult>a=1</OneLangResult></x>") gives "a=1"; empty
 * input, no closing tag, or any exception yields an empty string.
 */
public String  _getxmlvalue(String _nodename,String _xml) throws Exception{
String _toret = "";
String _sstart = "";
int _ix1 = 0;
String _sx = "";
int _ix2 = 0;
_toret = "";
if ((_xml).equals("")) { 
return "";
 }else {
_sstart = "<"+_nodename+">";
try { 
_ix1 = _xml.indexOf(_sstart);
_sx = _xml.substring((int) (_ix1+_sstart.length()));
_ix2 = _sx.indexOf("</"+_nodename+">");
if (_ix2==-1) { 
_toret = "";
 }else {
_toret = _sx.substring((int) (0),_ix2);
 };
 } 
       catch (Exception e32) {
			ba.setLastException(e32);
__c.Log("LG|121: "+__c.LastException(getActivityBA()).getMessage());
_toret = "";
 };
 };
return _toret;
}

/**
 * Returning SubNotFound dispatches no sub here and leaves every call to the normal lookup.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
