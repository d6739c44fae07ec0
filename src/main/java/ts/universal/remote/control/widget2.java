/*
 * Runs a home-screen widget as an Android service that shows a 45-key remote control for the
 * selected profile and sends the command of the pressed key. The nested broadcast receiver
 * forwards widget broadcasts to the service, and the start handler passes them to the RemoteViews
 * wrapper, which raises the rv_ update and disable events and the per-view click subs. A click
 * turns a view number into a key name, which depends on the digit toggle, looks up that key's
 * command in the shared unit profile and hands it to the TScommand service. refreshwidget redraws
 * every button label and image for the profile index kept in ini._dnum2. All handlers are static,
 * share the static fields below, and rely on onCreate having set processBA and mostCurrent.
 */
package ts.universal.remote.control;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RemoteViewsWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;

public class widget2 extends Service {
	/**
	 * Live service instance, set in onCreate and cleared in onDestroy. The static handlers reach
	 * the common and ini modules through it, so they depend on the service being alive.
	 */
	static widget2 mostCurrent;
	/**
	 * Process-wide runtime object, built only by the first onCreate in the process. It is kept
	 * across destroy and re-create, so the subs loaded into it stay valid.
	 */
	public static BA processBA;
    private ServiceHelper _service;
public static RemoteViewsWrapper _remoteviews = null;
/**
 * Profile whose keys are drawn and sent. It mirrors ini._dnum2, and refreshwidget reloads it from
 * there, so a change only lasts if it is also written to _dnum2.
 */
public static int _profileindex = 0;
/**
 * When true, keys 21 to 45 map to the digit and alternate key set in getkeyname instead of the
 * default set. Only the Button5/ImageView5 handlers flip it.
 */
public static boolean _digittoggle = false;
/**
 * Set when the profile being shown, or profile 1, is not enabled. buttontitle_click then jumps
 * back to the saved profile instead of stepping forward.
 */
public static boolean _panelhidden = false;
public static Phone.PhoneVibrate _vibrator = null;
/**
 * One-shot delay set up in service_create. Its tick disables it and runs the first
 * rv_requestupdate.
 */
public static Timer _starttimer = null;
public Common __c = null;
public httputils2service _httputils2service = null;
public ts.universal.remote.control.main _main = null;
public ts.universal.remote.control.activatets _activatets = null;
public ts.universal.remote.control.getcount _getcount = null;
public ts.universal.remote.control.common _common = null;
public ts.universal.remote.control.tscommand _tscommand = null;
public ts.universal.remote.control.ini _ini = null;
public ts.universal.remote.control.appactivate _appactivate = null;
public ts.universal.remote.control.dbase _dbase = null;
public ts.universal.remote.control.widget _widget = null;
public ts.universal.remote.control.updatetsa _updatetsa = null;
public ts.universal.remote.control.batterystate _batterystate = null;
public ts.universal.remote.control.checkactivate _checkactivate = null;
public ts.universal.remote.control.apkupdate _apkupdate = null;
public ts.universal.remote.control.rf _rf = null;
public ts.universal.remote.control.map16 _map16 = null;
	/**
	 * Returns the class object that service-start calls use to address this service.
	 */
	public static Class<?> getObject() {
		return widget2.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// Only the first creation in a process builds processBA, runs the process globals and
		// loads the subs. Later re-creations reuse them and only attach this new instance.
		if (processBA == null) {
			processBA = new BA(this, null, null, "ts.universal.remote.control", "ts.universal.remote.control.widget2");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
				// Calls the main module's initializeProcessGlobals by reflection, so the static
				// fields of every module, including _process_globals here, are set before any
				// event runs. Any failure here aborts creation.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Fills processBA.htSubs with this class's subs. handleStart looks up service_start in
			// that table.
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
		processBA.service = this;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "ts.universal.remote.control.widget2", processBA, _service, Common.Density);
		}
		// If the starter service is ready, service_create is raised now. Otherwise onStartCommand
		// defers it together with the first start.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
			processBA.setActivityPaused(false);
			BA.LogInfo("*** Service (widget2) Create ***");
			processBA.raiseEvent(null, "service_create");
		}
		processBA.runHook("oncreate", this, null);
	}
	@Override
	public void onStart(Intent intent, int startId) {
		// The old onStart entry point is routed through onStartCommand so both paths share the
		// deferral logic.
		onStartCommand(intent, 0, 0);
	}
	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			@Override
			public void run() {
				handleStart(intent);
			}
		})) {
			// the starter service is not ready yet, so run the create and start events once it is
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				@Override
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (widget2) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
		// The hook runs whether the start handling ran at once or was queued to wait for the
		// starter.
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system does not restart the service after killing it.
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public void onTaskRemoved(Intent intent) {
		super.onTaskRemoved(intent);
	}
	private void handleStart(Intent intent) {
		BA.LogInfo("** Service (widget2) Start **");
		// The sub is looked up by name at run time, so a missing service_start simply skips the
		// start event.
		Method startSub = processBA.htSubs.get("service_start");
		if (startSub != null) {
			// If the sub takes an argument it gets an IntentWrapper. The wrapper stays empty when
			// the system restarts the service with a null intent.
			if (startSub.getParameterTypes().length > 0) {
				IntentWrapper startingIntent = new IntentWrapper();
				if (intent != null) {
					// Broadcasts forwarded by widget2_BR arrive wrapped under this extra.
					// Unwrapping them hands the original widget broadcast to service_start.
					if (intent.hasExtra("b4a_internal_intent")) {
						startingIntent.setObject((Intent) intent.getParcelableExtra("b4a_internal_intent"));
					} else {
						startingIntent.setObject(intent);
					}
				}
				processBA.raiseEvent(null, "service_start", startingIntent);
			} else {
				processBA.raiseEvent(null, "service_start");
			}
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (widget2) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		// Clearing these shared references after service_destroy has run means that handlers
		// reaching mostCurrent afterwards find null.
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
		processBA.runHook("ondestroy", this, null);
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
/**
 * Widget views Button1 to Button45 forward their number to onkeyclick, which resolves the key
 * through getkeyname. Button4 and Button5 are handled differently.
 */
public static String  _button1_click() throws Exception{
_onkeyclick("1");
return "";
}
public static String  _button10_click() throws Exception{
_onkeyclick("10");
return "";
}
public static String  _button11_click() throws Exception{
_onkeyclick("11");
return "";
}
public static String  _button12_click() throws Exception{
_onkeyclick("12");
return "";
}
public static String  _button13_click() throws Exception{
_onkeyclick("13");
return "";
}
public static String  _button14_click() throws Exception{
_onkeyclick("14");
return "";
}
public static String  _button15_click() throws Exception{
_onkeyclick("15");
return "";
}
public static String  _button16_click() throws Exception{
_onkeyclick("16");
return "";
}
public static String  _button17_click() throws Exception{
_onkeyclick("17");
return "";
}
public static String  _button18_click() throws Exception{
_onkeyclick("18");
return "";
}
public static String  _button19_click() throws Exception{
_onkeyclick("19");
return "";
}
public static String  _button2_click() throws Exception{
_onkeyclick("2");
return "";
}
public static String  _button20_click() throws Exception{
_onkeyclick("20");
return "";
}
public static String  _button21_click() throws Exception{
_onkeyclick("21");
return "";
}
public static String  _button22_click() throws Exception{
_onkeyclick("22");
return "";
}
public static String  _button23_click() throws Exception{
_onkeyclick("23");
return "";
}
public static String  _button24_click() throws Exception{
_onkeyclick("24");
return "";
}
public static String  _button25_click() throws Exception{
_onkeyclick("25");
return "";
}
public static String  _button26_click() throws Exception{
_onkeyclick("26");
return "";
}
public static String  _button27_click() throws Exception{
_onkeyclick("27");
return "";
}
public static String  _button28_click() throws Exception{
_onkeyclick("28");
return "";
}
public static String  _button29_click() throws Exception{
_onkeyclick("29");
return "";
}
public static String  _button3_click() throws Exception{
_onkeyclick("3");
return "";
}
public static String  _button30_click() throws Exception{
_onkeyclick("30");
return "";
}
public static String  _button31_click() throws Exception{
_onkeyclick("31");
return "";
}
public static String  _button32_click() throws Exception{
_onkeyclick("32");
return "";
}
public static String  _button33_click() throws Exception{
_onkeyclick("33");
return "";
}
public static String  _button34_click() throws Exception{
_onkeyclick("34");
return "";
}
public static String  _button35_click() throws Exception{
_onkeyclick("35");
return "";
}
public static String  _button36_click() throws Exception{
_onkeyclick("36");
return "";
}
public static String  _button37_click() throws Exception{
_onkeyclick("37");
return "";
}
public static String  _button38_click() throws Exception{
_onkeyclick("38");
return "";
}
public static String  _button39_click() throws Exception{
_onkeyclick("39");
return "";
}
public static String  _button4_click() throws Exception{
// View 4 maps to the Launch key, which opens the Main activity instead of sending a command.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Main"));
return "";
}
public static String  _button40_click() throws Exception{
_onkeyclick("40");
return "";
}
public static String  _button41_click() throws Exception{
_onkeyclick("41");
return "";
}
public static String  _button42_click() throws Exception{
_onkeyclick("42");
return "";
}
public static String  _button43_click() throws Exception{
_onkeyclick("43");
return "";
}
public static String  _button44_click() throws Exception{
_onkeyclick("44");
return "";
}
public static String  _button45_click() throws Exception{
_onkeyclick("45");
return "";
}
public static String  _button5_click() throws Exception{
// View 5 is the digit toggle: it flips which key set views 21 to 45 use and redraws the widget so
// the labels and images match.
_digittoggle = anywheresoftware.b4a.keywords.Common.Not(_digittoggle);
_refreshwidget();
return "";
}
public static String  _button6_click() throws Exception{
_onkeyclick("6");
return "";
}
public static String  _button7_click() throws Exception{
_onkeyclick("7");
return "";
}
public static String  _button8_click() throws Exception{
_onkeyclick("8");
return "";
}
public static String  _button9_click() throws Exception{
_onkeyclick("9");
return "";
}
public static String  _buttontitle_click() throws Exception{
// step to the next profile, falling back to profile 1 when the next one is not active
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._common._unitprofile.IsInitialized())) { 
// With no profile loaded yet, the default profile file is loaded and the saved index is restored
// rather than stepped.
mostCurrent._common._unitprofile._initialize(processBA,"Default.PR5");
_profileindex = mostCurrent._ini._dnum2;
 }else if (_panelhidden) { 
_profileindex = mostCurrent._ini._dnum2;
 }else {
_profileindex = (int) (_profileindex+1);
 };
// The panel-hidden flag follows profile 1 only, regardless of which profile is selected.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._common._unitprofile._isenabled((int) (1)))) { 
_panelhidden = anywheresoftware.b4a.keywords.Common.True;
 }else {
_panelhidden = anywheresoftware.b4a.keywords.Common.False;
 };
// Example: index 3 steps to 4; if profile 4 is not enabled but profile 1 is, the index wraps to 1.
// If profile 1 is also disabled, the panel is hidden and the index stays at 4.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._common._unitprofile._isenabled(_profileindex)) && anywheresoftware.b4a.keywords.Common.Not(_panelhidden)) { 
_profileindex = (int) (1);
 };
