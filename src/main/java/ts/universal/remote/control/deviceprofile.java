package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    public Common __c = null;

    public String _devicetype = "";
    public String _brand = "";
    public String _sat = "";
    public String _devicename = "";
    public String _model = "";
    public String _currentkey = "";
    public String _profileid = "";
    public String _pname = "";
    public String _filename = "";
    public String _description = "";
    public int _buttoncount = 0;
    public int _rowcount = 0;
    public int _columncount = 0;
    public int _width = 0;
    public int _height = 0;
    public int _left = 0;
    public int _top = 0;
    public int _textsize = 0;
    public int _version = 0;
    public String _iconpath = "";
    public String _notes = "";
    public String _category = "";
    public boolean _isactive = false;
    public boolean _isdefault = false;
    public boolean _isdeleted = false;
    public boolean _ishidden = false;
    public boolean _synced = false;
    public boolean _dirty = false;
    public boolean _enabled = false;
    public boolean _hasbuttonlayout = false;
    public boolean _isloaded = false;
    public boolean _isvisible = false;
    public Map _buttonmap = null;
    public Map _labelmap = null;
    public Map _extramap = null;
    public Map _buttonlayout = null;
    public Map _auxmap = null;
    public Map _colormap = null;
    public Map _sparemap = null;
    public Map _eventmap = null;
    public httputils2service _httputils2service = null;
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

private void innerInitialize(BA _ba) throws Exception {
  // The BA context is created only on the first call for this instance, so repeated initialization
  // keeps the same one.
  if (ba == null) {
      ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.deviceprofile");
      // The sub table is static, so only the first instance loads it by reflection and later
      // instances reuse it.
      if (htSubs == null) {
          ba.loadHtSubs(this.getClass());
          htSubs = ba.htSubs;
      }
      
  }
  // Shell mode calls the globals sub directly by reflection; otherwise it runs as a raised event.
  // Either way, the globals sub runs on every initialization.
  if (BA.isShellModeRuntimeCheck(ba)) {
      this.getClass().getMethod("_class_globals", ts.universal.remote.control.deviceprofile.class).invoke(this, new Object[] {null});
  } else {
      ba.raiseEvent2(null, true, "class_globals", false);
  }
 }

// Stores a key/value pair in the map chosen by name; ButtonMap and DeviceButtonMap share one map,
// ColorMap values are parsed before they are stored.
public String _updatemap(String _mapname,String _key,String _value) throws Exception{
// The index follows the order of the names listed here, so adding a name means adding its case at
// the matching position. Matching is exact and case-sensitive; an unknown name matches no case and
// the call stores nothing.
switch (BA.switchObjectToInt(_mapname,"ButtonMap","DeviceButtonMap","LabelMap","ButtonLayout","ColorMap","EventMap")) {
case 0: 
case 1:
// The target map starts as null, so it must be assigned before this put runs.
_buttonmap.Put(_key,_value);
 break;
case 2:
_labelmap.Put(_key,_value);
 break;
case 3:
_buttonlayout.Put(_key,_value);
 break;
case 4:
_colormap.Put(_key,_parsecolorvalue(_value));
 break;
case 5:
_eventmap.Put(_key,_value);
 break;
}
// The result is always an empty string.
return "";
}
}
