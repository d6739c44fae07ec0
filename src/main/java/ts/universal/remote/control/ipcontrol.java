/*
 * Sends user commands to a networked device over a transport picked by a protocol string. HTTP GET
 * or POST, JSON-RPC and SOAP go through httpjob, UDP goes through udpclass, raw TCP uses
 * SocketWrapper with AsyncStreams, and cases 10 and 11 use samtv. _initialize must run first: it
 * normalizes the protocol, sets _valid from the host and port, and may start a TCP connect.
 * _sendcommand expands placeholder tokens and dispatches on the same protocol list. Results come
 * back as named events: SendTime ticks, Astreams data, error and termination, TCP_Connected,
 * Sam_Found and JobDone.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ipcontrol extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of this class's sub methods, filled by the first instance and reused by every
     * later one.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA only once per instance but runs class_globals on every call, so calling
     * _initialize again replaces the socket, streams, timer and queue with fresh, uninitialized
     * objects.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.ipcontrol");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ts.universal.remote.control.ipcontrol.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    public Common __c = null;
    public httpjob _httpjob = null;
    public udpclass _udp = null;
    public SocketWrapper _soc = null;
    public AsyncStreams _as = null;
    public int _port = 0;
    public String _protocol = "";
    public String _host = "";
    public String _extra = "";
    public String _action = "";
    /**
     * Set per protocol by _initialize and by _sam_found; _sendcommand does not consult it.
     */
    public boolean _valid = false;
    public String _cr = "";
    public String _crlf = "";
    public String _lf = "";
    public samtv _samtv = null;
    public int _samport = 0;
    public String _samhost = "";
    /**
     * Guards _sendcommandbuffer so only one pending/buffered sequence runs at a time; cleared once
     * nothing is pending after a send, or when a connect fails.
     */
    public boolean _sending = false;
    /**
     * Text to send on the next _sendbuffered call; it takes priority over _commandbuffer.
     */
    public String _pendingcommand = "";
    public String _commandbuffer = "";
    public boolean _connected = false;
    /**
     * True between a Connect call from _initialize or _connectifneeded and the TCP_Connected
     * event, so _connectifneeded does not open a second socket meanwhile.
     */
    public boolean _connecting = false;
    /**
     * FIFO queue of TCP commands used when no extra command is set; the send timer drains it one
     * entry per tick.
     */
    public List _sendcommands = null;
    public String _clientid = "";
    public Timer _sendtimer = null;
    public httputils2service _service = null;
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
/**
 * Closes both socket and streams. _connected is read after Close, so it reports the closed state,
 * and the next _connectifneeded opens a new socket.
 */
public String  _astreams_error() throws Exception{
if (_soc.IsInitialized()) { 
_soc.Close();};
_connected = _soc.getConnected();
try {
_as.Close();
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
Common.Log("IP|285: "+Common.LastException(getActivityBA()).getMessage());
 };
return "";
}
/**
 * The answer is decoded as UTF-8 and only logged. Without an extra command the interval drops from
 * 800 to 300 ms, so queued commands still waiting go out faster once the device has replied.
 */
public String  _astreams_newdata(byte[] _buffer) throws Exception{
String _response = "";
_response = "";
_response = __c.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
if (_ini._debugmode) {_common._logger._writelog("In: "+_response);};
// with an extra command the device's answer triggers the next send
if ((_extra).equals("") == false) { 
_sendbuffered();
 }else {
_sendtimer.setInterval((long) (300));
 };
return "";
}
/**
 * _connected is read before Close, so it holds the socket state from before closing.
 */
public String  _astreams_terminated() throws Exception{
_connected = _soc.getConnected();
_soc.Close();
if (_ini._debugmode) {_common._logger._writelog("Astreams terminated");};
return "";
}
public String  _class_globals() throws Exception{
_httpjob = new httpjob();
_udp = new udpclass();
_soc = new SocketWrapper();
_as = new AsyncStreams();
_port = 0;
_protocol = "";
_host = "";
_extra = "";
_action = "";
_valid = false;
// Character codes 13 and 10, used to replace the <cr>, <crlf> and <lf> tokens in commands.
_cr = BA.ObjectToString(__c.Chr((int) (13)));
_crlf = BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)));
_lf = BA.ObjectToString(__c.Chr((int) (10)));
_samtv = new samtv();
_samport = 0;
_samhost = "";
_sending = false;
_pendingcommand = "";
_commandbuffer = "";
_connected = false;
_connecting = false;
_sendcommands = new List();
_clientid = "";
_sendtimer = new Timer();
return "";
}
/**
 * Each close sits in its own try, so a failure on one transport does not skip closing the others.
 */
