package ts.universal.remote.control;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;

/**
 * Holds the shared background drawables and builds each button's normal and pressed icon
 * background from its profile index.
 */
public class bitmapbank extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public BitmapDrawable _bitmap0 = null;
public BitmapDrawable _bitmap1 = null;
public BitmapDrawable _bitmap2 = null;
public BitmapDrawable _bitmap3 = null;
public BitmapDrawable _bitmap4 = null;
public BitmapDrawable _bitmap5 = null;
public BitmapDrawable _bitmap6 = null;
public BitmapDrawable _bitmap7 = null;
public BitmapDrawable _bitmap8 = null;
public BitmapDrawable _bitmap9 = null;
public BitmapDrawable _bitmap10 = null;
public BitmapDrawable _bitmap11 = null;
public BitmapDrawable _bitmap12 = null;
public BitmapDrawable _bitmap13 = null;
public common _commonmodule = null;

	public String  _applyiconbackground(ButtonWrapper _btn,int _index,String _type,boolean _isbgfileset) throws Exception{
BitmapDrawable _onbg = null;
BitmapDrawable _offbg = null;
StateListDrawable _sld = null;
String _iconname = "";
String _filename = "";
// A button that is not initialized is left unchanged.
if (Common.Not(_btn.IsInitialized())) { 
if (true) return "";
 };
_onbg = new BitmapDrawable();
_offbg = new BitmapDrawable();
_sld = new StateListDrawable();
_sld.Initialize();
// Under a Turkish default locale, toLowerCase turns "I" into dotless "ı", so it is mapped back to
// "i" to match file names.
_iconname = _commonmodule._unitprofile._iconfilename(_index).toLowerCase().replace("\u0131","i");
_iconname = _commonmodule._striptsrprefix(ba,_iconname);
_filename = _commonmodule._striptsrprefix(ba,_type);
// Only the last path segment is kept, e.g. "x/y/tv" becomes "tv".
if (_iconname.contains("/")) { 
_iconname = _iconname.substring(_iconname.lastIndexOf("/")+1);};
if (_filename.contains("/")) { 
_filename = _filename.substring(_filename.lastIndexOf("/")+1);};
 // Without a type name, the profile's icon name is used
if (_filename.equals("")) { 
_filename = _iconname;};
// Each index uses the previous index's up field as its down image, e.g. 3 is up 2 and down 1.
// Indexes 0 and 10 share a pair, as do 1 and 9. Other indexes keep the new drawables from above.
switch (_index) {
case 0: case 10: {
_onbg = _bitmap9;
_offbg = _bitmap8;
 break; }
case 1: {
_onbg = _bitmap0;
_offbg = _bitmap7;
 break; }
case 2: {
_onbg = _bitmap1;
_offbg = _bitmap0;
 break; }
case 3: {
_onbg = _bitmap2;
_offbg = _bitmap1;
 break; }
case 4: {
_onbg = _bitmap3;
_offbg = _bitmap2;
 break; }
case 5: {
_onbg = _bitmap4;
_offbg = _bitmap3;
 break; }
case 6: {
_onbg = _bitmap5;
_offbg = _bitmap4;
 break; }
case 7: {
_onbg = _bitmap6;
_offbg = _bitmap5;
 break; }
case 8: {
_onbg = _bitmap7;
_offbg = _bitmap6;
 break; }
case 9: {
_onbg = _bitmap0;
_offbg = _bitmap7;
 break; }
case 11: {
_onbg = _bitmap10;
_offbg = _bitmap9;
 break; }
case 12: {
_onbg = _bitmap11;
_offbg = _bitmap10;
 break; }
case 13: {
_onbg = _bitmap12;
_offbg = _bitmap11;
 break; }
case 14: {
_onbg = _bitmap13;
_offbg = _bitmap12;
 break; }
case 15: {
_onbg = _bitmap14;
_offbg = _bitmap13;
 break; }
}
;
 // Icons are looked up in the theme folder, then the shared folder, then the assets, then the sample image
try { 
// Images are scaled to the button's size, and each failed attempt is recorded as the last
// exception.
_offbg.Initialize(Common.LoadBitmapSample(Common.File.getDirRootExternal()+"/TSR/"+_settings._theme+"/ActivityIcons/",_filename+"_dn.png",_btn.getWidth(),_btn.getHeight()).getObject());
 } 
       catch (Exception e207) {
			ba.setLastException(e207);
try { 
_offbg.Initialize(Common.LoadBitmapSample(Common.File.getDirRootExternal()+"/TSR/ActivityIcons/",_filename+"_dn.png",_btn.getWidth(),_btn.getHeight()).getObject());
 } 
       catch (Exception e211) {
			ba.setLastException(e211);
try { 
_offbg.Initialize(Common.LoadBitmapSample(Common.File.getDirAssets(),_filename+"_dn.png",_btn.getWidth(),_btn.getHeight()).getObject());
 } 
       catch (Exception e214) {
			ba.setLastException(e214);
// The last fallback has no catch, so a missing sample image throws to the caller.
_offbg.Initialize(Common.LoadBitmapSample(Common.File.getDirAssets(),"sample_dn.png",_btn.getWidth(),_btn.getHeight()).getObject());
 };
 };
 };
try { 
_onbg.Initialize(Common.LoadBitmapSample(Common.File.getDirRootExternal()+"/TSR/"+_settings._theme+"/ActivityIcons/",_filename+"_up.png",_btn.getWidth(),_btn.getHeight()).getObject());
 } 
       catch (Exception e223) {
			ba.setLastException(e223);
try { 
_onbg.Initialize(Common.LoadBitmapSample(Common.File.getDirRootExternal()+"/TSR/ActivityIcons/",_filename+"_up.png",_btn.getWidth(),_btn.getHeight()).getObject());
 } 
       catch (Exception e227) {
			ba.setLastException(e227);
try { 
_onbg.Initialize(Common.LoadBitmapSample(Common.File.getDirAssets(),_filename+"_up.png",_btn.getWidth(),_btn.getHeight()).getObject());
 } 
       catch (Exception e230) {
			ba.setLastException(e230);
_onbg.Initialize(Common.LoadBitmapSample(Common.File.getDirAssets(),"sample_up.png",_btn.getWidth(),_btn.getHeight()).getObject());
 };
 };
 };
 // The selected entry shows its pressed image in both states
if ((_index==_commonmodule._unitprofile._selectedindex()) && (_index>-1)) { 
// An index of -1 never counts as selected, even when the selected index is also -1.
_sld.AddState(_sld.State_Pressed,_offbg.getObject());
_sld.AddState(_sld.State_Enabled,_offbg.getObject());
 }else {
// Pressed must be added before enabled, because the first matching state wins and an enabled
// button is also pressed.
_sld.AddState(_sld.State_Pressed,_offbg.getObject());
_sld.AddState(_sld.State_Enabled,_onbg.getObject());
 };
_btn.setBackground(_sld.getObject());
return "";
}
}
