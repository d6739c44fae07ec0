/*
 * Holds one device setting as a default value plus an optional current override, along with
 * enabled, active, volume-keys and available flags. `_initialize` must run first: it sets up the
 * runtime context and resets every field. The getters read fields directly, except `_getvalue`,
 * which falls back to the default when the override is blank or "0". Each setter calls
 * `_setchanged(False)` on the shared `_common._unitprofile` only when the stored value actually
 * differs.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class devicesettings extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the sub lookup table is loaded once by the first instance and reused by later
     * ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Guarded so that initializing the same instance again keeps its existing BA context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.devicesettings");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs `_class_globals`, which resets the fields to empty strings and false
        // flags.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ts.universal.remote.control.devicesettings.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public String _defaultvalue = "";
    public String _currentvalue = "";
    public boolean _enabled = false;
    public boolean _active = false;
    public boolean _volumekeys = false;
    public boolean _available = false;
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
_defaultvalue = "";
_currentvalue = "";
_enabled = __c.False;
_active = __c.False;
_volumekeys = __c.False;
_available = __c.False;
return "";
}
public String  _getcurrentvalue() throws Exception{
return _currentvalue;
}
public boolean  _getactive() throws Exception{
return _active;
}
/**
 * The trimmed override decides the result: " 0 " gives the default, "" gives the default, and "5"
 * gives "5".
 */
public String  _getvalue() throws Exception{
if ((_currentvalue.trim()).equals("")) { 
return _defaultvalue;
 }else if((_currentvalue.trim()).equals("0")) { 
return _defaultvalue;
 }else {
return _currentvalue;
 }
}
public boolean  _getenabled() throws Exception{
return _enabled;
}
/**
 * The fields are reset again after `innerInitialize`, so a fresh instance always starts with both
 * values empty and all flags false.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_defaultvalue = "";
_currentvalue = "";
_enabled = __c.False;
_active = __c.False;
_volumekeys = __c.False;
_available = __c.False;
return "";
}
public boolean  _getvolumekeys() throws Exception{
return _volumekeys;
}
public boolean  _getavailable() throws Exception{
return _available;
}
public String  _setcurrentvalue(String _value) throws Exception{
// "BACK" in any letter case is ignored, so neither the value nor the profile change is touched.
if ((_value.toUpperCase()).equals("BACK")) { 
 //ignore
 }else {
// The comparison uses the raw input before normalization, so a stored "" and an input of "0" count
// as different and still notify the profile.
if ((_currentvalue).equals(_value) == false) { 
_common._unitprofile._setchanged(__c.False);
 };
if ((_value).equals("") || (_value).equals("0")) { 
_currentvalue = ""; //empty means default will be used
 }else {
_currentvalue = _value;
_defaultvalue = "";
 };
 };
return "";
}
public String  _setavailable(boolean _value) throws Exception{
if (_available!=_value) { 
_common._unitprofile._setchanged(__c.False);
 };
_available = _value;
return "";
}
public String  _setactive(boolean _value) throws Exception{
if (_active!=_value) { 
_common._unitprofile._setchanged(__c.False);
 };
_active = _value;
return "";
}
/**
 * The notification depends only on the default changing, even though the override is cleared on
 * every call.
 */
public String  _setdefaultvalue(String _value) throws Exception{
if ((_defaultvalue).equals(_value) == false) { 
_common._unitprofile._setchanged(__c.False);
 };
_defaultvalue = _value;
_currentvalue = ""; //setting the default clears the current value
return "";
}
public String  _setenabled(boolean _value) throws Exception{
if (_enabled!=_value) { 
_common._unitprofile._setchanged(__c.False);
 };
_enabled = _value;
return "";
}
public String  _setvolumekeys(boolean _value) throws Exception{
if (_volumekeys!=_value) { 
_common._unitprofile._setchanged(__c.False);
 };
_volumekeys = _value;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded, but no sub name is matched, so every call returns `SubNotFound`.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
