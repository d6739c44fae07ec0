package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.obrelor.LGQRemote.lgqremote;
import com.rootsoft.oslibrary.OSLibrary;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * This drives an IR emitter through either the lgqremote library or the system consumer_ir
 * service. Codes are held as carrier-cycle counts and converted per path at send time.
 */
public class consumerir extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs = null;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.consumerir");
            // The sub table is static and loaded once, then shared by every instance.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode class_globals is called by reflection, and otherwise through the event
        // system. Either way every field is reset to its default.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", ts.universal.remote.control.consumerir.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
public boolean _hasiremitter = false;
public List _rc1a_codes = null;
public List _rc1b_codes = null;
public List _rc2a_codes = null;
public List _rc2b_codes = null;
public int _frequency = 0;
public boolean _sdkflag = false;
public float _scale = 0f;
public lgqremote _irremote = null;
public boolean _sdksupported = false;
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
public rf _rf = null;
public map16 _map16 = null;
/**
 * This probes how the system service expects pattern values and records the answer in sdkFlag. It
 * always returns an empty string.
 */
public String  _sendremotecode() throws Exception{
String _releaseinfo = "";
anywheresoftware.b4a.objects.collections.List _codes = null;
int _i = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
long _checkpoint = 0L;
 //BA.debugLine="Public Sub SendRemoteCode";
 //BA.debugLine="Try";
try { //BA.debugLine="Dim ReleaseInfo As String = GetAndroidRelease";
_releaseinfo = _getandroidrelease();
 //BA.debugLine="Dim SubVer As Int = ReleaseInfo.SubString(Relea";
 int _subver = (int)(Double.parseDouble(_releaseinfo.substring((int) (_releaseinfo.lastIndexOf(BA.ObjectToString(".")))+1)));
 //BA.debugLine="If common.getSdkVersion < 19 Then";
if (common._getsdkversion(getActivityBA())<19) { 
 //BA.debugLine="sdkFlag = False";
_sdkflag = anywheresoftware.b4a.keywords.Common.False;
 }else if(common._getsdkversion(getActivityBA())==19) { 
 //BA.debugLine="If SubVer < 3 Then";
if (_subver<3) { 
 //BA.debugLine="sdkFlag = False";
_sdkflag = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="Return \"\"";
if (true) return "";
 }else {
 //BA.debugLine="sdkFlag = True";
_sdkflag = anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(common._getsdkversion(getActivityBA())>19) { 
 //BA.debugLine="sdkFlag = True";
_sdkflag = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e); //BA.debugLine="Log(\"CIR|191: \" & LastException.Message)";
anywheresoftware.b4a.keywords.Common.Log("CIR|191: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 //BA.debugLine="Try";
try { //BA.debugLine="Dim freq As Int = parseFrequency(\"0000 0070 000";
int _freq = _parsefrequency("0000 0070 0000 001A 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100");
 //BA.debugLine="Dim Codes As List";
_codes = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Codes = parseCodes(\"0000 0070 0000 001A 0100 010";
_codes = _parsecodes("0000 0070 0000 001A 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100");
 //BA.debugLine="Dim pattern(Codes.Size) As Int";
int[] _pattern = new int[_codes.getSize()];
;
 //BA.debugLine="For i = 0 To Codes.Size - 1";
{
final int step = 1;
final int limit = (int) (_codes.getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
 //BA.debugLine="If i = Codes.Size - 1 Then";
if (_i==_codes.getSize()-1) { 
 //BA.debugLine="pattern(i) = 100000000 / freq";
_pattern[_i] = (int) (100000000/(double)_freq);
 }else {
 //BA.debugLine="pattern(i) = 1000000 * Codes.Get(i) / freq";
_pattern[_i] = (int) (1000000*BA.ObjectToNumber(_codes.Get(_i))/(double)_freq);
 };
 }
};
 //BA.debugLine="Dim r As Reflector";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
 //BA.debugLine="r.Target = r.GetContext(ba)";
_r.Target = (Object)(_r.GetContext(ba));
 //BA.debugLine="r.Target = r.RunMethod2(\"getSystemService\", \"con";
_r.Target = _r.RunMethod2("getSystemService","consumer_ir","java.lang.String");
 //BA.debugLine="For i = 0 To Codes.Size - 1";
{
final int step = 1;
final int limit = (int) (_codes.getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
 //BA.debugLine="If i = Codes.Size - 1 Then";
if (_i==_codes.getSize()-1) { 
 //BA.debugLine="pattern(i) = 100000000 / freq";
_pattern[_i] = (int) (100000000/(double)_freq);
 }else {
 //BA.debugLine="pattern(i) = 1000000 * Codes.Get(i) / freq";
_pattern[_i] = (int) (1000000*BA.ObjectToNumber(_codes.Get(_i))/(double)_freq);
 };
 }
};
 //BA.debugLine="Dim checkPoint As Long = DateTime.Now";
_checkpoint = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 //BA.debugLine="r.RunMethod4(\"transmit\", Array As Object(freq,";
_r.RunMethod4("transmit",new Object[]{(Object)(_freq),(Object)(_pattern)},new String[]{"java.lang.int","[I"});
 //BA.debugLine="If DateTime.Now - checkPoint > 360 Then";
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_checkpoint>360) { 
 //BA.debugLine="sdkFlag = False";
_sdkflag = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //BA.debugLine="sdkFlag = True";
_sdkflag = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception ex) {
			ba.setLastException(ex); //BA.debugLine="Log(\"CIR|226: \" & LastException.Message)";
anywheresoftware.b4a.keywords.Common.Log("CIR|226: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
 };
 //BA.debugLine="Return \"\"";
if (true) return "";
 //BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Private hasIrEmitter As Boolean = False";
_hasiremitter = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="Private rc1a_codes As List";
_rc1a_codes = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Private rc1b_codes As List";
_rc1b_codes = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Private rc2a_codes As List";
_rc2a_codes = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Private rc2b_codes As List";
_rc2b_codes = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Private frequency As Int = 0";
_frequency = (int) (0);
 //BA.debugLine="Private sdkFlag As Boolean = False";
_sdkflag = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="Private scale As Float = 1";
_scale = (float) (1);
 //BA.debugLine="Private irRemote As lgqremote";
_irremote = new com.obrelor.LGQRemote.lgqremote();
 //BA.debugLine="Private sdkSupported As Boolean = False";
_sdksupported = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="End Sub";
return "";
}
public List  _parsecodes(String _input) throws Exception{
anywheresoftware.b4a.objects.collections.List _codes = null;
String _str = "";
String _num = "";
 //BA.debugLine="Public Sub parseCodes(input As String) As List";
 //BA.debugLine="Dim codes As List";
_codes = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="codes.Initialize";
_codes.Initialize();
 //BA.debugLine="If input.Length >= 60 Then";
if (_input.length()>=60) { 
 //BA.debugLine="Dim str As String = input.Replace(\" \", \"\").Subs";
_str = _input.replace(" ","").substring((int) (16));
 //BA.debugLine="Do While str.Length > 0";
while (_str.length()>0) {
 //BA.debugLine="Dim num As String = str.SubString2(0, 4)";
_num = _str.substring((int) (0),(int) (0+4));
 //BA.debugLine="If str.Length > 4 Then";
if (_str.length()>4) { 
 //BA.debugLine="str = str.SubString(4)";
_str = _str.substring((int) (4));
 }else {
 //BA.debugLine="str = \"\"";
_str = "";
 };
 //BA.debugLine="codes.Add(Bit.ParseInt(num, 16))";
_codes.Add((Object)(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_num,(int) (16))));
 }
;
 //BA.debugLine="If sdkSupported And codes.Size > 0 Then";
if (_sdksupported && _codes.getSize()>0) { 
 //BA.debugLine="codes.Set(codes.Size - 1, 0x10)";
_codes.Set((int) (_codes.getSize()-1),(Object)(0x10));
 };
 };
 //BA.debugLine="Return codes";
if (true) return _codes;
 //BA.debugLine="End Sub";
return null;
}
public int  _parsefrequency(String _input) throws Exception{
String _freqindex = "";
 //BA.debugLine="Sub parseFrequency(input As String) As Int";
 //BA.debugLine="Dim FreqIndex As String = input.SubString2(5, 9)";
_freqindex = _input.substring((int) (5),(int) (9));
 //BA.debugLine="Return 1000000 / (0.241246 * Bit.ParseInt(FreqIn";
if (true) return (int) (1000000/(double)(0.241246*anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_freqindex,(int) (16))));
 //BA.debugLine="End Sub";
return 0;
}
/**
 * This asks the system consumer_ir service first. If that answers false or throws, the library
 * check decides and also sets sdkSupported. That flag later changes both parsing and transmit.
 */
public boolean  _checkiremitter() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
boolean _res = false;
 //BA.debugLine="Public Sub checkIrEmitter As Boolean";
 //BA.debugLine="Dim res As Boolean = False";
_res = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="Try";
try { //BA.debugLine="Dim r As Reflector";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
 //BA.debugLine="r.Target = r.GetContext(ba)";
_r.Target = (Object)(_r.GetContext(ba));
 //BA.debugLine="r.Target = r.RunMethod2(\"getSystemService\", \"con";
_r.Target = _r.RunMethod2("getSystemService","consumer_ir","java.lang.String");
 //BA.debugLine="res = r.RunMethod(\"hasIrEmitter\")";
_res = BA.ObjectToBoolean(_r.RunMethod("hasIrEmitter"));
 } 
       catch (Exception e) {
			ba.setLastException(e); //BA.debugLine="If Settings.debugMode Then Log(LastException.Mes";
if (_ini._debugmode) { 
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());};
 };
 //BA.debugLine="If res = False Then";
if (_res==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Try";
try { //BA.debugLine="res = irRemote.isSdkSupported";
_res = _irremote.isSdkSupported();
 //BA.debugLine="sdkSupported = res";
_sdksupported = _res;
 //BA.debugLine="If res = True Then";
if (_res==anywheresoftware.b4a.keywords.Common.True) { 
 };
 } 
       catch (Exception e) {
			ba.setLastException(e); //BA.debugLine="If Settings.debugMode Then Log(LastException.Me";
if (_ini._debugmode) { 
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());};
 };
 };
 //BA.debugLine="Return res";
if (true) return _res;
 //BA.debugLine="End Sub";
return false;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize()";
 //BA.debugLine="irRemote.Initialize(\"\")";
_irremote.initialize(ba,"");
 //BA.debugLine="hasIrEmitter = checkIrEmitter";
_hasiremitter = _checkiremitter();
 //BA.debugLine="If hasIrEmitter Then";
if (_hasiremitter) { 
 //BA.debugLine="If Settings.irMode = 0 Then";
if (_ini._irmode==0) { 
 //BA.debugLine="sendRemoteCode";
_sendremotecode();
 //BA.debugLine="If sdkFlag Then";
if (_sdkflag) { 
 //BA.debugLine="Settings.irMode = 2";
_ini._irmode = (int) (2);
 //BA.debugLine="If Settings.debugMode Then Log(\"CIR 19-2 driver";
if (_ini._debugmode) { 
_common._logger._writelog("CIR 19-2 driver");};
 }else {
 //BA.debugLine="Settings.irMode = 1";
_ini._irmode = (int) (1);
 //BA.debugLine="If Settings.debugMode Then Log(\"CIR 19-1 driver";
if (_ini._debugmode) { 
_common._logger._writelog("CIR 19-1 driver");};
 };
 //BA.debugLine="Settings.saveSettings";
_ini._savesettings(getActivityBA());
 };
 };
 //BA.debugLine="End Sub";
return "";
}
public String  _getandroidrelease() throws Exception{
OSLibrary _osl = null;
 //BA.debugLine="Public Sub GetAndroidRelease As String";
 //BA.debugLine="Dim osl As OSLibrary";
_osl = new OSLibrary();
 //BA.debugLine="Return osl.Release";
if (true) return _osl.getRelease();
 //BA.debugLine="End Sub";
return "";
}
/**
 * The frequency and codes both come from the given string, so each raw code carries its own
 * carrier.
 */
public String  _sendrawcode(String _input) throws Exception{
int _freq = 0;
anywheresoftware.b4a.objects.collections.List _codes = null;
int _i = 0;
 //BA.debugLine="Public Sub sendRawCode(input As String)";
 //BA.debugLine="If Settings.debugMode Then Log(input)";
if (_ini._debugmode) { 
anywheresoftware.b4a.keywords.Common.Log(_input);};
 //BA.debugLine="Dim freq As Int = parseFrequency(input)";
_freq = _parsefrequency(_input);
 //BA.debugLine="Dim Codes As List";
_codes = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Codes = parseCodes(input)";
_codes = _parsecodes(_input);
 //BA.debugLine="Dim codes(Codes.Size) As Int";
int[] _codes1 = new int[_codes.getSize()];
;
 //BA.debugLine="For i = 0 To codes.Length - 1";
{
final int step = 1;
final int limit = (int) (_codes1.length-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
 //BA.debugLine="codes(i) = Codes.Get(i)";
_codes1[_i] = (int) (BA.ObjectToNumber(_codes.Get(_i)));
 }
};
 //BA.debugLine="transmit(freq, codes)";
_transmit(_freq,_codes1);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only RC1A, RC1B, RC2A and RC2B send anything. Any other name returns silently. The lists stay
 * empty until loadCodes has run, and the rc1a frequency is always used.
 */
public String  _sendpresetcode(String _input) throws Exception{
anywheresoftware.b4a.objects.collections.List _tl = null;
int[] _codes = null;
int _i = 0;
 //BA.debugLine="Public Sub sendPresetCode(input As String)";
 //BA.debugLine="Dim tl As List";
_tl = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Select input";
switch (BA.switchObjectToInt(_input,"RC1A","RC1B","RC2A","RC2B")) {
case 0:
 //BA.debugLine="tl = rc1a_codes";
_tl = _rc1a_codes;
 break;
case 1:
 //BA.debugLine="tl = rc1b_codes";
_tl = _rc1b_codes;
 break;
case 2:
 //BA.debugLine="tl = rc2a_codes";
_tl = _rc2a_codes;
 break;
case 3:
 //BA.debugLine="tl = rc2b_codes";
_tl = _rc2b_codes;
 break;
 default:
 //BA.debugLine="Return \"\"";
if (true) return "";
 break;
}
;
 //BA.debugLine="Dim Codes(tl.Size) As Int";
_codes = new int[_tl.getSize()];
;
 //BA.debugLine="For i = 0 To Codes.Length - 1";
{
final int step = 1;
final int limit = (int) (_codes.length-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
 //BA.debugLine="Codes(i) = tl.Get(i)";
_codes[_i] = (int) (BA.ObjectToNumber(_tl.Get(_i)));
 }
};
 //BA.debugLine="transmit(frequency, Codes)";
_transmit(_frequency,_codes);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only 1 and 2 change the flag, and any other value leaves it as it was.
 */
public String  _setsdkflag(int _flag) throws Exception{
 //BA.debugLine="Public Sub setSdkFlag(flag As Int)";
 //BA.debugLine="Select flag";
switch (_flag) {
case 1:
 //BA.debugLine="sdkFlag = False";
_sdkflag = anywheresoftware.b4a.keywords.Common.False;
 break;
case 2:
 //BA.debugLine="sdkFlag = True";
_sdkflag = anywheresoftware.b4a.keywords.Common.True;
 break;
}
;
 //BA.debugLine="End Sub";
return "";
}
/**
 * All four preset lists share the frequency read from rc1a. Parsing uses the current sdkSupported,
 * so call this only after Initialize.
 */
public String  _loadcodes(String _rc1a,String _rc1b,String _rc2a,String _rc2b) throws Exception{
 //BA.debugLine="Public Sub loadCodes(rc1a As String, rc1b As Strin";
 //BA.debugLine="frequency = parseFrequency(rc1a)";
_frequency = _parsefrequency(_rc1a);
 //BA.debugLine="rc1a_codes = parseCodes(rc1a)";
_rc1a_codes = _parsecodes(_rc1a);
 //BA.debugLine="rc1b_codes = parseCodes(rc1b)";
_rc1b_codes = _parsecodes(_rc1b);
 //BA.debugLine="rc2a_codes = parseCodes(rc2a)";
_rc2a_codes = _parsecodes(_rc2a);
 //BA.debugLine="rc2b_codes = parseCodes(rc2b)";
_rc2b_codes = _parsecodes(_rc2b);
 //BA.debugLine="End Sub";
return "";
}
public boolean  _transmit(int _freq,int[] _pattern) throws Exception{
float _tsfactor = 0f;
int[] _pattern_inner = null;
int _i = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
long _chk = 0L;
 //BA.debugLine="Public Sub transmit(freq As Int, pattern() As Int)";
 //BA.debugLine="Dim TSFactor As Float = 1000000 / freq";
_tsfactor = (float) (1000000/(double)_freq);
 //BA.debugLine="Dim pattern_inner(pattern.Length) As Int";
_pattern_inner = new int[_pattern.length];
;
 //BA.debugLine="If sdkSupported Then";
if (_sdksupported) { 
 //BA.debugLine="For i = 0 To pattern.Length - 1";
{
final int step = 1;
final int limit = (int) (_pattern.length-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
 //BA.debugLine="If i = pattern.Length - 1 Then";
if (_i==_pattern.length-1) { 
 //BA.debugLine="pattern_inner(i) = 100 * TSFactor";
_pattern_inner[_i] = (int) (100*_tsfactor);
 }else {
 //BA.debugLine="pattern_inner(i) = pattern(i) * TSFactor";
_pattern_inner[_i] = (int) (_pattern[_i]*_tsfactor);
 };
 }
};
 //BA.debugLine="Try";
try { //BA.debugLine="irRemote.sendIRPattern(freq, pattern_inner)";
_irremote.sendIRPattern(_freq,_pattern_inner);
 //BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			ba.setLastException(e); //BA.debugLine="commonModule.logger.LogMessage(\"CIR|104: \" & Las";
_common._logger._writelog("CIR|104: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 //BA.debugLine="Return False";
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
 //BA.debugLine="If sdkFlag Then";
if (_sdkflag) { 
 //BA.debugLine="scale = TSFactor";
_scale = _tsfactor;
 }else {
 //BA.debugLine="scale = 1";
_scale = (float) (1);
 };
 //BA.debugLine="For i = 0 To pattern.Length - 1";
{
final int step = 1;
final int limit = (int) (_pattern.length-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
 //BA.debugLine="If i = pattern.Length - 1 Then";
if (_i==_pattern.length-1) { 
 //BA.debugLine="pattern_inner(i) = 100 * scale";
_pattern_inner[_i] = (int) (100*_scale);
 }else {
 //BA.debugLine="pattern_inner(i) = pattern(i) * scale";
_pattern_inner[_i] = (int) (_pattern[_i]*_scale);
 };
 }
};
 //BA.debugLine="Try";
try { //BA.debugLine="Dim chk As Long = DateTime.Now";
_chk = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 //BA.debugLine="Dim r As Reflector";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
 //BA.debugLine="r.Target = r.GetContext(ba)";
_r.Target = (Object)(_r.GetContext(ba));
 //BA.debugLine="r.Target = r.RunMethod2(\"getSystemService\", \"con";
_r.Target = _r.RunMethod2("getSystemService","consumer_ir","java.lang.String");
 //BA.debugLine="r.RunMethod4(\"transmit\", Array As Object(freq, p";
_r.RunMethod4("transmit",new Object[]{(Object)(_freq),(Object)(_pattern_inner)},new String[]{"java.lang.int","[I"});
 //BA.debugLine="Log(DateTime.Now - chk)";
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_chk));
 //BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			ba.setLastException(e); //BA.debugLine="commonModule.logger.LogMessage(\"CIR|127: \" & Las";
_common._logger._writelog("CIR|127: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 //BA.debugLine="Return False";
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //BA.debugLine="End Sub";
return false;
}
/**
 * No subs are dispatched here. Any name reports SubNotFound after the sender is stored.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
