/*
 * Finds a Samsung TV on the phone's local subnet and opens a remote-control session to it.
 * Initialization takes the subnet prefix from the device's own address, builds a table from button
 * labels to key codes, probes the saved TV address on port 55000 and starts a timer. Each tick
 * re-probes the saved address or, when none is saved, the next host number. A successful socket
 * connect saves the probed address, stops the timer and opens the session, while a failed one
 * clears the saved address so later ticks scan. Results reach the caller through _fireevent as
 * true or false.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class samtv extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table loaded by the first instance is reused by every later instance of
     * this class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the BA context only once per instance, then runs _class_globals every time. In shell
	 * mode it runs through reflection, otherwise as a raised event.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.samtv");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ts.universal.remote.control.samtv.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _myip = "";
public int _hostnumber = 0;
public b4a.tillekesoft.samsungtv.b4aRemoteSession _remotesession = null;
public anywheresoftware.b4a.objects.Timer _searchtimer = null;
/**
 * Connect timeout for each probe; the search timer interval is derived from it.
 */
public int _time_out = 0;
public anywheresoftware.b4a.objects.collections.Map _keymap = null;
/**
 * Set only by _connectsession; _sendifconnected checks it before sending.
 */
public boolean _connected = false;
/**
 * Raised by _startsearch and cleared when a probe succeeds; while it is true, _sendifconnected
 * sends nothing.
 */
public boolean _searching = false;
/**
 * Address of the most recent probe, read back in _socket_connected to know which host answered.
 */
public String _probeaddress = "";
public String _eventname = "";
public Object _eventsender = null;
public anywheresoftware.b4a.objects.SocketWrapper _socket = null;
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
 * Stores the sender for this call and always answers SubNotFound, so no sub is dispatched through
 * this method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Calls the sub whose name the caller passed to _initialize on the sender object, passing the
 * boolean. The return value is unused.
 */
public String  _fireevent(boolean _isconnected) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_eventsender,_eventname,(Object)(_isconnected));
return "";
}
public String  _class_globals() throws Exception{
_myip = "";
// last octet of the address being probed
_hostnumber = (int) (1);
_remotesession = new b4a.tillekesoft.samsungtv.b4aRemoteSession();
_searchtimer = new anywheresoftware.b4a.objects.Timer();
_time_out = (int) (150);
_keymap = new anywheresoftware.b4a.objects.collections.Map();
_connected = false;
_searching = false;
_probeaddress = "";
_eventname = "";
// Placeholder until _initialize stores the real sender.
_eventsender = new Object();
_socket = new anywheresoftware.b4a.objects.SocketWrapper();
return "";
}
/**
 * Releases the remote session when the class instance is torn down.
 */
public String  _class_terminate() throws Exception{
_remotesession.uninitialize();
return "";
}
/**
 * Opens the session to the saved address and reports the result. Both success and failure fire the
 * event, so listeners always get one answer per call.
 */
public String  _connectsession() throws Exception{
anywheresoftware.b4a.phone.Phone _mph = null;
String _deviceid = "";
String _deviceserial = "";
_mph = new anywheresoftware.b4a.phone.Phone();
_deviceid = _mph.GetSettings("android_id");
_deviceserial = _getdeviceid();
try {
// The session connects to the TV found (its saved address) on the port the search socket probes,
// with the Android id as its unique id.
_remotesession.Initialize("SampleRemote",_deviceid,_gettvip(),(int) (55000));
_remotesession.Connect();
_connected = anywheresoftware.b4a.keywords.Common.True;
_fireevent(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
// Any exception from Initialize or Connect lands here, leaving the class disconnected with a toast
// and a false event.
_connected = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to connect Samsung TV"),anywheresoftware.b4a.keywords.Common.False);
_fireevent(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Makes the timer resume ticking; _hostnumber is not reset, so a scan continues from where it
 * stopped.
 */
public String  _startsearch() throws Exception{
_searching = anywheresoftware.b4a.keywords.Common.True;
_searchtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Returns a device identifier. On older devices the identifier persists in a file, so repeated
 * calls yield the same value.
 */
public String  _getdeviceid() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
int _version = 0;
String _id = "";
int _n = 0;
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_version = 0;
_id = "";
_version = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_reflector.GetStaticField("android.os.Build$VERSION","SDK_INT")));
// Build.SERIAL is only available from API 9; older devices keep a random id in a file
if (_version>=9) { 
_id = BA.ObjectToString(_reflector.GetStaticField("android.os.Build","SERIAL"));
 }else {
// The first call writes a random number to "__id" and later calls read it back. The value comes
// from 0x10000000 up to 0x7fffffff, so it has 9 or 10 digits.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"__id")==anywheresoftware.b4a.keywords.Common.False) { 
_n = anywheresoftware.b4a.keywords.Common.Rnd((int) (0x10000000),(int) (0x7fffffff));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"__id",BA.NumberToString(_n));
_id = BA.NumberToString(_n);
 }else {
_id = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"__id");
 };
 };
