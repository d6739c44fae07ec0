package ts.universal.remote.control;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The launcher activity. Process globals of every module live here: initializeProcessGlobals runs
 * each module's _process_globals once per process. Its event code lives in the static underscore
 * methods below, which processBA reaches by event name.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static boolean _premiumuser = false;
	public static ts.universal.remote.control.six _six = null;
	public static ts.universal.remote.control.tsirdb _irdb = null;
	public ts.universal.remote.control.modeprofile _remote = null;
	public ts.universal.remote.control.bitmapbank _bank = null;

	public static Class<?> getObject() {
		return main.class;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "ts.universal.remote.control", "ts.universal.remote.control.main");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views report zero width until the first layout pass, so creation continues in
        // WaitForLayout rather than here.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	/** Polls every 5 ms until the root layout has a width, then goes on with the creation. */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ts.universal.remote.control", "ts.universal.remote.control.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	public static void initializeProcessGlobals() {
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				main._process_globals();
				common._process_globals();
				ini._process_globals();
				dbase._process_globals();
				checkactivate._process_globals();
				apkupdate._process_globals();
				rf._process_globals();
				map16._process_globals();
				appactivate._process_globals();
				activatets._process_globals();
				widget._process_globals();
				widget2._process_globals();
				tscommand._process_globals();
				getcount._process_globals();
				updatetsa._process_globals();
				batterystate._process_globals();
				anywheresoftware.b4a.samples.httputils2.httputils2service._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Raises activity_resume after onResume returns, if the instance it was made for is still current. */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}

		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (main) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
	}

public void onPause() {
	super.onPause();
    if (_activity == null)
        return;
	anywheresoftware.b4a.Msgbox.dismiss(true);
    BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
    processBA.setActivityPaused(true);
    mostCurrent = null;
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}

public void onDestroy() {
    super.onDestroy();
    processBA.runHook("ondestroy", this, null);
}
@Override
public void onResume() {
    super.onResume();
    mostCurrent = this;
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
}

    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
public static String  _activity_create(boolean _firsttime) throws Exception{
ini.loadSettings(mostCurrent.activityBA);
// Nothing starts before the privacy policy is accepted; a reject closes the app, as the gate's
// message says.
if (anywheresoftware.b4a.keywords.Common.Not(ini._checkprivacypolicy(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False))) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
 };
// lang calls LanguageLoaded back on Main, and six RegistrationStatus.
if (anywheresoftware.b4a.keywords.Common.Not(common._language.IsInitialized())) { 
common._language._initialize(mostCurrent.activityBA,"LanguageLoaded");};
if (anywheresoftware.b4a.keywords.Common.Not(common._unitprofile.IsInitialized())) { 
common._unitprofile._initialize(mostCurrent.activityBA,"Default.PR5");};
if (anywheresoftware.b4a.keywords.Common.Not(_six.IsInitialized())) { 
_six._initialize(mostCurrent.activityBA,"RegistrationStatus");};
// The online code database: its lists go to the screen that asks for them (tsirdb calls it back).
if (anywheresoftware.b4a.keywords.Common.Not(_irdb.IsInitialized())) { 
_irdb._initialize(mostCurrent.activityBA);};
_showremote();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Once the trial has expired, the app asks for activation unless a licence of this device is
// stored.
if (common._istrialexpired(mostCurrent.activityBA) && (checkactivate._getstoredlicensekey(mostCurrent.activityBA)).equals("")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(appactivate.getObject()));};
return "";
}
public static String  _globals() throws Exception{
mostCurrent._remote = new ts.universal.remote.control.modeprofile();
mostCurrent._bank = new ts.universal.remote.control.bitmapbank();
return "";
}
/**
 * lang's answer: what it loaded (the language id, or the downloaded strings), or "" when the
 * download failed.
 */
public static String  _languageloaded(String _payload) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Language loaded: "+_payload);
return "";
}
/**
 * A key of the remote: its command goes to the TScommand service, as the widgets hand theirs.
 */
public static String  _remotekey_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _button = null;
String _command = "";
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
_button.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_command = mostCurrent._remote._gettext(BA.ObjectToString(_button.getTag()));
_sendkey(_command,_button.getText());
return "";
}
/**
 * A custom button of the profile (its setting, named by the button's index): its command is sent as
 * a key's.
 */
public static String  _custombutton_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _button = null;
ts.universal.remote.control.custombutton _custom = null;
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
_button.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_custom = new ts.universal.remote.control.custombutton();
_custom._initialize(mostCurrent.activityBA,common._unitprofile._getsetting(ini._dnum,BA.ObjectToString(_button.getTag())));
_sendkey(_custom._geticonsource(),_button.getText());
return "";
}
/**
 * A key's command goes to the TScommand service, as the widgets hand theirs. A popup list
 * ("code<<label>>...") is offered first, and the chosen line's code is sent; cancel sends nothing.
 */
public static String  _sendkey(String _command,String _title) throws Exception{
ts.universal.remote.control.popup _list = null;
int _chosen = 0;
if (_command.contains("<<")) { 
_list = new ts.universal.remote.control.popup();
_list._initialize(mostCurrent.activityBA,_command);
_chosen = anywheresoftware.b4a.keywords.Common.InputList(_list._getlabels(),BA.ObjectToCharSequence(_title),(int) (-1),mostCurrent.activityBA);
if (_chosen<0) { 
return "";};
_command = BA.ObjectToString(_list._codes.Get(_chosen));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_command.equals(""))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)("TScommand"),"Transmit_Command",(Object)(_command));};
return "";
}
/**
 * The remote of the active profile (DNum): modeprofile gathers its keys as the profile's device type
 * lays them out, bitmapbank gives each its button art, one button a key in map order; then the
 * profile's custom buttons.
 */
