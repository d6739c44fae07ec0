/*
 * Holds the app's settings in static fields that are reached through one shared instance, fills
 * them from a saved key-value map file, and writes them all back to external storage. loadSettings
 * picks a source file, copies each key into its field or falls back to a default, and may save at
 * once. _savesettings copies every field back into the same map, so keys this module does not read
 * survive a save. Two five-slot recent lists (profiles and widgets) are copied into a temporary
 * List, reordered, and copied back into their five fields. The background and privacy helpers read
 * and write the same shared fields.
 */
package ts.universal.remote.control;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class ini {
/**
 * The single instance through which every method reaches both the static setting fields and the
 * per-module references declared at the end.
 */
private static ini mostCurrent = new ini();
public static Object getObject() {
    // The module is used only through its static methods, so asking it for an instance object
    // always fails.
    throw new RuntimeException("Code module does not support this method.");
	}
// Moves the given profile to the top of the recent profiles list and saves the settings
public static String  _addrecentprofile(anywheresoftware.b4a.BA _ba,String _profile) throws Exception{
// Strips an 8-character ".profile" extension, so "Living.profile" is stored as "Living" and
// matches entries that were saved without it.
if (_profile.toLowerCase().replace("", "").endsWith(".profile")) { 
_profile = _profile.substring(0, _profile.length() - 8).replace("", "").replace("", "");};
if (_profile.toLowerCase().endsWith("")) { 
_profile = _profile.substring(0, _profile.length() - 4).replace("", "").replace("", "");};
if (_profile.toLowerCase().endsWith("")) { 
_profile = _profile.substring(0, _profile.length() - 4).replace("", "").replace("", "");};
// "default" in any letter case never enters the recent list and never causes a save.
if (!_profile.toLowerCase().equals("default")) { 
List _recent = new List();
_recent.Initialize();
// Slot 1 is the most recent; the five fields are copied into a List so entries can be moved with
// insert and remove.
_recent.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._recentprofile1,mostCurrent._recentprofile2,mostCurrent._recentprofile3,mostCurrent._recentprofile4,mostCurrent._recentprofile5}));
int _index = _recent.IndexOf((Object)(_profile));
if (_index < 0) { 
// A new name goes in front, making six entries; only the first five are copied back, so the oldest
// falls off. Example: [A,B,C,D,E] plus F gives [F,A,B,C,D].
_recent.InsertAt(0,(Object)(_profile));
 }else {
if (_index == 0) { 
// Already the most recent, so nothing changes and the save below is skipped.
return "";};
_recent.RemoveAt(_index);
// An entry already in the list moves to the front and the ones above it shift down one place:
// [A,B,C,D,E] plus C gives [C,A,B,D,E].
_recent.InsertAt(0,(Object)(_profile));
 };
mostCurrent._recentprofile1 = BA.ObjectToString(_recent.Get(0));
mostCurrent._recentprofile2 = BA.ObjectToString(_recent.Get(1));
mostCurrent._recentprofile3 = BA.ObjectToString(_recent.Get(2));
mostCurrent._recentprofile4 = BA.ObjectToString(_recent.Get(3));
mostCurrent._recentprofile5 = BA.ObjectToString(_recent.Get(4));
// Saves only when the order has actually changed, so a repeated call for the top entry costs no
// file write.
_savesettings(_ba);
 };
return "";
}
// Records the given widget in the list of recent widgets
public static String  _addrecentwidget(anywheresoftware.b4a.BA _ba,String _widgetname) throws Exception{
List _recent = new List();
_recent.Initialize();
_recent.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._recentwidget1,mostCurrent._recentwidget2,mostCurrent._recentwidget3,mostCurrent._recentwidget4,mostCurrent._recentwidget5}));
if (_recent.IndexOf((Object)(_widgetname)) >= 0) { 
// Blanks the widget's old slot, then the single pass below shifts that blank to slot 5 so it can
// be dropped. Trace for B in [A,B,C,D,E]: [A,"",C,D,E], then [A,C,"",D,E], [A,C,D,"",E],
// [A,C,D,E,""].
_recent.Set(_recent.IndexOf((Object)(_widgetname)),(Object)(""));
for (int _i = 0; _i <= 3; _i++) { 
if (_recent.Get(_i).equals("")) { 
_recent.Set(_i,_recent.Get(_i + 1));_recent.Set(_i + 1,(Object)(""));};
 }
_recent.RemoveAt(4);
// Dropping slot 5 and inserting at slot 1 puts the widget first: [A,C,D,E,""] becomes [B,A,C,D,E].
_recent.InsertAt(0,(Object)(_widgetname));
 }else if (_recent.IndexOf((Object)("")) < 0) { 
// With all five slots used, a new widget goes to the last slot while slot 1 is dropped and the
// others move up one: [A,B,C,D,E] plus F gives [B,C,D,E,F].
_recent.Set(0,_recent.Get(1));
_recent.Set(1,_recent.Get(2));
_recent.Set(2,_recent.Get(3));
_recent.Set(3,_recent.Get(4));
_recent.Set(4,(Object)(_widgetname));
 }else {
// When a slot is free, a new widget fills the first blank and the other entries stay in place.
_recent.Set(_recent.IndexOf((Object)("")),(Object)(_widgetname));
 };
