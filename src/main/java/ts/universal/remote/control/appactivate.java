/*
 * Runs the activation screen, where the user enters a license key, an email and a name, and wires
 * it into the BA event framework. onCreate builds the process-wide processBA on first use, then
 * WaitForLayout polls every 5 ms until the content layout has a real width; afterFirstLayout then
 * creates the per-instance activityBA, runs the globals and raises activity_create followed by
 * activity_resume. _activity_create loads the Activate layout, rescales it with _resizelayout
 * (which in turn uses _applytextfit and _fittextsize) and centres the panel, while
 * _activity_resume fills the fields from checkActivateModule. The click handler validates the
 * input and queues SetLicense and StartActivate on activateModule; _success and _failure show the
 * outcome and either close this screen or exit the application. Every static method reaches the
 * live instance through mostCurrent, so those methods only work while an instance is current.
 */
package ts.universal.remote.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static fields hold state shared by every instance of this activity, while the instance fields
 * belong to one on-screen copy. The static event methods below have no instance parameter and
 * reach everything through mostCurrent.
 */
public class appactivate extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared to null in onPause. WaitForLayout and ResumeMessage
	 * test it so that work left over from an instance that has since paused or been replaced is
	 * dropped.
	 */
	public static appactivate mostCurrent;
	/**
	 * Starts false in each onCreate and turns true once WaitForLayout has seen a non-zero width,
	 * so afterFirstLayout runs at most once per creation even if several polls are queued.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised. It decides whether onCreate must build
	 * processBA, and its value is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process on the first onCreate. Because it is static, later instances reuse
	 * it, together with the handler subs that loadHtSubs registered.
	 */
	public static BA processBA;
	/**
	 * Built per instance in afterFirstLayout and still null before that point; onResume relies on
	 * the null to skip posting a resume that afterFirstLayout will raise itself.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Allocated lazily by addMenuItem, so it stays null when no item is added; onCreateOptionsMenu
     * then returns false and shows no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Remembers an instance that paused without finishing, so the next onCreate can finish it and
     * only one copy stays alive. The weak reference does not keep that activity from being
     * collected.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * A null value means the sub has not been looked up yet. After the first key event the result
     * is cached, so subExists runs only once per instance for each direction.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * These view wrappers are created empty in _globals. _activity_resume and _but_activate_click
     * then read and write their text once the Activate layout has been loaded.
     */
    public ButtonWrapper _but_activate = null;
    public EditTextWrapper _etemail = null;
    public EditTextWrapper _etlicense = null;
    public EditTextWrapper _etuser = null;
    public PanelWrapper _pn1 = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    /**
     * Receives the delayed SetLicense and StartActivate calls queued from _but_activate_click.
     */
    public activatets activateModule = null;
    public getcount _getcount = null;
    public common _common = null;
    public tscommand _tscommand = null;
    public ini _ini = null;
    public dbase _dbase = null;
    public widget2 _widget2 = null;
    public widget _widget = null;
    public updatetsa _updatetsa = null;
    public batterystate _batterystate = null;
    /**
     * Supplies the stored license key and the two stored strings that _activity_resume copies into
     * the form.
     */
    public checkactivate checkActivateModule = null;
    public apkupdate _apkupdate = null;
    public rf _rf = null;
    public map16 _map16 = null;

	/**
	 * Returns the class itself rather than an instance, so callers can refer to this activity
	 * without a live object.
	 */
	public static Class<?> getObject() {
		return appactivate.class;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on the very first creation is the process BA built, its handler subs loaded, and
        // the device scale set from the display density; for example, a density of 2.0 means one
        // dip equals two pixels.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "ts.universal.remote.control", "ts.universal.remote.control.appactivate");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (appactivate).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        
		mostCurrent = this;
        // Drops any activity BA reference left by an earlier instance until afterFirstLayout
        // installs a fresh one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		// The layout's size is unknown until Android's first layout pass, which is why creating
		// the rest is deferred to WaitForLayout.
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The same WaitForLayout object is passed to the starter helper. Polling is started here
        // only when that call returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms while the layout width is still 0. Once a size is known it pins
	 * the layout params to that size and calls afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if the work is already done or the activity paused in the meantime, in which
			// case mostCurrent is null.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured height and width into the layout params so the layout keeps this
			// size from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here: activityBA and the activity wrapper must exist before the globals run,
	 * and the globals must exist before activity_create raises the event that loads the layout
	 * into the wrappers.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced mostCurrent while the polling was waiting; in that
        // case this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ts.universal.remote.control", "ts.universal.remote.control.appactivate");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "ts.universal.remote.control.appactivate", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals of main are initialized before this instance's globals so that
        // activity_create can already rely on them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (appactivate) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared before the resume step, so any instance created afterwards receives false as its
		// first-time flag.
		isFirst = false;
		// activity_create may have started another activity, which replaces mostCurrent; the
		// resume event is then skipped for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (appactivate) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt so that items added during
        // activity_create appear. The call is made by reflection and any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects items before the menu exists; onCreateOptionsMenu later turns each one into a real
	 * menu item.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when an activity_actionbarhomeclick sub exists, then lets
	 * a hook take over the whole menu. Otherwise it adds every collected item with its title, its
	 * optional icon, the action bar flag when addToBar is set, and a click listener.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;		
		// Returning false when nothing was added means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased, so an item whose event name is "Save" raises
			// "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id raises activity_actionbarhomeclick and is consumed; every other id falls through to
    // the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, so the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a matching sub exists, which avoids a dispatch on every
       // focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Raised through the UI path, with the item's title passed as the sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Looks up main by the application's package name and calls its initializeProcessGlobals by
     * reflection. Any failure, including a missing class, is rethrown unchecked and ends the call.
     */
    public static void initializeProcessGlobals() {
		 
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

    /**
     * Checks in this order: the hook, then the cached existence of activity_keypress, then the key
     * itself. Only when none of them claims the key does the default onKeyDown run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // the back key is handled after the current event on newer devices
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                // The back key is reported as handled at once, while the sub is actually run later
                // from the handler queue.
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Runs activity_keypress either immediately through runDirectly or later through run. In the
     * later case kc must be set before posting, because run reads it.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result or true counts as handled. For example, a false result for the back
            // key finishes the activity, while a false result for any other key returns false so
            // the default handling goes on.
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same order as onKeyDown, except that no key is deferred and an unhandled key never
        // finishes the activity.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
/**
 * Loads the Activate layout, scales the panel and its children with auto-sizing on and rotation
 * mode off, and then centres the panel. For example, on a 1080 wide activity an 800 wide panel
 * gets a left edge of (1080 − 800) / 2 = 140.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Activate",mostCurrent.activityBA);
_resizelayout(mostCurrent._pn1,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
// center the panel on the screen
mostCurrent._pn1.setLeft((int)((mostCurrent._activity.getWidth()-mostCurrent._pn1.getWidth())/(double)2));
mostCurrent._pn1.setTop((int)((mostCurrent._activity.getHeight()-mostCurrent._pn1.getHeight())/(double)2));
return "";
}
/**
 * Returns true for every key code, back included, which runDirectly treats as handled.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
return true;
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Fills _etlicense from the stored license key, _etemail from _storedexpiry and _etuser from
 * _storedextra. This runs on every resume, so any earlier edits are overwritten.
 */
public static String _activity_resume() throws Exception{
mostCurrent._etlicense.setText(BA.ObjectToCharSequence(mostCurrent.checkActivateModule._getstoredlicensekey(mostCurrent.activityBA)));
mostCurrent._etemail.setText(BA.ObjectToCharSequence(mostCurrent.checkActivateModule._storedexpiry));
mostCurrent._etuser.setText(BA.ObjectToCharSequence(mostCurrent.checkActivateModule._storedextra));
return "";
}
/**
 * Checks are made in order and only the first failing one shows a message: the trimmed license
 * must be exactly 19 characters, the trimmed email must contain "@", and the trimmed name must be
 * at least 2 characters long.
 */
public static String _but_activate_click() throws Exception{
String _s = "";
String _email = "";
String _user = "";
_s = mostCurrent._etlicense.getText().trim();
// Any other length fails, so an 18 or a 20 character entry shows the license message.
if (_s.length()!=19) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Incomplete or Invalid License!"),BA.ObjectToCharSequence("ExampleRemote Activation"),mostCurrent.activityBA);
 }else {
_email = mostCurrent._etemail.getText().trim();
if (anywheresoftware.b4a.keywords.Common.Not(_email.contains("@"))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Incomplete or Email!"),BA.ObjectToCharSequence("ExampleRemote Activation"),mostCurrent.activityBA);
 }else {
_user = mostCurrent._etuser.getText().trim();
if ((_user.length()<2)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("You must enter a name!"),BA.ObjectToCharSequence("ExampleRemote Activation"),mostCurrent.activityBA);
 }else {
// Both calls are queued through CallSubDelayed rather than run inline, so activateModule handles
// them after this click handler has returned.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent.activateModule.getObject()),"SetLicense",(Object)(_s));
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent.activateModule.getObject()),"StartActivate",(Object)(_email),(Object)(_user));
 };
 };
 };
