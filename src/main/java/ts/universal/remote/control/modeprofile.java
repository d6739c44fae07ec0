package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public devicesettings _modebuttons = null;
    public devicesettings _labelbuttons = null;
    public devicesettings _custombuttons = null;
    public devicesettings _supercustombuttons = null;
    public devicesettings _favbuttons = null;
    public devicesettings _colorbuttons = null;
    public devicesettings _eventbuttons = null;
    public devicesettings _deviceslot8 = null;
    public devicesettings _deviceslot9 = null;
    public devicesettings _deviceslot10 = null;
    public devicesettings _deviceslot11 = null;
    public devicesettings _deviceslot12 = null;
    public devicesettings _deviceslot13 = null;
    public devicesettings _deviceslot14 = null;
    public devicesettings _deviceslot15 = null;
    public String _activitytype = "";
    public String _modekey = "";
    public String _modevalue = "";
    public String _modelabel = "";
    public String _modetitle = "";
    public String _modehint = "";
    public String _vod = "";
    public boolean _enabled = false;
    public boolean _active = false;
    public Map _modebuttonmap = null;
    public Map _labelmap = null;
    public Map _inimap = null;
    public Map _customizedbuttons = null;
    public Map _colormap = null;
    public Map _databasemap = null;
    public Map _supercustomizedbuttons = null;
    public Map _favmap = null;
    public Map _commonmap = null;
    public int _len = 0;
    public int _i = 0;
    public int _rc = 0;
    public int _mc = 0;
    public String _currentmode = "";
    public String _currentkey = "";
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

private void innerInitialize(BA _ba) throws Exception {
    // ba is created only on the first call; later calls reuse it.
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.modeprofile");
        // htSubs is static, so the sub table is loaded once and shared by every instance.
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    // Both branches run class_globals on every call, even when ba already existed.
    if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", modeprofile.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
}

/**
 * Puts key and value into the map named by _mode; the second switch decides the target map.
 */
public String  _setbuttonmapping(String _mode,String _key,String _value) throws Exception{
macro _key8 = null;
// Macro values are resolved before being stored
switch (BA.switchObjectToInt(_mode,"ModeButtonMap","CustomizedButtons")) {
case 0: 
case 1: {
// Only ModeButtonMap and CustomizedButtons values go through macro; all other modes store the
// value as given. A null _value throws here for those two modes.
if (_value.contains("0000")) { 
_key8 = new macro();
_key8._initialize(ba,_value);
// The resolved result replaces _value, so the second switch stores the resolved text, not the
// original.
_value = _key8._result();
 };
 break; }
default:
 break;
}
;
switch (BA.switchObjectToInt(_mode,"ModeButtonMap","LabelMap","CustomizedButtons","SuperCustomizedButtons","FavMap","ColorMap","EventMap")) {
case 0: {
_modebuttonmap.Put(_key,_value);
 break; }
case 1: {
_labelmap.Put(_key,_value);
 break; }
case 2: {
_customizedbuttons.Put(_key,_value);
 break; }
case 3: {
_supercustomizedbuttons.Put(_key,_value);
 break; }
case 4: {
_favmap.Put(_key,_value);
 break; }
case 5: {
_colormap.Put(_key,encodeValue(_value));
 break; }
case 6: {
_modebuttonmap.Put(_key,_value);
 break; }
// An unrecognised mode name stores nothing and still returns an empty string.
default:
 break;
}
;
return "";
}
}
