package anywheresoftware.b4a.keywords.constants;


public class Colors {
    public static int DarkGray;
    public static int White;
    public static int ARGB(int a0, int a1, int a2, int a3) { return 0; }
}