return "";
}
/**
 * The second argument is a margin, not a width: the text is fitted into the view's width minus
 * that value. For example, a 300 px wide view with 40 gives the text 260 px. Each widget cast is
 * tried in turn, and a failed cast is recorded as the last exception before the next type is
 * tried.
 */
public static String  _applytextfit(ConcreteViewWrapper _v,int _availablewidth) throws Exception{
ButtonWrapper _btn = null;
LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb = null;
EditTextWrapper _et = null;
// try each text view type in turn until the cast succeeds
try {
// Button comes first. Because CheckBox and RadioButton are Buttons, and EditText is a TextView,
// the first two casts already cover every text view.
_btn = new ButtonWrapper();
_btn.setObject((android.widget.Button)(_v.getObject()));
float _newsize = (float) (_fittextsize(_btn.getText(),_btn.getHeight(),(int) (_btn.getWidth()-_availablewidth)));
_btn.setTextSize(_newsize);
 } 
       catch (Exception e12) {
			processBA.setLastException(e12); 
try {
_lbl = new LabelWrapper();
_lbl.setObject((android.widget.TextView)(_v.getObject()));
float _newsize = (float) (_fittextsize(_lbl.getText(),_lbl.getHeight(),(int) (_lbl.getWidth()-_availablewidth)));
_lbl.setTextSize(_newsize);
 } 
       catch (Exception e17) {
			processBA.setLastException(e17); 
try {
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk.setObject((android.widget.CheckBox)(_v.getObject()));
float _newsize = (float) (_fittextsize(_chk.getText(),_chk.getHeight(),(int) (_chk.getWidth()-_availablewidth)));
_chk.setTextSize(_newsize);
 } 
       catch (Exception e22) {
			processBA.setLastException(e22); 
try {
_rb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rb.setObject((android.widget.RadioButton)(_v.getObject()));
float _newsize = (float) (_fittextsize(_rb.getText(),_rb.getHeight(),(int) (_rb.getWidth()-_availablewidth)));
_rb.setTextSize(_newsize);
 } 
       catch (Exception e27) {
			processBA.setLastException(e27); 
try {
_et = new EditTextWrapper();
_et.setObject((android.widget.EditText)(_v.getObject()));
float _newsize = (float) (_fittextsize(_et.getText(),_et.getHeight(),(int) (_et.getWidth()-_availablewidth)));
_et.setTextSize(_newsize);
 } 
       catch (Exception e32) {
			processBA.setLastException(e32); };
 };
 };
 };
 };
return "";
}
/**
 * Shows the failure message and then ends the whole application, not just this screen.
 */
