/*
 * Runs an Android service that activates a license: a caller stores the key with _setlicense, then
 * _startactivate posts the key, the Wi-Fi MAC address, the email and the user name as a form to a
 * web service and waits for the reply. The nested receiver starts the service and wraps any
 * triggering intent as an extra. onCreate and onStartCommand set up the shared BA process object
 * and raise service_create and service_start. The resumable sub waits on jobdone. A body
 * containing >TRUE< saves the license through checkactivate and signals Success to appactivate,
 * and anything else signals Failure; in every case the job is then released and the service stops.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import com.AB.ABWifi.ABWifi;

import java.net.URLEncoder;

public class activatets extends  android.app.Service{
	/**
	 * Forwards a broadcast into the service, carrying the received intent as the
	 * b4a_internal_intent extra so that handleStart can pass the original intent, not the service
	 * intent, to service_start.
	 */
	public static class activatets_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context, activatets.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    static activatets mostCurrent;
	/**
	 * Process-wide runtime object shared by every instance of this service; it is built only on
	 * the first onCreate and reused afterwards, so events, hooks and waits all go through the same
	 * object.
	 */
	public static BA processBA;
    private ServiceHelper _service;

        /**
         * Set by _setlicense before _startactivate reads it; these three statics are cleared by
         * _process_globals, hold the values of the latest activation attempt, and are passed to
         * checkactivate when activation succeeds.
         */
        public static String licenseKey = "";
        
        public static String email = "";
        
        public static String userName = "";

    public static Class<?> getObject() {
        return activatets.class;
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
                "ts.universal.remote.control.activatets");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }try {
                // The main module's process globals are initialised first by reflection; any
                // failure aborts service creation with a RuntimeException.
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
            processBA.raiseEvent2(null, true, "CREATE", true, "ts.universal.remote.control.activatets", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        // service_create is raised here only when the starter helper allows it; otherwise
        // onStartCommand queues it behind the layout wait.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (activatets) Create ***");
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
		// If the helper runs the start directly, nothing more is done here; otherwise
		// service_create and handleStart are deferred together, so create still comes before
		// start.
		if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (activatets) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system does not restart the service after killing it; a new start intent is needed.
		return android.app.Service.START_NOT_STICKY;
    }
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (activatets) Start **");
    	// The start event is optional; when its handler takes a parameter it gets an
    	// IntentWrapper, which stays uninitialised when intent is null.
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
        BA.LogInfo("** Service (activatets) Destroy **");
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
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public ts.universal.remote.control.main _main = null;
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
public static String  _process_globals() throws Exception{
licenseKey = "";
email = "";
userName = "";
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _setlicense(String _akey) throws Exception{
licenseKey = _akey;
return "";
}
public static void  _startactivate(String _email,String _username) throws Exception{
// parent is passed as null; the resumable sub reaches the running service only through the static
// mostCurrent field, and Java allows reading a static field through a null reference.
ResumableSub_StartActivate rsub = new ResumableSub_StartActivate(null,_email,_username);
rsub.resume(processBA, null);
}
// Posts the activation request, waits for JobDone and reports the result to appactivate.
public static class ResumableSub_StartActivate extends BA.ResumableSub {
public ResumableSub_StartActivate(ts.universal.remote.control.activatets parent,String _email,String _username) {
this.parent = parent;
this._email = _email;
this._username = _username;
}
ts.universal.remote.control.activatets parent;
String _email;
String _username;
String _uniqueid = "";
anywheresoftware.b4a.samples.httputils2.httpjob _job1 = null;
String _ps = "";
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Each case sets the next state, then either breaks to loop again or returns to suspend, and
    // state -1 ends the run. The path is: 0 sends and suspends, 13 takes the job, 1 branches on
    // success, 4 branches on the body, and 12 cleans up.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_job1 = new anywheresoftware.b4a.samples.httputils2.httpjob();
email = _email;
userName = _username;
// The unique ID sent to the server is the MAC address of the current Wi-Fi connection.
_uniqueid = parent.mostCurrent._getwifimacaddress();
_job1._initialize(processBA,"Job1",activatets.getObject());
// Each field goes through String.valueOf and is then URL-encoded as UTF-8, so a null becomes the
// text null; for example, an email a+b@x is sent as a%2Bb%40x.
_ps = "licenseCode="+URLEncoder.encode(String.valueOf(licenseKey),"UTF-8")+"&uniqueID="+URLEncoder.encode(String.valueOf(_uniqueid),"UTF-8")+"&email="+URLEncoder.encode(String.valueOf(_email),"UTF-8")+"&username="+URLEncoder.encode(String.valueOf(_username),"UTF-8");
_job1._poststring("http://activation.example/webservices/validatekeys.asmx/ActivateLS",_ps);
// Suspends until the httputils2 service raises JobDone for this job; resume continues at state 13
// with the job in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, null);
this.state = 13;
return;
case 13:
this.state = 1;
_job = (anywheresoftware.b4a.samples.httputils2.httpjob) result[0];
if (true) break;

case 1:
this.state = 12;
if (_job._success) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Log(_job._getstring());
if (true) break;

case 4:
this.state = 9;
// Only a reply whose text contains >TRUE< counts as activated; any other body counts as a failure,
// even when the HTTP job succeeded.
if (_job._getstring().contains(">TRUE<")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// CallSubDelayed queues the call, so Success reaches appactivate after this resume returns; the
// license is saved with the values stored in state 0.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(parent.mostCurrent._appactivate.getObject()),"Success");
parent.mostCurrent._checkactivate._savelicense(processBA,licenseKey,email,userName);
 if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(parent.mostCurrent._appactivate.getObject()),"Failure");
 if (true) break;

case 9:
this.state = 12;
 if (true) break;

case 11:
this.state = 12;
// A failed job logs its error message and reports Failure in the same way as a rejected key.
anywheresoftware.b4a.keywords.Common.Log("Error: "+_job._errormessage);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(parent.mostCurrent._appactivate.getObject()),"Failure");
 if (true) break;

case 12:
this.state = -1;
// Every branch ends here, so the job is always released and the service stops itself after one
// attempt.
_job._release();
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
if (true) break;
            }
        }
    }
}
/**
 * Gives the JobDone event a target; the reply itself is taken by the WaitFor in the resumable sub.
 */
public static void  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
}
/**
 * Loads Wi-Fi state with the service's process BA and returns the MacAddress field of the current
 * connection info.
 */
public static String  _getwifimacaddress() throws Exception{
ABWifi _awifi = null;
String _macaddress;
_awifi = new ABWifi();
_awifi.ABLoadWifi(processBA);
_macaddress = _awifi.ABGetCurrentWifiInfo().MacAddress;
return _macaddress;
}
}
