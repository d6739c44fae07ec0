package ts.universal.remote.control;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.PackageManagerWrapper;

/**
 * Builds pressed/enabled state backgrounds for buttons from the shared _pressed, _enabl and _plain
 * drawables. These fields are read on every call.
 */
public class bitmapbank extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public BitmapDrawable _pressed = null;
    public BitmapDrawable _enabl = null;
    public ColorDrawable _plain = null;
    public String _bts = "";
    public common _cv = null;

// State ids: 16842919 = android.R.attr.state_pressed, 16842910 = android.R.attr.state_enabled
public String  _applybuttonbackground(anywheresoftware.b4a.objects.ButtonWrapper _bt,String _btname) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _list = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _objlist11 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp1 = null;
String _dir = "";
String _imgname = "";
int _w = 0;
int _h = 0;
boolean _err = false;
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_list = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_objlist11 = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_bmp1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// Application launcher button: the package name sits between ':' and the last '|'
if (_btname.contains("RUNAPP")) { 
// For "RUNAPP:pkg.name|x" this extracts "pkg.name". If there is no '|', or the icon is not a
// BitmapDrawable, the exception is only logged and execution falls through to the branches below.
try { _bmp.setObject((android.graphics.drawable.BitmapDrawable)(new PackageManagerWrapper().GetApplicationIcon(_btname.substring((int)(_btname.indexOf(":")+1),_btname.lastIndexOf("|")))));
_ref.Target = (Object)(_bt.getObject());
_bt.setTypeface((android.graphics.Typeface)(common.boldFont.getObject()));
_bmp.setGravity(Gravity.FILL);
_list = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_list.Initialize();
// Pressed must be added before enabled: a StateListDrawable uses the first state that matches, and
// a pressed button is also enabled, so the other order would never show the pressed image.
_list.AddState((int) (16842919),(android.graphics.drawable.Drawable)(_pressed.getObject()));
_list.AddState((int) (16842910),(android.graphics.drawable.Drawable)(_bmp.getObject()));
_bt.setBackground((android.graphics.drawable.Drawable)(_list.getObject()));
_bt.setTextColor(common.defaultTextColor);
_bt.setGravity(Gravity.CENTER);
_bt.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.Log("BB|249: "+Common.LastException(ba).getMessage());
 };
 };
