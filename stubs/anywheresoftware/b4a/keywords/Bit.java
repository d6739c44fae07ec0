package anywheresoftware.b4a.keywords;

/**
 * Stand-in for the B4A runtime's Bit keyword: integer parsing and hex text.
 */
public class Bit {
    /** Parses in the radix; values up to 32 bits wrap as Java ints do ("FFFFFFFF" gives -1). */
    public static int ParseInt(String value, int radix) {
        return (int) Long.parseLong(value, radix);
    }

    public static String ToHexString(int value) {
        return Integer.toHexString(value);
    }
}
