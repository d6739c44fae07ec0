package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class udpclass extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    static private HashMap<String, Method> htSubs;
    /**
     * The BA context is built only once per instance, and the sub table lives in a static field,
     * so the reflection scan runs once per class. The method then runs class_globals, either by
     * reflection in shell mode or as an event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.udpclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", ts.universal.remote.control.udpclass.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.SocketWrapper.UDPSocket _socket = null;
public String _broadcastaddress = "";
public int _port = 0;
public Object _eventsender = null;
public String _eventsubname = "";
public int _sendcount = 0;
public boolean _numbered = false;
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
_socket = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket();
_broadcastaddress = "255.255.255.255";
_port = 62111;
_eventsender = new Object();
_eventsubname = "";
_sendcount = 0;
_numbered = __c.False;
return "";
}
public String  _closesocket() throws Exception{
_socket.Close();
return "";
}
/**
 * innerInitialize must run before the assignments below, because class_globals resets these same
 * fields to their defaults.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _sender,String _subname,int _myport,boolean _numbered1) throws Exception{
innerInitialize(_ba);
_eventsender = _sender;
_eventsubname = _subname;
_port = _myport;
_numbered = _numbered1;
return "";
}
public String  _sendmessage(String _message) throws Exception{
anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _packet = null;
// when _numbered is set, a rolling counter 0..9 is appended to each message
if (_numbered) { 
// With _sendcount at 9, "vol" is sent as "vol|9" and the counter wraps back to 0.
_message = _message+"|"+BA.NumberToString(_sendcount);
_sendcount = (int) (_sendcount+1);
if (_sendcount==10) { 
_sendcount = (int) (0);};
 };
_packet = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket();
_packet.Initialize(_message.getBytes("UNICODE"),_broadcastaddress,_port);
// The socket binds to the port in effect at the first send, with a 2000-byte receive buffer.
if (__c.Not(_socket.IsInitialized())) { 
_socket.Initialize(ba,"UDP",_port,(int) (2000));
 };
_socket.Send(_packet);
return "";
}
/**
 * Later packets go to the new port, but a socket that is already open stays bound to its old one.
 */
public String  _setport(int _newport) throws Exception{
_port = _newport;
__c.Log("port:"+BA.NumberToString(_port));
return "";
}
public String  _udp_packetarrived(anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _packet) throws Exception{
String _message = "";
_message = __c.BytesToString(_packet.getData(),_packet.getOffset(),_packet.getLength(),"UTF8");
// With no sub name set, received messages are dropped.
if ((_eventsubname).equals("")) { 
if (true) return "";};
__c.CallSubNew2(ba,_eventsender,_eventsubname,(Object)(_message));
return "";
}
public String  _opensocket() throws Exception{
// Unlike the lazy path in _sendmessage, this call does not check whether the socket is already
// open.
_socket.Initialize(ba,"UDP",_port,(int) (2000));
__c.Log("port:"+BA.NumberToString(_port));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
