/*
 * Keeps one TCP link to a command device, writes CR-LF terminated text commands to it and forwards
 * each reply to the caller's event sub. A send stores its line in _pendingcommand. If the socket
 * is down, _reconnect reopens it, and the Blaster_Connected event then builds the AsyncStreams and
 * writes the stored line. An idle timer raising TimeOut is stopped while connecting and enabled
 * after a write or a reply. On tick it either retries a stored command or closes the link.
 * _retries is shared by the reconnect, connect-callback and tick paths to cap connect attempts.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

/**
 * Sends text commands over TCP to a device at _ipaddress:_port. Each reply is handed to the sub
 * named _eventprefix + "_Response" on _eventtarget, queued with CallSubDelayed2.
 */
public class itachclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is loaded by the first instance's BA and reused by every
     * later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, then runs class_globals so every field gets its
     * default value.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.itachclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ts.universal.remote.control.itachclass.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.SocketWrapper _sock = null;
public String _eventprefix = "";
public Object _eventtarget = null;
public String _ipaddress = "";
public int _port = 0;
public anywheresoftware.b4a.randomaccessfile.AsyncStreams _astreams = null;
public String _device = "";
public anywheresoftware.b4a.objects.Timer _idletimer = null;
public String _pendingcommand = "";
public anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _ostream = null;
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _istream = null;
public long _nowtime = 0L;
public long _lasttime = 0L;
public int _timerinterval = 0;
public int _retries = 0;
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
 * Any stream error leads to a full reconnect, and that reconnect adds one to _retries.
 */
public String  _astreams_error() throws Exception{
if (ini._debugmode /*boolean*/ ) {common._logger._writelog(__c.LastException(getActivityBA()).getMessage());};
_reconnect();
return "";
}
public String  _astreams_newdata(byte[] _buffer) throws Exception{
String _reply = "";
// The whole received buffer is decoded as UTF-8 text, with no line splitting.
_reply = __c.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
// A reply can arrive before _initialize has set up the timer, so it is created here if needed.
if (__c.Not(_idletimer.IsInitialized())) { 
_idletimer.Initialize(ba,"TimeOut",_timerinterval);};
_idletimer.setEnabled(__c.True);
// The match ignores case. A reply containing "device" is also kept in _device for _gc_getdevices,
// and both branches raise the same event.
if (_reply.toLowerCase().contains("device")) { 
_device = _reply;
__c.CallSubDelayed2(ba,_eventtarget,_eventprefix+"_Response",(Object)(_reply));
 }else {
__c.CallSubDelayed2(ba,_eventtarget,_eventprefix+"_Response",(Object)(_reply));
 };
return "";
}
public String  _astreams_terminated() throws Exception{
if (ini._debugmode /*boolean*/ ) {common._logger._writelog("Connection terminated");};
return "";
}
/**
 * Raised by the socket that _reconnect initializes with the "Blaster" event name. The timer is off
 * while the outcome is handled, so TimeOut cannot interfere.
 */
public String  _blaster_connected(boolean _connected) throws Exception{
if (ini._debugmode /*boolean*/ ) {__c.Log("Blaster Connected:"+BA.ObjectToString(_connected));};
_idletimer.setEnabled(__c.False);
if (_connected) { 
try { 
if (__c.Not(_astreams.IsInitialized())) { 
// Wraps the connected socket's streams and hands them to AsyncStreams, whose events use the
// "Astreams" prefix.
_ostream.setObject(_sock.getOutputStream());
_istream.setObject(_sock.getInputStream());
_astreams.Initialize(ba,_istream.getObject(),_ostream.getObject(),"Astreams");
 };
if (_pendingcommand.equals("")==__c.False) { 
_nowtime = DateTime.getNow();
if (_lasttime>0) { 
 };
_lasttime = _nowtime;
boolean _written = _astreams.Write(_pendingcommand.getBytes("UTF8"));
if (ini._debugmode /*boolean*/ ) {common._logger._writelog("GC sent:"+BA.ObjectToString(_written));};
// Only a successful write resets retries and clears the pending command. A failed write keeps it
// in _pendingcommand so it is resent after reconnecting.
if (_written) { 
_retries = (int) (0);
if (ini._debugmode /*boolean*/ ) {common._logger._writelog(_pendingcommand);};
_pendingcommand = "";
 }else {
_reconnect();
 };
_idletimer.setEnabled(__c.True);
 };
 } 
       catch (Exception e26) {
			ba.setLastException(e26);
_reconnect();
 };
 }else {
// The connect event reported failure, but if the socket still reads as connected, the counter is
// cleared and nothing is retried.
if (_issocketconnected()==__c.True) { 
_retries = (int) (0);
 }else {
// _reconnect has already counted the first attempt. Starting from 1, a failure raises _retries to
// 2 with a 4000 ms timeout, then to 3 with 6000 ms, then to 4 with 8000 ms. At 4 it stops and only
// shows the toast.
if (_retries<4) { 
_retries = (int) (_retries+1);
// host, port, timeout growing with each retry
_sock.Connect(ba,_ipaddress,_port,(int) (_retries*2000));
__c.ToastMessageShow(BA.ObjectToCharSequence("Blaster failed to connect - retrying"),__c.False);
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence("Blaster failed to connect after 4 tries"),__c.False);
 };
 };
 };
