package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class deviceprofile
    extends B4AClass.ImplB4AClass
    implements BA.SubDelegator{

    public Common __c = null;
    public common commonHost = null;
    
    
    //set the name and mark profile changed if needed
    public String setDeviceName(String name) throws Exception{
        
        // don't assign if it is the same as the default
        if (lastValue.equals("") == false) {

            // A name matching one of these default forms is stored as empty, so a default name is
            // never kept as a custom one.
            if (name.equals("Device Name")) {
                name = "";
            }
            // Both parts are trimmed, so deviceName "TV " with deviceModel " X1" matches "TV X1".
            if (name.equals(deviceName.trim() + " " + deviceModel.trim())) {
                name = "";
            }
            // Here deviceName is used untrimmed, unlike the check above.
            if (name.equals(deviceName + " " + (common.language.formatName(getDeviceNameKey())))) {
                name = "";
            }

        }

        // The profile is marked only when the stored name actually changes, including a change to
        // empty.
        if (lastValue.equals(name) == false) {
            common.unitProfile.setDirty(false);
        }

        lastValue = name;

        return "";
    }
    
    //set the mode
    public String setMode(int value) throws Exception{
        //save the value
        mode = value == 10 ? 0 : value;
        return "";
    }
    
    //set the text
    public String setText(String v) throws Exception{
        text = v;
        return "";
    }
    
    //set the map of values
    public String setValueMap(Map value) throws Exception{
        valueMap = value;
        return "";
    }
    
    //save the key state when it changes
    public String setKeyState(String keyName,boolean KeyState) throws Exception{
        
        // Any other key name keeps the state it was given.
        switch (BA.switchObjectToInt(keyName,"VOLUME UP","VOLUME DOWN","CHANNEL UP","CHANNEL DOWN")) {
            case 0: 
            case 1: 
            case 2: 
            case 3: 
                //these keys are toggles, so their state is reversed
                KeyState = Common.Not(KeyState);
                
                break;
            default:
                break;
        }
        
        //set the key state when true
        if (KeyState == true) {
            // The profile is marked only when the key enters the map, so setting a key that is
            // already present marks nothing.
            if (Common.Not(valueMap.ContainsKey(keyName))) {
                common.unitProfile.setDirty(false);
            }
                
            valueMap.Put(keyName,"1");
        }
        else if (valueMap.ContainsKey(keyName)) {
            //this is the false condition of the toggle
            valueMap.Remove(keyName);
            
            common.unitProfile.setDirty(false);
        }
        
        return "";
    }
    
    //set the last key code
    public String setLastCode(int v) throws Exception{

        if (lastCode != v) {
            common.unitProfile.setDirty(false);
        }

        lastCode = v;
        return "";
    }
    
    //set the last key name
    public String setLastName(String v) throws Exception{

        if (lastName.equals(v) == false) {
            common.unitProfile.setDirty(false);
        }

        lastName = v;
        return "";
    }
    
    //set the mode value
    public String setModeValue(int v) throws Exception{

        if (mode != v) {
            common.unitProfile.setDirty(false);
        }

        mode = v;
        return "";
    }
    
    //save a text string in a map by key
    public String putText(String key,String v) throws Exception{
        // Newlines are stored as the "<CRLF>" marker, so the check below compares against that
        // stored form. Putting "a\nb" over a stored "a<CRLF>b" leaves the profile unmarked.
        String stored = v.replace("\n", "<CRLF>");
        
        //check if this object is already set
        if (textMap.ContainsKey(key)) {

            if (textMap.Get(key).equals(stored) == false) {
                //this profile has changed
                common.unitProfile.setDirty(false);
            }
        }
        else {
            //it is new and this profile has changed
            common.unitProfile.setDirty(false);
        }

        textMap.Put(key, stored);
        
        return "";
    }
    
    //set the text map
    public String setTextMap(Map value) throws Exception{
        textMap = value;
        return "";
    }
    
    //save a value string in a map by key
    public String putValue(String key,String v) throws Exception{
        
        //check if this object is already set
        if (savedValues.ContainsKey(key)) {

            // A key seen for the first time is stored without marking the profile. Only a changed
            // value for an existing key marks it.
            if (savedValues.Get(key).equals(v) == false) {
                //this profile has changed because it was set before
                common.unitProfile.setDirty(false);
            }
        }

        savedValues.Put(key,v);
        
        return "";
    }
}
