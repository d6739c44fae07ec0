package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.phone.PackageManagerWrapper;

/**
 * Resolves button images from external storage folders and the app assets, trying one location
 * after another.
 */
public class bitmapbank extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public ts.universal.remote.control.common _utils = null;
public ts.universal.remote.control.ini _settings = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitmapdrawable = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _colordrawable = null;
/**
 * Folder under the external storage root whose NamedViews subfolder holds button images.
 */
public String _presseddrawable = "";
/**
 * Subfolders of TSR, searched in list order by _getimagepath.
 */
public anywheresoftware.b4a.objects.collections.List _dirnames = null;

/**
 * Returns a width by height bitmap with the source scaled into the middle half horizontally and
 * over the full height. The outer quarters are left undrawn. For example, 200 by 100 gives a
 * target rectangle of 50..150 by 0..100.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _cropcenter(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpin,int _width,int _height,boolean _autorespowerbtn) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpout = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cnvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
_bmpout = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpout.InitializeMutable(_width,_height);
_cnvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cnvs.Initialize2((android.graphics.Bitmap)(_bmpout.getObject()));
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// the source bitmap is drawn into the middle half of the output width
_rect.Initialize((int) (0.25d*_width),(int) (0),(int) (0.75d*_width),_height);
_cnvs.DrawBitmap((android.graphics.Bitmap)(_bmpin.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rect.getObject()));
return _cnvs.getBitmap();
}
public anywheresoftware.b4a.objects.drawable.BitmapDrawable  _getbitmapdrawable() throws Exception{
return _bitmapdrawable;
}
/**
 * Returns the bitmap for a button name. A name containing "." is treated as a file name. Other
 * names map to a shared shape image or to the name plus ".png".
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _loadbitmap(String _button_name,int _dsply_width,int _dlpsy_width_safeguard) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
String _clean_filename = "";
boolean _exception_handler = false;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
if (_button_name.contains("RUNAPP:")) { 
 // the button runs an application: use its icon
try { 
// The package name is the text between the first colon and the last "|". For example,
// "RUNAPP:a.b|x" gives "a.b". A name with no "|" makes substring throw, and an icon that is not a
// BitmapDrawable fails the cast. Both cases land in the catch below.
_bd.setObject((android.graphics.drawable.BitmapDrawable)(new PackageManagerWrapper().GetApplicationIcon(_button_name.substring((int) (_button_name.indexOf(":")+1),_button_name.lastIndexOf("|")))));
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 } 
       catch (Exception e82) {
			ba.setLastException(e82);
anywheresoftware.b4a.keywords.Common.Log("BB|107: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
// The last-resort image is sampled at 5 by 5, so the button still gets a placeholder image.
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"square.png",(int) (5),(int) (5)).getObject());
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 };
 }else {
 // volume and channel buttons share the UP / DOWN images
switch (BA.switchObjectToInt(_button_name,"VOLUME DOWN","CHANNEL DOWN","VOLUME UP","CHANNEL UP")) {
case 0: case 1:
_button_name = "DOWN";
 break;
case 2: case 3:
_button_name = "UP";
 break;
}
;
if (_button_name.contains(".")) { 
 // a file name: try TSR, then the named views folder, then the assets
_clean_filename = _utils._stripTsrPrefix(ba,_button_name);
try { 
// The two int arguments are the width and height limits LoadBitmapSample uses when sampling the
// file.
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TSR/",_clean_filename,_dsply_width,_dlpsy_width_safeguard).getObject());
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 } 
       catch (Exception e103) {
			ba.setLastException(e103);
if (_settings._debugmode) { 
// Failures are logged only in debug mode. The next location is tried either way.
_utils._logger.log(_clean_filename+"|BB|103: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());};
try { 
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_presseddrawable+"/NamedViews/",_clean_filename,_dsply_width,_dlpsy_width_safeguard).getObject());
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 } 
       catch (Exception e108) {
			ba.setLastException(e108);
if (_settings._debugmode) { 
_utils._logger.log(_clean_filename+"|BB|108: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());};
try { 
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_clean_filename,_dsply_width,_dlpsy_width_safeguard).getObject());
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 } 
       catch (Exception e112) {
			ba.setLastException(e112);
if (_settings._debugmode) { 
_utils._logger.log(_clean_filename+"|BB|112: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());};
// This is the last resort for file names, after TSR, the named views folder and the assets have
// all failed.
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"square.png",(int) (5),(int) (5)).getObject());
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 };
 };
 };
 }else {
// Only names without a dot reach this switch. That includes the DOWN and UP names mapped above,
// which fall through to the default case.
switch (BA.switchObjectToInt(_button_name,"L1","L2","L3","R1","R2","R3","FORMAT","PREVIOUS","L4","L5","L6","L7","R4","R5","R6","R7","PWR1","PWR2","PWR3")) {
case 0: case 1: case 2: case 3: case 4: case 5:
try { 
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_presseddrawable+"/NamedViews/","square.png",_dsply_width,_dlpsy_width_safeguard).getObject());
 } 
       catch (Exception e176) {
			ba.setLastException(e176);
// This asset fallback has no catch, so if it fails too, the exception propagates out of the
// method. The same holds for the fallbacks in the cases below.
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"square.png",_dsply_width,_dlpsy_width_safeguard).getObject());
 };
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 break;
case 6:
try { 
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_presseddrawable+"/NamedViews/",_button_name+".png",_dsply_width,_dlpsy_width_safeguard).getObject());
 } 
       catch (Exception e183) {
			ba.setLastException(e183);
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bsmall_t.png",_dsply_width,_dlpsy_width_safeguard).getObject());
 };
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 break;
case 7:
try { 
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_presseddrawable+"/NamedViews/",_button_name+".png",_dsply_width,_dlpsy_width_safeguard).getObject());
 } 
       catch (Exception e190) {
			ba.setLastException(e190);
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bsmall_l.png",_dsply_width,_dlpsy_width_safeguard).getObject());
 };
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 break;
case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18:
try { 
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_presseddrawable+"/NamedViews/","rectangle.png",_dsply_width,_dlpsy_width_safeguard).getObject());
 } 
       catch (Exception e197) {
			ba.setLastException(e197);
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rectangle.png",_dsply_width,_dlpsy_width_safeguard).getObject());
 };
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 break;
default:
 // the assets are tried only when the named views folder fails
_exception_handler = anywheresoftware.b4a.keywords.Common.True;
try { 
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_presseddrawable+"/NamedViews/",_button_name+".png",_dsply_width,_dlpsy_width_safeguard).getObject());
_exception_handler = anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e203) {
			ba.setLastException(e203);
 };
if (_exception_handler) { 
try { 
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_button_name+".png",_dsply_width,_dlpsy_width_safeguard).getObject());
 } 
       catch (Exception e209) {
			ba.setLastException(e209);
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"square.png",_dsply_width,_dlpsy_width_safeguard).getObject());
 };
 };
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 break;
}
;
 }
;
 }
;
return _bmp;
}
public anywheresoftware.b4a.objects.drawable.ColorDrawable  _getcolordrawable() throws Exception{
return _colordrawable;
}
/**
 * Returns the full path for an image key, or "" when no file is wanted or none is found. No file
 * is wanted when the key is blank, equals "default" in any case, contains "blank.png" in any case,
 * or equals "Classic/NamedViews/Square.png" exactly. A null key throws.
 */
public String  _getimagepath(String _key) throws Exception{
String _file_name = "";
String _dirname = "";
int _i = 0;
if (_key.toLowerCase().contains("blank.png")) { 
return "";
 }else if (_key.toLowerCase().equals("default") || _key.equals("Classic/NamedViews/Square.png")) { 
return "";
 }else if ((_key.trim()).equals("") == false) { 
_file_name = _utils._stripTsrPrefix(ba,_key);
// TSR itself is checked before any subfolder, and subfolders are checked in _dirnames order, so
// the first match wins.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TSR/",_file_name)) { 
return (anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TSR/"+_file_name);
 };
 // otherwise look in each listed subfolder of TSR
{
final int step19 = 1;
// An empty _dirnames gives a limit of -1, so the loop does not run.
final int limit19 = (int) (_dirnames.getSize()-1);
for (_i = (int) (0) ; (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19))  ) {
_dirname = BA.ObjectToString(_dirnames.Get(_i));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TSR/"+_dirname+"/",_file_name)) { 
return (anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TSR/"+_dirname+"/"+_file_name);
 };
 }
};
 };
return "";
}
}