public static String  _failure() throws Exception{
Common.Msgbox(BA.ObjectToCharSequence("Failed to Activate!"),BA.ObjectToCharSequence("ExampleRemote"),mostCurrent.activityBA);
Common.ExitApplication();
return "";
}
/**
 * Grows the font size one point at a time, starting at 1, until "Ay" is at least 40% of the target
 * height, and returns the size one below that. For example, a target of 50 gives a goal of 20 px;
 * if size 15 is the first to reach 20 px, 14 is returned.
 */
public static float  _calculateuniversalfontsize(int _targetheight) throws Exception{
PanelWrapper _temppanel = null;
CanvasWrapper _cvs = null;
float _i = 0f;
android.graphics.Typeface _f = null;
double _desiredheight = 0;
float _startingfontsize = 0f;
// measure on an off-screen panel
_temppanel = new PanelWrapper();
_temppanel.Initialize(mostCurrent.activityBA,"");
_cvs = new CanvasWrapper();
// A canvas needs a view to measure on, so a 10 dip panel is added at 150% of the activity width
// and height, outside the visible area, and removed again before returning.
mostCurrent._activity.AddView((View)(_temppanel.getObject()),Common.PerXToCurrent((float) (150),mostCurrent.activityBA),Common.PerYToCurrent((float) (150),mostCurrent.activityBA),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)));
_cvs.Initialize((View)(_temppanel.getObject()));
_f = TypefaceWrapper.DEFAULT;
_desiredheight = _targetheight*.4;
_startingfontsize = (float) (1);
_i = _startingfontsize;
while (_cvs.MeasureStringHeight("Ay",_f,_i)<_desiredheight) {
_i = (float) (_i+1);
}
;
_temppanel.RemoveView();
return (float) (_i-1);
}
/**
 * Finds the largest font size for which "Ay" stays under 40% of the available height, then lowers
 * it one point at a time until the text's width fits into the available width. Measuring is done
 * on a temporary off-screen panel.
 */
