/*
 * Discovers peer devices on the local IPv4 subnet over UDP port 62199 and exchanges a stored
 * timestamp with them. Callers run Initialize, which records the callback, event name and own
 * address prefix and sets up a 75 ms timer, then StartSync to open the socket, then RestartSync to
 * begin a scan. Each Sync tick sends one "RUTS?" probe, first to recently used hosts and then to
 * prefix.2 through prefix.253. Incoming packets fill the peers map, get "SQUID" replies and are
 * forwarded to the callback, while Broadcast and SendTo reuse the same socket and port.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class syncapps extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance; it is loaded once, by the first instance that creates
     * its BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only on the first call, then always reruns class_globals, which resets every
     * field below to its default.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.syncapps");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", ts.universal.remote.control.syncapps.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.SocketWrapper.UDPSocket _udpsocket = null;
public int _port = 0;
public Object _eventtarget = null;
public String _eventname = "";
public String _ipprefix = "";
public String _localip = "";
public anywheresoftware.b4a.objects.collections.Map _peers = null;
public anywheresoftware.b4a.objects.Timer _synctimer = null;
public int _tickcount = 0;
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
 * Gives each field a fresh value, so the peers map, timer and socket are new objects and the tick
 * count is zero after every innerInitialize.
 */
public String  _class_globals() throws Exception{
_udpsocket = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket();
_port = (int) (62199);
_eventtarget = new Object();
_eventname = "";
_ipprefix = "";
_localip = "";
_peers = new anywheresoftware.b4a.objects.collections.Map();
_synctimer = new anywheresoftware.b4a.objects.Timer();
_tickcount = 0;
return "";
}
/**
 * Closes the socket only if it was opened, so a close event on a socket that was never initialized
 * does nothing beyond logging.
 */
public String  _udpsocket_closed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Udp Closed");
if (_udpsocket.IsInitialized()) { 
_udpsocket.Close();};
return "";
}
/**
 * Starts a new scan only if StartSync has opened the socket; otherwise it returns without touching
 * the peers or the timer.
 */
public String  _restartsync() throws Exception{
boolean _notstarted = false;
_notstarted = false;
_notstarted = anywheresoftware.b4a.keywords.Common.Not(_udpsocket.IsInitialized());
if (_notstarted) { 
if (true) return "";};
if (_peers.IsInitialized()) { 
_peers.Clear();}
else {
_peers.Initialize();};
// Starting at -4 gives five ticks (-3 to 1) that probe recent hosts, with indices 0 to 4, before
// the subnet scan begins at tick 2.
_tickcount = (int) (-4);
_synctimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Returns the offset stored as base-10 text on the first line of Time.BSL, or 0 if the file is
 * missing; text that is not a number, or does not fit an int, is logged and also gives 0.
 */
public long  _readsavedtime() throws Exception{
long _savedtime = 0L;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _reader = null;
_savedtime = 0L;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Time.BSL")) { 
_reader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_reader.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Time.BSL").getObject()));
try { _savedtime = (long) (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_reader.ReadLine(),(int) (10)));
 } 
       catch (Exception e) {
			ba.setLastException(e);anywheresoftware.b4a.keywords.Common.Log("Sync"+"|"+BA.NumberToString(118)+"|"+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
_reader.Close();
 }else {
_savedtime = (long) (0);
 };
return _savedtime;
}
/**
 * Current time in whole seconds plus the saved offset, e.g. a Now of 1000500 ms and an offset of
 * 20 give 1000 + 20 = 1020.
 */
public long  _currenttime() throws Exception{
return (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()/(double)1000+_readsavedtime());
}
/**
 * Reads the unit's timestamp from "<UnitName>.WMT" in the internal folder under the same rules as
 * ReadSavedTime: 0 if the file is missing or its first line does not parse.
 */
public long  _readwmttime() throws Exception{
long _tm = 0L;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _wmt = null;
_wmt = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_tm = 0L;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_common._unitprofile.UnitName()+".WMT")) { 
_wmt.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_common._unitprofile.UnitName()+".WMT").getObject()));
try { _tm = (long) (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_wmt.ReadLine(),(int) (10)));
 } 
       catch (Exception e) {
			ba.setLastException(e);anywheresoftware.b4a.keywords.Common.Log("Sync"+"|"+BA.NumberToString(118)+"|"+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
_wmt.Close();
 }else {
_tm = (long) (0);
 };
return _tm;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
// Must run first, because innerInitialize resets the fields through class_globals and would wipe
// the callback and event name assigned below.
innerInitialize(_ba);
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _ss = null;
_eventtarget = _callback;
this._eventname = _eventname;
_ss = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_localip = _ss.GetMyIP();
_ipprefix = _localip.substring((int) (0),_localip.lastIndexOf(".")+1);
anywheresoftware.b4a.keywords.Common.Log(_ipprefix);
// The timer is only set up here, not started; RestartSync enables it, and each tick raises
// Sync_Tick.
_synctimer.Initialize(ba,"Sync",(long) (75));
return "";
}
/**
 * Sends the message to every address stored in the peers map; with an empty or uninitialized map
 * nothing is sent.
 */
public String  _broadcast(String _m) throws Exception{
int _k = 0;
String _ip = "";
anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _packet = null;
if (_peers.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_peers.getSize()));
{
final int step = 1;
final int limit = (int) (_peers.getSize()-1);
for (_k = (int) (0) ; (step > 0 && _k <= limit) || (step < 0 && _k >= limit); _k = ((int)(0 + _k + step)) ) {
_ip = BA.ObjectToString(_peers.GetValueAt(_k));
_packet = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket();
_packet.Initialize(_m.getBytes("UTF-8"),_ip,_port);
if (_udpsocket.IsInitialized()) { 
try { anywheresoftware.b4a.keywords.Common.Log("UDP Send: "+_m);
_udpsocket.Send(_packet);
 } 
       catch (Exception e) {
			// A failed send to one peer is logged and the loop goes on with the next peer.
			ba.setLastException(e);anywheresoftware.b4a.keywords.Common.Log("Sync"+"|"+BA.NumberToString(34)+"|"+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
 };
 }
};
 };
return "";
}
/**
 * Unlike Broadcast, a send failure here is not caught and reaches the caller; nothing is sent if
 * the socket is not open.
 */
