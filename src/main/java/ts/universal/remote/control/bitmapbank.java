/*
 * Loads, caches and applies the images that skin buttons, panels and image views, giving most
 * buttons an Android StateListDrawable with a pressed image added before the enabled image.
 * _initialize has to run first: it calls innerInitialize, which sets up the BA and runs
 * _class_globals to create empty drawable wrappers and the folder list. It then picks the theme
 * folder, computes the shared scale factors, fills _dirnames and loads the shared pressed, square,
 * rectangle, favourite and background drawables. Most other methods resolve an image name through
 * a chain of folders under external storage (TSR, the theme's NamedViews, SquareButs,
 * RectangleButs or ActivityIcons) and end in the bundled assets, recording each caught failure
 * with ba.setLastException. Named fields serve as per-key caches that later calls overwrite, and
 * the transparent _colordrawable or an opaque 60/60/60 grey is the last resort when nothing loads.
 */
package ts.universal.remote.control;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Extends the B4A class base and implements BA.SubDelegator; the BA created in innerInitialize is
 * the object on which the many catch blocks record the last exception before they fall back to
 * another folder or a default drawable.
 */
public class bitmapbank extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances because it is static: the first instance to
     * initialise loads it from this class through loadHtSubs, and later instances pass the stored
     * table to their own BA.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Supplies the Common keywords (LoadBitmap, LoadBitmapSample, File, Colors, Not, Log) that
     * _initialize and several other methods reach through this reference instead of through the
     * Common class name.
     */
    public Common __c = null;
    public int _intvalue1 = 0;
    public int _intvalue2 = 0;
    public int _intvalue3 = 0;
    public int _intvalue4 = 0;
    public int _intvalue5 = 0;
    public int _intvalue6 = 0;
    public int _intvalue7 = 0;
    public int _intvalue8 = 0;
    public int _intvalue9 = 0;
    public int _intvalue10 = 0;
    public int _intvalue11 = 0;
    public int _intvalue12 = 0;
    public int _intvalue13 = 0;
    public int _intvalue14 = 0;
    public int _intvalue15 = 0;
    public int _intvalue16 = 0;
    public int _intvalue17 = 0;
    public int _intvalue18 = 0;
    public int _intvalue19 = 0;
    public int _intvalue20 = 0;
    public int _intvalue21 = 0;
    public int _intvalue22 = 0;
    public int _intvalue23 = 0;
    public int _intvalue24 = 0;
    public int _intvalue25 = 0;
    public int _intvalue26 = 0;
    public int _intvalue27 = 0;
    public int _intvalue28 = 0;
    public int _intvalue29 = 0;
    public int _intvalue30 = 0;
    public int _intvalue31 = 0;
    public int _intvalue32 = 0;
    public int _intvalue33 = 0;
    public int _intvalue34 = 0;
    public int _intvalue35 = 0;
    public int _intvalue36 = 0;
    public int _intvalue37 = 0;
    public int _intvalue38 = 0;
    public int _intvalue39 = 0;
    public int _intvalue40 = 0;
    public int _intvalue41 = 0;
    public int _intvalue42 = 0;
    public BitmapDrawable _bitmapdrawable1 = null;
    public BitmapDrawable _bitmapdrawable2 = null;
    public BitmapDrawable _bitmapdrawable3 = null;
    public BitmapDrawable _bitmapdrawable4 = null;
    public BitmapDrawable _bitmapdrawable5 = null;
    public BitmapDrawable _bitmapdrawable6 = null;
    public BitmapDrawable _bitmapdrawable7 = null;
    public BitmapDrawable _bitmapdrawable8 = null;
    public BitmapDrawable _bitmapdrawable9 = null;
    public BitmapDrawable _bitmapdrawable10 = null;
    public BitmapDrawable _bitmapdrawable11 = null;
    public BitmapDrawable _bitmapdrawable12 = null;
    public BitmapDrawable _bitmapdrawable13 = null;
    public BitmapDrawable _bitmapdrawable14 = null;
    public BitmapDrawable _bitmapdrawable15 = null;
    public BitmapDrawable _bitmapdrawable16 = null;
    public BitmapDrawable _bitmapdrawable17 = null;
    public BitmapDrawable _bitmapdrawable18 = null;
    public BitmapDrawable _bitmapdrawable19 = null;
    public BitmapDrawable _bitmapdrawable20 = null;
    public BitmapDrawable _bitmapdrawable21 = null;
    public BitmapDrawable _bitmapdrawable22 = null;
    public BitmapDrawable _bitmapdrawable23 = null;
    public BitmapDrawable _bitmapdrawable24 = null;
    public BitmapDrawable _bitmapdrawable25 = null;
    public BitmapDrawable bitmapSlot01 = null;
    public BitmapDrawable bitmapSlot02 = null;
    public BitmapDrawable bitmapSlot03 = null;
    public BitmapDrawable bitmapSlot04 = null;

    public BitmapDrawable bitmapSlot05 = null;
    public BitmapDrawable bitmapSlot06 = null;
    public BitmapDrawable bitmapSlot07 = null;
    public BitmapDrawable bitmapSlot08 = null;
    public BitmapDrawable bitmapSlot09 = null;
    public BitmapDrawable bitmapSlot10 = null;
    public BitmapDrawable bitmapSlot11 = null;
    public BitmapDrawable bitmapSlot12 = null;
    public BitmapDrawable bitmapSlot13 = null;
    public BitmapDrawable bitmapSlot14 = null;
    public BitmapDrawable bitmapSlot15 = null;
    public BitmapDrawable bitmapSlot16 = null;
    public BitmapDrawable bitmapSlot17 = null;
    public BitmapDrawable bitmapSlot18 = null;
    public BitmapDrawable bitmapSlot19 = null;
    public BitmapDrawable bitmapSlot20 = null;
    public BitmapDrawable bitmapSlot21 = null;
    public BitmapDrawable bitmapSlot22 = null;
    public BitmapDrawable bitmapSlot23 = null;
    public BitmapDrawable bitmapSlot24 = null;
    public BitmapDrawable bitmapSlot25 = null;
    public BitmapDrawable bitmapSlot26 = null;
    public BitmapDrawable bitmapSlot27 = null;
    public BitmapDrawable bitmapSlot28 = null;
    public BitmapDrawable bitmapSlot29 = null;
    public BitmapDrawable bitmapSlot30 = null;
    public BitmapDrawable bitmapSlot31 = null;
    public BitmapDrawable bitmapSlot32 = null;
    public BitmapDrawable bitmapSlot33 = null;
    public BitmapDrawable bitmapSlot34 = null;
    public BitmapDrawable bitmapSlot35 = null;
    public BitmapDrawable bitmapSlot36 = null;
    public BitmapDrawable bitmapSlot37 = null;
    public BitmapDrawable bitmapSlot38 = null;
    public BitmapDrawable bitmapSlot39 = null;
    public BitmapDrawable bitmapSlot40 = null;
    public BitmapDrawable bitmapSlot41 = null;
    public BitmapDrawable bitmapSlot42 = null;
    public BitmapDrawable bitmapSlot43 = null;
    public BitmapDrawable bitmapSlot44 = null;
    public BitmapDrawable bitmapSlot45 = null;
    public BitmapDrawable bitmapSlot46 = null;
    public BitmapDrawable bitmapSlot47 = null;
    public BitmapDrawable bitmapSlot48 = null;
    public CanvasWrapper.BitmapWrapper bitmapSlot49 = null;
    public CanvasWrapper.BitmapWrapper bitmapSlot50 = null;
    public BitmapDrawable bitmapSlot51 = null;
    public BitmapDrawable bitmapSlot52 = null;
    public BitmapDrawable bitmapSlot53 = null;
    public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap1 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap2 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap3 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap4 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap5 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap6 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap7 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap8 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap9 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap10 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap11 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap12 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap13 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap14 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap15 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap16 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap17 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap18 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap19 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap20 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap21 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap22 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap23 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap24 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap25 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap26 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap27 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap28 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap29 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap30 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap31 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap32 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap33 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap34 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap35 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap36 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap37 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap38 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap39 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap40 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap41 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap42 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap43 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap44 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap45 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap46 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap47 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap48 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap49 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap50 = null;