// The choice is saved to ini._dnum2 before the refresh because refreshwidget reads the index back
// from there.
mostCurrent._ini._dnum2 = _profileindex;
mostCurrent._ini._savesettings(processBA);
_refreshwidget();
return "";
}
/**
 * Maps a widget view name to the profile key it stands for. ImageView names are rewritten to
 * Button names, so both views with the same number share one key.
 */
public static String  _getkeyname(String _viewname) throws Exception{
String _keyname = "";
// switchObjectToInt returns the index of the matching name, so case n is view n+1. An unknown name
// matches no case and yields an empty key name.
switch (BA.switchObjectToInt(_viewname.replace("ImageView","Button"),"Button1","Button2","Button3","Button4","Button5","Button6","Button7","Button8","Button9","Button10","Button11","Button12","Button13","Button14","Button15","Button16","Button17","Button18","Button19","Button20","Button21","Button22","Button23","Button24","Button25","Button26","Button27","Button28","Button29","Button30","Button31","Button32","Button33","Button34","Button35","Button36","Button37","Button38","Button39","Button40","Button41","Button42","Button43","Button44","Button45")) {
case 0: {
_keyname = "PWR1";
 break; }
case 1: {
_keyname = "PWR2";
 break; }
case 2: {
_keyname = "PWR3";
 break; }
case 3: {
_keyname = "Launch";
 break; }
case 4: {
_keyname = "DigitToggle";
 break; }
case 5: {
_keyname = "VOLUME UP";
 break; }
case 6: {
_keyname = "FORMAT";
 break; }
case 7: {
_keyname = "UP";
 break; }
case 8: {
_keyname = "PREVIOUS";
 break; }
case 9: {
_keyname = "CHANNEL UP";
 break; }
case 10: {
_keyname = "MUTE";
 break; }
case 11: {
_keyname = "LEFT";
 break; }
case 12: {
_keyname = "OK";
 break; }
case 13: {
_keyname = "RIGHT";
 break; }
case 14: {
_keyname = "CH";
 break; }
case 15: {
_keyname = "VOLUME DOWN";
 break; }
case 16: {
_keyname = "L3";
 break; }
case 17: {
_keyname = "DOWN";
 break; }
case 18: {
_keyname = "EXIT";
 break; }
case 19: {
_keyname = "CHANNEL DOWN";
 break; }
case 20: {
// Views 21 to 45 pick their key from _digittoggle. Example: ImageView21 becomes Button21, case 20,
// which gives "DIGIT 1" when the toggle is on and "L1" when it is off.
_keyname = (_digittoggle ? "DIGIT 1" : "L1");
 break; }
case 21: {
_keyname = (_digittoggle ? "DIGIT 2" : "L2");
 break; }
case 22: {
_keyname = (_digittoggle ? "DIGIT 3" : "R1");
 break; }
case 23: {
_keyname = (_digittoggle ? "L4" : "R2");
 break; }
case 24: {
_keyname = (_digittoggle ? "R4" : "R3");
 break; }
case 25: {
_keyname = (_digittoggle ? "DIGIT 4" : "L4");
 break; }
case 26: {
_keyname = (_digittoggle ? "DIGIT 5" : "L5");
 break; }
case 27: {
_keyname = (_digittoggle ? "DIGIT 6" : "L6");
 break; }
case 28: {
_keyname = (_digittoggle ? "L5" : "L7");
 break; }
case 29: {
_keyname = (_digittoggle ? "R5" : "PLAY");
 break; }
case 30: {
_keyname = (_digittoggle ? "DIGIT 7" : "R4");
 break; }
case 31: {
_keyname = (_digittoggle ? "DIGIT 8" : "R5");
 break; }
case 32: {
_keyname = (_digittoggle ? "DIGIT 9" : "R6");
 break; }
case 33: {
_keyname = (_digittoggle ? "L6" : "R7");
 break; }
case 34: {
_keyname = (_digittoggle ? "R6" : "PAUSE");
 break; }
case 35: {
_keyname = (_digittoggle ? "DIGIT SEPARATOR" : "PREVIOUS CHAPTER");
 break; }
case 36: {
_keyname = (_digittoggle ? "DIGIT 0" : "REVERSE");
 break; }
case 37: {
_keyname = (_digittoggle ? "ENTER" : "PLAY");
 break; }
case 38: {
_keyname = (_digittoggle ? "L7" : "FORWARD");
 break; }
case 39: {
_keyname = (_digittoggle ? "R7" : "NEXT CHAPTER");
 break; }
case 40: {
_keyname = (_digittoggle ? "L1" : "EJECT");
 break; }
case 41: {
_keyname = (_digittoggle ? "L2" : "REPLAY");
 break; }
case 42: {
_keyname = (_digittoggle ? "R1" : "STOP");
 break; }
case 43: {
_keyname = (_digittoggle ? "R2" : "SKIP");
 break; }
case 44: {
_keyname = (_digittoggle ? "R3" : "RECORD");
 break; }
}
;
return _keyname;
}
/**
 * Chooses the image for a key and loads it from the assets as "w" + name + ".png", or blank.png.
 * Names are either fixed, built from an RGB key code, or taken from the key's text.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getkeybitmap(String _keyname) throws Exception{
String _bitmapname = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _newbitmap = null;
String _keymapping = "";
int _red = 0;
int _green = 0;
int _blue = 0;
String _keytext = "";
_newbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Unmatched keys fall to the default case, which builds the image name from the key name itself.
switch (BA.switchObjectToInt(_keyname,"OK","DIGIT 1","DIGIT 2","DIGIT 3","DIGIT 4","DIGIT 5","DIGIT 6","DIGIT 7","DIGIT 8","DIGIT 9","DIGIT 0","DIGIT SEPARATOR","ENTER","CH","VOLUME UP","CHANNEL UP","VOLUME DOWN","CHANNEL DOWN","L1","L2","L3","FORMAT","L4","L5","L6","L7","R1","R2","R3","PREVIOUS","R4","R5","R6","R7","PWR1","PWR2","PWR3")) {
// OK and every digit key use fixed images, and CH uses the blank image.
case 0: {
_bitmapname = "000";
 break; }
case 1: {
_bitmapname = "009";
 break; }
case 2: {
_bitmapname = "009";
 break; }
case 3: {
_bitmapname = "009";
 break; }
case 4: {
_bitmapname = "009";
 break; }
case 5: {
_bitmapname = "009";
 break; }
case 6: {
_bitmapname = "009";
 break; }
case 7: {
_bitmapname = "009";
 break; }
case 8: {
_bitmapname = "009";
 break; }
case 9: {
_bitmapname = "009";
 break; }
case 10: {
_bitmapname = "009";
 break; }
case 11: {
_bitmapname = "009";
 break; }
case 12: {
_bitmapname = "009";
 break; }
case 13: {
_bitmapname = "blank";
 break; }
// The volume and channel up/down keys share generic "up" and "down" images.
case 14: 
case 15: {
_bitmapname = "up";
 break; }
case 16: 
case 17: {
_bitmapname = "down";
 break; }
// The L, R, PWR, FORMAT and PREVIOUS keys are drawn from the profile, either from a colour code or
// from keywords in the key text.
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
// The key code is read once here and also used by the bsmall checks in the text branch below.
_keymapping = mostCurrent._common._unitprofile._getkeycode(_profileindex,_keyname);
// a mapping of three '|'-separated values picks a colour bitmap from its components
if (_keymapping.contains("|")) { 
// Parses red, green and blue as base-10 numbers. With a single '|' the green substring has its
// start after its end and throws, so red is kept and green and blue stay 0.
try { _red = (int) (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_keymapping.substring((int) (0),_keymapping.indexOf("|")),(int) (10)));
_green = (int) (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_keymapping.substring((int) (_keymapping.indexOf("|")+1),_keymapping.lastIndexOf("|")),(int) (10)));
_blue = (int) (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_keymapping.substring((int) (_keymapping.lastIndexOf("|")+1)),(int) (10)));
 } 
       catch (Exception e122) {
			// A parse failure is only logged. The components already parsed are kept, and the rest
			// stay 0 and fall into the lowest bucket.
			processBA.setLastException(e122);
anywheresoftware.b4a.keywords.Common.Log("Wid|128: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
// reduce each component to one of 0, 3, 5 or 9
if (_red<40) { 
_red = (int) (0);};
if (_red>=40 && _red<85) { 
_red = (int) (3);};
if (_red>=85 && _red<160) { 
_red = (int) (5);};
if (_red>=160) { 
_red = (int) (9);};
if (_green<40) { 
_green = (int) (0);};
if (_green>=40 && _green<85) { 
_green = (int) (3);};
if (_green>=85 && _green<160) { 
_green = (int) (5);};
if (_green>=160) { 
_green = (int) (9);};
if (_blue<40) { 
_blue = (int) (0);};
if (_blue>=40 && _blue<85) { 
_blue = (int) (3);};
if (_blue>=85 && _blue<160) { 
_blue = (int) (5);};
if (_blue>=160) { 
_blue = (int) (9);};
// Joins the three bucket digits into a name. Example: "200|100|30" gives 9, 5, 0 and the name
// "950". No later rule changes it, so "w950.png" is loaded.
_bitmapname = (anywheresoftware.b4a.keywords.Common.NumberFormat(_red,(int) (1),(int) (0)))+(anywheresoftware.b4a.keywords.Common.NumberFormat(_green,(int) (1),(int) (0)))+(anywheresoftware.b4a.keywords.Common.NumberFormat(_blue,(int) (1),(int) (0)));
// An all-middle colour is raised to "555". Example: "60|60|60" gives "333", which becomes "555"
// with all three components set to 5.
if ((_bitmapname).equals("333")) { 
_bitmapname = _bitmapname.replace("3","5");
if (_red==3) { 
_red = (int) (5);};
if (_green==3) { 
_green = (int) (5);};
if (_blue==3) { 
_blue = (int) (5);};
 };
// Apart from "533" and "353", any remaining 3 becomes 0. Example: "930" becomes "900" and green
// becomes 0.
if (((_bitmapname).equals("533") == false) && ((_bitmapname).equals("353") == false)) { 
_bitmapname = _bitmapname.replace("3","0");
if (_red==3) { 
_red = (int) (0);};
if (_green==3) { 
_green = (int) (0);};
if (_blue==3) { 
_blue = (int) (0);};
 };
// Only the name changes here and the components stay 5, so the sum tests below still count them.
// Example: "590" becomes "090" while the sum stays 14.
if ((_bitmapname).equals("590") || (_bitmapname).equals("095")) { 
_bitmapname = _bitmapname.replace("5","0");
 };
// Example: "059" becomes "099", and red and green are updated too, making the sum 18. Blue is 9 in
// both names, so it needs no update.
if ((_bitmapname).equals("059") || (_bitmapname).equals("509")) { 
_bitmapname = _bitmapname.replace("5","9");
if (_red==5) { 
_red = (int) (9);};
if (_green==5) { 
_green = (int) (9);};
 };
// Bright mixes lose their 5s. Example: "995" sums to 23 and becomes "990".
if ((_red+_green+_blue)>19) { 
_bitmapname = _bitmapname.replace("5","0");
if (_red==5) { 
_red = (int) (0);};
if (_green==5) { 
_green = (int) (0);};
if (_blue==5) { 
_blue = (int) (0);};
 };
// Both tests compare the same sum. A single 5, or two 5s and no 9, become 9s. Example: "500"
// becomes "900" and "550" becomes "990".
if ((_red+_green+_blue==5) || (_green+_red+_blue==10)) { 
_bitmapname = _bitmapname.replace("5","9");
 };
 }else 
{ if ((mostCurrent._common._unitprofile._getkeylabel(_profileindex,_keyname)).equals("")) { 
// Without a colour code and with no label, the image comes from keywords in the key text. Each
// later match overrides an earlier one, so "RED GREEN" ends as "090".
_keytext = mostCurrent._common._unitprofile._getkeytext(_profileindex,_keyname);
// Text holding '[' or the "<<" marker keeps the default "000" image.
if (_keytext.contains("[") || _keytext.contains("<<")) { 
_bitmapname = "000";
 }else {
_bitmapname = "000";
if (_keytext.contains("RED") || _keytext.contains("FUNCTION B")) { 
_bitmapname = "900";};
if (_keytext.contains("GREEN") || _keytext.contains("FUNCTION A")) { 
_bitmapname = "090";};
if (_keytext.contains("BLUE") || _keytext.contains("FUNCTION X")) { 
_bitmapname = "009";};
if (_keytext.contains("YELLOW") || _keytext.contains("FUNCTION Y")) { 
_bitmapname = "990";};
if (_keytext.contains("WHITE")) { 
_bitmapname = "999";};
// The key code can still force a named image. These checks run last, so they override any colour
// keyword.
if (_keymapping.contains("bsmall_l")) { 
_bitmapname = "previous";};
if (_keymapping.contains("bsmall_t")) { 
_bitmapname = "format";};
 };
 }else {
// Keys with a label always use the "000" image.
_bitmapname = "000";
 };}
;
 break; }
default: {
// Any other key uses its own lower-cased name. The dotless i that toLowerCase gives for 'I' in a
// Turkish locale is mapped back to 'i', so "MUTE" loads "wmute.png" in any locale.
_bitmapname = _keyname.toLowerCase().replace("ı","i");
 break; }
}
;
// An empty name, which comes from an unknown key, and "blank" both load blank.png.
if ((_bitmapname).equals("") || (_bitmapname).equals("blank")) { 
_newbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blank.png");
 }else {
_newbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"w"+_bitmapname+".png");
 };
return _newbitmap;
}
/**
 * ImageView1 to ImageView45 mirror the Button handlers, so tapping either the image or the button
 * of a key has the same effect.
 */
