package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public common _common = null;

// Copies the unit's menu, info and guide button texts into the button map; a later non-empty menu variant overrides an earlier one.
public String  _uploadbuttons_stbmenus(int _i) throws Exception{
String _topmenu = common._unitprofile._getmenutext(_i,"TOP MENU");
// An empty text never overwrites, so a MENU, INFO or GUIDE value already in the map survives when
// the unit defines none.
if (!_topmenu.equals("")) { 
_buttonmap.Put("MENU",_topmenu);};
String _menutop = common._unitprofile._getmenutext(_i,"MENU TOP");
if (!_menutop.equals("")) { 
_buttonmap.Put("MENU",_menutop);};
String _menuon = common._unitprofile._getmenutext(_i,"MENU ON");
if (!_menuon.equals("")) { 
_buttonmap.Put("MENU",_menuon);};
String _menu = common._unitprofile._getmenutext(_i,"MENU");
if (!_menu.equals("")) { 
_buttonmap.Put("MENU",_menu);};
String _menutoggle = common._unitprofile._getmenutext(_i,"MENU TOGGLE");
if (!_menutoggle.equals("")) { 
_buttonmap.Put("MENU",_menutoggle);};
String _menuhome = common._unitprofile._getmenutext(_i,"MENU HOME");
if (!_menuhome.equals("")) { 
_buttonmap.Put("MENU",_menuhome);};
// MENU MAIN is checked last, so it wins whenever several variants exist; moving any block changes
// which text MENU ends with.
String _menumain = common._unitprofile._getmenutext(_i,"MENU MAIN");
if (!_menumain.equals("")) { 
_buttonmap.Put("MENU",_menumain);};
String _info = common._unitprofile._getmenutext(_i,"INFO");
if (!_info.equals("")) { 
_buttonmap.Put("INFO",_info);};
String _guide = common._unitprofile._getmenutext(_i,"GUIDE");
if (!_guide.equals("")) { 
_buttonmap.Put("GUIDE",_guide);};
return "";
}
}
