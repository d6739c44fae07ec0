/*
 * Runs a home-screen remote-control widget as an Android service. Clicks on its 45 buttons and 45
 * image views become key names for the current profile, and those names are handed to the
 * TScommand module for sending. The Android lifecycle methods set up one BA runtime per process
 * and relay each start to service_start. There, RemoteViewsWrapper dispatches widget intents to
 * the rv_ handlers and the click handlers by name. The static state (profileIndex, shifted,
 * panelHidden, remoteViews) drives _buttonkey, _keyimage and _refreshwidget, which rebuild every
 * label and image and push them with UpdateWidget. profileIndex is reloaded from _ini._dnum on
 * every refresh, and five seconds after service_create a one-shot timer requests the first full
 * update.
 */
package ts.universal.remote.control;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RemoteViewsWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;

/**
 * The static fields hold the state shared by the static event handlers, and they outlive one
 * service instance, because onDestroy clears only mostCurrent and processBA.service.
 */
public class widget extends Service{


	/**
	 * Turns any broadcast into a start of this service. The received intent is wrapped as the
	 * extra b4a_internal_intent so that handleStart can pass the original on. A null intent starts
	 * the service with no extra.
	 */
	public static class widget_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context, widget.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
	/**
	 * The live service instance, set in onCreate and cleared in onDestroy. The static handlers
	 * reach the module references (_common, _ini) through it, so they rely on the service having
	 * been created.
	 */
	static widget mostCurrent;
	/**
	 * The process-wide runtime, built only by the first onCreate in a process and reused by later
	 * instances. Events, timers and RemoteViews calls all go through it.
	 */
	public static BA processBA;
    private ServiceHelper _service; 
	/**
	 * Replaced in service_create by the instance bound to widget_layout. SetText, SetVisible and
	 * SetImage only change this object, and UpdateWidget is what sends the changes to the widget.
	 */
	public static RemoteViewsWrapper remoteViews  = null;
	/**
	 * This mirrors _ini._dnum, and _refreshwidget overwrites it from there.
	 */
	public static int profileIndex  = 0;
	/**
	 * Toggled by button 5. While it is true, _buttonkey gives buttons 21 to 45 their second key.
	 */
	public static boolean shifted =false;
	/**
	 * Set when profile 1 is disabled, or when the saved profile is disabled at create. While it is
	 * set, _buttontitle_click reloads the index from _dnum instead of advancing it.
	 */
	public static boolean panelHidden  = false;
	/**
	 * Gives a 30 ms pulse on each key press when _ini._vibrate is on.
	 */
	public static Phone.PhoneVibrate vibrator  = null;
	/**
	 * One-shot 5 s timer started in service_create; its tick is _starttime_tick.
	 */
	public static Timer startTimer  = null;
	/**
	 * References to the app's other modules; the static handlers read them through mostCurrent.
	 */
	public Common __c  = null;
	public httputils2service _httputils2service  = null;
	public main _main  = null;
	public activatets _activatets  = null;
	public getcount _getcount  = null;
	public common _common  = null;
	public tscommand _tscommand  = null;
	public ini _ini  = null;
	public appactivate _appactivate  = null;
	public dbase _dbase  = null;
	public widget2 _widget2  = null;
	public updatetsa _updatetsa  = null;
	public batterystate _batterystate  = null;
	public checkactivate _checkactivate  = null;
	public apkupdate _apkupdate  = null;
	public rf _rf  = null;
	public map16 _map16  = null;
   
	
	/**
	 * Lets other modules start this service by class, as this one does with tscommand.getObject().
	 */
	public static Class<?> getObject() {
		return widget.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "ts.universal.remote.control", "ts.universal.remote.control.widget");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }		
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's handler methods by name. handleStart's htSubs lookup of
            // service_start depends on it.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
		_service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "ts.universal.remote.control.widget", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When startFromServiceCreate does not allow it, Service_Create is not raised here. It is
        // raised later by the runnable queued in onStartCommand.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (widget) Create ***");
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
    	// StarterHelper is given handleStart as a runnable. If it returns false, a wait-for-layout
    	// runnable instead raises service_create and then service_start, in that order, and
    	// finally clears the wait.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }
        })) {
    		ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                @Override
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (widget) Create **");
			        processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // Android does not recreate the service after killing it unless a new start intent
        // arrives.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Raises service_start only if such a handler is registered. When the handler takes a
     * parameter, the intent is wrapped for it, and a null intent leaves the wrapper without an
     * object.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (widget) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = new IntentWrapper();
    			if (intent != null) {
    				// intents forwarded by widget_BR carry the original intent as an extra
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    					iw.setObject(intent);
    			}
    			processBA.raiseEvent(null, "service_start", iw);
    		} else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    @Override
	public void onDestroy() {
        // processBA stays alive for the rest of the process. Only the service link and mostCurrent
        // are dropped, and the runtime is marked paused.
        super.onDestroy();
        BA.LogInfo("** Service (widget) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means the service can only be started, not bound.
		return null;
	}public static String  _button1_click() throws Exception{
// Button1 and each later numbered handler pass their own number to _presskey, which resolves it
// through _buttonkey and the current profile. Handlers 4 and 5 differ.
_presskey("1");
 return "";
}
public static String  _button10_click() throws Exception{
_presskey("10");
 return "";
}
public static String  _button11_click() throws Exception{
_presskey("11");
 return "";
}
public static String  _button12_click() throws Exception{
_presskey("12");
 return "";
}
public static String  _button13_click() throws Exception{
_presskey("13");
 return "";
}
public static String  _button14_click() throws Exception{
_presskey("14");
 return "";
}
public static String  _button15_click() throws Exception{
_presskey("15");
 return "";
}
public static String  _button16_click() throws Exception{
_presskey("16");
 return "";
}
public static String  _button17_click() throws Exception{
_presskey("17");
 return "";
}
public static String  _button18_click() throws Exception{
_presskey("18");
 return "";
}
public static String  _button19_click() throws Exception{
_presskey("19");
 return "";
}
public static String  _button2_click() throws Exception{
_presskey("2");
 return "";
}
public static String  _button20_click() throws Exception{
_presskey("20");
 return "";
}
public static String  _button21_click() throws Exception{
_presskey("21");
 return "";
}
public static String  _button22_click() throws Exception{
_presskey("22");
 return "";
}
public static String  _button23_click() throws Exception{
_presskey("23");
 return "";
}
public static String  _button24_click() throws Exception{
_presskey("24");
 return "";
}
public static String  _button25_click() throws Exception{
_presskey("25");
 return "";
}
public static String  _button26_click() throws Exception{
_presskey("26");
 return "";
}
public static String  _button27_click() throws Exception{
_presskey("27");
 return "";
}
public static String  _button28_click() throws Exception{
_presskey("28");
 return "";
}
public static String  _button29_click() throws Exception{
_presskey("29");
 return "";
}
public static String  _button3_click() throws Exception{
_presskey("3");
 return "";
}
public static String  _button30_click() throws Exception{
_presskey("30");
 return "";
}
public static String  _button31_click() throws Exception{
_presskey("31");
 return "";
}
public static String  _button32_click() throws Exception{
_presskey("32");
 return "";
}
public static String  _button33_click() throws Exception{
_presskey("33");
 return "";
}
public static String  _button34_click() throws Exception{
_presskey("34");
 return "";
}
public static String  _button35_click() throws Exception{
_presskey("35");
 return "";
}
public static String  _button36_click() throws Exception{
_presskey("36");
 return "";
}
public static String  _button37_click() throws Exception{
_presskey("37");
 return "";
}
public static String  _button38_click() throws Exception{
_presskey("38");
 return "";
}
public static String  _button39_click() throws Exception{
_presskey("39");
 return "";
}
public static String  _button4_click() throws Exception{
// Button 4 opens the Main activity instead of sending a key; its key name Launch is only drawn.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA, "Main");
 return "";
}
public static String  _button40_click() throws Exception{
_presskey("40");
 return "";
}
public static String  _button41_click() throws Exception{
_presskey("41");
 return "";
}
public static String  _button42_click() throws Exception{
_presskey("42");
 return "";
}
public static String  _button43_click() throws Exception{
_presskey("43");
 return "";
}
public static String  _button44_click() throws Exception{
_presskey("44");
 return "";
}
public static String  _button45_click() throws Exception{
_presskey("45");
 return "";
}
public static String  _button5_click() throws Exception{
// Flips the shift state and redraws, so the labels and images of buttons 21 to 45 show their
// alternate keys.
shifted = anywheresoftware.b4a.keywords.Common.Not(shifted);
_refreshwidget();
 return "";
}
public static String  _button6_click() throws Exception{
_presskey("6");
 return "";
}
public static String  _button7_click() throws Exception{
_presskey("7");
 return "";
}
public static String  _button8_click() throws Exception{
_presskey("8");
 return "";
}
public static String  _button9_click() throws Exception{
_presskey("9");
 return "";
}
public static String  _buttontitle_click() throws Exception{
// Cycles through profiles. On first use it loads the profile file and starts from the saved _dnum.
// After a hidden panel it also restarts from _dnum. Otherwise it moves one profile forward.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._common._unitprofile.IsInitialized())) { 
mostCurrent._common._unitprofile._initialize(processBA,"Default.PR5");
profileIndex = mostCurrent._ini._dnum;
 }else 
{ 
if (panelHidden) { 
profileIndex = mostCurrent._ini._dnum;
 }else {
profileIndex = (int) (profileIndex+1);
 }}
;
// panelHidden depends only on whether profile 1 is enabled, whatever index was chosen above.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._common._unitprofile._isenabled(1))) { 
panelHidden = anywheresoftware.b4a.keywords.Common.True;
 }else {
panelHidden = anywheresoftware.b4a.keywords.Common.False;
 };
