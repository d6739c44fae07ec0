package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
    public StateListDrawable() { }
    public static int State_Enabled;
    public static int State_Pressed;
    public void AddState(int a0, android.graphics.drawable.Drawable a1) {}
    public void Initialize() {}
}