/*
 * Holds per-instance drawables, counters and module references as public fields, each starting as
 * null, zero or an empty string.
 */
    // Creates the class's BA on first use, then runs the class globals initializer.
    private void innerInitialize(BA ba) throws Exception {
        // The BA is created only once per instance; a second call skips this block but still runs
        // the class globals again below, which replaces all the drawable wrappers and the folder
        // list created earlier.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "ts.universal.remote.control.bitmapbank");
            // Only the first instance fills the static table; its copy is written back to htSubs
            // so that later instances reuse it instead of scanning the class again.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals routine is invoked through reflection; otherwise the
        // class_globals sub is raised through BA, so the empty wrappers exist before _initialize
        // loads anything into them.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", bitmapbank.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
public BitmapDrawable _drawable1 = null;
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
/**
 * References to the program's other modules; the methods here read static values such as the scale
 * factors, the active unit index, the debug flag and the theme through these references or through
 * the class names directly.
 */
public httputils2service _httputils2service = null;
public ts.universal.remote.control.main _main = null;
public ts.universal.remote.control.activatets _activatets = null;
public ts.universal.remote.control.getcount _getcount = null;
public ts.universal.remote.control.common _common = null;
public ts.universal.remote.control.tscommand _tscommand = null;
/**
 * _settings has the ini type, so _settings._screenorientation and ini._screenorientation, both
 * used in this class, name the same static value, as do _settings._dnum and ini._dnum.
 */
public ts.universal.remote.control.ini _settings = null;
public ts.universal.remote.control.appactivate _appactivate = null;
public ts.universal.remote.control.dbase _dbase = null;
public ts.universal.remote.control.widget2 _widget2 = null;
public ts.universal.remote.control.widget _widget = null;
public ts.universal.remote.control.updatetsa _updatetsa = null;
public ts.universal.remote.control.batterystate _batterystate = null;
public ts.universal.remote.control.checkactivate _checkactivate = null;
public ts.universal.remote.control.apkupdate _apkupdate = null;
public ts.universal.remote.control.rf _rf = null;
public ts.universal.remote.control.map16 _map16 = null;
public int _value1 = 0;
public int _value2 = 0;
public int _value3 = 0;
public int _value4 = 0;
public int _value5 = 0;
public int _value6 = 0;
public int _value7 = 0;
public int _value8 = 0;
public int _value9 = 0;
public int _value10 = 0;
public int _value11 = 0;
public int _value12 = 0;
public int _value13 = 0;
public int _value14 = 0;
public int _value15 = 0;
public int _value16 = 0;
public int _value17 = 0;
// Resets every class global to its default value and creates empty drawables, bitmaps and the list.
public String _class_globals() throws Exception{
_value1 = 0;
_value2 = 0;
_value3 = 0;
_value4 = 0;
_value5 = 0;
_value6 = 0;
_value7 = 0;
_value8 = 0;
_value9 = 0;
_value10 = 0;
_value11 = 0;
_value12 = 0;
_value13 = 0;
_value14 = 0;
_value15 = 0;
_value16 = 0;
_value17 = 0;
_intvalue18 = 0;
_intvalue19 = 0;
_intvalue20 = 0;
_intvalue21 = 0;
_intvalue22 = 0;
_intvalue23 = 0;
_intvalue24 = 0;
_intvalue25 = 0;
_intvalue26 = 0;
_intvalue27 = 0;
_intvalue28 = 0;
_intvalue29 = 0;
_intvalue30 = 0;
_intvalue31 = 0;
_intvalue32 = 0;
_intvalue33 = 0;
_intvalue34 = 0;
// These are empty, uninitialised wrappers; none holds an image until _initialize or a later load
// calls Initialize on it, and the IsInitialized checks in the caching methods depend on them
// starting empty.
_bankslot0 = new BitmapDrawable();
_bankslot1 = new BitmapDrawable();
_bankslot2 = new BitmapDrawable();
_bankslot3 = new BitmapDrawable();
_bankslot4 = new BitmapDrawable();
_bankslot5 = new BitmapDrawable();
_bankslot6 = new BitmapDrawable();
_bankslot7 = new BitmapDrawable();
_bankslot8 = new BitmapDrawable();
_bankslot9 = new BitmapDrawable();
_bankslot10 = new BitmapDrawable();
_bankslot11 = new BitmapDrawable();
_bankslot12 = new BitmapDrawable();
_bankslot13 = new BitmapDrawable();
_bankslot14 = new BitmapDrawable();
_bankslot15 = new BitmapDrawable();
_bankslot16 = new BitmapDrawable();
_bankslot17 = new BitmapDrawable();
_bankslot18 = new BitmapDrawable();
_bankslot19 = new BitmapDrawable();
_bankslot20 = new BitmapDrawable();
_bankslot21 = new BitmapDrawable();
_bankslot22 = new BitmapDrawable();
_bankslot23 = new BitmapDrawable();
_bankslot24 = new BitmapDrawable();
_bankslotdefault = new BitmapDrawable();
_ejecticon = new BitmapDrawable();
_previouschaptericon = new BitmapDrawable();
_reverseicon = new BitmapDrawable();
_replayicon = new BitmapDrawable();
_pauseicon = new BitmapDrawable();
_playicon = new BitmapDrawable();
_stopicon = new BitmapDrawable();
_skipicon = new BitmapDrawable();
_forwardicon = new BitmapDrawable();
_nextchaptericon = new BitmapDrawable();
_recordicon = new BitmapDrawable();
_bitmap0 = new BitmapDrawable();
_bitmap1 = new BitmapDrawable();
_bitmap2 = new BitmapDrawable();
_bitmap3 = new BitmapDrawable();
_bitmap4 = new BitmapDrawable();
_bitmap5 = new BitmapDrawable();
_bitmap6 = new BitmapDrawable();
_bitmap7 = new BitmapDrawable();
_bitmap8 = new BitmapDrawable();
_bitmap9 = new BitmapDrawable();
_bitmap10 = new BitmapDrawable();
_bitmap11 = new BitmapDrawable();
_bitmap12 = new BitmapDrawable();
_bitmap13 = new BitmapDrawable();
_bitmap14 = new BitmapDrawable();
_background2down = new BitmapDrawable();
_background2up = new BitmapDrawable();
_background4down = new BitmapDrawable();
_background4up = new BitmapDrawable();
_background6down = new BitmapDrawable();
_background6up = new BitmapDrawable();
_background8down = new BitmapDrawable();
_background8up = new BitmapDrawable();
_background10down = new BitmapDrawable();
_background10up = new BitmapDrawable();
_background12down = new BitmapDrawable();
_background12up = new BitmapDrawable();
_background14down = new BitmapDrawable();
// Resetting these two bitmaps means _buildstatedrawable loads the square and ghost images again on
// its next use after each run of the class globals.
_squarebitmap = new CanvasWrapper.BitmapWrapper();
_ghostbitmap = new CanvasWrapper.BitmapWrapper();
_background14up = new BitmapDrawable();
_background1down = new BitmapDrawable();
_background1up = new BitmapDrawable();
_background3down = new BitmapDrawable();
_background3up = new BitmapDrawable();
_background5down = new BitmapDrawable();
_background5up = new BitmapDrawable();
_background7down = new BitmapDrawable();
_background7up = new BitmapDrawable();
_background9down = new BitmapDrawable();
_background9up = new BitmapDrawable();
_background11down = new BitmapDrawable();
_background11up = new BitmapDrawable();
_background13down = new BitmapDrawable();
_background13up = new BitmapDrawable();
_background15down = new BitmapDrawable();
_background15up = new BitmapDrawable();
_background16down = new BitmapDrawable();
_background16up = new BitmapDrawable();
_background17down = new BitmapDrawable();
_background17up = new BitmapDrawable();
_background18down = new BitmapDrawable();
_background18up = new BitmapDrawable();
_background19down = new BitmapDrawable();
_background19up = new BitmapDrawable();
_background20down = new BitmapDrawable();
_background20up = new BitmapDrawable();
_background21down = new BitmapDrawable();
_background21up = new BitmapDrawable();
_background22down = new BitmapDrawable();
_background22up = new BitmapDrawable();
_background23down = new BitmapDrawable();
_background23up = new BitmapDrawable();
_background24down = new BitmapDrawable();
_background24up = new BitmapDrawable();
_background25down = new BitmapDrawable();
_background25up = new BitmapDrawable();
_bitmapup = new BitmapDrawable();
_bitmapdown = new BitmapDrawable();
_bitmapleft = new BitmapDrawable();
_bitmapright = new BitmapDrawable();
_bitmapexit = new BitmapDrawable();
_bitmapmute = new BitmapDrawable();
_bitmapeject = new BitmapDrawable();
_bitmappreviouschapter = new BitmapDrawable();
_bitmapreverse = new BitmapDrawable();
_bitmapreplay = new BitmapDrawable();
_bitmappause = new BitmapDrawable();
_bitmapplay = new BitmapDrawable();
_bitmapstop = new BitmapDrawable();
_bitmapskip = new BitmapDrawable();
_bitmapforward = new BitmapDrawable();
_bitmapnextchapter = new BitmapDrawable();
_bitmaprecord = new BitmapDrawable();
_bitmapclose = new BitmapDrawable();
_bitmapprofiles = new BitmapDrawable();
_bitmapsettings = new BitmapDrawable();
_bitmapwebback = new BitmapDrawable();
_bitmapwebforward = new BitmapDrawable();
_bitmapmore = new BitmapDrawable();
_bitmapgoback = new BitmapDrawable();
_bitmapswitch = new BitmapDrawable();
_bitmaphelp = new BitmapDrawable();
_bitmapkeypad = new BitmapDrawable();
_bitmapdevices = new BitmapDrawable();
_bitmappoweroff = new BitmapDrawable();
_bitmappoweron = new BitmapDrawable();
_bitmapsquid = new BitmapDrawable();
_bitmapdigit = new BitmapDrawable();
_bitmapdigitround = new BitmapDrawable();
_bitmapiconharmony = new BitmapDrawable();
_bitmapoptions = new BitmapDrawable();
_bitmapsecurity = new BitmapDrawable();
_bitmapcustomize = new BitmapDrawable();
_bitmapmenuhelp = new BitmapDrawable();
_bitmapplaybar = new BitmapDrawable();
_bitmapwidget = new BitmapDrawable();
_greenrounddrawable = new BitmapDrawable();
_redrounddrawable = new BitmapDrawable();
_rosedrawable = new BitmapDrawable();
_volumedrawable = new BitmapDrawable();
_toggle1drawable = new BitmapDrawable();
_toggle2drawable = new BitmapDrawable();
_trashdrawable = new BitmapDrawable();
_tslogodrawable = new BitmapDrawable();
_bardrawable = new BitmapDrawable();
_bordertopdrawable = new BitmapDrawable();
_borderleftdrawable = new BitmapDrawable();
_borderrightdrawable = new BitmapDrawable();
_upperleftdrawable = new BitmapDrawable();
_upperrightdrawable = new BitmapDrawable();
_favhdrawable = new BitmapDrawable();
// The next and previous caches are cleared together with their stored heights, so
// setButtonDrawables reloads both images on its next call for each of the two buttons.
nextEnabledDrawable = new BitmapDrawable();
nextPressedDrawable = new BitmapDrawable();
prevEnabledDrawable = new BitmapDrawable();
prevPressedDrawable = new BitmapDrawable();
nextHeight = 0;
prevHeight = 0;
_pressedimagedrawable = new BitmapDrawable();
_presseddrawable = new BitmapDrawable();
_pillpresseddrawable = new BitmapDrawable();
_favupdrawable = new BitmapDrawable();
_favdndrawable = new BitmapDrawable();
_backgrounddrawable = new BitmapDrawable();
_squaredrawable = new BitmapDrawable();
_rectangledrawable = new BitmapDrawable();
// Created uninitialised here; _initialize gives it a fully transparent colour, and the methods
// that fall back to it as an enabled image need that to have happened first.
_colordrawable = new ColorDrawable();
// Empty until _initialize sets it; a NamedViews path built before then would be the storage root
// followed by two slashes and NamedViews, so images would be looked for in the wrong place.
_themefolder = "";
// A new List object replaces the old one, so entries added before this call are no longer
// reachable through _dirnames. Code that fills the list has to run after this.
_dirnames = new List();
return "";
}
/**
 * Supplies _stripabsolutepath, the debug logger and the scale factors; because its type is common,
 * _utils._scalex is the same static value that other methods read as common._scalex.
 */
public ts.universal.remote.control.common _utils = null;
/**
 * _class_globals does not create this wrapper, so _getbitmapdrawable returns whatever the field
 * currently holds, which is null by default.
 */
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitmapdrawable = null;
/**
 * Shared enabled-state fallback for most methods; _initialize makes it fully transparent, so a
 * button or slot that gets it shows nothing behind its text until pressed.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable _colordrawable = null;
/**
 * Names of subfolders under TSR in the order that _getimagepath and _buildstatedrawable search
 * them; _initialize fills it with eight entries, StaLogo first and ButLogo last.
 */
public anywheresoftware.b4a.objects.collections.List _dirnames = null;

/**
 * Returns a new width by height bitmap with the source scaled into its middle half and the left
 * and right quarters left empty; for a 200 by 100 button the source is stretched into x 50 to 150
 * and y 0 to 100, whatever its own aspect ratio.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _cropcenter(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpin,int _width,int _height,boolean _autorespowerbtn) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpout = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cnvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
_bmpout = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// A mutable bitmap needs a width and height above zero, so a button that reports 0 for either
// makes this call throw, and the exception reaches the caller.
_bmpout.InitializeMutable(_width,_height);
_cnvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cnvs.Initialize2((android.graphics.Bitmap)(_bmpout.getObject()));
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// the source bitmap is drawn into the middle half of the output width
_rect.Initialize((int) (0.25d*_width),(int) (0),(int) (0.75d*_width),_height);
// A null source rectangle draws the whole input bitmap, which is then scaled to fit the
// destination rectangle.
_cnvs.DrawBitmap((android.graphics.Bitmap)(_bmpin.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rect.getObject()));
return _cnvs.getBitmap();
}
public anywheresoftware.b4a.objects.drawable.BitmapDrawable  _getbitmapdrawable() throws Exception{
return _bitmapdrawable;
}
/**
 * Resolves a button name to a bitmap sampled to the given size: RUNAPP entries give an application
 * icon, names with a dot are files tried in three folders, and other names map to fixed or
 * name-based images; the final fallback load in several chains has no catch, so a missing asset
 * throws to the caller.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _loadbitmap(String _button_name,int _dsply_width,int _dsply_height) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
String _clean_filename = "";
boolean _loadfailed = false;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
if (_button_name.contains("RUNAPP:")) { 
 // the button runs an application: use its icon
try { 
// The package name is the text between the first ':' and the last '|', so
// 'RUNAPP:com.example.app|Label' gives 'com.example.app'; without a '|' the substring call throws
// and the catch below runs.
_bd.setObject((android.graphics.drawable.BitmapDrawable)(new PackageManagerWrapper().GetApplicationIcon(_button_name.substring((int) (_button_name.indexOf(":")+1),_button_name.lastIndexOf("|")))));
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 } 
       catch (Exception e82) {
			ba.setLastException(e82);
anywheresoftware.b4a.keywords.Common.Log("BB|107: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
// The fallback is the bundled square.png sampled at only 5 by 5, not at the display size passed
// in.
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"square.png",(int) (5),(int) (5)).getObject());
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 };
 }else {
 // volume and channel buttons share the UP / DOWN images
switch (BA.switchObjectToInt(_button_name,"VOLUME DOWN","CHANNEL DOWN","VOLUME UP","CHANNEL UP")) {
// Matching is exact and case-sensitive, so 'VOLUME DOWN' becomes DOWN while 'Volume Down' stays as
// it is and is later looked up under its own name.
case 0: case 1:
_button_name = "DOWN";
 break;
case 2: case 3:
_button_name = "UP";
 break;
}
;
if (_button_name.contains(".")) { 
 // a file name: try TSR, then the named views folder, then the assets
_clean_filename = _utils._stripabsolutepath(ba,_button_name);
try { 
// First try: the stripped file name in the TSR root, sampled to the display size; a failure
// records the exception and moves on to the theme's NamedViews folder.
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TSR/",_clean_filename,_dsply_width,_dsply_height).getObject());
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 } 
       catch (Exception e103) {
			ba.setLastException(e103);
// Failures are written to the log file only in debug mode; the next folder is tried either way.
if (_settings._debugmode) { 
_utils._logger._writelog(_clean_filename+"|BB|103: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());};
try { 
// Second try: the same file name in the theme's NamedViews folder, which depends on _themefolder
// having been set by _initialize.
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/",_clean_filename,_dsply_width,_dsply_height).getObject());
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 } 
       catch (Exception e108) {
			ba.setLastException(e108);
if (_settings._debugmode) { 
_utils._logger._writelog(_clean_filename+"|BB|108: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());};
try { 
// Third try: the bundled asset of the same name.
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_clean_filename,_dsply_width,_dsply_height).getObject());
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 } 
       catch (Exception e112) {
			ba.setLastException(e112);
if (_settings._debugmode) { 
_utils._logger._writelog(_clean_filename+"|BB|112: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());};
// Reached only when the file is in none of the three folders; like the RUNAPP fallback it uses a 5
// by 5 square, and this load has no catch of its own.
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"square.png",(int) (5),(int) (5)).getObject());
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 };
 };
 };
 }else {
// Compared exactly: L1 to L3 and R1 to R3 get a square, FORMAT and PREVIOUS have their own asset
// fallbacks, L4 to L7, R4 to R7 and PWR1 to PWR3 get a rectangle, and anything else is looked up
// as the name plus '.png'.
switch (BA.switchObjectToInt(_button_name,"L1","L2","L3","R1","R2","R3","FORMAT","PREVIOUS","L4","L5","L6","L7","R4","R5","R6","R7","PWR1","PWR2","PWR3")) {
case 0: case 1: case 2: case 3: case 4: case 5:
try { 
// The theme's NamedViews copy of square.png wins; only when loading it throws is the bundled
// square.png used, and that load is not guarded.
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/","square.png",_dsply_width,_dsply_height).getObject());
 } 
       catch (Exception e176) {
			ba.setLastException(e176);
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"square.png",_dsply_width,_dsply_height).getObject());
 };
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 break;
case 6:
try { 
// FORMAT keeps its own name for the themed file, NamedViews/FORMAT.png, but falls back to the
// asset bsmall_t.png rather than to FORMAT.png.
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/",_button_name+".png",_dsply_width,_dsply_height).getObject());
 } 
       catch (Exception e183) {
			ba.setLastException(e183);
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bsmall_t.png",_dsply_width,_dsply_height).getObject());
 };
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 break;
case 7:
try { 
// PREVIOUS works the same way, with bsmall_l.png as its bundled fallback.
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/",_button_name+".png",_dsply_width,_dsply_height).getObject());
 } 
       catch (Exception e190) {
			ba.setLastException(e190);
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bsmall_l.png",_dsply_width,_dsply_height).getObject());
 };
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 break;
case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18:
try { 
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/","rectangle.png",_dsply_width,_dsply_height).getObject());
 } 
       catch (Exception e197) {
			ba.setLastException(e197);
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rectangle.png",_dsply_width,_dsply_height).getObject());
 };
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 break;
default:
 // the assets are tried only when the named views folder fails
_loadfailed = anywheresoftware.b4a.keywords.Common.True;
try { 
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/",_button_name+".png",_dsply_width,_dsply_height).getObject());
// Reached only when the themed load returned without throwing; any exception skips this line and
// leaves _loadfailed true, which sends the lookup to the assets.
_loadfailed = anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e203) {
			ba.setLastException(e203);
 };
if (_loadfailed) { 
try { 
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_button_name+".png",_dsply_width,_dsply_height).getObject());
 } 
       catch (Exception e209) {
			ba.setLastException(e209);
// For an unknown name with no image anywhere, the bundled square.png at the display size is the
// final choice; this last load has no catch.
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"square.png",_dsply_width,_dsply_height).getObject());
 };
 };
_bmp.setObject((android.graphics.Bitmap)(_bd.getBitmap()));
 break;
}
;
 }
;
 }
;
return _bmp;
}
public anywheresoftware.b4a.objects.drawable.ColorDrawable  _getcolordrawable() throws Exception{
return _colordrawable;
}
/**
 * Returns the full path of the first existing copy of a file under TSR, or an empty string for
 * blank, default, empty or unfound keys; the TSR root is checked before the subfolders, so a file
 * present in both is found at the root.
 */
public String  _getimagepath(String _key) throws Exception{
String _file_name = "";
String _dirname = "";
int _i = 0;
// blank.png anywhere in the key, in any letter case, means no image.
if (_key.toLowerCase().contains("blank.png")) { 
return "";
 }else if (_key.toLowerCase().equals("default") || _key.equals("Classic/NamedViews/Square.png")) { 
return "";
 }else if ((_key.trim()).equals("") == false) { 
_file_name = _utils._stripabsolutepath(ba,_key);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TSR/",_file_name)) { 
return (anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TSR/"+_file_name);
 };
 // otherwise look in each listed subfolder of TSR
{
final int step19 = 1;
// The list is the one _initialize fills; with an empty list the limit is -1 and the loop body
// never runs.
final int limit19 = (int) (_dirnames.getSize()-1);
for (_i = (int) (0) ; (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19))  ) {
_dirname = BA.ObjectToString(_dirnames.Get(_i));
// Folders are tried in list order, so with the file present in both StaLogo and USER the StaLogo
// path is returned.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TSR/"+_dirname+"/",_file_name)) { 
return (anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TSR/"+_dirname+"/"+_file_name);
 };
 }
};
 };
return "";
}
    /**
     * Per-slot targets for _buildstatedrawable: slots 0 to 24 each have their own wrapper here,
     * and a call for a slot loads its chosen image into that slot's wrapper, replacing what it
     * held.
     */
    public BitmapDrawable _bankslot0 = null;      // used for slot 0
    public BitmapDrawable _bankslot1 = null;       // used for slot 1
    public BitmapDrawable _bankslot2 = null;       // used for slot 2
    public BitmapDrawable _bankslot3 = null;       // used for slot 3
    public BitmapDrawable _bankslot4 = null;       // used for slot 4
    public BitmapDrawable _bankslot5 = null;      // used for slot 5
    public BitmapDrawable _bankslot6 = null;       // used for slot 6
    public BitmapDrawable _bankslot7 = null;      // used for slot 7
    public BitmapDrawable _bankslot8 = null;      // used for slot 8
    public BitmapDrawable _bankslot9 = null;     // used for slot 9
    public BitmapDrawable _bankslot10 = null;      // used for slot 10
    public BitmapDrawable _bankslot11 = null;        // used for slot 11
    public BitmapDrawable _bankslot12 = null;     // used for slot 12
    public BitmapDrawable _bankslot13 = null;        // used for slot 13
    public BitmapDrawable _bankslot14 = null;
    public BitmapDrawable _bankslot15 = null;
    public BitmapDrawable _bankslot16 = null;
    public BitmapDrawable _bankslot17 = null;
    public BitmapDrawable _bankslot18 = null;
    public BitmapDrawable _bankslot19 = null;
    public BitmapDrawable _bankslot20 = null;
    public BitmapDrawable _bankslot21 = null;
    public BitmapDrawable _bankslot22 = null;
    public BitmapDrawable _bankslot23 = null;
    public BitmapDrawable _bankslot24 = null;
    /**
     * Shared by every slot outside 0 to 24, so for example slots -1 and 25 both load into this one
     * wrapper.
     */
    public BitmapDrawable _bankslotdefault = null;
    /**
     * Loaded once on first need by _buildstatedrawable, from TSR/Classic/NamedViews/Square.png or
     * else the bundled square.png, at full file size, and reused after that.
     */
    public CanvasWrapper.BitmapWrapper _squarebitmap = null;
    /**
     * Loaded once from the asset but_ghost.png at 180 times the scale factors and then reused, so
     * a later change of scale does not resize it.
     */
    public CanvasWrapper.BitmapWrapper _ghostbitmap = null;

    // Builds the pressed/enabled state drawable for one button slot.
    public StateListDrawable _buildstatedrawable(int _slot, int _buttonindex, boolean _showghost) throws Exception {
        // Load the button specification of the active unit.
        custombutton _button = new custombutton();
        // The button's spec is read from the active unit's profile, ini._dnum, under the key
        // formed by the button index, so index 12 reads setting '12'.
        _button._initialize(this.ba, common._unitprofile._getsetting(ini._dnum, BA.NumberToString(_buttonindex)));

        StateListDrawable _statelstdrwbl = new StateListDrawable();
        _statelstdrwbl.Initialize();
        // The pressed state goes in first because a state list uses the first entry whose states
        // match and a pressed button is also enabled; added after the enabled state it would never
        // be shown.
        _statelstdrwbl.AddState(android.R.attr.state_pressed, _presseddrawable.getObject());
        CanvasWrapper.BitmapWrapper _imagebitmap = new CanvasWrapper.BitmapWrapper();

        // Each slot has its own drawable that receives the chosen image.
        BitmapDrawable _targetbitmapdrawable;
        switch (_slot) {
            case 0:
                _targetbitmapdrawable = _bankslot0;
                break;
            case 1:
                _targetbitmapdrawable = _bankslot1;
                break;
            case 2:
                _targetbitmapdrawable = _bankslot2;
                break;
            case 3:
                _targetbitmapdrawable = _bankslot3;
                break;
            case 4:
                _targetbitmapdrawable = _bankslot4;
                break;
            case 5:
                _targetbitmapdrawable = _bankslot5;
                break;
            case 6:
                _targetbitmapdrawable = _bankslot6;
                break;
            case 7:
                _targetbitmapdrawable = _bankslot7;
                break;
            case 8:
                _targetbitmapdrawable = _bankslot8;
                break;
            case 9:
                _targetbitmapdrawable = _bankslot9;
                break;
            case 10:
                _targetbitmapdrawable = _bankslot10;
                break;
            case 11:
                _targetbitmapdrawable = _bankslot11;
                break;
            case 12:
                _targetbitmapdrawable = _bankslot12;
                break;
            case 13:
                _targetbitmapdrawable = _bankslot13;
                break;
            case 14:
                _targetbitmapdrawable = _bankslot14;
                break;
            case 15:
                _targetbitmapdrawable = _bankslot15;
                break;
            case 16:
                _targetbitmapdrawable = _bankslot16;
                break;
            case 17:
                _targetbitmapdrawable = _bankslot17;
                break;
            case 18:
                _targetbitmapdrawable = _bankslot18;
                break;
            case 19:
                _targetbitmapdrawable = _bankslot19;
                break;
            case 20:
                _targetbitmapdrawable = _bankslot20;
                break;
            case 21:
                _targetbitmapdrawable = _bankslot21;
                break;
            case 22:
                _targetbitmapdrawable = _bankslot22;
                break;
            case 23:
                _targetbitmapdrawable = _bankslot23;
                break;
            case 24:
                _targetbitmapdrawable = _bankslot24;
                break;
            default:
                _targetbitmapdrawable = _bankslotdefault;
                break;
        }

        // True while no image has been loaded and the fallback drawable is to be used.
        boolean _noimage = true;
        // Stays true unless a bitmap is actually loaded into the slot drawable; a path that
        // reaches the end with it still true gets the transparent _colordrawable as its enabled
        // image.
        String _pathtoimage = _button._getimagename();

        // blank.png is cleared so that it takes the empty-path branch and is handled there by the
        // colour code.
        if (_pathtoimage.toLowerCase().contains("blank.png")) {
            _pathtoimage = "";
        }
        // The labelled block lets the disabled-unit case jump straight to the final state
        // assignment with _noimage still true.
        resolve: {
            // 'default' is matched anywhere in the path and in any case, so 'MyDefault.png' also
            // takes this branch.
            if (_pathtoimage.toLowerCase().contains("default") || _pathtoimage.equals("Classic/NamedViews/Square.png")) {
                String _action = _button._geticonsource();
                // A single RUNAPP action shows the icon of the application it starts.
                if (_action.contains("RUNAPP:") && Common.Not(_action.contains("["))) {
                    // An action containing '[' skips the application icon even when it includes
                    // RUNAPP, and goes on to the square image.
                    try {
                        _statelstdrwbl.AddState(android.R.attr.state_enabled,
                                new PackageManagerWrapper()
                                .GetApplicationIcon(_action.substring(_action.indexOf(":") + 1, _action.lastIndexOf("|"))));
                        // The icon is added unscaled and the method returns here, so the slot
                        // wrapper is left as it was.
                        return _statelstdrwbl;
                    } catch (Exception e) {
                        // A failed lookup, such as a package that is not installed or a missing
                        // '|', is logged and the code goes on to the square image below.
                        this.ba.setLastException(e);
                        Common.Log("BB|154: " + Common.LastException(this.ba).getMessage());
                    }
                }
                // Any non-empty action, including a RUNAPP whose icon failed, gets the cached
                // square image.
                if (!_action.equals("")) {
                    // Square image from external storage, else from the assets.
                    if (Common.Not(_squarebitmap.IsInitialized())) {
                        try {
                            _squarebitmap.Initialize(File.getDirRootExternal() + "/TSR/Classic/NamedViews/", "Square.png");
                        } catch (Exception e) {
                            this.ba.setLastException(e);
                            _squarebitmap.Initialize(File.getDirAssets(), "square.png");
                        }
                    }
                    // A colour code without "|" is replaced with "60|60|60" and written back to the
                    // active unit's profile, so this call changes stored data.
                    if (Common.Not(_button._getcolorcode().contains("|"))) {
                        _button._setcolorcode("60|60|60");
                        // The whole rewritten spec from _tosettingstring is stored, so later calls
                        // read the 60|60|60 code and the rewrite happens only once per button.
                        common._unitprofile._putsetting(ini._dnum, BA.NumberToString(_buttonindex), _button._tosettingstring());
                    }
                    _targetbitmapdrawable.Initialize(_squarebitmap.getObject());
                    _statelstdrwbl.AddState(android.R.attr.state_enabled, _targetbitmapdrawable.getObject());
                    return _statelstdrwbl;
                }
                // With _showghost false a disabled unit gets no ghost image and ends with the
                // transparent fallback; with it true the ghost is shown whatever the unit's state.
                if (!_showghost) {
                    if (!common._unitprofile._isenabled(ini._dnum)) {
                        break resolve;
                    }
                }
                if (Common.Not(_ghostbitmap.IsInitialized())) {
                    _ghostbitmap.InitializeSample(File.getDirAssets(), "but_ghost.png", (int) (180.0F * common._scalex), (int) (180.0F * common._scaley));
                }
                _targetbitmapdrawable.Initialize(_ghostbitmap.getObject());
                _statelstdrwbl.AddState(android.R.attr.state_enabled, _targetbitmapdrawable.getObject());
                return _statelstdrwbl;
            }
            if (!_pathtoimage.trim().equals("")) {
                // A path that still has a '/' after stripping is tried relative to TSR, so
                // 'WEB/logo.png' is loaded from TSR/WEB/logo.png.
                _pathtoimage = common._stripabsolutepath(this.ba, _pathtoimage);
                if (_pathtoimage.contains("/")) {
                    // A path relative to the TSR folder.
                    try {
                        // Only names ending in png, in any case, are loaded; a '.jpg' path leaves
                        // _noimage true, also fails the png check in the folder search, and so
                        // ends with the transparent fallback.
                        if (_pathtoimage.toLowerCase().endsWith("png")) {
                            _imagebitmap.InitializeSample(File.getDirRootExternal() + "/TSR/", _pathtoimage, (int) (180.0F * common._scalex), (int) (180.0F * common._scaley));
                            _targetbitmapdrawable.Initialize(_imagebitmap.getObject());
                            _noimage = false;
                        } else {
                            _noimage = true;
                        }
                    } catch (Exception e) {
                        this.ba.setLastException(e);
                        Common.Log("BB|190: " + Common.LastException(this.ba).getMessage());
                        // After a failed relative load only the file name is kept, so
                        // 'WEB/logo.png' is then searched as 'logo.png' in each _dirnames folder.
                        _pathtoimage = _pathtoimage.substring(_pathtoimage.lastIndexOf("/") + 1);
                    }
                }
                if (_noimage) {
                    // Look for the file in each bank folder under TSR.
                    int _last = _dirnames.getSize() - 1;
                    // Attempts stop once one folder loads, but the loop still runs to the end with
                    // the _noimage guard skipping the remaining folders.
                    for (int _index = 0; _index <= _last; _index++) {
                        String _name = BA.ObjectToString(_dirnames.Get(_index));
                        if (_noimage) {
                            try {
                                if (_pathtoimage.toLowerCase().endsWith("png")) {
                                    _imagebitmap.InitializeSample(File.getDirRootExternal() + "/TSR/" + _name + "/", _pathtoimage, (int) (180.0F * common._scalex), (int) (180.0F * common._scaley));
                                    _pathtoimage = _name + "/" + _pathtoimage;
                                    _targetbitmapdrawable.Initialize(_imagebitmap.getObject());
                                    _noimage = false;
                                }
                            } catch (Exception e) {
                                this.ba.setLastException(e);
                                Common.Log("BB|205: " + Common.LastException(this.ba).getMessage() + " " + _pathtoimage);
                            }
                        }
                    }
                }
            } else {
                // No image path: use the button's colour code.
                switch (BA.switchObjectToInt(_button._getcolorcode().toLowerCase().trim().replace("\u0131", "i"), "but_ghost.png", "blank.png")) {
                    // The colour code is lower-cased, trimmed and has the dotless i mapped to i
                    // before matching, so ' BUT_GHOST.PNG ' selects the ghost image under any
                    // locale.
                    case 0:
                        if (Common.Not(_ghostbitmap.IsInitialized())) {
                            _ghostbitmap.InitializeSample(File.getDirAssets(), "but_ghost.png", (int) (180.0F * common._scalex), (int) (180.0F * common._scaley));
                        }
                        _targetbitmapdrawable.Initialize(_ghostbitmap.getObject());
                        _noimage = false;
                        break;
                    case 1:
                        _noimage = true;
                        break;
                    default:
                        // Any other code, including a red|green|blue value, loads the bundled
                        // square image at 180 times the scale factors, for example 120 by 120 at a
                        // factor of 0.667.
                        _imagebitmap.InitializeSample(File.getDirAssets(), "square.png", (int) (180.0F * common._scalex), (int) (180.0F * common._scaley));
                        _targetbitmapdrawable.Initialize(_imagebitmap.getObject());
                        _noimage = false;
                        break;
                }
            }
        }
        // _noimage is true here after the disabled-unit jump, a blank colour code, or a path found
        // in no folder; all of them get _colordrawable.
        if (_noimage) {
            _statelstdrwbl.AddState(android.R.attr.state_enabled, _colordrawable.getObject());
        } else {
            _statelstdrwbl.AddState(android.R.attr.state_enabled, _targetbitmapdrawable.getObject());
        }
        return _statelstdrwbl;
    }