public static String  _imageview1_click() throws Exception{
_onkeyclick("1");
return "";
}
public static String  _imageview10_click() throws Exception{
_onkeyclick("10");
return "";
}
public static String  _imageview11_click() throws Exception{
_onkeyclick("11");
return "";
}
public static String  _imageview12_click() throws Exception{
_onkeyclick("12");
return "";
}
public static String  _imageview13_click() throws Exception{
_onkeyclick("13");
return "";
}
public static String  _imageview14_click() throws Exception{
_onkeyclick("14");
return "";
}
public static String  _imageview15_click() throws Exception{
_onkeyclick("15");
return "";
}
public static String  _imageview16_click() throws Exception{
_onkeyclick("16");
return "";
}
public static String  _imageview17_click() throws Exception{
_onkeyclick("17");
return "";
}
public static String  _imageview18_click() throws Exception{
_onkeyclick("18");
return "";
}
public static String  _imageview19_click() throws Exception{
_onkeyclick("19");
return "";
}
public static String  _imageview2_click() throws Exception{
_onkeyclick("2");
return "";
}
public static String  _imageview20_click() throws Exception{
_onkeyclick("20");
return "";
}
public static String  _imageview21_click() throws Exception{
_onkeyclick("21");
return "";
}
public static String  _imageview22_click() throws Exception{
_onkeyclick("22");
return "";
}
public static String  _imageview23_click() throws Exception{
_onkeyclick("23");
return "";
}
public static String  _imageview24_click() throws Exception{
_onkeyclick("24");
return "";
}
public static String  _imageview25_click() throws Exception{
_onkeyclick("25");
return "";
}
public static String  _imageview26_click() throws Exception{
_onkeyclick("26");
return "";
}
public static String  _imageview27_click() throws Exception{
_onkeyclick("27");
return "";
}
public static String  _imageview28_click() throws Exception{
_onkeyclick("28");
return "";
}
public static String  _imageview29_click() throws Exception{
_onkeyclick("29");
return "";
}
public static String  _imageview3_click() throws Exception{
_onkeyclick("3");
return "";
}
public static String  _imageview30_click() throws Exception{
_onkeyclick("30");
return "";
}
public static String  _imageview31_click() throws Exception{
_onkeyclick("31");
return "";
}
public static String  _imageview32_click() throws Exception{
_onkeyclick("32");
return "";
}
public static String  _imageview33_click() throws Exception{
_onkeyclick("33");
return "";
}
public static String  _imageview34_click() throws Exception{
_onkeyclick("34");
return "";
}
public static String  _imageview35_click() throws Exception{
_onkeyclick("35");
return "";
}
public static String  _imageview36_click() throws Exception{
_onkeyclick("36");
return "";
}
public static String  _imageview37_click() throws Exception{
_onkeyclick("37");
return "";
}
public static String  _imageview38_click() throws Exception{
_onkeyclick("38");
return "";
}
public static String  _imageview39_click() throws Exception{
_onkeyclick("39");
return "";
}
public static String  _imageview4_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Main"));
return "";
}
public static String  _imageview40_click() throws Exception{
_onkeyclick("40");
return "";
}
public static String  _imageview41_click() throws Exception{
_onkeyclick("41");
return "";
}
public static String  _imageview42_click() throws Exception{
_onkeyclick("42");
return "";
}
public static String  _imageview43_click() throws Exception{
_onkeyclick("43");
return "";
}
public static String  _imageview44_click() throws Exception{
_onkeyclick("44");
return "";
}
public static String  _imageview45_click() throws Exception{
_onkeyclick("45");
return "";
}
public static String  _imageview5_click() throws Exception{
_digittoggle = anywheresoftware.b4a.keywords.Common.Not(_digittoggle);
_refreshwidget();
return "";
}
public static String  _imageview6_click() throws Exception{
_onkeyclick("6");
return "";
}
public static String  _imageview7_click() throws Exception{
_onkeyclick("7");
return "";
}
public static String  _imageview8_click() throws Exception{
_onkeyclick("8");
return "";
}
public static String  _imageview9_click() throws Exception{
_onkeyclick("9");
return "";
}
/**
 * Handles a key press: it resolves the view number to a key name for the current profile and
 * toggle, then queues that key's command for transmission.
 */
