package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public common _commonmodule = null;

// Copies each non-empty PVR/VOD setting of the given profile into the button map
public String  _uploadbuttons_pvrvod(int _nospi)          throws Exception{
String _sear = "";
// Several keys fill one button and each later non-empty setting overwrites the earlier, so lookup
// order sets priority: "SEARCH" beats "TEXT SEACH", which beats "SEARCH NAME".
_sear = _commonmodule._unitprofile.GetSetting(_nospi,"SEARCH NAME");
// An empty setting leaves any existing map entry as it was rather than clearing it.
if ((_sear).equals("") == false) { 
_buttonmap.Put("SEARCH",_sear);};
_sear = _commonmodule._unitprofile.GetSetting(_nospi,"TEXT SEACH");
if ((_sear).equals("") == false) { 
_buttonmap.Put("SEARCH",_sear);};
_sear = _commonmodule._unitprofile.GetSetting(_nospi,"SEARCH");
if ((_sear).equals("") == false) { 
_buttonmap.Put("SEARCH",_sear);};
_sear = _commonmodule._unitprofile.GetSetting(_nospi,"LIST");
if ((_sear).equals("") == false) { 
_buttonmap.Put("LIST",_sear);};
_sear = _commonmodule._unitprofile.GetSetting(_nospi,"MENU DVR");
if ((_sear).equals("") == false) { 
_buttonmap.Put("LIST",_sear);};
_sear = _commonmodule._unitprofile.GetSetting(_nospi,"LIVE");
if ((_sear).equals("") == false) { 
_buttonmap.Put("LIVE",_sear);};
_sear = _commonmodule._unitprofile.GetSetting(_nospi,"LIVE TV");
if ((_sear).equals("") == false) { 
_buttonmap.Put("LIVE",_sear);};
_sear = _commonmodule._unitprofile.GetSetting(_nospi,"EPG");
if ((_sear).equals("") == false) { 
_buttonmap.Put("EPG",_sear);};
return "";
}
}
