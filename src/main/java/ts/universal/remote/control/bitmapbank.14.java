package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;

public class bitmapbank extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	public Common __c = null;
	// Last button width seen for each key's cached bitmap
	public int _widthup = 0;
	public int _widthdown = 0;
	public int _widthleft = 0;
	public int _widthright = 0;
	public int _widthexit = 0;
	public int _widthmute = 0;
	public int _widtheject = 0;
	public int _widthpreviouschapter = 0;
	public int _widthreverse = 0;
	public int _widthreplay = 0;
	public int _widthpause = 0;
	public int _widthplay = 0;
	public int _widthstop = 0;
	public int _widthskip = 0;
	public int _widthforward = 0;
	public int _widthnextchapter = 0;
	public int _widthrecord = 0;
	/**
	 * Gives the button a state list with the shared pressed bitmap and an image for the enabled
	 * state. It always returns "" and leaves an uninitialized button untouched.
	 */
	public String  _setbuttonbackground(ButtonWrapper _button,String _key,String _imagefilename) throws Exception{
int _loadfailed = 0;
if (__c.Not(_button.IsInitialized())) { 
return "";};
StateListDrawable _sd = new StateListDrawable();
_sd.Initialize();
try { 
// BLANK skips text styling and image lookup and always gets the blank background.
if (_key.toUpperCase().equals("BLANK")) { 
_sd.AddState(android.R.attr.state_pressed,_bitmappressed.getObject());
_sd.AddState(android.R.attr.state_enabled,_bitmapblank.getObject());
_button.setBackground(_sd.getObject());
return "";
 };
_button.setTextColor(common._clrlabelfontcolor);
Reflection _r = new Reflection();
_r.Target = _button.getObject();
// Sets the shadow radius and both offsets to 2, using the configured shadow colour.
_r.RunMethod4("setShadowLayer",new Object[]{(Object)(2),(Object)(2),(Object)(2),(Object)(common._clrlabelshadow)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
_button.setTypeface(common._regularfont.getObject());
 } catch (Exception e) {
			// Any styling failure leaves the button's background unchanged.
			ba.setLastException(e);
__c.Log("Error on "+_key);
return "";
 };
BitmapDrawable _mybitmap = new BitmapDrawable();
// Known keys share a cached bitmap; the button width is remembered alongside it
switch (BA.switchObjectToInt(_key.toUpperCase().replace("\u0130","I"),"UP","VOLUME UP","CHANNEL UP","DOWN","VOLUME DOWN","CHANNEL DOWN","LEFT","RIGHT","EXIT","MUTE","EJECT","PREVIOUS CHAPTER","REVERSE","REPLAY","PAUSE","PLAY","STOP","SKIP","FORWARD","NEXT CHAPTER","RECORD","CLOSE","PROFILES","SETTINGS","WEB_BACK","WEB_FORWARD","MORE","GOBACK","SWITCH","HELP","KEYPAD","DEVICES","POWEROFF","POWERON","SQUID","DIGIT","DIGIT_ROUND","ICONHARMONY","OPTIONS","SECURITY","CUSTOMIZE","MENUHELP","PLAYBAR","WIDGET")) {
// Volume and channel aliases are rewritten to "UP" or "DOWN", so the later key-named fallback
// looks for UP.png or DOWN.png. Other keys keep their original spelling.
case 0: 
case 1: 
case 2: 
// This is a reference to the bank's own wrapper, so a later Initialize replaces that key's shared
// bitmap too.
_mybitmap = _bitmapup;
_widthup = _button.getWidth();
_key = "UP";
 break;
case 3: 
case 4: 
case 5: 
_mybitmap = _bitmapdown;
_widthdown = _button.getWidth();
_key = "DOWN";
 break;
case 6: 
_mybitmap = _bitmapleft;
_widthleft = _button.getWidth();
 break;
case 7: 
_mybitmap = _bitmapright;
_widthright = _button.getWidth();
 break;
case 8: 
_mybitmap = _bitmapexit;
_widthexit = _button.getWidth();
 break;
case 9: 
_mybitmap = _bitmapmute;
_widthmute = _button.getWidth();
 break;
case 10: 
_mybitmap = _bitmapeject;
_widtheject = _button.getWidth();
 break;
case 11: 
_mybitmap = _bitmappreviouschapter;
_widthpreviouschapter = _button.getWidth();
 break;
case 12: 
_mybitmap = _bitmapreverse;
_widthreverse = _button.getWidth();
 break;
case 13: 
_mybitmap = _bitmapreplay;
_widthreplay = _button.getWidth();
 break;
case 14: 
_mybitmap = _bitmappause;
_widthpause = _button.getWidth();
 break;
case 15: 
_mybitmap = _bitmapplay;
_widthplay = _button.getWidth();
 break;
case 16: 
_mybitmap = _bitmapstop;
_widthstop = _button.getWidth();
 break;
case 17: 
_mybitmap = _bitmapskip;
_widthskip = _button.getWidth();
 break;
case 18: 
_mybitmap = _bitmapforward;
_widthforward = _button.getWidth();
 break;
case 19: 
_mybitmap = _bitmapnextchapter;
_widthnextchapter = _button.getWidth();
 break;
case 20: 
_mybitmap = _bitmaprecord;
_widthrecord = _button.getWidth();
 break;
case 21: 
_mybitmap = _bitmapclose;
_widthclose = _button.getWidth();
 break;
case 22: 
_mybitmap = _bitmapprofiles;
_widthprofiles = _button.getWidth();
 break;
case 23: 
_mybitmap = _bitmapsettings;
_widthsettings = _button.getWidth();
 break;
case 24: 
_mybitmap = _bitmapwebback;
_widthwebback = _button.getWidth();
 break;
case 25: 
_mybitmap = _bitmapwebforward;
_widthwebforward = _button.getWidth();
 break;
case 26: 
_mybitmap = _bitmapmore;
_widthmore = _button.getWidth();
 break;
case 27: 
_mybitmap = _bitmapgoback;
_widthgoback = _button.getWidth();
 break;
case 28: 
_mybitmap = _bitmapswitch;
_widthswitch = _button.getWidth();
 break;
case 29: 
_mybitmap = _bitmaphelp;
_widthhelp = _button.getWidth();
 break;
case 30: 
_mybitmap = _bitmapkeypad;
_widthkeypad = _button.getWidth();
 break;
case 31: 
_mybitmap = _bitmapdevices;
_widthdevices = _button.getWidth();
 break;
case 32: 
_mybitmap = _bitmappoweroff;
_widthpoweroff = _button.getWidth();
 break;
case 33: 
_mybitmap = _bitmappoweron;
_widthpoweron = _button.getWidth();
 break;
case 34: 
_mybitmap = _bitmapsquid;
_widthsquid = _button.getWidth();
 break;
case 35: 
_mybitmap = _bitmapdigit;
_widthdigit = _button.getWidth();
 break;
case 36: 
_mybitmap = _bitmapdigitround;
_widthdigitround = _button.getWidth();
 break;
case 37: 
_mybitmap = _bitmapiconharmony;
_widthiconharmony = _button.getWidth();
 break;
case 38: 
_mybitmap = _bitmapoptions;
_widthoptions = _button.getWidth();
 break;
case 39: 
_mybitmap = _bitmapsecurity;
_widthsecurity = _button.getWidth();
 break;
case 40: 
_mybitmap = _bitmapcustomize;
_widthcustomize = _button.getWidth();
 break;
case 41: 
_mybitmap = _bitmapmenuhelp;
_widthmenuhelp = _button.getWidth();
 break;
case 42: 
_mybitmap = _bitmapplaybar;
_widthplaybar = _button.getWidth();
 break;
case 43: 
_mybitmap = _bitmapwidget;
_widthwidget = _button.getWidth();
 break;
}
;
if ((_imagefilename).equals("")) { 
// This match is case-sensitive and only runs when no file name was passed. Such keys fall through
// the switch above with their spelling intact.
switch (BA.switchObjectToInt(_key,"SplashBG","RemoteBG","TopBG","LeftBG","RightBG","BottomBG")) {
case 0: 
_imagefilename = "splashback.png";
 break;
case 1: 
// Orientation 1 selects the portrait background.
if (ini._orientation ==1) { 
_imagefilename = "background_portrait.png";
 }else {
_imagefilename = "background.png";
 };
 break;
case 2: 
_imagefilename = "border_top.png";
 break;
case 3: 
_imagefilename = "border_left.png";
 break;
case 4: 
_imagefilename = "border_right.png";
 break;
case 5: 
_imagefilename = "bar.png";
 break;
}
;
 };
String _searchfor = common._xmlgetattribute(ba,_imagefilename);
// Configured values containing "|" or equal to "default" count as no configured image.
if (_searchfor.contains("|") || _searchfor.toLowerCase().equals("default")) { 
_searchfor = "";
 };
if (!(_searchfor).equals("")) { 
// A name without an extension is taken as a PNG.
if (__c.Not(_searchfor.contains("."))) { 
_searchfor = _searchfor+".png";
 };
try { 
// The search goes from TSR on external storage to NamedViews in the data folder, then to assets.
// WIDGET goes straight from TSR to assets. Each load is sampled to the button's current size.
_mybitmap.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/TSR/",_searchfor.toLowerCase().replace("\u0131","i"),_button.getWidth(),_button.getHeight()).getObject());
_loadfailed = 0;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_loadfailed = 1;
 };
if (_loadfailed != 0) { 
try { 
// Lowercasing "I" under a Turkish locale yields U+0131, so it is mapped back to "i" before the
// file lookup.
if (_key.toUpperCase().replace("\u0130","I").equals("WIDGET")) { 
_mybitmap.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),_searchfor.toLowerCase().replace("\u0131","i"),_button.getWidth(),_button.getHeight()).getObject());
 }else {
_mybitmap.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/"+_datafolder+"/NamedViews/",_searchfor.toLowerCase().replace("\u0131","i"),_button.getWidth(),_button.getHeight()).getObject());
 };
_loadfailed = 0;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_loadfailed = 1;
 };
// Non-widget images fall back to the bundled assets
if (__c.Not(_key.toUpperCase().replace("\u0130","I").equals("WIDGET")) && _loadfailed != 0) { 
try { 
_mybitmap.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),_searchfor.toLowerCase().replace("\u0131","i"),_button.getWidth(),_button.getHeight()).getObject());
_loadfailed = 0;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_loadfailed = 1;
 };
 };
 };
 };
