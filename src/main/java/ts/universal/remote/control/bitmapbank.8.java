package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;

public class bitmapbank extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public BitmapDrawable _ejecticon = null;
public BitmapDrawable _previouschaptericon = null;
public BitmapDrawable _reverseicon = null;
public BitmapDrawable _replayicon = null;
public BitmapDrawable _pauseicon = null;
public BitmapDrawable _playicon = null;
public BitmapDrawable _stopicon = null;
public BitmapDrawable _skipicon = null;
public BitmapDrawable _forwardicon = null;
public BitmapDrawable _nextchaptericon = null;
public BitmapDrawable _recordicon = null;
public BitmapDrawable _pressedicon = null;
public ColorDrawable _fallbackcolor = null;
public common _utils = null;

// Builds a pressed/enabled drawable for a media button; an icon that is not ready yet
// is loaded from "PB_<name>.png" in the assets.
public StateListDrawable _createstatedrawable(String _eventname,int _dwidth,int _dheight) throws Exception{
StateListDrawable _d = null;
BitmapDrawable _t = null;
_d = new StateListDrawable();
_d.Initialize();
_t = new BitmapDrawable();
// Upper-casing under a Turkish locale turns "i" into "İ", so it is mapped back to "I" for the
// names to match.
switch (BA.switchObjectToInt(_eventname.toUpperCase().replace("İ","I"),"EJECT","PREVIOUS CHAPTER","REVERSE","REPLAY","PAUSE","PLAY","STOP","SKIP","FORWARD","NEXT CHAPTER","RECORD")) {
case 0:
_t = _ejecticon;
 break;
case 1:
_t = _previouschaptericon;
 break;
case 2:
_t = _reverseicon;
 break;
case 3:
_t = _replayicon;
 break;
case 4:
_t = _pauseicon;
 break;
case 5:
_t = _playicon;
 break;
case 6:
_t = _stopicon;
 break;
case 7:
_t = _skipicon;
 break;
case 8:
_t = _forwardicon;
 break;
case 9:
_t = _nextchaptericon;
 break;
case 10:
_t = _recordicon;
 break;
default:
 break;
}
;
// For a known name, _t is the shared field, so a successful load caches the icon for later calls.
if (Common.Not(_t.IsInitialized())) { 
try { 
// The asset name keeps the caller's original casing.
_t.Initialize(Common.LoadBitmapSample(File.getDirAssets(),"PB_"+_eventname+".png",_dwidth,_dheight).getObject());
 } 
       catch (Exception e119) {
			ba.setLastException(e119);
// A failed load is only logged in debug mode, and _t stays uninitialized.
if (ini.debugMode) { 
tslogger _logger = common.logger;
_logger.logError(_eventname+"|"+"BB"+"|"+"900"+": "+BA.ObjectToString(Common.LastException(ba).getMessage()));};
 };
 }
try { 
// The pressed state goes first because the first matching state wins and a pressed button is also
// enabled.
_d.AddState(android.R.attr.state_pressed,_pressedicon.getObject());
_d.AddState(android.R.attr.state_enabled,_t.getObject());
 } 
       catch (Exception e125) {
			ba.setLastException(e125);
// If either state cannot be added, the enabled state gets a plain colour instead.
_d.AddState(android.R.attr.state_enabled,_fallbackcolor.getObject());
 };
return _d;
}
}
