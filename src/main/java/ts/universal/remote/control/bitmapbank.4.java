package ts.universal.remote.control;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Holds per-instance drawables, counters and module references as public fields, each starting as
 * null, zero or an empty string.
 */
public class bitmapbank extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    // Creates the class's BA on first use, then runs the class globals initializer.
    private void innerInitialize(BA ba) throws Exception {
        // The BA is built only once per instance, but the globals initializer below still runs on
        // every call.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "ts.universal.remote.control.bitmapbank");
            // The sub table is static, so only the first instance to initialize loads it, and
            // later instances reuse it.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals sub is looked up by reflection and called with a null
        // argument. Otherwise it is raised as the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", bitmapbank.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
    /**
     * Shared by all instances. Stays null until the first innerInitialize call.
     */
    private static HashMap<String, Method> htSubs;

/**
 * Every drawable slot stays null until something assigns it, so readers must allow for null.
 */
public BitmapDrawable _utils = null;
public BitmapDrawable _drawable2 = null;
public BitmapDrawable _drawable3 = null;
public BitmapDrawable _drawable4 = null;
public BitmapDrawable _drawable5 = null;
public BitmapDrawable _drawable6 = null;
public BitmapDrawable _drawable7 = null;
public BitmapDrawable _drawable8 = null;
public BitmapDrawable _drawable9 = null;
public BitmapDrawable _drawable10 = null;
public BitmapDrawable _drawable11 = null;
public BitmapDrawable _drawable12 = null;
public BitmapDrawable _drawable13 = null;
public BitmapDrawable _drawable14 = null;
public BitmapDrawable _drawable15 = null;
public BitmapDrawable _drawable16 = null;
public BitmapDrawable _drawable17 = null;
public BitmapDrawable _drawable18 = null;
public BitmapDrawable _drawable19 = null;
public BitmapDrawable _drawable20 = null;
public BitmapDrawable _drawable21 = null;
public BitmapDrawable _drawable22 = null;
public BitmapDrawable _drawable23 = null;
public BitmapDrawable _drawable24 = null;
public BitmapDrawable _drawable25 = null;
public BitmapDrawable _drawable26 = null;
public BitmapDrawable _drawable27 = null;
public BitmapDrawable _drawable28 = null;
public BitmapDrawable _drawable29 = null;
public BitmapDrawable _drawable30 = null;
public BitmapDrawable _drawable31 = null;
public BitmapDrawable _drawable32 = null;
public BitmapDrawable _drawable33 = null;
public BitmapDrawable _drawable34 = null;
public int _counter7 = 0;
public int _counter0 = 0;
public BitmapDrawable _extradrawable1 = null;
public BitmapDrawable _extradrawable2 = null;
public BitmapDrawable _extradrawable3 = null;
public BitmapDrawable _extradrawable4 = null;
public BitmapDrawable _extradrawable5 = null;
public BitmapDrawable _extradrawable6 = null;
public BitmapDrawable _extradrawable7 = null;
public BitmapDrawable _extradrawable0 = null;
public ColorDrawable _fallbackcolor = null;
public String _label = "";
public List _items = null;
public httputils2service _httpservice = null;
public ts.universal.remote.control.main _main = null;
public ts.universal.remote.control.activatets _activatets = null;
public ts.universal.remote.control.getcount _getcount = null;
public ts.universal.remote.control.common _common = null;
public ts.universal.remote.control.tscommand _tscommand = null;
public ts.universal.remote.control.ini _settings = null;
public ts.universal.remote.control.appactivate _appactivate = null;
public ts.universal.remote.control.dbase _dbase = null;
public ts.universal.remote.control.widget2 _widget2 = null;
public ts.universal.remote.control.widget _widget = null;
public ts.universal.remote.control.updatetsa _updatetsa = null;
public ts.universal.remote.control.batterystate _batterystate = null;
public ts.universal.remote.control.checkactivate _checkactivate = null;
public ts.universal.remote.control.apkupdate _apkupdate = null;
public ts.universal.remote.control.rf _rfcheck = null;
public ts.universal.remote.control.map16 _map16 = null;
}