public static String  _onkeyclick(String _keyid) throws Exception{
String _buttonid = "";
String _keyname = "";
String _command = "";
_buttonid = "Button"+_keyid;
// Once the trial has expired, a key press opens Main instead of sending anything.
if (mostCurrent._common._istrialexpired(processBA)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Main"));
 }else {
if (mostCurrent._ini._vibrate) { 
// A 30 ms vibration, given only when the vibrate setting is on.
_vibrator.Vibrate(processBA,(long) (30));
 };
// The key is resolved at click time, so the current _digittoggle and _profileindex decide which
// command is sent.
_keyname = _getkeyname(_buttonid);
_command = mostCurrent._common._unitprofile._getkeytext(_profileindex,_keyname);
if ((_command).equals("") == false) { 
// Empty commands and commands with the "<<" marker are never transmitted. The others reach
// TScommand's Transmit_Command through a delayed call rather than directly.
if (anywheresoftware.b4a.keywords.Common.Not(_command.contains("<<"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)("TScommand"),"Transmit_Command",(Object)(_command));
 };
 };
 };
return "";
}
/**
 * Sets the shared static fields. It runs once per process, through initializeProcessGlobals,
 * before service_create.
 */
public static String  _process_globals() throws Exception{
_remoteviews = new anywheresoftware.b4a.objects.RemoteViewsWrapper();
_profileindex = (int) (0);
_digittoggle = anywheresoftware.b4a.keywords.Common.False;
_panelhidden = anywheresoftware.b4a.keywords.Common.False;
_vibrator = new Phone.PhoneVibrate();
_starttimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Raised through the rv event prefix when the widget is disabled. It stops the service, which ends
 * its handlers.
 */
public static String  _rv_disabled() throws Exception{
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
/**
 * Chooses what to show on an update request: the saved profile if it is enabled, otherwise profile
 * 1 with both panels shown, otherwise both panels hidden.
 */
public static String  _rv_requestupdate() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._common._unitprofile.IsInitialized())) { 
mostCurrent._common._unitprofile._initialize(processBA,"Default.PR5");
_profileindex = mostCurrent._ini._dnum2;
 };
