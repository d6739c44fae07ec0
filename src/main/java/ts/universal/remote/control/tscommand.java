package ts.universal.remote.control;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Service that the widgets start and hand each key's command to (Transmit_Command).
 */
public class tscommand extends  android.app.Service{
	public static class tscommand_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context, tscommand.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    static tscommand mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;


    public static Class<?> getObject() {
        return tscommand.class;
    }

    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this; 
        if (processBA == null) {
		processBA = new BA(this,
                null,
                null,
                "ts.universal.remote.control",
                "ts.universal.remote.control.tscommand");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
                } catch (Exception e) {
            throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "ts.universal.remote.control.tscommand", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (tscommand) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		}
		@Override
		public void onStart(android.content.Intent intent, int startId) {
			onStartCommand(intent, 0, 0);
		}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (tscommand) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		return android.app.Service.START_NOT_STICKY;
    }
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (tscommand) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    					iw.setObject(intent);
    			}
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (tscommand) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static String  _process_globals() throws Exception{
// The transmitters the commands go to (Sony's is common's sonyclass).
_consumerir = new ts.universal.remote.control.consumerir();
_htcclass = new ts.universal.remote.control.htcclass();
_t2class = new ts.universal.remote.control.t2class();
_irservicebinder = new com.velrilia.irservicebinder.IrServiceBinder();
_blclass = new ts.universal.remote.control.blclass();
// Network devices: each device's ipcontrol, or itachclass for an iTach, by "protocol|host|port|extra|action",
// and the ones addressed last.
_ipdevices = new anywheresoftware.b4a.objects.collections.Map();
_ipcontrol = new ts.universal.remote.control.ipcontrol();
_itach = new ts.universal.remote.control.itachclass();
_connectwait = (int) (0);
// The codes still to send, first in first out, each with the pause (ms) that follows it.
_sendqueue = new anywheresoftware.b4a.objects.collections.List();
_waitqueue = new anywheresoftware.b4a.objects.collections.List();
_sendtimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static ts.universal.remote.control.consumerir _consumerir = null;
public static ts.universal.remote.control.htcclass _htcclass = null;
public static ts.universal.remote.control.t2class _t2class = null;
public static com.velrilia.irservicebinder.IrServiceBinder _irservicebinder = null;
/** A Broadlink RM on the Wi-Fi network, and the one that asked it to learn a code. */
public static ts.universal.remote.control.blclass _blclass = null;
public static Object _learncaller = null;
public static anywheresoftware.b4a.objects.collections.List _sendqueue = null;
public static anywheresoftware.b4a.objects.collections.List _waitqueue = null;
public static anywheresoftware.b4a.objects.Timer _sendtimer = null;
public static ts.universal.remote.control.ipcontrol _ipcontrol = null;
public static anywheresoftware.b4a.objects.collections.Map _ipdevices = null;
/** How many more times (50 ms apart) a new TCP device's first command waits for its connection. */
public static int _connectwait = 0;
public static ts.universal.remote.control.itachclass _itach = null;
public static String  _service_create() throws Exception{
// consumerir reads irMode and saves the settings, so they are loaded first.
ini.loadSettings(processBA);
_sendqueue.Initialize();
_waitqueue.Initialize();
_ipdevices.Initialize();
_sendtimer.Initialize(processBA,"SendTime",(long) (100));
// consumer_ir, else LG's IR blaster. The first probe saves irMode; each later start gives it back:
// 2 means patterns in microseconds, 1 in carrier cycles.
_consumerir._initialize(processBA);
_consumerir._setsdkflag(ini._irmode);
// HTC One's CIR, Samsung's irda service, the AndroLirc app's service and the Sony phone's
// remote-control service, each where the phone has it; Sony's devices follow once its service answers.
_htcclass._initialize(processBA);
_t2class._initialize(processBA);
if (apkupdate._getandrolircversioncode(processBA)>0) { 
_irservicebinder.Initialize(processBA);};
common._sonyclass._initialize(processBA);
if (apkupdate._getversioncodeof(processBA,"com.draratro.nfx.app.irremoteapiservice")>0) { 
common._sonyclass._startir();};
// A Wi-Fi password in the settings (WifiPW) is there for a Broadlink RM: it is looked for, and one
// not found yet is set up on the phone's Wi-Fi network with that password.
if (ini._wifipassword.equals("") == false) { 
com.AB.ABWifi.ABWifi _wifi = new com.AB.ABWifi.ABWifi();
_wifi.ABLoadWifi(processBA);
_blclass._initialize(processBA,tscommand.getObject(),"BL",_wifi.ABGetCurrentWifiInfo().SSID,ini._wifipassword,"");
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * Sends the command of a key. A command arriving while a sequence pauses waits behind it.
 */
public static String  _transmit_command(String _command) throws Exception{
_sendqueue.Add((Object)(_command));
_waitqueue.Add((Object)(0));
if (anywheresoftware.b4a.keywords.Common.Not(_sendtimer.getEnabled())) { 
_sendtime_tick();};
return "";
}
/**
 * Sends the queued codes in order until one is followed by a pause; the timer ends the pause.
 */
public static String  _sendtime_tick() throws Exception{
String _code = "";
int _wait = 0;
ts.universal.remote.control.macro _lines = null;
_sendtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
while (_sendqueue.getSize()>0) {
_code = BA.ObjectToString(_sendqueue.Get((int) (0)));
_wait = (int) (BA.ObjectToNumber(_waitqueue.Get((int) (0))));
_sendqueue.RemoveAt((int) (0));
_waitqueue.RemoveAt((int) (0));
// A "{unit|FUNCTION|repeats}[delay]" sequence, or codes with "[delay]" pauses, is replaced by its
// lines: each line's code (the unit's key, its repeats written into a Pronto code) and its pause.
if (_code.startsWith("{") || _code.contains("[")) { 
_lines = new ts.universal.remote.control.macro();
_lines._initialize(processBA,_code);
for (int _i = _lines._getsize()-1; _i >= 0; _i--) {
_sendqueue.InsertAt((int) (0),(Object)(_lines._getfunctiontext(_i)));
_waitqueue.InsertAt((int) (0),(Object)(_lines._getdelay(_i)+(_i==_lines._getsize()-1 ? _wait : 0)));
 }
;
continue;
 };
// A code its device cannot take yet goes back to the head of the queue and is tried again in 50 ms.
if (_sendcode(_code).equals("")==false) { 
_sendqueue.InsertAt((int) (0),(Object)(_code));
_waitqueue.InsertAt((int) (0),(Object)(_wait));
_wait = (int) (50);
 };
if (_wait>0) { 
_sendtimer.setInterval((long) (_wait));
_sendtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
 };
 }
;
return "";
}
/**
 * One code, by its kind: RUNAPP:package|label starts the app, JUMP TO REMOTE opens the remote, a
 * Pronto "0000 ..." code goes to the IR transmitter, an IP command to its network device, a Sony
 * key "deviceid:KEYTYPE" (sonyclass's _getkeys) to the Sony service, any other code to the Broadlink RM
 * found (a code it learned). Returns "" once the code is sent, else what it waits for.
 */
public static String  _sendcode(String _code) throws Exception{
String _app = "";
anywheresoftware.b4a.objects.IntentWrapper _launch = null;
_code = _code.trim();
if (_code.equals("")) { 
return "";};
if (_code.toUpperCase().startsWith("RUNAPP:")) { 
_app = _code.substring(_code.indexOf(":")+1);
if (_app.contains("|")) { 
_app = _app.substring(0,_app.lastIndexOf("|"));};
_launch = new anywheresoftware.b4a.phone.PackageManagerWrapper().GetApplicationIntent(_app);
if (_launch.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_launch.getObject()));};
return "";
 };
if (_code.contains("JUMP TO REMOTE")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(main.getObject()));
return "";
 };
if (_code.startsWith("0000")) { 
_sendir(_code);
return "";
 };
// An IP command: "protocol|host|port|extra|action|command", with a protocol ipcontrol knows or ITACH.
if (_code.split("\\|",-1).length>=6 && BA.switchObjectToInt(_code.substring(0,_code.indexOf("|")).toUpperCase().replace("İ","I").trim(),"HTTP","HTT","HTTP:POST","HTP","SSH","UDP","TCPIP","TELNET","TCP","TEL","SAMSUNG SMART","SAM","JSON","JSN","SOAP","ITACH")>=0) { 
return _sendip(_code);
 };
if (_code.contains(":") && anywheresoftware.b4a.keywords.Common.IsNumber(_code.substring(0,_code.indexOf(":")))) { 
common._sonyclass._sendkey((int)(Double.parseDouble(_code.substring(0,_code.indexOf(":")))),_code.substring(_code.indexOf(":")+1),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
if (_blclass._found) { 
_blclass._sendcode(_code,(int) (0),(int) (0));
return "";
 };
anywheresoftware.b4a.keywords.Common.Log("TSC: no transmitter for "+_code);
return "";
}
/**
 * An IP command: the command goes to the iTach at host:port as a line, or through ipcontrol to the
 * device; each device is set up on its first command and kept for the next ones.
 */
public static String  _sendip(String _code) throws Exception{
String[] _fields = _code.split("\\|",6);
String _device = _code.substring(0,_code.length()-_fields[5].length()-1);
int _port = (anywheresoftware.b4a.keywords.Common.IsNumber(_fields[2].trim()) ? (int) (Double.parseDouble(_fields[2].trim())) : 0);
if (_fields[0].toUpperCase().replace("İ","I").trim().equals("ITACH")) { 
if (_ipdevices.ContainsKey((Object)(_device))==false) { 
_itach = new ts.universal.remote.control.itachclass();
_itach._initialize(processBA,(Object)(tscommand.getObject()),"iTach");
_ipdevices.Put((Object)(_device),(Object)(_itach));
 };
_itach = (ts.universal.remote.control.itachclass)(_ipdevices.Get((Object)(_device)));
_itach._gc_sendtoitach(_fields[5],_fields[1].trim(),_port);
return "";
 };
if (_ipdevices.ContainsKey((Object)(_device))==false) { 
_ipcontrol = new ts.universal.remote.control.ipcontrol();
_ipcontrol._initialize(processBA,_fields[0],_fields[1].trim(),_port,_fields[3],_fields[4],"");
_ipdevices.Put((Object)(_device),(Object)(_ipcontrol));
_connectwait = (int) (100);
 };
_ipcontrol = (ts.universal.remote.control.ipcontrol)(_ipdevices.Get((Object)(_device)));
// A TCP device without an extra connects as it is set up: its first command waits (at most the 5 s
// that connect may take) until that connection's streams are open; a Samsung TV's, until its
// remote session is.
if (_connectwait>0 && (_ipcontrol._soc.IsInitialized() && anywheresoftware.b4a.keywords.Common.Not(_ipcontrol._as.IsInitialized()) || _ipcontrol._samtv.IsInitialized() && anywheresoftware.b4a.keywords.Common.Not(_ipcontrol._samtv._connected))) { 
_connectwait = (int) (_connectwait-1);
return "connecting";
 };
_connectwait = (int) (0);
_ipcontrol._sendcommand(_fields[5]);
return "";
}
/**
 * An iTach's answer to a line it was sent, e.g. "completeir,1:1,1".
 */
public static String  _itach_response(String _text) throws Exception{
common._lastresponse = _text;
return "";
}
/**
 * A Pronto code to the Broadlink RM that was found, or to the AndroLirc service when that app is
 * installed, else to the IR transmitter the phone has: its IR emitter (or LG's blaster), HTC's CIR,
 * Samsung's irda service.
 */
public static String  _sendir(String _code) throws Exception{
if (_blclass._found) { 
_blclass._sendcode(_code,(int) (0),(int) (0));
return "";
 };
if (apkupdate._getandrolircversioncode(processBA)>0) { 
_irservicebinder.TransmitIr(processBA,_code,(int) (1),(int) (0));
return "";
 };
if (_consumerir._hasiremitter) { 
_consumerir._sendrawcode(_code);
return "";
 };
if (_htcclass._isirready()) { 
_htcclass._transmitcode(_code);
return "";
 };
if (_t2class._is_t2()) { 
_t2class._send_ir_sam(_code);
return "";
 };
anywheresoftware.b4a.keywords.Common.Log("TSC: no IR transmitter for "+_code);
return "";
}
/**
 * The Broadlink RM learns the next code it receives; the code goes to the caller's BL_Code(code).
 */
public static String  _learn_code(Object _caller) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_blclass._found)) { 
anywheresoftware.b4a.keywords.Common.Log("TSC: no Broadlink RM to learn with");
return "";
 };
_learncaller = _caller;
_blclass._startstudy();
return "";
}
public static String  _bl_code(String _data) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,_learncaller,"BL_Code",(Object)(_data));
return "";
}
}