public static float  _fittextsize(String _proposedtext,int _availableheight,int _availablewidth) throws Exception{
int _firstret = 0;
PanelWrapper _temppanel = null;
CanvasWrapper _cvs = null;
float _i = 0f;
android.graphics.Typeface _f = null;
float _startingfontsize = 0f;
double _desiredheight = 0;
float _wid = 0f;
// for multi-line text only the longer half is measured
if (_proposedtext.contains(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))))) { 
// Only the first newline counts. For "ABCDEFGH\nIJ" (length 11) it is at index 8, which is past
// 5.5, so "ABCDEFGH" is kept; for "AB\nCDEFGH" it is at 2, so "CDEFGH" is kept.
_firstret = _proposedtext.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
if (_firstret>_proposedtext.length()/(double)2) { 
_proposedtext = _proposedtext.substring((int) (0),_firstret);
 }else {
_proposedtext = _proposedtext.substring((int) (_firstret+1));
 };
 };
// Spaces are replaced by a wide letter so that gaps are measured as full-width characters.
_proposedtext = _proposedtext.replace(" ","O");
_temppanel = new PanelWrapper();
_temppanel.Initialize(mostCurrent.activityBA,"");
_cvs = new CanvasWrapper();
mostCurrent._activity.AddView((View)(_temppanel.getObject()),Common.PerXToCurrent((float) (150),mostCurrent.activityBA),Common.PerYToCurrent((float) (150),mostCurrent.activityBA),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)));
_cvs.Initialize((View)(_temppanel.getObject()));
_f = TypefaceWrapper.DEFAULT;
// The starting size scales with the height: with a density of 2, DipToCurrent(1000) is 2000, so a
// 100 px height starts at 100 × 350 / 2000 = 17.5.
_startingfontsize = (float) ((_availableheight*350)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
_desiredheight = _availableheight*.4;
_i = _startingfontsize;
// This loop stops at the first size where "Ay" reaches the desired height; the step back below
// then returns to the last size that stayed under it.
while (_cvs.MeasureStringHeight("Ay",_f,_i)<_desiredheight) {
_i = (float) (_i+1);
}
;
_i = (float) (_i-1);
_wid = _cvs.MeasureStringWidth(_proposedtext,_f,_i);
if (_wid>_availablewidth) { 
// Shrinks by whole points only, so the result is the first size whose width no longer exceeds the
// limit.
while (_wid>_availablewidth) {
_i = (float) (_i-1);
_wid = _cvs.MeasureStringWidth(_proposedtext,_f,_i);
 }
;
 };
_temppanel.RemoveView();
return _i;
}
/**
 * Creates fresh, empty wrappers for this instance; the layout loaded in _activity_create later
 * fills them.
 */
