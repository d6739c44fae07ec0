/*
 * Models one configurable remote-control button: its position and size, colour code, caption, icon
 * source and image name, plus the drawables that show it on screen. `_initialize` must run first,
 * because it creates the BA that the catch blocks use; it then fills the fields from a settings
 * string, and `_tosettingstring` writes the same format back. `_getdrawable` and `_loaddrawable`
 * turn the stored image name, icon source and colour code into Android drawables. They look for
 * images first under the external TSR folder and then in assets. Both getters can rewrite
 * `_imagename`, and `_getcolorcode` rewrites `_colorcode`, so later serialisation records what
 * they found.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.phone.PackageManagerWrapper;

public class custombutton extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first `innerInitialize` fills it through `loadHtSubs`, and
     * each later BA is built with the same map.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public Common __c = null;
/**
 * `_initialize` reads height, width, left and top as four characters each, so they round-trip
 * through the settings string only for values 0 to 9999.
 */
public int _height = 0;
public int _width = 0;
public int _left = 0;
public int _top = 0;
/**
 * Holds a single letter code, an R|G|B triple, or an asset file name such as `blank.png`;
 * `_initialize` starts it at "E".
 */
public String _colorcode = "";
public String _caption = "";
/**
 * A value starting with "RUNAPP:" names an app whose icon is used; the package name runs from the
 * first ":" to the last "|".
 */
public String _iconsource = "";
public String _imagename = "";
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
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

/**
 * Creates the BA once per instance and then runs `_class_globals`, directly by reflection in shell
 * mode and otherwise as an event, so the fields start zeroed before `_initialize` sets its
 * defaults.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.custombutton");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", custombutton.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
public String  _class_globals() throws Exception{
_height = 0;
_width = 0;
_left = 0;
_top = 0;
_imagename = "";
_iconsource = "";
_colorcode = "";
_caption = "";
return "";
}
/**
 * Example: "//TSR/USER/a.png" becomes "/TSR/USER/a.png", then "TSR/USER/a.png", then "USER/a.png"
 * after the first "TSR/".
 */
public String  _stripprefix(String _path) throws Exception{
String _m = "";
_m = _path.replace("//","/");
if (_m.startsWith("/")) { 
_m = _m.substring(1);};
if (_m.contains("TSR/")) { 
_m = _m.substring(_m.indexOf("TSR/")+4);
 };
return _m;
}
public String  _colormap(String _c) throws Exception{
// values holding an RGB triple or a file name are kept as they are
if (_c.contains("|") || _c.contains(".")) { 
return _c;};
// `switchObjectToInt` gives the index of the matching letter, or a non-matching result that
// reaches default. For example, "D" gives index 1 and the triple "180|10|10", while an unlisted
// "Q" becomes "blank.png".
switch (BA.switchObjectToInt(_c,"V","D","B","S","R","O","Y","P","G","F","H","N","A","T","E")) {
case 0: {
_c = "100|100|100";
 break; }
case 1: {
_c = "180|10|10";
 break; }
case 2: {
_c = "10|10|180";
 break; }
case 3: {
_c = "10|74|177";
 break; }
case 4: {
_c = "30|30|30";
 break; }
case 5: {
_c = "210|90|10";
 break; }
case 6: {
_c = "220|200|10";
 break; }
case 7: {
_c = "65|6|135";
 break; }
case 8: {
_c = "10|180|10";
 break; }
case 9: {
_c = "10|80|10";
 break; }
case 10: {
_c = "255|80|160";
 break; }
case 11: {
_c = "80|40|0";
 break; }
case 12: {
_c = "200|160|16";
 break; }
case 13: {
_c = "but_ghost.png";
 break; }
case 14: {
_c = "blank.png";
 break; }
default: {
_c = "blank.png";
 break; }
}
;
return _c;
}
/**
 * Chooses an asset PNG by letter code only. A code already turned into a triple or file name
 * matches no case and loads `gray.png`.
 */