public String  _disconnect() throws Exception{
_valid = __c.False;
try {
if (_as.IsInitialized()) { 
_as.Close();};
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
if (_ini._debugmode) {_common._logger._writelog("IP|230: "+__c.LastException(getActivityBA()).getMessage());};
 };
try {
if (_soc.IsInitialized()) { 
_soc.Close();};
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
if (_ini._debugmode) {_common._logger._writelog("IP|235: "+__c.LastException(getActivityBA()).getMessage());};
 };
try {
if (_udp.IsInitialized()) { 
_udp._closesocket();};
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
if (_ini._debugmode) {_common._logger._writelog("IP|241: "+__c.LastException(getActivityBA()).getMessage());};
 };
_connected = _soc.getConnected();
__c.Log("TCIP Connected = "+BA.ObjectToString(_soc.getConnected()));
if (_ini._debugmode) {_common._logger._writelog("Disconnected");};
return "";
}
/**
 * Each token must be exactly "0x" plus two hex digits, separated by single spaces. The appended
 * space makes every token five characters, so k steps by 5 and takes characters k+2 to k+3.
 * Example: "0x1A 0xFF" becomes "0x1A 0xFF " (length 10, limit 5); k=0 gives "1A", k=5 gives "FF",
 * and the result is the bytes 0x1A, 0xFF.
 */
public byte[]  _hextobytes(String _hex) throws Exception{
ByteConverter _bc = null;
String _digits = "";
int _k = 0;
_bc = new ByteConverter();
_hex = _hex+" ";
_digits = "";
// the input is a list of "0xNN" tokens separated by single spaces
{
final int step3 = 5;
final int limit3 = (int) (_hex.length()-5);
_k = (int) (0) ;
for (;_k <= limit3 ;_k = _k + step3 ) {
_digits = _digits+_hex.substring((int) (_k+2),(int) (_k+4));
 }
};
if (true) return _bc.HexToBytes(_digits);
return null;
}
/**
 * The send timer is created disabled with an 800 ms interval. The protocol is uppercased in the
 * default locale. In a Turkish locale "i" becomes a dotted capital I, so the replace maps it back
 * before matching.
 */
public String  _initialize(BA _ba,String _prot,String _host1,int _prt,String _ext,String _act,String _clientid1) throws Exception{
innerInitialize(_ba);
boolean _numbered = false;
_sendtimer.Initialize(ba,"SendTime",(long) (800));
if (_ini._debugmode) {_common._logger._writelog("IP initialized to "+_host1+":"+BA.NumberToString(_prt));};
_host = _host1;
_port = _prt;
_protocol = _prot.toUpperCase().replace("İ","I").trim();
_clientid = _clientid1.toUpperCase().trim();
_extra = _ext.trim();
_action = _act;
_valid = __c.False;
// switchObjectToInt returns the index of the matching name, or -1, which matches no case and
// leaves _valid false. Index 4 (SSH) has no case here either.
switch (BA.switchObjectToInt(_protocol,"HTTP","HTT","HTTP:POST","HTP","SSH","UDP","TCPIP","TELNET","TCP","TEL","SAMSUNG SMART","SAM","JSON","JSN")) {
case 0: 
case 1: 
if (_host1.contains(".") && __c.Not(_host1.contains("x"))) { 
_valid = __c.True;
 }else {
_valid = __c.False;
 };
 break;
case 2: 
case 3: 
if (_host1.contains(".") && __c.Not(_host1.contains("x"))) { 
_valid = __c.True;
 }else {
_valid = __c.False;
 };
 break;
case 5: 
_udp = new udpclass();
// ports 62101..62199 get numbered messages from the udp class
if (_prt>62100 && _prt<62200) { 
_numbered = __c.True;}
else {
_numbered = __c.False;};
_udp._initialize(ba,this,"",_prt,_numbered);
if (_prt>0) { 
_valid = __c.True;}
else {
_valid = __c.False;};
 break;
case 6: 
case 7: 
case 8: 
case 9: 
// The queue is initialized only on this path, before any command can be added to it.
_sendcommands.Initialize();
if (_prt>0) { 
_valid = __c.True;
// With no extra command the connection opens now. With an extra command, connecting waits for the
// first send in _sendcommandbuffer.
if ((_extra).equals("")) { 
try {
_soc = new SocketWrapper();
_soc.Initialize("TCP");
// Connect returns at once; the outcome arrives in _tcp_connected. Only errors thrown right away
// are caught and logged.
_soc.Connect(ba,_host,_port,(int) (5000));
_connecting = __c.True;
if (_ini._debugmode) {_common._logger._writelog("TCP Try to Connect to "+_host);};
 } 
       catch (Exception e36) {
			ba.setLastException(e36);
__c.Log("IP|63: "+__c.LastException(getActivityBA()).getMessage());
 };
 };
 }else {
_valid = __c.False;
 };
 break;
case 10: 
case 11: 
// _valid stays false until samtv raises Sam_Found.
_samtv._initialize(ba,(int) (300),this,"Sam_Found");
 break;
case 12: 
case 13: 
if (_prt>0) { 
_valid = __c.True;}
else {
_valid = __c.False;};
 break;
}
;
return "";
}
/**
 * The same _httpjob is re-initialized before each request. _release frees the finished job's
 * resources.
 */