// The order changes only in memory; a later _savesettings call is needed to persist it.
mostCurrent._recentwidget1 = BA.ObjectToString(_recent.Get(0));
mostCurrent._recentwidget2 = BA.ObjectToString(_recent.Get(1));
mostCurrent._recentwidget3 = BA.ObjectToString(_recent.Get(2));
mostCurrent._recentwidget4 = BA.ObjectToString(_recent.Get(3));
mostCurrent._recentwidget5 = BA.ObjectToString(_recent.Get(4));
return "";
}
// Shows the privacy policy when forced or not yet accepted; returns False unless Accept was pressed
public static boolean  _checkprivacypolicy(anywheresoftware.b4a.BA _ba,boolean _force) throws Exception{
if (mostCurrent._settingsmap.ContainsKey((Object)("AcceptPrivate"))) { 
// Refreshes the flag from the loaded map first, so a value saved by another part of the app is
// seen before the dialog decision is made.
mostCurrent._acceptprivate = BA.ObjectToBoolean(mostCurrent._settingsmap.Get((Object)("AcceptPrivate")));};
if (_force || !mostCurrent._acceptprivate) { 
// Blocks on a modal dialog whose text is read from privacy.txt in the assets; Accept is the
// positive button and Reject the negative one.
int _answer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(File.ReadString(File.getDirAssets(),"privacy.txt")),BA.ObjectToCharSequence("Privacy Policy"),"Accept","","Reject",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),_ba);
// Any answer other than the positive button, including dismissing the dialog, counts as a
// rejection.
if (_answer != DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("App cannot work without acceptance. Closing!"),BA.ObjectToCharSequence("Privacy Policy Rejected"),_ba);
mostCurrent._acceptprivate = anywheresoftware.b4a.keywords.Common.False;
// Rejection also clears the SetMail value, and the false flag is saved so the dialog appears again
// on the next check.
mostCurrent._setmail = (int) (0);
_savesettings(_ba);
return false;
 };
 };
// Reached both after Accept and when the dialog was not needed, so every successful check marks
// acceptance and writes the whole settings file.
mostCurrent._acceptprivate = anywheresoftware.b4a.keywords.Common.True;
_savesettings(_ba);
return true;
}
/**
 * Looks up the stored background path for one of six area names; any other name gives "" and reads
 * no field. _setbackground keeps the same name-to-field mapping.
 */
public static String  _getbackground(anywheresoftware.b4a.BA _ba,String _name) throws Exception{
String _path;
switch (BA.switchObjectToInt(_name,"SplashBG","RemoteBG","TopBG","LeftBG","RightBG","BottomBG")) {
case 0: 
_path = mostCurrent._splashbg;
break;
case 1: 
_path = mostCurrent._remotebg;
break;
case 2: 
_path = mostCurrent._topbg;
break;
case 3: 
_path = mostCurrent._leftbg;
break;
case 4: 
_path = mostCurrent._rightbg;
break;
case 5: 
_path = mostCurrent._bottombg;
break;
default: 
_path = "";
break;
}
return _path;
}
// Returns True when the settings were read from external storage
public static boolean loadSettings(anywheresoftware.b4a.BA _ba) throws Exception{
// Tells the caller where the map came from: true for either file under the external storage root,
// false for the internal copy or a fresh empty map.
boolean _fromexternal = false;
if (File.Exists(File.getDirRootExternal(),"")) { 
mostCurrent._settingsmap = File.ReadMap(File.getDirRootExternal(),"");
_fromexternal = anywheresoftware.b4a.keywords.Common.True;
 }else if(File.Exists(File.getDirRootExternal(),"/TSR/Ini.map")) { 
mostCurrent._settingsmap = File.ReadMap(File.getDirRootExternal(),"/TSR/Ini.map");
_fromexternal = anywheresoftware.b4a.keywords.Common.True;
 }else {
// When neither external file exists, a folder is made under the external root before falling back
// to the internal IniGR.map copy.
File.MakeDir(File.getDirRootExternal(),"");
if (File.Exists(File.getDirInternal(),"IniGR.map")) { 
mostCurrent._settingsmap = File.ReadMap(File.getDirInternal(),"IniGR.map");
 }else {
// With no file found at all, every field below takes its missing-key default.
mostCurrent._settingsmap.Initialize();
 };
_fromexternal = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("WifiPW"))) { 
mostCurrent._wifipassword = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("WifiPW")));
 }else {
mostCurrent._wifipassword = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("WifiPW"))) { 
mostCurrent._wifipassword = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("WifiPW")));
 }else {
mostCurrent._wifipassword = "";
 };