/**
 * Cache of media icons filled by _createstatedrawable: each is loaded on the first request for its
 * name, at that request's size, and reused for later requests whatever size they pass.
 */
public BitmapDrawable _ejecticon = null;
public BitmapDrawable _previouschaptericon = null;
public BitmapDrawable _reverseicon = null;
public BitmapDrawable _replayicon = null;
public BitmapDrawable _pauseicon = null;
public BitmapDrawable _playicon = null;
public BitmapDrawable _stopicon = null;
public BitmapDrawable _skipicon = null;
public BitmapDrawable _forwardicon = null;
public BitmapDrawable _nextchaptericon = null;
public BitmapDrawable _recordicon = null;

// Builds a pressed/enabled drawable for a media button; an icon that is not ready yet
// is loaded from "PB_<name>.png" in the assets.
public StateListDrawable _createstatedrawable(String _eventname,int _dwidth,int _dheight) throws Exception{
StateListDrawable _d = null;
BitmapDrawable _t = null;
_d = new StateListDrawable();
_d.Initialize();
_t = new BitmapDrawable();
switch (BA.switchObjectToInt(_eventname.toUpperCase().replace("İ","I"),"EJECT","PREVIOUS CHAPTER","REVERSE","REPLAY","PAUSE","PLAY","STOP","SKIP","FORWARD","NEXT CHAPTER","RECORD")) {
case 0:
_t = _ejecticon;
 break;
case 1:
_t = _previouschaptericon;
 break;
case 2:
_t = _reverseicon;
 break;
case 3:
_t = _replayicon;
 break;
case 4:
_t = _pauseicon;
 break;
case 5:
_t = _playicon;
 break;
case 6:
_t = _stopicon;
 break;
case 7:
_t = _skipicon;
 break;
case 8:
_t = _forwardicon;
 break;
case 9:
_t = _nextchaptericon;
 break;
case 10:
_t = _recordicon;
 break;
default:
 break;
}
;
// For a known name _t is the shared field itself, so initialising it here fills the cache; for an
// unknown name it fills only this call's wrapper.
if (Common.Not(_t.IsInitialized())) { 
try { 
// The asset name uses the event name as passed, not upper-cased, so 'Play' loads PB_Play.png while
// 'PLAY' loads PB_PLAY.png, both into the same cached field.
_t.Initialize(Common.LoadBitmapSample(File.getDirAssets(),"PB_"+_eventname+".png",_dwidth,_dheight).getObject());
 } 
       catch (Exception e119) {
			ba.setLastException(e119);
// A missing asset is logged only in debug mode and leaves _t uninitialised.
if (ini._debugmode) { 
common._logger._writelog(_eventname+"|"+"BB"+"|"+"900"+": "+BA.ObjectToString(Common.LastException(ba).getMessage()));};
 };
 }
try { 
// Pressed goes first so the state list shows it over the enabled icon; if adding the icon throws,
// the catch adds the transparent drawable after the pressed state already in the list.
_d.AddState(android.R.attr.state_pressed,_pressedimagedrawable.getObject());
_d.AddState(android.R.attr.state_enabled,_t.getObject());
 } 
       catch (Exception e125) {
			ba.setLastException(e125);
_d.AddState(android.R.attr.state_enabled,_colordrawable.getObject());
 };
return _d;
}

    /**
     * Styles a button from its data string: RUNAPP data gets the application icon cropped into the
     * middle half of the button, data with '|' gets the pill and rectangle images, and other data
     * an image file sampled to 130 times the scale factors, each with bold text in the default
     * colour.
     */
    public String _stylebutton(ButtonWrapper button, String buttonData) throws Exception {
        // "RUNAPP:<package>|..." buttons show the icon of the installed application
        if (buttonData.contains("RUNAPP")) {
            try {
                BitmapDrawable icon = new BitmapDrawable();
                // A failure here or in the cropping, for example on a button of zero width, is
                // logged and the code falls through to the '|' branch below, because RUNAPP data
                // holding a '|' also matches it.
                icon.setObject((android.graphics.drawable.BitmapDrawable) new PackageManagerWrapper()
                        .GetApplicationIcon(buttonData.substring(buttonData.indexOf(":") + 1, buttonData.lastIndexOf("|"))));
                icon.setGravity(0);
                CanvasWrapper.BitmapWrapper iconBitmap = AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                        icon.getBitmap());
                // The icon wrapper is re-initialised with the cropped bitmap, so the background
                // shows the icon in the middle half of the button at the button's own size.
                icon.Initialize(_cropcenter(iconBitmap, button.getWidth(), button.getHeight(), true).getObject());
                new Reflection().Target = button.getObject();
                button.setTypeface(common._boldfont.getObject());
                button.setGravity(Gravity.CENTER);
                StateListDrawable states = new StateListDrawable();
                states.Initialize();
                states.AddState(android.R.attr.state_pressed, _pressedimagedrawable.getObject());
                states.AddState(android.R.attr.state_enabled, icon.getObject());
                button.setBackground(states.getObject());
                button.setTextColor(common._defaulttextcolor);
                button.setVisible(true);
                return "";
            } catch (Exception e) {
                ba.setLastException(e);
                Common.Log("BB|249: " + Common.LastException(ba).getMessage());
            }
        }
        // Extended data gets padding of 5, 1, 5, 1 dip and a black text shadow, both set through
        // reflection on the underlying view.
        if (buttonData.contains("|")) {
            try {
                Reflection reflection = new Reflection();
                reflection.Target = button.getObject();
                Object[] padding = new Object[4];
                padding[0] = Common.DipToCurrent(5);
                padding[1] = Common.DipToCurrent(1);
                padding[2] = Common.DipToCurrent(5);
                padding[3] = Common.DipToCurrent(1);
                reflection.RunMethod4("setPadding", padding,
                        new String[]{"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int"});
                Object[] shadow = new Object[4];
                // setShadowLayer takes radius, x offset and y offset as floats and then a colour,
                // here radius 2, offset 2 by 2 and opaque black.
                shadow[0] = 2;
                shadow[1] = 2;
                shadow[2] = 2;
                shadow[3] = Colors.ARGB(255, 0, 0, 0);
                reflection.RunMethod4("setShadowLayer", shadow,
                        new String[]{"java.lang.float", "java.lang.float", "java.lang.float", "java.lang.int"});
                button.setTypeface(common._boldfont.getObject());
                // FILL is set and then replaced by CENTER a few lines later, so the text ends up
                // centred.
                button.setGravity(Gravity.FILL);
                StateListDrawable states = new StateListDrawable();
                states.Initialize();
                states.AddState(android.R.attr.state_pressed, _pillpresseddrawable.getObject());
                states.AddState(android.R.attr.state_enabled, _rectangledrawable.getObject());
                button.setBackground(states.getObject());
                button.setTextColor(common._defaulttextcolor);
                button.setGravity(Gravity.CENTER);
                button.setVisible(true);
            } catch (Exception e) {
                ba.setLastException(e);
                Common.Log("BB|305: " + Common.LastException(ba).getMessage());
            }
        } else {
            // Plain data is an image name; its pressed state is the pill image, and its enabled
            // image comes from one of the folder chains below.
            StateListDrawable states = new StateListDrawable();
            states.Initialize();
            states.AddState(android.R.attr.state_pressed, _pillpresseddrawable.getObject());
            BitmapDrawable image = new BitmapDrawable();
            String imageName = common._stripabsolutepath(ba, buttonData);
            // A name with a '/' is loaded relative to TSR, with the rectangle drawable as the only
            // fallback.
            if (imageName.contains("/")) {
                try {
                    String dir = File.getDirRootExternal() + "/TSR/";
                    // The name is lower-cased and the dotless i mapped back to i, so 'TV.PNG'
                    // loads 'tv.png' under any locale; any folder part is lower-cased too.
                    String fileName = imageName.toLowerCase().replace("\u0131", "i");
                    // Sampling size is 130 times each scale factor, so 130 by 130 on a 1920 by
                    // 1080 landscape screen where both factors are 1.
                    int width = (int) (130.0F * common._scalex);
                    image.Initialize(Common.LoadBitmapSample(dir, fileName, width, (int) (130.0F * common._scaley))
                            .getObject());
                    states.AddState(android.R.attr.state_enabled, image.getObject());
                } catch (Exception e) {
                    ba.setLastException(e);
                    states.AddState(android.R.attr.state_enabled, _rectangledrawable.getObject());
                }
            } else {
                boolean loadFromAssets;
                try {
                    // Names without '/' come first from the theme's RectangleButs folder,
                    // TSR/Dark/RectangleButs/ for a theme called Dark.
                    String dir = File.getDirRootExternal() + "/" + _themefolder + "/RectangleButs/";
                    String fileName = imageName.toLowerCase().replace("\u0131", "i");
                    int width = (int) (130.0F * common._scalex);
                    image.Initialize(Common.LoadBitmapSample(dir, fileName, width, (int) (130.0F * common._scaley))
                            .getObject());
                    states.AddState(android.R.attr.state_enabled, image.getObject());
                    loadFromAssets = false;
                } catch (Exception e) {
                    ba.setLastException(e);
                    loadFromAssets = true;
                }
                // fall back to the bundled image when the external one could not be loaded
                if (loadFromAssets) {
                    try {
                        String dirAssets = File.getDirAssets();
                        String fileName = imageName.toLowerCase().replace("\u0131", "i");
                        int width = (int) (130.0F * common._scalex);
                        image.Initialize(Common.LoadBitmapSample(dirAssets, fileName, width,
                                (int) (130.0F * common._scaley)).getObject());
                        states.AddState(android.R.attr.state_enabled, image.getObject());
                    } catch (Exception e) {
                        ba.setLastException(e);
                        // A name found nowhere gets the rectangle image that _initialize loaded
                        // from the theme or the assets.
                        states.AddState(android.R.attr.state_enabled, _rectangledrawable.getObject());
                    }
                }
            }
            // Styling runs after the background is chosen; a failure part-way leaves the remaining
            // steps undone and is only logged.
            try {
                Reflection reflection = new Reflection();
                reflection.Target = button.getObject();
                Object[] padding = new Object[4];
                padding[0] = Common.DipToCurrent(5);
                padding[1] = Common.DipToCurrent(1);
                padding[2] = Common.DipToCurrent(5);
                padding[3] = Common.DipToCurrent(1);
                reflection.RunMethod4("setPadding", padding,
                        new String[]{"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int"});
                Object[] shadow = new Object[4];
                shadow[0] = 2;
                shadow[1] = 2;
                shadow[2] = 2;
                shadow[3] = Colors.ARGB(255, 0, 0, 0);
                reflection.RunMethod4("setShadowLayer", shadow,
                        new String[]{"java.lang.float", "java.lang.float", "java.lang.float", "java.lang.int"});
                button.setTypeface(common._boldfont.getObject());
                button.setGravity(Gravity.FILL);
                button.setBackground(states.getObject());
                button.setTextColor(common._defaulttextcolor);
                button.setGravity(Gravity.CENTER);
                button.setVisible(true);
            } catch (Exception e) {
                ba.setLastException(e);
                Common.Log("BB|342: " + Common.LastException(ba).getMessage());
            }
        }
        return "";
    }

    /**
     * _pillpresseddrawable and _colordrawable must be set first. Failures are logged and swallowed.
     */
    public String _stylecolorbutton(ButtonWrapper button) throws Exception {
        // With the colour that _initialize gives _colordrawable, the button shows nothing behind
        // its text until it is pressed, when the pill image appears.
        try {
            StateListDrawable states = new StateListDrawable();
            states.Initialize();
            states.AddState(android.R.attr.state_pressed, _pillpresseddrawable.getObject());
            states.AddState(android.R.attr.state_enabled, _colordrawable.getObject());
            button.setBackground(states.getObject());
            button.setVisible(true);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.Log("BB|352: " + Common.LastException(ba).getMessage());
        }
        return "";
    }

    // colorSpec is "red|green|blue"; a spec without "|" gives a transparent drawable
    public ColorDrawable _createcolordrawable(String colorSpec, int cornerSize) throws Exception {
        int blue = 60;
        ColorDrawable drawable = new ColorDrawable();
        int red;
        int green;
        int alpha;
        if (colorSpec.contains("|")) {
            try {
                // Red is the text before the first '|', green the text between the first and the
                // last '|', and blue the text after the last, so '10|20|30' gives opaque 10, 20,
                // 30.
                red = Bit.ParseInt(colorSpec.substring(0, colorSpec.indexOf("|")), 10);
                green = Bit.ParseInt(colorSpec.substring(colorSpec.indexOf("|") + 1, colorSpec.lastIndexOf("|")), 10);
                blue = Bit.ParseInt(colorSpec.substring(colorSpec.lastIndexOf("|") + 1), 10);
            } catch (Exception e) {
                ba.setLastException(e);
                // Any parse failure sets red and green to 60 even if they had parsed, and blue
                // stays 60 unless its own parse had finished; '10|20|x' and the two-part '10|20',
                // whose green substring is invalid, both give 60, 60, 60.
                green = 60;
                red = 60;
            }
            // A spec with a '|' is always opaque; a spec without one becomes fully transparent
            // black.
            alpha = 255;
        } else {
            blue = 0;
            green = 0;
            red = 0;
            alpha = 0;
        }
        // RUNAPP specs are transparent whatever colour they parse to; the corner value passed is
        // half of cornerSize, truncated, so 15 gives 7.
        if (colorSpec.contains("RUNAPP")) {
            drawable.Initialize(Colors.ARGB(0, 0, 0, 0), (int) (cornerSize / 2.0));
        } else {
            drawable.Initialize(Colors.ARGB(alpha, red, green, blue), (int) (cornerSize / 2.0));
        }
        return drawable;
    }
