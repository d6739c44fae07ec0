package anywheresoftware.b4a.keywords;

/**
 * Stand-in for the B4A runtime's LayoutValues: the screen's height in pixels and its scale
 * (density), as GetDeviceLayoutValues reads them from the display.
 */
public class LayoutValues {
    public int Height;
    public float Scale;

    public LayoutValues() {
    }
}
