/*
 * Appends text lines to TSlog.txt under the external storage root, inside the folder held in
 * _logdir, and can delete that file. _initialize sets _logdir to "TSR/". Before that call _logdir
 * is empty, so both methods would address the file directly at the root. Each _writelog call also
 * echoes the text to the system log and opens, writes and closes the file, so no handle stays open
 * between calls.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class tslogger extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by all instances; filled by the first initialization and reused
     * afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.tslogger");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ts.universal.remote.control.tslogger.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _logdir = "";
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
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
_logdir = "";
return "";
}
public String  _deletelog() throws Exception{
// The path is built the same way as in _writelog, so this removes the file that method appends to.
__c.File.Delete(__c.File.getDirRootExternal(),_logdir+"TSlog.txt");
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_logdir = "TSR/";
return "";
}
public String  _writelog(String _text) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
__c.Log(_text);
// append the line to the log file on external storage
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// The third argument opens the file in append mode, so earlier lines are kept across calls.
_tw.Initialize(__c.File.OpenOutput(__c.File.getDirRootExternal(),_logdir+"TSlog.txt",__c.True).getObject());
_tw.WriteLine(_text);
// Closing on every call pushes the line to the file at once, with no writer kept open.
_tw.Close();
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// No sub is dispatched by name; every call only records the sender and returns SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