return "";
}
public String  _class_globals() throws Exception{
_sock = new anywheresoftware.b4a.objects.SocketWrapper();
_eventprefix = "";
_eventtarget = new Object();
_ipaddress = "";
_port = (int) (0);
_astreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_device = "";
_idletimer = new anywheresoftware.b4a.objects.Timer();
_pendingcommand = "";
_ostream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_istream = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_nowtime = 0L;
_lasttime = 0L;
// Idle timeout in milliseconds, so 15 seconds without sending or receiving ends the link.
_timerinterval = (int) (15000);
_retries = (int) (0);
return "";
}
/**
 * Closes the streams first, then the socket only if it is connected. _retries is left unchanged
 * here.
 */
public String  _gc_closeitach() throws Exception{
if (_astreams.IsInitialized()) { 
_astreams.Close();};
if (_sock.IsInitialized()) { 
if (_sock.getConnected()) { 
_sock.Close();};
if (ini._debugmode /*boolean*/ ) {common._logger._writelog("CloseItach");};
 };
return "";
}
public String  _gc_getdevices() throws Exception{
// Returns the most recent reply that contained "device", or "" if none has arrived yet.
return _device;
}
/**
 * The parameters share names with the fields, so the target is stored through this. For example, a
 * command "abc" is sent as "abc" followed by CR and LF.
 */
public String  _gc_sendtoitach(String _command,String _ipaddress,int _port) throws Exception{
String _line = "";
if (__c.Not(_idletimer.IsInitialized())) { 
_idletimer.Initialize(ba,"TimeOut",_timerinterval);};
_line = _command+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)));
// Stops the idle timer so it cannot close the link while this send is in progress.
_idletimer.setEnabled(__c.False);
this._ipaddress = _ipaddress;
this._port = _port;
// _pendingcommand holds the command until a write succeeds. A non-empty value tells
// _blaster_connected to send it once connected and tells _timeout_tick to reconnect instead of
// closing.
_pendingcommand = _line;
// When the socket is down, the send is deferred. _reconnect starts the connect, and
// Blaster_Connected writes the stored line.
if (_sock.getConnected()==__c.False) { 
_reconnect();
 }else {
try { 
_pendingcommand = _line;
boolean _written = _astreams.Write(_pendingcommand.getBytes("UTF8"));
if (ini._debugmode /*boolean*/ ) {common._logger._writelog("SendToItach GC Sent: "+BA.ObjectToString(_written));};
// A write that fails keeps the line in _pendingcommand, so the reconnect path sends it again.
if (_written==__c.False) { 
_reconnect();
 }else {
if (ini._debugmode /*boolean*/ ) {common._logger._writelog(_pendingcommand);};
_nowtime = DateTime.getNow();
if (_lasttime>0) { 
 };
_lasttime = _nowtime;
_pendingcommand = "";
_idletimer.setEnabled(__c.True);
 };
 } 
       catch (Exception e19) {
			ba.setLastException(e19);};
 };
return "";
}
/**
 * Must be called before use. It binds the event target and prefix that _astreams_newdata uses to
 * build the "<prefix>_Response" sub name, and it resets the retry count.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _target,String _prefix) throws Exception{
innerInitialize(_ba);
_eventtarget = _target;
_eventprefix = _prefix;
_idletimer.Initialize(ba,"TimeOut",_timerinterval);
_retries = (int) (0);
return "";
}
public boolean  _issocketconnected() throws Exception{
boolean _connected = false;
_connected = __c.False;
// With no network, the socket is closed and false is returned, so callers treat the link as down.
if (_hasnetwork()==__c.False) { 
_sock.Close();
 }else if(_sock.IsInitialized()) { 
if (ini._debugmode /*boolean*/ ) {common._logger._writelog("Sock1.Connected ="+BA.ObjectToString(_sock.getConnected()));};
_connected = _sock.getConnected();
 };
return (_connected);
}
/**
 * Each call adds one to _retries, even when the connect then succeeds. The count is cleared only
 * by a good write, a tick with nothing pending, or a connected-socket check.
 */
public String  _reconnect() throws Exception{
if (ini._debugmode /*boolean*/ ) {common._logger._writelog("GC Reconnect:"+BA.NumberToString(_retries));};
_retries = (int) (_retries+1);
if (__c.Not(_idletimer.IsInitialized())) { 
_idletimer.Initialize(ba,"TimeOut",_timerinterval);};
_idletimer.setEnabled(__c.False);
_idletimer.setEnabled(__c.False);
try { 
if (_astreams.IsInitialized()) { 
_astreams.Close();};
_sock.Close();
// Initializing with "Blaster" routes the result of the 500 ms connect attempt to
// _blaster_connected.
_sock.Initialize("Blaster");
_sock.Connect(ba,_ipaddress,_port,(int) (500));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.Log(__c.LastException(getActivityBA()).getMessage());
 };
return "";
}
/**
 * Fires after an idle interval. If a command is still waiting, the link is rebuilt to resend it;
 * otherwise the link is closed and the retry budget restored.
 */
public String  _timeout_tick() throws Exception{
if (_pendingcommand.equals("")==__c.False) { 
_reconnect();
 }else {
_gc_closeitach();
_retries = (int) (0);
 };
return "";
}
public boolean  _hasnetwork() throws Exception{
String _myip = "";
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _si = null;
_si = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
// Asks the device for its own IP address through a server socket wrapper, and only the prefix of
// that address is checked.
_myip = _si.GetMyIP();
// only a loopback address means no network is available
if (_myip.startsWith("127")) { 
return __c.False;
 }else {
return __c.True;
 }
}
/**
 * Records the sender and reports SubNotFound for every name, so no sub is dispatched through this
 * method.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
