package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public common _common = null;

// Copies the non-empty captions of the media buttons at the given position into the button map,
// folding alternative button names onto one key.
public String  _uploadbuttons_media(int _buttonposition) throws Exception{
String _caption;
_caption = common._unitprofile._getbuttontext(_buttonposition,"GUIDE");
// An empty caption is skipped rather than stored, so the map keeps whatever it already held for
// that key. Nothing is ever removed here.
if ((_caption).equals("") == false) { 
_buttonmap.Put("GUIDE",_caption);};
_caption = common._unitprofile._getbuttontext(_buttonposition,"INFO");
if ((_caption).equals("") == false) { 
_buttonmap.Put("INFO",_caption);};
_caption = common._unitprofile._getbuttontext(_buttonposition,"HELP");
if ((_caption).equals("") == false) { 
_buttonmap.Put("HELP",_caption);};
_caption = common._unitprofile._getbuttontext(_buttonposition,"HOME");
if ((_caption).equals("") == false) { 
_buttonmap.Put("HOME",_caption);};
_caption = common._unitprofile._getbuttontext(_buttonposition,"OPTION");
if ((_caption).equals("") == false) { 
_buttonmap.Put("OPTIONS",_caption);};
// This runs after OPTION, so when both names have captions, the OPTIONS one is kept.
_caption = common._unitprofile._getbuttontext(_buttonposition,"OPTIONS");
if ((_caption).equals("") == false) { 
_buttonmap.Put("OPTIONS",_caption);};
_caption = common._unitprofile._getbuttontext(_buttonposition,"MODE");
if ((_caption).equals("") == false) { 
_buttonmap.Put("MODE",_caption);};
_caption = common._unitprofile._getbuttontext(_buttonposition,"SHUFFLE");
if ((_caption).equals("") == false) { 
_buttonmap.Put("SHUFFLE",_caption);};
_caption = common._unitprofile._getbuttontext(_buttonposition,"SHUFFLE TOGGLE");
if ((_caption).equals("") == false) { 
_buttonmap.Put("SHUFFLE",_caption);};
// Order sets precedence: RANDOM PLAY TOGGLE beats SHUFFLE TOGGLE, which beats SHUFFLE. Reordering
// these changes which caption survives.
_caption = common._unitprofile._getbuttontext(_buttonposition,"RANDOM PLAY TOGGLE");
if ((_caption).equals("") == false) { 
_buttonmap.Put("SHUFFLE",_caption);};
_caption = common._unitprofile._getbuttontext(_buttonposition,"REPEAT");
if ((_caption).equals("") == false) { 
_buttonmap.Put("REPEAT",_caption);};
_caption = common._unitprofile._getbuttontext(_buttonposition,"REPEAT TOGGLE");
if ((_caption).equals("") == false) { 
_buttonmap.Put("REPEAT",_caption);};
// The same last-wins rule applies to REPEAT: REPEAT PLAY TOGGLE, then REPEAT TOGGLE, then REPEAT.
_caption = common._unitprofile._getbuttontext(_buttonposition,"REPEAT PLAY TOGGLE");
if ((_caption).equals("") == false) { 
_buttonmap.Put("REPEAT",_caption);};
_caption = common._unitprofile._getbuttontext(_buttonposition,"DVD MENU");
if ((_caption).equals("") == false) { 
_buttonmap.Put("MENU",_caption);};
_caption = common._unitprofile._getbuttontext(_buttonposition,"MENU");
if ((_caption).equals("") == false) { 
_buttonmap.Put("MENU",_caption);};
_caption = common._unitprofile._getbuttontext(_buttonposition,"MENU MAIN");
if ((_caption).equals("") == false) { 
_buttonmap.Put("MENU",_caption);};
// BACK is stored under PREVIOUS, not under BACK.
_caption = common._unitprofile._getbuttontext(_buttonposition,"BACK");
if ((_caption).equals("") == false) { 
_buttonmap.Put("PREVIOUS",_caption);};
_caption = common._unitprofile._getbuttontext(_buttonposition,"EXIT");
if ((_caption).equals("") == false) { 
_buttonmap.Put("EXIT",_caption);};
_caption = common._unitprofile._getbuttontext(_buttonposition,"PLUS");
if ((_caption).equals("") == false) { 
_buttonmap.Put("PLUS",_caption);};
_caption = common._unitprofile._getbuttontext(_buttonposition,"MINUS");
if ((_caption).equals("") == false) { 
_buttonmap.Put("MINUS",_caption);};
_caption = common._unitprofile._getbuttontext(_buttonposition,"NEXT");
if ((_caption).equals("") == false) { 
_buttonmap.Put("NEXT",_caption);};
// INFO and GUIDE were already read above, and these lookups write the same keys again.
_caption = common._unitprofile._getbuttontext(_buttonposition,"INFO");
if ((_caption).equals("") == false) { 
_buttonmap.Put("INFO",_caption);};
_caption = common._unitprofile._getbuttontext(_buttonposition,"GUIDE");
if ((_caption).equals("") == false) { 
_buttonmap.Put("GUIDE",_caption);};
_caption = common._unitprofile._getbuttontext(_buttonposition,"LIVE");
if ((_caption).equals("") == false) { 
_buttonmap.Put("LIVE",_caption);};
_caption = common._unitprofile._getbuttontext(_buttonposition,"TITLE");
if ((_caption).equals("") == false) { 
_buttonmap.Put("TITLE",_caption);};
_caption = common._unitprofile._getbuttontext(_buttonposition,"DISPLAY");
if ((_caption).equals("") == false) { 
_buttonmap.Put("DISPLAY",_caption);};
// Plain MENU is read again after DVD MENU and MENU MAIN, so a non-empty MENU caption has the final
// say on the MENU key.
_caption = common._unitprofile._getbuttontext(_buttonposition,"MENU");
if ((_caption).equals("") == false) { 
_buttonmap.Put("MENU",_caption);};
_caption = common._unitprofile._getbuttontext(_buttonposition,"WINDOWS");
if ((_caption).equals("") == false) { 
_buttonmap.Put("WINDOWS",_caption);};
// This always returns an empty string, and the results reach callers only through the button map.
return "";
}
}
