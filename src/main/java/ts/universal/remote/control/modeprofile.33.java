package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
  
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The radio method reads every value through this field's unit profile, so it must be set before
 * that method runs.
 */
public ts.universal.remote.control.common _commonmodule = null;
// Fills the FM, AM and XM entries of the radio station map from the unit profile;
// for each band a later matching key overrides an earlier one.
public String  _uploadbuttons_radio(int _screenradioprofile) throws Exception{
String _varent = "";
boolean _fm = false;
boolean _am = false;
boolean _xm = false;
// "MODE" is read after "MODE NEXT", so when both are present the "MODE" value is the one kept.
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"MODE NEXT");
// An empty value is treated as absent and never overwrites or removes an entry already in the map.
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("MODE"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"MODE");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("MODE"),(Object)(_varent));};
// Keys run from most generic to most specific, and the last non-empty one wins. If both "FM/AM"
// and "FM" are set, FM gets the "FM" value.
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"FM/AM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("FM"),(Object)(_varent));};
// The band-cycling keys from here to "BAND TOGGLE" are also read for AM and XM. One such key can
// give all three bands the same value.
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER BAND SCROLL");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("FM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER BAND TOGGLE");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("FM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"BAND NEXT");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("FM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER TOGGLE");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("FM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"BAND TOGGLE");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("FM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"SOURCE TUNER FM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("FM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"FM MONO");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("FM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"INPUT FM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("FM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"BAND FM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("FM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER FM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("FM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER BAND FM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("FM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"HD RADIO FM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("FM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER FM MONO");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("FM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER FM STEREO");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("FM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER FM MODE");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("FM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"FM MODE");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("FM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"FM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("FM"),(Object)(_varent));};
// This also counts an FM entry left in the map before this call, because nothing here clears the
// map.
_fm = _radiostation.ContainsKey((Object)("FM"));
// "FM/AM" is read a second time so a shared band key fills AM as well as FM. It is not read for
// XM.
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"FM/AM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("AM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER BAND SCROLL");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("AM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER BAND TOGGLE");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("AM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"BAND NEXT");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("AM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER TOGGLE");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("AM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"BAND TOGGLE");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("AM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"SOURCE TUNER AM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("AM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"AM MONO");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("AM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"INPUT AM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("AM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"BAND AM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("AM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER AM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("AM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER BAND AM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("AM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"HD RADIO AM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("AM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER AM MONO");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("AM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER AM STEREO");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("AM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER AM MODE");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("AM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"AM MODE");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("AM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"AM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("AM"),(Object)(_varent));};
// As with FM, an AM entry already in the map makes this true even if no AM key was found now.
_am = _radiostation.ContainsKey((Object)("AM"));
// The XM list starts with the band-cycling keys. It has no shared FM/AM key.
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER BAND SCROLL");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("XM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER BAND TOGGLE");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("XM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"BAND NEXT");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("XM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER TOGGLE");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("XM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"BAND TOGGLE");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("XM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"SOURCE TUNER XM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("XM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"XM MONO");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("XM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"INPUT XM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("XM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"BAND XM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("XM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER XM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("XM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER BAND XM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("XM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"HD RADIO XM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("XM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER XM MONO");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("XM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER XM STEREO");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("XM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"TUNER XM MODE");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("XM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"XM MODE");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("XM"),(Object)(_varent));};
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"XM");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("XM"),(Object)(_varent));};
// The three flags are taken before the fallback so that "AMFM" is only written when no band entry
// exists at all.
_xm = _radiostation.ContainsKey((Object)("XM"));
// Fall back to a combined tuner entry when no single band was found
if (_fm==__c.False && _am==__c.False && _xm==__c.False) { 
// "INPUT TUNER" is read only on this path. If any band entry exists, a profile value here is
// ignored.
_varent = _commonmodule._unitprofile.getKeyValue(_screenradioprofile,"INPUT TUNER");
if ((_varent).equals("") == false) { 
_radiostation.Put((Object)("AMFM"),(Object)(_varent));};
 };
// The result is always an empty string. The only effect of this method is on the station map.
return "";
}
}
