package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public common commonModule = null;
    public ini iniConfig = null;
    public String getKeyDelay(String key) throws Exception{
        // An explicit per-key entry always wins over the theme default.
        if (_keydelaymap.ContainsKey(key)) { 
            return BA.ObjectToString(_keydelaymap.Get(key));
        }
        else if (resolveValue(key).contains("RUNAPP")) { 
            return "";
        }
        else {
            // Default delays depend on the selected theme
            switch (BA.switchObjectToInt(iniConfig.theme,"Classic","Alternate","Metro")) {
            case 0: 
                return "60|60|60";
            case 1: 
                return "34|34|34";
            case 2: 
                return "30|30|30";
            default: 
                return "30|30|30";
            }
        }
    }
    public String getSettingValue(String key) throws Exception{
        if (_settingsmap.ContainsKey(key)) { 
            return BA.ObjectToString(_settingsmap.Get(key));
        }
        else {
            // Missing keys yield an empty string, never null.
            return "";
        }
    }
    public Map getSettingsMap() throws Exception{
        // Returns the same map used for lookups, so caller edits affect this profile.
        return _settingsmap;
    }
    public String getProfileType() throws Exception{
        // The type is worked out once and cached, so later changes to the settings map do not
        // alter it.
        if ((_profiletype).equals("")) { 
            // A non-empty "CHANNEL UP" value marks a Channel profile; anything else is Alpha.
            if ((common._unitprofile.getUnitValue(_settingsmap,"CHANNEL UP")).equals("") == false) { 
                _profiletype = "Channel";
            }
            else {
                _profiletype = "Alpha";
            };
        };
        return _profiletype;
    }
    public devicesettings getDeviceSettings(int controlName) throws Exception{
        devicesettings result;
        // Indices are offset by one: 1–9 use _devicesettings0–8 and 11–15 use
        // _devicesettings10–14, while 0 and 10 both share _devicesettings9.
        switch (controlName) {
        case 0: 
        case 10: {
            result = _resolvedevicesettings(_devicesettings9);
            break; }
        case 1: {
            result = _resolvedevicesettings(_devicesettings0);
            break; }
        case 2: {
            result = _resolvedevicesettings(_devicesettings1);
            break; }
        case 3: {
            result = _resolvedevicesettings(_devicesettings2);
            break; }
        case 4: {
            result = _resolvedevicesettings(_devicesettings3);
            break; }
        case 5: {
            result = _resolvedevicesettings(_devicesettings4);
            break; }
        case 6: {
            result = _resolvedevicesettings(_devicesettings5);
            break; }
        case 7: {
            result = _resolvedevicesettings(_devicesettings6);
            break; }
        case 8: {
            result = _resolvedevicesettings(_devicesettings7);
            break; }
        case 9: {
            result = _resolvedevicesettings(_devicesettings8);
            break; }
        case 11: {
            result = _resolvedevicesettings(_devicesettings10);
            break; }
        case 12: {
            result = _resolvedevicesettings(_devicesettings11);
            break; }
        case 13: {
            result = _resolvedevicesettings(_devicesettings12);
            break; }
        case 14: {
            result = _resolvedevicesettings(_devicesettings13);
            break; }
        case 15: {
            result = _resolvedevicesettings(_devicesettings14);
            break; }
        default: {
            // Unknown control: empty settings
            result = new devicesettings();
            // Initialised so callers never receive null.
            result._initialize(ba);
            break; }
        }
        return result;
    }
}
