package ts.universal.remote.control;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Holds up to fifty drawables in separate numbered public fields rather than a collection. Slots
 * run from bitmap1 to bitmap50, with no bitmap0, so a caller mapping a zero-based index must add
 * one.
 */
public class bitmapbank extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Every slot starts null and stays null until something assigns it, so code reading a slot
     * must allow for an empty one. Assigning a slot replaces the previous reference, and all
     * fields are public, so any holder of this object can overwrite them.
     */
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
/**
 * This is the last slot. Holding more needs another named field, since there is no list or array
 * to grow.
 */
public anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmap50 = null;

}