/*
 * Builds pressed/enabled state backgrounds for buttons from the shared _presseddrawable,
 * _squaredrawable and _colordrawable drawables. These fields are read on every call.
 */
    public common _cv = null;

/**
 * Sets a button's background from its name: RUNAPP names get the application icon, names with '|'
 * the shared square image, and other names a file from TSR, the theme's SquareButs folder or the
 * assets, each with _presseddrawable as the pressed image.
 */
public String  _applybuttonbackground(anywheresoftware.b4a.objects.ButtonWrapper _bt,String _btname) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _list = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _statelist = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp1 = null;
String _dir = "";
String _imgname = "";
int _w = 0;
int _h = 0;
boolean _err = false;
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_list = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_statelist = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_bmp1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// Application launcher button: the package name sits between ':' and the last '|'
if (_btname.contains("RUNAPP")) { 
// A failed icon lookup is logged and, when the name also holds a '|', continues into the extended
// branch below instead of returning.
try { _bmp.setObject((android.graphics.drawable.BitmapDrawable)(new PackageManagerWrapper().GetApplicationIcon(_btname.substring((int)(_btname.indexOf(":")+1),_btname.lastIndexOf("|")))));
_ref.Target = (Object)(_bt.getObject());
_bt.setTypeface((android.graphics.Typeface)(common._boldfont.getObject()));
// FILL gravity on the bitmap drawable stretches the icon over the whole button, unlike
// _stylebutton, which crops it into the middle half.
_bmp.setGravity(Gravity.FILL);
_list = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_list.Initialize();
_list.AddState(android.R.attr.state_pressed,_presseddrawable.getObject());
_list.AddState(android.R.attr.state_enabled,_bmp.getObject());
_bt.setBackground((android.graphics.drawable.Drawable)(_list.getObject()));
_bt.setTextColor(common._defaulttextcolor);
_bt.setGravity(Gravity.CENTER);
_bt.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.Log("BB|249: "+Common.LastException(ba).getMessage());
 };
 };
