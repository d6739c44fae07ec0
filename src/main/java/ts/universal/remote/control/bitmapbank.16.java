package ts.universal.remote.control;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Holds preloaded drawables for the fixed control names and sets image view backgrounds by name,
 * preferring image files over the preloaded drawables.
 */
public class bitmapbank extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public BitmapDrawable _greenrounddrawable = null;
    public BitmapDrawable _redrounddrawable = null;
    public BitmapDrawable _rosedrawable = null;
    public BitmapDrawable _volumedrawable = null;
    public BitmapDrawable _toggle1drawable = null;
    public BitmapDrawable _toggle2drawable = null;
    public BitmapDrawable _trashdrawable = null;
    public BitmapDrawable _tslogodrawable = null;
    public BitmapDrawable _bardrawable = null;
    public BitmapDrawable _bordertopdrawable = null;
    public BitmapDrawable _borderleftdrawable = null;
    public BitmapDrawable _borderrightdrawable = null;
    public BitmapDrawable _upperleftdrawable = null;
    public BitmapDrawable _upperrightdrawable = null;
    public BitmapDrawable _favhdrawable = null;
    public common _utils = null;

/**
 * Always returns an empty string, and a view that is not initialized is left unchanged. Each
 * failed load is logged only in debug mode, and then the next source is tried.
 */
public String  _loadnamedbackground(ImageViewWrapper _imgview,String _name) throws Exception{
String _ret_val = "";
if (Common.Not(_imgview.IsInitialized())==Common.False) { 
BitmapDrawable _mydrawable = new BitmapDrawable();
// known names map to the preloaded drawables
switch (BA.switchObjectToInt(_name.toUpperCase().replace("\u0130","I"),"GREEN_ROUND","RED_ROUND","ROSE","VOLUME","TOGGLE1","TOGGLE2","TRASH","TSLOGO","BAR","BORDER_TOP","BORDER_LEFT","BORDER_RIGHT","UPPERLEFT","UPPERRIGHT","FAVH")) {
case 0: {
_mydrawable = _greenrounddrawable;
 break; }
case 1: {
_mydrawable = _redrounddrawable;
 break; }
case 2: {
_mydrawable = _rosedrawable;
 break; }
case 3: {
_mydrawable = _volumedrawable;
 break; }
case 4: {
_mydrawable = _toggle1drawable;
 break; }
case 5: {
_mydrawable = _toggle2drawable;
 break; }
case 6: {
_mydrawable = _trashdrawable;
 break; }
case 7: {
_mydrawable = _tslogodrawable;
 break; }
case 8: {
_mydrawable = _bardrawable;
 break; }
case 9: {
_mydrawable = _bordertopdrawable;
 break; }
case 10: {
_mydrawable = _borderleftdrawable;
 break; }
case 11: {
_mydrawable = _borderrightdrawable;
 break; }
case 12: {
_mydrawable = _upperleftdrawable;
 break; }
case 13: {
_mydrawable = _upperrightdrawable;
 break; }
case 14: {
_mydrawable = _favhdrawable;
 break; }
default: {
// This marks an unknown name, and only this method reads the sentinel.
_ret_val = "NoName";
 break; }
}
;
if ((_ret_val).equals("NoName")) { 
// a name with a dot is a file name; try the TSR folder, then the named views folder, then the assets
if (_name.contains(".")) { 
_name = _utils.removeTSRfromPath(ba,_name);
try {
// LoadBitmapSample scales the bitmap down toward the view's current size to limit memory.
_mydrawable.Initialize((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirRootExternal()+"/TSR/",_name,_imgview.getWidth(),_imgview.getHeight()).getObject()));
_imgview.setBackground((android.graphics.drawable.Drawable)(_mydrawable.getObject()));
// A successful load returns at once, so the later sources are never tried.
return "";
 } 
       catch (Exception e) {
			// Stored so that LastException below reports this failure.
			ba.setLastException(e);
if (_iniFile.debugMode) { 
_utils.logger.Log(_name+"|BB|828: "+Common.LastException(ba).getMessage());};
try {
_mydrawable.Initialize((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirRootExternal()+"/"+_presseddrawable+"/NamedViews/",_name,_imgview.getWidth(),_imgview.getHeight()).getObject()));
_imgview.setBackground((android.graphics.drawable.Drawable)(_mydrawable.getObject()));
return "";
 } 
       catch (Exception e1) {
			ba.setLastException(e1);
if (_iniFile.debugMode) { 
_utils.logger.Log(_name+"|BB|840: "+Common.LastException(ba).getMessage());};
try {
_mydrawable.Initialize((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),_name,_imgview.getWidth(),_imgview.getHeight()).getObject()));
_imgview.setBackground((android.graphics.drawable.Drawable)(_mydrawable.getObject()));
return "";
 } 
       catch (Exception e2) {
			ba.setLastException(e2);
if (_iniFile.debugMode) { 
_utils.logger.Log(_name+"|BB|845: "+Common.LastException(ba).getMessage());};
 }
 }
 }
 }else {
try {
// A name without a dot is taken as a PNG base name, and the TSR folder is not searched for it.
_mydrawable.Initialize((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirRootExternal()+"/"+_presseddrawable+"/NamedViews/",_name+".png",_imgview.getWidth(),_imgview.getHeight()).getObject()));
_imgview.setBackground((android.graphics.drawable.Drawable)(_mydrawable.getObject()));
return "";
 } 
       catch (Exception e) {
			ba.setLastException(e);
if (_iniFile.debugMode) { 
_utils.logger.Log(_name+"|BB|851: "+Common.LastException(ba).getMessage());};
try {
_mydrawable.Initialize((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),_name+".png",_imgview.getWidth(),_imgview.getHeight()).getObject()));
_imgview.setBackground((android.graphics.drawable.Drawable)(_mydrawable.getObject()));
return "";
 } 
       catch (Exception e1) {
			ba.setLastException(e1);
if (_iniFile.debugMode) { 
_utils.logger.Log(_name+"|BB|856: "+Common.LastException(ba).getMessage());};
 }
 }
 };
 }else {
// a file in the named views folder or the assets overrides the preloaded drawable
try {
_mydrawable.Initialize((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirRootExternal()+"/"+_presseddrawable+"/NamedViews/",_name+".png",_imgview.getWidth(),_imgview.getHeight()).getObject()));
_imgview.setBackground((android.graphics.drawable.Drawable)(_mydrawable.getObject()));
return "";
 } 
       catch (Exception e) {
			ba.setLastException(e);
if (_iniFile.debugMode) { 
_utils.logger.Log(_name+"|BB|863: "+Common.LastException(ba).getMessage());};
try {
_mydrawable.Initialize((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),_name+".png",_imgview.getWidth(),_imgview.getHeight()).getObject()));
_imgview.setBackground((android.graphics.drawable.Drawable)(_mydrawable.getObject()));
return "";
 } 
       catch (Exception e1) {
			ba.setLastException(e1);
if (_iniFile.debugMode) { 
_utils.logger.Log(_name+"|BB|868: "+Common.LastException(ba).getMessage());};
 }
 }
 };
// This is reached when every file load failed. A known name falls back to its preloaded drawable.
// For an unknown name the fresh drawable is normally still uninitialized, so the background stays
// as it was.
try {
if (_mydrawable.IsInitialized()) { 
_imgview.setBackground((android.graphics.drawable.Drawable)(_mydrawable.getObject()));};
 } 
       catch (Exception e) {
			ba.setLastException(e);
if (_iniFile.debugMode) { 
_utils.logger.Log(_name+"|BB|871: "+Common.LastException(ba).getMessage());};
 }
;
 };
return "";
}
}