public String  _jobdone(httpjob _job) throws Exception{
if (_ini._debugmode) {_common._logger._writelog("JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success));};
if (_job._success) { 
if (_ini._debugmode) {_common._logger._writelog(_job._getstring());};
 };
_job._release();
return "";
}
public String  _sam_found(boolean _result) throws Exception{
__c.ProgressDialogHide();
if (_result==__c.True) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("Samsung TV found"),__c.False);
_valid = __c.True;
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence("Samsung TV not found"),__c.False);
_valid = __c.False;
 };
return "";
}
public String  _sendcommand(String _command) throws Exception{
String _expanded = "";
String _urlcommand = "";
String _url = "";
int _index = 0;
byte[] _buffer = null;
JSONParser _jp = null;
Map _mp = null;
String _method2 = "";
String _params = "";
JSONParser.JSONGenerator _jsong = null;
Map _base_cmd = null;
// expand the placeholder tokens of the stored command
_expanded = _command.replace("(((","[").replace(")))","]").replace("<cr>",_cr).replace("<CR>",_cr).replace("<crlf>",_crlf).replace("<CRLF>",_crlf).replace("<lf>",_lf).replace("<LF>",_lf).replace("<CLIENTID>","&clientAddr="+_clientid).replace("< >"," ");
_urlcommand = _expanded.replace("<QUOTE>","\"").replace("<COMMA>",",").replace("<ASTERISK>","*");
switch (BA.switchObjectToInt(_protocol,"HTTP","HTT","HTTP:POST","HTP","SSH","UDP","TCPIP","TELNET","TCP","TEL","SAMSUNG SMART","SAM","JSON","JSN","SOAP")) {
case 0: 
case 1: 
if ((_extra).equals("") == false) { 
_urlcommand = _extra+_urlcommand;};
if (_urlcommand.toUpperCase().contains("HTTP")) { 
_urlcommand = _urlcommand.replace("<IP>",_host).replace("<PORT>",BA.NumberToString(_port)).replace("<ip>",_host).replace("<port>",BA.NumberToString(_port));
_httpjob._initialize(ba,"Sjob",this);
_httpjob._download(_urlcommand);
 }else {
_httpjob._initialize(ba,"Sjob",this);
_httpjob._download("http://"+_host+":"+BA.NumberToString(_port)+"/"+_urlcommand);
 };
 break;
case 2: 
case 3: 
_httpjob._initialize(ba,"Sjob",this);
_url = "http://"+_host;
if (_port>0) { 
_url = _url+":"+BA.NumberToString(_port);};
if ((_extra).equals("") == false) { 
_url = _url+_extra;};
_httpjob._poststring(_url,_urlcommand);
 break;
case 4: 
// Writes only if the streams are already initialized; otherwise the command is dropped after a log
// line.
if (_as.IsInitialized()==__c.False) { 
if (_ini._debugmode) {_common._logger._writelog("SSH not connected!");};
 }else {
if (_urlcommand.length()>0) { 
_buffer = _urlcommand.getBytes("UTF8");
_as.Write(_buffer);
if (_ini._debugmode) {_common._logger._writelog("Sending: "+_urlcommand);};
 };
 };
 break;
case 5: 
_udp._sendmessage(_urlcommand);
 break;
case 6: 
case 7: 
case 8: 
case 9: 
if ((_extra.trim()).equals("") == false) { 
// the extra command goes out first, the command itself after the device answers
_pendingcommand = _extra.trim();
_commandbuffer = _urlcommand;
_sendcommandbuffer();
 }else {
// Queued commands are written by the send timer once the socket is connected, never directly here.
_sendcommands.Add((Object)(_urlcommand));
_connectifneeded();
 };
 break;
case 10: 
case 11: 
_samtv._sendifconnected(_urlcommand);
 break;
case 12: 
case 13: 
try {
// Only the text after the first "=" is treated as JSON; with no "=" nothing is posted. Malformed
// JSON throws in NextObject before the post, so the catch logs the error and sends nothing. The
// posted body is _urlcommand itself.
_index = _urlcommand.indexOf("=");
if (_index>-1) { 
_urlcommand = _urlcommand.substring((int) (_index+1));
 };
if (_index>-1) { 
_jp = new JSONParser();
_urlcommand = _urlcommand.replace("<PlayerID>","1");
_jp.Initialize(_urlcommand);
_mp = new Map();
_mp = _jp.NextObject();
_method2 = BA.ObjectToString(_mp.Get((Object)("method")));
_params = BA.ObjectToString(_mp.Get((Object)("params")));
_jsong = new JSONParser.JSONGenerator();
_base_cmd = new Map();
_base_cmd.Initialize();
_base_cmd.Put((Object)("jsonrpc"),(Object)("2.0"));
_base_cmd.Put((Object)("method"),(Object)(_method2));
_base_cmd.Put((Object)("id"),(Object)("1"));
_base_cmd.Put((Object)("params"),(Object)(_params));
_jsong.Initialize(_base_cmd);
_httpjob._initialize(ba,"JSjob",this);
_httpjob._poststring("http://"+_host+":"+BA.NumberToString(_port)+"/jsonrpc?request=",_urlcommand);
_httpjob._getrequest().SetContentType("application/json");
 };
 } 
       catch (Exception e45) {
			ba.setLastException(e45);
if (_ini._debugmode) {_common._logger._writelog("JSON Error");};
 };
 break;
case 14: 
// Lowercase <quote> is converted only for SOAP, since uppercase <QUOTE> was already replaced
// above.
_urlcommand = _urlcommand.replace("<quote>",BA.ObjectToString(__c.Chr((int) (34))));
_httpjob._initialize(ba,"SOAPjob",this);
_url = "http://"+_host+":"+BA.NumberToString(_port);
if ((_extra).equals("") == false) { 
_url = _url+_extra;};
_httpjob._poststring(_url,_urlcommand);
_httpjob._getrequest().SetContentType("application/soap+xml;  charset=utf-8");
// _action is overwritten in place, so the converted header value persists for later sends.
_action = _action.replace("<quote>",BA.ObjectToString(__c.Chr((int) (34))));
_httpjob._getrequest().SetHeader("SOAPAction",_action);
 break;
default: 
// Reached when the protocol matches none of the listed names.
__c.ToastMessageShow(BA.ObjectToCharSequence("Invalid Command"),__c.False);
 break;
}
;
return "";
}
public String  _connectifneeded() throws Exception{
// When not connected, this only starts an asynchronous connect (5 s timeout), unless one is under
// way. _tcp_connected calls back here, and that second call enables the send timer.
if (_soc.getConnected()==__c.False) { 
// Returning here keeps a connect already under way from being replaced by a new socket.
if (_connecting) { 
return "";};
try {
_soc = new SocketWrapper();
_soc.Initialize("TCP");
_soc.Connect(ba,_host,_port,(int) (5000));
_connecting = __c.True;
if (_ini._debugmode) {_common._logger._writelog("TCP Try to Connect to "+_host);};
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
__c.Log("IP|315: "+__c.LastException(getActivityBA()).getMessage());
 };
 }else {
if (_ini._debugmode) {_common._logger._writelog("SendList");};
// Enabling the timer starts draining _sendcommands, one command per tick.
_sendtimer.setEnabled(__c.True);
 };
return "";
}
public String  _sendbuffered() throws Exception{
String _text = "";
byte[] _buffer = null;
boolean _written = false;
// Trace with extra "E" and command "C": _sendcommand sets pending to E and the buffer to C. This
// call sends E and moves C into pending, so _sending stays true. The device's answer calls back
// here to send C, pending is then empty, and _sending is cleared.
if ((_pendingcommand).equals("") == false) { 
_text = _pendingcommand;
_pendingcommand = "";
 }else {
if ((_commandbuffer).equals("")) { 
if (true) return "";
 };
_text = _commandbuffer;
_commandbuffer = "";
 };
// Text starting with "0x" is sent as raw bytes via _hextobytes. On this path the buffer is not
// moved, but it is still picked up on the next call because pending is now empty.
if (_text.startsWith("0x")) { 
try {
_buffer = _hextobytes(_text);
_as.Write(_buffer);
if (_ini._debugmode) {_common._logger._writelog("Sending: "+_text);};
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
__c.Log("IP|351: "+__c.LastException(getActivityBA()).getMessage());
 };
 }else {
try {
// keep the buffered command for the next answer from the device
if ((_commandbuffer).equals("") == false) { 
_pendingcommand = _commandbuffer;
_commandbuffer = "";
 };
_buffer = _text.getBytes("UTF8");
if (_ini._debugmode) {_common._logger._writelog("Sending: "+_text);};
// Write only queues the bytes for AsyncStreams; the returned flag is just logged.
_written = _as.Write(_buffer);
if (_ini._debugmode) {__c.Log("Sent:"+BA.ObjectToString(_written));};
} 
       catch (Exception e21) {
			ba.setLastException(e21);
__c.Log("Astreams.Write Error");
 };
 };
// The send sequence ends once nothing is pending, so the next command starts a new one.
if ((_pendingcommand).equals("")) { 
_sending = __c.False;
 };
return "";
}
/**
 * While _sending is true this does nothing, so a new _sendcommand overwrites pending and buffer
 * and the earlier unsent pair is lost. After a fresh connect nothing is sent until
 * _astreams_newdata fires, because _tcp_connected sends nothing when an extra command is set.
 */
