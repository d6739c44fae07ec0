package anywheresoftware.b4a.keywords;


public class StringBuilderWrapper {
    public StringBuilderWrapper() { }
    public StringBuilderWrapper Append(String a0) { return null; }
    public int getLength() { return 0; }
    public void Initialize() {}
    public StringBuilderWrapper Remove(int a0, int a1) { return null; }
    public String ToString() { return ""; }
}