// Extended button
if (_btname.contains("|")) { 
try { _ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_bt.getObject());
// The same padding of 5, 1, 5, 1 dip and black shadow of radius 2 and offset 2 by 2 as
// _stylebutton, set by reflection on the button view.
_ref.RunMethod4("setPadding",new Object[]{(Object)(Common.DipToCurrent((int) (5))),(Object)(Common.DipToCurrent((int) (1))),(Object)(Common.DipToCurrent((int) (5))),(Object)(Common.DipToCurrent((int) (1)))},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_ref.RunMethod4("setShadowLayer",new Object[]{(Object)(2),(Object)(2),(Object)(2),(Object)(Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)))},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
_bt.setTypeface((android.graphics.Typeface)(common._boldfont.getObject()));
_bt.setGravity(Gravity.FILL);
_list = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_list.Initialize();
_list.AddState(android.R.attr.state_pressed,_presseddrawable.getObject());
// Extended names show the shared square image; they are not looked up as files.
_list.AddState(android.R.attr.state_enabled,_squaredrawable.getObject());
_bt.setBackground((android.graphics.drawable.Drawable)(_list.getObject()));
_bt.setTextColor(common._defaulttextcolor);
_bt.setGravity(Gravity.CENTER);
_bt.setVisible(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.Log("BB|243: "+Common.LastException(ba).getMessage());
 };
 }else {
_statelist = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_statelist.Initialize();
// This call is outside any try, so _presseddrawable must be initialised before the method is called. Any
// failure here reaches the caller instead of being logged.
_statelist.AddState(android.R.attr.state_pressed,_presseddrawable.getObject());
// Stripping happens after the RUNAPP and '|' tests, so those tests see the name as it was passed
// in.
_btname = common._stripabsolutepath(ba,_btname);
// Names with a path load their image from the TSR folder
if (_btname.contains("/")) { 
try { _dir = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TSR/";
_imgname = _btname.toLowerCase().replace("ı","i");
// Images are sampled to 130 times the scale factors, the same size _stylebutton uses for its
// images.
_w = (int) (130.0F*common._scalex);
_h = (int) (130.0F*common._scaley);
// Path names load relative to TSR, with the file name lower-cased and the dotless i mapped back to
// i.
_bmp1.Initialize((android.graphics.Bitmap)(Common.LoadBitmapSample(_dir,_imgname,_w,_h).getObject()));
_statelist.AddState(android.R.attr.state_enabled,_bmp1.getObject());
 } 
       catch (Exception e) {
			ba.setLastException(e);
// A path name that fails to load goes straight to _squaredrawable. The assets folder is not tried.
_statelist.AddState(android.R.attr.state_enabled,_squaredrawable.getObject());
 };
 }else {
// Three-step fallback: the external SquareButs folder, then the assets, then _squaredrawable. The enabled
// state therefore always receives a drawable.
_err = anywheresoftware.b4a.keywords.Common.False;
// Square button image from external storage, falling back to the assets
try { _dir = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_themefolder+"/SquareButs/";
_imgname = _btname.toLowerCase().replace("ı","i");
_w = (int) (130.0F*common._scalex);
_h = (int) (130.0F*common._scaley);
_bmp1.Initialize((android.graphics.Bitmap)(Common.LoadBitmapSample(_dir,_imgname,_w,_h).getObject()));
_statelist.AddState(android.R.attr.state_enabled,_bmp1.getObject());
 } 
       catch (Exception e) {
			ba.setLastException(e);
_err = anywheresoftware.b4a.keywords.Common.True;
 };
// _err is set only by a failed themed load, so the assets are read only in that case.
if (_err) { 
try { _dir = anywheresoftware.b4a.keywords.Common.File.getDirAssets();
_imgname = _btname.toLowerCase().replace("ı","i");
_w = (int) (130.0F*common._scalex);
_h = (int) (130.0F*common._scaley);
_bmp1.Initialize((android.graphics.Bitmap)(Common.LoadBitmapSample(_dir,_imgname,_w,_h).getObject()));
_statelist.AddState(android.R.attr.state_enabled,_bmp1.getObject());
 } 
       catch (Exception e) {
			ba.setLastException(e);
_statelist.AddState(android.R.attr.state_enabled,_squaredrawable.getObject());
 };
 };
 };
// Only plain names reach this styling block; the extended branch styles the button itself, and
// RUNAPP returns early when its icon loads.
try { _ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_bt.getObject());
_ref.RunMethod4("setPadding",new Object[]{(Object)(Common.DipToCurrent((int) (5))),(Object)(Common.DipToCurrent((int) (1))),(Object)(Common.DipToCurrent((int) (5))),(Object)(Common.DipToCurrent((int) (1)))},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_ref.RunMethod4("setShadowLayer",new Object[]{(Object)(2),(Object)(2),(Object)(2),(Object)(Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)))},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
_bt.setTypeface((android.graphics.Typeface)(common._boldfont.getObject()));
_bt.setGravity(Gravity.FILL);
_bt.setBackground((android.graphics.drawable.Drawable)(_statelist.getObject()));
_bt.setTextColor(common._defaulttextcolor);
_bt.setGravity(Gravity.CENTER);
_bt.setVisible(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.Log("BB|280: "+Common.LastException(ba).getMessage());
 };
 };
return "";
}
/**
 * Plain style: _presseddrawable when pressed, _colordrawable otherwise. Typeface, padding and text colour are left
 * unchanged.
 */
public String  _applydefaultbuttonstyle(anywheresoftware.b4a.objects.ButtonWrapper _bt) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _list = null;
// Only the background and visibility are set; a failure is logged and leaves the button's earlier
// background in place.
try { _list = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_list.Initialize();
_list.AddState(android.R.attr.state_pressed,_presseddrawable.getObject());
_list.AddState(android.R.attr.state_enabled,_colordrawable.getObject());
_bt.setBackground((android.graphics.drawable.Drawable)(_list.getObject()));
_bt.setVisible(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("BB|298: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 };
return "";
}
/**
 * Screen size passed to _initialize; the full-screen background is sampled to it, and it decides
 * landscape versus portrait for the scale factors.
 */
public int _screenwidth = 0;
public int _screenheight = 0;
/**
 * Pressed image for media, key and named buttons, loaded at full size from the theme's pressed.png
 * or from the asset of that name.
 */
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _pressedimagedrawable = null;
/**
 * Pressed image for the state lists of _buildstatedrawable, _applybuttonbackground and
 * _applydefaultbuttonstyle, loaded from square_but_pressed.png.
 */
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _presseddrawable = null;
/**
 * Pill-shaped pressed image used by _stylebutton and _stylecolorbutton.
 */
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _pillpresseddrawable = null;
/**
 * Favourite images sampled to 150 times the scale factors; setButtonEnabledState shows the up
 * image only as the enabled image of the off state.
 */
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _favupdrawable = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _favdndrawable = null;
/**
 * Full-screen background, sampled to the screen size given to _initialize.
 */
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _backgrounddrawable = null;
/**
 * Full-size square image, the extended-button image and last fallback of _applybuttonbackground.
 */
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _squaredrawable = null;
/**
 * Full-size rectangle image, the enabled image of extended buttons and the last fallback in
 * _stylebutton.
 */
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _rectangledrawable = null;
/**
 * Folder under the storage root holding the theme's images: 'TSR' for no theme or 'Custom',
 * otherwise 'TSR/' followed by the theme name.
 */
public String _themefolder = "";
/**
 * Has to be called before the other methods: it sets up BA and the empty wrappers, derives the
 * theme folder and scale factors, fills the folder list and loads the shared drawables, each from
 * the theme's NamedViews folder and otherwise from the assets.
 */
public String  _initialize(BA _ba,int _width,int _height) throws Exception{
innerInitialize(_ba);
// Theme 'Dark' makes _themefolder 'TSR/Dark', so NamedViews images are then read from the storage
// root plus /TSR/Dark/NamedViews/.
if ((_settings._theme /*String*/ ).equals("") || (_settings._theme /*String*/ ).equals("Custom")) { 
_themefolder = "TSR";
 }else {
_themefolder = "TSR/"+_settings._theme /*String*/ ;
 };
_screenwidth = _width;
_screenheight = _height;
// A square screen counts as portrait because the comparison is strict.
boolean _islandscape = _screenheight<_screenwidth;
 // the scale factors are shared through common and computed only once
if (_utils._scalex /*float*/ ==0 || _utils._scaley /*float*/ ==0) { 
// Landscape divides by 1920 and 1080, portrait by 1080 and 1920; e.g. 2400x1080 landscape gives
// 1.25 and 1, and both axes become 1.
_utils._scalex /*float*/  = (float) (_screenwidth/(double)(1920-840*(_islandscape ? 0 : 1)));
// Portrait example: 1080 by 2400 gives 1080/1080 = 1 and 2400/1920 = 1.25, and the smaller value 1
// is then used for both; 720 by 1280 portrait gives about 0.667 on both axes.
_utils._scaley /*float*/  = (float) (_screenheight/(double)(1080+840*(_islandscape ? 0 : 1)));
 // use the smaller factor for both axes
if (_utils._scaley /*float*/ >_utils._scalex /*float*/ ) { 
// Together the two tests leave both factors equal to the smaller one, so images sized with both
// keep their proportions.
_utils._scaley /*float*/  = _utils._scalex /*float*/ ;};
if (_utils._scalex /*float*/ >_utils._scaley /*float*/ ) { 
_utils._scalex /*float*/  = _utils._scaley /*float*/ ;};
 };
// Initialize empties the list created by _class_globals before the eight folder names are added in
// search order.
_dirnames.Initialize();
_dirnames.AddAll(Common.ArrayToList(new String[]{"StaLogo","WEB","TV_SLOV","TV_DE","TV_UKSat","TV_UKFree","USER","ButLogo"}));
 // each image is taken from the theme folder first and falls back to the bundled asset
if (_settings._screenorientation /*int*/ ==0) { 
try {
// Orientation 0 selects background.png and any other value background_portrait.png, both sampled
// to the screen size.
_backgrounddrawable.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/","background.png",_screenwidth,_screenheight).getObject());
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_backgrounddrawable.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),"background.png",_screenwidth,_screenheight).getObject());
 };
 }else {
try {
_backgrounddrawable.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/","background_portrait.png",_screenwidth,_screenheight).getObject());
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_backgrounddrawable.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),"background_portrait.png",_screenwidth,_screenheight).getObject());
 };
 };
try {
// Favourite images are sampled to 150 times the scale factors, for example 100 by 100 at a factor
// of 0.667.
_favdndrawable.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/","fav_dn.png",(int) (_utils._scalex /*float*/ *150),(int) (_utils._scaley /*float*/ *150)).getObject());
} 
       catch (Exception e) {
			this.ba.setLastException(e);
_favdndrawable.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),"fav_dn.png",(int) (_utils._scalex /*float*/ *150),(int) (_utils._scaley /*float*/ *150)).getObject());
 };
try {
_favupdrawable.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/","fav_up.png",(int) (_utils._scalex /*float*/ *150),(int) (_utils._scaley /*float*/ *150)).getObject());
} 
       catch (Exception e) {
			this.ba.setLastException(e);
_favupdrawable.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),"fav_up.png",(int) (_utils._scalex /*float*/ *150),(int) (_utils._scaley /*float*/ *150)).getObject());
 };
