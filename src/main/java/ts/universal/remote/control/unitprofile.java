package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The profile store (placeholder)
 */
public class unitprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.unitprofile");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ts.universal.remote.control.unitprofile.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
innerInitialize(_ba);
return "";
}
public String  loadProfile(String _file) throws Exception{
return "";
}
public boolean  _isenabled(int _profile) throws Exception{
return false;
}
public String  _gettitle(int _profile) throws Exception{
return "";
}
public String  _getkeytext(int _profile,String _key) throws Exception{
return "";
}
public String  _getkeylabel(int _profile,String _key) throws Exception{
return "";
}
public String  _getkeycode(int _profile,String _key) throws Exception{
return "";
}
public anywheresoftware.b4a.objects.collections.Map  getButtonMap(int _profile) throws Exception{
return null;
}
public String  setButtonMap(int _profile,anywheresoftware.b4a.objects.collections.Map _map) throws Exception{
return "";
}
public String  getDeviceType(int _profile) throws Exception{
return "";
}
public String  setDeviceType(int _profile,String _type) throws Exception{
return "";
}
public anywheresoftware.b4a.objects.collections.List  getDeviceList() throws Exception{
return null;
}
public String  getDeviceKey(int _profile) throws Exception{
return "";
}
public boolean  isDeviceMapped(int _profile,String _devicekey) throws Exception{
return false;
}
public boolean  isInputMapped(int _profile,int _unit) throws Exception{
return false;
}
public String  getInputName(int _profile) throws Exception{
return "";
}
public anywheresoftware.b4a.objects.collections.Map  getInputMap(int _profile) throws Exception{
return null;
}
public String  setInputDevice(int _profile,int _unit) throws Exception{
return "";
}
public String  setVolumeDevice(int _profile,int _unit) throws Exception{
return "";
}
public String  getBrandName(int _profile) throws Exception{
return "";
}
public String  getCodeText(int _profile) throws Exception{
return "";
}
public String  _codeforfunction(int _unit,String _function) throws Exception{
return "";
}
public int  _resolveunit(int _offset) throws Exception{
return 0;
}
public anywheresoftware.b4a.objects.collections.Map  _loadconfig(anywheresoftware.b4a.objects.collections.Map _config) throws Exception{
return null;
}
public String  _totext(int _offset) throws Exception{
return "";
}
public String  UnitName() throws Exception{
return "";
}
public int  UnitNumber() throws Exception{
return 0;
}
public String  _setchanged(boolean _changed) throws Exception{
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
