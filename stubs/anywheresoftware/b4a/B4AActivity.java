package anywheresoftware.b4a;

/**
 * Stand-in for the B4A runtime's activity interface: the activity collects the menu items that
 * the layout code adds.
 */
public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
