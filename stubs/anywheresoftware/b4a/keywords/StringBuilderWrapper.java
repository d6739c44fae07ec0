package anywheresoftware.b4a.keywords;

/**
 * Stand-in for the B4A runtime's StringBuilder: a java.lang.StringBuilder with B4A's method names.
 */
public class StringBuilderWrapper {
    private StringBuilder sb;

    public StringBuilderWrapper() {
    }

    public void Initialize() {
        sb = new StringBuilder();
    }

    public StringBuilderWrapper Append(String text) {
        sb.append(text);
        return this;
    }

    /** Removes the characters from start to end (exclusive). */
    public StringBuilderWrapper Remove(int start, int end) {
        sb.delete(start, end);
        return this;
    }

    public int getLength() {
        return sb.length();
    }

    public String ToString() {
        return sb.toString();
    }

    /** BA.ObjectToString shows the text. */
    @Override
    public String toString() {
        return sb.toString();
    }
}