public String  _sendcommandbuffer() throws Exception{
if (!_sending) { 
_sending = __c.True;
if (_soc.getConnected()) { 
_sendbuffered();
 }else {
try {
_soc = new SocketWrapper();
_soc.Initialize("TCP");
_soc.Connect(ba,_host,_port,(int) (0));
if (_ini._debugmode) {_common._logger._writelog("TCP Try to Connect to "+_host);};
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
if (_ini._debugmode) {_common._logger._writelog("IP|334: ");};
 };
 };
 };
return "";
}
/**
 * Each tick moves the head of the queue into _pendingcommand and sends it. Example: a queue of A,
 * B at 800 ms sends A on the first tick, then B on the second, and the timer turns off.
 */
public String  _sendtime_tick() throws Exception{
if (_sendcommands.getSize()==0) { 
_sendtimer.setEnabled(__c.False);
 }else {
_pendingcommand = BA.ObjectToString(_sendcommands.Get((int) (0)));
_sendcommands.RemoveAt((int) (0));
_sendbuffered();
if (_sendcommands.getSize()==0) { 
_sendtimer.setEnabled(__c.False);
 };
 };
return "";
}
/**
 * _connecting is cleared on both outcomes so later sends can reconnect. On failure _sending is
 * cleared too, so the next _sendcommandbuffer can try again.
 */
