package anywheresoftware.b4a.keywords;


public class Bit {
    public static int ParseInt(String a0, int a1) { return 0; }
    public static String ToHexString(int a0) { return ""; }
}