public CanvasWrapper.BitmapWrapper  _cbmloadcolor() throws Exception{
CanvasWrapper.BitmapWrapper _b = null;
int _w = 0;
int _h = 0;
_w = _width;
_h = _height;
// A width or height below 1 is replaced by `common._pageindex`, so the bitmap is never sampled at
// zero size.
if (_w<1) { 
_w = common._pageindex;};
if (_h<1) { 
_h = common._pageindex;};
_b = new CanvasWrapper.BitmapWrapper();
switch (BA.switchObjectToInt(_colorcode,"V","D","B","S","R","O","Y","P","G","F","H","N","A","T","E")) {
case 0: {
_b.InitializeSample(__c.File.getDirAssets(),"silver.png",_w,_h);
 break; }
case 1: {
_b.InitializeSample(__c.File.getDirAssets(),"red.png",_w,_h);
 break; }
case 2: {
_b.InitializeSample(__c.File.getDirAssets(),"blue.png",_w,_h);
 break; }
case 3: {
_b.InitializeSample(__c.File.getDirAssets(),"sapphire.png",_w,_h);
 break; }
case 4: {
_b.InitializeSample(__c.File.getDirAssets(),"gray.png",_w,_h);
 break; }
case 5: {
_b.InitializeSample(__c.File.getDirAssets(),"orange.png",_w,_h);
 break; }
case 6: {
_b.InitializeSample(__c.File.getDirAssets(),"yellow.png",_w,_h);
 break; }
case 7: {
_b.InitializeSample(__c.File.getDirAssets(),"purple.png",_w,_h);
 break; }
case 8: {
_b.InitializeSample(__c.File.getDirAssets(),"green.png",_w,_h);
 break; }
case 9: {
_b.InitializeSample(__c.File.getDirAssets(),"forest.png",_w,_h);
 break; }
case 10: {
_b.InitializeSample(__c.File.getDirAssets(),"pink.png",_w,_h);
 break; }
case 11: {
_b.InitializeSample(__c.File.getDirAssets(),"brown.png",_w,_h);
 break; }
case 12: {
_b.InitializeSample(__c.File.getDirAssets(),"amber.png",_w,_h);
 break; }
case 13: {
_b.InitializeSample(__c.File.getDirAssets(),"but_ghost.png",_w,_h);
 break; }
case 14: {
_b.InitializeSample(__c.File.getDirAssets(),"blank.png",_w,_h);
 break; }
default: {
_b.InitializeSample(__c.File.getDirAssets(),"gray.png",_w,_h);
 break; }
}
;
return _b;
}
public String  _getcaption() throws Exception{
return _caption;
}
public String  _getcolorcode() throws Exception{
// The mapped value is written back into the field, so after this call a letter code is stored as
// its triple.
_colorcode = _colormap(_colorcode);
return _colorcode;
}
public String  _geticonsource() throws Exception{
return _iconsource;
}
/**
 * Always adds `pressed.png` for the pressed state before any enabled state. A StateListDrawable
 * uses the first state that matches, so a pressed button shows `pressed.png` rather than its
 * image. The enabled state is then chosen from the image name, icon source and colour code.
 */