public static String  _globals() throws Exception{
mostCurrent._but_activate = new ButtonWrapper();
mostCurrent._etemail = new EditTextWrapper();
mostCurrent._etlicense = new EditTextWrapper();
mostCurrent._etuser = new EditTextWrapper();
mostCurrent._pn1 = new PanelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Layouts are treated as designed for 1920×1080 in landscape or 1080×1920 in portrait. At exactly
 * those sizes, with auto-sizing off or a scale of 1, only the children's styling is applied.
 * Otherwise the panel and each child are scaled in position and size by factors derived from the
 * activity size divided by the design size and by the device scale.
 */
public static String  _resizelayout(PanelWrapper _p,boolean _autosize,boolean _rotationmode) throws Exception{
int _textsize = 0;
LayoutValues _lv = null;
_lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// Tags the panel so that _resizelayout and _stylechildviews recognise any child panel tagged the
// same way.
_p.setTag((Object)("Panel"));
if (mostCurrent._activity.getWidth()==1920 && mostCurrent._activity.getHeight()==1080 && (anywheresoftware.b4a.keywords.Common.Not(_autosize) || _lv.Scale==1.0f)) { 
_stylechildviews(_p);
 }else if(mostCurrent._activity.getWidth()==1080 && mostCurrent._activity.getHeight()==1920 && (anywheresoftware.b4a.keywords.Common.Not(_autosize) || _lv.Scale==1.0f)) { 
_stylechildviews(_p);
 }else {
float _tempsizescale;
float _tempscalex;
float _tempscaley;
float _tempwidthscale;
if (_rotationmode) { 
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
// landscape
float _heightbase = (float) (mostCurrent._activity.getHeight()/(double)1080);
// In landscape the vertical factor comes from the height, and the width factor drives both x and
// text size. For example, 1280×800 at a scale of 2 gives a scaley of 800/1080/2 ≈ 0.370 and the
// other factors 1280/1920/2 ≈ 0.333.
float _widthbase = (float) (mostCurrent._activity.getWidth()/(double)1920);
_tempscaley = (float) (_heightbase/(double)_lv.Scale);
_tempsizescale = (float) (_widthbase/(double)_lv.Scale);
_tempscalex = _tempsizescale;
_tempwidthscale = _tempsizescale;
 }else {
// portrait
float _heightbase = (float) (mostCurrent._activity.getHeight()/(double)1920);
float _widthbase = (float) (mostCurrent._activity.getWidth()/(double)1080);
// In portrait the height factor drives both y and text size, while x alone follows the width.
_tempsizescale = (float) (_heightbase/(double)_lv.Scale);
_tempscalex = (float) (_widthbase/(double)_lv.Scale);
_tempscaley = _tempsizescale;
_tempwidthscale = _tempsizescale;
 };
 }else {
int _portrait = 0;
// portrait is 1 when the activity is taller than wide, which turns the design size 1920×1080 into
// 1080×1920 in the two lines below.
if (mostCurrent._activity.getWidth()<mostCurrent._activity.getHeight()) { 
_portrait = 1;
 };
// For a landscape 1280×720 screen at scale 1, both factors are 720/1080 and 1280/1920, so every
// factor becomes about 0.667.
float _heightbase = (float) (mostCurrent._activity.getHeight()/(double)(_portrait*840+1080));
float _widthbase = (float) (mostCurrent._activity.getWidth()/(double)(1920-_portrait*840));
_tempscaley = (float) (_heightbase/(double)_lv.Scale);
_tempsizescale = (float) (_widthbase/(double)_lv.Scale);
_tempscalex = _tempsizescale;
_tempwidthscale = _tempsizescale;
 };
_p.setLeft((int) (_p.getLeft()*_tempscalex));
_p.setWidth((int) (_p.getWidth()*_tempscalex));
_p.setTop((int) (_p.getTop()*_tempscaley));
_p.setHeight((int) (_p.getHeight()*_tempscaley));
// Stored so that _stylechildviews can size its text margin with the same x factor.
mostCurrent._common._scalex = _tempscalex;
Reflection _ref = new Reflection();
final int limit116 = _p.getNumberOfViews()-1;
for (int _i1 = 0;_i1 <= limit116 ;_i1++) {
// each child is tried as each view type in turn until one cast succeeds
boolean _unhandled;
try {
PanelWrapper _pnl = new PanelWrapper();
_pnl.setObject((ViewGroup)(_p.GetView(_i1).getObject()));
_unhandled = !BA.ObjectToString(_pnl.getTag()).equals("Panel");
 } 
       catch (Exception e137) {
			processBA.setLastException(e137); 
_unhandled = true;
 };
if (_unhandled) {
try {
// CheckBox is tried before EditText and Button because a CheckBox is also a Button and would
// otherwise be caught by the Button branch.
CompoundButtonWrapper.CheckBoxWrapper _cb = new CompoundButtonWrapper.CheckBoxWrapper();
_cb.setObject((CheckBox)(_p.GetView(_i1).getObject()));
_textsize = (int) _cb.getTextSize();
_cb.setLeft((int) (_cb.getLeft()*_tempscalex));
_cb.setWidth((int) (_cb.getWidth()*_tempscalex));
_cb.setTop((int) (_cb.getTop()*_tempscaley));
_cb.setHeight((int) (_cb.getHeight()*_tempscaley));
if (anywheresoftware.b4a.keywords.Common.Not((_cb.getText()).equals("") || (_cb.getText()== null))) { 
// The margin scales with x; for example, a scalex of 0.5 leaves 20 px free beside the text.
_applytextfit((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_cb.getObject())),(int) (40*_tempscalex));
 }else {
// A checkbox without text keeps its own text size, scaled by the y factor, and that size is also
// stored in _textsize.
_cb.setTextSize(_textsize*_tempscaley);
 };
_unhandled = false;
 } 
       catch (Exception e148) {
			processBA.setLastException(e148); 
_unhandled = true;
 };
 };
if (_unhandled) {
try {
EditTextWrapper _et = new EditTextWrapper();
_et.setObject((EditText)(_p.GetView(_i1).getObject()));
_et.setLeft((int) (_et.getLeft()*_tempscalex));
// Text-bearing views use the width-scale factor for width and the size-scale factor for height,
// which in portrait rotation mode differs from the x and y factors used for position.
_et.setWidth((int) (_et.getWidth()*_tempwidthscale));
_et.setTop((int) (_et.getTop()*_tempscaley));
_et.setHeight((int) (_et.getHeight()*_tempsizescale));
_ref.Target = (Object)(_et.getObject());
// Sets 5 dip of horizontal padding and 1 dip of vertical padding by reflection before the text is
// fitted.
_ref.RunMethod4("setPadding",new Object[]{(Object)(Common.DipToCurrent((int) (5))),(Object)(Common.DipToCurrent((int) (1))),(Object)(Common.DipToCurrent((int) (5))),(Object)(Common.DipToCurrent((int) (1)))},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_applytextfit((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_et.getObject())),(int) (40*_tempscalex));
_unhandled = false;
 } 
       catch (Exception e160) {
			processBA.setLastException(e160); 
_unhandled = true;
 };
 };
if (_unhandled) {
try {
ButtonWrapper _btn = new ButtonWrapper();
_btn.setObject((Button)(_p.GetView(_i1).getObject()));
_btn.setLeft((int) (_btn.getLeft()*_tempscalex));
_btn.setWidth((int) (_btn.getWidth()*_tempwidthscale));
_btn.setTop((int) (_btn.getTop()*_tempscaley));
_btn.setHeight((int) (_btn.getHeight()*_tempsizescale));
_ref.Target = (Object)(_btn.getObject());
_ref.RunMethod4("setPadding",new Object[]{(Object)(Common.DipToCurrent((int) (5))),(Object)(Common.DipToCurrent((int) (1))),(Object)(Common.DipToCurrent((int) (5))),(Object)(Common.DipToCurrent((int) (1)))},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
if (anywheresoftware.b4a.keywords.Common.Not((_btn.getText()).equals("") || (_btn.getText()== null))) { 
_applytextfit((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_btn.getObject())),(int) (40*_tempscalex));
 };
_unhandled = false;
 } 
       catch (Exception e168) {
			processBA.setLastException(e168); 
_unhandled = true;
 };
 };
if (_unhandled) {
try {
LabelWrapper _lbl = new LabelWrapper();
_lbl.setObject((TextView)(_p.GetView(_i1).getObject()));
_lbl.setLeft((int) (_lbl.getLeft()*_tempscalex));
_lbl.setWidth((int) (_lbl.getWidth()*_tempwidthscale));
_lbl.setTop((int) (_lbl.getTop()*_tempscaley));
_lbl.setHeight((int) (_lbl.getHeight()*_tempsizescale));
_ref.Target = (Object)(_lbl.getObject());
// Gives labels a black, fully opaque shadow with a radius of 2 and an offset of 2 by 2.
_ref.RunMethod4("setShadowLayer",new Object[]{(Object)(2),(Object)(2),(Object)(2),(Object)(Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)))},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
if (anywheresoftware.b4a.keywords.Common.Not((_lbl.getText()).equals("") || (_lbl.getText()== null))) { 
_applytextfit((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbl.getObject())),(int) (40*_tempscalex));
 }else {
// _textsize holds the value last stored by the checkbox branch during this call, or 0 if none has
// stored one yet.
_lbl.setTextSize(_textsize*_tempscaley);
 };
_unhandled = false;
 } 
       catch (Exception e179) {
			processBA.setLastException(e179); 
_unhandled = true;
 };
 };
