package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common keywords = null;
    public common commonHost = null;
    public ini iniConfig = null;

    // Builds a "{count|KEY|00}" command for the key whose stored sequence matches the given one.
    public String formatKeySequence(String keySequence) throws Exception{
        int maxIdx, minIdx;
        String result;
        if (keySequence.equals("")) {
            result = "";
        } else {
            // A zero count is replaced by 10 and kept in the field, so later calls also use 10.
            if (numberValue == 0) {
                numberValue = 10;
            }
            // NUMPAD is tested before KEYBOARD, so a sequence holding both yields SHOW NUMPAD.
            if (keySequence.contains("NUMPAD")) {
                result = "{" + keywords.NumberFormat(numberValue,1,0) + "|SHOW NUMPAD|00}";
            } else {
                if (!keySequence.contains("KEYBOARD")) {
                    // Keys are tried in map order from index 0, so the first match wins; no match
                    // gives "".
                    maxIdx = keyMap.getSize() - 1;
                    minIdx = 0;
                    while (minIdx <= maxIdx) {
                        // "^" and "*" count as the same wildcard on both sides.
                        String keyEntry = BA.ObjectToString(keyMap.GetValueAt(minIdx)).replace("^", "*");
                        String currentSequence = keySequence.replace("^", "*");
                        if (keyEntry.contains("[")) {
                            keyEntry = keyEntry.substring(0, keyEntry.indexOf("{"));
                        }
                        if (currentSequence.contains("[")) {
                            currentSequence = currentSequence.substring(0, currentSequence.indexOf("{"));
                        }
                        if (BA.ObjectToString(keyMap.GetKeyAt(minIdx)).equals("VOLUME UP")) {
                        }
                        // With "*" on both sides, the sequence is cut at the entry's "*" position
                        // and compared with the entry's text before, then after, its "*"; either
                        // match returns this key.
                        if (keyEntry.contains("*") && currentSequence.contains("*")) {
                            if (matchesKey(currentSequence.substring(0, keyEntry.indexOf("*")), keyEntry.substring(0, keyEntry.indexOf("*")))) {
                                return "{" + keywords.NumberFormat(numberValue,1,0) + "|" + BA.ObjectToString(keyMap.GetKeyAt(minIdx)) + "|00}";
                            }
                            if (matchesKey(currentSequence.substring(0, keyEntry.indexOf("*")), keyEntry.substring(keyEntry.indexOf("*") + 1))) {
                                return "{" + keywords.NumberFormat(numberValue,1,0) + "|" + BA.ObjectToString(keyMap.GetKeyAt(minIdx)) + "|00}";
                            }
                        } else if (keywords.Not(keyEntry.contains("*")) && keywords.Not(currentSequence.contains("*")) && matchesKey(currentSequence, keyEntry)) {
                            return "{" + keywords.NumberFormat(numberValue,1,0) + "|" + BA.ObjectToString(keyMap.GetKeyAt(minIdx)) + "|00}";
                        }
                        if (matchesKey(currentSequence, keyEntry)) {
                            return "{" + keywords.NumberFormat(numberValue,1,0) + "|" + BA.ObjectToString(keyMap.GetKeyAt(minIdx)) + "|00}";
                        }
                        minIdx = minIdx + 0 + 1;
                        keySequence = currentSequence;
                    }
                    return "";
                }
                result = "{" + keywords.NumberFormat(numberValue,1,0) + "|SHOW KEYBOARD|00}";
            }
        }
        return result;
    }

    public int getKeyCount() throws Exception{
        return keyMap.getSize();
    }

    public String resolveFunctionName(String functionName) throws Exception{
        // Unknown names give "" rather than null.
        functionName = commandMap.ContainsKey(functionName) ? BA.ObjectToString(commandMap.Get(functionName)) : "";
        return functionName;
    }

    public Map getCommandMap() throws Exception{
        return commandMap;
    }

    public String getThemeTimings(String choice) throws Exception{
        String result;
        if (timingMap.ContainsKey(choice)) {
            result = BA.ObjectToString(timingMap.Get(choice));
        } else {
            // These fallbacks apply only when the choice has no entry. An unknown theme gets the
            // Metro values.
            switch (BA.switchObjectToInt(ini.theme, "Classic", "Alternate", "Metro")) {
                case 0:
                    return "60|60|60";
                case 1:
                    return "33|34|34";
                case 2:
                    return "30|30|30";
                default:
                    return "30|30|30";
            }
        }
        return result;
    }

    public String getFunctionLabel(String functionName) throws Exception{
        String result;
        if (iniFile.ContainsKey(functionName)) {
            String functionValue = BA.ObjectToString(iniFile.Get(functionName));
            // The 9-character "FUNCTION " prefix is stripped and written back, e.g. "FUNCTION
            // POWER" becomes "POWER" in iniFile.
            if (functionValue.startsWith("FUNCTION ")) {
                functionValue = functionValue.substring(9);
                iniFile.Put((Object) functionName, (Object) functionValue);
            }
            result = common.language.translate(functionValue);
        } else {
            result = "";
        }
        return result;
    }

    public Map getIniFile() throws Exception{
        return iniFile;
    }

    public int getAdjustedDelay() throws Exception{
        // A delay of 0 or 6000 counts as unset. It becomes 6000, or 9900 for a "TV" device, and is
        // stored in the field.
        if (delay == 0 || delay == 6000) {
            delay = 6000;
            if (getDeviceType().equals("TV")) {
                delay = 9900;
            }
        }
        return delay;
    }

    public int getNumberValue() throws Exception{
        return numberSetting;
    }
}