public StateListDrawable  _getdrawable() throws Exception{
StateListDrawable _d = null;
boolean _nocolor = false;
CanvasWrapper.BitmapWrapper _b = null;
CanvasWrapper.BitmapWrapper _p = null;
BitmapDrawable _dr = null;
BitmapDrawable _dp = null;
ColorDrawable _dn = null;
String _name = "";
String _m = "";
List _prefixes = null;
int _i = 0;
String _folder = "";
_d = new StateListDrawable();
_b = new CanvasWrapper.BitmapWrapper();
_p = new CanvasWrapper.BitmapWrapper();
_d.Initialize();
_dr = new BitmapDrawable();
_dp = new BitmapDrawable();
_dn = new ColorDrawable();
_p.InitializeSample(__c.File.getDirAssets(),"pressed.png",common._pageindex,common._pageindex);
_dp.Initialize(_p.getObject());
_d.AddState(android.R.attr.state_pressed,_dp.getObject());
// An image name containing "blank.png" (in any case) makes the enabled state fully transparent and
// skips every file lookup.
if (_imagename.toLowerCase().contains("blank.png")) { 
_dn.Initialize(__c.Colors.ARGB(0,0,0,0),0);
_d.AddState(android.R.attr.state_enabled,_dn.getObject());
 }else {
_nocolor = true;
_name = _imagename;
{
if (_name.toLowerCase().contains("default") || _name.equals("Classic/NamedViews/Square.png")) { 
// an installed app supplies its own icon
if (_iconsource.contains("RUNAPP:") && __c.Not(_iconsource.contains("["))) { 
try { 
// Example: "RUNAPP:com.a.b|x" yields "com.a.b". An icon source with no "|" throws here and is
// caught, and the code falls back to the square image.
_d.AddState(android.R.attr.state_enabled,new PackageManagerWrapper().GetApplicationIcon(_iconsource.substring(_iconsource.indexOf(":")+1,_iconsource.lastIndexOf("|"))));
return _d;
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
__c.Log("CB|222: "+__c.LastException(getActivityBA()).getMessage());
}
 };
// Prefers the external `Square.png` and falls back to the bundled `square.png` when that file
// cannot be read.
try { 
_b.Initialize(__c.File.getDirRootExternal()+"/TSR/Classic/NamedViews/","Square.png");
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
_b.Initialize(__c.File.getDirAssets(),"square.png");
 };
// A colour that is not yet a triple is replaced by "30|30|30", and `_tosettingstring` then saves
// that value.
if (__c.Not(_colorcode.contains("|"))) { 
_colorcode = "30|30|30";};
_dr.Initialize(_b.getObject());
_d.AddState(android.R.attr.state_enabled,_dr.getObject());
return _d;
 };
// Folders are searched in this order, and the first one holding the file supplies the image.
_prefixes = new List();
_prefixes.Initialize();
_prefixes.AddAll(__c.ArrayToList(new String[]{"StaLogo","WEB","TV_SLOV","TV_DE","TV_UKSat","TV_UKFree","USER","ButLogo"}));
// With an empty image name the enabled image comes from the colour code in the else branch
// instead.
if (__c.Not(_name.trim().equals(""))) { 
_m = _stripprefix(_name);
if (_m.contains("/")) { 
try { 
if (_m.toLowerCase().endsWith("png")) { 
// The target size is 180 scaled by `common._scalex` and `_scaley`; with a factor of 1.5 this gives
// 270.
_b.InitializeSample(__c.File.getDirRootExternal()+"/TSR/",_m,(int) (180.0F*common._scalex),(int) (180.0F*common._scaley));
_dr.Initialize(_b.getObject());
_nocolor = false;
 }else {
_nocolor = true;
 };
 } 
       catch (Exception e52) {
			ba.setLastException(e52);
__c.Log("CB|244: "+__c.LastException(getActivityBA()).getMessage());
// After a failed load, `_imagename` keeps only its last segment (for example "USER/a.png" becomes
// "a.png"), while the folder search below still uses `_m`.
_imagename = _imagename.substring(_imagename.lastIndexOf("/")+1);
 };
 };
// not found yet: look for the image in the known folders
if (_nocolor) { 
{
final int step56 = 1;
final int limit56 = _prefixes.getSize()-1;
_i = 0 ;
for (;_i <= limit56 ;_i = _i + step56 ) {
_folder = BA.ObjectToString(_prefixes.Get(_i));
// Once one folder succeeds, `_nocolor` is false and the remaining iterations do nothing.
if (_nocolor) { 
try { 
if (_m.toLowerCase().endsWith("png")) { 
_b.InitializeSample(__c.File.getDirRootExternal()+"/TSR/"+_folder+"/",_m,(int) (180.0F*common._scalex),(int) (180.0F*common._scaley));
// Stores the folder-qualified name so that the settings string records where the image was found.
_imagename = _folder+"/"+_m;
_dr.Initialize(_b.getObject());
_nocolor = false;
 };
 } 
       catch (Exception e75) {
			ba.setLastException(e75);
__c.Log("CB|265: "+__c.LastException(getActivityBA()).getMessage()+" "+_imagename);
 };
 };
 }
;
 };
 };
 }else {
// Replacing the dotless i undoes the lowercasing a Turkish locale applies to "I", so "BLANK.PNG"
// still matches "blank.png".
switch (BA.switchObjectToInt(_colorcode.toLowerCase().trim().replace("ı","i"),"but_ghost.png","blank.png")) {
case 0: {
_b.InitializeSample(__c.File.getDirAssets(),"but_ghost.png",(int) (180.0F*common._scalex),(int) (180.0F*common._scaley));
_dr.Initialize(_b.getObject());
_nocolor = false;
 break; }
case 1: {
_nocolor = true;
 break; }
default: {
try { 
_b.Initialize(__c.File.getDirRootExternal()+"/TSR/Classic/NamedViews/","Square.png");
 } 
       catch (Exception e96) {
			ba.setLastException(e96);
_b.Initialize(__c.File.getDirAssets(),"square.png");
 };
_dr.Initialize(_b.getObject());
_nocolor = false;
 break; }
}
;
 };
 };
// If the image was never loaded, a transparent ColorDrawable is used as the enabled state.
_dn.Initialize(__c.Colors.ARGB(0,0,0,0),0);
if (_nocolor) { 
_d.AddState(android.R.attr.state_enabled,_dn.getObject());
 }else if (_dr.IsInitialized()) { 
_d.AddState(android.R.attr.state_enabled,_dr.getObject());
 }else {
_d.AddState(android.R.attr.state_enabled,_dn.getObject());
 };
 };
return _d;
}
/**
 * Reports the `Square.png` path for "default" when an icon source is set. `_setimagename` maps
 * that path back to "default", so the value survives a get/set round trip.
 */