// An enabled saved profile clears the hidden flag before redrawing.
if (mostCurrent._common._unitprofile._isenabled(mostCurrent._ini._dnum2)) { 
_panelhidden = anywheresoftware.b4a.keywords.Common.False;
_refreshwidget();
 }else 
{ if (mostCurrent._common._unitprofile._isenabled((int) (1))) { 
// Falling back to profile 1 rewrites the saved index in memory only. ini._savesettings is not
// called here, and refreshwidget then reads 1 from _dnum2.
mostCurrent._ini._dnum2 = (int) (1);
_remoteviews.SetVisible(processBA,"Panel1",anywheresoftware.b4a.keywords.Common.True);
_remoteviews.SetVisible(processBA,"PanelB",anywheresoftware.b4a.keywords.Common.True);
_refreshwidget();
 }else {
_panelhidden = anywheresoftware.b4a.keywords.Common.True;
_remoteviews.SetVisible(processBA,"Panel1",anywheresoftware.b4a.keywords.Common.False);
_remoteviews.SetVisible(processBA,"PanelB",anywheresoftware.b4a.keywords.Common.False);
 }};
return "";
}
/**
 * Loads the settings and builds the RemoteViews, shows the profile title, starts the delayed first
 * update and starts the TScommand service. Each of its two stages logs its own error and lets
 * creation go on.
 */
