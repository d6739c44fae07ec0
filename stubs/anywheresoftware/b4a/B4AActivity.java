package anywheresoftware.b4a;


public interface B4AActivity {
    void addMenuItem(B4AMenuItem a0);
}