try {
// The square, rectangle and pressed images use LoadBitmap at full file size, not sampled, so only
// the views that show them scale them.
_squaredrawable.Initialize(__c.LoadBitmap(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/","square.png").getObject());
} 
       catch (Exception e) {
			this.ba.setLastException(e);
// The asset loads in these catch blocks have no handler of their own, so a missing asset ends
// _initialize early and leaves the later drawables unloaded.
_squaredrawable.Initialize(__c.LoadBitmap(__c.File.getDirAssets(),"square.png").getObject());
 };
try {
_rectangledrawable.Initialize(__c.LoadBitmap(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/","rectangle.png").getObject());
} 
       catch (Exception e) {
			this.ba.setLastException(e);
_rectangledrawable.Initialize(__c.LoadBitmap(__c.File.getDirAssets(),"rectangle.png").getObject());
 };
try {
_pressedimagedrawable.Initialize(__c.LoadBitmap(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/","pressed.png").getObject());
} 
       catch (Exception e) {
			this.ba.setLastException(e);
_pressedimagedrawable.Initialize(__c.LoadBitmap(__c.File.getDirAssets(),"pressed.png").getObject());
 };
try {
_presseddrawable.Initialize(__c.LoadBitmap(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/","square_but_pressed.png").getObject());
} 
       catch (Exception e) {
			this.ba.setLastException(e);
_presseddrawable.Initialize(__c.LoadBitmap(__c.File.getDirAssets(),"square_but_pressed.png").getObject());
 };
try {
_pillpresseddrawable.Initialize(__c.LoadBitmap(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/","pill_pressed.png").getObject());
} 
       catch (Exception e) {
			this.ba.setLastException(e);
_pillpresseddrawable.Initialize(__c.LoadBitmap(__c.File.getDirAssets(),"pill_pressed.png").getObject());
 };
// Fully transparent with no corner radius; the methods use it as the enabled image when nothing
// else loads.
_colordrawable.Initialize(__c.Colors.ARGB(0,(int) (0),(int) (0),(int) (0)),(int) (0));
return "";
}
/**
 * Shared up and down images for _applyiconbackground; neighbouring indexes share them, so _bitmap0
 * is the enabled image for indexes 1 and 9 and the pressed image for index 2, and each call
 * reloads both fields it picks.
 */
public BitmapDrawable _bitmap0 = null;
public BitmapDrawable _bitmap1 = null;
public BitmapDrawable _bitmap2 = null;
public BitmapDrawable _bitmap3 = null;
public BitmapDrawable _bitmap4 = null;
public BitmapDrawable _bitmap5 = null;
public BitmapDrawable _bitmap6 = null;
public BitmapDrawable _bitmap7 = null;
public BitmapDrawable _bitmap8 = null;
public BitmapDrawable _bitmap9 = null;
public BitmapDrawable _bitmap10 = null;
public BitmapDrawable _bitmap11 = null;
public BitmapDrawable _bitmap12 = null;
public BitmapDrawable _bitmap13 = null;
public BitmapDrawable _bitmap14 = null;
public common _commonmodule = null;

	/**
	 * Gives an activity button a pressed and enabled icon background: the icon name comes from
	 * _type or, if that is empty, the active profile's icon for _index, each image is looked up in
	 * four places, and the entry equal to _settings._dnum is drawn pressed in both states.
	 */
	public String  _applyiconbackground(ButtonWrapper _btn,int _index,String _type,boolean _isbgfileset) throws Exception{
BitmapDrawable _onbg = null;
BitmapDrawable _offbg = null;
StateListDrawable _sld = null;
String _iconname = "";
String _filename = "";
// An uninitialised button is left untouched and gets no background.
if (Common.Not(_btn.IsInitialized())) { 
if (true) return "";
 };
_onbg = new BitmapDrawable();
_offbg = new BitmapDrawable();
_sld = new StateListDrawable();
_sld.Initialize();
// Both names are reduced to the part after the last '/', so 'icons/tv' becomes 'tv'; only the
// profile name is lower-cased.
_iconname = _commonmodule._unitprofile._iconfilename(_index).toLowerCase().replace("\u0131","i");
_iconname = _commonmodule._stripabsolutepath(ba,_iconname);
_filename = _commonmodule._stripabsolutepath(ba,_type);
if (_iconname.contains("/")) { 
_iconname = _iconname.substring(_iconname.lastIndexOf("/")+1);};
if (_filename.contains("/")) { 
_filename = _filename.substring(_filename.lastIndexOf("/")+1);};
 // Without a type name, the profile's icon name is used
if (_filename.equals("")) { 
_filename = _iconname;};
// Indexes 0 and 10 share one pair, as do 1 and 9; an index outside 0 to 15 keeps the fresh local
// wrappers, so no shared field is reloaded.
switch (_index) {
case 0: case 10: {
_onbg = _bitmap9;
_offbg = _bitmap8;
 break; }
case 1: {
_onbg = _bitmap0;
_offbg = _bitmap7;
 break; }
case 2: {
_onbg = _bitmap1;
_offbg = _bitmap0;
 break; }
case 3: {
_onbg = _bitmap2;
_offbg = _bitmap1;
 break; }
case 4: {
_onbg = _bitmap3;
_offbg = _bitmap2;
 break; }
case 5: {
_onbg = _bitmap4;
_offbg = _bitmap3;
 break; }
case 6: {
_onbg = _bitmap5;
_offbg = _bitmap4;
 break; }
case 7: {
_onbg = _bitmap6;
_offbg = _bitmap5;
 break; }
case 8: {
_onbg = _bitmap7;
_offbg = _bitmap6;
 break; }
case 9: {
_onbg = _bitmap0;
_offbg = _bitmap7;
 break; }
case 11: {
_onbg = _bitmap10;
_offbg = _bitmap9;
 break; }
case 12: {
_onbg = _bitmap11;
_offbg = _bitmap10;
 break; }
case 13: {
_onbg = _bitmap12;
_offbg = _bitmap11;
 break; }
case 14: {
_onbg = _bitmap13;
_offbg = _bitmap12;
 break; }
case 15: {
_onbg = _bitmap14;
_offbg = _bitmap13;
 break; }
}
;
 // Icons are looked up in the theme folder, then the shared folder, then the assets, then the sample image
try { 
// The themed path uses _settings._theme directly, not _themefolder; for 'tv' under theme Dark the
// first try is TSR/Dark/ActivityIcons/tv_dn.png.
_offbg.Initialize(Common.LoadBitmapSample(Common.File.getDirRootExternal()+"/TSR/"+_settings._theme+"/ActivityIcons/",_filename+"_dn.png",_btn.getWidth(),_btn.getHeight()).getObject());
 } 
       catch (Exception e207) {
			ba.setLastException(e207);
try { 
_offbg.Initialize(Common.LoadBitmapSample(Common.File.getDirRootExternal()+"/TSR/ActivityIcons/",_filename+"_dn.png",_btn.getWidth(),_btn.getHeight()).getObject());
 } 
       catch (Exception e211) {
			ba.setLastException(e211);
try { 
_offbg.Initialize(Common.LoadBitmapSample(Common.File.getDirAssets(),_filename+"_dn.png",_btn.getWidth(),_btn.getHeight()).getObject());
 } 
       catch (Exception e214) {
			ba.setLastException(e214);
// sample_dn.png is the last resort, and its load is not caught.
_offbg.Initialize(Common.LoadBitmapSample(Common.File.getDirAssets(),"sample_dn.png",_btn.getWidth(),_btn.getHeight()).getObject());
 };
 };
 };
try { 
_onbg.Initialize(Common.LoadBitmapSample(Common.File.getDirRootExternal()+"/TSR/"+_settings._theme+"/ActivityIcons/",_filename+"_up.png",_btn.getWidth(),_btn.getHeight()).getObject());
 } 
       catch (Exception e223) {
			ba.setLastException(e223);
try { 
_onbg.Initialize(Common.LoadBitmapSample(Common.File.getDirRootExternal()+"/TSR/ActivityIcons/",_filename+"_up.png",_btn.getWidth(),_btn.getHeight()).getObject());
 } 
       catch (Exception e227) {
			ba.setLastException(e227);
try { 
_onbg.Initialize(Common.LoadBitmapSample(Common.File.getDirAssets(),_filename+"_up.png",_btn.getWidth(),_btn.getHeight()).getObject());
 } 
       catch (Exception e230) {
			ba.setLastException(e230);
_onbg.Initialize(Common.LoadBitmapSample(Common.File.getDirAssets(),"sample_up.png",_btn.getWidth(),_btn.getHeight()).getObject());
 };
 };
 };
 // The selected entry shows its pressed image in both states
if ((_index==_settings._dnum) && (_index>-1)) { 
// The test also needs a non-negative index, so a _dnum of -1 never matches, even for an index of
// -1.
_sld.AddState(_sld.State_Pressed,_offbg.getObject());
_sld.AddState(_sld.State_Enabled,_offbg.getObject());
 }else {
_sld.AddState(_sld.State_Pressed,_offbg.getObject());
_sld.AddState(_sld.State_Enabled,_onbg.getObject());
 };
_btn.setBackground(_sld.getObject());
return "";
}
/**
 * Up and down images for setButtonBackground, one pair for each index 1 to 25, with index 0
 * sharing the pair of index 10.
 */
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background2down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background2up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background4down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background4up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background6down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background6up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background8down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background8up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background10down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background10up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background12down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background12up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background14down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background14up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background1down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background1up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background3down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background3up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background5down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background5up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background7down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background7up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background9down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background9up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background11down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background11up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background13down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background13up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background15down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background15up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background16down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background16up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background17down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background17up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background18down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background18up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background19down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background19up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background20down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background20up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background21down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background21up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background22down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background22up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background23down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background23up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background24down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background24up = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background25down = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _background25up = null;

/**
 * Sets an activity button's up and down icon background for the given index: the icon name is
 * _iconname, or the profile's icon for that index when it is empty, and each image is looked up in
 * the theme, shared and asset folders, ending with the sample images.
 */
public String  setButtonBackground(anywheresoftware.b4a.objects.ButtonWrapper _abtn,int _background,String _iconname) throws Exception{
if (__c.Not(_abtn.IsInitialized())) { 
 }else {
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bup = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bdn = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
anywheresoftware.b4a.objects.drawable.StateListDrawable _sd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sd.Initialize();
 // lower-casing may yield a dotless i under a Turkish locale
String _n = _common._unitprofile._iconfilename(_background).toLowerCase().replace("ı","i");
// Only the last path segment of the profile name is kept, so 'icons/tv' becomes 'tv'; a
// caller-supplied _iconname is used as given, neither lower-cased nor shortened.
if (_n.contains("/")) { 
_n = _n.substring((int) (_n.lastIndexOf("/")+1));
 };
if ((_iconname).equals("")) { 
_iconname = _n;};
// An index outside 0 to 25 keeps the fresh local wrappers, so no shared pair is reloaded.
switch (_background) {
case 0:
case 10: {
_bup = _background10up;
_bdn = _background10down;
 break; }
case 1: {
_bup = _background1up;
_bdn = _background1down;
 break; }
case 2: {
_bup = _background2up;
_bdn = _background2down;
 break; }
case 3: {
_bup = _background3up;
_bdn = _background3down;
 break; }
case 4: {
_bup = _background4up;
_bdn = _background4down;
 break; }
case 5: {
_bup = _background5up;
_bdn = _background5down;
 break; }
case 6: {
_bup = _background6up;
_bdn = _background6down;
 break; }
case 7: {
_bup = _background7up;
_bdn = _background7down;
 break; }
case 8: {
_bup = _background8up;
_bdn = _background8down;
 break; }
case 9: {
_bup = _background9up;
_bdn = _background9down;
 break; }
case 11: {
_bup = _background11up;
_bdn = _background11down;
 break; }
case 12: {
_bup = _background12up;
_bdn = _background12down;
 break; }
case 13: {
_bup = _background13up;
_bdn = _background13down;
 break; }
case 14: {
_bup = _background14up;
_bdn = _background14down;
 break; }
case 15: {
_bup = _background15up;
_bdn = _background15down;
 break; }
case 16: {
_bup = _background16up;
_bdn = _background16down;
 break; }
case 17: {
_bup = _background17up;
_bdn = _background17down;
 break; }
case 18: {
_bup = _background18up;
_bdn = _background18down;
 break; }
case 19: {
_bup = _background19up;
_bdn = _background19down;
 break; }
case 20: {
_bup = _background20up;
_bdn = _background20down;
 break; }
case 21: {
_bup = _background21up;
_bdn = _background21down;
 break; }
case 22: {
_bup = _background22up;
_bdn = _background22down;
 break; }
case 23: {
_bup = _background23up;
_bdn = _background23down;
 break; }
case 24: {
_bup = _background24up;
_bdn = _background24down;
 break; }
case 25: {
_bup = _background25up;
_bdn = _background25down;
 break; }
}
;
 // icon lookup order: profile folder, shared folder, bundled assets, bundled sample
try { _bdn.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/TSR/"+_settings._theme+"/ActivityIcons/",_iconname+"_dn.png",_abtn.getWidth(),_abtn.getHeight()).getObject());
 } 
       catch (Exception e102) {
			ba.setLastException(e102);
try { _bdn.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/TSR/ActivityIcons/",_iconname+"_dn.png",_abtn.getWidth(),_abtn.getHeight()).getObject());
 } 
       catch (Exception e106) {
			ba.setLastException(e106);
try { _bdn.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),_iconname+"_dn.png",_abtn.getWidth(),_abtn.getHeight()).getObject());
 } 
       catch (Exception e108) {
			ba.setLastException(e108);
// sample_dn.png is the final load and is not caught; if it is missing too, the exception leaves
// the button without a new background.
_bdn.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),"sample_dn.png",_abtn.getWidth(),_abtn.getHeight()).getObject());
 };
 };
 };
try { _bup.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/TSR/"+_settings._theme+"/ActivityIcons/",_iconname+"_up.png",_abtn.getWidth(),_abtn.getHeight()).getObject());
 } 
       catch (Exception e115) {
			ba.setLastException(e115);
try { _bup.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/TSR/ActivityIcons/",_iconname+"_up.png",_abtn.getWidth(),_abtn.getHeight()).getObject());
 } 
       catch (Exception e119) {
			ba.setLastException(e119);
try { _bup.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),_iconname+"_up.png",_abtn.getWidth(),_abtn.getHeight()).getObject());
 } 
       catch (Exception e121) {
			ba.setLastException(e121);
_bup.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),"sample_up.png",_abtn.getWidth(),_abtn.getHeight()).getObject());
 };
 };
 };
// Pressed goes first, so the down image is shown instead of the up image while the button is held.
_sd.AddState(android.R.attr.state_pressed,_bdn.getObject());
_sd.AddState(android.R.attr.state_enabled,_bup.getObject());
_abtn.setBackground(_sd.getObject());
 };