// A password file in the app's internal folder overrides any map value; _savesettings keeps the
// password there and removes it from the map.
if (File.Exists(File.getDirInternal(),"WifiPW")) { 
mostCurrent._wifipassword = File.ReadString(File.getDirInternal(),"WifiPW");};
if (mostCurrent._settingsmap.ContainsKey((Object)("GoState"))) { 
mostCurrent._gostate = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("GoState")));
 }else {
mostCurrent._gostate = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("Theme"))) { 
mostCurrent._theme = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("Theme")));
 }else {
mostCurrent._theme = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("ShowMessage"))) { 
mostCurrent._showmessage = BA.ObjectToBoolean(mostCurrent._settingsmap.Get((Object)("ShowMessage")));
 }else {
// These missing-key defaults win over the ones set in _process_globals: ShowMessage, MuteOnCall,
// PauseOnCall and ShowClock default to true here, and DNum and DNum2 to 1.
mostCurrent._showmessage = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("MuteOnCall"))) { 
mostCurrent._muteoncall = BA.ObjectToBoolean(mostCurrent._settingsmap.Get((Object)("MuteOnCall")));
 }else {
mostCurrent._muteoncall = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("PauseOnCall"))) { 
mostCurrent._pauseoncall = BA.ObjectToBoolean(mostCurrent._settingsmap.Get((Object)("PauseOnCall")));
 }else {
mostCurrent._pauseoncall = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("Channel"))) { 
mostCurrent._channel = BA.ObjectToBoolean(mostCurrent._settingsmap.Get((Object)("Channel")));
 }else {
mostCurrent._channel = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("TextColor"))) { 
mostCurrent._textcolor = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("TextColor")));
 }else {
mostCurrent._textcolor = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("MetroTextColor"))) { 
mostCurrent._metrotextcolor = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("MetroTextColor")));
 }else {
mostCurrent._metrotextcolor = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("ClassicTextColor"))) { 
mostCurrent._classictextcolor = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("ClassicTextColor")));
 }else {
mostCurrent._classictextcolor = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("AlternateTextColor"))) { 
mostCurrent._alternatetextcolor = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("AlternateTextColor")));
 }else {
mostCurrent._alternatetextcolor = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("CustomFont"))) { 
mostCurrent._customfont = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("CustomFont")));
 }else {
mostCurrent._customfont = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("MetroFont"))) { 
mostCurrent._metrofont = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("MetroFont")));
 }else {
mostCurrent._metrofont = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("ClassicFont"))) { 
mostCurrent._classicfont = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("ClassicFont")));
 }else {
mostCurrent._classicfont = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("AlternateFont"))) { 
mostCurrent._alternatefont = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("AlternateFont")));
 }else {
mostCurrent._alternatefont = "";
 };
