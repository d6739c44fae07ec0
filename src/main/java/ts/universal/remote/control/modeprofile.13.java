package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public String _activitytype = "";
	public String _vod = "";
	public boolean _expand = false;
	public common _common = null;

public String _initialize(BA ba) throws Exception{
// Runs before the handlers because each of them is passed this.ba, which this call sets up.
innerInitialize(ba);
_powerhandler._initialize(this.ba);
_volumehandler._initialize(this.ba);
_channelhandler._initialize(this.ba);
_digithandler._initialize(this.ba);
_navigationhandler._initialize(this.ba);
_menuhandler._initialize(this.ba);
_playbackhandler._initialize(this.ba);
_recordhandler._initialize(this.ba);
_inputhandler._initialize(this.ba);
_colorhandler._initialize(this.ba);
_guidehandler._initialize(this.ba);
_infohandler._initialize(this.ba);
_exithandler._initialize(this.ba);
_optionshandler._initialize(this.ba);
_extrahandler._initialize(this.ba);
_vod = "";
_onoff = "";
_channelupdown = "";
_expand = false;
_enabled = false;
_activitytype = "";
_name = "";
_volumeupdown = "";
_label = "";
_variables.Initialize();
_commands.Initialize();
_timers.Initialize();
_registergroups.Initialize();
_channels.Initialize();
_digit.Initialize();
_directions.Initialize();
_devices.Initialize();
_buttons.Initialize();
_commandindex = 0;
_channelindex = 0;
// Direction and register indices start at -1, while command and channel indices start at 0, so
// code reading them must allow for -1.
_directionindex = -1;
_repeatdelayupdown = "";
_modoid = "";
_registerindex = -1;
return "";
}
// Sets _label to the translated caption of the current activity type.
public String _getactivitylabel() throws Exception{
// The codes map to cases 0 to 6 in the listed order, so a new code must keep both lists aligned.
// An empty or unknown type clears the label.
switch (BA.switchObjectToInt(_activitytype,"T","D","R","A","G","M","C")) {
case 0: {
_label = common._language.Translate("WatchTV");
break; }
case 1: {
_label = common._language.Translate("MediaPlayback");
break; }
case 2: {
_label = common._language.Translate("RecordTV");
break; }
case 3: {
_label = common._language.Translate("PlayMusic");
break; }
case 4: {
_label = common._language.Translate("Console");
break; }
case 5: {
_label = common._language.Translate("MediaConsole");
break; }
case 6: {
_label = common._language.Translate("CustomTS");
break; }
default: {
_label = "";
break; }
}
;
return "";
}
}