return "";
}
    
	// Last button width seen for each key's cached bitmap
	public int _widthup = 0;
	public int _widthdown = 0;
	public int _widthleft = 0;
	public int _widthright = 0;
	public int _widthexit = 0;
	public int _widthmute = 0;
	public int _widtheject = 0;
	public int _widthpreviouschapter = 0;
	public int _widthreverse = 0;
	public int _widthreplay = 0;
	public int _widthpause = 0;
	public int _widthplay = 0;
	public int _widthstop = 0;
	public int _widthskip = 0;
	public int _widthforward = 0;
	public int _widthnextchapter = 0;
	public int _widthrecord = 0;
	public int _widthclose = 0;
	public int _widthprofiles = 0;
	public int _widthsettings = 0;
	public int _widthwebback = 0;
	public int _widthwebforward = 0;
	public int _widthmore = 0;
	public int _widthgoback = 0;
	public int _widthswitch = 0;
	public int _widthhelp = 0;
	public int _widthkeypad = 0;
	public int _widthdevices = 0;
	public int _widthpoweroff = 0;
	public int _widthpoweron = 0;
	public int _widthsquid = 0;
	public int _widthdigit = 0;
	public int _widthdigitround = 0;
	public int _widthiconharmony = 0;
	public int _widthoptions = 0;
	public int _widthsecurity = 0;
	public int _widthcustomize = 0;
	public int _widthmenuhelp = 0;
	public int _widthplaybar = 0;
	public int _widthwidget = 0;
	// Cached bitmap of each key, reloaded on every call
	public BitmapDrawable _bitmapup = null;
	public BitmapDrawable _bitmapdown = null;
	public BitmapDrawable _bitmapleft = null;
	public BitmapDrawable _bitmapright = null;
	public BitmapDrawable _bitmapexit = null;
	public BitmapDrawable _bitmapmute = null;
	public BitmapDrawable _bitmapeject = null;
	public BitmapDrawable _bitmappreviouschapter = null;
	public BitmapDrawable _bitmapreverse = null;
	public BitmapDrawable _bitmapreplay = null;
	public BitmapDrawable _bitmappause = null;
	public BitmapDrawable _bitmapplay = null;
	public BitmapDrawable _bitmapstop = null;
	public BitmapDrawable _bitmapskip = null;
	public BitmapDrawable _bitmapforward = null;
	public BitmapDrawable _bitmapnextchapter = null;
	public BitmapDrawable _bitmaprecord = null;
	public BitmapDrawable _bitmapclose = null;
	public BitmapDrawable _bitmapprofiles = null;
	public BitmapDrawable _bitmapsettings = null;
	public BitmapDrawable _bitmapwebback = null;
	public BitmapDrawable _bitmapwebforward = null;
	public BitmapDrawable _bitmapmore = null;
	public BitmapDrawable _bitmapgoback = null;
	public BitmapDrawable _bitmapswitch = null;
	public BitmapDrawable _bitmaphelp = null;
	public BitmapDrawable _bitmapkeypad = null;
	public BitmapDrawable _bitmapdevices = null;
	public BitmapDrawable _bitmappoweroff = null;
	public BitmapDrawable _bitmappoweron = null;
	public BitmapDrawable _bitmapsquid = null;
	public BitmapDrawable _bitmapdigit = null;
	public BitmapDrawable _bitmapdigitround = null;
	public BitmapDrawable _bitmapiconharmony = null;
	public BitmapDrawable _bitmapoptions = null;
	public BitmapDrawable _bitmapsecurity = null;
	public BitmapDrawable _bitmapcustomize = null;
	public BitmapDrawable _bitmapmenuhelp = null;
	public BitmapDrawable _bitmapplaybar = null;
	public BitmapDrawable _bitmapwidget = null;
	/**
	 * Gives a key button its image: known keys share a cached drawable, the file is the given name
	 * or a default for background keys, and it is looked for under TSR, the theme's NamedViews
	 * folder and the assets, then under the key's own name; the pressed image is always
	 * _pressedimagedrawable.
	 */
	public String  _setbuttonbackground(ButtonWrapper _button,String _key,String _imagefilename) throws Exception{
int _loadfailed = 0;
if (__c.Not(_button.IsInitialized())) { 
return "";};
StateListDrawable _sd = new StateListDrawable();
_sd.Initialize();
try { 
// BLANK, in any letter case, gets a transparent background and keeps its current text styling.
if (_key.toUpperCase().equals("BLANK")) { 
_sd.AddState(android.R.attr.state_pressed,_pressedimagedrawable.getObject());
_sd.AddState(android.R.attr.state_enabled,_colordrawable.getObject());
_button.setBackground(_sd.getObject());
return "";
 };
// A failure while setting the text colour, shadow or font logs the key and returns without
// touching the background.
_button.setTextColor(common._defaulttextcolor);
Reflection _r = new Reflection();
_r.Target = _button.getObject();
_r.RunMethod4("setShadowLayer",new Object[]{(Object)(2),(Object)(2),(Object)(2),(Object)(common._black)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
_button.setTypeface(common._regularfont.getObject());
 } catch (Exception e) {
			ba.setLastException(e);
__c.Log("Error on "+_key);
return "";
 };
BitmapDrawable _mybitmap = new BitmapDrawable();
// Known keys share a cached bitmap; the button width is remembered alongside it
switch (BA.switchObjectToInt(_key.toUpperCase().replace("\u0130","I"),"UP","VOLUME UP","CHANNEL UP","DOWN","VOLUME DOWN","CHANNEL DOWN","LEFT","RIGHT","EXIT","MUTE","EJECT","PREVIOUS CHAPTER","REVERSE","REPLAY","PAUSE","PLAY","STOP","SKIP","FORWARD","NEXT CHAPTER","RECORD","CLOSE","PROFILES","SETTINGS","WEB_BACK","WEB_FORWARD","MORE","GOBACK","SWITCH","HELP","KEYPAD","DEVICES","POWEROFF","POWERON","SQUID","DIGIT","DIGIT_ROUND","ICONHARMONY","OPTIONS","SECURITY","CUSTOMIZE","MENUHELP","PLAYBAR","WIDGET")) {
case 0: 
case 1: 
case 2: 
_mybitmap = _bitmapup;
// Each case records the button's current width next to the cached drawable for that key.
_widthup = _button.getWidth();
_key = "UP";
 break;
case 3: 
case 4: 
case 5: 
_mybitmap = _bitmapdown;
_widthdown = _button.getWidth();
_key = "DOWN";
 break;
case 6: 
_mybitmap = _bitmapleft;
_widthleft = _button.getWidth();
 break;
case 7: 
_mybitmap = _bitmapright;
_widthright = _button.getWidth();
 break;
case 8: 
_mybitmap = _bitmapexit;
_widthexit = _button.getWidth();
 break;
case 9: 
_mybitmap = _bitmapmute;
_widthmute = _button.getWidth();
 break;
case 10: 
_mybitmap = _bitmapeject;
_widtheject = _button.getWidth();
 break;
case 11: 
_mybitmap = _bitmappreviouschapter;
_widthpreviouschapter = _button.getWidth();
 break;
case 12: 
_mybitmap = _bitmapreverse;
_widthreverse = _button.getWidth();
 break;
case 13: 
_mybitmap = _bitmapreplay;
_widthreplay = _button.getWidth();
 break;
case 14: 
_mybitmap = _bitmappause;
_widthpause = _button.getWidth();
 break;
case 15: 
_mybitmap = _bitmapplay;
_widthplay = _button.getWidth();
 break;
case 16: 
_mybitmap = _bitmapstop;
_widthstop = _button.getWidth();
 break;
case 17: 
_mybitmap = _bitmapskip;
_widthskip = _button.getWidth();
 break;
case 18: 
_mybitmap = _bitmapforward;
_widthforward = _button.getWidth();
 break;
case 19: 
_mybitmap = _bitmapnextchapter;
_widthnextchapter = _button.getWidth();
 break;
case 20: 
_mybitmap = _bitmaprecord;
_widthrecord = _button.getWidth();
 break;
case 21: 
_mybitmap = _bitmapclose;
_widthclose = _button.getWidth();
 break;
case 22: 
_mybitmap = _bitmapprofiles;
_widthprofiles = _button.getWidth();
 break;
case 23: 
_mybitmap = _bitmapsettings;
_widthsettings = _button.getWidth();
 break;
case 24: 
_mybitmap = _bitmapwebback;
_widthwebback = _button.getWidth();
 break;
case 25: 
_mybitmap = _bitmapwebforward;
_widthwebforward = _button.getWidth();
 break;
case 26: 
_mybitmap = _bitmapmore;
_widthmore = _button.getWidth();
 break;
case 27: 
_mybitmap = _bitmapgoback;
_widthgoback = _button.getWidth();
 break;
case 28: 
_mybitmap = _bitmapswitch;
_widthswitch = _button.getWidth();
 break;
case 29: 
_mybitmap = _bitmaphelp;
_widthhelp = _button.getWidth();
 break;
case 30: 
_mybitmap = _bitmapkeypad;
_widthkeypad = _button.getWidth();
 break;
case 31: 
_mybitmap = _bitmapdevices;
_widthdevices = _button.getWidth();
 break;
case 32: 
_mybitmap = _bitmappoweroff;
_widthpoweroff = _button.getWidth();
 break;
case 33: 
_mybitmap = _bitmappoweron;
_widthpoweron = _button.getWidth();
 break;
case 34: 
_mybitmap = _bitmapsquid;
_widthsquid = _button.getWidth();
 break;
case 35: 
_mybitmap = _bitmapdigit;
_widthdigit = _button.getWidth();
 break;
case 36: 
_mybitmap = _bitmapdigitround;
_widthdigitround = _button.getWidth();
 break;
case 37: 
_mybitmap = _bitmapiconharmony;
_widthiconharmony = _button.getWidth();
 break;
case 38: 
_mybitmap = _bitmapoptions;
_widthoptions = _button.getWidth();
 break;
case 39: 
_mybitmap = _bitmapsecurity;
_widthsecurity = _button.getWidth();
 break;
case 40: 
_mybitmap = _bitmapcustomize;
_widthcustomize = _button.getWidth();
 break;
case 41: 
_mybitmap = _bitmapmenuhelp;
_widthmenuhelp = _button.getWidth();
 break;
case 42: 
_mybitmap = _bitmapplaybar;
_widthplaybar = _button.getWidth();
 break;
case 43: 
_mybitmap = _bitmapwidget;
_widthwidget = _button.getWidth();
 break;
}
;
// Default file names depend on the key spelled exactly, so 'RemoteBG' picks
// background_portrait.png when ini._screenorientation is 1 and background.png otherwise, while
// 'remotebg' gets no default.
if ((_imagefilename).equals("")) { 
switch (BA.switchObjectToInt(_key,"SplashBG","RemoteBG","TopBG","LeftBG","RightBG","BottomBG")) {
case 0: 
_imagefilename = "splashback.png";
 break;
case 1: 
if (ini._screenorientation ==1) { 
_imagefilename = "background_portrait.png";
 }else {
_imagefilename = "background.png";
 };
 break;
case 2: 
_imagefilename = "border_top.png";
 break;
case 3: 
_imagefilename = "border_left.png";
 break;
case 4: 
_imagefilename = "border_right.png";
 break;
case 5: 
_imagefilename = "bar.png";
 break;
}
;
 };
String _searchfor = common._stripabsolutepath(ba,_imagefilename);
// A name with '|' or equal to 'default' in any case means no file, which sends the lookup straight
// to the key-named image.
if (_searchfor.contains("|") || _searchfor.toLowerCase().equals("default")) { 
_searchfor = "";
 };
if (!(_searchfor).equals("")) { 
// A name without a dot gets '.png' appended, so 'logo' becomes 'logo.png'.
if (__c.Not(_searchfor.contains("."))) { 
_searchfor = _searchfor+".png";
 };
try { 
// First try: the TSR root, with the name lower-cased and the dotless i mapped back to i, sampled
// to the button's size.
_mybitmap.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/TSR/",_searchfor.toLowerCase().replace("\u0131","i"),_button.getWidth(),_button.getHeight()).getObject());
_loadfailed = 0;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_loadfailed = 1;
 };
if (_loadfailed != 0) { 
try { 
// WIDGET images skip the theme's NamedViews folder and go straight to the assets; other keys try
// NamedViews here and reach the assets only in the next step.
if (_key.toUpperCase().replace("\u0130","I").equals("WIDGET")) { 
_mybitmap.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),_searchfor.toLowerCase().replace("\u0131","i"),_button.getWidth(),_button.getHeight()).getObject());
 }else {
_mybitmap.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/",_searchfor.toLowerCase().replace("\u0131","i"),_button.getWidth(),_button.getHeight()).getObject());
 };
_loadfailed = 0;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_loadfailed = 1;
 };
// Non-widget images fall back to the bundled assets
if (__c.Not(_key.toUpperCase().replace("\u0130","I").equals("WIDGET")) && _loadfailed != 0) { 
try { 
_mybitmap.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),_searchfor.toLowerCase().replace("\u0131","i"),_button.getWidth(),_button.getHeight()).getObject());
_loadfailed = 0;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_loadfailed = 1;
 };
 };
 };
 };