// The literal text "null" in a font entry is treated the same as having no font.
if ((mostCurrent._customfont).equals("null")) { 
mostCurrent._customfont = "";};
if ((mostCurrent._metrofont).equals("null")) { 
mostCurrent._metrofont = "";};
if ((mostCurrent._classicfont).equals("null")) { 
mostCurrent._classicfont = "";};
if ((mostCurrent._alternatefont).equals("null")) { 
mostCurrent._alternatefont = "";};
if (mostCurrent._settingsmap.ContainsKey((Object)("ExclusiveMode"))) { 
mostCurrent._exclusivemode = BA.ObjectToBoolean(mostCurrent._settingsmap.Get((Object)("ExclusiveMode")));
 }else {
mostCurrent._exclusivemode = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("IrMode"))) { 
mostCurrent._irmode = (int) (BA.ObjectToNumber(mostCurrent._settingsmap.Get((Object)("IrMode"))));
 }else {
mostCurrent._irmode = (int) (0);
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("DebugMode"))) { 
mostCurrent._debugmode = BA.ObjectToBoolean(mostCurrent._settingsmap.Get((Object)("DebugMode")));
if (mostCurrent._debugmode) { 
// The logger is set up only the first time debug mode is seen in this process, and the old log is
// deleted then, so each run starts a fresh log.
if (mostCurrent._common._logger.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// Uses the process-level BA when there is one, falling back to the BA passed in.
mostCurrent._common._logger._initialize(_ba.processBA == null ? _ba : _ba.processBA);
mostCurrent._common._logger._deletelog();
 };
 };
 }else {
mostCurrent._debugmode = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("Sync"))) { 
mostCurrent._sync = BA.ObjectToBoolean(mostCurrent._settingsmap.Get((Object)("Sync")));
 }else {
mostCurrent._sync = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("Registered"))) { 
mostCurrent._registered = BA.ObjectToBoolean(mostCurrent._settingsmap.Get((Object)("Registered")));
 }else {
mostCurrent._registered = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("UpdateTS"))) { 
mostCurrent._updatets = BA.ObjectToBoolean(mostCurrent._settingsmap.Get((Object)("UpdateTS")));
 }else {
mostCurrent._updatets = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("LockFavs"))) { 
mostCurrent._lockfavs = BA.ObjectToBoolean(mostCurrent._settingsmap.Get((Object)("LockFavs")));
 }else {
mostCurrent._lockfavs = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("AllowStandby"))) { 
mostCurrent._allowstandby = BA.ObjectToBoolean(mostCurrent._settingsmap.Get((Object)("AllowStandby")));
 }else {
mostCurrent._allowstandby = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("ShowClock"))) { 
mostCurrent._showclock = BA.ObjectToBoolean(mostCurrent._settingsmap.Get((Object)("ShowClock")));
 }else {
mostCurrent._showclock = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("CommandMode"))) { 
mostCurrent._commandmode = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("CommandMode")));
 }else {
mostCurrent._commandmode = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)(""))) { 
mostCurrent._extralong = BA.ObjectToLongNumber(mostCurrent._settingsmap.Get((Object)("")));
 }else {
mostCurrent._extralong = (long) (0);
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("LangID"))) { 
mostCurrent._langid = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("LangID")));
 }else {
mostCurrent._langid = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("DNum"))) { 
mostCurrent._dnum = (int) (BA.ObjectToNumber(mostCurrent._settingsmap.Get((Object)("DNum"))));
 }else {
mostCurrent._dnum = (int) (1);
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("DNum2"))) { 
mostCurrent._dnum2 = (int) (BA.ObjectToNumber(mostCurrent._settingsmap.Get((Object)("DNum2"))));
 }else {
mostCurrent._dnum2 = (int) (1);
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("WidgetTextHeight"))) { 
mostCurrent._widgettextheight = (int) (BA.ObjectToNumber(mostCurrent._settingsmap.Get((Object)("WidgetTextHeight"))));
 }else {
mostCurrent._widgettextheight = (int) (0);
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("LaunchProfile"))) { 
mostCurrent._launchprofile = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("LaunchProfile")));
 }else {
mostCurrent._launchprofile = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)(""))) { 
mostCurrent._recentprofile1 = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("")));
 }else {
mostCurrent._recentprofile1 = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)(""))) { 
mostCurrent._recentprofile2 = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("")));
 }else {
mostCurrent._recentprofile2 = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)(""))) { 
mostCurrent._recentprofile3 = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("")));
 }else {
mostCurrent._recentprofile3 = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)(""))) { 
mostCurrent._recentprofile4 = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("")));
 }else {
mostCurrent._recentprofile4 = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)(""))) { 
mostCurrent._recentprofile5 = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("")));
 }else {
mostCurrent._recentprofile5 = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)(""))) { 
mostCurrent._recentwidget1 = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("")));
 }else {
mostCurrent._recentwidget1 = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)(""))) { 
mostCurrent._recentwidget2 = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("")));
 }else {
mostCurrent._recentwidget2 = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)(""))) { 
mostCurrent._recentwidget3 = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("")));
 }else {
mostCurrent._recentwidget3 = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)(""))) { 
mostCurrent._recentwidget4 = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("")));
 }else {
mostCurrent._recentwidget4 = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)(""))) { 
mostCurrent._recentwidget5 = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("")));
 }else {
mostCurrent._recentwidget5 = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("SetMail"))) { 
mostCurrent._setmail = (int) (BA.ObjectToNumber(mostCurrent._settingsmap.Get((Object)("SetMail"))));
 }else {
mostCurrent._setmail = (int) (0);
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("NoWarn1"))) { 
mostCurrent._nowarn1 = BA.ObjectToBoolean(mostCurrent._settingsmap.Get((Object)("NoWarn1")));
 }else {
mostCurrent._nowarn1 = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("NoWarn2"))) { 
mostCurrent._nowarn2 = BA.ObjectToBoolean(mostCurrent._settingsmap.Get((Object)("NoWarn2")));
 }else {
mostCurrent._nowarn2 = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("NoWarn3"))) { 
mostCurrent._nowarn3 = BA.ObjectToBoolean(mostCurrent._settingsmap.Get((Object)("NoWarn3")));
 }else {
mostCurrent._nowarn3 = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("Inverted"))) { 
mostCurrent._inverted = BA.ObjectToBoolean(mostCurrent._settingsmap.Get((Object)("Inverted")));
 }else {
mostCurrent._inverted = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("Vibrate"))) { 
mostCurrent._vibrate = BA.ObjectToBoolean(mostCurrent._settingsmap.Get((Object)("Vibrate")));
 }else {
mostCurrent._vibrate = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._settingsmap.ContainsKey((Object)(""))) { 
mostCurrent._extraflag = BA.ObjectToBoolean(mostCurrent._settingsmap.Get((Object)("")));
 }else {
mostCurrent._extraflag = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._settingsmap.ContainsKey((Object)(""))) { 
mostCurrent._extranumber = (int) (BA.ObjectToNumber(mostCurrent._settingsmap.Get((Object)(""))));
 }else {
mostCurrent._extranumber = (int) (1);
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("SplashBG"))) { 
mostCurrent._splashbg = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("SplashBG")));
 }else {
mostCurrent._splashbg = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("RemoteBG"))) { 
mostCurrent._remotebg = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("RemoteBG")));
 }else {
mostCurrent._remotebg = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("TopBG"))) { 
mostCurrent._topbg = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("TopBG")));
 }else {
mostCurrent._topbg = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("LeftBG"))) { 
mostCurrent._leftbg = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("LeftBG")));
 }else {
mostCurrent._leftbg = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("RightBG"))) { 
mostCurrent._rightbg = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("RightBG")));
 }else {
mostCurrent._rightbg = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("BottomBG"))) { 
mostCurrent._bottombg = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("BottomBG")));
 }else {
mostCurrent._bottombg = "";
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("AcceptPrivate"))) { 
mostCurrent._acceptprivate = BA.ObjectToBoolean(mostCurrent._settingsmap.Get((Object)("AcceptPrivate")));
 }else {
mostCurrent._acceptprivate = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._settingsmap.ContainsKey((Object)(""))) { 
mostCurrent._extraindex = (int) (BA.ObjectToNumber(mostCurrent._settingsmap.Get((Object)(""))));
 }else {
mostCurrent._extraindex = (int) (0);
 };
