package anywheresoftware.b4a.keywords.constants;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for the B4A runtime's Typeface wrapper: holds an Android Typeface; DEFAULT is Android's.
 */
public class TypefaceWrapper extends AbsObjectWrapper<android.graphics.Typeface> {
    public static android.graphics.Typeface DEFAULT = android.graphics.Typeface.DEFAULT;

    public TypefaceWrapper() {
    }
}