public boolean  _tcp_connected(boolean _success) throws Exception{
__c.Log("TCP Connected = "+BA.ObjectToString(_success));
_connecting = __c.False;
if (_success) { 
if (_ini._debugmode) {_common._logger._writelog("Connected to "+_host);};
if (_ini._debugmode) {_common._logger._writelog(BA.ObjectToString(_soc.getConnected()));};
_connected = _soc.getConnected();
try {
// Any old streams are closed before being rebound to the new socket's input and output.
if (_as.IsInitialized()) { 
_as.Close();};
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
if (_ini._debugmode) {_common._logger._writelog("IP|230: "+__c.LastException(getActivityBA()).getMessage());};
 };
try {
_as.Initialize(ba,_soc.getInputStream(),_soc.getOutputStream(),"Astreams");
if (_ini._debugmode) {_common._logger._writelog("Astreams Initialized");};
if ((_extra).equals("")) { 
// This second call now finds the socket connected and enables the send timer for queued commands.
_connectifneeded();
 };
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
_connected = _soc.getConnected();
 };
 }else {
_connected = _soc.getConnected();
_sending = __c.False;
if (_ini._debugmode) {_common._logger._writelog("Failed Connect to "+_host);};
 };
if (true) return _connected;
return false;
}

/**
 * Stores the sender and returns SubNotFound, so no sub is handled directly here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