if (mostCurrent._settingsmap.ContainsKey((Object)(""))) { 
mostCurrent._lastappversion = BA.ObjectToString(mostCurrent._settingsmap.Get((Object)("")));
 }else {
// With no stored version, the current app version is taken, so the reset below does not run on a
// first load.
mostCurrent._lastappversion = mostCurrent._common._getappversion(_ba);
 };
// When the stored version differs from the running one, the stored index goes back to 0 unless it
// is 2, and the new version is kept in memory until the next save.
if ((mostCurrent._lastappversion).equals(mostCurrent._common._getappversion(_ba)) == false) { 
if (mostCurrent._extraindex!=2) { 
mostCurrent._extraindex = (int) (0);};
mostCurrent._lastappversion = mostCurrent._common._getappversion(_ba);
 };
if (mostCurrent._settingsmap.ContainsKey((Object)("ScreenOrientation"))) { 
mostCurrent._screenorientation = (int) (BA.ObjectToNumber(mostCurrent._settingsmap.Get((Object)("ScreenOrientation"))));
 }else {
// A first run picks 1 when the common module reports a phone and 0 otherwise.
if (mostCurrent._common._hasphone(_ba)) { 
mostCurrent._screenorientation = (int) (1);}
else {
mostCurrent._screenorientation = (int) (0);};
// Saved at once so the chosen orientation persists; this writes every other field too, and only
// this branch of loading saves.
_savesettings(_ba);
 };
return _fromexternal;
}
// The inverted layout adds 8 to the stored orientation
public static int  _getscreenorientation(anywheresoftware.b4a.BA _ba) throws Exception{
// Worked values: stored 0 gives 0, or 8 when inverted; stored 1 gives 1, or 9 when inverted.
return (mostCurrent._inverted ? 8 : 0) + mostCurrent._screenorientation;
}
// Drops recent profiles whose files no longer exist and returns the entry at the given position
public static String  _getrecentprofile(anywheresoftware.b4a.BA _ba,int _position) throws Exception{
List _recent = new List();
_recent.Initialize();
_recent.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._recentprofile1,mostCurrent._recentprofile2,mostCurrent._recentprofile3,mostCurrent._recentprofile4,mostCurrent._recentprofile5}));
// Walks from slot 5 down to slot 1, so removing an entry never shifts a slot that has not been
// checked yet.
for (int _i = 0; _i <= 4; _i++) { 
String _profile = BA.ObjectToString(_recent.Get(4 - _i));
// Each entry is checked as a path built from its name under the external storage root.
if (anywheresoftware.b4a.keywords.Common.Not(File.Exists(File.getDirRootExternal(),"" + _profile + ""))) { 
_recent.RemoveAt(4 - _i);};
 }
// Up to five entries can be removed, so five separate checks pad the list back to exactly five
// with blanks. Example: [A,B,C,D,E] with B's file gone becomes [A,C,D,E,""].
if (_recent.getSize() < 5) { 
_recent.Add((Object)(""));};
if (_recent.getSize() < 5) { 
_recent.Add((Object)(""));};
if (_recent.getSize() < 5) { 
_recent.Add((Object)(""));};
if (_recent.getSize() < 5) { 
_recent.Add((Object)(""));};
if (_recent.getSize() < 5) { 
_recent.Add((Object)(""));};
// The cleaned order is written to the fields in memory only; it is not saved here.
mostCurrent._recentprofile1 = BA.ObjectToString(_recent.Get(0));
mostCurrent._recentprofile2 = BA.ObjectToString(_recent.Get(1));
mostCurrent._recentprofile3 = BA.ObjectToString(_recent.Get(2));
mostCurrent._recentprofile4 = BA.ObjectToString(_recent.Get(3));
mostCurrent._recentprofile5 = BA.ObjectToString(_recent.Get(4));
// Positions 0 to 4 return a slot and 5 or more return ""; a negative position is not guarded.
return _position < 5 ? BA.ObjectToString(_recent.Get(_position)) : "";
}
/**
 * Reads one of the five recent widget slots without checking files or changing the fields;
 * positions 5 and above return "".
 */