if (_unhandled) {
try {
CompoundButtonWrapper.RadioButtonWrapper _rb = new CompoundButtonWrapper.RadioButtonWrapper();
_rb.setObject((RadioButton)(_p.GetView(_i1).getObject()));
_rb.setLeft((int) (_rb.getLeft()*_tempscalex));
_rb.setWidth((int) (_rb.getWidth()*_tempscalex));
_rb.setTop((int) (_rb.getTop()*_tempscaley));
_rb.setHeight((int) (_rb.getHeight()*_tempscaley));
if (anywheresoftware.b4a.keywords.Common.Not((_rb.getText()).equals("") || (_rb.getText()== null))) { 
_applytextfit((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_rb.getObject())),(int) (40*_tempscalex));
 }else {
_rb.setTextSize(_textsize*_tempscaley);
 };
_unhandled = false;
 } 
       catch (Exception e190) {
			processBA.setLastException(e190); 
_unhandled = true;
 };
 };
if (_unhandled) {
try {
SpinnerWrapper _spn = new SpinnerWrapper();
_spn.setObject((SpinnerWrapper.B4ASpinner)(_p.GetView(_i1).getObject()));
_spn.setLeft((int) (_spn.getLeft()*_tempscalex));
_spn.setWidth((int) (_spn.getWidth()*_tempscalex));
_spn.setTop((int) (_spn.getTop()*_tempscaley));
_spn.setHeight((int) (_spn.getHeight()*_tempscaley));
// Spinners also get a dark gray dropdown with white text.
_spn.setDropdownBackgroundColor(Colors.DarkGray);
_spn.setDropdownTextColor(Colors.White);
_unhandled = false;
 } 
       catch (Exception e199) {
			processBA.setLastException(e199); 
_unhandled = true;
 };
 };
