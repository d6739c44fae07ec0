package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public boolean _isenabled() throws Exception{
		return enabled;
	}
    // True when none of the slots 1 to 15 is set; every slot is queried before combining.
    public boolean _allslotsclear() throws Exception{
		return Common.Not((((((((((((((((_isslotset((int) (1))) | (_isslotset((int) (2)))) | (_isslotset((int) (3)))) | (_isslotset((int) (4)))) | (_isslotset((int) (5)))) | (_isslotset((int) (6)))) | (_isslotset((int) (7)))) | (_isslotset((int) (8)))) | (_isslotset((int) (9)))) | (_isslotset((int) (10)))) | (_isslotset((int) (11)))) | (_isslotset((int) (12)))) | (_isslotset((int) (13)))) | (_isslotset((int) (14)))) | (_isslotset((int) (15)))));
	}
    // In use when enabled, when either slot index is found, or when any slot is set.
    public boolean _isinuse() throws Exception{
		// The || chain short-circuits. When enabled is true, the index lookups and the fifteen
		// slot queries are skipped. The slot queries run only when both indexes are -1.
		return ((enabled)) || ((((_activeslotindex() > -1)) || ((((_pendingslotindex() > -1)) || (Common.Not(_allslotsclear()))))));
	}
    public boolean _hasentry(String _name) throws Exception{
		return entries.ContainsKey(_name);
	}
    public String _removeentry(String _name) throws Exception{
		// Removing an absent name does nothing, and the caller gets the same return whether or not
		// an entry was removed.
		if (entries.ContainsKey(_name)) {
			entries.Remove(_name);
		};
		return "";
	}

    public Common __c = null;
    /**
     * Starts false, so a new profile is in use only through its slots or indexes.
     */
    public boolean enabled = false;
}