// Extended button
if (_btname.contains("|")) { 
try { _ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_bt.getObject());
// Padding is 5dip on the left and right and 1dip on the top and bottom, converted to pixels for
// the current display.
_ref.RunMethod4("setPadding",new Object[]{(Object)(Common.DipToCurrent((int) (5))),(Object)(Common.DipToCurrent((int) (1))),(Object)(Common.DipToCurrent((int) (5))),(Object)(Common.DipToCurrent((int) (1)))},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
// Text shadow with radius 2, offset 2,2, in opaque black.
_ref.RunMethod4("setShadowLayer",new Object[]{(Object)(2),(Object)(2),(Object)(2),(Object)(Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)))},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
_bt.setTypeface((android.graphics.Typeface)(common.boldFont.getObject()));
_bt.setGravity(Gravity.FILL);
_list = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_list.Initialize();
_list.AddState((int) (16842919),(android.graphics.drawable.Drawable)(_pressed.getObject()));
_list.AddState((int) (16842910),(android.graphics.drawable.Drawable)(_enabl.getObject()));
_bt.setBackground((android.graphics.drawable.Drawable)(_list.getObject()));
_bt.setTextColor(common.defaultTextColor);
_bt.setGravity(Gravity.CENTER);
_bt.setVisible(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.Log("BB|243: "+Common.LastException(ba).getMessage());
 };
 }else {
_objlist11 = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_objlist11.Initialize();
// This call is outside any try, so _pressed must be initialised before the method is called. Any
// failure here reaches the caller instead of being logged.
_objlist11.AddState((int) (16842919),(android.graphics.drawable.Drawable)(_pressed.getObject()));
_btname = common.stripTsrPrefix(ba,_btname);
// Names with a path load their image from the TSR folder
if (_btname.contains("/")) { 
try { _dir = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TSR/";
// toLowerCase uses the default locale, so under a Turkish locale "I" becomes dotless "ı".
// Replacing it keeps file names matching on every locale.
_imgname = _btname.toLowerCase().replace("ı","i");
// Target size is 130 scaled per axis. For example, ScaleX 1.5 gives a width of 195.
_w = (int) (130.0F*common.ScaleX);
_h = (int) (130.0F*common.ScaleY);
_bmp1.Initialize((android.graphics.Bitmap)(Common.LoadBitmapSample(_dir,_imgname,_w,_h).getObject()));
_objlist11.AddState((int) (16842910),(android.graphics.drawable.Drawable)(_bmp1.getObject()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
// A path name that fails to load goes straight to _enabl. The assets folder is not tried.
_objlist11.AddState((int) (16842910),(android.graphics.drawable.Drawable)(_enabl.getObject()));
 };
 }else {
// Three-step fallback: the external SquareButs folder, then the assets, then _enabl. The enabled
// state therefore always receives a drawable.
_err = anywheresoftware.b4a.keywords.Common.False;
// Square button image from external storage, falling back to the assets
try { _dir = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_bts+"/SquareButs/";
_imgname = _btname.toLowerCase().replace("ı","i");
_w = (int) (130.0F*common.ScaleX);
_h = (int) (130.0F*common.ScaleY);
_bmp1.Initialize((android.graphics.Bitmap)(Common.LoadBitmapSample(_dir,_imgname,_w,_h).getObject()));
_objlist11.AddState((int) (16842910),(android.graphics.drawable.Drawable)(_bmp1.getObject()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_err = anywheresoftware.b4a.keywords.Common.True;
 };
if (_err) { 
try { _dir = anywheresoftware.b4a.keywords.Common.File.getDirAssets();
_imgname = _btname.toLowerCase().replace("ı","i");
_w = (int) (130.0F*common.ScaleX);
_h = (int) (130.0F*common.ScaleY);
_bmp1.Initialize((android.graphics.Bitmap)(Common.LoadBitmapSample(_dir,_imgname,_w,_h).getObject()));
_objlist11.AddState((int) (16842910),(android.graphics.drawable.Drawable)(_bmp1.getObject()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_objlist11.AddState((int) (16842910),(android.graphics.drawable.Drawable)(_enabl.getObject()));
 };
 };
 };
try { _ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_bt.getObject());
_ref.RunMethod4("setPadding",new Object[]{(Object)(Common.DipToCurrent((int) (5))),(Object)(Common.DipToCurrent((int) (1))),(Object)(Common.DipToCurrent((int) (5))),(Object)(Common.DipToCurrent((int) (1)))},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_ref.RunMethod4("setShadowLayer",new Object[]{(Object)(2),(Object)(2),(Object)(2),(Object)(Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)))},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
_bt.setTypeface((android.graphics.Typeface)(common.boldFont.getObject()));
_bt.setGravity(Gravity.FILL);
_bt.setBackground((android.graphics.drawable.Drawable)(_objlist11.getObject()));
_bt.setTextColor(common.defaultTextColor);
_bt.setGravity(Gravity.CENTER);
_bt.setVisible(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.Log("BB|280: "+Common.LastException(ba).getMessage());
 };
 };
return "";
}
/**
 * Plain style: _pressed when pressed, _plain otherwise. Typeface, padding and text colour are left
 * unchanged.
 */
public String  _applydefaultbuttonstyle(anywheresoftware.b4a.objects.ButtonWrapper _bt) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _list = null;
try { _list = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_list.Initialize();
_list.AddState((int) (16842919),(android.graphics.drawable.Drawable)(_pressed.getObject()));
_list.AddState((int) (16842910),(android.graphics.drawable.Drawable)(_plain.getObject()));
_bt.setBackground((android.graphics.drawable.Drawable)(_list.getObject()));
_bt.setVisible(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("BB|298: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 };
return "";
}
}
