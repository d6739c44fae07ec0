package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;

    // Key codes 1 to 15 of every mode that is enabled.
    public List getEnabledModes() throws Exception {
        // A new list is built on each call, in ascending key order. Key code 0 never appears, even
        // though isModeEnabled reports it enabled whenever 10 is in this list.
        List keys = new List();
        keys.Initialize();
        // Each _modeN stands for key code N+1; for example, _mode9 gives 10. This offset must
        // match the switch in isModeEnabled.
        if (_mode0.getEnabled()) {
            keys.Add(1);
        }
        if (_mode1.getEnabled()) {
            keys.Add(2);
        }
        if (_mode2.getEnabled()) {
            keys.Add(3);
        }
        if (_mode3.getEnabled()) {
            keys.Add(4);
        }
        if (_mode4.getEnabled()) {
            keys.Add(5);
        }
        if (_mode5.getEnabled()) {
            keys.Add(6);
        }
        if (_mode6.getEnabled()) {
            keys.Add(7);
        }
        if (_mode7.getEnabled()) {
            keys.Add(8);
        }
        if (_mode8.getEnabled()) {
            keys.Add(9);
        }
        if (_mode9.getEnabled()) {
            keys.Add(10);
        }
        if (_mode10.getEnabled()) {
            keys.Add(11);
        }
        if (_mode11.getEnabled()) {
            keys.Add(12);
        }
        if (_mode12.getEnabled()) {
            keys.Add(13);
        }
        if (_mode13.getEnabled()) {
            keys.Add(14);
        }
        if (_mode14.getEnabled()) {
            keys.Add(15);
        }
        return keys;
    }

    // Key code 0 shares its mode with key code 10.
    public boolean isModeEnabled(int keyCode) throws Exception {
        // Uses the same N+1 mapping as getEnabledModes. A negative code or one above 15 returns
        // false rather than throwing.
        switch (keyCode) {
            case 0:
            case 10:
                return _mode9.getEnabled();
            case 1:
                return _mode0.getEnabled();
            case 2:
                return _mode1.getEnabled();
            case 3:
                return _mode2.getEnabled();
            case 4:
                return _mode3.getEnabled();
            case 5:
                return _mode4.getEnabled();
            case 6:
                return _mode5.getEnabled();
            case 7:
                return _mode6.getEnabled();
            case 8:
                return _mode7.getEnabled();
            case 9:
                return _mode8.getEnabled();
            case 11:
                return _mode10.getEnabled();
            case 12:
                return _mode11.getEnabled();
            case 13:
                return _mode12.getEnabled();
            case 14:
                return _mode13.getEnabled();
            case 15:
                return _mode14.getEnabled();
            default:
                return __c.False;
        }
    }
}