public static String  _service_create() throws Exception{
String _newtitle = "";
anywheresoftware.b4a.keywords.Common.Log("Create TS widget 2");
try { mostCurrent._ini.loadSettings(processBA);
// The "rv" prefix is what routes the widget's update and disable events to rv_requestupdate and
// rv_disabled.
_remoteviews = RemoteViewsWrapper.createRemoteViews(processBA,R.layout.widget2_layout,"Widget2","rv");
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.Log("Wid|16: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
// The profile is loaded only if no earlier code loaded it, and the index is taken from the saved
// settings.
try { if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._common._unitprofile.IsInitialized())) { 
mostCurrent._common._unitprofile._initialize(processBA,"Default.PR5");};
_profileindex = mostCurrent._ini._dnum2;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._common._unitprofile._isenabled(_profileindex))) { 
_panelhidden = anywheresoftware.b4a.keywords.Common.True;};
_newtitle = mostCurrent._common._unitprofile._gettitle(_profileindex);
_remoteviews.SetText(processBA,"ButtonTitle",BA.ObjectToCharSequence(_newtitle));
_remoteviews.UpdateWidget(processBA);
// The full redraw is left to StartTime_Tick 5000 ms later. Here only the title is pushed.
_starttimer.Initialize(processBA,"StartTime",(long) (5000));
_starttimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Starting TScommand here means it is already running before the first key press is delayed-called
// into it.
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._tscommand.getObject()));
 } 
       catch (Exception e34) {
			processBA.setLastException(e34);
anywheresoftware.b4a.keywords.Common.Log("Wid|23: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Each start intent goes to the RemoteViews wrapper, which raises the matching rv_ event or view
 * click sub.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
_remoteviews.HandleWidgetEvents(processBA,_startingintent.getObject());
return "";
}
/**
 * The timer is disabled first, so the delayed update runs only once.
 */
public static String  _starttime_tick() throws Exception{
_starttimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_rv_requestupdate();
return "";
}
/**
 * Redraws the whole widget in two passes over views 1 to 45: button texts first, then image views.
 * It ends with a single UpdateWidget call that pushes all changes together.
 */
public static String  _refreshwidget() throws Exception{
int _i = 0;
String _buttonname = "";
String _command = "";
String _keyname = "";
String _newtext = "";
String _newtitle = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
// The index is always reloaded from the saved setting, which overrides any value in _profileindex
// that was not written to _dnum2.
_profileindex = mostCurrent._ini._dnum2;
_newtitle = mostCurrent._common._unitprofile._gettitle(_profileindex);
_remoteviews.SetText(processBA,"ButtonTitle",BA.ObjectToCharSequence(_newtitle));
// Title and key texts all take their size from the common module's layout scale.
_remoteviews.SetTextSize(processBA,"ButtonTitle",mostCurrent._common._getlayoutscale(processBA,anywheresoftware.b4a.keywords.Common.True));
{
final int step26 = 1;
final int limit26 = (int) (45);
_i = (int) (1) ;
// Counts i from 1 to 45 inclusive. The step is positive, so only the first half of the condition
// can apply.
for (;(step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26) ;_i = ((int)(0 + _i + step26)) ) {
_buttonname = "Button"+anywheresoftware.b4a.keywords.Common.NumberFormat(_i,(int) (1),(int) (0));
_keyname = _getkeyname(_buttonname);
_command = mostCurrent._common._unitprofile._getkeytext(_profileindex,_keyname);
// Launch and DigitToggle buttons are always shown with empty text. CH shows its label only when
// the profile has a CHANNEL UP command.
switch (BA.switchObjectToInt(_keyname,"DigitToggle","Launch","CH")) {
case 0: 
case 1: {
_remoteviews.SetVisible(processBA,_buttonname,anywheresoftware.b4a.keywords.Common.True);
_remoteviews.SetText(processBA,_buttonname,BA.ObjectToCharSequence(""));
 break; }
case 2: {
_remoteviews.SetVisible(processBA,_buttonname,anywheresoftware.b4a.keywords.Common.True);
_newtext = mostCurrent._common._unitprofile._getkeylabel(_profileindex,_keyname);
if ((mostCurrent._common._unitprofile._getkeytext(_profileindex,"CHANNEL UP")).equals("") == false) { 
_remoteviews.SetText(processBA,_buttonname,BA.ObjectToCharSequence(_newtext));
_remoteviews.SetTextColor(processBA,_buttonname,anywheresoftware.b4a.keywords.Common.Colors.White);
_remoteviews.SetTextSize(processBA,_buttonname,mostCurrent._common._getlayoutscale(processBA,anywheresoftware.b4a.keywords.Common.True));
 }else {
_remoteviews.SetText(processBA,_buttonname,BA.ObjectToCharSequence(""));
 };
 break; }
default: {
// Keys with no command, the "<<" marker, a remote jump or an app run are hidden.
if (((_command).equals("") || _command.contains("<<") || _command.contains("JUMP TO REMOTE") || _command.contains("RunApp") || _command.contains("RUNAPP"))) { 
_remoteviews.SetVisible(processBA,_buttonname,anywheresoftware.b4a.keywords.Common.False);
 }else {
_newtext = "";
switch (BA.switchObjectToInt(_keyname,"DIGIT 1","DIGIT 2","DIGIT 3","DIGIT 4","DIGIT 5","DIGIT 6","DIGIT 7","DIGIT 8","DIGIT 9","DIGIT 0","DIGIT SEPARATOR","ENTER")) {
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
// Character 6 of the key name is the digit. Example: "DIGIT 7".charAt(6) is '7'.
_newtext = BA.ObjectToString(_keyname.charAt((int) (6)));
 break; }
case 10: {
_newtext = "-";
 break; }
case 11: {
_newtext = "E";
 break; }
default: {
_newtext = mostCurrent._common._unitprofile._getkeylabel(_profileindex,_keyname);
 break; }
}
;
_remoteviews.SetText(processBA,_buttonname,BA.ObjectToCharSequence(_newtext));
_remoteviews.SetVisible(processBA,_buttonname,anywheresoftware.b4a.keywords.Common.True);
_remoteviews.SetTextColor(processBA,_buttonname,anywheresoftware.b4a.keywords.Common.Colors.White);
_remoteviews.SetTextSize(processBA,_buttonname,mostCurrent._common._getlayoutscale(processBA,anywheresoftware.b4a.keywords.Common.True));
 };
 break; }
}
;
 }
};
{
final int step55 = 1;
final int limit55 = (int) (45);
_i = (int) (1) ;
for (;(step55 > 0 && _i <= limit55) || (step55 < 0 && _i >= limit55) ;_i = ((int)(0 + _i + step55)) ) {
// The same view number maps to the same key as in the first pass.
_buttonname = "ImageView"+anywheresoftware.b4a.keywords.Common.NumberFormat(_i,(int) (1),(int) (0));
_keyname = _getkeyname(_buttonname);
_command = mostCurrent._common._unitprofile._getkeytext(_profileindex,_keyname);
// The hide rule matches the first pass, except that Launch and DigitToggle always keep their
// image.
if (((_command).equals("") || _command.contains("<<") || _command.contains("JUMP TO REMOTE") || _command.contains("RunApp") || _command.contains("RUNAPP")) && (_keyname.equals("Launch") == false) && (_keyname.equals("DigitToggle") == false)) { 
_remoteviews.SetVisible(processBA,_buttonname,anywheresoftware.b4a.keywords.Common.False);
 }else {
_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bitmap = _getkeybitmap(_keyname);
_remoteviews.SetImage(processBA,_buttonname,_bitmap.getObject());
_remoteviews.SetVisible(processBA,_buttonname,anywheresoftware.b4a.keywords.Common.True);
 }
 }
};
// Nothing from either pass reaches the home screen until this call.
_remoteviews.UpdateWidget(processBA);
return "";
}
	/**
	 * Turns each widget broadcast into a start of the service, storing the original intent under
	 * the extra that handleStart unwraps.
	 */
	public static class widget2_BR extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Intent serviceIntent = new Intent(context, widget2.class);
			if (intent != null) {
				// A null broadcast still starts the service, only without the wrapped intent.
				serviceIntent.putExtra("b4a_internal_intent", intent);
			}
			context.startService(serviceIntent);
		}
	}
}
