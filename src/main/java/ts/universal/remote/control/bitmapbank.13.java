package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Holds up and down drawables for each numbered background and builds state-dependent button
 * backgrounds from icon files.
 */
public class bitmapbank  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background2down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background2up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background4down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background4up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background6down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background6up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background8down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background8up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background10down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background10up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background12down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background12up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background14down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background14up = null;

public String  setButtonBackground(anywheresoftware.b4a.objects.ButtonWrapper _abtn,int _background,String _iconname) throws Exception{
// An uninitialized button is left untouched, and the method still returns an empty string.
if (__c.Not(_abtn.IsInitialized())) { 
 }else {
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bup = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bdn = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
anywheresoftware.b4a.objects.drawable.StateListDrawable _sd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sd.Initialize();
 // lower-casing may yield a dotless i under a Turkish locale
String _n = _common._unitprofile.getIconName(_background).toLowerCase().replace("ı","i");
// Keeps only the part after the last slash, e.g. "icons/tv" becomes "tv".
if (_n.contains("/")) { 
_n = _n.substring((int) (_n.lastIndexOf("/")+1));
 };
// An empty icon name falls back to the profile's icon name for this background.
if ((_iconname).equals("")) { 
_iconname = _n;};
switch (_background) {
// Background 0 shares the images of background 10.
case 0:
case 10: {
// After a match, _bup and _bdn refer to the bank's own field objects, so the Initialize calls
// below act on those shared drawables.
_bup = _background10up;
_bdn = _background10down;
 break; }
case 1: {
_bup = _background1up;
_bdn = _background1down;
 break; }
case 2: {
_bup = _background2up;
_bdn = _background2down;
 break; }
case 3: {
_bup = _background3up;
_bdn = _background3down;
 break; }
case 4: {
_bup = _background4up;
_bdn = _background4down;
 break; }
case 5: {
_bup = _background5up;
_bdn = _background5down;
 break; }
case 6: {
_bup = _background6up;
_bdn = _background6down;
 break; }
case 7: {
_bup = _background7up;
_bdn = _background7down;
 break; }
case 8: {
_bup = _background8up;
_bdn = _background8down;
 break; }
case 9: {
_bup = _background9up;
_bdn = _background9down;
 break; }
case 11: {
_bup = _background11up;
_bdn = _background11down;
 break; }
case 12: {
_bup = _background12up;
_bdn = _background12down;
 break; }
case 13: {
_bup = _background13up;
_bdn = _background13down;
 break; }
case 14: {
_bup = _background14up;
_bdn = _background14down;
 break; }
case 15: {
_bup = _background15up;
_bdn = _background15down;
 break; }
case 16: {
_bup = _background16up;
_bdn = _background16down;
 break; }
case 17: {
_bup = _background17up;
_bdn = _background17down;
 break; }
case 18: {
_bup = _background18up;
_bdn = _background18down;
 break; }
case 19: {
_bup = _background19up;
_bdn = _background19down;
 break; }
case 20: {
_bup = _background20up;
_bdn = _background20down;
 break; }
case 21: {
_bup = _background21up;
_bdn = _background21down;
 break; }
case 22: {
_bup = _background22up;
_bdn = _background22down;
 break; }
case 23: {
_bup = _background23up;
_bdn = _background23down;
 break; }
case 24: {
_bup = _background24up;
_bdn = _background24down;
 break; }
case 25: {
_bup = _background25up;
_bdn = _background25down;
 break; }
}
;
 // icon lookup order: profile folder, shared folder, bundled assets, bundled sample
try { _bdn.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/TSR/"+_ini._profilefolder+"/ActivityIcons/",_iconname+"_dn.png",_abtn.getWidth(),_abtn.getHeight()).getObject());
 } 
       catch (Exception e102) {
			// Each failed lookup is recorded as the last exception before the next location is
			// tried.
			ba.setLastException(e102);
try { _bdn.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/TSR/ActivityIcons/",_iconname+"_dn.png",_abtn.getWidth(),_abtn.getHeight()).getObject());
 } 
       catch (Exception e106) {
			ba.setLastException(e106);
try { _bdn.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),_iconname+"_dn.png",_abtn.getWidth(),_abtn.getHeight()).getObject());
 } 
       catch (Exception e108) {
			ba.setLastException(e108);
// This last fallback has no catch, so a missing sample_dn.png throws out of the method.
_bdn.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),"sample_dn.png",_abtn.getWidth(),_abtn.getHeight()).getObject());
 };
 };
 };
try { _bup.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/TSR/"+_ini._profilefolder+"/ActivityIcons/",_iconname+"_up.png",_abtn.getWidth(),_abtn.getHeight()).getObject());
 } 
       catch (Exception e115) {
			ba.setLastException(e115);
try { _bup.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/TSR/ActivityIcons/",_iconname+"_up.png",_abtn.getWidth(),_abtn.getHeight()).getObject());
 } 
       catch (Exception e119) {
			ba.setLastException(e119);
try { _bup.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),_iconname+"_up.png",_abtn.getWidth(),_abtn.getHeight()).getObject());
 } 
       catch (Exception e121) {
			ba.setLastException(e121);
// As with the down image, a missing sample_up.png here throws to the caller.
_bup.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),"sample_up.png",_abtn.getWidth(),_abtn.getHeight()).getObject());
 };
 };
 };
// Pressed must be added before enabled, because the first matching state wins; a pressed button is
// also enabled, so the other order would never show the down image.
_sd.AddState(android.R.attr.state_pressed,_bdn.getObject());
_sd.AddState(android.R.attr.state_enabled,_bup.getObject());
_abtn.setBackground(_sd.getObject());
 };
return "";
}
}