public static String  _showremote() throws Exception{
String _key = "";
String _label = "";
int _size = 0;
int _n = 0;
anywheresoftware.b4a.objects.ButtonWrapper _button = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _art = null;
ts.universal.remote.control.custombutton _custom = null;
mostCurrent._bank._initialize(mostCurrent.activityBA,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._bank._backgrounddrawable.getObject()));
// the labels show on the dark button art
common._defaulttextcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._remote._initialize(mostCurrent.activityBA);
// A device lays out its own keys; an activity (its type letter T, D, R, A, G, M or C) joins the
// units that serve it.
mostCurrent._remote._setenabled(anywheresoftware.b4a.keywords.Common.True);
if (common._unitprofile._isdevice(ini._dnum)) { 
mostCurrent._remote._setactivitytype(common._getdevicetypecode(mostCurrent.activityBA,common._unitprofile.getDeviceType(ini._dnum)));
mostCurrent._remote._applymode(ini._dnum,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._remote._setdeviceactive(ini._dnum);
mostCurrent._remote._selectmode(ini._dnum);
 }else {
mostCurrent._remote._setactivitytype(common._unitprofile._getsetting(ini._dnum,"DeviceType").trim());
mostCurrent._remote._autoassignunits();
 };
mostCurrent._remote._buildbuttons();
// the profile's power keys, as the widgets' Button1 to Button3 send them
for (int _p = 1; _p <= 3; _p++) {
if (anywheresoftware.b4a.keywords.Common.Not(common._unitprofile._getkeytext(ini._dnum,"PWR"+BA.NumberToString(_p)).equals(""))) { 
mostCurrent._remote._modebuttonmap.Put((Object)("PWR"+BA.NumberToString(_p)),(Object)(common._unitprofile._getkeytext(ini._dnum,"PWR"+BA.NumberToString(_p))));};
 }
;
_size = (int) (mostCurrent._activity.getWidth()/(double)5);
for (int _i = 0; _i <= mostCurrent._remote._modebuttonmap.getSize()-1; _i++) {
_key = BA.ObjectToString(mostCurrent._remote._modebuttonmap.GetKeyAt(_i));
if (mostCurrent._remote._gettext(_key).equals("")) { 
continue;};
_label = (mostCurrent._remote._labelmap.ContainsKey((Object)(_key)) ? BA.ObjectToString(mostCurrent._remote._labelmap.Get((Object)(_key))) : "");
if (_label.equals("")) { 
_label = common._unitprofile._getkeylabel(ini._dnum,_key);};
if (_label.equals("")) { 
_label = _key;};
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
_button.Initialize(mostCurrent.activityBA,"RemoteKey");
_button.setTag((Object)(_key));
_button.setText(BA.ObjectToCharSequence(_label));
mostCurrent._activity.AddView((android.view.View)(_button.getObject()),(int) ((_n%5)*_size),(int) ((_n/5)*_size),_size,_size);
mostCurrent._bank._applybuttonbackground(_button,(mostCurrent._remote._colormap.ContainsKey((Object)(_key)) ? BA.ObjectToString(mostCurrent._remote._colormap.Get((Object)(_key))) : _key));
if (_key.startsWith("PWR")) { 
_art = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_art.Initialize((android.graphics.Bitmap)(mostCurrent._bank._loadbitmap(_key,_size,_size).getObject()));
_button.setBackground((android.graphics.drawable.Drawable)(_art.getObject()));
 };
_n = (int) (_n+1);
 }
;
// the custom buttons of page 0 (indexes 1 to 24 + ScreenOrientation), each at its own place
for (int _i = 1; _i <= 24+ini._screenorientation; _i++) {
if (common._unitprofile._getsetting(ini._dnum,BA.NumberToString(_i)).equals("")) { 
continue;};
_custom = new ts.universal.remote.control.custombutton();
_custom._initialize(mostCurrent.activityBA,common._unitprofile._getsetting(ini._dnum,BA.NumberToString(_i)));
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
_button.Initialize(mostCurrent.activityBA,"CustomButton");
_button.setTag((Object)(BA.NumberToString(_i)));
_button.setText(BA.ObjectToCharSequence(_custom._getcaption()));
_button.setTextColor(common._defaulttextcolor);
mostCurrent._activity.AddView((android.view.View)(_button.getObject()),_custom._getleft(),_custom._gettop(),_custom._getwidth(),_custom._getheight());
_button.setBackground((android.graphics.drawable.Drawable)(mostCurrent._bank._buildstatedrawable(_i-1,_i,anywheresoftware.b4a.keywords.Common.False).getObject()));
 }
;
return "";
}
public static String  _process_globals() throws Exception{
_premiumuser = false;
_six = new ts.universal.remote.control.six();
_irdb = new ts.universal.remote.control.tsirdb();
return "";
}
/**
 * six's answer: -3 no e-mail account, -5 no internet, else the server's status.
 */
public static String  _registrationstatus(int _status) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Registration status: "+BA.NumberToString(_status));
return "";
}
}