public String  _getimagename() throws Exception{
if (_imagename.equals("default") && !_iconsource.equals("")) { 
return "Classic/NamedViews/Square.png";
 }else {
return _imagename;
 }
}
public int  _getheight() throws Exception{
return _height;
}
/**
 * Builds one BitmapDrawable at the button's own size, falling back to `common._pageindex` for
 * sizes below 1. An app icon that is not a BitmapDrawable fails the cast, is caught, and lets the
 * file lookup run.
 */
public BitmapDrawable  _loaddrawable() throws Exception{
BitmapDrawable _frame = null;
CanvasWrapper.BitmapWrapper _b = null;
List _prefixes = null;
int _w = 0;
int _h = 0;
boolean _nocolor = false;
int _i = 0;
String _m = "";
_nocolor = true;
_frame = new BitmapDrawable();
if (_iconsource.contains("RUNAPP:") && (__c.Not(_iconsource.contains("[")))) { 
try { 
_frame.setObject((android.graphics.drawable.BitmapDrawable) new PackageManagerWrapper().GetApplicationIcon(_iconsource.substring(_iconsource.indexOf(":")+1,_iconsource.lastIndexOf("|"))));
return _frame;
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
__c.Log("CB|92: "+__c.LastException(getActivityBA()).getMessage());
 };
 };
_b = new CanvasWrapper.BitmapWrapper();
_prefixes = new List();
_prefixes.Initialize();
_w = _width;
_h = _height;
if (_w<1) { 
_w = common._pageindex;};
if (_h<1) { 
_h = common._pageindex;};
_prefixes.AddAll(__c.ArrayToList(new String[]{"StaLogo","WEB","TV_SLOV","TV_DE","TV_UKSat","TV_UKFree","USER","ButLogo"}));
if (__c.Not(_imagename.trim().equals(""))) { 
// Only one leading slash is removed; unlike `_stripprefix`, a "TSR/" prefix stays in the name.
if (_imagename.startsWith("/")) { 
_imagename = _imagename.substring(1);};
if (_imagename.contains("/")) { 
try { 
_b.InitializeSample(__c.File.getDirRootExternal()+"/TSR/",_imagename,_w,_h);
_nocolor = false;
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
__c.Log("CB|103: "+__c.LastException(getActivityBA()).getMessage());
 };
 };
// not found yet: look for the image in the known folders
{
final int step29 = 1;
final int limit29 = _prefixes.getSize()-1;
_i = 0 ;
// Runs even after a direct load succeeded, but does nothing because `_nocolor` is false. A name
// without "/" such as "default" is tried in each folder, and if none loads it, `blank.png` is
// used.
for (;_i <= limit29 ;_i = _i + step29 ) {
_m = BA.ObjectToString(_prefixes.Get(_i));
if (_nocolor) { 
try { 
_b.InitializeSample(__c.File.getDirRootExternal()+"/TSR/"+_m+"/",_imagename,_w,_h);
// Example: "logo.png" found under WEB is stored as "WEB/logo.png".
_imagename = _m+"/"+_imagename;
_nocolor = false;
 } 
       catch (Exception e40) {
			ba.setLastException(e40);
__c.Log("CB|113: "+__c.LastException(getActivityBA()).getMessage());
 };
 };
 }
;
 };
 }else {
// With an empty image name there is no lookup, and blank.png is loaded.
_nocolor = true;
 };
if (_nocolor) { 
_b.InitializeSample(__c.File.getDirAssets(),"blank.png",_w,_h);
 };
_frame.Initialize(_b.getObject());
return _frame;
}
public int  _gettop() throws Exception{
return _top;
}
/**
 * An empty icon source yields an empty string, so a button without one is not written out.
 */
