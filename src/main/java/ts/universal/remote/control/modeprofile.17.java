package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public common commonModule = null;

    /**
     * An existing key is overwritten.
     */
    public String addSetting(String noteStr, String pcMap) throws Exception {
        keyMap.Put(noteStr, pcMap);
        return "";
    }

    public String removeSetting(String noteStr) throws Exception {
        // The profile is refreshed only when a key was actually removed.
        if (modeMap.ContainsKey(noteStr)) {
            modeMap.Remove(noteStr);
            common.unitProfile.refresh(false);
        }
        return "";
    }

    public String buildItems(int level) throws Exception {
        String level2;
        String entry = "";
        // a level of 0 stands for the default level
        if (level == 0) {
            level = 10;
        }
        for (int i = 0; i <= keyMap.getSize() - 1; i += 0 + 1) {
            entry = BA.ObjectToString(keyMap.GetValueAt(i));
            // Values holding "<<" go through popup and all others through macro, both at the
            // chosen level.
            if (entry.contains("<<")) {
                popup pp = new popup();
                pp._initialize(ba, entry);
                pp.setLevel(level);
                level2 = pp.getResult();
            } else {
                macro s = new macro();
                s._initialize(ba, entry);
                s.setLevel(level);
                level2 = s.getResult();
            }
            // The key already exists, so Put only replaces its value and the map's size and
            // indexes stay the same during the loop. A second call would process these results
            // again.
            keyMap.Put(keyMap.GetKeyAt(i), level2);
        }
        for (int i2 = 0; i2 <= deviceMap.getSize() - 1; i2 += 0 + 1) {
            entry = BA.ObjectToString(deviceMap.GetValueAt(i2));
            if (entry.contains("<<")) {
                popup pp2 = new popup();
                pp2._initialize(ba, entry);
                pp2.setLevel(level);
                level2 = pp2.getResult();
            } else {
                macro s2 = new macro();
                s2._initialize(ba, entry);
                s2.setLevel(level);
                level2 = s2.getResult();
            }
            deviceMap.Put(deviceMap.GetKeyAt(i2), level2);
        }
        for (int i3 = 0; i3 <= itemMap.getSize() - 1; i3 += 0 + 1) {
            // Keys containing "P" are left untouched. Of the rest, only buttons whose text starts
            // with "{" are rebuilt.
            if (Common.Not(BA.ObjectToString(itemMap.GetKeyAt(i3)).contains("P"))) {
                custombutton b = new custombutton();
                b._initialize(ba, BA.ObjectToString(itemMap.GetValueAt(i3)));
                String s3 = b.getText();
                if (s3.startsWith("{")) {
                    if (s3.contains("<<")) {
                        popup pp3 = new popup();
                        pp3._initialize(ba, s3);
                        pp3.setLevel(level);
                        level2 = pp3.getResult();
                    } else {
                        macro s4 = new macro();
                        s4._initialize(ba, s3);
                        s4.setLevel(level);
                        level2 = s4.getResult();
                    }
                    b.setAction(level2);
                    // After the new action is set, the stored value becomes the button's icon
                    // string.
                    itemMap.Put(itemMap.GetKeyAt(i3), b.getIcon());
                }
            }
        }
        // slots above the level take the values of the next slot
        for (int i4 = 0; i4 <= 15; i4 += 0 + 1) {
            // Ascending order lets each slot read its neighbour before that neighbour is
            // overwritten. With level 10, slots 10 to 15 take the values of slots 11 to 16.
            if (i4 + 1 > level) {
                setFlag(i4, getFlag(i4 + 1));
                setDevice(i4, getDeviceSettings(i4 + 1));
            }
        }
        // An empty result is kept as it is and never run through macro.
        if (!resultA.equals("")) {
            macro s5 = new macro();
            s5._initialize(ba, resultA);
            s5.setLevel(level);
            resultA = s5.getResult();
        }
        if (!resultB.equals("")) {
            macro s6 = new macro();
            s6._initialize(ba, resultB);
            s6.setLevel(level);
            resultB = s6.getResult();
        }
        return "";
    }

    public String removeExtraKey(String noteStr) throws Exception {
        if (extraKeyMap.ContainsKey(noteStr)) {
            extraKeyMap.Remove(noteStr);
            common.unitProfile.refresh(false);
        }
        return "";
    }

    public String removeDeviceAndMode(String noteStr) throws Exception {
        if (deviceMap.ContainsKey(noteStr)) {
            deviceMap.Remove(noteStr);
            common.unitProfile.refresh(false);
        }
        // A key present in both maps makes refresh run twice.
        if (modeMap.ContainsKey(noteStr)) {
            modeMap.Remove(noteStr);
            common.unitProfile.refresh(false);
        }
        return "";
    }
}
