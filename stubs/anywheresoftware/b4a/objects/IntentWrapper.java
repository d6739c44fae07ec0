package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<android.content.Intent> {
    public IntentWrapper() { }
    public static String ACTION_VIEW;
    public void Initialize(String a0, String a1) {}
    public void SetType(String a0) {}
}
