package anywheresoftware.b4a.keywords;


public class DateTime {
    public static long TicksPerDay;
    public static long getNow() { return 0; }
}
