package anywheresoftware.b4a.keywords;

/**
 * Stand-in for the B4A runtime's DateTime keyword: times are milliseconds ("ticks").
 */
public class DateTime {
    public static long TicksPerDay = 24L * 60 * 60 * 1000;

    public static long getNow() {
        return System.currentTimeMillis();
    }
}