public String  _sendto(String _m,String _ip) throws Exception{
anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _packet = null;
anywheresoftware.b4a.keywords.Common.Log("SendTo:"+_ip+":"+_m);
_packet = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket();
_packet.Initialize(_m.getBytes("UTF-8"),_ip,_port);
if (_udpsocket.IsInitialized()) { 
_udpsocket.Send(_packet);
anywheresoftware.b4a.keywords.Common.Log("UDP Send: "+_m);
 };
return "";
}
/**
 * Writes CurrentTime as a plain integer (at least one digit, no decimals, no grouping), e.g. 1020
 * becomes "1020".
 */
public String  _savewmttime() throws Exception{
String _t = "";
_t = anywheresoftware.b4a.keywords.Common.NumberFormat2(_currenttime(),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_common._savestringtofile(getActivityBA(),_t,_common._unitprofile.UnitName(),"WMT");
return "";
}
public String  _startsync() throws Exception{
// Binds to the fixed port with an 8192-byte receive buffer; if binding fails, the error is only
// logged and the socket stays uninitialized, so RestartSync will not start.
try { _udpsocket.Initialize(ba,"UDP",_port,(int) (8192));
anywheresoftware.b4a.keywords.Common.Log("Sync Start");
 } 
       catch (Exception e) {
			ba.setLastException(e);anywheresoftware.b4a.keywords.Common.Log("Sync"+"|"+BA.NumberToString(52)+"|"+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
return "";
}
public String  _sync_tick() throws Exception{
String _ipaddr = "";
anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _packet = null;
String _m = "";
_tickcount = (int) (_tickcount+1);
// Tick 253 is the last host probed; the timer also stops as soon as the socket is found closed.
if (_tickcount>=254 || anywheresoftware.b4a.keywords.Common.Not(_udpsocket.IsInitialized())) { 
_synctimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
_ipaddr = "";
// The first ticks probe recently used hosts, later ticks scan the local subnet.
if (_tickcount<2) { 
_ipaddr = _ini._getrecentwidget(getActivityBA(),(int) (3+_tickcount));
// A recent entry without a dot is treated as no address, and that tick sends nothing.
if (_ipaddr.contains(".")==anywheresoftware.b4a.keywords.Common.False) { 
_ipaddr = "";};
 }else {
_ipaddr = _ipprefix+BA.NumberToString(_tickcount);
 };
// Skips the own address and empty entries, so the scan never probes this device.
if ((_ipaddr).equals(_localip) == false && (_ipaddr).equals("") == false) { 
// Probe format, e.g. unit 7 named "A" with stored time 120 gives "RUTS?|7|A|120".
_m = "RUTS?|"+BA.NumberToString(_common._unitprofile.UnitNumber())+"|"+_common._unitprofile.UnitName()+"|"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_readwmttime(),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_packet = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket();
_packet.Initialize(_m.getBytes("UTF-8"),_ipaddr,_port);
if (_udpsocket.IsInitialized()) { 
_udpsocket.Send(_packet);
 };
 };
return "";
}
public String  _udp_packetarrived(anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _packet) throws Exception{
String _ip = "";
String _m = "";
_ip = _packet.getHostAddress();
// Decodes only the received length from the packet's offset, not the whole 8192-byte buffer.
_m = anywheresoftware.b4a.keywords.Common.BytesToString(_packet.getData(),_packet.getOffset(),_packet.getLength(),"UTF8");
anywheresoftware.b4a.keywords.Common.Log(_m+":"+_ip);
// Packets from the own address are ignored entirely.
if ((_ip).equals(_localip) == false) { 
if (_m.contains("|")) { 
// Any message with a "|" marks its sender as a peer; keying by IP means repeated messages from the
// same host add it only once.
_peers.Put((Object)(_ip),(Object)(_ip));
_ini._addrecentwidget(getActivityBA(),_ip);
 };
if (_m.contains("RUTS?") && _m.contains("|")) { 
if (_m.contains(":")) { 
// Text after the last colon is cut off before the time is read, e.g. "RUTS?|7|A|120:9" becomes
// "RUTS?|7|A|120" and yields 120. A last field that is not a number gets the short answer.
_m = _m.substring((int) (0),_m.lastIndexOf(":"));};
// Answer with the own unit details when the sender's time is not newer than the stored one.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_m.substring((int) (_m.lastIndexOf("|")+1))) && (long) Double.parseDouble(_m.substring((int) (_m.lastIndexOf("|")+1)))<=_readwmttime()) { 
_sendto("SQUID|"+BA.NumberToString(_common._unitprofile.UnitNumber())+"|"+_common._unitprofile.UnitName()+"|"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_readwmttime(),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),_ip);
return "";
 }else {
// A bare "SQUID" goes out when the sender's time is newer than the stored one or cannot be read as
// a number; handling then continues, so the callback still receives the message.
_sendto("SQUID",_ip);
 };
 };
// The message reaches the callback only when an event name was given, and it is passed with any
// trailing colon part already removed.
if ((_eventname).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_eventtarget,_eventname,(Object)(_m));
 };
 };
return "";
}
/**
 * Records the sender and reports SubNotFound, so no sub is dispatched through this method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