// Wrap-around: an index that lands on a disabled profile goes back to 1. For example, 3 becomes 4,
// and if profile 4 is disabled it becomes 1. While the panel is hidden, the index from _dnum is
// kept as it is.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._common._unitprofile._isenabled(profileIndex)) && anywheresoftware.b4a.keywords.Common.Not(panelHidden)) { 
profileIndex = (int) (1);
 };
// _refreshwidget reads the index back from _ini._dnum, so it must be stored here before the
// refresh.
mostCurrent._ini._dnum = profileIndex;
// Saves the chosen profile with the settings before the widget is redrawn.
mostCurrent._ini._savesettings(processBA);
_refreshwidget();
return "";
}
// Maps a button or image view name to the key it sends; some keys change while shifted.
public static String  _buttonkey(String _btn) throws Exception{
// Image views share the button key table, so ImageView21 resolves exactly like Button21.
// switchObjectToInt returns the zero-based position of the match, so case 0 is Button1, and a name
// not in the list falls through to the empty string.
_btn = _btn.replace("ImageView","Button");
switch (BA.switchObjectToInt(_btn,"Button1","Button2","Button3","Button4","Button5","Button6","Button7","Button8","Button9","Button10","Button11","Button12","Button13","Button14","Button15","Button16","Button17","Button18","Button19","Button20","Button21","Button22","Button23","Button24","Button25","Button26","Button27","Button28","Button29","Button30","Button31","Button32","Button33","Button34","Button35","Button36","Button37","Button38","Button39","Button40","Button41","Button42","Button43","Button44","Button45")) {
case 0: {
if (true) return "PWR1";
 break; }
case 1: {
if (true) return "PWR2";
 break; }
case 2: {
if (true) return "PWR3";
 break; }
case 3: {
if (true) return "Launch";
 break; }
case 4: {
if (true) return "DigitToggle";
 break; }
case 5: {
if (true) return "VOLUME UP";
 break; }
case 6: {
if (true) return "FORMAT";
 break; }
case 7: {
if (true) return "UP";
 break; }
case 8: {
if (true) return "PREVIOUS";
 break; }
case 9: {
if (true) return "CHANNEL UP";
 break; }
case 10: {
if (true) return "MUTE";
 break; }
case 11: {
if (true) return "LEFT";
 break; }
case 12: {
if (true) return "OK";
 break; }
case 13: {
if (true) return "RIGHT";
 break; }
case 14: {
if (true) return "CH";
 break; }
case 15: {
if (true) return "VOLUME DOWN";
 break; }
case 16: {
if (true) return "L3";
 break; }
case 17: {
if (true) return "DOWN";
 break; }
case 18: {
if (true) return "EXIT";
 break; }
case 19: {
if (true) return "CHANNEL DOWN";
 break; }
case 20: {
// From Button21 on, the key depends on shifted. For example, Button21 gives DIGIT 1 when shifted
// and L1 otherwise, so the result reflects shifted at the moment of the click or refresh.
if (shifted) { 
if (true) return "DIGIT 1";}
else {
if (true) return "L1";};
 break; }
case 21: {
if (shifted) { 
if (true) return "DIGIT 2";}
else {
if (true) return "L2";};
 break; }
case 22: {
if (shifted) { 
if (true) return "DIGIT 3";}
else {
if (true) return "R1";};
 break; }
case 23: {
if (shifted) { 
if (true) return "L4";}
else {
if (true) return "R2";};
 break; }
case 24: {
if (shifted) { 
if (true) return "R4";}
else {
if (true) return "R3";};
 break; }
case 25: {
if (shifted) { 
if (true) return "DIGIT 4";}
else {
if (true) return "L4";};
 break; }
case 26: {
if (shifted) { 
if (true) return "DIGIT 5";}
else {
if (true) return "L5";};
 break; }
case 27: {
if (shifted) { 
if (true) return "DIGIT 6";}
else {
if (true) return "L6";};
 break; }
case 28: {
if (shifted) { 
if (true) return "L5";}
else {
if (true) return "L7";};
 break; }
case 29: {
if (shifted) { 
if (true) return "R5";}
else {
if (true) return "PLAY";};
 break; }
case 30: {
if (shifted) { 
if (true) return "DIGIT 7";}
else {
if (true) return "R4";};
 break; }
case 31: {
if (shifted) { 
if (true) return "DIGIT 8";}
else {
if (true) return "R5";};
 break; }
case 32: {
if (shifted) { 
if (true) return "DIGIT 9";}
else {
if (true) return "R6";};
 break; }
case 33: {
if (shifted) { 
if (true) return "L6";}
else {
if (true) return "R7";};
 break; }
case 34: {
if (shifted) { 
if (true) return "R6";}
else {
if (true) return "PAUSE";};
 break; }
case 35: {
if (shifted) { 
if (true) return "DIGIT SEPARATOR";}
else {
if (true) return "PREVIOUS CHAPTER";};
 break; }
case 36: {
if (shifted) { 
if (true) return "DIGIT 0";}
else {
if (true) return "REVERSE";};
 break; }
case 37: {
if (shifted) { 
if (true) return "ENTER";}
else {
if (true) return "PLAY";};
 break; }
case 38: {
if (shifted) { 
if (true) return "L7";}
else {
if (true) return "FORWARD";};
 break; }
case 39: {
if (shifted) { 
if (true) return "R7";}
else {
if (true) return "NEXT CHAPTER";};
 break; }
case 40: {
if (shifted) { 
if (true) return "L1";}
else {
if (true) return "EJECT";};
 break; }
case 41: {
if (shifted) { 
if (true) return "L2";}
else {
if (true) return "REPLAY";};
 break; }
case 42: {
if (shifted) { 
if (true) return "R1";}
else {
if (true) return "STOP";};
 break; }
case 43: {
if (shifted) { 
if (true) return "R2";}
else {
if (true) return "SKIP";};
 break; }
case 44: {
if (shifted) { 
if (true) return "R3";}
else {
if (true) return "RECORD";};
 break; }
}
;
return "";
}
// Picks the asset image "w<name>.png" for a key; colour codes "r|g|b" are reduced to one digit per channel.
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _keyimage(String _code) throws Exception{
String _lookup = "";
String _keytext = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _img = null;
// Keys get an image code in three ways. OK, the digit keys, CH and the up/down rockers use fixed
// codes. The L, R, FORMAT, PREVIOUS and PWR keys use codes from the profile. Every other key uses
// its lowercased name, so MUTE gives wmute.png.
switch (BA.switchObjectToInt(_code,"OK","DIGIT 1","DIGIT 2","DIGIT 3","DIGIT 4","DIGIT 5","DIGIT 6","DIGIT 7","DIGIT 8","DIGIT 9","DIGIT 0","DIGIT SEPARATOR","ENTER","CH","VOLUME UP","CHANNEL UP","VOLUME DOWN","CHANNEL DOWN","L1","L2","L3","FORMAT","L4","L5","L6","L7","R1","R2","R3","PREVIOUS","R4","R5","R6","R7","PWR1","PWR2","PWR3")) {
case 0: {
_code = "000";
 break; }
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: 
case 10: 
case 11: 
case 12: {
_code = "009";
 break; }
case 13: {
_code = "blank";
 break; }
case 14: 
case 15: {
_code = "up";
 break; }
case 16: 
case 17: {
_code = "down";
 break; }
case 18: 
case 19: 
case 20: 
case 21: 
case 22: 
case 23: 
case 24: 
case 25: 
case 26: 
case 27: 
case 28: 
case 29: 
case 30: 
case 31: 
case 32: 
case 33: 
case 34: 
case 35: 
case 36: {
// The profile's key code for this key. A value containing '|' is split at its first and last '|'
// into red, green and blue, each parsed as base 10.
_lookup = mostCurrent._common._unitprofile._getkeycode(profileIndex,_code);
if (_lookup.contains("|")) { 
int _r = 0;
int _g = 0;
int _b = 0;
try { 
_r = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_lookup.substring((int) (0),_lookup.indexOf("|")),(int) (10));
_g = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_lookup.substring((int) (_lookup.indexOf("|")+1),_lookup.lastIndexOf("|")),(int) (10));
_b = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_lookup.substring((int) (_lookup.lastIndexOf("|")+1)),(int) (10));
 } 
       catch (Exception e35) {
			// A part that fails to parse ends the parsing and is logged. Any channel not read by
			// then stays 0.
			processBA.setLastException(e35);
anywheresoftware.b4a.keywords.Common.Log("Wid|128: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
// Each channel is bucketed to 0 (below 40), 3 (40 to 84), 5 (85 to 159) or 9 (160 and up). A
// bucketed value never matches a later range, so each channel changes once. For example,
// 200|100|30 gives 9, 5 and 0.
if (_r<40) { 
_r = (int) (0);};
if (_r>=40 && _r<85) { 
_r = (int) (3);};
if (_r>=85 && _r<160) { 
_r = (int) (5);};
if (_r>=160) { 
_r = (int) (9);};
if (_g<40) { 
_g = (int) (0);};
if (_g>=40 && _g<85) { 
_g = (int) (3);};
if (_g>=85 && _g<160) { 
_g = (int) (5);};
if (_g>=160) { 
_g = (int) (9);};
if (_b<40) { 
_b = (int) (0);};
if (_b>=40 && _b<85) { 
_b = (int) (3);};
if (_b>=85 && _b<160) { 
_b = (int) (5);};
if (_b>=160) { 
_b = (int) (9);};
// The three bucket digits form the image code, such as 950 for the example above.
_code = anywheresoftware.b4a.keywords.Common.NumberFormat(_r,(int) (1),(int) (0))+anywheresoftware.b4a.keywords.Common.NumberFormat(_g,(int) (1),(int) (0))+anywheresoftware.b4a.keywords.Common.NumberFormat(_b,(int) (1),(int) (0));
// The code is then reduced to fewer images. 333 becomes 555, for example from 60|60|60. A 3
// survives only in 533 or 353, and any other 3 becomes 0.
if ((_code).equals("333")) { 
_code = _code.replace("3","5");
if (_r==3) { 
_r = (int) (5);};
if (_g==3) { 
_g = (int) (5);};
if (_b==3) { 
_b = (int) (5);};
 };
if ((_code).equals("533") || (_code).equals("353")) { 
 }else {
_code = _code.replace("3","0");
if (_r==3) { 
_r = (int) (0);};
if (_g==3) { 
_g = (int) (0);};
if (_b==3) { 
_b = (int) (0);};
 };
// 590 and 095 lose their 5, while 059 and 509 turn it into 9.
if ((_code).equals("590") || (_code).equals("095")) { 
_code = _code.replace("5","0");
 };
if ((_code).equals("059") || (_code).equals("509")) { 
_code = _code.replace("5","9");
if (_r==5) { 
_r = (int) (9);};
if (_g==5) { 
_g = (int) (9);};
 };
// A code whose digits sum above 19 loses its 5s, so 200|200|100 gives 995 and then 990. Sums of
// exactly 5 or 10 turn 5s into 9s, so 0|0|100 gives 005 and then 009. The 950 example sums to 14
// and is kept.
if (_r+_g+_b>19) { 
_code = _code.replace("5","0");
if (_r==5) { 
_r = (int) (0);};
if (_g==5) { 
_g = (int) (0);};
if (_b==5) { 
_b = (int) (0);};
 };
if (_r+_g+_b==5 || _r+_g+_b==10) { 
_code = _code.replace("5","9");
 };
 }else {
// Without a colour code, the image comes from the key text, and only when the profile gives no
// label; a labelled key gets the 000 image. The checks run in order and later matches win, so text
// with both RED and BLUE gives 009. Text containing '[' or '<<' keeps 000.
if ((mostCurrent._common._unitprofile._getkeylabel(profileIndex,_code)).equals("")) { 
_keytext = mostCurrent._common._unitprofile._getkeytext(profileIndex,_code);
_code = "000";
if (!_keytext.contains("[") && !_keytext.contains("<<")) { 
if (_keytext.contains("RED") || _keytext.contains("FUNCTION B")) { 
_code = "900";
 };
if (_keytext.contains("GREEN") || _keytext.contains("FUNCTION A")) { 
_code = "090";
 };
if (_keytext.contains("BLUE") || _keytext.contains("FUNCTION X")) { 
_code = "009";
 };
if (_keytext.contains("YELLOW") || _keytext.contains("FUNCTION Y")) { 
_code = "990";
 };
if (_keytext.contains("WHITE")) { 
_code = "999";
 };
// These two tests read the key code rather than the text, and as the last checks they override any
// colour chosen above.
if (_lookup.contains("bsmall_l")) { 
_code = "previous";
 };
if (_lookup.contains("bsmall_t")) { 
_code = "format";
 };
 };
 }else {
_code = "000";
 };
 };
 break; }
default: {
// toLowerCase uses the default locale, which can turn 'I' into a dotless 'ı'. Replacing it keeps
// asset names such as wmute.png matching on such devices.
_code = _code.toLowerCase().replace("ı","i");
 break; }
}
;
_img = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// An empty or blank code loads blank.png; any other code loads the asset w<code>.png.
if ((_code).equals("") || (_code).equals("blank")) { 
_img.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blank.png");}
else {
_img.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"w"+_code+".png");};
return _img;
}
public static String  _imageview1_click() throws Exception{
// The image view handlers mirror the button handlers: the same numbers, with 4 opening Main and 5
// toggling shift.
_presskey("1");
 return "";
}
public static String  _imageview10_click() throws Exception{
_presskey("10");
 return "";
}
public static String  _imageview11_click() throws Exception{
_presskey("11");
 return "";
}
public static String  _imageview12_click() throws Exception{
_presskey("12");
 return "";
}
public static String  _imageview13_click() throws Exception{
_presskey("13");
 return "";
}
public static String  _imageview14_click() throws Exception{
_presskey("14");
 return "";
}
public static String  _imageview15_click() throws Exception{
_presskey("15");
 return "";
}
public static String  _imageview16_click() throws Exception{
_presskey("16");
 return "";
}
public static String  _imageview17_click() throws Exception{
_presskey("17");
 return "";
}
public static String  _imageview18_click() throws Exception{
_presskey("18");
 return "";
}
public static String  _imageview19_click() throws Exception{
_presskey("19");
 return "";
}
public static String  _imageview2_click() throws Exception{
_presskey("2");
 return "";
}
public static String  _imageview20_click() throws Exception{
_presskey("20");
 return "";
}
public static String  _imageview21_click() throws Exception{
_presskey("21");
 return "";
}
public static String  _imageview22_click() throws Exception{
_presskey("22");
 return "";
}
public static String  _imageview23_click() throws Exception{
_presskey("23");
 return "";
}
public static String  _imageview24_click() throws Exception{
_presskey("24");
 return "";
}
public static String  _imageview25_click() throws Exception{
_presskey("25");
 return "";
}
public static String  _imageview26_click() throws Exception{
_presskey("26");
 return "";
}
public static String  _imageview27_click() throws Exception{
_presskey("27");
 return "";
}
public static String  _imageview28_click() throws Exception{
_presskey("28");
 return "";
}
public static String  _imageview29_click() throws Exception{
_presskey("29");
 return "";
}
public static String  _imageview3_click() throws Exception{
_presskey("3");
 return "";
}
public static String  _imageview30_click() throws Exception{
_presskey("30");
 return "";
}
public static String  _imageview31_click() throws Exception{
_presskey("31");
 return "";
}
public static String  _imageview32_click() throws Exception{
_presskey("32");
 return "";
}
public static String  _imageview33_click() throws Exception{
_presskey("33");
 return "";
}
public static String  _imageview34_click() throws Exception{
_presskey("34");
 return "";
}
public static String  _imageview35_click() throws Exception{
_presskey("35");
 return "";
}
public static String  _imageview36_click() throws Exception{
_presskey("36");
 return "";
}
public static String  _imageview37_click() throws Exception{
_presskey("37");
 return "";
}
public static String  _imageview38_click() throws Exception{
_presskey("38");
 return "";
}
public static String  _imageview39_click() throws Exception{
_presskey("39");
 return "";
}
public static String  _imageview4_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA, "Main");
 return "";
}
public static String  _imageview40_click() throws Exception{
_presskey("40");
 return "";
}
public static String  _imageview41_click() throws Exception{
_presskey("41");
 return "";
}
public static String  _imageview42_click() throws Exception{
_presskey("42");
 return "";
}
public static String  _imageview43_click() throws Exception{
_presskey("43");
 return "";
}
public static String  _imageview44_click() throws Exception{
_presskey("44");
 return "";
}
public static String  _imageview45_click() throws Exception{
_presskey("45");
 return "";
}
public static String  _imageview5_click() throws Exception{
shifted = anywheresoftware.b4a.keywords.Common.Not(shifted);
_refreshwidget();
return "";
}
public static String  _imageview6_click() throws Exception{
_presskey("6");
 return "";
}
public static String  _imageview7_click() throws Exception{
_presskey("7");
 return "";
}
public static String  _imageview8_click() throws Exception{
_presskey("8");
 return "";
}
public static String  _imageview9_click() throws Exception{
_presskey("9");
 return "";
}
public static String  _presskey(String _btn) throws Exception{
String _command = "";
// Once the trial has expired, every key opens the Main activity and nothing is sent.
if (mostCurrent._common._istrialexpired(processBA)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
 }else {
if (mostCurrent._ini._vibrate) { 
vibrator.Vibrate(processBA,(long) (30));};
// The number is turned into ButtonN so the shift-aware _buttonkey mapping applies. The resulting
// key name is then looked up in the current profile to get the command text.
_command = mostCurrent._common._unitprofile._getkeytext(profileIndex,_buttonkey("Button"+_btn));
// The conditional means: the text is non-empty and contains no '<<'. Only then is the command
// queued to TScommand's Transmit_Command through CallSubDelayed2, which runs it after the current
// event returns.
if (anywheresoftware.b4a.keywords.Common.Not(_command.equals("")) == false ? false : anywheresoftware.b4a.keywords.Common.Not(_command.contains("<<"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,"TScommand","Transmit_Command",(Object)(_command));
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
// Sets the shared state to its starting values. remoteViews is later replaced by the layout-bound
// instance in service_create.
remoteViews = new anywheresoftware.b4a.objects.RemoteViewsWrapper();
profileIndex = (int) (0);
shifted = anywheresoftware.b4a.keywords.Common.False;
panelHidden = anywheresoftware.b4a.keywords.Common.False;
vibrator = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
startTimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _rv_disabled() throws Exception{
// Handles the RemoteViews Disabled event by stopping this service.
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
public static String  _rv_requestupdate() throws Exception{
// A full update, requested by the widget host or the start timer. If the saved profile is enabled,
// it is shown and redrawn. Otherwise the code falls back to profile 1 in _dnum, without saving it.
// If profile 1 is disabled too, both panels are hidden and panelHidden is set, so the next title
// click restarts from _dnum.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._common._unitprofile.IsInitialized())) { 
mostCurrent._common._unitprofile._initialize(processBA,"Default.PR5");
profileIndex = mostCurrent._ini._dnum;
 };
if (mostCurrent._common._unitprofile._isenabled(mostCurrent._ini._dnum)) { 
panelHidden = anywheresoftware.b4a.keywords.Common.False;
_refreshwidget();
 }else 
{ 
if (mostCurrent._common._unitprofile._isenabled(1)) { 
mostCurrent._ini._dnum = (int) (1);
// Makes the panels visible again in case an earlier update hid them.
remoteViews.SetVisible(processBA,"Panel1",anywheresoftware.b4a.keywords.Common.True);
remoteViews.SetVisible(processBA,"PanelB",anywheresoftware.b4a.keywords.Common.True);
_refreshwidget();
 }else {
panelHidden = anywheresoftware.b4a.keywords.Common.True;
remoteViews.SetVisible(processBA,"Panel1",anywheresoftware.b4a.keywords.Common.False);
remoteViews.SetVisible(processBA,"PanelB",anywheresoftware.b4a.keywords.Common.False);
 }};
return "";
}
public static String  _service_create() throws Exception{
String _title = "";
anywheresoftware.b4a.keywords.Common.Log("Create TS widget");
try { 
// Settings are loaded first so that _dnum is valid when profileIndex is copied from it. The views
// are bound to widget_layout with the event prefix rv, which routes widget events to
// _rv_requestupdate and _rv_disabled.
mostCurrent._ini.loadSettings(widget.processBA);
remoteViews = RemoteViewsWrapper.createRemoteViews(widget.processBA,R.layout.widget_layout,"widget","rv");
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._common._unitprofile.IsInitialized())) { 
mostCurrent._common._unitprofile._initialize(widget.processBA,"Default.PR5");
 };
profileIndex = mostCurrent._ini._dnum;
// A saved profile that is disabled marks the panel hidden, so the first title click starts from
// _dnum.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._common._unitprofile._isenabled(profileIndex))) { 
panelHidden = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._ini._debugmode) { 
mostCurrent._common._logger._writelog("Widget: 17 Dnum ="+BA.NumberToString(mostCurrent._ini._dnum));
 };
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.Log("Wid|16: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
// A separate try block, so the title, the first UpdateWidget, the timer and the TScommand start
// are still attempted when loading failed. Errors in either block are only logged.
try { 
_title = mostCurrent._common._unitprofile._gettitle(profileIndex);
remoteViews.SetText(widget.processBA,"ButtonTitle",BA.ObjectToCharSequence(_title));
remoteViews.UpdateWidget(widget.processBA);
// The timer event name StartTime leads to _starttime_tick, after 5000 ms.
startTimer.Initialize(widget.processBA,"StartTime",(long) (5000));
startTimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(tscommand.getObject()));
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
anywheresoftware.b4a.keywords.Common.Log("Wid|23: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// HandleWidgetEvents raises the matching rv_ or click event for widget intents; its result is not
// used.
if (remoteViews.HandleWidgetEvents(processBA,_startingintent.getObject())) { 
 }else {
 };
return "";
}
public static String  _starttime_tick() throws Exception{
// Disabling the timer first makes it fire only once per service_create.
startTimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_rv_requestupdate();
return "";
}
public static String  _refreshwidget() throws Exception{
// Redraws the whole widget in two passes over indices 1 to 45. ButtonN gets its text and
// ImageViewN its image, both keyed by the shift-aware _buttonkey name, and a single UpdateWidget
// at the end sends everything.
int _i = 0;
String _btn = "";
String _key = "";
String _text = "";
String _keylabel = "";
String _title = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _img = null;
// profileIndex is always reset from _ini._dnum here, so any profile change must be written to
// _dnum first.
profileIndex = mostCurrent._ini._dnum;
_title = mostCurrent._common._unitprofile._gettitle(profileIndex);
remoteViews.SetText(widget.processBA,"ButtonTitle",BA.ObjectToCharSequence(_title));
// The text size comes from the common layout scale, and the same scale is used for every button
// label below.
remoteViews.SetTextSize(widget.processBA,"ButtonTitle",mostCurrent._common._getlayoutscale(widget.processBA,anywheresoftware.b4a.keywords.Common.True));
{
final int step17 = 1;
final int limit17 = (int) (45);
 for (_i = (int) (1) ; (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17)) ) {
_btn = "Button"+anywheresoftware.b4a.keywords.Common.NumberFormat(_i,(int) (1),(int) (0));
_key = _buttonkey(_btn);
_text = mostCurrent._common._unitprofile._getkeytext(profileIndex,_key);
// Launch and DigitToggle buttons are always shown with empty text. CH shows its profile label only
// when the profile defines CHANNEL UP; otherwise it stays visible but empty.
switch (BA.switchObjectToInt(_key,"DigitToggle","Launch","CH")) {
case 0: 
case 1: {
remoteViews.SetVisible(widget.processBA,_btn,anywheresoftware.b4a.keywords.Common.True);
remoteViews.SetText(widget.processBA,_btn,BA.ObjectToCharSequence(""));
 break; }
case 2: {
remoteViews.SetVisible(widget.processBA,_btn,anywheresoftware.b4a.keywords.Common.True);
_keylabel = mostCurrent._common._unitprofile._getkeylabel(profileIndex,_key);
if ((mostCurrent._common._unitprofile._getkeytext(profileIndex,"CHANNEL UP")).equals("") == false) { 
remoteViews.SetText(widget.processBA,_btn,BA.ObjectToCharSequence(_keylabel));
remoteViews.SetTextColor(widget.processBA,_btn,anywheresoftware.b4a.keywords.Common.Colors.White);
remoteViews.SetTextSize(widget.processBA,_btn,mostCurrent._common._getlayoutscale(widget.processBA,anywheresoftware.b4a.keywords.Common.True));
 }else {
remoteViews.SetText(widget.processBA,_btn,BA.ObjectToCharSequence(""));
 };
 break; }
default: {
// Keys with no text, or whose text contains '<<', JUMP TO REMOTE or RUNAPP/RunApp, are hidden
// instead of drawn.
if (_text.equals("") || _text.contains("<<") || _text.contains("JUMP TO REMOTE") || _text.contains("RUNAPP") || _text.contains("RunApp")) { 
remoteViews.SetVisible(widget.processBA,_btn,anywheresoftware.b4a.keywords.Common.False);
 }else {
_keylabel = "";
switch (BA.switchObjectToInt(_key,"DIGIT 1","DIGIT 2","DIGIT 3","DIGIT 4","DIGIT 5","DIGIT 6","DIGIT 7","DIGIT 8","DIGIT 9","DIGIT 0","DIGIT SEPARATOR","ENTER")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: {
// Digit keys take the character at index 6 of their name, so DIGIT 7 gives 7. DIGIT SEPARATOR
// shows '-', ENTER shows 'E', and all other keys use the profile label.
_keylabel = BA.ObjectToString(_key.charAt((int) (6)));
 break; }
case 10: {
_keylabel = "-";
 break; }
case 11: {
_keylabel = "E";
 break; }
default: {
_keylabel = mostCurrent._common._unitprofile._getkeylabel(profileIndex,_key);
 break; }
}
;
remoteViews.SetText(widget.processBA,_btn,BA.ObjectToCharSequence(_keylabel));
remoteViews.SetVisible(widget.processBA,_btn,anywheresoftware.b4a.keywords.Common.True);
remoteViews.SetTextColor(widget.processBA,_btn,anywheresoftware.b4a.keywords.Common.Colors.White);
remoteViews.SetTextSize(widget.processBA,_btn,mostCurrent._common._getlayoutscale(widget.processBA,anywheresoftware.b4a.keywords.Common.True));
 };
 break; }
}
;
 }
};
{
final int step72 = 1;
final int limit72 = (int) (45);
 for (_i = (int) (1) ; (step72 > 0 && _i <= limit72) || (step72 < 0 && _i >= limit72); _i = ((int)(0 + _i + step72)) ) {
_btn = "ImageView"+anywheresoftware.b4a.keywords.Common.NumberFormat(_i,(int) (1),(int) (0));
_key = _buttonkey(_btn);
_text = mostCurrent._common._unitprofile._getkeytext(profileIndex,_key);
// An image view is shown under the same text rule as its button, except that Launch and
// DigitToggle always show. Its bitmap comes from _keyimage.
if ((!_text.equals("") && !_text.contains("<<") && !_text.contains("JUMP TO REMOTE") && !_text.contains("RunApp") && !_text.contains("RUNAPP")) || (_key).equals("Launch") || (_key).equals("DigitToggle")) { 
_img = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_img = _keyimage(_key);
remoteViews.SetImage(widget.processBA,_btn,_img.getObject());
remoteViews.SetVisible(widget.processBA,_btn,anywheresoftware.b4a.keywords.Common.True);
 }else {
remoteViews.SetVisible(widget.processBA,_btn,anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
// Nothing above reaches the widget until this single push.
remoteViews.UpdateWidget(widget.processBA);
return "";
}
}
