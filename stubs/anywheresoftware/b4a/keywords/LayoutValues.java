package anywheresoftware.b4a.keywords;


public class LayoutValues {
    public LayoutValues() { }
    public int Height;
    public float Scale;
}
