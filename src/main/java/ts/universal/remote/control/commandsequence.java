/*
 * Wraps five parallel lists that describe a command sequence and reads them by index, each with
 * its own default. _initialize must run first: it sets up the BA, runs _class_globals to create
 * empty lists, then replaces them with the caller's list objects. Those lists are held by
 * reference rather than copied, so later changes by the caller are visible here. Each accessor
 * returns the element at an index, or a fixed fallback once the index reaches that list's size, so
 * callers can read past the end without their own bounds check.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class commandsequence extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA only on the first call for this instance. The reflected sub table is loaded
     * once and cached in the static htSubs for every later instance. It then runs class_globals,
     * directly by reflection in shell mode and otherwise through raiseEvent2.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.commandsequence");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ts.universal.remote.control.commandsequence.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.List _firstlist = null;
public anywheresoftware.b4a.objects.collections.List _secondlist = null;
public anywheresoftware.b4a.objects.collections.List _thirdlist = null;
public anywheresoftware.b4a.objects.collections.List _fourthlist = null;
public anywheresoftware.b4a.objects.collections.List _fifthlist = null;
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
_firstlist = new anywheresoftware.b4a.objects.collections.List();
_secondlist = new anywheresoftware.b4a.objects.collections.List();
_thirdlist = new anywheresoftware.b4a.objects.collections.List();
_fourthlist = new anywheresoftware.b4a.objects.collections.List();
_fifthlist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Falls back to -1 past the end. Elements pass through ObjectToNumber and an int cast, so a stored
 * 2.7 becomes 2.
 */
public int  _fifthlistint(int _index) throws Exception{
if ((_index>=_fifthlist.getSize())) { 
return (int) (-1);
 };
return (int) (BA.ObjectToNumber(_fifthlist.Get(_index)));
}
/**
 * Falls back to "" past the end; any element is converted with ObjectToString.
 */
public String  _firstliststring(int _index) throws Exception{
if ((_index>=_firstlist.getSize())) { 
return "";
 };
return BA.ObjectToString(_firstlist.Get(_index));
}
/**
 * Falls back to 1, unlike the other numeric lists; for example, index 5 on a three-element list
 * returns 1.
 */
public int  _fourthlistint(int _index) throws Exception{
if ((_index>=_fourthlist.getSize())) { 
return (int) (1);
 };
return (int) (BA.ObjectToNumber(_fourthlist.Get(_index)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _f,anywheresoftware.b4a.objects.collections.List _s,anywheresoftware.b4a.objects.collections.List _t,anywheresoftware.b4a.objects.collections.List _r,anywheresoftware.b4a.objects.collections.List _fi) throws Exception{
// Must come before the assignments below, because it runs _class_globals, which would replace the
// caller's lists with new empty ones if it ran afterwards.
innerInitialize(_ba);
_firstlist = _f;
_secondlist = _s;
_thirdlist = _t;
_fourthlist = _r;
_fifthlist = _fi;
return "";
}
/**
 * Falls back to -1 past the end and uses the same truncating number conversion as the fifth list.
 */
public int  _secondlistint(int _index) throws Exception{
if ((_index>=_secondlist.getSize())) { 
return (int) (-1);
 };
return (int) (BA.ObjectToNumber(_secondlist.Get(_index)));
}
/**
 * Falls back to 0 past the end, so a missing entry reads as zero rather than -1.
 */
public int  _thirdlistint(int _index) throws Exception{
if ((_index>=_thirdlist.getSize())) { 
return (int) (0);
 };
return (int) (BA.ObjectToNumber(_thirdlist.Get(_index)));
}
}