if (_unhandled) {
try {
ListViewWrapper _ls = new ListViewWrapper();
_ls.setObject((ListViewWrapper.SimpleListView)(_p.GetView(_i1).getObject()));
_ls.setLeft((int) (_ls.getLeft()*_tempscalex));
_ls.setWidth((int) (_ls.getWidth()*_tempscalex));
_ls.setTop((int) (_ls.getTop()*_tempscaley));
_ls.setHeight((int) (_ls.getHeight()*_tempscaley));
_unhandled = false;
 } 
       catch (Exception e206) {
			processBA.setLastException(e206); 
_unhandled = true;
 };
 };
if (_unhandled) {
try {
ImageViewWrapper _iv = new ImageViewWrapper();
_iv.setObject((ImageView)(_p.GetView(_i1).getObject()));
_iv.setLeft((int) (_iv.getLeft()*_tempscalex));
_iv.setWidth((int) (_iv.getWidth()*_tempwidthscale));
_iv.setTop((int) (_iv.getTop()*_tempscaley));
_iv.setHeight((int) (_iv.getHeight()*_tempsizescale));
_unhandled = false;
 } 
       catch (Exception e215) {
			processBA.setLastException(e215); 
_unhandled = true;
 };
 };
if (_unhandled) {
try {
ProgressBarWrapper _pr = new ProgressBarWrapper();
_pr.setObject((ProgressBar)(_p.GetView(_i1).getObject()));
_pr.setLeft((int) (_pr.getLeft()*_tempscalex));
_pr.setWidth((int) (_pr.getWidth()*_tempscalex));
_pr.setTop((int) (_pr.getTop()*_tempscaley));
_pr.setHeight((int) (_pr.getHeight()*_tempscaley));
_unhandled = false;
 } 
       catch (Exception e224) {
			processBA.setLastException(e224); 
_unhandled = true;
 };
 };
if (_unhandled) {
try {
// WebView is the last type tried; a child that matches none of the types is left unchanged.
WebViewWrapper _wv = new WebViewWrapper();
_wv.setObject((WebView)(_p.GetView(_i1).getObject()));
_wv.setLeft((int) (_wv.getLeft()*_tempscalex));
_wv.setWidth((int) (_wv.getWidth()*_tempwidthscale));
_wv.setTop((int) (_wv.getTop()*_tempscaley));
_wv.setHeight((int) (_wv.getHeight()*_tempsizescale));
 } 
       catch (Exception e233) {
			processBA.setLastException(e233); };
 };
}
 };
return "";
}
/**
 * Styles without moving or resizing anything: it adds padding to edit texts and buttons and fits
 * the text of non-empty views, with a margin of the stored scalex × 40. Because _resizelayout sets
 * _scalex only on its scaling path, this method uses whatever value was stored earlier.
 */
public static String  _stylechildviews(PanelWrapper _p) throws Exception{
Reflection _ref = null;
_ref = new Reflection();
final int limit7 = _p.getNumberOfViews()-1;
for (int _i1 = 0;_i1 <= limit7 ;_i1++) {
// each child is tried as each view type in turn until one is handled
boolean _unhandled;
try {
PanelWrapper _pnl = new PanelWrapper();
_pnl.setObject((ViewGroup)(_p.GetView(_i1).getObject()));
_unhandled = !BA.ObjectToString(_pnl.getTag()).equals("Panel");
 } 
       catch (Exception e14) {
			processBA.setLastException(e14); 
_unhandled = true;
 };
if (_unhandled) {
try {
CompoundButtonWrapper.CheckBoxWrapper _cb = new CompoundButtonWrapper.CheckBoxWrapper();
_cb.setObject((CheckBox)(_p.GetView(_i1).getObject()));
// A checkbox is handled here only if its tag starts with "CB" and its text is neither empty nor a
// single space. Any other checkbox stays unhandled, fails the EditText cast, and is then taken by
// the Button branch.
if (BA.ObjectToString(_cb.getTag()).startsWith("CB") && anywheresoftware.b4a.keywords.Common.Not((_cb.getText()).equals("")) && anywheresoftware.b4a.keywords.Common.Not((_cb.getText()== null)) && anywheresoftware.b4a.keywords.Common.Not((_cb.getText()).equals(" "))) { 
_applytextfit((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_cb.getObject())),(int) (mostCurrent._common._scalex*40));
_unhandled = false;
 };
 } 
       catch (Exception e25) {
			processBA.setLastException(e25); 
_unhandled = true;
 };
 };
if (_unhandled) {
try {
EditTextWrapper _et = new EditTextWrapper();
_et.setObject((EditText)(_p.GetView(_i1).getObject()));
_ref.Target = (Object)(_et.getObject());
_ref.RunMethod4("setPadding",new Object[]{(Object)(Common.DipToCurrent((int) (5))),(Object)(Common.DipToCurrent((int) (1))),(Object)(Common.DipToCurrent((int) (5))),(Object)(Common.DipToCurrent((int) (1)))},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_applytextfit((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_et.getObject())),(int) (mostCurrent._common._scalex*40));
_unhandled = false;
 } 
       catch (Exception e34) {
			processBA.setLastException(e34); 
_unhandled = true;
 };
 };
if (_unhandled) {
try {
ButtonWrapper _btn = new ButtonWrapper();
_btn.setObject((Button)(_p.GetView(_i1).getObject()));
_ref.Target = (Object)(_btn.getObject());
_ref.RunMethod4("setPadding",new Object[]{(Object)(Common.DipToCurrent((int) (5))),(Object)(Common.DipToCurrent((int) (1))),(Object)(Common.DipToCurrent((int) (5))),(Object)(Common.DipToCurrent((int) (1)))},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
// Empty or single-space button text still gets the padding but skips the text fitting.
if (anywheresoftware.b4a.keywords.Common.Not((_btn.getText()).equals("")) && anywheresoftware.b4a.keywords.Common.Not((_btn.getText()== null)) && anywheresoftware.b4a.keywords.Common.Not((_btn.getText()).equals(" "))) { 
_applytextfit((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_btn.getObject())),(int) (mostCurrent._common._scalex*40));
 };
_unhandled = false;
 } 
       catch (Exception e43) {
			processBA.setLastException(e43); 
_unhandled = true;
 };
 };
if (_unhandled) {
try {
LabelWrapper _lbl = new LabelWrapper();
_lbl.setObject((TextView)(_p.GetView(_i1).getObject()));
if (anywheresoftware.b4a.keywords.Common.Not((_lbl.getText()).equals("")) && anywheresoftware.b4a.keywords.Common.Not((_lbl.getText()== null)) && anywheresoftware.b4a.keywords.Common.Not((_lbl.getText()).equals(" "))) { 
_applytextfit((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbl.getObject())),(int) (mostCurrent._common._scalex*40));
 };
_unhandled = false;
 } 
       catch (Exception e51) {
			processBA.setLastException(e51); 
_unhandled = true;
 };
 };
