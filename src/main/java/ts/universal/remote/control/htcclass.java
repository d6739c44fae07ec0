/*
 * Drives an infrared transmitter from hex code strings. Initialization runs the framework setup,
 * whose class_globals step creates the device object and the code lists. It then decides whether
 * to start the device from the phone model, the installed packages, the SDK level and the app's
 * package name, and records the outcome in _irready. Each code string yields a carrier frequency
 * and a list of integer words. _loadcodes parses four strings and keeps them so _transmitrc can
 * resend one by key, while _transmitcode parses and sends a single string in one step.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.phone.Phone;

import java.lang.reflect.Method;
import java.util.HashMap;

public class htcclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; it is filled on the first innerInitialize and
     * then passed to each later BA.
     */
    private static HashMap<String, Method> htSubs;

	/**
	 * Creates the BA only once per instance but reruns class_globals on every call, either by
	 * reflection in shell mode or as an event, so the device object and all four lists are
	 * replaced each time.
	 */
	private void innerInitialize(BA _ba) throws Exception {
            if (ba == null) {
                ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.htcclass");
                if (htSubs == null) {
                    ba.loadHtSubs(this.getClass());
                    htSubs = ba.htSubs;
                }
                
            }
            if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", htcclass.class).invoke(this, new Object[] {null});
            else
                ba.raiseEvent2(null, true, "class_globals", false);
	}

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Set only by _loadcodes, from its first string; _transmitrc sends all four stored patterns at
     * this one frequency.
     */
    public int _carrierfrequency = 0;
    public anywheresoftware.b4a.objects.collections.List _rc1acodes = null;
    public anywheresoftware.b4a.objects.collections.List _rc1bcodes = null;
    public anywheresoftware.b4a.objects.collections.List _rc2acodes = null;
    public anywheresoftware.b4a.objects.collections.List _rc2bcodes = null;
    public com.velrilia.touchsquidhtc1ir.HTC1IR _irdevice = null;
    /**
     * Stays false unless a start attempt in _initialize completes without an exception.
     */
    public boolean _irready = false;
    public anywheresoftware.b4a.samples.httputils2.httputils2service _httputilsservice = null;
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
_irdevice = new com.velrilia.touchsquidhtc1ir.HTC1IR();
_irready = false;
_carrierfrequency = 0;
_rc1acodes = new anywheresoftware.b4a.objects.collections.List();
_rc1bcodes = new anywheresoftware.b4a.objects.collections.List();
_rc2acodes = new anywheresoftware.b4a.objects.collections.List();
_rc2bcodes = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Must be called after construction; innerInitialize runs first because the device object used
 * below is created in class_globals.
 */
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
String _model = Phone.getModel();
// HTC One models get the IR device started directly; others are checked for the CIR module first
if (!_model.toUpperCase().equals("HTC ONE") && !_model.toUpperCase().equals("HTCONE") && !_model.toUpperCase().equals("HTCJONE") && !_model.toUpperCase().equals("HTC J ONE")) { 
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
// For any other model, the device is tried only if the package list contains this module name;
// otherwise the decision falls to the app's package name.
if (_pm.GetInstalledPackages().IndexOf((Object)("com.htc.cirmodule"))>-1) { 
// Above SDK level 19 the device is not started at all, which matches the check in _isirready.
if (_common._getsdkversion /*int*/ (getActivityBA())>19) { 
_irready = anywheresoftware.b4a.keywords.Common.False;
 }else {
try {
_irdevice.ir_initialize(this.ba);
_irdevice.start();
_irready = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e21) {
			// A failed start is kept as the last exception and leaves _irready false instead of
			// propagating.
			this.ba.setLastException(e21);
_irready = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 }else {
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
// builds whose package name contains "HTC" also try the IR device
if (BA.ObjectToString(_reflector.GetStaticField("anywheresoftware.b4a.BA","packageName")).toUpperCase().contains("HTC")) { 
try {
_irdevice.ir_initialize(this.ba);
_irdevice.start();
_irready = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e38) {
			this.ba.setLastException(e38);
_irready = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_irready = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 }else {
try {
_irdevice.ir_initialize(this.ba);
_irdevice.start();
_irready = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e11) {
			this.ba.setLastException(e11);
_irready = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return "";
}
/**
 * Rechecks the SDK level on each call, so above 19 it returns false even when _irready is true.
 */
public boolean  _isirready() throws Exception{
if (_common._getsdkversion /*int*/ (getActivityBA())>19) { 
return anywheresoftware.b4a.keywords.Common.False;
 }else {
return _irready;
 }
}
public anywheresoftware.b4a.objects.collections.List  _parsecodes(String _cmd) throws Exception{
String _curcode = "";
anywheresoftware.b4a.objects.collections.List _result = null;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
// Inputs shorter than 60 characters, spaces included, give an empty list. After spaces are
// removed, the part past 16 characters must be a multiple of 4 long, or substring throws. Example:
// once the first four words are dropped, a word "0157" is added as 343 and "00AC" as 172.
if (_cmd.length()>=60) { 
// skip the 16-character header, then read 4-digit hex words
_cmd = _cmd.replace(" ","").substring((int) (16));
while (_cmd.length()>0) {
_curcode = _cmd.substring((int) (0),(int) (4));
if (_cmd.length()>4) { 
_cmd = _cmd.substring((int) (4));
 }else {
_cmd = "";
 };
_result.Add((Object)(Bit.ParseInt(_curcode,(int) (16))));
 }
;
 };
return _result;
}
public int  _getcarrierfrequency(String _cmd) throws Exception{
String _freqcode = "";
double _tickperiod = 0;
// Reads the second word from the string with its spaces, so it expects one space after the first 4
// characters; without spaces, characters 5 to 8 would span two words.
_freqcode = _cmd.substring((int) (5),(int) (9));
// Example: "0000 006D ..." gives 0x6D = 109, so the period is 109 × 0.241246 = 26.295814, and the
// returned frequency is 1000000 / 26.295814, truncated to 38028.
_tickperiod = (0.241246*Bit.ParseInt(_freqcode,(int) (16)));
// If the word is zero, the period is 0 and the division gives Infinity, which the int cast turns
// into Integer.MAX_VALUE.
return (int) (1000000/(double)_tickperiod);
}
/**
 * Only _rc1a supplies the frequency; the other three strings supply only their parsed words.
 */
public String  _loadcodes(String _rc1a,String _rc1b,String _rc2a,String _rc2b) throws Exception{
_carrierfrequency = _getcarrierfrequency(_rc1a);
_rc1acodes = _parsecodes(_rc1a);
_rc1bcodes = _parsecodes(_rc1b);
_rc2acodes = _parsecodes(_rc2a);
_rc2bcodes = _parsecodes(_rc2b);
return "";
}
public String  _transmitcode(String _cmd) throws Exception{
int _frequency = 0;
anywheresoftware.b4a.objects.collections.List _codes = null;
int[] _patarray;
int _i = 0;
// A string containing "error" in any letter case is not sent; a toast is shown instead.
if (_cmd.toLowerCase().contains("error")==anywheresoftware.b4a.keywords.Common.False) { 
_frequency = _getcarrierfrequency(_cmd);
_codes = new anywheresoftware.b4a.objects.collections.List();
_codes = _parsecodes(_cmd);
_patarray = new int[_codes.getSize()];
;
{
final int step4 = 1;
final int limit4 = (int) ((_codes.getSize()-1));
// Copies the parsed words into an int array; for an empty list the loop body never runs and an
// empty array is sent.
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
// the last entry of the pattern is replaced by 16
if (_i==_codes.getSize()-1) { 
_patarray[_i] = (int) (16);
 }else {
_patarray[_i] = (int) (BA.ObjectToNumber(_codes.Get(_i)));
 };
 }
};
// Uses the frequency read from this string, not the stored _carrierfrequency.
_irdevice.transmitIRCmd((int) (1),_frequency,_patarray,anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Bad IR Code"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _transmitrc(String _cmd) throws Exception{
anywheresoftware.b4a.objects.collections.List _codes = null;
int[] _patarray;
int _i = 0;
_codes = new anywheresoftware.b4a.objects.collections.List();
// Picks one of the lists stored by _loadcodes; any other key returns at once and nothing is sent.
switch (BA.switchObjectToInt(_cmd,"RC1A","RC1B","RC2A","RC2B")) {
case 0:
_codes = _rc1acodes;
 if (true) break;

case 1:
_codes = _rc1bcodes;
 if (true) break;

case 2:
_codes = _rc2acodes;
 if (true) break;

case 3:
_codes = _rc2bcodes;
 if (true) break;

default:
return "";
}
;
_patarray = new int[_codes.getSize()];
;
{
final int step7 = 1;
final int limit7 = (int) ((_codes.getSize()-1));
for (_i = (int) (0); (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7))) {
// Unlike _transmitcode, the last word is sent unchanged.
_patarray[_i] = (int) (BA.ObjectToNumber(_codes.Get(_i)));
 }
};
_irdevice.transmitIRCmd((int) (1),_carrierfrequency,_patarray,anywheresoftware.b4a.keywords.Common.False);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then reports every sub name as not found, so this method dispatches no sub.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
