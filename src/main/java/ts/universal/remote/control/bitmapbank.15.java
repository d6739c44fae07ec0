package ts.universal.remote.control;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class bitmapbank extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public String _presseddrawable = "";
public common _utils = null;
public ini _settings = null;

/**
 * Resolves a drawable name and sets it as the ImageView's background. An empty name takes a
 * default chosen by the parent; an unknown parent keeps it empty.
 */
public String  _applybackground(anywheresoftware.b4a.objects.ImageViewWrapper _iw,final String _parent,String _drawablename) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
boolean _success = false;
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
if ((_drawablename).equals("")) { 
switch (BA.switchObjectToInt(_parent,"SplashBG","RemoteBG","TopBG","LeftBG","RightBG","BottomBG")) {
case 0: {
_drawablename = "splashback.png";
 break; }
case 1: {
// Only orientation value 1 picks the portrait image; any other value uses the landscape file.
if (_settings._screenorientation==1) { 
_drawablename = "background_portrait.png";
 }else {
_drawablename = "background.png";
 };
 break; }
case 2: {
_drawablename = "border_top.png";
 break; }
case 3: {
_drawablename = "border_left.png";
 break; }
case 4: {
_drawablename = "border_right.png";
 break; }
case 5: {
_drawablename = "bar.png";
 break; }
default: {
 break; }
}
;
 };
// This runs after the defaults are chosen, so default names pass through it too.
_drawablename = _utils._striptsrprefix(ba,_drawablename);
if ((_drawablename).equals("") == false) { 
// file names are lower-cased, with the dotless i (\u0131) mapped to a plain i
try { _bd.Initialize(__c.LoadBitmap(__c.File.getDirRootExternal()+"/TSR/",_drawablename.toLowerCase().replace("\u0131","i")).getObject());
_success = __c.False;
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
_success = __c.True;
 };
// _success is set when the image could not be loaded from the TSR folder:
// fall back to the NamedViews folder, then to the assets
if (_success) { 
try {
if (__c.File.Exists(__c.File.getDirRootExternal()+"/"+_presseddrawable+"/NamedViews/",_drawablename.toLowerCase().replace("\u0131","i"))) { 
_bd.Initialize(__c.LoadBitmap(__c.File.getDirRootExternal()+"/"+_presseddrawable+"/NamedViews/",_drawablename.toLowerCase().replace("\u0131","i")).getObject());
 }else {
_bd.Initialize(__c.LoadBitmap(__c.File.getDirAssets(),_drawablename.toLowerCase().replace("\u0131","i")).getObject());
 };
 } 
       catch (Exception e24) {
			// A failed NamedViews or assets load is recorded but not rethrown.
			ba.setLastException(e24);
 };
 };
 };
// If every load failed, the view gets an opaque dark grey colour instead of a bitmap.
if (_bd.IsInitialized()) { 
_iw.setBackground(_bd.getObject());
 }else {
_iw.setColor(__c.Colors.ARGB(255,60,60,60));
 };
return "";
}
}
