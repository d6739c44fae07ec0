package ts.universal.remote.control;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Holds 42 public int values and 25 public bitmap drawables as plain fields, so any caller holding
 * an instance can read or overwrite each slot directly.
 */
public class bitmapbank extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so one map from name to Method is shared by every instance of this class.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Starts null; anything calling through it before it is assigned gets a NullPointerException.
     */
    public Common __c = null;
    /**
     * The 42 int slots all start at 0, so a slot never written reads as 0.
     */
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
    /**
     * The 25 drawable slots all start null; code reading a slot before it is set receives null.
     */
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
}
