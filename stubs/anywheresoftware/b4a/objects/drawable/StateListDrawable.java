package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for the B4A runtime's StateListDrawable: drawables chosen by view state; the first
 * added state that matches wins.
 */
public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
    public StateListDrawable() { }
    public static final int State_Enabled = android.R.attr.state_enabled;
    public static final int State_Pressed = android.R.attr.state_pressed;

    public void Initialize() {
        setObject(new android.graphics.drawable.StateListDrawable());
    }

    public void AddState(int state, android.graphics.drawable.Drawable drawable) {
        getObject().addState(new int[] {state}, drawable);
    }
}