public static String  _getrecentwidget(anywheresoftware.b4a.BA _ba,int _position) throws Exception{
List _recent = new List();
_recent.Initialize();
_recent.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._recentwidget1,mostCurrent._recentwidget2,mostCurrent._recentwidget3,mostCurrent._recentwidget4,mostCurrent._recentwidget5}));
return _recent.getSize() == 0 ? "" : _position < 5 ? BA.ObjectToString(_recent.Get(_position)) : "";
}
/**
 * Resets every setting to its start-up value and creates a fresh map that is not yet initialized,
 * which loadSettings and _savesettings initialize when needed. Most of these values are replaced
 * by loadSettings, whose missing-key defaults differ for several fields.
 */
public static String  _process_globals() throws Exception{
mostCurrent._settingsmap = new Map();
mostCurrent._showmessage = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._registered = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._muteoncall = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pauseoncall = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._channel = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._commandmode = "";
mostCurrent._gostate = "";
mostCurrent._theme = "";
mostCurrent._customfont = "";
mostCurrent._metrofont = "";
mostCurrent._classicfont = "";
mostCurrent._alternatefont = "";
mostCurrent._textcolor = "";
mostCurrent._metrotextcolor = "";
mostCurrent._classictextcolor = "";
mostCurrent._alternatetextcolor = "";
mostCurrent._updatets = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lockfavs = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._allowstandby = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._widgeton = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._showclock = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._exclusivemode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._debugmode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._irmode = (int) (0);
mostCurrent._sync = anywheresoftware.b4a.keywords.Common.False;
// -1 holds only until loadSettings reads a stored value or picks 0 or 1.
mostCurrent._screenorientation = (int) (-1);
mostCurrent._dnum = (int) (0);
mostCurrent._dnum2 = (int) (0);
mostCurrent._widgettextheight = (int) (0);
mostCurrent._extralong = (long) (0);
mostCurrent._recentprofile1 = "";
mostCurrent._recentprofile2 = "";
mostCurrent._recentprofile3 = "";
mostCurrent._recentprofile4 = "";
mostCurrent._recentprofile5 = "";
mostCurrent._recentwidget1 = "";
mostCurrent._recentwidget2 = "";
mostCurrent._recentwidget3 = "";
mostCurrent._recentwidget4 = "";
mostCurrent._recentwidget5 = "";
mostCurrent._launchprofile = "";
// The language id starts from a value decoded at run time, and is replaced when LangID is present
// in the loaded map.
mostCurrent._langid = BA.__b(new byte[] {},409050);
mostCurrent._setmail = (int) (0);
mostCurrent._extranumber = (int) (1);
// _widgeton and _reservedslots are set here but are neither read from nor written to the settings
// map in this module.
mostCurrent._reservedslots = (int) (0);
mostCurrent._nowarn1 = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._nowarn2 = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._nowarn3 = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._inverted = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._vibrate = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._extraflag = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._splashbg = "";
mostCurrent._remotebg = "";
mostCurrent._topbg = "";
mostCurrent._leftbg = "";
mostCurrent._rightbg = "";
mostCurrent._bottombg = "";
mostCurrent._extraindex = (int) (0);
mostCurrent._lastappversion = "";
mostCurrent._wifipassword = "";
mostCurrent._acceptprivate = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Copies every field back into the shared map and writes the map to a file under the external
 * storage root, whichever file loadSettings read from.
 */
public static String  _savesettings(anywheresoftware.b4a.BA _ba) throws Exception{
// Makes the method usable before loadSettings has run, when the map created by _process_globals is
// still uninitialized.
if (mostCurrent._settingsmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._settingsmap.Initialize();};
// The Wi-Fi password stays in the app's own folder, out of the settings file on shared storage.
mostCurrent._settingsmap.Remove((Object)("WifiPW"));
File.WriteString(File.getDirInternal(),"WifiPW",mostCurrent._wifipassword);
// Put replaces keys one by one on the map that was loaded, so entries that no field backs are kept
// and written out again.
mostCurrent._settingsmap.Put((Object)("UpdateTS"),(Object)(mostCurrent._updatets));
mostCurrent._settingsmap.Put((Object)("ShowMessage"),(Object)(mostCurrent._showmessage));
mostCurrent._settingsmap.Put((Object)("MuteOnCall"),(Object)(mostCurrent._muteoncall));
mostCurrent._settingsmap.Put((Object)("Theme"),(Object)(mostCurrent._theme));
mostCurrent._settingsmap.Put((Object)("PauseOnCall"),(Object)(mostCurrent._pauseoncall));
mostCurrent._settingsmap.Put((Object)("TextColor"),(Object)(mostCurrent._textcolor));
mostCurrent._settingsmap.Put((Object)("MetroTextColor"),(Object)(mostCurrent._metrotextcolor));
mostCurrent._settingsmap.Put((Object)("ClassicTextColor"),(Object)(mostCurrent._classictextcolor));
mostCurrent._settingsmap.Put((Object)("AlternateTextColor"),(Object)(mostCurrent._alternatetextcolor));
mostCurrent._settingsmap.Put((Object)("CustomFont"),(Object)(mostCurrent._customfont));
mostCurrent._settingsmap.Put((Object)("MetroFont"),(Object)(mostCurrent._metrofont));
mostCurrent._settingsmap.Put((Object)("ClassicFont"),(Object)(mostCurrent._classicfont));
mostCurrent._settingsmap.Put((Object)("AlternateFont"),(Object)(mostCurrent._alternatefont));
mostCurrent._settingsmap.Put((Object)("Channel"),(Object)(mostCurrent._channel));
mostCurrent._settingsmap.Put((Object)("Registered"),(Object)(mostCurrent._registered));
mostCurrent._settingsmap.Put((Object)("AllowStandby"),(Object)(mostCurrent._allowstandby));
mostCurrent._settingsmap.Put((Object)("LockFavs"),(Object)(mostCurrent._lockfavs));
mostCurrent._settingsmap.Put((Object)("GoState"),(Object)(mostCurrent._gostate));
mostCurrent._settingsmap.Put((Object)("DNum"),(Object)(mostCurrent._dnum));
mostCurrent._settingsmap.Put((Object)("DNum2"),(Object)(mostCurrent._dnum2));
mostCurrent._settingsmap.Put((Object)("WidgetTextHeight"),(Object)(mostCurrent._widgettextheight));
mostCurrent._settingsmap.Put((Object)("LaunchProfile"),(Object)(mostCurrent._launchprofile));
// The raw stored orientation is saved, without the inversion offset that _getscreenorientation
// adds.
mostCurrent._settingsmap.Put((Object)("ScreenOrientation"),(Object)(mostCurrent._screenorientation));
mostCurrent._settingsmap.Put((Object)("CommandMode"),(Object)(mostCurrent._commandmode));
mostCurrent._settingsmap.Put((Object)("ExclusiveMode"),(Object)(mostCurrent._exclusivemode));
mostCurrent._settingsmap.Put((Object)("DebugMode"),(Object)(mostCurrent._debugmode));
mostCurrent._settingsmap.Put((Object)("IrMode"),(Object)(mostCurrent._irmode));
mostCurrent._settingsmap.Put((Object)("Sync"),(Object)(mostCurrent._sync));
mostCurrent._settingsmap.Put((Object)(""),(Object)(mostCurrent._extraflag));
mostCurrent._settingsmap.Put((Object)(""),(Object)(mostCurrent._extranumber));
mostCurrent._settingsmap.Put((Object)("Vibrate"),(Object)(mostCurrent._vibrate));
mostCurrent._settingsmap.Put((Object)("ShowClock"),(Object)(mostCurrent._showclock));
mostCurrent._settingsmap.Put((Object)(""),(Object)(mostCurrent._extralong));
mostCurrent._settingsmap.Put((Object)("LangID"),(Object)(mostCurrent._langid));
mostCurrent._settingsmap.Put((Object)(""),(Object)(mostCurrent._recentprofile1));
mostCurrent._settingsmap.Put((Object)(""),(Object)(mostCurrent._recentprofile2));
mostCurrent._settingsmap.Put((Object)(""),(Object)(mostCurrent._recentprofile3));
mostCurrent._settingsmap.Put((Object)(""),(Object)(mostCurrent._recentprofile4));
mostCurrent._settingsmap.Put((Object)(""),(Object)(mostCurrent._recentprofile5));
mostCurrent._settingsmap.Put((Object)(""),(Object)(mostCurrent._recentwidget1));
mostCurrent._settingsmap.Put((Object)(""),(Object)(mostCurrent._recentwidget2));
mostCurrent._settingsmap.Put((Object)(""),(Object)(mostCurrent._recentwidget3));
mostCurrent._settingsmap.Put((Object)(""),(Object)(mostCurrent._recentwidget4));
mostCurrent._settingsmap.Put((Object)(""),(Object)(mostCurrent._recentwidget5));
mostCurrent._settingsmap.Put((Object)("SetMail"),(Object)(mostCurrent._setmail));
mostCurrent._settingsmap.Put((Object)("NoWarn1"),(Object)(mostCurrent._nowarn1));
mostCurrent._settingsmap.Put((Object)("NoWarn2"),(Object)(mostCurrent._nowarn2));
mostCurrent._settingsmap.Put((Object)("NoWarn3"),(Object)(mostCurrent._nowarn3));
mostCurrent._settingsmap.Put((Object)("Inverted"),(Object)(mostCurrent._inverted));
mostCurrent._settingsmap.Put((Object)("SplashBG"),(Object)(mostCurrent._splashbg));
mostCurrent._settingsmap.Put((Object)("RemoteBG"),(Object)(mostCurrent._remotebg));
mostCurrent._settingsmap.Put((Object)("TopBG"),(Object)(mostCurrent._topbg));
mostCurrent._settingsmap.Put((Object)("LeftBG"),(Object)(mostCurrent._leftbg));
mostCurrent._settingsmap.Put((Object)("RightBG"),(Object)(mostCurrent._rightbg));
mostCurrent._settingsmap.Put((Object)("BottomBG"),(Object)(mostCurrent._bottombg));
mostCurrent._settingsmap.Put((Object)(""),(Object)(mostCurrent._extraindex));
mostCurrent._settingsmap.Put((Object)(""),(Object)(mostCurrent._lastappversion));
mostCurrent._settingsmap.Put((Object)("AcceptPrivate"),(Object)(mostCurrent._acceptprivate));
// The write replaces the whole file with the map's current contents.
File.WriteMap(File.getDirRootExternal(),"",mostCurrent._settingsmap);
return "";
}
/**
 * Stores a background path under one of the six area names that _getbackground reads; other names
 * are ignored, and the change is only in memory until _savesettings runs.
 */
public static String  _setbackground(anywheresoftware.b4a.BA _ba,String _name,String _path) throws Exception{
switch (BA.switchObjectToInt(_name,"SplashBG","RemoteBG","TopBG","LeftBG","RightBG","BottomBG")) {
case 0: 
mostCurrent._splashbg = _path;
break;
case 1: 
mostCurrent._remotebg = _path;
break;
case 2: 
mostCurrent._topbg = _path;
break;
case 3: 
mostCurrent._leftbg = _path;
break;
case 4: 
mostCurrent._rightbg = _path;
break;
case 5: 
mostCurrent._bottombg = _path;
break;
default: 
break;
}
return "";
}
/**
 * Stays alive between loading and saving, so keys not copied into fields are kept on the next
 * save.
 */
public static anywheresoftware.b4a.objects.collections.Map  _settingsmap = null;
public static boolean  _showmessage = false;
public static boolean  _registered = false;
public static boolean  _muteoncall = false;
public static boolean  _pauseoncall = false;
public static boolean  _channel = false;
public static String  _commandmode = "";
public static String  _gostate = "";
public static String  _theme = "";
public static String  _customfont = "";
public static String  _metrofont = "";
public static String  _classicfont = "";
public static String  _alternatefont = "";
public static String  _textcolor = "";
public static String  _metrotextcolor = "";
public static String  _classictextcolor = "";
public static String  _alternatetextcolor = "";
public static boolean  _updatets = false;
public static boolean  _lockfavs = false;
public static boolean  _allowstandby = false;
public static boolean  _widgeton = false;
public static boolean  _showclock = false;
public static boolean  _exclusivemode = false;
public static boolean  _debugmode = false;
public static boolean  _sync = false;
/**
 * Raw stored value; callers that need the inverted layout applied use _getscreenorientation.
 */
public static int  _screenorientation = 0;
public static int  _dnum = 0;
public static int  _dnum2 = 0;
public static int  _widgettextheight = 0;
public static long  _extralong = 0L;
/**
 * Recent profiles, slot 1 the newest; names are stored without the ".profile" extension and blank
 * slots hold "".
 */
public static String  _recentprofile1 = "";
public static String  _recentprofile2 = "";
public static String  _recentprofile3 = "";
public static String  _recentprofile4 = "";
public static String  _recentprofile5 = "";
/**
 * Recent widgets in five slots, reordered by _addrecentwidget and read by _getrecentwidget; blank
 * slots hold "".
 */
public static String  _recentwidget1 = "";
public static String  _recentwidget2 = "";
public static String  _recentwidget3 = "";
public static String  _recentwidget4 = "";
public static String  _recentwidget5 = "";
public static String  _launchprofile = "";
public static String  _langid = "";
public static int  _setmail = 0;
public static int  _extranumber = 0;
// slots held back from the 40 favourite positions, two positions each
public static int  _reservedslots = 0;
/** IR driver that consumerir found: 0 not probed yet, 1 or 2 the driver it chose. */
public static int  _irmode = 0;
public static boolean  _nowarn1 = false;
public static boolean  _nowarn2 = false;
public static boolean  _nowarn3 = false;
public static boolean  _inverted = false;
public static boolean  _vibrate = false;
public static boolean  _extraflag = false;
public static String  _splashbg = "";
public static String  _remotebg = "";
public static String  _topbg = "";
public static String  _leftbg = "";
public static String  _rightbg = "";
public static String  _bottombg = "";
public static int  _extraindex = 0;
public static String  _lastappversion = "";
/**
 * Kept in the app's internal folder by _savesettings and not in the shared settings file.
 */
public static String  _wifipassword = "";
/**
 * Loaded from the map, and updated and saved by _checkprivacypolicy.
 */
public static boolean  _acceptprivate = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public httputils2service _httputils2service = null;
public main _main = null;
public activatets _activatets = null;
public getcount _getcount = null;
/**
 * Used while loading for the logger, the running app version and the phone check.
 */
public common _common = null;
public tscommand _tscommand = null;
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
}