// Nothing found yet: try an image named after the key itself
if (_loadfailed != 0 || (_searchfor).equals("")) { 
try { 
// The key is used as it now stands, so the file is MUTE.png for the key 'MUTE' and UP.png for
// 'VOLUME UP'.
_mybitmap.Initialize(__c.LoadBitmapSample(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/",_key+".png",_button.getWidth(),_button.getHeight()).getObject());
 } 
       catch (Exception e) {
			ba.setLastException(e);
_loadfailed = 1;
 };
if (_loadfailed != 0) { 
try { 
_mybitmap.Initialize(__c.LoadBitmapSample(__c.File.getDirAssets(),_key+".png",_button.getWidth(),_button.getHeight()).getObject());
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Log("BB|780: "+__c.LastException(ba).getMessage());
 };
 };
 };
try { 
// A cached drawable keeps its last successful image when every load in this call fails, so an
// earlier image can still be shown; the fresh wrapper of an unknown key stays uninitialised and
// gives the transparent background.
if (_mybitmap.IsInitialized()) { 
_sd.AddState(android.R.attr.state_pressed,_pressedimagedrawable.getObject());
_sd.AddState(android.R.attr.state_enabled,_mybitmap.getObject());
_button.setBackground(_sd.getObject());
 }else {
_sd.AddState(android.R.attr.state_pressed,_pressedimagedrawable.getObject());
_sd.AddState(android.R.attr.state_enabled,_colordrawable.getObject());
_button.setBackground(_sd.getObject());
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Log("BB|794: "+_key+".png "+__c.LastException(ba).getMessage());
 };
return "";
}

/**
 * Sets an image view's background from a file: the name given or a default for the parent key,
 * loaded at full size from TSR, then from the theme's NamedViews folder if the file exists there,
 * otherwise from the assets; when nothing loads the view is filled with opaque grey 60, 60, 60.
 */
public String  _applybackground(anywheresoftware.b4a.objects.ImageViewWrapper _iw,final String _parent,String _drawablename) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
boolean _loadfailed = false;
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
if ((_drawablename).equals("")) { 
// Parent keys match exactly; an unknown parent with no name leaves the name empty, which ends in
// the grey fill.
switch (BA.switchObjectToInt(_parent,"SplashBG","RemoteBG","TopBG","LeftBG","RightBG","BottomBG")) {
case 0: {
_drawablename = "splashback.png";
 break; }
case 1: {
if (_settings._screenorientation==1) { 
_drawablename = "background_portrait.png";
 }else {
_drawablename = "background.png";
 };
 break; }
case 2: {
_drawablename = "border_top.png";
 break; }
case 3: {
_drawablename = "border_left.png";
 break; }
case 4: {
_drawablename = "border_right.png";
 break; }
case 5: {
_drawablename = "bar.png";
 break; }
default: {
 break; }
}
;
 };
_drawablename = _utils._stripabsolutepath(ba,_drawablename);
if ((_drawablename).equals("") == false) { 
// file names are lower-cased, with the dotless i (\u0131) mapped to a plain i
try { _bd.Initialize(__c.LoadBitmap(__c.File.getDirRootExternal()+"/TSR/",_drawablename.toLowerCase().replace("\u0131","i")).getObject());
_loadfailed = __c.False;
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
_loadfailed = __c.True;
 };
// _loadfailed is set when the image could not be loaded from the TSR folder:
// fall back to the NamedViews folder, then to the assets
if (_loadfailed) { 
try {
// File.Exists picks the folder, so a themed file that exists but fails to decode is not retried
// from the assets.
if (__c.File.Exists(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/",_drawablename.toLowerCase().replace("\u0131","i"))) { 
_bd.Initialize(__c.LoadBitmap(__c.File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/",_drawablename.toLowerCase().replace("\u0131","i")).getObject());
 }else {
_bd.Initialize(__c.LoadBitmap(__c.File.getDirAssets(),_drawablename.toLowerCase().replace("\u0131","i")).getObject());
 };
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
 };
 };
 };
// _bd is a fresh wrapper on each call, so it is initialised only when one of the loads here
// succeeded.
if (_bd.IsInitialized()) { 
_iw.setBackground(_bd.getObject());
 }else {
_iw.setColor(__c.Colors.ARGB(255,60,60,60));
 };
return "";
}
    /**
     * Drawables that _loadnamedbackground uses for fixed names such as GREEN_ROUND; a file found
     * for that name is loaded into them, replacing what they held.
     */
    public BitmapDrawable _greenrounddrawable = null;
    public BitmapDrawable _redrounddrawable = null;
    public BitmapDrawable _rosedrawable = null;
    public BitmapDrawable _volumedrawable = null;
    public BitmapDrawable _toggle1drawable = null;
    public BitmapDrawable _toggle2drawable = null;
    public BitmapDrawable _trashdrawable = null;
    public BitmapDrawable _tslogodrawable = null;
    public BitmapDrawable _bardrawable = null;
    public BitmapDrawable _bordertopdrawable = null;
    public BitmapDrawable _borderleftdrawable = null;
    public BitmapDrawable _borderrightdrawable = null;
    public BitmapDrawable _upperleftdrawable = null;
    public BitmapDrawable _upperrightdrawable = null;
    public BitmapDrawable _favhdrawable = null;

/**
 * Sets an image view's background by name: fixed names use their drawable field and are reloaded
 * from NamedViews or the assets when a file loads, names with a dot are files tried in TSR,
 * NamedViews and the assets, and other names are read as the name plus '.png'; each image is
 * sampled to the view's size.
 */
public String  _loadnamedbackground(ImageViewWrapper _imgview,String _name) throws Exception{
String _ret_val = "";
// The double negation means the work is done only for an initialised view; an uninitialised one is
// left alone.
if (Common.Not(_imgview.IsInitialized())==Common.False) { 
BitmapDrawable _mydrawable = new BitmapDrawable();
// known names map to the preloaded drawables
switch (BA.switchObjectToInt(_name.toUpperCase().replace("\u0130","I"),"GREEN_ROUND","RED_ROUND","ROSE","VOLUME","TOGGLE1","TOGGLE2","TRASH","TSLOGO","BAR","BORDER_TOP","BORDER_LEFT","BORDER_RIGHT","UPPERLEFT","UPPERRIGHT","FAVH")) {
case 0: {
_mydrawable = _greenrounddrawable;
 break; }
case 1: {
_mydrawable = _redrounddrawable;
 break; }
case 2: {
_mydrawable = _rosedrawable;
 break; }
case 3: {
_mydrawable = _volumedrawable;
 break; }
case 4: {
_mydrawable = _toggle1drawable;
 break; }
case 5: {
_mydrawable = _toggle2drawable;
 break; }
case 6: {
_mydrawable = _trashdrawable;
 break; }
case 7: {
_mydrawable = _tslogodrawable;
 break; }
case 8: {
_mydrawable = _bardrawable;
 break; }
case 9: {
_mydrawable = _bordertopdrawable;
 break; }
case 10: {
_mydrawable = _borderleftdrawable;
 break; }
case 11: {
_mydrawable = _borderrightdrawable;
 break; }
case 12: {
_mydrawable = _upperleftdrawable;
 break; }
case 13: {
_mydrawable = _upperrightdrawable;
 break; }
case 14: {
_mydrawable = _favhdrawable;
 break; }
default: {
// 'NoName' only marks an unknown name for the test below; the method returns an empty string on
// every path.
_ret_val = "NoName";
 break; }
}
;
if ((_ret_val).equals("NoName")) { 
// a name with a dot is a file name; try the TSR folder, then the named views folder, then the assets
if (_name.contains(".")) { 
_name = _utils._stripabsolutepath(ba,_name);
try {
// Each successful load sets the background and returns at once, so later folders are tried only
// after a failure.
_mydrawable.Initialize((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirRootExternal()+"/TSR/",_name,_imgview.getWidth(),_imgview.getHeight()).getObject()));
_imgview.setBackground((android.graphics.drawable.Drawable)(_mydrawable.getObject()));
return "";
 } 
       catch (Exception e) {
			ba.setLastException(e);
if (_settings._debugmode) { 
_utils._logger._writelog(_name+"|BB|828: "+Common.LastException(ba).getMessage());};
try {
_mydrawable.Initialize((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/",_name,_imgview.getWidth(),_imgview.getHeight()).getObject()));
_imgview.setBackground((android.graphics.drawable.Drawable)(_mydrawable.getObject()));
return "";
 } 
       catch (Exception e1) {
			ba.setLastException(e1);
if (_settings._debugmode) { 
_utils._logger._writelog(_name+"|BB|840: "+Common.LastException(ba).getMessage());};
try {
_mydrawable.Initialize((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),_name,_imgview.getWidth(),_imgview.getHeight()).getObject()));
_imgview.setBackground((android.graphics.drawable.Drawable)(_mydrawable.getObject()));
return "";
 } 
       catch (Exception e2) {
			ba.setLastException(e2);
if (_settings._debugmode) { 
_utils._logger._writelog(_name+"|BB|845: "+Common.LastException(ba).getMessage());};
 }
 }
 }
 }else {
// Unknown names without a dot get '.png' appended and skip the TSR root.
try {
_mydrawable.Initialize((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/",_name+".png",_imgview.getWidth(),_imgview.getHeight()).getObject()));
_imgview.setBackground((android.graphics.drawable.Drawable)(_mydrawable.getObject()));
return "";
 } 
       catch (Exception e) {
			ba.setLastException(e);
if (_settings._debugmode) { 
_utils._logger._writelog(_name+"|BB|851: "+Common.LastException(ba).getMessage());};
try {
_mydrawable.Initialize((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),_name+".png",_imgview.getWidth(),_imgview.getHeight()).getObject()));
_imgview.setBackground((android.graphics.drawable.Drawable)(_mydrawable.getObject()));
return "";
 } 
       catch (Exception e1) {
			ba.setLastException(e1);
if (_settings._debugmode) { 
_utils._logger._writelog(_name+"|BB|856: "+Common.LastException(ba).getMessage());};
 }
 }
 };
 }else {
// a file in the named views folder or the assets overrides the preloaded drawable
try {
// For a fixed name _mydrawable is the shared field, so a file found here replaces the drawable
// that field holds for later calls.
_mydrawable.Initialize((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirRootExternal()+"/"+_themefolder+"/NamedViews/",_name+".png",_imgview.getWidth(),_imgview.getHeight()).getObject()));
_imgview.setBackground((android.graphics.drawable.Drawable)(_mydrawable.getObject()));
return "";
 } 
       catch (Exception e) {
			ba.setLastException(e);
if (_settings._debugmode) { 
_utils._logger._writelog(_name+"|BB|863: "+Common.LastException(ba).getMessage());};
try {
_mydrawable.Initialize((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),_name+".png",_imgview.getWidth(),_imgview.getHeight()).getObject()));
_imgview.setBackground((android.graphics.drawable.Drawable)(_mydrawable.getObject()));
return "";
 } 
       catch (Exception e1) {
			ba.setLastException(e1);
if (_settings._debugmode) { 
_utils._logger._writelog(_name+"|BB|868: "+Common.LastException(ba).getMessage());};
 }
 }
 };
// Reached only when the file loads failed; a fixed name then shows its existing drawable if it was
// ever initialised, while an unknown name's fresh wrapper changes nothing.
try {
if (_mydrawable.IsInitialized()) { 
_imgview.setBackground((android.graphics.drawable.Drawable)(_mydrawable.getObject()));};
 } 
       catch (Exception e) {
			ba.setLastException(e);
if (_settings._debugmode) { 
_utils._logger._writelog(_name+"|BB|871: "+Common.LastException(ba).getMessage());};
 }
;
 };
return "";
}
	/**
	 * Cached images of the NEXTFP and PREVFP buttons and the heights they were loaded for;
	 * setButtonDrawables reloads a pair when its button's height changes.
	 */
	public BitmapDrawable nextEnabledDrawable = null;
	public BitmapDrawable nextPressedDrawable = null;
	public BitmapDrawable prevEnabledDrawable = null;
	public BitmapDrawable prevPressedDrawable = null;
	public int nextHeight = 0;
	public int prevHeight = 0;
	public ini settings = null;
	
	/**
	 * Sets a panel's background image from a file, or an opaque 60, 60, 60 grey when the name is
	 * empty or fails to load; the bitmap is loaded at full file size.
	 */
	public String setPanelBackground(PanelWrapper panel, String panelName, String filename) throws Exception {
		String returnValue = "";
		CanvasWrapper.BitmapWrapper bmpPanel = new CanvasWrapper.BitmapWrapper();
		if (filename.equals(""))
		{
			switch (BA.switchObjectToInt(panelName, "SplashBG", "RemoteBG", "TopBG", "LeftBG", "RightBG", "BottomBG")) {
				case 0:
					filename = "splashback.png";
					break;
				case 1:
					if (ini._screenorientation == 1)
					{
						filename = "background_portrait.png";
					}
					else
					{
						filename = "background.png";
					}
					break;
				case 2:
					filename = "border_top.png";
					break;
				case 3:
					filename = "border_left.png";
					break;
				case 4:
					filename = "border_right.png";
					break;
				case 5:
					filename = "bar.png";
					break;
			}
		}
		if (!filename.equals(""))
		{
			// A name holding the storage root is split at its last '/', and only the file part is
			// lower-cased, so the root plus '/TSR/Bg.PNG' loads 'bg.png' from the root plus
			// '/TSR/'.
			if (filename.contains(File.getDirRootExternal()))
			{
				try
				{
					bmpPanel.Initialize(filename.substring(0, filename.lastIndexOf("/") + 1), filename.substring(filename.lastIndexOf("/") + 1).toLowerCase().replace("ı", "i"));
				}
				catch (Exception e)
				{
					ba.setLastException(e);
					// Clearing the name marks the failure, which the check below turns into the
					// grey fill.
					filename = ""; 
				}
			}
			else if (filename.contains("/"))
			{
				try
				{
					// Other names with a '/' are read relative to the storage root and lower-cased
					// whole, folders included, so 'TSR/Dark/Bg.png' is read as 'tsr/dark/bg.png'.
					bmpPanel.Initialize(File.getDirRootExternal() + "/", filename.toLowerCase().replace("ı", "i"));
				}
				catch (Exception e)
				{
					ba.setLastException(e);
					filename = ""; 
				}
			}
			else
			{
				try // skin folder first, then assets
				{
					// A bare name is taken from the theme's NamedViews folder when the file exists
					// there, otherwise from the assets.
					if (File.Exists(File.getDirRootExternal() + "/" + _themefolder + "/" + "NamedViews/", filename.toLowerCase().replace("ı", "i")))
					{
						bmpPanel.Initialize(File.getDirRootExternal() + "/" + _themefolder + "/" + "NamedViews/", filename.toLowerCase().replace("ı", "i"));
					}
					else
					{
						bmpPanel.Initialize(File.getDirAssets(), filename.toLowerCase().replace("ı", "i"));
					}
				}
				catch (Exception e) // there is no file, use the default background
				{
					ba.setLastException(e);
					filename = ""; 
				}
			}
		}
		if (filename.equals(""))
		{
			panel.setColor(Colors.ARGB(255, 60, 60, 60));
		}
		else
		{
			// Only a successful load reaches this line, because each failure above cleared the
			// name.
			panel.SetBackgroundImage(bmpPanel.getObject());
		}
		return returnValue;
	}
	
	/**
	 * Gives the NEXTFP and PREVFP buttons their own enabled and _dn pressed images, cached per
	 * button and reloaded when the height changes; other names get fresh images loaded on every
	 * call.
	 */
	public String setButtonDrawables(ButtonWrapper button, String buttonName) throws Exception {
		String returnValue = "";
		StateListDrawable btnBackground = new StateListDrawable();
		btnBackground.Initialize();
		BitmapDrawable enabledDrawable = new BitmapDrawable();
		BitmapDrawable pressedDrawable = new BitmapDrawable();
		int btnHeight = 0;
		// The stored height is read before it is replaced, so btnHeight is the height the cache
		// was loaded for; calls at 120, 120 and 150 pixels load, reuse and then reload.
		switch (BA.switchObjectToInt(buttonName.toUpperCase().replace("İ", "I"), "NEXTFP", "PREVFP")) {
			case 0:
				enabledDrawable = nextEnabledDrawable;
				pressedDrawable = nextPressedDrawable;
				btnHeight = nextHeight;
				nextHeight = button.getHeight();
				break;
			case 1:
				enabledDrawable = prevEnabledDrawable;
				pressedDrawable = prevPressedDrawable;
				btnHeight = prevHeight;
				prevHeight = button.getHeight();
				break;
		}
		// A reload happens when the drawable is empty or the height differs; the width is not
		// compared.
		if (Common.Not(enabledDrawable.IsInitialized()) || btnHeight != button.getHeight())
		{
			try //named button
			{
				// The name is lower-cased with the dotless i mapped to i, so 'NEXTFP' loads
				// nextfp.png from the theme's NamedViews folder; the asset fallback has no catch
				// and throws to the caller when the file is missing.
				enabledDrawable.Initialize(Common.LoadBitmapSample(File.getDirRootExternal() + "/" + _themefolder + "/" + "NamedViews/", buttonName.toLowerCase().replace("ı", "i") + ".png", button.getWidth(), button.getHeight()).getObject());
			}
			catch (Exception e) //default button
			{
				ba.setLastException(e);
				enabledDrawable.Initialize(Common.LoadBitmapSample(File.getDirAssets(), buttonName.toLowerCase().replace("ı", "i") + ".png", button.getWidth(), button.getHeight()).getObject());
			}
		}
		if (Common.Not(pressedDrawable.IsInitialized()) || btnHeight != button.getHeight())
		{
			try 
			{
				// The pressed image uses the same name with '_dn' added, such as nextfp_dn.png.
				pressedDrawable.Initialize(Common.LoadBitmapSample(File.getDirRootExternal() + "/" + _themefolder + "/" + "NamedViews/", buttonName.toLowerCase().replace("ı", "i") + "_dn.png", button.getWidth(), button.getHeight()).getObject());
			}
			catch (Exception e)
			{
				ba.setLastException(e);
				pressedDrawable.Initialize(Common.LoadBitmapSample(File.getDirAssets(), buttonName.toLowerCase().replace("ı", "i") + "_dn.png", button.getWidth(), button.getHeight()).getObject());
			}
		}

		// The shared _pressedimagedrawable is used only when no pressed image is initialised.
		if (pressedDrawable.IsInitialized())
		{
			btnBackground.AddState(android.R.attr.state_pressed, pressedDrawable.getObject());
		}
		else
		{
			btnBackground.AddState(android.R.attr.state_pressed, this._pressedimagedrawable.getObject());
		}
		btnBackground.AddState(android.R.attr.state_enabled, enabledDrawable.getObject());
		button.setBackground(btnBackground.getObject());
		return returnValue;
	}
	
	/**
	 * Sets a toggle-style background: state true shows fav_dn both pressed and enabled, false
	 * shows fav_up, with fav_dn only while pressed.
	 */
	public String setButtonEnabledState(ButtonWrapper button, boolean state) throws Exception {
		String returnValue = "";
		StateListDrawable btnBackground = new StateListDrawable();
		btnBackground.Initialize();
		
		// Pressed always shows fav_dn, so both states look the same while the button is held.
		btnBackground.AddState(android.R.attr.state_pressed, this._favdndrawable.getObject());
		if (state)
		{
			btnBackground.AddState(android.R.attr.state_enabled, this._favdndrawable.getObject());
		}
		else//disabled
		{
			btnBackground.AddState(android.R.attr.state_enabled, this._favupdrawable.getObject());	
		}
		button.setBackground(btnBackground.getObject());
		return returnValue;
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Records the sender in BA.senderHolder and returns the SubNotFound marker; no sub is
		// dispatched by name here.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
