package anywheresoftware.b4a.keywords.constants;

import anywheresoftware.b4a.AbsObjectWrapper;

public class TypefaceWrapper extends AbsObjectWrapper<android.graphics.Typeface> {
    public TypefaceWrapper() { }
    public static android.graphics.Typeface DEFAULT;
}
