/*
 * Scans the device's own subnet for hosts that accept a TCP connection on port 4998. The scan runs
 * one host at a time, from .2 through .200. Call _initialize first: it stores the callback target
 * and prefix, and derives the subnet prefix from the device's IP. _find_gcs then starts a chain of
 * attempts. The socket's Find_Connected event goes to _find_connected, which records a hit and
 * starts the next probe. After the last host, it calls the target's prefix_SearchDone sub, which
 * can read the addresses gathered in _foundlist.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class gcfindclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static and shared by every instance; the first instance to initialize fills it by reflecting
     * over this class's methods.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only on the first call, but the class globals below are re-run on every
        // call, so all fields are reset.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.gcfindclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", gcfindclass.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _ipprefix = "";
public String _myip = "";
public anywheresoftware.b4a.objects.collections.List _foundlist = null;
public anywheresoftware.b4a.objects.SocketWrapper _findsocket = null;
public anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _serversocket = null;
public int _hostnumber = 0;
public String _callbackprefix = "";
public Object _callbacktarget = null;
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
/**
 * Resets the scan state; _foundlist is only created here and is not usable until _initialize calls
 * Initialize on it.
 */
public String  _class_globals() throws Exception{
_ipprefix = "";
_myip = "";
_foundlist = new anywheresoftware.b4a.objects.collections.List();
_findsocket = new anywheresoftware.b4a.objects.SocketWrapper();
_serversocket = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_hostnumber = (int) (0);
_callbackprefix = "";
_callbacktarget = new Object();
return "";
}
public String  _find_connected(boolean _isfound) throws Exception{
__c.Log(_ipprefix+BA.NumberToString(_hostnumber));
_findsocket.Close();
// Remember the address of a host that accepted the connection
if (_isfound) { 
_foundlist.Add((Object)(_ipprefix+BA.NumberToString(_hostnumber)));};
// Keep probing the subnet until the last host number is reached
if (_hostnumber<200) { 
_find_gcs();
 }else {
_raisesearchdone();
 };
return "";
}
public String  _find_gcs() throws Exception{
// Start at host .2, then move on to the next host number
if (_hostnumber<2) { 
_hostnumber = (int) (2);}
else {
_hostnumber = (int) (_hostnumber+1);};
// With a 300 ms timeout per host, a sweep where no host answers makes 199 attempts, about 60
// seconds in total.
_findsocket.Initialize("Find");
_findsocket.Connect(ba,_ipprefix+BA.NumberToString(_hostnumber),(int) (4998),(int) (300));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA ba,Object _callbacktarget2,String _callbackprefix2) throws Exception{
innerInitialize(ba);
_callbacktarget = _callbacktarget2;
_callbackprefix = _callbackprefix2;
_myip = _serversocket.GetMyIP();
// Own address up to and including the last dot, e.g. the subnet prefix
_ipprefix = _myip.substring((int) (0),_myip.lastIndexOf(".")+1);
__c.Log(_ipprefix);
_foundlist.Initialize();
return "";
}
public String  _raisesearchdone() throws Exception{
// With prefix "gc" this calls gc_SearchDone on the target.
__c.CallSubNew(ba,_callbacktarget,_callbackprefix+"_SearchDone");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, but reports no sub for any name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