public String  _tosettingstring() throws Exception{
String _s = "";
if (_iconsource.trim().equals("")) { 
_s = "";
 }else {
// height, width, left and top as four digits each, then colour, caption, icon source and image name
_s = __c.NumberFormat2(_height,4,0,0,false)+__c.NumberFormat2(_width,4,0,0,false)+__c.NumberFormat2(_left,4,0,0,false)+__c.NumberFormat2(_top,4,0,0,false)+_colorcode+"<<<"+_caption.trim().replace(__c.CRLF,"<CR>")+">>>|"+_iconsource;
if (__c.Not(_imagename.trim().equals(""))) { 
_s = _s+"@"+_imagename.trim();
 };
 };
return _s;
}
public int  _getleft() throws Exception{
return _left;
}
public int  _getwidth() throws Exception{
return _width;
}
/**
 * Must be the first call on the object. An empty string, "NEW" in any case, or a string starting
 * with "{" leaves the defaults in place.
 */
public String  _initialize(BA _ba,String _s) throws Exception{
String _s2 = "";
innerInitialize(_ba);
_height = 100;
_width = 100;
_left = 0;
_top = 0;
_imagename = "default";
_iconsource = "";
_colorcode = "E";
_caption = "";
// parses the format written by _tosettingstring
if (!_s.equals("") && !_s.toUpperCase().equals("NEW") && !_s.startsWith("{")) { 
_height = __c.Bit.ParseInt(_s.substring(0,4),10);
_width = __c.Bit.ParseInt(_s.substring(4,8),10);
_left = __c.Bit.ParseInt(_s.substring(8,12),10);
_top = __c.Bit.ParseInt(_s.substring(12,16),10);
if (_s.contains("<<<")) { 
_colorcode = _s.substring(16,_s.indexOf("<<<"));
// For the example string this leaves "OK|RUNAPP:x|y@USER/a.png": the caption "OK" ends at the
// first "|", the icon source ends at "@", and the image name follows it.
_s2 = _s.substring(_s.indexOf("<<<")).replace("<<<","").replace(">>>","");
 }else {
// Without "<<<", the colour is the single character at index 16 and everything from index 17 is
// caption and icon data.
_colorcode = BA.ObjectToString(_s.charAt(16));
_s2 = _s.substring(17);
 };
if (_s2.contains("|")) { 
if (__c.Not(_s2.startsWith("|"))) { 
_caption = _s2.substring(0,_s2.indexOf("|"));};
_caption = _caption.replace("<CR>",__c.CRLF);
_s2 = _s2.substring(_s2.indexOf("|")+1);
if (_s2.contains("@")) { 
if (__c.Not(_s2.startsWith("@"))) { 
_iconsource = _s2.substring(0,_s2.indexOf("@"));};
// An "@" at the very end gives an empty image name rather than an out-of-range substring.
_imagename = (_s2.length()>_s2.indexOf("@")+1) ? _s2.substring(_s2.indexOf("@")+1) : "";
 }else {
_iconsource = _s2;
 };
 };
 };
return "";
}
public String  _setcaption(String _c) throws Exception{
// A caption of only whitespace is stored as empty; any other caption keeps its surrounding spaces.
if (_c.trim().equals("")) { 
_caption = "";}
else {
_caption = _c;};
return "";
}
public String  _setcolorcode(String _c) throws Exception{
// Letter codes are stored already mapped, so a button set here serialises its triple rather than
// its letter.
_colorcode = _colormap(_c);
return "";
}
public String  _seticonsource(String _i) throws Exception{
_iconsource = _i;
return "";
}
public String  _setimagename(String _p) throws Exception{
String _m = "";
// An empty path or the `Square.png` path is stored as "default". For example, "<external
// root>/TSR/USER/a.png" becomes "USER/a.png".
if (!_p.equals("Classic/NamedViews/Square.png") && !_p.equals("")) { 
_imagename = _p;
// store paths relative to the TSR folder
_m = __c.File.getDirRootExternal()+"/TSR/";
if (_imagename.contains(_m) && _imagename.length()>_m.length()) { 
_imagename = _imagename.substring(_m.length());};
 }else {
_imagename = "default";
 };
return "";
}
public String  _setheight(int _h) throws Exception{
_height = _h;
return "";
}
public String  _settop(int _t) throws Exception{
_top = _t;
return "";
}
public String  _setleft(int _l) throws Exception{
_left = _l;
return "";
}
public String  _setwidth(int _w) throws Exception{
_width = _w;
return "";
}
/**
 * Records the sender and reports that no sub is handled here, for any name passed in.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
