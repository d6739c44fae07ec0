package anywheresoftware.b4a.keywords.constants;

/**
 * Stand-in for the B4A runtime's Colors keyword: ARGB colour ints as Android uses them.
 */
public class Colors {
    public static int White = android.graphics.Color.WHITE;
    public static int DarkGray = android.graphics.Color.DKGRAY;

    public static int ARGB(int alpha, int red, int green, int blue) {
        return android.graphics.Color.argb(alpha, red, green, blue);
    }
}