if (_unhandled) {
try {
CompoundButtonWrapper.RadioButtonWrapper _rb = new CompoundButtonWrapper.RadioButtonWrapper();
_rb.setObject((RadioButton)(_p.GetView(_i1).getObject()));
if (anywheresoftware.b4a.keywords.Common.Not((_rb.getText()).equals("")) && anywheresoftware.b4a.keywords.Common.Not((_rb.getText()== null)) && anywheresoftware.b4a.keywords.Common.Not((_rb.getText()).equals(" "))) { 
_applytextfit((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_rb.getObject())),(int) (mostCurrent._common._scalex*40));
 };
 } 
       catch (Exception e57) {
			processBA.setLastException(e57); };
 };
}
;
return "";
}
/**
 * Shows the success message and closes only this screen.
 */
public static String  _success() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("App is Activated!"),BA.ObjectToCharSequence("ExampleRemote"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
}

/**
 * Holds the activity weakly and raises activity_resume only if that same activity is still
 * mostCurrent when the post runs.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;

    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }

    public void run() {
        if (mostCurrent == null || mostCurrent != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (appactivate) Resume **");
        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
    }
}
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Raises one activity_permissionresult per permission: a grant result of 0 is reported as
		// true and any other value as false.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
            if (grantResults[i] == 0) {
                o = new Object[] {permissions[i], true};
            } else {
				o = new Object[] {permissions[i], false};
            }
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
		
	}

public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// Stores the new intent so that later calls to getIntent return it instead of the one the
	// activity started with.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
 
public void onPause() {
	super.onPause();
    // Before afterFirstLayout has run there is no wrapper and no activityBA, so only the super
    // call happens.
    if (_activity == null)
        return;
	anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (appactivate) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    // isFinishing is passed as the user-closed flag, so a pause caused by finishing reports true.
    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
    processBA.setActivityPaused(true);
    mostCurrent = null;
    // Only an instance that stays alive in the background is remembered, so the next onCreate can
    // finish it.
    if (!activityBA.activity.isFinishing())
		previousOne = new WeakReference<Activity>(this);
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
    
}

public void onDestroy() {
    super.onDestroy();
	// Clears the reference so that a later onCreate never tries to finish an instance that is
	// already destroyed.
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
@Override
public void onResume() {
    super.onResume();
    // Reclaims mostCurrent, which onPause set to null.
    mostCurrent = this;
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
}


    @Override
	protected void onActivityResult(int requestCode, int resultCode, 
	    android.content.Intent data) {
        // Lets processBA deliver the result first; the hook then receives only the request and
        // result codes, not the intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
	
    private static void initializeGlobals() {
		// Raises the globals event for this instance, which must happen before activity_create
		// loads the layout.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
}