return _id;
}
/**
 * Returns an empty string when no address has been saved. The tick's "." test relies on that to
 * choose scanning.
 */
public String  _gettvip() throws Exception{
String _s = "";
_s = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Samsung_TV_IP")) { 
_s = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Samsung_TV_IP");
 };
return _s;
}
/**
 * Entry point: the caller passes a timeout in ms (0 or less keeps 150), the object to notify, and
 * the sub name to call.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _tmo,Object _sender,String _evntname) throws Exception{
// Must run first, because _class_globals resets _eventsender, _eventname and _time_out; setting
// them before would be overwritten.
innerInitialize(_ba);
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _svr = null;
_eventsender = _sender;
_eventname = _evntname;
if (_tmo>0) { 
_time_out = _tmo;
 };
_svr = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
// Port 0 lets the system pick any free port; the server socket only serves to learn the device's
// address.
_svr.Initialize(ba,(int) (0),"");
_myip = _svr.GetMyIP();
if ((_myip).equals("127.0.0.1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No network detected"),anywheresoftware.b4a.keywords.Common.False);
_fireevent(anywheresoftware.b4a.keywords.Common.False);
 }else {
// keep the subnet prefix including the trailing dot
_myip = _myip.substring((int) (0),_myip.lastIndexOf(".")+1);
// The tick interval is 5 ms longer than the connect timeout (155 ms with the default 150), so each
// probe's timeout ends shortly before the next tick starts another.
_searchtimer.Initialize(ba,"SearchTime",(long) (_time_out+5));
// Maps button labels to the key strings given to sendCode. Putting a label again replaces its
// earlier value.
_keymap.Initialize();
_keymap.Put((Object)("POWER OFF"),(Object)("KEY_POWEROFF"));
_keymap.Put((Object)("TV"),(Object)("KEY_TV"));
_keymap.Put((Object)("DIGIT 1"),(Object)("KEY_1"));
_keymap.Put((Object)("DIGIT 2"),(Object)("KEY_2"));
_keymap.Put((Object)("DIGIT 3"),(Object)("KEY_3"));
_keymap.Put((Object)("DIGIT 4"),(Object)("KEY_4"));
_keymap.Put((Object)("DIGIT 5"),(Object)("KEY_5"));
_keymap.Put((Object)("DIGIT 6"),(Object)("KEY_6"));
_keymap.Put((Object)("DIGIT 7"),(Object)("KEY_7"));
_keymap.Put((Object)("DIGIT 8"),(Object)("KEY_8"));
_keymap.Put((Object)("DIGIT 9"),(Object)("KEY_9"));
_keymap.Put((Object)("DIGIT 0"),(Object)("KEY_0"));
_keymap.Put((Object)("FAVORITE"),(Object)("KEY_FAVCH"));
_keymap.Put((Object)("PREVIOUS CHANNEL"),(Object)("KEY_PRECH"));
_keymap.Put((Object)("VOLUME UP"),(Object)("KEY_VOLUP"));
_keymap.Put((Object)("VOLUME DOWN"),(Object)("KEY_VOLDOWN"));
_keymap.Put((Object)("CHANNEL UP"),(Object)("KEY_CHUP"));
_keymap.Put((Object)("CHANNEL DOWN"),(Object)("KEY_CHDOWN"));
_keymap.Put((Object)("MUTE TOGGLE"),(Object)("KEY_MUTE"));
_keymap.Put((Object)("INPUT SCROLL"),(Object)("KEY_SOURCE"));
_keymap.Put((Object)("INFO"),(Object)("KEY_INFO"));
_keymap.Put((Object)("TOOLS"),(Object)("KEY_TOOLS"));
_keymap.Put((Object)("GUIDE"),(Object)("KEY_GUIDE"));
_keymap.Put((Object)("RETURN"),(Object)("KEY_RETURN"));
_keymap.Put((Object)("CURSOR ENTER"),(Object)("KEY_ENTER"));
_keymap.Put((Object)("MENU"),(Object)("KEY_MENU"));
_keymap.Put((Object)("ENTER"),(Object)("KEY_ENTER"));
_keymap.Put((Object)("CURSOR UP"),(Object)("KEY_UP"));
_keymap.Put((Object)("CURSOR DOWN"),(Object)("KEY_DOWN"));
_keymap.Put((Object)("CURSOR LEFT"),(Object)("KEY_LEFT"));
_keymap.Put((Object)("CURSOR RIGHT"),(Object)("KEY_RIGHT"));
_keymap.Put((Object)("INTERNET"),(Object)("KEY_RSS"));
_keymap.Put((Object)("EXIT"),(Object)("KEY_EXIT"));
_keymap.Put((Object)("RED"),(Object)("KEY_RED"));
_keymap.Put((Object)("GREEN"),(Object)("KEY_GREEN"));
_keymap.Put((Object)("YELLOW"),(Object)("KEY_YELLOW"));
_keymap.Put((Object)("BLUE"),(Object)("KEY_CYAN"));
_keymap.Put((Object)("TELETEXT"),(Object)("KEY_TTX_MIX"));
_keymap.Put((Object)("MEDIA"),(Object)("KEY_W_LINK"));
_keymap.Put((Object)("CONTENT"),(Object)("KEY_CONTENTS"));
_keymap.Put((Object)("CHANNEL LIST"),(Object)("KEY_CH_LIST"));
_keymap.Put((Object)("AD"),(Object)("KEY_AD"));
_keymap.Put((Object)("SUBTITLE"),(Object)("KEY_SUB_TITLE"));
_keymap.Put((Object)("FORWARD"),(Object)("KEY_FF"));
_keymap.Put((Object)("PAUSE"),(Object)("KEY_PAUSE"));
_keymap.Put((Object)("REVERSE"),(Object)("KEY_REWIND"));
_keymap.Put((Object)("RECORD"),(Object)("KEY_REC"));
_keymap.Put((Object)("PLAY"),(Object)("KEY_PLAY"));
_keymap.Put((Object)("STOP"),(Object)("KEY_STOP"));
_keymap.Put((Object)("SLEEP"),(Object)("KEY_SLEEP"));
_keymap.Put((Object)("PIP"),(Object)("KEY_PIP_ONOFF"));
_keymap.Put((Object)("PSIZE"),(Object)("KEY_PICTURE_SIZE"));
_keymap.Put((Object)("ENERGY"),(Object)("KEY_ESAVING"));
_keymap.Put((Object)("SRS"),(Object)("KEY_SRS"));
_keymap.Put((Object)("PMODE"),(Object)("KEY_PMODE"));
_keymap.Put((Object)("P DYNAMIC"),(Object)("KEY_DYNAMIC"));
_keymap.Put((Object)("P STANDARD"),(Object)("KEY_STANDARD"));
_keymap.Put((Object)("P MOVIE1"),(Object)("KEY_MOVIE1"));
_keymap.Put((Object)("ASPECT 43"),(Object)("KEY_4_3"));
_keymap.Put((Object)("ASPECT 169"),(Object)("KEY_16_9"));
_keymap.Put((Object)("INPUT AV1"),(Object)("KEY_AV1"));
_keymap.Put((Object)("INPUT AV2"),(Object)("KEY_AV2"));
_keymap.Put((Object)("INPUT AV3"),(Object)("KEY_AV3"));
_keymap.Put((Object)("INPUT HDMI 1"),(Object)("KEY_HDMI1"));
_keymap.Put((Object)("INPUT HDMI 2"),(Object)("KEY_HDMI2"));
_keymap.Put((Object)("INPUT HDMI 3 DVI"),(Object)("KEY_HDMI3"));
_keymap.Put((Object)("INPUT HDMI 4"),(Object)("KEY_HDMI4"));
_keymap.Put((Object)("CC"),(Object)("KEY_CC"));
_keymap.Put((Object)("CONTENT"),(Object)("KEY_CONTENT"));
_keymap.Put((Object)("INPUT SCROLL"),(Object)("KEY_SOURCE"));
_keymap.Put((Object)("DMA"),(Object)("KEY_DMA"));
_keymap.Put((Object)("EMODE"),(Object)("KEY_EMODE"));
_keymap.Put((Object)("WLINK"),(Object)("KEY_WLINK"));
_keymap.Put((Object)("WHEELUP"),(Object)("KEY_WHEELUP"));
_keymap.Put((Object)("WHEELDOWN"),(Object)("KEY_WHEELDOWN"));
_keymap.Put((Object)("INFOLINK"),(Object)("KEY_INFOLINK"));
_keymap.Put((Object)("ADDDEL"),(Object)("KEY_ADDDEL"));
_keymap.Put((Object)("ALT MHP"),(Object)("KEY_ALT_MHP"));
_keymap.Put((Object)("ANGLE"),(Object)("KEY_ANGLE"));
_keymap.Put((Object)("INPUT ANTENNA"),(Object)("KEY_ANTENA"));
_keymap.Put((Object)("ANYNET"),(Object)("KEY_ANYNET"));
_keymap.Put((Object)("ANYVIEW"),(Object)("KEY_ANYVIEW"));
_keymap.Put((Object)("APP LIST"),(Object)("KEY_APP_LIST"));
_keymap.Put((Object)("ASPECT"),(Object)("KEY_ASPECT"));
_keymap.Put((Object)("DISC_MENU"),(Object)("KEY_DISC_MENU"));
_keymap.Put((Object)("DEVICE CONNECT"),(Object)("DEVICE_CONNECT"));
_keymap.Put((Object)("DNET"),(Object)("KEY_DNET"));
_keymap.Put((Object)("DVR_MENU"),(Object)("KEY_DVR_MENU"));
_keymap.Put((Object)("DVR"),(Object)("KEY_DVR"));
_keymap.Put((Object)("DVR"),(Object)("KEY_DVR"));
_keymap.Put((Object)("HOME"),(Object)("KEY_HOME"));
_keymap.Put((Object)("ZOOM1"),(Object)("KEY_ZOOM1"));
_keymap.Put((Object)("ZOOM2"),(Object)("KEY_ZOOM2"));
_keymap.Put((Object)("ZOOM IN"),(Object)("KEY_ZOOM_IN"));
_keymap.Put((Object)("ZOOM MOVE"),(Object)("KEY_ZOOM_MOVE"));
_keymap.Put((Object)("ZOOM OUT"),(Object)("KEY_ZOOM_OUT"));
_keymap.Put((Object)("3D"),(Object)("KEY_PANNEL_CHDOWN"));
_keymap.Put((Object)("SOCIAL"),(Object)("KEY_TURBO"));
_keymap.Put((Object)("E-MANUAL"),(Object)("KEY_TOPMENU"));
// First probes the saved address. With no file this is an empty string, whose failure clears the
// saved value so ticks start scanning.
_connectsocket(_gettvip());
// Ticks continue until a probe succeeds or the host counter reaches 256.
_searchtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Stores the address in the internal file that _gettvip reads; an empty string marks no known TV.
 */
