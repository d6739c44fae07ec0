package anywheresoftware.b4a.keywords.constants;


public class Gravity {
    public static int CENTER;
    public static int FILL;
}
