package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public String _activitytype = "";
    public String _vod = "";
    public boolean _enabled = false;

    // Resets every class-level variable to its initial value.
    public String _class_globals() throws Exception{
// Each slot gets its own new instance, so no two slots share an object and none keeps values from
// before the reset.
_devicesettings0 = new devicesettings();
_devicesettings1 = new devicesettings();
_devicesettings2 = new devicesettings();
_devicesettings3 = new devicesettings();
_devicesettings4 = new devicesettings();
_devicesettings5 = new devicesettings();
_devicesettings6 = new devicesettings();
_devicesettings7 = new devicesettings();
_devicesettings8 = new devicesettings();
_devicesettings9 = new devicesettings();
_devicesettings10 = new devicesettings();
_devicesettings11 = new devicesettings();
_devicesettings12 = new devicesettings();
_devicesettings13 = new devicesettings();
_devicesettings14 = new devicesettings();
_activitytype = "";
_text7 = "";
_text0 = "";
_text1 = "";
_text2 = "";
_text3 = "";
_vod = "";
_enabled = false;
_active = false;
// No Initialize call is made on these maps here, so each must be initialized before entries are
// added.
_map5 = new Map();
_map6 = new Map();
_map7 = new Map();
_map0 = new Map();
_map1 = new Map();
_map2 = new Map();
_map3 = new Map();
_map4 = new Map();
_map8 = new Map();
_value6 = 0;
_value7 = 0;
_value0 = 0;
_value1 = 0;
_text4 = "";
_text5 = "";
return "";
}
}
