package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public common _common = null;

    // Looks up the codes for volume up, volume down and mute under their usual aliases;
    // the last alias that has a code wins.
    public String _uploadbuttons_volume(int mode) throws Exception {

        anywheresoftware.b4a.objects.collections.List vupart;
        vupart = new anywheresoftware.b4a.objects.collections.List();
        anywheresoftware.b4a.objects.collections.List vdowpart;
        vdowpart = new anywheresoftware.b4a.objects.collections.List();
        anywheresoftware.b4a.objects.collections.List vmupart;
        vmupart = new anywheresoftware.b4a.objects.collections.List();
        vupart.Initialize();
        vdowpart.Initialize();
        vmupart.Initialize();
        String cand;
        String code;

        // Aliases are tried in list order and a later match overwrites an earlier one, so "Volume
        // +" takes precedence over "VOLUME UP" when both have codes.
        vupart.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"VOLUME UP", "VOLUME +", "VOLUME PLUS", "Volume +"}));
        vdowpart.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"VOLUME DOWN", "VOLUME -", "VOLUME MINUS", "Volume -"}));
        vmupart.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"MUTE LOW LEVEL", "MUTE TOGGLE", "MUTE", "MUTE ON"}));

        for (int _pos = 0; _pos <= (vupart.getSize() - 1); _pos += 1) {
            cand = BA.ObjectToString(vupart.Get(_pos));
            code = common._rp_unitprofile.lookupKeyCode(mode, cand);
            // An empty code means the alias is not in the profile, so that alias leaves any
            // earlier match in place.
            if (!code.equals("")) {
                buttonmap.Put((Object) ("VOLUME UP"), (Object) (code));
            }
        }
        for (int _pos = 0; _pos <= (vdowpart.getSize() - 1); _pos += 1) {
            cand = BA.ObjectToString(vdowpart.Get(_pos));
            code = common._rp_unitprofile.lookupKeyCode(mode, cand);
            if (!code.equals("")) {
                buttonmap.Put((Object) ("VOLUME DOWN"), (Object) (code));
            }
        }
        // If no mute alias has a code, "MUTE" is not written and keeps whatever value it already
        // had.
        for (int _pos = 0; _pos <= (vmupart.getSize() - 1); _pos += 1) {
            cand = BA.ObjectToString(vmupart.Get(_pos));
            code = common._rp_unitprofile.lookupKeyCode(mode, cand);
            if (!code.equals("")) {
                buttonmap.Put((Object) ("MUTE"), (Object) (code));
            }
        }

        // Always returns an empty string; the map entries are the only result.
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender, then reports every sub name as not found.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
