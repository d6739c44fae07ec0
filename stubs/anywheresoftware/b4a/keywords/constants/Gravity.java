package anywheresoftware.b4a.keywords.constants;

/**
 * Stand-in for the B4A runtime's Gravity keyword: Android's gravity values.
 */
public class Gravity {
    public static int CENTER = android.view.Gravity.CENTER;
    public static int FILL = android.view.Gravity.FILL;
}
