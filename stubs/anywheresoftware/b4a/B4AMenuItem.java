package anywheresoftware.b4a;

/**
 * Stand-in for the B4A runtime's menu item: what an activity shows in its options menu and the
 * event name its click raises.
 */
public class B4AMenuItem {
    public String title;
    public android.graphics.drawable.Drawable drawable;
    public String eventName;
    public boolean addToBar;
}
