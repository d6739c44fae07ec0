package ts.universal.remote.control;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Every slot is a public field that starts null and stays null until a caller assigns it, so each
 * read must allow for an empty slot.
 */
public class bitmapbank extends B4AClass.ImplB4AClass implements BA.SubDelegator{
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
    /**
     * Slots 49 and 50 are CanvasWrapper.BitmapWrapper, not BitmapDrawable, so code that handles
     * slots by number cannot treat all 53 alike. These two need their own branch, and assigning
     * one to a BitmapDrawable slot will not compile.
     */
    public CanvasWrapper.BitmapWrapper bitmapSlot49 = null;
    public CanvasWrapper.BitmapWrapper bitmapSlot50 = null;
    /**
     * From 51 to 53 the slots are BitmapDrawable again, like 01 to 48.
     */
    public BitmapDrawable bitmapSlot51 = null;
    public BitmapDrawable bitmapSlot52 = null;
    public BitmapDrawable bitmapSlot53 = null;
}
