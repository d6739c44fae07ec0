package anywheresoftware.b4a;


public class B4AMenuItem {
    public boolean addToBar;
    public android.graphics.drawable.Drawable drawable;
    public String eventName;
    public String title;
}