public String  _savetvip(String _ip) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Samsung_TV_IP",_ip);
return "";
}
/**
 * Re-enables ticking without touching the host counter or the saved address.
 */
public String  _resumetimer() throws Exception{
_searchtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _searchtime_tick() throws Exception{
// retry the saved address, otherwise probe the next address in the subnet
if (_gettvip().contains(".")) { 
_connectsocket(_gettvip());
 }else {
// Rewrites the file as empty so the next tick takes this branch again.
_savetvip("");
_hostnumber = (int) (_hostnumber+1);
_connectsocket(_myip+BA.NumberToString(_hostnumber));
 };
// The counter starts at 1 and is raised before each probe, so the scan tries .2 upward. After the
// probe made when it reaches 256, the timer stops, the counter starts again at 1 for a later
// resume, and listeners get a single false.
if (_hostnumber==256) { 
_searchtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_hostnumber = (int) (1);
_fireevent(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Sends only when no search is running and a session has connected; otherwise the key is dropped
 * silently.
 */
public String  _sendifconnected(String _keycode) throws Exception{
if (_searching==anywheresoftware.b4a.keywords.Common.False) { 
if (!anywheresoftware.b4a.keywords.Common.Not(_connected)) { 
_remotesession.sendCode(_keycode);
 };
 };
return "";
}
/**
 * Sends without checking state, so a failure in sendCode reaches the caller as an exception.
 */
public String  _sendcode(String _keycode) throws Exception{
_remotesession.sendCode(_keycode);
return "";
}
/**
 * Raised for the socket created in _connectsocket under the "Socket" prefix, once per probe, with
 * whether the TCP connect succeeded.
 */
public String  _socket_connected(boolean _success) throws Exception{
anywheresoftware.b4a.phone.Phone _mph = null;
_mph = new anywheresoftware.b4a.phone.Phone();
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
// _probeaddress holds the address this probe targeted. Saving it makes later ticks and the
// next initialize go straight to that TV.
_savetvip(_probeaddress);
anywheresoftware.b4a.keywords.Common.Log(_mph.GetSettings("android_id"));
// The timer stops and the probe socket closes before the session connects, so no further probes
// run while the session is opened.
_searchtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_searching = anywheresoftware.b4a.keywords.Common.False;
_socket.Close();
_connectsession();
 }else {
// A failed probe clears the saved address, so even a previously known TV is dropped and the next
// tick scans the subnet from the current host number.
_savetvip("");
_socket.Close();
 };
return "";
}
/**
 * Starts an asynchronous TCP connect to the address on port 55000; the result arrives in
 * _socket_connected.
 */
public String  _connectsocket(String _ip) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_socket.IsInitialized())) { 
// Initialized only once; a closed socket is reused for the next probe.
_socket.Initialize("Socket");
 };
// Recorded before connecting so the callback can save the address that answered.
_probeaddress = _ip;
_socket.Connect(ba,_ip,(int) (55000),_time_out);
return "";
}
}
