package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Holds the themed bitmaps shared by the remote's screens; initialize must run before any drawable
 * is used.
 */
public class bitmapbank extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 public anywheresoftware.b4a.keywords.Common __c = null;
public int _screenwidth = 0;
public int _screenheight = 0;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _pressedimagedrawable = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _presseddrawable = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _pillpresseddrawable = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _favupdrawable = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _favdndrawable = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _backgrounddrawable = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _squaredrawable = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _rectangledrawable = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _transparentdrawable = null;
public String _themefolder = "";
public anywheresoftware.b4a.objects.collections.List _buttonnames = null;
public ts.universal.remote.control.common _utils = null;
public ts.universal.remote.control.ini _settings = null;
/**
 * Needs _settings and _utils set beforehand, because both are read here; always returns an empty
 * string.
 */
public String  _initialize(BA ba,int _width,int _height) throws Exception{
innerInitialize(ba);
// An empty or "Custom" theme reads from the TSR root, and any other theme reads from its own
// subfolder.
if ((_settings._theme /*String*/ ).equals("") || (_settings._theme /*String*/ ).equals("Custom")) { 
_themefolder = "TSR";
 }else {
_themefolder = "TSR/"+_settings._theme /*String*/ ;
 };
_screenwidth = _width;
_screenheight = _height;
// A square screen counts as portrait.
boolean _islandscape = _screenheight<_screenwidth;
 // the scale factors are shared through common and computed only once
if (_utils._scalex /*float*/ ==0 || _utils._scaley /*float*/ ==0) { 
// Landscape divides by 1080 and 1920, portrait by 1920 and 1080; e.g. 2400x1080 landscape gives
// 2.22 and 0.5625, and both axes become 0.5625.
_utils._scalex /*float*/  = (float) (_screenwidth/(double)(1920-840*(_islandscape ? 1 : 0)));
_utils._scaley /*float*/  = (float) (_screenheight/(double)(1080+840*(_islandscape ? 1 : 0)));
 // use the smaller factor for both axes
if (_utils._scaley /*float*/ >_utils._scalex /*float*/ ) { 
_utils._scaley /*float*/  = _utils._scalex /*float*/ ;};
if (_utils._scalex /*float*/ >_utils._scaley /*float*/ ) { 
_utils._scalex /*float*/  = _utils._scaley /*float*/ ;};
 };
// Starts a new list, so calling initialize again does not duplicate the names.
_buttonnames.Initialize();
_buttonnames.AddAll(Common.ArrayToList(new String[]{"StaLogo","WEB","TV_SLOV","TV_DE","TV_UKSat","TV_UKFree","USER","ButLogo"}));
 // each image is taken from the theme folder first and falls back to the bundled asset
if (_settings._screenorientation /*int*/ ==0) { 
try {
_backgrounddrawable.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/","background.png",_screenwidth,_screenheight).getObject());
 } 
       catch (Exception e) {
			// The error is only recorded; if the asset load also fails, that exception leaves
			// initialize.
			this.ba.setLastException(e);
_backgrounddrawable.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),"background.png",_screenwidth,_screenheight).getObject());
 };
 }else {
try {
_backgrounddrawable.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/","background_portrait.png",_screenwidth,_screenheight).getObject());
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_backgrounddrawable.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),"background_portrait.png",_screenwidth,_screenheight).getObject());
 };
 };
try {
// Sampled near 150 scaled pixels, e.g. 84x84 at scale 0.5625; the images below load at full size.
_favdndrawable.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/","fav_dn.png",(int) (_utils._scalex /*float*/ *150),(int) (_utils._scaley /*float*/ *150)).getObject());
} 
       catch (Exception e) {
			this.ba.setLastException(e);
_favdndrawable.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),"fav_dn.png",(int) (_utils._scalex /*float*/ *150),(int) (_utils._scaley /*float*/ *150)).getObject());
 };
try {
_favupdrawable.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/","fav_up.png",(int) (_utils._scalex /*float*/ *150),(int) (_utils._scaley /*float*/ *150)).getObject());
} 
       catch (Exception e) {
			this.ba.setLastException(e);
_favupdrawable.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),"fav_up.png",(int) (_utils._scalex /*float*/ *150),(int) (_utils._scaley /*float*/ *150)).getObject());
 };
try {
_squaredrawable.Initialize(__c.LoadBitmap(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/","square.png").getObject());
} 
       catch (Exception e) {
			this.ba.setLastException(e);
_squaredrawable.Initialize(__c.LoadBitmap(__c.File.getDirAssets(),"square.png").getObject());
 };
try {
_rectangledrawable.Initialize(__c.LoadBitmap(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/","rectangle.png").getObject());
} 
       catch (Exception e) {
			this.ba.setLastException(e);
_rectangledrawable.Initialize(__c.LoadBitmap(__c.File.getDirAssets(),"rectangle.png").getObject());
 };
try {
_pressedimagedrawable.Initialize(__c.LoadBitmap(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/","pressed.png").getObject());
} 
       catch (Exception e) {
			this.ba.setLastException(e);
_pressedimagedrawable.Initialize(__c.LoadBitmap(__c.File.getDirAssets(),"pressed.png").getObject());
 };
try {
_presseddrawable.Initialize(__c.LoadBitmap(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/","square_but_pressed.png").getObject());
} 
       catch (Exception e) {
			this.ba.setLastException(e);
_presseddrawable.Initialize(__c.LoadBitmap(__c.File.getDirAssets(),"square_but_pressed.png").getObject());
 };
try {
_pillpresseddrawable.Initialize(__c.LoadBitmap(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/","pill_pressed.png").getObject());
} 
       catch (Exception e) {
			this.ba.setLastException(e);
_pillpresseddrawable.Initialize(__c.LoadBitmap(__c.File.getDirAssets(),"pill_pressed.png").getObject());
 };
// Fully transparent colour with corner radius 0.
_transparentdrawable.Initialize(__c.Colors.ARGB(0,(int) (0),(int) (0),(int) (0)),(int) (0));
return "";
}
}