// Nothing found yet: try an image named after the key itself
if (_loadfailed != 0 || (_searchfor).equals("")) { 
try { 
_mybitmap.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/"+_datafolder+"/NamedViews/",_key+".png",_button.getWidth(),_button.getHeight()).getObject());
 } 
       catch (Exception e) {
			ba.setLastException(e);
_loadfailed = 1;
 };
if (_loadfailed != 0) { 
try { 
_mybitmap.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),_key+".png",_button.getWidth(),_button.getHeight()).getObject());
 } 
       catch (Exception e) {
			ba.setLastException(e);
// The error is only logged. The button still gets a background below, and it is blank if nothing
// loaded.
__c.Log("BB|780: "+__c.LastException(ba).getMessage());
 };
 };
 };
try { 
if (_mybitmap.IsInitialized()) { 
// Pressed must be added before enabled. The state list uses the first matching entry, and a
// pressed button is also enabled.
_sd.AddState(android.R.attr.state_pressed,_bitmappressed.getObject());
_sd.AddState(android.R.attr.state_enabled,_mybitmap.getObject());
_button.setBackground(_sd.getObject());
 }else {
// If no image could be loaded, the blank bitmap stands in, so the button keeps a pressed state.
_sd.AddState(android.R.attr.state_pressed,_bitmappressed.getObject());
_sd.AddState(android.R.attr.state_enabled,_bitmapblank.getObject());
_button.setBackground(_sd.getObject());
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Log("BB|794: "+_key+".png "+__c.LastException(ba).getMessage());
 };
return "";
}
}
